package checks;

/** A value that PigeonSetupUtils.throwIfPresent only accepts as null. */
public interface CastTarget {
}
