/*
 * A native function that writes a debug log line and passes the context's activity to
 * MobclickAgent.onResume. It returns null to the caller.
 */
package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjonResume implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("umeng","umanalyticsonResume-------------------bbb");
		MobclickAgent.onResume(context.getActivity());
		return null;
	}

}
