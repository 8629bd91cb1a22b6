/*
 * Draws its image with center crop and then clears everything outside the largest circle that fits
 * inside the padding, giving a round picture. The image is drawn into an offscreen layer, the area
 * outside the circle is erased there, and restoring the layer composites the round result onto the
 * view's canvas, so the parent's background underneath stays untouched.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）：图片按 centerCrop 铺满后裁成圆。
 */
public class CircleImageView extends ImageView {

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutside = new Path();

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        // CLEAR mode turns every pixel the paint covers transparent instead of painting a color.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without an image, or with no room left inside the padding, the view draws like a plain
        // ImageView.
        if (getDrawable() == null || w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The circle fits the shorter side: a 200 by 100 content area gives radius 50, centred at
        // (100, 50) plus the padding offsets.
        float radius = Math.min(w, h) / 2f;
        // 在单独的图层上画图，再把圆外的部分清掉
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        mOutside.reset();
        mOutside.addCircle(cx, cy, radius, Path.Direction.CW);
        // Inverse winding fills everything outside the circle, so the clear paint erases only the
        // corners.
        mOutside.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mOutside, mClearPaint);
        canvas.restoreToCount(layer);
    }
}
