/*
 * Holds the root HTTP URL, with port and teacher path, as a shared constant.
 */
package com.alrirel.microschoolteacher.Service;

public class BaseUrl {

    public static final String BASE_HTTP = "http://203.0.113.10:8889/teacher/";

}
