/*
 * A single shared value stands for a successful call that has no result, and the private
 * constructor keeps INSTANCE the only one.
 */
package results;

/** The success value of a call that returns nothing. */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {}
}
