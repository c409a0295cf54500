/*
 * Provides one shared codec instance for the preference channels, adding nothing to the plain
 * codec.
 */
package sharedpreferences;

import messaging.PlainCodec;

/** The codec of the SharedPreferences channels: the plain channel codec. */
public class SharedPreferencesCodec extends PlainCodec {
    public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
