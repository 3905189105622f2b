/*
 * Checks that each analytics function reaches the SDK by what the SDK leaves behind in the
 * Robolectric activity: its shared preferences, its log lines and its event database. Effects that
 * can appear after a call returns are polled through within5s.
 */
package com.selrinix.tj;

import static com.adobe.fre.AirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UmengExtensionTest {
	/**
	 * Polls every 100 ms, at most 50 times, then checks once more, so it waits about 5 s at most;
	 * that final check is the result.
	 */
	private static boolean within5s(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 50 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		return condition.call();
	}

	/**
	 * True if any Android log message captured so far in this test contains the text, earlier
	 * messages included.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The SDK binds itself to the first Application that initialises it, so its jobs run in one sequence, as an app calls them. */
	@Test
	public void analyticsJobsReachTheSdk() throws Exception {
		UMConfigure.setLogEnabled(true);
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		Activity activity = controller.get();
		FREContext context = AirHost.start(new Extension(), activity);
		SharedPreferences general = activity.getSharedPreferences("umeng_general_config", 0);

		call(context, "umnativetjinit", "5f0000000000000000000000", "air");
		assertTrue(UMConfigure.getInitStatus());
		assertEquals("air", activity.getSharedPreferences("umeng_common_config", 0).getString("channel", null));

		// No session exists before onResume, so the key appearing below shows that the resume call
		// opened one.
		assertFalse(general.contains("session_id"));
		call(context, "umnativetjonResume");
		assertTrue(within5s(() -> general.contains("session_id")));

		call(context, "umnativetjonPageStart", "main");
		call(context, "umnativetjonPageEnd", "main");
		call(context, "umnativetjonPageEnd", "unstarted");
		assertTrue(within5s(() -> logged("页面unstarted")));
		// The matched start and end of main log nothing containing that page name, unlike the end
		// of a page never started.
		assertFalse(logged("页面main"));

		call(context, "umnativetjEvent", "level_up", "3");
		// A call with no arguments returns null and leaves an error in the log instead of
		// throwing.
		assertNull(call(context, "umnativetjEvent"));
		assertTrue(logged("umanalyticsEvent::Error::"));

		call(context, "umnativetjonPause");
		assertTrue(within5s(() -> general.contains("session_end_time")));
		controller.pause().stop();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ua.db").getPath(), null, 0);
		// Polls for exactly one level_up row, so the failed no-argument call above must not have
		// recorded an event.
		assertTrue(within5s(() -> {
			try (Cursor events = db.rawQuery("select __e from __et where __e = ?", new String[] {"level_up"})) {
				return events.getCount() == 1;
			}
		}));
		db.close();

		assertNull(call(context, "umnativetjgetConfigParams", "level_count"));
	}
}
