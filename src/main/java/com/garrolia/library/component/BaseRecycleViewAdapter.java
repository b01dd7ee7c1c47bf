/*
 * Recycler adapter whose view holders are ViewHolderCompat.BaseBindViewHolder.
 * registerAdapterDelegate passes each view-type holder to registerViewType.
 */
package com.garrolia.library.component;

import com.garrolia.library.compat.ViewHolderCompat;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.quanevik.appshelf.v7.delegate.ViewTypeHolder;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

public class BaseRecycleViewAdapter<T extends ViewTypeItem> extends RecyclerAdapter<T, ViewHolderCompat.BaseBindViewHolder> {



    public void registerAdapterDelegate(ViewTypeHolder<T, ViewHolderCompat.BaseBindViewHolder> typeHolder){
        registerViewType(typeHolder);


    }


}
