/*
 * Collects a booking form (name, phone, plate number and five photos), validates it, and passes
 * everything to ConfirmYuYueActivity. Tapping a photo slot shows a bottom popup, records the slot
 * in mdv, and opens a camera or gallery picker with request code 188. onActivityResult decodes the
 * cropped file into bitmap, previews it in the slot, then getToken fetches an upload token and
 * qiNiuUpload sends the bytes and stores the returned key in that slot's string field. Submit
 * needs all five key fields non-empty, so a photo only counts once its upload has succeeded. The
 * return icon and the back key share one check that finishes at once on an empty form and
 * otherwise asks for confirmation.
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
 * Gives the base class the layout for this screen; the fields below are filled from it by the view
 * injector.
 */
@AhView(R.layout.activity_yu_yue_message)
public class YuYueMessageActivity extends BaseActivity {


    /**
     * Package-private so the view injector can assign these fields directly.
     */
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_name)
    EditText mName;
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
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    /**
     * Reused for both the confirm screen and the login screen.
     */
    private Intent mIntent;
    /**
     * The popup's click listeners dismiss whichever popup was built last by obtPopWindow.
     */
    private CustomPopWindow codePopWindow;
    /**
     * Photo slot the next picker result belongs to; set in the popup's camera and gallery
     * listeners and compared by identity in onActivityResult.
     */
    View mdv;
    /**
     * Passed to the picker as preselected media and replaced by each result; emptied again after
     * the cache cleanup in onActivityResult.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upload key for the vehicle licence slot; the five key fields stay empty until qiNiuUpload
     * succeeds for that slot, and each later success overwrites the key.
     */
    String caridPho = "";
    String idzheng = "";
    String idfan = "";
    String carPho = "";
    String carpPho = "";
    /**
     * Cropped image path of the last picker result.
     */
    String path = "";
    /**
     * Last upload token from getToken; qiNiuUpload reads it when called.
     */
    String token = "";

    /**
     * Read from the launching intent and forwarded unchanged to the confirm screen; it also picks
     * the sample images.
     */
    String carType;
    String num = "";

    /**
     * Static reference to the latest created instance, set in onCreate.
     */
    public static YuYueMessageActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so the static reference exists even if setup fails.
        instance = this;
        initView();
    }

    private void initView() {
        // carType must be present in the intent, since equals is called on it below.
        carType = getIntent().getStringExtra("carType");
        num = getIntent().getStringExtra("num");
        Log.e("456", "num" + num);
        // Picks the two sample images shown by the "cars" and "car" sample buttons: "1" and "2"
        // have their own pairs, and any other value, for example "3", falls to the last pair.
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
        // Hides the phone hint while editing and, on leaving the field, shows it only if the text
        // is non-empty and fails WHelperUtil.isMobileRight.
        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 获取焦点
                    mPhoneTishi.setVisibility(View.GONE);
                } else { // 失去焦点
                    // An empty phone field leaves the hint as it was, so clearing the field does
                    // not show an error.
                    if (mPhone.getText().toString().length() > 0) {
                        if (!WHelperUtil.isMobileRight(YuYueMessageActivity.this, mPhone.getText().toString())) {
                            mPhoneTishi.setVisibility(View.VISIBLE);
                        } else {
                            mPhoneTishi.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.m_carid_pho, R.id.m_id_pho_zheng, R.id.m_id_pho_fan, R.id.m_car_pho, R.id.m_carp_pho, R.id.m_queding,
            R.id.m_return, R.id.m_shili_carid, R.id.m_shili_shenfenzheng, R.id.m_shili_shenfenfan, R.id.m_shili_cars, R.id.m_shili_car})
    public void onClick(View view) {
        // One handler for all twelve bound clickable views, dispatched on view id.
        switch (view.getId()) {
            case R.id.m_return:
                // Leaves without asking only when all five upload keys and all three text fields
                // are empty; any entered text or uploaded photo triggers the confirmation dialog.
                if (caridPho.equals("") && idzheng.equals("") && idfan.equals("") && carPho.equals("") && carpPho.equals("")
                        && mName.getText().toString().length() == 0 && mPhone.getText().toString().length() == 0 && mCarNum.getText().toString().length() == 0) {
                    finish();
                } else {
                    // The right button ("确定") finishes the activity; the left one only closes the
                    // dialog.
                    new DialogUtils(YuYueMessageActivity.this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            finish();
                        }

                    };
                }
                break;
            // The five photo slots each open the same source popup, which remembers the slot
            // passed here.
            case R.id.m_car_pho:
                obtPopWindow(mCarPho);
                break;
            case R.id.m_carid_pho:
                obtPopWindow(mCaridPho);
                break;
            case R.id.m_id_pho_zheng:
                obtPopWindow(mIdPhoZheng);
                break;
            case R.id.m_id_pho_fan:
                obtPopWindow(mIdPhoFan);
                break;
            case R.id.m_carp_pho:
                obtPopWindow(mCarpPho);
                break;
            // Sample buttons only show a reference image; the two vehicle samples depend on
            // carType through img1 and img2.
            case R.id.m_shili_car:
                lookPho(img2);
                break;
            case R.id.m_shili_carid:
                lookPho(R.mipmap.xingshi_card_pho);
                break;
            case R.id.m_shili_cars:
                lookPho(img1);
                break;
            case R.id.m_shili_shenfenzheng:
                lookPho(R.mipmap.shenfen_zheng_pho);
                break;
            case R.id.m_shili_shenfenfan:
                lookPho(R.mipmap.shenfen_fan_pho);
                break;
            case R.id.m_queding:
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // name, Chinese name, phone, plate, then the five upload keys in slot order.
                if (mName.getText().length() == 0) {
                    toast("请填写姓名");
                } else {
                    if (!WHelperUtil.isChineseStr(mName.getText().toString())) {
                        toast("请填写正确有效个人姓名");
                    } else {
                        if (!WHelperUtil.isMobileRight(YuYueMessageActivity.this, mPhone.getText().toString())) {
                            toast("请填写正确有效的手机号");
                        } else {
                            if (!WHelperUtil.isCarnumberNO(mCarNum.getText().toString())) {
                                toast("请填写正确有效车牌号");
                            } else {
                                // Checking the keys rather than the previews means a photo whose
                                // upload failed still blocks submission.
                                if (caridPho.equals("")) {
                                    toast("请上传行驶证照片");
                                } else {
                                    if (idzheng.equals("")) {
                                        toast("请上传身份证照片");
                                    } else {
                                        if (idfan.equals("")) {
                                            toast("请上传身份证照片");
                                        } else {
                                            if (carPho.equals("")) {
                                                toast("请上传车辆照片");
                                            } else {
                                                if (carpPho.equals("")) {
                                                    toast("请上传人车合照");
                                                } else {
                                                    // Passes the form, the five upload keys and
                                                    // carType/num to the confirm screen; this activity
                                                    // stays open underneath.
                                                    mIntent = new Intent(YuYueMessageActivity.this, ConfirmYuYueActivity.class);
                                                    mIntent.putExtra("carType", carType);
                                                    mIntent.putExtra("num", num);
                                                    mIntent.putExtra("name", mName.getText().toString());
                                                    mIntent.putExtra("phone", mPhone.getText().toString());
                                                    mIntent.putExtra("carid", mCarNum.getText().toString());
                                                    // Customer type is fixed to "个人" (personal) from
                                                    // this screen, and the two extra photo extras are
                                                    // sent empty.
                                                    mIntent.putExtra("kehu", "个人");
                                                    mIntent.putExtra("caridPho", caridPho);
                                                    mIntent.putExtra("idzheng", idzheng);
                                                    mIntent.putExtra("idfan", idfan);
                                                    mIntent.putExtra("carPho", carPho);
                                                    mIntent.putExtra("carpPho", carpPho);
                                                    mIntent.putExtra("guakaoPho", "");
                                                    mIntent.putExtra("yingyePho", "");
                                                    // Tells the confirm screen which activity launched
                                                    // it.
                                                    mIntent.putExtra("lex", "YuYueMessageActivity");
                                                    startActivity(mIntent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sample image resource ids, chosen in initView from carType.
     */
    int img1, img2;

    /**
     * Shows the given sample image in a dialog with a shooting tip; its only button just closes
     * it.
     */
    private void lookPho(int id) {
        new DialogImageUtils(YuYueMessageActivity.this, "参考图例", id, "温馨提示：请稳定拍摄，保证照片中的证件完\n整，字体清晰，亮度均匀，可提高通过率。", "知道了") {
            @Override
            public void doClickRight() {

            }
        };
    }


    /**
     * Builds a new bottom popup each call and replaces codePopWindow, so its listeners always
     * dismiss the latest one.
     */
    private void obtPopWindow(final View view) {
        View contentView = LayoutInflater.from(YuYueMessageActivity.this).inflate(R.layout.item_popupwindows, null);
        //处理popWindow 显示内容
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(YuYueMessageActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .enableOutsideTouchableDissmiss(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The three option views come from this call's own content view, so each popup gets fresh
        // listeners bound to its own slot.
        TextView mPhoto = (TextView) contentView.findViewById(R.id.item_popupwindows_Photo);
        TextView mCamera = (TextView) contentView.findViewById(R.id.item_popupwindows_camera);
        TextView mCancel = (TextView) contentView.findViewById(R.id.item_popupwindows_cancel);
        // mdv is set before the picker opens, so the result in onActivityResult goes to this slot.
        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                mdv = view;
                toCrame();
            }
        });
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                mdv = view;
                toPhoto();
            }
        });
        // Cancelling points mdv at mReturn, which matches no photo slot, so a later result with
        // code 188 is ignored.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopWindow.dissmiss();
                mdv = mReturn;
            }
        });
    }

    private void toCrame() {
        // Camera capture with single selection and a freely draggable crop; request code 188 ties
        // the result to onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 单选模式下,是否直接开启裁剪功能 int
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 4:3 1:1 可自定义宽高
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)
                .minimumCompressSize(100)
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .forResult(188);//结果回调onActivityResult code
    }

    private void toPhoto() {
        // Gallery pick with the same single-image crop settings as the camera, four thumbnails per
        // row, and the same request code 188.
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
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return a result other than RESULT_OK and change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    list = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    LocalMedia media = list.get(0);
                    // The cropped file is decoded at a bounded size of 1080 by 600 into bitmap;
                    // this path assumes crop is on, as both pickers set.
                    media.getMimeType();
                    // 裁剪后的图片路径
                    path = media.getCutPath();
                    // Kept in a field because the upload runs later, inside getToken's callback.
                    // getToken keeps the bitmap this field holds when it is called.
                    bitmap = BitmapUtils.getBitmapFromFile(path, 1080, 600);

                    // Preview options: centre-crop into the slot with a placeholder while loading.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.defaults_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Matches the remembered slot by identity; if mdv is none of the five photo
                    // views, nothing is previewed or uploaded.
                    if (mdv == mCaridPho) {
                        Glide.with(this).load(bitmap)
                                .apply(options)
                                .into(mCaridPho);
                        // The upload is started right after the preview, so the displayed image
                        // and the uploaded bytes come from the same bitmap.
                        getToken(mCaridPho);
                    } else if (mdv == mIdPhoZheng) {
                        Glide.with(this).load(bitmap)
                                .apply(options)
                                .into(mIdPhoZheng);
                        getToken(mIdPhoZheng);
                    } else if (mdv == mIdPhoFan) {
                        Glide.with(this).load(bitmap)
                                .apply(options)
                                .into(mIdPhoFan);
                        getToken(mIdPhoFan);
                    } else if (mdv == mCarPho) {
                        Glide.with(this).load(bitmap)
                                .apply(options)
                                .into(mCarPho);
                        getToken(mCarPho);
                    } else if (mdv == mCarpPho) {
                        Glide.with(this).load(bitmap)
                                .apply(options)
                                .into(mCarpPho);
                        getToken(mCarpPho);
                    }

                    // Runs after getToken has taken the bitmap, so removing the picker's cache
                    // files does not affect the in-memory upload.
                    new RxPermissions(YuYueMessageActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // On grant, clears the picker cache and drops the single
                                    // result from list so the next picker opens with nothing
                                    // preselected; on denial only a toast is shown and list keeps
                                    // the result.
                                    if (aBoolean) {
                                        PictureFileUtils.deleteCacheDirFile(YuYueMessageActivity.this);
                                        list.remove(0);
                                    } else {
                                        Toast.makeText(YuYueMessageActivity.this,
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
        // Only the key-down of Back is handled, using the same empty-form check as the return
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (caridPho.equals("") && idzheng.equals("") && idfan.equals("") && carPho.equals("") && carpPho.equals("")
                    && mName.getText().toString().length() == 0 && mPhone.getText().toString().length() == 0 && mCarNum.getText().toString().length() == 0) {
                finish();
            } else {
                new DialogUtils(YuYueMessageActivity.this, "退出", "是否放弃当前页面编辑的信息", "", "取消", "确定") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        finish();
                    }

                };
            }
            // Returning true stops the base class from handling Back, so the activity only closes
            // through finish above.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {//KEYCODE_DEL
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A new UploadManager per call; the object key is "etc/" plus the current milliseconds plus
     * ".jpg", for example 123456 gives "etc/123456.jpg".
     */
    private void qiNiuUpload(Bitmap bitmap, final ImageView imgv) {
        //上传文件
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(getBytesFromBitmap(bitmap), "etc/" + String.valueOf(System.currentTimeMillis()) + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the returned key goes to the string field matching imgv by
                        // identity; on failure the field keeps its earlier value, which is empty
                        // if no upload for that slot has succeeded yet.
                        if (info.isOK()) {
                            if (imgv == mCaridPho) {
                                caridPho = key;
                            } else if (imgv == mIdPhoZheng) {
                                idzheng = key;
                            } else if (imgv == mIdPhoFan) {
                                idfan = key;
                            } else if (imgv == mCarPho) {
                                carPho = key;
                            } else if (imgv == mCarpPho) {
                                carpPho = key;
                            }
                        } else {
                            Log.e("123", "错误L::::" + info.error);
                            toast("上传失败");
                        }
                    }
                }, null);
    }

    /**
     * 将Bitmap转换成字节。（用与上传）
     */
    public byte[] getBytesFromBitmap(Bitmap mBitmap) {
        // Encodes as PNG; quality 100 has no effect for this lossless format.
        ByteArrayOutputStream byos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, byos);
        return byos.toByteArray();
    }


    /**
     * Written by onActivityResult and read once by getToken when it starts.
     */
    Bitmap bitmap;

    private void getToken(final ImageView imgv) {
        // Copied now so a newer pick replacing bitmap before the token returns cannot swap the
        // image uploaded for this slot.
        final Bitmap upBitmap = bitmap;
        // A fresh helper per request, tied to mLine.
        final AsyHttpClicenUtils mAsyHttpClicenUtils = AsyHttpClicenUtils.getNewInstance(mLine);
        mAsyHttpClicenUtils.asyHttpClicenUtils(YuYueMessageActivity.this, TokenBean.class, mLine, false, new IUpdateUI<TokenBean>() {
            @Override
            public void update(TokenBean o, LoadingAndRetryManager loadingAndRetryManager) {
                // Code "200" stores the token and starts the upload for imgv; any other code shows
                // the server message, and "500" first clears the stored user data and opens
                // LoginActivity without finishing this screen.
                if (o.getCode().equals("200")) {
                    token = o.getQNtoken();
                    qiNiuUpload(upBitmap, imgv);
                } else {
                    if ((o.getCode() + "").equals("500")) {
                        UserInfoUtils.clearAll(YuYueMessageActivity.this);
                        mIntent = new Intent(YuYueMessageActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                    }
                    AhTost.toast(YuYueMessageActivity.this, o.getMsg());
                }
            }

            // On a network failure the slot keeps no key and a toast says so.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                toast("上传失败");
            }
        }).post("https://api.carservice.example/Api/Safe/uploadToken", W_RequestParams.myPerson(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }

}
