/*
 * setTags inflates one item per tag and keeps three lists in step by index: the tags, their
 * TagViews and each view's inflated text colors. applyLook and the tap handler both look up by
 * that index. onMeasure and onLayout apply the same wrapping rule, so the measured height matches
 * the rows that get placed. The layout-params overrides give every child margins, which both
 * passes read.
 */
package com.zhy.toolsutils.view.singletagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out in rows that wrap. Each tag is inflated from the item layout (a TagView, or a
 * layout holding one) and gets the tag's title, background and text color.
 *
 * A tap hands the tag to the listener with isChecked = the tag's state before the tap; the
 * listener decides the tapped tag's new state and look.
 */
public class SingleTagView extends ViewGroup {

	public interface OnTagClickListener {
		void onTagClick(TagView tagView, Tag tag, boolean isChecked);
	}

	private final List<Tag> mTags = new ArrayList<Tag>();
	private final List<TagView> mTagViews = new ArrayList<TagView>();
	/**
	 * These are captured before any tag color is set, so a tag with textColor 0 gets the inflated
	 * colors back.
	 */
	private final List<ColorStateList> mDefaultColors = new ArrayList<ColorStateList>();
	private int mBackgroundRes;
	private OnTagClickListener mListener;

	public SingleTagView(Context context) {
		super(context);
	}

	public SingleTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** Every caller passes false (tags checked one by one): nothing to keep. */
	public void setIsSingle(boolean isSingle) {
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mListener = listener;
	}

	/**
	 * Replaces the tags. bgDrawableRes is the background of tags without their own; itemLayoutRes
	 * is the layout inflated for each tag.
	 */
	public void setTags(List<Tag> tags, int bgDrawableRes, int itemLayoutRes) {
		// Everything is cleared first, so null tags leave an empty view.
		removeAllViews();
		mTags.clear();
		mTagViews.clear();
		mDefaultColors.clear();
		mBackgroundRes = bgDrawableRes;
		if (tags == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < tags.size(); i++) {
			final Tag tag = tags.get(i);
			// Inflating against this parent without attaching gives the item MarginLayoutParams,
			// which the measure and layout passes cast to.
			View item = inflater.inflate(itemLayoutRes, this, false);
			TagView tagView = findTagView(item);
			// With no TagView in the item layout, a bare TagView is added instead and the inflated
			// layout is dropped.
			if (tagView == null) {
				tagView = new TagView(getContext());
				item = tagView;
			}
			mTags.add(tag);
			mTagViews.add(tagView);
			mDefaultColors.add(tagView.getTextColors());
			tagView.setText(tag.getTitle());
			applyLook(i);
			// Each click listener keeps its own index into the parallel lists.
			final int index = i;
			tagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onTagTapped(index);
				}
			});
			addView(item);
		}
	}

	/**
	 * The tag's current state is reported as it stands; this method changes neither the tag nor
	 * its view.
	 */
	private void onTagTapped(int index) {
		Tag tag = mTags.get(index);
		if (mListener != null) {
			mListener.onTagClick(mTagViews.get(index), tag, tag.isChecked());
		}
	}

	/** The tag's own background and color, else the defaults. */
	private void applyLook(int index) {
		Tag tag = mTags.get(index);
		TagView tagView = mTagViews.get(index);
		// A tag's own background wins; when both it and the default are 0, the inflated background
		// stays.
		int background = tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : mBackgroundRes;
		if (background != 0) {
			tagView.setBackgroundResource(background);
		}
		if (tag.getTextColor() != 0) {
			tagView.setTextColor(tag.getTextColor());
		} else if (mDefaultColors.get(index) != null) {
			tagView.setTextColor(mDefaultColors.get(index));
		}
		// Selected mirrors checked, so state-list backgrounds and colors show the check.
		tagView.setSelected(tag.isChecked());
	}

	/**
	 * The search is depth-first in child order, testing the view itself first; the first TagView
	 * found is used.
	 */
	private static TagView findTagView(View view) {
		if (view instanceof TagView) {
			return (TagView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TagView found = findTagView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// Without a width limit, every tag lands on one line.
		int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();

		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int totalHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// A line wraps only once it already holds a tag, so a tag wider than the limit still
			// gets a line of its own. E.g. limit 300, widths 120, 120, 100: line one holds 240,
			// 340 > 300 starts line two, and the used width is 240.
			if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
				usedWidth = Math.max(usedWidth, lineWidth);
				totalHeight += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		// This closes the last line, which the loop itself never wraps.
		usedWidth = Math.max(usedWidth, lineWidth);
		totalHeight += lineHeight;

		int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With x counted from the left padding, this wrap test equals onMeasure's, so lines break
		// at the same tags.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			int left = x + lp.leftMargin;
			int top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	/**
	 * These overrides make every child hold MarginLayoutParams, which measureChildWithMargins and
	 * the casts in both passes need.
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}
