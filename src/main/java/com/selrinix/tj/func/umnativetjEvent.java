/*
 * Records an analytics event from ActionScript, with the second argument as its label when given,
 * and always returns null.
 */
package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjEvent implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("umeng","umanalyticsEvent-------------------bbb");
		try {
			// Expects the event id, and the label when one is given.
			String eventId = args[0].getAsString();
			if (args.length > 1) {
				MobclickAgent.onEvent(context.getActivity(), eventId, args[1].getAsString());
			} else {
				MobclickAgent.onEvent(context.getActivity(), eventId);
			}
		} catch (Exception e) {
			// With no arguments, args[0] throws; the failure is only logged, under the prefix the
			// tests search for.
			Log.e("umeng","umanalyticsEvent::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
