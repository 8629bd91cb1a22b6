/*
 * Shows one pending rescue request to a rescue-team member and takes them through accepting it,
 * navigating to it, calling the requester, cancelling, and finishing it with a photo. onCreate
 * runs initView, which reads the intent extras, wires the buttons and starts continuous location
 * updates; the first successful fix stores the coordinates and calls getDate, whose response fills
 * the views and the coordinates, place name and phone that navigation and calling later use. The
 * jiedan field records whether the rescue is accepted, and so what the main button does. The photo
 * flow runs in a fixed order: onActivityResult, then getToken, then qiNiuUpload, then upIcon.
 * EventBus registration in onCreate is paired with unregistering in onDestroy.
 */
package com.velrerio.woqukaiche.rescue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.RequestManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.bean.RecuseDetailsBean;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.TokenBean;
import com.velrerio.woqukaiche.my.bean.UpIconBean;
import com.velrerio.woqukaiche.utils.BitmapUtils;
import com.velrerio.woqukaiche.xrk.bean.MessageEvent;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogRescueUtils;
import com.zhy.toolsutils.view.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener so the location client started in initLoc can deliver fixes
 * straight to onLocationChanged on this instance.
 */
public class RecueDetailsActivity extends BaseActivity implements AMapLocationListener {

    /**
     * 公共
     */
    private ImageView mReturn;
    private TextView title;
    private TextView mRight;
    private ImageView m_right_ima;
    /**
     * 己方
     */
    private TextView mBankNum;
    private TextView mOrderType;
    private TextView mChanpinType;
    private TextView mMenoy;
    private ImageView mJixing;
    private TextView mTimes;
    private TextView mJuli;
    private TextView mChakanLuxian;
    private Button mQueding;
    private TextView mCancle;
    private LinearLayout mGoDatails;
    /**
     * Shared intent variable, reused by the navigation branches and by the relogin redirects in
     * getToken and upIcon.
     */
    private Intent mIntent;
    /**
     * Image decoded from the cropped file in onActivityResult; kept here so getToken's
     * asynchronous success callback can pass it to qiNiuUpload.
     */
    Bitmap bitmap;
    /**
     * Runtime permission requested before dialling on API 23 and above; the answer comes back
     * through onRequestPermissionsResult.
     */
    private String[] perms = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Request code 0x00C8 (decimal 200), which onRequestPermissionsResult matches before it calls
     * callPhone.
     */
    private final int PERMS_REQUEST_CODE = 0x00C8;


    /**
     * Place name from the detail response (user_place); sent as the source or content label in
     * every navigation URI.
     */
    String name = "";
    /**
     * Longitude of the rescue site, copied from the detail response; empty until getDate succeeds.
     */
    String jingdu = "";
    /**
     * Latitude of the rescue site, copied from the detail response; always placed before jingdu in
     * the navigation URIs.
     */
    String weidu = "";
    /**
     * Acceptance state: "0" makes the main button call jiedan(), and any other value opens the
     * photo popup. It becomes "1" after the accept dialog is confirmed, or when the screen was
     * opened with is_recuse "1".
     */
    String jiedan = "0";

