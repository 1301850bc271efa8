/*
 * Holds a native array of
 * DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail elements as a long
 * handle and delegates each operation to a private native method, passing that handle first. Raw
 * access (at, get, push, replace, indexOf) moves only element handles. The AsValue variants also
 * synchronise the element's Java-side fields: WrapJObjectToCpp runs before a push, and
 * NXPopulateCPPToJObject runs after a read. The array constructor and nxJavaArrayToCPPObject fill
 * the native array through pushAsValue. nxCPPObjectToJavaArray and splice read it back through
 * getAsValue, optionally deleting the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail
{
	/**
	 * Handle of the native array; every native call receives it, and it is zeroed after a
	 * releasing conversion.
	 */
	private long cppHandle;
	private NXType  _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(NXDatatype value)
	{
		super();
		this.cppHandle = value.getcppHandle();
	}

	/**
	 * Only records the type; cppHandle keeps the Java default of 0, so native calls made before
	 * setcppHandle receive 0.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(NXType type)
	{
		super();
		this._nxtype = type;

	}

	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail()
	{
		this.cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
	}

	/**
	 * Uses two native arrays. A temporary one, created by the no-argument initialiser, receives
	 * every element via pushAsValue, and its handle then seeds the real one through the
	 * one-argument initialiser. When jObj is null, the seed is 0.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail[] jObj)
	{
		long value = 0;
		if(jObj != null)
		{
			protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail proto = new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
			proto.nxJavaArrayToCPPObject(jObj);
			value = proto.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(value);
	}

	public long getcppHandle()
		{
			return cppHandle;
		}

		public void setcppHandle(long cppHandle)
		{
			this.cppHandle = cppHandle;
		}

		private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail();
		private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail(long cppVal);


		public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native  int native_getlength(long cpp_this);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail   at(int pos)
		{
			// Native code returning 0 gives null; any other value is wrapped as an element without
			// copying its fields into Java, so reads go through the native handle.
			long value = native_at(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail( t );
			return v;
		}

		private native long  native_at(long cpp_this , int pos);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail   get(int pos)
		{
			// Same wrapping as at, but routed through native_get; 0 still maps to null.
			long value = native_get(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail( t );
			return v;
		}

		private native long  native_get(long cpp_this , int pos);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail   getAsValue(int pos)
		{
			long value = native_getAsValue(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail( t );
			// Populates the Java fields from the native element, which is what makes the by-value
			// read differ from get and at.
			v.NXPopulateCPPToJObject(true);
			return v;
		}

		private native long  native_getAsValue(long cpp_this , int pos);

		public  void  push(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{
			// Only the element's handle is sent, with no WrapJObjectToCpp call, so Java-side
			// changes not yet written to native state are not carried over; null is sent as 0.
			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			 native_push(cppHandle, pos,values);
		}

		private native  void  native_push(long cpp_this ,int pos, long value);

		public  void  push( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{

			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			native_push(cppHandle, values);
		}

		private native  void  native_push(long cpp_this ,long value);

		public  void  pushAsValue( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{

			long values = 0;
			if(value!=null){
				// Flushes the element's Java fields to its native object so the pushed handle
				// holds current values.
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,long value);

		public  void  pushAsValue(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{

			long values = 0;
			if(value!=null){
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle,pos, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,int pos, long value);

		public  int   indexOf( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{
			// A null argument is searched for as handle 0; the returned index comes straight from
			// native code.
			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			return native_indexOf(cppHandle, values);
		}

		private native  int   native_indexOf(long cpp_this ,long value);

		public  void   erase(int pos1, int pos2)
		{
			 native_erase(cppHandle, pos1,pos2);
		}
		private native  void   native_erase(long cpp_this , int pos1, int pos2);

		public  void   CopyFrom( protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{
			// A null source is passed as handle 0.
			long value1 = 0;
			if(value!=null)
				value1 = value.getcppHandle();

			 native_CopyFrom(cppHandle, value1);
		}

		private native  void   native_CopyFrom(long cpp_this , long value1);

		public  void   clear()
		{
			 native_clear(cppHandle);
		}
		private native  void   native_clear(long cpp_this);

		public  void  replace(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail value)
		{
			long value1 = 0;
			if(value!=null)
				value1= value.getcppHandle();
			 native_replace(cppHandle, pos,value1);
		}
		private native  void   native_replace(long cpp_this , int pos, long value);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail[]  splice(int pos,int pos1)
		{
			// Native code hands back a separate array handle, or 0, in which case null is
			// returned. That array is converted element by element and then released, so the
			// caller owns only Java objects.
			long value = native_splice(cppHandle,pos,pos1);

			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail v = new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail( t );

			return v.nxCPPObjectToJavaArray(true);
		}
		private native long  native_splice(long cpp_this, int pos,int pos1);

		public  void   delete()
		{
		   native_delete(cppHandle);
		}

		private native  void   native_delete(long cpp_this);

		public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail[] nxCPPObjectToJavaArray(boolean isReleaseRequired) {
			// Sized once from getlength, then filled by index through getAsValue. For a native
			// length of 2, slots 0 and 1 are set, and a null from getAsValue stays as a null
			// entry.
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail []resultValue = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail[this.getlength()];

			for(int i = 0; i < this.getlength(); i++)
				{
					resultValue[i] = this.getAsValue(i);
				}
			// Releasing deletes the native array and clears the handle, so this wrapper must not
			// be used for native access again unless setcppHandle gives it a new handle.
			if(isReleaseRequired) {
				this.delete();
				this.cppHandle = 0;
			}
			return resultValue;
		}

		public void nxJavaArrayToCPPObject(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail_CommentAccessDetail[] jArrayObj) {
			// Pushes by value in array order. A null array throws NullPointerException on the
			// length read; null entries reach native code as handle 0.
			for(int i = 0; i < jArrayObj.length; i++)
				{
					this.pushAsValue(jArrayObj[i]);
				}
		}

}
