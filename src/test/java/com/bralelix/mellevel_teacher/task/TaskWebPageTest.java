/*
 * Follows the Me tab's task management entry to a WebViewActivity. It checks the intent's title
 * and its URL, which is built from the host constant and the stored school id, and that the
 * started page's WebView loads that URL.
 */
package com.bralelix.mellevel_teacher.task;

import android.content.Intent;
import android.webkit.WebView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task management web page from the Me tab. */
public class TaskWebPageTest extends TaskTestBase {

    @Test
    public void meTabOpensTheSchoolsTaskManagementPage() throws Exception {
        enter(TEACHER);
        HomeActivity home = home();
        // Tab five is the Me tab, which holds the entry clicked next.
        click(home.findViewById(R.id.ll_tab_five));
        click(home.findViewById(R.id.all_joint_edu));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("任务管理", page.getStringExtra("title"));
        // schoolId=1 comes from the role that enter stored; _wv_title_hide=1 asks the page to hide
        // its own title bar.
        assertEquals(HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/edutask-teacher?schoolId=1&_wv_title_hide=1", page.getStringExtra("url"));
        // Starts the captured intent as-is, so the activity reads the same extras that were
        // checked above.
        WebViewActivity web = start(WebViewActivity.class, page);
        // Takes the first WebView found in the window's view tree.
        WebView view = first(web.getWindow().getDecorView(), WebView.class);
        // the page itself is the server's (its title bar hidden, the title passed on)
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(page.getStringExtra("url")));
    }
}
