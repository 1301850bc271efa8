/*
 * Wraps a native array of DatabaseTableOperation_ModifyOperation elements behind one long handle,
 * cppHandle, which every public method passes to a matching private native method. A wrapper gets
 * its handle from a fresh native allocation, from an NXDatatype that already holds one, or from a
 * Java array. For a Java array, the elements are first pushed into a temporary native array, and
 * that array's handle goes to the native initializer. Reads come in two forms: at and get only
 * wrap the element handle, while getAsValue also calls NXPopulateCPPToJObject(true) on the
 * element. Writes mirror this: push sends the element's handle as it stands, while pushAsValue
 * first calls WrapJObjectToCpp.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_ModifyOperation
{

    /**
     * Handle of the native array that every native call here receives; it is 0 after the NXType
     * constructor and after nxCPPObjectToJavaArray(true).
     */
    private  long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Adopts the handle held by source without allocating, so both objects refer to the same
     * native array.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation(NXDatatype source)
    {
        cppHandle=source.getcppHandle();
    }
    /**
     * Records only the type; cppHandle stays 0 until setcppHandle supplies one.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation(NXType type)
    {
      this._nxtype=type;
    }
    public protobuf_array_DatabaseTableOperation_ModifyOperation()
    {
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation();
    }

    /**
     * A null array sends 0 to the native initializer; otherwise each element is pushed by value
     * into a temporary native array, and that array's handle is the one passed in.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation(DatabaseTableOperation_ModifyOperation[] nxJavaArray)
    {
        long handle = 0;
        if (nxJavaArray != null) {
            protobuf_array_DatabaseTableOperation_ModifyOperation temp=new protobuf_array_DatabaseTableOperation_ModifyOperation();
            temp.nxJavaArrayToCPPObject(nxJavaArray);
            handle=temp.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation(handle);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }

    public void  setcppHandle(long value)
    {
        cppHandle=value;
    }
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation();
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation(long nxJavaArrayCpp);

	
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);
	
    /**
     * Returns null when the native side gives handle 0; otherwise the wrapper shares the native
     * element, and its Java-side fields are not populated.
     */
    public DatabaseTableOperation_ModifyOperation at(int index)
    {
        long handle=native_at(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation(temp);
        }
    }
    private native long native_at(long cppHandle,int index);
	    		
    public DatabaseTableOperation_ModifyOperation get(int index)
    {
        long handle=native_get(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation(temp);
        }
    }
    private native long native_get(long cppHandle,int index);
	    		
    /**
     * Same lookup as get, but NXPopulateCPPToJObject(true) fills the wrapper's Java-side fields
     * from the native element before it is returned.
     */
    public DatabaseTableOperation_ModifyOperation getAsValue(int i)
    {
        long handle=native_getAsValue(cppHandle,i);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
			
            DatabaseTableOperation_ModifyOperation value = new  DatabaseTableOperation_ModifyOperation(temp);
            value.NXPopulateCPPToJObject(true);
            return value;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);
	    		
    /**
     * A null value is sent as handle 0; the element's handle is used without the WrapJObjectToCpp
     * step that pushAsValue performs.
     */
    public void push(int index,DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,index,cpphandle);
    }
    private native void  native_push(long cppHandle,int index,long value);
			
    public void push(DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,cpphandle);
    }
    private native void  native_push(long cppHandle,long value);
			
    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one that call leaves on
     * the element; null is sent as 0.
     */
    public void pushAsValue(DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
		
        if(value!=null) 
        {
            value.WrapJObjectToCpp();
            cpphandle=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,cpphandle);
    }
    private native void  native_pushAsValue(long cppHandle,long value);
			
    public void pushAsValue(int index,DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
		
        if(value!=null) 
        {
            value.WrapJObjectToCpp();
            cpphandle=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,cpphandle);
    }
    private native void  native_pushAsValue(long cppHandle,int index,long value);
			
    public int indexOf(DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        return native_indexOf(cppHandle,cpphandle);	
    }
    private native int native_indexOf(long cppHandle,long value);
			
    public void erase(int start,int end)
    {
        native_erase(cppHandle,start,end);
    }
    private native void  native_erase(long cppHandle,int start,int end);
			
    public void CopyFrom(protobuf_array_DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
        if(value!=null) 
        {
            cpphandle=value.getcppHandle();
        }
        native_CopyFrom(cppHandle,cpphandle);
    }
    private native void native_CopyFrom(long cppHandle,long cpphandle);
			
    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void  native_clear(long cppHandle);
			
			
    public void replace(int index,DatabaseTableOperation_ModifyOperation value)
    {
        long cpphandle=0;
        if(value!=null) 
        {
            cpphandle=value.getcppHandle();
        }
        native_replace(cppHandle,index,cpphandle);
    }
    private native void native_replace(long cppHandle,int index,long value);
			
    /**
     * The native call yields the handle of a separate native array for start..end. It is converted
     * with bIsOnlyContent true, so that array is deleted and only the Java elements are kept.
     * Returns null when the handle is 0.
     */
    public DatabaseTableOperation_ModifyOperation[] splice(int start,int end)
    {
        long handle=native_splice(cppHandle,start,end);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            protobuf_array_DatabaseTableOperation_ModifyOperation value = new  protobuf_array_DatabaseTableOperation_ModifyOperation(temp);
            return value.nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle,int start,int end);
			
    /**
     * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray sets the field
     * to 0 itself after calling this.
     */
    public void delete()
    {
        native_delete(cppHandle);			
		
    }

    private native void native_delete(long cpphandle);

	  /**
	   * Sizes the result from getlength() and fills each slot from getAsValue, so a slot is null
	   * where the native side gave handle 0. A native length of 3 gives getAsValue calls for 0, 1
	   * and 2. With bIsOnlyContent true, the native array is then deleted and the handle cleared.
	   */
	  public DatabaseTableOperation_ModifyOperation[] nxCPPObjectToJavaArray(boolean bIsOnlyContent) 
	  {
	      DatabaseTableOperation_ModifyOperation[] javaObjects = new DatabaseTableOperation_ModifyOperation[getlength()];
	      for(int i=0; i < getlength(); i++)
	      {
	          DatabaseTableOperation_ModifyOperation value = getAsValue(i);
	          javaObjects[i] = value;
	      }
	      if(bIsOnlyContent==true)
	      {
				delete();
				this.cppHandle = 0;
	      }
	      return javaObjects;
	  }

	  /**
	   * Appends in array order through pushAsValue, so null entries go in as handle 0; a null
	   * array throws NullPointerException, and the array constructor checks for null before
	   * calling this.
	   */
	  public void nxJavaArrayToCPPObject(DatabaseTableOperation_ModifyOperation[] javaObject) 
	  {
	      for(int i=0;i<javaObject.length;i++ )
				pushAsValue(javaObject[i]);
	  }
}
