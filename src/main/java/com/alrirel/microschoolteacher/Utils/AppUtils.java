/*
 * Static helpers that build time-stamped random file names and check a mobile number format.
 * getFileName and getImageName both join the current day from getCurrentday with 17 random digits
 * from getsuiji and then add the file's extension; getImageName also inserts a day folder and a
 * second-resolution timestamp.
 */
package com.alrirel.microschoolteacher.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {


    /**
     * 生成由N个随机数字(0-9)组成的字符串
     *
     * @param n 指定的个数
     */
    public static String getsuiji(int n) {
        // Each digit comes from a fresh Random, and an n of zero or less gives an empty string.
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

    /**
     * Example: for clip.tar.gz the extension is cut at the last dot, so the result is 8 date
     * digits, 17 random digits and ".gz", 28 characters in all; a name with no dot gets no
     * extension.
     */
    public static String getFileName(File file) {
        //获取日期加17位随机数
        String suiji = getCurrentday() + getsuiji(17);
        //获取扩展名
        String extString = file.getName().lastIndexOf(".") < 0 ? "" : file.getName().substring(file.getName().lastIndexOf("."), file.getName().length());
        return suiji + extString;
    }

    /**
     * Unlike getFileName, the extension starts at the first dot, so a.b.jpg keeps ".b.jpg"; the
     * "/" makes the day a subfolder in the returned relative path.
     */
    public static String getImageName(File file) {
        //获取日期目录、时间戳加17位随机数
        String suiji = getCurrentday() + "/" + getCurrenttimeString() + getsuiji(17);
        //获取扩展名
        String extString = file.getName().indexOf(".") < 0 ? "" : file.getName().substring(file.getName().indexOf("."), file.getName().length());
        return suiji + extString;
    }

    /**
     * validate mobile phone number
     */
    public static boolean isphone(String mobiles) {
        // "1", a digit 3-9 and one more digit, then 8 digits in two groups of 4, each group
        // optionally preceded by a dash or a space.
        Pattern p  =  Pattern.compile("^1[3-9][0-9]" +
                "[- ]?[0-9]{4}" +
                "[- ]?[0-9]{4}$");
        Matcher m  =  p.matcher(mobiles);
        return  m.matches();
    }
}
