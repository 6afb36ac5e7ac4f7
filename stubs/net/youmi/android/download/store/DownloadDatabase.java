// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The download records, one a URL hash, in an SQLite table. */
public class DownloadDatabase extends SQLiteOpenHelper {
	private static DownloadDatabase instance;

	private DownloadDatabase(Context context) {
		super(context, "downloads.db", null, 1);
	}

	public static synchronized DownloadDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE downloads (url_hash TEXT PRIMARY KEY, status INTEGER NOT NULL, preload_flag INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The record of that hash; one of status 0 when there is none. */
	public DownloadRecord query(String urlHash) {
		DownloadRecord record = new DownloadRecord();
		record.setUrlHash(urlHash);
		Cursor cursor = getReadableDatabase().rawQuery("SELECT status, preload_flag FROM downloads WHERE url_hash = ?", new String[] { urlHash });
		try {
			if (cursor.moveToFirst()) {
				record.setStatus(cursor.getInt(0));
				record.setPreloadFlag(cursor.getInt(1));
			}
		} finally {
			cursor.close();
		}
		return record;
	}

	/** The number of rows changed. */
	public int update(DownloadRecord record) {
		return getWritableDatabase().update("downloads", values(record), "url_hash = ?", new String[] { record.getUrlHash() });
	}

	public void insert(DownloadRecord record) {
		getWritableDatabase().insert("downloads", null, values(record));
	}

	private static ContentValues values(DownloadRecord record) {
		ContentValues values = new ContentValues();
		values.put("url_hash", record.getUrlHash());
		values.put("status", record.getStatus());
		values.put("preload_flag", record.getPreloadFlag());
		return values;
	}
}
