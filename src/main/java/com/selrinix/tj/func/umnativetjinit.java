package com.selrinix.tj.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class umnativetjinit implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d("umeng","umanalyticsinit-------------------bbb");
		// If init throws, the page mode is left unset too; success and failure both return null to
		// ActionScript.
		try {
			// Expects the app key and the channel.
			UMConfigure.init(context.getActivity(), args[0].getAsString(), args[1].getAsString(), UMConfigure.DEVICE_TYPE_PHONE, null);
			// Sessions and pages are counted only from the onResume/onPause and
			// onPageStart/onPageEnd calls that ActionScript makes.
			MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
		} catch (Exception e) {
			Log.e("umeng","umanalyticsinit::Error::" + e.getMessage(), e);
		}
		return null;
	}

}
