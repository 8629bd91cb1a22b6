package com.zhy.toolsutils.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * One tab: its fragment, its icon view, the icon's normal image and its selected image.
 */
public class FragmentBean {

	private Fragment fragment;
	private ImageView imageView;
	private int image;
	private int imageClick;

	public FragmentBean(Fragment fragment, ImageView imageView, int image, int imageClick) {
		this.fragment = fragment;
		this.imageView = imageView;
		this.image = image;
		this.imageClick = imageClick;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public ImageView getImageView() {
		return imageView;
	}

	/** The normal (not selected) image. */
	public int getImage() {
		return image;
	}

	/** The selected image. */
	public int getImageClick() {
		return imageClick;
	}
}
