/*
 * Tests the my-works screen: PersonalHookActivity hosts MyWorkFragment, named in the framgmentStr
 * extra. openMyWorks builds and settles that host, and lists collects every RecyclerView under a
 * view. These tests and ShortVideoTest rely on the tree order lists returns: index 0 is the video
 * grid and index 1 the photo grid. The other tests check reloading after recreation and opening
 * with the stored user id emptied.
 */
package com.bralelix.mellevel_teacher.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyWorkFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My works: the short-video and photo grids, and the swipe viewer they open. */
public class WorksTest extends AppTestBase {

    /** Me → works count: MineViewModel opens MyWorkFragment in the personal host. */
    static PersonalHookActivity openMyWorks() throws Exception {
        // The extras give the fragment class name, an empty value under tilte, and counts of 2 and
        // 0 under workCount and beLickCount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class)
                .putExtra("framgmentStr", MyWorkFragment.class.getName()).putExtra("tilte", "")
                .putExtra("workCount", 2).putExtra("beLickCount", 0);
        PersonalHookActivity host = Robolectric.buildActivity(PersonalHookActivity.class, intent).setup().get();
        settle(1500);
        return host;
    }

    /**
     * Walks the tree depth first in pre-order and appends each RecyclerView it meets. It keeps
     * descending into a RecyclerView's own children, so nested lists are collected too. The same
     * out list is returned, and callers pass a fresh one.
     */
    static List<RecyclerView> lists(View root, List<RecyclerView> out) {
        if (root instanceof RecyclerView) out.add((RecyclerView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void myWorksShowTheVideoAndThePhotoSetAndOpenTheViewer() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity host = openMyWorks();
        List<RecyclerView> grids = lists(host.getWindow().getDecorView(), new ArrayList<RecyclerView>());
        // Both grids exist as soon as the screen opens.
        assertEquals(2, grids.size());
        // 李老师 has one video (short videos, the first tab) and one photo set (atlas, loaded when its tab shows)
        assertEquals(1, grids.get(0).getAdapter().getItemCount());
        // The photo grid holds its one item only after its tab is clicked and settle has run.
        host.findViewById(R.id.layout_atlas).performClick();
        settle(1000);
        assertEquals(1, grids.get(1).getAdapter().getItemCount());
        grids.get(0).getChildAt(0).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortVideoSnapActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the videos as a parcelable list extra. The first entry's body
        // matches the seeded video.
        List<SectionContent> videos = viewer.getParcelableArrayListExtra("videos");
        assertEquals("户外活动视频", videos.get(0).body);
    }

    @Test
    public void myWorksKeepBothGridsWhenTheScreenIsRecreated() throws Exception {
        PublishTest.signInAsTeacher();
        // Built without the count extras that openMyWorks adds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class)
                .putExtra("framgmentStr", MyWorkFragment.class.getName()).putExtra("tilte", "");
        ActivityController<PersonalHookActivity> host = Robolectric.buildActivity(PersonalHookActivity.class, intent).setup();
        settle(1500);
        // recreate rebuilds the activity, so host.get() below returns the new one. It must again
        // hold both grids, with the video grid reloaded to one item.
        host.recreate();
        settle(1500);
        List<RecyclerView> grids = lists(host.get().getWindow().getDecorView(), new ArrayList<RecyclerView>());
        assertEquals(2, grids.size());
        assertEquals(1, grids.get(0).getAdapter().getItemCount());
    }

    @Test
    public void myWorksOpenWhileNoUserIdIsStored() throws Exception {
        PublishTest.signInAsTeacher();
        // the value the session's clearInfo leaves behind
        SharedPreferencesUtil.setNId(RuntimeEnvironment.getApplication(), "");
        // With the stored user id replaced after sign-in, the screen must still build both grids.
        PersonalHookActivity host = openMyWorks();
        assertEquals(2, lists(host.getWindow().getDecorView(), new ArrayList<RecyclerView>()).size());
    }
}
