/*
 * Wraps a native array of SmartModifier_SmartModifierValue elements behind a long handle,
 * cppHandle, which every instance method passes to a private native counterpart. Elements cross
 * the boundary as handles. Reads wrap the returned pointer in an NXDatatype and then a new element
 * object, and give null when the native side returns 0. Writes pass each element's handle, or 0
 * for a null element. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays,
 * and the array constructor and splice are built on them; after delete or a destroying conversion
 * the handle is left at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartModifier_SmartModifierValue {
/**
 * Native address of the wrapped array; it is 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;

public protobuf_array_SmartModifier_SmartModifierValue(NXDatatype x) {
cppHandle = x.getcppHandle();
}
/**
 * Only records the type; cppHandle stays 0 until setcppHandle gives it a value.
 */
public protobuf_array_SmartModifier_SmartModifierValue(NXType ty) {_nxtype = ty; }

public protobuf_array_SmartModifier_SmartModifierValue() {
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue();
}

/**
 * Fills a temporary native array with pushAsValue for each element, then hands its handle to the
 * one-argument native initializer; a null ary hands over 0 instead.
 */
public protobuf_array_SmartModifier_SmartModifierValue(SmartModifier_SmartModifierValue[] ary) {
long param = 0;
if(ary != null)
  {
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue temp = new protobuf_array_SmartModifier_SmartModifierValue();
   temp.nxJavaArrayToCPPObject(ary);
   param = temp.getcppHandle();
}
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue (param);
}

public long getcppHandle() { return cppHandle;}
public void setcppHandle(long p) { cppHandle = p;}

private native long init_protobuf_array_SmartModifier_SmartModifierValue();
private native long init_protobuf_array_SmartModifier_SmartModifierValue(long ary);

public int length;  
public int getlength() {return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

/**
 * Wraps the element pointer for the index without the NXPopulateCPPToJObject step that getAsValue
 * adds; a 0 pointer gives null.
 */
public SmartModifier_SmartModifierValue at(int name) {

   long retval = native_at(cppHandle,name);
   if(retval == 0) return null;
   NXDatatype dtypeobj = new NXDatatype(retval);
   com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue(dtypeobj);
   return fin;
}

private native long native_at(long cppHandle, int name);
public SmartModifier_SmartModifierValue get(int name) {

long retval = native_get(cppHandle,name);
 if(retval == 0) return null;
 NXDatatype dtypeobj = new NXDatatype(retval);
 com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue(dtypeobj);
 return fin;


}
private native long native_get(long cppHandle,int name);

/**
 * Same wrapping as get, but NXPopulateCPPToJObject(true) runs on the new element before it is
 * returned; nxCPPObjectToJavaArray reads every slot this way.
 */
public SmartModifier_SmartModifierValue getAsValue(int name) {
long retval = native_getAsValue(cppHandle,name);
 if(retval == 0) return null;
 NXDatatype dtypeobj = new NXDatatype(retval);
 com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue(dtypeobj);
 fin.NXPopulateCPPToJObject(true);
return fin;
}
private native long native_getAsValue(long cppHandle,int name);
/**
 * Sends x's current handle as it stands, or 0 for null, with no WrapJObjectToCpp call, unlike
 * pushAsValue.
 */
public void push(int name,SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){

 xval = x.getcppHandle();

}

native_push (cppHandle,name, xval);

}

 private native void native_push (long cppHandle,int name,long ptr);


public void push(SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){

 xval = x.getcppHandle();
}

native_push (cppHandle, xval);

}

 private native void native_push (long cppHandle,long ptr);


/**
 * WrapJObjectToCpp runs before the handle is read, so whatever handle it leaves on x is the one
 * pushed; a null x pushes 0 and skips that call.
 */
public void pushAsValue(SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){
x.WrapJObjectToCpp();
 xval = x.getcppHandle();
}

native_pushAsValue (cppHandle, xval);

}

 private native void native_pushAsValue (long cppHandle,long ptr);
public void pushAsValue(int name,SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){
x.WrapJObjectToCpp();
 xval = x.getcppHandle();
}

native_pushAsValue (cppHandle,name, xval);

}
 private native void native_pushAsValue (long cppHandle,int name,long ptr);

public int indexOf(SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){
 xval = x.getcppHandle();
}

return native_indexOf (cppHandle, xval);
}

private native int native_indexOf (long cppHandle,long ptr);

public void erase(int start,int end) {

native_erase (cppHandle, start,end);
}
private native void native_erase (long cppHandle, int start,int end);
public void CopyFrom(protobuf_array_SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){
 xval = x.getcppHandle();
}
        native_CopyFrom (cppHandle, xval);
}

private native void native_CopyFrom (long cppHandle,long ptr);


public void clear() {
native_clear (cppHandle);
}
private native void native_clear (long cppHandle);

public void replace(int name,SmartModifier_SmartModifierValue x) {

long xval = 0;
if(x != null){
 xval = x.getcppHandle();
}
native_replace (cppHandle,name,xval);

}
private native void native_replace (long cppHandle, int name,long ptr);
/**
 * The native splice result is a separate array handle, 0 giving null rather than an empty array.
 * Converting it with sc true deletes that temporary array once its elements are read.
 */
public SmartModifier_SmartModifierValue[] splice(int name,int number) {

   long retval = native_splice(cppHandle,name,number);
   if(retval == 0) return null;
   NXDatatype dtypeobj = new NXDatatype(retval);
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue fin = new com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue(dtypeobj);
   return fin.nxCPPObjectToJavaArray(true);

 }
private native long native_splice(long cppHandle, int name,int number);

public void delete() {native_delete(cppHandle);}//destroyCppObject
 private native void native_delete(long cppHandle);

/**
 * Sizes the result from getlength, then fills each slot with getAsValue; for a length of 3, slots
 * 0, 1 and 2 are read. With sc true the native array is deleted and cppHandle set to 0, so later
 * calls pass 0 to native code.
 */
public SmartModifier_SmartModifierValue[] nxCPPObjectToJavaArray(boolean sc) {

    int clen = getlength();
    SmartModifier_SmartModifierValue [] arr = new SmartModifier_SmartModifierValue[clen];

    for(int i=0;i<getlength();i++) {
     SmartModifier_SmartModifierValue  x = getAsValue(i);
     arr[i] = x;
    }
    if(sc){ delete();cppHandle =0;}
  
   return arr;
}

/**
 * Appends every element through pushAsValue, nulls as 0 handles; arr itself must not be null,
 * since arr.length would throw NullPointerException.
 */
public void nxJavaArrayToCPPObject(SmartModifier_SmartModifierValue [] arr) {

 for(int i=0;i < arr.length;i++) {
  pushAsValue(arr[i]);
 }
}

}
