/*
 * Shows the signed-in user's avatar, nickname, sex and birthday, and lets the user edit them.
 * getDate posts the stored user id and token on every resume and fills the views from the reply.
 * Sex is picked in a bottom wheel pop-up and sent by upSex, the birthday comes from the picker
 * built in initViewTime and is sent by upBrithday, and the nickname row opens
 * UpdatenickNameActivity. An avatar change is a chain of asynchronous steps: the picker returns
 * through onActivityResult, which decodes bitmap; getToken then stores an upload token in token
 * and calls qiNiuUpload; a successful put passes its key to upIcon, which saves it and reloads.
 * The bitmap and token fields carry state between these steps, so bitmap must be set before
 * getToken is called.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.my.bean.InformationIndexBean;
import com.velrerio.woqukaiche.my.bean.TokenBean;
import com.velrerio.woqukaiche.my.bean.UpIconBean;
import com.velrerio.woqukaiche.utils.BitmapUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@AhView(R.layout.activity_modify_information)
public class ModifyInformationActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;

    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_nickname)
    LinearLayout mNickname;
    @InjectView(R.id.m_icon)
    LinearLayout mIcon;
    @InjectView(R.id.m_sex_type)
    TextView mSexType;
    @InjectView(R.id.m_sex)
    LinearLayout mSex;
    @InjectView(R.id.m_riqi)
    TextView mRiqi;
    @InjectView(R.id.m_birthday)
    LinearLayout mBirthday;
    /**
     * Built once in initViewTime and shown from onClick; it must exist before the birthday row can
     * be tapped.
     */
    private TimePickerView pwTime;
    /**
     * Replaced each time cgcPopWindow runs; the Cancel and Finish listeners dismiss whichever
     * window the field holds at that moment.
     */
    private CustomPopWindow cardPopWindow;
    private CustomPopWindow codePopWindow;
    /**
     * Passed to both pickers as selectionMedia, replaced by the picker result in onActivityResult,
     * and emptied there again once storage permission is granted.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cropped image path of the last pick, used for the immediate preview and for decoding bitmap.
     */
    String path = "";
    private RequestManager glideRequest;
    @InjectView(R.id.m_pay_pa0ss)
    ImageView mPayPa0ss;
    /*七牛*/
    String token = "";
    /**
     * Used for the server avatar: a circular crop with the default avatar as placeholder, cached
     * on disk. onActivityResult builds its own local centerCrop options for the preview instead.
     */
    RequestOptions options = new RequestOptions()
            .circleCrop()
            .placeholder(R.mipmap.default_touxiang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private Intent mIntent;
    /**
     * Set in onActivityResult and read later by getToken's success callback, which passes it to
     * qiNiuUpload.
     */
    Bitmap bitmap;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_line2)
    LinearLayout mLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The screen title is set to the text for "personal information".
     */
    private void initView() {
        title.setText("个人信息");
        glideRequest = Glide.with(this);

        // The birthday picker is built here so that pwTime is not null when the birthday row is
        // tapped.
        initViewTime();
        // onResume calls getDate again right after onCreate, so the first display sends two
        // profile requests.
        getDate();
    }

    /*初始化*/
    private void getDate() {
        // Posts the user id and token and parses the reply as InformationIndexBean. mLine is
        // handed to the helper together with the callback, and sendFail shows its retry state.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                InformationIndexBean.class,
                mLine, false, new IUpdateUI<InformationIndexBean>() {
                    @Override
                    public void update(InformationIndexBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // The code is turned into text with +"" before comparing, so the check
                        // does not depend on the getter's type. For example, code 500 clears the
                        // stored user info, finishes the screen, still shows the message, then
                        // returns; any other non-200 code only shows the message.
                        if (!(bean.getCode()+"").equals("200")) {
                            if ((bean.getCode()+"").equals("500")) {
                                UserInfoUtils.clearAll(ModifyInformationActivity.this);
                                finish();
                            }
                            AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                            return;
                        }
                        if (bean.getData() != null) {
                            // An unset value is recognised by comparing against the text "null",
                            // the same way for nickname and birthday below.
                            if (bean.getData().getUser_photo().equals("null")) {
                                mPayPa0ss.setImageResource(R.mipmap.default_touxiang);
                            } else {
                                // isDestroyed needs API 17 (JELLY_BEAN_MR1), so older devices skip
                                // the avatar load. The check stops Glide from being started on an
                                // activity that was destroyed while the request was in flight,
                                // which Glide rejects.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed())
                                    Glide.with(ModifyInformationActivity.this).load(bean.getData().getUser_photo())
                                            .apply(options).into(mPayPa0ss);
                            }
                            if (bean.getData().getUser_nickname().equals("null")) {
                                mName.setText("暂未设置");
                            } else {
                                mName.setText(bean.getData().getUser_nickname());
                            }
                            if (bean.getData().getUser_birth().equals("null")) {
                                mRiqi.setText("未设置");
                            } else {
                                mRiqi.setText(bean.getData().getUser_birth());
                            }
                            // Server sex codes are "0" unset, "1" male and "2" female; any other
                            // value leaves the label as it was.
                            if (bean.getData().getUser_sex().equals("0")) {
                                mSexType.setText("未设置");
                            } else if (bean.getData().getUser_sex().equals("1")) {
                                mSexType.setText("男");
                            } else if (bean.getData().getUser_sex().equals("2")) {
                                mSexType.setText("女");
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Personal/userInfo", W_RequestParams.myInformaion
                (UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    /*选择性别*/
    private void initSex() {
        // Fills a wheel found in the activity's own layout with the two sex options; the selection
        // callback ignores the index.
        WheelView  wheelView    = (WheelView) findViewById(R.id.wheelview);
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    /**
     * Uses the same codes as the server: 1 male, 2 female. cgcPopWindow fills it and upSex sends
     * it.
     */
    int sex=1;
    /*选择性别*/
    private void cgcPopWindow() {
        // The wheel, its options and the Cancel and Finish buttons all live in a freshly inflated
        // view, shown at the bottom of the mSex row.
        final List<String> list = new ArrayList<>();
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pickerview_custom_time, null);
        final WheelView  wheelView    = (WheelView) contentView.findViewById(R.id.wheelview);
        //设置是否循环滚动
        wheelView.setCyclic(false);
        //设置text大小
        wheelView.setTextSize(20);
        list.add("男");
        list.add("女");
        // Reset to match the wheel's first entry, so confirming before any selection callback
        // still sends male.
        sex = 1;
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Maps the wheel index to the server code: index 0 gives 1 (男), index 1 gives 2
                // (女).
                sex=index+1;
            }
        });
        // Tapping outside dismisses this pop-up without changing sex or sending anything.
        cardPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mSex, Gravity.BOTTOM, 0, 0);
        TextView cancel = (TextView) contentView.findViewById(R.id.iv_cancel);
        TextView finish = (TextView) contentView.findViewById(R.id.tv_finish);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardPopWindow.dissmiss();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label changes before the server answers; if upSex then fails, the label
                // keeps the new value until getDate reloads it.
                cardPopWindow.dissmiss();
                if (sex==1) {
                    mSexType.setText("男");
                }else{
                    mSexType.setText("女");
                }
                upSex();
            }
        });
    }

    /*上传头像*/
    private void upIcon(String key) {
        // Saves the uploaded object's key as the user's avatar. On success it shows the message
        // and calls getDate, which loads the new avatar URL into mPayPa0ss. Code 500 clears the
        // stored user info and opens LoginActivity.
        AsyHttpClicenUtils.getNewInstance(mLine2).asyHttpClicenUtils(this,
                UpIconBean.class,
                mLine2, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            if ((bean.getCode()+"").equals("500")) {
                                UserInfoUtils.clearAll(ModifyInformationActivity.this);
                                mIntent = new Intent(ModifyInformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                            return;
                        }
                        AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                        getDate();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.carapp.example/Api/Personal/userInfoEdit", W_RequestParams.alertIcon
                (UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), key), false);

    }

    /*获取token*/
    private void getToken() {
        // Second step of the avatar chain. On success the token is stored in the token field and
        // qiNiuUpload is started with the bitmap field set by onActivityResult. Code 500 sends the
        // user to LoginActivity, and a transport failure shows the upload-failed toast.
        AsyHttpClicenUtils.getNewInstance(mLine2).asyHttpClicenUtils(this,
                TokenBean.class,
                mLine2, false, new IUpdateUI<TokenBean>() {
                    @Override
                    public void update(TokenBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            if ((bean.getCode()+"").equals("500")) {
                                UserInfoUtils.clearAll(ModifyInformationActivity.this);
                                mIntent = new Intent(ModifyInformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                            return;
                        }
                        token = bean.getQNtoken();
                        qiNiuUpload(bitmap);
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        toast("上传失败");
                    }
                }).post("https://api.carapp.example/Api/Safe/uploadToken", W_RequestParams.myPerson(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);


    }

    /*上传性别*/
    private void upSex() {
        // Sends the current sex field as text ("1" or "2"). The label was already set by the
        // Finish button, so success only shows the server message.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                BaseBean.class,
                mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            if ((bean.getCode()+"").equals("500")) {
                                UserInfoUtils.clearAll(ModifyInformationActivity.this);
                                mIntent = new Intent(ModifyInformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                            return;
                        }
                        toast(bean.getMsg());
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Personal/userInfoEdit", W_RequestParams.alertSex(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), sex + ""), false);


    }

    /*上传出生年月*/
    private void upBrithday(final String nd) {
        // Sends nd, a yyyy-MM-dd string from getTime. Unlike sex, the birthday label is updated
        // only after the server returns 200.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this,
                BaseBean.class,
                mLine, false, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            if ((bean.getCode()+"").equals("500")) {
                                UserInfoUtils.clearAll(ModifyInformationActivity.this);
                                mIntent = new Intent(ModifyInformationActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                            AhTost.toast(ModifyInformationActivity.this, bean.getMsg());
                            return;
                        }
                        toast(bean.getMsg());
                        mRiqi.setText(nd);
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.carapp.example/Api/Personal/userInfoEdit", W_RequestParams.alertBrithday(
                UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), nd), false);


    }

    /*
    * 设置生日*/
    private void initViewTime() {
        // The picker opens on the current date, and the range set below limits what can be chosen
        // between startDate and endDate.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2023, Calendar.JANUARY, 1);
        //时间选择器
        pwTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Confirming a date formats it and posts it immediately; there is no step in
                // between to cancel.
                upBrithday(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(21)//滚轮文字大小
                .setTitleSize(23)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动

                .setTitleColor(0xFF212121)//标题文字颜色
                .setSubmitColor(0xFF5C5C5C)//确定按钮文字颜色
                .setCancelColor(0xFF5C5C5C)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    @OnClick({R.id.m_return, R.id.m_nickname, R.id.m_icon, R.id.m_sex, R.id.m_birthday})
    public void onClick(View view) {
        // Called for all five clickable rows bound by the injector; ids that are not listed here
        // do nothing.
        switch (view.getId()) {
            case R.id.m_return:
                /*退出此界面*/
                finish();
                break;
            case R.id.m_nickname:
                /*修改名字*/
                mIntent = new Intent(this, UpdatenickNameActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_icon:
                /*修改头像选择*/
                obtPopWindow();
                break;
            case R.id.m_sex:
                /*选择性别*/
                cgcPopWindow();
                break;
            case R.id.m_birthday:
                /*设置生日*/
                pwTime.show();
                break;
        }
    }

    /*上传七牛*/
    private void qiNiuUpload(final Bitmap bitmap) {
        // Third step of the avatar chain. The bitmap is encoded to bytes and put under a new key
        // using the token fetched by getToken. On success the key from the callback goes to
        // upIcon; otherwise the error is logged and a toast is shown.
        byte[] fileData = getBytesFromBitmap(bitmap);
        UploadManager uploadManager = new UploadManager();
        // The key is "head/" plus the current milliseconds, so a call at millisecond 1234 gives
        // "head/1234.jpg"; two uploads in the same millisecond would get the same key.
        String key = "head/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        uploadManager.put(fileData, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.e("123", "AAAA" + key);
                    upIcon(key);
                } else {
                    Log.e("123", "错误L::::" + info.error);
                    toast("上传失败");
                }
            }
        }, null);
    }

    /*bitmap转byte*/
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }


    /*获取时间*/
    public static String getTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone, and month and day are zero-padded, so month 3 day 5 gives
        // "-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /*弹窗*/
    private void obtPopWindow() {
        /*打开选择拍照*/
        final View contentView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        // Shown at the bottom of the mIcon row. Unlike the sex pop-up, it does not enable
        // dismissing on an outside touch, and each button dismisses it before acting.
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mIcon, Gravity.BOTTOM, 0, 0);
        TextView photo = (TextView) contentView.findViewById(R.id.item_popupwindows_Photo);
        TextView camera = (TextView) contentView.findViewById(R.id.item_popupwindows_camera);
        TextView cancel = (TextView) contentView.findViewById(R.id.item_popupwindows_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toCrame();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                toPhoto();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();

            }
        });
    }



    /*拍照*/
    private void toCrame(){
            // Opens the camera in single-image mode with a 1:1 crop and compression. Request code
            // 188 is the one onActivityResult checks.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false) // 是否可播放音频 true或false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                    .forResult(188);//结果回调onActivityResult code
    }
    /*相册*/
    private void toPhoto() {
        // Same crop and compression as toCrame, but opens the gallery with four images per row and
        // also returns 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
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
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so backing out of the picker
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            list = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = list.get(0);
            media.getMimeType();
            // The crop path is used because both pickers enable cropping.
            path = media.getCutPath();
            File fil = new File(path);
            Log.e("123", "File" + fil);
            // bitmap is what gets uploaded, while the preview below loads the file at path
            // directly.
            bitmap = BitmapUtils.getBitmapFromFile(path,120,120);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(path).apply(options).into(mPayPa0ss);

            // Starts the token and upload chain only after bitmap has been assigned, because the
            // token callback reads it.
            getToken();
            // With storage permission granted, the picker's cache files are deleted and the first
            // list item removed, so the next picker opens with no preselection. bitmap was already
            // decoded into memory, so the upload does not read the deleted files.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(ModifyInformationActivity.this);

                                list.remove(0);
                            } else {
                                Toast.makeText(ModifyInformationActivity.this,
                                        getString(R.string.picture_jurisdiction),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns, for example after
        // UpdatenickNameActivity, so a changed nickname shows up without any further call.
        getDate();

    }
}
