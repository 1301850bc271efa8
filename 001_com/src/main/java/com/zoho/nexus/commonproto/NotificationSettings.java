/*
 * Wraps a native message with three optional nested messages (notification options, project-level
 * settings and org-level settings) through a long handle passed to native methods. Each getter
 * returns a new wrapper or null, and each setter passes a nested wrapper's handle or 0.
 * WrapJObjectToCpp builds the native tree from the top down: it allocates this object, then wraps
 * and attaches each non-null field in the order options, projectSettings, orgSettings.
 * NXPopulateCPPToJObject walks the same three fields, filling only those reported present, then
 * optionally frees the native object and drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationSettings extends Message
{
    /**
     * This is kept in step with the handle in Message by the handle-taking constructors and
     * setcppHandle.
     */
    private long cppHandle;
    public NotificationSettings(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * cppHandle stays 0 here. Because field initializers run before the constructor body, pType
     * overrides the PTR default declared below.
     */
    public NotificationSettings(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    /**
     * Allocates a new native object and hands its handle to Message as well.
     */
    public NotificationSettings()
    {
        this.cppHandle = init_NotificationSettings();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_NotificationSettings();

    public NotificationSettingOptions getoptions()
    {
        // A 0 result is returned as null. Otherwise a new wrapper shares the returned handle, and
        // the two getters below follow the same rule.
        long v =  native_getoptions(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            NotificationSettingOptions nobj = new NotificationSettingOptions(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getoptions(long _handle);
    public ProjectLevelSettings getprojectSettings()
    {
        long v =  native_getprojectSettings(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            ProjectLevelSettings nobj = new ProjectLevelSettings(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getprojectSettings(long _handle);
    public OrgLevelSettings getorgSettings()
    {
        long v =  native_getorgSettings(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            OrgLevelSettings nobj = new OrgLevelSettings(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getorgSettings(long _handle);
    public void setoptions(NotificationSettingOptions value)
    {
        // null is sent as 0, detaching nothing on the Java side. The nested value must already
        // carry a handle, which WrapJObjectToCpp ensures by wrapping it first.
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setoptions(this.cppHandle,msg);
    }

    private native void native_setoptions(long _handle, long value);
    public void setprojectSettings(ProjectLevelSettings value)
    {
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setprojectSettings(this.cppHandle,msg);
    }

    private native void native_setprojectSettings(long _handle, long value);
    public void setorgSettings(OrgLevelSettings value)
    {
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setorgSettings(this.cppHandle,msg);
    }

    private native void native_setorgSettings(long _handle, long value);


    /**
     * A null source becomes handle 0 for native code.
     */
    public void CopyFrom(NotificationSettings srcmsg)
    {
        long msg = 0;
        if(srcmsg!=null)
        {
            msg= srcmsg.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,msg);
    }

    private native void native_CopyFrom(long _handle, long srcmsg);

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long _handle);

    /**
     * The has_ checks below gate NXPopulateCPPToJObject, so fields that are not present are never
     * fetched.
     */
    private native boolean  native_has_options(long _handle);

    public boolean has_options()
    {
        return native_has_options(this.cppHandle);
    }

    private native boolean  native_has_projectsettings(long _handle);

    public boolean has_projectsettings()
    {
        return native_has_projectsettings(this.cppHandle);
    }

    private native boolean  native_has_orgsettings(long _handle);

    public boolean has_orgsettings()
    {
        return native_has_orgsettings(this.cppHandle);
    }


    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    /**
     * These are Java mirrors of the nested messages. A null field is simply not written by
     * WrapJObjectToCpp.
     */
    public NotificationSettingOptions options;
    public ProjectLevelSettings projectSettings;
    public OrgLevelSettings orgSettings;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // A new native object is allocated on every call, and the handle is stored only in this
        // class's copy.
        this.cppHandle =  init_NotificationSettings();


        if(this.options!=null)
        {

            // Each child is wrapped before it is attached, so its getcppHandle() is non-zero when
            // passed to the setter; the same order holds for the two fields below.
            this.options.WrapJObjectToCpp();

            setoptions(this.options);
        }


        if(this.projectSettings!=null)
        {

            this.projectSettings.WrapJObjectToCpp();

            setprojectSettings(this.projectSettings);
        }


        if(this.orgSettings!=null)
        {

            this.orgSettings.WrapJObjectToCpp();

            setorgSettings(this.orgSettings);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        // A field reported absent is not assigned, so it keeps its earlier Java value. Each child
        // is populated with false so that only this object's delete, controlled by isdelete, frees
        // native memory.
        if(has_options())
        {
            this.options = getoptions();
            this.options.NXPopulateCPPToJObject(false);
        }
        if(has_projectsettings())
        {
            this.projectSettings = getprojectSettings();
            this.projectSettings.NXPopulateCPPToJObject(false);
        }
        if(has_orgsettings())
        {
            this.orgSettings = getorgSettings();
            this.orgSettings.NXPopulateCPPToJObject(false);
        }


        if(isdelete)
        {
            this.delete();
        }
        // After this, getters and setters on this instance would pass handle 0; the public fields
        // hold the data.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;


    }
}
