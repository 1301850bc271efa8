/*
 * Wraps a native message of four float fields and a list of intervals, moving them between the
 * native object behind cppHandle and the public fields. Float getters and setters pass values
 * straight through native calls, while the interval list travels as a
 * protobuf_array_SliderInput_SliderInterval handle. WrapJObjectToCpp copies the fields into a
 * newly allocated native object. NXPopulateCPPToJObject copies them back and then sets the handle
 * to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SliderInput extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java floats default to 0.0, so a field never assigned is still written as 0.0 by
     * WrapJObjectToCpp.
     */
    public float maxVal;
    public float minVal;
    public SliderInput_SliderInterval[] intervals;
    public float incrementVal;
    public float defVal;

    // constructor to create object from a given cpp handle.
    public SliderInput(NXDatatype handle)
    {
        cppHandle = handle.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    // constructor to create object with the given type, without a cpp handle.
    public SliderInput(NXType nxtype)
    {
       
        // Allocates nothing, so cppHandle stays 0 until a handle is supplied.
        _nxtype = nxtype;        
    }

    // default constructor, allocates a new native object
    public SliderInput()
    {
        
        cppHandle = init_SliderInput();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() 
    {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) 
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

  
    private native long init_SliderInput();

    /**
     * Floats come straight back from native code, with no handle to wrap or null to check.
     */
    public float getmaxVal(){
        return native_getmaxVal(cppHandle);
    }

    private native float native_getmaxVal(long cppHandle);

    public float getminVal(){
        return native_getminVal(cppHandle);
    }

    private native float native_getminVal(long cppHandle);

    public protobuf_array_SliderInput_SliderInterval getintervals()
    {
        // Handle 0 means no list and yields null rather than a wrapper.
        long result = native_getintervals(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_SliderInput_SliderInterval obj =  new protobuf_array_SliderInput_SliderInterval(wrapper);
        
        
        return obj;
    }
    
    private native long native_getintervals(long cppHandle);

    public float getincrementVal(){
        return native_getincrementVal(cppHandle);
    }

    private native float native_getincrementVal(long cppHandle);

    public float getdefVal(){
        return native_getdefVal(cppHandle);
    }

    private native float native_getdefVal(long cppHandle);

    public void setmaxVal(float value){
        native_setmaxVal(cppHandle,value);
    }
    
    private native void native_setmaxVal(long cppHandle,float value);

    public void setminVal(float value){
        native_setminVal(cppHandle,value);
    }
    
    private native void native_setminVal(long cppHandle,float value);

    public void setintervals(protobuf_array_SliderInput_SliderInterval value){
        // A null list is forwarded as handle 0.
        long $handle = value!=null?value.getcppHandle():0l;
        native_setintervals(cppHandle,$handle);
    }
    
    private native void native_setintervals(long cppHandle,long $handle);

    public void setincrementVal(float value){
        native_setincrementVal(cppHandle,value);
    }
    
    private native void native_setincrementVal(long cppHandle,float value);

    public void setdefVal(float value){
        native_setdefVal(cppHandle,value);
    }
    
    private native void native_setdefVal(long cppHandle,float value);

    public void CopyFrom(SliderInput value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_CopyFrom(cppHandle,$handle);
    }
    
    private native void native_CopyFrom(long cppHandle,long $handle);

    public void Clear(){
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);

    /**
     * Presence checks exist only for the four floats; intervals has none.
     */
    public boolean has_maxval(){
        return native_has_maxval(cppHandle);
    }
    
    private native boolean native_has_maxval(long cppHandle);

    public boolean has_minval(){
        return native_has_minval(cppHandle);
    }
    
    private native boolean native_has_minval(long cppHandle);

    public boolean has_incrementval(){
        return native_has_incrementval(cppHandle);
    }
    
    private native boolean native_has_incrementval(long cppHandle);

    public boolean has_defval(){
        return native_has_defval(cppHandle);
    }
    
    private native boolean native_has_defval(long cppHandle);

    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    
    private native void native_delete(long cppHandle);




    /**
     * Primitive floats have no null to test, so all four are written every time, while intervals
     * is copied only when non-null.
     */
    public void WrapJObjectToCpp() {
       _nxtype = NXType.PTR;       
        cppHandle = init_SliderInput();
        
        // Because of that, a float left at its default is sent as 0.0, not left unset.
        setmaxVal(maxVal);
        setminVal(minVal);
        if( intervals != null )
        {
            // The temporary list wrapper only carries the converted array's handle into
            // setintervals.
            protobuf_array_SliderInput_SliderInterval arrayIntervals = new protobuf_array_SliderInput_SliderInterval();
            arrayIntervals.nxJavaArrayToCPPObject(intervals);
            setintervals(arrayIntervals);
            
            
        }
        setincrementVal(incrementVal);
        setdefVal(defVal);
    }
    
    public void NXPopulateCPPToJObject(boolean shouldDelete) {
        
        // Floats are read without their has_* checks, so an unset native value is copied as
        // whatever the getter returns.
        maxVal = getmaxVal();
        minVal = getminVal();
        protobuf_array_SliderInput_SliderInterval arrayIntervals = getintervals();
        intervals = arrayIntervals.nxCPPObjectToJavaArray(false);
        
        incrementVal = getincrementVal();
        defVal = getdefVal();
        
        // Deletion waits until every field has been read, because the getters need the native
        // object.
        if(shouldDelete)
        {
        	delete();
        }
                
        // From here the object is a Java value, and native accessors would receive handle 0.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
