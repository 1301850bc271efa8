/*
 * Wraps a native array of SmartModifier_SmartModifierValue_ModifierValueType enum constants behind
 * the long cppHandle. Values cross the boundary as ordinals: push, pushAsValue, indexOf and
 * replace send x.ordinal(), and at and get turn the returned int back into a constant with
 * getEnumFromOrdinal. CopyFrom and splice still pass array handles. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays one value at a time.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType {
private long cppHandle;
private NXType _nxtype = NXType.PTR;

public protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType(NXDatatype x) {
cppHandle = x.getcppHandle();
}
public protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType(NXType ty) {_nxtype = ty; }

public protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType() {
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType();
}

/**
 * Fills a temporary native array by pushing each constant's ordinal, then passes its handle to the
 * handle-taking initializer; a null ary passes 0.
 */
public protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType(SmartModifier_SmartModifierValue_ModifierValueType[] ary) {
long param = 0;
if(ary != null)
  {
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType temp = new protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType();
   temp.nxJavaArrayToCPPObject(ary);
   param = temp.getcppHandle();
}
cppHandle = init_protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType (param);
}

public long getcppHandle() { return cppHandle;}
public void setcppHandle(long p) { cppHandle = p;}

private native long init_protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType();
private native long init_protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType(long ary);

public int length;  
public int getlength() {return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);
public SmartModifier_SmartModifierValue_ModifierValueType at(int name) { // native side returns the ordinal
return(SmartModifier_SmartModifierValue_ModifierValueType.getEnumFromOrdinal( native_at(cppHandle,name)));}
private native int native_at(long cppHandle,int name);

public SmartModifier_SmartModifierValue_ModifierValueType get(int name) {
return SmartModifier_SmartModifierValue_ModifierValueType.getEnumFromOrdinal(native_get(cppHandle,name));}
private native int native_get(long cppHandle,int name);


/**
 * x must not be null: x.ordinal() throws NullPointerException, so there is no 0 fallback here; the
 * same holds for the other push, both pushAsValue methods, indexOf and replace.
 */
public void push(int name,SmartModifier_SmartModifierValue_ModifierValueType x) {
native_push (cppHandle, name,x.ordinal());
}
private native void native_push (long cppHandle,int name, int ordinal);

public void push(SmartModifier_SmartModifierValue_ModifierValueType x) {
native_push (cppHandle, x.ordinal());
}
private native void native_push (long cppHandle,int ordinal);

/**
 * Sends only the ordinal, with no WrapJObjectToCpp step; it differs from push only in which native
 * function receives the value.
 */
public void pushAsValue(SmartModifier_SmartModifierValue_ModifierValueType x) {
native_pushAsValue (cppHandle, x.ordinal());
}
private native void native_pushAsValue (long cppHandle,int ordinal);

public void pushAsValue(int name,SmartModifier_SmartModifierValue_ModifierValueType x) {
native_pushAsValue (cppHandle, name,x.ordinal());
}
private native void native_pushAsValue (long cppHandle,int name, int ordinal);


public int indexOf(SmartModifier_SmartModifierValue_ModifierValueType x) {
return native_indexOf (cppHandle, x.ordinal());
}
private native int native_indexOf (long cppHandle, int ordinal);

public void erase(int start,int end) {
native_erase (cppHandle, start,end);
}
private native void native_erase (long cppHandle, int start,int end);


/**
 * Copies from another array by handle; a null x passes 0.
 */
public void CopyFrom(protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType x) {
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

public void replace(int name,SmartModifier_SmartModifierValue_ModifierValueType x) {
native_replace(cppHandle, name, x.ordinal() );
}
private native void native_replace (long cppHandle, int name,int ordinal);

/**
 * The native splice result is a handle to a separate array, 0 giving null. It is converted with sc
 * true, so that array is deleted once its values are read.
 */
public SmartModifier_SmartModifierValue_ModifierValueType []  splice(int name,int number) {

   long retval = native_splice(cppHandle,name,number);
   if(retval == 0) return null;
   NXDatatype dtypeobj = new NXDatatype(retval);
   com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType fin = new com.zoho.nexus.shapesproto.protobuf_array_SmartModifier_SmartModifierValue_ModifierValueType(dtypeobj);
   return fin.nxCPPObjectToJavaArray(true);
            
 }
private native long native_splice(long cppHandle, int name,int number);


public void delete() {native_delete(cppHandle);}//destroyCppObject
 private native void native_delete(long cppHandle);

/**
 * Sizes the result from getlength and reads each slot with get(i), which maps the ordinal straight
 * to a constant; a length of 2 reads get(0) and get(1). With sc true the native array is deleted
 * and cppHandle reset to 0.
 */
public SmartModifier_SmartModifierValue_ModifierValueType[] nxCPPObjectToJavaArray(boolean sc) {

    int clen = getlength();
    SmartModifier_SmartModifierValue_ModifierValueType  arr[] = new SmartModifier_SmartModifierValue_ModifierValueType[clen];

    for(int i=0;i<getlength();i++) {

     SmartModifier_SmartModifierValue_ModifierValueType x = get(i);

     arr[i] = x;
    }
    if(sc){ delete();cppHandle =0;}
  
   return arr;
}

/**
 * Every value goes through pushAsValue, so a null entry throws NullPointerException at ordinal(),
 * and a null arr throws at arr.length.
 */
public void nxJavaArrayToCPPObject(SmartModifier_SmartModifierValue_ModifierValueType [] arr) {

 for(int i=0;i < arr.length;i++) {
  pushAsValue(arr[i]);
 }

}


}
