package com.zoho.writer

actual object PlatformTypeInfo {
    /**
     * This JVM actual always reports true.
     */
    actual fun isNative(): Boolean = true
}
