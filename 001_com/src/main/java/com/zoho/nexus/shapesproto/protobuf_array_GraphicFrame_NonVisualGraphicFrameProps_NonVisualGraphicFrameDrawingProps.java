package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps {
  
		private long cppHandle;             
		private NXType _nxtype = NXType.PTR; 
		public int length;
	
		public  protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(NXDatatype arg0) {
			// Adopts the native pointer held by arg0; no new native object is created.
			this.cppHandle = arg0.getcppHandle();
		}

		public  protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(NXType __nxtype__) {
			// This constructor allocates nothing, so cppHandle stays 0 until setcppHandle is
			// called.
			this._nxtype = __nxtype__;
		}
		
		public  protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps() {
			this.cppHandle = init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();
		}

		public  protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] arg0) {

			long cpp__arg0 = 0L;  

			if(arg0 != null) {	
				protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps javaDS0 = new protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();
				// The Java elements are first pushed into a temporary native array, and its handle
				// goes to the native initializer. A null array passes 0 instead.
				javaDS0.nxJavaArrayToCPPObject(arg0);
 				cpp__arg0 = javaDS0.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps( cpp__arg0);

		}

	  	public long getcppHandle()
	  	{
	  		return this.cppHandle;
	  	}	  	

	  	public void setcppHandle(long arg0) {
	  		// Replaces the handle without deleting the native object it held before.
	  		this.cppHandle = arg0;
	  	}

		private native long init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps();

		private native long init_protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(long arg0);

		public int getlength() {

			// The length is read from the native array on every call.
			int __retVal = native_getlength(cppHandle);

			return __retVal;
		}
		
		private native int native_getlength(long localcpphandle);
		
		/**
		 * Returns the datatype at the specified index, if it does not exist, returns null
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps at(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_at(cppHandle, cpp__arg0);

			GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps instance = null;
			// A native result of 0 means there is no element at that index, and null is returned.
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(dataInstance);
			}

			return instance;
		}

		private native long native_at(long localcpphandle, int arg0);   

		/**
		 * Returns the wrapper datatype at the specified index, does not ensure "bindness" between JObject and CPPObject
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps get(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_get(cppHandle, cpp__arg0);

			GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(dataInstance);
			}

			return instance;
		}

		private native long native_get(long localcpphandle, int arg0);   

		/**
		 * Returns the actual Java copy of the datatype at the specified index and ensures "bindness" between JObject and CPPObject
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps getAsValue(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_getAsValue(cppHandle, cpp__arg0);

			GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(dataInstance);
			// Copies the native fields into the new Java object; get leaves them unpopulated.
			instance.NXPopulateCPPToJObject(true);
			}

			return instance;
		}

		private native long native_getAsValue(long localcpphandle, int arg0);   
		
		/**
		 * Puts the given value at the specified index.
		 * @param arg0 the index
		 * @param arg1 the value
		 */
		public void push(int arg0,GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
 				cpp__arg1 = arg1.getcppHandle();
			}

			native_push(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_push(long localcpphandle, int arg0, long arg1);   

		/**
		 * Adds the given value to the end of the vector.
		 * @param arg0 the value
		 */
		public void push(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// Only the existing handle is passed. Unlike pushAsValue, Java-side fields not yet
 				// written to the native object are not carried over. A null value is passed as
 				// handle 0.
 				cpp__arg0 = arg0.getcppHandle();
			}

			native_push(cppHandle, cpp__arg0);

		}

		private native void native_push(long localcpphandle, long arg0);   

		/**
		 * Adds the given value to the end of the vector, after wrapping the Java object into its native counterpart.
		 * @param arg0 the value
		 */
		public void pushAsValue(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// WrapJObjectToCpp runs before the handle is read, so the native object carries
 				// the Java object's current fields. The handle passed is whatever the wrap leaves
 				// in place.
 				arg0.WrapJObjectToCpp();
				cpp__arg0 = arg0.getcppHandle();
			}

			native_pushAsValue(cppHandle, cpp__arg0);

		}

		private native void native_pushAsValue(long localcpphandle, long arg0);   

		/**
		 * Adds the given value at the specified index, after wrapping the Java object into its native counterpart.
		 * @param arg0 the index 
		 * @param arg1 the value
		 */
		public void pushAsValue(int arg0,GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
				arg1.WrapJObjectToCpp();
				cpp__arg1 = arg1.getcppHandle();
			}

			native_pushAsValue(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_pushAsValue(long localcpphandle, int arg0, long arg1);   

		/**
		 * Returns the index of the given datatype
		 * @param arg0 the datatype
		 * @return the index
		 */
		public int indexOf(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				cpp__arg0 = arg0.getcppHandle();
			}

			int __retVal = native_indexOf(cppHandle, cpp__arg0);

			return __retVal;
		}

		private native int native_indexOf(long localcpphandle, long arg0);   

		/**
		 * Removes the datatypes in the specified range. 
		 * @param arg0 the starting index 
		 * @param arg1 the ending index 
		 */
		public void erase(int arg0, int arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			int cpp__arg1 = 0;  

			cpp__arg1 = arg1; 
 
			native_erase(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_erase(long localcpphandle, int arg0, int arg1);   

		/**
		 * Copies the contents of the array to the current array. 
		 * @param arg0 the source array 
		 */
		public void CopyFrom(protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// A null source is passed as handle 0.
 				cpp__arg0 = arg0.getcppHandle();
			}

			native_CopyFrom(cppHandle, cpp__arg0);

		}

		private native void native_CopyFrom(long localcpphandle, long arg0);   

		/**
		 * Remove all the contents of the array.
		 */
		public void clear() {


			native_clear(cppHandle);

		}

		private native void native_clear(long localcpphandle);   

		/**
		 * Places a value into the specified index.
		 * @param arg0 the index
		 * @param arg1 the actual datatype.
		 */
		public void replace(int arg0,GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
 				cpp__arg1 = arg1.getcppHandle();
			}

			native_replace(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_replace(long localcpphandle, int arg0, long arg1);   

		/**
		 * Removes the specified range of the array. 
		 * @param arg0 the starting index.
		 * @param arg1 the ending index.
		 * @return the Java array holding the removed datatypes, or null if nothing was returned
		 */
		public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] splice(int arg0, int arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			int cpp__arg1 = 0;  

			cpp__arg1 = arg1; 
 
			long __retVal = native_splice(cppHandle, cpp__arg0, cpp__arg1);

			GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				// The native side returns a separate array holding the removed elements.
				// Converting with true copies them into Java objects and then deletes that
				// temporary native array. A return of 0 gives null, not an empty array.
				instance = new protobuf_array_GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps(dataInstance).nxCPPObjectToJavaArray(true);
			}

			return instance;
		}

		private native long native_splice(long localcpphandle, int arg0, int arg1);   

		/**
		 * Deletes the cpp array.
		 */
		public void delete() {
 
			// cppHandle is not reset here, so the wrapper must not be used after delete unless a
			// new handle is set.
			native_delete(cppHandle);

		}
		
		private native void native_delete(long localcppHandle);
		
		/**
		 * Converts the CPP datatype to the Java array.
		 * Creates and returns the Java array.
		 * @param deleteCPPHandles if true, delete the cpp array, else do not delete.
		 * @return the Java array instance.
		 */
		
		public GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] nxCPPObjectToJavaArray(boolean deleteCPPHandles)
		{

			int tempPreviousLength = this.getlength(); 

			// The Java array is sized from the length read once here, but the loop rereads
			// getlength on every pass. The native array must keep its length during the
			// conversion: growth would overrun this array, and shrinking would leave trailing
			// nulls.
			GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] _jObject = new GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[tempPreviousLength];

			
				for(int i=0;i < this.getlength(); i++)
				{
					// getAsValue is used instead of get, so NXPopulateCPPToJObject copies each
					// element's native fields into its Java object before it is stored.
					GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps _jFValue0 = this.getAsValue(i);
					_jObject[i] = _jFValue0;
				}

				if(deleteCPPHandles) {
					this.delete();
					// After delete the handle is zeroed, so later calls on this wrapper pass 0
					// instead of the freed pointer.
					this.cppHandle = 0L;
				}

								
			
			return _jObject;

		}
		
		/**
		 * Pushes each element of the Java array into the native array as a value.
		 */
		
		public void nxJavaArrayToCPPObject(GraphicFrame_NonVisualGraphicFrameProps_NonVisualGraphicFrameDrawingProps[] arrayIn)
		{

			// Elements are appended after any already present. arrayIn must not be null, and a
			// null element is pushed as handle 0.
			for(int i=0;i < arrayIn.length; i++)
			{
				this.pushAsValue(arrayIn[i]);
			}
								
			
			
		}
		
	}
