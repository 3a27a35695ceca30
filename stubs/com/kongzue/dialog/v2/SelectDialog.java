/*
 * Stand-in for kongzue's SelectDialog (com.kongzue.dialog.v2): a real two-button dialog on
 * Android's AlertDialog.
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * DialogSettings' style and themes have no effect on this dialog, unlike kongzue's styled
     * dialogs.
     */
    public static SelectDialog show(Context context, String title, String message,
                                    String okText, DialogInterface.OnClickListener okListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        dialog.show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
