// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.model;

import org.json.JSONObject;

/** Handed in by AdInfo's caller: reads an ad's extra data back from its JSON. */
public interface AdExtraParser {
	AdExtra parse(JSONObject json, AdExtra current) throws Exception;
}
