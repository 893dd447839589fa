/*
 * Holds a reply with a result (code and message) and a datas part nested three levels deep: an
 * addressDto whose own result list holds entries of a single hlsHd String. Reaching one hlsHd
 * means going through getDatas, getAddressDto, getResult and a list index, and each step may be
 * null if never set.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class LiveLinkUrlBean {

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

        private AddressDtoBean addressDto;

        public AddressDtoBean getAddressDto() {
            return addressDto;
        }

        public void setAddressDto(AddressDtoBean addressDto) {
            this.addressDto = addressDto;
        }

        public static class AddressDtoBean {

            /**
             * This result is a list of the inner ResultBean nested in AddressDtoBean, a different
             * type from the outer ResultBean with code and msg even though the two share a name.
             */
            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            public static class ResultBean {

                private String hlsHd;

                public String getHlsHd() {
                    return hlsHd;
                }

                public void setHlsHd(String hlsHd) {
                    this.hlsHd = hlsHd;
                }
            }
        }
    }
}
