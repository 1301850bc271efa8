/*
 * Gives Java code list access to a native array of Effects_Reflection_Range held as a long handle;
 * each list operation calls a private native method with that handle and, for elements, their own
 * handles, using 0 for null. Reads wrap returned pointers in NXDatatype and then
 * Effects_Reflection_Range, and return null for a 0 pointer. The by-value methods add
 * WrapJObjectToCpp before writes and NXPopulateCPPToJObject after reads, and whole-array
 * conversion uses those.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Effects_Reflection_Range  {

  /**
   * Set from init by the no-argument and array constructors, adopted by the NXDatatype
   * constructor, and zeroed after nxCPPObjectToJavaArray frees the array.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

	public protobuf_array_Effects_Reflection_Range(NXDatatype NXClassObject)
	{
		this.cppHandle = NXClassObject.getcppHandle();
	}

	public protobuf_array_Effects_Reflection_Range(NXType nxType)
	{
		_nxtype = nxType;
	}

	public protobuf_array_Effects_Reflection_Range()
	{
		this.cppHandle = this.init_protobuf_array_Effects_Reflection_Range();
	}

	/**
	 * Fills a separate native array by value, then passes its handle to the one-argument init;
	 * null input passes 0 instead.
	 */
	public protobuf_array_Effects_Reflection_Range(Effects_Reflection_Range[] input)
    {
		long jhandle=0;

        if(input!=null)
        {
			protobuf_array_Effects_Reflection_Range protoBufArray = new protobuf_array_Effects_Reflection_Range();
			protoBufArray.nxJavaArrayToCPPObject(input);
			jhandle= protoBufArray.getcppHandle();
        }

        this.cppHandle =this.init_protobuf_array_Effects_Reflection_Range(jhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle ;
  }

  /**
   * Overwrites the handle without freeing or validating the old one.
   */
  public void setcppHandle(long lptr)
  {
    this.cppHandle= lptr;
  }

  private native long init_protobuf_array_Effects_Reflection_Range();

  private native long init_protobuf_array_Effects_Reflection_Range(long chandle );

  public int getlength()
  {

    return this.native_getlength(this.cppHandle );
  }

  private native int native_getlength(long chandle );

  public Effects_Reflection_Range at(int at)
  {

    long lptr = this.native_at(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection_Range NXClass = new Effects_Reflection_Range(NXObj);
    return NXClass;

  }

  private native long native_at(long chandle ,int at);

  /**
   * Wraps the pointer from native_get without populating the Java object; 0 gives null.
   */
  public Effects_Reflection_Range get(int at)
  {

    long lptr = this.native_get(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection_Range NXClass = new Effects_Reflection_Range(NXObj);
    return NXClass;

  }

  private native long native_get(long chandle ,int at);

  /**
   * NXPopulateCPPToJObject(true) is what turns the wrapper into a filled copy, the difference from
   * get.
   */
  public Effects_Reflection_Range getAsValue(int at)
  {

    long lptr = this.native_getAsValue(this.cppHandle ,at);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   Effects_Reflection_Range NXClass = new Effects_Reflection_Range(NXObj);
		NXClass.NXPopulateCPPToJObject(true);
    return NXClass;

  }

  private native long native_getAsValue(long chandle ,int at);

  /**
   * Inserts val's handle at index at as it stands, with no WrapJObjectToCpp; null inserts 0.
   */
  public void push(int at,Effects_Reflection_Range val)
  {

  long clong = 0;
    if(val!=null)
    {
       clong = val.getcppHandle();
    }

    native_push(  this.cppHandle , at,clong);
  }

  private native void native_push(long chandle ,int at,long clong);

  public void push(Effects_Reflection_Range val)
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
	 * val is wrapped to native first, so the pushed handle is the one WrapJObjectToCpp leaves;
	 * null appends 0 with no wrap.
	 */
	public void pushAsValue(Effects_Reflection_Range val)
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

	public void pushAsValue(int at,Effects_Reflection_Range val)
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

  public int indexOf(Effects_Reflection_Range val)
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

  /**
   * A null source is passed to native_CopyFrom as handle 0.
   */
  public void CopyFrom(protobuf_array_Effects_Reflection_Range val)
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

  public void replace(int at,Effects_Reflection_Range val)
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
   * The returned handle is converted with freeResources true, deleting that native array after its
   * elements are copied; 0 from native_splice returns null.
   */
  public Effects_Reflection_Range[] splice(int loc,int len)
  {

    long lptr = this.native_splice(this.cppHandle ,loc,len);
    if(lptr==0)
    {
      return null;
    }
    NXDatatype NXObj =  new NXDatatype(lptr);
   protobuf_array_Effects_Reflection_Range NXClass = new protobuf_array_Effects_Reflection_Range(NXObj);
    return NXClass.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long chandle ,int loc,int len);

  /**
   * Does not clear cppHandle; nxCPPObjectToJavaArray sets it to 0 itself after deleting.
   */
  public void delete(  )
  {

    native_delete( this.cppHandle );
  }

  private native void native_delete(long chandle  );

	/**
	 * One getlength() call sizes the array and each index is read through getAsValue, with null
	 * for a 0 pointer; for length 2, slots 0 and 1 are filled. freeResources then deletes the
	 * native array and zeroes cppHandle so this wrapper no longer names it.
	 */
	public Effects_Reflection_Range[] nxCPPObjectToJavaArray(boolean freeResources)
    {
			Effects_Reflection_Range[] result = new Effects_Reflection_Range[getlength()];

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
	 * Pushes each entry by value in order; a null array throws NullPointerException at
	 * input.length, and null entries are pushed as 0.
	 */
	public void nxJavaArrayToCPPObject(Effects_Reflection_Range[] input)
    {
        for(int i=0 ; i < input.length;i++)
        {
			this.pushAsValue(input[i]);

        }

    }

}
