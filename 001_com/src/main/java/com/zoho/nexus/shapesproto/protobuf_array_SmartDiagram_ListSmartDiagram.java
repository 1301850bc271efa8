/*
 * Wraps a native array of SmartDiagram_ListSmartDiagram objects behind a long handle, passing
 * cppHandle as the first argument of a private native method for each operation. Returned element
 * pointers are wrapped in new SmartDiagram_ListSmartDiagram objects, with 0 becoming null, and
 * outgoing items are sent by handle, with 0 for null. The value forms do one extra step:
 * getAsValue calls NXPopulateCPPToJObject(true) on the result, and pushAsValue calls
 * WrapJObjectToCpp on the item before reading its handle. nxCPPObjectToJavaArray copies the native
 * contents into a Java array and can delete the native array, and nxJavaArrayToCPPObject appends a
 * Java array; splice and the array constructor use these two.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartDiagram_ListSmartDiagram {

	/**
	 * Handle sent to every native call; the NXType constructor leaves it 0, and
	 * nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle;

	  private NXType _nxtype = NXType.PTR;
	 
	  public int length;

	  /**
	   * Wraps the native array already referenced by nxdt instead of allocating one.
	   */
	  public protobuf_array_SmartDiagram_ListSmartDiagram( NXDatatype nxdt )
	  {
	    this.cppHandle = nxdt.getcppHandle();
	  }
	 
	  /**
	   * Sets only _nxtype, so cppHandle stays 0.
	   */
	  public protobuf_array_SmartDiagram_ListSmartDiagram( NXType nxtype_ )
	  {
	    this._nxtype = nxtype_;
	  }
	 
	  public protobuf_array_SmartDiagram_ListSmartDiagram( )
	  {
	    this.cppHandle = init_protobuf_array_SmartDiagram_ListSmartDiagram();
	  }
	 
	  /**
	   * Builds a temporary wrapper, pushes value copies of item into it, and initialises this
	   * array from the temporary wrapper's handle; a null item array gives an init argument of 0.
	   */
	  public protobuf_array_SmartDiagram_ListSmartDiagram( SmartDiagram_ListSmartDiagram[] item )
	  {
	    long inithandle = 0;
	    if(item != null)
	    {
	      protobuf_array_SmartDiagram_ListSmartDiagram tmp = new protobuf_array_SmartDiagram_ListSmartDiagram( );
	      tmp.nxJavaArrayToCPPObject(item);
	      inithandle = tmp.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_SmartDiagram_ListSmartDiagram(inithandle);
	  }
	 
	  
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	  
	  private native long init_protobuf_array_SmartDiagram_ListSmartDiagram();
	  private native long init_protobuf_array_SmartDiagram_ListSmartDiagram(long ptr);
	 
	 
	  
	  public int getlength()
	  {
	    int result = native_getlength(this.cppHandle);
	    return result;
	  }  
	 
	  private native int native_getlength(long ptr);
	 
	  /**
	   * Wraps the returned pointer directly; compare getAsValue, which also calls
	   * NXPopulateCPPToJObject(true).
	   */
	  public SmartDiagram_ListSmartDiagram at( int index)
	  { 
	    long result = native_at(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_ListSmartDiagram recv = new SmartDiagram_ListSmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_at(long ptr, int index);
	 
	  public SmartDiagram_ListSmartDiagram get( int index)
	  {
	    long result = native_get(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_ListSmartDiagram recv = new SmartDiagram_ListSmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_get(long ptr, int index);
	 
	  /**
	   * The returned wrapper has NXPopulateCPPToJObject(true) applied before it reaches the
	   * caller; a 0 pointer returns null without that call.
	   */
	  public SmartDiagram_ListSmartDiagram getAsValue( int index)
	  {
	    long result = native_getAsValue(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_ListSmartDiagram recv = new SmartDiagram_ListSmartDiagram(nxretval);
	    recv.NXPopulateCPPToJObject(true);
	    return recv;
	  }
	 
	  private native long native_getAsValue(long ptr, int index);
	 
	  /**
	   * The item's handle is sent as is, with no WrapJObjectToCpp call; null sends 0.
	   */
	  public void push( int index, SmartDiagram_ListSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      itemHandle = item.getcppHandle();
	    }

	    native_push(this.cppHandle, index, itemHandle );
	  }
	 
	  private native void native_push(long ptr, int index, long item);
	 
	  public void push( SmartDiagram_ListSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      itemHandle = item.getcppHandle();
	    }

	    native_push(this.cppHandle, itemHandle );
	  }
	 
	  private native void native_push(long ptr, long item);
	 
	  /**
	   * WrapJObjectToCpp is called before getcppHandle, so the handle sent is the one read after
	   * that call.
	   */
	  public void pushAsValue( SmartDiagram_ListSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      item.WrapJObjectToCpp();
	      itemHandle = item.getcppHandle();
	    }

	    native_pushAsValue(this.cppHandle, itemHandle );
	  }
	 
	  private native void native_pushAsValue(long ptr, long item);
	 
	  public void pushAsValue( int index, SmartDiagram_ListSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      item.WrapJObjectToCpp();
	      itemHandle = item.getcppHandle();
	    }

	    native_pushAsValue(this.cppHandle, index, itemHandle );
	  }
	 
	  private native void native_pushAsValue(long ptr, int index, long item);
	 
	  /**
	   * Looks the item up by its handle, sending 0 for a null item.
	   */
	  public int indexOf( SmartDiagram_ListSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      itemHandle = item.getcppHandle();
	    }

	    int result = native_indexOf(this.cppHandle, itemHandle );
	    return result;
	  }
	 
	  private native int native_indexOf(long ptr, long item);
	 
	  public void erase( int begin, int end)
	  { 
	    native_erase(this.cppHandle, begin, end);
	  }
	 
	  private native void native_erase(long ptr, int begin, int end);
	 
	  /**
	   * Passes the source array's handle, or 0 when copy_of is null.
	   */
	  public void CopyFrom( protobuf_array_SmartDiagram_ListSmartDiagram copy_of)
	  {
	    long copy_ofHandle = 0;
	    if(copy_of != null)
	    {
	      copy_ofHandle = copy_of.getcppHandle();
	    }

	    native_CopyFrom(this.cppHandle, copy_ofHandle );
	  }
	 
	  private native void native_CopyFrom(long ptr, long copy_of);
	 
	  public void clear()
	  { 
	    native_clear(this.cppHandle);
	  }
	 
	  private native void native_clear(long ptr);
	 
	  public void replace( int index, SmartDiagram_ListSmartDiagram element)
	  {
	    long elementHandle = 0;
	    if(element != null)
	    {
	      elementHandle = element.getcppHandle();
	    }

	    native_replace(this.cppHandle, index, elementHandle );
	  }
	 
	  private native void native_replace(long ptr, int index, long element);
	 
	  /**
	   * The native splice returns a new array handle, and 0 means null; otherwise that array is
	   * read out element by element and deleted via nxCPPObjectToJavaArray(true).
	   */
	  public SmartDiagram_ListSmartDiagram[] splice( int begin, int end)
	  {
	    long result = native_splice(this.cppHandle, begin, end);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    protobuf_array_SmartDiagram_ListSmartDiagram recv = new protobuf_array_SmartDiagram_ListSmartDiagram(nxretval);
	    return recv.nxCPPObjectToJavaArray(true);
	  }
	 
	  private native long native_splice(long ptr, int begin, int end);
	 
	  /**
	   * cppHandle keeps its old value here; nxCPPObjectToJavaArray zeroes it after calling this
	   * method.
	   */
	  public void delete()
	  { 
	    native_delete(this.cppHandle);
	  }
	 
	  private native void native_delete(long ptr);

	 
	  /**
	   * For example, a length of 4 yields four slots from getAsValue(0) to getAsValue(3), each
	   * null where the native side returns 0.
	   */
	  public SmartDiagram_ListSmartDiagram[] nxCPPObjectToJavaArray(boolean isDeleteNative)
	  {
	    int count = this.getlength();
	    SmartDiagram_ListSmartDiagram[] results = new SmartDiagram_ListSmartDiagram[count]; 
	    for( int idx = 0; idx < this.getlength() ; idx++ )
	    {
	      results[idx] = this.getAsValue(idx);
	    }
	    // Deleting and then zeroing cppHandle means any later call on this wrapper passes 0.
	    if(isDeleteNative)
	    {
	      this.delete();
	      this.cppHandle = 0;
	    }
	    return results;
	  }

	  /**
	   * Appends every element with pushAsValue, keeping array order; a null array throws
	   * NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(SmartDiagram_ListSmartDiagram[] item)
	  {
	    for( int idx = 0; idx < item.length ; idx++ )
	    {
	      this.pushAsValue( item[idx]  );
	    }
	  }

}
