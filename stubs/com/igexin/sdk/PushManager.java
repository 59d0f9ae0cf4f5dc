// Stand-in for the GeTui push SDK's entry point; no push server is reached. It remembers the
// context it was started with and the aliases bound, and writes what it does to the debug logger.
package com.igexin.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private final Set<String> aliases = new LinkedHashSet<>();
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
        log("initialize " + context.getPackageName());
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        log("bindAlias " + alias + " sn=" + sn);
        return aliases.add(alias);
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        log("unBindAlias " + alias + " sn=" + sn);
        return aliases.remove(alias);
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("debug logger set");
    }

    /** The context given to initialize, or null before it. */
    public Context getContext() {
        return context;
    }

    /** The aliases bound and not unbound. */
    public Set<String> getAliases() {
        return aliases;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
