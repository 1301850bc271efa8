/*
 * Wraps a native list selection message made of a selection function enum and optional single and
 * multiple selection parts. The get, set and has methods forward the stored handle to native code;
 * enums travel as their native integer codes. WrapJObjectToCpp builds a native object from the
 * public fields, and NXPopulateCPPToJObject fills those fields from native data, optionally
 * deletes the native object, and then detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_ListSelection extends Message
  {
	  	/**
	  	 * Native object address used by every native call; 0 after NXPopulateCPPToJObject or when
	  	 * built with the NXType constructor.
	  	 */
	  	private long cppHandle;
	  	private NXType _nxtype = NXType.PTR;
        /**
         * Converts the native integer through getEnumFromOrdinal. The result is null if the
         * integer matches no constant's native value.
         */
        public UIElement_ListSelection_SelectionFunction getfunction()
        {
          return UIElement_ListSelection_SelectionFunction.getEnumFromOrdinal(native_getfunction(cppHandle));
        }
        private native int native_getfunction(long nativeHandle);
        
        /**
         * Java-side copy of the function. Like single and multiple, it is only synchronized with
         * native data by WrapJObjectToCpp and NXPopulateCPPToJObject.
         */
        public UIElement_ListSelection_SelectionFunction function;
      
      public UIElement_ListSelection_SingleSelection single;
      public UIElement_ListSelection_MultipleSelection multiple;

		public UIElement_ListSelection(NXDatatype nxObject) 
        {
          	cppHandle = nxObject.getcppHandle();
          	super.setcppHandle(cppHandle);
      	}

		/**
		 * Allocates nothing and leaves the handle at 0. Fill the public fields and call
		 * WrapJObjectToCpp before using native accessors.
		 */
		public UIElement_ListSelection(NXType type)
		{
			_nxtype = type; 
		}

		public UIElement_ListSelection()
		{
          	cppHandle = init_UIElement_ListSelection();
        	super.setcppHandle(cppHandle);
		}
		
		public long getcppHandle()
        {
          	return cppHandle;
        }
		
		public void setcppHandle(long newcppHandle)
		{
          	super.setcppHandle(newcppHandle);
		  	cppHandle = newcppHandle;
		}

		private native long init_UIElement_ListSelection();

       /**
        * Returns null when native code reports handle 0 for this part. Otherwise it returns a new
        * wrapper each call that refers to the native part rather than copying it.
        */
       public UIElement_ListSelection_SingleSelection getsingle() 
		{ 
			long nxValueHandle = native_getsingle(cppHandle);
			if(nxValueHandle==0l)
			{
				return null;
			}
				
			NXDatatype nxObject = new NXDatatype(nxValueHandle);
			return new UIElement_ListSelection_SingleSelection(nxObject); 
		}
		private native long native_getsingle(long nativeHandle);
       public UIElement_ListSelection_MultipleSelection getmultiple() 
		{ 
			long nxValueHandle = native_getmultiple(cppHandle);
			if(nxValueHandle==0l)
			{
				return null;
			}
				
			NXDatatype nxObject = new NXDatatype(nxValueHandle);
			return new UIElement_ListSelection_MultipleSelection(nxObject); 
		}
		private native long native_getmultiple(long nativeHandle);
       /**
        * value must not be null: getOrdinal() is called on it directly.
        */
       public void setfunction(UIElement_ListSelection_SelectionFunction value)
        {
          native_setfunction(cppHandle,value.getOrdinal());
        }
        private native void native_setfunction(long nativeHandle,int ordinal);
        /**
         * Passing null sends handle 0 to native code. For a non-null value, its current handle is
         * sent, so an unwrapped value also sends 0.
         */
        public void setsingle(UIElement_ListSelection_SingleSelection value) 
		{
			long nxValueHandle = 0l; 
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
					
			native_setsingle(cppHandle, nxValueHandle); 
		}
		private native void native_setsingle(long nativeHandle, long value);
        public void setmultiple(UIElement_ListSelection_MultipleSelection value) 
		{
			long nxValueHandle = 0l; 
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
					
			native_setmultiple(cppHandle, nxValueHandle); 
		}
		private native void native_setmultiple(long nativeHandle, long value);
        public void CopyFrom(UIElement_ListSelection value)
		{
			long nxValueHandle = 0l;
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
			native_CopyFrom(cppHandle, nxValueHandle);
		}
		private native void native_CopyFrom(long nativeHandle, long value);
		public void Clear()
		{
			native_Clear(cppHandle);
		}
		private native void native_Clear(long nativeHandle);
        public boolean has_function()
        {
          return native_has_function(cppHandle);
        }
        private native boolean native_has_function(long nativeHandle);
        
        public boolean has_single() 
		{ 
			return native_has_single(cppHandle); 
		}
		private native boolean native_has_single(long nativeHandle);
        public boolean has_multiple() 
		{ 
			return native_has_multiple(cppHandle); 
		}
		private native boolean native_has_multiple(long nativeHandle);
		public void delete() 
		{ 
			native_delete(cppHandle);
		}
		private native void native_delete(long nativeHandle);

      	/**
      	 * The function is set only when non-null, because setfunction dereferences its argument.
      	 * Each child is wrapped first so that its handle is allocated before it is attached.
      	 */
      	public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;

			cppHandle = init_UIElement_ListSelection();
			
            if(function!=null)
            {
              setfunction(function);
            }
            
if(single!=null)
{	

	single.WrapJObjectToCpp();
	
	setsingle(single);
}
				
if(multiple!=null)
{	

	multiple.WrapJObjectToCpp();
	
	setmultiple(multiple);
}
				
		}
		
		/**
		 * The function is read without a has_function check, so it may come back as null. The two
		 * selection parts are read only when present, and populated with false so that delete runs
		 * at most once, on this object.
		 */
		public void NXPopulateCPPToJObject(boolean nxDelete)
		{
			
          	function = getfunction();
            
if(has_single())
{


	single = getsingle();
	
	single.NXPopulateCPPToJObject(false);
}
			
if(has_multiple())
{


	multiple = getmultiple();
	
	multiple.NXPopulateCPPToJObject(false);
}
			
			if(nxDelete)
			{
				delete();
			}
			
			_nxtype = NXType.VALUE;
			cppHandle = 0l;
		}
  } //UIElement_ListSelection
