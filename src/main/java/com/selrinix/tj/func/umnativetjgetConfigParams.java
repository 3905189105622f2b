/*
 * Returns the remote config value for the key ActionScript passes, as a String object.
 */
package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.cconfig.UMRemoteConfig;

public class umnativetjgetConfigParams implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("umeng","umanalyticsgetConfigParams-------------------bbb");
		try {
			// The online parameter of that key, or null while the SDK holds none.
			String value = UMRemoteConfig.getInstance().getConfigValue(args[0].getAsString());
			if (value != null) {
				return FREObject.newObject(value);
			}
		} catch (Exception e) {
			Log.e("umeng","umanalyticsgetConfigParams::Error::" + e.getMessage(), e);
		}
		// Reached both when no value is held and when the lookup fails, so ActionScript cannot
		// tell the two apart.
		return null;
	}

}
