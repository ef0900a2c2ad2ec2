/*
 * Converts strings to Hanyu pinyin through pinyin4j in three styles, and also derives a one-letter
 * index key. All methods share one static output format. Each method sets case, tone and ü form
 * before converting, so no call depends on settings left by another. Each method walks the input
 * one char at a time: ASCII letters are copied in uppercase, and any character the library gives
 * readings for adds its first reading, while digits, spaces and other symbols add nothing. getTerm
 * takes the first letter of the result of spell.
 */
package cn.lorlaza.agentandroidclient.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {


    /**
     * Shared by every method and reconfigured on each call.
     */
    private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /**
     * 汉字转化为小写拼音，英文字母转为大写
     */
    public static String spell(String src){
        // 设置汉字拼音输出的格式
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // src must not be null, because its length is read first. Example: "a中国" gives "Azhong guo
        // ", with a space after each syllable; under WITH_V, ü is written as v.
        int len = src.length();
        // 保存每个拼音字首字母、字符
        StringBuffer pinyin = new StringBuffer();
        try {
            char c;
            for (int i =0; i<len; i++) {
                c = src.charAt(i);
                //将字符中的英文大小写字符转存
                if (c>='a' && c<='z') {
                    // Subtracting 'a' and adding 'A' uppercases an ASCII letter. The two letter
                    // checks are separate ifs, but a char can fall into at most one range.
                    pinyin.append((char) (c-'a'+'A'));
                }
                if (c>='A' && c<='Z') {
                    pinyin.append(c);
                }

                // Only the first of a character's readings is kept, so a character with several
                // readings always gets the same one.
                String[] arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if ( arr!=null && arr.length>0 ) {
                    pinyin.append(arr[0]).append(" ");
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a bad format combination, the text built so far is returned.
            e.printStackTrace();
        }
        return pinyin.toString();
    }

    /**
     * 获取汉字带音标的拼音 (首字母大写)
     */
    public static String spellWithTone(String src){
        // WITH_TONE_MARK is paired with WITH_U_UNICODE because pinyin4j rejects tone marks
        // combined with the other ü forms by throwing the caught exception.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        StringBuilder str = null;
        try {
            // A null src yields null. Otherwise the output follows spell but uses tone marks and
            // capitalizes each syllable: "中国" gives "Zhōng Guó ".
            if(src!=null) {
                str = new StringBuilder();
                for (int i = 0; i < src.length(); i++) {
                    char c = src.charAt(i);

                    if (c>='a' && c<='z') {
                        str.append((char) (c-'a'+'A'));
                    }
                    if (c>='A' && c<='Z') {
                        str.append(c);
                    }

                    // 获取汉字拼音
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // 取首个拼音
                    if (pinyinArray != null && pinyinArray.length != 0) {
                        String py = pinyinArray[0];
                        // Only the first letter is uppercased; the rest stays lowercase because of
                        // the case type set above.
                        String sc = String.valueOf(py.charAt(0)).toUpperCase();
                        py = sc.concat(py.substring(1));
                        str.append(py).append(" ");
                    }
                }
                return str.toString();
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // Reached for a null src or after the exception, so callers must handle null.
        return null;
    }


    /**
     * 获取汉字不带音标的拼音 (首字母大写)
     */
    public static String spellNoneTone(String src){
        // UPPERCASE already capitalizes the whole syllable, so the first-letter step below changes
        // nothing, and "中国" gives "ZHONGGUO".
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        StringBuilder str = null;
        try {
            if(src!=null) {
                str = new StringBuilder();
                for (int i = 0; i < src.length(); i++) {
                    char c = src.charAt(i);

                    if (c>='a' && c<='z') {
                        str.append((char) (c-'a'+'A'));
                    }
                    if (c>='A' && c<='Z') {
                        str.append(c);
                    }

                    // 获取汉字拼音
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // 取首个拼音
                    if (pinyinArray != null && pinyinArray.length != 0) {
                        String py = pinyinArray[0];
                        String sc = String.valueOf(py.charAt(0)).toUpperCase();
                        py = sc.concat(py.substring(1));
                        // Appending an empty string leaves the syllables unseparated, unlike in
                        // spellWithTone.
                        str.append(py).append("");
                    }
                }
                return str.toString();
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符串转化为大写首字母
     */
    public static String getTerm(String src){
        // spell never returns null, so the check below fires only on empty output. "中国" gives "Z",
        // while "123" or "" gives "OT", a two-letter key unlike the single letters returned
        // otherwise.
        String res = spell(src);
        if( res == null || res.length()<=0 ) {
            return "OT";
        }
        return res.toUpperCase().charAt(0)+"";
    }
}
