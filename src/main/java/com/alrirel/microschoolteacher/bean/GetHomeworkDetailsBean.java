/*
 * Holds the detail reply for one homework item: a code/msg status and a payload that wraps a
 * single record. The record mixes the assignment itself (title, content, creation time, class,
 * creator name, image and audio strings) with a reply part (reply text, images, audio and time)
 * and a mark text and score. Every value is stored as a String except markScore, and this class
 * parses nothing. Times and attachment strings pass through exactly as they were set.
 */
package com.alrirel.microschoolteacher.bean;

public class GetHomeworkDetailsBean {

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
     * Each reply class in this package declares its own nested copy of this code/msg pair, so a
     * change to one copy is not seen by the others.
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

    /**
     * The payload is a one-field layer, so reaching the record takes getDatas().getHomeworkInfo().
     * Either step returns null if that level was never set.
     */
    public static class DatasBean {

        private HomeworkInfoBean homeworkInfo;

        public HomeworkInfoBean getHomeworkInfo() {
            return homeworkInfo;
        }

        public void setHomeworkInfo(HomeworkInfoBean homeworkInfo) {
            this.homeworkInfo = homeworkInfo;
        }

        /**
         * Assignment data and one student's answer and mark live side by side in this flat record,
         * with studentId and studentName alongside the reply and mark fields.
         */
        public static class HomeworkInfoBean {

            private String title;
            private String content;
            private String createTime;
            private String className;
            private String homeworkCreateName;
            private String studentId;
            private String studentName;
            /**
             * imgs and audios are each a single String, not a list, so any split into separate
             * items has to be done by the code that reads them.
             */
            private String imgs;
            private String audios;
            private String replyContent;
            /**
             * The reply attachments mirror imgs and audios in form: they are plain strings with no
             * structure imposed here.
             */
            private String replyImgs;
            private String replyAudios;
            private String replyTime;
            private String markContent;
            /**
             * markScore is a primitive float, so it reads 0.0 when never set. An unset score and a
             * real score of zero look the same, unlike the String fields, which stay null until
             * set.
             */
            private float markScore;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getHomeworkCreateName() {
                return homeworkCreateName;
            }

            public void setHomeworkCreateName(String homeworkCreateName) {
                this.homeworkCreateName = homeworkCreateName;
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

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyImgs() {
                return replyImgs;
            }

            public void setReplyImgs(String replyImgs) {
                this.replyImgs = replyImgs;
            }

            public String getReplyAudios() {
                return replyAudios;
            }

            public void setReplyAudios(String replyAudios) {
                this.replyAudios = replyAudios;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getMarkContent() {
                return markContent;
            }

            public void setMarkContent(String markContent) {
                this.markContent = markContent;
            }

            public float getMarkScore() {
                return markScore;
            }

            public void setMarkScore(float markScore) {
                this.markScore = markScore;
            }
        }
    }
}
