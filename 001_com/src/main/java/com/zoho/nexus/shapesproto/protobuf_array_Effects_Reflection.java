/*
 * Represents a native array of Effects_Reflection through a long handle, with each list operation
 * delegated to a private native method that receives the handle first. Element objects are
 * exchanged as handles: reads create Effects_Reflection around an NXDatatype, and writes send
 * getcppHandle() or 0 for null. Bulk conversion between Java arrays and the native array goes
 * through pushAsValue and getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Effects_Reflection  {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

	public protobuf_array_Effects_Reflection(NXDatatype NXClassObject)
	{
		this.cppHandle = NXClassObject.getcppHandle();
	}

	/**
	 * Sets only _nxtype; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_Effects_Reflection(NXType nxType)
	{
		_nxtype = nxType;
	}

	public protobuf_array_Effects_Reflection()
	{
		this.cppHandle = this.init_protobuf_array_Effects_Reflection();
	}

	/**
	 * A null input sends handle 0 to init; otherwise a helper wrapper is filled by value and its
	 * handle is passed on.
	 */
	public protobuf_array_Effects_Reflection(Effects_Reflection[] input)
    {
		long jhandle=0;

        if(input!=null)
        {
			protobuf_array_Effects_Reflection protoBufArray = new protobuf_array_Effects_Reflection();
			protoBufArray.nxJavaArrayToCPPObject(input);
			jhandle= protoBufArray.getcppHandle();
        }

        this.cppHandle =this.init_protobuf_array_Effects_Reflection(jhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle ;
  }

  public void setcppHandle(long lptr)
  {
    this.cppHandle= lptr;
  }

  private native long init_protobuf_array_Effects_Reflection();

  private native long init_protobuf_array_Effects_Reflection(long chandle );

  public int getlength()
  {

    return this.native_getlength(this.cppHandle );
  }

  private native int native_getlength(long chandle );

  /**
   * Returns a wrapper holding the raw element pointer, unpopulated; null when native_at reports 0.
   */
  public Effects_Reflection at(int at)
  {

    long lptr = this.native_at(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection NXClass = new Effects_Reflection(NXObj);
    return NXClass;

  }

  private native long native_at(long chandle ,int at);

  public Effects_Reflection get(int at)
  {

    long lptr = this.native_get(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection NXClass = new Effects_Reflection(NXObj);
    return NXClass;

  }

  private native long native_get(long chandle ,int at);

  /**
   * After wrapping, NXPopulateCPPToJObject(true) copies native fields into the Java object, a step
   * that get and at skip.
   */
  public Effects_Reflection getAsValue(int at)
  {

    long lptr = this.native_getAsValue(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection NXClass = new Effects_Reflection(NXObj);
		NXClass.NXPopulateCPPToJObject(true);
    return NXClass;

  }

  private native long native_getAsValue(long chandle ,int at);

  public void push(int at,Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , at,clong);
  }

  private native void native_push(long chandle ,int at,long clong);

  /**
   * Unlike pushAsValue, no WrapJObjectToCpp call precedes reading the handle; null pushes 0.
   */
  public void push(Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , clong);
  }

  private native void native_push(long chandle ,long clong);

	public void pushAsValue(Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
			val.WrapJObjectToCpp();
		  clong = val.getcppHandle();
    }

    this.native_pushAsValue(  this.cppHandle , clong);
  }

  private native void native_pushAsValue(long chandle ,long clong);

	/**
	 * WrapJObjectToCpp is called before getcppHandle, so the inserted handle is the one it leaves;
	 * null inserts 0 at index at without wrapping.
	 */
	public void pushAsValue(int at,Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
			val.WrapJObjectToCpp();
		  clong = val.getcppHandle();
    }

    this.native_pushAsValue(  this.cppHandle , at,clong);
  }

  private native void native_pushAsValue(long chandle ,int at,long clong);

  /**
   * The search key is val's handle, or 0 for null.
   */
  public int indexOf(Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    return native_indexOf(this.cppHandle ,clong);
  }

  private native int native_indexOf(long chandle ,long clong);

  public void erase(int at,int len)
  {

    native_erase( this.cppHandle ,at,len);
  }

  private native void native_erase(long chandle ,int at,int len);

  public void CopyFrom(protobuf_array_Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_CopyFrom( this.cppHandle   ,clong);
  }

  private native void native_CopyFrom(long chandle ,long clong);

  public void clear(  )
  {

    native_clear( this.cppHandle );
  }

  private native void native_clear(long chandle  );

  public void replace(int at,Effects_Reflection val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_replace(  this.cppHandle  , at,clong);
  }

  private native void native_replace(long chandle  ,int at,long clong);

  /**
   * Converting the result with freeResources true deletes the returned native array after copying;
   * a 0 result returns null.
   */
  public Effects_Reflection[] splice(int loc,int len)
  {

    long lptr = this.native_splice(this.cppHandle ,loc,len);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   protobuf_array_Effects_Reflection NXClass = new protobuf_array_Effects_Reflection(NXObj);
    return NXClass.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long chandle ,int loc,int len);

  /**
   * Leaves cppHandle set, which is why nxCPPObjectToJavaArray zeroes it after calling this.
   */
  public void delete(  )
  {

    native_delete( this.cppHandle );
  }

  private native void native_delete(long chandle  );

	/**
	 * Allocates from getlength(), then fills each slot with getAsValue, leaving null where the
	 * native pointer is 0. Example: length 4 reads indices 0 through 3. With freeResources the
	 * native array is deleted and the handle zeroed.
	 */
	public Effects_Reflection[] nxCPPObjectToJavaArray(boolean freeResources)
    {
			Effects_Reflection[] result = new Effects_Reflection[getlength()];

			// The bound is re-read with a native call on every pass.
			for (int i = 0; i < getlength(); i++) {
				result[i] = getAsValue(i);

			}

			if (freeResources) {
				delete();
				this.cppHandle = 0;
			}

			return result;
    }

	/**
	 * Appends by value in array order; input must not be null, since input.length would throw,
	 * while null entries go in as 0.
	 */
	public void nxJavaArrayToCPPObject(Effects_Reflection[] input)
    {
        for(int i=0 ; i < input.length;i++)
        {
			this.pushAsValue(input[i]);

        }

    }

}
