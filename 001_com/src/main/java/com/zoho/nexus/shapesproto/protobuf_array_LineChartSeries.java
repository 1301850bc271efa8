/*
 * Keeps a native array of LineChartSeries elements behind the long cppHandle and passes every
 * operation to a native method together with that handle. Elements cross the boundary either as
 * handles (at, get, push, replace, indexOf) or by value (getAsValue, pushAsValue), where the
 * element is first filled from, or wrapped into, its native form. Java arrays come in through
 * nxJavaArrayToCPPObject and go out through nxCPPObjectToJavaArray, and splice uses the latter on
 * the array it gets back. A constructor must set the handle before any other call, and delete
 * frees the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LineChartSeries {
	
	//data members
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

public int length;




	/**
	 * Adopts an existing native array by taking the handle out of the NXDatatype; nothing is
	 * allocated here.
	 */
	public protobuf_array_LineChartSeries(NXDatatype _nxDatatype){
		cppHandle=_nxDatatype.getcppHandle();

	}

	/**
	 * Records the type only; cppHandle keeps its default of zero, so native calls made before
	 * setcppHandle receive 0.
	 */
	public protobuf_array_LineChartSeries(NXType datatype) {
        _nxtype = datatype;

	}

	public protobuf_array_LineChartSeries(){
		
		cppHandle=init_protobuf_array_LineChartSeries();
	}

	public protobuf_array_LineChartSeries(LineChartSeries[] sourceArray){

		// A null source leaves this at zero. Otherwise a temporary array is filled by pushing each
		// element by value, and its handle goes to the one-argument initializer. For example, two
		// elements mean two pushAsValue calls on the temporary before init runs.
		long cpptemphandle=0;
		if(sourceArray!=null){
			protobuf_array_LineChartSeries sourceObject = new protobuf_array_LineChartSeries();
			sourceObject.nxJavaArrayToCPPObject(sourceArray);
			cpptemphandle=sourceObject.getcppHandle();
		}

		cppHandle=init_protobuf_array_LineChartSeries(cpptemphandle);
	}

	//getters and setters

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}


	private native long init_protobuf_array_LineChartSeries();
	private native long init_protobuf_array_LineChartSeries(long _sourceObjectHandle);
	//Member Functions
	public int getlength(){
		int output=0;
		output=native_getlength(cppHandle);
		
		return output;
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the element's native handle without filling the wrapper's Java fields, unlike
	 * getAsValue. A zero handle from native means no element and gives null.
	 */
	public LineChartSeries at(int index_Impl){
		long result=0;

		result=native_at(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChartSeries TobjectOutput=new LineChartSeries(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_at(long cppHandle,int index_Impl);
	
	/**
	 * Takes the same handle-to-wrapper path as at, through a separate native entry point.
	 */
	public LineChartSeries get(int index_Impl){
		long result=0;

		result=native_get(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChartSeries TobjectOutput=new LineChartSeries(cppDS);
			return TobjectOutput;
		}

	}
	private native long native_get(long cppHandle,int index_Impl);


	/**
	 * Like get, but NXPopulateCPPToJObject(true) fills the wrapper's Java side from the native
	 * object before it is returned; nxCPPObjectToJavaArray depends on this for each element.
	 */
	public LineChartSeries getAsValue(int index_Impl){
		long result=0;

		result=native_getAsValue(cppHandle,index_Impl);
		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			LineChartSeries TobjectOutput=new LineChartSeries(cppDS);
			TobjectOutput.NXPopulateCPPToJObject(true);
			return TobjectOutput;
		}

	}

	private native long native_getAsValue(long cppHandle,int index_Impl);
	

	/**
	 * Passes the element's current handle as it stands, with no wrapping step, so Java-side
	 * changes not yet wrapped are not sent; null goes as 0.
	 */
	public void push(int index_Impl,LineChartSeries val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,index_Impl,argval);
	}
	private native void native_push(long cppHandle,int index_Impl,long val);
	
	public void push(LineChartSeries val){
		long argval=0;
		
		if(val!=null){
			argval=val.getcppHandle();
		}
		
		native_push(cppHandle,argval);
	}
	private native void native_push(long cppHandle,long val);
	
	
	public void pushAsValue(LineChartSeries val){
		long argval=0;
		
		if(val!=null){
			// Wrapping runs before getcppHandle so the handle read next is the one produced from
			// the element's Java fields.
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		native_pushAsValue(cppHandle,argval);
	}
	private native void native_pushAsValue(long cppHandle,long val);
	
	
	public void pushAsValue(int index_Impl,LineChartSeries val){
		long argval=0;
		
		if(val!=null){
			val.WrapJObjectToCpp();
			argval=val.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index_Impl,argval);
	}
	private native void native_pushAsValue(long cppHandle,int index_Impl,long val);
	

	/**
	 * The lookup is by native handle, so a null argument searches for handle 0; the int result
	 * comes straight from native.
	 */
	public int indexOf(LineChartSeries val_Impl){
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

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_LineChartSeries source){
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

	public void replace(int index,LineChartSeries val){
		long argval=0;
		if(val!=null){
			argval=val.getcppHandle();
		}
		native_replace(cppHandle,index,argval);

	}

	private native void native_replace(long cppHandle,int index,long val);

	/**
	 * The native splice returns a handle to a separate native array. That array is read by value
	 * and then deleted (true), so the caller gets plain Java objects and nothing to free. A zero
	 * handle gives null, not an empty array.
	 */
	public LineChartSeries[] splice(int start,int end){
		long result=0;

		result=native_splice(cppHandle,start,end);

		if(result==0){
			return null;
		}else{
			NXDatatype cppDS=new NXDatatype(result);
			protobuf_array_LineChartSeries t=new protobuf_array_LineChartSeries(cppDS);
			LineChartSeries[] vn= t.nxCPPObjectToJavaArray(true);

			return vn;
		}

	}

	private native long native_splice(long cppHandle,int start,int end);

	/**
	 * Frees the native array but leaves cppHandle unchanged, unlike nxCPPObjectToJavaArray(true).
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LineChartSeries[] nxCPPObjectToJavaArray(boolean deleteCPPObject){

		// The array is sized by one getlength call, but the loop test calls getlength again each
		// pass. For a length of 3 that means getAsValue(0), (1), (2) and four native length
		// checks.
		LineChartSeries[] varray = new LineChartSeries[getlength()];
		
		for(int i = 0; i < getlength(); i++){
			varray[i] = getAsValue(i);
		}

		// Zeroing after delete makes later calls pass 0 instead of the freed handle.
		if(deleteCPPObject){
			delete(); 
			cppHandle=0;
		}

		return varray;
		
		
	}
	
	/**
	 * javaArray must be non-null, since its length is read directly. Entries are appended in
	 * order, each by value, and a null entry is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(LineChartSeries[] javaArray){
		for(int i=0;i<javaArray.length;i++){
			pushAsValue(javaArray[i]);
		}
	}

}
