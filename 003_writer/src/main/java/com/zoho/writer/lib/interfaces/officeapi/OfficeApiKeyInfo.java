/*
 * Wraps one API key's white-label settings JSON and reads typed values out of it, such as document
 * expiry, forced save format, owner IDs and the delta flag. Missing keys fall back to defaults
 * through org.json's opt getters.
 */
package com.zoho.writer.lib.interfaces.officeapi;

import org.json.JSONObject;

public class OfficeApiKeyInfo
{
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms, which fits in int arithmetic before widening to long.
     */
    public static final long DEFAULT_EXPIRY_TIME = 6 * 60 * 60 * 1000;// in milli seconds 6 Hours
    private JSONObject whitelabel = new JSONObject();

    public OfficeApiKeyInfo()
    {
        
    }

    public OfficeApiKeyInfo(JSONObject whiteLabelSettings)
    {
        // A null argument leaves the empty default object in place, so the getters do not start
        // from a null whitelabel.
        if (whiteLabelSettings != null)
        {
            this.whitelabel = whiteLabelSettings;
        }
    }

    public JSONObject getWhitelabel()
    {
        return whitelabel;
    }

    public void setWhitelabel(JSONObject whitelabel)
    {
        this.whitelabel = whitelabel;
    }

    public long getDocumentExpiryTime()
    {
        return this.whitelabel.optLong("documentExpiryTime", DEFAULT_EXPIRY_TIME);
    }

    public long getDocumentExpiryTimeInHours()
    {
        // Integer division truncates, e.g. the default 21,600,000 ms gives 6, but 5,400,000 ms (90
        // minutes) gives 1.
        return this.getDocumentExpiryTime() / 1000 / 60 / 60;// Convert milliseconds to hours
    }

    public String getForceSaveFormat()
    {
        // Relies on a writerSettings object being present; isForceSaveConfigured checks for it and
        // for its forceSaveFormat key.
        return this.whitelabel.optJSONObject("writerSettings").optString("forceSaveFormat");
    }

    public boolean isForceSaveConfigured()
    {
        return this.getWhitelabel().has("writerSettings") && this.getWhitelabel().optJSONObject("writerSettings").has("forceSaveFormat");
    }

    public String getOwnerZuid()
    {
        return this.getWhitelabel().optString("apikeyOwnerZuid");
    }

    public String getOwnerZSoid()
    {
        // optLong yields 0 when the key is absent, so the result is then the string "0", never
        // null.
        return String.valueOf(this.getWhitelabel().optLong("apikeyOwnerZsoid"));
    }

    public static boolean isSessionOpenedAfterAllowedFreeTime(long lastSessionOpenTime)
    {
        long timeDiff = System.currentTimeMillis() - lastSessionOpenTime;
        // Uses the fixed default rather than this key's configured documentExpiryTime, e.g. a
        // session opened 7 hours ago gives 25,200,000 > 21,600,000 and returns true.
        return timeDiff > DEFAULT_EXPIRY_TIME;
    }

    public boolean isDeltaNeeded()
    {
        return this.getWhitelabel().optBoolean("delta_needed", false);
    }

    @Override
    public String toString()
    {
        return "OfficeApiKeyInfo [whitelabel=" + whitelabel + "]";
    }
}
