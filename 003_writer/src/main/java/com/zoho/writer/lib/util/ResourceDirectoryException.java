package com.zoho.writer.lib.util;

/**
 * Thrown by ResourceDir when its properties file cannot be read.
 */
public class ResourceDirectoryException extends Exception
{

    public ResourceDirectoryException()
    {

    }
}
