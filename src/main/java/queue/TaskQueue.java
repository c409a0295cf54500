package queue;

/** A token for a queue that channel handlers run on; the messenger that made it runs it. */
public interface TaskQueue {
}
