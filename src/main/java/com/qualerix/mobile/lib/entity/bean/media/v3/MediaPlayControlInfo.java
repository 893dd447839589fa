/*
 * Holds two flags, like and loop, and a state string. They are set through setters or through the
 * nested Builder, whose build() returns the single instance it has been filling.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MediaPlayControlInfo extends BaseBean {

    /**
     * On a new instance like and loop start false and state starts null, which is also what
     * Builder yields for any value it is not given.
     */
    private boolean like;
    private boolean loop;
    private String state;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "MediaPlayControlInfo{" +
                "like=" + like +
                ", loop=" + loop +
                ", state='" + state + '\'' +
                '}';
    }

    public static class Builder {
        private MediaPlayControlInfo controlBean;

        public Builder() {
            this.controlBean = new MediaPlayControlInfo();
        }

        public Builder like(boolean like) {
            controlBean.like = like;
            return this;
        }

        public Builder loop(boolean loop) {
            controlBean.loop = loop;
            return this;
        }

        public Builder state(String state) {
            controlBean.state = state;
            return this;
        }

        /**
         * Gives back the same instance on every call, so reusing one builder for a second object
         * would also alter the first.
         */
        public MediaPlayControlInfo build() {
            return controlBean;
        }
    }
}
