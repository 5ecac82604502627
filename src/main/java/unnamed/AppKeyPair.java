/*
 * Immutable holder pairing a non-null key and value with an integer flags word and an enabled
 * switch; all four fields are public and final, and getters exist for all but enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AppKeyPair
{
    @NonNull
    public final String key;

    @NonNull
    public final String value;
    public final int flags;
    public final boolean enabled;

    /**
     * Arguments are stored as given; note that enabled comes before flags here.
     */
    public AppKeyPair(@NonNull String key, @NonNull String value, boolean enabled, int flags)
    {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @NonNull
    public final String getValue()
    {
        return this.value;
    }

    @NonNull
    public final String getKey()
    {
        return this.key;
    }

    public final int getFlags()
    {
        return this.flags;
    }
}
