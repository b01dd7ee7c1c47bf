/*
 * Holds a child identifier both as a String and as an int; the two are set separately and nothing
 * keeps them in agreement.
 */
package com.garrolia.library.entries.student;

public class AddChildModle {

    private String child_id;
    private int child_idn;


    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public int getChild_idn() {
        return child_idn;
    }

    public void setChild_idn(int child_idn) {
        this.child_idn = child_idn;
    }

}
