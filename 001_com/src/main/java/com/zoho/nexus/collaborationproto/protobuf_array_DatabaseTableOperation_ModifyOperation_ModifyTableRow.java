/*
 * Holds a native array of DatabaseTableOperation_ModifyOperation_ModifyTableRow elements and
 * exposes it through cppHandle, the long handle passed to every private native method. New
 * wrappers either allocate a native array, take the handle of an existing NXDatatype, or are built
 * from a Java array. In that case, each element is pushed by value into a temporary native array
 * whose handle goes to the native initializer. Two access styles exist side by side: at, get and
 * push move only handles, while getAsValue and pushAsValue also sync the element's Java-side
 * fields. They do this through NXPopulateCPPToJObject(true) and WrapJObjectToCpp.
 * nxCPPObjectToJavaArray reads every element by value into a Java array and, if asked, deletes the
 * native array and clears the handle; splice relies on that.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow
{

    /**
     * Handle forwarded to each native call; it is 0 when no native array is attached, as after the
     * NXType constructor or a conversion with bIsOnlyContent true.
     */
    private  long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Takes over the handle of source, so the two objects share one native array and no allocation
     * happens.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(NXDatatype source)
    {
        cppHandle=source.getcppHandle();
    }
    /**
     * Stores the type only; cppHandle keeps its default 0 until setcppHandle assigns a handle.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(NXType type)
    {
      this._nxtype=type;
    }
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow()
    {
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
    }

    /**
     * For a null array, 0 is passed to the native initializer. Otherwise, a temporary wrapper
     * receives every element through pushAsValue, and that wrapper's handle is passed.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(DatabaseTableOperation_ModifyOperation_ModifyTableRow[] nxJavaArray)
    {
        long handle = 0;
        if (nxJavaArray != null) {
            protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow temp=new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
            temp.nxJavaArrayToCPPObject(nxJavaArray);
            handle=temp.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(handle);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }

    public void  setcppHandle(long value)
    {
        cppHandle=value;
    }
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(long nxJavaArrayCpp);

	
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);
	
    /**
     * Maps handle 0 from the native side to null. Other handles are wrapped without populating
     * Java-side fields, so the element reflects native memory only.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTableRow at(int index)
    {
        long handle=native_at(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation_ModifyTableRow(temp);
        }
    }
    private native long native_at(long cppHandle,int index);
	    		
    public DatabaseTableOperation_ModifyOperation_ModifyTableRow get(int index)
    {
        long handle=native_get(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation_ModifyTableRow(temp);
        }
    }
    private native long native_get(long cppHandle,int index);
	    		
    /**
     * Performs the same lookup as get and then runs NXPopulateCPPToJObject(true), so the returned
     * element's Java fields carry the native content.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTableRow getAsValue(int i)
    {
        long handle=native_getAsValue(cppHandle,i);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
			
            DatabaseTableOperation_ModifyOperation_ModifyTableRow value = new  DatabaseTableOperation_ModifyOperation_ModifyTableRow(temp);
            value.NXPopulateCPPToJObject(true);
            return value;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);
	    		
    /**
     * Inserts by handle at index; a null value is sent as 0, and WrapJObjectToCpp is not called,
     * unlike pushAsValue.
     */
    public void push(int index,DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,index,cpphandle);
    }
    private native void  native_push(long cppHandle,int index,long value);
			
    public void push(DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,cpphandle);
    }
    private native void  native_push(long cppHandle,long value);
			
    public void pushAsValue(DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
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
			
    /**
     * WrapJObjectToCpp is called before getcppHandle, so the native side receives the handle as it
     * is after that call; null is sent as 0.
     */
    public void pushAsValue(int index,DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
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
			
    public int indexOf(DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        return native_indexOf(cppHandle,cpphandle);	
    }
    private native int native_indexOf(long cppHandle,long value);
			
    /**
     * Forwards the start and end bounds unchanged; any range checking happens on the native side.
     */
    public void erase(int start,int end)
    {
        native_erase(cppHandle,start,end);
    }
    private native void  native_erase(long cppHandle,int start,int end);
			
    public void CopyFrom(protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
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
			
			
    /**
     * Replacement is by handle, and a null value is sent as 0.
     */
    public void replace(int index,DatabaseTableOperation_ModifyOperation_ModifyTableRow value)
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
     * The native side returns the handle of a separate array for start..end. That array is
     * converted with bIsOnlyContent true, which deletes it after its elements are read into Java
     * objects. A handle of 0 produces null.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTableRow[] splice(int start,int end)
    {
        long handle=native_splice(cppHandle,start,end);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow value = new  protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(temp);
            return value.nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle,int start,int end);
			
    /**
     * Frees the native array without touching cppHandle; callers that keep the wrapper must clear
     * the field, as nxCPPObjectToJavaArray does.
     */
    public void delete()
    {
        native_delete(cppHandle);			
		
    }

    private native void native_delete(long cpphandle);

	  /**
	   * Creates getlength() slots and fills each one with getAsValue(i), leaving null where the
	   * native side gave handle 0. A native length of 4 means getAsValue is called for 0 through
	   * 3. When bIsOnlyContent is true, the native array is deleted and cppHandle is set to 0, so
	   * no further native calls should use this wrapper.
	   */
	  public DatabaseTableOperation_ModifyOperation_ModifyTableRow[] nxCPPObjectToJavaArray(boolean bIsOnlyContent) 
	  {
	      DatabaseTableOperation_ModifyOperation_ModifyTableRow[] javaObjects = new DatabaseTableOperation_ModifyOperation_ModifyTableRow[getlength()];
	      for(int i=0; i < getlength(); i++)
	      {
	          DatabaseTableOperation_ModifyOperation_ModifyTableRow value = getAsValue(i);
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
	   * Appends elements in order through pushAsValue, with null entries sent as handle 0. Passing
	   * a null array throws NullPointerException, and the array constructor checks for null before
	   * calling this.
	   */
	  public void nxJavaArrayToCPPObject(DatabaseTableOperation_ModifyOperation_ModifyTableRow[] javaObject) 
	  {
	      for(int i=0;i<javaObject.length;i++ )
				pushAsValue(javaObject[i]);
	  }
}
