/*
 * Drives the tag-picking screen: one tag can be taken from a cached list of common tags, from a
 * grid of the given tags, or typed in. The picked tag goes into tagsList, and the layout is
 * rebound after each change. Tapping a displayed tag fades it out and removes it. confirm returns
 * tagsList through the activity result, then moves the picked tags to the end of the common list
 * saved to the disk cache.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garrolia.library.disklrucache.DiskLruCacheManager;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.databinding.ActivitySetTagsBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.ChooseTagsAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.SpaceItemDecoration;
import com.bralelix.mellevel_teacher.educationplan.adapter.TagsAdapter;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Iterator;

public class VMSetTags {
    private ActivitySetTagsBinding binding;
    private ChooseTagsAdapter adapter;
    private TagsAdapter tagsAdapter;
    /**
     * Disk-cache key under which the common-tag list is read in initData and written in confirm.
     */
    private final String CACHEKEY = "set_tag_list";
    /**
     * Intent extra name under which confirm returns the picked tags.
     */
    public static final String INTENTKEY = "tagList";
    /**
     * Common tags shown by the flexbox list; it is filled from the cache and is the list the
     * adapter displays.
     */
    private ArrayList<String> mList;
    /**
     * Picked tags; every add path checks size() < 1, so it holds at most one entry.
     */
    public ArrayList<String> tagsList;

    public void initData(ActivitySetTagsBinding binding, final ArrayList<String> tags) {
        this.binding = binding;
        //  设置常用标签adapter
        mList = new ArrayList();
        adapter = new ChooseTagsAdapter(mList, new ChooseTagsAdapter.ClickListener() {
            @Override
            public void data(String data) {//点击常用标签
                // A tag is added only while none is picked and only if it isn't already there;
                // otherwise a toast reports the one-tag limit.
                if (tagsList.size() < 1) {
                    if (!tagsList.contains(data)) {//标签没重复
                        tagsList.add(data);
                        binding.setTags(VMSetTags.this);
                    }
                } else {
                    ToastUtil.shortToast("最多只能添加1个标签");
                }
            }
        });
        binding.recycler.setAdapter(adapter);

        // Wraps tags into rows like flowing text; vertical scrolling stays enabled.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppHook.get().currentActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };//设置流式布局
        binding.recycler.setLayoutManager(flexboxLayoutManager);
        binding.recycler.addItemDecoration(new SpaceItemDecoration(AppHook.get().currentActivity()));
        //缓存
        DiskLruCacheManager.getInstance().readObject(CACHEKEY, new DiskLruCacheManager.ObjectListener() {
            @Override
            public void object(Object mydata) {
                if (mydata != null) {
                    mList.addAll((ArrayList) mydata);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //设置学员标签adapter
        tagsAdapter = new TagsAdapter(AppHook.get().currentActivity(), tags);
        binding.gvTags.setAdapter(tagsAdapter);
        binding.gvTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (tagsList.size() < 1) {
                    // The grid cell's state is changed only when the tag can actually be added; i
                    // indexes tags, the same list the grid adapter shows.
                    tagsAdapter.changeState(i);
                    String tag = tags.get(i);
                    if (!tagsList.contains(tag)) {//标签没重复
                        tagsList.add(tag);
                        binding.setTags(VMSetTags.this);
                    }
                } else {
                    ToastUtil.shortToast("最多只能添加1个标签");
                }


            }
        });
    }

    /**
     * Empty input is ignored without a message. The 6-character limit counts the raw text, spaces
     * included, before the spaces are removed. For example, "ab cd" (5 characters) is accepted and
     * stored as "abcd". The field is cleared only when a tag is added.
     */
    public void addTags() {
        String edittext = binding.etInputTags.getText().toString();
        if (edittext.length() > 0) {
            if ("".equals(edittext.trim())) {//无文字
                ToastUtil.shortToast("请输入文字");
            } else if (edittext.length() > 6) {//文字太多
                ToastUtil.shortToast("标签长度不能超过6个字");
            } else {
                if (tagsList.size() < 1) {//只能添加1个
                    // replaceAll takes a regex, but a single space matches only literal ASCII
                    // spaces, so tabs and other whitespace stay.
                    String data = edittext.replaceAll(" ", "");//消除空格；
                    if (!tagsList.contains(data)) {//不能重复
                        tagsList.add(data);
                        binding.setTags(VMSetTags.this);
                        binding.etInputTags.setText("");
                    }
                } else {
                    ToastUtil.shortToast("最多只能添加1个标签");
                }
            }
        }
    }

    public void confirm() {
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENTKEY, tagsList);
        // The result is set before finish, so the caller receives tagsList under INTENTKEY.
        activity.setResult(Activity.RESULT_OK, intent);
        // removeAll then addAll moves the picked tags to the end without duplicating them; for
        // example, [a, b, c] with [b] picked becomes [a, c, b].
        mList.removeAll(tagsList);
        mList.addAll(tagsList);
        DiskLruCacheManager.getInstance().writeObject(CACHEKEY, mList);//保存常用标签
        activity.finish();
    }

    /**
     * The three tag slots map to list indexes 0, 1 and 2, and act only while their view is
     * visible.
     */
    public void tagOne() {
        if (binding.tagOne.getVisibility() == View.VISIBLE) {
            dismiss(binding.tagOne, 0);
        }
    }

    public void tagTwo() {
        if (binding.tagTwo.getVisibility() == View.VISIBLE) {
            dismiss(binding.tagTwo, 1);
        }

    }

    public void tagThree() {
        if (binding.tagThree.getVisibility() == View.VISIBLE) {
            dismiss(binding.tagThree, 2);
        }
    }

    /**
     * Fades the label out over 400 ms. At the end, alpha is reset to 1 so the view is opaque when
     * reused, then the tag at index i is removed and the layout rebound.
     */
    private void dismiss(final TextView textView, final int i) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f).setDuration(400);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setAlpha(1f);
                remove(i);
                binding.setTags(VMSetTags.this);
            }
        });
        alpha.start();
    }

    /**
     * Removes the element whose first index equals i, which is the element at position i since add
     * paths reject duplicates; an i beyond the list removes nothing.
     */
    private void remove(int i) {
        Iterator<String> iterator = tagsList.iterator();
        while (iterator.hasNext()) {
            if (i == tagsList.indexOf(iterator.next())) {
                iterator.remove();
                break;
            }
        }
    }
}
