/*
 * Holds a string and an optional boolean in which null means unset; getFlag reads unset as false.
 */
package unnamed;

import android.text.TextUtils;

public class OptionalFlagHolder {
    public String value;
    public Boolean flag;

    public void setValue(String value) {
        this.value = value;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean getFlag() {
        Boolean bool = this.flag;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public void setFlag(boolean flag) {
        this.flag = Boolean.valueOf(flag);
    }

    /**
     * A null or empty argument never matches, so a stored empty value can't be matched either.
     */
    public boolean matchesValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return TextUtils.equals(this.value, value);
    }
}
