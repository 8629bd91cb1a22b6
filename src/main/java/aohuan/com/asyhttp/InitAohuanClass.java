package aohuan.com.asyhttp;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

/**
 * One-time set-up of the HTTP helper: the shared HTTP client and JSON reader. Requests made
 * before init() set it up themselves.
 */
public class InitAohuanClass {

	/** Connect and read timeout of every request. */
	public static final int TIMEOUT_MS = 15 * 1000;

	private static AsyncHttpClient sClient;
	private static Gson sGson;

	public static synchronized void init() {
		if (sClient != null) {
			return;
		}
		sClient = new AsyncHttpClient();
		sClient.setTimeout(TIMEOUT_MS);
		// a POST is never re-sent: a failure goes straight to the callback
		sClient.setMaxRetriesAndTimeout(0, 0);
		sGson = new Gson();
	}

	static synchronized AsyncHttpClient getClient() {
		init();
		return sClient;
	}

	static synchronized Gson getGson() {
		init();
		return sGson;
	}
}
