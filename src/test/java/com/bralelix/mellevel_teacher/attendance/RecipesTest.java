/*
 * Exercises the school's weekly recipes screen as the director, who has grant 1 and no class or
 * child. recipes() starts RecipesFragment, and monday() digs the first pager page's list binding
 * out of the view tree. The view test reads the breakfast and lunch slots and opens the photo
 * viewer from a dish. newLunch() enters edit mode, checks the intent that the lunch slot's add
 * placeholder builds, and starts that form. The form tests then check validation, photo upload,
 * the stored cookbook row and the refreshed slot. The delete test removes the seeded breakfast
 * dish and checks the store, the slot and the edit button.
 */
package com.bralelix.mellevel_teacher.attendance;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesFragment;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesInfosFragment;
import com.bralelix.mellevel_teacher.component.image.view.RecipesImagePagerActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesListBinding;
import com.garrolia.library.entries.foot.footlistModle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school's weekly recipes (tile 宝宝食谱, which the home grid never adds). */
@Config(qualifiers = "h1600dp")
public class RecipesTest extends ChosenSchoolTestBase {

    private PersonalAddActivity recipes() throws Exception {
        // classId and childId of 0 make enter() store empty class and child ids, so only the
        // school is chosen.
        enter(DIRECTOR, 1, 0, 0);
        return addActivity(RecipesFragment.class, "宝宝食谱");
    }

    /** Monday's page (the first tab). */
    private static FragmentRecipesListBinding monday(PersonalAddActivity activity) {
        FragmentRecipesBinding pager = DataBindingUtil.findBinding(find(activity, R.id.vp));
        // The pager's first child is taken as Monday's page.
        View page = pager.vp.getChildAt(0);
        // list() finds the first RecyclerView depth first, here the breakfast slot's. Two
        // getParent() steps climb from it to the view that holds the page binding.
        return DataBindingUtil.findBinding((View) list(page).getParent().getParent()); // past the included slot
    }

    @Test
    public void weekShowsItsMealsAndEnlargesAPhoto() throws Exception {
        PersonalAddActivity activity = recipes();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("星期一", "星期日", "编辑")));
        FragmentRecipesListBinding monday = monday(activity);
        // The breakfast slot shows its header and its one seeded dish. The lunch slot
        // (layoutRecipesList3) has only its header.
        assertEquals(Arrays.asList("早餐", "小米粥"), texts(monday.layoutRecipesList1.getRoot()));
        assertEquals(Arrays.asList("午餐"), texts(monday.layoutRecipesList3.getRoot()));

        click(row(monday.layoutRecipesList1.recipesRl, "小米粥"));
        // follow() starts the activity the row click asked for, so the viewer can be inspected.
        Activity viewer = follow(activity);
        assertTrue(viewer instanceof RecipesImagePagerActivity);
        assertTrue(visibleTexts(viewer).toString(), visibleTexts(viewer).contains("小米粥"));
    }

    /** 编辑, then the add placeholder at the end of the lunch slot opens the dish form. */
    private PersonalHookActivity newLunch(PersonalAddActivity activity) throws Exception {
        FragmentRecipesBinding pager = DataBindingUtil.findBinding(find(activity, R.id.vp));
        click(pager.edit);
        // The edit button switches its label to the cancel text while edit mode is on.
        assertEquals("取消", pager.edit.getText().toString());
        RecyclerView lunch = monday(activity).layoutRecipesList3.recipesRl;
        // In edit mode the slot's last row is the add placeholder.
        click(lunch.getChildAt(lunch.getChildCount() - 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("食谱详情", next.getStringExtra("tilte"));
        assertEquals(RecipesInfosFragment.class.getName(), next.getStringExtra("framgmentStr"));
        footlistModle.FoodListBean bean = (footlistModle.FoodListBean) next.getSerializableExtra("FoodListBean");
        // Week "1" is Monday, the first tab. Type "2" is the lunch slot the placeholder was tapped
        // in.
        assertEquals("1", bean.getWeek());
        assertEquals("2", bean.getType());
        // The recorded intent is started by hand so the caller keeps the form activity.
        return start(PersonalHookActivity.class, next);
    }

    @Test
    public void addADishWithItsPhoto() throws Exception {
        PersonalAddActivity activity = recipes();
        PersonalHookActivity form = newLunch(activity);
        FragmentRecipesInfoBinding binding = DataBindingUtil.findBinding(find(form, R.id.foot_save));
        binding.etName.setText("鸡蛋羹");
        click(binding.footSave);
        // A name without a photo is refused with the choose-an-image toast. The name check runs
        // first, as aDishNeedsAName shows with both missing.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        click(binding.addImage); // the photo picker
        // Captures the picker intent so a result can be delivered back to it.
        Intent picker = shadowOf(form).getNextStartedActivity();
        File photo = File.createTempFile("dish", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Gives the picker a real, non-empty file with a .jpg name to upload.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Feeds one LocalMedia back in PictureSelector's result format, which makes the form
        // upload the photo.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(media)));
        // Lets the upload finish so its success toast and image id are in place before saving.
        settle(1500);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        click(binding.footSave);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Exactly one cookbook row gets the new name. It carries the bean's week and type and a
        // non-empty imageId from the upload.
        List<Map<String, Object>> dish = BackendServer.store().where("cookbooks", "name", "鸡蛋羹");
        assertEquals(1, dish.size());
        assertEquals("1", dish.get(0).get("week"));
        assertEquals("2", dish.get(0).get("type"));
        assertFalse(((String) dish.get(0).get("imageId")).isEmpty());
        // After a further settle the form has finished and Monday's lunch slot has reloaded with
        // the new dish.
        settle(1500);
        assertTrue(form.isFinishing());
        assertEquals(Arrays.asList("午餐", "鸡蛋羹"), texts(monday(activity).layoutRecipesList3.getRoot()));
    }

    @Test
    public void aDishNeedsAName() throws Exception {
        PersonalHookActivity form = newLunch(recipes());
        FragmentRecipesInfoBinding binding = DataBindingUtil.findBinding(find(form, R.id.foot_save));
        click(binding.footSave);
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        // No AddCookbook request reached the backend, so the empty name is caught before any call.
        assertTrue(requests("AddCookbook").isEmpty());
    }

    @Test
    public void deleteADish() throws Exception {
        PersonalAddActivity activity = recipes();
        FragmentRecipesBinding pager = DataBindingUtil.findBinding(find(activity, R.id.vp));
        // Edit mode shows each dish row's delete button.
        click(pager.edit);
        View dish = row(monday(activity).layoutRecipesList1.recipesRl, "小米粥");
        click(find(dish, R.id.delete_foot));

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The cookbooks table ends up empty, so the seed holds only this one dish.
        assertTrue(BackendServer.store().all("cookbooks").isEmpty());
        assertEquals(Arrays.asList("早餐"), texts(monday(activity).layoutRecipesList1.getRoot()));
        // After a delete the screen leaves edit mode and the button reads edit again.
        assertEquals("编辑", pager.edit.getText().toString());
    }
}
