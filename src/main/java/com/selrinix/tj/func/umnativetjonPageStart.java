/*
 * Opens the analytics page named by the first argument, which a later umnativetjonPageEnd with the
 * same name closes; a missing argument is only logged, and null is always returned.
 */
package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjonPageStart implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("umeng","umanalyticsonPageStart-------------------bbb");
		try {
			MobclickAgent.onPageStart(args[0].getAsString());
		} catch (Exception e) {
			Log.e("umeng","umanalyticsonPageStart::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
