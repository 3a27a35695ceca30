/*
 * Caps the length of an EditText-style field as an InputFilter. On each edit it works out how many
 * characters still fit, shows a long Toast naming the limit when the insert is too big, and then
 * rejects, keeps or cuts the new text.
 */
package com.mirilin.fog.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.Toast;

public class MaxTextLengthUtils implements InputFilter{
    private int mMaxLength;
    private Context contxt;
    private ImageView deleteBtn;

    public MaxTextLengthUtils(int max, Context context) {
        mMaxLength = max;
        contxt = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The room left is the maximum minus the text that survives the edit. For example, with
        // max 10, dest of 8 characters and 2 of them being replaced, keep = 10 - 6 = 4, so typing
        // "abcdef" toasts and returns "abcd".
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep < end-start){
            Toast.makeText(contxt,"不得超过"+mMaxLength+"个字符",Toast.LENGTH_LONG).show();
        }
        if (source.length() == 0){
            if (dest.length()==0){
            }
        }
        // No room left, so the empty string drops the whole insert.
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
                return null; // keep original
        } else {
                return source.subSequence(start, start + keep);
        }
    }
}
