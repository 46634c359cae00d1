/*
 * Server roots. BASE_URL and HOST_PROMISUS are not final, so they can be reassigned at run time,
 * as the tests do with BASE_URL.
 */
package com.pritania.http;

public class HttpConfig {

    public static String BASE_URL = "http://miniapp.app-host.example/miniapp/";
    public static String HOST_PROMISUS = "http://promisus.app-host.example/";
    public static final String HOST_EMERGENT_PROMISUS = "http://promisus.backup-host.example/";
}
