/*
 * Adds horizontal spacing for a three-column grid, choosing by adapter position modulo 3. For
 * example, position 4 gives 1, a middle cell with space on both sides, so neighbouring columns end
 * up twice the space apart; top and bottom stay zero.
 */
package com.mirilin.fog.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NewOneChildlItemDecoration extends RecyclerView.ItemDecoration {

    /* 像素 */
    private int space;

    public NewOneChildlItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        /* 左 */
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) { /* 中 */
            outRect.left = space;
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) { /* 右 */
            outRect.left = space;
        }
    }
}
