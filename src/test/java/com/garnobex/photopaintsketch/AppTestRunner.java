/*
 * A Robolectric runner that changes only how classes are loaded, for tests that reach
 * org.apache.http.
 */
package com.garnobex.photopaintsketch;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * android-all carries its own old copies of some org.apache.http classes, which Robolectric's
 * sandbox would prefer to httpclient 4.5.14's: load that package from the class path instead.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from Robolectric's own configuration for the method, so every other setting stays
		// at its default; only the named package prefix is loaded outside the sandbox.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.build();
	}
}
