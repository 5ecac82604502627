/*
 * Immutable value holding five nullable strings, compared and hashed field by field.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 五元组
 */
public final class TextQuintuple {

    @Nullable
    public final String firstText;
    @Nullable
    public final String secondText;
    @Nullable
    public final String thirdText;
    @Nullable
    public final String fourthText;
    @Nullable
    public final String fifthText;

    /**
     *
     * @param firstText nullable
     * @param secondText nullable
     * @param thirdText nullable
     * @param fourthText nullable
     * @param fifthText nullable
     */
    public TextQuintuple(
            @Nullable String firstText,
            @Nullable String secondText,
            @Nullable String thirdText,
            @Nullable String fourthText,
            @Nullable String fifthText
    ) {

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public boolean equals(@Nullable Object obj) {

        // Same instance is equal at once, so the field comparisons are skipped.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // this also rules out subclasses.
        if (!(obj instanceof TextQuintuple)) return false;

        TextQuintuple sameType = (TextQuintuple) obj;

        // All five fields must match position by position, so the same strings placed in different
        // fields compare unequal.
        return (CompareUtil.areEqual(firstText, sameType.firstText))
                && (CompareUtil.areEqual(secondText, sameType.secondText))
                && (CompareUtil.areEqual(thirdText, sameType.thirdText))
                && (CompareUtil.areEqual(fourthText, sameType.fourthText))
                && (CompareUtil.areEqual(fifthText, sameType.fifthText));
    }

    /**
     * @return hashCode
     */
    @Override
    public int hashCode() {

        // Seeds 17 and folds each field as 31 * hash + fieldHash, with 0 for null. All fields null
        // give 17 * 31^5 = 486695567. With firstText "a" (hash 97) and the rest null, the result
        // is 624 * 923521 = 576277104. Large values wrap around on int overflow.
        int hashCode = 17;
        hashCode = 31 * hashCode + (firstText != null ? firstText.hashCode() : 0);
        hashCode = 31 * hashCode + (secondText != null ? secondText.hashCode() : 0);
        hashCode = 31 * hashCode + (thirdText != null ? thirdText.hashCode() : 0);
        hashCode = 31 * hashCode + (fourthText != null ? fourthText.hashCode() : 0);
        hashCode = 31 * hashCode + (fifthText != null ? fifthText.hashCode() : 0);
        return hashCode;
    }
}
