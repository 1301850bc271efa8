/*
 * Wraps a native array of GraphicFrame_GraphicObject_GraphicObjectType enum values behind a long
 * handle and forwards each list operation to a private native method. Values cross the boundary as
 * ints: writes send obj.ordinal(), and reads map the returned int back with getEnumFromOrdinal, so
 * the stored ints must follow the enum's ordinal order. Enum values carry no native object of
 * their own, so push and pushAsValue differ only in which native method they call. Whole-array
 * conversion therefore reads with get rather than a populating by-value read.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType  
{
	/**
	 * Address of the native array; every native call receives it first, and
	 * nxCPPObjectToJavaArray(true) sets it to 0 after deletion.
	 */
	private  long cppHandle;

	private NXType  _nxtype = NXType.PTR;

	public int length; 

	public protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	/**
	 * Allocates nothing, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType()
	{
		this.cppHandle = init_protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType();
	}

	/**
	 * Pushes each enum value into a temporary native array and passes that handle to the native
	 * initializer, or 0 when the Java array is null.
	 */
	public protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(GraphicFrame_GraphicObject_GraphicObjectType[] JObj)
	{
		long srccpp = 0;
		if(JObj != null)
		{
			protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType  srcobj = new protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType ();
			srcobj.nxJavaArrayToCPPObject(JObj);
			srccpp = srcobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(srccpp);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long obj)
	{
		this.cppHandle = obj;
	}

	private native long init_protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType();
	private native long init_protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(long cppObj);

	public int  getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int  native_getlength(long cppHandle);


	/**
	 * Native returns an int ordinal, which getEnumFromOrdinal maps back to a constant; for
	 * example, 2 maps to the enum's third constant.
	 */
	public GraphicFrame_GraphicObject_GraphicObjectType at(int index)
	{
		return GraphicFrame_GraphicObject_GraphicObjectType.getEnumFromOrdinal(native_at(this.cppHandle,index));
	}
	private native int  native_at(long cppHandle,int index);


	public GraphicFrame_GraphicObject_GraphicObjectType get(int index)
	{
		return GraphicFrame_GraphicObject_GraphicObjectType.getEnumFromOrdinal(native_get(this.cppHandle,index));
	}
	private native int  native_get(long cppHandle,int index);


	/**
	 * Sends obj.ordinal(), so a null value throws NullPointerException instead of becoming 0 as in
	 * the object arrays. The same holds for every method here that takes an enum value.
	 */
	public  void push(int index,GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		native_push(this.cppHandle,index,obj.ordinal() );
	}
	private native void  native_push(long cppHandle,int index,int obj);


	public  void push(GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		native_push(this.cppHandle,obj.ordinal() );
	}
	private native void  native_push(long cppHandle,int obj);


	public  void pushAsValue(GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		native_pushAsValue(this.cppHandle,obj.ordinal() );
	}
	private native void  native_pushAsValue(long cppHandle,int obj);


	public  void pushAsValue(int index,GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		native_pushAsValue(this.cppHandle,index,obj.ordinal() );
	}
	private native void  native_pushAsValue(long cppHandle,int index,int obj);


	public  int  indexOf(GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		return native_indexOf(this.cppHandle,obj.ordinal() );
	}
	private native int   native_indexOf(long cppHandle,int obj);


	public  void erase(int a,int b)
	{
		native_erase(this.cppHandle,a,b );
	}
	private native void  native_erase(long cppHandle,int a,int b);


	/**
	 * Passes the source array's handle, or 0 when the source is null.
	 */
	public  void CopyFrom(protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType obj)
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


	public  void replace(int a,GraphicFrame_GraphicObject_GraphicObjectType obj)
	{
		native_replace(this.cppHandle,a,obj.ordinal() );
	}
	private native void  native_replace(long cppHandle,int a,int obj);


	/**
	 * The returned handle is wrapped and turned into a Java enum array;
	 * nxCPPObjectToJavaArray(true) then deletes that native array. A zero handle returns null.
	 */
	public  GraphicFrame_GraphicObject_GraphicObjectType[] splice(int a,int b)
	{
		long cppobj = native_splice(this.cppHandle,a,b);
		if(cppobj == 0)
			return null;
		NXDatatype ret = new NXDatatype(cppobj);
		protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType retobj;
		if(ret != null)
			retobj = new protobuf_array_GraphicFrame_GraphicObject_GraphicObjectType(ret);
		else
			return null;
		GraphicFrame_GraphicObject_GraphicObjectType []retjobj = retobj.nxCPPObjectToJavaArray(true);
		return retjobj;
	}
	private native long  native_splice(long cppHandle,int a,int b);


	/**
	 * Leaves cppHandle set after freeing; nxCPPObjectToJavaArray zeroes it itself.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void  native_delete(long cppHandle);


	/**
	 * Reads each index with get, since enum values need no field population. For example, a native
	 * array holding ordinals 0 and 1 becomes a two-element array of the first two constants. With
	 * bClear true, the native array is deleted and the handle zeroed.
	 */
	public GraphicFrame_GraphicObject_GraphicObjectType[] nxCPPObjectToJavaArray(boolean bClear)
	{
		GraphicFrame_GraphicObject_GraphicObjectType[] retJobj = new GraphicFrame_GraphicObject_GraphicObjectType[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			retJobj[i] = this.get(i);
		}
		if(bClear)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return retJobj;
	}

	/**
	 * Appends the values in order through pushAsValue; a null array or a null entry throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(GraphicFrame_GraphicObject_GraphicObjectType[] ShapesObj)
	{
		for(int i=0;i<ShapesObj.length;i++)
		{
			this.pushAsValue(ShapesObj[i]);
		}
		return;
	}


}
