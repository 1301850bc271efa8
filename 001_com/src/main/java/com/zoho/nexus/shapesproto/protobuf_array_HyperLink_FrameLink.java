/*
 * Wraps a native array of HyperLink_FrameLink elements that is reached only through a long handle.
 * Each list operation forwards that handle to a same-named private native method. Handle-level
 * methods pass or wrap raw element handles. The AsValue methods add a call to
 * NXPopulateCPPToJObject on reads and WrapJObjectToCpp on writes. Converting a whole Java array
 * into the native one, or back, loops over the AsValue methods, and splice ends in the backward
 * conversion. A null element is sent as 0, and a 0 result is returned as null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_FrameLink {
/**
 * Native array handle; it is 0 before assignment and again after nxCPPObjectToJavaArray frees the
 * array.
 */
private long cppHandle;

/**
 * Stays PTR unless the NXType constructor overrides it.
 */
private NXType _nxtype = NXType.PTR;

public int length;
public protobuf_array_HyperLink_FrameLink(NXDatatype ptr)
{
	// Reuses the handle in ptr without creating a new native array.
	cppHandle = ptr.getcppHandle();
}
public protobuf_array_HyperLink_FrameLink(NXType nxt)
{
	// Records the tag only, and cppHandle remains 0 until setcppHandle is called.
	_nxtype = nxt;
}
public protobuf_array_HyperLink_FrameLink()
{
    cppHandle = init_protobuf_array_HyperLink_FrameLink(); 
}
/**
 * Value-pushes arr's elements into a temporary native array and hands its handle to the
 * one-argument init. A null arr yields 0.
 */
public protobuf_array_HyperLink_FrameLink(HyperLink_FrameLink[] arr)
{
	long ptr = 0;
	if(arr != null)
	{
		protobuf_array_HyperLink_FrameLink temp = new protobuf_array_HyperLink_FrameLink();
		temp.nxJavaArrayToCPPObject(arr);
		ptr = temp.getcppHandle();
	}
    cppHandle = init_protobuf_array_HyperLink_FrameLink(ptr);
}
public long getcppHandle()
{
	return cppHandle;
}
/**
 * Swapping the handle does not free the array it referred to before.
 */
public void setcppHandle(long h)
{
	cppHandle = h;
}
private native long init_protobuf_array_HyperLink_FrameLink();

private native long init_protobuf_array_HyperLink_FrameLink(long ptr);


public int getlength() {
   return native_getlength(cppHandle) ;
   }

private native int native_getlength(long cppobj );


/**
 * Wraps the returned handle as is; no Java-side population happens, unlike getAsValue.
 */
public HyperLink_FrameLink at(int index) {
     long ptr = native_at(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_FrameLink(dt);
  
}

private native long native_at(long cppobj ,int index);


public HyperLink_FrameLink get(int index) {
     long ptr = native_get(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_FrameLink(dt);
  
}

private native long native_get(long cppobj ,int index);


public HyperLink_FrameLink getAsValue(int index) {
     long ptr = native_getAsValue(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     HyperLink_FrameLink obj = new HyperLink_FrameLink(dt);
     // The true argument to NXPopulateCPPToJObject is the step get does not perform.
     obj.NXPopulateCPPToJObject(true);
     return obj;
  
  
}

private native long native_getAsValue(long cppobj ,int index);



/**
 * Index placement of the element handle is decided by native_push.
 */
public void push(int index,HyperLink_FrameLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle,index, obj );
	

}

private native void native_push(long cppobj ,int index, long ptr);


public void push(HyperLink_FrameLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle, obj);

}

private native void native_push(long cppobj , long ptr);


public void pushAsValue(HyperLink_FrameLink val) {
    long obj = 0;
    if(val != null)
    {
    	// The handle is read only after WrapJObjectToCpp, so it reflects whatever that call sets
    	// on val.
    	val.WrapJObjectToCpp();
    	obj = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, obj);
}

private native void native_pushAsValue(long cppobj , long ptr);


public void pushAsValue(int index, HyperLink_FrameLink val)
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

public int indexOf(HyperLink_FrameLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    // Compares by handle, so a null val searches for 0.
    return native_indexOf(cppHandle, obj );
  
  
}

private native int native_indexOf(long cppobj , long ptr);


public void erase(int first,int last) {
    // first and last go to native code unchanged, and their validity is checked there if anywhere.
    native_erase(cppHandle, first, last );
	
}

private native void native_erase(long cppobj , int first ,int last);


public void CopyFrom(protobuf_array_HyperLink_FrameLink other) {
    long obj = 0;
    if(other != null)
    	obj = other.getcppHandle();
    // A null source array is sent as handle 0.
    native_CopyFrom(cppHandle,obj);
	
}

private native void native_CopyFrom(long cppobj ,long other);


public void clear() {
    native_clear(cppHandle );
}

private native void native_clear(long cppobj );


public void replace(int index, HyperLink_FrameLink val) {
	long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_replace(cppHandle, index, obj );
}

private native void native_replace(long cppobj ,int index, long objectptr);
public HyperLink_FrameLink[] splice(int index, int size) {
     // A nonzero result is wrapped briefly, read into populated wrappers, and deleted by the true
     // freeCpp flag.
     long ptr = native_splice(cppHandle, index,size);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     protobuf_array_HyperLink_FrameLink objselected = new protobuf_array_HyperLink_FrameLink(dt);
     return objselected.nxCPPObjectToJavaArray(true);
  
  
}

private native long native_splice(long cppobj ,int index,int size);

public void delete()
{
	// cppHandle keeps its old value after this call.
	native_delete(cppHandle);
}
private native void native_delete(long cppobj);


public HyperLink_FrameLink[] nxCPPObjectToJavaArray(boolean freeCpp)
{
 	HyperLink_FrameLink[] arr = null;
 	// Sized by one getlength call, while the loop condition calls getlength again each time. With
 	// length 4, slots 0 to 3 are filled, and null is left where getAsValue gets 0.
 	arr = new HyperLink_FrameLink[this.getlength()];
 	for(int i = 0; i < this.getlength();i++)
 	{
 		arr[i]  = this.getAsValue(i);
 	}
 	if(freeCpp)
 	{
 		// Deleting and then zeroing the handle keeps later calls from passing the freed value.
 		this.delete();
 		cppHandle=0;
 	}
 	return arr;
}
/**
 * Requires a non-null arr, since arr.length throws NullPointerException otherwise. Each entry,
 * nulls included, is appended in order as a value.
 */
public void nxJavaArrayToCPPObject(HyperLink_FrameLink[] arr)
{	for(int i = 0; i < arr.length; i++)
	{
		this.pushAsValue(arr[i]);
	}

}
}
