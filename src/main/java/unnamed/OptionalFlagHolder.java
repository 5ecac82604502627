package unnamed;

import android.text.TextUtils;

public class OptionalFlagHolder {
    public String value;
    /**
     * A null flag means unset, which hasFlag reports and getFlag reads as false.
     */
    public Boolean flag;

    public void setValue(String str) {
        this.value = str;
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

    public void setFlag(boolean z) {
        this.flag = Boolean.valueOf(z);
    }

    public boolean matchesValue(String str) {
        // A null or empty argument never matches, even when value is empty.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(this.value, str);
    }
}
