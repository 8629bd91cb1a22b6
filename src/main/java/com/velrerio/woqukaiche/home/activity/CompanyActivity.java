/*
 * Shows a form with four text fields and seven photo slots, uploads each chosen photo, and once
 * every check passes sends all values to ConfirmYuYueActivity. Tapping a slot opens a popup
 * (obtPopWindow) that records the slot in mdv and starts the picture selector for the camera or
 * the gallery, both with request code 188. onActivityResult decodes the cropped file into bitmap,
 * previews it in that slot and calls getToken, which posts for an upload token and then hands the
 * picture to qiNiuUpload. The upload callback stores the returned key in the String field that
 * matches the slot. The submit and back checks read those fields. mdv, bitmap, token and list are
 * shared across these steps, which run in the order popup, selector result, token request, upload.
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
 * The layout id is given only through the AhView annotation; onCreate here does not set content
 * itself.
 */
@AhView(R.layout.activity_company)
public class CompanyActivity extends BaseActivity {
    /**
     * Only the most recently opened popup is reachable. The listeners in obtPopWindow dismiss
     * whichever window this holds.
     */
    private CustomPopWindow codePopWindow;
    /**
     * Each annotated field is filled by CompanyActivity$$ViewInjector.inject from the id in its
     * annotation, and reset sets it back to null.
     */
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
    /**
     * Checked with WHelperUtil.isMobileRight twice: when it loses focus, to toggle mPhoneTishi,
     * and again on submit.
     */
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_phone_tishi)
    TextView mPhoneTishi;
    @InjectView(R.id.m_car_num)
    EditText mCarNum;
    @InjectView(R.id.m_car_tishi)
    TextView mCarTishi;
    /**
     * This is the first of seven ImageView photo slots. onActivityResult and qiNiuUpload both pick
     * the right slot by comparing references (==) against mdv, not by id.
     */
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
    @InjectView(R.id.m_guakao_pho)
    ImageView mGuakaoPho;
    /**
     * Each mShili view opens a reference picture through lookPho.
     */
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
    @InjectView(R.id.m_shili_cargua)
    TextView mShiliCargua;
    @InjectView(R.id.m_yingye_pho)
    ImageView mYingyePho;
    @InjectView(R.id.m_shili_yingye)
    TextView mShiliYingye;
    /**
     * Passed to the HTTP helper in getToken as the view tied to the request.
     */
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Holds the most recently created instance; assigned in onCreate and never cleared in this
     * class.
     */
    public static CompanyActivity instance;
    /**
     * The slot that the next selector result belongs to. The camera and gallery buttons set it to
     * the tapped slot. Cancel sets it to mReturn, which matches no branch in onActivityResult, so
     * a stray result is neither previewed nor uploaded.
     */
    View mdv;
    /**
     * Read from the starting intent. It chooses the two sample drawables in initView and is
     * forwarded unchanged on submit.
     */
    String carType;
    private Intent mIntent;
    /**
     * The last selector result. It is handed back to the selector through selectionMedia, and its
     * first element is removed after the picture cache is cleared.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Holds the last decoded picture. getToken keeps the one it was called for and passes that to
     * qiNiuUpload when the token arrives.
     */
    Bitmap bitmap;
    /**
     * One upload key per slot. An empty string means that slot has no successful upload yet, which
     * is what both the submit chain and the back check test for.
     */
    String caridPho = "";
    String idzheng = "";
    String idfan = "";
    String carPho = "";
    String carpPho = "";
    /**
     * The cropped file of the last pick; getCutPath fills it because cropping is enabled in both
     * selector configurations.
     */
    String path = "";
    String guakaoPho = "";
    String yingyePho = "";
    /**
     * The most recent token from getToken. qiNiuUpload reads this field rather than taking the
     * token as a parameter.
     */
    String token="";
    /**
     * Passed through from the starting intent to the confirmation screen.
     */
    String num="";
    /**
     * The sample drawables for the two vehicle photo slots, chosen from carType in initView.
     */
    int img1;
    int img2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance is set before initView runs, so it already points to this activity while the
        // form is being prepared.
        instance=this;

        // initView writes to title and mPhone, so the views must already be injected when it runs.
        initView();
    }

    private void initView() {
        // carType must be present in the intent, because equals is called on it directly.
        carType = getIntent().getStringExtra("carType");
        num = getIntent().getStringExtra("num");
        // Example: "1" selects the xiaokeche pair and "2" the qizuo/qiren pair; any other value,
        // such as "3", falls through to the huoche pair.
        if (carType.equals("1")) {
            img1 = R.mipmap.xiaokeche_ren;
            img2 = R.mipmap.xiaokeche_ren_pho;
        }else if(carType.equals("2")){
            img1 = R.mipmap.pho_qizuo;
            img2 = R.mipmap.pho_qiren;

        } else {
            img1 = R.mipmap.pho_huoche;
            img2 = R.mipmap.pho_huo_ren;
        }
        title.setText("填写预约信息");
        // Gaining focus always hides the hint. Losing focus checks the number only when the field
        // is non-empty, so clearing the field leaves the hint as it was. Example: typing "123" and
        // moving away fails isMobileRight and shows the hint; refocusing hides it again.
        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPhoneTishi.setVisibility(View.GONE);
                } else {
                    if (mPhone.getText().toString().length() > 0) {
                        if (!WHelperUtil.isMobileRight(CompanyActivity.this, mPhone.getText().toString())) {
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
     * Routes every bound click by view id: photo slots open the source popup, the back arrow
     * checks for unsaved input, submit validates, and sample links show reference pictures.
     */
    @OnClick({R.id.m_return, R.id.m_queding, R.id.m_carid_pho,
            R.id.m_id_pho_zheng, R.id.m_id_pho_fan, R.id.m_car_pho, R.id.m_carp_pho,
            R.id.m_shili_carid, R.id.m_shili_shenfenzheng, R.id.m_shili_shenfenfan,
            R.id.m_shili_cars, R.id.m_shili_car, R.id.m_shili_cargua, R.id.m_guakao_pho, R.id.m_yingye_pho,
            R.id.m_shili_yingye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_car_pho:
                obtPopWindow(mCarPho);
                break;
            case R.id.m_carp_pho:
                obtPopWindow(mCarpPho);
                break;
            case R.id.m_carid_pho:
                obtPopWindow(mCaridPho);
                break;
            case R.id.m_id_pho_fan:
                obtPopWindow(mIdPhoFan);
                break;
            case R.id.m_id_pho_zheng:
                obtPopWindow(mIdPhoZheng);
                break;
            case R.id.m_guakao_pho:
                obtPopWindow(mGuakaoPho);
                break;
            case R.id.m_yingye_pho:
                obtPopWindow(mYingyePho);
                break;
            case R.id.m_return:
                // Finishes immediately only when all seven keys are empty and all four text fields
                // have zero length; otherwise a dialog asks first, and only its right button
                // finishes. A photo whose upload is still pending or failed leaves its key empty,
                // so it alone does not trigger the dialog. onKeyDown repeats this exact condition,
                // so change both together.
                if (caridPho.equals("") && idzheng.equals("") && idfan.equals("") && carPho.equals("") && carpPho.equals("")
                        && guakaoPho.equals("") && yingyePho.equals("") && mName.getText().toString().length() == 0
                        && mDitiName.getText().toString().length() == 0 && mPhone.getText().toString().length() == 0
                        && mCarNum.getText().toString().length() == 0) {
                    finish();
                } else {
                    new DialogUtils(CompanyActivity.this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            CompanyActivity.this.finish();
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                }

                break;
            case R.id.m_queding:
                // The first failing check shows its toast and stops the chain. The company name
                // only has to be non-empty, the personal name must also pass isChineseStr, and the
                // phone and car number go straight to their validators, so an empty phone fails at
                // isMobileRight. The seven photo keys are checked last, in a fixed order. Example:
                // valid text with idzheng set and idfan empty shows the ID toast, which has the
                // same text for both sides.
                if (mName.getText().toString().length() == 0) {
                    toast("请填写公司姓名");
                } else if (mDitiName.getText().toString().length() == 0) {
                    toast("请填写个人姓名");
                } else if (!WHelperUtil.isChineseStr(mDitiName.getText().toString())) {
                    toast("请填写正确有效个人姓名");
                } else if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else if (!WHelperUtil.isCarnumberNO(mCarNum.getText().toString())) {
                    toast("请填写正确有效车牌号");
                } else if (caridPho.equals("")) {
                    toast("请上传行驶证照片");
                } else if (idzheng.equals("")) {
                    toast("请上传身份证照片");
                } else if (idfan.equals("")) {
                    toast("请上传身份证照片");
                } else if (carPho.equals("")) {
                    toast("请上传车辆照片");
                } else if (carpPho.equals("")) {
                    toast("请上传人车合照");
                } else if (guakaoPho.equals("")) {
                    toast("请上传挂靠证明");
                } else if (yingyePho.equals("")) {
                    toast("请上传营业执照");
                } else {
                    // The photo extras are upload keys, not local file paths. lex names this
                    // screen as the sender. The form is not finished here, so coming back from the
                    // confirmation screen shows it unchanged.
                    mIntent = new Intent(this, ConfirmYuYueActivity.class);
                    mIntent.putExtra("carType", carType);
                    mIntent.putExtra("num",num);
                    mIntent.putExtra("name", mDitiName.getText().toString());
                    mIntent.putExtra("companyname", mName.getText().toString());
                    mIntent.putExtra("phone", mPhone.getText().toString());
                    mIntent.putExtra("carid", mCarNum.getText().toString());
                    mIntent.putExtra("kehu","个人挂靠到公司");
                    mIntent.putExtra("caridPho", caridPho);
                    mIntent.putExtra("idzheng", idzheng);
                    mIntent.putExtra("idfan", idfan);
                    mIntent.putExtra("carPho", carPho);
                    mIntent.putExtra("carpPho", carpPho);
                    mIntent.putExtra("guakaoPho", guakaoPho);
                    mIntent.putExtra("yingyePho", yingyePho);
                    mIntent.putExtra("lex","CompanyActivity");
                    startActivity(mIntent);
                }

                break;
            case R.id.m_shili_carid:
                // Most samples are fixed drawables; only m_shili_cars and m_shili_car use img1 and
                // img2, which depend on carType.
                lookPho(R.mipmap.xingshi_card_pho);
                break;
            case R.id.m_shili_shenfenzheng:
                lookPho(R.mipmap.shenfen_zheng_pho);
                break;
            case R.id.m_shili_shenfenfan:
                lookPho(R.mipmap.shenfen_fan_pho);
                break;
            case R.id.m_shili_cars:
                lookPho(img1);
                break;
            case R.id.m_shili_car:
                lookPho(img2);
                break;
            case R.id.m_shili_cargua:
                lookPho(R.mipmap.pho_guakao);
                break;
            case R.id.m_shili_yingye:
                lookPho(R.mipmap.yingye_pho);
                break;
        }
    }

    /**
     * Builds a dialog with the given sample drawable and a fixed hint text. The object is not
     * kept, and its right-button callback adds no action of its own.
     */
    private void lookPho(int imgId) {
        new DialogImageUtils(CompanyActivity.this, "参考图例", imgId, "温馨提示：请稳定拍摄，保证照片中的证件完\n整，字体清晰，亮度均匀，可提高通过率。", "知道了") {
            @Override
            public void doClickRight() {

            }

        };
    }


    /**
     * The tapped slot becomes the shared mdv only when camera or gallery is chosen, not when the
     * popup opens. size(-1, -2) means match-parent width and wrap-content height, so the sheet
     * spans the screen anchored at the bottom of the window holding the slot.
     */
    private void obtPopWindow(View mdv) {
        // Inflated with no parent; the popup builder receives it as the whole content view.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true) // 是否PopupWindow 以外触摸dissmiss
                .size(-1, -2)
                .create()
                .showAtLocation(mdv, Gravity.BOTTOM, 0, 0);
        TextView textPho = (TextView) inflate.findViewById(R.id.item_popupwindows_Photo);
        TextView textRrc = (TextView) inflate.findViewById(R.id.item_popupwindows_camera);
        TextView textNet = (TextView) inflate.findViewById(R.id.item_popupwindows_cancel);

        // Each button dismisses the popup before acting, so the selector or cancel never runs with
        // the sheet still showing.
        textRrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                // The parameter mdv hides the field of the same name, so the field is reached
                // explicitly through CompanyActivity.this.
                CompanyActivity.this.mdv = mdv;
                toCrame();

            }
        });

        textPho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                CompanyActivity.this.mdv = mdv;
                toPhoto();
            }
        });
        textNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                // Pointing mdv at the back arrow makes any later selector result skip preview and
                // upload, because onActivityResult compares only against the seven slots.
                CompanyActivity.this.mdv = CompanyActivity.this.mReturn;
            }
        });
    }

    private void toCrame() {
        // Opens the camera for a single image, cropped in a 1:1 frame that can be dragged freely,
        // without compression. It returns under request code 188, the same code toPhoto uses.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪  true or false
                .compress(false)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验（图片滑动一半即可看到上一张是否选中） true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .forResult(188);//结果回调onActivityResult code
    }

    private void toPhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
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
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .selectionMedia(list)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the selector leaves mdv, bitmap and every
        // key unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    list = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = list.get(0);
                    media.getMimeType();
                    path = media.getCutPath();
                    // bitmap now holds this pick. getToken takes its own reference before the
                    // token request, so a later pick cannot change the bytes uploaded for this
                    // slot.
                    bitmap = BitmapUtils.getBitmapFromFile(path, 1080, 600);
                    // The preview is center-cropped into the slot, shows the default image while
                    // loading, and uses Glide's cache-everything disk strategy.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.defaults_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The slot is matched by reference. If mdv matches none of the seven, for
                    // example mReturn after cancel, nothing is previewed or uploaded, but the
                    // permission request below still runs.
                    if (mdv == mCaridPho) {
                        Glide.with(this).load(bitmap).apply(options).into(mCaridPho);
                        getToken(mCaridPho);
                    } else if (mdv == mIdPhoZheng) {
                        Glide.with(this).load(bitmap).apply(options).into(mIdPhoZheng);
                        getToken(mIdPhoZheng);
                    } else if (mdv == mIdPhoFan) {
                        Glide.with(this).load(bitmap).apply(options).into(mIdPhoFan);
                        getToken(mIdPhoFan);
                    } else if (mdv == mCarPho) {
                        Glide.with(this).load(bitmap).apply(options).into(mCarPho);
                        getToken(mCarPho);
                    } else if (mdv == mCarpPho) {
                        Glide.with(this).load(bitmap).apply(options).into(mCarpPho);
                        getToken(mCarpPho);
                    } else if (mdv == mGuakaoPho) {
                        Glide.with(this).load(bitmap).apply(options).into(mGuakaoPho);
                        getToken(mGuakaoPho);
                    }else if (mdv == mYingyePho) {
                        Glide.with(this).load(bitmap).apply(options).into(mYingyePho);
                        getToken(mYingyePho);
                    }
                    // Runs after the upload has started. When storage permission is granted it
                    // deletes the selector's cache directory and drops the first result. This does
                    // not affect the upload, because qiNiuUpload sends bytes from the decoded
                    // bitmap, not the file. When permission is refused it only shows a toast.
                    new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // 全部文件
                                        PictureFileUtils.deleteCacheDirFile(CompanyActivity.this);
                                        list.remove(0);
                                    } else {
                                        Toast.makeText(CompanyActivity.this,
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
     * The object key is "etc/" plus the current time in milliseconds plus ".jpg"; for example,
     * 123456 gives "etc/123456.jpg". A successful upload stores the key returned by the callback
     * in the field for the given slot. A failure logs the error, shows a toast, and leaves that
     * field as it was, so submit still reports the slot as missing.
     */
    private void qiNiuUpload(final Bitmap bitmap, final ImageView mdv) {
        String key = "etc/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        UploadManager uploadManager = new UploadManager();
        // The bytes come from getBytesFromBitmap, the token from the shared token field, and the
        // final null means default upload options.
        uploadManager.put(
                getBytesFromBitmap(bitmap),
                key,
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            if (mdv == mCaridPho) {
                                caridPho = key;
                            } else if (mdv == mIdPhoZheng) {
                                idzheng = key;
                            } else if (mdv == mIdPhoFan) {
                                idfan = key;
                            } else if (mdv == mCarPho) {
                                carPho = key;
                            } else if (mdv == mCarpPho) {
                                carpPho = key;
                            } else if (mdv == mGuakaoPho) {
                                guakaoPho = key;
                            } else if (mdv == mYingyePho) {
                                yingyePho = key;
                            }
                        } else {
                            Log.e("123", "错误L::::" + info.error);
                            toast("上传失败");
                        }
                    }
                }, null
        );
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100. The full image is encoded into
     * memory before upload.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Posts the user id and user token from UserInfoUtils to the token endpoint. Code "200" stores
     * the token and starts the upload for the captured picture and slot. Any other code shows the
     * server message, and code "500" first clears the saved user data and opens LoginActivity. A
     * transport failure only shows the upload-failed toast.
     */
    private void getToken(final ImageView mdv) {
        final Bitmap picked = bitmap;
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, TokenBean.class, mLine, false, new IUpdateUI<TokenBean>() {
            @Override
            public void update(TokenBean result, LoadingAndRetryManager manager) {
                if (result.getCode().equals("200")) {
                    // The token is written before qiNiuUpload runs, because that method reads the
                    // field, not an argument.
                    token=result.getQNtoken();
                    qiNiuUpload(picked,mdv);
                } else {
                    if ((""+result.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(CompanyActivity.this);
                        mIntent = new Intent(CompanyActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                    }
                    AhTost.toast(CompanyActivity.this, result.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                toast("上传失败");
            }
        }).post("https://api.service.example/Api/Safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key on key-down applies the same empty-form check as the m_return branch in
        // onClick.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (caridPho.equals("") && idzheng.equals("") && idfan.equals("") && carPho.equals("") && carpPho.equals("")
                    && guakaoPho.equals("") && yingyePho.equals("") && mName.getText().toString().length() == 0
                    && mDitiName.getText().toString().length() == 0 && mPhone.getText().toString().length() == 0
                    && mCarNum.getText().toString().length() == 0) {
                finish();
            } else {
                new DialogUtils(CompanyActivity.this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                    @Override
                    public void doClickRight() {
                        CompanyActivity.this.finish();
                    }

                    @Override
                    public void doClickLeft() {

                    }
                };
            }
            // Returning true consumes the back press, so the activity closes only through finish
            // above or the dialog's right button.
            return true;
        }
            if (keyCode== KeyEvent.KEYCODE_DEL&&event.getAction()== KeyEvent.ACTION_DOWN) {

            }

        // Every key other than back falls through to the default handling in BaseActivity.
        return super.onKeyDown(keyCode, event);

    }
}
