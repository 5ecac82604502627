package unnamed;

import androidx.annotation.RawRes;

import java.util.Map;

public class WordTrieMatcher {
    public static int matchType = 1;
    public Map trie = null;

    public WordTrieMatcher(@RawRes int rawId) {
        WordTrieLoader utils = new WordTrieLoader();
        trie = utils.load(rawId);
    }

    /**
     * 到敏感词库里检测,看是否有敏感词,并获取匹配到敏感词的长度
     * 几种模式：
     * 1.最小匹配规则，如：敏感词库["中国","中国人"]，语句：我是中国人，匹配结果：我是[中国]人
     * 2.最大匹配规则，如：敏感词库["中国","中国人"]，语句：我是中国人，匹配结果：我是[中国人]
     *
     * @param txt       　文字
     * @param beginIndex 从第几个文字开始检测
     * @param matchType 匹配规则 1：最小匹配规则，2：最大匹配规则 @return, 若检测到敏感词, 则返回的是检测到的敏感词的字符个数, 若未检测到, 返回0
     */
    public int matchLength(String txt, int beginIndex, int matchType){
        boolean flag = false;
        int matchFlag = 0;
        char word = 0;
        Map nowMap = trie;
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map<Character, Object>) nowMap.get(word); //获取指定key
            if (nowMap != null) { //敏感词库中存在该关键字
                matchFlag++; //找到相应节点，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) { //如果为词尾，则默认使用最大匹配规则
                    flag = true;
                    if (WordTrieMatcher.matchType == matchType) { //最小匹配规则
                        break;
                    }
                }
            } else { //不存在，直接返回
                break;
            }
        }
        if (matchFlag < 2 || !flag) {//长度必须大于等于2，为词
            matchFlag = 0;
        }
        return matchFlag;
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则 1：最小匹配规则，2：最大匹配规则 @return 若包含返回true，否则返回false
     */
    public boolean contains(String txt, int matchType) {

        boolean flag = false;

        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = this.matchLength(txt, i, matchType); // 判断是否包含敏感字符
            if (matchFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }
}
