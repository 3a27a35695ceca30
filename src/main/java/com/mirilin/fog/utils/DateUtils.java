package com.mirilin.fog.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 字符串格式转成date
     *
     * @param param 原始数据
     * @param simpl 格式
     * @return 解析后的日期
     */
    public static Date parseDate(String param, String simpl) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(simpl);
        try {
            return format.parse(param);
        } catch (ParseException e) {
            // Parse failure becomes an unchecked exception without the original cause; callers
            // that need a fallback must catch RuntimeException.
            throw new RuntimeException("日期转化错误");
        }
    }

    /**
     * 字符串格式化成 yyyy-MM-dd 格式
     *
     * @param str 原始数据
     * @return 格式化后的字符串
     */
    public static String dateToString(String str) {
        return dateToString(str, "yyyy-MM-dd");
    }

    /**
     * 字符串按指定格式格式化，格式为空时使用 yyyy-MM-dd
     *
     * @param str 原始数据
     * @param style 格式化
     * @return 格式化后的字符串，出错时为空串
     */
    public static String dateToString(String str, String style) {
        // Parses and re-formats with one pattern, so output matches input only when the text
        // already fits it; "2024-3-5" becomes "2024-03-05". Returns "" for empty input or a parse
        // failure.
        try {
            if (EmptyUtils.isEmpty(str)) {
                return "";
            }
            if (EmptyUtils.isEmpty(style)) {
                style = "yyyy-MM-dd";
            }
            SimpleDateFormat format = new SimpleDateFormat(style);
            Date date = format.parse(str);
            return format.format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
