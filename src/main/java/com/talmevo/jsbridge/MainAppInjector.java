package com.talmevo.jsbridge;

/** Holds the app's {@link MainAppBehavior}, registered by the app's web pages. */
public final class MainAppInjector {

    private static final MainAppInjector INSTANCE = new MainAppInjector();

    private MainAppBehavior behavior;

    private MainAppInjector() {
    }

    public static MainAppInjector getInstance() {
        return INSTANCE;
    }

    public void setBehavior(MainAppBehavior behavior) {
        this.behavior = behavior;
    }

    public MainAppBehavior getBehavior() {
        return behavior;
    }
}
