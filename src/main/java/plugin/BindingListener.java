package plugin;

/** A listener a plugin registers on its activity binding. */
public interface BindingListener {
}
