/*
 * Supplies a ViewPager2 with pages taken from an in-memory list that callers fill through
 * addFragment. createFragment hands back the instance stored at the requested index rather than
 * building a new one, and getItemCount reports the list size, so list order is page order.
 * addFragment does not notify the pager, so fragments are normally added before the adapter is
 * attached.
 */
package app.identify.main.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * ViewPager2 Fragment列表适配器
 */
public class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * Created in the constructor, so it is non-null for every instance after construction.
     */
    private List<androidx.fragment.app.Fragment> fragments;


    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The field has no initializer, so this check always passes and the list is created here.
        if (fragments == null) {
            shouldReload();
            fragments = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        // Returns the same stored instance for a given position, so the list owns the page
        // fragments.
        try {
            return fragments.get(position);
        } catch (Exception e) {
            shouldReload();
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 添加fragment到集合
     */
    public void addFragment(androidx.fragment.app.Fragment fragment) {
        if (fragments != null) {
            shouldReload();
            fragments.add(fragment);
        }
    }

    public static boolean shouldReload() {
        return false;
    }
}
