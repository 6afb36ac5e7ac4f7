/*
 * Queues APK downloads for ads marked for automatic download. It scans a list of AdResource
 * objects, records each eligible APK in the DownloadDatabase with a preload flag, and passes the
 * collected APK URLs to the ApkDownloadHandler in one startDownloads call. Every failure is
 * swallowed, so callers get no signal of what was queued.
 */
package net.youmi.android.ad.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.youmi.android.ad.common.ApkDownloadHandler;
import net.youmi.android.ad.model.resource.AdResource;
import net.youmi.android.ad.model.resource.ApkState;
import net.youmi.android.download.store.DownloadDatabase;
import net.youmi.android.download.store.DownloadRecord;
import net.youmi.android.download.store.DownloadStatusManager;
import net.youmi.android.util.codec.HashUtil;

public class AdPreloader
{

	public static void preload(Context context, ApkDownloadHandler provider, List adList)
	{
		Context c = context.getApplicationContext();
		ArrayList waitDownloadApkList = null;
		try
		{
			// Returns at once when there is no application context, or when the list is null or
			// empty.
			if (c == null)
			{
				if (waitDownloadApkList != null && waitDownloadApkList.size() > 0)
				{
					provider.startDownloads(c, waitDownloadApkList);
				}

				return;
			}

			if (adList == null)
			{
				return;
			}

			if (adList.size() == 0)
			{
				return;
			}

			// Each element must be an AdResource; a failed cast or lookup ends the loop, but URLs
			// already collected are still started below.
			for (int i = 0, len = adList.size(); i < len; i++)
			{
				try
				{
					AdResource adRes = (AdResource) adList.get(i);

					if (adRes != null)
					{

						try
						{
							if (adRes.getAppInfo() == null)
							{
								continue;
							}

							if (adRes.getAppInfo().getApkUrl() == null)
							{
								continue;
							}

							if (adRes.getApkState() == null)
							{
								adRes.setApkState(new ApkState());
							}

							// Resources that fail ApkState.check are skipped; if anything in this
							// block throws, the resource still goes on to the download step.
							if (!adRes.getApkState().check(c, adRes.getAppInfo().getApkUrl()))
							{
								continue;
							}

						}
						catch (Throwable t)
						{
						}

						try
						{
							if (adRes.getApkState().isAutoDownload() && !adRes.getApkState().isDownloaded())
							{
								String hashedApkUrl = HashUtil.hash(adRes.getAppInfo().getApkUrl());

								DownloadDatabase db = DownloadDatabase.getInstance(c);

								// Only URLs whose stored record, looked up by the hashed APK URL,
								// has status 0 are recorded and queued.
								if (db.query(hashedApkUrl).getStatus() == 0)
								{

									DownloadRecord newDownloadRow = new DownloadRecord();
									newDownloadRow.setUrlHash(hashedApkUrl);
									newDownloadRow.setStatus(1);

									DownloadStatusManager.getInstance().setStatus(hashedApkUrl, 3, 1);
									newDownloadRow.setPreloadFlag(1);
									DownloadStatusManager.getInstance().setStatus(hashedApkUrl, 13, 1);
									// insert the row only if no existing row was updated
									if (db.update(newDownloadRow) == 0)
									{
										db.insert(newDownloadRow);
									}
									
									if (waitDownloadApkList == null)
									{
										waitDownloadApkList = new ArrayList();
									}

									waitDownloadApkList.add(adRes.getAppInfo().getApkUrl());

								}
							}
						}
						catch (Throwable t)
						{
						}
					}
				}
				catch (Throwable t)
				{
					// stop scanning and hand over what was collected so far
					break;
				}
			}

			if (waitDownloadApkList != null && waitDownloadApkList.size() > 0)
			{
				provider.startDownloads(c, waitDownloadApkList);
			}

		}
		catch (Throwable t)
		{
		}

	}
}
