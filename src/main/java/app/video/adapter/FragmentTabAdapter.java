/*
 * Supplies the fragments of a paged view, in the order they were given to addFragment. The page
 * count and the fragment at each position both come from that one list.
 */
package app.video.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept parallel to fragments: addFragment is the only writer of both lists, so index i in each
     * always refers to the same page.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "supportFragmentManager");
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public final void addFragment(Fragment fragment, String str) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(str, "title");
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the number of added fragments throws IndexOutOfBoundsException.
        Object obj = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "mFragmentList.get(position)");
        return (Fragment) obj;
    }
}
