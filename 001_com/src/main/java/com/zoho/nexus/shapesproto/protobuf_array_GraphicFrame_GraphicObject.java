/*
 * Wraps a native array of GraphicFrame_GraphicObject elements behind a long handle and forwards
 * each list operation to a private native method that takes the handle first. Elements cross the
 * boundary in two ways. By handle (at, get, push, replace, indexOf), only the element's cppHandle
 * is passed or wrapped. By value (getAsValue, pushAsValue), the element's Java fields are synced
 * into or out of native form around the call. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays in each direction, and the array constructor and splice build on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GraphicFrame_GraphicObject  
{
	/**
	 * Address of the native array, passed as the first argument to every native call;
	 * nxCPPObjectToJavaArray(true) resets it to 0 after deleting the array.
	 */
	private  long cppHandle;

	private NXType  _nxtype = NXType.PTR;

	public int length; 

	/**
	 * Adopts the handle of an existing NXDatatype without allocating; splice uses this to wrap the
	 * array handle native gives back.
	 */
	public protobuf_array_GraphicFrame_GraphicObject(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	/**
	 * Sets only the type tag and allocates nothing, so cppHandle stays 0 until setcppHandle is
	 * called.
	 */
	public protobuf_array_GraphicFrame_GraphicObject(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_GraphicFrame_GraphicObject()
	{
		this.cppHandle = init_protobuf_array_GraphicFrame_GraphicObject();
	}

	/**
	 * Builds a temporary native array by pushing each Java element by value, then hands its handle
	 * to the native initializer; a null Java array sends 0 instead. For example, a two-element
	 * Java array yields a temporary array holding both elements before the initializer runs.
	 */
	public protobuf_array_GraphicFrame_GraphicObject(GraphicFrame_GraphicObject[] JObj)
	{
		long srccpp = 0;
		if(JObj != null)
		{
			protobuf_array_GraphicFrame_GraphicObject  srcobj = new protobuf_array_GraphicFrame_GraphicObject ();
			srcobj.nxJavaArrayToCPPObject(JObj);
			srccpp = srcobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_GraphicFrame_GraphicObject(srccpp);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long obj)
	{
		this.cppHandle = obj;
	}

	private native long init_protobuf_array_GraphicFrame_GraphicObject();
	private native long init_protobuf_array_GraphicFrame_GraphicObject(long cppObj);

	public int  getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int  native_getlength(long cppHandle);


	/**
	 * Wraps the returned handle without copying native fields into Java; a zero handle from native
	 * becomes null.
	 */
	public  GraphicFrame_GraphicObject at(int index)
	{
		long cppobj = native_at(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_GraphicObject retobj;
		if(ret != null)
			retobj = new GraphicFrame_GraphicObject(ret);
		else
			retobj = null;
		return retobj;
	}
	private native long  native_at(long cppHandle,int index);


	public  GraphicFrame_GraphicObject get(int index)
	{
		long cppobj = native_get(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_GraphicObject retobj;
		if(ret != null)
			retobj = new GraphicFrame_GraphicObject(ret);
		else
			retobj = null;
		return retobj;
	}
	private native long  native_get(long cppHandle,int index);


	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper, so its Java fields
	 * are filled from native data before it is returned; a zero handle gives null.
	 */
	public  GraphicFrame_GraphicObject getAsValue(int index)
	{
		long cppobj = native_getAsValue(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_GraphicObject retobj;
		if(ret != null)
		{
			retobj = new GraphicFrame_GraphicObject(ret);
			retobj.NXPopulateCPPToJObject(true);
		}
		else
			retobj = null;
		return retobj;
	}
	private native long  native_getAsValue(long cppHandle,int index);


	/**
	 * Passes the element's current handle, or 0 for null, without syncing its Java fields;
	 * pushAsValue is the variant that calls WrapJObjectToCpp first.
	 */
	public  void push(int index,GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_push(this.cppHandle,index,cppobj );
	}
	private native void  native_push(long cppHandle,int index,long obj);


	public  void push(GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_push(this.cppHandle,cppobj );
	}
	private native void  native_push(long cppHandle,long obj);


	/**
	 * WrapJObjectToCpp must run before the handle is read so that the element's Java fields are
	 * written to native form first; a null element sends 0.
	 */
	public  void pushAsValue(GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			cppobj = obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppobj );
	}
	private native void  native_pushAsValue(long cppHandle,long obj);


	public  void pushAsValue(int index,GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			cppobj = obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,cppobj );
	}
	private native void  native_pushAsValue(long cppHandle,int index,long obj);


	/**
	 * Only the element's handle reaches native, with null sent as 0, so the search depends on that
	 * handle and not on Java-side field values.
	 */
	public  int  indexOf(GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		return native_indexOf(this.cppHandle,cppobj );
	}
	private native int   native_indexOf(long cppHandle,long obj);


	public  void erase(int a,int b)
	{
		native_erase(this.cppHandle,a,b );
	}
	private native void  native_erase(long cppHandle,int a,int b);


	public  void CopyFrom(protobuf_array_GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_CopyFrom(this.cppHandle,cppobj );
	}
	private native void  native_CopyFrom(long cppHandle,long obj);


	public  void clear()
	{
		native_clear(this.cppHandle);
	}
	private native void  native_clear(long cppHandle);


	public  void replace(int a,GraphicFrame_GraphicObject obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_replace(this.cppHandle,a,cppobj );
	}
	private native void  native_replace(long cppHandle,int a,long obj);


	/**
	 * The returned handle is wrapped and converted to Java elements by value;
	 * nxCPPObjectToJavaArray(true) then deletes that native array and zeroes its handle. A zero
	 * handle returns null.
	 */
	public  GraphicFrame_GraphicObject[] splice(int a,int b)
	{
		long cppobj = native_splice(this.cppHandle,a,b);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		protobuf_array_GraphicFrame_GraphicObject retobj;
		if(ret != null)
			retobj = new protobuf_array_GraphicFrame_GraphicObject(ret);
		else
			return null;
		GraphicFrame_GraphicObject []retjobj = retobj.nxCPPObjectToJavaArray(true);
		return retjobj;
	}
	private native long  native_splice(long cppHandle,int a,int b);


	/**
	 * Frees through native but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it after
	 * calling this.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void  native_delete(long cppHandle);


	/**
	 * Sizes the result from getlength and fills each slot with getAsValue, so every element comes
	 * back with populated fields; for example, a length of 3 gives value copies at indexes 0, 1
	 * and 2. With bClear true, the native array is deleted and the handle set to 0, so later calls
	 * on this wrapper pass a zero handle.
	 */
	public GraphicFrame_GraphicObject[] nxCPPObjectToJavaArray(boolean bClear)
	{
		GraphicFrame_GraphicObject[] retJobj = new GraphicFrame_GraphicObject[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			retJobj[i] = this.getAsValue(i);
		}
		if(bClear)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return retJobj;
	}

	/**
	 * Appends the elements in order with pushAsValue, so each element's Java fields are written to
	 * native first. Null entries are pushed as 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(GraphicFrame_GraphicObject[] ShapesObj)
	{
		for(int i=0;i<ShapesObj.length;i++)
		{
			this.pushAsValue(ShapesObj[i]);
		}
		return;
	}


}
