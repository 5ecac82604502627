/*
 * Gathers what AppSensor sends: a fresh map of app, OS, device and screen values, a lifecycle hook
 * that turns each resumed activity into a page-view event through AppSensor's singleton, and
 * helpers to merge event properties and Base64-encode event text. AppSensor.getInstance() must
 * work by the time any activity resumes.
 */
package bb.sensor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.DeviceUtils;

/**
 * AppSensor's internals: the properties every event carries, the page-view events sent for each
 * shown activity, and the encoding of an event for sending.
 */
public class SensorsDataPrivate {

    /**
     * Builds a new map on each call, so callers may add to it; the screen size is read in pixels
     * from the context's current display metrics, so it follows the orientation at the time of the
     * call.
     */
    public static Map<String, Object> getCommonProperties(Context context) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$app_name", DeviceUtils.getAppName(context));
        properties.put("$app_version", DeviceUtils.getAppVersionName(context));
        properties.put("$lib", "Android");
        properties.put("$os", "Android");
        properties.put("$os_version", Build.VERSION.RELEASE);
        properties.put("$manufacturer", Build.MANUFACTURER);
        properties.put("$model", Build.MODEL);
        properties.put("$screen_width", context.getResources().getDisplayMetrics().widthPixels);
        properties.put("$screen_height", context.getResources().getDisplayMetrics().heightPixels);
        return properties;
    }

    /**
     * Sends an "$AppViewScreen" event each time an activity comes to the front.
     */
    public static void initialize(Application application) {
        // Only onActivityResumed does work; the other callbacks are empty because the interface
        // requires them. Coming back to an activity resumes it again, so it is reported again.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                try {
                    JSONObject properties = new JSONObject();
                    // getCanonicalName gives null for anonymous or local activity classes, and
                    // JSONObject.put with a null value leaves the key out.
                    properties.put("$screen_name", activity.getClass().getCanonicalName());
                    // String.valueOf turns a missing title into the text "null" instead of leaving
                    // the key out.
                    properties.put("$title", String.valueOf(activity.getTitle()));
                    AppSensor.getInstance().trackEvent("$AppViewScreen", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Copies every property of source into dest, replacing same-named ones.
     */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values are put as the same objects, so a nested JSONObject or JSONArray is shared by
            // source and dest afterwards.
            dest.put(key, source.get(key));
        }
    }

    /**
     * UTF-8 bytes as one Base64 line with no line breaks; for example "{}" becomes "e30=".
     */
    public static String encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
