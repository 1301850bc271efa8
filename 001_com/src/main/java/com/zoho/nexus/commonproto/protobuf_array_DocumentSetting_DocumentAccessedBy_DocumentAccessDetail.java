/*
 * Wraps a native array of DocumentSetting_DocumentAccessedBy_DocumentAccessDetail elements behind
 * a long handle, and forwards every operation to a private native method that takes that handle
 * first. Elements cross the boundary in two modes. push, at, get and replace pass or wrap raw
 * element handles. pushAsValue and getAsValue also sync the element's Java side: WrapJObjectToCpp
 * runs before sending and NXPopulateCPPToJObject runs after receiving. The bulk converters are
 * built from those per-element calls: nxJavaArrayToCPPObject pushes each element by value, and
 * nxCPPObjectToJavaArray reads each index by value and can then release the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail
{
	/**
	 * Native handle passed to every native call; it stays 0 when the NXType constructor is used,
	 * since that constructor never assigns it.
	 */
	private long cppHandle;
	private NXType  _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(NXDatatype value)
	{
		super();
		this.cppHandle = value.getcppHandle();
	}

	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(NXType type)
	{
		super();
		this._nxtype = type;

	}

	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail()
	{
		this.cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
	}

	/**
	 * The elements go into a temporary default-initialised native array, and that array's handle
	 * is then passed to the one-argument native initialiser. A null input passes 0 instead. For a
	 * two-element input, the temporary array gets two pushAsValue calls before its handle is read.
	 */
	public protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail[] jObj)
	{
		long value = 0;
		if(jObj != null)
		{
			protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail proto = new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
			proto.nxJavaArrayToCPPObject(jObj);
			value = proto.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(value);
	}

	public long getcppHandle()
		{
			return cppHandle;
		}

		public void setcppHandle(long cppHandle)
		{
			this.cppHandle = cppHandle;
		}

		private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail();
		private native long init_protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail(long cppVal);


		public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native  int native_getlength(long cpp_this);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail   at(int pos)
		{
			// A 0 handle from native code becomes null; otherwise the element wraps the returned
			// handle without populating its Java fields, unlike getAsValue.
			long value = native_at(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail( t );
			return v;
		}

		private native long  native_at(long cpp_this , int pos);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail   get(int pos)
		{
			long value = native_get(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail( t );
			return v;
		}

		private native long  native_get(long cpp_this , int pos);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail   getAsValue(int pos)
		{
			long value = native_getAsValue(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail v = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail( t );
			// Native state is copied into the wrapper's Java side before returning, so the caller
			// receives a filled object.
			v.NXPopulateCPPToJObject(true);
			return v;
		}

		private native long  native_getAsValue(long cpp_this , int pos);

		public  void  push(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{
			// A null element is sent to native code as handle 0.
			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			 native_push(cppHandle, pos,values);
		}

		private native  void  native_push(long cpp_this ,int pos, long value);

		public  void  push( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{

			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			native_push(cppHandle, values);
		}

		private native  void  native_push(long cpp_this ,long value);

		public  void  pushAsValue( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{

			long values = 0;
			if(value!=null){
				// The element's Java-side values are written into its native object first, so the
				// handle passed on reflects the current Java state.
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,long value);

		public  void  pushAsValue(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{

			long values = 0;
			if(value!=null){
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle,pos, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,int pos, long value);

		public  int   indexOf( DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{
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

		public  void   CopyFrom( protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{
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

		public  void  replace(int pos, DocumentSetting_DocumentAccessedBy_DocumentAccessDetail value)
		{
			long value1 = 0;
			if(value!=null)
				value1= value.getcppHandle();
			 native_replace(cppHandle, pos,value1);
		}
		private native  void   native_replace(long cpp_this , int pos, long value);

		public  DocumentSetting_DocumentAccessedBy_DocumentAccessDetail[]  splice(int pos,int pos1)
		{
			// The returned handle is wrapped in a new array object and converted with release set,
			// so the caller gets a Java array and the intermediate native array goes to
			// native_delete. A 0 handle yields null rather than an empty array.
			long value = native_splice(cppHandle,pos,pos1);

			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail v = new protobuf_array_DocumentSetting_DocumentAccessedBy_DocumentAccessDetail( t );

			return v.nxCPPObjectToJavaArray(true);
		}
		private native long  native_splice(long cpp_this, int pos,int pos1);

		public  void   delete()
		{
		   native_delete(cppHandle);
		}

		private native  void   native_delete(long cpp_this);

		public DocumentSetting_DocumentAccessedBy_DocumentAccessDetail[] nxCPPObjectToJavaArray(boolean isReleaseRequired) {
			// The result size is fixed by the first getlength call, while the loop re-reads
			// getlength on each pass. With a native length of 3, indices 0, 1 and 2 are filled,
			// and any getAsValue that returns null leaves a null slot.
			DocumentSetting_DocumentAccessedBy_DocumentAccessDetail []resultValue = new DocumentSetting_DocumentAccessedBy_DocumentAccessDetail[this.getlength()];

			for(int i = 0; i < this.getlength(); i++)
				{
					resultValue[i] = this.getAsValue(i);
				}
			// After native_delete the handle is zeroed, so later calls on this wrapper pass 0
			// instead of the deleted handle.
			if(isReleaseRequired) {
				this.delete();
				this.cppHandle = 0;
			}
			return resultValue;
		}

		public void nxJavaArrayToCPPObject(DocumentSetting_DocumentAccessedBy_DocumentAccessDetail[] jArrayObj) {
			// Appends the elements in order with pushAsValue; a null array throws
			// NullPointerException, and null entries are pushed as handle 0.
			for(int i = 0; i < jArrayObj.length; i++)
				{
					this.pushAsValue(jArrayObj[i]);
				}
		}

}
