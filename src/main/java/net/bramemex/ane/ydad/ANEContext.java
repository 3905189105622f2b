/*
 * Binds the ActionScript side of an AIR native extension to the ad manager: it names each callable
 * function and passes context disposal on to the shared YdAdManager.
 */
package net.bramemex.ane.ydad;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext
{

	@Override
	public void dispose()
	{
		YdAdManager.getInstance().dispose();
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Keys are the names ActionScript passes when calling into the extension, so renaming one
		// breaks that caller; a fresh map with new handler objects is built on each request.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("init", new ANEFunctions.Init());
		functionMap.put("getSdkVersion", new ANEFunctions.GetSdkVersion());
		functionMap.put("pause", new ANEFunctions.Pause());
		functionMap.put("resume", new ANEFunctions.Resume());
		functionMap.put("checkAndRequestPremission", new ANEFunctions.CheckAndRequestPremission());
		functionMap.put("showOpen", new ANEFunctions.ShowOpen());
		functionMap.put("showInter", new ANEFunctions.ShowInter());
		functionMap.put("showVideo", new ANEFunctions.ShowVideo());
		functionMap.put("setAutoShowInter", new ANEFunctions.SetAutoShowInter());
		functionMap.put("setAutoShowOpen", new ANEFunctions.SetAutoShowOpen());
		functionMap.put("setAutoShowVideo", new ANEFunctions.SetAutoShowVideo());
		return functionMap;
	}
	
}
