package plugins;

/** The plugin host DispatchAdapter (kind 27) holds; nothing is called on it. */
public class PluginHost {
}
