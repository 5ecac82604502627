package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Observable;

/**
 * The skin and font manager (not navigation). A skin is an apk file whose resources replace the
 * app's same-named ones through ResourceHelper; every activity's ActivityViewFactory observes this
 * manager and re-applies colors, drawables and the font when they change. Skin and font paths are
 * kept in SkinFontPrefs and restored at init.
 * Some call sites name these members otherwise: setUid/setUserId/finishPage mean setSkinPath,
 * setToken/setUserName/openPage/setSkinName/navigate mean setFontPath, getNightMode means
 * getSkinMode.
 */
public class ActivityRouter extends Observable {
    public static final String NIGHT_SKIN_NAME = "ThemeNight.skin";
    public static volatile ActivityRouter instance;
    public final Application application;
    public final ViewFactoryLifecycleCallbacks lifecycleCallbacks;

    public ActivityRouter(Application application, int skinCodeRes) {
        this.application = application;
        SkinFontPrefs.init(application);
        ResourceHelper.init(application, skinCodeRes);
        FontManager.init(application);
        lifecycleCallbacks = new ViewFactoryLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        loadSkin(SkinFontPrefs.getInstance().getSkin());
        applyFont(SkinFontPrefs.getInstance().getFont());
    }

    /**
     * skinCodeRes is the integer resource holding the skin mode (0 in the app, 1 in the night skin).
     */
    public static void init(Application application, int skinCodeRes) {
        if (instance == null) {
            synchronized (ActivityRouter.class) {
                if (instance == null) {
                    instance = new ActivityRouter(application, skinCodeRes);
                }
            }
        }
    }

    public static ActivityRouter getInstance() {
        return instance;
    }

    /**
     * The font is not applied in these activities.
     */
    public void addActivities(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            lifecycleCallbacks.addIgnoredClass(clazz);
        }
    }

    /**
     * The skin is not applied in this activity.
     */
    public void addActivity(Class<?> clazz) {
        lifecycleCallbacks.addSkippedClass(clazz);
    }

    /**
     * Saves the skin path and loads it; an empty path returns to the app's own resources.
     */
    public void setSkinPath(String skinPath) {
        SkinFontPrefs.getInstance().setSkin(skinPath == null ? "" : skinPath);
        loadSkin(skinPath);
    }

    public void loadSkin(String skinPath) {
        ResourceHelper resourceHelper = ResourceHelper.getInstance();
        resourceHelper.reset();
        if (!TextUtils.isEmpty(skinPath) && FileUtils.isFilePath(skinPath)) {
            try {
                AssetManager assetManager = AssetManager.class.newInstance();
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, skinPath);
                Resources appResources = application.getResources();
                Resources skinResources = new Resources(assetManager, appResources.getDisplayMetrics(), appResources.getConfiguration());
                PackageInfo info = application.getPackageManager().getPackageArchiveInfo(skinPath, 0);
                if (info != null) {
                    resourceHelper.applySkin(skinResources, info.packageName);
                }
            } catch (Exception e) {
                Logger.e("ActivityRouter", "loadSkin failed: " + skinPath, e);
                resourceHelper.reset();
            }
        }
        setChanged();
        notifyObservers();
    }

    /**
     * Saves the font path and applies it; an empty path returns to the system font.
     */
    public void setFontPath(String fontPath) {
        SkinFontPrefs.getInstance().setFont(fontPath == null ? "" : fontPath);
        applyFont(fontPath);
        setChanged();
        notifyObservers();
    }

    public final void applyFont(String fontPath) {
        FontManager fontManager = FontManager.getInstance();
        if (FileUtils.isFilePath(fontPath)) {
            fontManager.setFontPath(fontPath);
            fontManager.applyFont(fontPath);
        } else {
            fontManager.reset();
        }
    }

    /**
     * 1 while the night skin is applied, else 0.
     */
    public int getSkinMode() {
        return ResourceHelper.getInstance().getThemeMode();
    }

    /**
     * The file name a downloaded skin of that mode is saved under.
     */
    public String getSkinName(int mode) {
        return mode == 1 ? NIGHT_SKIN_NAME : "";
    }

    public void release() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        deleteObservers();
        instance = null;
    }
}
