/*
 * Runs the HTML through htmlProcessor.processHtml and wraps the output, or any thrown Exception,
 * in a Result.
 */
@file:JvmName("HTMLParserJvm")

package com.zoho.writer

import com.zoho.writerkmpthirdparty.htmlProcessor.htmlProcessor

public fun parseHtmlPlatform( html : String ) : Result<String>{
    return try {
        val formalizedHTML = htmlProcessor.processHtml(html)
        Result.success(formalizedHTML)
    }catch (e : Exception){
        Result.failure(e)
    }
}
