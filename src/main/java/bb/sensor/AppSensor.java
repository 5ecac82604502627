/*
 * Keeps one process-wide AppSensor, created by the first init call. Creation reads common
 * properties from the application context into a static map and calls
 * SensorsDataPrivate.initialize. trackEvent builds a JSON event from a name, those common
 * properties merged with per-call properties, and the current time, encodes it and passes the
 * string to EventSender. initCrashHandler separately hands a config to CrashHandler.
 */
package bb.sensor;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bb.sensor.crash.CrashConfig;
import bb.sensor.crash.CrashHandler;

import java.util.Map;

import org.json.JSONObject;

import unnamed.EventSender;

public class AppSensor {
    public final String simpleName = this.getClass().getSimpleName();

    public Application application;

    public static AppSensor instance;

    /**
     * Static and replaced each time the constructor runs; trackEvent reads it for every event.
     */
    public static Map<String, Object> commonProperties;

    public static final Object lock = new Object();

    @Keep
    public static AppSensor init(Application application) {
        // Holding the lock means two threads calling init together still create one instance;
        // later calls get the first instance and their application argument is ignored.
        synchronized (lock) {
            if (instance == null) {
                instance = new AppSensor(application);
            }

            return instance;
        }
    }

    /***
     * 単一オブジェクト
     *
     * @return
     */
    @Keep
    public static AppSensor getInstance() {
        // Neither locks nor creates, so it returns null until init has run.
        return instance;
    }

    public AppSensor(Application application) {
        this.application = application;

        commonProperties = SensorsDataPrivate.getCommonProperties(this.application.getApplicationContext());
        SensorsDataPrivate.initialize(this.application);
    }

    /***
     * イベントJSONを作成し、EventSenderに渡す
     *
     * @param name
     * @param properties
     */
    public void trackEvent(@NonNull String name, @Nullable JSONObject properties) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", name);

            // Each event starts from a new JSONObject built from the map, so what the merge does
            // to sendProperties stays out of the shared map.
            JSONObject sendProperties = new JSONObject(commonProperties);
            if (properties != null) {
                SensorsDataPrivate.mergeJSONObject(properties, sendProperties);
            }

            jsonObject.put("properties", sendProperties);

            // 時刻
            jsonObject.put("time", System.currentTimeMillis());

            String data = jsonObject.toString();
            // The encoded string, not the raw JSON, is what EventSender receives.
            data = SensorsDataPrivate.encode(data);

            EventSender.getInstance().send(data);

        } catch (Exception e) {
            // Any failure here is printed and the event is dropped; the caller is not told.
            e.printStackTrace();
        }
    }

    public void initCrashHandler(CrashConfig config) {
        if (config == null) {
            // A null config leaves crash handling untouched instead of passing null to
            // CrashHandler.init.
            return;
        }

        CrashHandler.init(config);
    }
}
