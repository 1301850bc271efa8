/*
 * Holds a native array of PresetSmartDiagram_PresetPyramidSmartDiagramType enum values behind a
 * long handle, with each list operation forwarded to a native method along with that handle. An
 * enum goes to native code as value.ordinal() and returns through getEnumFromOrdinal. Whole arrays
 * are copied across by nxJavaArrayToCPPObject (Java to native, by value) and
 * nxCPPObjectToJavaArray (native to Java, with optional release). The array constructor and splice
 * rely on those two for their temporary native arrays. cppHandle must point at a live native array
 * before any native-backed method runs.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType 
{
	/**
	 * Address of the native array; 0 when built from NXType alone and after a releasing
	 * nxCPPObjectToJavaArray call.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Takes over the handle held by obj and allocates nothing; splice wraps the native result this
	 * way.
	 */
	public protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	/**
	 * No native array is created here, so cppHandle remains 0 until setcppHandle supplies one.
	 */
	public protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(NXType nxtype) {
		_nxtype = nxtype;
	}

	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType();
	public protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType() {
		cppHandle = init_protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType();
	}

	private native long init_protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(long elements);
	/**
	 * A null elements array passes 0 to the initializer; otherwise a temporary native array is
	 * filled element by element through pushAsValue and its handle is passed. Example: a 4-element
	 * input yields a temporary holding those 4 ordinals.
	 */
	public protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(PresetSmartDiagram_PresetPyramidSmartDiagramType[] elements) {
		long elemArray = 0;
		if(elements != null) {
			protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType nativeArr = new protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType();
			nativeArr.nxJavaArrayToCPPObject(elements);
			elemArray = nativeArr.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(elemArray);
	}

	private native int native_getlength(long cppHandle);
	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_at(long cppHandle, int index);
	/**
	 * Maps native_at's int result through getEnumFromOrdinal, matching get.
	 */
	public PresetSmartDiagram_PresetPyramidSmartDiagramType at(int index){
		int ptr = native_at(cppHandle, index);
		return PresetSmartDiagram_PresetPyramidSmartDiagramType.getEnumFromOrdinal(ptr);
	}

	private native int native_get(long cppHandle, int index);
	public PresetSmartDiagram_PresetPyramidSmartDiagramType get(int index){
		int ptr = native_get(cppHandle, index);
		return PresetSmartDiagram_PresetPyramidSmartDiagramType.getEnumFromOrdinal(ptr);
	}

	private native void native_push(long cppHandle, int index, int value);
	public void push(int index, PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		// The ordinal is taken before the native call, so a null value throws NullPointerException
		// in Java.
		native_push(cppHandle, index, value.ordinal());
	}

	private native void native_push(long cppHandle, int value);
	public void push(PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		native_push(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int value);
	public void pushAsValue(PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int index, int value);
	public void pushAsValue(int index, PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native int native_indexOf(long cppHandle, int value);
	public int indexOf(PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		return native_indexOf(cppHandle, value.ordinal());
	}

	private native void native_erase(long cppHandle, int from , int to);
	public void erase(int from, int to){
		native_erase(cppHandle, from , to);
	}

	private native void native_CopyFrom(long cppHandle, long from);
	/**
	 * Sends handle 0 when from is null.
	 */
	public void CopyFrom(protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType from){
		long valueHandle = 0;
		if(from != null){
			valueHandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, valueHandle);
	}

	private native void native_clear(long cppHandle);
	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_replace(long cppHandle, int index, int value);
	public void replace(int index, PresetSmartDiagram_PresetPyramidSmartDiagramType value){
		native_replace(cppHandle, index, value.ordinal());
	}

	private native long native_splice(long cppHandle, int start, int end);
	/**
	 * Returns null when native_splice gives 0; otherwise it wraps that handle and converts with
	 * release true, which deletes the spliced native array once its values are copied out.
	 */
	public PresetSmartDiagram_PresetPyramidSmartDiagramType[] splice(int start, int end){
		long splicedArray = native_splice(cppHandle, start, end);
		if(splicedArray == 0) {
			return null;
		}
		NXDatatype splicedArrayTemp = new NXDatatype(splicedArray);
		protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType splicedArrayLocal = new protobuf_array_PresetSmartDiagram_PresetPyramidSmartDiagramType(splicedArrayTemp);
		return splicedArrayLocal.nxCPPObjectToJavaArray(true);
	}	

	private native void native_delete(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	/**
	 * The array is sized from getlength and filled via get, with getlength re-read at each loop
	 * test. Example: length 2 produces {get(0), get(1)}. With release true, delete is called and
	 * cppHandle is set to 0 afterwards.
	 */
	public PresetSmartDiagram_PresetPyramidSmartDiagramType[] nxCPPObjectToJavaArray(boolean release) {
		PresetSmartDiagram_PresetPyramidSmartDiagramType[] retArr = new PresetSmartDiagram_PresetPyramidSmartDiagramType[getlength()];
		for(int i = 0 ;i < getlength() ; i++){
			retArr[i] = get(i);
		}
		if(release) {
			delete();
			cppHandle = 0L;
		}
		return retArr;
	}

	/**
	 * Pushes elements in their array order; a null array fails at newValue.length and a null
	 * element fails at ordinal().
	 */
	public void nxJavaArrayToCPPObject(PresetSmartDiagram_PresetPyramidSmartDiagramType[] newValue) {
		for(int i = 0 ;i < newValue.length ; i++){
			pushAsValue(newValue[i]);
		}
	}
}
