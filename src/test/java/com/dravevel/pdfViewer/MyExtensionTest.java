/*
 * Drives the extension the way the AIR runtime would, using AirHostExample's helpers. Each test
 * checks what AirCommand returns and which status events it dispatches. load gives every test a
 * fresh context. The Read tests first stage the device, either with an empty w1.pdf at the storage
 * root or with none, and with the reader installed or not.
 */
package com.dravevel.pdfViewer;

import static com.dravevel.pdfViewer.AirHostExample.call;
import static com.dravevel.pdfViewer.AirHostExample.device;
import static com.dravevel.pdfViewer.AirHostExample.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.adobe.fre.FREContext;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyExtensionTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MyExtension extension = new MyExtension();
	private FREContext context;

	/**
	 * Runs before each test, so MyExtension.AS3_CONTEXT refers to that test's context.
	 */
	@Before
	public void load()
	{
		extension.initialize();
		context = extension.createContext("");
	}

	@Test
	public void offersAirCommandAndClearsTheContextOnDispose()
	{
		assertSame(context, MyExtension.AS3_CONTEXT);
		assertTrue(context.getFunctions().get("AirCommand") instanceof AirCommand);
		extension.dispose();
		assertNull(MyExtension.AS3_CONTEXT);
	}

	@Test
	public void readOpensThePdfAndReportsTheReturnFromTheReader() throws Exception
	{
		device(folder.newFile("w1.pdf").getPath(), true);
		assertEquals("command is: Read", call(context, "Read", "/w1.pdf"));
		// call plays the user coming back from the reader, and that return is what follows the
		// open event with the close event.
		assertEquals(Arrays.asList("status open", "status close"), events(context));
	}

	@Test
	public void readWithoutTheReaderOpensItsStorePage() throws Exception
	{
		device(folder.newFile("w1.pdf").getPath(), false);
		call(context, "Read", "/w1.pdf");
		// Without the reader, the error is the only event, and the next activity started opens the
		// reader's store page.
		assertEquals(Arrays.asList("error Adobe PDF reader not installed"), events(context));
		assertEquals("market://details?id=com.adobe.reader",
			shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void readOfAMissingFileReportsIt() throws Exception
	{
		device(null, true);
		call(context, "Read", "/w1.pdf");
		// With a null pdf, device copies no file, so /w1.pdf is absent from storage.
		assertEquals(Arrays.asList("error File not found"), events(context));
	}

	@Test
	public void returnsTheStorageRoot() throws Exception
	{
		assertEquals(Environment.getExternalStorageDirectory().toString(), call(context, "getExternalStorageDirectory"));
	}

	@Test
	public void echoesOtherCommands() throws Exception
	{
		// A command that matches neither case is only echoed after the prefix.
		assertEquals("command is: Hello", call(context, "Hello"));
	}
}
