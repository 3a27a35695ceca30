/*
 * Supplies the four pages of a ViewPager2, in the order WanFaFragment, MapFragment,
 * HistoryFragment, MyFragment, from one SparseArray keyed by ONE to FOUR. The array is static, so
 * every instance shares it, and each constructor refills it. createFragment swaps in a new
 * fragment for the requested key and returns it, and the item count is the number of keys held.
 */
package com.mirilin.fog.currentAdapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirilin.fog.currentFragment.MyFragment;
import com.mirilin.fog.frament.HistoryFragment;
import com.mirilin.fog.frament.MapFragment;
import com.mirilin.fog.frament.WanFaFragment;

public class MainPager4Adapter extends FragmentStateAdapter {
    /**
     * Shared by every instance and separate from MainPager2Adapter's array; the fixed keys mean
     * refilling replaces entries rather than adding them.
     */
    private static final SparseArray<Fragment> arr = new SparseArray<>();
    public static int ONE = 0;
    public static int TWO = 1;
    public static int THREE = 2;
    public static int FOUR = 3;

    public MainPager4Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        arr.put(ONE, new WanFaFragment());
        arr.put(TWO, new MapFragment());
        arr.put(THREE, new HistoryFragment());
        arr.put(FOUR, new MyFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // A page that was removed is asked for again: each call puts a new fragment in its place.
        if (position == ONE) {
            arr.put(ONE, new WanFaFragment());
        } else if (position == TWO) {
            arr.put(TWO, new MapFragment());
        } else if (position == THREE) {
            arr.put(THREE, new HistoryFragment());
        } else if (position == FOUR) {
            arr.put(FOUR, new MyFragment());
        }
        // A position outside 0 to 3 matches no branch, and get returns null.
        return arr.get(position);
    }

    @Override
    public int getItemCount() {
        // Four once the constructor has run, since entries are only put and never removed.
        return arr.size();
    }
}
