/*
 * Checks that creating the activity publishes it through the static fields and places the banner
 * container as the attached content view. It also checks that the player id stays the same across
 * launches.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startSetsWhatTheScriptsReadAndKeepsThePlayerId() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertSame(activity, AppActivity.mContext);
		assertSame(activity, AppActivity.mActiveity);
		assertSame(activity, JSBridge.mMainActivity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(AppActivity.mBannerContainer, content.getChildAt(0));
		assertNotNull(AppActivity.mBannerContainer.getWindowToken());
		String uuid = AppActivity._uuid;
		assertNotNull(uuid);

		// A second activity in the same test reads the id saved by the first, so no new one is
		// made.
		Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals(uuid, AppActivity._uuid);
	}
}
