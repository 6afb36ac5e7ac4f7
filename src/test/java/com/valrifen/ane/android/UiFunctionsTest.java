/*
 * Calls the extension's UI functions through AirHost and checks what Robolectric records: toasts,
 * started intents, the saved PNG, the alert dialog with its status event and the share chooser.
 * Each test builds its own AirHost, and files go to a temporary folder that JUnit removes after
 * every test.
 */
package com.valrifen.ane.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UiFunctionsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void toaskShowsTheText() throws Exception {
		new AirHost().call("toask", "Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeStartsTheHomeScreen() throws Exception {
		AirHost host = new AirHost();
		host.call("home");
		Intent started = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void statorigranStartsTheInstalledAppOnly() throws Exception {
		AirHost host = new AirHost();
		// Registering a launcher activity for this package is what lets getLaunchIntentForPackage
		// find it; com.example.absent stays unregistered.
		ComponentName main = new ComponentName("com.example.student", "com.example.student.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(host.activity.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(host.activity.getPackageManager()).addIntentFilterForActivity(main, launcher);

		assertEquals(Boolean.TRUE, host.call("statorigran", "com.example.student").getAsBool());
		// getNextStartedActivity takes the intent off the queue, so the null check below sees only
		// what the second call started.
		assertEquals(main, shadowOf(host.activity).getNextStartedActivity().getComponent());

		assertEquals(Boolean.FALSE, host.call("statorigran", "com.example.absent").getAsBool());
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}

	@Test
	public void undataStartsTheInstall() throws Exception {
		AirHost host = new AirHost();
		host.call("undata", "/sdcard/StudentMainFlex.apk");
		Intent started = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The plain path comes back as a file URI of the same path.
		assertEquals(Uri.parse("file:///sdcard/StudentMainFlex.apk"), started.getData());
		assertEquals("application/vnd.android.package-archive", started.getType());
	}

	@Test
	public void screenCaptureSavesAPng() throws Exception {
		File png = new File(folder.getRoot(), "screen.png");
		assertEquals(Boolean.TRUE, new AirHost().call("screenCapture", png.getPath()).getAsBool());
		byte[] header = Arrays.copyOf(Files.readAllBytes(png.toPath()), 4);
		// A PNG file always starts with the byte 0x89 followed by the letters PNG.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, header);
	}

	@Test
	public void screenCaptureAnswersFalseWhenItCannotSave() throws Exception {
		AirHost host = new AirHost();
		// The folder no doesn't exist, so opening the stream fails and the answer is false.
		assertEquals(Boolean.FALSE, host.call("screenCapture", new File(folder.getRoot(), "no/such.png").getPath()).getAsBool());
		// an argument of the wrong type
		assertEquals(Boolean.FALSE, host.call("screenCapture", 7).getAsBool());
	}

	@Test
	public void alertDialogSendsThePressedButton() throws Exception {
		AirHost host = new AirHost();
		host.call("alertDialog", "Quit", "Leave the class?", "Yes", "No", "Cancel");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The yes label goes on the positive button and cancel on the neutral one, which leaves no
		// on the negative.
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's work may be posted to the main looper, so it runs before the dialog and the
		// events are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Exactly one event shows that the dismissal sends nothing more.
		assertEquals(1, host.context.getStatusEvents().size());
		assertArrayEquals(new String[] { "dialog", "No" }, host.context.getStatusEvents().get(0));
	}

	@Test
	public void weixinShareOpensTheChooser() throws Exception {
		AirHost host = new AirHost();
		host.call("weixinShare", "/sdcard/screen.png", "Look at this");
		Intent chooser = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT; its stream is the path as a
		// file URI.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file:///sdcard/screen.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Look at this", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
