/*
 * Stand-in for the plugin framework's money helper, which is outside code not available here.
 */
package com.ohaotian.plugin.common.util;

import java.math.BigDecimal;

public class MoneyUtils {

    /** An amount in cents as yuan, with two decimals; null stays null. */
    public static BigDecimal Long2BigDecimal(Long cents) {
        return cents == null ? null : BigDecimal.valueOf(cents, 2);
    }
}
