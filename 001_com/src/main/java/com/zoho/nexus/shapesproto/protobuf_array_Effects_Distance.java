/*
 * Keeps a long handle to a native array of Effects_Distance and implements list access by passing
 * that handle, plus element handles, to private native methods. A null element or source argument
 * is sent as handle 0. The by-value paths call WrapJObjectToCpp on writes and
 * NXPopulateCPPToJObject on reads, and whole-array conversion in both directions is built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Effects_Distance  {

  /**
   * Handle every native method receives; it is 0 after the NXType constructor and after
   * nxCPPObjectToJavaArray frees the array.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

	/**
	 * Adopts the handle of NXClassObject rather than allocating, so both objects address the same
	 * native array.
	 */
	public protobuf_array_Effects_Distance(NXDatatype NXClassObject)
	{
		this.cppHandle = NXClassObject.getcppHandle();
	}

	public protobuf_array_Effects_Distance(NXType nxType)
	{
		_nxtype = nxType;
	}

	public protobuf_array_Effects_Distance()
	{
		this.cppHandle = this.init_protobuf_array_Effects_Distance();
	}

	/**
	 * input is pushed element by element into a fresh native array, whose handle seeds the
	 * one-argument init; 0 is passed when input is null.
	 */
	public protobuf_array_Effects_Distance(Effects_Distance[] input)
    {
		long jhandle=0;

        if(input!=null)
        {
			protobuf_array_Effects_Distance protoBufArray = new protobuf_array_Effects_Distance();
			protoBufArray.nxJavaArrayToCPPObject(input);
			jhandle= protoBufArray.getcppHandle();
        }

        this.cppHandle =this.init_protobuf_array_Effects_Distance(jhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle ;
  }

  /**
   * Only swaps the stored handle; the previous one is neither freed nor checked.
   */
  public void setcppHandle(long lptr)
  {
    this.cppHandle= lptr;
  }

  private native long init_protobuf_array_Effects_Distance();

  private native long init_protobuf_array_Effects_Distance(long chandle );

  public int getlength()
  {

    return this.native_getlength(this.cppHandle );
  }

  private native int native_getlength(long chandle );

  public Effects_Distance at(int at)
  {

    long lptr = this.native_at(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Distance NXClass = new Effects_Distance(NXObj);
    return NXClass;

  }

  private native long native_at(long chandle ,int at);

  /**
   * Same wrapping as at, but through native_get; the returned object carries only the native
   * pointer, with no NXPopulateCPPToJObject call.
   */
  public Effects_Distance get(int at)
  {

    long lptr = this.native_get(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Distance NXClass = new Effects_Distance(NXObj);
    return NXClass;

  }

  private native long native_get(long chandle ,int at);

  public Effects_Distance getAsValue(int at)
  {

    long lptr = this.native_getAsValue(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Distance NXClass = new Effects_Distance(NXObj);
		NXClass.NXPopulateCPPToJObject(true);
    return NXClass;

  }

  private native long native_getAsValue(long chandle ,int at);

  public void push(int at,Effects_Distance val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , at,clong);
  }

  private native void native_push(long chandle ,int at,long clong);

  public void push(Effects_Distance val)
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
	 * The element is wrapped to native before its handle is read, so the handle pushed reflects
	 * that call; null skips the wrap and pushes 0.
	 */
	public void pushAsValue(Effects_Distance val)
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

	public void pushAsValue(int at,Effects_Distance val)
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

  public int indexOf(Effects_Distance val)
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

  public void CopyFrom(protobuf_array_Effects_Distance val)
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

  public void replace(int at,Effects_Distance val)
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
   * A nonzero result handle becomes a temporary wrapper whose conversion runs with freeResources
   * true, deleting it after the copy; 0 yields null.
   */
  public Effects_Distance[] splice(int loc,int len)
  {

    long lptr = this.native_splice(this.cppHandle ,loc,len);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   protobuf_array_Effects_Distance NXClass = new protobuf_array_Effects_Distance(NXObj);
    return NXClass.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long chandle ,int loc,int len);

  /**
   * cppHandle is left unchanged here, so only nxCPPObjectToJavaArray zeroes it after deleting.
   */
  public void delete(  )
  {

    native_delete( this.cppHandle );
  }

  private native void native_delete(long chandle  );

	/**
	 * Each slot is filled via getAsValue, giving a populated copy, or null where the native
	 * pointer is 0; for length 2 the loop reads indices 0 and 1. freeResources deletes the native
	 * array and zeroes cppHandle, after which further calls pass 0.
	 */
	public Effects_Distance[] nxCPPObjectToJavaArray(boolean freeResources)
    {
			Effects_Distance[] result = new Effects_Distance[getlength()];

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
	 * Pushes by value in order; null input throws NullPointerException, and null entries go in as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(Effects_Distance[] input)
    {
        for(int i=0 ; i < input.length;i++)
        {
			this.pushAsValue(input[i]);

        }

    }

}
