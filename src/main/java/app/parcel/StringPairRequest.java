/*
 * An immutable request made of a StringPair, a text and an int, made from parcels through CREATOR.
 */
package app.parcel;

/** A request built from a StringPair, a text and an int value. */
public final class StringPairRequest {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(4);

    /**
     * The StringPair is kept by reference; it has only final fields.
     */
    public final StringPair pair;
    public final String text;
    public final int value;

    public StringPairRequest(StringPair pair, String text, int value) {
        this.pair = pair;
        this.text = text;
        this.value = value;
    }
}
