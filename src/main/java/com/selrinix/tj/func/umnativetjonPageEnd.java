package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;

public class umnativetjonPageEnd implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Log.d("umeng","umanalyticsonPageEnd-------------------bbb");
		try {
			MobclickAgent.onPageEnd(arg1[0].getAsString());
		} catch (Exception e) {
			Log.e("umeng","umanalyticsonPageEnd::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
