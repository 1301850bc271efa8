package com.zoho.writer.lib.interfaces.library;

/**
 * This is the class which will have the list of all Library Impl methods
 */
public interface ZWLibraryApi{

    /**
     * Adds audit entries.
     *
     * @param operation Name of operation.
     * @param type Object involved.
     * @param rid Resource ID of object involved.
     * @param remoteIp IP of the user involved.
     * @param userAgent User agent.
     * @param actionTime Time of operation.
     * @param details Details of operation.
     * @param docid Document ID of object involved.
     * @return true if audit entry can be added.
     * @throws Exception If anything throws an exception.
     */
    boolean addAudit(String operation, String type, String rid, String remoteIp, String userAgent, long actionTime, String details, String docid) throws Exception;

}
