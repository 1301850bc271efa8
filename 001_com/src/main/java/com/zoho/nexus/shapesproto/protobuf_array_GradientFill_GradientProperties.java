/*
 * Manages a native array of GradientFill_GradientProperties elements through a long handle, and
 * every public operation forwards that handle to a native method. Single-element methods work
 * either by reference, where the element's handle is passed or wrapped directly, or by value,
 * where WrapJObjectToCpp runs before a push and NXPopulateCPPToJObject runs after a read.
 * Converting a whole Java array in either direction loops over the by-value methods. The array
 * constructor fills a temporary native array first, and splice turns its native result into Java
 * elements and then deletes that result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GradientFill_GradientProperties {
	
	/**
	 * Native identity used by all methods; it is 0 when constructed from an NXType and after a
	 * releasing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	
/*
* Constructors, methods and initializers
*/
	
public protobuf_array_GradientFill_GradientProperties(NXDatatype _arr){
	// Takes over the NXDatatype's handle without allocating, so both objects point to one native
	// array.
	cppHandle = _arr.getcppHandle();
}
public protobuf_array_GradientFill_GradientProperties(NXType _type){
	// Only the type changes; cppHandle stays 0 until setcppHandle provides a handle.
	_nxtype = _type;
}

public protobuf_array_GradientFill_GradientProperties(){
	cppHandle = init_protobuf_array_GradientFill_GradientProperties();
}

public protobuf_array_GradientFill_GradientProperties(GradientFill_GradientProperties[] _jarr){
 // Holds 0 for a null Java array, so init is then called with 0.
 long __handle = 0;
	if(_jarr != null){
		// A fresh native array in a temporary wrapper receives each element by value, and its
		// handle then seeds this array's native init.
		protobuf_array_GradientFill_GradientProperties _cppJavaArrayAdapterVar = new protobuf_array_GradientFill_GradientProperties();
		_cppJavaArrayAdapterVar.nxJavaArrayToCPPObject(_jarr);
		__handle = _cppJavaArrayAdapterVar.getcppHandle();
	}
	cppHandle = init_protobuf_array_GradientFill_GradientProperties( __handle );
}


public long getcppHandle(){
	return cppHandle;
}

public void setcppHandle(long _handle){
	cppHandle = _handle;		
}

public int length;


private native long init_protobuf_array_GradientFill_GradientProperties();
private native long init_protobuf_array_GradientFill_GradientProperties(long _arr);

public int getlength(){
    int length = native_getlength(cppHandle);		
return length; }
private native int native_getlength(long _cppHandle);										




public GradientFill_GradientProperties at(int _index) { 
    // A zero handle means no element and produces null instead of a wrapper.
    long _nxHandle = native_at(cppHandle, _index);		
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill_GradientProperties _jobjectval = new GradientFill_GradientProperties(ret_internal_var);
	return _jobjectval;}
private native long native_at(long _cppHandle,int _index);



public GradientFill_GradientProperties get(int _index) { 
    long _nxHandle = native_get(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;

	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill_GradientProperties _jobjectval = new GradientFill_GradientProperties(ret_internal_var);
	return _jobjectval;}
private native long native_get(long _cppHandle,int _index);



public GradientFill_GradientProperties getAsValue(int _index) { 
    long _nxHandle = native_getAsValue(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill_GradientProperties _jobjectval = new GradientFill_GradientProperties(ret_internal_var);
	// Populates the element from native data with true, which at and get do not do, and this is
	// the read used for whole-array conversion.
	_jobjectval.NXPopulateCPPToJObject( (boolean)true );
	return _jobjectval;}
private native long native_getAsValue(long _cppHandle,int _index);



public void push(int _index,GradientFill_GradientProperties _jobject){

 // A null element is forwarded as handle 0 together with the index.
 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, _index , __handle);
}
private native void native_push(long _cppHandle,int _index,long _offsetV);



public void push( GradientFill_GradientProperties _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, __handle);
}
private native void native_push(long _cppHandle,long _offsetV);



