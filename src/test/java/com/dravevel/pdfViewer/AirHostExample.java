package com.dravevel.pdfViewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start of the extension: plays the AIR runtime's and the device's part under Robolectric.
 * mvn -q test -Dtest=AirHostExample -Dargs=Read,/w1.pdf -Dpdf=w1.pdf -Dreader=installed
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample
{
	/**
	 * call() compares the intent started after Cargo with this component to decide whether to act
	 * out a return from the reader.
	 */
	static final ComponentName READER = new ComponentName("com.adobe.reader", "com.adobe.reader.AdobeReader");

	@Test
	public void run() throws Exception
	{
		// Without -Dpdf no file is copied; any reader value other than "installed" leaves the
		// reader off the device.
		device(System.getProperty("pdf"), "installed".equals(System.getProperty("reader")));
		MyExtension extension = new MyExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// With no -Dargs the split gives one empty string, so AirCommand gets a single empty
		// argument, not none.
		System.out.println(call(context, System.getProperty("args", "").split(",")));
		for (String event : events(context))
		{
			System.out.println(event);
		}
		extension.dispose();
	}

	/**
	 * Each status event the context dispatched, as "code level", in order.
	 */
	static List<String> events(FREContext context)
	{
		List<String> events = new ArrayList<String>();
		for (String[] event : context.statusEvents)
		{
			events.add(event[0] + " " + event[1]);
		}
		return events;
	}

	/**
	 * External storage mounted, holding a copy of pdf (if any) at its root; a store app for market:
	 * links, and the reader only when asked for. Activities are checked, so a missing app throws.
	 */
	static void device(String pdf, boolean reader) throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		if (pdf != null)
		{
			File file = new File(pdf);
			// Files.copy throws if a file of that name is already at the storage root.
			Files.copy(file.toPath(), new File(Environment.getExternalStorageDirectory(), file.getName()).toPath());
		}
		// With checks on, starting an intent that no installed activity handles throws, as on a
		// device.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
		store.addDataScheme("market");
		store.addCategory(Intent.CATEGORY_DEFAULT);
		install(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), store);
		if (reader)
		{
			install(READER, new IntentFilter(Intent.ACTION_VIEW, "application/pdf"));
		}
	}

	static void install(ComponentName component, IntentFilter filter)
	{
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(component);
		packages.addIntentFilterForActivity(component, filter);
	}

	/**
	 * As the runtime would: hands the context an app activity and calls its "AirCommand" with the args
	 * as AS3 strings; then launches Cargo if the call started it, and when Cargo started the reader,
	 * brings Cargo back as a user returning from the reader. Gives what the call returned.
	 */
	static String call(FREContext context, String... args) throws Exception
	{
		// A fresh activity for every call; until one is set, getActivity() gives null.
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		FREObject[] as3 = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
		{
			as3[i] = FREObject.newObject(args[i]);
		}
		String returned = context.getFunctions().get("AirCommand").call(context, as3).getAsString();

		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		Intent started = application.getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each started activity is
		// looked at only once.
		if (started != null && new ComponentName(RuntimeEnvironment.getApplication(), Cargo.class).equals(started.getComponent()))
		{
			ActivityController<Cargo> cargo = Robolectric.buildActivity(Cargo.class, started).setup();
			// peek leaves the reader's intent queued for later checks.
			Intent next = application.peekNextStartedActivity();
			if (next != null && READER.equals(next.getComponent()))
			{
				// A start in a new task gets its cancelled result at once, then the reader covers Cargo
				// until the user comes back.
				cargo.pause();
				shadowOf(cargo.get()).receiveResult(next, Activity.RESULT_CANCELED, null);
				// Playing out leaving for the reader and coming back: paused and stopped while
				// covered, then restarted and resumed.
				cargo.resume().pause().stop().restart().start().resume();
			}
		}
		return returned;
	}
}
