package com.zoho.writer.lib.interfaces.license;

import com.adventnet.iam.AppServiceMember;
import com.zoho.officeplatform.lib.iam.ZIamApi;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;

import java.util.List;

/**
 * Subclasses inherit this default for looking up store admins; the class declares no abstract
 * methods.
 */
public abstract class LicenseServiceSpecificHandler
{
    /**
     * Gets the portal admin zuids.
     * 
     * @param zId Service org id.
     * @return The required list of admin zuids.
     */
    public List<String> getStoreAdminZuids(String zId)
    {
        // Long.valueOf throws NumberFormatException when zId is null or not a decimal number.
        long zidLong = Long.valueOf(zId);
        ZIamApi iamApi = ZIamApiImpl.getInstance();
        // The org type is looked up from the same id first. The role is fixed to ADMIN, and 0 and
        // 50 are passed as fixed values.
        List<String> zuidList = iamApi.getServiceOrgMembers(iamApi.getServiceOrgType(zidLong), zidLong, AppServiceMember.UserRole.ADMIN.getRoleInt(), 0, 50);
        return zuidList;
    }
}