public void pushAsValue( GradientFill_GradientProperties _jobject){

 long __handle = 0;
	if(_jobject != null){
		// Wrapping comes first so that the handle read afterwards is the element's native form.
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	native_pushAsValue(cppHandle, __handle);
	
}
private native void native_pushAsValue(long _cppHandle,long _offsetV);



public void pushAsValue(int _index, GradientFill_GradientProperties _jobject){

 long __handle = 0;
	if(_jobject != null){
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	 native_pushAsValue(cppHandle, _index , __handle);
}
private native void native_pushAsValue(long _cppHandle,int _index,long _offsetV);



public int indexOf(GradientFill_GradientProperties _jobject){	

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	// The native result for the element's handle is returned, with a null element searched as
	// handle 0.
	return (Integer) native_indexOf( cppHandle, __handle);
}
private native int native_indexOf(long _cppHandle, long _offsetV);



public void erase(int _startidx,int _nelem){
	 native_erase(cppHandle, _startidx, _nelem);
}
private native void native_erase(long _cppHandle,int _startidx,int _nelem);



public void CopyFrom(protobuf_array_GradientFill_GradientProperties _jobject){

 long __handle = 0;
	// A null source array is passed to native CopyFrom as handle 0.
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_CopyFrom( cppHandle, __handle);
}
private native void native_CopyFrom(long _cppHandle, long _offsetV);



public void clear(){
	 native_clear(cppHandle);
}
private native void native_clear(long _cppHandle);



public void replace(int _d,GradientFill_GradientProperties _jobject){

 long __handle = 0;
	// A null replacement is passed as handle 0 for the index given in _d.
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_replace(cppHandle, _d , __handle);
}
private native void native_replace(long _cppHandle,int _index,long _offsetV);



public GradientFill_GradientProperties[] splice(int _index,int _len){
	// A zero handle from native splice returns null.
	long __nxresult =  native_splice(cppHandle, _index, _len);
		if(__nxresult == 0)
			return null;

		NXDatatype __nxresultobj = new NXDatatype(__nxresult);
		protobuf_array_GradientFill_GradientProperties __cppJavaArrayAdapterVar = new protobuf_array_GradientFill_GradientProperties(__nxresultobj);
		// Converting with release true deletes the spliced native array once each element has been
		// read by value.
		com.zoho.nexus.shapesproto.GradientFill_GradientProperties[] __jobjectresult = __cppJavaArrayAdapterVar.nxCPPObjectToJavaArray( (boolean)true );
	return __jobjectresult;}

private native long native_splice(long _cppHandle, int _index, int _len);



public void delete(){
	 native_delete(cppHandle);
}
private native void native_delete(long _cppHandle);


 /*
* Public methods of cppObject
*/

public GradientFill_GradientProperties[] nxCPPObjectToJavaArray(boolean _releasePtr){
		// Sized by the first getlength call. For example, a length of 2 gives slots 0 and 1 from
		// getAsValue, and a zero native handle leaves its slot null.
		GradientFill_GradientProperties[] _jobject = new GradientFill_GradientProperties[this.getlength()];
		
		for(int _i = 0; _i < this.getlength(); _i++)
		{
			{
				_jobject[_i] = this.getAsValue(_i);
			}
		}
		
		// The native array is deleted and the handle is cleared to 0, so any later call on this
		// wrapper passes 0.
		if(_releasePtr){
			this.delete();
			this.setcppHandle(0);
		}
		return _jobject;
	}

public void nxJavaArrayToCPPObject(GradientFill_GradientProperties[] _jobject){
		
		// Entries are pushed by value in index order, and a null entry goes through as handle 0; a
		// null array throws NullPointerException.
		for(int _i = 0; _i < _jobject.length; _i++)
		{
			{
				this.pushAsValue(_jobject[_i]);
			}
		}
	}


}
