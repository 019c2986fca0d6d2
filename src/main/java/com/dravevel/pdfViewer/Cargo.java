/*
 * Activity that hands the PDF at the external storage root plus PdfPath to one specific reader
 * app, then reports back to script through MyExtension's shared context. A missing file sends a
 * not-found error. A reader that fails to start opens its store page and sends a not-installed
 * error. Otherwise it sends open right after the launch request and close on a later resume, and
 * it finishes itself after each error or close.
 */
package com.dravevel.pdfViewer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class Cargo extends Activity
{
	/**
	 * Joined directly to the storage root with no separator added, so it must begin with a slash.
	 */
	public static String PdfPath = "/w1.pdf";
	
	int resumeCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		RunCommand();
	}

	public void RunCommand()
	{
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PdfPath);
		
		if (file.exists())
		{		
			try 
			{			
				Intent intentUrl = new Intent(Intent.ACTION_VIEW);
			    
				intentUrl.setClassName("com.adobe.reader", "com.adobe.reader.AdobeReader");
				intentUrl.setDataAndType(Uri.fromFile(file), "application/pdf");
				
				intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentUrl.putExtra("return-data", true);
				
			    startActivityForResult(intentUrl, 1);			 
			    
			    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(MyExtension.STATUS, MyExtension.OPEN);
			} 
			catch (Exception e) 
			{
				// reader could not be started: open its store page instead
				Intent intentDownload = new Intent(Intent.ACTION_VIEW);
				intentDownload.setData(Uri.parse("market://details?id=com.adobe.reader"));			    			 
				intentDownload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 
				try
				{
					MyExtension.AS3_CONTEXT.getActivity().getBaseContext().startActivity(intentDownload);	
				}
				catch (ActivityNotFoundException noStore)
				{
					// no app store either: the error below still tells the script
				}
				
				MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(MyExtension.ERROR, MyExtension.NOT_INSTALLED);
				this.finish();
			}
		}
		else
		{
			MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(MyExtension.ERROR, MyExtension.NOT_FOUND);
			this.finish();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// The first two resumes only count up (0 to 1, then 1 to 2); the third sends close and
		// finishes.
		if (resumeCount == 2)
		{
			MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(MyExtension.STATUS, MyExtension.CLOSE);
			this.finish();
		}
		else
		{
			resumeCount++;
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        super.onActivityResult(requestCode, resultCode, data);  
    }
}
