/*
 * An immutable holder of a flag, a byte payload and a text, made from parcels through CREATOR.
 */
package app.parcel;

/** A flag with a byte payload and a text. */
public final class FlaggedBytes {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(0);

    public final boolean flag;
    /**
     * The array is kept as given without copying, so changes the caller makes to it show up here.
     */
    public final byte[] bytes;
    public final String text;

    public FlaggedBytes(boolean flag, byte[] bytes, String text) {
        this.flag = flag;
        this.bytes = bytes;
        this.text = text;
    }
}
