/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
