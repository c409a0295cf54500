/*
 * An immutable holder of one boolean, made from parcels through CREATOR.
 */
package app.parcel;

/** One boolean option. */
public final class BooleanOption {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(1);

    public final boolean value;

    public BooleanOption(boolean value) {
        this.value = value;
    }
}
