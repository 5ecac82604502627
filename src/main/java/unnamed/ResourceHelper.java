package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

/**
 * Skin-aware resources. With a skin loaded, a resource is looked up by its type and name in the
 * skin package and taken from there when the skin has it; otherwise the app's own value is used.
 */
public class ResourceHelper {
    @SuppressLint("StaticFieldLeak")
    public static volatile ResourceHelper instance;
    public final Context context;
    public final Resources appResources;
    /**
     * The integer resource that tells the skin mode (0 day, 1 night).
     */
    public final int themeModeRes;
    public Resources skinResources;
    public String skinPackageName = "";
    public boolean defaultSkin = true;

    public ResourceHelper(Context context, int themeModeRes) {
        this.context = context.getApplicationContext();
        this.appResources = this.context.getResources();
        this.themeModeRes = themeModeRes;
    }

    public static void init(Context context, int themeModeRes) {
        if (instance == null) {
            synchronized (ResourceHelper.class) {
                if (instance == null) {
                    instance = new ResourceHelper(context, themeModeRes);
                }
            }
        }
    }

    public static ResourceHelper getInstance() {
        return instance;
    }

    public void applySkin(Resources resources, String packageName) {
        this.skinResources = resources;
        this.skinPackageName = packageName;
        this.defaultSkin = resources == null || packageName == null || packageName.isEmpty();
    }

    public void reset() {
        skinResources = null;
        skinPackageName = "";
        defaultSkin = true;
    }

    /**
     * The id of the same-named resource in the skin, or 0 when the app's own one is to be used.
     */
    public int getSkinId(int resId) {
        if (defaultSkin) {
            return 0;
        }
        try {
            String name = appResources.getResourceEntryName(resId);
            String type = appResources.getResourceTypeName(resId);
            return skinResources.getIdentifier(name, type, skinPackageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public int getColor(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? ResourcesCompat.getColor(appResources, resId, null) : ResourcesCompat.getColor(skinResources, skinId, null);
    }

    public ColorStateList getColorStateList(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? AppCompatResources.getColorStateList(context, resId) : ResourcesCompat.getColorStateList(skinResources, skinId, null);
    }

    public Drawable getDrawable(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? AppCompatResources.getDrawable(context, resId) : ResourcesCompat.getDrawable(skinResources, skinId, null);
    }

    public Drawable getVectorDrawable(int resId) {
        return getDrawable(resId);
    }

    /**
     * A color resource gives its color as an Integer, any other resource a Drawable.
     */
    public Object getValue(int resId) {
        if ("color".equals(appResources.getResourceTypeName(resId))) {
            return getColor(resId);
        }
        return getDrawable(resId);
    }

    public int getInteger(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? appResources.getInteger(resId) : skinResources.getInteger(skinId);
    }

    public String getString(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? appResources.getString(resId) : skinResources.getString(skinId);
    }

    public float getDimension(int resId) {
        int skinId = getSkinId(resId);
        return skinId == 0 ? appResources.getDimension(resId) : skinResources.getDimension(skinId);
    }

    public int getThemeMode() {
        return themeModeRes == 0 ? 0 : getInteger(themeModeRes);
    }
}
