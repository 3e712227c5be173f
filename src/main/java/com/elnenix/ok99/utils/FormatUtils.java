/*
 * Static helpers that turn raw values into display strings: they mask ID, phone and name text,
 * pull phone numbers and digits out of free text, convert money between fen and yuan, and format
 * distances, timestamps and h:m:s durations. No method depends on a call order. The only shared
 * state is four SimpleDateFormat fields built once and reused by the to*Date methods, in the
 * default locale and time zone. Date parsing, formatting and differences are delegated to
 * DateUtils, and pattern searches to RegexUtils.
 */
package com.elnenix.ok99.utils;

import android.text.TextUtils;

import cn.finalteam.toolsfinal.DateUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FormatUtils {
    public static final String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_SAMPLE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MONTH = "MM-dd";
    public static final String DATE_FORMAT_DAY = "yyyy年MM月dd日";
    
    /* 日期格式，供后面的to*Date方法使用
     * */
    private static SimpleDateFormat sFormat = new SimpleDateFormat(DATE_FORMAT_FULL);
    /**
     * The pattern contains a line break, so toEnDate2 puts the date and the time on separate
     * lines.
     */
    private static SimpleDateFormat sFormat2 = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
    private static SimpleDateFormat sBriefFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat sChFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    
    /**
     * 脱敏身份证号
     *
     * @param idCardNo
     * @return
     */
    public static String hideIdCardNo(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo)) {
            return idCardNo;
        }
        // Keeps the first four and last four characters, so an 18-character ID keeps 8 and masks
        // 10; a string of 8 characters or fewer comes back unchanged, because replaceChar gets an
        // empty range.
        return replaceChar(idCardNo, 4, idCardNo.length() - 4, '*');
    }
    
    /**
     * 脱敏手机号
     *
     * @param phoneNo
     * @return
     */
    public static String hidePhoneNo(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            return phoneNo;
        }
        // Masks from index 3 up to the last four characters: "13800000000" becomes "138****0000".
        // Strings of 7 characters or fewer are returned as is.
        return replaceChar(phoneNo, 3, phoneNo.length() - 4, '*');
    }
    
    /**
     * 脱敏姓氏，即姓用*号显示，名保留
     *
     * @param name
     * @return
     */
    public static String hideFirstName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // Masks only the first character: "张三" becomes "*三", and a one-character name becomes "*".
        return replaceChar(name, 0, 1, '*');
    }
    
    private static String replaceChar(String str, int beginIndex, int endIndex, char newChar) {
        // The range is half-open, [beginIndex, endIndex). An empty, reversed or out-of-bounds
        // range returns the input untouched instead of throwing, which is what lets the hide*
        // methods accept short strings.
        if (beginIndex >= endIndex || beginIndex < 0 || endIndex > str.length()) {
            return str;
        }
        char[] cs = str.toCharArray();
        for (int i=beginIndex;i<endIndex;i++) {
            cs[i] = newChar;
        }
        return new String(cs);
    }
    
    /**
     * 手机号格式化。
     * 13800000000 --> 138 0000 0000
     *
     * @param mobile
     * @return
     */
    public static String formatMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return mobile;
        }
    
        if (RegexUtils.isMobileSimple(mobile)) {
            // The substrings need at least 11 characters; any shorter string accepted by the check
            // would throw StringIndexOutOfBoundsException.
            return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
        } else {
            return mobile;
        }
    }
    
    /**
     * 查找全网统一电话
     *
     * @param content
     * @return
     */
    public static String findZJTel(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
    
        List<String> results = RegexUtils.getMatches(
                "400.?000.?0000",  content);
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }
    
    /**
     * 从String中查找手机号
     *
     * @param content
     * @return
     */
    public static String findMobile(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        
        List<String> results = RegexUtils.getMatches(
                "((13[0-9])|(14[5,7])|(15[0-3,5-9])|"
                        + "(17[0,3,5-8])|(18[0-9])|(147))\\d{8}", content);
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }
    
    /**
     * 从String中查找数字
     *
     * @param content
     * @return
     */
    public static String findNumber(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        
        List<String> results = RegexUtils.getMatches("\\d*", content);
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }
    
    /**
     * 显示距离
     *
     * @param distance
     * @return
     */
    public static String getDistance(double distance) {
        if (distance >= 1000) {
            // The division runs in float and DecimalFormat rounds half-even to one decimal: 1234
            // metres becomes "1.2Km".
            return new DecimalFormat("##0.0Km").format((float)distance/1000f);
        } else {
            float distanceF = (float)distance;
            // Values strictly between -0.5 and 0.5, apart from zero, are forced to 0. Without
            // this, a small negative such as -0.3 would print as "-0m".
            if (Math.abs(distanceF) < 0.5 && Math.abs(distanceF) > 0) {
                distanceF = 0;
            }
            
            return new DecimalFormat("##0m").format(distanceF);
        }
    }
    
    /**
     * @see DateUtils#formatStringByFormat(String, String)
     */
    public static Date parseDate(String date, String format) {
        return DateUtils.formatStringByFormat(date, format);
    }
    
    /**
     * @see DateUtils#formatDateByFormat(Date, String)
     */
    public static String formatDate(Date date, String format) {
        return DateUtils.formatDateByFormat(date, format);
    }
    
    /**
     * @see DateUtils#diffDate(Date, Date)
     */
    public static int diffDate(Date date1, Date date2) {
        return DateUtils.diffDate(date1, date2);
    }
    
    /**
     * 分到元
     *
     * @return
     */
    public static String fenToYuan(BigDecimal fen) {
        // Divides exactly, then rounds half-up to two places: 12345 gives "123.45" and 5 gives
        // "0.05". A null argument throws NullPointerException.
        return fen.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                .toString();
    }
    
    /**
     * 分到元
     * 参数fen:单位为分
     * 返回值:单位为元
     *
     * @return
     */
    public static String fenToYuan(double fen) {
        DecimalFormat df   = new DecimalFormat("#0.00");
        // Multiplies in double arithmetic, and the pattern always keeps two decimals: 150 becomes
        // "1.50".
        String        tmp1 = df.format(fen * 0.01);
        return tmp1;
    }
    
    /**
     * 分到元
     * 参数fenStrTmp1:单位为分
     * 返回值：单位为元，带¥符号
     * 如果转换失败，则返回原字符串后加'
     *
     * @return
     */
    public static String fenToYuan(String fenStrTmp1) {
        String s;
        try {
            Double fen    = Double.parseDouble(fenStrTmp1);
            DecimalFormat df   = new DecimalFormat("¥0.00");
            String        tmp1 = df.format(fen * 0.01);
            return tmp1;
        } catch(Exception e) {
            s = fenStrTmp1+"'";
            return s;
        }
    }
    
    /**
     * 元格式化，保留两位小数
     * 参数yuan:单位为元
     * 返回值:单位为元
     * 如果格式化失败，则直接返回原值
     *
     * @return
     */
    public static String yuanFormat(double yuan) {
        String s;
        try {
            DecimalFormat df   = new DecimalFormat("#0.00");
            String        tmp1 = df.format(yuan);
            return tmp1;
        } catch(Exception e) {
            s = String.valueOf(yuan);
            return s;
        }
    }
    
    /**
     * 元到分
     *
     * @return
     */
    public static String yuanTofen(String yuan) {
        // Scales through BigDecimal but returns a double's string form, so "1.5" gives "150.0".
        // Null or non-numeric input throws.
        double m = BigDecimal.valueOf(Double.parseDouble(yuan)).multiply(BigDecimal.valueOf(100)).doubleValue();
        String s = String.valueOf(m);
        return s;
    }
    
    /**
     * 去掉小数尾部多余的0，以及可能剩下的小数点
     *
     * @return
     */
    public static String trimZeros(final String number) {
        // Needs a dot after the first character. "12.500" becomes "12.5" and "12.00" becomes "12"
        // once the trailing dot is removed. ".50" and "100" are left as they are.
        if (number.indexOf(".") > 0) {
            /*"0+?$"：正则表达式的写法，用于去掉字符串尾部的0.
            先去掉多余的0，再去掉可能出现的.*/
            return number.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return number;
    }
    
    // 按默认地区的货币格式格式化金额
    public static String toCurrenty(final BigDecimal amount) {
        // The currency symbol and grouping come from the device's default locale, so the output
        // differs between locales.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        return format.format(amount);
    }
    
    public static String toEnDate(final long millis) {
        return sFormat.format(new Date(millis));
    }
    
    public static String toEnDate2(final long millis) {
        return sFormat2.format(new Date(millis));
    }
    
    public static String toBriefDate(final long millis) {
        return sBriefFormat.format(new Date(millis));
    }
    
    public static String toChDate(long millis) {
        return sChFormat.format(new Date(millis));
    }
    
    public static String obtainAmount(final double amount) {
        // Formats the value as fen and prefixes "+" only for positive amounts: 150 gives "+1.50",
        // 0 gives "0.00", and -150 gives "-1.50", with the sign coming from the formatter.
        String data = fenToYuan(amount);
        if (amount > 0) {
            data = "+" + data;
        }
        return data;
    }
    
    // 长度相同时按字符串比较，否则按数值差比较
    public static int comparePrice(final String a, final String b) {
        if (a.length() == b.length()) {
            return a.compareToIgnoreCase(b);
        }
    
        Double ad = Double.parseDouble(a);
        Double bd = Double.parseDouble(b);
        // The difference is rounded to an int: "9" against "10" gives -1, while "1.2" against
        // "1.25" gives 0, since -0.05 rounds to 0. Non-numeric strings of different lengths throw
        // NumberFormatException.
        return (int)Math.round(ad - bd);
    }
    
    public static long strTimeToSecond(String strTime) {
        if (strTime.contains(":")) {
            String[] timeArray = strTime.split(":");
            if (timeArray.length == 3) {
                try {
                    // The result is in milliseconds: "01:02:03" gives 3600000 + 120000 + 3000 =
                    // 3723000. A string without exactly three colon-separated parts, or with a
                    // non-numeric part, returns 0.
                    return Long.valueOf(timeArray[0]) * 60 * 60 * 1000
                            + Long.valueOf(timeArray[1]) * 60 * 1000
                            + Long.valueOf(timeArray[2]) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return 0;
    }
    
    public static String secondToTimeStr(long recLen) {
        // The input is in milliseconds and is truncated to whole seconds, so anything under 1000
        // prints "00:00:00".
        recLen = recLen / 1000;
        String time = "";
        String minute;
        String hour;
        String second;
        /* 字符串数组，对应顺序：
        * 0：时
        * 1：分
        * 2：秒
        * */
        String[] counts = new String[3];
        if (recLen <= 0) {
            counts[0] = "00";
            counts[1] = "00";
            counts[2] = "00";
        } else {
            // 总分钟数
            minute = recLen / 60 + "";
            // 小于60分钟时，时为00
            if (Long.parseLong(minute) < 60) {
                counts[0] = "00";
                counts[1] = unitFormat(Long.parseLong(minute));
                second = recLen % 60 + "";
                counts[2] = unitFormat(Long.parseLong(second));
            } else {
                // For 3723 seconds, minute is 62, hour is 1 and the minute field is 2. The
                // remainder 3723 - 3600 - 120 = 3 gives "01:02:03". Hours are not capped, so 100
                // hours prints "100".
                hour = Long.parseLong(minute) / 60 + "";
                counts[0] = unitFormat(Long.parseLong(hour));
                counts[1] = unitFormat(Long.parseLong(minute) % 60);
                // 剩余的秒数
                Long seconds = recLen - Long.parseLong(hour) * 60 * 60 - (Long.parseLong(minute) % 60) * 60;
                counts[2] = unitFormat(seconds);
            }
        }
        // 用":"分隔时、分、秒
        time = counts[0] + ":" + counts[1] + ":" + counts[2];
        return time;
    }
    
    private static String unitFormat(long i) {
        String retStr;
        // 格式化为0x的格式
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
