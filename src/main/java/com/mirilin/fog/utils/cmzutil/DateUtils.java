/*
 * Converts date strings to Date values and back with SimpleDateFormat, and counts day differences
 * between two Dates. The two conversions fail differently: parseDate turns a ParseException into a
 * RuntimeException, while dateToString swallows it and returns an empty string.
 */
package com.mirilin.fog.utils.cmzutil;

import com.galrera.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换工具类
 */
public class DateUtils {
    /**
     * 将字符串转换成日期类型
     *
     * @param date   String类型的日期信息
     * @param format 格式
     * @return Date 日期信息
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String dateToString(String dateStr){

        // The one-argument form always uses the "yyyy-MM-dd" pattern.
        return dateToString(dateStr,"yyyy-MM-dd");

    };

    /**
     * 日期类型转换，解析失败时返回空字符串
     */
    public static String dateToString(String dateStr,String format){
        String returnStr = "";
        try {
            if (EmptyUtils.isNotEmpty(dateStr)){
                if (EmptyUtils.isEmpty(format)){
                    format = "yyyy-MM-dd";
                }
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                Date date  = formatter.parse(dateStr);
                // Parsing and then formatting with the same pattern normalizes the text; with
                // lenient parsing, a value written with single-digit month and day comes back
                // zero-padded.
                returnStr = formatter.format(date);
            }
        } catch (ParseException e) {
        }
        return returnStr;
    }

    /**
     * 比较两个时间相差天数
     */
    public static long differentDays(Date fromDate, Date toDate) {
        long days = 0;
        try {
            // Integer division truncates both times to whole days since the epoch in UTC, so 23:00
            // and 01:00 the next day count as 1 day apart although only two hours separate them.
            long to = toDate.getTime() / 1000 / 60 / 60 / 24;
            long from = fromDate.getTime() / 1000 / 60 / 60 / 24;
            days = to - from;
        } catch (Exception e) {
            return 0;
        }
        return days;
    }


}
