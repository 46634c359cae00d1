/*
 * Ad switch reply: on/off and keep-alive flags plus the sync, cpm, randomCount and videoCount
 * integers, filled by Gson by field name. There are no setters, and keys missing from the reply
 * stay false or 0.
 */
package com.pritania.entity;

public class OpenAdBean {

    private boolean open;
    private int sync;
    private int cpm;
    private int randomCount;
    private int videoCount;
    private boolean keepAlive;

    public boolean isOpen() {
        return open;
    }

    public int getSync() {
        return sync;
    }

    public int getCpm() {
        return cpm;
    }

    public int getRandomCount() {
        return randomCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }
}
