/*
 * Shows one car-wash store: its image carousel, name, star rating, description, address, distance
 * text and a list of reviews, with buttons to go back, start navigation, call the store and go on
 * to choose a wash. onCreate reads the store id and the distance text from the launching Intent.
 * onResume then posts the id to the details endpoint each time the screen comes back, and a
 * successful response fills the views and the fields name, phone, jingdu and weidu. The navigation
 * and call buttons read those fields, so before the first successful response they see null name
 * and phone and the default coordinates.
 */
package com.velrerio.woqukaiche.quguang.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.velrerio.woqukaiche.quguang.bean.ShopDetailsBean;
import com.velrerio.woqukaiche.utils.imageload.CommonAdapter;
import com.velrerio.woqukaiche.utils.imageload.ViewHolder;
import com.velrerio.woqukaiche.xrk.view.GlideImage;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.velrerio.woqukaiche.xrk.view.MyListView;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;
import com.zhy.toolsutils.view.singletagview.SingleTagView;
import com.zhy.toolsutils.view.singletagview.Tag;
import com.zhy.toolsutils.view.singletagview.TagView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_shop_details)
public class ShopDetailsActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.act_home_banner)
    Banner actHome;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.m_content)
    TextView mContent;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.m_adress)
    TextView mAdress;
    @InjectView(R.id.m_juli)
    TextView mJuli;
    @InjectView(R.id.m_daohang)
    LinearLayout mDaohang;
    @InjectView(R.id.m_phone)
    LinearLayout mPhone;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.m_go_xiche)
    LinearLayout mGoXiche;
    @InjectView(R.id.m_bannes)
    RelativeLayout mBannes;
    @InjectView(R.id.m_list)
    MyListView mList;
    @InjectView(R.id.m_line)
    ScrollView mLine;
    /**
     * id and show come from the Intent extras. name and phone come from the details response and
     * are read later by navigation and calling.
     */
    String id;
    String name;
    String phone;
    String show;
    private Intent mIntent;
    /**
     * Replaced by a new adapter on every details response. countBean is the single list that this
     * adapter and each later one share.
     */
    private CommonAdapter<ShopDetailsBean.DataBean.EvaluateBean> mCountCardAdapter = null;
    private List<ShopDetailsBean.DataBean.EvaluateBean> countBean = new ArrayList<>();
    /**
     * CALL_PHONE is requested at run time on newer versions. PERMS_REQUEST_CODE (200) lets
     * onRequestPermissionsResult match the answer to this request.
     */
    private String[] perms = {Manifest.permission.CALL_PHONE};
    private final int PERMS_REQUEST_CODE = 200;
    //    平台经度：jingdu:118.647783  ，纬度：weidu:35.800824
    double jingdu = 118.647783;
    /**
     * These defaults are the navigation destination until a details response overwrites them.
     */
    double weidu = 35.800824;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("洗车店详情");
        // The id is sent as-is to the details request, and show is not a flag: it goes straight
        // into mJuli as the distance text once details arrive.
        id = getIntent().getStringExtra("id");
        show = getIntent().getStringExtra("show");
    }

    /**
     * Loads store details and reviews. It runs on every resume, so the response empties the review
     * list first; otherwise each return to the screen would append the same reviews again.
     */
    private void getDateInfor() {
        // update receives the parsed ShopDetailsBean. sendFail only switches the loading manager
        // to its retry state and leaves any earlier content untouched.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, ShopDetailsBean.class, mLine, false, new IUpdateUI<ShopDetailsBean>() {
            @Override
            public void update(ShopDetailsBean item, LoadingAndRetryManager manager) {
                // Only code "200" fills the screen, and any other code shows the server's message
                // as a toast. A 200 with null data changes nothing.
                if (item.getCode().equals("200")) {
                    if (item.getData() != null) {
                        // Three image URLs are passed every time, in the order img_1, img_2,
                        // img_3, whatever their values.
                        ShowBanner(item.getData().getStoreInfo().getStore_img_1(), item.getData().getStoreInfo().getStore_img_2(), item.getData().getStoreInfo().getStore_img_3());
                        mTitle.setText(item.getData().getStoreInfo().getStore_name());
                        name = item.getData().getStoreInfo().getStore_name();
                        phone = item.getData().getStoreInfo().getStore_tel();
                        ratingbar.setStar(item.getData().getStoreInfo().getStar_num());
                        mContent.setText(item.getData().getStoreInfo().getStore_describe());
                        mAdress.setText(item.getData().getStoreInfo().getStore_add());
                        mJuli.setText(show);
                        // jingdu (经度) is filled from store_longitude and weidu (纬度) from
                        // store_latitude.
                        // Double.parseDouble throws on a null or non-numeric value, which leaves
                        // the reviews below unset.
                        jingdu = Double.parseDouble(item.getData().getStoreInfo().getStore_longitude());
                        weidu = Double.parseDouble(item.getData().getStoreInfo().getStore_latitude());
                        // The adapter is rebuilt on each load; with no reviews it is rebuilt over
                        // the emptied list.
                        List<ShopDetailsBean.DataBean.EvaluateBean> evaluate = item.getData().getEvaluate();
                        countBean.clear();
                        countBean.addAll(evaluate);
                        // Must come after countBean is refilled, because the new adapter is built
                        // over countBean and reads it by position.
                        getDdate();
                        Log.e("123","AAA"+countBean.size());
                    }
                } else {
                    AhTost.toast(ShopDetailsActivity.this, item.getMsg());
                }
            }
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loading) {
                loading.showRetry();
            }
        }).post("http://api.carwash.example/Api/Store/storeDetial", W_RequestParams.XiCheXiangQing(id), false);
    }

    /**
     * Builds a fresh adapter over the shared countBean list on each load that returns details.
     */
    private void getDdate() {
        // convert takes the star count and the time from countBean.get(p) but the tags from item,
        // so p has to index countBean. star_num must be a whole-number string such as "4";
        // parseInt rejects "4.5" or null.
        mCountCardAdapter = new CommonAdapter<ShopDetailsBean.DataBean.EvaluateBean>(this, countBean, R.layout.item_assess) {
            @Override
            public void convert(ViewHolder holder, ShopDetailsBean.DataBean.EvaluateBean item, final int p) {
                SingleTagView m_hot_grid = (SingleTagView)holder.getView(R.id.m_hot_grid);
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                ratingBar.setStar(Integer.parseInt(countBean.get(p).getStar_num()));
                holder.setText(R.id.m_time, WHelperUtil.times(countBean.get(p).getEvaluate_time()));
                showHotData(m_hot_grid,item.getTips());
            }
        };
        mList.setAdapter(mCountCardAdapter);
    }


    /**
     * Turns each tip of one review into an unchecked Tag whose id is its index; for example, tips
     * [a, b] give tags 0 and 1 titled with their tips_name. It then hands them to the tag view
     * with the item background and layout. Multi-select is set and the click listener is empty.
     */
    private void showHotData(SingleTagView view, List<ShopDetailsBean.DataBean.EvaluateBean.TipsBean> tips) {


        List<Tag> tagList = new ArrayList<Tag>();
        view.setIsSingle(false);
        for (int i = 0; i < tips.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(tips.get(i).getTips_name());
            tag.setChecked(false);
            tagList.add(tag);
        }

        view.setTags(tagList, R.drawable.shop_details_hui, R.layout.item_shop_deatils_ass);

        view.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag, boolean isChecked) {
            }
        });
    }

    /**
     * Copies the three URLs into a list in the same order and restarts the carousel with them,
     * using the accordion transition and auto-play every 3000 ms. The click listener is attached
     * after start, and its handler is empty.
     */
    private void ShowBanner(String imag1, String imag2, String imag3) {
        String[] images = {imag1, imag2, imag3};
        final List<String> imagesList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            imagesList.add(images[i]);
        }
        actHome.setImageLoader(new GlideImage());
        actHome.setImages(imagesList);
        actHome.setBannerAnimation(Transformer.Accordion);
        actHome.isAutoPlay(true);
        actHome.setDelayTime(3000);
        actHome.setIndicatorGravity(6);
        actHome.setBannerStyle(1);
        actHome.start();
        //点击事件
        actHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * These ids must match the four that the injector wires to this method, since both routes end
     * here.
     */
    @OnClick({R.id.m_return, R.id.m_go_xiche, R.id.m_daohang, R.id.m_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_daohang:
                // Checks installed map apps in a fixed order and uses the first one found; the
                // browser page is the last resort. All four put the latitude (weidu) first: with
                // the defaults that gives "35.800824,118.647783".
                if (WHelperUtil.isAvilible(ShopDetailsActivity.this, "com.baidu.BaiduMap")) { //传入指定应用包名
                    try {
                        // Intent.getIntent parses the whole URI string, including the #Intent
                        // trailer that names the scheme and target package. A malformed string
                        // throws URISyntaxException, which is only logged, so nothing starts.
                        mIntent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + weidu + "," + jingdu + "|name:我的目的地" +        //终点
                                "&mode=driving&" +          //导航路线方式
                                "region=沂水" + "&" +
                                "src=" + name +
                                "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        ShopDetailsActivity.this.startActivity(mIntent);
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else if (WHelperUtil.isAvilible(this, "com.autonavi.minimap")) {//传入指定应用包名
                    try {
                        // Same coordinate order as the other branches, with the store name as the
                        // source parameter. A parse failure is printed and no activity starts.
                        mIntent= Intent.getIntent("androidamap://navi?sourceApplication=" + name + "&poiname=" + "我的目的地" + "&lat=" + weidu + "" +
                                "&lon=" + jingdu + "&dev=0");
                        this.startActivity(mIntent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                } else if (WHelperUtil.isAvilible(this, "com.google.android.apps.maps")) {
                    Uri mUri = Uri.parse("google.navigation:q="+weidu+","+jingdu);
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    // setPackage limits the intent to the map app just checked for, so it is not
                    // offered to other apps.
                    mIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mIntent);
                } else {//都未安装时用浏览器打开百度地图网页
                    // Any app that handles ACTION_VIEW for http links opens this web map page,
                    // with the store name as its content text.
                    Uri uri = Uri.parse("http://api.map.baidu.com/marker?location="+weidu+","+jingdu+"&title=目的地&content="+name+"&output=html");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
                break;
            case R.id.m_phone:
                // Building the dialog is all this case does. Its left button does nothing and its
                // right button starts the call path. On API levels above 22 (LOLLIPOP_MR1), the
                // right button asks for CALL_PHONE and the call then happens in
                // onRequestPermissionsResult.
                new DialogUtils(this, "联系电话", "是否拨打电话", "", "取消", "拨打") {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
//                        通话点击
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            //版本大于6.0,需要动态权限
                            //6.0才用动态权限
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        } else {
                            callPhone();
                        }
                    }
                };
                break;
            case R.id.m_go_xiche:
                // Login.goLogin decides whether the wash selection screen opens; only a true
                // result starts it.
                if (Login.goLogin(this)) {
                    mIntent = new Intent(this, SeletcXicheActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calls only for request code 200 when the first result is granted. An empty result array,
        // which the platform gives for a cancelled request, counts as refused and is just logged.
        if (requestCode == PERMS_REQUEST_CODE) {
            //判断失败或成功采取对应的策略
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                Log.i("MainActivity", "没有权限操作这个请求");
            }
        }
    }

    private void callPhone() {
        // Checks the permission again before placing the call, so on older versions where
        // CALL_PHONE is not granted nothing happens. phone is null until details arrive, which
        // would give "tel:null".
        int checkCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + phone));//phone为要拨打的电话号码
            startActivity(intent);
        }
    }

    /**
     * Reloads on every resume, including the first one after onCreate and each return from the
     * call, navigation or wash screens. This is why getDateInfor clears the review list first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDateInfor();
    }
}
