/*
 * Holds a bubble chart's settings: an array of series, a RepresentBubbleSize choice, a float
 * scale, a showNegative flag and an array of AnimationData. In pointer mode the two arrays are
 * reached through protobuf_array wrapper objects, and the enum is exchanged with native code as
 * its native integer value. WrapJObjectToCpp converts the public Java arrays into new native array
 * wrappers and attaches them by handle. NXPopulateCPPToJObject reads each field back, turning the
 * array wrappers into Java arrays, and can then free the native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BubbleChart_BubbleChartDetails extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    /**
     * In value mode series and catAnim are plain Java arrays; in native code they sit behind
     * protobuf_array wrappers, and the two transfer methods below convert between the forms.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries[] series;
    public BubbleChart_BubbleChartDetails_RepresentBubbleSize representSize;
    public float scale;
    public boolean showNegative;
    public AnimationData[] catAnim;
    public BubbleChart_BubbleChartDetails(NXDatatype field){
        cppHandle = field.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    public BubbleChart_BubbleChartDetails(NXType str){
        _nxtype = str;
    }
    
    
    public BubbleChart_BubbleChartDetails() {
        cppHandle = init_BubbleChart_BubbleChartDetails();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {return this.cppHandle;}

    @Override
    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_BubbleChart_BubbleChartDetails();
    public protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries getseries() {
        // Returns a wrapper around the native array handle, or null when native code gives back 0.
        long val = native_getseries(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(vf);
    }
    private native long native_getseries(long cppHandle);

    public BubbleChart_BubbleChartDetails_RepresentBubbleSize getrepresentSize() {
        // Native code returns the enum's native value, and getEnumFromOrdinal maps it back to a
        // constant; a value that matches no constant gives null.
        int val = native_getrepresentSize(cppHandle);
        return  BubbleChart_BubbleChartDetails_RepresentBubbleSize.getEnumFromOrdinal(val);
    }
    private native int native_getrepresentSize(long cppHandle);

    public float getscale() {
        float val = native_getscale(cppHandle);
        return val;
    }
    private native float native_getscale(long cppHandle);

    public boolean getshowNegative() {
        boolean val = native_getshowNegative(cppHandle);
        return val;
    }
    private native boolean native_getshowNegative(long cppHandle);

    public protobuf_array_AnimationData getcatAnim() {
        long val = native_getcatAnim(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new protobuf_array_AnimationData(vf);
    }
    private native long native_getcatAnim(long cppHandle);

    public void setseries(protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries val) {
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setseries(cppHandle, field_val);
        
    }
    private native void native_setseries(long object, long field);

    public void setrepresentSize(BubbleChart_BubbleChartDetails_RepresentBubbleSize val) {
        // val must not be null, because getOrdinal is called on it directly; the handle setters'
        // null-to-0 fallback does not apply here.
        native_setrepresentSize(cppHandle, val.getOrdinal());
    }
    private native void native_setrepresentSize(long object,  int field);

    public void setscale(float val) {
        native_setscale(cppHandle, val);
        
    }
    private native void native_setscale(long object,  float field);

    public void setshowNegative(boolean val) {
        native_setshowNegative(cppHandle, val);
        
    }
    private native void native_setshowNegative(long object,  boolean field);

    public void setcatAnim(protobuf_array_AnimationData val) {
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setcatAnim(cppHandle, field_val);
        
    }
    private native void native_setcatAnim(long object, long field);

    public void CopyFrom(BubbleChart_BubbleChartDetails t) {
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
    
    /**
     * Only the enum and the two primitives have has_ checks; series and catAnim have none.
     */
    public boolean has_representsize() {
        boolean val = native_has_representsize(cppHandle);
        return val;
    }
    private native boolean native_has_representsize(long cppHandle);

    public boolean has_scale() {
        boolean val = native_has_scale(cppHandle);
        return val;
    }
    private native boolean native_has_scale(long cppHandle);

    public boolean has_shownegative() {
        boolean val = native_has_shownegative(cppHandle);
        return val;
    }
    private native boolean native_has_shownegative(long cppHandle);

    @Override
    public void delete() {
            native_delete(cppHandle);

    }
    private native void native_delete(long cppHandle);


    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_BubbleChart_BubbleChartDetails();
        // Each Java array goes through nxJavaArrayToCPPObject into a new native array wrapper,
        // whose handle the setter then stores; a null array is skipped.
        if(series != null){
            protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries vf = new protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries();
            vf.nxJavaArrayToCPPObject(series);
            setseries(vf);
        }

        // Skipped when null, because setrepresentSize cannot accept null.
        if(representSize != null){
			setrepresentSize(representSize);
        }

        // scale and showNegative are primitives with no null state, so they are always written,
        // even when they are 0 and false.
        setscale(scale);

        setshowNegative(showNegative);

        if(catAnim != null) {
            protobuf_array_AnimationData vf = new protobuf_array_AnimationData();
            vf.nxJavaArrayToCPPObject(catAnim);
            setcatAnim(vf);
        }
    }
	
    public void NXPopulateCPPToJObject(boolean free){
        // No field here is guarded by a has_ check: both arrays, the enum and the primitives are
        // all read back. Each array is converted with false, just as the nested populate calls in
        // the other wrappers are.
        series = getseries().nxCPPObjectToJavaArray(false);

        representSize = getrepresentSize();

        scale = getscale();
            
        showNegative = getshowNegative();   

        catAnim = getcatAnim().nxCPPObjectToJavaArray(false);
            
        // The reads above must finish before delete, since every one of them uses cppHandle.
        if(free) 
            delete(); 

        _nxtype = NXType.VALUE;
        cppHandle = 0; 
    }
    
    
}
