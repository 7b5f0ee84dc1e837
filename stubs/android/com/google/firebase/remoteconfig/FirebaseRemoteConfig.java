// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served here).
// Values come from local files in the <defaultsMap> format: the defaults from the XML resource given to
// setDefaultsAsync, and fetched values from files/remote_config.xml in the app's storage, if that file exists.
// activate makes the fetched values active; getLong reads active, then default values, else 0.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.util.Xml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Bound to the running application, as the real one is bound to the default FirebaseApp. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseRemoteConfig(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application to read remote config for", e);
            }
        }
        return instance;
    }

    /**
     * The settings are ignored and a completed task is returned, whereas Firebase stores them,
     * including the minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            synchronized (this) {
                defaults.putAll(parse(context.getResources().getXml(resourceId)));
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The interval is ignored and a local file is read on the calling thread, whereas Firebase
     * fetches from its server, throttled by that interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        File file = new File(context.getFilesDir(), "remote_config.xml");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                Map<String, String> values = parse(parser);
                synchronized (this) {
                    fetched.clear();
                    fetched.putAll(values);
                }
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized long getLong(String key) {
        // An active value that is not a number gives 0 here, with no fall back to the default.
        // Firebase tries the default value in that case.
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>. */
    private static Map<String, String> parse(XmlPullParser parser) throws Exception {
        Map<String, String> values = new HashMap<>();
        String tag = null, key = null, value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    values.put(key.trim(), value == null ? "" : value);
                    key = value = null;
                }
                tag = null;
            }
        }
        return values;
    }
}
