package unnamed;

import javax.annotation.concurrent.GuardedBy;

/**
 * Creates flag providers implementations.
 */
public abstract class SdkFlagProvider
{
    @GuardedBy("SdkFlagFactory.class")
    public static SdkFlagProvider instance;

    public SdkFlagProvider()
    {
    }

    /**
     * Returns the instance, creating it on first use.
     */
    public static synchronized SdkFlagProvider getInstance()
    {
        // Created lazily under the class lock, so concurrent first calls share one instance.
        if (instance == null)
        {
            // Used only when nothing has been assigned to the public field beforehand.
            instance = new DefaultBooleanFlag();
        }
        return instance;
    }

    /**
     * Gets a boolean value flag.
     */
    public abstract ValueProvider<Boolean> getFlag(String name, boolean defaultValue);
}
