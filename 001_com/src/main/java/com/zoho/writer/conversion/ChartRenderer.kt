package com.zoho.writer.conversion

/**
 * Loads the bundled echarts.min.js from the classpath resources.
 */
internal object ChartRenderer {

    /** Lazily loaded echarts source, cached for reuse. */
    val echartsJs: String by lazy {
        // The leading slash resolves from the classpath root; without the resource, every access
        // throws IllegalStateException.
        val stream = ChartRenderer::class.java.getResourceAsStream("/echarts.min.js")
            ?: error("echarts.min.js not found in resources. Place it at src/jvmMain/resources/echarts.min.js")
        stream.bufferedReader().use { it.readText() }
    }
}
