// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
		load(adSlot, listener);
	}

	public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
		load(adSlot, listener);
	}

	// With no network the request fails, as a real ad request does.
	private void load(AdSlot adSlot, NativeExpressAdListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onError(-1, "no network");
			return;
		}
		List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
		for (int i = 0; i < adSlot.adCount; i++) {
			ads.add(new TTNativeExpressAd(context, adSlot));
		}
		listener.onNativeExpressAdLoad(ads);
	}
}
