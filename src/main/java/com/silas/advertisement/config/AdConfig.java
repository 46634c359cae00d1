package com.silas.advertisement.config;

/**
 * Global ad switches that stay false until set; the tests turn OPEN_AD off before each run.
 */
public class AdConfig {

    public static boolean OPEN_AD;
    public static boolean KEEP_ALIVE;
    public static boolean OPEN_DOWNLOAD_DIALOG;
}
