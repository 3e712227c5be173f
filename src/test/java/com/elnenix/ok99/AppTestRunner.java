/*
 * Starts one server for the whole JVM in a static block and publishes its address as a system
 * property. It also narrows Robolectric's instrumentation so that the server, gson and this runner
 * are each loaded once, by the parent loader.
 */
package com.elnenix.ok99;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Runs the app's tests under Robolectric against the backend stand-in: the server starts once, on a
 * free port, before any app class is loaded, and Config reads its address from "ok99.server". The
 * server's classes (and gson, which its store hands out) stay outside Robolectric's class loader, so
 * tests and server share one store.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static final StubServer SERVER;

    static {
        try {
            // Port 0 lets the server take any free port. A start failure is rethrown unchecked,
            // which fails class initialization, so no test runs without a server.
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ok99.server", "http://localhost:" + SERVER.port());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's default configuration and only adds exclusions. Excluding this
        // runner keeps SERVER a single instance; if the sandbox loaded the class too, its static
        // block would start a second server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
