// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.model;

import org.json.JSONObject;

/** Extra data of an ad, handed in by AdInfo's caller. */
public interface AdExtra {
	JSONObject toJson() throws Exception;
}
