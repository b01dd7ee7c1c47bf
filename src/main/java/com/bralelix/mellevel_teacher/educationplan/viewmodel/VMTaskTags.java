/*
 * Backs the task tag screen, where at most three tags are chosen either from a grid of previously
 * used tags or by typing one. initData sets the binding, the adapter and the list of remembered
 * tags, which it fills from a disk cache. Picks and typed tags go into tagsList, which the caller
 * must assign before any click, and each change rebinds through setTags so the three tag views
 * refresh. Tapping a tag view fades it out and then removes that tag. confirm returns tagsList to
 * the calling activity and saves the merged history back to the cache.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garrolia.library.disklrucache.DiskLruCacheManager;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskTagsBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.ChooseTagsAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.SpaceItemDecoration;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Iterator;

public class VMTaskTags {

    public static final String INTENTKEY = "tagList";
    /**
     * Same cache entry is read in initData and written in confirm.
     */
    private final String CACHEKEY = "tag_list";
    private ActivityTaskTagsBinding binding;
    private ChooseTagsAdapter adapter;
    /**
     * Remembered tags shown in the grid; the adapter holds this same list, so it must be changed
     * in place and followed by a notify call.
     */
    private ArrayList<String> mList;
    /**
     * Public and not assigned in this class; it must be set from outside before a tag is picked or
     * added, or confirm runs.
     */
    public ArrayList<String> tagsList;

    public void initData(ActivityTaskTagsBinding binding) {
        this.binding = binding;
        //标签集合
        mList = new ArrayList<>();
        adapter = new ChooseTagsAdapter(mList, new ChooseTagsAdapter.ClickListener() {
            @Override
            public void data(String tag) {
                // Keeps the three-tag limit; a tag already chosen is ignored without a message.
                if (tagsList.size() >= 3) {
                    ToastUtil.shortToast("最多只能添加3个标签");
                } else {
                    if (!tagsList.contains(tag)) {
                        tagsList.add(tag);
                        VMTaskTags.this.binding.setTags(VMTaskTags.this);
                    }
                }
            }
        });
        binding.recycler.setAdapter(adapter);
        //横向排列，自动换行
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppHook.get().currentActivity(), FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                // Returning true keeps vertical scrolling on for the wrapped flex grid.
                return true;
            }
        };
        binding.recycler.setLayoutManager(flexboxLayoutManager);
        binding.recycler.addItemDecoration(new SpaceItemDecoration(AppHook.get().currentActivity()));

        //读取缓存
        DiskLruCacheManager.getInstance().readObject(CACHEKEY, new DiskLruCacheManager.ObjectListener() {
            @Override
            public void object(Object object) {
                // A null result means nothing is cached yet, leaving the grid empty.
                if (object != null) {
                    ArrayList<String> tags = (ArrayList<String>) object;
                    mList.addAll(tags);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 添加自定义标签
     */
    public void addTags() {
        String inputTag = binding.etInputTags.getText().toString();
        // Empty input does nothing; input made only of spaces shows a toast.
        if (inputTag.length() > 0) {
            if ("".equals(inputTag.trim())) {
                ToastUtil.shortToast("请输入文字");
            } else {
                // Length is checked before spaces are stripped, so "a b c d" (7 chars) is rejected
                // although it becomes "abcd".
                if (inputTag.length() > 6) {
                    ToastUtil.shortToast("标签长度不能超过6个字");
                } else {
                    //添加
                    if (tagsList.size() >= 3) {
                        ToastUtil.shortToast("最多只能添加3个标签");
                    } else {
                        //去掉标签中的空格
                        inputTag = inputTag.replaceAll(" ", "");
                        // A duplicate leaves the input text in place, since the field is cleared
                        // only on a successful add.
                        if (!tagsList.contains(inputTag)) {
                            tagsList.add(inputTag);
                            binding.setTags(VMTaskTags.this);
                            binding.etInputTags.setText("");
                        }
                    }
                }
            }
        }
    }

    public void confirm() {
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent();
        // The result is set before finish so the caller receives it.
        intent.putStringArrayListExtra(INTENTKEY, tagsList);
        activity.setResult(Activity.RESULT_OK, intent);
        //缓存标签集合
        mList.removeAll(tagsList);
        mList.addAll(tagsList);
        DiskLruCacheManager.getInstance().writeObject(CACHEKEY, mList);
        activity.finish();
    }

    //删除标签
    public void tagOne() {
        // Only a visible tag view reacts, so a tap on an empty slot removes nothing.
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

    private void dismiss(final TextView textView, final int positon) {
        // The tag is captured by value now, so if tagsList changes during the 400 ms fade the same
        // tag is still targeted; an out-of-range slot gives null.
        final String tag = positon < tagsList.size() ? tagsList.get(positon) : null;
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0f).setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Alpha is restored because the view is reused for whichever tag rebinding puts in
                // that slot.
                textView.setAlpha(1.0f);
                // If the tag is no longer in the list, indexOf gives -1 and remove matches
                // nothing.
                remove(tagsList.indexOf(tag));
                binding.setTags(VMTaskTags.this);
            }
        });
        animator.start();
    }

    /**
     * 移除指定索引
     *
     * @param position 标签索引
     */
    private void remove(int position) {
        Iterator<String> iterator = tagsList.iterator();
        while (iterator.hasNext()) {
            String tag = iterator.next();
            // Tags are unique, so indexOf returns this element's own position and at most one
            // element is removed.
            int index = tagsList.indexOf(tag);
            if (position == index) {
                iterator.remove();
                break;
            }
        }
    }
}
