/*
 * Plain holder of one tag's data. SingleTagView reads the title, checked state, background and
 * text color when it builds and styles the tag's view, and passes the object itself to the click
 * listener.
 */
package com.zhy.toolsutils.view.singletagview;

/**
 * One tag of a SingleTagView. A backgroundResId or textColor of 0 keeps the view's default.
 */
public class Tag {

	private int id;
	private String title;
	/**
	 * This sets the view's selected state and is the isChecked passed on a tap; SingleTagView
	 * itself never writes it.
	 */
	private boolean checked;
	private int backgroundResId;
	private int textColor;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
}
