package com.alrirel.microschoolteacher.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    //时间戳(毫秒) 转 "yyyy-MM-dd HH:mm:ss"
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(Long.parseLong(s)));
    }

    //"yyyy-MM-dd HH:mm" 转 时间戳(毫秒)
    public static long stampTohaomiao(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            AppLog.e("stampTohaomiao " + e.getMessage());
            return 0;
        }
    }
}
