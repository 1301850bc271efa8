/*
 * Wraps a native chart-text record, reached through a long handle, holding a type enum and two
 * optional children: a rich TextBody and a StringReference. The get, set and has_ methods forward
 * cppHandle to native calls while the object is native-backed. WrapJObjectToCpp creates a new
 * native object and fills it from the non-null public fields. NXPopulateCPPToJObject copies native
 * values back into those fields, optionally deletes the native object, and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartText extends Message
{

    /**
     * Handle used by every native accessor; 0 after the NXType constructor or after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while native-backed, VALUE once populated.
     */
    private NXType _nxtype = NXType.PTR;
    public ChartText_TextType type;
    public com.zoho.nexus.shapesproto.TextBody rich;
    public com.zoho.nexus.shapesproto.StringReference strRef;
    /**
     * Adopts an existing native object; no allocation happens here.
     */
    public ChartText(NXDatatype javaHandle) {
        cppHandle = javaHandle.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * No native object is created; cppHandle stays 0 until WrapJObjectToCpp.
     */
    public ChartText(NXType _nxtype) {

        this._nxtype = _nxtype;
    }
    public ChartText() {
        cppHandle = init_ChartText();
        super.setcppHandle(cppHandle);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Updates both the base class handle and the local copy.
     */
    @Override
    public void setcppHandle(long l) {
        super.setcppHandle(l);
        cppHandle = l;
    }
    // constructor
    private native long init_ChartText();
    /**
     * Returns null if the native integer matches no constant's native value.
     */
    public ChartText_TextType gettype() {
        int enumval = native_gettype(cppHandle);
        return ChartText_TextType.getEnumFromOrdinal(enumval);
    }
    private native int  native_gettype(long cipp);
    /**
     * 0 means no rich child and gives null; otherwise each call wraps the same native child anew.
     */
    public com.zoho.nexus.shapesproto.TextBody getrich() {
        long cpphandle = native_getrich(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.TextBody(javaHandle);
        }
    }
    private native long native_getrich(long cipp);
    public com.zoho.nexus.shapesproto.StringReference getstrRef() {
        long cpphandle = native_getstrRef(cppHandle);
        if (cpphandle == 0)
        return null;
        else {
            NXDatatype javaHandle = new NXDatatype(cpphandle);
            return new com.zoho.nexus.shapesproto.StringReference(javaHandle);
        }
    }
    private native long native_getstrRef(long cipp);
    /**
     * val must not be null; ordinal() supplies its declaration position to native code.
     */
    public void settype(ChartText_TextType val) {
        native_settype(cppHandle,val.ordinal());
    }
    private native void native_settype(long cipp, int val);
    /**
     * A null value is passed as handle 0.
     */
    public void setrich(com.zoho.nexus.shapesproto.TextBody val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setrich(cppHandle,cpphandle);
    }
    private native void native_setrich(long cipp, long val);
    public void setstrRef(com.zoho.nexus.shapesproto.StringReference val) {
        long cpphandle = 0;
        if (val !=null)
            cpphandle = val.getcppHandle();
        native_setstrRef(cppHandle,cpphandle);
    }
    private native void native_setstrRef(long cipp, long val);
    /**
     * A null source becomes handle 0 before the native copy.
     */
    public void CopyFrom(ChartText ref) {
        long cpphandle = 0;
        if (ref !=null)
            cpphandle = ref.getcppHandle();
        native_CopyFrom(cppHandle,cpphandle);
    }
    private native void native_CopyFrom(long cipp, long ref);
    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cipp);
    public boolean has_type () {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type (long cipp);
    public boolean has_rich () {
        return native_has_rich(cppHandle);
    }
    private native boolean native_has_rich (long cipp);
    public boolean has_strref () {
        return native_has_strref(cppHandle);
    }
    private native boolean native_has_strref (long cipp);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void  native_delete(long cipp);
    // utility functions
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        // Each call allocates a new native object and overwrites the handle.
        cppHandle = init_ChartText();
        if (type != null) {
            settype(type);
        }
        // Children are wrapped before their setters so that the setters pass real handles.
        if(rich != null)
        {
            rich.WrapJObjectToCpp();
            setrich(rich);
        }
        if(strRef != null)
        {
            strRef.WrapJObjectToCpp();
            setstrRef(strRef);
        }
    }
    public void NXPopulateCPPToJObject(boolean freeAfterDeepCopy) {
        // Read without a has_type check, so type may become null.
        type = gettype();
        // Only present children are copied; false keeps each child from deleting its own native
        // object.
        if(has_rich()) {
           rich  = getrich();
           rich.NXPopulateCPPToJObject(false);
        }
        if(has_strref()) {
           strRef  = getstrRef();
           strRef.NXPopulateCPPToJObject(false);
        }
        // delete must precede zeroing cppHandle, which it uses.
        if(freeAfterDeepCopy) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
