/*
 * Holds a reply with a result (code and message) and a datas part with two nested holders:
 * teacherUserInfo, with a token, userId, userName, mobileNum and avatarUrl, and teacherChoseInfo,
 * with an id, a name and a school's id and name. Each holder is set and read on its own through
 * plain accessors with no checks, so one may be present while the other is null. All values are
 * Strings and none is parsed or validated.
 */
package com.alrirel.microschoolteacher.bean;

public class LoginBean {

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
         * The two holders are independent fields; setting one does not fill or clear the other.
         */
        private TeacherUserInfoBean teacherUserInfo;
        private TeacherChoseInfoBean teacherChoseInfo;

        public TeacherUserInfoBean getTeacherUserInfo() {
            return teacherUserInfo;
        }

        public void setTeacherUserInfo(TeacherUserInfoBean teacherUserInfo) {
            this.teacherUserInfo = teacherUserInfo;
        }

        public TeacherChoseInfoBean getTeacherChoseInfo() {
            return teacherChoseInfo;
        }

        public void setTeacherChoseInfo(TeacherChoseInfoBean teacherChoseInfo) {
            this.teacherChoseInfo = teacherChoseInfo;
        }

        public static class TeacherUserInfoBean {

            /**
             * The token is kept as plain text and returned as is by getToken; no expiry or format
             * is tracked here.
             */
            private String token;
            private String userId;
            private String userName;
            /**
             * The mobileNum is a String, so leading zeros or a plus sign are kept exactly as set.
             */
            private String mobileNum;
            /**
             * The avatarUrl is stored as given and is null until set.
             */
            private String avatarUrl;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobileNum() {
                return mobileNum;
            }

            public void setMobileNum(String mobileNum) {
                this.mobileNum = mobileNum;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }

        public static class TeacherChoseInfoBean {

            /**
             * This id and name are separate from userId and userName above; nothing in this class
             * ties the two holders together.
             */
            private String id;
            private String name;
            /**
             * The schoolId and schoolName are set independently, with no consistency check.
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
