package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Guide {
   public int length;

   private long cppHandle;

   /**
    * Left at PTR except through the NXType constructor, which does not allocate a native array.
    */
   private NXType _nxtype = NXType.PTR;

   /**
    * Shares the handle owned by nxDatatype instead of allocating; splice uses this to read and
    * then delete the array it gets back.
    */
   public protobuf_array_Guide(NXDatatype nxDatatype) 
   {
        cppHandle = nxDatatype.getcppHandle();
   }

   public protobuf_array_Guide(NXType type) 
   {
      this._nxtype=type;
   }

   public protobuf_array_Guide() 
   {
      cppHandle = init_protobuf_array_Guide();
   }

   /**
    * A temporary array is filled through pushAsValue, its handle seeds the one-argument init, and
    * the temporary is deleted afterward so only cppHandle outlives the constructor.
    */
   public protobuf_array_Guide(Guide[] values) 
   {
      long tempCppHandle = 0;
      protobuf_array_Guide Linkobj = null;

     if(values!= null)
     {
        Linkobj = new protobuf_array_Guide();
        Linkobj.nxJavaArrayToCPPObject(values);
        tempCppHandle = Linkobj.getcppHandle();
      }

      cppHandle = init_protobuf_array_Guide(tempCppHandle);

      // Linkobj stays null when values is null, so deletion is skipped and init received 0.
      if(Linkobj != null)
      {
        Linkobj.delete();
      }
   }

   public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long setHandler) {
    cppHandle = setHandler;
  }
   
   private native long init_protobuf_array_Guide();
   
   private native long init_protobuf_array_Guide(long sourceHandle);

   public int getlength() 
   {
      return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

   /**
    * The Guide returned shares the element's native handle and is not populated, unlike
    * getAsValue.
    */
   public Guide at(int index) {

      long guideHandle = native_at(cppHandle, index);
      
      if (guideHandle == 0L) {
        return null;
      }
      
      NXDatatype datatype = new NXDatatype(guideHandle);
      Guide linkObj = new Guide(datatype);
      return linkObj;
   }

  private native long native_at(long handle, int index);

  public Guide get(int index) {

    long guideHandle = native_get(cppHandle, index);
    
     if (guideHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(guideHandle);
      Guide linkObj = new Guide(datatype);
      return linkObj;
  }

  private native long native_get(long handle, int index);

  /**
   * Differs from get only by calling NXPopulateCPPToJObject(true) on the new Guide, and
   * nxCPPObjectToJavaArray uses this form for every element.
   */
  public Guide getAsValue(int index) {

    long guideHandle = native_getAsValue(cppHandle, index);
    
     if (guideHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(guideHandle);
      Guide linkObj = new Guide(datatype);
      linkObj.NXPopulateCPPToJObject(true);
      return linkObj;
  }

  private native long native_getAsValue(long handle, int index);

  /**
   * push passes the Guide's current handle as is, without WrapJObjectToCpp, so anything not yet
   * written to the native side is not sent.
   */
  public void push(int index,  Guide guide) {
        long tempHandle = 0;

        if(guide != null)
        {
            tempHandle = guide.getcppHandle();
        }
     native_push(cppHandle, index, tempHandle);
  }

  private native void native_push(long handle,  int index,  long guideHandle);

  public void push( Guide guide) {
      long tempHandle = 0;

        if(guide != null)
        {
            tempHandle = guide.getcppHandle();
        }
        native_push(cppHandle, tempHandle);
  }

  private native void native_push(long handle,  long guideHandle);

  /**
   * WrapJObjectToCpp runs before getcppHandle so the handle read afterward reflects the Java
   * object; a null guide is sent as 0.
   */
  public void pushAsValue( Guide guide) {
      long tempHandle = 0;

        if(guide != null)
        {
            guide.WrapJObjectToCpp();
            tempHandle = guide.getcppHandle();
        }
     native_pushAsValue(cppHandle, tempHandle);
  }

  private native void native_pushAsValue(long handle,  long guideHandle);

  public void pushAsValue(int index,  Guide guide)   {
        long tempHandle = 0;

        if(guide != null)
        {
            guide.WrapJObjectToCpp();
            tempHandle = guide.getcppHandle();
        }
    native_pushAsValue(cppHandle, index, tempHandle);
  }

  private native void native_pushAsValue(long handle, int index,  long guideHandle);

  /**
   * A null guide is searched for as handle 0.
   */
  public int indexOf( Guide guide) {
    long tempHandle = 0;

        if(guide != null)
        {
            tempHandle = guide.getcppHandle();
        }

    return  native_indexOf(cppHandle, tempHandle);
  }

  private native int native_indexOf(long handle,  long guideHandle);

  public void erase(int from, int to) {
    native_erase(cppHandle, from, to);
  }

  private native void native_erase(long handle, int from, int to);

  public void CopyFrom(protobuf_array_Guide other) {
    long tempHandle = 0;

    if(other != null)
    {
        tempHandle = other.getcppHandle();
     }

    native_CopyFrom(cppHandle,tempHandle);
  }

 private native void native_CopyFrom(long handle, long otherHandle);

  public void clear() {
    native_clear(cppHandle);
  }

 private native void native_clear(long handle);

  public void replace(int index,  Guide guide) {
  long tempHandle = 0;

        if(guide != null)
        {
            tempHandle = guide.getcppHandle();
        }
    
      native_replace(cppHandle, index, tempHandle);
  }

  private native void native_replace(long handle, int index, long guideHandle);

  /**
   * Returns null for a 0 splice handle; otherwise each removed element is read as a populated
   * Guide and the spliced native array is then deleted.
   */
  public Guide[] splice(int from, int to) {
     long splicedHandle = native_splice(cppHandle, from, to);
   
      if (splicedHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(splicedHandle);
      protobuf_array_Guide protobuf_array_Guide = new protobuf_array_Guide(datatype);
      return protobuf_array_Guide.nxCPPObjectToJavaArray(true);
  }

 private native long native_splice(long handle, int from, int to);

  public void delete() {
     native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * The result is sized once from getlength; for 3 native elements it holds getAsValue(0) to
   * getAsValue(2).
   */
  public Guide[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
        int i = 0;
        int j = getlength();
        Guide[] guides = new Guide[j];

        while (i < getlength()) {
            guides[i] = getAsValue(i);
            i++;
        }

        // delete() keeps the old value in cppHandle, so it is cleared here.
        if (deleteAfter) {
            delete();
            cppHandle = 0L;
        }
        return guides;
  }

  /**
   * values itself must be non-null, but null elements are allowed and are pushed as handle 0 by
   * pushAsValue.
   */
  public void nxJavaArrayToCPPObject(Guide[] values)
  {
        int i = 0;
        int j = values.length;
        while (i < j) {
	            pushAsValue(values[i]);
	            i++;
        }
  }
}
