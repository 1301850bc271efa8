/*
 * Wraps a native Asset object addressed by cppHandle, and keeps its public fields as a detached
 * Java copy. The getters and setters cross into native code on every call. WrapJObjectToCpp pushes
 * the fields into a freshly created native object, and NXPopulateCPPToJObject pulls the values
 * back and drops the handle. Tiles travel through an ImageTiles native container. A ByteBuffer is
 * also exposed through getUint8Array, and neither sync method copies it.
 */
package com.zoho.nexus.appnucleus;

import java.nio.ByteBuffer;

import nexus.support.NXDatatype;
import nexus.support.NXType;

		public class Asset {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;

		/**
		 * The setters below write only to the native object and never update these fields.
		 */
		public int id;
		public String shapeId;
		public String subType;
		public float width;
		public float height;
		public long rowBytes;
		public AssetType type;
		public ImageTile[] tiles;

		/**
		 * Adopts the handle held by nxobj; no native object is created.
		 */
		public Asset(NXDatatype nxobj)
			{this.cppHandle=nxobj.getcppHandle();}
	    public Asset(NXType vp)
	        {  this._nxtype = vp; }

		public Asset()
		{
				//Creates the backing C++ object.
			cppHandle = this.init_Asset();
		}
		public long getcppHandle()
		{
			return cppHandle;
		}
		public void setcppHandle(long lPtr)
		{
			cppHandle = lPtr;
		}
		private native long init_Asset();
		public int getid()
		{
				return this.native_getid(cppHandle);
		}
			private native int native_getid(long handle);
		public String getshapeId()
		{
				return this.native_getshapeId(cppHandle);
		}
			private native String native_getshapeId(long handle);
		public String getsubType()
		{
				return this.native_getsubType(cppHandle);
		}
			private native String native_getsubType(long handle);
		public float getwidth()
		{
				return this.native_getwidth(cppHandle);
		}
			private native float native_getwidth(long handle);
		public float getheight()
		{
				return this.native_getheight(cppHandle);
		}
			private native float native_getheight(long handle);
		public long getrowBytes()
		{
				return this.native_getrowBytes(cppHandle);
		}
			private native long native_getrowBytes(long handle);
		public AssetType gettype()
		{
				return AssetType.getEnumFromOrdinal(this.native_gettype(cppHandle));
		}
			private native int native_gettype(long handle);
		public ImageTile[] gettiles()
		{
			long lRes = this.native_gettiles(cppHandle);
			ImageTile[] res = null;
			// A zero handle means there is no tile container and yields null. Otherwise the handle
			// is wrapped in ImageTiles and converted to a Java array.
			if (lRes != 0)	{
				NXDatatype nxobj = new NXDatatype(lRes);
				res = new ImageTiles(nxobj).nxCPPObjectToJavaArray(true);
			}
			return res;
		}
		private native long native_gettiles(long handle);

			public void setid(int val)
			{
				this.native_setid(cppHandle, val);
			}
			private native void native_setid(long handle, int val);
			public void setshapeId(String val)
			{
				this.native_setshapeId(cppHandle, val);
			}
			private native void native_setshapeId(long handle, String val);
			public void setsubType(String val)
			{
				this.native_setsubType(cppHandle, val);
			}
			private native void native_setsubType(long handle, String val);
			public void setwidth(float val)
			{
				this.native_setwidth(cppHandle, val);
			}
			private native void native_setwidth(long handle, float val);
			public void setheight(float val)
			{
				this.native_setheight(cppHandle, val);
			}
			private native void native_setheight(long handle, float val);
			public void setrowBytes(long val)
			{
				this.native_setrowBytes(cppHandle, val);
			}
			private native void native_setrowBytes(long handle, long val);
			public void settype(AssetType val)
			{
				this.native_settype(cppHandle, val.ordinal());
			}
			private native void native_settype(long handle, int val);

			/**
			 * A null array passes handle 0 to native code. Otherwise a new ImageTiles native
			 * container is filled from the array, and its handle is passed on.
			 */
			public void settiles(ImageTile[] val)
			{
				long val_lptr = 0;
				ImageTiles obj = null;
				if(val != null) {
					obj = new ImageTiles(); obj.nxJavaArrayToCPPObject(val);	val_lptr = obj.getcppHandle();
				}
				this.native_settiles(cppHandle, val_lptr);
			}
			private native void native_settiles(long handle, long val);
	 
			/**
			 * This buffer is not a field, so it must be read while cppHandle is still set, before
			 * NXPopulateCPPToJObject zeroes it.
			 */
			public  ByteBuffer getUint8Array()
			{
					return this.native_getUint8Array(cppHandle);
			}
			private native ByteBuffer native_getUint8Array(long handle);
			 
			//Deletes the backing C++ object.
		public void delete(){
	        this.native_delete(cppHandle);
	    }
	    private native void native_delete(long handle);

		/**
		 * Creates a new native object and overwrites cppHandle without deleting any earlier one.
		 * Null strings, type and tiles are skipped so the native defaults remain, while id, width,
		 * height and rowBytes are always written.
		 */
		public void WrapJObjectToCpp() {
				this._nxtype = NXType.PTR;

				//Creates a new backing C++ object.
				cppHandle = init_Asset();

				//Copies the field values into the C++ object.
				setid(id);
				if(shapeId!=null){
			 	setshapeId(shapeId);
		 		}
				if(subType!=null){
			 	setsubType(subType);
		 		}
				setwidth(width);
				setheight(height);
				setrowBytes(rowBytes);
				if(type!=null){
			 	settype(type);
		 		}

				if (tiles != null) {
						settiles(tiles);
				}
		}

		/**
		 * Reads every native value, including tiles as a converted array. It deletes the native
		 * object only when del is true, and always zeroes the handle and marks the object VALUE.
		 */
		public void NXPopulateCPPToJObject(boolean del)
		{
				//Reads the field values back from the C++ object.
				this.id = getid();
				this.shapeId = getshapeId();
				this.subType = getsubType();
				this.width = getwidth();
				this.height = getheight();
				this.rowBytes = getrowBytes();
				this.type = gettype();
				this.tiles = gettiles();

				if (del) this.delete();
				this._nxtype = NXType.VALUE;
				this.cppHandle = 0;
		}
	}
