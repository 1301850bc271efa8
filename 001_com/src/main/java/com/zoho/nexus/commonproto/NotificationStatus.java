/*
 * Wraps a native message holding an enum status and an optional nested consumer message, reached
 * through a long handle passed to native methods. The public status and consumer fields mirror
 * them. WrapJObjectToCpp allocates a native object, writes status if it is set, and wraps and
 * attaches consumer if it is set. NXPopulateCPPToJObject reads status unconditionally and consumer
 * only when present, then optionally frees the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationStatus extends Message
{
    /**
     * This copy of the handle is updated together with Message's by the handle-taking constructors
     * and setcppHandle.
     */
    private long cppHandle;
    public NotificationStatus(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0; pType replaces the PTR default because field initializers run first.
     */
    public NotificationStatus(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    public NotificationStatus()
    {
        this.cppHandle = init_NotificationStatus();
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

    private native long init_NotificationStatus();

    public NotificationStatus_Status getstatus()
    {
        int v =  native_getstatus(this.cppHandle);
        // The int is the ordinal that setstatus stored, and getEnumFromOrdinal maps it back to the
        // constant.
        return NotificationStatus_Status.getEnumFromOrdinal(v);
    }

    private native int native_getstatus(long _handle);
    public NotificationStatus_Consumer getconsumer()
    {
        // A handle of 0 becomes null; any other handle gets a new wrapper.
        long v =  native_getconsumer(this.cppHandle);
        if(v!=0){
            NXDatatype nxdt = new NXDatatype(v);
            NotificationStatus_Consumer nobj = new NotificationStatus_Consumer(nxdt);
            return nobj;
        }
        return null;
    }

    private native long native_getconsumer(long _handle);
    public void setstatus(NotificationStatus_Status value)
    {
        // value must be non-null because ordinal() is dereferenced; WrapJObjectToCpp only calls
        // this when status is not null.
        native_setstatus(this.cppHandle,value.ordinal());
    }

    private native void native_setstatus(long _handle, int value);
    public void setconsumer(NotificationStatus_Consumer value)
    {
        // null is passed as handle 0, and an unwrapped consumer also reports 0.
        long msg = 0;
        if(value!=null)
        {
            msg= value.getcppHandle();
        }
        native_setconsumer(this.cppHandle,msg);
    }

    private native void native_setconsumer(long _handle, long value);


    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(NotificationStatus srcmsg)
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

    private native boolean  native_has_status(long _handle);

    public boolean has_status()
    {
        return native_has_status(this.cppHandle);
    }

    private native boolean  native_has_consumer(long _handle);

    public boolean has_consumer()
    {
        return native_has_consumer(this.cppHandle);
    }


    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    public NotificationStatus_Status status;
    public NotificationStatus_Consumer consumer;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Allocates a new native object on every call.
        this.cppHandle =  init_NotificationStatus();


        if(this.status!=null)
        {

            setstatus(this.status);
        }


        if(this.consumer!=null)
        {

            // The consumer is wrapped first so that setconsumer receives a non-zero handle.
            this.consumer.WrapJObjectToCpp();

            setconsumer(this.consumer);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        // status is read with no has_ check, while consumer is fetched only when present. The
        // child is populated with false so it does not free anything itself.
        this.status = getstatus();
        if(has_consumer())
        {
            this.consumer = getconsumer();
            this.consumer.NXPopulateCPPToJObject(false);
        }


        if(isdelete)
        {
            this.delete();
        }
        // The handle is cleared after the optional delete; from then on only the public fields
        // hold the values.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;


    }
}
