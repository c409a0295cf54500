/*
 * Holds one Intent in a final field and exposes a shared static TypedParcelCreator under the
 * CREATOR name.
 */
package wrapper;

import android.content.Intent;

import app.parcel.TypedParcelCreator;

/** Wraps an Intent. */
public final class IntentWrapper {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(19);

    public final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }
}
