package com.seldato.fengvoicepro.Util;

import java.util.Random;

public class RandomUtil {
    // min and max both included
    public static int getRandomNum(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }
}
