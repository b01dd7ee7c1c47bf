/*
 * Drives the director's statistics desk through each of its three tiles and checks what the screen
 * each tile starts shows, with the in-process backend store as fixture data. Each test first seeds
 * the store with a paid order, a watch record or nothing. entry() then signs in, hosts
 * MonitorFragment in PersonalAddActivity, clicks a tile and starts the activity that click asked
 * for. The assertions read the fragment class named in that intent, the requests the backend
 * recorded, and the texts laid out on screen.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.monitor.view.MonitorChartFragment;
import com.bralelix.mellevel_teacher.component.monitor.view.MonitorClassFragment;
import com.bralelix.mellevel_teacher.component.monitor.view.MonitorFragment;
import com.bralelix.mellevel_teacher.component.monitor.view.MonitorPackFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baby-online statistics of the school (MonitorFragment has no opener). */
public class MonitorStatsTest extends MonitorTestBase {

    /** 刘妈妈 (parent of 豆豆, 小一班) bought the 月卡. */
    private static void aPaidPackage() {
        // Looks the package's id up by name, so the order points at whatever id the store gave it.
        Object monthly = BackendServer.store().where("setMeals", "name", "月卡").get(0).get("id");
        // A paid order for user 104: the class and package tests below count it as one purchase.
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", monthly, "state", "paid"));
    }

    /** The statistics desk, then one of its three entries: the screen that entry starts. */
    private PersonalAddActivity entry(int tile) throws Exception {
        // Signs in and stores the first role before any screen starts, so the desk opens as the
        // director.
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        // Names the fragment the host activity shows; the tests read this same key back from the
        // next intent to see which screen a tile chose.
        intent.putExtra("framgmentStr", MonitorFragment.class.getName());
        intent.putExtra("title", "宝贝在线统计");
        PersonalAddActivity desk = start(PersonalAddActivity.class, intent);
        // Robolectric records the activity a click starts instead of launching it, so it is
        // started by hand on the next line.
        click(find(desk.getWindow().getDecorView(), tile));
        return start(PersonalAddActivity.class, shadowOf(desk).getNextStartedActivity());
    }

    @Test
    public void theChannelChartCountsTheWatchersOfEachCamera() throws Exception {
        // One watch of the classroom camera by user 104, so its row should count one.
        Object classroom = BackendServer.store().where("channels", "name", "小一班教室").get(0).get("id");
        BackendServer.store().add("watches", Store.map("channelId", classroom, "userId", 104));
        PersonalAddActivity chart = entry(R.id.tv2);
        assertEquals(MonitorChartFragment.class.getName(), chart.getIntent().getStringExtra("framgmentStr"));
        // rows() lays the list out on a tall area and idles the main looper, so each row is bound
        // before its texts are read.
        RecyclerView channels = rows(first(chart.getWindow().getDecorView(), RecyclerView.class));
        // Each row flattens to its name and two counts: with the one seeded watch, the classroom
        // reads 1, 1 and the playground 0, 0.
        assertEquals("[小一班教室, 1, 1, 操场, 0, 0]", texts(channels).toString());
    }

    @Test
    public void classPermissionsCountBuyersAndLeadToTheStudents() throws Exception {
        aPaidPackage();
        PersonalAddActivity classes = entry(R.id.tv1);
        assertEquals(MonitorClassFragment.class.getName(), classes.getIntent().getStringExtra("framgmentStr"));
        // 小一班: one child with a package, one without; 中一班: none of two
        List<String> texts = visibleTexts(classes);
        // Finds the first class by its text rather than by position, because other texts on the
        // screen come before the list.
        int small = texts.indexOf("小一班");
        assertEquals("[小一班, 1, 1, 中一班, 0, 2]", texts.subList(small, small + 6).toString());
        // row() climbs from the text's view up to the RecyclerView's direct child, so the click
        // lands on the whole row.
        click(row(first(classes.getWindow().getDecorView(), RecyclerView.class), "小一班"));
        PersonalAddActivity students = start(PersonalAddActivity.class, shadowOf(classes).getNextStartedActivity());
        // The students screen must fetch that class's statistics, with the class id from the
        // fixture data.
        assertTrue(BackendServer.requests().contains("GET /uapi/classes/11/childMonitorStat"));
        texts = visibleTexts(students);
        int first = texts.indexOf("豆豆");
        // 豆豆, whose parent's order was seeded, reads 已开通; 乐乐 reads 未开通.
        assertEquals("[豆豆, 已开通, 乐乐, 未开通]", texts.subList(first, first + 4).toString());
    }

    @Test
    public void packagePurchasesListThisMonthsOrdersAndThePackagesCounts() throws Exception {
        aPaidPackage();
        PersonalAddActivity packs = entry(R.id.tv3);
        assertEquals(MonitorPackFragment.class.getName(), packs.getIntent().getStringExtra("framgmentStr"));
        // Opening the purchases screen fetches the school's buy statistics.
        assertTrue(BackendServer.requests().contains("GET /uapi/schools/1/monitorBuyStat"));
        List<String> texts = visibleTexts(packs);
        // this month's tab, and each package with its number of purchases
        int monthly = texts.indexOf("月卡");
        // The whole text list is the failure message, so a missing package shows what the screen
        // did show.
        assertTrue(texts.toString(), monthly > 0);
        // The text right after a package's name is its purchase count: 1 for the one seeded order.
        assertEquals("1人", texts.get(monthly + 1));
        RecyclerView orders = rows(first(packs.getWindow().getDecorView(), RecyclerView.class));
        List<String> rows = texts(orders);
        // An order row names both the child and the package bought.
        assertTrue(rows.toString(), rows.contains("豆豆"));
        assertTrue(rows.toString(), rows.contains("月卡"));
    }

    @Test
    public void noPurchaseShowsTheEmptyPage() throws Exception {
        // No order is seeded, so the purchases screen has nothing to list.
        PersonalAddActivity packs = entry(R.id.tv3);
        assertTrue(visibleTexts(packs).contains("暂无数据"));
    }
}
