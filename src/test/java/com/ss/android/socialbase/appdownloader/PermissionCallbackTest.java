/*
 * Checks that both answers to PermissionCallback lead to the same start: after a() and after b()
 * the host's started fields must hold the same info object, mode 2 and true, and the log under tag
 * o.a must name the answer and the URL.
 */
package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.g.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionCallbackTest {
	@Test
	public void eitherAnswerStartsTheDownload() {
		o host = new o();
		g info = new g();
		PermissionCallback callback = new PermissionCallback(host, "http://localhost/app.apk", info, 2, true);

		callback.a();
		assertSame(info, host.startedInfo);
		assertEquals(2, host.startedMode);
		assertTrue(host.startedForce);
		assertEquals("notification permission granted, start download :http://localhost/app.apk", ShadowLog.getLogsForTag(o.a).get(0).msg);

		// Clearing the fields first means the asserts after b() can only pass if b() set them
		// again.
		host.startedInfo = null;
		host.startedMode = 0;
		host.startedForce = false;
		callback.b();
		assertSame(info, host.startedInfo);
		assertEquals(2, host.startedMode);
		assertTrue(host.startedForce);
		assertEquals("notification permission denied, start download :http://localhost/app.apk", ShadowLog.getLogsForTag(o.a).get(1).msg);
	}
}
