/*
 * Checks the conversions between AS3 and Java values under Robolectric. Each scalar and String
 * array survives a round trip. A read of the wrong type gives null, false or NaN instead of
 * throwing. Array elements that fail to convert stay null at their own index. A Bitmap's pixels
 * arrive unchanged in the BitmapData.
 */
package com.dravevel.pdfViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionsTest
{
	@Test
	public void convertsValuesBothWays() throws Exception
	{
		// Each value goes to AS3 and back, so both directions have to agree for the assertion to
		// hold.
		assertEquals("land", Conversions.AS3toJavaString(Conversions.JavatoAS3String("land")));
		assertTrue(Conversions.AS3toJavaBoolean(Conversions.JavatoAS3Boolean(true)));
		assertEquals(Integer.valueOf(-7), Conversions.AS3toJavaInteger(Conversions.JavatoAS3Integer(-7)));
		assertEquals(2.5, Conversions.AS3toJavaDouble(Conversions.JavatoAS3Double(2.5)), 0);

		ArrayList<String> strings = new ArrayList<String>(Arrays.asList("a", "b"));
		assertEquals(strings, Conversions.AS3toJavaArray_type_String(Conversions.JavatoAS3Array_type_String(strings)));

		// The Integer array is built by hand, with 3 at index 0 and 4 at index 1.
		FREArray ints = FREArray.newArray(2);
		ints.setObjectAt(0, FREObject.newObject(3));
		ints.setObjectAt(1, FREObject.newObject(4));
		assertEquals(Arrays.asList(3, 4), Conversions.AS3toJavaArray_type_Integer(ints));
	}

	@Test
	public void wrongTypeReadsGiveNullFalseOrNaN() throws Exception
	{
		// The string "1" cannot be read as an int or a boolean, so those typed reads fail and
		// their fallback values are expected instead.
		FREObject text = FREObject.newObject("1");
		// The reverse case also fails: the int 1 read as a string gives null.
		assertNull(Conversions.AS3toJavaString(FREObject.newObject(1)));
		assertNull(Conversions.AS3toJavaInteger(text));
		assertFalse(Conversions.AS3toJavaBoolean(text));
		assertTrue(Double.isNaN(Conversions.AS3toJavaDouble(text)));
	}

	@Test
	public void failedArrayElementsStayNullInPlace() throws Exception
	{
		FREArray mixed = FREArray.newArray(3);
		mixed.setObjectAt(0, FREObject.newObject("x"));
		mixed.setObjectAt(1, FREObject.newObject(true));
		mixed.setObjectAt(2, FREObject.newObject(5));
		// Only element 0 is a string. The boolean at index 1 and the int at index 2 become null,
		// and the list stays three long.
		assertEquals(Arrays.asList("x", null, null), Conversions.AS3toJavaArray_type_String(mixed));
		// Read as Integers, the same array keeps only the 5 at index 2.
		assertEquals(Arrays.asList(null, null, 5), Conversions.AS3toJavaArray_type_Integer(mixed));
	}

	@Test
	public void bitmapPixelsReachTheBitmapData() throws Exception
	{
		Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(0, 0, Color.RED);
		bitmap.setPixel(1, 0, Color.GREEN);
		bitmap.setPixel(0, 1, Color.BLUE);
		bitmap.setPixel(1, 1, Color.WHITE);

		FREBitmapData data = Conversions.javaToAs3Bitmap(bitmap);
		// The bits can be read only between acquire and release. Copying them into a second 2x2
		// ARGB_8888 bitmap lets the pixels be compared one at a time.
		data.acquire();
		Bitmap copy = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		copy.copyPixelsFromBuffer(data.getBits());
		data.release();
		// All four pixels must match, which checks both the byte order within each pixel and the
		// order of the rows.
		for (int x = 0; x < 2; x++)
		{
			for (int y = 0; y < 2; y++)
			{
				assertEquals(bitmap.getPixel(x, y), copy.getPixel(x, y));
			}
		}

		// Any failure, here a missing bitmap, gives null.
		assertNull(Conversions.javaToAs3Bitmap(null));
	}
}
