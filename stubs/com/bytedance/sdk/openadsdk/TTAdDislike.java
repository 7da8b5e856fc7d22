// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
	interface DislikeInteractionCallback {
		void onSelected(int position, String value);

		void onCancel();

		void onRefuse();
	}
}
