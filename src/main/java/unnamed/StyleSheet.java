/*
 * Holds character and paragraph style tables and a font-name list, all read from one byte array.
 * readTables asks the locator for an offset and a length for each table. It parses a table only
 * when both are nonzero; otherwise the empty default set at the field stays in place. The getters
 * index straight into these tables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import viewer.office.text.fonts.FontNameReader;

public class StyleSheet {
    public StyleRecordTable charStyles = new StyleRecordTable(4);
    public StyleRecordTable paraStyles = new StyleRecordTable(0);
    public String[] fontNames = new String[0];


    /**
     * Searches only the character styles, returning -1 when the style is absent or that table is
     * empty.
     */
    public int indexOfStyle(StyleRecord style) {
        StyleRecord[] records = new StyleRecord[0];
        ArrayList<StyleRecord> list = charStyles.entries;
        if (list != null && !list.isEmpty()) {
            records = charStyles.entries.toArray(new StyleRecord[charStyles.entries.size()]);
        }
        return Arrays.asList(records).indexOf(style);
    }

    public StyleSheet(byte[] source, TableLocator slideLocator) {
        readTables(source, slideLocator);
    }

    public final void readTables(byte[] source, TableLocator slideLocator) {
        int s = slideLocator.fontTableOffset();
        int l = slideLocator.fontTableLength();
        if (s != 0 && l != 0) {
            fontNames = FontNameReader.read(source, s);
        }
        s = slideLocator.charStyleOffset();
        l = slideLocator.charStyleLength();
        if (s != 0 && l != 0) {
            charStyles = new StyleRecordTable(source, s, l, CharsetInfo.defaultCharset());
        }
        s = slideLocator.paraStyleOffset();
        l = slideLocator.paraStyleLength();
        if (s != 0 && l != 0) {
            paraStyles = new StyleRecordTable(source, s, l, 0);
        }
    }

    public StyleRecord getCharStyle(int i) {
        return charStyles.get(i);
    }

    public int getCharStyleCount() {
        return charStyles.size();
    }

    public StyleRecord getParaStyle(int i) {
        return paraStyles.get(i);
    }

    /**
     * The index must be within fontNames, which stays empty when the font table was skipped.
     */
    public String getFontName(int i) {
        return fontNames[i];
    }
}
