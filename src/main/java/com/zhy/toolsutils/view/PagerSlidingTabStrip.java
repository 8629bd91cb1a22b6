/*
 * setViewPager registers a page listener and adds one TextView per page title to a horizontal
 * LinearLayout. The listener then writes position, drag offset and selection into fields that
 * onDraw and updateTabStyles read. Dragging scrolls the strip and slides the indicator, selection
 * recolors the text, and reaching idle resyncs with the pager. Every setter stores its value and
 * then redraws or restyles, so setters work before or after setViewPager.
 */
package com.zhy.toolsutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs for a ViewPager: one tab per page title, an indicator under the
 * current tab, an underline and dividers. Tapping a tab shows its page; the selected tab's text
 * takes the selected color.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private LinearLayout mTabsContainer;
	private ViewPager mPager;
	private final PageListener mPageListener = new PageListener();

	/**
	 * Page count at the last rebuild; scrollToChild and onDraw do nothing while it is 0.
	 */
	private int mTabCount;
	/**
	 * The indicator follows mCurrentPosition and mCurrentPositionOffset (the left page of a drag
	 * and the fraction toward the next page). The text color follows mSelectedPosition, and during
	 * a swipe the two can differ.
	 */
	private int mCurrentPosition = 0;
	private float mCurrentPositionOffset = 0f;
	private int mSelectedPosition = 0;

	private Paint mRectPaint;
	private Paint mDividerPaint;

	private int mIndicatorColor = 0xFF666666;
	private int mUnderlineColor = 0x1A000000;
	private int mDividerColor = 0x1A000000;
	private boolean mShouldExpand = false;
	private int mScrollOffset;
	private int mIndicatorHeight;
	private int mUnderlineHeight;
	private int mIndicatorPadding = 0;
	private int mDividerPadding;
	private int mTabPadding;
	private int mDividerWidth;
	private int mTabTextSize;
	private int mTabTextColor = 0xFF666666;
	private int mSelectedTabTextColor = 0xFF666666;
	private int mTabBackgroundResId = 0;
	private int mLastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Stretching the tab container to at least the strip's width is what lets expanded tabs
		// share it.
		setFillViewport(true);
		// A ViewGroup skips onDraw unless this is cleared, and the indicator, underline and
		// dividers are all drawn there.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(mTabsContainer);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Sizes are converted once from dp (text from sp) to pixels, and the cast truncates: 3 dp
		// at density 1.5 gives 4 px.
		mScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
		mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
		mUnderlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		mDividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		mDividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);

		mRectPaint = new Paint();
		mRectPaint.setAntiAlias(true);
		mRectPaint.setStyle(Paint.Style.FILL);
		mDividerPaint = new Paint();
		mDividerPaint.setAntiAlias(true);
		mDividerPaint.setStrokeWidth(mDividerWidth);
	}

	/** Builds the tabs from the pager's adapter, which must be set already. */
	public void setViewPager(ViewPager pager) {
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// Detaching from the old pager stops its page changes from moving this strip.
		if (mPager != null) {
			mPager.removeOnPageChangeListener(mPageListener);
		}
		mPager = pager;
		pager.addOnPageChangeListener(mPageListener);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the adapter's page titles. */
	private void notifyDataSetChanged() {
		mTabsContainer.removeAllViews();
		PagerAdapter adapter = mPager.getAdapter();
		mTabCount = adapter.getCount();
		for (int i = 0; i < mTabCount; i++) {
			CharSequence title = adapter.getPageTitle(i);
			addTab(i, title == null ? "" : title);
		}
		// Starting at the pager's current page with no drag lets indicator, colors and scroll
		// match it at once.
		mCurrentPosition = mSelectedPosition = mPager.getCurrentItem();
		mCurrentPositionOffset = 0f;
		updateTabStyles();
		scrollToChild(mCurrentPosition, 0);
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(position);
			}
		});
		tab.setPadding(mTabPadding, 0, mTabPadding, 0);
		mTabsContainer.addView(tab, position, tabLayoutParams());
	}

	private LinearLayout.LayoutParams tabLayoutParams() {
		return mShouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	private void updateTabStyles() {
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			View v = mTabsContainer.getChildAt(i);
			v.setLayoutParams(tabLayoutParams());
			// A 0 id leaves each tab's existing background alone.
			if (mTabBackgroundResId != 0) {
				v.setBackgroundResource(mTabBackgroundResId);
			}
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
				tab.setTextColor(i == mSelectedPosition ? mSelectedTabTextColor : mTabTextColor);
			}
		}
		invalidate();
	}

	private void scrollToChild(int position, int offset) {
		if (mTabCount == 0) {
			return;
		}
		View child = mTabsContainer.getChildAt(position);
		if (child == null) {
			return;
		}
		int newScrollX = child.getLeft() + offset;
		// The target tab is kept mScrollOffset from the left edge so the tab before it stays
		// visible; only the first tab at rest sits flush. E.g. tab left 300 px, drag 40 px, offset
		// 156 px (52 dp at density 3) gives 184.
		if (position > 0 || offset > 0) {
			newScrollX -= mScrollOffset;
		}
		if (newScrollX != mLastScrollX) {
			mLastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || mTabCount == 0) {
			return;
		}
		final int height = getHeight();

		// 当前页指示线，滑动时向下一页插值
		View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
		if (currentTab != null) {
			float lineLeft = currentTab.getLeft();
			float lineRight = currentTab.getRight();
			// During a drag both ends blend toward the next tab. E.g. offset 0.25, current tab
			// 0–100, next 100–220: left 0.25×100 + 0.75×0 = 25, right 0.25×220 + 0.75×100 = 130.
			if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
				View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
				lineLeft = mCurrentPositionOffset * nextTab.getLeft()
						+ (1f - mCurrentPositionOffset) * lineLeft;
				lineRight = mCurrentPositionOffset * nextTab.getRight()
						+ (1f - mCurrentPositionOffset) * lineRight;
			}
			// Capping the inset at half the line width keeps the rectangle from turning inside
			// out: padding 80 on a 105 px line becomes 52.5.
			float padding = Math.min(mIndicatorPadding, (lineRight - lineLeft) / 2f);
			mRectPaint.setColor(mIndicatorColor);
			canvas.drawRect(lineLeft + padding, height - mIndicatorHeight, lineRight - padding,
					height, mRectPaint);
		}

		mRectPaint.setColor(mUnderlineColor);
		canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height,
				mRectPaint);

		mDividerPaint.setColor(mDividerColor);
		// A divider is drawn on the right edge of every tab but the last, inset mDividerPadding
		// top and bottom.
		for (int i = 0; i < mTabCount - 1; i++) {
			View tab = mTabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(),
					height - mDividerPadding, mDividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			mCurrentPosition = position;
			mCurrentPositionOffset = positionOffset;
			View tab = mTabsContainer.getChildAt(position);
			if (tab != null) {
				// The scroll follows the drag in proportion: halfway across a 200 px tab adds 100
				// px.
				scrollToChild(position, (int) (positionOffset * tab.getWidth()));
			}
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			mSelectedPosition = position;
			// Mid-swipe the drag callbacks own mCurrentPosition, so only colors change here; with
			// no drag offset pending the indicator moves too.
			if (mCurrentPositionOffset == 0f) {
				mCurrentPosition = position;
			}
			updateTabStyles();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// At rest any leftover fraction is dropped, so a settled swipe never leaves the
			// indicator between tabs.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				mCurrentPosition = mPager.getCurrentItem();
				mCurrentPositionOffset = 0f;
				scrollToChild(mCurrentPosition, 0);
				invalidate();
			}
		}
	}

	public void setIndicatorColor(int indicatorColor) {
		mIndicatorColor = indicatorColor;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		mIndicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	/** Insets the indicator this many pixels from each side of its tab. */
	public void setIndicatorPadding(int indicatorPaddingPx) {
		mIndicatorPadding = indicatorPaddingPx;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		mUnderlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setDividerColor(int dividerColor) {
		mDividerColor = dividerColor;
		invalidate();
	}

	/** true: the tabs share the strip's width equally; false: each tab wraps its title. */
	public void setShouldExpand(boolean shouldExpand) {
		mShouldExpand = shouldExpand;
		updateTabStyles();
		// The new weights need a layout pass, not just a redraw.
		requestLayout();
	}

	/** Text size in pixels. */
	public void setTextSize(int textSizePx) {
		mTabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setTextColor(int textColor) {
		mTabTextColor = textColor;
		updateTabStyles();
	}

	public void setSelectedTextColor(int textColor) {
		mSelectedTabTextColor = textColor;
		updateTabStyles();
	}

	public void setTabBackground(int resId) {
		mTabBackgroundResId = resId;
		updateTabStyles();
	}
}
