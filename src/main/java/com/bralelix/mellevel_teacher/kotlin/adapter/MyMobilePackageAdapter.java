/*
 * Holds a list of package entries for a recycler view and leaves row binding to the base
 * RecyclerAdapter. It adds a public accessor for the held items and keeps the Context it was built
 * with.
 */
package com.bralelix.mellevel_teacher.kotlin.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class MyMobilePackageAdapter extends RecyclerAdapter<MobilePackageModle.PackageModle,ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public MyMobilePackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the base adapter's list data, so callers can read the items the adapter currently
     * holds.
     */
    public List<MobilePackageModle.PackageModle>getList(){
        return getListData();
    }

    @Override
    public void onBindViewHolder(ViewHolderCompat.BaseBindViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }
}
