/*
 * Tracks a current tab index and reports changes to a registered OnTabChangeListener.
 * setCurrentFragment records the index first, so a listener that calls getCurrentTab sees the new
 * value.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

public class FragmentTabAdapter {
    private OnTabChangeListener onTabChangeListener;
    /**
     * Starts at 0 until setCurrentFragment is called.
     */
    private int currentTab;

    public FragmentTabAdapter() {
        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(0);
        }
    }

    private void showTab(int idx) {
        currentTab = idx;

    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * No range check is made; any index is stored and reported.
     */
    public void setCurrentFragment(int idx) {
        showTab(idx);

        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(idx);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void OnTabChanged(int index);
    }
}
