/*
 * Adapts a native array of GradientFill values to Java through a long handle, with each Java
 * method delegating to a native counterpart. Element access is either by handle (at, get, push,
 * replace) or by value (getAsValue with NXPopulateCPPToJObject, pushAsValue with
 * WrapJObjectToCpp). Bulk conversion between GradientFill[] and the native array is built on the
 * by-value calls. splice wraps its native result in a temporary adapter that is converted and
 * released.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GradientFill {
	
	/**
	 * First argument of every native call; 0 after the NXType constructor or a releasing
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	
/*
* Constructors, methods and initializers
*/
	
public protobuf_array_GradientFill(NXDatatype _arr){
	// Uses the NXDatatype's handle directly, so both refer to one native array.
	cppHandle = _arr.getcppHandle();
}
public protobuf_array_GradientFill(NXType _type){
	// Records the type only and leaves cppHandle at 0.
	_nxtype = _type;
}

public protobuf_array_GradientFill(){
	cppHandle = init_protobuf_array_GradientFill();
}

public protobuf_array_GradientFill(GradientFill[] _jarr){
 // Remains 0 when the Java array is null, and that 0 is what the native init receives.
 long __handle = 0;
	if(_jarr != null){
		// Filled by value through nxJavaArrayToCPPObject; its handle seeds this array's native
		// init.
		protobuf_array_GradientFill _cppJavaArrayAdapterVar = new protobuf_array_GradientFill();
		_cppJavaArrayAdapterVar.nxJavaArrayToCPPObject(_jarr);
		__handle = _cppJavaArrayAdapterVar.getcppHandle();
	}
	cppHandle = init_protobuf_array_GradientFill( __handle );
}


public long getcppHandle(){
	return cppHandle;
}

public void setcppHandle(long _handle){
	cppHandle = _handle;		
}

public int length;


private native long init_protobuf_array_GradientFill();
private native long init_protobuf_array_GradientFill(long _arr);

public int getlength(){
    int length = native_getlength(cppHandle);		
return length; }
private native int native_getlength(long _cppHandle);										




public GradientFill at(int _index) { 
    // Handle 0 means no element and maps to null.
    long _nxHandle = native_at(cppHandle, _index);		
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill _jobjectval = new GradientFill(ret_internal_var);
	return _jobjectval;}
private native long native_at(long _cppHandle,int _index);



public GradientFill get(int _index) { 
    long _nxHandle = native_get(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;

	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill _jobjectval = new GradientFill(ret_internal_var);
	return _jobjectval;}
private native long native_get(long _cppHandle,int _index);



public GradientFill getAsValue(int _index) { 
    long _nxHandle = native_getAsValue(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	GradientFill _jobjectval = new GradientFill(ret_internal_var);
	// The by-value read: the element is populated from native data with true before it is
	// returned.
	_jobjectval.NXPopulateCPPToJObject( (boolean)true );
	return _jobjectval;}
private native long native_getAsValue(long _cppHandle,int _index);



public void push(int _index,GradientFill _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, _index , __handle);
}
private native void native_push(long _cppHandle,int _index,long _offsetV);



public void push( GradientFill _jobject){

 // A null element goes to native push as 0.
 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, __handle);
}
private native void native_push(long _cppHandle,long _offsetV);



public void pushAsValue( GradientFill _jobject){

 long __handle = 0;
	if(_jobject != null){
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	native_pushAsValue(cppHandle, __handle);
	
}
private native void native_pushAsValue(long _cppHandle,long _offsetV);



public void pushAsValue(int _index, GradientFill _jobject){

 long __handle = 0;
	if(_jobject != null){
		// WrapJObjectToCpp must run before getcppHandle so that the passed handle matches the
		// wrapped element.
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	 native_pushAsValue(cppHandle, _index , __handle);
}
private native void native_pushAsValue(long _cppHandle,int _index,long _offsetV);



public int indexOf(GradientFill _jobject){	

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	return (Integer) native_indexOf( cppHandle, __handle);
}
private native int native_indexOf(long _cppHandle, long _offsetV);



public void erase(int _startidx,int _nelem){
	 native_erase(cppHandle, _startidx, _nelem);
}
private native void native_erase(long _cppHandle,int _startidx,int _nelem);



public void CopyFrom(protobuf_array_GradientFill _jobject){

 long __handle = 0;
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



public void replace(int _d,GradientFill _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_replace(cppHandle, _d , __handle);
}
private native void native_replace(long _cppHandle,int _index,long _offsetV);



public GradientFill[] splice(int _index,int _len){
	// A 0 result returns null, not an empty array.
	long __nxresult =  native_splice(cppHandle, _index, _len);
		if(__nxresult == 0)
			return null;

		NXDatatype __nxresultobj = new NXDatatype(__nxresult);
		protobuf_array_GradientFill __cppJavaArrayAdapterVar = new protobuf_array_GradientFill(__nxresultobj);
		// Release true deletes the spliced native array after its elements are read by value.
		com.zoho.nexus.shapesproto.GradientFill[] __jobjectresult = __cppJavaArrayAdapterVar.nxCPPObjectToJavaArray( (boolean)true );
	return __jobjectresult;}

private native long native_splice(long _cppHandle, int _index, int _len);



public void delete(){
	 native_delete(cppHandle);
}
private native void native_delete(long _cppHandle);


 /*
* Public methods of cppObject
*/

public GradientFill[] nxCPPObjectToJavaArray(boolean _releasePtr){
		// The length is read once for sizing and again on each loop pass. Example: length 4 gives
		// slots 0 to 3, and any slot whose native handle is 0 stays null.
		GradientFill[] _jobject = new GradientFill[this.getlength()];
		
		for(int _i = 0; _i < this.getlength(); _i++)
		{
			{
				_jobject[_i] = this.getAsValue(_i);
			}
		}
		
		// After delete the handle is zeroed, so later calls pass 0 to native code.
		if(_releasePtr){
			this.delete();
			this.setcppHandle(0);
		}
		return _jobject;
	}

public void nxJavaArrayToCPPObject(GradientFill[] _jobject){
		
		// Null entries are pushed by value as handle 0, and a null array throws
		// NullPointerException.
		for(int _i = 0; _i < _jobject.length; _i++)
		{
			{
				this.pushAsValue(_jobject[_i]);
			}
		}
	}


}
