package aohuan.com.asyhttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velrerio.woqukaiche.R;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;

import aohuan.com.asyhttp.empty.LoadingAndRetryManager;
import cz.msebera.android.httpclient.Header;

/**
 * Posts form parameters and hands the JSON answer, parsed into the bean class, to an
 * IUpdateUI on the main thread; no answer, an HTTP error or an unreadable answer goes to
 * sendFail. The view given is the content whose LoadingAndRetryManager the callbacks get.
 *
 * When the system property woqukaiche.api is set (e.g. "http://127.0.0.1:8080"), it
 * replaces the scheme, host and port of every URL; the path and query stay.
 */
public class AsyHttpClicenUtils {

	private static final String API_PROPERTY = "woqukaiche.api";

	private final View mView;
	private Context mContext;
	private Class<?> mBeanClass;
	private View mContentView;
	private boolean mShowLoadingState;
	private IUpdateUI<?> mCallback;

	private AsyHttpClicenUtils(View view) {
		mView = view;
	}

	public static AsyHttpClicenUtils getNewInstance(View view) {
		return new AsyHttpClicenUtils(view);
	}

	/**
	 * Sets what the next post answers to. showLoadingState: the view shows the loading notice
	 * until the answer comes.
	 */
	public <T> AsyHttpClicenUtils asyHttpClicenUtils(Context context, Class<T> beanClass,
			View contentView, boolean showLoadingState, IUpdateUI<T> callback) {
		mContext = context;
		mBeanClass = beanClass;
		mContentView = contentView != null ? contentView : mView;
		mShowLoadingState = showLoadingState;
		mCallback = callback;
		return this;
	}

	/** showDialog: a "加载中..." dialog covers the screen until the answer comes. */
	public void post(String url, RequestParams params, boolean showDialog) {
		post(url, params, showDialog, false);
	}

	/**
	 * showDialog: a "加载中..." dialog covers the screen until the answer comes; cancelable: the
	 * back key may close that dialog (the answer is still handled).
	 */
	public void post(String url, RequestParams params, boolean showDialog, boolean cancelable) {
		final Dialog dialog = showDialog ? showLoadingDialog(cancelable) : null;
		final LoadingAndRetryManager manager = mContentView != null
				? LoadingAndRetryManager.generate(mContentView) : null;
		if (manager != null && mShowLoadingState) {
			manager.showLoading();
		}
		final Class<?> beanClass = mBeanClass;
		@SuppressWarnings("unchecked")
		final IUpdateUI<Object> callback = (IUpdateUI<Object>) mCallback;

		InitAohuanClass.getClient().post(resolveUrl(url), params,
				new AsyncHttpResponseHandler(Looper.getMainLooper()) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] body) {
						dismiss(dialog);
						Object bean = parse(body, beanClass);
						if (callback == null) {
							return;
						}
						if (bean == null) {
							callback.sendFail(ExceptionType.DATA_ERROR, manager);
							return;
						}
						if (manager != null) {
							manager.showContent();
						}
						callback.update(bean, manager);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] body,
							Throwable error) {
						dismiss(dialog);
						if (callback != null) {
							callback.sendFail(statusCode > 0 ? ExceptionType.SERVER_ERROR
									: ExceptionType.NETWORK_ERROR, manager);
						}
					}
				});
	}

	/** The bean, or null when the body is empty, not JSON, or not in the bean's shape. */
	private static Object parse(byte[] body, Class<?> beanClass) {
		if (body == null || beanClass == null) {
			return null;
		}
		try {
			return InitAohuanClass.getGson().fromJson(new String(body, "UTF-8"), beanClass);
		} catch (JsonParseException e) {
			return null;
		} catch (IllegalStateException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/** The URL with the woqukaiche.api scheme, host and port when that is set. */
	static String resolveUrl(String url) {
		String api = System.getProperty(API_PROPERTY);
		if (api == null || api.trim().length() == 0 || url == null) {
			return url;
		}
		try {
			URI uri = new URI(url);
			StringBuilder sb = new StringBuilder(api.trim());
			while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/') {
				sb.setLength(sb.length() - 1);
			}
			String path = uri.getRawPath();
			if (path != null && path.length() > 0) {
				if (!path.startsWith("/")) {
					sb.append('/');
				}
				sb.append(path);
			}
			if (uri.getRawQuery() != null) {
				sb.append('?').append(uri.getRawQuery());
			}
			if (uri.getRawFragment() != null) {
				sb.append('#').append(uri.getRawFragment());
			}
			return sb.toString();
		} catch (URISyntaxException e) {
			return url;
		}
	}

	private Dialog showLoadingDialog(boolean cancelable) {
		if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
			return null;
		}
		Dialog dialog = new Dialog(mContext, R.style.zhy_dialog);
		dialog.setContentView(R.layout.zhy_loading);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	private static void dismiss(Dialog dialog) {
		if (dialog == null || !dialog.isShowing()) {
			return;
		}
		dialog.dismiss();
	}
}
