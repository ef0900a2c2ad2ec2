/*
 * Validates form fields against regular expressions; every check returns false for null instead of
 * throwing.
 */
package cn.lorlaza.agentandroidclient.utils;

/**
 * 表单格式校验
 */
public class RegexUtils {

    /**
     * 银行卡号：16至19位数字
     */
    public static boolean checkBankCard(String bankCard) {
        // String.matches already requires the whole string to match, so 15 or 20 digits fail.
        return bankCard != null && bankCard.matches("^\\d{16,19}$");
    }

    /**
     * 全为汉字（开户支行名称）
     */
    public static boolean checkChinese(String chinese) {
        // The range covers the common CJK ideographs only, so Chinese punctuation, digits or
        // spaces make it fail.
        return chinese != null && chinese.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * 提现密码：6位数字
     */
    public static boolean checkBindPassword(String password) {
        return password != null && password.matches("^\\d{6}$");
    }

    public static boolean checkEmail(String email) {
        // Needs at least one dot after the @, so a@b fails while a.b+c@d-e.cn passes.
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 联系人：汉字和字母，长度2至10
     */
    public static boolean checkContacts(String name) {
        // Length counts characters: two Chinese characters pass, one does not.
        return name != null && name.matches("^[\\u4e00-\\u9fa5a-zA-Z]{2,10}$");
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }
}
