/*
 * Wraps a native message that pairs an enum fill kind with optional color tweaks, and reaches it
 * through the native handle held in cppHandle. Getters and setters pass that handle to native
 * methods. WrapJObjectToCpp builds a fresh native object from the public fields.
 * NXPopulateCPPToJObject copies native data back into those fields, then zeroes the handle so the
 * object keeps plain values only.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_PathList_PathFill extends Message {


    /**
     * Starts as PTR while backed by a native handle; NXPopulateCPPToJObject switches it to VALUE
     * once the data lives in the public fields.
     */
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    /**
     * WrapJObjectToCpp is the only method here that reads these public fields, and
     * NXPopulateCPPToJObject is the only one that fills them; the getters and setters go straight
     * to the native object.
     */
    public com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType fill;
    public com.zoho.nexus.shapesproto.ColorTweaks tweaks;

    public PresetShape_PathList_PathFill(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * No native object is created here, so cppHandle stays 0 until WrapJObjectToCpp assigns one.
     */
    public PresetShape_PathList_PathFill(NXType valueType){
        this._nxtype = valueType;
    }

    public PresetShape_PathList_PathFill() {
        this.cppHandle = init_PresetShape_PathList_PathFill();
        super.setcppHandle(this.cppHandle);
    }

    @Override
    public long getcppHandle(){
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle){
        // Keeps the base class and this field in step, because every native call in this class
        // reads the field.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_PresetShape_PathList_PathFill();

    public com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType getfill(){
        // The native side returns an int ordinal, which getEnumFromOrdinal turns back into the
        // enum constant that setfill stored by ordinal.
        return com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType.getEnumFromOrdinal(native_getfill(this.cppHandle));
    }

    private native int native_getfill(long handle);

    public com.zoho.nexus.shapesproto.ColorTweaks gettweaks(){
        long handle = native_gettweaks(this.cppHandle);
        // A zero handle means the native message has no tweaks, so null is returned instead of a
        // wrapper.
        if(handle == 0){
            return null;
        }
        NXDatatype CPPObj = new NXDatatype(handle);
        return new com.zoho.nexus.shapesproto.ColorTweaks(CPPObj);
    }

    private native long native_gettweaks(long handle);

    public void setfill(com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType val){
        // The value is sent as its ordinal, so a null val throws NullPointerException here.
        native_setfill(this.cppHandle,val.ordinal());
    }

    private native void native_setfill(long handle, int val);


    public void settweaks(com.zoho.nexus.shapesproto.ColorTweaks val){
        // A null argument is passed to native code as handle 0.
        long handle = 0;
        if(val != null){
            handle = val.getcppHandle();
        }
        native_settweaks(this.cppHandle,handle);
    }

    private native void native_settweaks(long handle, long val);



    public void CopyFrom(PresetShape_PathList_PathFill v){
        // A null source is passed to the native copy as handle 0.
        long handle = 0;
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
    public boolean has_fill(){ return native_has_fill(this.cppHandle); }
    private native boolean native_has_fill(long handle);
    public boolean has_tweaks(){ return native_has_tweaks(this.cppHandle); }
    private native boolean native_has_tweaks(long handle);

    @Override
    public void delete(){
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PresetShape_PathList_PathFill();


        // fill is written only when non-null; otherwise the new native object keeps whatever value
        // it was created with.
        if(this.fill != null){
            this.setfill(this.fill);
        }

        if(this.tweaks != null){
            // The child must be wrapped first so that it has its own native handle before
            // settweaks reads it.
            this.tweaks.WrapJObjectToCpp();
            this.settweaks(this.tweaks);
        }


    }

    public void NXPopulateCPPToJObject(boolean isSubType){

        // fill is read unconditionally, while tweaks is read only when has_tweaks reports it
        // present.
        this.fill = this.getfill();

        if (this.has_tweaks()) {
            this.tweaks = this.gettweaks();
            // Passing false stops the child from calling delete on its own native object.
            this.tweaks.NXPopulateCPPToJObject(false);
        }




        // Only a caller passing true frees the native object; cppHandle is zeroed in both cases,
        // so later getter or setter calls pass handle 0.
        if(isSubType){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;

    }

}
