/*
 * Stand-in for kongzue's DialogSettings (com.kongzue.dialog.v2), which no registry serves: the
 * look settings the app sets; the stand-in's dialogs are Android's own.
 */
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
