package com.alrirel.microschoolteacher.Utils;

public class AccountValidatorUtil {

    //手机号校验 (AppUtils.isphone)
    public static boolean isMobile(String mobile) {
        return mobile != null && AppUtils.isphone(mobile);
    }
}
