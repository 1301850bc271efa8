/*
 * Wraps a native array of Collate objects behind a long handle. Unlike the enum array wrappers,
 * each element crosses the native boundary as a handle of its own, and 0 stands for null in both
 * directions. at and get wrap a returned handle as-is, while getAsValue also calls
 * NXPopulateCPPToJObject(true) on the new Collate. push passes an element's current handle, while
 * pushAsValue first calls WrapJObjectToCpp on it. The bulk conversions use the value forms, and
 * splice returns removed elements through nxCPPObjectToJavaArray, which deletes the spliced native
 * array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Collate  {

	
	/**
	 * Address of the native array. It is 0 after the NXType constructor or a reset.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	
	public protobuf_array_Collate(NXDatatype dt){
	
		 
		// Adopts dt's handle, so both objects refer to the same native array.
		this.cppHandle = dt.getcppHandle();
		
				
	}
	public protobuf_array_Collate(NXType nx){
	
		// Records only the type tag. cppHandle stays 0 until setcppHandle.
		_nxtype = nx;
		
		
	}
	public protobuf_array_Collate(){
	
	    this.cppHandle = init_protobuf_array_Collate();
	    
	}
	public protobuf_array_Collate(Collate[] javaobjs){
	
	    
	    // Left at 0 for a null javaobjs, and init then receives 0 as its source.
	    long tempcpp=0;
	    
	    if(javaobjs != null)
	    {
	     
	    	// Elements are first pushed into a temporary native array through pushAsValue, so each
	    	// one is wrapped before its handle is taken.
	    	final protobuf_array_Collate temp = new protobuf_array_Collate();
	    	temp.nxJavaArrayToCPPObject(javaobjs);
	    	tempcpp=temp.getcppHandle();
	
	    } 
	    	
	    
	     this.cppHandle = init_protobuf_array_Collate(tempcpp);
	}
	public long  getcppHandle(){
	
			return this.cppHandle;
	}
	
	public void  setcppHandle( long newcppHandle){
	
		this.cppHandle=newcppHandle;
	}
	
	private native long init_protobuf_array_Collate();
	private native long init_protobuf_array_Collate(long source);
	
	
	public int getlength(){
	
		int output_val = native_getlength( this.cppHandle);
		
			return output_val;
		
	}
	private native int native_getlength(long input_cpp);
	
		
		
	public Collate at(int input_field){
	
		long cppobj = native_at( this.cppHandle, input_field);
		
			Collate retval = null;
			
			// A 0 handle gives null. Otherwise the new Collate holds the element's handle without
			// NXPopulateCPPToJObject being called.
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				retval = new Collate(cppdt);
			}
			
			
			return retval;
		
	}
	private native long native_at(long input_cpp, int input_field);
	
		
		
	public Collate get(int input_field){
	
		long cppobj = native_get( this.cppHandle, input_field);
		
			Collate retval = null;
			
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				retval = new Collate(cppdt);
			}
			
			
			return retval;
		
	}
	private native long native_get(long input_cpp, int input_field);
	
		
		
	public Collate getAsValue(int input_field){
	
		long cppobj = native_getAsValue( this.cppHandle, input_field);
		
			Collate retval = null;
			
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				retval = new Collate(cppdt);
				
				// This call is what separates getAsValue from get: the returned Collate has had
				// NXPopulateCPPToJObject(true) run on it.
				retval.NXPopulateCPPToJObject(true);
			}
			
			
			return retval;
		
	}
	private native long native_getAsValue(long input_cpp, int input_field);
	
		
		
	public void push(int input_field, Collate input_val){
	
		long temp_input_val=0;
		
		
		// A null element is sent as handle 0. Unlike pushAsValue, WrapJObjectToCpp is not called
		// first.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_push( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, int input_field, long input_val);
	
		
		
	public void push(Collate input_val){
	
		long temp_input_val=0;
		
		
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_push( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_push(long input_cpp, long input_val);
	
		
		
	public void pushAsValue(Collate input_val){
	
		long temp_input_val=0;
		
		
		if( input_val!= null){
		
			// WrapJObjectToCpp runs before getcppHandle is read, so the pushed handle is whatever
			// the element holds after that call.
			input_val.WrapJObjectToCpp();
			
			temp_input_val = input_val.getcppHandle();
		}
		
		native_pushAsValue( this.cppHandle, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,long input_val);
	
		
		
	public void pushAsValue(int input_field, Collate input_val){
	
		long temp_input_val=0;
		
		
		if( input_val!= null){
		
			input_val.WrapJObjectToCpp();
			
			temp_input_val = input_val.getcppHandle();
		}
		
		native_pushAsValue( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_pushAsValue(long input_cpp,int input_field, long input_val);
	
		
		
	public int indexOf(Collate input_val){
	
		long temp_input_val=0;
		
		
		// Searches by the element's handle, and null is searched for as 0.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		int output_val = native_indexOf( this.cppHandle, temp_input_val);
		
			return output_val;
		
	}
	private native int native_indexOf(long input_cpp, long input_val);
	
		
		
	public void erase(int input_field, int input_field_2){
	
		native_erase( this.cppHandle, input_field, input_field_2);
		
		
	}
	private native void native_erase(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void CopyFrom( protobuf_array_Collate input_val){
	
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
	
		
		
	public void replace(int input_field, Collate input_val){
	
		long temp_input_val=0;
		
		
		// Passes the element's current handle without calling WrapJObjectToCpp, and null is passed
		// as 0.
		if(input_val != null)
			temp_input_val = input_val.getcppHandle();
		
		native_replace( this.cppHandle, input_field, temp_input_val);
		
		
	}
	private native void native_replace(long input_cpp, int input_field, long input_val);
	
		
		
	public Collate[] splice(int input_field, int input_field_2){
	
		long cppobj = native_splice( this.cppHandle, input_field, input_field_2);
		
			Collate[] retval = null;
			
			// A 0 return means no spliced array, and the method then returns null.
			if(cppobj != 0){
			
				NXDatatype cppdt = new  NXDatatype(cppobj);
				
				// The spliced elements are populated through getAsValue, and the spliced native
				// array is then deleted by the reset flag.
				retval = new protobuf_array_Collate(cppdt).nxCPPObjectToJavaArray(true);
			}
			
			
			return retval;
		
	}
	private native long native_splice(long input_cpp, int input_field, int input_field_2);
	
		
		
	public void delete(){
	
		native_delete( this.cppHandle);
		
		
	}
	private native void native_delete(long input_cpp);
	
		
		
	public Collate [] nxCPPObjectToJavaArray(boolean iscpphandleReset){
	
	    
	    // Sized once from getlength. For example, a length of 2 gives slots filled by
	    // getAsValue(0) and getAsValue(1).
	    Collate[] output_cpparray= new Collate[this.getlength()];
	    
	    
	    for(int i1=0;i1<this.getlength();i1++){
	    	
	        // getAsValue is used instead of get, so each returned Collate has been through
	        // NXPopulateCPPToJObject(true). A 0 element handle leaves a null slot.
	        output_cpparray[i1]= this.getAsValue(i1);
	    	
	    }
	    	
	    
	    // When set, the native array is deleted and the handle is zeroed, leaving the returned
	    // Collate objects as the result.
	    if(iscpphandleReset == true)
	     {
	    
	     this.delete();
	    
	     this.cppHandle = 0;
	    }
	    
	    return output_cpparray;
	    
	}
	public void nxJavaArrayToCPPObject(Collate[] input_javaarray){
	
	
	     // A null array throws NullPointerException. Null elements do not, because pushAsValue
	     // sends them as handle 0.
	     for(int i1=0;i1<input_javaarray.length;i1++) {
	     
	     this.pushAsValue(input_javaarray[i1]); 
	     
	     }
	}
}
