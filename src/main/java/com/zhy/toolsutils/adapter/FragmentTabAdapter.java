package com.zhy.toolsutils.adapter;

import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tab switcher that replaces the container's fragment with the chosen tab's fragment (where
 * {@link FragmentAdapter} keeps all of them added and shows one).
 */
public class FragmentTabAdapter {

	private List<FragmentBean> mFragmentList;
	private int mContainerId;
	private FragmentManager mFm;
	private int mCurrentTab = -1;

	public FragmentTabAdapter(List<FragmentBean> fragmentList, int containerId, FragmentManager fm) {
		mFragmentList = fragmentList;
		mContainerId = containerId;
		mFm = fm;
	}

	public void setCurrentTab(int position) {
		mFm.beginTransaction().replace(mContainerId, mFragmentList.get(position).getFragment())
				.commit();
		for (int i = 0; i < mFragmentList.size(); i++) {
			FragmentBean bean = mFragmentList.get(i);
			bean.getImageView().setImageResource(i == position ? bean.getImageClick() : bean.getImage());
		}
		mCurrentTab = position;
	}

	public int getCurrentTab() {
		return mCurrentTab;
	}
}
