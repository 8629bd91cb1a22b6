/*
 * Binds CarFragment's views by resource id. inject looks up each required view in source, casts it
 * to the field's widget type and stores it on the target, then wires clicks on the location row to
 * target.onClick. reset nulls the same eight fields, so any code that runs after it must check
 * those fields for null.
 */
package com.velrerio.woqukaiche.xrk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

// Generated code from Butter Knife.
public class CarFragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final CarFragment target, Object source)
	{
		// Each lookup is required, so a layout that lacks the id fails here with the quoted field
		// name rather than leaving a null field.
		View view = finder.findRequiredView(source, R.id.m_location_icon, "field 'mLocationIcon'");
		target.mLocationIcon = (ImageView) view;

		view = finder.findRequiredView(source, R.id.m_location_right, "field 'mLocationRight'");
		target.mLocationRight = (ImageView) view;

		view = finder.findRequiredView(source, R.id.m_search_text, "field 'mSearchText'");
		target.mSearchText = (EditText) view;

		view = finder.findRequiredView(source, R.id.m_car_search, "field 'mCarSearch'");
		target.mCarSearch = (LinearLayout) view;

		view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
		target.mList = (ListView) view;

		view = finder.findRequiredView(source, R.id.m_location_to, "field 'mLocationTo'");
		target.mLocationTo = (TextView) view;

		view = finder.findRequiredView(source, R.id.m_location, "field 'mLocation' and method 'onClick'");
		target.mLocation = (LinearLayout) view;
		// The anonymous listener captures target, which is why that parameter is final.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p0)
			{
				target.onClick();
			}
		});

		view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
		target.mLine = (RelativeLayout) view;
	}

	public static void reset(CarFragment target)
	{
		target.mLocationIcon = null;
		target.mLocationRight = null;
		target.mSearchText = null;
		target.mCarSearch = null;
		target.mList = null;
		target.mLocationTo = null;
		target.mLocation = null;
		target.mLine = null;
	}
}
