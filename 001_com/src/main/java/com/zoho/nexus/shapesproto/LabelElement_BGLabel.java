/*
 * Wraps a native background-label message holding one optional Color. getcolor wraps a non-zero
 * native handle in a new Color, and setcolor passes a Color's handle, or 0 for null.
 * WrapJObjectToCpp makes a new native instance and attaches the color after wrapping it.
 * NXPopulateCPPToJObject pulls the color back only when has_color is true, then optionally deletes
 * the native instance and sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LabelElement_BGLabel extends Message {

    /**
     * Native instance address passed to every native call; zeroed after populating.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;


    /**
     * Detached Color used by wrap and populate; getcolor and setcolor act on the native instance
     * instead.
     */
    public Color color;

    public LabelElement_BGLabel(NXDatatype val) {
        cppHandle =  val.getcppHandle();
        super.setcppHandle(cppHandle);
    }


    public LabelElement_BGLabel(NXType nxType) {
        _nxtype = nxType;
    }
    public LabelElement_BGLabel() {
        cppHandle = init_LabelElement_BGLabel();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_LabelElement_BGLabel();
    
    /**
     * Returns null for a zero handle; otherwise each call returns a new Color wrapper around the
     * handle.
     */
    public Color getcolor() {
        long color_id = native_getcolor(cppHandle);
        if(color_id == 0)
        {
            return null;
        }
        NXDatatype val = new NXDatatype(color_id);
        return new Color(val);
    }
    private native long native_getcolor(long message_id);

    /**
     * A null value is sent as handle 0.
     */
    public void setcolor(Color value) {
        long handle = 0;
        if (null != value)
        {
            handle = value.getcppHandle();
        }
        native_setcolor(cppHandle, handle);
    }
    private native void native_setcolor(long message_id, long value);

    public void CopyFrom(LabelElement_BGLabel other) {
        long handle = 0;
        if (null != other)
        {
            handle = other.getcppHandle();
        }
        native_CopyFrom(cppHandle, handle);
    }
    private native void native_CopyFrom(long message_id, long other);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long message_id);

    public boolean has_color() {
        boolean result = native_has_color(cppHandle);
        return result;
    }
    private native boolean native_has_color(long message_id);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long message_id);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_LabelElement_BGLabel();

        // color is wrapped before setcolor reads its handle, so the native label gets a non-zero
        // handle rather than the 0 that a populated Color holds.
        if(color != null)
        {
            color.WrapJObjectToCpp();
            setcolor(color);
        }

    }
    /**
     * An absent color (has_color false) leaves the color field unchanged. The child is populated
     * with delete=false.
     */
    public void NXPopulateCPPToJObject(boolean delete)  {
        if(has_color())
        {
            color = getcolor();
            color.NXPopulateCPPToJObject(false);
        }
        // The delete comes after the color read because both use cppHandle.
        if(delete) this.delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0 ;
    }

}
