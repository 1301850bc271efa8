/*
 * Wraps a native list of Structure_Linear_Stack objects, reached through cppHandle, and sends
 * every list operation to a private native method. Elements cross the boundary as native handles.
 * Writes pass the element's getcppHandle(), or 0 for null, and reads wrap a returned handle in a
 * new Structure_Linear_Stack through NXDatatype, giving null for handle 0. Reads come in two
 * forms: at and get only wrap the handle, while getAsValue also calls NXPopulateCPPToJObject(true)
 * on the new object. Writes likewise come in two forms: push passes the element's current handle,
 * while pushAsValue first calls WrapJObjectToCpp on it. The array constructor,
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use the AsValue forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_Linear_Stack
	{
		/**
		 * Handle of the native list, passed to every native call; nxCPPObjectToJavaArray(true)
		 * sets it to 0 after deleting the list.
		 */
		private long cppHandle;
		/**
		 * Only the NXType constructor changes this from PTR, and no method shown here reads it.
		 */
		private NXType _nxtype = NXType.PTR;
		/**
		 * getlength() asks native code for the size and does not touch this field.
		 */
		public int length;
		/****************************************************Init stuff *********************************************************************/
		public protobuf_array_Structure_Linear_Stack(NXDatatype datatype)
		{
			this.cppHandle = datatype.getcppHandle();	
		}
		
		/**
		 * Leaves cppHandle at its default 0, so operations pass 0 until setcppHandle is called.
		 */
		public protobuf_array_Structure_Linear_Stack(NXType type)
		{
			this._nxtype = type;
		}
		public protobuf_array_Structure_Linear_Stack()
		{
			this.cppHandle = this.init_protobuf_array_Structure_Linear_Stack();
		}
		/**
		 * Builds a temporary native list through nxJavaArrayToCPPObject, so WrapJObjectToCpp runs
		 * on each non-null element before its handle is pushed. Null elements push 0, and a null
		 * array sends 0 to the one-argument init.
		 */
		public protobuf_array_Structure_Linear_Stack(Structure_Linear_Stack[] Stack_array_list)
		{
			long handle = 0;
			if (Stack_array_list != null)
			{
				protobuf_array_Structure_Linear_Stack tmp = new protobuf_array_Structure_Linear_Stack();
				tmp.nxJavaArrayToCPPObject(Stack_array_list);
				handle = tmp.getcppHandle();
			}
			this.cppHandle = this.init_protobuf_array_Structure_Linear_Stack(handle) ;
		}
		public long getcppHandle()
		{
			return this.cppHandle;
		} 
		public void setcppHandle(long handle)
		{
			this.cppHandle = handle;
		}
		private native long init_protobuf_array_Structure_Linear_Stack();//return the cpp handle
		
		private native long init_protobuf_array_Structure_Linear_Stack(long handle);//return the cpp handle
		/****************************************************Init stuff Ends*********************************************************************/
		
		/****************************************************getters and setters *********************************************************************/
				public int getlength()
				{
					return this.native_getlength(this.cppHandle);
				}
				private native int native_getlength(long handle);
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_Stack at(int index)
				{
					long cppHnadle =  this.native_at(this.cppHandle,index);
					// Handle 0 from native code means no element, so the method returns null
					// instead of a wrapper around 0.
					if (cppHnadle == 0)
					{
						return null;
					}
					NXDatatype instance = new NXDatatype(cppHnadle);
					// Unlike getAsValue, no NXPopulateCPPToJObject call follows; the returned
					// object holds only the handle native code returned.
					return new com.zoho.nexus.shapesproto.Structure_Linear_Stack(instance);
				}
				private native long native_at(long handle,int index);
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_Stack get(int index)
				{
					long cppHnadle =  this.native_get(this.cppHandle,index);
					if (cppHnadle == 0)
					{
						return null;
					}
					NXDatatype instance = new NXDatatype(cppHnadle);
					return new com.zoho.nexus.shapesproto.Structure_Linear_Stack(instance);
				}
				private native long native_get(long handle, int index);
				
				public com.zoho.nexus.shapesproto.Structure_Linear_Stack getAsValue(int index)
				{
					long cppHnadle =  this.native_getAsValue(this.cppHandle,index);
					if (cppHnadle == 0)
					{
						return null;
					}
					NXDatatype instance = new NXDatatype(cppHnadle);
					com.zoho.nexus.shapesproto.Structure_Linear_Stack tmp = new com.zoho.nexus.shapesproto.Structure_Linear_Stack(instance);
					// Populates the new Java object from its native handle; nxCPPObjectToJavaArray
					// reads elements by this path.
					tmp.NXPopulateCPPToJObject(true);
					return tmp;
				}
				private native long native_getAsValue(long handle, int index);
				
				public void push(int pos, com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					// A null value is sent as handle 0, and what native code stores for it is
					// decided there.
					long valcpphandle = 0;
					if (value != null)
					{
						valcpphandle = value.getcppHandle();
					}
					this.native_push(this.cppHandle, pos, valcpphandle);
				}
				private native void native_push(long handle, int pos, long value);
				
				
				public void push(com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					long valcpphandle = 0;
					if (value != null)
					{
						valcpphandle = value.getcppHandle();
					}
					this.native_push(this.cppHandle, valcpphandle);
				}
				private native void native_push(long handle, long value);
				
				
				public void pushAsValue(com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					long valcpphandle = 0;
					if (value != null)
					{
						// WrapJObjectToCpp must run before getcppHandle so that the handle read
						// afterwards is the one that call leaves on value.
						value.WrapJObjectToCpp();
						valcpphandle = value.getcppHandle();
					}
					this.native_pushAsValue(this.cppHandle, valcpphandle);
				}
				private native void native_pushAsValue(long handle, long value);
				
				
				public void pushAsValue(int pos,com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					long valcpphandle = 0;
					if (value != null)
					{
						value.WrapJObjectToCpp();
						valcpphandle = value.getcppHandle();
					}
					this.native_pushAsValue(this.cppHandle, pos,valcpphandle);
				}
				private native void native_pushAsValue(long handle, int pos,long value);
				
				
				public int indexOf(com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					long valcpphandle = 0;
					// The search key is the element's native handle, with 0 for null, and no Java
					// fields are compared here.
					if (value != null)
					{
						valcpphandle = value.getcppHandle();
					}
						return this.native_indexOf(this.cppHandle, valcpphandle);
				}
				private native int native_indexOf(long handle, long value);
				
				
				public void erase(int start ,int count)
				{
					this.native_erase(this.cppHandle, start,  count);
				}
				private native void  native_erase(long handle , int start,int count);
				
				
				public void CopyFrom(protobuf_array_Structure_Linear_Stack value){
					long handle = 0;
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
				
				
				public void replace(int index, com.zoho.nexus.shapesproto.Structure_Linear_Stack value)
				{
					long handle = 0 ;
					// A null replacement is sent as handle 0.
					if(value != null)
					{
						handle = value.getcppHandle();
					}
					
						this.native_replace(this.cppHandle, index, handle);
				}
				private native void native_replace(long handle, int index, long value);
				
				
				
				public com.zoho.nexus.shapesproto.Structure_Linear_Stack[] splice(int startPos,int count){
					
					long arrayCppHandle = this.native_splice(this.cppHandle,startPos, count);
					// Handle 0 from native code means no spliced list, returned as null.
					if (arrayCppHandle == 0 )
					{
						return null;
					}
					NXDatatype array = new NXDatatype(arrayCppHandle);
					protobuf_array_Structure_Linear_Stack protobuf_array = new protobuf_array_Structure_Linear_Stack(array);
					
					// Passing true deletes the spliced native list after every element is copied
					// out through getAsValue.
					return protobuf_array.nxCPPObjectToJavaArray(true);
				}
				private native long  native_splice(long handle, int start_pos,int count);
				
				
				public void delete(){
					this.native_delete(this.cppHandle);
				}
				private native void native_delete(long handle);

				
				public com.zoho.nexus.shapesproto.Structure_Linear_Stack[] nxCPPObjectToJavaArray(boolean releaseRef)
				{
					/* Convert from C++ List to Java array */
					
					com.zoho.nexus.shapesproto.Structure_Linear_Stack [] jArrayList   = new com.zoho.nexus.shapesproto.Structure_Linear_Stack[this.getlength()] ;
					// getlength() is evaluated on each pass. For a list of 2 the loop fills slots
					// 0 and 1 with populated copies from getAsValue, and an empty list gives a
					// zero-length array.
					for (int j=0;j<this.getlength();j++)
					{
						jArrayList[j] = this.getAsValue(j);
					}
					if (releaseRef){
						// Zeroing the handle after delete() keeps later calls from passing the
						// handle of the freed list.
						this.delete();
						this.cppHandle = 0;
					}
					return jArrayList;
				}
				public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.Structure_Linear_Stack [] jArray)
				{
					// Appends elements in array order through pushAsValue; a null array throws
					// NullPointerException at jArray.length.
					for ( int k=0; k<jArray.length;k++)
					{
						this.pushAsValue(jArray[k]);
					}
				}
		/****************************************************getters and setters *********************************************************************/	
		
	}
