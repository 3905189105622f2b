package com.adobe.fre;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AIR runtime's Java API: an extension context. The host side hands it the
 * Activity and reads, in order, the status events that it dispatched from any thread.
 */
public abstract class FREContext {
	public final List<String[]> events = new CopyOnWriteArrayList<String[]>();
	private Activity activity;
	private FREObject actionScriptData;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		System.out.println("StatusEvent " + code + " : " + level);
		// Unlike AIR, the stub also prints and records each event.
		events.add(new String[] {code, level});
	}

	public FREObject getActionScriptData() {
		return actionScriptData;
	}

	public void setActionScriptData(FREObject object) {
		actionScriptData = object;
	}
}
