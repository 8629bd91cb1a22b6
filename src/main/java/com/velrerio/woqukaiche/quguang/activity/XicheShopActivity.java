/*
 * Shows the car-wash store tied to the current user and opens two follow-up screens for it. Each
 * onResume posts the user id and token, and the response fills the header image, name, rating,
 * time, address, phone and description. The store id from that response is kept in id and sent as
 * the "id" extra when the m_assess or m_xichehexiao rows are clicked. The view fields and click
 * routing come from XicheShopActivity$$ViewInjector before initView runs.
 */
package com.velrerio.woqukaiche.quguang.activity;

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

import com.hedgehog.ratingbar.RatingBar;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.quguang.bean.XicheShopBean;
import com.velrerio.woqukaiche.utils.imageload.ImageLoad;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_xiche_shop)
public class XicheShopActivity extends BaseActivity {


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
    @InjectView(R.id.ratingbar)
    RatingBar ratingbar;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_adress)
    TextView mAdress;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_jianjie)
    TextView mJianjie;
    @InjectView(R.id.m_assess)
    LinearLayout mAssess;
    @InjectView(R.id.m_xichehexiao)
    LinearLayout mXichehexiao;
    @InjectView(R.id.m_line)
    ScrollView mLine;
    private Intent mIntent;
    /**
     * Store id from the last successful load. It starts empty, so onClick always has a non-null
     * value to put in the Intent.
     */
    String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
       title.setText("我的洗车店");
    }

    private void getDateInfor() {
        // mLine is passed to the helper twice, once here and once as the content view, which ties
        // its loading and retry display to the scrolling store content. The request body is built
        // by W_RequestParams.myPerson from the stored user id and token.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this
                        , XicheShopBean.class
                        , mLine
                        , false
                        , new IUpdateUI<XicheShopBean>() {
                            @Override
                            public void update(XicheShopBean bean, LoadingAndRetryManager manager) {
                              // Only code "200" fills the views. Any other code shows the server's
                              // msg as a toast and leaves the previous contents, including id,
                              // unchanged.
                              if (bean.getCode().equals("200")){
                                  // A 200 response without data leaves every view and id as they
                                  // were, and shows no message.
                                  if (bean.getData()!=null){
                                      id=bean.getData().getStore_id();
                                      mTitle.setText(bean.getData().getStore_name());
                                      ImageLoad.loadImgDefault(XicheShopActivity.this,mCarPho,bean.getData().getStore_img_head());
                                      ratingbar.setStar(bean.getData().getStar_num());
                                      // add_time is formatted by WHelperUtil.times for display.
                                      // The phone goes through getPhoneNull before the label is
                                      // prefixed.
                                      mTime.setText(WHelperUtil.times(bean.getData().getAdd_time()));
                                      mAdress.setText(bean.getData().getStore_add());
                                      mPhone.setText("联系电话："+WHelperUtil.getPhoneNull(bean.getData().getStore_tel()));
                                      mJianjie.setText(bean.getData().getStore_describe());
                                  }
                              }else {
                                  AhTost.toast(XicheShopActivity.this,bean.getMsg());
                              }
                            }

                            @Override
                            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

                                // A failed request shows the manager's retry state rather than a
                                // toast, and id is not reset.
                                manager.showRetry();
                            }

                        })
                .post("https://api.carwash.example/Api/Washcar/myWashStore"
                        , W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this))
                        , false);
    }

    @OnClick({R.id.m_return, R.id.m_assess, R.id.m_xichehexiao})
    public void onClick(View view) {
        // Each case matches one of the three ids bound for clicks. Both navigation cases pass the
        // current id, which is still empty if no load has succeeded yet.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_assess:
                 mIntent=new Intent(this, AssessTongjiActivity.class);
                mIntent.putExtra("id",id);
                startActivity(mIntent);
                break;
            case R.id.m_xichehexiao:
                mIntent=new Intent(this, CarHeXiaoActivity.class);
                mIntent.putExtra("id",id);
                startActivity(mIntent);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the store again each time the screen
        // returns to the foreground, for example after coming back from AssessTongjiActivity or
        // CarHeXiaoActivity.
        getDateInfor();
    }
}
