package com.qualerix.mobile.lib.xbase.getway;

/**
 * Gateway reply that carries only a status.
 */
public class GetwayResponse {
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetwayResponse{status=" + (status == null ? null : status.getCode()) + "}";
    }
}
