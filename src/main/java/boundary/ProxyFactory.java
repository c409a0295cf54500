/*
 * Builds dynamic proxies that implement one interface and send every call to a given handler.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Makes an object of an interface whose every call goes to an InvocationHandler. */
public final class ProxyFactory {
    private ProxyFactory() {}

    public static <T> T castTo(Class<T> iface, InvocationHandler handler) {
        // The proxy implements only iface, so the cast cannot fail. It uses iface's class loader,
        // and equals, hashCode and toString also go to the handler.
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler));
    }
}
