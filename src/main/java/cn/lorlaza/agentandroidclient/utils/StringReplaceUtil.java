/*
 * Masks the middle digits of phone and ID numbers with '*'.
 */
package cn.lorlaza.agentandroidclient.utils;

public class StringReplaceUtil {

    private static String replaceAction(String str,String regular){
        String string = str.replaceAll(regular, "*");
        return string;
    }

    /**
     * 手机号码用*代替
     */
    public static String phoneReplaceWithStar(String phone) {
        // Each digit that has three digits before it and four after it is masked, so "13812345678"
        // becomes "138****5678". Null or empty input gives "" here, whereas the ID method returns
        // null.
        return (phone==null||phone.isEmpty())?"":replaceAction(phone,"(?<=\\d{3})\\d(?=\\d{4})");
    }

    public static String idCardReplaceWithStar(String idCard){
        return (idCard == null || idCard.isEmpty())?null:replaceAction(idCard,"(?<=\\d{4})\\d(?=\\d{4})");
    }

}
