/*
 * The constructor builds the Dialog with the zhy_dialog style and layout, fills in the texts and
 * wires both buttons, and shows the dialog as its last step. Subclasses override doClickLeft or
 * doClickRight, both empty by default.
 */
package com.zhy.toolsutils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;

/**
 * A two-button question dialog, shown as soon as it is constructed. Each button dismisses it and
 * then calls doClickLeft or doClickRight. An empty content2 hides the second line.
 */
public abstract class DialogUtils {

	private Dialog mDialog;

	public DialogUtils(Context context, String title, String content, String content2,
			String leftText, String rightText) {
		mDialog = new Dialog(context, R.style.zhy_dialog);
		mDialog.setContentView(R.layout.zhy_dialog);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_title)).setText(title);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_content)).setText(content);
		TextView second = (TextView) mDialog.findViewById(R.id.zhy_dialog_content2);
		// The second line stays as the layout defines it unless content2 has text.
		if (!TextUtils.isEmpty(content2)) {
			second.setText(content2);
			second.setVisibility(View.VISIBLE);
		}
		TextView left = (TextView) mDialog.findViewById(R.id.zhy_dialog_left);
		TextView right = (TextView) mDialog.findViewById(R.id.zhy_dialog_right);
		left.setText(leftText);
		right.setText(rightText);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the callback runs, so a callback that opens another
				// dialog doesn't stack it on this one.
				mDialog.dismiss();
				doClickLeft();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				doClickRight();
			}
		});
		mDialog.show();
	}

	public void doClickLeft() {
	}

	public void doClickRight() {
	}
}
