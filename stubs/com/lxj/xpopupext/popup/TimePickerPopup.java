/*
 * Stand-in for XPopupExt's TimePickerPopup (com.lxj.xpopupext): Android's DatePicker limited to
 * the year range; confirm hands over the picked date.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows Android's DatePicker limited to the year range, so it picks only a date, unlike XPopupExt,
 * whose modes also pick hours, minutes and seconds. Every Date it hands over is at midnight. It
 * opens on today, or on the range's first or last day if today falls outside it, and reads the
 * range once, on first show.
 */
public class TimePickerPopup extends BottomPopupView {
    private int startYear = 1900, endYear = 2100;
    private TimePickerListener listener;
    private DatePicker picker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label("取消", Color.GRAY);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        TextView confirm = label("确定", Color.rgb(0x3D, 0x7B, 0xF7));
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTimeConfirm(pickedDate(), v);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        box.addView(bar);

        picker = new DatePicker(context);
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        Calendar now = Calendar.getInstance();
        if (now.after(max)) {
            now = max;
        } else if (now.before(min)) {
            now = min;
        }
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> {
                    if (listener != null) listener.onTimeChanged(pickedDate());
                });
        box.addView(picker);
        return box;
    }

    private Date pickedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private TextView label(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
