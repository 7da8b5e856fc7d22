// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class TTNativeExpressAd {
	public interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String msg, int code);

		void onRenderSuccess(View view, float width, float height);
	}

	public interface AdInteractionListener extends ExpressAdInteractionListener {
		void onAdDismiss();
	}

	private final AdSlot adSlot;
	private final TextView adView;
	private ExpressAdInteractionListener listener;
	private TTAdDislike.DislikeInteractionCallback dislikeCallback;
	private Dialog dislikeDialog;
	private Dialog interactionDialog;

	TTNativeExpressAd(Context context, AdSlot adSlot) {
		this.adSlot = adSlot;
		float density = context.getResources().getDisplayMetrics().density;
		adView = new TextView(context);
		adView.setText("广告");
		adView.setGravity(Gravity.CENTER);
		adView.setBackgroundColor(Color.rgb(255, 183, 77));
		adView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.width * density),
				Math.round(adSlot.height * density)));
		// A tap on the placeholder stands for the ad's dislike mark.
		adView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dislikeDialog != null) {
					dislikeDialog.show();
				} else if (dislikeCallback != null) {
					dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
				}
			}
		});
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * Here render calls onRenderSuccess synchronously, with the slot's size, and never
	 * onRenderFail; the real SDK renders the ad and can report onRenderFail instead.
	 */
	public void render() {
		listener.onRenderSuccess(adView, adSlot.width, adSlot.height);
	}

	public int getInteractionType() {
		return TTAdConstant.INTERACTION_TYPE_BROWSER;
	}

	/**
	 * This stub returns a fixed pair of reasons, while in the real SDK the words come with each
	 * loaded ad.
	 */
	public List<FilterWord> getFilterWords() {
		return Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了"));
	}

	public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
		dislikeCallback = callback;
	}

	public void setDislikeDialog(Dialog dialog) {
		dislikeDialog = dialog;
	}

	// The placeholder never downloads anything, so the listener is never called.
	public void setDownloadListener(TTAppDownloadListener downloadListener) {
	}

	public void showInteractionExpressAd(Activity activity) {
		interactionDialog = new Dialog(activity);
		interactionDialog.setContentView(adView);
		interactionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				((AdInteractionListener) listener).onAdDismiss();
			}
		});
		interactionDialog.show();
	}

	public void destroy() {
		if (interactionDialog != null) {
			interactionDialog.dismiss();
		}
	}
}
