/*
 * Applies the same letter ordering to child list beans: "@" first, "#" last, and others by
 * String.compareTo. For example, "B" sorts after "@" and before "#". Letters must be non-null,
 * because equals is called on them.
 */
package com.bralelix.chatlib.utils.pinyin;

import com.garrolia.library.entries.student.ChildInfoModle;

import java.util.Comparator;

public class StudentPinyinComparator implements Comparator<ChildInfoModle.ChildListBean> {

    @Override
    public int compare(ChildInfoModle.ChildListBean lhs,ChildInfoModle.ChildListBean rhs) {
        if (lhs.letter.equals(rhs.letter)) {
            return 0;
        } else if (lhs.letter.equals("@")
                || rhs.letter.equals("#")) {
            return -1;
        } else if (lhs.letter.equals("#")
                || rhs.letter.equals("@")) {
            return 1;
        } else {
            return lhs.letter.compareTo(rhs.letter);
        }
    }

}
