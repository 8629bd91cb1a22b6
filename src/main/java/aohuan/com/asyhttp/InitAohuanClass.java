package aohuan.com.asyhttp;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Set-up of the HTTP helper at the application's start: the shared HTTP client and JSON reader.
 * Each start gets its own client (and connection pool).
 */
public class InitAohuanClass {

	/** Connect and read timeout of every request. */
	private static final int TIMEOUT_MS = 15 * 1000;

	private static AsyncHttpClient sClient;
	private static Gson sGson;

	public static synchronized void init() {
		sClient = new AsyncHttpClient();
		sClient.setTimeout(TIMEOUT_MS);
		// a POST is never re-sent: a failure goes straight to the callback
		sClient.setMaxRetriesAndTimeout(0, 0);
		sGson = new Gson();
	}

	static AsyncHttpClient getClient() {
		return sClient;
	}

	static Gson getGson() {
		return sGson;
	}
}
