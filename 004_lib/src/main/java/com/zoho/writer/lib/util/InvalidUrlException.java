/*
 * Unchecked exception for rejected URLs, built with either a fixed default message or a
 * caller-supplied one.
 */
package com.zoho.writer.lib.util;

class InvalidUrlException extends RuntimeException
{
    /**
     * The default message names ImproperUrlException rather than this class.
     */
    public InvalidUrlException()
    {
        super("ImproperUrlException runtime exception occurred");
    }
    
    public InvalidUrlException(String message)
    {
        super(message);
    }
}
