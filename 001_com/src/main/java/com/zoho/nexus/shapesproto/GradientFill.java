/*
 * Wraps a native gradient-fill message behind a Java object: every getter, setter, has_ check,
 * Clear and CopyFrom passes cppHandle to a native method, and nested messages come back as new
 * wrappers around the handles the native side returns. The public fields are a separate plain-Java
 * copy of the same data. WrapJObjectToCpp pushes those fields into a newly allocated native
 * object. NXPopulateCPPToJObject pulls native values into the fields, can delete the native
 * object, and then zeroes the handle. After that, the accessors pass 0 until a native object is
 * attached again.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.FillField_GradientFillType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GradientFill extends Message
{
    /**
     * Public fields are only read by WrapJObjectToCpp and written by NXPopulateCPPToJObject;
     * getters and setters never touch them.
     */
    public FillField_GradientFillType type;
    public int rotate;
    public GradientFill_Stop stops[];
    public GradientFill_GradientProperties radial;
    public GradientFill_GradientProperties rect;
    public GradientFill_GradientProperties path;
    public GradientFill_LinearGradientProperties linear;

    /**
     * Set to PTR while the object is backed by native memory and to VALUE once
     * NXPopulateCPPToJObject has copied the data out and dropped the handle.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * The native address every accessor sends across; 0 means no native object is attached.
     */
    private long cppHandle;
    /**
     * Adopts a handle that already exists instead of allocating, which is how the getters wrap
     * nested messages.
     */
    public GradientFill(NXDatatype nx)
    {
        cppHandle = nx.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Allocates nothing and leaves cppHandle at 0, so the fields must be filled and
     * WrapJObjectToCpp called before any accessor is useful.
     */
    public GradientFill(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public GradientFill()
    {
        cppHandle = init_GradientFill();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Updates both the superclass copy and the local field, because every method in this class
     * reads the local one.
     */
    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_GradientFill();

    /**
     * The native side stores the enum as its ordinal, so settype sends value.ordinal() and this
     * maps the int back through getEnumFromOrdinal.
     */
    public FillField_GradientFillType gettype()
    {
        return FillField_GradientFillType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long cppHandle);

    public int getrotate()
    {
        return native_getrotate(cppHandle);
    }

    private native int native_getrotate(long cppHandle);

    /**
     * A 0 handle from native becomes null. Otherwise each call builds a fresh wrapper over the
     * returned handle, so two calls give distinct Java objects.
     */
    public protobuf_array_GradientFill_Stop getstops()
    {
        long handle = 0;
        handle = native_getstops(cppHandle);

        if(handle == 0)	return null;
        return new protobuf_array_GradientFill_Stop(new NXDatatype(handle));
    }

    private native long native_getstops(long cppHandle);

    public GradientFill_GradientProperties getradial()
    {
        long handle = 0;
        handle = native_getradial(cppHandle);

        if(handle == 0)	return null;
        return new GradientFill_GradientProperties(new NXDatatype(handle));
    }

    private native long native_getradial(long cppHandle);

    public GradientFill_GradientProperties getrect()
    {
        long handle = 0;
        handle = native_getrect(cppHandle);

        if(handle == 0)	return null;
        return new GradientFill_GradientProperties(new NXDatatype(handle));
    }

    private native long native_getrect(long cppHandle);

    public GradientFill_GradientProperties getpath()
    {
        long handle = 0;
        handle = native_getpath(cppHandle);

        if(handle == 0)	return null;
        return new GradientFill_GradientProperties(new NXDatatype(handle));
    }

    private native long native_getpath(long cppHandle);

    public GradientFill_LinearGradientProperties getlinear()
    {
        long handle = 0;
        handle = native_getlinear(cppHandle);

        if(handle == 0)	return null;
        return new GradientFill_LinearGradientProperties(new NXDatatype(handle));
    }

    private native long native_getlinear(long cppHandle);

    /**
     * value must not be null, since ordinal() is called on it directly.
     */
    public void settype(FillField_GradientFillType value)
    {
        native_settype(cppHandle, value.ordinal());
    }

    private native void native_settype(long cppHandle, int value);

    public void setrotate(int value)
    {
        native_setrotate(cppHandle, value);
    }

    private native void native_setrotate(long cppHandle, int value);

    /**
     * A null argument is sent as handle 0; what native does with 0 is decided there.
     */
    public void setstops(protobuf_array_GradientFill_Stop value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setstops(cppHandle, handle);
    }

    private native void native_setstops(long cppHandle, long value);

    public void setradial(GradientFill_GradientProperties value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setradial(cppHandle, handle);
    }

    private native void native_setradial(long cppHandle, long value);

    public void setrect(GradientFill_GradientProperties value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setrect(cppHandle, handle);
    }

    private native void native_setrect(long cppHandle, long value);

    public void setpath(GradientFill_GradientProperties value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setpath(cppHandle, handle);
    }

    private native void native_setpath(long cppHandle, long value);

    public void setlinear(GradientFill_LinearGradientProperties value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setlinear(cppHandle, handle);
    }

    private native void native_setlinear(long cppHandle, long value);

    /**
     * Copies from the other object's native message by handle; a null source is sent as 0.
     */
    public void CopyFrom(GradientFill value)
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

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_type(long cppHandle);

    public boolean has_rotate()
    {
        return native_has_rotate(cppHandle);
    }

    private native boolean native_has_rotate(long cppHandle);

    public boolean has_radial()
    {
        return native_has_radial(cppHandle);
    }

    private native boolean native_has_radial(long cppHandle);

    public boolean has_rect()
    {
        return native_has_rect(cppHandle);
    }

    private native boolean native_has_rect(long cppHandle);

    public boolean has_path()
    {
        return native_has_path(cppHandle);
    }

    private native boolean native_has_path(long cppHandle);

    public boolean has_linear()
    {
        return native_has_linear(cppHandle);
    }

    private native boolean native_has_linear(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
    /**
     * Points cppHandle at a newly allocated native message and then replays the public fields into
     * it. Message fields are skipped when null, but rotate is always written, so an unset int
     * still sends 0.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_GradientFill();
        if(type != null)
        {
            settype(type);
        }
        setrotate(rotate);
        if(stops != null)
        {
            // The Java stops array is first converted into a native array object, and only then is
            // its handle handed to setstops.
            protobuf_array_GradientFill_Stop array = new protobuf_array_GradientFill_Stop();
            array.nxJavaArrayToCPPObject(stops);
            setstops(array);
        }
        if(radial != null)
        {
            // The child must be wrapped first, because setradial reads the child's cppHandle.
            // Without this step it would pass a 0 or stale handle.
            radial.WrapJObjectToCpp();
            setradial(radial);
        }
        if(rect != null)
        {
            rect.WrapJObjectToCpp();
            setrect(rect);
        }
        if(path != null)
        {
            path.WrapJObjectToCpp();
            setpath(path);
        }
        if(linear != null)
        {
            linear.WrapJObjectToCpp();
            setlinear(linear);
        }
    }

    /**
     * Copies native values into the public fields. type, rotate and stops are read
     * unconditionally; the four nested messages are read only when their has_ check is true, so
     * fields for absent ones keep whatever they held before.
     */
    public void NXPopulateCPPToJObject(boolean selfDelete)
    {
        type = gettype();
        rotate = getrotate();
        protobuf_array_GradientFill_Stop array_stops = getstops();
        // Passes false so converting the array does not delete anything; any deletion is left to
        // this object's own selfDelete step below.
        stops = array_stops.nxCPPObjectToJavaArray(false);
        if(has_radial())
        {
            radial = getradial();
            // Children are populated with false, so they never delete their own handles; the only
            // delete here is this object's own.
            radial.NXPopulateCPPToJObject(false);
        }
        if(has_rect())
        {
            rect = getrect();
            rect.NXPopulateCPPToJObject(false);
        }
        if(has_path())
        {
            path = getpath();
            path.NXPopulateCPPToJObject(false);
        }
        if(has_linear())
        {
            linear = getlinear();
            linear.NXPopulateCPPToJObject(false);
        }
        // The deletion happens only after every field has been read, because the reads above still
        // need the native object.
        if(selfDelete == true)
        {
            delete();
        }
        // The handle is zeroed whether or not delete ran. With selfDelete false, the native object
        // is still live but no longer reachable through this wrapper.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
