package com.dorterio.music3guess.TT;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the ad SDK's manager, so that every screen uses the same one.
 */
public class TTAdManagerHolder {
	private static final TTAdManager manager = new TTAdManager();

	public static TTAdManager get() {
		return manager;
	}
}
