/*
 * An empty class that declares no fields or methods.
 */
package com.mirilin.fog.utils;

public class JoinTheQQGroup {
}
