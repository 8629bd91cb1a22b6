package aohuan.com.asyhttp.empty;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The load state of one content view: content, loading, empty or retry. The view itself stays
 * where it is; loading, empty and retry draw a centred notice over it (the view's overlay), and
 * content removes the notice. One manager per view, shared by every request on that view.
 */
public class LoadingAndRetryManager {

	private static final Map<View, WeakReference<LoadingAndRetryManager>> MANAGERS =
			new WeakHashMap<View, WeakReference<LoadingAndRetryManager>>();

	private final View mContentView;
	private final NoticeDrawable mNotice;

	/** The manager of this view, made on first use. */
	public static synchronized LoadingAndRetryManager generate(View contentView) {
		WeakReference<LoadingAndRetryManager> ref = MANAGERS.get(contentView);
		LoadingAndRetryManager manager = ref != null ? ref.get() : null;
		if (manager == null) {
			manager = new LoadingAndRetryManager(contentView);
			MANAGERS.put(contentView, new WeakReference<LoadingAndRetryManager>(manager));
		}
		return manager;
	}

	private LoadingAndRetryManager(View contentView) {
		mContentView = contentView;
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
				contentView.getResources().getDisplayMetrics());
		mNotice = new NoticeDrawable(textSize);
		contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				mNotice.setBounds(0, 0, right - left, bottom - top);
			}
		});
	}

	public void showContent() {
		setNotice(null);
	}

	public void showLoading() {
		setNotice("加载中...");
	}

	public void showEmpty() {
		setNotice("暂无数据");
	}

	public void showRetry() {
		setNotice("网络不给力，请稍后重试");
	}

	/** Draws the notice over the view; null removes it (the content shows). */
	private void setNotice(String notice) {
		mNotice.mText = notice;
		if (notice == null) {
			mContentView.getOverlay().remove(mNotice);
		} else {
			mNotice.setBounds(0, 0, mContentView.getWidth(), mContentView.getHeight());
			mContentView.getOverlay().remove(mNotice);
			mContentView.getOverlay().add(mNotice);
		}
		mNotice.invalidateSelf();
	}

	/** Centred grey text. */
	private static class NoticeDrawable extends Drawable {

		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private String mText;

		NoticeDrawable(float textSize) {
			mPaint.setColor(0xFF7A7A7A);
			mPaint.setTextSize(textSize);
			mPaint.setTextAlign(Paint.Align.CENTER);
		}

		@Override
		public void draw(Canvas canvas) {
			if (mText == null) {
				return;
			}
			Rect bounds = getBounds();
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2f;
			canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaint);
		}

		@Override
		public void setAlpha(int alpha) {
			mPaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
			mPaint.setColorFilter(colorFilter);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
