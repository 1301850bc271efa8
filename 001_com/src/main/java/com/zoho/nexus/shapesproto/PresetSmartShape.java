/*
 * Wraps a native message that holds an enum geometry kind and a repeated list of smart shape
 * components, addressed through the handle in cppHandle. Native methods do every read and write,
 * keyed by that handle. WrapJObjectToCpp pushes the public fields into a new native object,
 * turning the Java array into a native array wrapper first. NXPopulateCPPToJObject pulls the
 * native data back into those fields and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetSmartShape extends Message {


    /**
     * PTR while native-backed; set to VALUE after NXPopulateCPPToJObject moves the data into the
     * fields.
     */
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    public com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry smartShape;
    /**
     * A plain Java array here, while the native side stores it as a protobuf_array wrapper;
     * conversion happens only in WrapJObjectToCpp and NXPopulateCPPToJObject.
     */
    public com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent[] shapes;

    public PresetSmartShape(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public PresetSmartShape(NXType valueType){
        this._nxtype = valueType;
    }

    public PresetSmartShape() {
        this.cppHandle = init_PresetSmartShape();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle(){
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle){
        // Updates both the base class and the local field, since the native calls here read the
        // local one.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PresetSmartShape();

    public com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry getsmartShape(){
        // The native int is mapped back to the enum by getEnumFromOrdinal, mirroring
        // setsmartShape, which stores the ordinal.
        return com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry.getEnumFromOrdinal(native_getsmartShape(this.cppHandle));
    }

    private native int native_getsmartShape(long handle);

    public com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent getshapes(){
        long handle = native_getshapes(this.cppHandle);
        // Handle 0 means the native side returned no array, so null is returned.
        if(handle == 0){
            return null;
        }
        NXDatatype CPPObj = new NXDatatype(handle);
        return new com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent(CPPObj);
    }

    private native long native_getshapes(long handle);

    public void setsmartShape(com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry val){
        // The enum's ordinal is sent, so passing null throws NullPointerException.
        native_setsmartShape(this.cppHandle,val.ordinal());
    }

    private native void native_setsmartShape(long handle, int val);


    public void setshapes(com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent val){
        // A null array is passed as handle 0.
        long handle = 0;
        if(val != null){
            handle = val.getcppHandle();
        }
        native_setshapes(this.cppHandle,handle);
    }

    private native void native_setshapes(long handle, long val);



    public void CopyFrom(PresetSmartShape v){
        long handle = 0;
        // A null source reaches the native copy as handle 0.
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
    public boolean has_smartshape(){ return native_has_smartshape(this.cppHandle); }
    private native boolean native_has_smartshape(long handle);

    @Override
    public void delete(){
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PresetSmartShape();


        // Skipped when null, leaving the freshly created native object's own value.
        if(this.smartShape != null){
            this.setsmartShape(this.smartShape);
        }

        if(this.shapes != null){
            // The Java array is converted into a new native array wrapper, and that wrapper's
            // handle is then attached by setshapes.
            com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent objArr = new com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent();
            objArr.nxJavaArrayToCPPObject(this.shapes);
            this.setshapes(objArr);
        }


    }

    public void NXPopulateCPPToJObject(boolean isSubType){

        // The enum is read unconditionally; has_smartshape is not consulted.
        this.smartShape = this.getsmartShape();



        // Passing false goes to each element's conversion, so those elements do not delete their
        // own native objects.
        this.shapes = this.getshapes().nxCPPObjectToJavaArray(false);


        // The native object is freed only when the caller passes true; cppHandle is zeroed in both
        // cases.
        if(isSubType){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;

    }

}
