package com.zhy.toolsutils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;

/**
 * A dialog showing an example picture under a title with a tip, shown on construction. Its one
 * button dismisses it and calls doClickRight.
 */
public abstract class DialogImageUtils {

	private Dialog mDialog;

	public DialogImageUtils(Context context, String title, int imageResId, String tip,
			String buttonText) {
		mDialog = new Dialog(context, R.style.zhy_dialog);
		mDialog.setContentView(R.layout.zhy_dialog_image);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_title)).setText(title);
		((ImageView) mDialog.findViewById(R.id.zhy_dialog_image)).setImageResource(imageResId);
		((TextView) mDialog.findViewById(R.id.zhy_dialog_content)).setText(tip);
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
