package com.zoho.writer.lib.interfaces.zfs;

/**
 * The licence details that ZWWriterLicenseAPI.getLicenseDetails returns. Written from its one use
 * (the first commit holds no copy); nothing reads a member of it yet.
 */
public class ZWWriterLicenseInfo {
}
