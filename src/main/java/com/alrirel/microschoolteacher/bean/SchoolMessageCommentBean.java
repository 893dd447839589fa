/*
 * Models a response made of a result status and a list of comment entries. The outer object holds
 * a ResultBean with code and message Strings, and a DatasBean whose only field is the comment
 * list. Each entry carries author name, avatar, text, time, relation and role as plain Strings. A
 * caller goes from result to datas to the list, and each level stays null until its setter runs,
 * so every step needs a null check.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class SchoolMessageCommentBean {

    /**
     * Status of the response; null if never set.
     */
    private ResultBean result;
    private DatasBean datas;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class ResultBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Wrapper around the comment list; getSchoolMessageComment returns the stored list itself, so
     * changes made through it are seen by every holder of this bean.
     */
    public static class DatasBean {

        private List<SchoolMessageCommentItemBean> schoolMessageComment;

        public List<SchoolMessageCommentItemBean> getSchoolMessageComment() {
            return schoolMessageComment;
        }

        public void setSchoolMessageComment(List<SchoolMessageCommentItemBean> schoolMessageComment) {
            this.schoolMessageComment = schoolMessageComment;
        }

        /**
         * One comment; every field is a String, including createTime and roleId, so any parsing
         * into dates or numbers is left to the caller.
         */
        public static class SchoolMessageCommentItemBean {

            private String username;
            private String avatarUrl;
            private String content;
            private String createTime;
            private String relation;
            private String roleId;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }
        }
    }
}
