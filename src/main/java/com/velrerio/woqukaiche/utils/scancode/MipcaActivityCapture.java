/*
 * Runs a QR scanner: the camera hands over one preview frame at a time, a background HandlerThread
 * decodes it with zxing, and the UI thread either asks for the next frame or routes the found
 * text. The loop hinges on mHandling. requestFrame registers a one-shot preview callback only
 * while the flag is false, handleText sets it, and mResumeScan or the failure branches clear it
 * again. The camera opens from onResume or surfaceCreated, whichever finds both a surface and no
 * open camera, and closes in onPause or surfaceDestroyed.
 */
package com.velrerio.woqukaiche.utils.scancode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.activity.HeXiaoSuccessActivity;
import com.velrerio.woqukaiche.http.W_RequestParams;
import com.velrerio.woqukaiche.http.W_Url;
import com.velrerio.woqukaiche.my.bean.BaseBean;
import com.velrerio.woqukaiche.xrk.activity.Main3Activity;
import com.velrerio.woqukaiche.xrk.activity.MyWebViewActivity;
import com.velrerio.woqukaiche.xrk.view.Login;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 扫一扫：相机预览里的每一帧交给 zxing 识别，识别出的文字：
 * 网址（http:// 或 https://）打开网页页；洗车券号（如 12_20190101001，字母数字用 "_" 连接）
 * 登录后提交核销，成功打开核销成功页；其他文字打开扫描结果页。两个结果页都从 "shopId" 取文字。
 */
