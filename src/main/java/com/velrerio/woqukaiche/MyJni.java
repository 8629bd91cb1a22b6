package com.velrerio.woqukaiche;

/**
 * JNI accessor of the request-signing salt, held in the native library "woqukaiche".
 */
public class MyJni {

    static {
        System.loadLibrary("woqukaiche");
    }

    public static native String getString();
}
