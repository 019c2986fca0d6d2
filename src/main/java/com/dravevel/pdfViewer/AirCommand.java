/*
 * Runs commands called from script, named by the first argument. "Read" opens a PDF through the
 * Cargo activity, and "getExternalStorageDirectory" returns that path. Any other name gets back
 * "command is: " and the name.
 */
package com.dravevel.pdfViewer;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AirCommand implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String commName = Conversions.AS3toJavaString(args[0]);
		FREObject callvalue = Conversions.JavatoAS3String("command is: " + commName);
		
		if (commName.equals("Read"))
		{
			// Stored in a static field that Cargo reads when it builds the file path, so it must
			// be set before the activity starts.
			Cargo.PdfPath = Conversions.AS3toJavaString(args[1]);
			
			Intent intent = new Intent(MyExtension.AS3_CONTEXT.getActivity().getBaseContext(), Cargo.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			MyExtension.AS3_CONTEXT.getActivity().getBaseContext().startActivity(intent);			
		}
		
		if (commName.equals("getExternalStorageDirectory")) 
		{
			callvalue = Conversions.JavatoAS3String(GetDefaultPath.getExternalStorageDirectory());		 
		}
		
		return callvalue;
	}
}