@AhView(R.layout.activity_capture)
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** 结果页读取扫描文字的 extra */
    private static final String EXTRA_RESULT = "shopId";
    /** 没扫成（核销失败、图里没码）后，隔这么久再继续扫 */
    private static final long RESUME_DELAY = 2000L;

    /** 洗车券号：字母数字，用 "_" 连成至少两段（洗车券二维码里就是券号本身） */
    private static final Pattern COUPON = Pattern.compile("^[0-9A-Za-z]+(_[0-9A-Za-z]+)+$");

    /**
     * Besides holding the preview, this view schedules mResumeScan and hosts the HTTP helper in
     * hexiao.
     */
    private FrameLayout mPreview;
    private SurfaceView mSurface;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; lets onResume reopen the camera only once a surface exists to
     * draw on.
     */
    private boolean mHasSurface;
    /** 正在处理一个结果，这时相机的帧不再识别 */
    private boolean mHandling;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Used only from tasks on mDecodeHandler, so its state is never shared between threads.
     */
    private final MultiFormatReader mFrameReader = new MultiFormatReader();

    /**
     * Clears the busy flag before asking for a frame, since requestFrame does nothing while
     * mHandling is true.
     */
    private final Runnable mResumeScan = new Runnable() {
        @Override
        public void run() {
            mHandling = false;
            requestFrame();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Hints go on the reader before the decode thread exists, so every decode sees TRY_HARDER
        // and UTF-8.
        mFrameReader.setHints(decodeHints());
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.m_return);
        TextView title = (TextView) findViewById(R.id.title);
        mPreview = (FrameLayout) findViewById(R.id.capture_preview);
        mSurface = (SurfaceView) findViewById(R.id.capture_surface);
        title.setText("扫一扫");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSurface.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the surface is not ready yet and surfaceCreated opens the camera; this
        // path covers coming back while the surface still exists.
        if (mHasSurface) {
            openCamera(mSurface.getHolder());
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending resume so it cannot touch a destroyed activity, then stops the decode
        // looper; any decodes still queued are discarded.
        mPreview.removeCallbacks(mResumeScan);
        if (mDecodeThread != null) {
            mDecodeThread.quit();
        }
        super.onDestroy();
    }

    // ---------------- 相机 ----------------

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated may call this, so an already open camera is left as it
        // is.
        if (mCamera != null) {
            return;
        }
        // Only checks the permission; no request is made here, and the user gets a toast.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            toast("请打开相机权限");
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                toast("没有可用的相机");
                return;
            }
            // Rotates only what is shown; the frames given to onPreviewFrame stay in sensor
            // orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // Any failure, such as Camera.open throwing when the camera is busy, releases whatever
            // was opened.
            closeCamera();
            toast("相机打开失败，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Unhooks the one-shot callback before stopping and releasing the camera, then nulls
            // the field so requestFrame and openCamera see it closed.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** 要下一帧来识别 */
    private void requestFrame() {
        if (mCamera != null && !mHandling) {
            // One-shot: each call delivers a single frame, so only one decode is in flight, and
            // the next frame is requested only after the previous one fails to decode.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 相机交来一帧（NV21）：在识别线程里找码，找到就处理，找不到再要下一帧。
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mHandling || data == null || camera == null) {
            return;
        }
        final Camera.Size size;
        try {
            // getParameters throws RuntimeException once the camera has been released, so such a
            // frame is skipped.
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        // Decoding runs on the decode thread to keep the UI responsive; the result is posted back
        // to the UI thread, where mHandling and mCamera are read and changed.
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decodeFrame(data, size.width, size.height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (text != null) {
                            handleText(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    private String decodeFrame(byte[] data, int width, int height) {
        try {
            // Takes the first width*height bytes of the NV21 frame, the luminance plane, over the
            // full frame with no cropping or mirroring.
            LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mFrameReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Resets the reader after every attempt, hit or miss, so no state carries into the
            // next frame.
            mFrameReader.reset();
        }
    }

    // ---------------- 识别和结果 ----------------

    /**
     * 处理扫出的文字：网址打开网页页，洗车券号去核销，其他打开扫描结果页。
     */
    public void handleText(String result) {
        // Whitespace-only text counts as empty: a toast is shown, then scanning resumes after
        // RESUME_DELAY.
        String text = result == null ? "" : result.trim();
        if (text.length() == 0) {
            toast("扫描失败，请重试");
            resumeLater();
            return;
        }
        // Set before dispatching, so frames already on their way are dropped while the page
        // changes or the request runs.
        mHandling = true;
        if (isWebUrl(text)) {
            Intent intent = new Intent(this, MyWebViewActivity.class);
            intent.putExtra(EXTRA_RESULT, text);
            startActivity(intent);
            finish();
        } else if (isCouponCode(text)) {
            hexiao(text);
        } else {
            Intent intent = new Intent(this, Main3Activity.class);
            intent.putExtra(EXTRA_RESULT, text);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 核销洗车券：要先登录；成功打开核销成功页并关掉扫码页，否则提示后继续扫。
     */
    private void hexiao(String code) {
        // When Login.goLogin returns false, no request is sent and the busy flag is cleared.
        if (!Login.goLogin(this)) {
            mHandling = false;
            return;
        }
        AsyHttpClicenUtils.getNewInstance(mPreview).asyHttpClicenUtils(this, BaseBean.class, mPreview, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                // Codes are compared as text. "200" opens the success page and closes the scanner.
                // "500" clears stored user data and calls Login.goLogin. Any other code toasts the
                // message and resumes after RESUME_DELAY.
                if ("200".equals(bean.getCode())) {
                    startActivity(new Intent(MipcaActivityCapture.this, HeXiaoSuccessActivity.class));
                    finish();
                } else if ("500".equals(bean.getCode())) {
                    // 登录失效：清掉用户信息重新登录
                    UserInfoUtils.clearAll(MipcaActivityCapture.this);
                    Login.goLogin(MipcaActivityCapture.this);
                    AhTost.toast(MipcaActivityCapture.this, bean.getMsg());
                    mHandling = false;
                } else {
                    AhTost.toast(MipcaActivityCapture.this, bean.getMsg());
                    resumeLater();
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                AhTost.toast(MipcaActivityCapture.this, "网络异常，请稍后重试");
                resumeLater();
            }
        }).post(W_Url.URL_XICHE_HEXIAO, W_RequestParams.kaishiHexiao(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), code), false);
    }

    private void resumeLater() {
        // Removing first keeps a single pending resume: failures at 0 s and 1 s lead to one
        // resume, at 3 s.
        mPreview.removeCallbacks(mResumeScan);
        mPreview.postDelayed(mResumeScan, RESUME_DELAY);
    }

    /** 以 http:// 或 https:// 开头（不分大小写） */
    private static boolean isWebUrl(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** 洗车券号：字母数字用 "_" 连成至少两段，如 12_20190101001 */
    private static boolean isCouponCode(String text) {
        return COUPON.matcher(text).matches();
    }

    private static Map<DecodeHintType, Object> decodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER spends more time per frame for better accuracy; UTF-8 sets how byte content
        // is read as text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }
}
