/*
 * Wraps a StringBuilder in a var property that holders can share or replace.
 */
package com.zoho.writer.conversion

data class contentString(var contentStringBuilder: StringBuilder)
