/*
 * Wraps a native list of Structure_Linear_LinearType enum values, reached through the long
 * cppHandle, and sends each list operation to a private native method with that handle as the
 * first argument. Enum values cross the boundary as ordinals. Writes pass value.ordinal(), and
 * reads map the returned int back through Structure_Linear_LinearType.getEnumFromOrdinal. A
 * wrapper gets its handle in one of four ways: from the no-argument constructor, from an
 * NXDatatype, from a Java array copied in element by element, or from setcppHandle.
 * nxCPPObjectToJavaArray and splice copy native contents into a Java array and can free the native
 * list, which leaves the handle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_Linear_LinearType
	{
		/**
		 * Handle of the native list that every public operation passes to native code;
		 * nxCPPObjectToJavaArray(true) resets it to 0 after freeing the list.
		 */
		private long cppHandle;
		/**
		 * Only the NXType constructor changes this from PTR, and no method shown here reads it.
		 */
		private NXType _nxtype = NXType.PTR;
		/**
		 * getlength() asks native code for the size each time and neither reads nor writes this
		 * field.
		 */
		public int length;
		/****************************************************Init stuff *********************************************************************/
		public protobuf_array_Structure_Linear_LinearType(NXDatatype datatype)
		{
			this.cppHandle = datatype.getcppHandle();	
		}
		
		/**
		 * Sets only the type tag, so cppHandle stays at its default 0 and native calls receive 0
		 * until setcppHandle supplies a handle.
		 */
		public protobuf_array_Structure_Linear_LinearType(NXType type)
		{
			this._nxtype = type;
		}
		public protobuf_array_Structure_Linear_LinearType()
		{
			this.cppHandle = this.init_protobuf_array_Structure_Linear_LinearType();
		}
		/**
		 * Fills a temporary native list by appending each element in array order through
		 * pushAsValue, then passes that list's handle to the one-argument init; a null array
		 * passes 0 instead. A null element throws NullPointerException at value.ordinal().
		 */
		public protobuf_array_Structure_Linear_LinearType(Structure_Linear_LinearType[] LinearType_array_list)
		{
			long handle = 0;
			if (LinearType_array_list != null)
			{
				protobuf_array_Structure_Linear_LinearType tmp = new protobuf_array_Structure_Linear_LinearType();
				tmp.nxJavaArrayToCPPObject(LinearType_array_list);
				handle = tmp.getcppHandle();
			}
			this.cppHandle = this.init_protobuf_array_Structure_Linear_LinearType(handle) ;
		}
		public long getcppHandle()
		{
			return this.cppHandle;
		} 
		public void setcppHandle(long handle)
		{
			this.cppHandle = handle;
		}
		private native long init_protobuf_array_Structure_Linear_LinearType();//return the cpp handle
		
		private native long init_protobuf_array_Structure_Linear_LinearType(long handle);//return the cpp handle
		/****************************************************Init stuff Ends*********************************************************************/
		
		/****************************************************getters and setters *********************************************************************/
				public int getlength()
				{
					return this.native_getlength(this.cppHandle);
				}
				private native int native_getlength(long handle);
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_LinearType at(int index)
				{
					// Native code returns an int ordinal, which getEnumFromOrdinal turns back into
					// a constant; a returned 1 becomes the constant whose ordinal() is 1.
					return  Structure_Linear_LinearType.getEnumFromOrdinal(this.native_at(this.cppHandle,index));
				}
				private native int native_at(long handle, int index);
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_LinearType get(int index)
				{
					return  Structure_Linear_LinearType.getEnumFromOrdinal(this.native_get(this.cppHandle,index));
				}
				private native int native_get(long handle, int index);
				
				
				public void push(int pos, com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						// ordinal() is called before any native call, so a null value throws
						// NullPointerException in Java.
						this.native_push(this.cppHandle, pos, value.ordinal());
				}
				private native void native_push(long handle, int pos, int value);
				
				
				public void push(com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						this.native_push(this.cppHandle, value.ordinal());
				}
				private native void native_push(long handle, int value);
				
				
				public void pushAsValue(com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						this.native_pushAsValue(this.cppHandle, value.ordinal());
				}
				private native void native_pushAsValue(long handle, int value);
				
				
				public void pushAsValue(int pos, com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						this.native_pushAsValue(this.cppHandle, pos, value.ordinal());
				}
				private native void native_pushAsValue(long handle, int pos, int value);
				
				
				public int indexOf(com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						// The search key is the ordinal, and the native result is returned
						// unchanged.
						return this.native_indexOf(this.cppHandle, value.ordinal());
				}
				private native int native_indexOf(long handle, int value);
				
				
				public void erase(int start ,int count)
				{
					this.native_erase(this.cppHandle, start,  count);
				}
				private native void  native_erase(long handle , int start,int count);
				
				
				public void CopyFrom(protobuf_array_Structure_Linear_LinearType value){
					long handle = 0;
					// A null source passes handle 0 to native code instead of failing in Java.
					if (value != null)
					{
						handle = value.getcppHandle();
					}
					this.native_CopyFrom(this.cppHandle, handle);
				}
				private native void native_CopyFrom(long handle, long array_cpp_handle);
				
				
				public void clear()
				{
						this.native_clear(this.cppHandle);
				}
				private native void native_clear(long handle);
				
				
				public void replace(int index, com.zoho.nexus.shapesproto.Structure_Linear_LinearType value)
				{
						this.native_replace(this.cppHandle, index, value.ordinal());
				}
				private native void native_replace(long handle, int index, int value);
				
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_LinearType[] splice(int startPos,int count){
					
					long arrayCppHandle = this.native_splice(this.cppHandle,startPos, count);
					// Handle 0 from native code means there is no spliced list, and the method
					// reports it as null.
					if (arrayCppHandle == 0 )
					{
						return null;
					}
					NXDatatype array = new NXDatatype(arrayCppHandle);
					protobuf_array_Structure_Linear_LinearType protobuf_array = new protobuf_array_Structure_Linear_LinearType(array);
					
					// Passing true frees the spliced native list once its elements are copied out,
					// so the caller receives only the Java array.
					return protobuf_array.nxCPPObjectToJavaArray(true);
				}
				private native long  native_splice(long handle, int start_pos,int count);
				
				
				public void delete(){
					this.native_delete(this.cppHandle);
				}
				private native void native_delete(long handle);

				
				public com.zoho.nexus.shapesproto.Structure_Linear_LinearType[] nxCPPObjectToJavaArray(boolean releaseRef)
				{
					/* Convert from C++ List to Java array */
					
					com.zoho.nexus.shapesproto.Structure_Linear_LinearType [] jArrayList   = new com.zoho.nexus.shapesproto.Structure_Linear_LinearType[this.getlength()] ;
					// getlength() is called again on every pass, one native call per iteration. A
					// list of 3 fills slots 0 to 2 through get(0), get(1) and get(2), and an empty
					// list yields a zero-length array.
					for (int j=0;j<this.getlength();j++)
					{
						jArrayList[j] = this.get(j);
					}
					if (releaseRef){
						// Clearing the handle after delete() makes later calls pass 0 instead of
						// the handle of the freed list.
						this.delete();
						this.cppHandle = 0;
					}
					return jArrayList;
				}
				public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.Structure_Linear_LinearType [] jArray)
				{
					// Appends after any existing elements, in array order; a null array throws
					// NullPointerException at jArray.length.
					for ( int k=0; k<jArray.length;k++)
					{
						this.pushAsValue(jArray[k]);
					}
				}
		/****************************************************getters and setters *********************************************************************/	
		
	}
