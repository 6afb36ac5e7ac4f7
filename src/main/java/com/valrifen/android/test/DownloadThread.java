/*
 * Run on its own thread with context set first, it reads the teacher's page URL from the config
 * file, resolves the APK name against that URL, downloads the file to external storage over any
 * older copy and hands it to Undata.install. Any failure on the way, such as a missing config or
 * an unreachable server, is printed and ends the run with nothing installed.
 */
package com.valrifen.android.test;

import android.content.Context;
import android.os.Environment;

import com.valrifen.ane.android.fre.Undata;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads the student APK from the teacher's server that configTeacherIP configured, and starts
 * its installation.
 */
public class DownloadThread implements Runnable {

	private static final String APK = "StudentMainFlex.apk";

	public Context context;

	@Override
	public void run() {
		try {
			// the config file that ConfigTeacherIPFREFunc writes, found the same way
			File data = context.getFileStreamPath("output1.dat").getParentFile().getParentFile();
			// Example: a data folder /data/data/air.x.y gives the name /.x.y, so the config is
			// read from /data/data/air.x.y/.x.y; every "air" in the folder name is removed, not
			// only a prefix.
			String name = data.getPath().substring(data.getPath().lastIndexOf("/")).replace("air", "");
			String config = new String(Files.readAllBytes(new File(data.getPath() + name + "/").toPath()), "UTF-8");
			Matcher page = Pattern.compile("<url>(.*?)</url>").matcher(config);
			if (!page.find()) {
				throw new IllegalStateException("no page URL in the config: " + config);
			}
			// the APK lies in the same folder of the server as the configured page
			URL url = new URL(new URL(page.group(1)), APK);
			File apk = new File(Environment.getExternalStorageDirectory(), APK);
			apk.getParentFile().mkdirs();
			InputStream in = url.openStream();
			Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
			System.out.println("downloaded " + url + " to " + apk);
			Undata.install(context, apk);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
