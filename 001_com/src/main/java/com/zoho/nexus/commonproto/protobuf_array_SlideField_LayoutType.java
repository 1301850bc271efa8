/*
 * Wraps a native array of SlideField_LayoutType enum values behind the long cppHandle, sending
 * each value as its ordinal and turning ints back into constants with getEnumFromOrdinal. The
 * SlideField_LayoutType[] constructor fills a temporary native array through
 * nxJavaArrayToCPPObject and passes its handle to the native init. nxCPPObjectToJavaArray and
 * splice read values back into a Java array. Within this class, only the release path of
 * nxCPPObjectToJavaArray calls delete and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideField_LayoutType 
{
private long cppHandle;
 
private NXType _nxtype = NXType.PTR;
public protobuf_array_SlideField_LayoutType(NXDatatype ob){
cppHandle = ob.getcppHandle();
}
/**
 * Leaves cppHandle at 0 until setcppHandle is called.
 */
public protobuf_array_SlideField_LayoutType(NXType ob){
_nxtype = ob;
}

public protobuf_array_SlideField_LayoutType() {
	cppHandle = init_protobuf_array_SlideField_LayoutType();
}

/**
 * A null argument sends 0 to the native init; otherwise a temporary native array is filled first
 * and its handle is sent.
 */
public protobuf_array_SlideField_LayoutType(SlideField_LayoutType[] nativeobject) {
long coreCppObject = 0;
   if(nativeobject != null) {
      protobuf_array_SlideField_LayoutType coreObject = new protobuf_array_SlideField_LayoutType();
      coreObject.nxJavaArrayToCPPObject(nativeobject); 
      coreCppObject = coreObject.getcppHandle();
   }
cppHandle = init_protobuf_array_SlideField_LayoutType(coreCppObject);
}
public long getcppHandle() {
	return cppHandle;
}

public void setcppHandle(long cppHandle) {
 this.cppHandle = cppHandle;
}

private native long init_protobuf_array_SlideField_LayoutType();
private native long init_protobuf_array_SlideField_LayoutType(long avalue);

public int length ;

public int getlength() {
	return native_getlength(cppHandle);
}

private native int native_getlength(long handle);
/**
 * The int from native is mapped straight through getEnumFromOrdinal, with none of the 0 check that
 * the object-element reads make.
 */
public SlideField_LayoutType at(int index){
    int Primitiveint = native_at(cppHandle,index);
	return SlideField_LayoutType.getEnumFromOrdinal(Primitiveint);
}

    private native int native_at(long handle,int index);
public SlideField_LayoutType get(int index){
    int Primitiveint = native_get(cppHandle,index);
	return SlideField_LayoutType.getEnumFromOrdinal(Primitiveint);
}

    private native int native_get(long handle,int index);
/**
 * value.ordinal() throws NullPointerException for a null value before anything reaches native. The
 * same holds for each method here that takes a single constant.
 */
public void push(int index, SlideField_LayoutType value) {
	native_push(cppHandle,index,value.ordinal());
}
    private native void native_push(long handle,int index,int ob);
public void  push(SlideField_LayoutType val) {
	native_push(cppHandle,val.ordinal());
}

    private native void native_push(long handle,int val);
/**
 * Only an int crosses here, as with push, so there is no WrapJObjectToCpp step; any difference
 * from push lies in the native call.
 */
public void  pushAsValue(SlideField_LayoutType val) {
	native_pushAsValue(cppHandle,val.ordinal());
}

    private native void native_pushAsValue(long handle,int val);
public void  pushAsValue(int index,SlideField_LayoutType val) {
	native_pushAsValue(cppHandle,index,val.ordinal());
}

    private native void native_pushAsValue(long handle,int index, int val);
public int  indexOf(SlideField_LayoutType value){
	 return native_indexOf(cppHandle,value.ordinal());
}
    private native int native_indexOf(long handle,int ob);
public void erase(int start, int count) {
	native_erase(cppHandle,start,count);
}
private native void native_erase(long handle, int start,int count);
/**
 * A null source sends handle 0 to native.
 */
public void CopyFrom(protobuf_array_SlideField_LayoutType fromValue) {
long valueHandle = 0;
	if(fromValue != null) {
	  valueHandle = fromValue.getcppHandle();
	}
	native_CopyFrom(cppHandle,valueHandle);
}

private native void native_CopyFrom(long handle,long fromValue);
public void clear(){
 native_clear(cppHandle);
}

private native void native_clear(long handle);
public void replace(int index,SlideField_LayoutType newval ) {
	native_replace(cppHandle,index,newval.ordinal());
}
private native void native_replace(long handle,int index,int newval);
public SlideField_LayoutType[] splice(int start,int count) {
 long _result =  native_splice(cppHandle,start,count);
 if(_result==0) {
  return null;
 }
NXDatatype ob = new NXDatatype(_result);
protobuf_array_SlideField_LayoutType coreobject = new protobuf_array_SlideField_LayoutType(ob);
  return coreobject.nxCPPObjectToJavaArray(true);
 }
 private native long native_splice(long handle,int start,int count);
 public void delete() {
 native_delete(cppHandle);
 }

private native void native_delete(long handle);
 // Copies every element; with release set the native array is freed afterwards.
 public SlideField_LayoutType[] nxCPPObjectToJavaArray(boolean release) {
 // The array is sized from one getlength call, while the loop bound calls getlength again each
 // pass. Elements are read with get, as this class has no getAsValue.
 SlideField_LayoutType[] arrayJavaObject = new SlideField_LayoutType[getlength()];
 for(int index=0;index<getlength();index+=1) {
  SlideField_LayoutType elementValue  = get(index);
  arrayJavaObject[index] = elementValue; 
 }
 if(release) {
 delete();
 cppHandle = 0;
 }
 return arrayJavaObject;
 }
 /**
  * Appends each constant's ordinal after any existing elements: 1 element present plus a 2-element
  * input gives 3. A null array throws NullPointerException, and so does a null element, after the
  * earlier elements were already pushed.
  */
 public void nxJavaArrayToCPPObject(SlideField_LayoutType[] javaObject) {
 int jobjlength = javaObject.length;
 for(int index=0;index<jobjlength;index+=1) {
 SlideField_LayoutType coreobject = javaObject[index];
 pushAsValue(coreobject);
 }
 }
}
