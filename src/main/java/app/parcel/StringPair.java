/*
 * An immutable pair of strings, made from parcels through CREATOR.
 */
package app.parcel;

/** Two strings. */
public final class StringPair {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(7);

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
