/*
 * Wraps a native array of SelectedStyle enum values, reached through the long handle in cppHandle,
 * and forwards each operation to a native method. Enum values cross the boundary as ints: outgoing
 * values are sent as ordinal(), and incoming ints are turned back into enums through
 * getEnumFromOrdinal. A Java array enters through nxJavaArrayToCPPObject, which pushes each
 * element. It leaves through nxCPPObjectToJavaArray, which reads each index and can free the
 * native side afterwards. Only nxCPPObjectToJavaArray(true) zeroes cppHandle; delete() alone
 * leaves the old handle in place, and later calls still receive it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle
{
	/**
	 * Handle of the native array. It is 0 until a constructor or setcppHandle assigns it, and
	 * nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private  long  cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts the handle already held by nxdatatype, so no native allocation happens here.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(NXDatatype nxdatatype)           
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	
	/**
	 * Records the type only, so cppHandle keeps its default of 0 and native calls from this
	 * instance receive 0 until setcppHandle is used.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(NXType type)
	{
		_nxtype = type;
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle()           
	{
		// Allocates a new native array through the no-argument native init and keeps its handle.
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle();
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle array_of_enums[])           
	{
		// Stays 0 when the argument is null, so init then receives 0 instead of a filled array.
		long hdl = 0;
		
		if(array_of_enums != null)
		{
			// A temporary native array is filled first; a two-element Java array, for example,
			// leads to two pushAsValue calls on temp_obj, and its handle then goes to the
			// one-argument init.
			protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle temp_obj = new protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle();
			temp_obj.nxJavaArrayToCPPObject(array_of_enums);
			hdl = temp_obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(hdl);
	}
	
	public long getcppHandle()        
	{
	   return cppHandle;
	}
	
	/**
	 * Replaces the handle without calling delete on the old one.
	 */
	public void setcppHandle(long newHandle)
	{
		cppHandle = newHandle;
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	private  native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle();
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	private  native long init_protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(long object_handle);
	
	public int getlength()     
	{
		/**
		 * 
		 * @property length
		 */
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	
	
	/**
	 * at and get both turn the native int back into an enum through getEnumFromOrdinal and differ
	 * only in which native accessor they call.
	 */
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle at(int i)        
	{
	    /**
		 * 
		 * @method at
		 * @param {int} i
		 */
		return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle.getEnumFromOrdinal(native_at(cppHandle,i));
	}
	
	private native int native_at(long cppHandle, int i);
	
	
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle get(int i)        
	{
	     /** 
		 * 
		 * @method get
		 * @param {int} i   
		*/
		return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle.getEnumFromOrdinal(native_get(cppHandle,i));
	}
	
	private native int native_get(long cppHandle, int i);
	
	
	
	/**
	 * Sends value.ordinal(), so a null value throws NullPointerException before any native call;
	 * the same holds for every method here that takes an enum.
	 */
	public void push(int i,ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method push
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		native_push(cppHandle,i,value.ordinal());
	}
	
	private native void native_push(long cppHandle, int i, int value);
	
	public void push(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method push
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		native_push(cppHandle,value.ordinal());
	}
	
	private native void native_push(long cppHandle, int value);
	
	public void pushAsValue(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		native_pushAsValue(cppHandle,value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int value);
	
	
	public void pushAsValue(int i,ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		native_pushAsValue(cppHandle,i,value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int i, int value);
	
	
	
	public int indexOf(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method indexOf
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		return native_indexOf(cppHandle,value.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int value);
	
	
	
	/**
	 * Index and count reach native code unchecked, with no bounds test on the Java side.
	 */
	public void erase(int i,int count)        
	{
		/**
		 * 
		 * @method erase
		 * @param {int} i
		 * @param {int} count
		 */
		native_erase(cppHandle,i,count);
	}
	
	private native void native_erase(long cppHandle, int i, int count);
	
	
	
	public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle array)        
	{
		/**
		 * 
		 * @method CopyFrom
		 * @param {$Java{protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} array
		 */
		long native_array = 0;
		// A null source is sent as handle 0 rather than rejected in Java.
		if( array != null )
	    {
	    	native_array = array.getcppHandle();
	    }
	
		native_CopyFrom(cppHandle,native_array);
	}
	
	private native void native_CopyFrom(long cppHandle, long array);
	
	
	
	public void clear()             
	{
		/**
		 * 
		 * @method clear
		 */
		 native_clear(cppHandle);
	}
	
	private native void native_clear(long cppHandle);
	
	
	
	public void replace(int i,ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle value)        
	{
		/**
		 * 
		 * @method replace
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} value
		 */
		native_replace(cppHandle,i,value.ordinal());
	}
	
	private native void native_replace(long cppHandle, int i, int value);
	
	
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[] splice(int i,int n)        
	{
		/**
		 * 
		 * @method splice
		 * @param {int} i
		 * @param {int} n
		 */
		 long temp_native_variable = native_splice(cppHandle,i,n);
		 
		 // A 0 handle from native_splice reaches the caller as null, not as an empty array.
		 if(temp_native_variable == 0) 
		 {
			 return null;
	     }
		 
		 NXDatatype nxdatatype = new NXDatatype(temp_native_variable);
		
		 // The spliced native array is wrapped only for conversion; passing true frees it and
		 // zeroes the temporary wrapper's handle, so the caller gets a plain Java array.
		 com.zoho.nexus.shapesproto.protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle temp_array_java = new com.zoho.nexus.shapesproto.protobuf_array_ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle(nxdatatype);
		 
		 return  temp_array_java.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle, int i, int n);
	
	
	
	/**
	 * Leaves cppHandle unchanged, so methods called afterwards still pass the old handle.
	 */
	public void delete()             
	{
		/**
		 * 
		 * @method delete 
		 */
		 native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[] nxCPPObjectToJavaArray(boolean delete)        
	{
		/**
		* Returns this instance as Java array
		* 
		* 
		* @nocpp
		* @method nxCPPObjectToJavaArray
		* @param Boolean delete If true, the instance will be destroyed and set to 0, else nothing will happen
		* @return {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}}  
		*/ 
		ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[] temp_array = new ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle[this.getlength()];
		
		// getlength() is queried again on every pass while the array size was fixed by the first
		// call; for a length of 3 that is the sizing call plus four loop checks, alongside three
		// get calls.
		for (int x = 0; x < this.getlength(); x++)
		{
			temp_array[x] = this.get(x);
		}
		
		if(delete)		
		{
			// delete runs before the handle is zeroed so the native free still gets the real
			// handle; zeroing afterwards keeps later calls from reusing it.
			this.delete();
			cppHandle = 0;
		}
		return temp_array;
	}
	
	/**
	 * Adds all elements of the array to this array
	 * 
	 * 
	 * @nocpp
	 * @method nxJavaArrayToCPPObject
	 * @param {$Java{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}$Cpp{ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle}} array java array of enums
	 */
	public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle array[])        
	{
			 // A null array throws NullPointerException on array.length; elements are pushed one
			 // at a time through pushAsValue in index order from 0.
			 for (int x = 0; x < array.length; x++)
		{
			this.pushAsValue(array[x]);
		}
	}
}
