// Stand-in for the youmi ad SDK's banner size, an ad service that is not to be had here.
package net.youmi.android.banner;

public class AdSize {
	/** Across the whole width, a banner's height. */
	public static final AdSize FIT_SCREEN = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
