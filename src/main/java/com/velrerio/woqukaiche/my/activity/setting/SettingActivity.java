/*
 * Shows the settings screen and acts on its rows. onCreate fills the title and the cache-size
 * label, and onClick, bound to nine views, switches on the view ID. Some rows open other
 * activities, and others show a confirm dialog whose right button does the work. The call row
 * first asks for CALL_PHONE, and the answer comes back in onRequestPermissionsResult before
 * callPhone dials. Logout posts the user's ID and token and, only on code "200", clears stored
 * user data and cookies and returns to MainActivity.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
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

import com.tencent.smtt.sdk.CookieManager;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.DataCleanManager;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

@AhView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_user_xieyi)
    LinearLayout mUserXieyi;
    @InjectView(R.id.m_set_kefu)
    LinearLayout mSetKefu;
    @InjectView(R.id.m_set_fankui)
    LinearLayout mSetFankui;
    @InjectView(R.id.m_set_about_us)
    LinearLayout mSetAboutUs;
    @InjectView(R.id.m_size)
    TextView mSize;
    @InjectView(R.id.m_set_clear)
    LinearLayout mSetClear;
    @InjectView(R.id.m_set_wenti)
    LinearLayout mSetWenti;
    @InjectView(R.id.m_exit_login)
    Button mExitLogin;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_set_zhuxiao)
    LinearLayout mSetZhuxiao;
    //    ** 打电话的权限
    private String[] perms = {android.Manifest.permission.CALL_PHONE};
    /**
     * Ties the CALL_PHONE request to its result. onRequestPermissionsResult ignores any other
     * request code.
     */
    private final int PERMS_REQUEST_CODE = 200;

    /**
     * Shared by every branch that opens another screen. Each branch overwrites it before use, so
     * it only holds the last intent built.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences title and mSize, so they must already be bound once super.onCreate
        // returns.
        initView();

    }

    private void initView() {
        title.setText("设置");
        try {
            // The size string is compared literally: exactly "0K" hides the label, and any other
            // string is shown as is. The helper is called a second time for the text. If either
            // call throws, the label keeps whatever the layout gave it.
            if (DataCleanManager.getTotalCacheSize(getApplicationContext()).equals("0K")) {
                mSize.setVisibility(View.GONE);
            }else{
                mSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.m_return, R.id.m_exit_login, R.id.m_set_wenti, R.id.m_set_clear, R.id.m_set_about_us, R.id.m_set_fankui, R.id.m_user_xieyi, R.id.m_set_kefu, R.id.m_set_zhuxiao})
    public void onClick(View view) {
        // Each case matches one ID in the @OnClick list. An ID missing from that list never
        // reaches this switch, and an ID missing from the switch is ignored.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_user_xieyi:
//                立即进入用户协议
                mIntent = new Intent(this, UserXieYiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_kefu:
//                客服
                new DialogUtils(SettingActivity.this, "客服热线", "我们将会全心全意为您提供周到满意的\n咨询服务，是否拨打客服电话", "", "取消", "拨打客服") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // Runtime permission requests exist only from API 23, so SDK_INT > 22
                        // takes that path. Older versions grant CALL_PHONE at install and dial
                        // directly. The user's answer arrives later in onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT > 22) {
                            // 先判断有没有权限
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        } else {
                            callPhone();
                        }
                    }
                };
                break;
            case R.id.m_set_fankui:
                mIntent = new Intent(this, FeedBackActivity.class);
                startActivity(mIntent);
//                意见反馈
                break;
            case R.id.m_set_about_us:
//                关于我们
                mIntent = new Intent(this, AbountUsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_clear:
                // On confirm, the toast is shown before the cache is cleared. The size label is
                // then hidden rather than refreshed, since the cache is now taken as empty.
                new DialogUtils(SettingActivity.this,"清除缓存","是否清除缓存","","取消","确定") {
                    @Override
                    public void doClickLeft() {
                        
                    }

                    @Override
                    public void doClickRight() {
                        BaseActivity.toast("清除成功");
                        DataCleanManager.clearAllCache(getApplicationContext());
                        mSize.setVisibility(View.GONE);

                    }
                };

                break;
            case R.id.m_set_wenti:
//                常见问题
                mIntent = new Intent(this, WenTiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_exit_login:
//                退出登录
                new DialogUtils(SettingActivity.this, "退出登录", "是否退出登录", "", "取消", "确定") {
                    @Override
                    public void doClickLeft() {
                        
                    }

                    @Override
                    public void doClickRight() {
                        getDateInfor();
                    }
                };
                break;
            case R.id.m_set_zhuxiao:
                new DialogUtils(SettingActivity.this, "账号注销", "是否注销账号，注销后将无法找回，请谨慎操作", "", "取消", "确定") {
                    @Override
                    public void doClickLeft() {
                        
                    }

                    @Override
                    public void doClickRight() {
                        DataCleanManager.clearAllCache(getApplicationContext());
                        mSize.setVisibility(View.GONE);
                        toast("注销成功");
                    }
                };
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are dropped.
        if (requestCode == PERMS_REQUEST_CODE) {
//            只看第一个权限的结果，请求被中断时结果为空
            boolean allPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (allPermission) {
                callPhone();
//                同意
            } else {
//                不同意
                Log.i("MainActivity", "没有权限操作这个请求");
            }

        }
    }

    /**
     * Checks CALL_PHONE again because this method is also reached directly on API 22 and below.
     * Without the grant it returns silently, since ACTION_CALL without that permission would throw
     * SecurityException.
     */
    private void callPhone() {
        String phoneNumber = "0000-000-0000";
        int permissionCheck = ActivityCompat.checkSelfPermission(SettingActivity.this, android.Manifest.permission.CALL_PHONE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            //直接拨打
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL expects a tel: URI and places the call without showing the dialer first.
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Posts the user ID and token to the logout endpoint and handles the answer in the IUpdateUI
     * callbacks. The ID and token are read when the request is built, before the success callback
     * clears them.
     */
    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Any code other than the string "200" shows the server's message and
                        // leaves the user logged in and the screen open.
                        if (!baseBean.getCode().equals("200")) {
                            AhTost.toast(SettingActivity.this, baseBean.getMsg());
                            return;
                        }
                        toast("已退出登录");
                        // finish() only marks the activity to close. The lines after it still run,
                        // so user data and cookies are cleared and MainActivity is started from
                        // this same callback.
                        finish();
                        UserInfoUtils.clearAll(SettingActivity.this);
                        CookieManager.getInstance().removeAllCookie();
                        mIntent = new Intent(SettingActivity.this, MainActivity.class);
                        // MainActivity receives 0 under the "index" extra. How that value is used
                        // is decided there.
                        mIntent.putExtra("index", 0);
                        startActivity(mIntent);
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        // A request failure switches the loading manager to its retry state.
                        // Nothing local is cleared, so the user stays logged in.
                        loadingAndRetryManager.showRetry();
                    }
                })
                .post("http://api.service.example/Api/Public/userLogout", W_RequestParams.myInformaion(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), true);

    }
}
