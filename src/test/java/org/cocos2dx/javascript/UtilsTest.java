/*
 * Exercises Utils on a Robolectric activity: APK update with and without install permission,
 * vibration length, opening a URL and toasts. Results are read from the activity's started intents
 * and from the shown toasts. The download test serves its files from a local HTTP server.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private AppActivity activity;
	private ShadowActivity started;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		started = shadowOf(activity);
	}

	@Test
	public void updateWithoutLeaveToInstallOpensTheSettingsOnly() {
		shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false); // Robolectric keeps it across tests
		// Without permission to install unknown apps, the call opens the settings screen for this
		// package instead, and the absent start toast shows that no download began.
		Utils.downloadAPK("http://127.0.0.1:1/app.apk");
		Intent intent = started.getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.getAction());
		assertEquals("package:org.cocos2dx.javascript", intent.getDataString());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
		byte[] apk = "the new version".getBytes();
		// Port 0 lets the system pick a free port, which is read back below into the base address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.createContext("/broken.apk", exchange -> {
			// A length of 0 makes the response chunked, and the exception ends it without a final
			// chunk, so the client sees a download cut short.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(apk);
			exchange.getResponseBody().flush();
			throw new IOException("connection lost mid-download");
		});
		server.start();
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
		// An activity with a VIEW filter for the APK MIME type is registered so that the installer
		// intent can resolve.
		ComponentName installer = new ComponentName("android", "Installer");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataType("application/vnd.android.package-archive");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer, filter);
		// Makes AsyncTask work run inline on the calling thread, so the download has finished
		// before the assertions below.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File saved = new File(Environment.getExternalStorageDirectory(), "Download/temp.apk");
		try {
			Utils.downloadAPK(address + "/app.apk");
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(ShadowToast.showedToast("开始下载"));
			assertEquals("下载完成，请完成安装", ShadowToast.getTextOfLatestToast());
			assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
			Intent intent = started.getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", intent.getType());
			// The saved file is offered through a content URI from the app's file provider, and
			// the intent grants read access to it.
			assertEquals("content://org.cocos2dx.javascript.fileProvider/download/temp.apk", intent.getDataString());
			assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

			for (String failing : new String[] {"/missing.apk", "/broken.apk"}) { // neither completes nor installs
				// /missing.apk has no handler, so the server answers 404, while /broken.apk fails
				// mid-stream; in both cases the latest toast stays the start message.
				Utils.downloadAPK(address + failing);
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
				assertNull(started.getNextStartedActivity());
			}
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void vibrateLongOrShort() {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// true asks for a long buzz of 400 ms, false for a short one of 20 ms.
		Utils.maskPhoneVibrate(true);
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
		Utils.maskPhoneVibrate(false);
		assertEquals(20, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void openUrlStartsAView() {
		// The URL becomes the data of an ACTION_VIEW intent started from the activity.
		Utils.openUrl("https://example.org/game");
		Intent intent = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/game", intent.getDataString());
	}

	@Test
	public void showToastShowsTheMessage() {
		Utils.showToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
