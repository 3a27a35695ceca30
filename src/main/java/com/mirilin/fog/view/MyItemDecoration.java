package com.mirilin.fog.view;

import com.mirilin.holiday.view.NewTwoChildlItemDecoration;

/**
 * The two-column grid spacing of the 玩法 tab; the work is NewTwoChildlItemDecoration's.
 */
public class MyItemDecoration extends NewTwoChildlItemDecoration {

    public MyItemDecoration(int space) {
        super(space);
    }
}
