/*
 * Wraps a native array of SmartDiagram objects behind a long handle, and each operation forwards
 * to a private native method that receives cppHandle first. Reads come in three forms: at and get
 * wrap the returned native pointer in a SmartDiagram, getAsValue also calls
 * NXPopulateCPPToJObject(true) on that wrapper, and a zero pointer becomes null in each form.
 * Writes pass each item's own handle, or 0 for a null item, and the AsValue variants call
 * WrapJObjectToCpp on the item first. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject convert
 * between the native array and a Java array, and splice and the array constructor are built on
 * them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SmartDiagram {

	/**
	 * Native handle given to every native call; it stays 0 after the NXType constructor and is
	 * reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	  private NXType _nxtype = NXType.PTR;
	 
	  public int length;

	  /**
	   * Attaches to the native array already held by nxdt without allocating a new one.
	   */
	  public protobuf_array_SmartDiagram( NXDatatype nxdt )
	  {
	    this.cppHandle = nxdt.getcppHandle();
	  }
	 
	  /**
	   * Records only the type, so cppHandle keeps its default 0.
	   */
	  public protobuf_array_SmartDiagram( NXType nxtype_ )
	  {
	    this._nxtype = nxtype_;
	  }
	 
	  public protobuf_array_SmartDiagram( )
	  {
	    this.cppHandle = init_protobuf_array_SmartDiagram();
	  }
	 
	  /**
	   * Fills a temporary native array with value copies of item, then passes that array's handle
	   * to init_protobuf_array_SmartDiagram(long); a null array passes 0 instead.
	   */
	  public protobuf_array_SmartDiagram( SmartDiagram[] item )
	  {
	    long inithandle = 0;
	    if(item != null)
	    {
	      protobuf_array_SmartDiagram tmp = new protobuf_array_SmartDiagram( );
	      tmp.nxJavaArrayToCPPObject(item);
	      inithandle = tmp.getcppHandle();
	    }
	    this.cppHandle = init_protobuf_array_SmartDiagram(inithandle);
	  }
	 
	  
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	  
	  private native long init_protobuf_array_SmartDiagram();
	  private native long init_protobuf_array_SmartDiagram(long ptr);
	 
	 
	  
	  public int getlength()
	  {
	    int result = native_getlength(this.cppHandle);
	    return result;
	  }  
	 
	  private native int native_getlength(long ptr);
	 
	  public SmartDiagram at( int index)
	  { 
	    long result = native_at(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram recv = new SmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_at(long ptr, int index);
	 
	  public SmartDiagram get( int index)
	  {
	    long result = native_get(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram recv = new SmartDiagram(nxretval);
	    return recv;
	  }
	 
	  private native long native_get(long ptr, int index);
	 
	  public SmartDiagram getAsValue( int index)
	  {
	    long result = native_getAsValue(this.cppHandle, index);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    SmartDiagram recv = new SmartDiagram(nxretval);
	    recv.NXPopulateCPPToJObject(true);
	    return recv;
	  }
	 
	  private native long native_getAsValue(long ptr, int index);
	 
	  /**
	   * The item goes in by its current handle without WrapJObjectToCpp, unlike pushAsValue.
	   */
	  public void push( int index, SmartDiagram item)
	  {
	    long itemHandle = 0;
	    if(item != null)
	    {
	      itemHandle = item.getcppHandle();
	    }

	    native_push(this.cppHandle, index, itemHandle );
	  }
	 
	  private native void native_push(long ptr, int index, long item);
	 
	  public void push( SmartDiagram item)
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
	   * The handle is read only after WrapJObjectToCpp has run on the item.
	   */
	  public void pushAsValue( SmartDiagram item)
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
	 
	  public void pushAsValue( int index, SmartDiagram item)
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
	 
	  public int indexOf( SmartDiagram item)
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
	 
	  public void CopyFrom( protobuf_array_SmartDiagram copy_of)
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
	 
	  public void replace( int index, SmartDiagram element)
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
	   * The native call yields a separate array handle, and 0 maps to null; it is converted with
	   * isDeleteNative true, so that array is deleted once its elements are copied out.
	   */
	  public SmartDiagram[] splice( int begin, int end)
	  {
	    long result = native_splice(this.cppHandle, begin, end);
	    if(result == 0) return null;
	    NXDatatype nxretval = new NXDatatype(result);
	    protobuf_array_SmartDiagram recv = new protobuf_array_SmartDiagram(nxretval);
	    return recv.nxCPPObjectToJavaArray(true);
	  }
	 
	  private native long native_splice(long ptr, int begin, int end);
	 
	  /**
	   * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after calling this.
	   */
	  public void delete()
	  { 
	    native_delete(this.cppHandle);
	  }
	 
	  private native void native_delete(long ptr);

	 
	  /**
	   * Sizes the result from one getlength call and fills each slot with getAsValue; for example,
	   * length 3 gives getAsValue(0), (1) and (2). A slot is null wherever the native side returns
	   * 0.
	   */
	  public SmartDiagram[] nxCPPObjectToJavaArray(boolean isDeleteNative)
	  {
	    int count = this.getlength();
	    SmartDiagram[] results = new SmartDiagram[count]; 
	    for( int idx = 0; idx < this.getlength() ; idx++ )
	    {
	      results[idx] = this.getAsValue(idx);
	    }
	    // After the native array is deleted, cppHandle is set to 0, so later calls on this wrapper
	    // pass 0.
	    if(isDeleteNative)
	    {
	      this.delete();
	      this.cppHandle = 0;
	    }
	    return results;
	  }

	  /**
	   * Appends the elements in order with pushAsValue, and null elements go in as handle 0; a
	   * null array throws NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(SmartDiagram[] item)
	  {
	    for( int idx = 0; idx < item.length ; idx++ )
	    {
	      this.pushAsValue( item[idx]  );
	    }
	  }
}
