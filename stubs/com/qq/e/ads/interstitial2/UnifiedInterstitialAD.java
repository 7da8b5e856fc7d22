// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * loadAD fails only when offline and otherwise reports onADReceive at once, ignoring appId and
 * posId; show opens a fixed 600-pixel label dialog in place of a fetched ad.
 */
public class UnifiedInterstitialAD {
	private final Activity activity;
	private final UnifiedInterstitialADListener listener;
	private Dialog dialog;

	public UnifiedInterstitialAD(Activity activity, String appId, String posId,
			UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	// With no network the request fails, as a real ad request does.
	public void loadAD() {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onNoAD(new AdError());
			return;
		}
		listener.onADReceive();
	}

	public void show() {
		TextView adView = new TextView(activity);
		adView.setText("广告");
		adView.setGravity(Gravity.CENTER);
		adView.setBackgroundColor(Color.rgb(129, 212, 250));
		dialog = new Dialog(activity);
		dialog.setContentView(adView, new ViewGroup.LayoutParams(600, 600));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				listener.onADClosed();
			}
		});
		dialog.show();
		listener.onADOpened();
	}

	public void close() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void destroy() {
		close();
	}
}
