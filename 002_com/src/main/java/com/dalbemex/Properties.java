/*
 * Loads SDK settings into the shared PROP map from a properties file and JVM system properties,
 * then fills in defaults. The static initializer runs the first load with isFirst set, which keeps
 * SEVERE errors out of the log on that load. Later loads through reloadProperties or setConfigFile
 * log their failures. Each load clears PROP, takes system properties first, lets file entries
 * override them, and then supplies defaults for missing timeout, pool, queue and standby settings.
 * The file path found on the first successful lookup is remembered and reused.
 */
package com.dalbemex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Properties {
    /**
     * Shared by the package and read directly by other classes; a key with no value maps to null
     * rather than being absent.
     */
    static final HashMap<String, String> PROP = new HashMap<>();
    static java.util.logging.Logger logger = Logger.getLogger(Properties.class.getName());
    /**
     * Path of the properties file; null means look it up next to the classpath root.
     */
    private static String dalbemexConfig = null;
    /**
     * True only during the static initializer's load, so that load logs no SEVERE errors.
     */
    private static boolean isFirst = true;

    static {
        reloadProperties();
        isFirst = false;
    }

    /**
     * method to refresh dalbemex-config when details got updated during runtime
     * will reset all existing values
     */

    public static void reloadProperties() {
        // Locks on the class, the same monitor used by the synchronized getters, so getHostName
        // and getPropertyValue wait until the map is rebuilt.
        synchronized(Properties.class) {
            refreshProperties();
        }
    }

    private static void refreshProperties() {
        // Clearing first means a key removed from the file or system properties disappears on
        // reload instead of keeping its old value.
        PROP.clear();
        java.util.Properties property = new java.util.Properties();
        InputStream inputStream = null;
        try {
            if (dalbemexConfig != null) {
                inputStream = new FileInputStream(dalbemexConfig);
            } else {
                // For example, a classpath root of /app/WEB-INF/classes/ gives
                // /app/WEB-INF/conf/dalbemex-config.properties. A null resource throws, the
                // generic catch handles it, and nothing is loaded from file.
                String classLoaderPath = Thread.currentThread().getContextClassLoader().getResource("").getPath();
                logger.log(Level.FINE, "class loader path>> {0} ", classLoaderPath);
                File webinfPath = (new File(classLoaderPath)).getParentFile();
                File confFile = new File(webinfPath, "/conf/dalbemex-config.properties");
                logger.log(Level.FINE, "trying to fetch from >> {0} ", confFile.getAbsolutePath());
                if (confFile.exists()) {
                    inputStream = new FileInputStream(confFile);
                    // Remembering the found path makes later reloads open this file directly and
                    // skip the lookup.
                    dalbemexConfig = confFile.getAbsolutePath();
                } else {
                    logger.log(Level.INFO, "file not found in the path (1): {0} ", confFile.getAbsolutePath());
                }
            }
        } catch (FileNotFoundException ex) {
            if (!isFirst) {
                logger.log(Level.SEVERE, "file not found in the path (2): " + dalbemexConfig, ex);
            }
        } catch (Exception ex) {
            if (!isFirst) {
                logger.log(Level.SEVERE, "Exception occurred while reading config.properties file", ex);
            }
        }

        try {
            // With no stream, nothing is loaded and only system properties and defaults end up in
            // PROP.
            if (inputStream != null) {
                property.load(inputStream);
            }
        } catch (IOException ex) {
            if (!isFirst) {
                logger.log(Level.SEVERE, "IOException occurred while processing config.properties file ", ex);
            }
        } catch (Exception ex) {
            if (!isFirst) {
                logger.log(Level.SEVERE, "Exception occurred while reading config.properties file ", ex);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    // A close failure is logged at FINE only and does not stop the load.
                    logger.log(Level.FINE, "could not close config.properties file", ex);
                }
            }
        }

        //putting system property values in PROP
        PROP.put(Constants.ConfigProperties.CONNECTIONTIMEOUT.value, System.getProperty(Constants.ConfigProperties.CONNECTIONTIMEOUT.value));
        PROP.put(Constants.ConfigProperties.READTIMEOUT.value, System.getProperty(Constants.ConfigProperties.READTIMEOUT.value));
        PROP.put(Constants.ConfigProperties.POOLSIZE.value, System.getProperty(Constants.ConfigProperties.POOLSIZE.value));
        PROP.put(Constants.ConfigProperties.MAXPOOLSIZE.value, System.getProperty(Constants.ConfigProperties.MAXPOOLSIZE.value));
        PROP.put(Constants.ConfigProperties.QUEUESIZE.value, System.getProperty(Constants.ConfigProperties.QUEUESIZE.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_URL.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_URL.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_STANDBY_URL.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_STANDBY_URL.value));
        PROP.put(Constants.ConfigProperties.STANDBY_RETRY.value, System.getProperty(Constants.ConfigProperties.STANDBY_RETRY.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_IAM_RETRY_WAITTIME.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_IAM_RETRY_WAITTIME.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_IAM_URL.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_IAM_URL.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_CLIENT_ID.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_CLIENT_ID.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_CLIENT_SECRET.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_CLIENT_SECRET.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_INTERNAL_REFRESH_TOKEN.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_INTERNAL_REFRESH_TOKEN.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_APPLE_REFRESH_TOKEN.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_APPLE_REFRESH_TOKEN.value));
        PROP.put(Constants.ConfigProperties.DALBEMEX_DISABLE_JWT_TOKEN.value, System.getProperty(Constants.ConfigProperties.DALBEMEX_DISABLE_JWT_TOKEN.value));

        // File entries are copied after the system properties, so a key present in both takes the
        // file's value.
        Enumeration<?> enums = property.propertyNames();
        while (enums.hasMoreElements()) {
            String key = (String) enums.nextElement();
            String value = property.getProperty(key);
            PROP.put(key, value);
        }

        //Setting default values if not provided in prop/sys

        if (PROP.get(Constants.ConfigProperties.CONNECTIONTIMEOUT.value) == null) {
            PROP.put(Constants.ConfigProperties.CONNECTIONTIMEOUT.value, "30000");
        }
        if (PROP.get(Constants.ConfigProperties.READTIMEOUT.value) == null) {
            PROP.put(Constants.ConfigProperties.READTIMEOUT.value, "40000");
        }
        // Pool sizes fall back on each other: only MAXPOOLSIZE=8 gives POOLSIZE=8, only POOLSIZE=4
        // gives MAXPOOLSIZE=4 through the next check, and neither gives 10 for both.
        if ((PROP.get(Constants.ConfigProperties.POOLSIZE.value) == null) && (PROP.get(Constants.ConfigProperties.MAXPOOLSIZE.value) != null)) {
            PROP.put(Constants.ConfigProperties.POOLSIZE.value, PROP.get(Constants.ConfigProperties.MAXPOOLSIZE.value));
        } else if (PROP.get(Constants.ConfigProperties.POOLSIZE.value) == null) {
            PROP.put(Constants.ConfigProperties.POOLSIZE.value, "10");
            PROP.put(Constants.ConfigProperties.MAXPOOLSIZE.value, "10");
        }
        if (PROP.get(Constants.ConfigProperties.MAXPOOLSIZE.value) == null) {
            PROP.put(Constants.ConfigProperties.MAXPOOLSIZE.value, PROP.get(Constants.ConfigProperties.POOLSIZE.value));
        }
        if (PROP.get(Constants.ConfigProperties.QUEUESIZE.value) == null) {
            PROP.put(Constants.ConfigProperties.QUEUESIZE.value, "10");
        }
        // Standby retry defaults to the string "false" when neither source sets it.
        if (PROP.get(Constants.ConfigProperties.STANDBY_RETRY.value) == null) {
            PROP.put(Constants.ConfigProperties.STANDBY_RETRY.value, "false");
        }
    }

    public static synchronized String getHostName() {
        return PROP.get(Constants.ConfigProperties.DALBEMEX_URL.value);
    }

    public static synchronized String getPropertyValue(String key)
    {
        return PROP.get(key);
    }

    /**
     * Returns the explicit path or the one found by lookup, or null if no file has been located.
     */
    public static String getConfigFile() {
        return dalbemexConfig;
    }

    /**
     * The path is set before reloading, so a bad path leaves PROP with only system properties and
     * defaults, and the failure is logged.
     */
    public static void setConfigFile(String filePath) {
        dalbemexConfig = filePath;
        reloadProperties();
    }
}
