/*
 * An untyped single-method supplier; the caller must know what type get returns.
 */
package inject;

/** Supplies an instance when asked. */
public interface InstanceProvider {
    Object get();
}
