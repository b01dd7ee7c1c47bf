package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.LooperClockTestBase;
import com.mellevel.backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Signs in and keeps the chosen role as Home does, and starts the hook activities as the app does. */
public abstract class SchoolTestBase extends LooperClockTestBase {
    public static final String SCHOOL_OID = "00000000-0000-4000-8000-000000000001";

    /** The default EventBus outlives a test: drop the subscribers of earlier tests' screens. */
    @Before
    @After
    public void clearEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs in, then stores the user's first role the way HomeFragmentTeacher does. */
    protected static void enter(String phone) throws Exception {
        signIn(phone);
        storeFirstRole();
    }

    /** Selects an item of the activity's own options menu (as created by its fragments), as a tap on it does. */
    protected static void clickMenu(Activity activity, int id) throws InterruptedException {
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null || menu.findItem(id) == null) {
            throw new AssertionError("no options menu item " + id);
        }
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        settle(1500);
    }

    /** A row of a ListView's adapter, with its data binding applied. */
    protected static View listRow(android.widget.ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.executePendingBindings();
        }
        return view;
    }

    /** A view of the data binding that holds the given view, by the binding class's field name (bound views lose their tags). */
    protected static View bound(View inside, String field) throws Exception {
        ViewDataBinding binding = DataBindingUtil.findBinding(inside);
        Field view = binding.getClass().getDeclaredField(field);
        view.setAccessible(true);
        return (View) view.get(binding);
    }

    /** Clicks the row of a RecyclerView that shows the given text. */
    protected static void clickRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                row.performClick();
                settle(1500);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every row of a list (bound one by one, also those outside the screen). */
    @SuppressWarnings("unchecked")
    protected static List<String> rowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                binding.executePendingBindings();
            }
            collect(holder.itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks a button of the alert dialog shown last (support or platform). */
    protected static void answerDialog(int which) throws InterruptedException {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.support.v7.app.AlertDialog || shown instanceof android.app.AlertDialog) {
                dialog = shown;
            }
        }
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        settle(1500);
    }

    /** Picks an item of the list dialog shown last (support or platform AlertDialog). */
    protected static void chooseItem(int position) throws InterruptedException {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.support.v7.app.AlertDialog || shown instanceof android.app.AlertDialog) {
                dialog = shown;
            }
        }
        android.widget.ListView items = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getListView() : ((android.support.v7.app.AlertDialog) dialog).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        settle(1500);
    }

    protected static Map<String, Object> row(String table, Object id) {
        return BackendServer.store().get(table, id);
    }
}
