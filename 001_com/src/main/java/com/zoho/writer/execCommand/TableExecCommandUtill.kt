/*
 * Declares a singleton Kotlin object with an empty body and no members.
 */
package com.zoho.writer.execCommand

object TableExecCommandUtill {
}
