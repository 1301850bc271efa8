/*
 * Wraps a native array of FontShape_CharacterShape elements behind a long handle, and every
 * operation passes that handle, plus an index or an element's handle, to a matching native method.
 * Elements cross the boundary in two ways. By reference, push, at and get pass or wrap the
 * element's own native handle. By value, pushAsValue first calls WrapJObjectToCpp on the element,
 * and getAsValue calls NXPopulateCPPToJObject on the result. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through those by-value calls, and both the
 * array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontShape_CharacterShape {
	
	/**
	 * Native array handle given as the first argument to every native call; it is 0 after the
	 * NXType constructor and after a releasing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	
/*
* Constructors, methods and initializers
*/
	
public protobuf_array_FontShape_CharacterShape(NXDatatype _arr){
	// Adopts the handle held by the NXDatatype, so this wrapper and that NXDatatype refer to the
	// same native array.
	cppHandle = _arr.getcppHandle();
}
public protobuf_array_FontShape_CharacterShape(NXType _type){
	// Only records the type; cppHandle keeps its default of 0 until setcppHandle assigns one.
	_nxtype = _type;
}

public protobuf_array_FontShape_CharacterShape(){
	cppHandle = init_protobuf_array_FontShape_CharacterShape();
}

public protobuf_array_FontShape_CharacterShape(FontShape_CharacterShape[] _jarr){
 // Stays 0 for a null Java array, so the native init then receives 0.
 long __handle = 0;
	if(_jarr != null){
		// A temporary wrapper with its own fresh native array is filled element by element by
		// value, and its handle is what init receives to build this array.
		protobuf_array_FontShape_CharacterShape _cppJavaArrayAdapterVar = new protobuf_array_FontShape_CharacterShape();
		_cppJavaArrayAdapterVar.nxJavaArrayToCPPObject(_jarr);
		__handle = _cppJavaArrayAdapterVar.getcppHandle();
	}
	cppHandle = init_protobuf_array_FontShape_CharacterShape( __handle );
}


public long getcppHandle(){
	return cppHandle;
}

public void setcppHandle(long _handle){
	cppHandle = _handle;		
}

public int length;


private native long init_protobuf_array_FontShape_CharacterShape();
private native long init_protobuf_array_FontShape_CharacterShape(long _arr);

public int getlength(){
    int length = native_getlength(cppHandle);		
return length; }
private native int native_getlength(long _cppHandle);										




public FontShape_CharacterShape at(int _index) { 
    // A zero handle from native code means no element, and it is returned as null rather than
    // wrapped.
    long _nxHandle = native_at(cppHandle, _index);		
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape _jobjectval = new FontShape_CharacterShape(ret_internal_var);
	return _jobjectval;}
private native long native_at(long _cppHandle,int _index);



public FontShape_CharacterShape get(int _index) { 
    long _nxHandle = native_get(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;

	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape _jobjectval = new FontShape_CharacterShape(ret_internal_var);
	return _jobjectval;}
private native long native_get(long _cppHandle,int _index);



public FontShape_CharacterShape getAsValue(int _index) { 
    long _nxHandle = native_getAsValue(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape _jobjectval = new FontShape_CharacterShape(ret_internal_var);
	// Calls NXPopulateCPPToJObject(true) on the new element, a step that at and get skip;
	// nxCPPObjectToJavaArray relies on this by-value read.
	_jobjectval.NXPopulateCPPToJObject( (boolean)true );
	return _jobjectval;}
private native long native_getAsValue(long _cppHandle,int _index);



public void push(int _index,FontShape_CharacterShape _jobject){

 // A null element is passed to native code as handle 0.
 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, _index , __handle);
}
private native void native_push(long _cppHandle,int _index,long _offsetV);



public void push( FontShape_CharacterShape _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, __handle);
}
private native void native_push(long _cppHandle,long _offsetV);



public void pushAsValue( FontShape_CharacterShape _jobject){

 long __handle = 0;
	if(_jobject != null){
		// WrapJObjectToCpp runs before getcppHandle is read, so the handle passed on is the one
		// the element holds after that call.
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	native_pushAsValue(cppHandle, __handle);
	
}
private native void native_pushAsValue(long _cppHandle,long _offsetV);



public void pushAsValue(int _index, FontShape_CharacterShape _jobject){

 long __handle = 0;
	if(_jobject != null){
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	 native_pushAsValue(cppHandle, _index , __handle);
}
private native void native_pushAsValue(long _cppHandle,int _index,long _offsetV);



public int indexOf(FontShape_CharacterShape _jobject){	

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



public void CopyFrom(protobuf_array_FontShape_CharacterShape _jobject){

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



public void replace(int _d,FontShape_CharacterShape _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_replace(cppHandle, _d , __handle);
}
private native void native_replace(long _cppHandle,int _index,long _offsetV);



public FontShape_CharacterShape[] splice(int _index,int _len){
	long __nxresult =  native_splice(cppHandle, _index, _len);
		// A zero result yields null rather than an empty array.
		if(__nxresult == 0)
			return null;

		NXDatatype __nxresultobj = new NXDatatype(__nxresult);
		protobuf_array_FontShape_CharacterShape __cppJavaArrayAdapterVar = new protobuf_array_FontShape_CharacterShape(__nxresultobj);
		// Converting with release true deletes the spliced native array and zeroes the temporary
		// wrapper's handle, so only the Java elements made by getAsValue remain.
		com.zoho.nexus.shapesproto.FontShape_CharacterShape[] __jobjectresult = __cppJavaArrayAdapterVar.nxCPPObjectToJavaArray( (boolean)true );
	return __jobjectresult;}

private native long native_splice(long _cppHandle, int _index, int _len);



public void delete(){
	 native_delete(cppHandle);
}
private native void native_delete(long _cppHandle);


 /*
* Public methods of cppObject
*/

public FontShape_CharacterShape[] nxCPPObjectToJavaArray(boolean _releasePtr){
		// The array size is taken from the first getlength call, while the loop re-reads the
		// length on each pass. For example, a length of 3 gives slots 0 to 2, each filled by
		// getAsValue, and a zero native handle leaves its slot null.
		FontShape_CharacterShape[] _jobject = new FontShape_CharacterShape[this.getlength()];
		
		for(int _i = 0; _i < this.getlength(); _i++)
		{
			{
				_jobject[_i] = this.getAsValue(_i);
			}
		}
		
		// With release true the native array is deleted and the handle is set to 0, so any later
		// call on this wrapper passes 0 to native code.
		if(_releasePtr){
			this.delete();
			this.setcppHandle(0);
		}
		return _jobject;
	}

public void nxJavaArrayToCPPObject(FontShape_CharacterShape[] _jobject){
		
		// A null array throws NullPointerException when length is read, and null entries reach
		// pushAsValue and are passed as handle 0.
		for(int _i = 0; _i < _jobject.length; _i++)
		{
			{
				this.pushAsValue(_jobject[_i]);
			}
		}
	}


}
