/*
 * Lists tag strings as tappable rows. A tap passes the tag text to the ClickListener given to the
 * constructor and then redraws all rows.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemChooseTagsBinding;

import java.util.List;

public class ChooseTagsAdapter extends RecyclerView.Adapter<ChooseTagsAdapter.ViewHolder> {
    private List<String> mData;
    private ClickListener clickListener;
    private int pos = 0;

    public ChooseTagsAdapter(List<String> data, ClickListener clickListener) {
        this.mData = data;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemChooseTagsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_choose_tags, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The holder stores no binding; it is looked up from the row view, which was inflated
        // through DataBindingUtil.
        ItemChooseTagsBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final String data = mData.get(position);

        binding.tvClass.setText(data);
        binding.tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped index from the position captured when this row was bound.
                pos = position;
                // Only the tag text is reported, not its index, and the listener is used without a
                // null check.
                clickListener.data(data);
                // Redraws every row after a tap.
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface ClickListener {
        void data(String data);
    }
}
