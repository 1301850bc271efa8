package com.zoho.writer.lib.interfaces.pdf;

/**
 * This is the class which will have the list of all PDF API methods
 */
public interface ZWPDFApiUtil
{
    /**
     * Returns a byte array; callers use the returned bytes after the call.
     */
    byte[] setPrintHeader(byte[] exportBytes) throws Exception;
}
