/*
 * BigDecimal.valueOf takes each double's shortest decimal form, so sub(0.3, 0.1) returns 0.2
 * rather than 0.19999999999999998.
 */
package com.example.teleprompter.utlis;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts and slider steps.
 */
public class MathUtils {

    /**
     * Rounds half up to scale digits, so div(2, 3, 2) is 0.67. A zero v2 throws
     * ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
