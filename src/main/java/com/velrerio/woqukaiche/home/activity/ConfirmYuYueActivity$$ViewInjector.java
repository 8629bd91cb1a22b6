/*
 * Binds a ConfirmYuYueActivity's view fields to the views found in a layout source, and clears
 * them again. inject looks up each id through the finder, casts the result to the field's declared
 * type and stores it on the target. For four of those views it also installs a click listener that
 * forwards to target.onClick, where the activity tells the views apart by id. reset is the
 * counterpart and nulls every field that inject assigned, so it only makes sense after inject.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class ConfirmYuYueActivity$$ViewInjector {
    /**
     * The description string passed with each lookup names the field, and the method where there
     * is one, so a missing view can be reported by name; ButterKnife's required lookup throws
     * rather than returning null.
     */
    public static void inject(ButterKnife.Finder finder, final ConfirmYuYueActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The anonymous listener captures the final target, so all four clickable views share one
        // handler on the activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // Each cast must match the view class declared in the layout; a mismatch fails here with a
        // ClassCastException rather than later.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mName = (TextView) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
        target.mPhone = (TextView) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mKehuType = (TextView) finder.findRequiredView(source, R.id.m_kehu_type, "field 'mKehuType'");
        target.mCarNum = (TextView) finder.findRequiredView(source, R.id.m_car_num, "field 'mCarNum'");
        target.mCarType = (TextView) finder.findRequiredView(source, R.id.m_car_type, "field 'mCarType'");
        view = finder.findRequiredView(source, R.id.m_kaifapaio, "field 'mKaifapaio' and method 'onClick'");
        target.mKaifapaio = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.mPrice = (TextView) finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.m_goumai, "field 'mGoumai' and method 'onClick'");
        target.mGoumai = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.mCompanyName = (TextView) finder.findRequiredView(source, R.id.m_company_name, "field 'mCompanyName'");
        target.mCompany = (LinearLayout) finder.findRequiredView(source, R.id.m_company, "field 'mCompany'");
        // mLine is stored as a plain View with no cast, since the activity only toggles its
        // visibility.
        target.mLine = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mNameAu = (TextView) finder.findRequiredView(source, R.id.m_name_au, "field 'mNameAu'");
        target.nPhoneAu = (TextView) finder.findRequiredView(source, R.id.n_phone_au, "field 'nPhoneAu'");
        target.mKehuTypeAu = (TextView) finder.findRequiredView(source, R.id.m_kehu_type_au, "field 'mKehuTypeAu'");
        target.mIsfapiao = (LinearLayout) finder.findRequiredView(source, R.id.m_isfapiao, "field 'mIsfapiao'");
        view = finder.findRequiredView(source, R.id.m_zhifuxieyi, "field 'mZhifuxieyi' and method 'onClick'");
        target.mZhifuxieyi = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.mPriceShebei = (TextView) finder.findRequiredView(source, R.id.m_price_shebei, "field 'mPriceShebei'");
    }

    /**
     * Only the field references are dropped; the click listeners set in inject stay on the views
     * and still point at the target.
     */
    public static void reset(ConfirmYuYueActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mName = null;
        target.mPhone = null;
        target.mKehuType = null;
        target.mCarNum = null;
        target.mCarType = null;
        target.mKaifapaio = null;
        target.mPrice = null;
        target.mGoumai = null;
        target.mCompanyName = null;
        target.mCompany = null;
        target.mLine = null;
        target.mNameAu = null;
        target.nPhoneAu = null;
        target.mKehuTypeAu = null;
        target.mIsfapiao = null;
        target.mZhifuxieyi = null;
        target.mPriceShebei = null;
    }
}
