/*
 * Lists education templates as cards showing a cover image, the template name and how many issues
 * it has reached. Tapping a card opens TemplatesListActivity from the current activity for that
 * template's id, passing 3000 along. The adapter reads the list passed to its constructor by
 * reference, so changes to it appear after the next refresh.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.yby.util.network.module.EducationTemplate;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplatesListActivity;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class ClassifyListDetailAdapter extends RecyclerView.Adapter<ClassifyListDetailAdapter.VH> {
    /**
     * Taken from the parent in onCreateViewHolder; binding relies on it, which holds because a
     * holder is created before it is bound.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<EducationTemplate> detailLists;

    /**
     * The list is kept by reference, not copied.
     */
    public ClassifyListDetailAdapter(List<EducationTemplate> list) {
        this.detailLists = list;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_education_template, viewGroup, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        EducationTemplate data = detailLists.get(position);
        vh.tvTextDescription.setText(data.name);
        // Update label, e.g. templateCount 12 shows "更新至12期".
        vh.tvupdate.setText("更新至" + data.templateCount + "期");
        // The first card's cover goes through displayImage1; every later card goes through
        // loadImage with the D256x size option.
        if(position==0){
            GlideUtils.displayImage1(context,vh.cornerImage,data.coverUrl);
        }else {
            GlideUtils.loadImage(vh.cornerImage, data.coverUrl
                    , 0, GlideUtils.Dimension.D256x);
        }
        vh.itemOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the template at click time by the position captured during binding, so
                // the list must still hold an entry at that index.
                TemplatesListActivity.launchTemplate(AppHook.get().currentActivity(), 3000,detailLists.get(position).id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailLists.size();
    }

    /**
     * Caches the card's views once per holder so binding avoids repeated findViewById calls.
     */
    class VH extends RecyclerView.ViewHolder {
        public FrameLayout itemOnclick;
        public ImageView cornerImage;
        public TextView tvTextDescription;
        private TextView tvupdate;
        public VH(@NonNull View itemView) {
            super(itemView);
            itemOnclick=itemView.findViewById(R.id.itemOnclick);
            cornerImage= itemView.findViewById(R.id.corner_image);
            tvTextDescription=itemView.findViewById(R.id.tv_text_description);
            tvupdate = itemView.findViewById(R.id.tv_update);
        }
    }
    //监听接口
    public interface OnItemClickListener{
        void onClick(View v, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

}
