/*
 * Holds binding resource ids; only _all, id 0, is defined.
 */
package com.mirilin.fog;

public class BR {
  public static final int _all = 0;
}
