// Robolectric's runner with the stand-in servers kept out of the sandbox: their classes (and the broker's
// libraries) load from the ordinary class path, as servers on another machine would run outside the device.
// Like a device's runtime, it also gives the JVM a default handler for uncaught exceptions, which prints
// them (crash reporters hand on to it instead of ending the process) and fails the running test, as the
// crash would end the app on a phone. Every run gets Device.Binding (a phone's answer to a bind).
package com.cylaria.stubs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandInRunner extends RobolectricTestRunner {
    private static volatile Throwable crash;

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Set even when one is set: a crash reporter of an earlier test's app would end the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception in thread " + thread.getName());
            e.printStackTrace();
            if (crash == null) crash = e;
        });
    }

    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected Statement methodInvoker(FrameworkMethod method, Object test) {
                Statement body = super.methodInvoker(method, test);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        Throwable escaped;
                        try {
                            body.evaluate();
                        } finally {
                            escaped = crash; // since the last test ended: the app's start counts too
                            crash = null;
                        }
                        if (escaped != null) throw new AssertionError("an exception escaped one of the app's threads", escaped);
                    }
                };
            }
        };
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        List<Class<?>> shadows = new ArrayList<>(Arrays.asList(super.getExtraShadows(method)));
        shadows.add(Device.Binding.class);
        return shadows.toArray(new Class<?>[0]);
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
