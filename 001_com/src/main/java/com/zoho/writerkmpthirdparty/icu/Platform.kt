package com.zoho.writerkmpthirdparty.icu

/**
 * Pointer and interop types of the binding, after the runtime of the skiko library it copies: a
 * native pointer is a Long, and a value handed to native code as is (String, IntArray, ByteArray)
 * travels as Any.
 */
typealias NativePtr = Long

typealias InteropPointer = Any

enum class OS(val id: String) {
    Android("android"),
    Linux("linux"),
    MacOS("macos"),
    Windows("windows");

    val isWindows: Boolean
        get() = this == Windows
}

enum class Arch(val id: String) {
    X64("x64"),
    Arm64("arm64");
}

val hostOs: OS by lazy {
    val osName = System.getProperty("os.name")
    when {
        osName == "Mac OS X" -> OS.MacOS
        osName.startsWith("Win") -> OS.Windows
        "The Android Project" == System.getProperty("java.specification.vendor") -> OS.Android
        osName == "Linux" -> OS.Linux
        else -> throw Error("Unsupported OS $osName")
    }
}

val hostArch: Arch by lazy {
    when (val osArch = System.getProperty("os.arch")) {
        "x86_64", "amd64" -> Arch.X64
        "aarch64" -> Arch.Arm64
        else -> throw Error("Unsupported arch $osArch")
    }
}

/** Names the native library: icu-<hostId>, e.g. icu-linux-x64. */
val hostId: String by lazy { "${hostOs.id}-${hostArch.id}" }

/**
 * Where Library looks: icu.library.path holds a ready library; otherwise the bundled one is
 * unpacked under icu.data.path (default ~/.icu).
 */
object ICUProperties {
    val libraryPath: String?
        get() = System.getProperty("icu.library.path")

    val dataPath: String
        get() = System.getProperty("icu.data.path") ?: "${System.getProperty("user.home")}/.icu/"
}
