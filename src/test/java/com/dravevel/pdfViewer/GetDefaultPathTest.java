/*
 * Checks the external storage helpers under Robolectric. The reported state follows the shadow
 * environment, and the fixed system directories are /cache and /system.
 */
package com.dravevel.pdfViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDefaultPathTest
{
	@Test
	public void givesStorageStateAndPaths()
	{
		// Robolectric reports removed until the test sets another state.
		assertEquals(Environment.MEDIA_REMOVED, GetDefaultPath.getExternalStorageState());
		// After mounting, the next call gives "mounted", so the helper reads the state on every
		// call.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("mounted", GetDefaultPath.getExternalStorageState());

		assertTrue(new File(GetDefaultPath.getExternalStorageDirectory()).isDirectory());
		assertEquals("/cache", GetDefaultPath.getDownloadCacheDirectory());
		assertEquals("/system", GetDefaultPath.getRootDirectory());
	}
}
