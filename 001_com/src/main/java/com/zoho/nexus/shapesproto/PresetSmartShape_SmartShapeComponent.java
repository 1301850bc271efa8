/*
 * Wraps a native smart shape component that holds an optional preset shape, a repeated list of
 * smart modifiers and an optional smart text field, all reached through the handle in cppHandle.
 * Getters return new Java wrappers around the native handles of child messages, or null when a
 * handle is 0. WrapJObjectToCpp walks the public fields depth first: it wraps each child message
 * before attaching it and converts the modifier array into a native array wrapper.
 * NXPopulateCPPToJObject does the reverse and recurses into the children that are present. It then
 * zeroes this object's handle, so the Java fields become the only copy it keeps.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetSmartShape_SmartShapeComponent extends Message {


    /**
     * Tracks whether the object is native-backed (PTR) or holds only Java values (VALUE) after
     * NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    public com.zoho.nexus.shapesproto.PresetShape presetShape;
    /**
     * Stored natively as a protobuf_array_SmartModifier; the two Java conversion methods translate
     * between that wrapper and this array.
     */
    public com.zoho.nexus.shapesproto.SmartModifier[] smartModifier;
    public com.zoho.nexus.shapesproto.SmartTextField smartText;

    public PresetSmartShape_SmartShapeComponent(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * No native object is created, so cppHandle is 0 until WrapJObjectToCpp assigns one.
     */
    public PresetSmartShape_SmartShapeComponent(NXType valueType){
        this._nxtype = valueType;
    }

    public PresetSmartShape_SmartShapeComponent() {
        this.cppHandle = init_PresetSmartShape_SmartShapeComponent();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle(){
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle){
        // Both copies of the handle are updated, because the native methods here use the local
        // field.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PresetSmartShape_SmartShapeComponent();

    public com.zoho.nexus.shapesproto.PresetShape getpresetShape(){
        long handle = native_getpresetShape(this.cppHandle);
        // Zero means no preset shape is set, so null is returned rather than a wrapper around
        // handle 0.
        if(handle == 0){
            return null;
        }
        NXDatatype CPPObj = new NXDatatype(handle);
        return new com.zoho.nexus.shapesproto.PresetShape(CPPObj);
    }

    private native long native_getpresetShape(long handle);

    public com.zoho.nexus.shapesproto.protobuf_array_SmartModifier getsmartModifier(){
        long handle = native_getsmartModifier(this.cppHandle);
        // Zero means no modifier array came back from native code, so null is returned.
        if(handle == 0){
            return null;
        }
        NXDatatype CPPObj = new NXDatatype(handle);
        return new com.zoho.nexus.shapesproto.protobuf_array_SmartModifier(CPPObj);
    }

    private native long native_getsmartModifier(long handle);

    public com.zoho.nexus.shapesproto.SmartTextField getsmartText(){
        long handle = native_getsmartText(this.cppHandle);
        // Zero means the smart text field is absent, and the caller gets null.
        if(handle == 0){
            return null;
        }
        NXDatatype CPPObj = new NXDatatype(handle);
        return new com.zoho.nexus.shapesproto.SmartTextField(CPPObj);
    }

    private native long native_getsmartText(long handle);

    public void setpresetShape(com.zoho.nexus.shapesproto.PresetShape val){
        // A null argument is sent as handle 0.
        long handle = 0;
        if(val != null){
            handle = val.getcppHandle();
        }
        native_setpresetShape(this.cppHandle,handle);
    }

    private native void native_setpresetShape(long handle, long val);


    public void setsmartModifier(com.zoho.nexus.shapesproto.protobuf_array_SmartModifier val){
        // A null array is passed to native code as handle 0.
        long handle = 0;
        if(val != null){
            handle = val.getcppHandle();
        }
        native_setsmartModifier(this.cppHandle,handle);
    }

    private native void native_setsmartModifier(long handle, long val);


    public void setsmartText(com.zoho.nexus.shapesproto.SmartTextField val){
        // Null becomes handle 0 in the native call.
        long handle = 0;
        if(val != null){
            handle = val.getcppHandle();
        }
        native_setsmartText(this.cppHandle,handle);
    }

    private native void native_setsmartText(long handle, long val);



    public void CopyFrom(PresetSmartShape_SmartShapeComponent v){
        long handle = 0;
        // A null source gives the native copy handle 0.
        if(v != null){
            handle = v.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,handle);
    }

    private native void native_CopyFrom(long handle, long v);

    public void Clear( ){
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long handle);
    public boolean has_presetshape(){ return native_has_presetshape(this.cppHandle); }
    private native boolean native_has_presetshape(long handle);
    public boolean has_smarttext(){ return native_has_smarttext(this.cppHandle); }
    private native boolean native_has_smarttext(long handle);

    @Override
    public void delete(){
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PresetSmartShape_SmartShapeComponent();


        if(this.presetShape != null){
            // The child is wrapped before setpresetShape reads its handle; without this step the
            // handle it passes would be whatever the child held before.
            this.presetShape.WrapJObjectToCpp();
            this.setpresetShape(this.presetShape);
        }

        if(this.smartModifier != null){
            // A new native array wrapper is filled from the Java array, and its handle is then
            // attached with setsmartModifier.
            com.zoho.nexus.shapesproto.protobuf_array_SmartModifier objArr = new com.zoho.nexus.shapesproto.protobuf_array_SmartModifier();
            objArr.nxJavaArrayToCPPObject(this.smartModifier);
            this.setsmartModifier(objArr);
        }

        if(this.smartText != null){
            // As with presetShape, the child gets a native handle before it is attached.
            this.smartText.WrapJObjectToCpp();
            this.setsmartText(this.smartText);
        }


    }

    public void NXPopulateCPPToJObject(boolean isSubType){

        // Only present children are read and recursed into; an absent one leaves the Java field
        // unchanged.
        if (this.has_presetshape()) {
            this.presetShape = this.getpresetShape();
            // Passing false keeps the child from calling delete on its own native object.
            this.presetShape.NXPopulateCPPToJObject(false);
        }


        // Unlike presetShape and smartText, the modifiers have no has_ check and are always
        // converted, with false passed down to the elements.
        this.smartModifier = this.getsmartModifier().nxCPPObjectToJavaArray(false);
        if (this.has_smarttext()) {
            this.smartText = this.getsmartText();
            this.smartText.NXPopulateCPPToJObject(false);
        }




        // The native object is deleted only when the caller passes true; nested calls in this file
        // pass false.
        if(isSubType){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        // Zeroing the handle means any later getter or setter call passes 0 to native code, until
        // WrapJObjectToCpp assigns a new handle.
        this.cppHandle = 0;

    }

}
