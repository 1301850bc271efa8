/*
 * Holds the DocxExportCallBacks object that export code can call into; it is null until assigned.
 */
package com.zoho.writer.conversion

class DASTToDocxConversion {

    var callBackImpl: DocxExportCallBacks? = null

}
