/*
 * Wraps a native linear-gradient message made of start and end Offsets. Getters wrap returned
 * handles in new Offset objects, giving null for 0, and setters send each Offset's handle, giving
 * 0 for null. WrapJObjectToCpp builds a native copy from the two public fields.
 * NXPopulateCPPToJObject reads them back when present, can delete the native object, and then
 * drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GradientFill_LinearGradientProperties extends Message
{
    /**
     * Java-side copies filled by NXPopulateCPPToJObject and read by WrapJObjectToCpp; accessors
     * ignore them.
     */
    public Offset start;
    public Offset end;

    /**
     * PTR while a native object is attached, VALUE after population.
     */
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    /**
     * Wraps an existing native handle with no allocation; GradientFill.getlinear builds instances
     * this way.
     */
    public GradientFill_LinearGradientProperties(NXDatatype nx)
    {
        cppHandle = nx.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * No native object is created, so cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public GradientFill_LinearGradientProperties(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public GradientFill_LinearGradientProperties()
    {
        cppHandle = init_GradientFill_LinearGradientProperties();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Both the superclass and local handle are updated so they cannot drift apart.
     */
    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_GradientFill_LinearGradientProperties();

    /**
     * Returns null when native reports handle 0; otherwise a new Offset over the returned handle.
     */
    public Offset getstart()
    {
        long handle = 0;
        handle = native_getstart(cppHandle);

        if(handle == 0)	return null;
        return new Offset(new NXDatatype(handle));
    }

    private native long native_getstart(long cppHandle);

    public Offset getend()
    {
        long handle = 0;
        handle = native_getend(cppHandle);

        if(handle == 0)	return null;
        return new Offset(new NXDatatype(handle));
    }

    private native long native_getend(long cppHandle);

    /**
     * null is sent as handle 0.
     */
    public void setstart(Offset value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setstart(cppHandle, handle);
    }

    private native void native_setstart(long cppHandle, long value);

    public void setend(Offset value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setend(cppHandle, handle);
    }

    private native void native_setend(long cppHandle, long value);

    /**
     * The source is passed by handle, with null sent as 0.
     */
    public void CopyFrom(GradientFill_LinearGradientProperties value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, handle);
    }

    private native void native_CopyFrom(long cppHandle, long value);

    public void Clear()
    {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);

    public boolean has_start()
    {
        return native_has_start(cppHandle);
    }

    private native boolean native_has_start(long cppHandle);

    public boolean has_end()
    {
        return native_has_end(cppHandle);
    }

    private native boolean native_has_end(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
    /**
     * Allocates a fresh native object. Each non-null Offset is wrapped before its setter so that
     * setstart and setend read a real handle rather than 0.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_GradientFill_LinearGradientProperties();
        if(start != null)
        {
            start.WrapJObjectToCpp();
            setstart(start);
        }
        if(end != null)
        {
            end.WrapJObjectToCpp();
            setend(end);
        }
    }

    /**
     * Only Offsets whose has_ check succeeds are read. They are populated with false, so only this
     * object's own delete can free native memory.
     */
    public void NXPopulateCPPToJObject(boolean selfDelete)
    {
        if(has_start())
        {
            start = getstart();
            start.NXPopulateCPPToJObject(false);
        }
        if(has_end())
        {
            end = getend();
            end.NXPopulateCPPToJObject(false);
        }
        // Deletion follows all reads, which still need the native object.
        if(selfDelete == true)
        {
            delete();
        }
        // The handle is zeroed in both the deleting and non-deleting cases.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
