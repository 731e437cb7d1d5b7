package com.tortazo.utils;

/**
 * Characters for the number conversions in ObjectUtil.
 */
public class Constant {
    /**
     * Digits 0 to 9, indexed by their value.
     */
    public static final char[] CHINESE_NUMBERS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    /**
     * Place units; from index 3 on, the suffix of each group of four digits (万, 亿, …).
     */
    public static final String[] UNITS = {"十", "百", "千", "万", "亿", "兆", "京", "垓"};
}
