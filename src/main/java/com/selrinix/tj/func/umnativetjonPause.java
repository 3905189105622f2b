package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjonPause implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Log.d("umeng","umanalyticsonPause-------------------bbb");
		// Forwards the pause to the analytics agent with the hosting activity, paired with the
		// resume call below.
		MobclickAgent.onPause(arg0.getActivity());
		return null;
	}

}
