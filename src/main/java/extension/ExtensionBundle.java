/*
 * Holds a version code, a type and a Bundle, with a shared parcel CREATOR. The Bundle is stored as
 * passed, not copied, so later changes to it show through.
 */
package extension;

import android.os.Bundle;

import app.parcel.TypedParcelCreator;

/** A sign-in options extension: its type and its values. */
public final class ExtensionBundle {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(10);

    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public ExtensionBundle(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }
}
