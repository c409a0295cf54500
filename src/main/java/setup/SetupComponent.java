package setup;

/** A component DispatchAdapter (kind 19) holds; nothing is called on it. */
public class SetupComponent {
}
