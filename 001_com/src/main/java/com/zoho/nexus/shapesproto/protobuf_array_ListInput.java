/*
 * Wraps a native array of ListInput objects reached through a long handle, and every method passes
 * that handle to a matching native function. Single elements move either as handles (at, get,
 * push, replace, indexOf) or by value, being populated from native (getAsValue) or wrapped into it
 * first (pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays and
 * back the array constructor and splice. The handle must be set by a constructor before use, and
 * delete frees the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput {
	
	//data members
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

public int length;




	/**
	 * Uses the handle from the NXDatatype as this array's native storage; nothing is allocated.
	 */
	public protobuf_array_ListInput(NXDatatype _nxDatatype){
		cppHandle=_nxDatatype.getcppHandle();

	}

	/**
	 * Sets the type only; cppHandle remains zero until setcppHandle.
	 */
	public protobuf_array_ListInput(NXType datatype) {
        _nxtype = datatype;

	}

	/**
	 * Allocates a native array through the no-argument initializer.
	 */
	public protobuf_array_ListInput(){
		
		cppHandle=init_protobuf_array_ListInput();
	}

	public protobuf_array_ListInput(ListInput[] sourceArray){

		// A null source keeps this at 0. Otherwise a temporary array is filled by value, one
		// pushAsValue per element, and its handle is given to the initializer. Three elements mean
		// three pushes.
		long cpptemphandle=0;
		if(sourceArray!=null){
			protobuf_array_ListInput sourceObject = new protobuf_array_ListInput();
			sourceObject.nxJavaArrayToCPPObject(sourceArray);
			cpptemphandle=sourceObject.getcppHandle();
		}

		cppHandle=init_protobuf_array_ListInput(cpptemphandle);
	}

	//getters and setters

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}


	private native long init_protobuf_array_ListInput();
	private native long init_protobuf_array_ListInput(long _sourceObjectHandle);
	//Member Functions
	public int getlength(){
		int output=0;
		output=native_getlength(cppHandle);
		
		return output;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the returned handle without reading native fields into Java; a zero handle means no
	 * element and gives null.
	 */
	public ListInput at(int index_Impl){
		long result=0;

		result=native_at(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			ListInput TobjectOutput=new ListInput(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_at(long cppHandle,int index_Impl);
	
	/**
	 * Follows the same path as at, through a separate native call.
	 */
	public ListInput get(int index_Impl){
		long result=0;

		result=native_get(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			ListInput TobjectOutput=new ListInput(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_get(long cppHandle,int index_Impl);


	/**
	 * Adds NXPopulateCPPToJObject(true) so the returned wrapper carries the native object's data
	 * in its Java fields. Array conversion reads elements through this method.
	 */
	public ListInput getAsValue(int index_Impl){
		long result=0;

		result=native_getAsValue(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			ListInput TobjectOutput=new ListInput(cppDS);
			TobjectOutput.NXPopulateCPPToJObject(true);
			return TobjectOutput;
		}

	}

	private native long native_getAsValue(long cppHandle,int index_Impl);
	

	/**
	 * The handle is sent as it stands, with no wrapping, so Java-side edits not yet wrapped are
	 * not carried; null is sent as 0.
	 */
	public void push(int index_Impl,ListInput val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,index_Impl,argval);
	}
	private native void native_push(long cppHandle,int index_Impl,long val);
	
	public void push(ListInput val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,argval);
	}
	private native void native_push(long cppHandle,long val);
	
	
	public void pushAsValue(ListInput val){
		long argval=0;
		
		// Wrapping comes first so that the handle fetched next corresponds to the element's
		// current Java state.
		if(val!=null){
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		native_pushAsValue(cppHandle,argval);
	}
	private native void native_pushAsValue(long cppHandle,long val);
	
	
	public void pushAsValue(int index_Impl,ListInput val){
		long argval=0;
		
		if(val!=null){
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index_Impl,argval);
	}
	private native void native_pushAsValue(long cppHandle,int index_Impl,long val);
	

	/**
	 * The match is by handle; a null argument is looked up as 0.
	 */
	public int indexOf(ListInput val_Impl){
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

	public void CopyFrom(protobuf_array_ListInput source){
		long argval=0;
		
		// A null source is sent as handle 0.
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

	public void replace(int index,ListInput val){
		long argval=0;
		if(val!=null){
			argval=val.getcppHandle();
		}
		native_replace(cppHandle,index,argval);

	}

	private native void native_replace(long cppHandle,int index,long val);

	/**
	 * The spliced elements arrive as a new native array handle, are copied out by value, and that
	 * array is deleted; zero gives null rather than an empty array.
	 */
	public ListInput[] splice(int start,int end){
		long result=0;

		result=native_splice(cppHandle,start,end);

		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			protobuf_array_ListInput t=new protobuf_array_ListInput(cppDS);
			ListInput[] vn= t.nxCPPObjectToJavaArray(true);

			return vn;
		}

	}

	private native long native_splice(long cppHandle,int start,int end);

	/**
	 * Does not reset cppHandle, unlike nxCPPObjectToJavaArray(true).
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public ListInput[] nxCPPObjectToJavaArray(boolean deleteCPPObject){

		// The array is sized from one native length call, and getlength runs again on each loop
		// test; a length of 2 gives getAsValue(0) and getAsValue(1).
		ListInput[] varray = new ListInput[getlength()];
		
		for(int i = 0; i < getlength(); i++){
			varray[i] = getAsValue(i);
		}

		// The handle is zeroed after delete so later calls do not reach freed memory.
		if(deleteCPPObject){
			delete(); 
			cppHandle=0;
		}

		return varray;
		
		
	}
	
	/**
	 * javaArray must be non-null. Entries are appended in order by value, and a null entry becomes
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(ListInput[] javaArray){
		for(int i=0;i<javaArray.length;i++){
			pushAsValue(javaArray[i]);
		}
	}

}
