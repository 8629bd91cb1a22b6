/*
 * Adds every fragment in a list to one container, then switches which fragment is visible and
 * swaps each entry's image view between its normal and clicked image. The constructor puts all the
 * adds in one transaction, calls setFragment(0), then commits, while setFragment commits a
 * separate show or hide transaction for each entry.
 */
package com.zhy.toolsutils.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter {

	private List<FragmentBean> mFragmentList = new ArrayList<FragmentBean>();
	FragmentManager mFm = null;
	
	public FragmentAdapter(List<FragmentBean> fragmentList,int container_id,FragmentManager fm) {
		mFragmentList = fragmentList;
		mFm = fm;
		FragmentTransaction mFt = mFm.beginTransaction();

		for (int i = 0; i < mFragmentList.size(); i++) {
			mFt.add(container_id, mFragmentList.get(i).getFragment());
		}
		setFragment(0);
		mFt.commit();
	}

	/**
	 * A position that matches no index hides every fragment and sets every image view to its
	 * normal image.
	 */
	public void setFragment(int position) {
		for (int i = 0; i < mFragmentList.size(); i++) {
			FragmentTransaction mFt = mFm.beginTransaction();
			if (position == i) {
				mFt.show(mFragmentList.get(i).getFragment());
				mFragmentList.get(i).getImageView()
						.setImageResource(mFragmentList.get(i).getImageClick());
			} else {
				mFt.hide(mFragmentList.get(i).getFragment());
				mFragmentList.get(i).getImageView()
						.setImageResource(mFragmentList.get(i).getImage());
			}
			mFt.commit();
		}
	}
}
