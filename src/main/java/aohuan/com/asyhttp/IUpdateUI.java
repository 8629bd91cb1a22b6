package aohuan.com.asyhttp;

import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * Answer of one AsyHttpClicenUtils request, called on the main thread: update with the parsed
 * bean, or sendFail when no readable answer came.
 */
public interface IUpdateUI<T> {

	void update(T bean, LoadingAndRetryManager manager);

	void sendFail(ExceptionType type, LoadingAndRetryManager manager);
}
