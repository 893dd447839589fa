/*
 * Holds a reply with a result (code and message) and a datas part listing entries, each with an
 * id, a name, a logoUrl, a roleId and a school's id and name. Every value is a String set and read
 * through plain accessors; nothing is parsed, so roleId stays text and any unset field reads back
 * as null.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class ListTeacherChoseInfoBean {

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

    public static class DatasBean {

        /**
         * The getter returns the same list reference that was set, so edits through it change this
         * bean; the list is null until set.
         */
        private List<ChoseInfoListBean> choseInfoList;

        public List<ChoseInfoListBean> getChoseInfoList() {
            return choseInfoList;
        }

        public void setChoseInfoList(List<ChoseInfoListBean> choseInfoList) {
            this.choseInfoList = choseInfoList;
        }

        public static class ChoseInfoListBean {

            private String id;
            private String name;
            private String logoUrl;
            /**
             * The roleId is a String, so any role check must compare text rather than numbers.
             */
            private String roleId;
            /**
             * The schoolId and schoolName are set independently; nothing keeps them consistent
             * with each other.
             */
            private String schoolId;
            private String schoolName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }
        }
    }
}
