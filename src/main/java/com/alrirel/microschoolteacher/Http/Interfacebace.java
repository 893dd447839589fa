/*
 * Callback for requests: success body or error, each with the request code.
 */
package com.alrirel.microschoolteacher.Http;

/**
 * 實現接口
 */

public interface Interfacebace<T> {
    void onSucess(T body, int falg);
    void  onError(Throwable e, int falg);
}
