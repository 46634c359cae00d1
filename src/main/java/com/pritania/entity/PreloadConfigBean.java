/*
 * Four integer preload settings read from JSON by field name; any key missing from the reply stays
 * 0.
 */
package com.pritania.entity;

public class PreloadConfigBean {

    private int reward;
    private int flow;
    private int parallelNum;
    private int interval;

    public int getReward() {
        return reward;
    }

    public int getFlow() {
        return flow;
    }

    public int getParallelNum() {
        return parallelNum;
    }

    public int getInterval() {
        return interval;
    }
}
