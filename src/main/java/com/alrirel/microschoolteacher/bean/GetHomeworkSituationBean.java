/*
 * Holds the progress reply for one homework: a code/msg status and a payload with one homework
 * summary plus three student lists. The summary has the assignment text, subject, times, creator
 * and student names, image and audio strings, and three counts: markCount, notCommitCount and
 * notMarkCount. The lists mark_student, not_commit_student and not_mark_student hold entries with
 * the same three fields: homeworkId, studentId and studentName. No code ties each count to the
 * size of its list, or keeps a student out of more than one list, so the values are kept as given.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GetHomeworkSituationBean {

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
         * The summary and each list are set separately, so any of the four may be null while the
         * others are filled.
         */
        private HomeworkBean homework;
        /**
         * These three fields use underscores, unlike the rest of the package. Their accessors keep
         * the underscore as well, for example getNot_commit_student and setNot_mark_student.
         */
        private List<MarkStudentBean> mark_student;
        private List<NotCommitStudentBean> not_commit_student;
        private List<NotMarkStudentBean> not_mark_student;

        public HomeworkBean getHomework() {
            return homework;
        }

        public void setHomework(HomeworkBean homework) {
            this.homework = homework;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this payload.
         */
        public List<MarkStudentBean> getMark_student() {
            return mark_student;
        }

        public void setMark_student(List<MarkStudentBean> mark_student) {
            this.mark_student = mark_student;
        }

        public List<NotCommitStudentBean> getNot_commit_student() {
            return not_commit_student;
        }

        public void setNot_commit_student(List<NotCommitStudentBean> not_commit_student) {
            this.not_commit_student = not_commit_student;
        }

        public List<NotMarkStudentBean> getNot_mark_student() {
            return not_mark_student;
        }

        public void setNot_mark_student(List<NotMarkStudentBean> not_mark_student) {
            this.not_mark_student = not_mark_student;
        }

        /**
         * The summary shares most fields with GetHomeworkDetailsBean's record but adds
         * subjectName, checkTime and the three counts. It has none of the reply or mark fields.
         */
        public static class HomeworkBean {

            private String title;
            private String subjectName;
            private String content;
            private String createTime;
            private String checkTime;
            private String homeworkCreateName;
            private String studentName;
            /**
             * As elsewhere in the package, imgs and audios are single Strings with no structure
             * imposed by this class.
             */
            private String imgs;
            private String audios;
            /**
             * The counts are primitive ints that default to 0 when unset, and nothing compares
             * them with the list sizes. For example, a reply with markCount 3 and a two-entry
             * mark_student list is stored as is, so code showing both must pick one as the source.
             */
            private int markCount;
            private int notCommitCount;
            private int notMarkCount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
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

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getHomeworkCreateName() {
                return homeworkCreateName;
            }

            public void setHomeworkCreateName(String homeworkCreateName) {
                this.homeworkCreateName = homeworkCreateName;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getAudios() {
                return audios;
            }

            public void setAudios(String audios) {
                this.audios = audios;
            }

            public int getMarkCount() {
                return markCount;
            }

            public void setMarkCount(int markCount) {
                this.markCount = markCount;
            }

            public int getNotCommitCount() {
                return notCommitCount;
            }

            public void setNotCommitCount(int notCommitCount) {
                this.notCommitCount = notCommitCount;
            }

            public int getNotMarkCount() {
                return notMarkCount;
            }

            public void setNotMarkCount(int notMarkCount) {
                this.notMarkCount = notMarkCount;
            }
        }

        /**
         * MarkStudentBean, NotCommitStudentBean and NotMarkStudentBean have identical fields but
         * are unrelated types. An entry cannot be moved from one list to another without building
         * a new object of the target type and copying all three fields.
         */
        public static class MarkStudentBean {

            /**
             * homeworkId is stored in every entry, and nothing checks that it matches across
             * entries or lists.
             */
            private String homeworkId;
            private String studentId;
            private String studentName;

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }

        /**
         * This entry has the same three fields as MarkStudentBean and belongs only in
         * not_commit_student.
         */
        public static class NotCommitStudentBean {

            private String homeworkId;
            private String studentId;
            private String studentName;

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }

        /**
         * This entry has the same three fields again and belongs only in not_mark_student. A
         * change to one of these three classes has to be repeated in the other two to keep them
         * alike.
         */
        public static class NotMarkStudentBean {

            private String homeworkId;
            private String studentId;
            private String studentName;

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }
    }
}
