// Stand-in for a task type inside the GeTui push SDK: a unit of work that the SDK runs.
package com.igexin.push.a;

public abstract class d {
    protected long d_3;

    public abstract void a_() throws Exception;
}
