/*
 * Wraps a native array of GraphicFrame_NonVisualGraphicFrameProps elements held behind a long
 * handle, sending each list operation to a private native method along with that handle. Elements
 * move across either by handle or by value. at, get, push, replace and indexOf exchange only an
 * element's cppHandle. getAsValue fills a wrapper's Java fields from native data, and pushAsValue
 * writes Java fields to native before sending the handle. Whole Java arrays are converted with
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GraphicFrame_NonVisualGraphicFrameProps  
{
	/**
	 * Native array address used as the first argument of every native call; zeroed by
	 * nxCPPObjectToJavaArray(true) once the array is deleted.
	 */
	private  long cppHandle;

	private NXType  _nxtype = NXType.PTR;

	public int length; 

	/**
	 * Takes over the handle inside an NXDatatype without allocating; splice wraps its returned
	 * array this way.
	 */
	public protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	/**
	 * Only records the type tag; no native array is created, so cppHandle is 0 until setcppHandle
	 * is called.
	 */
	public protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_GraphicFrame_NonVisualGraphicFrameProps()
	{
		this.cppHandle = init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps();
	}

	/**
	 * Converts the Java array into a temporary native array by pushing each element by value, then
	 * gives that handle to the native initializer, or 0 for a null Java array. For example, three
	 * Java elements produce a temporary array holding three converted elements.
	 */
	public protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(GraphicFrame_NonVisualGraphicFrameProps[] JObj)
	{
		long srccpp = 0;
		if(JObj != null)
		{
			protobuf_array_GraphicFrame_NonVisualGraphicFrameProps  srcobj = new protobuf_array_GraphicFrame_NonVisualGraphicFrameProps ();
			srcobj.nxJavaArrayToCPPObject(JObj);
			srccpp = srcobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(srccpp);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long obj)
	{
		this.cppHandle = obj;
	}

	private native long init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps();
	private native long init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(long cppObj);

	public int  getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int  native_getlength(long cppHandle);


	/**
	 * Returns a wrapper over the native element's handle with no fields copied into Java; a zero
	 * handle becomes null.
	 */
	public  GraphicFrame_NonVisualGraphicFrameProps at(int index)
	{
		long cppobj = native_at(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_NonVisualGraphicFrameProps retobj;
		if(ret != null)
			retobj = new GraphicFrame_NonVisualGraphicFrameProps(ret);
		else
			retobj = null;
		return retobj;
	}
	private native long  native_at(long cppHandle,int index);


	public  GraphicFrame_NonVisualGraphicFrameProps get(int index)
	{
		long cppobj = native_get(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_NonVisualGraphicFrameProps retobj;
		if(ret != null)
			retobj = new GraphicFrame_NonVisualGraphicFrameProps(ret);
		else
			retobj = null;
		return retobj;
	}
	private native long  native_get(long cppHandle,int index);


	/**
	 * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it, so the caller
	 * receives Java fields filled from native; get skips this step. A zero handle gives null.
	 */
	public  GraphicFrame_NonVisualGraphicFrameProps getAsValue(int index)
	{
		long cppobj = native_getAsValue(this.cppHandle,index);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		GraphicFrame_NonVisualGraphicFrameProps retobj;
		if(ret != null)
		{
			retobj = new GraphicFrame_NonVisualGraphicFrameProps(ret);
			retobj.NXPopulateCPPToJObject(true);
		}
		else
			retobj = null;
		return retobj;
	}
	private native long  native_getAsValue(long cppHandle,int index);


	/**
	 * Sends the element's handle as it stands, or 0 for null, without writing its Java fields;
	 * pushAsValue does that write first.
	 */
	public  void push(int index,GraphicFrame_NonVisualGraphicFrameProps obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_push(this.cppHandle,index,cppobj );
	}
	private native void  native_push(long cppHandle,int index,long obj);


	public  void push(GraphicFrame_NonVisualGraphicFrameProps obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_push(this.cppHandle,cppobj );
	}
	private native void  native_push(long cppHandle,long obj);


	/**
	 * WrapJObjectToCpp runs before the handle is read so that the pushed handle reflects the
	 * element's current Java fields; a null element is sent as 0.
	 */
	public  void pushAsValue(GraphicFrame_NonVisualGraphicFrameProps obj)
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


	public  void pushAsValue(int index,GraphicFrame_NonVisualGraphicFrameProps obj)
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
	 * Native sees only the handle, with null as 0, so the lookup depends on the handle rather than
	 * on the element's Java field values.
	 */
	public  int  indexOf(GraphicFrame_NonVisualGraphicFrameProps obj)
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


	/**
	 * Passes the source array's handle, or 0 when the source is null.
	 */
	public  void CopyFrom(protobuf_array_GraphicFrame_NonVisualGraphicFrameProps obj)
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


	public  void replace(int a,GraphicFrame_NonVisualGraphicFrameProps obj)
	{
		long cppobj = 0;
		if(obj != null)
			cppobj = obj.getcppHandle();
		native_replace(this.cppHandle,a,cppobj );
	}
	private native void  native_replace(long cppHandle,int a,long obj);


	/**
	 * The returned array handle is wrapped, each element is read by value, and
	 * nxCPPObjectToJavaArray(true) then deletes that native array and zeroes its handle. A zero
	 * handle returns null.
	 */
	public  GraphicFrame_NonVisualGraphicFrameProps[] splice(int a,int b)
	{
		long cppobj = native_splice(this.cppHandle,a,b);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		protobuf_array_GraphicFrame_NonVisualGraphicFrameProps retobj;
		if(ret != null)
			retobj = new protobuf_array_GraphicFrame_NonVisualGraphicFrameProps(ret);
		else
			return null;
		GraphicFrame_NonVisualGraphicFrameProps []retjobj = retobj.nxCPPObjectToJavaArray(true);
		return retjobj;
	}
	private native long  native_splice(long cppHandle,int a,int b);


	/**
	 * Frees through native but keeps cppHandle; callers that need it cleared must zero it, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void  native_delete(long cppHandle);


	/**
	 * Allocates the Java array from getlength and fills each slot with getAsValue, so every
	 * element has its fields populated. For example, a length of 2 gives value copies of indexes 0
	 * and 1. With bClear true, the native array is deleted and cppHandle set to 0, so later calls
	 * on this wrapper pass a zero handle.
	 */
	public GraphicFrame_NonVisualGraphicFrameProps[] nxCPPObjectToJavaArray(boolean bClear)
	{
		GraphicFrame_NonVisualGraphicFrameProps[] retJobj = new GraphicFrame_NonVisualGraphicFrameProps[this.getlength()];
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
	 * Appends the elements in order with pushAsValue, writing each one's Java fields to native
	 * first. Null entries go in as 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(GraphicFrame_NonVisualGraphicFrameProps[] ShapesObj)
	{
		for(int i=0;i<ShapesObj.length;i++)
		{
			this.pushAsValue(ShapesObj[i]);
		}
		return;
	}


}
