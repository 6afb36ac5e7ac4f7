/*
 * Checks that the extension's context offers exactly the expected function names, and that
 * GetVersionCode's main prints nothing but its version line.
 */
package com.valrifen.ane.android;

import static org.junit.Assert.assertEquals;

import air.com.nobook.game.slicegame.SliceBonding.GetVersionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	@Test
	public void contextOffersEveryFunctionByName() throws Exception {
		AirHost host = new AirHost();
		// Both sides become TreeSets, so order doesn't matter, but any added, removed or renamed
		// function fails the test.
		assertEquals(new TreeSet<String>(Arrays.asList("checkUpdate", "restart", "shutdown", "startUDPListener",
				"configTeacherIP", "toask", "screenCapture", "alertDialog", "weixinShare", "youmi", "addwebview",
				"sdsize", "undata", "remactivity", "statorigran", "adViewRTB", "home", "youmiSpot")),
				new TreeSet<String>(host.context.getFunctions().keySet()));
	}

	@Test
	public void versionProgramPrintsOnlyTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			// Restored in finally so a failing main doesn't leave System.out captured for later
			// tests.
			System.setOut(out);
		}
		assertEquals("1.1.4" + System.lineSeparator(), printed.toString());
	}
}
