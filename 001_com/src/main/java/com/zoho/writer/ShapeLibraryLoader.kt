/*
 * Supplies NativeLibraryLoader with the shape library's settings. It picks the base name by
 * operating system, maps each platform triple to a file name, and lists development folders and
 * resource paths that contain a {libraryName} slot.
 */
package com.zoho.writer

object ShapeLibraryLoader : NativeLibraryLoader() {

    /**
     * Read once from the os.name property, lowercased, when the object is initialised.
     */
    private val isWindows: Boolean =
        System.getProperty("os.name").lowercase().contains("windows")

    private const val LIB_NAME = "libapp_common"
    private const val WINDOWS_LIB_NAME = "app_common_export"

    override val groupName: String = ".shape"

    override val libraryBaseName: String =
        if (isWindows) WINDOWS_LIB_NAME else LIB_NAME

    override val platformMappings: Map<String, String> = mapOf(
        "arm64-apple-darwin" to "${LIB_NAME}.dylib",
        "x86_64-apple-darwin" to "${LIB_NAME}.dylib",
        "x86_64-linux-gnu" to "${LIB_NAME}.so",
        "aarch64-linux-gnu" to "${LIB_NAME}.so",
        "x86_64-pc-windows-msvc" to "${WINDOWS_LIB_NAME}.dll"
    )

    override val developmentPaths: List<String> = listOf(
        "src/jvmMain/libs/{libraryName}",
        "../html/src/jvmMain/libs/{libraryName}",
        "./html/src/jvmMain/libs/{libraryName}",
        "${System.getProperty("user.dir")}/html/src/jvmMain/libs/{libraryName}"
    )

    override val resourcePaths: List<String> = listOf(
        "/{libraryName}",
        "com/zoho/nexus/{libraryName}"
    )

    /**
     * Only Windows lists an extra data file, icudtl.dat.
     */
    override val extraDataFiles: Map<String, List<String>> = mapOf(
        "windows" to listOf("icudtl.dat")
    )

    override val verbose: Boolean = true
}
