/*
 * Index-based dispatch interface; HostApiHandler passes it a fixed method index and the decoded
 * arguments.
 */
package pigeon;

import java.util.List;

/** A host api whose methods are picked by index. */
public interface HostApi {
    Object call(int method, List<Object> args) throws Exception;
}
