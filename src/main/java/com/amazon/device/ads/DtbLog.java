/*
 * When the static flag b is set, a finds a caller frame on the current thread's stack; otherwise
 * it does nothing. It skips frames whose class name starts with "dalvik" or "java" and picks a
 * frame from there, then reads that frame's class, method and line but keeps none of them.
 */
package com.amazon.device.ads;

public class DtbLog {
    public static boolean b = false;
    public static final Object a = null;

    public static void a() {
        if (b) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StackTraceElement stackTraceElement = null;
            if (stackTrace != null) {
                int i = 0;
                while (true) {
                    if (i >= stackTrace.length) {
                        break;
                    }
                    String className = stackTrace[i].getClassName();
                    if (className.startsWith("dalvik") || className.startsWith("java")) {
                        i++;
                    } else {
                        // Two frames past the first non-runtime frame is chosen when it exists:
                        // with 6 frames and the first match at index 2, index 4 is used; with the
                        // first match at index 4, index 6 is out of range, so index 4 itself is
                        // used.
                        int i2 = i + 2;
                        if (i2 < stackTrace.length) {
                            stackTraceElement = stackTrace[i2];
                        } else {
                            stackTraceElement = stackTrace[i];
                        }
                        break;
                    }
                }
            }
            if (stackTraceElement != null) {
                stackTraceElement.getClassName();
                stackTraceElement.getMethodName();
                stackTraceElement.getLineNumber();
            }
        }
    }
}
