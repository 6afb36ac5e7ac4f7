// Stand-in for the Adobe AIR runtime's Java API: the runtime is not to be had here.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
