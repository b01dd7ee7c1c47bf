/*
 * Carries a school's questionnaires as a list of flat string records: title and description,
 * target class, creator, a close time and flag strings for state. The flags are strings, as the
 * class comment describes, so an unset flag is null rather than false. Of all the fields, only
 * done can be changed after loading, through setDone.
 */
package com.garrolia.library.entries.question;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The questionnaires of a school: {"questionInfoList":[…]}. done "1": the user has answered;
 * over "1": closed; multiple "1": several answers allowed.
 */
public class QuestionModle implements Serializable {
    private List<QuestionInfoListBean> questionInfoList;

    public List<QuestionInfoListBean> getQuestionInfoList() {
        return questionInfoList;
    }

    public static class QuestionInfoListBean implements ViewTypeItem, Serializable {
        private String question_id;
        private String title;
        private String desc;
        private String multiple;
        private String class_id;
        private String class_name;
        private String qclass_name;
        private String creater_id;
        private String creater_name;
        private String creater_image;
        private String grant;
        private String overtime;
        private String over;
        private String done;
        /**
         * percent is text, not a number. Whatever shows it as a share must parse it first.
         */
        private String percent;

        @Override
        public int getItemType() {
            // Returns 0 for every questionnaire, so the whole list uses one item type.
            return 0;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMultiple() {
            return multiple;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getQclass_name() {
            return qclass_name;
        }

        public String getCreater_id() {
            return creater_id;
        }

        public String getCreater_name() {
            return creater_name;
        }

        public String getCreater_image() {
            return creater_image;
        }

        public String getGrant() {
            return grant;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getOver() {
            return over;
        }

        public String getDone() {
            return done;
        }

        /**
         * Lets the done flag be changed in place, for example to "1" once the user has answered,
         * without reloading the list. over and multiple have no setter.
         */
        public void setDone(String done) {
            this.done = done;
        }

        public String getPercent() {
            return percent;
        }
    }
}
