// Stand-in for an outside ad SDK that no registry serves: only what this app calls.
package com.qq.e.comm.util;

public class AdError {
}
