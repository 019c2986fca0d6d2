/*
 * Converts values both ways between Java and the AIR runtime's FREObject types, for strings,
 * numbers, booleans, string and integer arrays and bitmaps. Each method catches the runtime's
 * checked exceptions and returns a fallback instead of throwing: null for object results, false
 * for booleans, or a partly filled array or list.
 */
package com.dravevel.pdfViewer;

import android.graphics.Bitmap;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Conversions{
	/**
	 * Returns null if the runtime rejects the call from the current thread; the Boolean, Integer
	 * and Double versions follow the same pattern.
	 */
	public static FREObject JavatoAS3String(String value){
		FREObject as3Value = null;
		try {
			as3Value = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
		}
        return as3Value;
	}
	
	/**
	 * Unboxing a null Boolean throws NullPointerException, which is not caught.
	 */
	public static FREObject JavatoAS3Boolean(Boolean value){
		FREObject as3Value = null;
		try {
			as3Value = FREObject.newObject(value.booleanValue());
		} catch (FREWrongThreadException e) {
		}
        return as3Value;
	}
	
	public static FREObject JavatoAS3Integer(int value){
		FREObject as3Value = null;
		try {
			as3Value = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
		}
        return as3Value;
	}
	
	public static FREObject JavatoAS3Double(double value){
		FREObject as3Value = null;
		try {
			as3Value = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
		}
        return as3Value;
	}
	
	public static FREArray JavatoAS3Array_type_String(ArrayList<String> value){
		FREArray as3Value = null;
		
		FREObject currStr;
		
		// The array is sized from the list first, so an element that fails to set leaves its slot
		// unset rather than shifting later items.
		int lng = value.size();
                try {
					as3Value = FREArray.newArray(lng);
					for (int i=0; i<lng; ++i)
					{
						currStr = FREObject.newObject(value.get(i));
						try {
							as3Value.setObjectAt(i, currStr);
						} catch (FREInvalidObjectException e) {
						} catch (FRETypeMismatchException e) {
						}
					}
                } catch (IllegalStateException e) {
                } catch (FREASErrorException e) {
                } catch (FREWrongThreadException e) {
                }
		
		return as3Value;
	}
	
	public static String AS3toJavaString(FREObject as3Value){
		String msg = null;
        try {
			// A null argument throws NullPointerException, which none of these catches cover.
			msg = as3Value.getAsString();
		} catch (IllegalStateException e) {
		} catch (FRETypeMismatchException e) {
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}       
        return msg;
	}
	
	public static Integer AS3toJavaInteger(FREObject as3Value){
		// Integer rather than int, so a failed read can return null.
		Integer value = null;
        try {
			value = as3Value.getAsInt();
		} catch (IllegalStateException e) {
		} catch (FRETypeMismatchException e) {
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return value;
	}
	
	/**
	 * Any failure gives NaN, as the primitive result cannot be null.
	 */
	public static double AS3toJavaDouble(FREObject as3Value){
		double value = Double.NaN;
        try {
			value = as3Value.getAsDouble();
		} catch (IllegalStateException e) {
		} catch (FRETypeMismatchException e) {
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return value;
	}
	
	public static Boolean AS3toJavaBoolean(FREObject as3Value){
		// Starts as false, so any caught failure reads as false.
		Boolean result = false;
        try {
			result = as3Value.getAsBool();
		} catch (IllegalStateException e) {
		} catch (FRETypeMismatchException e) {
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return result;
	}
	
	public static ArrayList<String> AS3toJavaArray_type_String(FREObject as3Value){
		// The cast throws ClassCastException if the object is not an FREArray.
		FREArray array = (FREArray)as3Value;
		FREObject obj;
		String str;
		
		ArrayList<String> arr = new ArrayList<String>();
		
		try {
			// An exception stops the loop and returns the items read so far.
			for(int i=0; i<array.getLength(); ++i)
			{
				obj = array.getObjectAt(i);
				// Elements that cannot be read as strings are added as null, keeping positions
				// aligned with the source array.
				str = AS3toJavaString(obj);
				arr.add(str);
			}
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		
		return arr;
	}
	
	public static ArrayList<Integer> AS3toJavaArray_type_Integer(FREObject as3Value){
		FREArray array = (FREArray)as3Value;
		FREObject obj;
		Integer num;
		
		ArrayList<Integer> arr = new ArrayList<Integer>();
		
		try {
			for(int i=0; i<array.getLength(); ++i)
			{
				obj = array.getObjectAt(i);
				num = AS3toJavaInteger(obj);
				arr.add(num);
			}
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		
		return arr;
	}
	
	public static FREBitmapData javaToAs3Bitmap(Bitmap bitmap)
	{
        FREBitmapData bitmapData = null;

        try
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Byte[] array = new Byte[4];
            array[0] = 15;
            array[1] = 15;
            array[2] = 15;
            array[3] = 15;
            // Allocates AIR bitmap data of the same width and height with transparency on; the
            // fill array is passed as given.
            bitmapData = FREBitmapData.newBitmapData(bitmap.getWidth(),bitmap.getHeight(), true, array);

            // The bits buffer is only valid between acquire and release, so the copy must sit
            // between them.
            bitmapData.acquire();
            bitmap.copyPixelsToBuffer(bitmapData.getBits());
            bitmapData.release();
        }
        catch  (Exception e)
        {

        }

        // An exception before allocation leaves this null; one after it returns the allocated
        // bitmap, possibly unfilled.
        return bitmapData;
    }
}
