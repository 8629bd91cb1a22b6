/*
 * Measures and empties the app's internal cache folder and, while external storage is mounted, the
 * external cache folder. Sizes are summed recursively over all files and turned into a short text
 * with two decimals; clearing works depth first so each folder is already empty when it is
 * deleted, while the two cache folders themselves are kept.
 */
package com.zhy.toolsutils.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and empties the app's cache folders (internal cache and, when mounted, external cache).
 */
public class DataCleanManager {

	/**
	 * The cache size as text: "0K" under one kilobyte, else "12.30KB", "1.50MB", "2.00GB"...
	 */
	public static String getTotalCacheSize(Context context) {
		long size = getFolderSize(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// The external cache counts only while storage is mounted; a null folder adds 0.
			size += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(size);
	}

	/** Deletes everything inside the cache folders; the folders themselves stay. */
	public static void clearAllCache(Context context) {
		deleteContent(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContent(context.getExternalCacheDir());
		}
	}

	private static void deleteContent(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		// listFiles returns null on an I/O error, and that folder is then left as is.
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				// Subfolders are emptied first because File.delete fails on a non-empty folder;
				// failed deletes are ignored.
				deleteContent(child);
			}
			child.delete();
		}
	}

	private static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			// A plain file contributes its length in bytes.
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	private static String getFormatSize(double size) {
		double kiloByte = size / 1024;
		// Below 1024 bytes the text is "0K"; 1536 bytes is 1.5 kilobytes, shown as "1.50KB".
		if (kiloByte < 1) {
			return "0K";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			return scale(kiloByte) + "KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			return scale(megaByte) + "MB";
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			return scale(gigaByte) + "GB";
		}
		return scale(teraBytes) + "TB";
	}

	private static String scale(double value) {
		// Going through Double.toString keeps the printed decimal rather than the binary expansion
		// of the double, and scale 2 with HALF_UP always prints two decimals.
		return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
				.toPlainString();
	}
}
