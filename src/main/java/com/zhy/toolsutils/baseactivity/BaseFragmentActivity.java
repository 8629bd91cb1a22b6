/*
 * Lets a fragment tint the status bar of its host activity, on KitKat (API 19) and later only.
 * setStatusBarTintResource first turns on the window's translucent-status flag, then has
 * SystemBarTintManager draw the given color resource behind the bar. The fragment must be
 * attached, since both methods use getActivity().
 */
package com.zhy.toolsutils.baseactivity;

import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

public class BaseFragmentActivity extends Fragment {
	 public void setStatusBarTintResource(int resourceId) {
	        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
	            // 激活状态栏设置
	            setTranslucentStatus(true);
	            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
	            // 激活状态栏着色
	            tintManager.setStatusBarTintEnabled(true);
	            // 设置通知栏颜色
	            tintManager.setStatusBarTintResource(resourceId);
	        }
	    }

	    /**
	     * Sets or clears only FLAG_TRANSLUCENT_STATUS and keeps the other window flags, then
	     * writes the attributes back, because changing the LayoutParams copy alone does not update
	     * the window.
	     */
	    private void setTranslucentStatus(boolean on) {
	        Window win = getActivity().getWindow();
	        WindowManager.LayoutParams winParams = win.getAttributes();
	        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	        if (on) {
	            winParams.flags |= bits;
	        } else {
	            winParams.flags &= ~bits;
	        }
	        win.setAttributes(winParams);
	    }
}
