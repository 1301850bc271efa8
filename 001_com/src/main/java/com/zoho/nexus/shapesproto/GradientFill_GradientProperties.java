/*
 * Wraps a native gradient-properties message holding three Offset sub-messages, two flip flags and
 * a rotation. Accessors pass cppHandle to native methods, and nested Offsets come back as new
 * wrappers over returned handles. WrapJObjectToCpp allocates a native object and replays the
 * public fields into it, wrapping each non-null Offset first so its handle exists.
 * NXPopulateCPPToJObject reads everything back, optionally deletes, and leaves cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GradientFill_GradientProperties extends Message
{
    /**
     * Plain-Java mirror of the native fields; nothing but the two conversion methods reads or
     * writes these.
     */
    public Offset fillToRect;
    public Offset tileRect;
    public boolean fliph;
    public boolean flipv;
    public Offset cornerOffset;
    public int rotate;

    /**
     * PTR while backed by native memory; VALUE after NXPopulateCPPToJObject has detached the
     * handle.
     */
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    /**
     * Adopts an existing native handle without allocating; the parent's getradial, getrect and
     * getpath use this path.
     */
    public GradientFill_GradientProperties(NXDatatype nx)
    {
        cppHandle = nx.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0, so accessors are only meaningful after WrapJObjectToCpp.
     */
    public GradientFill_GradientProperties(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public GradientFill_GradientProperties()
    {
        cppHandle = init_GradientFill_GradientProperties();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Keeps the superclass copy and the local field equal, since this class only reads the local
     * one.
     */
    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_GradientFill_GradientProperties();

    /**
     * A 0 handle means native reported no object and becomes null; any other value gets a fresh
     * Offset wrapper on each call.
     */
    public Offset getfillToRect()
    {
        long handle = 0;
        handle = native_getfillToRect(cppHandle);

        if(handle == 0)	return null;
        return new Offset(new NXDatatype(handle));
    }

    private native long native_getfillToRect(long cppHandle);

    public Offset gettileRect()
    {
        long handle = 0;
        handle = native_gettileRect(cppHandle);

        if(handle == 0)	return null;
        return new Offset(new NXDatatype(handle));
    }

    private native long native_gettileRect(long cppHandle);

    public boolean getfliph()
    {
        return native_getfliph(cppHandle);
    }

    private native boolean native_getfliph(long cppHandle);

    public boolean getflipv()
    {
        return native_getflipv(cppHandle);
    }

    private native boolean native_getflipv(long cppHandle);

    public Offset getcornerOffset()
    {
        long handle = 0;
        handle = native_getcornerOffset(cppHandle);

        if(handle == 0)	return null;
        return new Offset(new NXDatatype(handle));
    }

    private native long native_getcornerOffset(long cppHandle);

    public int getrotate()
    {
        return native_getrotate(cppHandle);
    }

    private native int native_getrotate(long cppHandle);

    /**
     * A null Offset is sent to native as handle 0.
     */
    public void setfillToRect(Offset value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setfillToRect(cppHandle, handle);
    }

    private native void native_setfillToRect(long cppHandle, long value);

    public void settileRect(Offset value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_settileRect(cppHandle, handle);
    }

    private native void native_settileRect(long cppHandle, long value);

    public void setfliph(boolean value)
    {
        native_setfliph(cppHandle, value);
    }

    private native void native_setfliph(long cppHandle, boolean value);

    public void setflipv(boolean value)
    {
        native_setflipv(cppHandle, value);
    }

    private native void native_setflipv(long cppHandle, boolean value);

    public void setcornerOffset(Offset value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setcornerOffset(cppHandle, handle);
    }

    private native void native_setcornerOffset(long cppHandle, long value);

    public void setrotate(int value)
    {
        native_setrotate(cppHandle, value);
    }

    private native void native_setrotate(long cppHandle, int value);

    /**
     * Copies from the other object's native message by handle, with null sent as 0.
     */
    public void CopyFrom(GradientFill_GradientProperties value)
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

    /**
     * These has_ checks let NXPopulateCPPToJObject skip Offsets the native message does not hold.
     */
    public boolean has_filltorect()
    {
        return native_has_filltorect(cppHandle);
    }

    private native boolean native_has_filltorect(long cppHandle);

    public boolean has_tilerect()
    {
        return native_has_tilerect(cppHandle);
    }

    private native boolean native_has_tilerect(long cppHandle);

    public boolean has_fliph()
    {
        return native_has_fliph(cppHandle);
    }

    private native boolean native_has_fliph(long cppHandle);

    public boolean has_flipv()
    {
        return native_has_flipv(cppHandle);
    }

    private native boolean native_has_flipv(long cppHandle);

    public boolean has_corneroffset()
    {
        return native_has_corneroffset(cppHandle);
    }

    private native boolean native_has_corneroffset(long cppHandle);

    public boolean has_rotate()
    {
        return native_has_rotate(cppHandle);
    }

    private native boolean native_has_rotate(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
    /**
     * Points cppHandle at a new native object. Each non-null Offset is wrapped before its setter,
     * because the setter reads the Offset's handle. fliph, flipv and rotate are always written, so
     * unset Java fields send false or 0.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_GradientFill_GradientProperties();
        if(fillToRect != null)
        {
            fillToRect.WrapJObjectToCpp();
            setfillToRect(fillToRect);
        }
        if(tileRect != null)
        {
            tileRect.WrapJObjectToCpp();
            settileRect(tileRect);
        }
        setfliph(fliph);
        setflipv(flipv);
        if(cornerOffset != null)
        {
            cornerOffset.WrapJObjectToCpp();
            setcornerOffset(cornerOffset);
        }
        setrotate(rotate);
    }

    /**
     * Offsets are read only when their has_ check succeeds and are populated with false, so they
     * are not deleted on their own. The flags and rotate are read unconditionally.
     */
    public void NXPopulateCPPToJObject(boolean selfDelete)
    {
        if(has_filltorect())
        {
            fillToRect = getfillToRect();
            fillToRect.NXPopulateCPPToJObject(false);
        }
        if(has_tilerect())
        {
            tileRect = gettileRect();
            tileRect.NXPopulateCPPToJObject(false);
        }
        fliph = getfliph();
        flipv = getflipv();
        if(has_corneroffset())
        {
            cornerOffset = getcornerOffset();
            cornerOffset.NXPopulateCPPToJObject(false);
        }
        rotate = getrotate();
        // Runs after all reads, since they need the native object alive.
        if(selfDelete == true)
        {
            delete();
        }
        // The handle is cleared even when selfDelete is false, so a surviving native object is no
        // longer referenced here.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
