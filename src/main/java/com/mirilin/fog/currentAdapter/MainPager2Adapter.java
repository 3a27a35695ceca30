/*
 * Supplies the three pages of a ViewPager2 from one SparseArray keyed by ONE, TWO and THREE. The
 * array is static, so every instance shares it, and each constructor fills it again.
 * createFragment swaps in a new fragment for the requested key and returns it, and the item count
 * is the number of keys held.
 */
package com.mirilin.fog.currentAdapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirilin.fog.currentFragment.MyFragment;
import com.mirilin.fog.frament.HistoryFragment;
import com.mirilin.fog.frament.WanFaFragment;

public class MainPager2Adapter extends FragmentStateAdapter {
    /**
     * Shared by every instance; since the keys are fixed, refilling it replaces entries instead of
     * adding them.
     */
    private static final SparseArray<Fragment> arr = new SparseArray<>();
    public static int ONE = 0;
    public static int TWO = 1;
    public static int THREE = 2;

    public MainPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        arr.put(ONE, new WanFaFragment());
        arr.put(TWO, new HistoryFragment());
        arr.put(THREE, new MyFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // A page that was removed is asked for again: each call puts a new fragment in its place.
        if (position == ONE) {
            arr.put(ONE, new WanFaFragment());
        } else if (position == TWO) {
            arr.put(TWO, new HistoryFragment());
        } else if (position == THREE) {
            arr.put(THREE, new MyFragment());
        }
        // A position other than 0, 1 or 2 matches no branch, and get returns null.
        return arr.get(position);
    }

    @Override
    public int getItemCount() {
        // Three once the constructor has run, since entries are only put and never removed.
        return arr.size();
    }
}
