package aohuan.com.asyhttp;

/**
 * Why a request gave no bean.
 */
public enum ExceptionType {
	/** No answer: no connection, unknown host, timeout. */
	NETWORK_ERROR,
	/** The server answered with an HTTP error status. */
	SERVER_ERROR,
	/** The answer was empty, not JSON, or not in the bean's shape. */
	DATA_ERROR
}
