/*
 * Holds a native array of SmartModifier_SmartModifierValue_ModifierOptions elements through the
 * long cppHandle, forwarding each operation to a private native method together with that handle.
 * Element reads turn a returned native pointer into an NXDatatype and then a new element object,
 * returning null for a 0 pointer. Element writes send the element's handle, or 0 when the element
 * is null. Whole-array conversion runs through nxJavaArrayToCPPObject, which pushes one element at
 * a time, and nxCPPObjectToJavaArray, which reads one element at a time. The array constructor and
 * splice build on these two conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions {
/**
 * Native address of the wrapped array; 0 means none is held, as after the NXType constructor or a
 * conversion with sc true.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;

public protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions(NXDatatype x) {
cppHandle = x.getcppHandle();
}
/**
 * Sets only the type marker; no native array is created, so cppHandle stays 0 until setcppHandle
 * is called.
 */
public protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions(NXType ty) {_nxtype = ty; }

public protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions() {
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions();
}

/**
 * Builds a temporary native array from ary by pushing each element as a value, then passes that
 * array's handle to the native initializer that takes a handle; when ary is null, 0 is passed.
 */
public protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions(SmartModifier_SmartModifierValue_ModifierOptions[] ary) {
long param = 0;
if(ary != null)
  {
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions temp = new protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions();
   temp.nxJavaArrayToCPPObject(ary);
   param = temp.getcppHandle();
}
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions (param);
}

public long getcppHandle() { return cppHandle;}
public void setcppHandle(long p) { cppHandle = p;}

private native long init_protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions();
private native long init_protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions(long ary);

public int length;  
public int getlength() {return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

/**
 * Returns a wrapper around the native element pointer for the index, without calling
 * NXPopulateCPPToJObject; a 0 pointer yields null.
 */
public SmartModifier_SmartModifierValue_ModifierOptions at(int name) {

   long retval = native_at(cppHandle,name);
   if(retval == 0) return null;
   NXDatatype dtypeobj = new NXDatatype(retval);
   com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions(dtypeobj);
   return fin;
}

private native long native_at(long cppHandle, int name);
public SmartModifier_SmartModifierValue_ModifierOptions get(int name) {

long retval = native_get(cppHandle,name);
 if(retval == 0) return null;
 NXDatatype dtypeobj = new NXDatatype(retval);
 com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions(dtypeobj);
 return fin;


}
private native long native_get(long cppHandle,int name);

/**
 * Like get, but the new element also gets NXPopulateCPPToJObject(true) before it is returned; this
 * is the read used by nxCPPObjectToJavaArray.
 */
public SmartModifier_SmartModifierValue_ModifierOptions getAsValue(int name) {
long retval = native_getAsValue(cppHandle,name);
 if(retval == 0) return null;
 NXDatatype dtypeobj = new NXDatatype(retval);
 com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions fin = new com.zoho.nexus.shapesproto.SmartModifier_SmartModifierValue_ModifierOptions(dtypeobj);
 fin.NXPopulateCPPToJObject(true);
return fin;
}
private native long native_getAsValue(long cppHandle,int name);
/**
 * Sends x's handle unchanged, or 0 for null; unlike pushAsValue, WrapJObjectToCpp is not called
 * first.
 */
public void push(int name,SmartModifier_SmartModifierValue_ModifierOptions x) {

long xval = 0;
if(x != null){

 xval = x.getcppHandle();

}

native_push (cppHandle,name, xval);

}

 private native void native_push (long cppHandle,int name,long ptr);


public void push(SmartModifier_SmartModifierValue_ModifierOptions x) {

long xval = 0;
if(x != null){

 xval = x.getcppHandle();
}

native_push (cppHandle, xval);

}

 private native void native_push (long cppHandle,long ptr);


/**
 * Calls WrapJObjectToCpp on x before reading its handle, so the pushed handle is whatever that
 * call leaves in place; null skips the call and pushes 0.
 */
public void pushAsValue(SmartModifier_SmartModifierValue_ModifierOptions x) {

long xval = 0;
if(x != null){
x.WrapJObjectToCpp();
 xval = x.getcppHandle();
}

native_pushAsValue (cppHandle, xval);

}

 private native void native_pushAsValue (long cppHandle,long ptr);
public void pushAsValue(int name,SmartModifier_SmartModifierValue_ModifierOptions x) {

long xval = 0;
if(x != null){
x.WrapJObjectToCpp();
 xval = x.getcppHandle();
}

native_pushAsValue (cppHandle,name, xval);

}
 private native void native_pushAsValue (long cppHandle,int name,long ptr);

/**
 * Looks up by handle, so the search key is x's handle, or 0 for null.
 */
public int indexOf(SmartModifier_SmartModifierValue_ModifierOptions x) {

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
public void CopyFrom(protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions x) {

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

public void replace(int name,SmartModifier_SmartModifierValue_ModifierOptions x) {

long xval = 0;
if(x != null){
 xval = x.getcppHandle();
}
native_replace (cppHandle,name,xval);

}
private native void native_replace (long cppHandle, int name,long ptr);
/**
 * native_splice hands back a handle to a separate native array, or 0, which becomes null. That
 * array is converted with sc true, so it is deleted right after its elements are copied out.
 */
public SmartModifier_SmartModifierValue_ModifierOptions[] splice(int name,int number) {

   long retval = native_splice(cppHandle,name,number);
   if(retval == 0) return null;
   NXDatatype dtypeobj = new NXDatatype(retval);
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions fin = new com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierOptions(dtypeobj);
   return fin.nxCPPObjectToJavaArray(true);

 }
private native long native_splice(long cppHandle, int name,int number);

public void delete() {native_delete(cppHandle);}//destroyCppObject
 private native void native_delete(long cppHandle);

/**
 * The result length comes from getlength, and each slot is filled by getAsValue(i); with a length
 * of 2, indices 0 and 1 are read. sc true then deletes the native array and zeroes cppHandle, so
 * any later call on this object passes 0 to native code.
 */
public SmartModifier_SmartModifierValue_ModifierOptions[] nxCPPObjectToJavaArray(boolean sc) {

    int clen = getlength();
    SmartModifier_SmartModifierValue_ModifierOptions [] arr = new SmartModifier_SmartModifierValue_ModifierOptions[clen];

    for(int i=0;i<getlength();i++) {
     SmartModifier_SmartModifierValue_ModifierOptions  x = getAsValue(i);
     arr[i] = x;
    }
    if(sc){ delete();cppHandle =0;}
  
   return arr;
}

/**
 * Pushes each element with pushAsValue, sending 0 for null entries; a null arr throws
 * NullPointerException at arr.length.
 */
public void nxJavaArrayToCPPObject(SmartModifier_SmartModifierValue_ModifierOptions [] arr) {

 for(int i=0;i < arr.length;i++) {
  pushAsValue(arr[i]);
 }
}

}
