/*
 * Declares adding, reading, updating and deleting license details, each addressed by a user zid
 * and a product server id. Updates take the same plan, key and expiry values as adds.
 */
package com.zoho.writer.lib.interfaces.zfs;

public interface ZWWriterLicenseAPI {
    
    boolean addLicenseDetails(String zid, long productServerId, String planName, String licenseKey, long licenseExpiry) throws Exception;

    ZWWriterLicenseInfo getLicenseDetails(String zid, long productServerId) throws Exception;

    boolean updateLicenseDetails(String zid, long productServerId, String planName, String licenseKey, long licenseExpiry) throws Exception;

    boolean deleteLicenseDetails(String zid, long productServerId) throws Exception;
    
}
