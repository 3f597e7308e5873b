/*
 * Stand-in for the ad SDK (an ad service: plain stand-in, not rebuilt): an ad request.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /** Express ads are sized in dp; the stand-in has none. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /** Image ads are sized in pixels; the stand-in's splash fills its container. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
