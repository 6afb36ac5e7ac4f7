/*
 * Runs one extension function from the command line inside Robolectric: the arguments are
 * converted from text and passed through AirHost, and after the main looper has run, the return
 * value and every recorded status event are printed.
 */
package com.valrifen.ane.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: calls the function named by -Dcall with the comma-separated arguments of -Dargs
 * (a whole number becomes an int, true or false a boolean, anything else a String) and prints what
 * it returned and every status event. Run: mvn -q test -Dtest=RunExtension -Dcall=toask -Dargs=Hello
 */
@RunWith(RobolectricTestRunner.class)
public class RunExtension {

	@Test
	public void run() throws Exception {
		String args = System.getProperty("args", "");
		// The limit -1 keeps empty fields, so a,,b gives three values with an empty string in the
		// middle; an empty -Dargs gives none.
		Object[] values = args.isEmpty() ? new Object[0] : java.util.Arrays.asList(args.split(",", -1)).toArray();
		for (int i = 0; i < values.length; i++) {
			String value = (String) values[i];
			// -7 becomes an Integer while 1.5 stays a String; a number too large for int makes
			// Integer.valueOf throw.
			if (value.matches("-?\\d+")) {
				values[i] = Integer.valueOf(value);
			} else if (value.equals("true") || value.equals("false")) {
				values[i] = Boolean.valueOf(value);
			}
		}
		AirHost host = new AirHost();
		System.out.println("returned: " + host.call(System.getProperty("call"), values));
		shadowOf(Looper.getMainLooper()).idle();
		for (String[] event : host.context.getStatusEvents()) {
			System.out.println("status event: " + event[0] + " " + event[1]);
		}
	}
}
