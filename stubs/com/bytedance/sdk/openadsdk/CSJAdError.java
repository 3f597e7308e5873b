/*
 * Stand-in for the ad SDK (an ad service: plain stand-in, not rebuilt): why an ad failed. The
 * stand-in's splash does not fail, so it makes none.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
