/*
 * Drives the banner, interstitial and reward-video entry points on a Robolectric activity. It
 * checks their effects through log lines under tag qcp, the recorded analytics events and the
 * scripts handed to the game bridge. Ad callbacks are posted to the main looper, so each check
 * follows idle(). Each test calls onShow twice, and an analytics event keyed by the player id
 * appears only after the second call.
 */
package org.cocos2dx.javascript.ADMgr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
	@Before
	public void start() {
		// The event and script lists are static and shared between tests, so they are emptied each
		// time; building the activity first fills AppActivity's static container and player id.
		Robolectric.buildActivity(AppActivity.class).setup();
		TalkingDataGA.events.clear();
		Cocos2dxJavascriptJavaBridge.evaluated.clear();
	}

	@After
	public void closeBanner() {
		TopONBanner.onClose();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts log lines under tag qcp whose message begins with the given prefix, such as
	 * onBannerShow.
	 */
	private static long logged(String start) {
		return ShadowLog.getLogsForTag("qcp").stream().filter(log -> log.msg.startsWith(start)).count();
	}

	/**
	 * Builds the expected analytics list with one entry, written the way TalkingDataGA.onEvent
	 * formats it: the id, a space, then the map's text with its single userid key.
	 */
	private static List<String> event(String name) {
		return List.of(name + " {userid=" + AppActivity._uuid + "}");
	}

	@Test
	public void showBannerAtTheBottomAndRefreshIt() {
		TopONBanner.onShow();
		idle();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) AppActivity.mBannerContainer.getChildAt(0).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(1, logged("onBannerShow"));
		assertEquals(List.of(), TalkingDataGA.events);

		// A second show of a loaded banner refreshes it rather than adding a view, so the
		// container still holds one child and the event is recorded.
		TopONBanner.onShow();
		idle();
		assertEquals(1, AppActivity.mBannerContainer.getChildCount());
		assertEquals(event("Event_Banner"), TalkingDataGA.events);
	}

	@Test
	public void closeBannerEmptiesTheContainerAndDoesNothingWithoutOne() {
		TopONBanner.onShow();
		// Closing before idle() must keep the queued load from running, so nothing is added or
		// logged; the second close, with no banner, must not throw.
		TopONBanner.onClose();
		idle();
		assertEquals(0, AppActivity.mBannerContainer.getChildCount());
		assertEquals(0, logged("onBannerLoaded"));
		TopONBanner.onClose();

		TopONBanner.onShow();
		idle();
		assertEquals(1, logged("onBannerShow"));
	}

	@Test
	public void interstitialLoadsThenShowsAndIsShownAtOnceWhenReloaded() {
		TopONInsert.onShow();
		idle();
		assertEquals(1, logged("onInterstitialAdShow"));
		assertEquals(List.of(), TalkingDataGA.events);

		// The second show plays the interstitial again and records one event.
		TopONInsert.onShow();
		idle();
		assertEquals(2, logged("onInterstitialAdShow"));
		assertEquals(event("Event_InteractionAd"), TalkingDataGA.events);
	}

	@Test
	public void rewardVideoPaysTheRewardOnTheGameScript() {
		TopONReward.onShow();
		idle();
		// The reward callback hands this script to the game bridge once for each shown video.
		assertEquals(List.of("SDKMgr.Instance.RewardAdSuccess()"), Cocos2dxJavascriptJavaBridge.evaluated);

		TopONReward.onShow();
		idle();
		assertEquals(2, Cocos2dxJavascriptJavaBridge.evaluated.size());
		assertEquals(event("Event_Reward"), TalkingDataGA.events);
	}
}
