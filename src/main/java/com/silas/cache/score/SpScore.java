package com.silas.cache.score;

import com.silas.cache.SpUtil;

/**
 * Stores the score as text through SpUtil and parses it back: saving 12.5 reads back 12.5, and
 * with nothing saved it reads 0.
 */
public class SpScore {

    public static void saveScore(double score) {
        SpUtil.put("score", score);
    }

    public static double getScore() {
        return Double.parseDouble(SpUtil.get().getString("score", "0"));
    }
}
