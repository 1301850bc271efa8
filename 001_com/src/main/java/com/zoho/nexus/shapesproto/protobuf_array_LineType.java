/*
 * Holds a native array of LineType enum values behind a long handle. Values cross the boundary as
 * ordinals: push, pushAsValue, replace and indexOf send val.ordinal(), while at and get turn the
 * returned int back into a constant with LineType.getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays through pushAsValue and get. splice returns a handle
 * to another native array, which is converted and then freed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LineType {
	
	//data members
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

public int length;




	/**
	 * Adopts the handle inside the NXDatatype; no native array is created.
	 */
	public protobuf_array_LineType(NXDatatype _nxDatatype){
		cppHandle=_nxDatatype.getcppHandle();

	}

	/**
	 * Only the type is recorded; the handle stays zero.
	 */
	public protobuf_array_LineType(NXType datatype) {
        _nxtype = datatype;

	}

	public protobuf_array_LineType(){
		
		cppHandle=init_protobuf_array_LineType();
	}

	public protobuf_array_LineType(LineType[] sourceArray){

		// A null source passes 0. Otherwise each enum is pushed into a temporary native array,
		// whose handle goes to the initializer.
		long cpptemphandle=0;
		if(sourceArray!=null){
			protobuf_array_LineType sourceObject = new protobuf_array_LineType();
			sourceObject.nxJavaArrayToCPPObject(sourceArray);
			cpptemphandle=sourceObject.getcppHandle();
		}

		cppHandle=init_protobuf_array_LineType(cpptemphandle);
		// The temporary array is released after initialisation; a zero handle means none was made.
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


	private native long init_protobuf_array_LineType();
	private native long init_protobuf_array_LineType(long _sourceObjectHandle);
	//Member Functions
	public int getlength(){
		int output=0;
		output=native_getlength(cppHandle);
		
		return output;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Native returns an ordinal, not a handle, so there is no null branch; the mapping back to a
	 * constant is left to getEnumFromOrdinal.
	 */
	public LineType at(int index_Impl){
		int result=0;

		result=native_at(cppHandle,index_Impl);
		return LineType.getEnumFromOrdinal(result);

	}
	private native int native_at(long cppHandle,int index_Impl);
	
	public LineType get(int index_Impl){
		int result=0;

		result=native_get(cppHandle,index_Impl);
		return LineType.getEnumFromOrdinal(result);

	}
	private native int native_get(long cppHandle,int index_Impl);


	
	/**
	 * val must be non-null because ordinal() is called on it directly; every method here that
	 * takes a LineType does the same.
	 */
	public void push(int index_Impl,LineType val){
		native_push(cppHandle,index_Impl,val.ordinal());
	}
	private native void native_push(long cppHandle,int index_Impl,int val);
	
	public void push(LineType val){
		native_push(cppHandle,val.ordinal());
	}
	private native void native_push(long cppHandle,int val);
	
	
	/**
	 * Unlike object arrays, there is no wrapping step, so both push and pushAsValue send the same
	 * ordinal.
	 */
	public void pushAsValue(LineType val){
		native_pushAsValue(cppHandle,val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int val);
	
	
	public void pushAsValue(int index_Impl,LineType val){
		native_pushAsValue(cppHandle,index_Impl,val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int index_Impl,int val);
	

	public int indexOf(LineType val_Impl){
		int output=0;
		
		output=native_indexOf(cppHandle,val_Impl.ordinal());
		
		return output;
	}
	private native int native_indexOf(long cppHandle,int val_Impl);

	public void erase(int start,int end){
		native_erase(cppHandle,start,end);

	}
	private native void native_erase(long cppHandle,int start,int end);

	/**
	 * A null source array is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_LineType source){
		long argval=0;
		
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

	public void replace(int index,LineType val){
		native_replace(cppHandle,index,val.ordinal());

	}

	private native void native_replace(long cppHandle,int index,int val);

	/**
	 * The native array returned by splice is read with get and then deleted; a zero handle gives
	 * null.
	 */
	public LineType[] splice(int start,int end){
		long result=0;

		result=native_splice(cppHandle,start,end);

		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			protobuf_array_LineType t=new protobuf_array_LineType(cppDS);
			LineType[] vn= t.nxCPPObjectToJavaArray(true);

			return vn;
		}

	}

	private native long native_splice(long cppHandle,int start,int end);

	/**
	 * The freed handle stays in cppHandle after this call.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LineType[] nxCPPObjectToJavaArray(boolean deleteCPPObject){

		// Elements are plain ordinals, so get is used instead of a by-value getter. getlength is
		// still called again on each loop test; a length of 3 reads indices 0 to 2.
		LineType[] varray = new LineType[getlength()];
		
		for(int i = 0; i < getlength(); i++){
			varray[i] = get(i);
		}

		// The handle is reset to zero after delete so it is not used again.
		if(deleteCPPObject){
			delete(); 
			cppHandle=0;
		}

		return varray;
		
		
	}
	
	/**
	 * Each constant is pushed in order; a null entry fails on ordinal() inside pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(LineType[] javaArray){
		for(int i=0;i<javaArray.length;i++){
			pushAsValue(javaArray[i]);
		}
	}

}
