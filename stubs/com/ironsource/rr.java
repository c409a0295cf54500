// Stand-in for an obfuscated ad SDK class handed to xr.b; no member is called.
package com.ironsource;

public class rr {
}
