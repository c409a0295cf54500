// Stand-in for the wrapped call that needs a recaptcha token: A(token) makes the call with it and
// returns the call's Task. Robolectric never loads kotlin.* classes into its sandbox, so this class
// names no Android or Play services type: the caller's expected type (a Task) types the result.
package kotlin.jvm.internal;

import java.util.function.Function;

public class i_2 {
    private final Function<String, Object> call;

    public i_2(Function<String, Object> call) {
        this.call = call;
    }

    @SuppressWarnings("unchecked")
    public <T> T A(String token) {
        return (T) call.apply(token);
    }
}
