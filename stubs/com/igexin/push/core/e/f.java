// Stand-in for a part of the GeTui push SDK that f$27 calls into; with no push connection here,
// both calls do nothing.
package com.igexin.push.core.e;

public class f {
    public static void a() {
    }

    public static void access$9300(long value) {
    }
}
