/*
 * Binds the views of the store details screen onto the fields of a ShopDetailsActivity, and later
 * clears them. inject looks up each view by its resource id in source, casts it to the field's
 * type and stores it. The four tappable views (return, navigate, phone, go-wash) also get a
 * listener that passes the tapped view to target.onClick, which switches on the view id. reset
 * sets the same fields back to null, so it belongs after inject, and the fields must not be read
 * again until the next inject.
 */
package com.velrerio.woqukaiche.quguang.activity;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.youth.banner.Banner;

public class ShopDetailsActivity$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted description when source lacks the id, so the layout
     * must contain every id used here. Each cast must match the real class of the view under that
     * id, or a ClassCastException ends the binding partway through.
     */
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.quguang.activity.ShopDetailsActivity target, Object source)
    {
        android.view.View view;

        // One local view is reused for each view that is both bound and clickable, so each
        // listener is attached right after its own lookup and before the variable is overwritten.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (android.widget.ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {

                // Passes the view itself rather than a fixed id, so the single onClick in the
                // activity can tell the four tappable views apart by getId.
                target.onClick(view);
            }
        });
        ;

        target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");

        target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");

        target.actHome = (Banner) finder.findRequiredView(source, R.id.act_home_banner, "field 'actHome'");

        target.mTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");

        target.ratingbar = (com.hedgehog.ratingbar.RatingBar) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");

        target.mContent = (android.widget.TextView) finder.findRequiredView(source, R.id.m_content, "field 'mContent'");

        target.textView = (android.widget.TextView) finder.findRequiredView(source, R.id.textView, "field 'textView'");

        target.mAdress = (android.widget.TextView) finder.findRequiredView(source, R.id.m_adress, "field 'mAdress'");

        target.mJuli = (android.widget.TextView) finder.findRequiredView(source, R.id.m_juli, "field 'mJuli'");

        view = finder.findRequiredView(source, R.id.m_daohang, "field 'mDaohang' and method 'onClick'");
        target.mDaohang = (android.widget.LinearLayout) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {

                target.onClick(view);
            }
        });
        ;

        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone' and method 'onClick'");
        target.mPhone = (android.widget.LinearLayout) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {

                target.onClick(view);
            }
        });
        ;

        target.textView2 = (android.widget.TextView) finder.findRequiredView(source, R.id.textView2, "field 'textView2'");

        view = finder.findRequiredView(source, R.id.m_go_xiche, "field 'mGoXiche' and method 'onClick'");
        target.mGoXiche = (android.widget.LinearLayout) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view)
            {

                target.onClick(view);
            }
        });
        ;

        target.mBannes = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.m_bannes, "field 'mBannes'");

        // The view under m_list must be the app's own MyListView class for this cast to succeed.
        target.mList = (com.velrerio.woqukaiche.xrk.view.MyListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");

        target.mLine = (android.widget.ScrollView) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Clears the same seventeen fields that inject set. The click listeners that inject attached
     * stay on the views, since nothing here removes them.
     */
    public static void reset(com.velrerio.woqukaiche.quguang.activity.ShopDetailsActivity target)
    {

        target.mReturn = null;

        target.title = null;

        target.mRight = null;

        target.actHome = null;

        target.mTitle = null;

        target.ratingbar = null;

        target.mContent = null;

        target.textView = null;

        target.mAdress = null;

        target.mJuli = null;

        target.mDaohang = null;

        target.mPhone = null;

        target.textView2 = null;

        target.mGoXiche = null;

        target.mBannes = null;

        target.mList = null;

        target.mLine = null;
    }
}
