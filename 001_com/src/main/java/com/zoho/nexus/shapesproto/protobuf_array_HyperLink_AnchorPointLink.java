/*
 * Wraps a native array of HyperLink_AnchorPointLink elements that is held as a long handle. Each
 * list operation passes cppHandle to a matching private native method. The plain at, get, push,
 * replace and indexOf methods pass or wrap raw element handles. getAsValue and pushAsValue also
 * call the element's NXPopulateCPPToJObject or WrapJObjectToCpp. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between a Java array and the native array by looping over those
 * value methods, and splice builds on the second. A null element is sent as handle 0, and a 0
 * returned from native code becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_AnchorPointLink {
/**
 * Native array handle; it is 0 until an init constructor or setcppHandle assigns it, and it is set
 * back to 0 after nxCPPObjectToJavaArray frees the array.
 */
private long cppHandle;

/**
 * Defaults to PTR and changes only through the NXType constructor.
 */
private NXType _nxtype = NXType.PTR;

public int length;
/**
 * Adopts the handle carried by ptr rather than creating a new native array.
 */
public protobuf_array_HyperLink_AnchorPointLink(NXDatatype ptr)
{
	cppHandle = ptr.getcppHandle();
}
/**
 * Sets only the type tag, so cppHandle stays 0 and native calls get handle 0 until setcppHandle
 * runs.
 */
public protobuf_array_HyperLink_AnchorPointLink(NXType nxt)
{
	_nxtype = nxt;
}
public protobuf_array_HyperLink_AnchorPointLink()
{
    cppHandle = init_protobuf_array_HyperLink_AnchorPointLink(); 
}
/**
 * Value-pushes every element of arr into a temporary native array, then passes that array's handle
 * to the one-argument init. A null arr sends handle 0 instead.
 */
public protobuf_array_HyperLink_AnchorPointLink(HyperLink_AnchorPointLink[] arr)
{
	long ptr = 0;
	if(arr != null)
	{
		protobuf_array_HyperLink_AnchorPointLink temp = new protobuf_array_HyperLink_AnchorPointLink();
		temp.nxJavaArrayToCPPObject(arr);
		ptr = temp.getcppHandle();
	}
    cppHandle = init_protobuf_array_HyperLink_AnchorPointLink(ptr);
}
public long getcppHandle()
{
	return cppHandle;
}
/**
 * Overwrites the handle without calling delete on the array it held before.
 */
public void setcppHandle(long h)
{
	cppHandle = h;
}
private native long init_protobuf_array_HyperLink_AnchorPointLink();

private native long init_protobuf_array_HyperLink_AnchorPointLink(long ptr);


public int getlength() {
   return native_getlength(cppHandle) ;
   }

private native int native_getlength(long cppobj );


public HyperLink_AnchorPointLink at(int index) {
     // at and get differ only in the native method they call; neither populates the wrapper's
     // Java-side fields.
     long ptr = native_at(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_AnchorPointLink(dt);
  
}

private native long native_at(long cppobj ,int index);


public HyperLink_AnchorPointLink get(int index) {
     long ptr = native_get(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_AnchorPointLink(dt);
  
}

private native long native_get(long cppobj ,int index);


public HyperLink_AnchorPointLink getAsValue(int index) {
     long ptr = native_getAsValue(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     HyperLink_AnchorPointLink obj = new HyperLink_AnchorPointLink(dt);
     // Passing true here is what separates getAsValue from get, which returns the bare wrapper.
     obj.NXPopulateCPPToJObject(true);
     return obj;
  
  
}

private native long native_getAsValue(long cppobj ,int index);



/**
 * index is forwarded with the element handle; native_push decides where the element goes.
 */
public void push(int index,HyperLink_AnchorPointLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle,index, obj );
	

}

private native void native_push(long cppobj ,int index, long ptr);


public void push(HyperLink_AnchorPointLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle, obj);

}

private native void native_push(long cppobj , long ptr);


public void pushAsValue(HyperLink_AnchorPointLink val) {
    long obj = 0;
    if(val != null)
    {
    	// WrapJObjectToCpp runs before getcppHandle, so the handle that is sent is the one that
    	// call leaves on val.
    	val.WrapJObjectToCpp();
    	obj = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, obj);
}

private native void native_pushAsValue(long cppobj , long ptr);


public void pushAsValue(int index, HyperLink_AnchorPointLink val)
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

public int indexOf(HyperLink_AnchorPointLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    // Matches by element handle, so a null val searches for handle 0.
    return native_indexOf(cppHandle, obj );
  
  
}

private native int native_indexOf(long cppobj , long ptr);


public void erase(int first,int last) {
    // first and last are passed through unchanged; bounds and whether last is inclusive are
    // decided in native code.
    native_erase(cppHandle, first, last );
	
}

private native void native_erase(long cppobj , int first ,int last);


public void CopyFrom(protobuf_array_HyperLink_AnchorPointLink other) {
    long obj = 0;
    if(other != null)
    	obj = other.getcppHandle();
    // A null other sends handle 0 as the source.
    native_CopyFrom(cppHandle,obj);
	
}

private native void native_CopyFrom(long cppobj ,long other);


public void clear() {
    native_clear(cppHandle );
}

private native void native_clear(long cppobj );


public void replace(int index, HyperLink_AnchorPointLink val) {
	long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_replace(cppHandle, index, obj );
}

private native void native_replace(long cppobj ,int index, long objectptr);
public HyperLink_AnchorPointLink[] splice(int index, int size) {
     // A nonzero result is wrapped and converted with freeCpp true, so that spliced native array
     // is deleted once its elements have been read into populated wrappers.
     long ptr = native_splice(cppHandle, index,size);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     protobuf_array_HyperLink_AnchorPointLink objselected = new protobuf_array_HyperLink_AnchorPointLink(dt);
     return objselected.nxCPPObjectToJavaArray(true);
  
  
}

private native long native_splice(long cppobj ,int index,int size);

public void delete()
{
	// Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
	native_delete(cppHandle);
}
private native void native_delete(long cppobj);


public HyperLink_AnchorPointLink[] nxCPPObjectToJavaArray(boolean freeCpp)
{
 	HyperLink_AnchorPointLink[] arr = null;
 	// The array is sized once from getlength, while the loop rereads the length on each pass. For
 	// a length of 3, slots 0 to 2 are filled by getAsValue, and a slot is null where native code
 	// returns 0.
 	arr = new HyperLink_AnchorPointLink[this.getlength()];
 	for(int i = 0; i < this.getlength();i++)
 	{
 		arr[i]  = this.getAsValue(i);
 	}
 	if(freeCpp)
 	{
 		// Zeroing the handle after delete means later calls on this instance pass 0 rather than
 		// the freed handle.
 		this.delete();
 		cppHandle=0;
 	}
 	return arr;
}
/**
 * arr must be non-null, because reading arr.length throws NullPointerException otherwise. Elements
 * are appended in order, and null entries go through pushAsValue as handle 0.
 */
public void nxJavaArrayToCPPObject(HyperLink_AnchorPointLink[] arr)
{	for(int i = 0; i < arr.length; i++)
	{
		this.pushAsValue(arr[i]);
	}

}
}
