/*
 * Binds the views of the PackageAActivity layout to its fields and sends their clicks back to it.
 * inject looks up each id in source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on target. For the clickable views it also installs a listener that
 * passes the clicked view to target.onClick, where the view id picks the action. reset later sets
 * every field that inject filled back to null, so it belongs after inject, once the views are no
 * longer needed.
 */
package com.velrerio.woqukaiche.my.activity.safecenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class PackageAActivity$$ViewInjector
{
	/**
	 * The ButterKnife finder is expected to fail, with the quoted description in its message, when
	 * an id is absent from source, so a missing view shows up when inject runs rather than as a
	 * null field later. Each cast must match the widget type in the layout, or a
	 * ClassCastException is thrown. Eleven views get a forwarding listener and the other twelve
	 * are only stored.
	 */
	public static void inject ( ButterKnife.Finder finder , final PackageAActivity target , Object source )
	{
		View returnView = finder.findRequiredView ( source , R.id.m_return , "field 'mReturn' and method 'onClick'" );
		target.mReturn = ( ImageView ) returnView;
		// The listener passes on the clicked view rather than returnView, so the one onClick
		// handler can branch on view.getId(). The same pattern repeats for each clickable view
		// below.
		returnView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.title = ( TextView ) finder.findRequiredView ( source , R.id.title , "field 'title'" );
		View productionView = finder.findRequiredView ( source , R.id.m_production , "field 'mProduction' and method 'onClick'" );
		target.mProduction = ( LinearLayout ) productionView;
		// mProduction is wired like the other clickable views, but the switch in
		// PackageAActivity.onClick has no case for R.id.m_production, so a tap here reaches the
		// handler and does nothing.
		productionView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.mEdit = ( EditText ) finder.findRequiredView ( source , R.id.m_edit , "field 'mEdit'" );
		View youhuiQuanView = finder.findRequiredView ( source , R.id.m_youhui_quan , "field 'mYouhuiQuan' and method 'onClick'" );
		target.mYouhuiQuan = ( LinearLayout ) youhuiQuanView;
		youhuiQuanView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		View wechatView = finder.findRequiredView ( source , R.id.m_wechat , "field 'mWechat' and method 'onClick'" );
		target.mWechat = ( ImageView ) wechatView;
		wechatView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		View alipayView = finder.findRequiredView ( source , R.id.m_alipay , "field 'mAlipay' and method 'onClick'" );
		target.mAlipay = ( ImageView ) alipayView;
		alipayView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		View yueView = finder.findRequiredView ( source , R.id.m_yue , "field 'mYue' and method 'onClick'" );
		target.mYue = ( ImageView ) yueView;
		yueView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.mPrice = ( TextView ) finder.findRequiredView ( source , R.id.m_price , "field 'mPrice'" );
		target.mCount = ( TextView ) finder.findRequiredView ( source , R.id.m_count , "field 'mCount'" );
		target.mCardImage = ( ImageView ) finder.findRequiredView ( source , R.id.m_card_image , "field 'mCardImage'" );
		View cgView = finder.findRequiredView ( source , R.id.m_cg , "field 'mCg' and method 'onClick'" );
		target.mCg = ( ImageView ) cgView;
		cgView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.mCardNum = ( TextView ) finder.findRequiredView ( source , R.id.m_card_num , "field 'mCardNum'" );
		View addCardView = finder.findRequiredView ( source , R.id.m_add_card , "field 'mAddCard' and method 'onClick'" );
		target.mAddCard = ( RelativeLayout ) addCardView;
		addCardView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		View goumaiView = finder.findRequiredView ( source , R.id.m_goumai , "field 'mGoumai' and method 'onClick'" );
		target.mGoumai = ( Button ) goumaiView;
		goumaiView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		View rightView = finder.findRequiredView ( source , R.id.m_right , "field 'mRight' and method 'onClick'" );
		target.mRight = ( TextView ) rightView;
		rightView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.mCardType = ( TextView ) finder.findRequiredView ( source , R.id.m_card_type , "field 'mCardType'" );
		target.mTextZhekou = ( TextView ) finder.findRequiredView ( source , R.id.m_text_zhekou , "field 'mTextZhekou'" );
		target.mTextZhekouquan = ( TextView ) finder.findRequiredView ( source , R.id.m_text_zhekouquan , "field 'mTextZhekouquan'" );
		target.mLie = ( LinearLayout ) finder.findRequiredView ( source , R.id.m_lie , "field 'mLie'" );
		View zhifuxieyiView = finder.findRequiredView ( source , R.id.m_zhifuxieyi , "field 'mZhifuxieyi' and method 'onClick'" );
		target.mZhifuxieyi = ( TextView ) zhifuxieyiView;
		zhifuxieyiView.setOnClickListener ( new View.OnClickListener ( ){
				@Override
				public void onClick (View clicked){
			target.onClick ( clicked );
		}
		 }
		);
		target.mGone = ( LinearLayout ) finder.findRequiredView ( source , R.id.m_gone , "field 'mGone'" );
		// mSeckillList holds the package grid. The activity gives it a layout manager and an
		// adapter only after the page data arrives, so it stays empty until then.
		target.mSeckillList = ( ZhyRecycleView ) finder.findRequiredView ( source , R.id.m_seckill_list , "field 'mSeckillList'" );
	}
	/**
	 * Nulls all twenty-three fields that inject set, in the same order, so the activity no longer
	 * holds references to its views. The click listeners stay attached to the views themselves.
	 */
	public static void reset ( PackageAActivity target )
	{
		target.mReturn = null;
		target.title = null;
		target.mProduction = null;
		target.mEdit = null;
		target.mYouhuiQuan = null;
		target.mWechat = null;
		target.mAlipay = null;
		target.mYue = null;
		target.mPrice = null;
		target.mCount = null;
		target.mCardImage = null;
		target.mCg = null;
		target.mCardNum = null;
		target.mAddCard = null;
		target.mGoumai = null;
		target.mRight = null;
		target.mCardType = null;
		target.mTextZhekou = null;
		target.mTextZhekouquan = null;
		target.mLie = null;
		target.mZhifuxieyi = null;
		target.mGone = null;
		target.mSeckillList = null;
	}
}
