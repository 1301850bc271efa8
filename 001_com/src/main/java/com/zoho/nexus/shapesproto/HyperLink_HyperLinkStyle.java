/*
 * Wraps a native hyperlink style that holds a nested Fill message and a LineType underline value,
 * and sends accessors to native calls through cppHandle. A nested Fill crosses the boundary as a
 * handle: getfill wraps a returned handle in a new Fill, and setfill passes the Fill's handle, or
 * 0 for null. WrapJObjectToCpp builds a new native instance from the public fields and wraps fill
 * first so that it has a handle to pass. NXPopulateCPPToJObject copies native data back into those
 * fields, then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink_HyperLinkStyle extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;


    /**
     * Public copies used only by the wrap and populate methods; the getters and setters read and
     * write the native instance instead.
     */
    public Fill fill;
    public LineType underline;

    public HyperLink_HyperLinkStyle(NXDatatype val) {
        cppHandle =  val.getcppHandle();
        super.setcppHandle(cppHandle);
    }


    public HyperLink_HyperLinkStyle(NXType nxType) {
        _nxtype = nxType;
    }
    public HyperLink_HyperLinkStyle() {
        cppHandle = init_HyperLink_HyperLinkStyle();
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

    private native long init_HyperLink_HyperLinkStyle();
    
    /**
     * A native handle of 0 means the fill is absent and gives null. Otherwise each call builds a
     * fresh Fill wrapper around that handle, so two calls return distinct Java objects.
     */
    public Fill getfill() {
        long fill_id = native_getfill(cppHandle);
        if(fill_id == 0)
        {
            return null;
        }
        NXDatatype val = new NXDatatype(fill_id);
        return new Fill(val);
    }
    private native long native_getfill(long message_id);

    /**
     * Maps the native int back to a constant with LineType.getEnumFromOrdinal.
     */
    public LineType getunderline() {
        LineType result = LineType.getEnumFromOrdinal(native_getunderline(cppHandle));
        return result;
    }
    private native int native_getunderline(long message_id);

    public void setfill(Fill value) {
        long handle = 0;
        if (null != value)
        {
            handle = value.getcppHandle();
        }
        native_setfill(cppHandle, handle);
    }
    private native void native_setfill(long message_id, long value);

    /**
     * A null value throws NullPointerException before any native call.
     */
    public void setunderline(LineType value) {
        native_setunderline(cppHandle, value.ordinal());
    }
    private native void native_setunderline(long message_id, int value);

    public void CopyFrom(HyperLink_HyperLinkStyle other) {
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

    public boolean has_fill() {
        boolean result = native_has_fill(cppHandle);
        return result;
    }
    private native boolean native_has_fill(long message_id);

    public boolean has_underline() {
        boolean result = native_has_underline(cppHandle);
        return result;
    }
    private native boolean native_has_underline(long message_id);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long message_id);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_HyperLink_HyperLinkStyle();

        // fill is wrapped first because setfill sends fill.getcppHandle(), which is 0 for a Fill
        // that was populated into plain fields.
        if(fill != null)
        {
            fill.WrapJObjectToCpp();
            setfill(fill);
        }
        if(underline != null)
        {
            setunderline(underline);
        }

    }
    /**
     * fill is refreshed only when has_fill is true, so an absent fill leaves the field as it was,
     * while underline is read every time. The child is populated with delete=false, so the delete
     * flag applies only to this style.
     */
    public void NXPopulateCPPToJObject(boolean delete)  {
        if(has_fill())
        {
            fill = getfill();
            fill.NXPopulateCPPToJObject(false);
        }
        underline = getunderline();
        if(delete) this.delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0 ;
    }

}
