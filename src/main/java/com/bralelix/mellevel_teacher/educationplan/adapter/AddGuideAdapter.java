/*
 * Shows an editable list of guide entries, one row per GuideData, each with a title field, a
 * picture slot and delete controls. Binding a row writes title edits straight back into the list
 * passed to the constructor, and the delete controls change that same list and then refresh the
 * whole adapter, so the caller's list holds the edited state. Picking a picture is left to the
 * caller: a tap on the picture slot hands the row position and the image view to the listener set
 * through setOnclikAdd.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemAddGuideBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.GuideData;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;

public class AddGuideAdapter extends RecyclerView.Adapter<AddGuideAdapter.WorksHolder> {

    /**
     * Held by reference, not copied, so title edits, removals and cleared image URLs all land in
     * the caller's list.
     */
    private ArrayList<GuideData> list;
    private final Context mContext;
    private LayoutInflater inflater;
    private OnClickListener listener;

    @Override
    public int getItemCount() { return list == null ? 0 : list.size(); }

    /**
     * A null list is rejected with IllegalArgumentException before the inflater is created.
     */
    public AddGuideAdapter(Context context, ArrayList<GuideData> list) {
        this.mContext = context;
        this.list = list;
        if (list == null) {
            throw new IllegalArgumentException("list not must be null");
        }
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public WorksHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorksHolder(mContext, inflater.inflate(R.layout.item_add_guide, null));
    }

    @Override
    public void onBindViewHolder(final WorksHolder worksHolder, final int position) {
        // The first row gets no delete button, so the first entry cannot be removed from the row
        // UI.
        if(position == 0){
            worksHolder.binding.delete.setVisibility(View.GONE);
        }else {
            worksHolder.binding.delete.setVisibility(View.VISIBLE);
        }
        // Page label, e.g. position 1 in a three-entry list shows "2/3".
        worksHolder.binding.page.setText(String.valueOf((position + 1) + "/" + list.size()));
        // The tag records which position this EditText currently shows; the title watcher compares
        // against it before writing.
        worksHolder.binding.etTitle.setTag(position);

        worksHolder.binding.etTitle.setText(list.get(position).getTitle());

        // Without a registered listener, taps on the picture slot do nothing.
        worksHolder.binding.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnclikAdd(position, worksHolder.binding.ivAddPicture);
            }
        });



        // With an image URL the picture is loaded and its clear button shown; otherwise the add
        // placeholder is shown and the clear button hidden but still taking space.
        if(!TextUtils.isEmpty(list.get(position).getImageUrl())){
            worksHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(AppHook.getApp())
                    .load(list.get(position).getImageUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_alternately_add))
                    .into(worksHolder.binding.ivAddPicture);
        }else{
            worksHolder.binding.ivDelete.setVisibility(View.INVISIBLE);
            worksHolder.binding.ivAddPicture.setImageResource(R.mipmap.iv_alternately_add);
        }

        // A recycled holder still carries the watcher from its previous binding; removing it stops
        // one EditText from feeding several rows.
        if (worksHolder.titleWatcher != null) {
            worksHolder.binding.etTitle.removeTextChangedListener(worksHolder.titleWatcher);
        }
        worksHolder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards the setText during rebinding: if a holder bound to position 2 is rebound
                // to 5, the old watcher still fires with the tag already set to 5, sees 5 != 2 and
                // writes nothing.
                final int pos = (int) worksHolder.binding.etTitle.getTag();
                if (pos == position) {
                    list.get(position).setTitle(s.toString());
                }

            }
        };
        worksHolder.binding.etTitle.addTextChangedListener(worksHolder.titleWatcher);
        worksHolder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the position captured at bind time; the full refresh rebinds every row
                // so page labels and captured positions match the shortened list.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        worksHolder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the URL instead of removing the entry, so the row stays and rebinds with
                // the placeholder.
                list.get(position).setImageUrl("");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps the binding and the currently attached title watcher so the next bind can detach it.
     */
    class WorksHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final ItemAddGuideBinding binding;
        private TextWatcher titleWatcher;
        public WorksHolder(Context context, View rootView) {
            super(rootView);
            binding = DataBindingUtil.bind(rootView);
            mContext = context;
        }
    }

    public void setOnclikAdd(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the row position and the picture view when the picture slot is tapped.
     */
    public interface OnClickListener {
        void OnclikAdd(int position, View view);
    }
}
