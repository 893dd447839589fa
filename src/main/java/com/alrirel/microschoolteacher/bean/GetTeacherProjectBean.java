/*
 * Holds a two-part reply: a result with a code and a message, and a datas part that wraps a list
 * of projects, each with an id and a name. Every field is a String or a nested holder, set and
 * read through plain getters and setters with no checks, defaults or copying, so any part left
 * unset reads back as null.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GetTeacherProjectBean {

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

    /**
     * The code is kept as a String, not a number, so any test of it must compare text.
     */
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
         * The list is stored and returned as the same reference, so changes made through
         * getProjects alter this bean's content.
         */
        private List<ProjectsBean> projects;

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public void setProjects(List<ProjectsBean> projects) {
            this.projects = projects;
        }

        public static class ProjectsBean {

            private String id;
            private String name;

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
        }
    }
}
