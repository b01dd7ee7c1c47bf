/*
 * Orders friend entries by their letter field. Equal letters tie, "@" sorts before every other
 * letter, "#" sorts after every other letter, and any other pair is ordered by String.compareTo.
 * Both letters must be non-null, because equals is called on them.
 */
package com.bralelix.chatlib.utils.pinyin;

import com.bralelix.chatlib.database.FriendEntry;

import java.util.Comparator;

public class PinyinComparator implements Comparator<FriendEntry> {

    @Override
    public int compare(FriendEntry lhs, FriendEntry rhs) {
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
