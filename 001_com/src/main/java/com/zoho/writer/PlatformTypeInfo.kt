package com.zoho.writer

object PlatformTypeInfo {
    /**
     * This JVM object always reports true.
     */
    fun isNative(): Boolean = true
}
