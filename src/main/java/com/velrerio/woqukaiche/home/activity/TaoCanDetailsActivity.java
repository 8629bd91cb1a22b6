/*
 * Shows one order's details and its ReturnList rows as a timeline, loading one of two order kinds
 * chosen by the "type" extra. onCreate registers for EventBus and reads the intent extras. Each
 * onResume then posts the matching request: "A" through getDate, and any other value through
 * getDateB. A successful answer fills the header views, replaces the shared row list and rebuilds
 * the list adapter, whose convert styles each timeline node. For an "A" order, tapping the
 * card-change button fetches the user's phone and opens SafeVerificationActivity; an EventBus
 * event can later overwrite the shown card number.
 */
package com.velrerio.woqukaiche.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.bean.TaocanBDetailsBean;
import com.velrerio.woqukaiche.home.bean.TaocanDetailsBean;
import com.velrerio.woqukaiche.home.bean.getPhoneBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.utils.imageload.CommonAdapter;
import com.velrerio.woqukaiche.utils.imageload.ViewHolder;
import com.velrerio.woqukaiche.xrk.bean.ClassEvenBean;
import com.velrerio.woqukaiche.xrk.view.MyListView;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AhView(R.layout.activity_tao_can_details)
public class TaoCanDetailsActivity extends BaseActivity {


