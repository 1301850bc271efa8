/*
 * Wraps a native array of VerticalAnchorPosition objects that is reached through a long handle.
 * Each element crosses the boundary as that object's own native handle. at and get wrap a returned
 * handle in a new element object as is, while getAsValue also populates it from native data.
 * Writes send the element's handle, and the AsValue writes call WrapJObjectToCpp first. Null
 * elements travel as 0 and a returned 0 comes back as null; nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays, and splice reuses the second.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition
{
    /**
     * Handle of the native array, passed first to every native call. It stays 0 after the NXType
     * constructor and is reset to 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    
    /** This returns the CPP Handle of the object */
    public long getcppHandle() {
        return cppHandle;
    }
    
    /** This sets the CPP Handle of the object */        
    public void setcppHandle(long cpphandle){
     cppHandle = cpphandle;
    }
    
    /**
     * Adopts the handle held by object without calling init, so both wrappers then hold one native
     * handle.
     */
    public protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(NXDatatype object)
    {    		
      cppHandle = object.getcppHandle();
    }
    
    /**
     * Sets only the type tag; cppHandle keeps its default 0 until setcppHandle is called.
     */
    public protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(NXType nxtyp) {
      _nxtype = nxtyp;      
    }

    /**
     * Allocates a fresh native array through the no-argument init and stores its handle.
     */
    public protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(){
      cppHandle = init_protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition();
    }

    /**
     * Stages the elements in a temporary native array through pushAsValue, then passes that
     * array's handle to init(long). A null input passes 0.
     */
    public protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(Position_AbsolutePosition_VerticalAnchorPosition[] jObejctArray) 
    {
        long inputObjectHandle = 0;
        if(jObejctArray !=null){
            protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition temparray = new protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition();
            temparray.nxJavaArrayToCPPObject(jObejctArray);
            inputObjectHandle = temparray.getcppHandle();
        }
        cppHandle = init_protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(inputObjectHandle);
    }
    
    private native long init_protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition();
    private native long  init_protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(long handle);
    
    private native int native_getlength(long cppHandle);
    
    public int length;

    public int getlength() {
      return native_getlength(cppHandle);
    }
    
    private native long native_at(long cppHandle, int index);
    /**
     * A 0 handle from native code becomes null; any other handle is wrapped in a new element
     * object that is not populated. get repeats this path.
     */
    public  Position_AbsolutePosition_VerticalAnchorPosition at(int index)
    {
        long longcpphandle;
        longcpphandle = native_at( cppHandle, index) ;
        if(longcpphandle == 0)
        {
            return null;
        }
        NXDatatype nxdata = new NXDatatype((long) longcpphandle);
        return new Position_AbsolutePosition_VerticalAnchorPosition(nxdata);
    }

    private native long native_get(long cppHandle,int index);
    public  Position_AbsolutePosition_VerticalAnchorPosition get(int index)
    {
        long longcpphandle;
        longcpphandle = native_get( cppHandle, index) ;
        if(longcpphandle == 0)
        {
            return null;
        }
        NXDatatype nxdata = new NXDatatype((long) longcpphandle);
        return new Position_AbsolutePosition_VerticalAnchorPosition(nxdata);
    }

    
    private native long native_getAsValue(long cppHandle, int index);
    /**
     * Unlike get, the wrapper is filled from native data by NXPopulateCPPToJObject(true) before
     * return. nxCPPObjectToJavaArray depends on this to produce populated elements.
     */
    public Position_AbsolutePosition_VerticalAnchorPosition getAsValue( int index){
        long ref ;
        ref  = native_getAsValue(cppHandle, index);
        if(ref == 0) {
           return null;
        }
        NXDatatype nxdata = new NXDatatype( (long) ref);
        Position_AbsolutePosition_VerticalAnchorPosition retobj = 
        new Position_AbsolutePosition_VerticalAnchorPosition(nxdata);
        retobj.NXPopulateCPPToJObject( true );
        return retobj;
    }
 

    
    private native void native_push(long cppHandle, int index,long handleToObj);
    /**
     * Both push overloads send the element's current handle without WrapJObjectToCpp, and null is
     * sent as 0.
     */
    public void push(int index,Position_AbsolutePosition_VerticalAnchorPosition objtohandle) {
      long handle = 0;
      if(objtohandle !=null)
        handle = objtohandle.getcppHandle();
        native_push(cppHandle, index, handle);
    }

    private native void native_push(long cppHandle, long handleToObj);
    public void push(Position_AbsolutePosition_VerticalAnchorPosition objtohandle) {
    long handle = 0;
    if(objtohandle !=null)
      handle = objtohandle.getcppHandle();
            native_push(cppHandle, handle);
    }
    
    private native void native_pushAsValue(long cppHandle, long handleToObj);
    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent reflects that call. A null
     * element skips both steps and sends 0.
     */
    public void pushAsValue(Position_AbsolutePosition_VerticalAnchorPosition objtohandle) {
        long handle = 0;
    if(objtohandle !=null){
       objtohandle.WrapJObjectToCpp();
        handle = objtohandle.getcppHandle();
    }
        native_pushAsValue(cppHandle, handle);
    }
    
    private native void native_pushAsValue(long cppHandle, int index, long handleToObj);
    public void pushAsValue(int index, Position_AbsolutePosition_VerticalAnchorPosition objtohandle) {
        long handle = 0;
        if(objtohandle !=null){
            objtohandle.WrapJObjectToCpp();
            handle = objtohandle.getcppHandle();
        }
        native_pushAsValue(cppHandle,index, handle);
    }
 
    private native int native_indexOf(long cppHandle, long handleToObj);
    /**
     * The lookup goes by handle; null searches for 0.
     */
    public int indexOf(Position_AbsolutePosition_VerticalAnchorPosition jObejct) {
    long handle = 0;
    if(jObejct !=null)
      handle = jObejct.getcppHandle();
        return native_indexOf(cppHandle, handle);
    }    
    
    private native void native_erase(long handle,int index,int count); 
    
    public  void erase(int start,int end)
    { 
        native_erase(cppHandle, start,end);        
    }

    private native void native_CopyFrom( long handle,long cppHandle);
    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition inputobj) {
        long sourceHandle = 0;
        if(inputobj!=null) sourceHandle =  inputobj.getcppHandle();
        native_CopyFrom(cppHandle, sourceHandle);
    }    
    
    
     private native void  native_clear(long cppHandle);
    
    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_replace( long handle,int index,long objtohandle);
    /**
     * Sends the replacement's handle unchanged, without WrapJObjectToCpp; null sends 0.
     */
    public void replace(int idx,Position_AbsolutePosition_VerticalAnchorPosition objtohandle) {
    long handle = 0;
    if(objtohandle !=null)
      handle = objtohandle.getcppHandle();
        native_replace(cppHandle, idx, handle);
    }
    
    private native long native_splice(long cppHandle,int start,int delcount);
    /**
     * A 0 handle from native_splice yields null, not an empty array. Otherwise the handle is
     * wrapped, converted to populated Java objects, and deleted by nxCPPObjectToJavaArray(true).
     */
    public Position_AbsolutePosition_VerticalAnchorPosition[] splice(int start,int delcount) {
        long handle = native_splice(cppHandle, start, delcount);
        if (handle == 0) {
            return null;
        }
        
        NXDatatype nxData = new NXDatatype( handle);
        protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition shiftarr = new protobuf_array_Position_AbsolutePosition_VerticalAnchorPosition(nxData);
        
        return shiftarr.nxCPPObjectToJavaArray(true);
    }   

    private native void native_delete(long cppHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    
    
    /**
     * Sizes the result from getlength() and fills it through getAsValue(i); the loop condition
     * calls getlength() again on every pass.
     */
    public Position_AbsolutePosition_VerticalAnchorPosition[] nxCPPObjectToJavaArray( boolean bDelete)
    {
    Position_AbsolutePosition_VerticalAnchorPosition []jObjectArray = 
    new Position_AbsolutePosition_VerticalAnchorPosition[getlength()];

        for(int i=0;i<getlength();i++) {
            jObjectArray[i] = getAsValue(i);
        }
        
        // After delete(), cppHandle is zeroed so later calls pass 0 rather than the deleted
        // handle.
        if( bDelete ) {
            delete();
            cppHandle = 0;
        }
        return jObjectArray;
    }

    /**
     * Appends after any existing elements. Null entries go out as handle 0, but a null array
     * throws NullPointerException at jObejctArray.length.
     */
    public void nxJavaArrayToCPPObject(Position_AbsolutePosition_VerticalAnchorPosition[] jObejctArray) {
        for(int i=0;i<jObejctArray.length;i++){
            pushAsValue(jObejctArray[i]);
        }
    }
    
    
}
