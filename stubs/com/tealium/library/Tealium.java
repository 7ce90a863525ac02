// Stand-in for the Tealium Android library (com.tealium.*, not served by any registry): each tracked view
// or event is logged (android.util.Log, tag "Tealium", one line a hit) and kept nowhere; the data sources
// hold what the app puts in them.
package com.tealium.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tealium.internal.tagbridge.RemoteCommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Tealium {
    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    private final Config config;
    private final DataSources dataSources;
    private final Map<String, RemoteCommand> remoteCommands = new ConcurrentHashMap<>();

    private Tealium(String name, Config config) {
        this.config = config;
        this.dataSources = new DataSources(config.application
                .getSharedPreferences("tealium.datasources." + name, Context.MODE_PRIVATE));
    }

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name, config);
        INSTANCES.put(name, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    /**
     * Tealium itself dispatches each hit to its tag management and collection services.
     */
    public void trackView(String title, Map<String, ?> data) {
        Log.i("Tealium", "view " + title + " " + data);
    }

    public void trackEvent(String title, Map<String, ?> data) {
        Log.i("Tealium", "event " + title + " " + data);
    }

    /**
     * Commands are kept here but never invoked; Tealium runs one when a tag calls it by name.
     */
    public void addRemoteCommand(RemoteCommand command) {
        remoteCommands.put(command.getCommandName(), command);
    }

    public void removeRemoteCommand(RemoteCommand command) {
        remoteCommands.remove(command.getCommandName());
    }

    public static class DataSources {
        // Values may be null (the analytics kit writes the user's e-mail even when it has none).
        private final Map<String, Object> volatileDataSources = Collections.synchronizedMap(new HashMap<>());
        private final SharedPreferences persistentDataSources;

        DataSources(SharedPreferences persistentDataSources) {
            this.persistentDataSources = persistentDataSources;
        }

        public Map<String, Object> getVolatileDataSources() {
            return volatileDataSources;
        }

        public SharedPreferences getPersistentDataSources() {
            return persistentDataSources;
        }
    }

    public static class Config {
        final Application application;
        final String account;
        final String profile;
        final String environment;
        private String forceOverrideLogLevel;
        private boolean remoteCommandEnabled;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }

        /**
         * Both settings are only stored here; Tealium uses them to set its log level and to allow
         * remote commands.
         */
        public Config setForceOverrideLogLevel(String level) {
            forceOverrideLogLevel = level;
            return this;
        }

        public Config setRemoteCommandEnabled(boolean enabled) {
            remoteCommandEnabled = enabled;
            return this;
        }

        public Application getApplication() {
            return application;
        }
    }
}
