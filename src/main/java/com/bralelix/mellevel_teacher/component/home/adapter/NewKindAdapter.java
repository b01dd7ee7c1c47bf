/*
 * Provides ViewPager pages of NewKindFragment, one per SectionsModule, each created with the
 * section's id under "id" in its arguments. setTitles swaps in a new list and notifies the pager.
 * Because getItemPosition answers POSITION_NONE, every existing page is then torn down and
 * rebuilt.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garrolia.library.yby.util.network.module.SectionsModule;
import com.bralelix.mellevel_teacher.component.home.view.NewKindFragment;

import java.util.List;

public class NewKindAdapter extends FragmentPagerAdapter {
    private List<SectionsModule> moduleList;


    public NewKindAdapter(FragmentManager fm, List<SectionsModule> titles) {
        super(fm);
        this.moduleList = titles;
    }

    @Override
    public Fragment getItem(int position) {
        SectionsModule sectionsModule = moduleList.get(position);
        Bundle bundle = new Bundle();
        // The fragment receives its section through this "id" argument.
        bundle.putInt("id",sectionsModule.id);
        NewKindFragment newKindFragment = new NewKindFragment();
        newKindFragment.setArguments(bundle);
        return newKindFragment;
    }

    @Override
    public int getCount() {
        return moduleList.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names its cached fragments by this id, so a section whose id is
        // already attached reuses that fragment and getItem is not called for it.
        return moduleList.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager destroy and recreate all pages on
        // notifyDataSetChanged, so a new section list takes effect.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The base PagerAdapter returns null, so pages have no titles.
        return super.getPageTitle(position);
    }

    public void setTitles(List<SectionsModule> titles) {
        this.moduleList = titles;
        this.notifyDataSetChanged();
    }
}
