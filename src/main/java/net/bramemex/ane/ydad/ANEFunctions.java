/*
 * Holds the native function handlers that the extension context exposes to ActionScript. Each
 * handler reads its arguments from the FREObject array and forwards to the single YdAdManager
 * instance. Each one catches any Exception, prints the stack trace and sends the message as a
 * JAVA_LOG status event, so the failure does not propagate back into the runtime. Handlers return
 * null to ActionScript, except GetSdkVersion, which returns the version string.
 */
package net.bramemex.ane.ydad;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANEFunctions
{
	/**
	 * Expects the channel id at args[0] and the app id at args[1]; with fewer arguments an index
	 * exception is caught and logged, and the manager's init is never reached.
	 */
	public static class Init implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				// The activity comes from the context, so ActionScript passes only the two ids.
				Activity activity = context.getActivity();
				String channelId = args[0].getAsString();
				String appId = args[1].getAsString();
				YdAdManager.getInstance().init(activity, channelId, appId);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("init::Error::" + e.getMessage());
			}

			return result;
		}
	}

	/**
	 * Returns the version as an ActionScript string; when no SDK instance exists, the manager
	 * returns the text "null" rather than a null object.
	 */
	public static class GetSdkVersion implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				String sdkVersion = YdAdManager.getInstance().getSdkVersion();
				// If creating the FREObject throws, result stays null and null is returned.
				result = FREObject.newObject(sdkVersion);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("init::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class Pause implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().pause();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("pause::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class Resume implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().resume();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("resume::Error::" + e.getMessage());
			}

			return result;
		}
	}

	/**
	 * Triggers the permission check and request through the manager, which does nothing while
	 * RDSDK.getSdk() returns null.
	 */
	public static class CheckAndRequestPremission implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().checkAndRequestPremission();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("checkAndRequestPremission::Error::" + e.getMessage());
			}

			return result;
		}
	}

	/**
	 * Shows the open ad if one is loaded, otherwise starts loading it; outcomes reach ActionScript
	 * later as YdAdEvent status events, not through the return value.
	 */
	public static class ShowOpen implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().showOpen();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("open::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class ShowInter implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().showInter();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("showInter::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class ShowVideo implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().showVideo();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("ShowVideo::Error::" + e.getMessage());
			}

			return result;
		}
	}

	/**
	 * Reads args[0] as a Boolean and stores it straight into the manager's public flag, which is
	 * consulted the next time a load of that ad type succeeds.
	 */
	public static class SetAutoShowInter implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().autoShowInter = args[0].getAsBool();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("SetAutoShowOpen::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class SetAutoShowVideo implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().autoShowVideo = args[0].getAsBool();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("SetAutoShowOpen::Error::" + e.getMessage());
			}

			return result;
		}
	}

	public static class SetAutoShowOpen implements FREFunction
	{
		@Override
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject result = null;

			try
			{
				YdAdManager.getInstance().autoShowOpen = args[0].getAsBool();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Extension.LOG("SetAutoShowOpen::Error::" + e.getMessage());
			}

			return result;
		}
	}
}
