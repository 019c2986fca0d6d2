/*
 * Wraps static Environment queries, turning directory results into path strings that can be handed
 * to script.
 */
package com.dravevel.pdfViewer;

import android.os.Environment;

public class GetDefaultPath
{
	public static String getExternalStorageState()
	{
		return Environment.getExternalStorageState();
	}

	public static String getDownloadCacheDirectory()
	{
		return Environment.getDownloadCacheDirectory().toString();
	}

	public static String getExternalStorageDirectory()
	{
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String getRootDirectory()
	{
		return Environment.getRootDirectory().toString();
	}
}
