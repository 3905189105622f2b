/*
 * Runs the UDP, ad and analytics extensions one after another in a single Robolectric activity,
 * each called through AirHost as ActionScript would call it. Idling the main looper after every
 * call lets posted callbacks and dialogs finish before the next step.
 */
package com.adobe.fre;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Not a test: plays AIR's part for each extension and prints what comes back. Run it with mvn -q test -Dtest=AirHostExample. */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	/** Calls a function as ActionScript does, prints its result, then lets the main looper run. */
	private static FREObject run(FREContext context, String key, Object... args) {
		System.out.println("-> " + key + Arrays.deepToString(args));
		FREObject result = AirHost.call(context, key, args);
		// ByteArrays are copied out with AirHost.bytes; any other result is read as a String.
		System.out.println("<- " + key + ": " + (result == null ? null
				: result instanceof FREByteArray ? Arrays.toString(AirHost.bytes(result)) : result.getAsString()));
		ShadowLooper.idleMainLooper();
		return result;
	}

	@Test
	public void main() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		System.out.println("== UDP");
		FREContext udp = AirHost.start(new net.bramemex.ane.android.communicate.Extension(), activity);
		run(udp, "udpListen", 46000);
		run(udp, "udpSend", "127.0.0.1", 46000, new byte[] {1, 11, 22, 33});
		// Waits up to 3 s for the receive status event, so the cache holds the datagram when it is
		// read.
		AirHost.await(udp, "UDP_RECEIVE_MESSAGE", "", 3000);
		run(udp, "getUdpCacheData");
		run(udp, "udpDispose");

		System.out.println("== Ads");
		FREContext ads = AirHost.start(new net.bramemex.ane.ydad.Extension(), activity);
		run(ads, "init", "channel", "app-id");
		run(ads, "getSdkVersion");
		run(ads, "setAutoShowInter", false);
		// Auto-show is off, so this call only loads an ad and the next one shows it; the dismiss
		// below relies on that dialog.
		run(ads, "showInter");
		run(ads, "showInter");
		ShadowDialog.getLatestDialog().dismiss();
		// Dialog dismissal reaches its listener through the main looper, so the close event is
		// only sent after this idle.
		ShadowLooper.idleMainLooper();
		run(ads, "showOpen");
		Dialog openAd = ShadowDialog.getLatestDialog();
		((ViewGroup) openAd.findViewById(android.R.id.content)).getChildAt(0).performClick();
		openAd.dismiss();
		ShadowLooper.idleMainLooper();

		System.out.println("== Analytics");
		// From here on Android log lines go to stdout, so the SDK's own logging appears beside the
		// printed calls.
		ShadowLog.stream = System.out;
		UMConfigure.setLogEnabled(true);
		FREContext analytics = AirHost.start(new com.selrinix.tj.Extension(), activity);
		run(analytics, "umnativetjinit", "5f0000000000000000000000", "air");
		run(analytics, "umnativetjonResume");
		run(analytics, "umnativetjonPageStart", "main");
		run(analytics, "umnativetjEvent", "level_up", "3");
		run(analytics, "umnativetjonPageEnd", "main");
		run(analytics, "umnativetjonPause");
		run(analytics, "umnativetjgetConfigParams", "level_count");
		Thread.sleep(1000);
	}
}
