/*
 * Listener for showAd callers that need no action after the ad.
 */
package com.torsano.catrescue;

   public final class NoOpAdClosedListener implements MyApp.OnAdClosedListener {
        @Override
        public void onAdFinished() {
        }
    }
