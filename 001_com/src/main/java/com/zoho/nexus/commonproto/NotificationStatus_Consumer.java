/*
 * Wraps a native message with two optional nested messages, a Time and device details, reached
 * through a long handle passed to native getters, setters and has_ checks. The public time and
 * device fields mirror them. WrapJObjectToCpp allocates a native object, then wraps and attaches
 * each non-null field. NXPopulateCPPToJObject fetches each field reported present and populates
 * it, then optionally frees this native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationStatus_Consumer extends Message
{
    /**
     * This is kept equal to the handle stored in Message by the constructors that take a handle
     * and by setcppHandle.
     */
    private long cppHandle;
    public NotificationStatus_Consumer(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * No native object exists yet, so cppHandle is 0. pType wins over the PTR initializer because
     * initializers run before the constructor body.
     */
    public NotificationStatus_Consumer(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    /**
     * Allocates a new native object and registers its handle with Message.
     */
    public NotificationStatus_Consumer()
    {
        this.cppHandle = init_NotificationStatus_Consumer();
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

    private native long init_NotificationStatus_Consumer();

    public Time gettime()
    {
        // A handle of 0 is returned as null. Otherwise a new Time wrapper is created on each call,
        // and getdevice follows the same rule.
        long v =  native_gettime(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            Time nobj = new Time(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_gettime(long _handle);
    public NotificationStatus_Consumer_DeviceDetails getdevice()
    {
        long v =  native_getdevice(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            NotificationStatus_Consumer_DeviceDetails nobj = new NotificationStatus_Consumer_DeviceDetails(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getdevice(long _handle);
    public void settime(Time value)
    {
        // null maps to handle 0. A Time that has never been wrapped also passes 0, because its
        // getcppHandle() is still 0.
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_settime(this.cppHandle,msg);
    }

    private native void native_settime(long _handle, long value);
    public void setdevice(NotificationStatus_Consumer_DeviceDetails value)
    {
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setdevice(this.cppHandle,msg);
    }

    private native void native_setdevice(long _handle, long value);


    /**
     * A null source reaches native code as handle 0.
     */
    public void CopyFrom(NotificationStatus_Consumer srcmsg)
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

    private native boolean  native_has_time(long _handle);

    public boolean has_time()
    {
        return native_has_time(this.cppHandle);
    }

    private native boolean  native_has_device(long _handle);

    public boolean has_device()
    {
        return native_has_device(this.cppHandle);
    }


    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    /**
     * These are Java copies of the nested messages, left null until populated.
     */
    public Time time;
    public NotificationStatus_Consumer_DeviceDetails device;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Each call allocates a new native object and overwrites the previous handle in this
        // class's copy.
        this.cppHandle =  init_NotificationStatus_Consumer();


        if(this.time!=null)
        {

            // time is wrapped before settime so that its handle is non-zero; device below follows
            // the same order.
            this.time.WrapJObjectToCpp();

            settime(this.time);
        }


        if(this.device!=null)
        {

            this.device.WrapJObjectToCpp();

            setdevice(this.device);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        // An absent field is not assigned, so it keeps its prior Java value. Children are
        // populated with false so that only this object's delete, when isdelete is true, frees
        // native memory.
        if(has_time())
        {
            this.time = gettime();
            this.time.NXPopulateCPPToJObject(false);
        }
        if(has_device())
        {
            this.device = getdevice();
            this.device.NXPopulateCPPToJObject(false);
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
