/*
 * Holds a native array of FontShape_CharacterShape_PathList elements through a long handle and
 * forwards each call, with an index or an element handle, to a native method of the same role.
 * Reads and writes come in two forms. at, get and push exchange raw element handles. getAsValue
 * and pushAsValue also run NXPopulateCPPToJObject or WrapJObjectToCpp on the element so that its
 * Java and native sides are synchronised. Whole-array conversion in each direction loops over
 * those by-value calls, and splice reuses the native-to-Java conversion with release so that the
 * spliced native array is freed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontShape_CharacterShape_PathList {
	
	/**
	 * Shared by every method as the native array identity; 0 when built from an NXType or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	
/*
* Constructors, methods and initializers
*/
	
public protobuf_array_FontShape_CharacterShape_PathList(NXDatatype _arr){
	// Shares the native array already referenced by the NXDatatype rather than creating a new one.
	cppHandle = _arr.getcppHandle();
}
public protobuf_array_FontShape_CharacterShape_PathList(NXType _type){
	// Sets only the type marker, so cppHandle is 0 until setcppHandle is called.
	_nxtype = _type;
}

public protobuf_array_FontShape_CharacterShape_PathList(){
	cppHandle = init_protobuf_array_FontShape_CharacterShape_PathList();
}

public protobuf_array_FontShape_CharacterShape_PathList(FontShape_CharacterShape_PathList[] _jarr){
 // Handle of the filled temporary array, or 0 when the Java array is null.
 long __handle = 0;
	if(_jarr != null){
		// The no-argument constructor allocates a native array for the temporary wrapper, which
		// must exist before nxJavaArrayToCPPObject can push into it.
		protobuf_array_FontShape_CharacterShape_PathList _cppJavaArrayAdapterVar = new protobuf_array_FontShape_CharacterShape_PathList();
		_cppJavaArrayAdapterVar.nxJavaArrayToCPPObject(_jarr);
		__handle = _cppJavaArrayAdapterVar.getcppHandle();
	}
	cppHandle = init_protobuf_array_FontShape_CharacterShape_PathList( __handle );
}


public long getcppHandle(){
	return cppHandle;
}

public void setcppHandle(long _handle){
	cppHandle = _handle;		
}

public int length;


private native long init_protobuf_array_FontShape_CharacterShape_PathList();
private native long init_protobuf_array_FontShape_CharacterShape_PathList(long _arr);

public int getlength(){
    int length = native_getlength(cppHandle);		
return length; }
private native int native_getlength(long _cppHandle);										




public FontShape_CharacterShape_PathList at(int _index) { 
    // A 0 from native code becomes null, and any other value is wrapped in an NXDatatype and then
    // in the element type.
    long _nxHandle = native_at(cppHandle, _index);		
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape_PathList _jobjectval = new FontShape_CharacterShape_PathList(ret_internal_var);
	return _jobjectval;}
private native long native_at(long _cppHandle,int _index);



public FontShape_CharacterShape_PathList get(int _index) { 
    long _nxHandle = native_get(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;

	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape_PathList _jobjectval = new FontShape_CharacterShape_PathList(ret_internal_var);
	return _jobjectval;}
private native long native_get(long _cppHandle,int _index);



public FontShape_CharacterShape_PathList getAsValue(int _index) { 
    long _nxHandle = native_getAsValue(cppHandle, _index);	
	if(_nxHandle == 0)
		return null;
	
	NXDatatype ret_internal_var = new NXDatatype(_nxHandle);
	FontShape_CharacterShape_PathList _jobjectval = new FontShape_CharacterShape_PathList(ret_internal_var);
	// Populates the returned element from its native side with true, which distinguishes this
	// by-value read from at and get.
	_jobjectval.NXPopulateCPPToJObject( (boolean)true );
	return _jobjectval;}
private native long native_getAsValue(long _cppHandle,int _index);



public void push(int _index,FontShape_CharacterShape_PathList _jobject){

 // Null elements are sent as handle 0, and the index goes to native code unchanged.
 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, _index , __handle);
}
private native void native_push(long _cppHandle,int _index,long _offsetV);



