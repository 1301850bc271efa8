/*
 * Wraps a native message with four boolean flags (mail, push, app, bot) and an optional nested
 * mute-notification message, all reached through a long handle given to native getters, setters
 * and has_ checks. Public fields mirror the native fields. WrapJObjectToCpp allocates a native
 * object and pushes the fields into it, wrapping the nested message first. NXPopulateCPPToJObject
 * pulls the values back, recurses into the nested message, optionally frees the native object and
 * drops the handle. Both conversions work through cppHandle, so populating must happen while the
 * handle is still set.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationSettingOptions extends Message
{
    /**
     * This mirrors the handle stored in Message; setcppHandle and the handle-taking constructors
     * write both copies.
     */
    private long cppHandle;
    public NotificationSettingOptions(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * cppHandle stays at Java's default of 0 here. This assignment runs after the PTR field
     * initializer, so pType is the value that remains.
     */
    public NotificationSettingOptions(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    /**
     * Allocates a new native object and registers its handle with Message.
     */
    public NotificationSettingOptions()
    {
        this.cppHandle = init_NotificationSettingOptions();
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

    private native long init_NotificationSettingOptions();

    public boolean getmail()
    {
        boolean v =  native_getmail(this.cppHandle);
        return v;
    }

    private native boolean native_getmail(long _handle);
    public boolean getpush()
    {
        boolean v =  native_getpush(this.cppHandle);
        return v;
    }

    private native boolean native_getpush(long _handle);
    public boolean getapp()
    {
        boolean v =  native_getapp(this.cppHandle);
        return v;
    }

    private native boolean native_getapp(long _handle);
    public boolean getbot()
    {
        boolean v =  native_getbot(this.cppHandle);
        return v;
    }

    private native boolean native_getbot(long _handle);
    public NotificationSettingOptions_MuteNotification getmuteNotification()
    {
        // A returned handle of 0 means there is no nested object, so null comes back. Otherwise
        // each call builds a new wrapper around the returned handle, so two calls produce two
        // distinct Java objects.
        long v =  native_getmuteNotification(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            NotificationSettingOptions_MuteNotification nobj = new NotificationSettingOptions_MuteNotification(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getmuteNotification(long _handle);
    public void setmail(boolean value)
    {
        native_setmail(this.cppHandle,value);
    }

    private native void native_setmail(long _handle, boolean value);
    public void setpush(boolean value)
    {
        native_setpush(this.cppHandle,value);
    }

    private native void native_setpush(long _handle, boolean value);
    public void setapp(boolean value)
    {
        native_setapp(this.cppHandle,value);
    }

    private native void native_setapp(long _handle, boolean value);
    public void setbot(boolean value)
    {
        native_setbot(this.cppHandle,value);
    }

    private native void native_setbot(long _handle, boolean value);
    public void setmuteNotification(NotificationSettingOptions_MuteNotification value)
    {
        // null is sent as handle 0. Otherwise the value's getcppHandle() is passed unchanged, so
        // an instance built with the NXType constructor and never wrapped also passes 0.
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setmuteNotification(this.cppHandle,msg);
    }

    private native void native_setmuteNotification(long _handle, long value);


    public void CopyFrom(NotificationSettingOptions srcmsg)
    {
        // A null source reaches native code as handle 0.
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

    private native boolean  native_has_mail(long _handle);

    public boolean has_mail()
    {
        return native_has_mail(this.cppHandle);
    }

    private native boolean  native_has_push(long _handle);

    public boolean has_push()
    {
        return native_has_push(this.cppHandle);
    }

    private native boolean  native_has_app(long _handle);

    public boolean has_app()
    {
        return native_has_app(this.cppHandle);
    }

    private native boolean  native_has_bot(long _handle);

    public boolean has_bot()
    {
        return native_has_bot(this.cppHandle);
    }

    private native boolean  native_has_mutenotification(long _handle);

    public boolean has_mutenotification()
    {
        return native_has_mutenotification(this.cppHandle);
    }


    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    /**
     * These hold plain Java copies of the native fields; NXPopulateCPPToJObject fills them and
     * WrapJObjectToCpp reads them.
     */
    public boolean mail;
    public boolean push;
    public boolean app;
    public boolean bot;
    public NotificationSettingOptions_MuteNotification muteNotification;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Every call allocates a new native object. The four booleans are always written, false
        // included, because a primitive field has no null state to skip.
        this.cppHandle =  init_NotificationSettingOptions();


        setmail(this.mail);

        setpush(this.push);

        setapp(this.app);

        setbot(this.bot);

        // The nested message is wrapped first so that it has a native handle before
        // setmuteNotification passes that handle along.
        if(this.muteNotification!=null)
        {

            this.muteNotification.WrapJObjectToCpp();

            setmuteNotification(this.muteNotification);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        this.mail = getmail();
        this.push = getpush();
        this.app = getapp();
        this.bot = getbot();
        // Because of the has_ check, an absent nested message leaves muteNotification with
        // whatever value it held before. The child is populated with false so it does not delete
        // anything itself; only this object's delete runs.
        if(has_mutenotification())
        {
            this.muteNotification = getmuteNotification();
            this.muteNotification.NXPopulateCPPToJObject(false);
        }


        if(isdelete)
        {
            this.delete();
        }
        // From here on the public fields are the only copy of the values, and getters or setters
        // would pass handle 0.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;


    }
}
