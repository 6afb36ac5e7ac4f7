// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.common;

/** An ad's creative: valid when it has a name and a picture URL. */
public class CreativeDetail {
	private String name;
	private String description;
	private String extraInfo;
	private String picUrl;

	public boolean isValid() {
		return name != null && picUrl != null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
