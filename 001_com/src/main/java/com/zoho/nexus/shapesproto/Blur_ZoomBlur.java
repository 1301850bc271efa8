/*
 * Holds a zoom-blur setting, a Position center and a float distance, and works in one of two
 * modes. In pointer mode every getter, setter, has_ check, CopyFrom, Clear and delete calls native
 * code with cppHandle. In value mode the public fields hold the data and cppHandle is 0.
 * WrapJObjectToCpp moves the public fields into a newly allocated native object, and
 * NXPopulateCPPToJObject moves native data back into the fields and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Blur_ZoomBlur extends Message
{
    /**
     * Address of the native object that every native_ call receives; it is set to 0 when
     * NXPopulateCPPToJObject switches to value mode.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public Position center;
    public float distance;
    
    /**
     * Wraps a native object that already exists; nothing is allocated here.
     */
    public Blur_ZoomBlur(NXDatatype field){
        cppHandle = field.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs; the public fields are
     * meant to be filled first.
     */
    public Blur_ZoomBlur(NXType str){
        _nxtype = str;
    }


    public Blur_ZoomBlur() {
        
        cppHandle = init_Blur_ZoomBlur();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {return this.cppHandle;}

    @Override
    public void setcppHandle(long handle) { super.setcppHandle(handle); this.cppHandle = handle;}

    private native long init_Blur_ZoomBlur();
    public Position getcenter() {
        // A native result of 0 becomes null; any other value is wrapped in a new Position through
        // NXDatatype.
        long val = native_getcenter(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new Position(vf);
    }
    private native long native_getcenter(long cppHandle);

    public float getdistance() {
        float val = native_getdistance(cppHandle);
        return val;
    }
    private native float native_getdistance(long cppHandle);

    public void setcenter(Position val) {
        // A null Position is sent to native code as handle 0.
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setcenter(cppHandle, field_val);
        
    }
    private native void native_setcenter(long object, long field);


    public void setdistance(float val) {
        native_setdistance(cppHandle, val);
        
    }
    private native void native_setdistance(long object,  float field);


    public void CopyFrom(Blur_ZoomBlur t) {
        long field = 0;
        if(t != null)
           field = t.getcppHandle();
        native_CopyFrom(cppHandle, field);
    }
    
    private native void native_CopyFrom(long object, long field);
    
    public void Clear() {
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long object);
    
    public boolean has_center() {
        boolean val = native_has_center(cppHandle);
        return val;
    }
    private native boolean native_has_center(long cppHandle);


    public boolean has_distance() {
        boolean val = native_has_distance(cppHandle);
        return val;
    }
    private native boolean native_has_distance(long cppHandle);


    @Override
    public void delete() {
        
        native_delete(cppHandle);
        
    }
    private native void native_delete(long cppHandle);
    
    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_Blur_ZoomBlur();
        // center is wrapped first so that it has a handle of its own for setcenter to pass on; a
        // null center is skipped entirely.
        if(center != null){
            center.WrapJObjectToCpp();
            setcenter(center);
        }

        setdistance(distance);

        
    }
    
    public void NXPopulateCPPToJObject(boolean free){
       
        // center is read only when native code reports it as set, so otherwise the field keeps its
        // earlier Java value; distance is read every time.
        if(has_center()){
            center = getcenter();
            // false stops the nested Position from deleting its native data; only this object's
            // delete runs, and only when free is true.
            center.NXPopulateCPPToJObject(false);
        }

        distance = getdistance();

       
        // delete has to follow every read, because the getters need the handle that is cleared two
        // lines below.
        if(free) 
            delete(); 

         _nxtype = NXType.VALUE;
         cppHandle = 0; 
    }
}
