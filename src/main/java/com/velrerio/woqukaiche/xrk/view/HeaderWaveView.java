/*
 * Draws two translucent filled sine waves over the lower part of the view and, once start() has
 * been called, shifts them sideways without end. start() only records that the waves should run;
 * the animator is built when the view is attached and cancelled when it is detached, so the motion
 * resumes by itself when the view returns to a window. Each animation frame stores a new phase and
 * redraws.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velrerio.woqukaiche.R;

/**
 * 首页头部的水波纹：两道半透明的正弦波，start() 后不停向前流动。
 */
public class HeaderWaveView extends View {

    /**
     * One full phase cycle, so the waves move one view width every 2.5 seconds.
     */
    private static final long PERIOD = 2500L;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Current phase in radians, from 0 to 2π, written by the animator and read by onDraw.
     */
    private float mPhase;
    /**
     * Set by start() and never cleared here; decides whether attaching to a window starts the
     * animator.
     */
    private boolean mRunning;
    private ValueAnimator mAnimator;

    public HeaderWaveView(Context context) {
        super(context);
        init();
    }

    public HeaderWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int color = getResources().getColor(R.color.view_wave);
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setColor(color);
        // The back wave is fainter (alpha 90 of 255) than the front wave (170), so the overlap
        // reads as two layers.
        mBackPaint.setAlpha(90);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(color);
        mFrontPaint.setAlpha(170);
    }

    /**
     * 开始波动（在窗口上时才真正动画，离开窗口时停）。
     */
    public void start() {
        mRunning = true;
        if (isAttachedToWindow()) {
            startAnimator();
        }
    }

    private void startAnimator() {
        // Prevents a second animator when start() runs after attaching has already started one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Runs the phase linearly over a full 2π and repeats; since sine repeats every 2π, the
        // wrap back to 0 shows no jump.
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(PERIOD);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next attach builds a fresh animator instead of finding a cancelled
            // one.
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The back wave has its midline at 45% of the height and swings 22%, from 23% to 67%; the
        // front wave sits at 55% ± 18%, from 37% to 73%, a quarter period ahead.
        drawWave(canvas, w, h, h * 0.45f, h * 0.22f, mPhase, mBackPaint);
        drawWave(canvas, w, h, h * 0.55f, h * 0.18f, mPhase + (float) (Math.PI / 2), mFrontPaint);
    }

    /** 画一道从波峰线到底部的填充正弦波，一个宽度正好一个周期 */
    private void drawWave(Canvas canvas, int w, int h, float base, float amplitude, float phase, Paint paint) {
        mPath.reset();
        // Starting at the bottom left and ending at the bottom right closes the shape, so the fill
        // covers everything below the wave, as y grows downward.
        mPath.moveTo(0, h);
        // Samples every 4 pixels; x / w running from 0 to 1 covers exactly one sine period across
        // the width.
        for (int x = 0; x <= w; x += 4) {
            float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase);
            mPath.lineTo(x, y);
        }
        // Adds the exact right edge, which the 4-pixel steps miss when the width is not a multiple
        // of 4: for w = 402 the loop stops at 400.
        mPath.lineTo(w, base + amplitude * (float) Math.sin(2 * Math.PI + phase));
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
