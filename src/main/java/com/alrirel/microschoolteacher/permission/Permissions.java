package com.alrirel.microschoolteacher.permission;

/**
 * 权限permissions相关
 */
enum Permissions {
    /**
     * 权限被授予
     */
    GRANTED,
    /**
     * 权限被拒绝
     */
    DENIED,
    /**
     * 权限没有找到
     */
    NOT_FOUND
}
