// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
	private final String name;

	public FilterWord(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
