package plugin;

/** A callback a plugin registers on its activity binding. */
public interface BindingCallback {
}
