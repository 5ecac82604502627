package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/*
 * stylesheet for word file
 *
 */

public final class StyleSheet2 {

    public static final TaggedByteBuffer EMPTY_PARAGRAPH_PROPERTIES = new TaggedByteBuffer();
    public static final CharacterProperties EMPTY_CHARACTER_PROPERTIES = new CharacterProperties();

    public int stshiSize;
    public int baseStyleId;
    public int stdfFlags;
    public int sizeOfStd;
    public int stdfBaseLength;
    public int stdfFlagsExtra;
    public int[] ftcStandardIds;
    public StyleDescriptor[] styles;

    /**
     * Resolves character properties for the given style. Also resolves those of its parent, if it
     * has one.
     */
    public final void resolveCharacterProperties(int index) {
        resolveCharacterProperties(index, 0);
    }

    private void resolveCharacterProperties(int index, int depth) {
        StyleDescriptor sd = styles[index];
        CharacterProperties props = sd.getCharacterProperties();
        byte[] bytes = sd.getCharacterBytes();
        int parent = sd.getBaseIndex();
        if (parent == index) {
            parent = 0xfff;
        }
        if (props == null && bytes != null) {
            CharacterProperties parentProps = new CharacterProperties();
            if (parent != 0xfff && hasStyle(parent) && depth < styles.length) {
                StyleDescriptor parentSd = styles[parent];
                parentProps = parentSd.getCharacterProperties();
                if (parentProps == null) {
                    resolveCharacterProperties(parent, depth + 1);
                    parentProps = styles[parent].getCharacterProperties();
                }
            }
            if (parentProps == null) {
                parentProps = new CharacterProperties();
            }

            // Apply ourselves on top of it
            props = SprmApplier.applyBytes(parentProps, bytes, 0);
            sd.characterProperties = props;
        }
    }

    /**
     * Resolves paragraph properties for the given style. Also resolves those of its parent, if it
     * has one.
     */
    public final void resolveParagraphProperties(int index) {
        resolveParagraphProperties(index, 0);
    }

    private void resolveParagraphProperties(int index, int depth) {
        StyleDescriptor sd = styles[index];
        TaggedByteBuffer props = sd.getParagraphProperties();
        byte[] bytes = sd.getParagraphBytes();
        int parent = sd.getBaseIndex();
        if (props == null && bytes != null) {
            TaggedByteBuffer parentProps = new TaggedByteBuffer();
            if (parent != 0xfff && hasStyle(parent)) {
                StyleDescriptor parentSd = styles[parent];
                parentProps = parentSd.getParagraphProperties();
                if (parentProps == null) {
                    // Resolve our parent
                    if (parent == index) {
                        // Fail now, or we'll get stuck in an infinite loop
                        throw new IllegalStateException(
                                "Pap style " + index + " claimed to have itself as its parent, which isn't allowed");
                    }
                    if (depth >= styles.length) {
                        throw new IllegalStateException(
                                "Pap style " + index + " has a cyclic chain of parents, which isn't allowed");
                    }
                    resolveParagraphProperties(parent, depth + 1);
                    // Now we want it
                    parentProps = styles[parent].getParagraphProperties();
                }
            }
            if (parentProps == null) {
                parentProps = new TaggedByteBuffer();
            }

            // Apply ourselves on top of it
            props = ParagraphSprmApplier.applyBytes(parentProps, bytes, 2);
            sd.paragraphProperties = props;
        }
    }

    private boolean hasStyle(int index) {
        return index >= 0 && index < styles.length && styles[index] != null;
    }

