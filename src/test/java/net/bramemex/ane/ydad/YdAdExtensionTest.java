/*
 * Drives the ad extension through AirHost in a Robolectric activity and counts the status events
 * it dispatches by event code and ad type. SDK set-up and ad loads answer through the main looper,
 * so tests idle it before checking events that depend on them.
 */
package net.bramemex.ane.ydad;

import static com.adobe.fre.AirHost.await;
import static com.adobe.fre.AirHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;
import com.qy.sdk.RDSDK;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class YdAdExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() throws Exception {
		// YdAdManager and the SDK are singletons: each test starts before init.
		for (Field field : new Field[] {YdAdManager.class.getDeclaredField("_instance"), RDSDK.class.getDeclaredField("sdk")}) {
			field.setAccessible(true);
			field.set(null, null);
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = AirHost.start(new Extension(), activity);
	}

	/**
	 * Inits with both arguments and idles the looper so the success answer arrives before the test
	 * goes on.
	 */
	private void init() {
		call(context, "init", "channel", "app");
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Counts events whose code and level both match exactly, unlike AirHost.await, which matches a
	 * level prefix and stops at the first.
	 */
	private int count(String code, String level) {
		int n = 0;
		for (String[] event : context.events) {
			n += event[0].equals(code) && event[1].equals(level) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void initAnswersLaterAndGivesTheVersion() throws Exception {
		assertEquals("null", call(context, "getSdkVersion").getAsString());
		call(context, "init", "channel", "app");
		// The init answer is posted to the main looper, so nothing is dispatched until it is idled
		// below.
		assertNull(await(context, "YdAdEvent_AD_INIT_OK", "", 0));
		ShadowLooper.idleMainLooper();
		assertNotNull(await(context, "YdAdEvent_AD_INIT_OK", "", 0));
		assertEquals(RDSDK.getSdk().getVersion(), call(context, "getSdkVersion").getAsString());
	}

	@Test
	public void initErrors() throws Exception {
		// One argument makes the call throw, which shows up only as a JAVA_LOG; an empty app id
		// gets as far as the SDK, which answers with YdAdEvent_AD_INIT_FAIL.
		call(context, "init", "channel");
		assertNotNull(await(context, "JAVA_LOG", "init::Error::", 0));
		call(context, "init", "channel", "");
		ShadowLooper.idleMainLooper();
		assertNotNull(await(context, "YdAdEvent_AD_INIT_FAIL", "", 0));
	}

	@Test
	public void pauseAndResumeReachTheSdk() {
		init();
		call(context, "pause");
		assertTrue(RDSDK.getSdk().paused);
		call(context, "resume");
		assertFalse(RDSDK.getSdk().paused);
	}

	@Test
	public void permissionsAreAskedOnlyWhenMissing() {
		init();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// With both permissions granted no request is made; with one denied, only that one is
		// requested.
		call(context, "checkAndRequestPremission");
		assertNull(shadowOf(activity).getLastRequestedPermission());
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		call(context, "checkAndRequestPremission");
		assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void openAdShowsAtOnceAndReportsClickAndClose() {
		init();
		call(context, "showOpen");
		ShadowLooper.idleMainLooper();
		// The open ad shows without a separate load call; its dialog is then clicked through its
		// content view and dismissed.
		assertEquals(1, count("YdAdEvent_AD_SHOW", "ADTYPE_OPEN"));
		Dialog ad = ShadowDialog.getLatestDialog();
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(1, count("YdAdEvent_AD_CLICK", "ADTYPE_OPEN"));
		ad.dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals(1, count("YdAdEvent_AD_CLOSE", "ADTYPE_OPEN"));
	}

	@Test
	public void videoAdLoadsThenShowsOnTheNextCall() {
		init();
		// With auto-show off the first showVideo only loads and shows nothing even after idling;
		// the second call shows the loaded ad at once.
		call(context, "setAutoShowVideo", false);
		call(context, "showVideo");
		ShadowLooper.idleMainLooper();
		assertEquals(0, count("YdAdEvent_AD_SHOW", "ADTYPE_VIDEO"));
		call(context, "showVideo");
		assertEquals(1, count("YdAdEvent_AD_SHOW", "ADTYPE_VIDEO"));
	}

	@Test
	public void autoShownInterAdIsNotShownAgain() {
		init();
		call(context, "setAutoShowInter", true);
		call(context, "showInter");
		ShadowLooper.idleMainLooper();
		call(context, "showInter");
		ShadowLooper.idleMainLooper();
		assertEquals(2, count("YdAdEvent_AD_SHOW", "ADTYPE_INTER"));
		assertEquals(0, count("YdAdEvent_AD_ERROR", "ADTYPE_INTER"));
	}

	@Test
	public void eachViewShowsItsOwnAd() {
		init();
		call(context, "showInter");
		ShadowLooper.idleMainLooper();
		call(context, "showVideo");
		ShadowLooper.idleMainLooper();
		call(context, "showInter");
		assertEquals(1, count("YdAdEvent_AD_SHOW", "ADTYPE_INTER"));
		assertEquals(0, count("YdAdEvent_AD_SHOW", "ADTYPE_VIDEO"));
	}

	@Test
	public void showBeforeInitIsAnError() {
		call(context, "showInter");
		ShadowLooper.idleMainLooper();
		assertEquals(1, count("YdAdEvent_AD_ERROR", "ADTYPE_INTER"));
	}
}
