// Stand-in for the WebView support library's boundary interface of a web message port; the code
// only makes a proxy of it.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
