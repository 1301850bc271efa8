/*
 * Wraps a single native gradient stop made of a Color sub-message and a float position. The
 * getters and setters pass cppHandle to native methods. WrapJObjectToCpp builds a native stop from
 * the public fields, and NXPopulateCPPToJObject copies it back and detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GradientFill_Stop extends Message
{
    /**
     * Java-side copies used only by the two conversion methods.
     */
    public Color color;
    public float position;

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    /**
     * Adopts an existing native handle; no allocation happens here.
     */
    public GradientFill_Stop(NXDatatype nx)
    {
        cppHandle = nx.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * No native object is created, so cppHandle stays 0 until WrapJObjectToCpp.
     */
    public GradientFill_Stop(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public GradientFill_Stop()
    {
        cppHandle = init_GradientFill_Stop();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Keeps the superclass handle and local field identical.
     */
    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_GradientFill_Stop();

    /**
     * Handle 0 from native becomes null; otherwise a new Color wraps the returned handle.
     */
    public Color getcolor()
    {
        long handle = 0;
        handle = native_getcolor(cppHandle);

        if(handle == 0)	return null;
        return new Color(new NXDatatype(handle));
    }

    private native long native_getcolor(long cppHandle);

    public float getposition()
    {
        return native_getposition(cppHandle);
    }

    private native float native_getposition(long cppHandle);

    /**
     * A null Color is sent as handle 0.
     */
    public void setcolor(Color value)
    {
        long handle = 0;
        if(value != null)
        {
            handle = value.getcppHandle();
        }
        native_setcolor(cppHandle, handle);
    }

    private native void native_setcolor(long cppHandle, long value);

    public void setposition(float value)
    {
        native_setposition(cppHandle, value);
    }

    private native void native_setposition(long cppHandle, float value);

    /**
     * Copies by handle, with null sent as 0.
     */
    public void CopyFrom(GradientFill_Stop value)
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

    public boolean has_color()
    {
        return native_has_color(cppHandle);
    }

    private native boolean native_has_color(long cppHandle);

    public boolean has_position()
    {
        return native_has_position(cppHandle);
    }

    private native boolean native_has_position(long cppHandle);

    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
    /**
     * Points cppHandle at a new native stop. color is wrapped before setcolor reads its handle,
     * and position is always sent, so an unset float sends 0.0.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_GradientFill_Stop();
        if(color != null)
        {
            color.WrapJObjectToCpp();
            setcolor(color);
        }
        setposition(position);
    }

    /**
     * color is read only when has_color succeeds and is populated with false. position is read
     * unconditionally.
     */
    public void NXPopulateCPPToJObject(boolean selfDelete)
    {
        if(has_color())
        {
            color = getcolor();
            color.NXPopulateCPPToJObject(false);
        }
        position = getposition();
        // Runs after the reads above, which need the native stop alive.
        if(selfDelete == true)
        {
            delete();
        }
        // The handle is cleared even without deletion, leaving any native stop unreferenced by
        // this wrapper.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
