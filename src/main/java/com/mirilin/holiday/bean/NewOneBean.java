/*
 * Declares an empty class with no fields or methods.
 */
package com.mirilin.holiday.bean;

public class NewOneBean {
}
