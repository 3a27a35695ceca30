/*
 * Shared string constants; MY_APP_ID goes into order requests and the payment page.
 */
package com.mirilin.fog.utils;

public class Config {

    public static final String COURSE_OTHRTS = "course_others";

    public static final String MY_APP_ID = "fog";
}
