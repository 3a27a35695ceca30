/*
 * Holds one private boolean that defaults to false and has no constructor or accessor.
 */
package com.mirilin.fog.bean;

public class XxBean {
    private boolean xxShow;

}
