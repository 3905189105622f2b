/*
 * Entry point of the native extension: it creates the context and keeps it in a static field, so
 * any code can send status events to ActionScript through the static helpers. The helpers do
 * nothing while no context exists.
 */
package net.bramemex.ane.ydad;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension
{
	public static void LOG(String msg)
	{
		// Reading the field once means the null check and the dispatch use the same context, even
		// if dispose clears the field in between.
		ANEContext current = context;
		if (current != null)
		{
			current.dispatchStatusEventAsync("JAVA_LOG", msg);
		}
	}

	public static void ERROR(String msg)
	{
		ANEContext current = context;
		if (current != null)
		{
			current.dispatchStatusEventAsync("JAVA_ERROR", msg);
		}
	}

	public static void EVENT(String event, String data)
	{
		ANEContext current = context;
		if (current != null)
		{
			current.dispatchStatusEventAsync(event, data);
		}
	}

	public static void EVENT(String event)
	{
		ANEContext current = context;
		if (current != null)
		{
			current.dispatchStatusEventAsync(event, "");
		}
	}

	public static ANEContext context = null;

	@Override
	public FREContext createContext(String contextType)
	{
		context = new ANEContext();
		return context;
	}

	@Override
	public void dispose()
	{
		context = null;
	}

	@Override
	public void initialize()
	{
	}
}
