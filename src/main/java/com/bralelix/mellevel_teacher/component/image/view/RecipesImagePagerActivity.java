/*
 * Opens the image viewer on a recipe's food list: each dish's image id becomes a page and its name
 * becomes that page's caption.
 */
package com.bralelix.mellevel_teacher.component.image.view;

import android.app.Activity;

import com.garrolia.library.entries.foot.footlistModle;

import java.util.ArrayList;

/**
 * The week's recipe photos in the image viewer, each with its dish name.
 */
public class RecipesImagePagerActivity extends ImagePagerActivity {

    public static void jumpImagePagerActivity(Activity activity, footlistModle modle, int position) {
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // A null recipe or a null food list still opens the viewer, with no pages.
        if (modle != null && modle.getFoodList() != null) {
            for (footlistModle.FoodListBean food : modle.getFoodList()) {
                // Images and names are added in pairs, so caption i always belongs to image i.
                images.add(food.getImage_id());
                names.add(food.getName());
            }
        }
        start(activity, RecipesImagePagerActivity.class, images, names, position);
    }
}