    /**
     * Picker selection, handed back to PictureSelector through selectionMedia, replaced by each
     * result, and emptied again once the cache is cleared.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Popup built in obtPopWindow; each of its three options dismisses it through this reference
     * before acting.
     */
    private CustomPopWindow codePopWindow;
    /**
     * Path of the cropped image; both pickers enable cropping, so the cut path is what gets
     * decoded.
     */
    String path = "";
    /**
     * Upload token returned by the token endpoint; it must be set before qiNiuUpload uses it.
     */
    String token = "";
    /**
     * Request identifier read from the "store_id" extra and sent with the detail, accept, cancel
     * and finish requests.
     */
    String id = "";
    /**
     * Distance text from the detail response; sent with the accept request, so accepting before
     * details load sends an empty string.
     */
    String juli = "";
    /**
     * Extra compared with "1" when details arrive, to show an already accepted rescue in its
     * accepted state.
     */
    String is_recuse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because initView looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recue_details);
        initView();
        // Registration lets messageEventBus receive cancellation events; onDestroy unregisters so
        // the finished activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * Created in initLoc and destroyed and nulled in onDestroy; updates keep arriving every
     * interval until then.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Gates the detail request: only the first successful fix after start, or after a failed fix,
     * calls getDate.
     */
    private boolean isFirstLoc = true;
    /**
     * lat and lon are sent with the detail request and replaced by the first real fix before
     * getDate runs. phone comes from the detail response and stays empty until that response
     * arrives.
     */
    String lat = "121212", lon = "123132",phone = "";

    /**
     * Configures high-accuracy, non-one-shot updates every 2000 ms with address lookup and mock
     * locations disabled, so onLocationChanged fires repeatedly; only isFirstLoc keeps that from
     * reloading details every two seconds.
     */
    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //持续定位
        mLocationOption.setOnceLocation(false);
        //设置是否开启WiFi扫描
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored and leaves isFirstLoc unchanged.
        if (amapLocation != null) {
            // An error code of 0 is the location SDK's success value; any other code takes the
            // else branch.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // 只在首次定位成功时加载详情
                if (isFirstLoc) {
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(amapLocation.getCountry() + ""
                            + amapLocation.getProvince() + ""
                            + amapLocation.getCity() + ""
                            + amapLocation.getProvince() + ""
                            + amapLocation.getDistrict() + ""
                            + amapLocation.getStreet() + ""
                            + amapLocation.getStreetNum());
                    // The flag is cleared before the request so later fixes arriving every 2 s do
                    // not post again while this request is in flight.
                    isFirstLoc = false;
                    // Coordinates are converted from double to text by concatenation, for example
                    // 36.1 becomes "36.1", because the request parameters are strings.
                    lat = amapLocation.getLatitude() + "";
                    lon = amapLocation.getLongitude() + "";
                    getDate();
                }

            } else {
                // After a failed fix the next successful one reloads the details with fresh
                // coordinates.
                isFirstLoc = true;
            }
        }
    }

    /**
     * Posts the user id, user token, request id and current lat and lon; mGoDatails is the
     * container the HTTP helper uses for its loading and retry views.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mGoDatails)
                .asyHttpClicenUtils(this, RecuseDetailsBean.class, mGoDatails, false, new IUpdateUI<RecuseDetailsBean>() {
                    @Override
                    public void update(RecuseDetailsBean entity, LoadingAndRetryManager loadingAndRetryManager) {

                        // The response code is compared as the string "200"; any other code only
                        // shows the server message.
                        if (entity.getCode().equals("200")) {
                            if (entity.getData() != null) {
                                mBankNum.setText("发起时间：" + entity.getData().getR_time());
                                mChanpinType.setText(entity.getData().getUser_place());
                                mMenoy.setText(entity.getData().getRescue_type());
                                mTimes.setText(entity.getData().getInfo_descript());
                                // Keeps the raw distance for the accept request, while the label
                                // shows it with a "当前距离" prefix.
                                juli = entity.getData().getDistance();
                                mJuli.setText("当前距离" + entity.getData().getDistance());
                                jingdu = entity.getData().getLongitude();
                                weidu = entity.getData().getLatitude();
                                phone = entity.getData().getR_user_tel();
                                name = entity.getData().getUser_place();
                                // Applies the same three changes as the accept dialog's confirm
                                // button, so reopening an accepted rescue shows the
                                // finish-with-photo button and the cancel link.
                                if (is_recuse.equals("1")) {
                                    jiedan = "1";
                                    mQueding.setText("上传照片并完成救援");
                                    mCancle.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // A transport failure shows the helper's retry view in mGoDatails instead
                        // of a toast.
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.rescue-service.example/Api/Rescue/needRescueDetail", W_RequestParams.recuse_details(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id, lat, lon), false);
    }

    /**
     * The extras are read first because every later request uses id, and getDate uses is_recuse.
     */
    private void initView() {
        id = getIntent().getStringExtra("store_id");
        is_recuse = getIntent().getStringExtra("is_recuse");
        mReturn = (ImageView) findViewById(R.id.m_return);
        title = (TextView) findViewById(R.id.title);
        mRight = (TextView) findViewById(R.id.m_right);
        mBankNum = (TextView) findViewById(R.id.m_bank_num);
        m_right_ima = (ImageView) findViewById(R.id.m_right_ima);
        mOrderType = (TextView) findViewById(R.id.m_order_type);
        mChanpinType = (TextView) findViewById(R.id.m_chanpin_type);
        mMenoy = (TextView) findViewById(R.id.m_menoy);
        mJixing = (ImageView) findViewById(R.id.m_jixing);
        mTimes = (TextView) findViewById(R.id.m_times);
        mJuli = (TextView) findViewById(R.id.m_juli);
        mChakanLuxian = (TextView) findViewById(R.id.m_chakan_luxian);
        mQueding = (Button) findViewById(R.id.m_queding);
        mCancle = (TextView) findViewById(R.id.m_cancle);
        mGoDatails = (LinearLayout) findViewById(R.id.m_go_datails);
        title.setText("待救援详情");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header icon and mOrderType open the same call-confirmation dialog; only its right
        // button ("拨打") acts.
        m_right_ima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils(RecueDetailsActivity.this, "联系电话", "是否拨打电话", "", "取消", "拨打") {

                    @Override
                    public void doClickRight() {
                        // SDK_INT above 22 means API 23 or later, where CALL_PHONE needs a runtime
                        // grant; callPhone then runs from onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT > 22) {
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        } else {
                            // Before API 23 the permission is granted at install, so dialling
                            // happens at once.
                            callPhone();
                        }
                    }

                    @Override
                    public void doClickLeft() {

                    }
                };
            }
        });
        mOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils(RecueDetailsActivity.this, "联系电话", "是否拨打电话", "", "取消", "拨打") {

                    @Override
                    public void doClickRight() {
                        if (Build.VERSION.SDK_INT > 22) {
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        } else {
                            callPhone();
                        }
                    }

                    @Override
                    public void doClickLeft() {

                    }
                };
            }
        });
        // Tries navigation apps in a fixed order, Baidu Map, then AMap, then Google Maps, and
        // falls back to the Baidu web marker page in a browser; each branch uses the site
        // coordinates loaded by getDate.
        mChakanLuxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WHelperUtil.isAvilible(RecueDetailsActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                    try {
                        // Builds a Baidu intent URI for driving directions to "latlng:lat,lng",
                        // with the place name as src; parseUri turns the "#Intent;...;end" suffix
                        // into the target package.
                        mIntent = Intent.parseUri("intent://map/direction?" +
                                "destination=latlng:" + Uri.encode(weidu) + "," + Uri.encode(jingdu) + "|name:" + "我的目的地" +        //终点
                                "&mode=driving&" +          //导航路线方式
                                "region=" +
                                "沂水" + "&" +
                                "src=" + Uri.encode(name) + "#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
                        startActivity(mIntent);
                    } catch (URISyntaxException e) {
                        // A malformed URI is only logged and no navigation starts.
                        Log.e("intent", e.getMessage());
                    }
                } else if (WHelperUtil.isAvilible(RecueDetailsActivity.this, "com.autonavi.minimap")) {
                    try {
                        // AMap navigation URI carrying lat and lon as separate parameters; dev=0
                        // is passed as shown.
                        mIntent = Intent.parseUri("androidamap://navi?sourceApplication=" + Uri.encode(name) + "&poiname=" + "我的目的地"
                                + "&lat=" + Uri.encode(weidu)
                                + "&lon=" + Uri.encode(jingdu) + "&dev=0", 0);
                        startActivity(mIntent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (WHelperUtil.isAvilible(RecueDetailsActivity.this, "com.google.android.apps.maps")) {
                    // The Google Maps navigation URI takes "lat,lng" directly, and setPackage
                    // keeps the intent from resolving to another app.
                    Uri mUri = Uri.parse("google.navigation:q=" + weidu + "," + jingdu);
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    mIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mIntent);
                } else {//使用web版
                    // Web fallback with no package set, so any app that handles the link opens the
                    // marker page.
                    Uri mUri = Uri.parse("http://api.map.baidu.com/marker?location=" + Uri.encode(weidu) + "," + Uri.encode(jingdu) + "&title=" + "目的地"
                            + "&content=" + Uri.encode(name) + "&output=html");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                }

            }
        });
        // Branches on jiedan: the first tap accepts the rescue, and once accepted the same button
        // starts the photo upload that completes it.
        mQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jiedan == "0") {
                    jiedan();
                } else {
                    obtPopWindow();
                }
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button ("取消救援") cancels the rescue; the right button ("继续救援") only
                // closes the dialog.
                new DialogUtils(RecueDetailsActivity.this, "确认操作", "若取消救援将会扣除队员积分\n是否仍取消", "", "取消救援", "继续救援") {

                    @Override
                    public void doClickLeft() {
                        cancle();
                    }

                    @Override
                    public void doClickRight() {
                    }
                };
            }
        });


        // Location starts last, after every view and listener exists, because the first fix leads
        // to getDate writing into those views.
        initLoc();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the dialog below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only the "kehu" message is handled, shown as the requester having cancelled; it closes
        // this screen once the user acknowledges.
        if (event.getMessage().equals("kehu")) {
            new DialogRescueUtils(RecueDetailsActivity.this, R.mipmap.shibaibiaoqing, "参考图例", "非常抱歉，对方取消了订单\n对方将受到一定的惩罚", "知道了") {
                @Override
                public void doClickRight() {
                    finish();
                }
            };
        }
    }

    /**
     * Posts the user id, token, request id and stored distance to the accept endpoint.
     */
    private void jiedan() {
        AsyHttpClicenUtils.getNewInstance(mGoDatails)
                .asyHttpClicenUtils(this, RecuseDetailsBean.class, mGoDatails, false, new IUpdateUI<RecuseDetailsBean>() {
                    @Override
                    public void update(RecuseDetailsBean entity, LoadingAndRetryManager loadingAndRetryManager) {
                        if (entity.getCode().equals("200")) {
                            // The state switches only when the user taps the dialog's "知道了"
                            // button; until then jiedan stays "0" and another tap on the main
                            // button would post the accept again.
                            new DialogRescueUtils(RecueDetailsActivity.this, R.mipmap.re_chahua, "参考图例", "成功领取救援任务\n请赶快前往救援现场", "知道了") {
                                @Override
                                public void doClickRight() {
                                    jiedan = "1";
                                    mQueding.setText("上传照片并完成救援");
                                    mCancle.setVisibility(View.VISIBLE);
                                }
                            };
                        } else {
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                            // A refused acceptance shows the server message and closes the screen.
                            finish();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.rescue-service.example/Api/Rescue/acceptRescue", W_RequestParams.recuse_jiedan(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id, juli), false);
    }

    /**
     * Posts the user id, token and request id to the team-cancel endpoint; this post passes an
     * extra true flag compared with the other requests.
     */
    private void cancle() {
        AsyHttpClicenUtils.getNewInstance(mGoDatails)
                .asyHttpClicenUtils(this, BaseBean.class, mGoDatails, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean entity, LoadingAndRetryManager loadingAndRetryManager) {
                        // Success closes the screen; failure keeps it open with only the server
                        // message shown.
                        if (entity.getCode().equals("200")) {
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                            finish();
                        } else {
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("https://api.rescue-service.example/Api/Rescue/teamCancelRescue", W_RequestParams.recuse_canle(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id), true, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only PERMS_REQUEST_CODE is handled; other codes fall through without action.
        switch (requestCode) {
            case PERMS_REQUEST_CODE:
                // An empty result array, which can come from an interrupted request, counts as
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获取到权限，拨打电话
                    callPhone();
                } else {
                    // 没有获取到权限
                    Log.i("MainActivity", "没有权限操作这个请求");

                }
                break;
        }
    }

    /**
     * Checks the permission again before dialling, so a denied permission makes this method do
     * nothing.
     */
    private void callPhone() {
        int i = ActivityCompat.checkSelfPermission(RecueDetailsActivity.this, Manifest.permission.CALL_PHONE);
        if (i == PackageManager.PERMISSION_GRANTED) {//开启打电话意图
            // ACTION_CALL starts the call directly without showing the dialler.
            Intent phoneIntent = new Intent("android.intent.action.CALL");
            // Uses the number from the detail response, so dialling before details load gives an
            // empty "tel:" URI.
            phoneIntent.setData(Uri.parse("tel:" + phone));
            startActivity(phoneIntent);
        }
    }

    /**
     * 显示pop
     */
    private void obtPopWindow() {

        //处理popWindow 显示内容
        View contentView = handleLogic();
        //创建并显示popWindow
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)//屏幕透明度0~1之间
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mQueding, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 处理弹窗显示内容
     */
    private View handleLogic() {
        // Inflated with a null parent because the popup builder sets the size, full width and
        // wrapped height.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        TextView xiangcezhao = (TextView) contentView.findViewById(R.id.item_popupwindows_Photo);
        TextView xiangji = (TextView) contentView.findViewById(R.id.item_popupwindows_camera);
        TextView quxiao = (TextView) contentView.findViewById(R.id.item_popupwindows_cancel);
        xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before launching the camera so it is not left over the
                // screen when the picker returns.
                codePopWindow.dissmiss();
                toCrame();
            }
        });
        xiangcezhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery option likewise dismisses first and then opens the picker.
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
        return contentView;
    }

    /**
     * Opens the camera for one image with a 1:1 freestyle crop and no compression; the result
     * returns under request code 188, which onActivityResult must match through
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void toCrame() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * Opens the gallery for exactly one image, four thumbnails per row, with the same 1:1 crop
     * plus synchronous compression; the result uses the same 188 request code as toCrame.
     */
    private void toPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode means the result holds one item, and only element 0 is
                    // used.
                    LocalMedia localMedia = list.get(0);
                    localMedia.getMimeType();
                    path = localMedia.getCutPath();
                    Log.e("123", "File" + new File(path));
                    // Decodes the cropped file with the bounds 1080 and 600 passed to BitmapUtils;
                    // the bitmap is in memory before the cache is cleared below.
                    bitmap = BitmapUtils.getBitmapFromFile(path, 1080, 600);
                    // Starts the upload chain: token request, then upload of the bitmap field,
                    // then the finish request.
                    getToken();
                    // Requests storage permission to clear the picker's cache files; this runs
                    // alongside the token request and does not gate the upload.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        // 有权限时清理缓存文件
                                        PictureFileUtils.deleteCacheDirFile(RecueDetailsActivity.this);
                                        // Removing the item leaves list empty, so the next picker
                                        // opens with nothing preselected.
                                        list.remove(0);
                                    } else {
                                        Toast.makeText(RecueDetailsActivity.this,
                                                getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Fetches an upload token for the logged-in user; on code "200" it stores the token and
     * uploads the bitmap at once.
     */
    private void getToken() {
        AsyHttpClicenUtils.getNewInstance(mGoDatails)
                .asyHttpClicenUtils(this, TokenBean.class, mGoDatails, false, new IUpdateUI<TokenBean>() {
                    @Override
                    public void update(TokenBean entity, LoadingAndRetryManager loadingAndRetryManager) {
                        if (entity.getCode().equals("200")) {
                            token = entity.getQNtoken();
                            qiNiuUpload(bitmap);
                        } else {
                            // Code "500" is treated as an expired session: stored user data is
                            // cleared and LoginActivity is opened, and the message is still shown
                            // afterwards.
                            if (("" + entity.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(RecueDetailsActivity.this);
                                mIntent = new Intent(RecueDetailsActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // A network failure only shows "上传失败"; the photo must be picked again to
                        // retry.
                        toast("上传失败");
                    }
                }).post("https://api.rescue-service.example/Api/Safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);

    }

    /**
     * 上传至七牛
     */
    private void qiNiuUpload(Bitmap bitmap) {
        // Uploads the encoded bytes under the key "recuse/" plus the current milliseconds plus
        // ".jpg", for example "recuse/12345.jpg" when the clock reads 12345, so each upload gets a
        // new key.
        UploadManager uploadManager = new UploadManager();
        byte[] bytesFromBitmap = getBytesFromBitmap(bitmap);
        uploadManager.put(bytesFromBitmap, "recuse/" + String.valueOf(System.currentTimeMillis()) + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The storage key, not a URL, is what the finish request receives.
                        if (info.isOK()) {
                            upIcon(key);
                        } else {
                            toast("上传失败");
                        }
                    }
                }, null);
    }

    /**
     * Bitmap按PNG格式转字节数组
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        // Encodes losslessly as PNG; the quality value 100 is ignored for PNG.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Formats a date as year-month-day using a new formatter on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Posts the user id, token, request id and uploaded key to the finish endpoint; on code "200"
     * it closes this screen and opens DuiYuanSuccessActivity.
     */
    private void upIcon(String key) {
        AsyHttpClicenUtils.getNewInstance(mGoDatails)
                .asyHttpClicenUtils(this, UpIconBean.class, mGoDatails, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean entity, LoadingAndRetryManager loadingAndRetryManager) {
                        if (entity.getCode().equals("200")) {

                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                            finish();
                            startActivity(new Intent(RecueDetailsActivity.this, DuiYuanSuccessActivity.class));
                        } else {
                            // Same expired-session handling as getToken: code "500" clears user
                            // data and opens LoginActivity before the message toast.
                            if (("" + entity.getCode()).equals("500")) {
                                UserInfoUtils.clearAll(RecueDetailsActivity.this);
                                mIntent = new Intent(RecueDetailsActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(RecueDetailsActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        toast("上传失败");
                    }
                }).post("https://api.rescue-service.example/Api/Rescue/overRescue", W_RequestParams.commintImg(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), id, key), false);
    }

    private RequestManager glideRequest;

    @Override
    protected void onDestroy() {
        // Undoes the setup from onCreate and initLoc: unregistering matches the EventBus
        // registration, and destroying the client stops the 2 s updates so no fix reaches a
        // finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
