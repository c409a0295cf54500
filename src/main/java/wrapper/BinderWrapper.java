/*
 * Holds one IBinder in a final field and exposes a shared static TypedParcelCreator under the
 * CREATOR name.
 */
package wrapper;

import android.os.IBinder;

import app.parcel.TypedParcelCreator;

/** Wraps a binder read straight from the parcel. */
public final class BinderWrapper {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(20);

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }
}
