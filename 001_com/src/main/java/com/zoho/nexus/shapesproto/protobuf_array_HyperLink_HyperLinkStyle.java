/*
 * Wraps a native array of HyperLink_HyperLinkStyle elements whose only Java state is a long handle
 * passed to private native methods. Every list operation, from getlength through delete, forwards
 * that handle. Some methods move bare element handles (at, get, push, replace, indexOf). Others
 * also sync the element's Java fields through NXPopulateCPPToJObject when reading or
 * WrapJObjectToCpp when writing. Whole-array conversion in both directions loops over the syncing
 * methods, and splice uses the native-to-Java direction. A null element is passed as handle 0, and
 * a returned 0 becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_HyperLinkStyle {
/**
 * Handle of the native array. It is set by the init constructors or setcppHandle, and it is reset
 * to 0 when nxCPPObjectToJavaArray frees the array.
 */
private long cppHandle;

/**
 * PTR by default; only the NXType constructor changes it.
 */
private NXType _nxtype = NXType.PTR;

public int length;
public protobuf_array_HyperLink_HyperLinkStyle(NXDatatype ptr)
{
	// Adopts ptr's handle and creates nothing native.
	cppHandle = ptr.getcppHandle();
}
/**
 * Only stores the tag, so cppHandle stays 0 until setcppHandle assigns one.
 */
public protobuf_array_HyperLink_HyperLinkStyle(NXType nxt)
{
	_nxtype = nxt;
}
public protobuf_array_HyperLink_HyperLinkStyle()
{
    cppHandle = init_protobuf_array_HyperLink_HyperLinkStyle(); 
}
/**
 * Builds a temporary native array from arr by value-pushing each element, then initialises from
 * that handle. A null arr initialises from 0.
 */
public protobuf_array_HyperLink_HyperLinkStyle(HyperLink_HyperLinkStyle[] arr)
{
	long ptr = 0;
	if(arr != null)
	{
		protobuf_array_HyperLink_HyperLinkStyle temp = new protobuf_array_HyperLink_HyperLinkStyle();
		temp.nxJavaArrayToCPPObject(arr);
		ptr = temp.getcppHandle();
	}
    cppHandle = init_protobuf_array_HyperLink_HyperLinkStyle(ptr);
}
public long getcppHandle()
{
	return cppHandle;
}
/**
 * The old array behind the handle is left undeleted.
 */
public void setcppHandle(long h)
{
	cppHandle = h;
}
private native long init_protobuf_array_HyperLink_HyperLinkStyle();

private native long init_protobuf_array_HyperLink_HyperLinkStyle(long ptr);


public int getlength() {
   return native_getlength(cppHandle) ;
   }

private native int native_getlength(long cppobj );


public HyperLink_HyperLinkStyle at(int index) {
     // Nonzero handles are wrapped without filling Java-side fields, which is the difference from
     // getAsValue.
     long ptr = native_at(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_HyperLinkStyle(dt);
  
}

private native long native_at(long cppobj ,int index);


public HyperLink_HyperLinkStyle get(int index) {
     long ptr = native_get(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_HyperLinkStyle(dt);
  
}

private native long native_get(long cppobj ,int index);


public HyperLink_HyperLinkStyle getAsValue(int index) {
     long ptr = native_getAsValue(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     HyperLink_HyperLinkStyle obj = new HyperLink_HyperLinkStyle(dt);
     // This populate call with true is what get lacks.
     obj.NXPopulateCPPToJObject(true);
     return obj;
  
  
}

private native long native_getAsValue(long cppobj ,int index);



/**
 * Where the element lands for this index is up to native_push.
 */
public void push(int index,HyperLink_HyperLinkStyle val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle,index, obj );
	

}

private native void native_push(long cppobj ,int index, long ptr);


public void push(HyperLink_HyperLinkStyle val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle, obj);

}

private native void native_push(long cppobj , long ptr);


public void pushAsValue(HyperLink_HyperLinkStyle val) {
    long obj = 0;
    if(val != null)
    {
    	// getcppHandle is called after WrapJObjectToCpp, so the value sent is the handle that call
    	// leaves on val.
    	val.WrapJObjectToCpp();
    	obj = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, obj);
}

private native void native_pushAsValue(long cppobj , long ptr);


public void pushAsValue(int index, HyperLink_HyperLinkStyle val)
{
    long obj = 0;
    if(val != null)
    {
    	val.WrapJObjectToCpp();
    	obj = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, index, obj);
}

private native void native_pushAsValue(long cppobj ,int index, long ptr);

public int indexOf(HyperLink_HyperLinkStyle val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    // The search key is the element handle, and null becomes 0.
    return native_indexOf(cppHandle, obj );
  
  
}

private native int native_indexOf(long cppobj , long ptr);


public void erase(int first,int last) {
    // The range bounds are forwarded untouched, and native code interprets them.
    native_erase(cppHandle, first, last );
	
}

private native void native_erase(long cppobj , int first ,int last);


public void CopyFrom(protobuf_array_HyperLink_HyperLinkStyle other) {
    long obj = 0;
    if(other != null)
    	obj = other.getcppHandle();
    // Null other results in handle 0 as the copy source.
    native_CopyFrom(cppHandle,obj);
	
}

private native void native_CopyFrom(long cppobj ,long other);


public void clear() {
    native_clear(cppHandle );
}

private native void native_clear(long cppobj );


public void replace(int index, HyperLink_HyperLinkStyle val) {
	long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_replace(cppHandle, index, obj );
}

private native void native_replace(long cppobj ,int index, long objectptr);
public HyperLink_HyperLinkStyle[] splice(int index, int size) {
     // A nonzero result is turned into populated wrappers by nxCPPObjectToJavaArray(true), which
     // then deletes that spliced native array.
     long ptr = native_splice(cppHandle, index,size);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     protobuf_array_HyperLink_HyperLinkStyle objselected = new protobuf_array_HyperLink_HyperLinkStyle(dt);
     return objselected.nxCPPObjectToJavaArray(true);
  
  
}

private native long native_splice(long cppobj ,int index,int size);

public void delete()
{
	// Does not clear cppHandle.
	native_delete(cppHandle);
}
private native void native_delete(long cppobj);


public HyperLink_HyperLinkStyle[] nxCPPObjectToJavaArray(boolean freeCpp)
{
 	HyperLink_HyperLinkStyle[] arr = null;
 	// One getlength call sizes the array, and the loop reads the length again on every pass. For
 	// length 3, indexes 0 to 2 are read by value, and null is stored where native code returns 0.
 	arr = new HyperLink_HyperLinkStyle[this.getlength()];
 	for(int i = 0; i < this.getlength();i++)
 	{
 		arr[i]  = this.getAsValue(i);
 	}
 	if(freeCpp)
 	{
 		// The handle is zeroed right after delete so that later calls pass 0 rather than the freed
 		// value.
 		this.delete();
 		cppHandle=0;
 	}
 	return arr;
}
/**
 * arr must not be null, because arr.length throws NullPointerException otherwise. Elements are
 * appended in array order, and null entries are sent as handle 0.
 */
public void nxJavaArrayToCPPObject(HyperLink_HyperLinkStyle[] arr)
{	for(int i = 0; i < arr.length; i++)
	{
		this.pushAsValue(arr[i]);
	}

}
}
