package com.silas.advertisement.callback.impl;

/** Stand-in for the ad SDK's splash callback: each event does nothing unless overridden. */
public class SplashAdCallBackImpls {

    public void onError(String e) {
    }

    public void onAdShow() {
    }

    public void onAdDismissed() {
    }
}
