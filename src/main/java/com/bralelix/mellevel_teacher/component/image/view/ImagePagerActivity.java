/*
 * Shows a list of images in a ViewPager, one ImageView per page loaded with Glide, with a position
 * header and an optional caption per page. Callers go through start, which packs the images,
 * captions and start position into the intent; onCreate reads them back, builds the adapter and
 * selects the start page. Both the page-change listener and onCreate call showPage, which keeps
 * the header and caption in step with the visible page. imageUrl turns bare file ids into server
 * addresses and leaves full URLs alone.
 */
package com.bralelix.mellevel_teacher.component.image.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrolia.library.api.BabyService;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.RecipesImageDetailPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipe through the images, "2/5" shows where you are, and a caption
 * per image when one was given. Images are URLs or server file ids.
 */
public class ImagePagerActivity extends AppCompatActivity {
    /**
     * The three extra keys are shared by start and onCreate, so a subclass launched through start
     * is read the same way.
     */
    protected static final String EXTRA_IMAGES = "images";
    protected static final String EXTRA_CAPTIONS = "captions";
    protected static final String EXTRA_POSITION = "position";

    private RecipesImageDetailPagerBinding binding;
    private ArrayList<String> images;
    private ArrayList<String> captions;

    /**
     * Copies into an ArrayList because putStringArrayListExtra needs one; no captions are passed,
     * so no caption row is shown.
     */
    public static void jumpImagePagerActivity(Activity activity, List<String> images, int position) {
        start(activity, ImagePagerActivity.class, new ArrayList<>(images), null, position);
    }

    /**
     * cls lets a subclass open itself with the same extras; captions may be null or shorter than
     * images.
     */
    protected static void start(Activity activity, Class<? extends ImagePagerActivity> cls, ArrayList<String> images, ArrayList<String> captions, int position) {
        Intent intent = new Intent(activity, cls);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putStringArrayListExtra(EXTRA_CAPTIONS, captions);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /**
     * A file id becomes the file server's GetFile address; anything with a scheme is used as is.
     */
    static String imageUrl(String image) {
        if (image == null || image.contains("://")) {
            return image;
        }
        return BabyService.file_url + "GetFile?file_id=" + image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recipes_image_detail_pager);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing extra becomes an empty list, so getCount, the clamp below and showPage never
        // see null.
        if (images == null) {
            images = new ArrayList<>();
        }
        captions = getIntent().getStringArrayListExtra(EXTRA_CAPTIONS);
        // The delete control in this layout is hidden on this screen.
        binding.deleall.setVisibility(View.GONE);
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePagerActivity.this).load(imageUrl(images.get(position))).into(imageView);
                // The view must be added to the container here; the pager shows only what
                // instantiateItem attaches.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Detaches pages the pager has scrolled away from; Glide loads again if the page
                // comes back.
                container.removeView((View) object);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Clamps the requested page into range: 7 with 5 images gives 4, -2 gives 0, and an empty
        // list gives min(x, -1) = -1, raised to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), images.size() - 1));
        binding.pager.setCurrentItem(position);
        // setCurrentItem reports no page selection when the page is already current (e.g. position
        // 0), so the header is filled directly.
        showPage(position);
    }

    private void showPage(int position) {
        // Page index 1 of 5 shows "2/5"; with no images the header is blank.
        binding.indicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
        // A null caption list, an index past its end, a null caption and an empty caption all end
        // with the caption view hidden.
        String caption = captions != null && position < captions.size() ? captions.get(position) : null;
        binding.content.setText(caption == null ? "" : caption);
        binding.content.setVisibility(caption == null || caption.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
