/*
 * Wraps a native array of ChartField_LabelPos enum values behind a long handle and exposes
 * list-style operations on it. Every public method passes cppHandle to a matching private native
 * method. Values are sent as ordinals and read back through
 * ChartField_LabelPos.getEnumFromOrdinal. Whole Java arrays are loaded with nxJavaArrayToCPPObject
 * and read out with nxCPPObjectToJavaArray, which splice also uses for the elements it removes.
 * Once delete or a reset conversion has run, the handle is 0 and later calls forward 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartField_LabelPos  {

	
	/**
	 * Address of the native array. A value of 0 means none is attached, as after the NXType
	 * constructor or a reset.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	
	public protobuf_array_ChartField_LabelPos(NXDatatype dt){
	
		 
		// Shares dt's native array by taking its handle. Nothing is copied on the native side
		// here.
		this.cppHandle = dt.getcppHandle();
		
				
	}
	public protobuf_array_ChartField_LabelPos(NXType nx){
	
		// Sets only the type tag and leaves cppHandle at 0.
		_nxtype = nx;
		
		
	}
	public protobuf_array_ChartField_LabelPos(){
	
	    this.cppHandle = init_protobuf_array_ChartField_LabelPos();
	    
	}
	public protobuf_array_ChartField_LabelPos(ChartField_LabelPos[] javaobjs){
	
	    
	    // Remains 0 for a null javaobjs, so init receives 0 as the source handle.
	    long tempcpp=0;
	    
	    if(javaobjs != null)
	    {
	     
	    	// Loads the Java values into a fresh native array one by one with pushAsValue, then
	    	// passes that array's handle to the source-taking init.
	    	final protobuf_array_ChartField_LabelPos temp = new protobuf_array_ChartField_LabelPos();
	    	temp.nxJavaArrayToCPPObject(javaobjs);
	    	tempcpp=temp.getcppHandle();
	
	    } 
	    	
	    
	     this.cppHandle = init_protobuf_array_ChartField_LabelPos(tempcpp);
	}
	public long  getcppHandle(){
	
			return this.cppHandle;
	}
	
	public void  setcppHandle( long newcppHandle){
	
		this.cppHandle=newcppHandle;
	}
	
	private native long init_protobuf_array_ChartField_LabelPos();
	private native long init_protobuf_array_ChartField_LabelPos(long source);
	
	
	public int getlength(){
	
		// No length is cached in Java, so each call asks the native side.
		int output_val = native_getlength( this.cppHandle);
		
			return output_val;
		
	}
	private native int native_getlength(long input_cpp);
	
		
		
	public ChartField_LabelPos at(int input_field){
	
		int output_val = native_at( this.cppHandle, input_field);
		
			// Converts the native ordinal back into the enum constant.
			ChartField_LabelPos retval = ChartField_LabelPos.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_at(long input_cpp, int input_field);
	
		
		
	public ChartField_LabelPos get(int input_field){
	
		int output_val = native_get( this.cppHandle, input_field);
		
			ChartField_LabelPos retval = ChartField_LabelPos.getEnumFromOrdinal(output_val);
		
			return retval;
		
	}
	private native int native_get(long input_cpp, int input_field);
	
		
		
	public void push(int input_field, ChartField_LabelPos input_val){
	
		// ordinal() on a null input_val throws NullPointerException, so no native call happens.
		// This applies to every method here that takes a ChartField_LabelPos.
		int temp_input_val = input_val.ordinal();
		
		native_push( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_field, int input_val);
	
		
		
	public void push(ChartField_LabelPos input_val){
	
		int temp_input_val = input_val.ordinal();
		
		// This overload omits input_field and sends only the handle and the ordinal.
		native_push( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_val);
	
		
		
	public void pushAsValue(ChartField_LabelPos input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_val);
	
		
		
	public void pushAsValue(int input_field, ChartField_LabelPos input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_pushAsValue( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_field, int input_val);
	
		
		
	public int indexOf(ChartField_LabelPos input_val){
	
		int temp_input_val = input_val.ordinal();
		
		int output_val = native_indexOf( this.cppHandle, temp_input_val);
		
			return output_val;
		
	}
	private native int native_indexOf(long input_cpp, int input_val);
	
		
		
	public void erase(int input_field, int input_field_2){
	
		native_erase( this.cppHandle, input_field, input_field_2);
		
		
	}
	private native void native_erase(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void CopyFrom( protobuf_array_ChartField_LabelPos input_val){
	
		long temp_input_val=0;
		
		
		// A null argument becomes handle 0 for the native copy.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_CopyFrom( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_CopyFrom(long input_cpp, long input_val);
	
		
		
	public void clear(){
	
		native_clear( this.cppHandle);
		
		
	}
	private native void native_clear(long input_cpp);
	
		
		
	public void replace(int input_field, ChartField_LabelPos input_val){
	
		int temp_input_val = input_val.ordinal();
		
		native_replace( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_replace(long input_cpp, int input_field, int input_val);
	
		
		
	public ChartField_LabelPos[] splice(int input_field, int input_field_2){
	
		long cppobj = native_splice( this.cppHandle, input_field, input_field_2);
		
			ChartField_LabelPos[] retval = null;
			
			// A 0 result means the native side returned no array, and the method then returns
			// null.
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				// Reads the spliced native array into Java and deletes it through the reset flag,
				// so no native copy is left for the caller.
				retval = new protobuf_array_ChartField_LabelPos(cppdt).nxCPPObjectToJavaArray(true);
			}
			
			
			return retval;
		
	}
	private native long native_splice(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void delete(){
	
		native_delete( this.cppHandle);
		
		
	}
	private native void native_delete(long input_cpp);
	
		
		
	public ChartField_LabelPos [] nxCPPObjectToJavaArray(boolean iscpphandleReset){
	
	    
	    // The size is taken once, for example 2, giving slots filled by get(0) and get(1).
	    ChartField_LabelPos[] output_cpparray= new ChartField_LabelPos[this.getlength()];
	    
	    
	    // getlength is called again on every iteration, each time crossing to native code.
	    for(int i1=0;i1<this.getlength();i1++){
	    	
	        output_cpparray[i1]= this.get(i1);
	    	
	    }
	    	
	    
	    // When true, deletes the native array and sets the handle to 0, detaching this wrapper
	    // from it.
	    if(iscpphandleReset == true)
	     {
	    
	     this.delete();
	    
	     this.cppHandle = 0;
	    }
	    
	    return output_cpparray;
	    
	}
	public void nxJavaArrayToCPPObject(ChartField_LabelPos[] input_javaarray){
	
	
	     // Pushes each element in order. A null array or null element raises NullPointerException.
	     for(int i1=0;i1<input_javaarray.length;i1++) {
	     
	     this.pushAsValue(input_javaarray[i1]); 
	     
	     }
	}
}
