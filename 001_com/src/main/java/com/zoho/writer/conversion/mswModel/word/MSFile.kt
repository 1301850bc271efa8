/*
 * Declares an empty marker interface whose only role is to give types a shared supertype.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSFile
