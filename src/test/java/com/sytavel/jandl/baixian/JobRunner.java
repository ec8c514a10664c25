package com.sytavel.jandl.baixian;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the stand-in server (and the Gson it keeps its state in) loaded once for the JVM, outside the
 * sandboxes, so that tests in every sandbox talk to the one server that runs and see its state.
 */
public class JobRunner extends RobolectricTestRunner {

    public JobRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.")
                .doNotAcquirePackage("com.google.gson.")
                .build();
    }
}
