// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
// It keeps the activity the runtime hands it and, in order, each status event dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;

	/**
	 * Each event as { code, level }, in the order dispatched.
	 */
	public final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Recorded at once here; AIR delivers the event to AS3 later.
	 */
	public void dispatchStatusEventAsync(String code, String level)
	{
		statusEvents.add(new String[] { code, level });
	}
}
