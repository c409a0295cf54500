/*
 * Holds an immutable weight and italic flag. The 100..900 range is not checked here, so callers
 * must pass a value in it.
 */
package fonts;

/** A font's style: weight (100..900) and whether it is italic. */
public class FontInfo {
    public final int weight;
    public final boolean italic;

    public FontInfo(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
