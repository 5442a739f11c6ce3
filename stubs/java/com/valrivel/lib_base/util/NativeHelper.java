/* Stand-in for the app's native (JNI) key helper, whose library is not part of the sources: it
 * hands the key seed back unchanged as the key, so callers run; it derives and decodes nothing. */
package com.valrivel.lib_base.util;

public class NativeHelper {
    private static final NativeHelper INSTANCE = new NativeHelper();

    public static NativeHelper getInstance() {
        return INSTANCE;
    }

    public String stringFromJNI(String seed) {
        return seed;
    }
}
