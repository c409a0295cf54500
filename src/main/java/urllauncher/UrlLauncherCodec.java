/*
 * Provides one shared codec instance for the URL launcher channels.
 */
package urllauncher;

import messaging.PlainCodec;

/** The codec of the UrlLauncher channels: the plain channel codec. */
public class UrlLauncherCodec extends PlainCodec {
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();
}
