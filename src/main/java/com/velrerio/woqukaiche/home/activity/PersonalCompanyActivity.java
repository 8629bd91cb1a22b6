/*
 * Collects a company customer's booking details and six document photos, then passes them to
 * ConfirmYuYueActivity. The intent's carType picks the sample images, and each photo slot opens a
 * popup to take or choose one cropped image. onActivityResult shows the image in the slot held by
 * mdv and calls getToken, which fetches an upload token and hands the image to qiNiuUpload. A
 * successful upload stores the returned key in that slot's string field. Those six keys and four
 * text inputs decide whether confirm proceeds and whether leaving asks first; mdv, bitmap, token
 * and list carry state between popup, picker result and upload callbacks.
 */
package com.velrerio.woqukaiche.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.bumptech.glide.Glide;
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
import com.velrerio.woqukaiche.my.bean.TokenBean;
import com.velrerio.woqukaiche.utils.BitmapUtils;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogImageUtils;
import com.zhy.toolsutils.view.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fields marked InjectView are filled, and the fourteen ids listed on onClick wired, by the
 * companion injector.
 */
@AhView(R.layout.activity_personal_company)
public class PersonalCompanyActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    EditText mName;
    @InjectView(R.id.m_diti_name)
    EditText mDitiName;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_phone_tishi)
    TextView mPhoneTishi;
    @InjectView(R.id.m_car_num)
    EditText mCarNum;
    @InjectView(R.id.m_car_tishi)
    TextView mCarTishi;
    @InjectView(R.id.m_carid_pho)
    ImageView mCaridPho;
    @InjectView(R.id.m_id_pho_zheng)
    ImageView mIdPhoZheng;
    @InjectView(R.id.m_id_pho_fan)
    ImageView mIdPhoFan;
    @InjectView(R.id.m_car_pho)
    ImageView mCarPho;
    @InjectView(R.id.m_carp_pho)
    ImageView mCarpPho;
    @InjectView(R.id.m_queding)
    Button mQueding;
    /**
     * Reused for both the confirm screen and the login screen that getToken opens on code "500".
     */
    private Intent mIntent;
    /**
     * Holds the picker's last result and is passed back through selectionMedia on the next launch.
     * onActivityResult removes its item once the picker cache is cleared.
     */
    private List<LocalMedia> list = new ArrayList<>();
    @InjectView(R.id.m_shili_carid)
    TextView mShiliCarid;
    @InjectView(R.id.m_shili_shenfenzheng)
    TextView mShiliShenfenzheng;
    @InjectView(R.id.m_shili_shenfenfan)
    TextView mShiliShenfenfan;
    @InjectView(R.id.m_shili_cars)
    TextView mShiliCars;
    @InjectView(R.id.m_shili_car)
    TextView mShiliCar;
    /**
     * Names the image slot the next picker result belongs to. The popup's camera or gallery item
     * sets it to the tapped slot, and cancel sets it to mReturn, which matches no slot.
     */
    View mdv;
    String path;
    /**
     * The intent must carry this extra, since initView calls equals on it.
     */
    String carType;
    /**
     * Sample drawables for the two vehicle templates, chosen in initView from carType and shown by
     * the mShiliCars and mShiliCar buttons.
     */
    int img1, img2;
    /**
     * Decoded image of the latest pick. getToken reads this field when the token is requested,
     * and the upload sends that image.
     */
    Bitmap bitmap;
    /**
     * Upload keys for the six photo slots. Empty means not yet uploaded, and only a successful
     * qiNiuUpload callback fills them; both the confirm checks and the leave checks read them.
     */
    String caridPho = "";
    String idzheng = "";
    String idfan = "";
    String carPho = "";
    String carpPho = "";
    String yingyePho = "";
    @InjectView(R.id.m_yingye_pho)
    ImageView mYingyePho;
    @InjectView(R.id.m_shili_yingye)
    TextView mShiliYingye;
    /**
     * Set by getToken immediately before it calls qiNiuUpload, which reads it. It therefore always
     * holds the token of the most recent successful token request.
     */
    String token = "";
    /**
     * Copied from the intent and only passed on to the confirm screen.
     */
    String num = "";
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle to the most recently created instance of this activity.
        instance = this;
        // initView reads title and mPhone, so the injected fields must already be set by the time
        // super.onCreate returns.
        initView();
    }

    private void initView() {
        carType = getIntent().getStringExtra("carType");
        num = getIntent().getStringExtra("num");
        // "1" and "2" each select their own pair of sample images; any other value, such as "3",
        // falls through to the third pair.
        if (carType.equals("1")) {
            img1 = R.mipmap.xiaokeche_ren;
            img2 = R.mipmap.xiaokeche_ren_pho;
        } else if (carType.equals("2")) {
            img1 = R.mipmap.pho_qizuo;
            img2 = R.mipmap.pho_qiren;
        } else {
            img1 = R.mipmap.pho_huoche;
            img2 = R.mipmap.pho_huo_ren;
        }
        title.setText("填写预约信息");
        //手机号码焦点listener
        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus always hides the hint. On losing focus, an empty field leaves it
                // hidden, while a non-empty number that fails isMobileRight shows mPhoneTishi.
                if (b) {
                    //获得焦点
                    mPhoneTishi.setVisibility(View.GONE);
                } else {//失去焦点
                    if (mPhone.getText().toString().length() > 0) {
                        if (!WHelperUtil.isMobileRight(PersonalCompanyActivity.this, mPhone.getText().toString())) {
                            mPhoneTishi.setVisibility(View.VISIBLE);
                        } else {
                            mPhoneTishi.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Lists the same fourteen ids the injector wires, so every click on them arrives here and is
     * told apart by id.
     */
    @OnClick({R.id.m_carid_pho, R.id.m_car_pho, R.id.m_carp_pho, R.id.m_id_pho_fan, R.id.m_id_pho_zheng, R.id.m_yingye_pho,
            R.id.m_return, R.id.m_queding, R.id.m_shili_carid, R.id.m_shili_shenfenzheng,
            R.id.m_shili_shenfenfan, R.id.m_shili_cars, R.id.m_shili_car,R.id.m_shili_yingye})
    public void onClick(View view) {
        // The six photo ids open the popup, the six sample ids show template images, and the
        // confirm and return ids validate or leave.
        switch (view.getId()) {
            case R.id.m_yingye_pho:
                // Each photo slot passes itself, both as the popup's anchor and as the slot the
                // chosen image will fill.
                obtPopWindow(mYingyePho);
                break;
            case R.id.m_carid_pho:
                //上传证件
                obtPopWindow(mCaridPho);
                break;
            case R.id.m_id_pho_zheng:
                obtPopWindow(mIdPhoZheng);
                //上传证件
                break;
            case R.id.m_id_pho_fan:
                //上传证件
                obtPopWindow(mIdPhoFan);
                break;
            case R.id.m_car_pho:
                obtPopWindow(mCarPho);
                //上传车辆证件
                break;
            case R.id.m_carp_pho:
                obtPopWindow(mCarpPho);
                //人车合照
                break;
            case R.id.m_queding:
                //检查重要资料是否填写完整


                if (mName.getText().toString().length() == 0) {
                    toast("请填写公司姓名");
                    return;
                }
                if (mDitiName.getText().toString().length() == 0) {
                    toast("请填写个人姓名");
                    return;
                }
                // The personal name must be non-empty and also pass isChineseStr; the company name
                // is only checked for being non-empty.
                if (!WHelperUtil.isChineseStr(mDitiName.getText().toString())) {
                    toast("请填写正确有效个人姓名");
                    return;
                }

                if (!WHelperUtil.isMobileRight(PersonalCompanyActivity.this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                    return;
                }

                if (!WHelperUtil.isCarnumberNO(mCarNum.getText().toString())) {
                    toast("请填写正确有效车牌号");
                    return;
                }
                // An empty key means the photo was never picked or its upload has not yet
                // succeeded. An image already showing in the slot does not count until qiNiuUpload
                // stores its key.
                if (caridPho.equals("")) {
                    toast("请上传行驶证照片");
                    return;
                }
                if (idzheng.equals("")) {
                    toast("请上传身份证照片");
                    return;
                }

                if (idfan.equals("")) {
                    toast("请上传身份证照片");
                    return;
                }
                if (carPho.equals("")) {
                    toast("请上传车辆照片");
                    return;
                }
                if (carpPho.equals("")) {
                    toast("请上传人车合照");
                    return;
                }
                if (yingyePho.equals("")) {
                    toast("请上传营业执照");
                    return;
                }


                // Reached only after every check has passed. guakaoPho is sent empty because this
                // form has no such slot, and lex carries this class's simple name.
                mIntent = new Intent(this, ConfirmYuYueActivity.class);
                mIntent.putExtra("carType", carType);
                mIntent.putExtra("num", num);
                mIntent.putExtra("companyname", mName.getText().toString());
                mIntent.putExtra("name", mDitiName.getText().toString());
                mIntent.putExtra("phone", mPhone.getText().toString());
                mIntent.putExtra("phone", mPhone.getText().toString());
                mIntent.putExtra("carid", mCarNum.getText().toString());
                mIntent.putExtra("kehu", "公司");
                mIntent.putExtra("caridPho", caridPho);
                mIntent.putExtra("idzheng", idzheng);
                mIntent.putExtra("idfan", idfan);
                mIntent.putExtra("carPho", carPho);
                mIntent.putExtra("carpPho", carpPho);
                mIntent.putExtra("guakaoPho", "");
                mIntent.putExtra("yingyePho", yingyePho);
                mIntent.putExtra("lex", "PersonalCompanyActivity");

                startActivity(mIntent);

                break;
            case R.id.m_shili_carid:
                //模板
                lookPho(R.mipmap.xingshi_card_pho);
                break;
            case R.id.m_shili_shenfenzheng:
                //模板
                lookPho(R.mipmap.shenfen_zheng_pho);
                break;
            case R.id.m_shili_shenfenfan:
                //模板
                lookPho(R.mipmap.shenfen_fan_pho);
                break;
            // These two samples use img1 and img2, so they change with carType, while the other
            // sample buttons show fixed drawables.
            case R.id.m_shili_cars:
                //模板
                lookPho(img1);
                break;
            case R.id.m_shili_car:
                //模板
                lookPho(img2);
                break;

            case R.id.m_shili_yingye:
                //模板
                lookPho(R.mipmap.yingye_pho);
                break;
            case R.id.m_return:
                // Leaves at once only when all six keys and all four text fields are empty. Any
                // one filled value, such as a typed phone number, brings up the confirm dialog
                // instead; onKeyDown applies the same test to the back key.
                if (caridPho.equals("")
                        && idzheng.equals("")
                        && idfan.equals("")
                        && carPho.equals("")
                        && carpPho.equals("")
                        && yingyePho.equals("")
                        && mName.getText().toString().length() == 0
                        && mDitiName.getText().toString().length() == 0
                        && mPhone.getText().toString().length() == 0
                        && mCarNum.getText().toString().length() == 0) {
                    finish();
                } else {
                    // The left button only closes the dialog and keeps the page; the right button
                    // finishes the activity.
                    new DialogUtils(this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                        @Override
                        public void doClickLeft() {
                        }

                        @Override
                        public void doClickRight() {
                            PersonalCompanyActivity.this.finish();
                        }
                    };
                }
                break;
        }
    }

    /**
     * Shows the given sample drawable with a tip about taking a steady, clear photo; the dialog's
     * single button adds no action.
     */
    private void lookPho(int imag) {
        new DialogImageUtils(PersonalCompanyActivity.this, "参考图例", imag,
                "温馨提示：请稳定拍摄，保证照片中的证件完\n整，字体清晰，亮度均匀，可提高通过率。", "知道了") {
            @Override
            public void doClickRight() {
            }
        };
    }

    /**
     * Replaced on each call. The item listeners dismiss whichever window was created last.
     */
    private CustomPopWindow codePopWindow;

    /**
     * 显示popwindow弹窗
     */
    private void obtPopWindow(final View view) {
        final View contentview = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        // The popup spans the full width, sits at the bottom of the window holding view and dims
        // the rest. A tap outside dismisses it without touching mdv.
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentview)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) //控制亮度
                .enableOutsideTouchableDissmiss(true)  // popWindow以外能否dismiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)    //显示大小
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final TextView Photo_xuanzhe = (TextView) contentview.findViewById(R.id.item_popupwindows_Photo);
        final TextView camera = (TextView) contentview.findViewById(R.id.item_popupwindows_camera);
        final TextView camera_cancel = (TextView) contentview.findViewById(R.id.item_popupwindows_cancel);
        /**
         * 拍照的点击事件
         */
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mdv is set before the picker launches so that onActivityResult knows which slot
                // the returned image belongs to.
                codePopWindow.dissmiss();
                mdv = view;
                toCrame();
            }

        });
        /**
         * 选择照片的点击事件
         */
        Photo_xuanzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                mdv = view;
                toPhoto();
            }
        });

        /**
         * 取消按钮的点击事件
         */
        camera_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                // Points mdv at the return button, which matches none of the slot checks in
                // onActivityResult.
                mdv = mReturn;

            }
        });
    }

    //打开相机
    private void toCrame() {
        // Opens the camera for one image, cropped to a fixed 1:1 frame without compression.
        // toPhoto uses the same request code, so both paths end in the same branch of
        // onActivityResult.
        PictureSelector.create(PersonalCompanyActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .selectionMedia(list)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //选择照片
    private void toPhoto() {
        // 进入相册
        PictureSelector.create(PersonalCompanyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list = PictureSelector.obtainMultipleResult(data);
                    // Single-selection mode means the first item is the only one.
                    LocalMedia media = list.get(0);
                    String pictureType = media.getMimeType();

                    // The cropped file is used because both launchers enable cropping.
                    path = media.getCutPath();
                    // Stored in the field so that getToken can capture this exact image for
                    // upload.
                    bitmap = BitmapUtils.getBitmapFromFile(path, 1080, 600);

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.defaults_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // mdv picks the slot. The image is shown there at once, then getToken starts
                    // the upload whose key will land in the matching field; if mdv matches no
                    // slot, the image is neither shown nor uploaded.
                    if (mdv == mCaridPho) {

                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mCaridPho);
                        getToken(mCaridPho);


                    } else if (mdv == mIdPhoZheng) {
                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mIdPhoZheng);
                        getToken(mIdPhoZheng);


                    } else if (mdv == mIdPhoFan) {
                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mIdPhoFan);
                        getToken(mIdPhoFan);


                    } else if (mdv == mCarPho) {

                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mCarPho);
                        getToken(mCarPho);


                    } else if (mdv == mCarpPho) {
                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mCarpPho);

                        getToken(mCarpPho);

                    } else if (mdv == mYingyePho) {
                        Glide.with(this)
                                .load(bitmap)
                                .apply(options)
                                .into(mYingyePho);

                        getToken(mYingyePho);

                    }


                    // Runs after the slot is handled. If storage permission is granted, the
                    // picker's cache is deleted and the item is removed from list, so the next
                    // launch starts with nothing preselected; if denied, only a toast is shown.
                    RxPermissions rxPermission = new RxPermissions(this);
                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        PictureFileUtils.deleteCacheDirFile(PersonalCompanyActivity.this);
                                        list.remove(0);
                                    } else {
                                        Toast.makeText(PersonalCompanyActivity.this,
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back press so the default handling does not run. It leaves at once only
        // when the form is empty, the same test the return button uses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (caridPho.equals("")
                    && idzheng.equals("")
                    && idfan.equals("")
                    && carPho.equals("")
                    && carpPho.equals("")
                    && yingyePho.equals("")
                    && mName.getText().toString().length() == 0
                    && mDitiName.getText().toString().length() == 0
                    && mPhone.getText().toString().length() == 0
                    && mCarNum.getText().toString().length() == 0) {
                finish();
            } else {
                new DialogUtils(this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
                        PersonalCompanyActivity.this.finish();
                    }
                };
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    //上传七牛

    private void qiNiuUpload(Bitmap bitmap, final ImageView v) {

        // The object key is "etc/" plus the current time in milliseconds plus ".jpg", e.g.
        // etc/123.jpg for time 123. The bytes come from getBytesFromBitmap and the token from the
        // field set by getToken.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(getBytesFromBitmap(bitmap)
                ,"etc/" + String.valueOf(System.currentTimeMillis()) + ".jpg"

                , token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // On success, the returned key s is stored in the field of the slot v,
                        // matched by reference. On failure, the error is logged and a toast shown,
                        // and that slot's key keeps its previous value.
                        if (responseInfo.isOK()) {
                            if (v == mCaridPho) {
                                caridPho = s;
                            } else if (v == mIdPhoZheng) {
                                idzheng = s;
                            } else if (v == mIdPhoFan) {
                                idfan = s;
                            } else if (v == mCarPho) {
                                carPho = s;
                            } else if (v == mCarpPho) {
                                carpPho = s;
                            } else if (v == mYingyePho) {
                                yingyePho = s;
                            }
                        } else {
                            Log.e("123", "错误L::::" + responseInfo.error);
                            BaseActivity.toast("上传失败");
                        }

                    }
                }
                , null);
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect here; the whole encoded image is
     * held in memory as one array.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        return baos.toByteArray();
    }

    public static PersonalCompanyActivity instance = null;

    /**
     * Requests an upload token by posting the saved user id and user token. mLine is passed to the
     * HTTP helper as its view.
     */
    private void getToken(final ImageView v) {
        // Captured into a final local so that the callback uploads the image from this pick, even
        // if another pick replaces the field before the token arrives.
        final Bitmap pick = bitmap;

        AsyHttpClicenUtils.
                getNewInstance(mLine).
                asyHttpClicenUtils(PersonalCompanyActivity.this, TokenBean.class,
                        mLine,
                        false, new IUpdateUI<TokenBean>() {

                            @Override
                            public void update(TokenBean bean, LoadingAndRetryManager m) {

                                // Codes are compared as strings. "200" stores the token and
                                // uploads the captured image for slot v.
                                if (bean.getCode().equals("200")) {

                                    token = (bean).getQNtoken();
                                    qiNiuUpload(pick, v);

                                } else {
                                    // For "500", the saved user data is cleared and the login
                                    // screen opened. Every non-200 code then shows the server's
                                    // message.
                                    if (("" + bean.getCode()).equals("500")) {
                                        //账号被踢了

                                        UserInfoUtils.clearAll(PersonalCompanyActivity.this);
                                        mIntent = new Intent(PersonalCompanyActivity.this, LoginActivity.class);
                                        startActivity(mIntent);

                                    }
                                    AhTost.toast(PersonalCompanyActivity.this, bean.getMsg());
                                }
                            }

                            // A failed token request leaves the slot's key as it was and shows a
                            // message.
                            @Override
                            public void sendFail(ExceptionType d, LoadingAndRetryManager m) {
                                BaseActivity.toast("上传失败");

                            }
                        }
                )


                .post("https://api.carbooking.example/Api/Safe/uploadToken",
                        W_RequestParams.myPerson(UserInfoUtils.getId(PersonalCompanyActivity.this),
                                UserInfoUtils.getUserToken(PersonalCompanyActivity.this)
                        ), false);

    }
}
