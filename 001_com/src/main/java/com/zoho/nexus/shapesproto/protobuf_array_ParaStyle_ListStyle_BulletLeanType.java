package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of BulletLeanType values reached through cppHandle. Values
 * travel as ordinals and return through getEnumFromOrdinal.
 */
public class protobuf_array_ParaStyle_ListStyle_BulletLeanType
{
	private  long  cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * This class never writes length; use getlength(), which queries the native side.
	 */
	public int length;
	
	/**
	 * Takes over the handle in nxdatatype without allocating a native array.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletLeanType(NXDatatype nxdatatype)           
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	
	/**
	 * cppHandle is left at 0 here; only _nxtype is set.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletLeanType(NXType type)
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
	public protobuf_array_ParaStyle_ListStyle_BulletLeanType()           
	{
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletLeanType();
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletLeanType(ParaStyle_ListStyle_BulletLeanType array_of_enums[])           
	{
		long hdl = 0;
		
		// A null array_of_enums leaves hdl at 0, and that is passed to the native initializer.
		if(array_of_enums != null)
		{
			// The values are pushed into a separate native array whose handle then seeds this one.
			protobuf_array_ParaStyle_ListStyle_BulletLeanType temp_obj = new protobuf_array_ParaStyle_ListStyle_BulletLeanType();
			temp_obj.nxJavaArrayToCPPObject(array_of_enums);
			hdl = temp_obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletLeanType(hdl);
	}
	
	public long getcppHandle()        
	{
	   return cppHandle;
	}
	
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
	private  native long init_protobuf_array_ParaStyle_ListStyle_BulletLeanType();
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	private  native long init_protobuf_array_ParaStyle_ListStyle_BulletLeanType(long object_handle);
	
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
	 * i is not range-checked in Java.
	 */
	public ParaStyle_ListStyle_BulletLeanType at(int i)        
	{
	    /**
		 * 
		 * @method at
		 * @param {int} i
		 */
		return ParaStyle_ListStyle_BulletLeanType.getEnumFromOrdinal(native_at(cppHandle,i));
	}
	
	private native int native_at(long cppHandle, int i);
	
	
	
	public ParaStyle_ListStyle_BulletLeanType get(int i)        
	{
	     /** 
		 * 
		 * @method get
		 * @param {int} i   
		*/
		return ParaStyle_ListStyle_BulletLeanType.getEnumFromOrdinal(native_get(cppHandle,i));
	}
	
	private native int native_get(long cppHandle, int i);
	
	
	
	/**
	 * value.ordinal() throws NullPointerException for a null value before the native call, as in
	 * every value-taking method here.
	 */
	public void push(int i,ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method push
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		native_push(cppHandle,i,value.ordinal());
	}
	
	private native void native_push(long cppHandle, int i, int value);
	
	public void push(ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method push
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		native_push(cppHandle,value.ordinal());
	}
	
	private native void native_push(long cppHandle, int value);
	
	public void pushAsValue(ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		native_pushAsValue(cppHandle,value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int value);
	
	
	public void pushAsValue(int i,ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		native_pushAsValue(cppHandle,i,value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int i, int value);
	
	
	
	public int indexOf(ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method indexOf
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		return native_indexOf(cppHandle,value.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int value);
	
	
	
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
	
	
	
	public void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletLeanType array)        
	{
		/**
		 * 
		 * @method CopyFrom
		 * @param {$Java{protobuf_array_ParaStyle_ListStyle_BulletLeanType}$Cpp{protobuf_array_ParaStyle_ListStyle_BulletLeanType}} array
		 */
		long native_array = 0;
		// A null array is sent to native_CopyFrom as handle 0.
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
	
	
	
	public void replace(int i,ParaStyle_ListStyle_BulletLeanType value)        
	{
		/**
		 * 
		 * @method replace
		 * @param {int} i
		 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} value
		 */
		native_replace(cppHandle,i,value.ordinal());
	}
	
	private native void native_replace(long cppHandle, int i, int value);
	
	
	
	public ParaStyle_ListStyle_BulletLeanType[] splice(int i,int n)        
	{
		/**
		 * 
		 * @method splice
		 * @param {int} i
		 * @param {int} n
		 */
		 long temp_native_variable = native_splice(cppHandle,i,n);
		 
		 // A 0 handle from native_splice yields null instead of an empty array.
		 if(temp_native_variable == 0) 
		 {
			 return null;
	     }
		 
		 NXDatatype nxdatatype = new NXDatatype(temp_native_variable);
		
		 com.zoho.nexus.shapesproto.protobuf_array_ParaStyle_ListStyle_BulletLeanType temp_array_java = new com.zoho.nexus.shapesproto.protobuf_array_ParaStyle_ListStyle_BulletLeanType(nxdatatype);
		 
		 // Passing true frees the spliced native array and zeroes its handle after its values are
		 // read into Java.
		 return  temp_array_java.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle, int i, int n);
	
	
	
	public void delete()             
	{
		/**
		 * 
		 * @method delete 
		 */
		 native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Fills a Java array through get(). With delete set, the native array is freed and cppHandle
	 * becomes 0, so later calls pass handle 0.
	 */
	public ParaStyle_ListStyle_BulletLeanType[] nxCPPObjectToJavaArray(boolean delete)        
	{
		/**
		* Returns this instance as Java array
		* 
		* 
		* @nocpp
		* @method nxCPPObjectToJavaArray
		* @param Boolean delete If true, the instance will be destroyed and set to 0, else nothing will happen
		* @return {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}}  
		*/ 
		ParaStyle_ListStyle_BulletLeanType[] temp_array = new ParaStyle_ListStyle_BulletLeanType[this.getlength()];
		
		// Each pass repeats the native getlength() call. A length of 2 costs 3 calls here, plus 1
		// for sizing.
		for (int x = 0; x < this.getlength(); x++)
		{
			temp_array[x] = this.get(x);
		}
		
		if(delete)		
		{
			this.delete();
			// Zeroing keeps this wrapper from holding a freed handle.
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
	 * @param {$Java{ParaStyle_ListStyle_BulletLeanType}$Cpp{ParaStyle_ListStyle_BulletLeanType}} array java array of enums
	 */
	public void nxJavaArrayToCPPObject(ParaStyle_ListStyle_BulletLeanType array[])        
	{
			 // A null array throws NullPointerException. Values are appended after any existing
			 // elements.
			 for (int x = 0; x < array.length; x++)
		{
			this.pushAsValue(array[x]);
		}
	}
}
