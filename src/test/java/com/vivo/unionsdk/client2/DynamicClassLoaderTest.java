package com.vivo.unionsdk.client2;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicClassLoaderTest {

    // Without a parent loader set, a class that is nowhere to be found is reported as not found.
    @Test
    public void missingClassWithoutParentLoaderIsNotFound() {
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        DynamicClassLoader loader = new DynamicClassLoader(dir + "/none.dex", dir, null, getClass().getClassLoader());

        assertThrows(ClassNotFoundException.class, () -> loader.loadClass("com.example.NoSuchClass"));
    }
}
