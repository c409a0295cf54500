/*
 * Options for a background task queue, holding one mode value.
 */
package common;

/** Options for a background task queue. */
public class QueueOptions {
    public final int mode;

    public QueueOptions(int mode) {
        this.mode = mode;
    }
}
