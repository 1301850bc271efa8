/*
 * Wraps a native array of EffectsStyle elements held as a long handle, and forwards each list
 * operation to a private native method that takes that handle first. Elements cross the boundary
 * as their own handles: reads wrap a returned pointer in NXDatatype and then EffectsStyle, and
 * writes pass getcppHandle() with null sent as 0. Whole Java arrays move in through pushAsValue
 * and out through getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_EffectsStyle  {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

	public protobuf_array_EffectsStyle(NXDatatype NXClassObject)
	{
		this.cppHandle = NXClassObject.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_EffectsStyle(NXType nxType)
	{
		_nxtype = nxType;
	}

	public protobuf_array_EffectsStyle()
	{
		this.cppHandle = this.init_protobuf_array_EffectsStyle();
	}

	/**
	 * Builds a second native array from input by value and passes its handle to the one-argument
	 * init; a null input passes 0.
	 */
	public protobuf_array_EffectsStyle(EffectsStyle[] input)
    {
		long jhandle=0;

        if(input!=null)
        {
			protobuf_array_EffectsStyle protoBufArray = new protobuf_array_EffectsStyle();
			protoBufArray.nxJavaArrayToCPPObject(input);
			jhandle= protoBufArray.getcppHandle();
        }

        this.cppHandle =this.init_protobuf_array_EffectsStyle(jhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle ;
  }

  public void setcppHandle(long lptr)
  {
    this.cppHandle= lptr;
  }

  private native long init_protobuf_array_EffectsStyle();

  private native long init_protobuf_array_EffectsStyle(long chandle );

  public int getlength()
  {

    return this.native_getlength(this.cppHandle );
  }

  private native int native_getlength(long chandle );

  /**
   * Wraps the element's pointer without copying its fields into Java; a 0 pointer gives null.
   */
  public EffectsStyle at(int at)
  {

    long lptr = this.native_at(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   EffectsStyle NXClass = new EffectsStyle(NXObj);
    return NXClass;

  }

  private native long native_at(long chandle ,int at);

  public EffectsStyle get(int at)
  {

    long lptr = this.native_get(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   EffectsStyle NXClass = new EffectsStyle(NXObj);
    return NXClass;

  }

  private native long native_get(long chandle ,int at);

  /**
   * Unlike get, NXPopulateCPPToJObject(true) fills the Java object from native data before it is
   * returned.
   */
  public EffectsStyle getAsValue(int at)
  {

    long lptr = this.native_getAsValue(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   EffectsStyle NXClass = new EffectsStyle(NXObj);
		NXClass.NXPopulateCPPToJObject(true);
    return NXClass;

  }

  private native long native_getAsValue(long chandle ,int at);

  public void push(int at,EffectsStyle val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , at,clong);
  }

  private native void native_push(long chandle ,int at,long clong);

  public void push(EffectsStyle val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , clong);
  }

  private native void native_push(long chandle ,long clong);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the pushed handle is the one that call leaves
	 * on val; a null val is pushed as 0 without being wrapped.
	 */
	public void pushAsValue(EffectsStyle val)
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

	public void pushAsValue(int at,EffectsStyle val)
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

  public int indexOf(EffectsStyle val)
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

  public void CopyFrom(protobuf_array_EffectsStyle val)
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

  public void replace(int at,EffectsStyle val)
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
   * The splice result handle is wrapped and converted with freeResources true, so it is deleted
   * once its elements are read; a 0 handle returns null, not an empty array.
   */
  public EffectsStyle[] splice(int loc,int len)
  {

    long lptr = this.native_splice(this.cppHandle ,loc,len);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   protobuf_array_EffectsStyle NXClass = new protobuf_array_EffectsStyle(NXObj);
    return NXClass.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long chandle ,int loc,int len);

  public void delete(  )
  {

    native_delete( this.cppHandle );
  }

  private native void native_delete(long chandle  );

	/**
	 * Sizes the result from getlength() and reads each index through getAsValue, so slots hold
	 * populated copies, or null where the pointer is 0. Example: length 3 fills slots 0 to 2. With
	 * freeResources the native array is deleted and cppHandle zeroed, since delete does not reset
	 * it.
	 */
	public EffectsStyle[] nxCPPObjectToJavaArray(boolean freeResources)
    {
			EffectsStyle[] result = new EffectsStyle[getlength()];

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
	 * Appends in input order; a null array throws NullPointerException at input.length, and null
	 * elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(EffectsStyle[] input)
    {
        for(int i=0 ; i < input.length;i++)
        {
			this.pushAsValue(input[i]);

        }

    }

}
