/*
 * Wraps a native label message with a type, a text, a label id and two optional nested messages, a
 * background label and a status label. Scalar values pass by value to native getters and setters
 * keyed by cppHandle, and nested messages pass as handles, with 0 standing for null in both
 * directions. WrapJObjectToCpp creates a fresh native label and copies in each non-null public
 * field, wrapping each nested child first so its handle exists. NXPopulateCPPToJObject does the
 * reverse: it reads each field, fills nested children only when their has_ check is true, then
 * optionally deletes the native label and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LabelElement extends Message {

    /**
     * Address of the native label used by every native call; 0 after NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while backed by a native label, VALUE once the data lives only in the public fields.
     */
    private NXType _nxtype = NXType.PTR;


    /**
     * Detached copies of the message fields, read by WrapJObjectToCpp and written by
     * NXPopulateCPPToJObject.
     */
    public LabelElement_LabelElementType type;
    public String text;
    public LabelElement_BGLabel bgLabel;
    public LabelElement_StatusLabel statusLabel;
    public String labelId;

    public LabelElement(NXDatatype val) {
        cppHandle =  val.getcppHandle();
        super.setcppHandle(cppHandle);
    }


    /**
     * Only records the mode; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle assigns one.
     */
    public LabelElement(NXType nxType) {
        _nxtype = nxType;
    }
    public LabelElement() {
        cppHandle = init_LabelElement();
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

    private native long init_LabelElement();
    
    /**
     * Converts the native number through getEnumFromOrdinal, which gives null when no constant
     * matches.
     */
    public LabelElement_LabelElementType gettype() {
        LabelElement_LabelElementType result = LabelElement_LabelElementType.getEnumFromOrdinal(native_gettype(cppHandle));
        return result;
    }
    private native int native_gettype(long message_id);

    public String gettext() {
        String result = native_gettext(cppHandle);
        return result;
    }
    private native String native_gettext(long message_id);

    /**
     * A native handle of 0 means there is no background label and gives null. Otherwise each call
     * builds a new wrapper around that handle, so two calls return distinct Java objects over the
     * same handle.
     */
    public LabelElement_BGLabel getbgLabel() {
        long bglabel_id = native_getbgLabel(cppHandle);
        if(bglabel_id == 0)
        {
            return null;
        }
        NXDatatype val = new NXDatatype(bglabel_id);
        return new LabelElement_BGLabel(val);
    }
    private native long native_getbgLabel(long message_id);

    /**
     * Same pattern as getbgLabel: a zero handle gives null, and any other handle gives a fresh
     * LabelElement_StatusLabel wrapper.
     */
    public LabelElement_StatusLabel getstatusLabel() {
        long statuslabel_id = native_getstatusLabel(cppHandle);
        if(statuslabel_id == 0)
        {
            return null;
        }
        NXDatatype val = new NXDatatype(statuslabel_id);
        return new LabelElement_StatusLabel(val);
    }
    private native long native_getstatusLabel(long message_id);

    public String getlabelId() {
        String result = native_getlabelId(cppHandle);
        return result;
    }
    private native String native_getlabelId(long message_id);

    /**
     * Sends the constant's native number from getOrdinal; a null value throws
     * NullPointerException.
     */
    public void settype(LabelElement_LabelElementType value) {
        native_settype(cppHandle, value.getOrdinal());
    }
    private native void native_settype(long message_id, int value);

    public void settext(String value) {
        native_settext(cppHandle, value);
    }
    private native void native_settext(long message_id, String value);

    /**
     * Passes the child's current handle. A child that was populated into plain fields has handle 0
     * and is therefore sent as if it were null, which is why WrapJObjectToCpp wraps children
     * first.
     */
    public void setbgLabel(LabelElement_BGLabel value) {
        long handle = 0;
        if (null != value)
        {
            handle = value.getcppHandle();
        }
        native_setbgLabel(cppHandle, handle);
    }
    private native void native_setbgLabel(long message_id, long value);

    /**
     * Same handle passing as setbgLabel: null, or a child with handle 0, is sent as 0.
     */
    public void setstatusLabel(LabelElement_StatusLabel value) {
        long handle = 0;
        if (null != value)
        {
            handle = value.getcppHandle();
        }
        native_setstatusLabel(cppHandle, handle);
    }
    private native void native_setstatusLabel(long message_id, long value);

    public void setlabelId(String value) {
        native_setlabelId(cppHandle, value);
    }
    private native void native_setlabelId(long message_id, String value);

    /**
     * Passes other's handle, or 0 when other is null, to the native copy.
     */
    public void CopyFrom(LabelElement other) {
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

    public boolean has_text() {
        boolean result = native_has_text(cppHandle);
        return result;
    }
    private native boolean native_has_text(long message_id);

    /**
     * NXPopulateCPPToJObject checks this before it reads the background label.
     */
    public boolean has_bglabel() {
        boolean result = native_has_bglabel(cppHandle);
        return result;
    }
    private native boolean native_has_bglabel(long message_id);

    public boolean has_statuslabel() {
        boolean result = native_has_statuslabel(cppHandle);
        return result;
    }
    private native boolean native_has_statuslabel(long message_id);

    public boolean has_labelid() {
        boolean result = native_has_labelid(cppHandle);
        return result;
    }
    private native boolean native_has_labelid(long message_id);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long message_id);

    /**
     * Builds a new native label from the public fields and replaces cppHandle with it. Null fields
     * are skipped.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_LabelElement();

        if(type != null)
        {
            settype(type);
        }
        if(text != null)
        {
            settext(text);
        }
        // The child must be wrapped before setbgLabel, because setbgLabel sends
        // bgLabel.getcppHandle(), which is 0 for a child populated into plain fields.
        if(bgLabel != null)
        {
            bgLabel.WrapJObjectToCpp();
            setbgLabel(bgLabel);
        }
        if(statusLabel != null)
        {
            statusLabel.WrapJObjectToCpp();
            setstatusLabel(statusLabel);
        }
        if(labelId != null)
        {
            setlabelId(labelId);
        }

    }
    /**
     * type, text and labelId are always read, while each nested child is read only when its has_
     * check is true. For example, with only text set natively, bgLabel and statusLabel keep their
     * previous Java values. Children are populated with delete=false. The delete flag applies only
     * to this label and runs after every read, because all reads use cppHandle.
     */
    public void NXPopulateCPPToJObject(boolean delete)  {
        type = gettype();
        text = gettext();
        if(has_bglabel())
        {
            bgLabel = getbgLabel();
            bgLabel.NXPopulateCPPToJObject(false);
        }
        if(has_statuslabel())
        {
            statusLabel = getstatusLabel();
            statusLabel.NXPopulateCPPToJObject(false);
        }
        labelId = getlabelId();
        if(delete) this.delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0 ;
    }

}
