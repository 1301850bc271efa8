/*
 * Wraps a native array of SmartDiagram_CycleSmartDiagram objects behind a long handle, and every
 * public method forwards to a private native method that takes cppHandle as its first argument.
 * Element handles cross the boundary in both directions: reads wrap a non-zero native pointer in a
 * new SmartDiagram_CycleSmartDiagram, and writes send the item's getcppHandle, or 0 when the item
 * is null. The "AsValue" methods add a conversion step, with getAsValue calling
 * NXPopulateCPPToJObject(true) on the result and pushAsValue calling WrapJObjectToCpp on the item
 * before its handle is read. Whole-array conversion runs through nxCPPObjectToJavaArray and
 * nxJavaArrayToCPPObject, which splice and the array constructor reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartDiagram_CycleSmartDiagram {

	/**
	 * Handle of the wrapped native array; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	  private NXType _nxtype = NXType.PTR;
	 
	  public int length;

	  /**
	   * Adopts the handle carried by nxdt, so no native allocation happens here.
	   */
	  public protobuf_array_SmartDiagram_CycleSmartDiagram( NXDatatype nxdt )
	  {
	    this.cppHandle = nxdt.getcppHandle();
	  }
	 
	  /**
	   * No native array is created; cppHandle stays 0 and only _nxtype changes.
	   */
	  public protobuf_array_SmartDiagram_CycleSmartDiagram( NXType nxtype_ )
	  {
	    this._nxtype = nxtype_;
	  }
	 
	  public protobuf_array_SmartDiagram_CycleSmartDiagram( )
	  {
	    this.cppHandle = init_protobuf_array_SmartDiagram_CycleSmartDiagram();
	  }
	 
	  /**
	   * The elements are first pushed as values into a temporary wrapper created by the
	   * no-argument constructor, and its handle then seeds
	   * init_protobuf_array_SmartDiagram_CycleSmartDiagram(long); for a null array the seed is 0.
	   */
	  public protobuf_array_SmartDiagram_CycleSmartDiagram( SmartDiagram_CycleSmartDiagram[] item )
	  {
	    long inithandle = 0;
	    if(item != null)
	    {
	      protobuf_array_SmartDiagram_CycleSmartDiagram tmp = new protobuf_array_SmartDiagram_CycleSmartDiagram( );
	      tmp.nxJavaArrayToCPPObject(item);
	      inithandle = tmp.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_SmartDiagram_CycleSmartDiagram(inithandle);
	  }
	 
	  
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	  
	  private native long init_protobuf_array_SmartDiagram_CycleSmartDiagram();
	  private native long init_protobuf_array_SmartDiagram_CycleSmartDiagram(long ptr);
	 
	 
	  
	  public int getlength()
	  {
	    int result = native_getlength(this.cppHandle);
	    return result;
	  }  
	 
	  private native int native_getlength(long ptr);
	 
	  /**
	   * Returns the wrapped pointer as is, with no NXPopulateCPPToJObject call; a 0 result gives
	   * null.
	   */
	  public SmartDiagram_CycleSmartDiagram at( int index)
	  { 
	    long result = native_at(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_CycleSmartDiagram recv = new SmartDiagram_CycleSmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_at(long ptr, int index);
	 
	  public SmartDiagram_CycleSmartDiagram get( int index)
	  {
	    long result = native_get(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_CycleSmartDiagram recv = new SmartDiagram_CycleSmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_get(long ptr, int index);
	 
	  /**
	   * Unlike at and get, the new wrapper gets NXPopulateCPPToJObject(true) before it is
	   * returned.
	   */
	  public SmartDiagram_CycleSmartDiagram getAsValue( int index)
	  {
	    long result = native_getAsValue(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram_CycleSmartDiagram recv = new SmartDiagram_CycleSmartDiagram(nxretval);
	    recv.NXPopulateCPPToJObject(true);
	    return recv;
	  }
	 
	  private native long native_getAsValue(long ptr, int index);
	 
	  /**
	   * The item's handle is read directly, with no WrapJObjectToCpp step.
	   */
	  public void push( int index, SmartDiagram_CycleSmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      itemHandle = item.getcppHandle();
	    }

	    native_push(this.cppHandle, index, itemHandle );
	  }
	 
	  private native void native_push(long ptr, int index, long item);
	 
	  public void push( SmartDiagram_CycleSmartDiagram item)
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
	   * WrapJObjectToCpp runs on the item before getcppHandle, so the handle passed is the one
	   * read after that call.
	   */
	  public void pushAsValue( SmartDiagram_CycleSmartDiagram item)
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
	 
	  public void pushAsValue( int index, SmartDiagram_CycleSmartDiagram item)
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
	   * The item is identified only by its handle, and a null item sends 0.
	   */
	  public int indexOf( SmartDiagram_CycleSmartDiagram item)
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
	   * The source array is passed by handle, and a null source sends 0.
	   */
	  public void CopyFrom( protobuf_array_SmartDiagram_CycleSmartDiagram copy_of)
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
	 
	  public void replace( int index, SmartDiagram_CycleSmartDiagram element)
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
	   * A 0 result from the native splice gives null; otherwise the returned array is copied into
	   * Java elements and then deleted through nxCPPObjectToJavaArray(true).
	   */
	  public SmartDiagram_CycleSmartDiagram[] splice( int begin, int end)
	  {
	    long result = native_splice(this.cppHandle, begin, end);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    protobuf_array_SmartDiagram_CycleSmartDiagram recv = new protobuf_array_SmartDiagram_CycleSmartDiagram(nxretval);
	    return recv.nxCPPObjectToJavaArray(true);
	  }
	 
	  private native long native_splice(long ptr, int begin, int end);
	 
	  public void delete()
	  { 
	    native_delete(this.cppHandle);
	  }
	 
	  private native void native_delete(long ptr);

	 
	  /**
	   * With getlength 2, for example, the array has two slots filled by getAsValue(0) and
	   * getAsValue(1). The native array is deleted and cppHandle zeroed only when isDeleteNative
	   * is true.
	   */
	  public SmartDiagram_CycleSmartDiagram[] nxCPPObjectToJavaArray(boolean isDeleteNative)
	  {
	    int count = this.getlength();
	    SmartDiagram_CycleSmartDiagram[] results = new SmartDiagram_CycleSmartDiagram[count]; 
	    for( int idx = 0; idx < this.getlength() ; idx++ )
	    {
	      results[idx] = this.getAsValue(idx);
	    }
	    if(isDeleteNative)
	    {
	      this.delete();
	      this.cppHandle = 0;
	    }
	    return results;
	  }

	  /**
	   * Each element is appended with pushAsValue in array order; a null array throws
	   * NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(SmartDiagram_CycleSmartDiagram[] item)
	  {
	    for( int idx = 0; idx < item.length ; idx++ )
	    {
	      this.pushAsValue( item[idx]  );
	    }
	  }
}
