// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
	public static final int INTERACTION_TYPE_BROWSER = 2;
	public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
