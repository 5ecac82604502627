/*
 * Callback interface that receives two boolean states together in one call.
 */
package unnamed;

public interface BooleanPairListener {
    void onToggle(boolean isFirstSwitchOn, boolean isSecondSwitchOn);
}
