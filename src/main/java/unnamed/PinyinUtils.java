/*
 * Splits text into per-character pairs of the character and its tone-marked pinyin. zipWithPinyin
 * assigns tokens from a supplied pinyin string, in order, to Chinese characters only. When that
 * string is blank it falls back to getPinyinPairs, which looks each character up with pinyin4j.
 * Both methods first strip control characters other than newline and carriage return, and
 * non-Chinese characters always get empty pinyin.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    public static List<Pair<String, String>> zipWithPinyin(String text, String pinyin) {
        List<Pair<String, String>> result = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        // Tabs are removed too, since only \n and \r are exempt.
        text = text.replaceAll("[\\p{Cc}&&[^\\n\\r]]", "");

        // 如果pinyin为空，则使用getPinyinPairs方法
        if (pinyin == null || pinyin.trim().isEmpty()) {
            return getPinyinPairs(text);
        }

        // 否则根据pinyin参数生成结果
        List<String> pinyinList = new ArrayList<>();
        // 正则表达式匹配所有带声调拼音（支持分隔符）
        String[] tokens = pinyin.trim().split("[^a-zA-Zāáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜü]+");
        for (String token : tokens) {
            if (!token.isEmpty()) {
                pinyinList.add(token);
            }
        }

        // 按顺序配对汉字与拼音
        char[] chars = text.toCharArray();
        int pinyinIndex = 0;
        // Iterates UTF-16 chars, so a surrogate pair becomes two entries, each with empty pinyin.
        for (char c : chars) {
            String character = String.valueOf(c);
            String pinyinForChar = "";

            // 只有汉字才匹配拼音
            if (character.matches("[\\u4e00-\\u9fa5]+") && pinyinIndex < pinyinList.size()) {
                pinyinForChar = pinyinList.get(pinyinIndex);
                pinyinIndex++;
            }

            result.add(Pair.create(character, pinyinForChar));
        }

        return result;
    }

    public static List<Pair<String, String>> getPinyinPairs(String text) {
        List<Pair<String, String>> result = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        text = text.replaceAll("[\\p{Cc}&&[^\\n\\r]]", "");

        // Lowercase output with tone marks and ü as a Unicode character, matching the tokens
        // accepted in zipWithPinyin.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        char[] chars = text.toCharArray();
        for (char c : chars) {
            String character = String.valueOf(c);
            String pinyin = "";

            // 判断是否为汉字（简单判断，也可根据实际需要调整）
            if (Character.toString(c).matches("[\\u4e00-\\u9fa5]+")) {
                try {
                    String[] pinyinStrings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // A null or empty result leaves the pinyin as the empty string.
                    if (pinyinStrings != null && pinyinStrings.length > 0) {
                        // 取第一个读音
                        pinyin = pinyinStrings[0];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The character is still added, with empty pinyin.
                    e.printStackTrace();
                }
            }
            result.add(Pair.create(character, pinyin));
        }
        return result;
    }
}
