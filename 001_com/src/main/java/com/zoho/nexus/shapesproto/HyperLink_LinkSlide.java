/*
 * Wraps a native slide-link message with a type selector, a fixed string and a dynamic slide
 * value, and sends each get, set and has call to native code through cppHandle. Enum values go
 * across as the native numbers from getOrdinal and come back through getEnumFromOrdinal.
 * WrapJObjectToCpp creates a new native instance and copies in each non-null public field.
 * NXPopulateCPPToJObject reads all three fields back, optionally deletes the native instance, then
 * switches to VALUE with handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink_LinkSlide extends Message {

    /**
     * Native instance address used by every accessor; 0 once the data has been populated into the
     * public fields.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;


    /**
     * Detached copies for wrap and populate; the accessors act on the native instance, not on
     * these fields.
     */
    public HyperLink_LinkSlide_LinkSlideType type;
    public String fixed;
    public HyperLink_LinkSlide_DynamicSlideType dynamic;

    public HyperLink_LinkSlide(NXDatatype val) {
        cppHandle =  val.getcppHandle();
        super.setcppHandle(cppHandle);
    }


    public HyperLink_LinkSlide(NXType nxType) {
        _nxtype = nxType;
    }
    public HyperLink_LinkSlide() {
        cppHandle = init_HyperLink_LinkSlide();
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

    private native long init_HyperLink_LinkSlide();
    
    /**
     * If the native number matches no constant, getEnumFromOrdinal returns null, and so does this
     * method.
     */
    public HyperLink_LinkSlide_LinkSlideType gettype() {
        HyperLink_LinkSlide_LinkSlideType result = HyperLink_LinkSlide_LinkSlideType.getEnumFromOrdinal(native_gettype(cppHandle));
        return result;
    }
    private native int native_gettype(long message_id);

    public String getfixed() {
        String result = native_getfixed(cppHandle);
        return result;
    }
    private native String native_getfixed(long message_id);

    public HyperLink_LinkSlide_DynamicSlideType getdynamic() {
        HyperLink_LinkSlide_DynamicSlideType result = HyperLink_LinkSlide_DynamicSlideType.getEnumFromOrdinal(native_getdynamic(cppHandle));
        return result;
    }
    private native int native_getdynamic(long message_id);

    /**
     * Sends the constant's native number from getOrdinal; a null value throws
     * NullPointerException.
     */
    public void settype(HyperLink_LinkSlide_LinkSlideType value) {
        native_settype(cppHandle, value.getOrdinal());
    }
    private native void native_settype(long message_id, int value);

    public void setfixed(String value) {
        native_setfixed(cppHandle, value);
    }
    private native void native_setfixed(long message_id, String value);

    /**
     * Same conversion as settype; a null value throws NullPointerException.
     */
    public void setdynamic(HyperLink_LinkSlide_DynamicSlideType value) {
        native_setdynamic(cppHandle, value.getOrdinal());
    }
    private native void native_setdynamic(long message_id, int value);

    /**
     * Passes the other message's handle, or 0 when other is null, to a native copy into this
     * instance.
     */
    public void CopyFrom(HyperLink_LinkSlide other) {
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

    public boolean has_type() {
        boolean result = native_has_type(cppHandle);
        return result;
    }
    private native boolean native_has_type(long message_id);

    public boolean has_fixed() {
        boolean result = native_has_fixed(cppHandle);
        return result;
    }
    private native boolean native_has_fixed(long message_id);

    public boolean has_dynamic() {
        boolean result = native_has_dynamic(cppHandle);
        return result;
    }
    private native boolean native_has_dynamic(long message_id);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long message_id);

    /**
     * Each null field is skipped, so the new native instance keeps its initial state for that
     * field.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_HyperLink_LinkSlide();

        if(type != null)
        {
            settype(type);
        }
        if(fixed != null)
        {
            setfixed(fixed);
        }
        if(dynamic != null)
        {
            setdynamic(dynamic);
        }

    }
    /**
     * Reads type, fixed and dynamic without any has_ check, and reads them before delete, because
     * delete uses the same handle. An enum number with no matching constant leaves that field
     * null.
     */
    public void NXPopulateCPPToJObject(boolean delete)  {
        type = gettype();
        fixed = getfixed();
        dynamic = getdynamic();
        if(delete) this.delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0 ;
    }

}
