/*
 * Groups two lists of vote options, a normal list and a detail list, which share the nested
 * QuestionDetailBean type. Each option carries an id, a description and a percent. Only percent is
 * bindable, and setting it notifies data binding, so bound views showing it update.
 */
package com.garrolia.library.entries.question;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;

import java.util.List;

public class QuestionInfoModle {
    private List<QuestionDetailBean> questionNormal;
    private List<QuestionDetailBean> questionDetail;

    public List<QuestionDetailBean> getQuestionNormal() {
        return questionNormal;
    }

    public void setQuestionNormal(List<QuestionDetailBean> questionNormal) {
        this.questionNormal = questionNormal;
    }

    public List<QuestionDetailBean> getQuestionDetail() {
        return questionDetail;
    }

    public void setQuestionDetail(List<QuestionDetailBean> questionDetail) {
        this.questionDetail = questionDetail;
    }
    /**
     * Static nested type, so options can be created without an outer instance.
     */
    public static class QuestionDetailBean extends BaseObservable {
        /**
         * vote_id : 1
         * vote_desc : 月饼
         * percent : 1.5
         */

        private String vote_id;
        private String vote_desc;
        private double percent;

        public String getVote_id() {
            return vote_id;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
        }

        public String getVote_desc() {
            return vote_desc;
        }

        public void setVote_desc(String vote_desc) {
            this.vote_desc = vote_desc;
        }

        @Bindable
        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
            // Only the percent property is announced; changes to the id or description reach bound
            // views only when they rebind.
            notifyPropertyChanged(BR.percent);
        }
    }
}
