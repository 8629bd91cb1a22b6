/*
 * Lets the user send a rescue request built from the device's location, a chosen rescue type, a
 * phone number and a description. On open it starts one location fix. A successful fix puts the
 * address into a label and the coordinates into lat and lon, and saves them through UserInfoUtils.
 * The rescue type comes from a bottom wheel popup, and the confirm button checks the form before
 * posting it. Submitting only passes once a fix has succeeded and its one-second delay has
 * elapsed, because the check reads the location label's text rather than a flag.
 */
package com.velrerio.woqukaiche.rescue;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.RegisterBean;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//填写救援信息
@AhView(R.layout.activity_recue_information)
public class RecueInformationActivity extends BaseActivity  implements AMapLocationListener {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_infor_loaction)
    TextView mInforLoaction;
    @InjectView(R.id.m_go_location)
    TextView mGoLocation;
    @InjectView(R.id.m_jilu)
    LinearLayout mJilu;
    @InjectView(R.id.m_infor_jiuyuan)
    LinearLayout mInforJiuyuan;
    @InjectView(R.id.m_select_lexing)
    TextView mSelectLexing;
    @InjectView(R.id.m_lianxi)
    LinearLayout mLianxi;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_edit_phone)
    EditText mEditPhone;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Replaced on every initLoc call and destroyed in onDestroy, so at most one client is held at
     * a time.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Filled from the double coordinates of a fix by appending "", so a latitude of 30.5 is stored
     * as "30.5".
     */
    String lat="";
    String lon="";
    private boolean isFirstLoc = true;// 是否首次定位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title is used right after super.onCreate, so the injected views must already be bound by
        // the time that call returns.
        super.onCreate(savedInstanceState);
        title.setText("填写救援信息");
        // Locating starts as soon as the screen opens, so the address label can be filled before
        // the user reaches the confirm button.
        initLoc();
    }

    private CustomPopWindow carPopWindow;
    /**
     * Inflates a fresh popup on every call and shows it at the bottom of the window, anchored to
     * mLianxi. The field carPopWindow then refers to this newest popup.
     */
    private void  carPopWindow(){
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        TextView title = (TextView) contentView.findViewById(R.id.iv_title);
        title.setText("救援类型");
        final WheelView  view3=(WheelView)contentView.findViewById(R.id.wheelview);
        view3.setCyclic(false);//是否循环
        view3.setTextSize(20);
        // The order of this list is what the confirm button's branches assume: index 0 is 拖车
        // through index 4 is 换备胎.
        List <String >list=new ArrayList<>();
        list.add("拖车");
        list.add("充气");
        list.add("连电");
        list.add("送油");
        list.add("换备胎");

        view3.setAdapter(new ArrayWheelAdapter<String>(list));
        view3.setOnItemSelectedListener(new OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(int index) {

                                                // Wheel index 0 to 4 becomes jiuyuanType 1 to 5. For
                                                // example, stopping on 充气 at index 1 gives 2.
                                                jiuyuanType = index+1;
                                            }
                                        }
        );


        carPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .enableOutsideTouchableDissmiss(true)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(mLianxi, Gravity.BOTTOM, 0, 0);
        // These listeners are attached after the popup is already showing. They reach it through
        // the field, which already holds this popup.
        TextView  cancle = (TextView) contentView.findViewById(R.id.iv_cancel);
        TextView  queding = (TextView) contentView.findViewById(R.id.tv_finish);
        cancle.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carPopWindow.dissmiss();
            }
        });
        queding.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carPopWindow.dissmiss();
                // Maps jiuyuanType to its label text and then resets it to 1 in every branch.
                // Example: the wheel at index 3 gives 4, the label becomes 送油, and jiuyuanType
                // goes back to 1, so a later confirm without scrolling reads as 拖车.
                if(jiuyuanType==1){
                    mSelectLexing.setText("拖车");
                    jiuyuanType =1;
                }else if(jiuyuanType==2){
                    mSelectLexing.setText("充气");
                    jiuyuanType =1;
                }else  if(jiuyuanType==3){
                    mSelectLexing.setText("连电");
                    jiuyuanType =1;
                }else  if(jiuyuanType==4){
                    mSelectLexing.setText("送油");
                    jiuyuanType =1;
                }else  if(jiuyuanType==5){
                    mSelectLexing.setText("换备胎");
                    jiuyuanType =1;
                }else {
                    mSelectLexing.setText("拖车");
                    jiuyuanType =1;
                }
            }
        });
    }

    @OnClick({R.id.m_return, R.id.m_go_location, R.id.m_lianxi, R.id.m_queding, R.id.m_infor_jiuyuan})
    public void onClick(View view) {
        // Branches on the id of the clicked view. An id without a case here does nothing.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_go_location:
                // initLoc destroys the current client before building a new one, so repeated taps
                // do not stack clients.
                isFirstLoc=true;
                initLoc();
                break;
            case R.id.m_lianxi:
                carPopWindow();
                break;
            case R.id.m_queding:
                // The checks run in order and stop at the first failure with a toast: phone
                // number, then rescue type, then description, then location. commint runs only
                // when all four pass.
                if( !WHelperUtil.isMobileRight(RecueInformationActivity.this,mEditPhone.getText().toString())){
                    toast("请填写正确有效的手机号");
                    return;
                }else if(mSelectLexing.getText().toString().equals("请选择")){
                    toast("请选择救援类型");
                    return;
                }else if(mEdit.getText().toString().equals("")){
                    toast("请填写救援信息");
                    return;
                }else if(   mInforLoaction.getText().toString().equals("重新定位")|| mInforLoaction.getText().toString().equals("") || mInforLoaction.getText().toString().equals("定位中……")     ){
                    toast("请重新定位");
                    return;
                }else{
                    commint();
                }
                break;
        }
    }

    /**
     * Only the wheel writes this and only the popup's confirm button reads it. The request sends
     * the label text, not this number.
     */
    int jiuyuanType=1;
    /**
     * lat and lon stay "" until a successful location has arrived; the address sent
     * is whatever the label shows.
     */
    private void commint() {



        // The reply is parsed as RegisterBean. Code "200" closes the screen; any other code shows
        // the server's msg and leaves the form filled. A failed request shows the retry state of
        // the loading manager bound to mLine.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean registerBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (registerBean.getCode().equals("200")) {

                    finish();
                } else {
                    AhTost.toast(RecueInformationActivity.this, registerBean.getMsg());
                    return;
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.rescueapp.example/Api/Rescue/requestRescue", W_RequestParams.recuse_infor(
                UserInfoUtils.getId(RecueInformationActivity.this),
                UserInfoUtils.getUserToken(RecueInformationActivity.this),
                mEditPhone.getText().toString(),
                lat,
                lon,
                mInforLoaction.getText().toString(),
                mEdit.getText().toString(),
                mSelectLexing.getText().toString()
                ), true, false);



    }










    /**
     * Asks for a single high-accuracy fix with a reverse-geocoded address and mock locations
     * refused. The result arrives in onLocationChanged, because this activity is registered as the
     * listener.
     */
    private void initLoc(){
        // Destroying the previous client first stops an older request from also reporting to this
        // activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mLocationOption.setOnceLocation(true);//设置是否单次定位
        mLocationOption.setWifiActiveScan(true);//设置是否开启wifi扫描
        mLocationOption.setMockEnable(false);//设置是否使用模拟位置
        mLocationOption.setInterval(2000);//设置定位间隔
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(final AMapLocation amapLocation) {
        // A null result is ignored and the label keeps its text. Error code 0 means success. Any
        // other code sets the label to 重新定位, which the confirm check rejects.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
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

                StringBuffer sb = new StringBuffer();

                sb.append(amapLocation.getCountry() + ""
                        + amapLocation.getProvince() + ""+ amapLocation.getCity()
                        + amapLocation.getProvince() + ""+ amapLocation.getDistrict()
                        + amapLocation.getStreet() + ""+ amapLocation.getStreetNum());
                // The label first shows 定位中……. The delayed task below replaces it one second
                // later, and until then the confirm check refuses to submit.
                mInforLoaction.setText("定位中……");

                Log.e("123","AAAB"+amapLocation.getAddress());
                Log.e("123","AAAC"+amapLocation.getCountry()+amapLocation.getProvince()+amapLocation.getCity()+amapLocation.getDistrict()+amapLocation.getStreet());
                // Handler() binds to the looper of the thread running this callback. The task
                // captures this amapLocation, so it writes this fix even if another has arrived in
                // the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("123","AAAA"+amapLocation.getAddress());
                        // If the address is empty, the last saved address is shown, lat and lon
                        // take this fix's coordinates and the saved values are left as they were.
                        if(amapLocation.getAddress().equals("")){
                            mInforLoaction.setText(UserInfoUtils.getAdress(RecueInformationActivity.this));
                            lat=amapLocation.getLatitude()+"";
                            lon=amapLocation.getLongitude()+"";
                        }else{
                            // A non-empty address is shown and saved together with its
                            // coordinates, so a later fix without an address can fall back to it.
                            mInforLoaction.setText(amapLocation.getAddress());
                            lat=amapLocation.getLatitude()+"";
                            lon=amapLocation.getLongitude()+"";
                            UserInfoUtils.saveLat(RecueInformationActivity.this,lat);
                            UserInfoUtils.saveLng(RecueInformationActivity.this,lon);
                            UserInfoUtils.setAdress(RecueInformationActivity.this,amapLocation.getAddress());
                        }
                    }
                },1000);


            } else {
                //定位失败
                mInforLoaction.setText("重新定位");
                isFirstLoc =true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroying and clearing the client here stops further location callbacks into an
        // activity that is finishing.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
