package com.zhy.toolsutils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;

/**
 * A rescue notice: picture, title and text with one button, shown on construction. The button
 * dismisses it and calls doClickRight.
 */
public abstract class DialogRescueUtils {

	private Dialog mDialog;

	public DialogRescueUtils(Context context, int imageResId, String title, String content,
			String buttonText) {
		mDialog = new Dialog(context, R.style.zhy_dialog);
		mDialog.setContentView(R.layout.zhy_dialog_rescue);
		((ImageView) mDialog.findViewById(R.id.zhy_dialog_image)).setImageResource(imageResId);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_title)).setText(title);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_content)).setText(content);
		TextView button = (TextView) mDialog.findViewById(R.id.zhy_dialog_right);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				doClickRight();
			}
		});
		mDialog.show();
	}

	public void doClickRight() {
	}
}
