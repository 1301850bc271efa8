/*
 * Empty marker interface with no declared methods.
 */
package com.zoho.writer.lib.interfaces.zfs;

public interface ZWFileVersionApi {
}
