/*
 * Wraps a native array of HyperLink_CustomShowLink elements that is held as a long handle. Each
 * list operation passes cppHandle to a matching private native method. Raw accessors (at, get,
 * push, replace, indexOf) pass or wrap element handles only. The value accessors getAsValue and
 * pushAsValue also call NXPopulateCPPToJObject or WrapJObjectToCpp on the element. Bulk conversion
 * in either direction loops over those value methods, and splice returns its result through the
 * native-to-Java conversion. A null element travels as handle 0, and a 0 coming back is turned
 * into null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_CustomShowLink {
/**
 * Handle of the native array. The init constructors and setcppHandle assign it, and
 * nxCPPObjectToJavaArray resets it to 0 when it frees the array.
 */
private long cppHandle;

/**
 * PTR unless the NXType constructor supplies another tag.
 */
private NXType _nxtype = NXType.PTR;

public int length;
public protobuf_array_HyperLink_CustomShowLink(NXDatatype ptr)
{
	// Takes over the handle inside ptr; no native array is created here.
	cppHandle = ptr.getcppHandle();
}
/**
 * Only the tag is stored, so cppHandle keeps its default 0 until setcppHandle is called.
 */
public protobuf_array_HyperLink_CustomShowLink(NXType nxt)
{
	_nxtype = nxt;
}
public protobuf_array_HyperLink_CustomShowLink()
{
    cppHandle = init_protobuf_array_HyperLink_CustomShowLink(); 
}
/**
 * A non-null arr is value-pushed into a temporary native array whose handle then goes to the
 * one-argument init. A null arr passes 0.
 */
public protobuf_array_HyperLink_CustomShowLink(HyperLink_CustomShowLink[] arr)
{
	long ptr = 0;
	if(arr != null)
	{
		protobuf_array_HyperLink_CustomShowLink temp = new protobuf_array_HyperLink_CustomShowLink();
		temp.nxJavaArrayToCPPObject(arr);
		ptr = temp.getcppHandle();
	}
    cppHandle = init_protobuf_array_HyperLink_CustomShowLink(ptr);
}
public long getcppHandle()
{
	return cppHandle;
}
/**
 * The previous native array is not deleted when the handle is replaced.
 */
public void setcppHandle(long h)
{
	cppHandle = h;
}
private native long init_protobuf_array_HyperLink_CustomShowLink();

private native long init_protobuf_array_HyperLink_CustomShowLink(long ptr);


public int getlength() {
   return native_getlength(cppHandle) ;
   }

private native int native_getlength(long cppobj );


public HyperLink_CustomShowLink at(int index) {
     // Returns a bare wrapper for a nonzero handle; its Java-side fields are not populated, unlike
     // getAsValue.
     long ptr = native_at(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_CustomShowLink(dt);
  
}

private native long native_at(long cppobj ,int index);


public HyperLink_CustomShowLink get(int index) {
     long ptr = native_get(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     return new HyperLink_CustomShowLink(dt);
  
}

private native long native_get(long cppobj ,int index);


public HyperLink_CustomShowLink getAsValue(int index) {
     long ptr = native_getAsValue(cppHandle, index);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     HyperLink_CustomShowLink obj = new HyperLink_CustomShowLink(dt);
     // Populating with true is the only step that sets getAsValue apart from get.
     obj.NXPopulateCPPToJObject(true);
     return obj;
  
  
}

private native long native_getAsValue(long cppobj ,int index);



/**
 * The element handle is forwarded with index, and placement is left to native_push.
 */
public void push(int index,HyperLink_CustomShowLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle,index, obj );
	

}

private native void native_push(long cppobj ,int index, long ptr);


public void push(HyperLink_CustomShowLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_push(cppHandle, obj);

}

private native void native_push(long cppobj , long ptr);


public void pushAsValue(HyperLink_CustomShowLink val) {
    long obj = 0;
    if(val != null)
    {
    	// Wrapping runs first so that getcppHandle reads the handle WrapJObjectToCpp leaves on
    	// val.
    	val.WrapJObjectToCpp();
    	obj = val.getcppHandle();
    }
    native_pushAsValue(cppHandle, obj);
}

private native void native_pushAsValue(long cppobj , long ptr);


public void pushAsValue(int index, HyperLink_CustomShowLink val)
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

public int indexOf(HyperLink_CustomShowLink val) {
    long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    // Lookup is by handle, so passing null looks for handle 0.
    return native_indexOf(cppHandle, obj );
  
  
}

private native int native_indexOf(long cppobj , long ptr);


public void erase(int first,int last) {
    // Both bounds go to native code unchanged, and it alone decides their range.
    native_erase(cppHandle, first, last );
	
}

private native void native_erase(long cppobj , int first ,int last);


public void CopyFrom(protobuf_array_HyperLink_CustomShowLink other) {
    long obj = 0;
    if(other != null)
    	obj = other.getcppHandle();
    // When other is null, handle 0 is sent as the source.
    native_CopyFrom(cppHandle,obj);
	
}

private native void native_CopyFrom(long cppobj ,long other);


public void clear() {
    native_clear(cppHandle );
}

private native void native_clear(long cppobj );


public void replace(int index, HyperLink_CustomShowLink val) {
	long obj = 0;
    if(val != null)
    	obj = val.getcppHandle();
    native_replace(cppHandle, index, obj );
}

private native void native_replace(long cppobj ,int index, long objectptr);
public HyperLink_CustomShowLink[] splice(int index, int size) {
     // A nonzero spliced handle becomes a temporary array that nxCPPObjectToJavaArray(true) reads
     // into populated wrappers and then deletes.
     long ptr = native_splice(cppHandle, index,size);
     if(ptr == 0)
     	return null;
     NXDatatype dt = new NXDatatype(ptr);
     protobuf_array_HyperLink_CustomShowLink objselected = new protobuf_array_HyperLink_CustomShowLink(dt);
     return objselected.nxCPPObjectToJavaArray(true);
  
  
}

private native long native_splice(long cppobj ,int index,int size);

public void delete()
{
	// Does not zero cppHandle afterwards.
	native_delete(cppHandle);
}
private native void native_delete(long cppobj);


public HyperLink_CustomShowLink[] nxCPPObjectToJavaArray(boolean freeCpp)
{
 	HyperLink_CustomShowLink[] arr = null;
 	// Allocation uses one getlength call, and the loop calls it again on each pass. With length 2,
 	// indexes 0 and 1 are read through getAsValue, and an entry stays null when native code
 	// returns 0.
 	arr = new HyperLink_CustomShowLink[this.getlength()];
 	for(int i = 0; i < this.getlength();i++)
 	{
 		arr[i]  = this.getAsValue(i);
 	}
 	if(freeCpp)
 	{
 		// After the native array is deleted the handle is zeroed, so this instance no longer
 		// passes the freed value.
 		this.delete();
 		cppHandle=0;
 	}
 	return arr;
}
/**
 * A null arr throws NullPointerException at arr.length. Entries are appended front to back, with
 * nulls sent as handle 0.
 */
public void nxJavaArrayToCPPObject(HyperLink_CustomShowLink[] arr)
{	for(int i = 0; i < arr.length; i++)
	{
		this.pushAsValue(arr[i]);
	}

}
}
