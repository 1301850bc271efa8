/*
 * Wraps a native array of SlideField elements behind the long cppHandle, which every method passes
 * to a matching native call. Elements come back in two ways: at and get return wrappers over
 * native handles, and getAsValue returns populated copies. They go in by handle (push, replace) or
 * after WrapJObjectToCpp (pushAsValue). The SlideField[] constructor fills a temporary native
 * array through nxJavaArrayToCPPObject and passes its handle to the native init, while
 * nxCPPObjectToJavaArray and splice convert back into Java arrays. Within this class, only the
 * release path of nxCPPObjectToJavaArray calls delete and resets the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideField 
{
/**
 * Native address of the array; it is 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
 
private NXType _nxtype = NXType.PTR;
public protobuf_array_SlideField(NXDatatype ob){
cppHandle = ob.getcppHandle();
}
public protobuf_array_SlideField(NXType ob){
_nxtype = ob;
}

public protobuf_array_SlideField() {
	cppHandle = init_protobuf_array_SlideField();
}

/**
 * A null argument sends 0 to the one-argument native init. Otherwise the elements are first pushed
 * into a temporary native array, and that array's handle is sent instead.
 */
public protobuf_array_SlideField(SlideField[] nativeobject) {
long coreCppObject = 0;
   if(nativeobject != null) {
      protobuf_array_SlideField coreObject = new protobuf_array_SlideField();
      coreObject.nxJavaArrayToCPPObject(nativeobject); 
      coreCppObject = coreObject.getcppHandle();
   }
cppHandle = init_protobuf_array_SlideField(coreCppObject);
}
public long getcppHandle() {
	return cppHandle;
}

public void setcppHandle(long cppHandle) {
 this.cppHandle = cppHandle;
}

private native long init_protobuf_array_SlideField();
private native long init_protobuf_array_SlideField(long avalue);

/**
 * No method here updates this field; getlength asks the native side on each call.
 */
public int length ;

public int getlength() {
	return native_getlength(cppHandle);
}

private native int native_getlength(long handle);
/**
 * A 0 handle from native gives null. Otherwise the element is wrapped without
 * NXPopulateCPPToJObject, unlike getAsValue.
 */
public SlideField at(int index){
	long _result = native_at(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SlideField(ob1);
}

private native long native_at(long handle,int index);
public SlideField get(int index){
	long _result = native_get(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	return new SlideField(ob1);
}

private native long native_get(long handle,int index);
public SlideField  getAsValue(int index){
	long _result = native_getAsValue(cppHandle,index);
	if(_result==0) {
	return null;
	}
	NXDatatype ob1=new NXDatatype(_result);
	SlideField valueob2 = new SlideField(ob1);
	valueob2.NXPopulateCPPToJObject(true);
	return valueob2; 
}

private native long native_getAsValue(long handle,int index);
public void push(int index, SlideField value) {
	long valueHandle = 0;
	if(value != null) {
	  valueHandle = value.getcppHandle();
	}
	native_push(cppHandle,index,valueHandle);
}
private native void native_push(long handle,int index,long ob);
public void  push(SlideField val) {
long valueHandle = 0;
	if(val != null) {
	  valueHandle = val.getcppHandle();
	}
	native_push(cppHandle,valueHandle);
}

private native void native_push(long handle,long val);
/**
 * WrapJObjectToCpp runs before the handle is read, so the handle pushed is the one the element
 * holds after that call; a null element sends 0.
 */
public void  pushAsValue(SlideField val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,valueHandle);
}

private native void native_pushAsValue(long handle,long val);
public void  pushAsValue(int index,SlideField val) {
long valueHandle = 0;
	if(val != null) {
	  val.WrapJObjectToCpp();
	  valueHandle = val.getcppHandle();
	}
	native_pushAsValue(cppHandle,index,valueHandle);
}

private native void native_pushAsValue(long handle,int index, long val);
public int  indexOf(SlideField value){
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
public void CopyFrom(protobuf_array_SlideField fromValue) {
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
public void replace(int index,SlideField newval ) {
long valueHandle = 0;
	if(newval != null) {
	  valueHandle = newval.getcppHandle();
	}
	native_replace(cppHandle,index,valueHandle);
}
private native void native_replace(long handle,int index,long newval);
/**
 * The native result is wrapped and read out with release true, so that native array is deleted
 * once its elements are copied; a 0 result gives null.
 */
public SlideField[] splice(int start,int count) {
 long _result =  native_splice(cppHandle,start,count);
 if(_result==0) {
  return null;
 }
NXDatatype ob = new NXDatatype(_result);
protobuf_array_SlideField coreobject = new protobuf_array_SlideField(ob);
  return coreobject.nxCPPObjectToJavaArray(true);
 }
 private native long native_splice(long handle,int start,int count);
 /**
  * cppHandle is left unchanged, so the wrapper still holds the old value after this call.
  */
 public void delete() {
 native_delete(cppHandle);
 }

private native void native_delete(long handle);
 // Copies every element by value; with release set the native array is freed afterwards.
 public SlideField[] nxCPPObjectToJavaArray(boolean release) {
 SlideField[] arrayJavaObject = new SlideField[getlength()];
 // The bound calls getlength again on each pass, while the array size came from the first call.
 for(int index=0;index<getlength();index+=1) {
 SlideField elementValue = getAsValue(index);
 arrayJavaObject[index] = elementValue;
 }
 if(release) {
 delete();
 cppHandle = 0;
 }
 return arrayJavaObject;
 }
 /**
  * Appends after any existing elements rather than replacing them: a native array holding 2
  * elements, given a 3-element input, ends with 5. A null input array throws NullPointerException
  * at its length.
  */
 public void nxJavaArrayToCPPObject(SlideField[] javaObject) {
 int jobjlength = javaObject.length;
 for(int index=0;index<jobjlength;index+=1) {
 SlideField coreobject = javaObject[index];
 pushAsValue(coreobject);
 }
 }
}
