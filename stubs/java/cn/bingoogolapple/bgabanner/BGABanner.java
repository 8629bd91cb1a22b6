// Replacement for bingoogolapple's BGABanner as a guide: a ViewPager of images. The enter and
// skip views are found by id in the same view tree; the enter view shows on the last page only,
// the skip view on the others, and a tap on either calls the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's banner also draws page indicator points and can play pages automatically; this
 * stub has neither and only swaps the enter and skip views by page.
 */
public class BGABanner extends RelativeLayout {
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager pager;
    private final List<ImageView> pages = new ArrayList<>();
    private int enterViewId;
    private int skipViewId;
    private GuideDelegate guideDelegate;
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterOrSkip();
            }
        });
    }

    public void setData(BGALocalImageSize imageSize, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            Bitmap bitmap = imageSize.decode(getResources(), resId);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resId);
            }
            pages.add(image);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showEnterOrSkip();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        enterViewId = enterResId;
        skipViewId = skipResId;
        guideDelegate = delegate;
        findEnterAndSkip();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findEnterAndSkip();
    }

    private void findEnterAndSkip() {
        if (guideDelegate == null) {
            return;
        }
        View root = getRootView();
        enterView = root.findViewById(enterViewId);
        skipView = root.findViewById(skipViewId);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideDelegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        showEnterOrSkip();
    }

    private void showEnterOrSkip() {
        boolean lastPage = pager.getCurrentItem() >= pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(lastPage ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(lastPage ? GONE : VISIBLE);
        }
    }
}
