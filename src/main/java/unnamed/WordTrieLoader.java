package unnamed;

import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the word tree WordTrieMatcher walks from a raw word file, one word a line: each node maps
 * a character to the next node, and "isEnd" is "1" where a word ends, else "0".
 */
public class WordTrieLoader {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map load(@RawRes int rawId) {
        Map trie = new HashMap();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppContext.getInstance().getContext().getResources().openRawResource(rawId), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                if (word.isEmpty()) {
                    continue;
                }
                Map node = trie;
                for (int i = 0; i < word.length(); i++) {
                    Map next = (Map) node.get(word.charAt(i));
                    if (next == null) {
                        next = new HashMap();
                        next.put("isEnd", "0");
                        node.put(word.charAt(i), next);
                    }
                    node = next;
                }
                node.put("isEnd", "1");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trie;
    }
}
