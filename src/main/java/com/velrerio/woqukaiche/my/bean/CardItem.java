/*
 * Immutable pair of title and text strings; the constructor takes the title first, then the text.
 */
package com.velrerio.woqukaiche.my.bean;

public class CardItem {

	private String mTextResource;
	private String mTitleResource;

	public CardItem(String title, String text) {
		mTitleResource = title;
		mTextResource = text;
	}

	public String getText() {
		return mTextResource;
	}

	public String getTitle() {
		return mTitleResource;
	}
}
