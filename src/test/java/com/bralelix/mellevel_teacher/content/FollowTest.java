/*
 * Drives the follow and fan lists, and one user's profile, inside PersonalHookActivity against the
 * test backend. Tests seed "follows" rows, where userId follows targetId, and click through the
 * screens. After each click they check both the store and the profile's fan-count text, so the
 * backend and the UI must agree. Intents the app starts are recorded by Robolectric rather than
 * launched, so a test rebuilds the next activity from the recorded intent itself.
 */
package com.bralelix.mellevel_teacher.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFanFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFollowFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment;
import com.bralelix.mellevel_teacher.component.home.view.PlayerDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My follows and fans: the lists, a user's profile with follow/unfollow, their posts. */
public class FollowTest extends AppTestBase {

    /** Me → 关注 / 粉丝: MineViewModel opens the list in the personal host. */
    static PersonalHookActivity openList(Class<?> fragment) throws Exception {
        // Uses the same extras as FeedScreensTest.host, but setup() runs the whole lifecycle in
        // one go, with no layout change in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class)
                .putExtra("framgmentStr", fragment.getName()).putExtra("tilte", "");
        PersonalHookActivity host = Robolectric.buildActivity(PersonalHookActivity.class, intent).setup().get();
        settle(1000);
        return host;
    }

    /** 王园长 opens 李老师's profile (user 102) in the personal host, as a post's author does. */
    static PersonalHookActivity openTeachersProfile() throws Exception {
        // Signs in as the director before building the activity, so the profile loads with that
        // user's follow state.
        signIn(DIRECTOR);
        // The "id" extra, 102, picks the user whose profile is shown. The seeded follow rows in
        // this class target the same id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class)
                .putExtra("framgmentStr", PersonalDetailFragment.class.getName()).putExtra("tilte", "").putExtra("id", 102);
        PersonalHookActivity profile = Robolectric.buildActivity(PersonalHookActivity.class, intent).setup().get();
        settle(1500);
        return profile;
    }

    static RecyclerView list(PersonalHookActivity host) {
        // lists gathers the RecyclerViews under the decor view into the given list. get(0), the
        // first one found, is taken as the screen's main list, and the call throws if there is
        // none.
        return WorksTest.lists(host.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(0);
    }

    static String text(PersonalHookActivity host, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void fromMyFollowsIUnfollowAndFollowATeacherAgain() throws Exception {
        signIn(DIRECTOR);
        // A single row 101 → 102 makes the follows list exactly one entry long.
        BackendServer.store().add("follows", Store.map("userId", 101, "targetId", 102));
        PersonalHookActivity follows = openList(MyFollowFragment.class);
        assertEquals(1, list(follows).getAdapter().getItemCount());
        // The row click is recorded as a started intent, and the profile is then built from that
        // intent by hand.
        list(follows).getChildAt(0).performClick();
        Intent profileIntent = shadowOf(follows).getNextStartedActivity();
        assertEquals(PersonalDetailFragment.class.getName(), profileIntent.getStringExtra("framgmentStr"));
        PersonalHookActivity profile = Robolectric.buildActivity(PersonalHookActivity.class, profileIntent).setup().get();
        settle(1500);
        assertEquals("李老师", text(profile, R.id.name));
        // "1粉丝" counts the one seeded follow.
        assertEquals("1粉丝", text(profile, R.id.fensi));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.yiguanzhu).getVisibility());

        // Tapping the "followed" badge unfollows. The row must be removed from the store and the
        // count must fall to "0粉丝". Then guanzhuta follows again, and both go back to one.
        profile.findViewById(R.id.yiguanzhu).performClick();
        settle(800);
        assertTrue(BackendServer.store().where("follows", "userId", 101, "targetId", 102).isEmpty());
        assertEquals("0粉丝", text(profile, R.id.fensi));
        profile.findViewById(R.id.guanzhuta).performClick();
        settle(800);
        assertEquals(1, BackendServer.store().where("follows", "userId", 101, "targetId", 102).size());
        assertEquals("1粉丝", text(profile, R.id.fensi));
    }

    @Test
    public void aDoubleTapOnFollowLeavesTheTeacherShownAsFollowed() throws Exception {
        PersonalHookActivity profile = openTeachersProfile();
        // both taps send a follow before the first reply arrives
        profile.findViewById(R.id.guanzhuta).performClick();
        profile.findViewById(R.id.guanzhuta).performClick();
        settle(800);
        // Two follow taps must still leave exactly one store row, and the count must read 1, not
        // 2.
        assertEquals(1, BackendServer.store().where("follows", "userId", 101, "targetId", 102).size());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.yiguanzhu).getVisibility());
        assertEquals("1粉丝", text(profile, R.id.fensi));
    }

    @Test
    public void myFansListShowsWhoFollowsMe() throws Exception {
        PublishTest.signInAsTeacher();
        // The only fan row comes from this seeded follow of 102 by 101.
        BackendServer.store().add("follows", Store.map("userId", 101, "targetId", 102));
        PersonalHookActivity fans = openList(MyFanFragment.class);
        assertEquals(1, list(fans).getAdapter().getItemCount());
        // The follower's display name must appear in the list.
        assertTrue(visibleTexts(fans).contains("王园长"));
    }

    @Test
    public void aProfilesVideoPostOpensItsDetailWhereItCanBeLikedAndCommentedOn() throws Exception {
        PersonalHookActivity profile = openTeachersProfile();
        RecyclerView posts = list(profile);
        // User 102 has two posts in the seeded data.
        assertEquals(2, posts.getAdapter().getItemCount());
        // the newest first: the video
        posts.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(profile).getNextStartedActivity();
        // Clicking the post opens PlayerDetailFragment in the same host, named by the started
        // intent.
        assertEquals(PlayerDetailFragment.class.getName(), detailIntent.getStringExtra("framgmentStr"));
        PersonalHookActivity detail = Robolectric.buildActivity(PersonalHookActivity.class, detailIntent).setup().get();
        settle(500);
        detail.findViewById(R.id.bt_dianzan).performClick();
        settle(800);
        Map<String, Object> video = BackendServer.store().where("contents", "body", "户外活动视频").get(0);
        // One like click adds one entry to the video's "likes" list.
        assertEquals(1, ((List<?>) video.get("likes")).size());
        detail.findViewById(R.id.bt_pinglun).performClick();
        settle(500);
        CommentDialog.getCommentDialog(detail).getContent().setText("真棒");
        CommentDialog.getCommentDialog(detail).getFasong().performClick();
        settle(1000);
        // The new comment must be stored with contentId set to the video's id, not just with
        // matching text.
        assertEquals(1, BackendServer.store().where("comments", "contentId", video.get("id"), "content", "真棒").size());
    }
}
