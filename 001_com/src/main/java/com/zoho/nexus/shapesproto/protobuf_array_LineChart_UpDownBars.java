/*
 * Holds a native array of LineChart_UpDownBars behind a long handle, and each public method
 * forwards to a native function with that handle. Single elements are exchanged either as raw
 * handles (at, get, push, replace, indexOf) or as values that are populated from native or wrapped
 * into it (getAsValue, pushAsValue). Whole Java arrays convert through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray; the array constructor and splice are built on these. A constructor must
 * give the object a handle before other calls, and delete releases it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LineChart_UpDownBars {
	
	//data members
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

public int length;




	/**
	 * Takes over the handle carried by the NXDatatype instead of creating a new native array.
	 */
	public protobuf_array_LineChart_UpDownBars(NXDatatype _nxDatatype){
		cppHandle=_nxDatatype.getcppHandle();

	}

	/**
	 * Only the type is stored; the handle stays zero until setcppHandle is called.
	 */
	public protobuf_array_LineChart_UpDownBars(NXType datatype) {
        _nxtype = datatype;

	}

	public protobuf_array_LineChart_UpDownBars(){
		
		// Creates a new native array through the no-argument initializer and keeps its handle.
		cppHandle=init_protobuf_array_LineChart_UpDownBars();
	}

	public protobuf_array_LineChart_UpDownBars(LineChart_UpDownBars[] sourceArray){

		// For a non-null source, a temporary native array receives each element by value, and its
		// handle is passed to the initializer. A null source passes 0.
		long cpptemphandle=0;
		if(sourceArray!=null){
			protobuf_array_LineChart_UpDownBars sourceObject = new protobuf_array_LineChart_UpDownBars();
			sourceObject.nxJavaArrayToCPPObject(sourceArray);
			cpptemphandle=sourceObject.getcppHandle();
		}

		cppHandle=init_protobuf_array_LineChart_UpDownBars(cpptemphandle);
		// The temporary array is freed once the initializer has received its handle. Zero is
		// skipped because a null source created no temporary.
		if(cpptemphandle!=0){
			native_delete(cpptemphandle);
		}
	}

	//getters and setters

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}


	private native long init_protobuf_array_LineChart_UpDownBars();
	private native long init_protobuf_array_LineChart_UpDownBars(long _sourceObjectHandle);
	//Member Functions
	public int getlength(){
		int output=0;
		output=native_getlength(cppHandle);
		
		return output;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper around the element's handle without populating it from native; a zero
	 * handle is read as a missing element and becomes null.
	 */
	public LineChart_UpDownBars at(int index_Impl){
		long result=0;

		result=native_at(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChart_UpDownBars TobjectOutput=new LineChart_UpDownBars(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_at(long cppHandle,int index_Impl);
	
	/**
	 * Same handle-to-wrapper conversion as at, through its own native entry point.
	 */
	public LineChart_UpDownBars get(int index_Impl){
		long result=0;

		result=native_get(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChart_UpDownBars TobjectOutput=new LineChart_UpDownBars(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_get(long cppHandle,int index_Impl);


	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) copies native state into the
	 * wrapper's Java fields. This is the getter nxCPPObjectToJavaArray uses.
	 */
	public LineChart_UpDownBars getAsValue(int index_Impl){
		long result=0;

		result=native_getAsValue(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChart_UpDownBars TobjectOutput=new LineChart_UpDownBars(cppDS);
			TobjectOutput.NXPopulateCPPToJObject(true);
			return TobjectOutput;
		}

	}

	private native long native_getAsValue(long cppHandle,int index_Impl);
	

	/**
	 * Sends the element's handle with no wrapping step; a null element becomes handle 0.
	 */
	public void push(int index_Impl,LineChart_UpDownBars val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,index_Impl,argval);
	}
	private native void native_push(long cppHandle,int index_Impl,long val);
	
	public void push(LineChart_UpDownBars val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,argval);
	}
	private native void native_push(long cppHandle,long val);
	
	
	public void pushAsValue(LineChart_UpDownBars val){
		long argval=0;
		
		// WrapJObjectToCpp must run before the handle is read so that the handle passed on matches
		// the element's Java fields.
		if(val!=null){
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		native_pushAsValue(cppHandle,argval);
	}
	private native void native_pushAsValue(long cppHandle,long val);
	
	
	public void pushAsValue(int index_Impl,LineChart_UpDownBars val){
		long argval=0;
		
		if(val!=null){
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index_Impl,argval);
	}
	private native void native_pushAsValue(long cppHandle,int index_Impl,long val);
	

	/**
	 * Compares by handle, so null searches for 0; the returned index is whatever the native side
	 * reports.
	 */
	public int indexOf(LineChart_UpDownBars val_Impl){
		long argval=0;
		int output=0;
		if(val_Impl!=null){
			argval=val_Impl.getcppHandle();
		}
		
		output=native_indexOf(cppHandle,argval);
		
		return output;
	}
	private native int native_indexOf(long cppHandle,long val_Impl);

	public void erase(int start,int end){
		native_erase(cppHandle,start,end);

	}
	private native void native_erase(long cppHandle,int start,int end);

	public void CopyFrom(protobuf_array_LineChart_UpDownBars source){
		long argval=0;
		
		// A null source turns into handle 0.
		if(source!=null){
			argval=source.getcppHandle();
		}

		native_CopyFrom(cppHandle,argval);

	}
	private native void native_CopyFrom(long cppHandle,long source);

	public void clear(){
		native_clear(cppHandle);

	}
	private native void native_clear(long cppHandle);

	public void replace(int index,LineChart_UpDownBars val){
		long argval=0;
		if(val!=null){
			argval=val.getcppHandle();
		}
		native_replace(cppHandle,index,argval);

	}

	private native void native_replace(long cppHandle,int index,long val);

	/**
	 * Native splice yields a handle to a new native array, which is read back by value and deleted
	 * in the same step; zero gives null rather than an empty array.
	 */
	public LineChart_UpDownBars[] splice(int start,int end){
		long result=0;

		result=native_splice(cppHandle,start,end);

		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			protobuf_array_LineChart_UpDownBars t=new protobuf_array_LineChart_UpDownBars(cppDS);
			LineChart_UpDownBars[] vn= t.nxCPPObjectToJavaArray(true);

			return vn;
		}

	}

	private native long native_splice(long cppHandle,int start,int end);

	/**
	 * cppHandle is not cleared here, so the object still holds the freed handle afterwards.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LineChart_UpDownBars[] nxCPPObjectToJavaArray(boolean deleteCPPObject){

		// getlength is native and runs once for the allocation and again on every loop test. A
		// length of 2 gives getAsValue(0) and getAsValue(1).
		LineChart_UpDownBars[] varray = new LineChart_UpDownBars[getlength()];
		
		for(int i = 0; i < getlength(); i++){
			varray[i] = getAsValue(i);
		}

		// Clearing cppHandle after delete keeps later calls from reusing the freed handle.
		if(deleteCPPObject){
			delete(); 
			cppHandle=0;
		}

		return varray;
		
		
	}
	
	/**
	 * Pushes each entry by value in array order; a null javaArray fails on its length, and a null
	 * entry is sent as 0.
	 */
	public void nxJavaArrayToCPPObject(LineChart_UpDownBars[] javaArray){
		for(int i=0;i<javaArray.length;i++){
			pushAsValue(javaArray[i]);
		}
	}

}
