package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjonPageStart implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Log.d("umeng","umanalyticsonPageStart-------------------bbb");
		try {
			MobclickAgent.onPageStart(arg1[0].getAsString());
		} catch (Exception e) {
			Log.e("umeng","umanalyticsonPageStart::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
