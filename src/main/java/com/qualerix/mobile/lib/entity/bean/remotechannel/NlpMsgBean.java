/*
 * Builds an NLP command from setters only: the outer bean holds a type and a MessageBean, which
 * holds a list of NlpBean entries with domain, intent, version, slots and params.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

/**
 * NLP command sent to a device: {"type":..., "message":{"nlp":[{domain, intent, version, slots,
 * params}]}}.
 */
public class NlpMsgBean extends BaseBean {
    private String type;
    private MessageBean message;

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean extends BaseBean {
        /**
         * NlpBean is declared here without a type argument, so one list can hold entries with
         * different slot types.
         */
        private List<NlpBean> nlp;

        public void setNlp(List<NlpBean> nlp) {
            this.nlp = nlp;
        }

        public static class NlpBean<T> extends BaseBean {
            private String domain;
            private String intent;
            private String version;
            private T slots;
            /**
             * Typed Object, so params can hold any value, unlike slots, whose type each NlpBean
             * fixes through T.
             */
            private Object params;

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setIntent(String intent) {
                this.intent = intent;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setSlots(T slots) {
                this.slots = slots;
            }

            public void setParams(Object params) {
                this.params = params;
            }
        }
    }
}
