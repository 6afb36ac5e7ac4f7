/*
 * Holds one cached ad record, keyed by a hash of its normalised id, and turns it into a JSON
 * string for the cache store and back. serialize writes the id, the optional text fields (some
 * encoded with StringCodec), flags, counters, the extra object and a valid creative detail.
 * deserialize reads that string back only into an AdInfo built with the same id, and restores each
 * field on its own so one unreadable field does not lose the others. The AdExtraParser given to
 * the constructor is the only way extra is rebuilt on read.
 */
package net.youmi.android.ad.model;

import net.youmi.android.ad.common.CreativeDetail;
import net.youmi.android.cache.store.CacheableObject;
import net.youmi.android.util.codec.HashUtil;
import net.youmi.android.util.codec.StringCodec;
import net.youmi.android.util.text.JsonUtil;
import net.youmi.android.util.text.TextUtil;

import org.json.JSONObject;

public class AdInfo implements CacheableObject
{

	private String id;

	private String summary;

	private String remark;

	private String description;

	/**
	 * Returned by getCacheDuration; no code here changes it, so every instance reports 480000.
	 */
	private long cacheDuration = 480000L; // default value

	private long count = 0;

	private boolean enabled = true;

	private AdExtra extra;

	private boolean flag = false;

	private CreativeDetail detail;

	private String link;

	private String extraInfo;

	private String hashedId;

	private AdExtraParser extraParser;

	private long time;

	public void setFlag(boolean f)
	{
		this.flag = f;
	}

	public boolean isFlag()
	{
		return flag;
	}

	public CreativeDetail getDetail()
	{
		return this.detail;
	}

