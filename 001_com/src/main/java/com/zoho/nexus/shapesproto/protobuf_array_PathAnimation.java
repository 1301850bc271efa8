/*
 * Wraps a native array of PathAnimation objects, reached through the long handle in cppHandle, and
 * forwards each operation to a native method. Elements cross the boundary as handles. Outgoing
 * values are sent by their getcppHandle() value, with null sent as 0, and incoming handles are
 * wrapped in new PathAnimation objects, with 0 returned as null. The AsValue variants add a step
 * on each side: WrapJObjectToCpp before a push and NXPopulateCPPToJObject(true) after a read. Both
 * Java-array conversions use those variants, and nxCPPObjectToJavaArray(true) also frees the
 * native array and zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PathAnimation
{
	/**
	 * Handle of the native array. It is 0 until assigned and is set back to 0 only by
	 * nxCPPObjectToJavaArray(true).
	 */
	private  long  cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_PathAnimation(NXDatatype nxdatatype)           
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at its default 0, so native calls from this instance receive 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_PathAnimation(NXType type)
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
	public protobuf_array_PathAnimation()           
	{
		cppHandle = init_protobuf_array_PathAnimation();
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	public protobuf_array_PathAnimation(PathAnimation array_of_enums[])           
	{
		// With a null argument, init receives 0; otherwise a temporary array is filled through
		// pushAsValue and its handle goes to the one-argument init.
		long hdl = 0;
		
		if(array_of_enums != null)
		{
			protobuf_array_PathAnimation temp_obj = new protobuf_array_PathAnimation();
			temp_obj.nxJavaArrayToCPPObject(array_of_enums);
			hdl = temp_obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_PathAnimation(hdl);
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
	private  native long init_protobuf_array_PathAnimation();
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	private  native long init_protobuf_array_PathAnimation(long object_handle);
	
	public int getlength()     
	{
		/**
		 * 
		 * @property length
		 */
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	
	
	public PathAnimation at(int i)        
	{
	    /**
		 * 
		 * @method at
		 * @param {int} i
		 */
		long native_value_of_enum = native_at(cppHandle,i);
	
		// A 0 handle from native maps to null. Any other value becomes a new PathAnimation
		// wrapper, so two calls for the same index return distinct Java objects.
		if(native_value_of_enum == 0) 
		{
			return null;
	    }
	
	    NXDatatype nxdatatype = new NXDatatype(native_value_of_enum);
		return new PathAnimation(nxdatatype);
	    
	}
	
	private native long native_at(long cppHandle, int i);
	
	
	
	public PathAnimation get(int i)        
	{
	     /** 
		 * 
		 * @method get
		 * @param {int} i   
		*/
		long native_value_of_enum = native_get(cppHandle,i);
		if(native_value_of_enum == 0) 
		{
			return null;
	    }
		
		NXDatatype nxdatatype = new NXDatatype(native_value_of_enum);
		return new PathAnimation(nxdatatype);
	}
	
	private native long native_get(long cppHandle, int i);
	
	/**
	 * Like get, but the wrapper also runs NXPopulateCPPToJObject(true) before it is returned;
	 * nxCPPObjectToJavaArray reads elements through this variant.
	 */
	public PathAnimation getAsValue(int i)        
	{
	     /** 
		 * 
		 * @method getAsValue
		 * @param {int} i   
		*/
		long native_value_of_enum = native_getAsValue(cppHandle,i);
		if(native_value_of_enum == 0) 
		{
			return null;
	    }
		
		NXDatatype nxdatatype = new NXDatatype(native_value_of_enum);
		PathAnimation temp = new PathAnimation(nxdatatype);
		temp.NXPopulateCPPToJObject(true);
		return temp;
	}
	
	private native long native_getAsValue(long cppHandle, int i);

	public void push(int i,PathAnimation value)        
	{
		/**
		 * 
		 * @method push
		 * @param {int} i
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */		
		long native_value = 0;
		// A null value reaches native code as handle 0 rather than being rejected; push sends the
		// current handle with no WrapJObjectToCpp step.
		if( value != null )
	    {
	    	native_value = value.getcppHandle();    
	    }
		
		native_push(cppHandle,i,native_value);
	}
	
	private native void native_push(long cppHandle, int i, long value);
	
	
	
	public void push(PathAnimation value)        
	{
		/**
		 * 
		 * @method push
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
	    	native_value = value.getcppHandle();    
	    }
		
		native_push(cppHandle,native_value);
	}
	
	private native void native_push(long cppHandle, long value);
	
	
	
	public void pushAsValue(PathAnimation value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
			// WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one present
			// after that call; swapping the two lines would pass the handle from before it.
			value.WrapJObjectToCpp();
	    	native_value = value.getcppHandle();
	    }
		
		native_pushAsValue(cppHandle,native_value);
	}
	
	private native void native_pushAsValue(long cppHandle, long value);
	
	
	public void pushAsValue(int i,PathAnimation value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {int} i
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
			value.WrapJObjectToCpp();
	    	native_value = value.getcppHandle();
	    }
		
		native_pushAsValue(cppHandle,i,native_value);
	}
	
	private native void native_pushAsValue(long cppHandle, int i, long value);
	
	
	
	/**
	 * The search key is the value's handle, not its Java identity; null is searched as 0.
	 */
	public int indexOf(PathAnimation value)        
	{
		/**
		 * 
		 * @method indexOf
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
	    	native_value = value.getcppHandle();
	    }
		
		return native_indexOf(cppHandle,native_value);
	}
	
	private native int native_indexOf(long cppHandle, long value);
	
	
	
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
	
	
	
	public void CopyFrom(protobuf_array_PathAnimation array)        
	{
		/**
		 * 
		 * @method CopyFrom
		 * @param {$Java{protobuf_array_PathAnimation}$Cpp{protobuf_array_PathAnimation}} array
		 */
		long native_array = 0;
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
	
	
	
	public void replace(int i,PathAnimation value)        
	{
		/**
		 * 
		 * @method replace
		 * @param {int} i
		 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} value
		 */
		long native_value = 0;
		// Unlike pushAsValue, replace sends the current handle without running WrapJObjectToCpp
		// first.
		if( value != null )
	    {
	    	native_value = value.getcppHandle();
	    }
		
		native_replace(cppHandle,i,native_value);
	}
	
	private native void native_replace(long cppHandle, int i, long value);
	
	
	
	public PathAnimation[] splice(int i,int n)        
	{
		/**
		 * 
		 * @method splice
		 * @param {int} i
		 * @param {int} n
		 */
		 long temp_native_variable = native_splice(cppHandle,i,n);
		 
		 // When native_splice returns 0, the caller gets null rather than an empty Java array.
		 if(temp_native_variable == 0) 
		 {
			 return null;
	     }
		 
		 NXDatatype nxdatatype = new NXDatatype(temp_native_variable);
		
		 com.zoho.nexus.shapesproto.protobuf_array_PathAnimation temp_array_java = new com.zoho.nexus.shapesproto.protobuf_array_PathAnimation(nxdatatype);
		 
		 // Converting with true frees the temporary native array and zeroes its wrapper's handle,
		 // after each element has been read through getAsValue.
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
	
	public PathAnimation[] nxCPPObjectToJavaArray(boolean delete)        
	{
		/**
		* Returns this instance as Java array
		* 
		* 
		* @nocpp
		* @method nxCPPObjectToJavaArray
		* @param Boolean delete If true, the instance will be destroyed and set to 0, else nothing will happen
		* @return {$Java{PathAnimation}$Cpp{PathAnimation}}  
		*/ 
		PathAnimation[] temp_array = new PathAnimation[this.getlength()];
		
		// getlength() is re-queried on every pass; for a length of 2 that is the sizing call plus
		// three loop checks, with two getAsValue calls filling the array.
		for (int x = 0; x < this.getlength(); x++)
		{
			temp_array[x] = this.getAsValue(x);
		}
		
		if(delete)		
		{
			// The native free must see the real handle, so it runs before cppHandle is cleared;
			// delete() alone would leave the old handle in place.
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
	 * @param {$Java{PathAnimation}$Cpp{PathAnimation}} array java array of PathAnimation objects
	 */
	public void nxJavaArrayToCPPObject(PathAnimation array[])        
	{
			 // A null array throws NullPointerException; null elements go to pushAsValue, which
			 // sends them as handle 0.
			 for (int x = 0; x < array.length; x++)
		{
			this.pushAsValue(array[x]);
		}
	}
}
