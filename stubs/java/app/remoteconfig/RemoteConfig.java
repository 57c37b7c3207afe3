/*
 * Stand-in for Firebase Remote Config (no Firebase project can be reached here): fetch-and-activate
 * reads the key/values of the properties file named by the system property "remoteconfig.file",
 * and fails when it can't.
 */
package app.remoteconfig;

import app.configvalues.ParameterHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public final class RemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static RemoteConfig instance;

    public final ParameterHandler parameterHandler = new ParameterHandler();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the config file and activates it (the app's interval is 0: every call fetches).
     * The task fails when the file can't be read.
     */
    public Task<Boolean> fetchAndActivate(long minimumFetchIntervalInSeconds) {
        Properties properties = new Properties();
        String file = System.getProperty(FILE_PROPERTY);
        try (Reader reader = Files.newBufferedReader(Paths.get(file == null ? "" : file))) {
            properties.load(reader);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new IOException("Remote config fetch failed: " + file, e));
        }
        parameterHandler.activatedCache.clear();
        for (String key : properties.stringPropertyNames()) {
            parameterHandler.activatedCache.put(key, properties.getProperty(key).trim());
        }
        return Tasks.forResult(true);
    }

    /** The activated or default value, or "" when there is none. */
    public String getString(String key) {
        String value = parameterHandler.get(key);
        return value == null ? "" : value;
    }

    /** The value as a long, or 0 when there is none or it is not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
