// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
	int adCount;
	float width;
	float height;

	public static class Builder {
		private final AdSlot slot = new AdSlot();

		public Builder setCodeId(String codeId) {
			return this;
		}

		public Builder setSupportDeepLink(boolean supportDeepLink) {
			return this;
		}

		public Builder setAdCount(int adCount) {
			slot.adCount = adCount;
			return this;
		}

		public Builder setExpressViewAcceptedSize(float width, float height) {
			slot.width = width;
			slot.height = height;
			return this;
		}

		public AdSlot build() {
			return slot;
		}
	}
}
