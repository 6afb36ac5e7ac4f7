/*
 * Each new AirHost builds its own set-up Activity, extension and context, so tests share nothing
 * through it. Tests call functions by name through call, which wraps plain Java values as
 * FREObjects and returns the function's answer.
 */
package com.valrifen.ane.android;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does the AIR runtime's part on a Robolectric Activity: loads the initializer that the extension
 * descriptor names, initializes it, creates its context and calls its functions by name.
 */
public class AirHost {
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final FREContext context;

	public AirHost() throws Exception {
		String descriptor = new String(Files.readAllBytes(Paths.get("src/main/extension.xml")), "UTF-8");
		Matcher initializer = Pattern.compile("<initializer>(.*?)</initializer>").matcher(descriptor);
		// The result of find is ignored; a descriptor without an initializer makes group throw
		// IllegalStateException and the constructor fails.
		initializer.find();
		FREExtension extension = (FREExtension) Class.forName(initializer.group(1)).getDeclaredConstructor().newInstance();
		extension.initialize();
		// Every call uses this context; setActivity binds it to this host's Activity so functions
		// can reach it through getActivity.
		context = extension.createContext("");
		context.setActivity(activity);
	}

	/** Calls the function of that name with the arguments as FREObjects: String, Integer or Boolean. */
	public FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof Integer) {
				objects[i] = FREObject.newObject((Integer) args[i]);
			} else if (args[i] instanceof Boolean) {
				objects[i] = FREObject.newObject((Boolean) args[i]);
			} else {
				// Anything that is neither Integer nor Boolean is cast to String, so any other
				// type throws ClassCastException.
				objects[i] = FREObject.newObject((String) args[i]);
			}
		}
		// A name the context doesn't offer gives null from the map and so a NullPointerException
		// here.
		return context.getFunctions().get(name).call(context, objects);
	}
}
