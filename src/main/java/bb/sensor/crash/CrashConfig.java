/*
 * Holds the crash-handling options as one Serializable object that the Builder fills field by
 * field. CrashHandler.init may fill in the restart screen, uncaughtException puts the whole object
 * into the error screen's intent, and the error screen reads it back. A null error screen means
 * CrashHandler does not take over crashes.
 */
package bb.sensor.crash;

import android.app.Activity;

import java.io.Serializable;

/**
 * What the crash handler does: which screen shows the crash, whether it offers a restart (of
 * restartActivityClass, by default the launcher screen) and shows the details, and which
 * collector adds the app's own data to them. Travels to the error screen in its intent.
 */
public class CrashConfig implements Serializable {
    /**
     * Fixes the serialized form's version, which is checked when the config is read back from the
     * intent.
     */
    private static final long serialVersionUID = 4817326518834628531L;

    /**
     * Both flags start true, so the details and the restart button are shown unless the builder
     * turns them off.
     */
    private boolean showDebugInfo = true;
    private boolean showRestartButton = true;
    private Class<? extends Activity> errorActivityClass;
    /**
     * Left null here; CrashHandler.init fills it with the launcher activity, which may itself be
     * null when none is found.
     */
    private Class<? extends Activity> restartActivityClass;
    /**
     * Has to travel in the intent as well, which is why CustomCrashDataCollector extends
     * Serializable.
     */
    private CrashHandler.CustomCrashDataCollector customDataCollector;

    public boolean isShowDebugInfo() {
        return showDebugInfo;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public Class<? extends Activity> getErrorActivityClass() {
        return errorActivityClass;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public void setRestartActivityClass(Class<? extends Activity> restartActivityClass) {
        this.restartActivityClass = restartActivityClass;
    }

    public CrashHandler.CustomCrashDataCollector getCustomDataCollector() {
        return customDataCollector;
    }

    public static class Builder {
        /**
         * build returns this same instance, not a copy, so builder calls made after build still
         * change the built config.
         */
        private final CrashConfig config = new CrashConfig();

        public static Builder builder() {
            return new Builder();
        }

        public Builder enableDebugInfo(boolean enable) {
            config.showDebugInfo = enable;
            return this;
        }

        public Builder enableCrashRestart(boolean enable) {
            config.showRestartButton = enable;
            return this;
        }

        public Builder setErrorActivity(Class<? extends Activity> errorActivityClass) {
            config.errorActivityClass = errorActivityClass;
            return this;
        }

        public Builder setRestartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public Builder setCustomDataCollector(CrashHandler.CustomCrashDataCollector collector) {
            config.customDataCollector = collector;
            return this;
        }

        public CrashConfig build() {
            return config;
        }
    }
}
