package app.config;

import android.content.Context;

/**
 * Integer lookups for a key in a given context.
 */
public interface PreferenceLookup {

    /**
     * Reads an integer value for the given key.
     *
     * @param context lookup context
     * @param key lookup key
     * @return integer value
     */
    int readInt(Context context, String key);

    /**
     * Reads an integer value for the given key.
     *
     * @param context lookup context
     * @param key lookup key
     * @param fallback lookup flag
     * @return integer value
     */
    int readIntOrDefault(Context context, String key, boolean fallback);
}
