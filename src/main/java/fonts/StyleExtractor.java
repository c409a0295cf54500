/*
 * Callback that reads the weight and italic flag from an untyped font object.
 */
package fonts;

/** Reads the style of a font entry. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
