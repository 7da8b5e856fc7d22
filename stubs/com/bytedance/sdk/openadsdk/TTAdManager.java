// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}

	// The placeholder ads need no permission, so nothing is asked.
	public void requestPermissionIfNecessary(Context context) {
	}
}
