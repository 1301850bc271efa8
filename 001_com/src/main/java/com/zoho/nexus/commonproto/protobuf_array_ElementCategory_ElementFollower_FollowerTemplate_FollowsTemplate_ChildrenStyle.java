/*
 * Wraps a native array of
 * ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle objects through a
 * long handle, routing each operation to a private native method that receives the handle. Writers
 * turn each child into a handle: push, replace and indexOf send its current handle (0 for null),
 * and pushAsValue first calls WrapJObjectToCpp on it. Readers build an NXDatatype and a new
 * element object from a non-zero pointer and return null for 0. Java arrays are converted to and
 * from the native array by nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and a reset flag on
 * the latter deletes the native array and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle
{
	/**
	 * Native array handle given to every native call; 0 before creation and after a reset
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Shares the native object carried by arr; nothing new is allocated.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXDatatype arr) {
		cppHandle = arr.getcppHandle();
	}

	/**
	 * Stores only the type and allocates no native array, leaving cppHandle at 0.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXType nxtype){
		this._nxtype = nxtype;
	}

	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle()
	{
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();	
	}

	/**
	 * Builds a temporary native array from jobjArr, passes its handle to the one-argument init,
	 * then deletes the temporary and zeroes its handle; the deletion must come after init, which
	 * is still given the temporary's handle. A null jobjArr passes 0 and skips the cleanup.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[] jobjArr)
	{
		long otherHandle = 0;
		protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle javaArray = null;
		if(jobjArr != null) {
			javaArray = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();
			javaArray.nxJavaArrayToCPPObject(jobjArr);
			otherHandle = javaArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle( otherHandle );	
		if(javaArray != null) {
			javaArray.delete();
			javaArray.setcppHandle(0);
		}
	}

	public long getcppHandle() {
    	return cppHandle;
    }

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();
	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(long otherHandle );

	/**
	 * Queried from native code each time; the public length field is not kept in step with it.
	 */
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppPtr);

  /**
   * Returns a wrapper over the native element pointer, or null when it is 0, with no further
   * conversion; get behaves the same through native_get.
   */
  public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle at(int index)
   {
  	long childPtr =  native_at( cppHandle, index );
  	if(childPtr == 0)
		return null;
	   else{
  	NXDatatype NXChild = new NXDatatype(childPtr);
  	return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXChild);
	   }
  }
	private native long native_at(long cppPtr,int index);

	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle get(int index)
   {
  	long childPtr = native_get(cppHandle, index );
	if(childPtr == 0)
		return null;
	   else{
	
  	NXDatatype NXChild = new NXDatatype(childPtr);
  	return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXChild);
	   }
  }
	private native long native_get(long cppPtr,int index);
	
	/**
	 * Calls NXPopulateCPPToJObject(true) on the wrapped child before returning it, which at and
	 * get do not; used for each element in nxCPPObjectToJavaArray.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle getAsValue(int index)
	{
		long childPtr = native_getAsValue( cppHandle, index );
		if(childPtr == 0)
			return null;
		else
		{
	
			NXDatatype NXChild = new NXDatatype(childPtr);
	
			ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child = new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXChild);
			child.NXPopulateCPPToJObject(true);
			return child;
		}
	}
	
	private native long native_getAsValue(long cppPtr, int index);
	
	/**
	 * Passes the child's existing handle as is, so its native object must already exist; a null
	 * child becomes handle 0.
	 */
	public void push(int index , ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child )
	{
    long childPtr = 0;
    if(child != null)
      childPtr = child.getcppHandle();
    native_push( cppHandle, index , childPtr);
	}
	private native void native_push(long cppPtr, int index,long childPtr);
	
	public void push(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child )
	{
    long childPtr = 0;
    if(child != null)
      childPtr = child.getcppHandle();
		native_push(cppHandle, childPtr);
	}
	private native void native_push(long cppPtr,long childPtr);
	
	/**
	 * The child's WrapJObjectToCpp is called before its handle is read, so the handle sent is the
	 * one left by that call.
	 */
	public void pushAsValue(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child)
	{
    long childPtr = 0;
    if(child != null) {
			child.WrapJObjectToCpp();
      childPtr = child.getcppHandle();
		}
		native_pushAsValue(cppHandle, childPtr);
	}
	private native void native_pushAsValue(long cppPtr, long childPtr );
	
	public void pushAsValue(int index , ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child)
	{
    long childPtr = 0;
    if(child != null) {
			child.WrapJObjectToCpp();
      childPtr = child.getcppHandle();
		}
	  native_pushAsValue(cppHandle, index, childPtr );
	}
	private native void native_pushAsValue(long cppPtr, int index, long childPtr );
	
	/**
	 * Compares by native handle; a null child searches for handle 0.
	 */
	public int indexOf( ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child )
   {
  	long childPtr = 0;
  	if(child != null)
		childPtr = child.getcppHandle();
	  return native_indexOf( cppHandle, childPtr );
  }
	private native int native_indexOf( long cppPtr, long childPtr );

	public void erase( int index , int count )
   {
   	native_erase( cppHandle, index , count );
  }
	private native void native_erase( long cppPtr, int index , int count );

	/**
	 * A null arr passes handle 0 to native_CopyFrom.
	 */
	public void CopyFrom( protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle arr) 
	{
		long otherHandle = 0;
		if(arr != null)
			otherHandle = arr.getcppHandle();
		native_CopyFrom( cppHandle, otherHandle );
	}
	private native void native_CopyFrom( long cppPtr, long otherHandle );

	public void clear() 
	{
		native_clear( cppHandle );
	}
	private native void native_clear( long cppPtr );

	/**
	 * Puts the child's current handle at index without calling WrapJObjectToCpp; null is sent as
	 * 0.
	 */
	public void replace(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle child )
	{
		long childPtr = 0;
		if(child != null)
			childPtr = child.getcppHandle();
		native_replace( cppHandle, index, childPtr );
	}
	private native void native_replace(long cppPtr,int index, long childPtr );

	/**
	 * Returns null for a zero pointer; otherwise the native array from native_splice is wrapped,
	 * read element by element by value, and deleted via nxCPPObjectToJavaArray(true).
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[] splice(int index, int count) 
	{
		long childPtr = native_splice( cppHandle, index, count );
		if(childPtr == 0)
			return null;
		else
		{
			NXDatatype NXChild = new NXDatatype(childPtr);
			protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle jobjArr = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXChild);
			return jobjArr.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice( long cppPtr, int index, int count );

	/**
	 * cppHandle is left unchanged; callers that release the array, such as the array constructor
	 * and nxCPPObjectToJavaArray, clear it themselves.
	 */
	public void delete() {
	native_delete( cppHandle );
	}
	private native void native_delete( long cppPtr );
	
	/****************   [START] type conversion methods  ******************/

	/*** 
	*  Wrap the cpp object to java object
	****/
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[] nxCPPObjectToJavaArray(boolean reset)
	{

		// Length taken once for sizing and again on every loop pass through a native call, so the
		// native array must not grow or shrink during the loop.
		ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[]	javaArray =  new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[this.getlength()];
		for(int index = 0 ;index < this.getlength();index++ )
		{
			javaArray[index] = this.getAsValue(index);
		}

		// Runs only after all elements are copied out; clearing the handle makes later calls on
		// this wrapper pass 0.
		if(reset)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return javaArray;
	}
	/*** 
	* Wrap the  java object to cpp object
	****/
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle[] javaArray)
	{
		// Appends after existing elements in index order; a null javaArray throws
		// NullPointerException, and null entries are pushed as handle 0.
		for(int index = 0;index < javaArray.length;index++ )
		{
		this.pushAsValue(javaArray[index]);
		}
	}

	/****************   [End] type conversion methods  ******************/

}
