package com.zhy.toolsutils.utils.tool;

import java.math.BigDecimal;

/**
 * Money arithmetic through BigDecimal, rounding half up.
 */
public class MathUtils {

	/** a × b rounded to scale decimals. */
	public static double multiplicationDouble(double a, double b, int scale) {
		BigDecimal result = new BigDecimal(Double.toString(a))
				.multiply(new BigDecimal(Double.toString(b)));
		return result.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** A number as text with two decimals, e.g. "270.0" gives "270.00"; other text is returned as is. */
	public static String convertDouble(String value) {
		try {
			return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return value;
		}
	}
}
