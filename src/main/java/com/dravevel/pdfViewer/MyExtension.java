/*
 * Entry point of the native extension. createContext keeps the new context in a static field,
 * which AirCommand and Cargo use to reach the activity and send status events. dispose releases
 * the context and clears the field.
 */
package com.dravevel.pdfViewer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension
{
	public static FREContext AS3_CONTEXT;
	
	public static String STATUS = "status";
	public static String ERROR = "error";
	
	public static String OPEN = "open";
	public static String CLOSE = "close";
	
	public static String NOT_INSTALLED = "Adobe PDF reader not installed";
	public static String NOT_FOUND = "File not found";
	
	@Override
	public FREContext createContext(String contextType)
	{
		AS3_CONTEXT = new MyContext();
		return AS3_CONTEXT;
	}

	@Override
	public void dispose()
	{
		AS3_CONTEXT.dispose();
		AS3_CONTEXT = null;
	}

	@Override
	public void initialize()
	{
		
	}
}
