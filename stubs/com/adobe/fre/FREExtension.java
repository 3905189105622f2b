package com.adobe.fre;

/** Stand-in for the AIR runtime's Java API (the host is not to be had here): the extension's entry point. */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
