/*
 * Pairs a question_id with a square_id as two plain String fields, each null until its setter
 * runs, with no other logic.
 */
package com.garrolia.library.entries.squre;

public class SqureInfo {
    private String question_id ;
    private String square_id ;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getSquare_id() {
        return square_id;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }
}
