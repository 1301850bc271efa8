/*
 * Gives Java code access to a native array of DatabaseTableOperation_ModifyOperation_ModifyTable
 * elements through the long handle cppHandle, which each public method forwards to a private
 * native counterpart. The constructors either allocate a new native array, adopt the handle of an
 * NXDatatype, or build one from a Java array. That last path pushes each element by value into a
 * temporary native array and hands its handle to the native initializer. Element access differs in
 * whether the Java-side fields are synced: getAsValue populates them from native memory, and
 * pushAsValue wraps them into native memory first. At, get and push only pass handles.
 * nxCPPObjectToJavaArray and splice produce plain Java arrays and can release the native array
 * they read from.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable
{

    /**
     * Native array handle used by all native calls; 0 means none is attached, as after the NXType
     * constructor or after the array is converted with bIsOnlyContent true.
     */
    private  long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Shares the native array already referenced by source; nothing is allocated or copied here.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(NXDatatype source)
    {
        cppHandle=source.getcppHandle();
    }
    /**
     * Only the type is stored; no native array is allocated, so cppHandle is 0 until setcppHandle
     * is called.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(NXType type)
    {
      this._nxtype=type;
    }
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable()
    {
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable();
    }

    /**
     * When nxJavaArray is null, handle stays 0 and that is what the native initializer receives.
     * Otherwise, a temporary wrapper collects the elements through nxJavaArrayToCPPObject, and its
     * handle is passed instead.
     */
    public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(DatabaseTableOperation_ModifyOperation_ModifyTable[] nxJavaArray)
    {
        long handle = 0;
        if (nxJavaArray != null) {
            protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable temp=new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable();
            temp.nxJavaArrayToCPPObject(nxJavaArray);
            handle=temp.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(handle);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }

    public void  setcppHandle(long value)
    {
        cppHandle=value;
    }
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable();
 private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(long nxJavaArrayCpp);

	
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);
	
    /**
     * A handle of 0 from the native side becomes null. Any other handle is wrapped directly, with
     * no NXPopulateCPPToJObject call, so Java-side fields are not filled.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTable at(int index)
    {
        long handle=native_at(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation_ModifyTable(temp);
        }
    }
    private native long native_at(long cppHandle,int index);
	    		
    public DatabaseTableOperation_ModifyOperation_ModifyTable get(int index)
    {
        long handle=native_get(cppHandle,index);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            return new  DatabaseTableOperation_ModifyOperation_ModifyTable(temp);
        }
    }
    private native long native_get(long cppHandle,int index);
	    		
    /**
     * Like get, except NXPopulateCPPToJObject(true) is called on the new wrapper, so its Java-side
     * fields hold the native element's content.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTable getAsValue(int i)
    {
        long handle=native_getAsValue(cppHandle,i);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
			
            DatabaseTableOperation_ModifyOperation_ModifyTable value = new  DatabaseTableOperation_ModifyOperation_ModifyTable(temp);
            value.NXPopulateCPPToJObject(true);
            return value;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);
	    		
    /**
     * Null becomes handle 0; the current handle of value is passed without first calling
     * WrapJObjectToCpp.
     */
    public void push(int index,DatabaseTableOperation_ModifyOperation_ModifyTable value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,index,cpphandle);
    }
    private native void  native_push(long cppHandle,int index,long value);
			
    public void push(DatabaseTableOperation_ModifyOperation_ModifyTable value)
    {
        long cpphandle=0;
		
        if(value!=null)
            cpphandle=value.getcppHandle();
		
        native_push(cppHandle,cpphandle);
    }
    private native void  native_push(long cppHandle,long value);
			
    public void pushAsValue(DatabaseTableOperation_ModifyOperation_ModifyTable value)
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
     * Calls WrapJObjectToCpp on value before reading its handle, so the native side receives the
     * handle after that call; a null value is sent as 0.
     */
    public void pushAsValue(int index,DatabaseTableOperation_ModifyOperation_ModifyTable value)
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
			
    /**
     * Lookup is by native handle, with null sent as 0.
     */
    public int indexOf(DatabaseTableOperation_ModifyOperation_ModifyTable value)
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
			
    /**
     * A null source reaches the native copy as handle 0.
     */
    public void CopyFrom(protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable value)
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
			
			
    public void replace(int index,DatabaseTableOperation_ModifyOperation_ModifyTable value)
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
     * The native side returns a handle for a separate array covering start..end. Converting it
     * with bIsOnlyContent true deletes that array and returns only the Java elements. Handle 0
     * yields null.
     */
    public DatabaseTableOperation_ModifyOperation_ModifyTable[] splice(int start,int end)
    {
        long handle=native_splice(cppHandle,start,end);
        if (handle == 0) 
            return null;
        else {
            NXDatatype temp=new NXDatatype(handle);
            protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable value = new  protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(temp);
            return value.nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle,int start,int end);
			
    /**
     * Releases the native array; cppHandle keeps its old value unless the caller clears it, as
     * nxCPPObjectToJavaArray does.
     */
    public void delete()
    {
        native_delete(cppHandle);			
		
    }

    private native void native_delete(long cpphandle);

	  /**
	   * Allocates getlength() slots and fills them in index order from getAsValue; a slot stays
	   * null where the native side returned handle 0. For a native length of 2, slots 0 and 1 are
	   * filled by two getAsValue calls. With bIsOnlyContent true, the native array is deleted and
	   * cppHandle becomes 0 afterward.
	   */
	  public DatabaseTableOperation_ModifyOperation_ModifyTable[] nxCPPObjectToJavaArray(boolean bIsOnlyContent) 
	  {
	      DatabaseTableOperation_ModifyOperation_ModifyTable[] javaObjects = new DatabaseTableOperation_ModifyOperation_ModifyTable[getlength()];
	      for(int i=0; i < getlength(); i++)
	      {
	          DatabaseTableOperation_ModifyOperation_ModifyTable value = getAsValue(i);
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
	   * Each element is appended with pushAsValue, null ones as handle 0. A null javaObject throws
	   * NullPointerException, and the array constructor guards against that before calling here.
	   */
	  public void nxJavaArrayToCPPObject(DatabaseTableOperation_ModifyOperation_ModifyTable[] javaObject) 
	  {
	      for(int i=0;i<javaObject.length;i++ )
				pushAsValue(javaObject[i]);
	  }
}
