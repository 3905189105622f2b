/*
 * Entry point that creates a new umnativetjExtensionContext for each context request; its dispose
 * and initialize methods do nothing.
 */
package com.selrinix.tj;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new umnativetjExtensionContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {
	
	}
}
