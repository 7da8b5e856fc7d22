// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
	public interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		listener.onNativeExpressAdLoad(load(adSlot));
	}

	public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		listener.onNativeExpressAdLoad(load(adSlot));
	}

	private List<TTNativeExpressAd> load(AdSlot adSlot) {
		List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
		for (int i = 0; i < adSlot.adCount; i++) {
			ads.add(new TTNativeExpressAd(context, adSlot));
		}
		return ads;
	}
}
