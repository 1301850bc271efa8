/*
 * Carries optional details of a save attempt, namely the URL, the response body and the HTTP
 * status, for the logOperationFailure overload that accepts it.
 */
package com.zoho.writer.lib.interfaces.officeapi;

public class ZWOfficeApiAdditionalInfo
{
    private String saveUrl = null;
    private String saveResponse = null;
    /**
     * -1 marks that no status code was set.
     */
    private int save_statuscode = -1;

    public String getSaveUrl()
    {
        return saveUrl;
    }

    public void setSaveUrl(String saveUrl)
    {
        this.saveUrl = saveUrl;
    }

    public String getSaveResponse()
    {
        return saveResponse;
    }

    public void setSaveResponse(String saveResponse)
    {
        this.saveResponse = saveResponse;
    }

    public int getSaveStatuscode()
    {
        return this.save_statuscode;
    }

    public void setSaveStatuscode(int statuscode)
    {
        this.save_statuscode = statuscode;
    }
}
