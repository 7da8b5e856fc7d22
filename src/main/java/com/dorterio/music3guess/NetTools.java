package com.dorterio.music3guess;

public class NetTools {
	// 2 shows the ads of GameActivity.
	public static int showFlag = 2;
}
