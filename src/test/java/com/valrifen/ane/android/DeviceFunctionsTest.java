/*
 * Runs the device functions through AirHost and checks what they leave outside the Activity: lines
 * in the root shell log named by SU_LOG, UDP commands on the listener's port, the config file and
 * the APK download from the teacher's server, free storage, web views, finishing and the boot
 * broadcast. Waits that depend on other threads poll every 50 ms for at most 200 rounds, about ten
 * seconds, before asserting.
 */
package com.valrifen.ane.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.valrifen.android.test.DownloadThread;
import com.valrifen.android.test.UDPReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionsTest {

	/** The job leaves what is expected, and nothing more, in the stand-in root shell's log (stubs/bin/su). */
	private static void assertSuLog(String expected, Job job) throws Exception {
		RandomAccessFile log = new RandomAccessFile(System.getenv("SU_LOG"), "rw");
		// Only bytes appended after this offset count, so lines that earlier tests left in the
		// shared log don't matter.
		long start = log.length();
		job.run();
		// Polling stops once at least as many bytes as expected arrived; fewer after ten seconds,
		// or more, fail the equality below.
		for (int i = 0; i < 200 && log.length() < start + expected.length(); i++) {
			Thread.sleep(50);
		}
		byte[] added = new byte[(int) (log.length() - start)];
		log.seek(start);
		log.readFully(added);
		log.close();
		assertEquals(expected, new String(added, "UTF-8"));
	}

	/**
	 * Unlike Runnable, its run may throw checked exceptions, so lambdas can call AirHost.call
	 * directly.
	 */
	interface Job {
		void run() throws Exception;
	}

	@Test
	public void restartAndShutdownReachTheRootShell() throws Exception {
		AirHost host = new AirHost();
		assertSuLog("echo root\nreboot\n", () -> host.call("restart"));
		assertSuLog("echo root\nreboot -p\n", () -> host.call("shutdown"));
	}

	@Test
	public void udpListenerRunsTheTeachersCommandsAndIgnoresOtherText() throws Exception {
		new AirHost().call("startUDPListener");
		// Waits until the listener's thread waits in receive; binding the port to probe it could take it from the listener.
		for (int i = 0; i < 200 && Thread.getAllStackTraces().values().stream().map(Arrays::toString)
				.noneMatch(stack -> stack.contains(UDPReceiver.class.getName()) && stack.contains(".receive(")); i++) {
			Thread.sleep(50);
		}
		// hello goes first and must add nothing to the log, so seeing exactly the shutdown lines
		// proves both that unknown text is ignored and that shutdown ran.
		assertSuLog("echo root\nreboot -p\n", () -> {
			DatagramSocket socket = new DatagramSocket();
			for (String text : new String[] { "hello", "shutdown" }) {
				// The byte count is the string length, which matches only because both texts are
				// ASCII.
				socket.send(new DatagramPacket(text.getBytes(), text.length(), InetAddress.getLoopbackAddress(), UDPReceiver.PORT));
			}
			socket.close();
		});
	}

	/** Types the IP into configTeacherIP's dialog and presses OK twice. */
	private static void configureTeacherIP(AirHost host, String ip) throws Exception {
		host.call("configTeacherIP");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(ip);
		// The first OK must leave the dialog open and the second close it, each checked after the
		// main looper runs what the click posted.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void configTeacherIPWritesTheConfigOnTheSecondOK() throws Exception {
		AirHost host = new AirHost();
		configureTeacherIP(host, "10.1.2.3");
		File data = host.activity.getFilesDir().getParentFile();
		// The config lies in the app's data folder under that folder's name with every "air"
		// removed, the same place DownloadThread reads.
		String config = new String(Files.readAllBytes(new File(data, data.getName().replace("air", "")).toPath()));
		// The typed IP appears in both the page URL, on port 8134, and the rtmp address.
		assertEquals("<config><url>http://10.1.2.3:8134/interactive/ys2/MainClient.html</url>"
				+ "<fms url=\"rtmp://10.1.2.3/hdxxzx/group1\"/></config>", config);
	}

	@Test
	public void checkUpdateDownloadsTheApkFromTheTeacherAndInstallsIt() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8134), 0);
		server.createContext("/interactive/ys2/StudentMainFlex.apk", exchange -> {
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write(new byte[] { 'a', 'p', 'k' });
			exchange.close();
		});
		server.start();
		try {
			AirHost host = new AirHost();
			configureTeacherIP(host, "127.0.0.1");
			// checkUpdate may answer before the install intent is sent, so the started activity is
			// polled for below.
			assertEquals(Boolean.TRUE, host.call("checkUpdate").getAsBool());
			Intent install = null;
			for (int i = 0; i < 200 && install == null; i++) {
				Thread.sleep(50);
				install = shadowOf(host.activity).getNextStartedActivity();
			}
			File apk = new File(Environment.getExternalStorageDirectory(), "StudentMainFlex.apk");
			assertEquals(Uri.fromFile(apk), install.getData());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertArrayEquals(new byte[] { 'a', 'p', 'k' }, Files.readAllBytes(apk.toPath()));
		} finally {
			// Stopping in finally frees port 8134 even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void downloadWithoutConfigInstallsNothing() throws Exception {
		AirHost host = new AirHost();
		DownloadThread download = new DownloadThread();
		download.context = host.activity;
		// Run directly on the test thread, so it has ended when the asserts start; without a
		// config it stops before any download.
		download.run();
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "StudentMainFlex.apk").exists());
	}

	@Test
	public void sdsizeAnswersTheFreeMegabytes() throws Exception {
		AirHost host = new AirHost();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 1,310,720 free blocks of 4096 bytes
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2621440, 1310720, 1310720);
		// 1,310,720 blocks × 4096 bytes = 5,368,709,120 bytes, divided by 1,048,576 gives 5120
		// megabytes.
		assertEquals("5120", host.call("sdsize").getAsString());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With no storage mounted the answer is "0" rather than an error.
		assertEquals("0", host.call("sdsize").getAsString());
	}

	@Test
	public void addwebviewAddsTheSdCardPage() throws Exception {
		AirHost host = new AirHost();
		host.call("addwebview", 300, 200, "page", true);
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		// The web view's layout is taken as the last child added to the content view.
		ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals(Gravity.CENTER, params.gravity);
		WebView webview = (WebView) layout.getChildAt(0);
		assertEquals("file:///sdcard/dddd/dongnanya01-1.html", shadowOf(webview).getLastLoadedUrl());
		// The page's script runs, but may not read other files.
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		assertFalse(webview.getSettings().getAllowFileAccessFromFileURLs());
		assertFalse(webview.getSettings().getAllowUniversalAccessFromFileURLs());
	}

	@Test
	public void remactivityFinishesTheHost() throws Exception {
		AirHost host = new AirHost();
		host.call("remactivity");
		// isFinishing turns true once finish was called, while the Activity object still exists.
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void bootStartsTheStudentApp() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered only when the main looper runs, so idle comes before looking
		// for the started activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName("air.com.valrifen.mobile.StudentMainFlex", "air.com.valrifen.mobile.StudentMainFlex.AppEntry"),
				started.getComponent());
		// Equality, not a bit test, so no flag other than NEW_TASK may be set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}
}
