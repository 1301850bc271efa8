/*
 * Wraps a native multiple selection message that holds a single selection format enum, stored
 * natively as an integer code. WrapJObjectToCpp allocates a native object and writes the public
 * type field into it. NXPopulateCPPToJObject reads the type back into that field, optionally
 * deletes the native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_ListSelection_MultipleSelection extends Message
  {
	  	private long cppHandle;
	  	private NXType _nxtype = NXType.PTR;
        /**
         * Maps the native integer to a constant via getEnumFromOrdinal, giving null when no
         * constant has that native value.
         */
        public UIElement_ListSelection_SelectionFormat gettype()
        {
          return UIElement_ListSelection_SelectionFormat.getEnumFromOrdinal(native_gettype(cppHandle));
        }
        private native int native_gettype(long nativeHandle);
        
        /**
         * Java-side copy of the format, used by WrapJObjectToCpp and refreshed by
         * NXPopulateCPPToJObject.
         */
        public UIElement_ListSelection_SelectionFormat type;

		public UIElement_ListSelection_MultipleSelection(NXDatatype nxObject) 
        {
          	cppHandle = nxObject.getcppHandle();
          	super.setcppHandle(cppHandle);
      	}

		public UIElement_ListSelection_MultipleSelection(NXType type)
		{
			_nxtype = type; 
		}

		public UIElement_ListSelection_MultipleSelection()
		{
          	cppHandle = init_UIElement_ListSelection_MultipleSelection();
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

		private native long init_UIElement_ListSelection_MultipleSelection();

       /**
        * value must not be null: getOrdinal() is called on it directly.
        */
       public void settype(UIElement_ListSelection_SelectionFormat value)
        {
          native_settype(cppHandle,value.getOrdinal());
        }
        private native void native_settype(long nativeHandle,int ordinal);
        public void CopyFrom(UIElement_ListSelection_MultipleSelection value)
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
        public boolean has_type()
        {
          return native_has_type(cppHandle);
        }
        private native boolean native_has_type(long nativeHandle);
        
		public void delete() 
		{ 
			native_delete(cppHandle);
		}
		private native void native_delete(long nativeHandle);

      	/**
      	 * Allocates a new native object and sets the type only when non-null, since settype
      	 * dereferences its argument. A null type leaves the native field as allocated.
      	 */
      	public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;

			cppHandle = init_UIElement_ListSelection_MultipleSelection();
			
            if(type!=null)
            {
              settype(type);
            }
            
		}
		
		/**
		 * Reads the type without checking has_type. After the optional delete, the handle is 0, so
		 * later native accessors would receive 0.
		 */
		public void NXPopulateCPPToJObject(boolean nxDelete)
		{
			
          	type = gettype();
            
			if(nxDelete)
			{
				delete();
			}
			
			_nxtype = NXType.VALUE;
			cppHandle = 0l;
		}
  } //UIElement_ListSelection_MultipleSelection
