/*
 * Wraps a native array of ChartField_PositionElement enum values behind a long handle and offers
 * indexed reads, appends, replacement, erasure, search and splicing. Each public method hands
 * cppHandle to a private native counterpart. Enum values travel as ordinals and are rebuilt with
 * ChartField_PositionElement.getEnumFromOrdinal. Bulk transfer goes through nxJavaArrayToCPPObject
 * for input and nxCPPObjectToJavaArray for output, and splice routes its result through the output
 * path. Calling delete, or converting with the reset flag, leaves the handle at 0 for any later
 * call.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_PositionElement  {

	
	/**
	 * Handle of the native array. It is 0 when no array is attached, for example after the NXType
	 * constructor or a reset.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	
	public protobuf_array_ChartField_PositionElement(NXDatatype dt){
	
		 
		// Takes over dt's handle, so both objects address the same native array.
		this.cppHandle = dt.getcppHandle();
		
				
	}
	public protobuf_array_ChartField_PositionElement(NXType nx){
	
		// Stores the type tag only. No native array is created and cppHandle is 0.
		_nxtype = nx;
		
		
	}
	public protobuf_array_ChartField_PositionElement(){
	
	    this.cppHandle = init_protobuf_array_ChartField_PositionElement();
	    
	}
	public protobuf_array_ChartField_PositionElement(ChartField_PositionElement[] javaobjs){
	
	    
	    // Default of 0 is what init receives when javaobjs is null.
	    long tempcpp=0;
	    
	    if(javaobjs != null)
	    {
	     
	    	// A temporary wrapper collects the values through pushAsValue in order, and its handle
	    	// is then the source for this wrapper's init.
	    	final protobuf_array_ChartField_PositionElement temp = new protobuf_array_ChartField_PositionElement();
	    	temp.nxJavaArrayToCPPObject(javaobjs);
	    	tempcpp=temp.getcppHandle();
	
	    } 
	    	
	    
	     this.cppHandle = init_protobuf_array_ChartField_PositionElement(tempcpp);
	}
	public long  getcppHandle(){
	
			return this.cppHandle;
	}
	
	public void  setcppHandle( long newcppHandle){
	
		this.cppHandle=newcppHandle;
	}
	
	private native long init_protobuf_array_ChartField_PositionElement();
	private native long init_protobuf_array_ChartField_PositionElement(long source);
	
	
	public int getlength(){
	
		// Fetched from the native side on each call, because Java keeps no count.
		int output_val = native_getlength( this.cppHandle);
		
			return output_val;
		
	}
	private native int native_getlength(long input_cpp);
	
		
		
	public ChartField_PositionElement at(int input_field){
	
		int output_val = native_at( this.cppHandle, input_field);
		
			// Turns the native ordinal back into an enum constant.
			ChartField_PositionElement retval = ChartField_PositionElement.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_at(long input_cpp, int input_field);
	
		
		
	public ChartField_PositionElement get(int input_field){
	
		int output_val = native_get( this.cppHandle, input_field);
		
			ChartField_PositionElement retval = ChartField_PositionElement.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_get(long input_cpp, int input_field);
	
		
		
	public void push(int input_field, ChartField_PositionElement input_val){
	
		// ordinal() throws NullPointerException for a null input_val before the native call. The
		// other value-taking methods behave the same way.
		int temp_input_val = input_val.ordinal();
		
		native_push( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_field, int input_val);
	
		
		
	public void push(ChartField_PositionElement input_val){
	
		int temp_input_val = input_val.ordinal();
		
		// Sends just the handle and the ordinal, without the input_field that the overload above
		// passes.
		native_push( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_val);
	
		
		
	public void pushAsValue(ChartField_PositionElement input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_val);
	
		
		
	public void pushAsValue(int input_field, ChartField_PositionElement input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_field, int input_val);
	
		
		
	public int indexOf(ChartField_PositionElement input_val){
	
		int temp_input_val = input_val.ordinal();
		
		int output_val = native_indexOf( this.cppHandle, temp_input_val);
		
			return output_val;
		
	}
	private native int native_indexOf(long input_cpp, int input_val);
	
		
		
	public void erase(int input_field, int input_field_2){
	
		native_erase( this.cppHandle, input_field, input_field_2);
		
		
	}
	private native void native_erase(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void CopyFrom( protobuf_array_ChartField_PositionElement input_val){
	
		long temp_input_val=0;
		
		
		// A null argument is sent as 0, and its meaning is left to the native copy.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_CopyFrom( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_CopyFrom(long input_cpp, long input_val);
	
		
		
	public void clear(){
	
		native_clear( this.cppHandle);
		
		
	}
	private native void native_clear(long input_cpp);
	
		
		
	public void replace(int input_field, ChartField_PositionElement input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_replace( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_replace(long input_cpp, int input_field, int input_val);
	
		
		
	public ChartField_PositionElement[] splice(int input_field, int input_field_2){
	
		long cppobj = native_splice( this.cppHandle, input_field, input_field_2);
		
			ChartField_PositionElement[] retval = null;
			
			// A 0 return from native_splice gives null rather than an empty array.
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				// Wraps the spliced native array, converts it to Java values, and deletes it
				// through the reset flag.
				retval = new protobuf_array_ChartField_PositionElement(cppdt).nxCPPObjectToJavaArray(true);
			}
			
			
			return retval;
		
	}
	private native long native_splice(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void delete(){
	
		native_delete( this.cppHandle);
		
		
	}
	private native void native_delete(long input_cpp);
	
		
		
	public ChartField_PositionElement [] nxCPPObjectToJavaArray(boolean iscpphandleReset){
	
	    
	    // The length is read once to size the result. For example, a length of 4 gives four slots
	    // filled by get(0) through get(3).
	    ChartField_PositionElement[] output_cpparray= new ChartField_PositionElement[this.getlength()];
	    
	    
	    // The bound re-reads getlength each pass, so every iteration makes one extra native call.
	    for(int i1=0;i1<this.getlength();i1++){
	    	
	        output_cpparray[i1]= this.get(i1);
	    	
	    }
	    	
	    
	    // Deleting and then zeroing the handle detaches this wrapper from the freed native array.
	    if(iscpphandleReset == true)
	     {
	    
	     this.delete();
	    
	     this.cppHandle = 0;
	    }
	    
	    return output_cpparray;
	    
	}
	public void nxJavaArrayToCPPObject(ChartField_PositionElement[] input_javaarray){
	
	
	     // Appends elements in their array order. A null array or null entry throws
	     // NullPointerException.
	     for(int i1=0;i1<input_javaarray.length;i1++) {
	     
	     this.pushAsValue(input_javaarray[i1]); 
	     
	     }
	}
}
