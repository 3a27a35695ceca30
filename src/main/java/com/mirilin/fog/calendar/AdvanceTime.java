/*
 * Advance-time constants counted in minutes. For example, ONE_DAY is 24 × 60 = 1440 and ONE_WEEK
 * is 7 × 1440 = 10080. FIFTH_MINUTES holds 15.
 */
package com.mirilin.fog.calendar;

public class AdvanceTime {
    public final static int FIVE_MINUTES    = 5; //提前五分钟
    public final static int FIFTH_MINUTES   = 15; //提前十五分钟
    public final static int THIRTY_MINUTES  = 30; //提前三十分钟
    public final static int ONE_HOUR        = 60; //提前一小时
    public final static int TWO_HOUR        = 120; //提前两小时
    public final static int ONE_DAY         = 1440; //提前一天
    public final static int TWO_DAY         = 2880; //提前两天
    public final static int ONE_WEEK        = 10080; //提前一周
}
