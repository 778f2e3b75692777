/*
 * Stand-in for the Pump download library's DownloadConfig (see Pump): its one setting is how many
 * downloads run at once.
 */
package com.huxq17.download;

import android.content.Context;

public class DownloadConfig {

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int maxRunningTaskNum = Pump.maxRunningTaskNum;

        public Builder setMaxRunningTaskNum(int maxRunningTaskNum) {
            this.maxRunningTaskNum = maxRunningTaskNum;
            return this;
        }

        /** Hands the settings to Pump. */
        public void build() {
            Pump.maxRunningTaskNum = maxRunningTaskNum;
        }
    }
}
