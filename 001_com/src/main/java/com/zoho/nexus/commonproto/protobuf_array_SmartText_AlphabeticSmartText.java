/*
 * Wraps a native array of SmartText_AlphabeticSmartText elements behind the long cppHandle, which
 * is the first argument of every native call. Reads return either unpopulated wrappers over
 * element handles (at, get) or copies filled by NXPopulateCPPToJObject (getAsValue). Writes send
 * handles directly (push, replace, indexOf) or after WrapJObjectToCpp (pushAsValue). The array
 * constructor builds a temporary native array through nxJavaArrayToCPPObject for the native init.
 * nxCPPObjectToJavaArray and splice convert back, with only the release path deleting and zeroing
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartText_AlphabeticSmartText 
{
/**
 * Native address of the array; 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
 
private NXType _nxtype = NXType.PTR;
public protobuf_array_SmartText_AlphabeticSmartText(NXDatatype ob){
cppHandle = ob.getcppHandle();
}
public protobuf_array_SmartText_AlphabeticSmartText(NXType ob){
_nxtype = ob;
}

public protobuf_array_SmartText_AlphabeticSmartText() {
	cppHandle = init_protobuf_array_SmartText_AlphabeticSmartText();
}

/**
 * A null argument sends 0 to the one-argument native init. Otherwise each element is pushed by
 * value into a temporary native array, and that handle is sent.
 */
public protobuf_array_SmartText_AlphabeticSmartText(SmartText_AlphabeticSmartText[] nativeobject) {
long coreCppObject = 0;
   if(nativeobject != null) {
      protobuf_array_SmartText_AlphabeticSmartText coreObject = new protobuf_array_SmartText_AlphabeticSmartText();
      coreObject.nxJavaArrayToCPPObject(nativeobject); 
      coreCppObject = coreObject.getcppHandle();
   }
cppHandle = init_protobuf_array_SmartText_AlphabeticSmartText(coreCppObject);
}
public long getcppHandle() {
	return cppHandle;
}

public void setcppHandle(long cppHandle) {
 this.cppHandle = cppHandle;
}

private native long init_protobuf_array_SmartText_AlphabeticSmartText();
private native long init_protobuf_array_SmartText_AlphabeticSmartText(long avalue);

/**
 * No method here writes this field; use getlength, which queries native each time.
 */
public int length ;

public int getlength() {
	return native_getlength(cppHandle);
}

private native int native_getlength(long handle);
/**
 * A 0 handle from native gives null. Otherwise the wrapper is returned without
 * NXPopulateCPPToJObject.
 */
public SmartText_AlphabeticSmartText at(int index){
	long _result = native_at(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SmartText_AlphabeticSmartText(ob1);
}

private native long native_at(long handle,int index);
public SmartText_AlphabeticSmartText get(int index){
	long _result = native_get(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SmartText_AlphabeticSmartText(ob1);
}

private native long native_get(long handle,int index);
/**
 * NXPopulateCPPToJObject(true) fills the new wrapper from native data before it is returned; a 0
 * handle gives null instead.
 */
public SmartText_AlphabeticSmartText  getAsValue(int index){
	long _result = native_getAsValue(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	SmartText_AlphabeticSmartText valueob2 = new SmartText_AlphabeticSmartText(ob1);
	valueob2.NXPopulateCPPToJObject(true);
	return valueob2; 
}

private native long native_getAsValue(long handle,int index);
/**
 * The index goes to native with no Java-side check; a null value sends handle 0.
 */
public void push(int index, SmartText_AlphabeticSmartText value) {
	long valueHandle = 0;
	if(value != null) {
	  valueHandle = value.getcppHandle();
	}
	native_push(cppHandle,index,valueHandle);
}
private native void native_push(long handle,int index,long ob);
public void  push(SmartText_AlphabeticSmartText val) {
long valueHandle = 0;
	if(val != null) {
	  valueHandle = val.getcppHandle();
	}
	native_push(cppHandle,valueHandle);
}

private native void native_push(long handle,long val);
/**
 * WrapJObjectToCpp runs before getcppHandle, so the pushed handle is the one held after wrapping;
 * a null element sends 0 without wrapping.
 */
public void  pushAsValue(SmartText_AlphabeticSmartText val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,valueHandle);
}

private native void native_pushAsValue(long handle,long val);
public void  pushAsValue(int index,SmartText_AlphabeticSmartText val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,index,valueHandle);
}

private native void native_pushAsValue(long handle,int index, long val);
/**
 * Compares by native handle; a null value searches for 0.
 */
public int  indexOf(SmartText_AlphabeticSmartText value){
long valueHandle = 0;
	if(value != null) {
	  valueHandle = value.getcppHandle();
	}
	 return native_indexOf(cppHandle,valueHandle);
}
private native int native_indexOf(long handle,long ob);
/**
 * start and count reach native with no Java-side range check.
 */
public void erase(int start, int count) {
	native_erase(cppHandle,start,count);
}
private native void native_erase(long handle, int start,int count);
public void CopyFrom(protobuf_array_SmartText_AlphabeticSmartText fromValue) {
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
public void replace(int index,SmartText_AlphabeticSmartText newval ) {
long valueHandle = 0;
	if(newval != null) {
	  valueHandle = newval.getcppHandle();
	}
	native_replace(cppHandle,index,valueHandle);
}
private native void native_replace(long handle,int index,long newval);
/**
 * A 0 result gives null. Otherwise the returned native array is wrapped and converted with release
 * true, deleting it after copying.
 */
public SmartText_AlphabeticSmartText[] splice(int start,int count) {
 long _result =  native_splice(cppHandle,start,count);
 if(_result==0) {
  return null;
 }
NXDatatype ob = new NXDatatype(_result);
protobuf_array_SmartText_AlphabeticSmartText coreobject = new protobuf_array_SmartText_AlphabeticSmartText(ob);
  return coreobject.nxCPPObjectToJavaArray(true);
 }
 private native long native_splice(long handle,int start,int count);
 /**
  * Passes the handle to native_delete but leaves cppHandle as it was.
  */
 public void delete() {
 native_delete(cppHandle);
 }

private native void native_delete(long handle);
 // Copies every element by value; with release set the native array is freed afterwards.
 public SmartText_AlphabeticSmartText[] nxCPPObjectToJavaArray(boolean release) {
 SmartText_AlphabeticSmartText[] arrayJavaObject = new SmartText_AlphabeticSmartText[getlength()];
 // The loop bound re-queries getlength every pass; the array size came from the first query.
 for(int index=0;index<getlength();index+=1) {
 SmartText_AlphabeticSmartText elementValue = getAsValue(index);
 arrayJavaObject[index] = elementValue;
 }
 if(release) {
 delete();
 // Cleared after delete so the wrapper no longer holds the deleted handle.
 cppHandle = 0;
 }
 return arrayJavaObject;
 }
 /**
  * Appends by value after existing elements rather than replacing: 2 present plus a 3-element
  * input gives 5. A null input array throws NullPointerException at its length.
  */
 public void nxJavaArrayToCPPObject(SmartText_AlphabeticSmartText[] javaObject) {
 int jobjlength = javaObject.length;
 for(int index=0;index<jobjlength;index+=1) {
 SmartText_AlphabeticSmartText coreobject = javaObject[index];
 pushAsValue(coreobject);
 }
 }
}
