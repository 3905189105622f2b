/*
 * Extension context that gives the runtime a table of native functions, keyed by the string names
 * the ActionScript side calls. Its constructor and dispose keep no state and free no resources, so
 * all behaviour lives in the registered function objects.
 */
package com.selrinix.tj;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selrinix.tj.func.umnativetjEvent;
import com.selrinix.tj.func.umnativetjgetConfigParams;
import com.selrinix.tj.func.umnativetjinit;
import com.selrinix.tj.func.umnativetjonPageEnd;
import com.selrinix.tj.func.umnativetjonPageStart;
import com.selrinix.tj.func.umnativetjonPause;
import com.selrinix.tj.func.umnativetjonResume;

import java.util.HashMap;
import java.util.Map;

public class umnativetjExtensionContext  extends FREContext {

	public umnativetjExtensionContext() {
		
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d("umeng","umanalyticsExtensionContext-------------------bbb");
		// Each call builds a new map and new function instances. The keys must match the caller's
		// function names exactly, because lookup is by string. A repeated key would replace the
		// earlier entry.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// 初始化
		functionMap.put("umnativetjinit", new umnativetjinit());
		functionMap.put("umnativetjonResume", new umnativetjonResume());
		functionMap.put("umnativetjonPause", new umnativetjonPause());
		functionMap.put("umnativetjonPageStart", new umnativetjonPageStart());
		functionMap.put("umnativetjonPageEnd", new umnativetjonPageEnd());
		functionMap.put("umnativetjgetConfigParams", new umnativetjgetConfigParams());
		functionMap.put("umnativetjEvent", new umnativetjEvent());
		return functionMap;
	}

}