    /**
     * Create a StyleSheet from its Stylesheet Descriptor.
     */
    public StyleSheet2(byte[] styleSubTable, int offset) {
        stshiSize = LittleEndian.l丨Li1LL(styleSubTable, offset);
        int pos = 2 + offset + stshiSize;
        offset += 2;
        int numberOfStyles = LittleEndian.I丨iL(styleSubTable, offset);
        offset += 2;
        baseStyleId = LittleEndian.I丨iL(styleSubTable, offset);
        offset += 2;

        stdfFlags = LittleEndian.l丨Li1LL(styleSubTable, offset);
        offset += 2;
        sizeOfStd = LittleEndian.I丨iL(styleSubTable, offset);
        offset += 2;
        stdfBaseLength = LittleEndian.I丨iL(styleSubTable, offset);
        offset += 2;
        stdfFlagsExtra = LittleEndian.I丨iL(styleSubTable, offset);
        offset += 2;

        ftcStandardIds = new int[3];
        ftcStandardIds[0] = LittleEndian.l丨Li1LL(styleSubTable, offset);
        offset += 2;
        ftcStandardIds[1] = LittleEndian.l丨Li1LL(styleSubTable, offset);
        offset += 2;
        ftcStandardIds[2] = LittleEndian.l丨Li1LL(styleSubTable, offset);
        offset += 2;

        // Now, the rest of the data block is a list of
        // StyleDescriptions, which is a 16-bit size + block
        // So, parse up to get our StyleDescriptors
        styles = new StyleDescriptor[numberOfStyles];
        for (int i = 0; i < numberOfStyles; i++) {
            int styleDescriptionSize = LittleEndian.l丨Li1LL(styleSubTable, pos);
            pos += 2;

            if (styleDescriptionSize > 0) {
                StyleDescriptor style = new StyleDescriptor(styleSubTable, baseStyleId, pos, true);
                styles[i] = style;
            }
            pos += styleDescriptionSize;
        }

        // With the descriptors there, we can now do the
        // run/paragraph property extraction for them all
        // As we do so, we'll learn about their parents
        // But, we might need to recurse up the inheritance tree
        // to merge sprms
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] != null) {
                resolveParagraphProperties(i);
                resolveCharacterProperties(i);
            }
        }
    }

    /**
     * Fetch the CharacterProperties for the style at the given index.
     */
    public CharacterProperties getCharacterProperties(int styleIndex) {
        if (styleIndex == 0xfff) {
            return EMPTY_CHARACTER_PROPERTIES;
        }
        if (styleIndex >= styles.length) {
            return EMPTY_CHARACTER_PROPERTIES;
        }

        StyleDescriptor sd = styles[styleIndex];
        if (sd != null) {
            return sd.getCharacterProperties();
        }
        return EMPTY_CHARACTER_PROPERTIES;
    }

    /**
     * Fetch the ParagraphProperties for the style at te given index.
     */
    public TaggedByteBuffer getParagraphProperties(int styleIndex) {
        if (styleIndex == 0xfff) {
            return EMPTY_PARAGRAPH_PROPERTIES;
        }
        if (styleIndex >= styles.length) {
            return EMPTY_PARAGRAPH_PROPERTIES;
        }

        StyleDescriptor sd = styles[styleIndex];
        if (sd == null) {
            return EMPTY_PARAGRAPH_PROPERTIES;
        }
        if (sd.getParagraphProperties() == null) {
            return EMPTY_PARAGRAPH_PROPERTIES;
        }

        return styles[styleIndex].getParagraphProperties();
    }

    @Override
    public boolean equals(Object o) {
        StyleSheet2 ss = (StyleSheet2) o;
        if (ss.baseStyleId != baseStyleId || ss.stdfFlags != stdfFlags || ss.stdfBaseLength != stdfBaseLength
                || ss.sizeOfStd != sizeOfStd) {
            return false;
        }
        if (ss.ftcStandardIds[0] != ftcStandardIds[0] || ss.ftcStandardIds[1] != ftcStandardIds[1]
                || ss.ftcStandardIds[2] != ftcStandardIds[2]) {
            return false;
        }
        if (ss.stshiSize != stshiSize || ss.stdfFlagsExtra != stdfFlagsExtra) {
            return false;
        }

        if (ss.styles.length != styles.length) {
            return false;
        }
        for (int i = 0; i < styles.length; i++) {
            if (ss.styles[i] != styles[i] && (ss.styles[i] == null || !ss.styles[i].equals(styles[i]))) {
                return false;
            }
        }
        return true;
    }

}
