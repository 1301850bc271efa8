/*
 * Manages a native array of DocumentSetting_UserSetting elements through a long handle, with each
 * public method delegating to a private native one. By-handle methods move element handles as they
 * are. By-value methods sync Java fields with native state: WrapJObjectToCpp runs before a push,
 * and NXPopulateCPPToJObject runs after a read. Conversions between Java arrays and the native
 * array are built from pushAsValue and getAsValue; the Java-to-native direction appends each
 * element in turn.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentSetting_UserSetting
{
	/**
	 * Shared by all native calls; set by the initialiser constructors or setcppHandle, and reset
	 * to 0 after a releasing conversion.
	 */
	private long cppHandle;
	private NXType  _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_DocumentSetting_UserSetting(NXDatatype value)
	{
		super();
		this.cppHandle = value.getcppHandle();
	}

	public protobuf_array_DocumentSetting_UserSetting(NXType type)
	{
		super();
		this._nxtype = type;

	}

	public protobuf_array_DocumentSetting_UserSetting()
	{
		this.cppHandle = init_protobuf_array_DocumentSetting_UserSetting();
	}

	/**
	 * The Java elements are pushed by value into a temporary native array, whose handle is given
	 * to the one-argument initialiser; a null input gives 0 instead.
	 */
	public protobuf_array_DocumentSetting_UserSetting(DocumentSetting_UserSetting[] jObj)
	{
		long value = 0;
		if(jObj != null)
		{
			protobuf_array_DocumentSetting_UserSetting proto = new protobuf_array_DocumentSetting_UserSetting();
			proto.nxJavaArrayToCPPObject(jObj);
			value = proto.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentSetting_UserSetting(value);
	}

	public long getcppHandle()
		{
			return cppHandle;
		}

		public void setcppHandle(long cppHandle)
		{
			this.cppHandle = cppHandle;
		}

		private native long init_protobuf_array_DocumentSetting_UserSetting();
		private native long init_protobuf_array_DocumentSetting_UserSetting(long cppVal);


		public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native  int native_getlength(long cpp_this);

		public  DocumentSetting_UserSetting   at(int pos)
		{
			// 0 from native code means null; otherwise the handle is wrapped without populating
			// Java fields.
			long value = native_at(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_UserSetting v = new DocumentSetting_UserSetting( t );
			return v;
		}

		private native long  native_at(long cpp_this , int pos);

		public  DocumentSetting_UserSetting   get(int pos)
		{
			long value = native_get(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_UserSetting v = new DocumentSetting_UserSetting( t );
			return v;
		}

		private native long  native_get(long cpp_this , int pos);

		public  DocumentSetting_UserSetting   getAsValue(int pos)
		{
			long value = native_getAsValue(cppHandle,pos);
			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			DocumentSetting_UserSetting v = new DocumentSetting_UserSetting( t );
			// Fills the Java-side fields from the native element before returning.
			v.NXPopulateCPPToJObject(true);
			return v;
		}

		private native long  native_getAsValue(long cpp_this , int pos);

		public  void  push(int pos, DocumentSetting_UserSetting value)
		{
			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			 native_push(cppHandle, pos,values);
		}

		private native  void  native_push(long cpp_this ,int pos, long value);

		public  void  push( DocumentSetting_UserSetting value)
		{

			long values = 0;
			if(value!=null)
				values= value.getcppHandle();
			native_push(cppHandle, values);
		}

		private native  void  native_push(long cpp_this ,long value);

		public  void  pushAsValue( DocumentSetting_UserSetting value)
		{

			long values = 0;
			if(value!=null){
				// The element's Java fields are written to native state before its handle is
				// pushed.
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,long value);

		public  void  pushAsValue(int pos, DocumentSetting_UserSetting value)
		{

			long values = 0;
			if(value!=null){
				value.WrapJObjectToCpp();
				values= value.getcppHandle();
			}
			native_pushAsValue(cppHandle,pos, values);
		}

		private native  void  native_pushAsValue(long cpp_this ,int pos, long value);

		public  int   indexOf( DocumentSetting_UserSetting value)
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

		public  void   CopyFrom( protobuf_array_DocumentSetting_UserSetting value)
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

		public  void  replace(int pos, DocumentSetting_UserSetting value)
		{
			// A null replacement is sent as handle 0.
			long value1 = 0;
			if(value!=null)
				value1= value.getcppHandle();
			 native_replace(cppHandle, pos,value1);
		}
		private native  void   native_replace(long cpp_this , int pos, long value);

		public  DocumentSetting_UserSetting[]  splice(int pos,int pos1)
		{
			// A 0 handle returns null. Any other handle becomes a temporary wrapper that is
			// converted and released, so only the Java array remains with the caller.
			long value = native_splice(cppHandle,pos,pos1);

			if(value == 0){
				return null;
			}
			NXDatatype t           = new NXDatatype( value );
			protobuf_array_DocumentSetting_UserSetting v = new protobuf_array_DocumentSetting_UserSetting( t );

			return v.nxCPPObjectToJavaArray(true);
		}
		private native long  native_splice(long cpp_this, int pos,int pos1);

		public  void   delete()
		{
		   native_delete(cppHandle);
		}

		private native  void   native_delete(long cpp_this);

		public DocumentSetting_UserSetting[] nxCPPObjectToJavaArray(boolean isReleaseRequired) {
			// With a native length of 4, the array gets four slots filled by getAsValue at indices
			// 0 to 3; the length is re-read on each loop pass.
			DocumentSetting_UserSetting []resultValue = new DocumentSetting_UserSetting[this.getlength()];

			for(int i = 0; i < this.getlength(); i++)
				{
					resultValue[i] = this.getAsValue(i);
				}
			// Deletion comes after all reads, because getAsValue needs the live handle; zeroing
			// then stops later calls from reusing the deleted handle.
			if(isReleaseRequired) {
				this.delete();
				this.cppHandle = 0;
			}
			return resultValue;
		}

		public void nxJavaArrayToCPPObject(DocumentSetting_UserSetting[] jArrayObj) {
			// Appends each entry by value in order; a null array throws NullPointerException.
			for(int i = 0; i < jArrayObj.length; i++)
				{
					this.pushAsValue(jArrayObj[i]);
				}
		}

}
