/*
 * Shows a list of classes with exactly one row highlighted as selected. The starting selection is
 * read from shared preferences under "SelectClassposition"; a tap moves the highlight, hands the
 * class and its index to the ClickListener, and redraws every row. The adapter itself does not
 * write the choice back to preferences.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemChooseClassBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class ChooseClassRecyclerAdapter extends RecyclerView.Adapter<ChooseClassRecyclerAdapter.ViewHolder> {
    private List<BeanClass> mData;
    private ClickListener clickListener;
    /**
     * Index of the highlighted row; a value outside 0..size-1 highlights no row.
     */
    private int pos ;

    public ChooseClassRecyclerAdapter(List<BeanClass> data, ClickListener clickListener) {
        this.mData = data;
        this.clickListener = clickListener;

        // Reads through the current activity as context, so an activity must be running when the
        // adapter is built.
        pos = SharedPreferencesUtil.getInt(AppHook.get().currentActivity(), "SelectClassposition");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemChooseClassBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_choose_class, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The holder stores no binding; this lookup works because onCreateViewHolder inflated the
        // row with DataBindingUtil.
        ItemChooseClassBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final BeanClass data = mData.get(position);
        binding.tvClass.setText(data.name);
        // The selected row gets the coloured stroke background, all others the grey one.
        if (position == pos) {
            binding.tvClass.setBackgroundResource(R.drawable.shape_stroke_corner);
        } else {
            binding.tvClass.setBackgroundResource(R.drawable.shape_stroke_corner_grey);
        }
        binding.tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time; the full refresh is what turns the
                // previously selected row grey again.
                pos = position;
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                clickListener.data(data, pos);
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
        void data(BeanClass beanClass,int pos);
    }
}
