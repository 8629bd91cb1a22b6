/*
 * Rating screen for a store visit: the user picks one to five stars, checks one or more tip tags
 * listed for that level, and submits them with the store and coupon ids taken from the launching
 * intent. One server reply supplies the tag lists for all five levels and is cached in the
 * countBean lists. Each getDate variant re-requests that reply, rebuilds the tag grid from its
 * level's cache and installs a click handler that keeps selectid matched to the checked tags.
 * setTrue enables submit only while selectid holds an id, and onClick then posts the rating
 * through commintTi.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.PersonIndexBean;
import com.velrerio.woqukaiche.quguang.bean.AssessBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.singletagview.SingleTagView;
import com.zhy.toolsutils.view.singletagview.Tag;
import com.zhy.toolsutils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：评价活动界面
 */
@AhView(R.layout.activity_assess)
public class AssessActivity extends BaseActivity {


    /**
     * The generated injector assigns these fields directly from the same package, so they must not
     * be made private.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_car_pho)
    ImageView mCarPho;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_dianpu)
    LinearLayout mDianpu;
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.m_hot_grid)
    SingleTagView mHotGrid;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Per-level caches of tip tags; each is filled only while still empty, so repeated replies
     * never add duplicates.
     */
    private List<AssessBean.DataBean.Star1Bean> countBean1 = new ArrayList<>();
    private List<AssessBean.DataBean.Star2Bean> countBean2 = new ArrayList<>();
    private List<AssessBean.DataBean.Star3Bean> countBean3 = new ArrayList<>();
    private List<AssessBean.DataBean.Star4Bean> countBean4 = new ArrayList<>();
    private List<AssessBean.DataBean.Star5Bean> countBean5 = new ArrayList<>();
    /**
     * Comma-prefixed ids of the checked tags, e.g. ",3,7"; empty means nothing is selected and
     * submit stays disabled.
     */
    String selectid = "";//选中的id
    String icon = "";
    String mTitles = "";
    String store_id = "";
    String washcoupon_id;
    /**
     * Star level sent on submit; it starts at 5 to match the rating bar's initial value set below.
     */
    int startId = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    private void initView() {
        // store_id and washcoupon_id are not used on this screen except to be sent back unchanged
        // in the submit request.
        icon = getIntent().getStringExtra("icon");
        mTitles = getIntent().getStringExtra("title");
        store_id = getIntent().getStringExtra("store_id");
        washcoupon_id = getIntent().getStringExtra("washcoupon_id");
        ImageLoad.loadImgDefault(this, mCarPho, icon);
        mTitle.setText(mTitles);
        title.setText("评价");
        // Five stars is the default level, so its grid is requested and drawn first; the listener
        // is attached after setStar(5), so that call cannot reach it.
        getDate4();
        ratingbar.setStar(5);

        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float ratingCount) {
                // Any level change discards earlier selections, because the grid is rebuilt with
                // every tag unchecked.
                selectid = "";
                // Floats are compared exactly: a rating that is not a whole 1 to 5 matches no
                // branch, keeping the old grid and startId but still clearing selectid, so setTrue
                // then disables submit.
                if (ratingCount == 1) {
                    getDate();
                    // startId is set after the getDate call; the reply that call requests is
                    // handled later, so its callback sees the new level.
                    startId = 1;
                } else if (ratingCount == 2) {
                    getDate1();
                    startId = 2;
                } else if (ratingCount == 3) {
                    getDate2();
                    startId = 3;
                } else if (ratingCount == 4) {
                    getDate3();
                    startId = 4;
                } else if (ratingCount == 5) {
                    getDate4();
                    startId = 5;
                }
                setTrue();
            }
        });

    }


    /**
     * 名称：请求服务器选中数据
     */


    private void getDateInfor() {
        // The request is asynchronous, so the getDate* loop that called this runs before the reply
        // arrives and sees empty lists on first entry. Only the five-star grid is redrawn here,
        // and only while five stars is still the selected level.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, AssessBean.class, mLine, false, new IUpdateUI<AssessBean>() {
            @Override
            public void update(AssessBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Only the code "200" counts as success; any other code shows the server's message
                // as a toast.
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null) {
                        if (countBean1.size() == 0)
                            countBean1.addAll(bean.getData().getStar_1());
                        if (countBean2.size() == 0)
                            countBean2.addAll(bean.getData().getStar_2());
                        if (countBean3.size() == 0)
                            countBean3.addAll(bean.getData().getStar_3());
                        if (countBean4.size() == 0)
                            countBean4.addAll(bean.getData().getStar_4());
                        // first5 is read before countBean5 is filled, so the grid is redrawn only
                        // by the reply that first fills it.
                        boolean first5 = countBean5.size() == 0;
                        if (first5)
                            countBean5.addAll(bean.getData().getStar_5());
                        // Only the five-star grid is drawn here, and only while startId is still
                        // 5, so a reply that lands after the user moved to another level does not
                        // overwrite that level's grid.
                        if (first5 && startId == 5) {
                            List<Tag> hots = new ArrayList<>();
                            mHotGrid.setIsSingle(false);
                            for (int i = 0; i < countBean5.size(); i++) {
                                Tag hot = new Tag();
                                // Ids must be decimal integer strings; Integer.parseInt throws
                                // NumberFormatException on anything else.
                                hot.setId(Integer.parseInt(countBean5.get(i).getId()));
                                hot.setTitle(countBean5.get(i).getTips_name());
                                hot.setChecked(false);
                                hots.add(hot);
                            }
                            mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_car_ass);
                            //点击事件
                            mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
                                @Override
                                public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                                    if (!tag.isChecked()) {
                                        view.setBackgroundResource(R.drawable.ass_shop_select);
                                        view.setTextColor(0xFFFFFFFF);
                                        tag.setChecked(true);
                                        selectid = selectid + "," + tag.getId() + "";
                                    } else {
                                        view.setBackgroundResource(R.drawable.ass_shop_zhong);
                                        view.setTextColor(0xFF7A7A7A);
                                        tag.setChecked(false);
                                        // 去掉被取消的这个id
                                        String ids = selectid + ",";
                                        // Matching with a comma on both sides keeps id 1 from
                                        // being found inside 12: for selectid ",12,1", ids is
                                        // ",12,1," and at is 3.
                                        int at = ids.indexOf("," + tag.getId() + ",");
                                        // Cuts out ",<id>" and drops the comma added above: for
                                        // ",3,7", removing 3 gives at 0 and "" + ",7", removing 7
                                        // gives ",3", and removing the only id of ",5" gives "".
                                        // An id that is not found leaves selectid unchanged.
                                        selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                                    }
                                    setTrue();
                                }
                            });
                        }
                    }
                } else {
                    AhTost.toast(AssessActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // On a network failure the retry view managed for mLine is shown, and the cached
                // lists stay as they are.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.carwash.example/Api/Washcar/evaluateTips", W_RequestParams.DaijinList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }


    /**
     * 名称：一星评价
     *
     */
    private void getDate() {
        // Sends a new tips request on each call, then draws from whatever is cached now; if the
        // reply has not arrived yet, this level's grid shows no tags until the level is chosen
        // again.
        getDateInfor();
        List<Tag> hots = new ArrayList<>();
        // Non-single mode lets several tags be checked at once; selectid collects each checked id.
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean1.size(); i++) {
            Tag hot = new Tag();
            hot.setId(Integer.parseInt(countBean1.get(i).getId()));
            hot.setTitle(countBean1.get(i).getTips_name());
            hot.setChecked(false);
            hots.add(hot);
        }
        // setTags replaces the previous level's tags, with ass_shop_zhong as the unchecked
        // background that the click handler restores.
        mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_car_ass);
        //点击事件
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                // Each click toggles the tag: checking appends ",<id>" and unchecking removes it,
                // e.g. ",4", then ",4,9", then ",9" after 4 is unchecked.
                if (!tag.isChecked()) {
                    view.setBackgroundResource(R.drawable.ass_shop_select);
                    view.setTextColor(0xFFFFFFFF);
                    tag.setChecked(true);
                    selectid = selectid + "," + tag.getId() + "";
                } else {
                    view.setBackgroundResource(R.drawable.ass_shop_zhong);
                    view.setTextColor(0xFF7A7A7A);
                    tag.setChecked(false);
                    // 去掉被取消的这个id
                    String ids = selectid + ",";
                    int at = ids.indexOf("," + tag.getId() + ",");
                    selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                }
                // The submit button is re-evaluated after every toggle, so it tracks whether any
                // id remains.
                setTrue();
            }
        });
    }


    /**
     * 名称：二星评价
     *
     */
    private void getDate1() {
        // Same flow as getDate, drawing from the two-star cache.
        getDateInfor();
        List<Tag> hots = new ArrayList<>();
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean2.size(); i++) {
            Tag hot = new Tag();
            hot.setId(Integer.parseInt(countBean2.get(i).getId()));
            hot.setTitle(countBean2.get(i).getTips_name());
            hot.setChecked(false);
            hots.add(hot);
        }
        mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_car_ass);
        //点击事件
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            // Checked state lives on the Tag objects built above, which are new on each rebuild,
            // so a level change starts every tag unchecked.
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                if (!tag.isChecked()) {
                    view.setBackgroundResource(R.drawable.ass_shop_select);
                    view.setTextColor(0xFFFFFFFF);
                    tag.setChecked(true);
                    selectid = selectid + "," + tag.getId() + "";
                } else {
                    view.setBackgroundResource(R.drawable.ass_shop_zhong);
                    view.setTextColor(0xFF7A7A7A);
                    tag.setChecked(false);
                    // 去掉被取消的这个id
                    String ids = selectid + ",";
                    int at = ids.indexOf("," + tag.getId() + ",");
                    selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                }
                setTrue();
            }
        });
    }


    /**
     * 名称：三星评价
     *
     */

    private void getDate2() {
        // Same flow as getDate, drawing from the three-star cache.
        getDateInfor();
        List<Tag> hots = new ArrayList<>();
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean3.size(); i++) {
            Tag hot = new Tag();
            hot.setId(Integer.parseInt(countBean3.get(i).getId()));
            hot.setTitle(countBean3.get(i).getTips_name());
            hot.setChecked(false);
            hots.add(hot);
        }
        mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_car_ass);
        //点击事件
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                if (!tag.isChecked()) {
                    view.setBackgroundResource(R.drawable.ass_shop_select);
                    view.setTextColor(0xFFFFFFFF);
                    tag.setChecked(true);
                    selectid = selectid + "," + tag.getId() + "";
                } else {
                    view.setBackgroundResource(R.drawable.ass_shop_zhong);
                    view.setTextColor(0xFF7A7A7A);
                    tag.setChecked(false);
                    // 去掉被取消的这个id
                    String ids = selectid + ",";
                    int at = ids.indexOf("," + tag.getId() + ",");
                    selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                }
                setTrue();
            }
        });

    }


    /**
     * 名称：四星评价
     *
     */
    private void getDate3() {
        // Same flow for four stars, except that the tags are built from the item_shop_deatils_ass
        // layout rather than item_car_ass.
        getDateInfor();
        List<Tag> hots = new ArrayList<>();
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean4.size(); i++) {
            Tag hot = new Tag();
            hot.setId(Integer.parseInt(countBean4.get(i).getId()));
            hot.setTitle(countBean4.get(i).getTips_name());
            hot.setChecked(false);
            hots.add(hot);
        }
        // The background passed here is the same unchecked background that the handler below
        // restores on uncheck.
        mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_shop_deatils_ass);
        //点击事件
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                if (!tag.isChecked()) {
                    view.setBackgroundResource(R.drawable.ass_shop_select);
                    view.setTextColor(0xFFFFFFFF);
                    tag.setChecked(true);
                    selectid = selectid + "," + tag.getId() + "";
                } else {
                    view.setBackgroundResource(R.drawable.ass_shop_zhong);
                    view.setTextColor(0xFF7A7A7A);
                    tag.setChecked(false);
                    // 去掉被取消的这个id
                    String ids = selectid + ",";
                    int at = ids.indexOf("," + tag.getId() + ",");
                    selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                }

                setTrue();

            }
        });
    }


    /**
     * 名称：五星评价
     *
     */
    private void getDate4() {
        // Five-star variant; the tips callback in getDateInfor also draws this grid the first time
        // countBean5 fills while five stars is selected.
        getDateInfor();
        List<Tag> hots = new ArrayList<>();
        mHotGrid.setIsSingle(false);
        for (int i = 0; i < countBean5.size(); i++) {
            Tag hot = new Tag();
            hot.setId(Integer.parseInt(countBean5.get(i).getId()));
            hot.setTitle(countBean5.get(i).getTips_name());
            hot.setChecked(false);
            hots.add(hot);
        }
        mHotGrid.setTags(hots, R.drawable.ass_shop_zhong, R.layout.item_car_ass);
        //点击事件
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isCancel) {
                if (!tag.isChecked()) {
                    view.setBackgroundResource(R.drawable.ass_shop_select);
                    view.setTextColor(0xFFFFFFFF);
                    tag.setChecked(true);
                    selectid = selectid + "," + tag.getId() + "";
                } else {
                    view.setBackgroundResource(R.drawable.ass_shop_zhong);
                    view.setTextColor(0xFF7A7A7A);
                    tag.setChecked(false);
                    // 去掉被取消的这个id
                    String ids = selectid + ",";
                    int at = ids.indexOf("," + tag.getId() + ",");
                    selectid = at < 0 ? selectid : ids.substring(0, at) + ids.substring(at + ("," + tag.getId()).length(), ids.length() - 1);
                }
                setTrue();
            }
        });

    }

    @OnClick({R.id.m_determine, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_determine://提交
                // Submit is ignored while nothing is selected; this also keeps the substring(1) in
                // commintTi from running on an empty selectid.
                if (!selectid.equals("")) {
                    commintTi();
                }

                break;
            case R.id.m_return:
                finish();
                break;
        }
    }

    private void commintTi() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(AssessActivity.this, PersonIndexBean.class, mLine, false, new IUpdateUI<PersonIndexBean>() {
            @Override
            public void update(PersonIndexBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // Prefixing "" turns the code into a string, "null" when it is null, so the
                // comparison cannot throw.
                if (("" + bean.getCode()).equals("200")) {
                    toast(bean.getMsg());
                    // On success the server message is shown and the screen closes.
                    finish();
                } else if (("" + bean.getCode()).equals("500")) {
                    // A 500 code clears the stored user info and shows the message; the screen
                    // stays open.
                    UserInfoUtils.clearAll(AssessActivity.this);
                    toast(bean.getMsg());
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carwash.example/Api/Washcar/evaluateSubmit", W_RequestParams.myAssess(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), store_id, washcoupon_id, startId + "", selectid.substring(1, selectid.length())), false);
    }

    /**
     * While selectid is empty the button gets the grey tijiao_huise background and is disabled;
     * otherwise it gets author_bg and is enabled.
     */
    private void setTrue() {
        if (selectid.equals("")) {
            mDetermine.setBackgroundResource(R.mipmap.tijiao_huise);
            mDetermine.setEnabled(false);
        } else {
            mDetermine.setBackgroundResource(R.mipmap.author_bg);
            mDetermine.setEnabled(true);
        }

    }
}
