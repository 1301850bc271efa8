/*
 * Loads the "<language>.sor" resource as text through the thread's context class loader, throwing
 * when it is absent.
 */
package com.zoho.writer

import kotlin.io.readText

fun getSorosLanguageFile(language: String): String {
    val loader = Thread.currentThread().contextClassLoader
    val resource = "$language.sor"
    val inputStream = loader.getResourceAsStream(resource)
    return inputStream?.bufferedReader()?.use { it.readText() } ?: throw Exception("Soros language file not found")
}
