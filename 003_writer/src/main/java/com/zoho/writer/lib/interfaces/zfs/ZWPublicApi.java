/*
 * Declares an interface type with no methods or constants.
 */
package com.zoho.writer.lib.interfaces.zfs;

public interface ZWPublicApi {
}
