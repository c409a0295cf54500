/*
 * Adds no types, so it encodes exactly what PlainCodec does; INSTANCE is the shared copy.
 */
package googlesignin;

import messaging.PlainCodec;

/** The codec of the GoogleSignIn channels: the plain channel codec. */
public class GoogleSignInCodec extends PlainCodec {
    public static final GoogleSignInCodec INSTANCE = new GoogleSignInCodec();
}
