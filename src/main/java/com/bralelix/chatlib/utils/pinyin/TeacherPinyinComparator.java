/*
 * Sorts teacher entries by letter, with "@" ahead of all others and "#" behind them. For "C"
 * against "A", it returns the positive String.compareTo result. Each letter must be non-null.
 */
package com.bralelix.chatlib.utils.pinyin;

import com.bralelix.chatlib.database.TeacherEntry;

import java.util.Comparator;

public class TeacherPinyinComparator implements Comparator<TeacherEntry> {

    @Override
    public int compare(TeacherEntry lhs, TeacherEntry rhs) {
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
