/*
 * Builds styled text for TextViews. Fragments of a template marked with braces are colored or made
 * clickable, with the braces stripped. Numbers get thousands separators, and two strings can be
 * stacked on separate lines at two pixel sizes.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtil {
    /**
     * Returns the spanned text without touching tv. A template with no brace group comes back as
     * plain text.
     */
    public static CharSequence getSpanCharSequence(String desc,TextView tv, int color) {

        // Matches text inside braces that holds no '#', '|', '.' or brace.
        Pattern p = Pattern.compile("\\{([^\\#|.\\{\\}]+)\\}");
        // Every brace is removed, including unmatched ones and those around excluded text, so the
        // offset below strips braces the same way to stay aligned.
        String newStr = desc.replace("{","").replace("}","");
        SpannableString ss = new SpannableString(newStr);
        Matcher m = p.matcher(desc);
        if (m.find()) {
            m.reset();
        }
        while (m.find()) {
            String s = m.group(1);
            // The offset drops every removed brace before the group: "共{5}件" has group 1 at 2, so the
            // span covers 1..2 of "共5件".
            int startIndex = desc.substring(0, m.start(1)).replace("{","").replace("}","").length();
            int endIndex = startIndex + s.length();
            ss.setSpan(new ForegroundColorSpan(color),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Applies the same spans as the coloring method, but sets the result directly on tv and
     * installs a movement method so clicks on the spans reach the ClickableSpan.
     */
    public static void getSpanCharSequenceAndClick(String desc, TextView tv, ClickableSpan clickableSpan) {

        Pattern p = Pattern.compile("\\{([^\\#|.\\{\\}]+)\\}");
        String newStr = desc.replace("{","").replace("}","");
        SpannableString ss = new SpannableString(newStr);
        Matcher m = p.matcher(desc);
        if (m.find()) {
            m.reset();
        }
        while (m.find()) {
            String s = m.group(1);
            int startIndex = desc.substring(0, m.start(1)).replace("{","").replace("}","").length();
            int endIndex = startIndex + s.length();
            ss.setSpan(clickableSpan,
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        // Without LinkMovementMethod, the TextView would not dispatch clicks to the span.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * 千分号,不带小数
     */
    public static String getStringToThousand(String str){
        // The pattern has no fraction digits, so the value is rounded: "1234567.8" gives
        // "1,234,568". Text that is not a number makes parseDouble throw.
        DecimalFormat df = new DecimalFormat("###,###");
        String format = df.format(Double.parseDouble(str));
        return format;
    }


    /**
     * 设置不同大小的字体
     */
    public static SpannableString setAbsoluteSizeSpan(String text1, String text2,int size1,int size2){
        // Sizes are in pixels. With "12" and "ab", str is "12\nab": the first span covers 0..2 and
        // the second covers 3..5, leaving the newline unstyled.
        String str = text1 + "\n" + text2;
        SpannableString spannableString = new SpannableString(str);

        AbsoluteSizeSpan a1 = new AbsoluteSizeSpan(size1);
        AbsoluteSizeSpan a2 = new AbsoluteSizeSpan(size2);

        spannableString.setSpan(a1,0,text1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(a2,str.length()-text2.length(),str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return  spannableString;
    }
}
