package com.dalbemex;

import java.io.IOException;

import org.json.JSONException;

/**
 * Interface to be implemented.
 * All the API's that the SDK exposes to the users.
 */
interface DalbemexClient {

    /**
     * Allows the user to call the 'Send Mail' API.
     * @param email Instance of the Email class.
     * @param callback
     * @throws JSONException
     * @throws IOException
     */
    void sendMail(Email email, DalbemexCallable callback) throws JSONException, IOException;

    /**
     * Allows the user to call the 'Send Mail' API.
     * @param email Instance of the Email class.
     * @param callback
     * @param userData particular data.
     * @throws JSONException
     * @throws IOException
     */
    void sendMail(Email email, DalbemexCallable callback, Object userData) throws JSONException, IOException;

    /**
     * Send email synchronously.
     * @param email
     * @return Response of HTTP request.
     * @throws JSONException
     * @throws IOException
     */
    Response sendMail(Email email) throws JSONException, IOException;

    /**
     * Allows user to upload files to DalbeMex for sending as a part of email
     * @param files  Instance of the Files Class
     * @return  Response of HTTP request
     * @throws Exception
     */
    Response fileUpload(Files files) throws Exception;

    /**
     * Allows the user to call the 'fileUpload' API.
     * @param files  Instance of the Files Class
     * @param callback
     */
    void fileUpload(Files files,DalbemexCallable callback);

   /**
     * Allows the user to call the 'fileUpload' API.
     * @param files  Instance of the Files Class
    * @param callback 
     * @param userData particular data.
     */
   void fileUpload(Files files,DalbemexCallable callback,Object userData);
    /**
     * Allows user to search history over Emails sent earlier.
     * @param emailHistory  Instance of the EmailHistory class
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response searchMail(EmailHistory emailHistory) throws Exception;


    // -----------DKIM APIs------------------------

    /**
     * To generate a new DKIM record for the given domain.
     *
     * @param transmailkey  Instance of the DomainDKIM class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response insertDKIMRecord(DomainDKIM transmailkey) throws Exception; //Insert DKIM Setting for your domain

    /**
     * To retrieve the existing DKIM records of the domain.
     *
     * @param transmailkey  Instance of the DomainDKIM class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response getDKIMRecord(DomainDKIM transmailkey) throws Exception; //Get DKIM Setting for your domain

    /**
     * To validate the effectiveness of the DKIM record of the domain.
     *
     * @param transmailkey  Instance of the DomainDKIM class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response validateDKIMRecord(DomainDKIM transmailkey) throws Exception; //validate/Publish/Re-publish DKIM Record

    /**
     * To update the default DKIM selector of the domain.
     *
     * @param transmailkey  Instance of the DomainDKIM class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response updateDefaultSelector(DomainDKIM transmailkey) throws Exception; //Update Default Selector for DKIM

    //------------- SPF APIs------------------------

    /**
     * To retrieve the SPF record for the domain.
     *
     * @param domainSPF Instance of the DomainSPF class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response getSPFRecord(DomainSPF domainSPF) throws Exception; //Get SPF Setting

    /**
     * To validate the effectiveness of the SPF record of the domain.
     *
     * @param domainSPF Instance of the DomainSPF class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response validateSPFRecord(DomainSPF domainSPF) throws Exception; //validate SPF record for your domain

    //--------------DMARC APIs-------------------

    /**
     * To retrieve the DMARC record for the domain.
     *
     * @param domainDMARC Instance of the DomainDMARC class.
     * @return Response of HTTP request.
     * @throws Exception
     */
    Response getDMARCRecord(DomainDMARC domainDMARC) throws Exception; //Get DMARC Settings
}
