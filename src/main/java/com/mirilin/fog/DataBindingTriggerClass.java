/*
 * Declares an empty public class with no fields or methods.
 */
package com.mirilin.fog;

public class DataBindingTriggerClass {
}
