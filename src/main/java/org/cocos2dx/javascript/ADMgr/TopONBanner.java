package org.cocos2dx.javascript.ADMgr;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.a.b.a_2;
import com.anythink.a.b.b;
import com.anythink.core.b.h;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JSBridge;

public class TopONBanner {
	private static b mBannerView;

	public static void onClose() {
		if (mBannerView != null) {
			Log.e("qcp", "showbanner destroy");
			mBannerView.b();
			mBannerView = null;
			AppActivity.mBannerContainer.removeAllViews();
		}
	}

	private static void onInit() {
		mBannerView = new b(JSBridge.mMainActivity);
		// 设置版位id
		mBannerView.setUnitId("YOUR_TOPON_BANNER_PLACEMENT_ID");
		if (mBannerView != null) {
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// mBannerView的摆放位置，ALIGN_PARENT_BOTTOM（底部）
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mBannerView.setLayoutParams(new FrameLayout.LayoutParams(1440,(int)(1440 / 6.4f)));
			AppActivity.mBannerContainer.removeAllViews();
			AppActivity.mBannerContainer.addView(mBannerView, rlp);
		}
		mBannerView.setBannerAdListener(new a_2() {
			@Override
			public void b(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onBannerShow:\n" + adInfo.toString());
			}
			@Override
			public void a(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onBannerClicked:\n" + adInfo.toString());
			}
			@Override
			public void a(h adError) {
			}
			@Override
			public void c(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onBannerClose:\n" + adInfo.toString());
			}
			@Override
			public void a() {
				Log.d("qcp", "onBannerLoaded");
			}

			@Override
			public void b(h adError) {
				Log.d("qcp", "onBannerAutoRefreshFail:\n" + adError.toString());
			}

			@Override
			public void d(com.anythink.core.b.a_2 adInfo) {
				Map<String, Object> hashMap = new HashMap<>();
				hashMap.put("userid", AppActivity._uuid);
				TalkingDataGA.onEvent("Event_Banner", hashMap);
			}
		});
	}

	public static void onShow() {
		if (mBannerView == null) {
			onInit();
		}
		mBannerView.a();
	}
}
