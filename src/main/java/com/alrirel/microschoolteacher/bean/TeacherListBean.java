/*
 * Models a response with a result status and a list of class contacts. Each ClassAddressBean entry
 * carries ids, name, avatar, class name, phone number, relation, role and sex as Strings, plus a
 * boolean select flag. The flag starts false and changes only through setSelect, so it can record
 * a chosen state for each entry.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class TeacherListBean {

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
         * Null until set; the getter returns the stored list itself, so a setSelect call on an
         * entry taken from it changes the entry held here.
         */
        private List<ClassAddressBean> classAddress;

        public List<ClassAddressBean> getClassAddress() {
            return classAddress;
        }

        public void setClassAddress(List<ClassAddressBean> classAddress) {
            this.classAddress = classAddress;
        }

        /**
         * One contact; it has two identifiers, id and userId, which are stored separately and
         * never compared with each other in this class.
         */
        public static class ClassAddressBean {

            private String id;
            private String userId;
            private String name;
            private String avatarUrl;
            private String className;
            /**
             * Kept as a String with no format check.
             */
            private String mobile;
            private String relation;
            private String roleId;
            /**
             * Stored as a String; no set of allowed values is enforced here.
             */
            private String sex;
            /**
             * Primitive boolean, so a new entry reads false rather than null; the accessor is
             * named getSelect, not isSelect.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
