/*
 * Wraps a native array of SmartText elements behind the long cppHandle, which each method hands to
 * its native counterpart. at and get give wrappers over element handles without populating them,
 * while getAsValue fills the Java object from native data. push and replace send handles as they
 * are, and pushAsValue calls WrapJObjectToCpp first. The SmartText[] constructor builds a
 * temporary native array through nxJavaArrayToCPPObject and gives its handle to the native init.
 * nxCPPObjectToJavaArray and splice copy elements back out.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartText 
{
private long cppHandle;
 
private NXType _nxtype = NXType.PTR;
/**
 * Adopts an existing native handle; no native allocation happens, and the wrapper uses the handle
 * as given.
 */
public protobuf_array_SmartText(NXDatatype ob){
cppHandle = ob.getcppHandle();
}
public protobuf_array_SmartText(NXType ob){
_nxtype = ob;
}

/**
 * Allocates an empty native array through the no-argument native init.
 */
public protobuf_array_SmartText() {
	cppHandle = init_protobuf_array_SmartText();
}

/**
 * A null argument sends 0 to the native init. Otherwise the elements go into a temporary native
 * array first, and its handle is sent.
 */
public protobuf_array_SmartText(SmartText[] nativeobject) {
long coreCppObject = 0;
   if(nativeobject != null) {
      protobuf_array_SmartText coreObject = new protobuf_array_SmartText();
      coreObject.nxJavaArrayToCPPObject(nativeobject); 
      coreCppObject = coreObject.getcppHandle();
   }
cppHandle = init_protobuf_array_SmartText(coreCppObject);
}
public long getcppHandle() {
	return cppHandle;
}

public void setcppHandle(long cppHandle) {
 this.cppHandle = cppHandle;
}

private native long init_protobuf_array_SmartText();
private native long init_protobuf_array_SmartText(long avalue);

public int length ;

public int getlength() {
	return native_getlength(cppHandle);
}

private native int native_getlength(long handle);
public SmartText at(int index){
	long _result = native_at(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SmartText(ob1);
}

private native long native_at(long handle,int index);
/**
 * Java-side handling matches at: 0 gives null, otherwise an unpopulated wrapper. Any difference
 * between the two lies in the native calls.
 */
public SmartText get(int index){
	long _result = native_get(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SmartText(ob1);
}

private native long native_get(long handle,int index);
/**
 * NXPopulateCPPToJObject(true) fills the returned SmartText from its native data;
 * nxCPPObjectToJavaArray reads elements through this method.
 */
public SmartText  getAsValue(int index){
	long _result = native_getAsValue(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	SmartText valueob2 = new SmartText(ob1);
	valueob2.NXPopulateCPPToJObject(true);
	return valueob2; 
}

private native long native_getAsValue(long handle,int index);
public void push(int index, SmartText value) {
	long valueHandle = 0;
	if(value != null) {
	  valueHandle = value.getcppHandle();
	}
	native_push(cppHandle,index,valueHandle);
}
private native void native_push(long handle,int index,long ob);
public void  push(SmartText val) {
long valueHandle = 0;
	if(val != null) {
	  valueHandle = val.getcppHandle();
	}
	native_push(cppHandle,valueHandle);
}

private native void native_push(long handle,long val);
public void  pushAsValue(SmartText val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,valueHandle);
}

private native void native_pushAsValue(long handle,long val);
public void  pushAsValue(int index,SmartText val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,index,valueHandle);
}

private native void native_pushAsValue(long handle,int index, long val);
/**
 * The search key is the element's native handle; a null value searches for 0.
 */
public int  indexOf(SmartText value){
long valueHandle = 0;
	if(value != null) {
	  valueHandle = value.getcppHandle();
	}
	 return native_indexOf(cppHandle,valueHandle);
}
private native int native_indexOf(long handle,long ob);
public void erase(int start, int count) {
	native_erase(cppHandle,start,count);
}
private native void native_erase(long handle, int start,int count);
public void CopyFrom(protobuf_array_SmartText fromValue) {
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
/**
 * No WrapJObjectToCpp call is made here, unlike pushAsValue; a null value sends handle 0.
 */
public void replace(int index,SmartText newval ) {
long valueHandle = 0;
	if(newval != null) {
	  valueHandle = newval.getcppHandle();
	}
	native_replace(cppHandle,index,valueHandle);
}
private native void native_replace(long handle,int index,long newval);
/**
 * The native result is wrapped and converted with release true, so that array is deleted after its
 * elements are copied; a 0 result gives null.
 */
public SmartText[] splice(int start,int count) {
 long _result =  native_splice(cppHandle,start,count);
 if(_result==0) {
  return null;
 }
NXDatatype ob = new NXDatatype(_result);
protobuf_array_SmartText coreobject = new protobuf_array_SmartText(ob);
  return coreobject.nxCPPObjectToJavaArray(true);
 }
 private native long native_splice(long handle,int start,int count);
 public void delete() {
 native_delete(cppHandle);
 }

private native void native_delete(long handle);
 // Copies every element by value; with release set the native array is freed afterwards.
 public SmartText[] nxCPPObjectToJavaArray(boolean release) {
 SmartText[] arrayJavaObject = new SmartText[getlength()];
 // getlength is fetched from native again on every pass, while the array size came from the first
 // call.
 for(int index=0;index<getlength();index+=1) {
 SmartText elementValue = getAsValue(index);
 arrayJavaObject[index] = elementValue;
 }
 if(release) {
 delete();
 // Zeroing cppHandle after delete keeps later calls from passing the deleted handle.
 cppHandle = 0;
 }
 return arrayJavaObject;
 }
 /**
  * Each element, null included, goes through pushAsValue, so non-null elements are wrapped before
  * their handles are appended. The array is never cleared first: 2 existing plus 3 input gives 5.
  * A null input array throws NullPointerException.
  */
 public void nxJavaArrayToCPPObject(SmartText[] javaObject) {
 int jobjlength = javaObject.length;
 for(int index=0;index<jobjlength;index+=1) {
 SmartText coreobject = javaObject[index];
 pushAsValue(coreobject);
 }
 }
}
