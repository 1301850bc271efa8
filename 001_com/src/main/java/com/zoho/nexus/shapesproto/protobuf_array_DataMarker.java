/*
 * Wraps a native array of DataMarker objects behind a long handle, and each public method forwards
 * that handle to a matching private native method. A DataMarker enters the array by its own
 * cppHandle and comes back as a fresh DataMarker around the returned handle. A returned handle of
 * 0 means no element and gives null. The value variants add conversion steps: pushAsValue calls
 * WrapJObjectToCpp before reading the handle and getAsValue calls NXPopulateCPPToJObject(true)
 * after wrapping. The bulk conversions to and from Java arrays rely on these variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataMarker{
	public int length;
	
	/**
	 * Address of the native array; 0 means none, and it is passed as is to every native call.
	 */
	private long cppHandle = 0;
    private NXType _nxtype = NXType.PTR;
    
	
    public protobuf_array_DataMarker(NXDatatype dt){
    	cppHandle = dt.getcppHandle();
    }
    
    /**
     * Only sets the type; cppHandle remains 0 until setcppHandle is used.
     */
    public protobuf_array_DataMarker(NXType nxt){
    	_nxtype = nxt;
    }
    
    public protobuf_array_DataMarker(){ 
        cppHandle = this.init_protobuf_array_DataMarker();
    }
    
    /**
     * Appends arr's elements by value to a temporary array and passes its handle to init(long); a
     * null arr sends 0.
     */
    public protobuf_array_DataMarker( DataMarker [] arr){
    	long nxobjald = 0;
        if (arr != null){
        	protobuf_array_DataMarker nxobj = new protobuf_array_DataMarker();
        	nxobj.nxJavaArrayToCPPObject(arr);
        	nxobjald = nxobj.getcppHandle();
        }
        
        cppHandle = this.init_protobuf_array_DataMarker(nxobjald);
    }
    
    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long handle){
    	cppHandle = handle;
    }
    
    private native long init_protobuf_array_DataMarker(); 
    
    
    private native long init_protobuf_array_DataMarker(long nxobject); 
    
    public int getlength(){
        int ret = 0;
	        ret = native_getlength( cppHandle );
        
		return ret;
    }
    private native int native_getlength( long cppObject );
    
    /**
     * A zero handle gives null; any other handle is wrapped without populating the Java fields.
     */
    public DataMarker at( int arg1 ){
        DataMarker ret = null;
        long native_at_retid = native_at( cppHandle, arg1 );
        if ( native_at_retid == 0 ){
			return null;
		}
		else {
			NXDatatype olddt =  new NXDatatype(native_at_retid);
			ret =new DataMarker(olddt);
		}
		return ret;
    }
    private native long native_at( long cppObject , int arg1 );
    
    public  DataMarker get( int arg1 ){
         DataMarker ret = null;
        long native_get_retid = native_get( cppHandle, arg1 );
        if ( native_get_retid == 0 ){
			return null;
		}
		else {
			NXDatatype olddt =  new NXDatatype(native_get_retid);
			ret =new DataMarker(olddt);
		}
		return ret;
    }
    private native long native_get( long cppObject , int arg1 );
     /**
      * Same lookup as get, followed by NXPopulateCPPToJObject(true) on the wrapper.
      */
     public  DataMarker getAsValue( int arg1 ){
         DataMarker ret = null;
        long native_getAsValue_retid = native_getAsValue( cppHandle, arg1 );
        if ( native_getAsValue_retid == 0 ){
			return null;
		}
		else {
			NXDatatype olddt =  new NXDatatype(native_getAsValue_retid);
			ret =new DataMarker(olddt);
			ret.NXPopulateCPPToJObject(true);
		}
		return ret;
    }
    private native long native_getAsValue( long cppObject , int arg1 );

    /**
     * Passes the element's handle without WrapJObjectToCpp; null becomes handle 0.
     */
    public void push( int arg1, DataMarker arg2 ){ 
		long arg2ald = 0;
		
		if(arg2 != null){
			arg2ald = arg2.getcppHandle();
		}
		 
       native_push( cppHandle, arg1, arg2ald );
    }
    private native void native_push( long cppObject , int arg1, long arg2);
	

    public void push( DataMarker arg1 ){ 
		long arg1ald = 0;
		
		if(arg1 != null){
			arg1ald = arg1.getcppHandle();
		}
		 
       native_push( cppHandle, arg1ald );
    }
    private native void native_push( long cppObject , long arg1);
    /**
     * WrapJObjectToCpp is called before getcppHandle, so the handle sent is the one present after
     * that call; a null element sends 0.
     */
    public void pushAsValue( DataMarker arg1 ){ 
		long arg1ald = 0;
		
		if(arg1 != null){
			arg1.WrapJObjectToCpp();
			arg1ald = arg1.getcppHandle();
		}
		 
       native_pushAsValue( cppHandle, arg1ald );
    }
    private native void native_pushAsValue( long cppObject , long arg1);
	
    public void pushAsValue( int arg1, DataMarker arg2 ){ 
		long arg2ald = 0;
		
		if(arg2 != null){
			arg2.WrapJObjectToCpp();
			arg2ald = arg2.getcppHandle();
		}
		 
       native_pushAsValue( cppHandle, arg1, arg2ald );
    }
    private native void native_pushAsValue( long cppObject , int arg1, long arg2);
    
    /**
     * Searches by handle, with null sent as 0, and returns native code's answer unchanged.
     */
    public int indexOf( DataMarker arg1 ){
        int ret = 0;
        long arg1ald = 0;
		
		if(arg1 != null){
			arg1ald = arg1.getcppHandle();
		}
		 
	        ret = native_indexOf( cppHandle, arg1ald );
        
		return ret;
    }
    private native int native_indexOf( long cppObject , long arg1);
    
    public void erase( int arg1, int arg2 ){
        native_erase( cppHandle, arg1, arg2 );
    }
    private native void native_erase( long cppObject , int arg1, int arg2);
    
    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom( protobuf_array_DataMarker other ){
        long otherald = 0;
    	if(other != null)
    	{
    		otherald = other.getcppHandle();
    	} 
        native_CopyFrom( cppHandle, otherald );
    }
    private native void native_CopyFrom( long cppObject ,long arg1);
    
    public void clear(){
        native_clear( cppHandle );
    }
    private native void native_clear( long cppObject );
    
    /**
     * The replacement goes in by its current handle without WrapJObjectToCpp; null is sent as 0.
     */
    public void replace( int arg1, DataMarker arg2 ){
        long arg2ald = 0;
		
		if(arg2 != null){
			arg2ald = arg2.getcppHandle();
		}
		 
	       native_replace( cppHandle, arg1, arg2ald);
    }
    private native void native_replace( long cppObject , int arg1, long arg2);
    
    /**
     * Returns null for a zero handle; otherwise the returned array is read by value and then
     * deleted, because remap is true.
     */
    public DataMarker[] splice( int arg1, int arg2 ){
        long native_splice_nxobjld = native_splice( cppHandle, arg1, arg2 );
        if (native_splice_nxobjld == 0)
        	return null;
        else{
	        NXDatatype newdt = new NXDatatype(native_splice_nxobjld);
	        protobuf_array_DataMarker nxobj = new protobuf_array_DataMarker(newdt);
	        return nxobj.nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice( long cppObject , int arg1 , int arg2);
    
    /**
     * cppHandle is not cleared here, so the wrapper keeps the freed address unless the caller
     * resets it.
     */
    public void delete(){
        native_delete( cppHandle);
    }
    private native void native_delete( long cppObject );
    
    /**
     * The array length is taken from the first getlength call, and each loop pass asks again; for
     * length 2, getAsValue(0) and getAsValue(1) fill it. With remap true the native array is
     * deleted and the handle set to 0.
     */
    public DataMarker[] nxCPPObjectToJavaArray(boolean remap){
        DataMarker []  gjarr = new DataMarker[getlength()];
        for(int i = 0; i < getlength(); i++){
        	gjarr[i] = getAsValue(i);
        }

        if(remap){
        	delete();
        	cppHandle = 0;
        }
        
        return gjarr;
    }
    /**
     * Pushes each element by value in order; null entries are sent as handle 0 and a null array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DataMarker []  arr){
        for(int i = 0 ; i < arr.length ; i++){
        	pushAsValue(arr[i]);
        }
    
    }

}
