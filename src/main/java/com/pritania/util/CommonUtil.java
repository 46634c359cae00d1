/*
 * Random UUID with its hyphens removed, giving 32 hex characters.
 */
package com.pritania.util;

import java.util.UUID;

public class CommonUtil {

    public static String genUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
