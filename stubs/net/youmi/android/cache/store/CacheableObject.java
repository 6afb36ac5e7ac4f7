// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.cache.store;

/** An object that the cache keeps as text under its key for a while. */
public interface CacheableObject {
	String getCacheKey();

	long getCacheDuration();

	String serialize();

	boolean deserialize(String text);
}
