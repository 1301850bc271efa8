/*
 * Wraps a native array of PictureProperties_ColorMode_Mode enum values behind a long handle, and
 * every operation is passed to a native method that takes that handle as its first argument. Enum
 * values cross the boundary as plain ints: writes send x.ordinal(), and reads turn the returned
 * int back into a constant with getEnumFromOrdinal. A Java array goes in through
 * nxJavaArrayToCPPObject, which pushes each value by value. It comes back out through
 * nxCPPObjectToJavaArray, which can also delete the native array and zero the handle, after which
 * the wrapper is spent.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureProperties_ColorMode_Mode{
	/**
	 * Address of the native array. It is 0 until a constructor or setcppHandle supplies one, and
	 * it is set back to 0 after a releasing conversion.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;

	public int length;

/**
 * Adopts the handle of an existing native array and allocates nothing new.
 */
public protobuf_array_PictureProperties_ColorMode_Mode(NXDatatype obj) { cppHandle= obj.getcppHandle();}
/**
 * Records only the type tag. cppHandle stays 0, so native calls receive a zero handle until
 * setcppHandle is called.
 */
public protobuf_array_PictureProperties_ColorMode_Mode(NXType nxtype){_nxtype = nxtype;}
public protobuf_array_PictureProperties_ColorMode_Mode(){
		cppHandle = init_protobuf_array_PictureProperties_ColorMode_Mode();
}
	/**
	 * Fills a temporary native array by pushing each value, then hands that array's handle to the
	 * one-argument native initializer. A null argument sends handle 0 instead.
	 */
	public protobuf_array_PictureProperties_ColorMode_Mode(PictureProperties_ColorMode_Mode[] javaobj)
		{
				long obj_cppHandle=0;
				if(javaobj!=null)
				{
					protobuf_array_PictureProperties_ColorMode_Mode obj=new protobuf_array_PictureProperties_ColorMode_Mode();
					obj.nxJavaArrayToCPPObject(javaobj);
					obj_cppHandle = obj.getcppHandle();

				}
				cppHandle = init_protobuf_array_PictureProperties_ColorMode_Mode(obj_cppHandle);
		}
	public long getcppHandle() { return cppHandle;}

	public void    setcppHandle(long cppHandle) {this.cppHandle=cppHandle;}
	private native long init_protobuf_array_PictureProperties_ColorMode_Mode();

	private native long init_protobuf_array_PictureProperties_ColorMode_Mode(long objcppHandle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle );

	public PictureProperties_ColorMode_Mode  at(int i)
	{


		PictureProperties_ColorMode_Mode retobj;
			// The native side answers with an ordinal, and getEnumFromOrdinal maps it back. For
			// example, 2 becomes the constant whose ordinal is 2.
			int objcppHandle = native_at(cppHandle,i);
			retobj= PictureProperties_ColorMode_Mode.getEnumFromOrdinal(objcppHandle);

		return retobj;
	}
	private native int native_at(long cppHandle,int i);

	public PictureProperties_ColorMode_Mode  get(int i)
	{


		PictureProperties_ColorMode_Mode retobj;
		int objcppHandle = native_get(cppHandle,i);
		retobj =PictureProperties_ColorMode_Mode.getEnumFromOrdinal(objcppHandle);
		
		return retobj;
	}
private native int native_get(long cppHandle,int i);

	public void push(int n, PictureProperties_ColorMode_Mode x)
	{
		// x must be non-null, since its ordinal is read directly. The value sent is that int, not
		// an object handle.
		int xcppHandle = x.ordinal();
		native_push(cppHandle,n,xcppHandle);

	}
	private native void native_push(long cppHandle,int n, int x);

	public void push( PictureProperties_ColorMode_Mode x)
	{
		int xcppHandle = x.ordinal();
		native_push(cppHandle,xcppHandle);

	}
	private native void native_push(long cppHandle, int x);
	public void pushAsValue(PictureProperties_ColorMode_Mode x)
	{
		int xcppHandle = x.ordinal();
		native_pushAsValue(cppHandle,xcppHandle);

		
	}
	private native void native_pushAsValue(long cppHandle, int x);
	public void pushAsValue(int n, PictureProperties_ColorMode_Mode x)
	{
		int xcppHandle = x.ordinal();
		native_pushAsValue(cppHandle,n,xcppHandle);

	}
	private native void native_pushAsValue(long cppHandle,int n, int x);
	public int indexOf(PictureProperties_ColorMode_Mode x)
	{
		int xcppHandle = x.ordinal();
		return  native_indexOf(cppHandle,xcppHandle);

	}
	private native int native_indexOf(long cppHandle, int x);
	public void erase(int s, int e)
	{
		native_erase(cppHandle,s,e);
	}
	private native void native_erase(long cppHandle,int s, int e);

	/**
	 * A null source is sent as handle 0, and the native copy decides what that means.
	 */
	public void CopyFrom(protobuf_array_PictureProperties_ColorMode_Mode x)
	{
		long xcppHandle =0;
		if(x!= null)
		{
			xcppHandle = x.getcppHandle();
		}
		native_CopyFrom(cppHandle,xcppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long x);
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	public void replace(int pos, PictureProperties_ColorMode_Mode v)
	{
		int vcppHandle = v.ordinal();

		native_replace(cppHandle,pos,vcppHandle);
	}
	private native void native_replace(long cppHandle,int pos,int vcppHandle);

	/**
	 * Returns null when the native splice yields a zero handle. Otherwise it wraps the returned
	 * array in a temporary wrapper and converts it with release set, so that native array is
	 * deleted once its values are copied out.
	 */
	public PictureProperties_ColorMode_Mode[] splice(int index, int length)
	{
		PictureProperties_ColorMode_Mode[] retobj=null;
		long retobj_cppHandle = native_splice(cppHandle,index,length);
		if(retobj_cppHandle == 0)
		{
			return retobj;
		}
		NXDatatype temp = new NXDatatype(retobj_cppHandle);
		retobj = new protobuf_array_PictureProperties_ColorMode_Mode(temp).nxCPPObjectToJavaArray(true);
		return retobj;

	}
	private native long native_splice(long cppHandle,int index,int length);
public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public PictureProperties_ColorMode_Mode[] nxCPPObjectToJavaArray(boolean release)
	{


			PictureProperties_ColorMode_Mode[] obj;
			// The Java array is sized from one getlength call, and the loop condition calls the
			// native getlength again on every pass. For a length of 3, slots 0 to 2 are filled by
			// get(0) through get(2).
			obj = new PictureProperties_ColorMode_Mode[getlength()];
			for(int i=0;i<getlength();i++)
			{
				PictureProperties_ColorMode_Mode t = get(i);
					obj[i] = t;

			}

			// Deleting and zeroing the handle together mean that later calls on this wrapper pass
			// 0 rather than the freed address.
			if(release)
			{
				delete();
				cppHandle =0;
			}

		return obj;
	}
	public void nxJavaArrayToCPPObject(PictureProperties_ColorMode_Mode[] javaobj)
	{
				// javaobj must be non-null, and so must each element, because pushAsValue reads
				// its ordinal. Values are appended in array order.
				for(int i=0;i<javaobj.length;i++)
				{
						pushAsValue(javaobj[i]);
				}

	}
}
