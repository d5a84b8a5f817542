/*
 * Declares one members-injection method for App, which SingletonC implements.
 */
package com.sysarex.android;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