public void push( FontShape_CharacterShape_PathList _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_push(cppHandle, __handle);
}
private native void native_push(long _cppHandle,long _offsetV);



public void pushAsValue( FontShape_CharacterShape_PathList _jobject){

 long __handle = 0;
	if(_jobject != null){
		// The element is wrapped to its native form first, so the handle read next reflects that
		// call.
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	native_pushAsValue(cppHandle, __handle);
	
}
private native void native_pushAsValue(long _cppHandle,long _offsetV);



public void pushAsValue(int _index, FontShape_CharacterShape_PathList _jobject){

 long __handle = 0;
	if(_jobject != null){
		_jobject.WrapJObjectToCpp();
		__handle = _jobject.getcppHandle();
	}
	 native_pushAsValue(cppHandle, _index , __handle);
}
private native void native_pushAsValue(long _cppHandle,int _index,long _offsetV);



public int indexOf(FontShape_CharacterShape_PathList _jobject){	

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	// Returns the native result for the element's handle, with a null element searched as handle
	// 0.
	return (Integer) native_indexOf( cppHandle, __handle);
}
private native int native_indexOf(long _cppHandle, long _offsetV);



public void erase(int _startidx,int _nelem){
	 // Passes the start index and element count straight to native code, with no bounds check on
	 // the Java side.
	 native_erase(cppHandle, _startidx, _nelem);
}
private native void native_erase(long _cppHandle,int _startidx,int _nelem);



public void CopyFrom(protobuf_array_FontShape_CharacterShape_PathList _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 // A null source array is passed as handle 0.
	 native_CopyFrom( cppHandle, __handle);
}
private native void native_CopyFrom(long _cppHandle, long _offsetV);



public void clear(){
	 native_clear(cppHandle);
}
private native void native_clear(long _cppHandle);



public void replace(int _d,FontShape_CharacterShape_PathList _jobject){

 long __handle = 0;
	if(_jobject != null){
		__handle = _jobject.getcppHandle();
	}
	 native_replace(cppHandle, _d , __handle);
}
private native void native_replace(long _cppHandle,int _index,long _offsetV);



public FontShape_CharacterShape_PathList[] splice(int _index,int _len){
	long __nxresult =  native_splice(cppHandle, _index, _len);
		// Null is returned when native splice gives handle 0.
		if(__nxresult == 0)
			return null;

		NXDatatype __nxresultobj = new NXDatatype(__nxresult);
		protobuf_array_FontShape_CharacterShape_PathList __cppJavaArrayAdapterVar = new protobuf_array_FontShape_CharacterShape_PathList(__nxresultobj);
		// The release flag deletes the temporary native array once its elements are copied out by
		// value.
		com.zoho.nexus.shapesproto.FontShape_CharacterShape_PathList[] __jobjectresult = __cppJavaArrayAdapterVar.nxCPPObjectToJavaArray( (boolean)true );
	return __jobjectresult;}

private native long native_splice(long _cppHandle, int _index, int _len);



public void delete(){
	 native_delete(cppHandle);
}
private native void native_delete(long _cppHandle);


 /*
* Public methods of cppObject
*/

public FontShape_CharacterShape_PathList[] nxCPPObjectToJavaArray(boolean _releasePtr){
		// Sized once from getlength. An array of length 2, for example, yields slots 0 and 1
		// filled by getAsValue, and a slot stays null when native code returns 0.
		FontShape_CharacterShape_PathList[] _jobject = new FontShape_CharacterShape_PathList[this.getlength()];
		
		for(int _i = 0; _i < this.getlength(); _i++)
		{
			{
				_jobject[_i] = this.getAsValue(_i);
			}
		}
		
		// Deleting and then zeroing the handle keeps later native calls from receiving the old
		// handle.
		if(_releasePtr){
			this.delete();
			this.setcppHandle(0);
		}
		return _jobject;
	}

public void nxJavaArrayToCPPObject(FontShape_CharacterShape_PathList[] _jobject){
		
		// Pushes in index order by value, so the native array grows in the same order as the Java
		// one; a null Java array throws NullPointerException.
		for(int _i = 0; _i < _jobject.length; _i++)
		{
			{
				this.pushAsValue(_jobject[_i]);
			}
		}
	}


}
