/*
 * Hides the soft keyboard for an activity through the InputMethodManager system service.
 */
package com.mirilin.fog.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeybordUtil {

    /*
        * 关闭键盘
        */


    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the service lookup returns null.
        if (imm != null) {

            // Uses the decor view's window token, which belongs to the whole window rather than
            // any focused child view.
            imm.hideSoftInputFromWindow(activity.getWindow()
                            .getDecorView().getWindowToken(),
                    0);

        }

    }

}
