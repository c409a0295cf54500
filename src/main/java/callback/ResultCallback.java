/*
 * The base class for replies to incoming channel messages. It keeps the owner object that handed
 * it out, and a subclass supplies reply.
 */
package callback;

/** The reply to an incoming channel message; owner is the object that handed it out. */
public abstract class ResultCallback {
    public final Object owner;

    public ResultCallback(Object owner) {
        this.owner = owner;
    }

    public abstract void reply(Object reply);
}
