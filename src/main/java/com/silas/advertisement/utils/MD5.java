package com.silas.advertisement.utils;

import okio.ByteString;

public class MD5 {

    /**
     * Hashes the UTF-8 bytes of text with MD5 and returns 32 lowercase hex characters.
     */
    public static String getMd5(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