    /**
     * The fields are package-private because the generated TaoCanDetailsActivity$$ViewInjector, in
     * the same package, assigns them directly; private fields could not be reached from that
     * class.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_change)
    ImageView mChange;
    @InjectView(R.id.m_change_card)
    ImageView mChangeCard;
    @InjectView(R.id.m_chanpin_type)
    TextView mChanpinType;
    @InjectView(R.id.m_jine_num)
    TextView mJineNum;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_chongzhi)
    TextView mChongzhi;
    @InjectView(R.id.m_list)
    MyListView mList;
    @InjectView(R.id.m_card_num)
    TextView mCardNum;
    @InjectView(R.id.m_scroll)
    ScrollView mScroll;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_type_b)
    TextView mTypeB;
    @InjectView(R.id.m_yisi_shenhe)
    LinearLayout mYisiShenhe;
    @InjectView(R.id.m_text_tishi)
    TextView mTextTishi;
    @InjectView(R.id.m_fanhuan_title)
    TextView mFanhuanTitle;
    @InjectView(R.id.m_fanhuan_details)
    TextView mFanhuanDetails;
    /**
     * Order id from the launching intent. It is sent with every detail request and forwarded to
     * SafeVerificationActivity.
     */
    private String order_id;
    /**
     * Only one of the two adapters is in use for a given order kind. Each one is recreated, not
     * reused, whenever its data arrives.
     */
    private CommonAdapter<TaocanDetailsBean.DataBean.ReturnListBean> mCountCardAdapter = null;
    private CommonAdapter<TaocanBDetailsBean.DataBean.ReturnListBean> mCountCardBAdapter = null;
    /**
     * The backing lists are created once and refilled in place with clear and addAll, so an
     * adapter built over them sees the latest rows.
     */
    private List<TaocanDetailsBean.DataBean.ReturnListBean> countBean = new ArrayList<>();
    private List<TaocanBDetailsBean.DataBean.ReturnListBean> countBBean = new ArrayList<>();
    /**
     * Kept as a field, although each successful phone answer builds a fresh Intent.
     */
    private Intent mIntent;
    private String phone;
    /**
     * Order kind from the "type" extra. "A" selects the A request and the card-change action; any
     * other value takes the B path. It must be non-null, because onResume and onClick both call
     * equals on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. While registered,
        // messageEventBus receives ClassEvenBean events.
        EventBus.getDefault().register(this); //注册
        initView();
    }

    private void initView() {
        // onResume runs after onCreate, so both extras are already set before its first request is
        // built.
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        title.setText("套餐详情");
        // Giving the ScrollView focus and scrolling to the top makes the page open at its top
        // rather than at a child that would otherwise take focus.
        mScroll.setFocusable(true);
        mScroll.setFocusableInTouchMode(true);
        mScroll.requestFocus();
        mScroll.scrollTo(0, 0);
        // Attaches an A-kind adapter over the still-empty countBean, so the list has an adapter
        // before any data arrives. For B orders, getCountBCardDate replaces it once getDateB's
        // answer comes in.
        getCountCardDate();
    }

    private void getDate() {
        // Each answer replaces the rows, so a previous resume's rows are not appended twice.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, TaocanDetailsBean.class, mLine, false, new IUpdateUI<TaocanDetailsBean>() {
            @Override
            public void update(TaocanDetailsBean s, LoadingAndRetryManager loadingAndRetryManager) {
                // Prefixing with an empty string turns the code into a String whatever its type,
                // so it can be compared against "200" and "500".
                if (("" + s.getCode()).equals("200")) {
                    if (s.getData() != null) {
                        // The status picks the badge: "0" shows doing_go, "1" shows daoqi, and
                        // anything else shows shenhezhong_text. For example, "2" falls into the
                        // last branch. Every status other than "0" also hides the card-change
                        // button.
                        if (s.getData().getOrder().getStatus().equals("0")) {
                            mChange.setImageResource(R.mipmap.doing_go);
                        } else if (s.getData().getOrder().getStatus().equals("1")) {
                            mChange.setImageResource(R.mipmap.daoqi);
                            mChangeCard.setVisibility(View.GONE);
                        } else {
                            mChange.setImageResource(R.mipmap.shenhezhong_text);
                            mChangeCard.setVisibility(View.GONE);
                        }
                        // For A orders the card field shows getOil_number as received; the B path
                        // shows a masked bank card number instead.
                        mCardNum.setText(s.getData().getOrder().getOil_number());
                        mChanpinType.setText(s.getData().getOrder().getSetmeal_name());
                        mJineNum.setText(s.getData().getOrder().getOrder_money() + "元");
                        mTime.setText(s.getData().getOrder().getOrder_time());
                        mTextTishi.setText("温馨提示：周末及节假日系统可能延迟到账");
                        // A null list shows the mYisiShenhe panel in place of the list. A non-null
                        // but empty list still shows the list, with no rows in it.
                        if (s.getData().getReturnList() != null) {
                            List<TaocanDetailsBean.DataBean.ReturnListBean> countList = s.getData().getReturnList();
                            countBean.clear();
                            countBean.addAll(countList);
                            mList.setVisibility(View.VISIBLE);
                            mYisiShenhe.setVisibility(View.GONE);
                        } else {
                            mList.setVisibility(View.GONE);
                            mYisiShenhe.setVisibility(View.VISIBLE);
                        }
                        // A new adapter over countBean is set after the rows change, so the list
                        // redraws from the refilled data.
                        getCountCardDate();
                    } else {
                        loadingAndRetryManager.showEmpty();
                    }
                } else if (("" + s.getCode()).equals("500")) {
                    UserInfoUtils.clearAll(TaoCanDetailsActivity.this);
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                } else {
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType loadingUi, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carservice.example/Api/Handle/orderAdetial", W_RequestParams.taocanA(UserInfoUtils.getId(TaoCanDetailsActivity.this), UserInfoUtils.getUserToken(TaoCanDetailsActivity.this), order_id), false);
    }

    private void getDateB() {
        // Mirrors getDate for the B order kind, filling countBBean and the B adapter. It reuses
        // W_RequestParams.taocanA to send the same id, token and order_id parameters.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, TaocanBDetailsBean.class, mLine, false, new IUpdateUI<TaocanBDetailsBean>() {
            @Override
            public void update(TaocanBDetailsBean s, LoadingAndRetryManager loadingAndRetryManager) {
                if (("" + s.getCode()).equals("200")) {
                    if (s.getData() != null) {
                        if (s.getData().getOrder().getStatus().equals("0")) {
                            mChange.setImageResource(R.mipmap.doing_go);
                        } else if (s.getData().getOrder().getStatus().equals("1")) {
                            mChange.setImageResource(R.mipmap.daoqi);
                            mChangeCard.setVisibility(View.GONE);
                        } else {
                            mChange.setImageResource(R.mipmap.shenhezhong_text);
                            mChangeCard.setVisibility(View.GONE);
                        }
                        // 银行卡号中间部分用星号遮挡
                        mCardNum.setText(WHelperUtil.getStarString2(s.getData().getOrder().getBankcard_number(), 4, 4, 8));
                        mChanpinType.setText(s.getData().getOrder().getSetmeal_name());
                        mJineNum.setText(s.getData().getOrder().getOrder_money() + "元");
                        mTime.setText(s.getData().getOrder().getOrder_time());
                        // Only the B path sets mChongzhi, from getReturnStyle. For A orders it
                        // keeps whatever the layout holds.
                        mChongzhi.setText(s.getData().getOrder().getReturnStyle());
                        mTextTishi.setText("温馨提示：周末及节假日系统可能延迟到账");
                        if (s.getData().getReturnList() != null) {
                            List<TaocanBDetailsBean.DataBean.ReturnListBean> countList = s.getData().getReturnList();
                            countBBean.clear();
                            countBBean.addAll(countList);
                            mList.setVisibility(View.VISIBLE);
                            mYisiShenhe.setVisibility(View.GONE);
                        } else {
                            mList.setVisibility(View.GONE);
                            mYisiShenhe.setVisibility(View.VISIBLE);
                        }
                        // The B adapter is rebuilt over countBBean and replaces whatever adapter
                        // the list had, including the A adapter set in initView.
                        getCountBCardDate();
                    } else {
                        loadingAndRetryManager.showEmpty();
                    }
                } else if (("" + s.getCode()).equals("500")) {
                    UserInfoUtils.clearAll(TaoCanDetailsActivity.this);
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                } else {
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType loadingUi, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carservice.example/Api/Handle/orderBdetial", W_RequestParams.taocanA(UserInfoUtils.getId(TaoCanDetailsActivity.this), UserInfoUtils.getUserToken(TaoCanDetailsActivity.this), order_id), false);
    }

    private void getPhone() {
        // Requests the user's phone with the id and token built by W_RequestParams.myPerson. Only
        // a code 200 answer leads to the verification screen.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, getPhoneBean.class, mLine, false, new IUpdateUI<getPhoneBean>() {
            @Override
            public void update(getPhoneBean s, LoadingAndRetryManager loadingAndRetryManager) {
                if (("" + s.getCode()).equals("200")) {
                    // SafeVerificationActivity receives type "4", the current order_id and the tel
                    // returned by the server.
                    mIntent = new Intent(TaoCanDetailsActivity.this, SafeVerificationActivity.class);
                    mIntent.putExtra("type", "4");
                    mIntent.putExtra("order_id", order_id);
                    mIntent.putExtra("phone", s.getTel());
                    startActivity(mIntent);
                } else if (("" + s.getCode()).equals("500")) {
                    UserInfoUtils.clearAll(TaoCanDetailsActivity.this);
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                } else {
                    AhTost.toast(TaoCanDetailsActivity.this, s.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType loadingUi, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.carservice.example/Api/Handle/getUserTel", W_RequestParams.myPerson(UserInfoUtils.getId(TaoCanDetailsActivity.this), UserInfoUtils.getUserToken(TaoCanDetailsActivity.this)), false);

    }

    /**
     * Builds a fresh adapter over countBean with the item_chongzhi_list row layout. convert styles
     * each row as a timeline node from its status (0, 1 or 2) and whether the row is first, last
     * or the only one. Example with statuses [1, 2, 0]: row 0 has status 1 and is not last, so it
     * gets kaishi_tx and a 0XFF72B7FD line. Row 1 has status 2 and is not first, so it gets
     * dangqian_tx with the same line colour. Row 2 has status 0 and is last but not first, so it
     * gets jieshu_tx, a 0xffffffff line and 0XFFC2C2C2 text.
     */
    private void getCountCardDate() {
        mCountCardAdapter = new CommonAdapter<TaocanDetailsBean.DataBean.ReturnListBean>(TaoCanDetailsActivity.this, countBean, R.layout.item_chongzhi_list) {
            @Override
            public void convert(ViewHolder holder, TaocanDetailsBean.DataBean.ReturnListBean cardBean, int position) {
                // The row's getContent text goes into the m_time view. m_content is only
                // recoloured here.
                holder.setText(R.id.m_time, countBean.get(position).getContent());
                View tipsLineA = holder.getView(R.id.m_line);
                TextView tipsTimeA = holder.getView(R.id.m_time);
                TextView tipsContentA = holder.getView(R.id.m_content);
                ImageView tipsImageA = holder.getView(R.id.m_image);
                // 时间轴节点样式由状态和在列表中的位置决定
                if (countBean.get(position).getStatus() == 0) {
                    // A lone status 0 row, both first and last, gets weichongzhi_tx with a
                    // 0xffffffff line. The last row of a longer list gets jieshu_tx. Middle rows
                    // get weichongzhi_tx with a 0XFFDBDBDB line.
                    if (position == 0 && position + 1 == countBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.weichongzhi_tx);
                        tipsTimeA.setTextColor(0XFFC2C2C2);
                        tipsContentA.setTextColor(0XFFC2C2C2);
                    } else if (position != 0 && position + 1 == countBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.jieshu_tx);
                        tipsTimeA.setTextColor(0XFFC2C2C2);
                        tipsContentA.setTextColor(0XFFC2C2C2);
                    } else if (position != 0 && position + 1 != countBean.size()) {
                        tipsLineA.setBackgroundColor(0XFFDBDBDB);
                        tipsImageA.setImageResource(R.mipmap.weichongzhi_tx);
                        tipsTimeA.setTextColor(0XFFC2C2C2);
                        tipsContentA.setTextColor(0XFFC2C2C2);
                    }
                } else if (countBean.get(position).getStatus() == 1) {
                    // Status 1 rows use 0XFF5C5C5C text. The first row shows kaishi_tx and later
                    // rows show guoqu_tx. Every row except a lone one gets the 0XFF72B7FD line.
                    if (position == 0 && position + 1 == countBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.kaishi_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);

                    } else if (position == 0 && position + 1 != countBean.size()) {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.kaishi_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);

                    } else if (position != 0) {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.guoqu_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);
                    }
                } else if (countBean.get(position).getStatus() == 2) {
                    // Status 2 rows always show dangqian_tx with 0XFF72B7FD text, and only the
                    // line colour varies. A lone row gets 0xffffffff, a first row followed by
                    // others gets 0XFFDBDBDB, and any later row gets 0XFF72B7FD.
                    if (position == 0 && position + 1 == countBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.dangqian_tx);
                        tipsTimeA.setTextColor(0XFF72B7FD);
                        tipsContentA.setTextColor(0XFF72B7FD);
                    } else if (position == 0 && position + 1 != countBean.size()) {
                        tipsLineA.setBackgroundColor(0XFFDBDBDB);
                        tipsImageA.setImageResource(R.mipmap.dangqian_tx);
                        tipsTimeA.setTextColor(0XFF72B7FD);
                        tipsContentA.setTextColor(0XFF72B7FD);
                    } else if (position != 0) {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.dangqian_tx);
                        tipsTimeA.setTextColor(0XFF72B7FD);
                        tipsContentA.setTextColor(0XFF72B7FD);
                    }
                }
            }
        };
        // Setting a new adapter makes the list drop the one it held before.
        mList.setAdapter(mCountCardAdapter);
    }

    private void getCountBCardDate() {
        // Applies the same styling rules as getCountCardDate, this time to the countBBean rows.
        mCountCardBAdapter = new CommonAdapter<TaocanBDetailsBean.DataBean.ReturnListBean>(TaoCanDetailsActivity.this, countBBean, R.layout.item_chongzhi_list) {
            @Override
            public void convert(ViewHolder holder, TaocanBDetailsBean.DataBean.ReturnListBean cardBean, int position) {
                holder.setText(R.id.m_time, countBBean.get(position).getContent());
                View tipsLineA = holder.getView(R.id.m_line);
                TextView tipsTimeA = holder.getView(R.id.m_time);
                TextView tipsContentA = holder.getView(R.id.m_content);
                ImageView tipsImageA = holder.getView(R.id.m_image);
                // 时间轴节点样式由状态和在列表中的位置决定
                if (countBBean.get(position).getStatus() == 0) {
                    if (position == 0 && position + 1 == countBBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.weichongzhi_tx);
                        tipsTimeA.setTextColor(0xFFC2C2C2);
                        tipsContentA.setTextColor(0xFFC2C2C2);
                    } else if (position != 0 && position + 1 == countBBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.jieshu_tx);
                        tipsTimeA.setTextColor(0xFFC2C2C2);
                        tipsContentA.setTextColor(0xFFC2C2C2);
                    } else if (position != 0 && position + 1 != countBBean.size()) {
                        tipsLineA.setBackgroundColor(0XFFDBDBDB);
                        tipsImageA.setImageResource(R.mipmap.weichongzhi_tx);
                        tipsTimeA.setTextColor(0xFFC2C2C2);
                        tipsContentA.setTextColor(0xFFC2C2C2);
                    }
                } else if (countBBean.get(position).getStatus() == 1) {
                    if (position == 0 && position + 1 == countBBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.kaishi_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);

                    } else if (position == 0 && position + 1 != countBBean.size()) {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.kaishi_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);

                    } else if (position != 0) {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.guoqu_tx);
                        tipsTimeA.setTextColor(0XFF5C5C5C);
                        tipsContentA.setTextColor(0XFF5C5C5C);
                    }
                } else if (countBBean.get(position).getStatus() == 2) {
                    // Unlike the A list, a status 2 first row followed by others falls into the
                    // else branch here. It therefore gets the 0XFF72B7FD line rather than
                    // 0XFFDBDBDB.
                    if (position == 0 && position + 1 == countBBean.size()) {
                        tipsLineA.setBackgroundColor(0xffffffff);
                        tipsImageA.setImageResource(R.mipmap.dangqian_tx);
                        tipsTimeA.setTextColor(0XFF72B7FD);
                        tipsContentA.setTextColor(0XFF72B7FD);
                    } else {
                        tipsLineA.setBackgroundColor(0XFF72B7FD);
                        tipsImageA.setImageResource(R.mipmap.dangqian_tx);
                        tipsTimeA.setTextColor(0XFF72B7FD);
                        tipsContentA.setTextColor(0XFF72B7FD);
                    }
                }
            }
        };
        mList.setAdapter(mCountCardBAdapter);
    }

    /**
     * Clicks also reach this method through the generated injector's listeners, and the switch
     * decides what to do by view id. m_return finishes the activity.
     */
    @OnClick({R.id.m_return, R.id.m_change, R.id.m_change_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_change:
                break;
            case R.id.m_change_card:
                // Only A orders start the phone lookup. For other kinds onResume hides this
                // button, and this check also keeps a tap from doing anything.
                if (type.equals("A")) {
                    getPhone();
                }
                break;

        }
    }

    /**
     * Delivered on the main thread, so it may set the TextView directly. It overwrites the card
     * number with the event's getCompanyType, and the answer fetched on a later resume overwrites
     * it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ClassEvenBean messageEvent) {
        mCardNum.setText(messageEvent.getCompanyType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from SafeVerificationActivity reloads the order and
        // its list.
        if (type.equals("A")) {
            mTypeB.setText("加油卡：");
            getDate();
        } else {
            // For B orders, the card and cycle fields are relabelled, the badge is shown and the
            // card-change button is hidden before the request is sent.
            mTypeB.setText("银行卡：");
            mFanhuanTitle.setText("返还周期：");
            mFanhuanDetails.setText("返还详情");
            mChange.setVisibility(View.VISIBLE);
            mChangeCard.setVisibility(View.GONE);
            getDateB();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so no further events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
