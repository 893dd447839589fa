/*
 * Card message with text, topic, timestamp, and from and to ids; outside this package it can only
 * be made through newBuilder.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.Date;

public class CardMsgBean extends BaseBean {
    private String cardMsg;
    private String topic;
    private Date msgStamp;
    private String from;
    private String to;

    CardMsgBean() {
    }

    public String getCardMsg() {
        return cardMsg;
    }

    public String getTopic() {
        return topic;
    }

    public Date getMsgStamp() {
        return msgStamp;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build returns this one bean rather than a copy, so reusing a builder after build alters
         * the earlier result.
         */
        private final CardMsgBean bean = new CardMsgBean();

        public Builder cardMsg(String cardMsg) {
            bean.cardMsg = cardMsg;
            return this;
        }

        public Builder topic(String topic) {
            bean.topic = topic;
            return this;
        }

        public Builder msgStamp(Date msgStamp) {
            // Stores the Date reference itself, so a later change to that Date changes this bean's
            // stamp.
            bean.msgStamp = msgStamp;
            return this;
        }

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public CardMsgBean build() {
            return bean;
        }
    }

    /**
     * Returns the same cardMsg value as getCardMsg.
     */
    public String getMsgTxt() {
        return cardMsg;
    }

}
