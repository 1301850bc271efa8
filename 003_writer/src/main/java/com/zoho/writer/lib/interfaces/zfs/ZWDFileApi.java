/*
 * Declares no methods, so implementing it adds no required behaviour.
 */
package com.zoho.writer.lib.interfaces.zfs;

public interface ZWDFileApi {
}
