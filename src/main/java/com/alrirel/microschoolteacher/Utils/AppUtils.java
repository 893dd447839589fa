package com.alrirel.microschoolteacher.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds file names from the current day and random digits, and validates phone-number strings.
 */
public class AppUtils {


    /**
     * 生成由N个随机数字(0-9)组成的字符串
     *
     * @param n 指定的个数
     */
    public static String getsuiji(int n) {
        // Appends one random digit per pass, so n of 0 or less gives an empty string.
        StringBuffer rst = new StringBuffer("");
        for (int j = 0; j < n; j++) {
            rst.append(new Random().nextInt(10));
        }

        return rst.toString();
    }

    public static String getCurrenttimeString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String datetime = format.format(new Date(System.currentTimeMillis()));

        return datetime;
    }

    public static String getCurrentday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String datetime = format.format(new Date(System.currentTimeMillis()));

        return datetime;
    }

    public static String getFileName(File file) {
        //获取日期加17位随机数
        String suiji = getCurrentday() + getsuiji(17);
        //获取扩展名
        String extString = file.getName().substring(file.getName().indexOf("."), file.getName().length());
        return suiji + extString;
    }

    public static String getImageName(File file) {
        //获取日期目录、时间戳加17位随机数
        String suiji = getCurrentday() + "/" + getCurrenttimeString() + getsuiji(17);
        //获取扩展名
        String extString = file.getName().substring(file.getName().indexOf("."), file.getName().length());
        return suiji + extString;
    }

    /**
     * validate mobile phone number
     */
    public static boolean isphone(String mobiles) {
        // The empty last alternative lets the prefix group match nothing. So "1" plus 10
        // characters fits, as does "1", a listed prefix and 10 more. Each ".{1}" takes any
        // character.
        Pattern p  =  Pattern.compile("^[1]([3][0-9]{1}|50|51|52|53|55|58|59|59|80|81|82|85|86|87|88|89|45|47|49|70|71|73|75|76|77|78|)" +
                ".{1}[0-9]{4}" +
                ".{1}[0-9]{4}$");
        Matcher m  =  p.matcher(mobiles);
        return  m.matches();
    }
}
