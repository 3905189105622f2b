package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjEvent implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Log.d("umeng","umanalyticsEvent-------------------bbb");
		try {
			// Expects the event id, and the label when one is given.
			String eventId = arg1[0].getAsString();
			if (arg1.length > 1) {
				MobclickAgent.onEvent(arg0.getActivity(), eventId, arg1[1].getAsString());
			} else {
				MobclickAgent.onEvent(arg0.getActivity(), eventId);
			}
		} catch (Exception e) {
			Log.e("umeng","umanalyticsEvent::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
