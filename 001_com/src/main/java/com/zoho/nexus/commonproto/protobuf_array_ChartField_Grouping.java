/*
 * Wraps a native array of ChartField_Grouping enum values behind a long handle, so Java code can
 * read, append, replace, erase and splice its elements. Each public method forwards cppHandle to a
 * private native method. Enums go in as their ordinals and come back through
 * ChartField_Grouping.getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move
 * whole Java arrays in and out, and splice reuses the second of these to return the removed
 * elements. After delete, or a conversion with the reset flag, the handle is 0 and later calls
 * pass 0 to the native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_Grouping  {

	
	/**
	 * Native address of the wrapped array. It is 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	
	public protobuf_array_ChartField_Grouping(NXDatatype dt){
	
		 
		// Adopts the handle held by dt. Only the long is copied, so this wrapper and dt refer to
		// the same native array.
		this.cppHandle = dt.getcppHandle();
		
				
	}
	public protobuf_array_ChartField_Grouping(NXType nx){
	
		// Records only the type tag. cppHandle stays 0 until setcppHandle supplies one.
		_nxtype = nx;
		
		
	}
	public protobuf_array_ChartField_Grouping(){
	
	    this.cppHandle = init_protobuf_array_ChartField_Grouping();
	    
	}
	public protobuf_array_ChartField_Grouping(ChartField_Grouping[] javaobjs){
	
	    
	    // Stays 0 when javaobjs is null, so the native init then receives 0 as its source.
	    long tempcpp=0;
	    
	    if(javaobjs != null)
	    {
	     
	    	// The values are first built in a temporary native array in array order, and that
	    	// array's handle becomes the source for init. For example, {X, Y} fills temp with X's
	    	// ordinal and then Y's.
	    	final protobuf_array_ChartField_Grouping temp = new protobuf_array_ChartField_Grouping();
	    	temp.nxJavaArrayToCPPObject(javaobjs);
	    	tempcpp=temp.getcppHandle();
	
	    } 
	    	
	    
	     this.cppHandle = init_protobuf_array_ChartField_Grouping(tempcpp);
	}
	public long  getcppHandle(){
	
			return this.cppHandle;
	}
	
	public void  setcppHandle( long newcppHandle){
	
		this.cppHandle=newcppHandle;
	}
	
	private native long init_protobuf_array_ChartField_Grouping();
	private native long init_protobuf_array_ChartField_Grouping(long source);
	
	
	public int getlength(){
	
		// Asked of the native side on every call, because no count is cached in Java.
		int output_val = native_getlength( this.cppHandle);
		
			return output_val;
		
	}
	private native int native_getlength(long input_cpp);
	
		
		
	public ChartField_Grouping at(int input_field){
	
		int output_val = native_at( this.cppHandle, input_field);
		
			// The native side returns an ordinal, which is mapped back to its enum constant here.
			ChartField_Grouping retval = ChartField_Grouping.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_at(long input_cpp, int input_field);
	
		
		
	public ChartField_Grouping get(int input_field){
	
		int output_val = native_get( this.cppHandle, input_field);
		
			ChartField_Grouping retval = ChartField_Grouping.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_get(long input_cpp, int input_field);
	
		
		
	public void push(int input_field, ChartField_Grouping input_val){
	
		// Enums cross as ordinals, so a null input_val throws NullPointerException before any
		// native call. The same holds for the other push, pushAsValue, indexOf and replace
		// methods.
		int temp_input_val = input_val.ordinal();
		
		native_push( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_field, int input_val);
	
		
		
	public void push(ChartField_Grouping input_val){
	
		int temp_input_val = input_val.ordinal();
		
		// Unlike the overload above, no input_field is passed, only the value.
		native_push( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_val);
	
		
		
	public void pushAsValue(ChartField_Grouping input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_val);
	
		
		
	public void pushAsValue(int input_field, ChartField_Grouping input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_field, int input_val);
	
		
		
	public int indexOf(ChartField_Grouping input_val){
	
		int temp_input_val = input_val.ordinal();
		
		int output_val = native_indexOf( this.cppHandle, temp_input_val);
		
			return output_val;
		
	}
	private native int native_indexOf(long input_cpp, int input_val);
	
		
		
	public void erase(int input_field, int input_field_2){
	
		native_erase( this.cppHandle, input_field, input_field_2);
		
		
	}
	private native void native_erase(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void CopyFrom( protobuf_array_ChartField_Grouping input_val){
	
		// A null source is sent as handle 0, and the native side decides what that means.
		long temp_input_val=0;
		
		
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_CopyFrom( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_CopyFrom(long input_cpp, long input_val);
	
		
		
	public void clear(){
	
		native_clear( this.cppHandle);
		
		
	}
	private native void native_clear(long input_cpp);
	
		
		
	public void replace(int input_field, ChartField_Grouping input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_replace( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_replace(long input_cpp, int input_field, int input_val);
	
		
		
	public ChartField_Grouping[] splice(int input_field, int input_field_2){
	
		// The native side returns 0 when it yields no spliced array, and that case gives null
		// rather than an empty Java array.
		long cppobj = native_splice( this.cppHandle, input_field, input_field_2);
		
			ChartField_Grouping[] retval = null;
			
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				// The spliced native array is wrapped, copied into Java enums, then deleted
				// through the reset flag, so the caller keeps only Java values.
				retval = new protobuf_array_ChartField_Grouping(cppdt).nxCPPObjectToJavaArray(true);
			}
			
			
			return retval;
		
	}
	private native long native_splice(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void delete(){
	
		native_delete( this.cppHandle);
		
		
	}
	private native void native_delete(long input_cpp);
	
		
		
	public ChartField_Grouping [] nxCPPObjectToJavaArray(boolean iscpphandleReset){
	
	    
	    // Sized once from getlength. For example, a length of 3 gives three slots, filled by
	    // get(0), get(1) and get(2).
	    ChartField_Grouping[] output_cpparray= new ChartField_Grouping[this.getlength()];
	    
	    
	    // The loop bound calls getlength again on each pass, which is one native call per
	    // iteration.
	    for(int i1=0;i1<this.getlength();i1++){
	    	
	        output_cpparray[i1]= this.get(i1);
	    	
	    }
	    	
	    
	    // With the flag set, the native array is deleted and the handle is zeroed, so this wrapper
	    // no longer refers to it.
	    if(iscpphandleReset == true)
	     {
	    
	     this.delete();
	    
	     this.cppHandle = 0;
	    }
	    
	    return output_cpparray;
	    
	}
	public void nxJavaArrayToCPPObject(ChartField_Grouping[] input_javaarray){
	
	
	     // Appends in array order through pushAsValue. A null array, or a null element, throws
	     // NullPointerException.
	     for(int i1=0;i1<input_javaarray.length;i1++) {
	     
	     this.pushAsValue(input_javaarray[i1]); 
	     
	     }
	}
}
