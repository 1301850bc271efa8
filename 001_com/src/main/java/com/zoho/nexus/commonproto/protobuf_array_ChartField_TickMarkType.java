/*
 * Wraps a native array of ChartField_TickMarkType enum values behind a long handle so that Java
 * can treat it like a list. All public methods forward cppHandle to a private native method.
 * Values are sent as ordinals and mapped back with ChartField_TickMarkType.getEnumFromOrdinal.
 * nxJavaArrayToCPPObject fills the native array from Java, and nxCPPObjectToJavaArray copies it
 * out, also serving splice for removed elements. After delete or a reset conversion the handle is
 * 0, and later calls pass that 0 to the native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_TickMarkType  {

	
	/**
	 * Native array address. It stays 0 after the NXType constructor and returns to 0 after a
	 * reset.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	
	public protobuf_array_ChartField_TickMarkType(NXDatatype dt){
	
		 
		// Uses dt's handle directly, so the same native array is shared and not copied.
		this.cppHandle = dt.getcppHandle();
		
				
	}
	public protobuf_array_ChartField_TickMarkType(NXType nx){
	
		// Only the type tag is set here, and cppHandle keeps its default of 0.
		_nxtype = nx;
		
		
	}
	public protobuf_array_ChartField_TickMarkType(){
	
	    this.cppHandle = init_protobuf_array_ChartField_TickMarkType();
	    
	}
	public protobuf_array_ChartField_TickMarkType(ChartField_TickMarkType[] javaobjs){
	
	    
	    // If javaobjs is null, this 0 is the source passed to init.
	    long tempcpp=0;
	    
	    if(javaobjs != null)
	    {
	     
	    	// The Java values are appended to a temporary native array in order, and its handle
	    	// then seeds init.
	    	final protobuf_array_ChartField_TickMarkType temp = new protobuf_array_ChartField_TickMarkType();
	    	temp.nxJavaArrayToCPPObject(javaobjs);
	    	tempcpp=temp.getcppHandle();
	
	    } 
	    	
	    
	     this.cppHandle = init_protobuf_array_ChartField_TickMarkType(tempcpp);
	}
	public long  getcppHandle(){
	
			return this.cppHandle;
	}
	
	public void  setcppHandle( long newcppHandle){
	
		this.cppHandle=newcppHandle;
	}
	
	private native long init_protobuf_array_ChartField_TickMarkType();
	private native long init_protobuf_array_ChartField_TickMarkType(long source);
	
	
	public int getlength(){
	
		// Queried from native code every time, because there is no Java-side count.
		int output_val = native_getlength( this.cppHandle);
		
			return output_val;
		
	}
	private native int native_getlength(long input_cpp);
	
		
		
	public ChartField_TickMarkType at(int input_field){
	
		int output_val = native_at( this.cppHandle, input_field);
		
			// The native ordinal is turned back into the matching enum constant.
			ChartField_TickMarkType retval = ChartField_TickMarkType.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_at(long input_cpp, int input_field);
	
		
		
	public ChartField_TickMarkType get(int input_field){
	
		int output_val = native_get( this.cppHandle, input_field);
		
			ChartField_TickMarkType retval = ChartField_TickMarkType.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_get(long input_cpp, int input_field);
	
		
		
	public void push(int input_field, ChartField_TickMarkType input_val){
	
		// Calling ordinal() on a null input_val throws NullPointerException, and the same applies
		// in push, pushAsValue, indexOf and replace.
		int temp_input_val = input_val.ordinal();
		
		native_push( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_field, int input_val);
	
		
		
	public void push(ChartField_TickMarkType input_val){
	
		int temp_input_val = input_val.ordinal();
		
		// Passes no input_field, only the handle and the ordinal.
		native_push( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_val);
	
		
		
	public void pushAsValue(ChartField_TickMarkType input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_val);
	
		
		
	public void pushAsValue(int input_field, ChartField_TickMarkType input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_field, int input_val);
	
		
		
	public int indexOf(ChartField_TickMarkType input_val){
	
		int temp_input_val = input_val.ordinal();
		
		int output_val = native_indexOf( this.cppHandle, temp_input_val);
		
			return output_val;
		
	}
	private native int native_indexOf(long input_cpp, int input_val);
	
		
		
	public void erase(int input_field, int input_field_2){
	
		native_erase( this.cppHandle, input_field, input_field_2);
		
		
	}
	private native void native_erase(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void CopyFrom( protobuf_array_ChartField_TickMarkType input_val){
	
		long temp_input_val=0;
		
		
		// A null source array is forwarded as handle 0.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_CopyFrom( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_CopyFrom(long input_cpp, long input_val);
	
		
		
	public void clear(){
	
		native_clear( this.cppHandle);
		
		
	}
	private native void native_clear(long input_cpp);
	
		
		
	public void replace(int input_field, ChartField_TickMarkType input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_replace( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_replace(long input_cpp, int input_field, int input_val);
	
		
		
	public ChartField_TickMarkType[] splice(int input_field, int input_field_2){
	
		long cppobj = native_splice( this.cppHandle, input_field, input_field_2);
		
			ChartField_TickMarkType[] retval = null;
			
			// A 0 handle from native means no spliced array, so null is returned.
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				// Converts the spliced native array into Java enums and deletes it through the
				// reset flag.
				retval = new protobuf_array_ChartField_TickMarkType(cppdt).nxCPPObjectToJavaArray(true);
			}
			
			
			return retval;
		
	}
	private native long native_splice(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void delete(){
	
		native_delete( this.cppHandle);
		
		
	}
	private native void native_delete(long input_cpp);
	
		
		
	public ChartField_TickMarkType [] nxCPPObjectToJavaArray(boolean iscpphandleReset){
	
	    
	    // Sized once from getlength. For example, a length of 1 gives one slot holding get(0).
	    ChartField_TickMarkType[] output_cpparray= new ChartField_TickMarkType[this.getlength()];
	    
	    
	    // Each loop check calls getlength, which means one native call per pass.
	    for(int i1=0;i1<this.getlength();i1++){
	    	
	        output_cpparray[i1]= this.get(i1);
	    	
	    }
	    	
	    
	    // When set, frees the native array and zeroes the handle so this wrapper no longer refers
	    // to it.
	    if(iscpphandleReset == true)
	     {
	    
	     this.delete();
	    
	     this.cppHandle = 0;
	    }
	    
	    return output_cpparray;
	    
	}
	public void nxJavaArrayToCPPObject(ChartField_TickMarkType[] input_javaarray){
	
	
	     // Appends each value in order. A null array or null element throws NullPointerException.
	     for(int i1=0;i1<input_javaarray.length;i1++) {
	     
	     this.pushAsValue(input_javaarray[i1]); 
	     
	     }
	}
}
