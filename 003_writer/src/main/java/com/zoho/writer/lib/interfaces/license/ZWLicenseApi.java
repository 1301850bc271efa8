package com.zoho.writer.lib.interfaces.license;

/**
 * Reports through its boolean result whether public spaces were added to the license registry.
 */
public interface ZWLicenseApi
{
    /**
     * Adds public spaces to the license registry.
     * 
     * @return True is public spaces were added to license registry.
     */
    boolean reservePublicSpaces();
}
