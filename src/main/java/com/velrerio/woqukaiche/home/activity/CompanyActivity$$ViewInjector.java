/*
 * Binds the activity's layout views into its fields and sends their clicks to one handler, and
 * reset later clears those fields. inject finds each view by id in source through the finder and
 * casts it to the field's widget type. It stores the result in target, and for clickable views it
 * also installs a listener that passes the clicked view to target.onClick, which branches on the
 * view id. inject must run before anything reads these fields. reset nulls the same 25 fields that
 * inject assigns, so reading any of them after reset gives null.
 */
package com.velrerio.woqukaiche.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class CompanyActivity$$ViewInjector {
    /**
     * Each findRequiredView call gets a text naming the field and, for clickable views, the
     * handler method; the finder uses that text to describe a view missing from source. target is
     * declared final so the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.home.activity.CompanyActivity target, Object source) {
        // view is reused for every clickable lookup, so the same reference can be cast into the
        // field and then given a listener.
        View view;
        // The back arrow: onClick either finishes at once or asks before discarding entered data,
        // depending on whether anything was filled in.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // Each clickable view gets its own anonymous listener, but every one forwards to the same
        // target.onClick, so the handler's switch on the view id tells them apart.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // Views that need no click handling are cast and stored directly, without keeping the View
        // reference.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mName = (EditText) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
        target.mDitiName = (EditText) finder.findRequiredView(source, R.id.m_diti_name, "field 'mDitiName'");
        target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        // The phone hint label that the focus listener in CompanyActivity shows or hides after
        // checking the phone number.
        target.mPhoneTishi = (TextView) finder.findRequiredView(source, R.id.m_phone_tishi, "field 'mPhoneTishi'");
        target.mCarNum = (EditText) finder.findRequiredView(source, R.id.m_car_num, "field 'mCarNum'");
        target.mCarTishi = (TextView) finder.findRequiredView(source, R.id.m_car_tishi, "field 'mCarTishi'");
        // First of the seven photo slots; a click on any slot opens the camera or gallery popup
        // for that slot.
        view = finder.findRequiredView(source, R.id.m_carid_pho, "field 'mCaridPho' and method 'onClick'");
        target.mCaridPho = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_id_pho_zheng, "field 'mIdPhoZheng' and method 'onClick'");
        target.mIdPhoZheng = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_id_pho_fan, "field 'mIdPhoFan' and method 'onClick'");
        target.mIdPhoFan = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_car_pho, "field 'mCarPho' and method 'onClick'");
        target.mCarPho = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_carp_pho, "field 'mCarpPho' and method 'onClick'");
        target.mCarpPho = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button; its click runs the validation chain and, if every check passes, opens
        // the confirmation screen.
        view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
        target.mQueding = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_guakao_pho, "field 'mGuakaoPho' and method 'onClick'");
        target.mGuakaoPho = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // The sample links: each opens a dialog with a reference picture for the matching photo
        // slot.
        view = finder.findRequiredView(source, R.id.m_shili_carid, "field 'mShiliCarid' and method 'onClick'");
        target.mShiliCarid = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_shenfenzheng, "field 'mShiliShenfenzheng' and method 'onClick'");
        target.mShiliShenfenzheng = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_shenfenfan, "field 'mShiliShenfenfan' and method 'onClick'");
        target.mShiliShenfenfan = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_cars, "field 'mShiliCars' and method 'onClick'");
        target.mShiliCars = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_car, "field 'mShiliCar' and method 'onClick'");
        target.mShiliCar = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_cargua, "field 'mShiliCargua' and method 'onClick'");
        target.mShiliCargua = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_yingye_pho, "field 'mYingyePho' and method 'onClick'");
        target.mYingyePho = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shili_yingye, "field 'mShiliYingye' and method 'onClick'");
        target.mShiliYingye = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // Bound last and without a listener; CompanyActivity passes this layout to the HTTP helper
        // when it requests an upload token.
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Reverses inject field by field. Listeners that inject attached to the views are not removed
     * here; only the activity's references are dropped.
     */
    public static void reset(com.velrerio.woqukaiche.home.activity.CompanyActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mName = null;
        target.mDitiName = null;
        target.mPhone = null;
        target.mPhoneTishi = null;
        target.mCarNum = null;
        target.mCarTishi = null;
        target.mCaridPho = null;
        target.mIdPhoZheng = null;
        target.mIdPhoFan = null;
        target.mCarPho = null;
        target.mCarpPho = null;
        target.mQueding = null;
        target.mGuakaoPho = null;
        target.mShiliCarid = null;
        target.mShiliShenfenzheng = null;
        target.mShiliShenfenfan = null;
        target.mShiliCars = null;
        target.mShiliCar = null;
        target.mShiliCargua = null;
        target.mYingyePho = null;
        target.mShiliYingye = null;
        target.mLine = null;
    }
}
