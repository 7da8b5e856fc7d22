// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a fixed label in place of a fetched ad, ignoring appId and posId.
 */
public class UnifiedBannerView extends FrameLayout {
	private final UnifiedBannerADListener listener;

	public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
		super(activity);
		this.listener = listener;
	}

	public void loadAD() {
		TextView adView = new TextView(getContext());
		adView.setText("广告");
		adView.setGravity(Gravity.CENTER);
		adView.setBackgroundColor(Color.rgb(129, 212, 250));
		removeAllViews();
		addView(adView);
		listener.onADReceive();
	}

	public void destroy() {
		removeAllViews();
	}
}
