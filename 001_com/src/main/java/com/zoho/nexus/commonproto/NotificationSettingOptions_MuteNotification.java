/*
 * Wraps a native message holding two optional Time messages, mutedAt and muteFor, through a long
 * handle passed to native getters, setters and has_ checks. The public mutedAt and muteFor fields
 * mirror these. WrapJObjectToCpp allocates a native object, then wraps and attaches each non-null
 * Time. NXPopulateCPPToJObject reads back each Time reported as present and populates it, then
 * optionally frees this native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationSettingOptions_MuteNotification extends Message
{
    /**
     * This duplicates the handle kept by Message; both copies are set together by the constructors
     * that take a handle and by setcppHandle.
     */
    private long cppHandle;
    public NotificationSettingOptions_MuteNotification(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * No native object is allocated here, so cppHandle is 0 until WrapJObjectToCpp or setcppHandle
     * gives it a value.
     */
    public NotificationSettingOptions_MuteNotification(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    public NotificationSettingOptions_MuteNotification()
    {
        this.cppHandle = init_NotificationSettingOptions_MuteNotification();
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

    private native long init_NotificationSettingOptions_MuteNotification();

    public Time getmutedAt()
    {
        // A handle of 0 becomes null. Any other handle gets a new Time wrapper on each call;
        // getmuteFor below behaves the same way.
        long v =  native_getmutedAt(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            Time nobj = new Time(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getmutedAt(long _handle);
    public Time getmuteFor()
    {
        long v =  native_getmuteFor(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            Time nobj = new Time(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getmuteFor(long _handle);
    public void setmutedAt(Time value)
    {
        // null reaches native code as 0. A Time instance that has never been wrapped also reports
        // 0 from getcppHandle().
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setmutedAt(this.cppHandle,msg);
    }

    private native void native_setmutedAt(long _handle, long value);
    public void setmuteFor(Time value)
    {
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setmuteFor(this.cppHandle,msg);
    }

    private native void native_setmuteFor(long _handle, long value);


    /**
     * A null source reaches native code as handle 0.
     */
    public void CopyFrom(NotificationSettingOptions_MuteNotification srcmsg)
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

    private native boolean  native_has_mutedat(long _handle);

    public boolean has_mutedat()
    {
        return native_has_mutedat(this.cppHandle);
    }

    private native boolean  native_has_mutefor(long _handle);

    public boolean has_mutefor()
    {
        return native_has_mutefor(this.cppHandle);
    }


    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    /**
     * These are Java-side copies of the two Time fields. They stay null until populated and are
     * skipped by WrapJObjectToCpp while null.
     */
    public Time mutedAt;
    public Time muteFor;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Each call allocates a new native object and replaces the handle this instance held.
        this.cppHandle =  init_NotificationSettingOptions_MuteNotification();


        if(this.mutedAt!=null)
        {

            // The Time is wrapped before it is set so that setmutedAt passes a real handle rather
            // than 0; the same order applies to muteFor below.
            this.mutedAt.WrapJObjectToCpp();

            setmutedAt(this.mutedAt);
        }


        if(this.muteFor!=null)
        {

            this.muteFor.WrapJObjectToCpp();

            setmuteFor(this.muteFor);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        // Only fields reported present are read, so an absent field keeps its previous Java value.
        // Children are populated with false so that they do not delete anything; only this
        // object's delete runs, and only when isdelete is true.
        if(has_mutedat())
        {
            this.mutedAt = getmutedAt();
            this.mutedAt.NXPopulateCPPToJObject(false);
        }
        if(has_mutefor())
        {
            this.muteFor = getmuteFor();
            this.muteFor.NXPopulateCPPToJObject(false);
        }


        if(isdelete)
        {
            this.delete();
        }
        // The handle is zeroed after the optional delete, so later native calls through this
        // instance pass 0.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;


    }
}