	public void setDetail(CreativeDetail detail)
	{
		this.detail = detail;
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * The id is normalised by TextUtil and rejected with a NullPointerException when that gives
	 * null; the hashed id worked out here stays fixed for the object's life and serves as its
	 * cache key.
	 */
	public AdInfo(String id, AdExtraParser extraParser)
	{
		String aid = TextUtil.normalize(id);

		if (aid == null)
		{
			throw new NullPointerException("");
		}

		this.id = aid;
		this.hashedId = hash(this.id);
		this.extraParser = extraParser;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Trims the text and stores null for blank input, so "  sale  " becomes "sale" and "   "
	 * becomes null; deserialize also goes through here.
	 */
	public void setDescription(String description)
	{
		if (description != null)
		{
			description = description.trim();
			if (description.length() == 0)
			{
				description = null;
			}
		}

		this.description = description;

	}

	public String getSummary()
	{
		return summary;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getId()
	{
		return id;
	}

	@Override
	public String getCacheKey()
	{
		return hashedId;
	}

	public AdExtra getExtra()
	{
		return extra;
	}

	public void setExtra(AdExtra extra)
	{
		this.extra = extra;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	@Override
	public String serialize()
	{
		// Any failure while building the JSON makes the method return null; the inner tries around
		// extra, detail and summary drop only those parts.
		try
		{
			JSONObject json = new JSONObject();

			json.put("", StringCodec.encode(id, ""));

			if (description != null)
			{
				json.put("", StringCodec.encode(description, ""));
			}

			if (remark != null)
			{
				json.put("", StringCodec.encode(remark, ""));
			}

			if (extraInfo != null)
			{
				json.put("", extraInfo);
			}

			json.put("", flag);

			json.put("", time);

			if (extra != null)
			{
				try
				{
					JSONObject ej = extra.toJson();

					if (ej != null)
					{
						json.put("", ej);
					}

				}
				catch (Throwable t)
				{}
			}

			// The creative detail is written only when isValid passes, which matches deserialize,
			// where a rebuilt detail is accepted only under the same check.
			if (detail != null && detail.isValid())
			{
				try
				{
					json.put("", detail.getName());
					json.put("", detail.getDescription());
					json.put("", detail.getExtraInfo());
					json.put("", detail.getPicUrl());

				}
				catch (Throwable t)
				{
				}

			}

			json.put("", enabled);

			json.put("", link);

			json.put("", count);

			try
			{
				if (summary != null)
				{
					json.put("", summary);
				}
			}
			catch (Throwable e)
			{}

			return json.toString();

		}
		catch (Throwable e)
		{
		}

		return null;
	}

	public static String hash(String id)
	{
		return HashUtil.hash(id);
	}

	@Override
	public long getCacheDuration()
	{
		return cacheDuration;
	}

	@Override
	public boolean deserialize(final String adAttr)
	{
		// Returns false and changes nothing when the text does not parse, lacks the encoded id, or
		// decodes to an id other than this object's; the id itself is never replaced.
		try
		{
			JSONObject adjson = JsonUtil.parse(adAttr);

			if (adjson == null)
			{
				return false;
			}

			String oid = JsonUtil.getString(adjson, "", null);

			if (oid == null)
			{
				return false;
			}

			oid = StringCodec.decode(oid, "");

			if (oid == null)
			{
				return false;
			}

			if (!oid.equals(id))
			{
				return false;
			}

			// From here on each field sits in its own try, so a bad value is skipped and the
			// method still returns true.
			try
			{
				String des = JsonUtil.getString(adjson, "", null);
				if (des != null)
				{
					des = StringCodec.decode(des, "");
					if (des != null)
					{
						setDescription(des);
					}
				}
			}
			catch (Throwable t)
			{}

			try
			{
				String remark = JsonUtil.getString(adjson, "", null);
				if (remark != null)
				{
					remark = StringCodec.decode(remark, "");
					if (remark != null)
					{
						this.remark = remark;
					}
				}
			}
			catch (Throwable t)
			{}

			// When absent, extraInfo, flag, enabled and time keep their current values, while
			// summary, link and count below are reset to null or 0.
			try
			{
				extraInfo = JsonUtil.getString(adjson, "", extraInfo);
			}
			catch (Throwable t)
			{}

			try
			{
				flag = JsonUtil.getBoolean(adjson, "", flag);
			}
			catch (Throwable t)
			{}

			try
			{
				enabled = JsonUtil.getBoolean(adjson, "", enabled);
			}
			catch (Throwable t)
			{}

			try
			{
				time = JsonUtil.getLong(adjson, "", time);
			}
			catch (Throwable t)
			{}
			
			try
			{
				summary = JsonUtil.getString(adjson, "", null);
			}
			catch (Throwable t)
			{}

			try
			{
				link = JsonUtil.getString(adjson, "", null);
			}
			catch (Throwable t)
			{}

			try
			{
				count = JsonUtil.getLong(adjson, "", 0L);
			}
			catch (Throwable t)
			{}

			// A fresh CreativeDetail replaces the current one only if it passes isValid; otherwise
			// the old detail stays.
			try
			{
				String creativeName = JsonUtil.getString(adjson, "", null);
				String creativeDes = JsonUtil.getString(adjson, "", null);
				String creativeExtraInfo = JsonUtil.getString(adjson, "", null);
				String creativePicUrl = JsonUtil.getString(adjson, "", null);

				CreativeDetail detail = new CreativeDetail();
				detail.setName(creativeName);
				detail.setExtraInfo(creativeExtraInfo);
				detail.setDescription(creativeDes);
				detail.setPicUrl(creativePicUrl);

				if (detail.isValid())
				{
					this.detail = detail;
				}

			}
			catch (Throwable t)
			{
			}

			// Without a parser, extra is left unchanged; the previous extra is passed in so the
			// parser may update it.
			try
			{
				if (extraParser != null)
				{
					JSONObject cobj = JsonUtil.getJsonObject(adjson, "", null);

					if (cobj != null)
					{
						extra = extraParser.parse(cobj, extra);
					}
				}
			}
			catch (Throwable t)
			{
			}

			return true;

		}
		catch (Throwable e)
		{}

		return false;
	}

}
