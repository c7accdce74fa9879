// Robolectric's runner with the stand-in servers kept out of the sandbox: their classes (and the broker's
// libraries) load from the ordinary class path, as servers on another machine would run outside the device.
// Like a device's runtime, it also gives the JVM a default handler for uncaught exceptions, which prints
// them (crash reporters hand on to it instead of ending the process).
package com.cylaria.stubs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class StandInRunner extends RobolectricTestRunner {
    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Set even when one is set: a crash reporter of an earlier test's app would end the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception in thread " + thread.getName());
            e.printStackTrace();
        });
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.cylaria.stubs.api")
                .doNotAcquirePackage("com.cylaria.stubs.chat")
                .doNotAcquirePackage("io.moquette")
                .doNotAcquirePackage("io.netty")
                .build();
    }
}
