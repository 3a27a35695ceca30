/*
 * Adds a horizontal gap beside each RecyclerView item based on its adapter position: even
 * positions get space on the right, odd positions on the left.
 */
package com.mirilin.holiday.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewTwoChildlItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public NewTwoChildlItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //偶数位置的格子设右边间距，奇数位置的格子设左边间距
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = space;
        }


    }
}
