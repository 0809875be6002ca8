/*
 * Empty OpenAdsCallback, passed along with each ad OpenAdsManager shows.
 */
package com.torsano.catrescue;

   public final class NoOpOpenAdsCallback implements OpenAds.OpenAdsCallback {
    }
