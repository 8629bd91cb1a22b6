/*
 * Shows the app's version on the about screen and, on request, asks the server for the newest
 * version. The local string comes from WHelperUtil.getPackageName and is displayed after "V". A
 * tap on the check-up text posts to the server, and the reply's new_version is compared with that
 * local string. A newer server version hands off to UpLoadAbout.updateDiy3; an equal or older one
 * shows an "already latest" toast. A failed request puts the mGone container into its retry state.
 */
package com.velrerio.woqukaiche.my.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.my.bean.VersionBean;
import com.velrerio.woqukaiche.utils.UpLoadAbout;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

@AhView(R.layout.activity_abount_us)
public class AbountUsActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_check_up)
    TextView mCheckUp;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_gone)
    LinearLayout mGone;

    /**
     * These hold the digits of each version with the dots stripped, for example "1.2.3" becomes
     * 123. locatNum falls back to 10000 when the local string is empty.
     */
    int versionNum = 0;
    int locatNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        title.setText("关于我们");
        mNum.setText("版本号：V" + WHelperUtil.getPackageName(AbountUsActivity.this));
    }

    /**
     * Dispatches by view id: return closes the screen and check-up starts the version request.
     */
    @OnClick({R.id.m_return, R.id.m_check_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_check_up:
                getDateInfor();
                break;
        }
    }
    private void getDateInfor() {
        // The loading, empty and retry states are tied to mGone. The request sends the feedback
        // parameter set with all four values empty.
        AsyHttpClicenUtils.getNewInstance(mGone).asyHttpClicenUtils(AbountUsActivity.this, VersionBean.class, mGone, false, new IUpdateUI<VersionBean>() {
            @Override
            public void update(VersionBean bean, LoadingAndRetryManager manager) {
                // A new_version containing anything other than digits and dots makes parseInt
                // throw here.
                versionNum = Integer.parseInt(bean.getNew_version().replace(".", ""));
                String packageName = WHelperUtil.getPackageName(AbountUsActivity.this);
                Log.e("123", "ASB" + packageName);
                locatNum = 0;
                if (TextUtils.isEmpty(packageName)) {
                    locatNum = 10000;
                } else {
                    locatNum = Integer.parseInt(packageName.replace(".", ""));
                }
                // Joined digits misorder versions whose segments differ in length: "2.0" gives 20
                // but "1.9.9" gives 199. For that reason a non-empty local version is compared
                // segment by segment instead. Only the empty case falls back to versionNum >
                // 10000.
                if (TextUtils.isEmpty(packageName) ? versionNum > locatNum : isNewerVersion(bean.getNew_version(), packageName)) {
                    // The same URL used for the check is passed on to the update helper.
                    UpLoadAbout.updateDiy3(AbountUsActivity.this, "http://api.service.example/Api/Index/returnAKP");
                } else {
                    toast("已是最新版本");
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                // Shows the retry state instead of leaving the loading state up.
                manager.showRetry();
            }
        }).post("http://api.service.example/Api/Index/returnAKP", W_RequestParams.myFeedBack("", "", "", ""), false, false);
    }

    /**
     * Walks both dotted strings in step and returns at the first segment that differs, so "1.10"
     * against "1.9" is newer because 10 > 9. A segment missing on one side counts as 0, so "1.0"
     * against "1" ends in false. Equal versions also return false.
     */
    private static boolean isNewerVersion(String server, String local) {
        String[] s = server.split("\\.");
        String[] l = local.split("\\.");
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? Integer.parseInt(s[i].trim()) : 0;
            int b = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }
}
