/*
 * Wraps a native array of DataLabelDetails_Separator_SeparatorType enum values and exposes it to
 * Java through a long handle. Each public operation forwards cppHandle to a matching private
 * native method. Elements cross the boundary as int ordinals: writes pass ordinal() and reads map
 * the returned int back through getEnumFromOrdinal. A Java enum array is turned into a native
 * array by appending each value in turn. The reverse direction copies every element out and can
 * then free the native array and zero the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataLabelDetails_Separator_SeparatorType{
	public int length;
	
	/**
	 * Address of the native array; 0 means no native array is attached, and every public operation
	 * passes this value to native code unchanged.
	 */
	private long cppHandle = 0;
    private NXType _nxtype = NXType.PTR;
    
    
    public protobuf_array_DataLabelDetails_Separator_SeparatorType(NXDatatype dt){
    	cppHandle = dt.getcppHandle();
    }
    
    /**
     * Only records the type; cppHandle stays 0 until setcppHandle is called, so native calls made
     * before then receive handle 0.
     */
    public protobuf_array_DataLabelDetails_Separator_SeparatorType(NXType nxt){
    	_nxtype = nxt;
    }
    
    public protobuf_array_DataLabelDetails_Separator_SeparatorType(){ 
        cppHandle = this.init_protobuf_array_DataLabelDetails_Separator_SeparatorType();
    }
    
    /**
     * Fills a temporary array with arr's values and hands its handle to init(long); a null arr
     * passes 0 instead of a handle.
     */
    public protobuf_array_DataLabelDetails_Separator_SeparatorType( DataLabelDetails_Separator_SeparatorType [] arr){
    	long nxobjald = 0;
        if (arr != null){
        	protobuf_array_DataLabelDetails_Separator_SeparatorType nxobj = new protobuf_array_DataLabelDetails_Separator_SeparatorType();
        	nxobj.nxJavaArrayToCPPObject(arr);
        	nxobjald = nxobj.getcppHandle();
        }
        
        cppHandle = this.init_protobuf_array_DataLabelDetails_Separator_SeparatorType(nxobjald);
    }
    
    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long handle){
    	cppHandle = handle;
    }
    
    private native long init_protobuf_array_DataLabelDetails_Separator_SeparatorType(); 
    
    
    private native long init_protobuf_array_DataLabelDetails_Separator_SeparatorType(long nxobject); 
    
    public int getlength(){
        int ret = 0;
	        ret = native_getlength( cppHandle );
        
		return ret;
    }
    private native int native_getlength( long cppObject );
    
    /**
     * The native call yields an int that getEnumFromOrdinal turns back into an enum constant.
     */
    public DataLabelDetails_Separator_SeparatorType at( int arg1 ){
        DataLabelDetails_Separator_SeparatorType ret = null;
        int retval = native_at( cppHandle, arg1 );
        ret = DataLabelDetails_Separator_SeparatorType.getEnumFromOrdinal(retval);
		return ret;
    }
    private native int native_at( long cppObject , int arg1 );
    
    public  DataLabelDetails_Separator_SeparatorType get( int arg1 ){
         DataLabelDetails_Separator_SeparatorType ret = null;
        int retval = native_get( cppHandle, arg1 );
        ret = DataLabelDetails_Separator_SeparatorType.getEnumFromOrdinal(retval);
		return ret;
    }
    private native int native_get( long cppObject , int arg1 );

    /**
     * The enum is sent by ordinal, so a null arg2 throws NullPointerException before any native
     * call is made.
     */
    public void push( int arg1, DataLabelDetails_Separator_SeparatorType arg2 ){ 
       native_push( cppHandle, arg1, arg2.ordinal() );
    }
    private native void native_push( long cppObject , int arg1, int arg2);
	

    public void push( DataLabelDetails_Separator_SeparatorType arg1 ){ 
       native_push( cppHandle, arg1.ordinal() );
    }
    private native void native_push( long cppObject , int arg1);
    /**
     * Uses the same ordinal encoding as push and differs only in the native method it reaches; a
     * null value throws NullPointerException.
     */
    public void pushAsValue( DataLabelDetails_Separator_SeparatorType arg1 ){ 
       native_pushAsValue( cppHandle, arg1.ordinal() );
    }
    private native void native_pushAsValue( long cppObject , int arg1);
	

    public void pushAsValue( int arg1, DataLabelDetails_Separator_SeparatorType arg2 ){ 
       native_pushAsValue( cppHandle, arg1, arg2.ordinal());
    }
    private native void native_pushAsValue( long cppObject , int arg1, int arg2);
    
    /**
     * Looks the value up by ordinal; the int result comes straight from native code.
     */
    public int indexOf( DataLabelDetails_Separator_SeparatorType arg1 ){
        int ret = 0;
	        ret = native_indexOf( cppHandle, arg1.ordinal() );
        
		return ret;
    }
    private native int native_indexOf( long cppObject , int arg1);
    
    public void erase( int arg1, int arg2 ){
        native_erase( cppHandle, arg1, arg2 );
    }
    private native void native_erase( long cppObject , int arg1, int arg2);
    
    /**
     * A null source is sent as handle 0 rather than being rejected in Java.
     */
    public void CopyFrom( protobuf_array_DataLabelDetails_Separator_SeparatorType other ){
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
    
    public void replace( int arg1, DataLabelDetails_Separator_SeparatorType arg2 ){
       native_replace( cppHandle, arg1, arg2.ordinal());
    }
    private native void native_replace( long cppObject , int arg1, int arg2);
    
    /**
     * A zero handle from native code gives null; otherwise the returned array is wrapped and
     * converted with remap true, so that array is deleted and its wrapper is left with handle 0.
     */
    public DataLabelDetails_Separator_SeparatorType[] splice( int arg1, int arg2 ){
        long native_splice_nxobjld = native_splice( cppHandle, arg1, arg2 );
        if (native_splice_nxobjld == 0)
        	return null;
        else{
	        NXDatatype newdt = new NXDatatype(native_splice_nxobjld);
	        protobuf_array_DataLabelDetails_Separator_SeparatorType nxobj = new protobuf_array_DataLabelDetails_Separator_SeparatorType(newdt);
	        return nxobj.nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice( long cppObject , int arg1 , int arg2);
    
    /**
     * cppHandle keeps its old value after this call; code that reuses the wrapper must reset it,
     * as nxCPPObjectToJavaArray does.
     */
    public void delete(){
        native_delete( cppHandle);
    }
    private native void native_delete( long cppObject );
    
    /**
     * The array is sized by the first getlength call, and the loop asks native code for the length
     * again on each pass; with length 3 it fills slots 0 to 2 through get. With remap true the
     * native array is deleted afterwards and the handle set to 0.
     */
    public DataLabelDetails_Separator_SeparatorType[] nxCPPObjectToJavaArray(boolean remap){
        DataLabelDetails_Separator_SeparatorType []  gjarr = new DataLabelDetails_Separator_SeparatorType[getlength()];
        for(int i = 0; i < getlength(); i++){
        	gjarr[i] = get(i);
        }

        if(remap){
        	delete();
        	cppHandle = 0;
        }
        
        return gjarr;
    }
    /**
     * Appends each value in index order through pushAsValue; an empty array adds nothing, and a
     * null array or null element throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DataLabelDetails_Separator_SeparatorType []  arr){
        for(int i = 0 ; i < arr.length ; i++){
        	pushAsValue(arr[i]);
        }
    
    }

}
