/*
 * Adds no types, so it encodes exactly what PlainCodec does; INSTANCE is the shared copy.
 */
package pathprovider;

import messaging.PlainCodec;

/** The codec of the PathProvider channels: the plain channel codec. */
public class PathProviderCodec extends PlainCodec {
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
