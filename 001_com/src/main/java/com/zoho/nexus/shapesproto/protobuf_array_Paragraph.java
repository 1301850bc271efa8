package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native array of Paragraph objects reached through cppHandle. Elements cross
 * the boundary as native handles, with 0 standing for null in both directions.
 */
public class protobuf_array_Paragraph
{
	private  long  cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * This class never writes length; getlength() queries the native side.
	 */
	public int length;
	
	/**
	 * Adopts the handle in nxdatatype; no native array is allocated.
	 */
	public protobuf_array_Paragraph(NXDatatype nxdatatype)           
	{
		cppHandle = nxdatatype.getcppHandle();
	}
	
	/**
	 * Only sets _nxtype, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_Paragraph(NXType type)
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
	public protobuf_array_Paragraph()           
	{
		cppHandle = init_protobuf_array_Paragraph();
	}
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	public protobuf_array_Paragraph(Paragraph array_of_enums[])           
	{
		long hdl = 0;
		
		// With a null array_of_enums, hdl stays 0 and the native initializer gets handle 0.
		if(array_of_enums != null)
		{
			// Each Paragraph goes through pushAsValue into a separate native array, whose handle
			// then seeds this one.
			protobuf_array_Paragraph temp_obj = new protobuf_array_Paragraph();
			temp_obj.nxJavaArrayToCPPObject(array_of_enums);
			hdl = temp_obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_Paragraph(hdl);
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
	private  native long init_protobuf_array_Paragraph();
	
	/**
	 * 
	 * 
	 * @com
	 * @hide
	 * @nocpp
	 */
	private  native long init_protobuf_array_Paragraph(long object_handle);
	
	public int getlength()     
	{
		/**
		 * 
		 * @property length
		 */
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	
	
	public Paragraph at(int i)        
	{
	    /**
		 * 
		 * @method at
		 * @param {int} i
		 */
		long native_value_of_enum = native_at(cppHandle,i);
	
		// Handle 0 becomes null. Otherwise a new Paragraph wraps the returned handle and nothing
		// further is done to it.
		if(native_value_of_enum == 0) 
		{
			return null;
	    }
	
	    NXDatatype nxdatatype = new NXDatatype(native_value_of_enum);
		return new Paragraph(nxdatatype);
	    
	}
	
	private native long native_at(long cppHandle, int i);
	
	
	
	public Paragraph get(int i)        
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
		return new Paragraph(nxdatatype);
	}
	
	private native long native_get(long cppHandle, int i);
	
	/**
	 * Same as get, except the new wrapper also runs NXPopulateCPPToJObject(true).
	 */
	public Paragraph getAsValue(int i)        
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
		Paragraph temp = new Paragraph(nxdatatype);
		temp.NXPopulateCPPToJObject(true);
		return temp;
	}
	
	private native long native_getAsValue(long cppHandle, int i);

	/**
	 * A null value is passed as handle 0. Unlike pushAsValue, WrapJObjectToCpp is not called
	 * first, so the handle is whatever value holds now.
	 */
	public void push(int i,Paragraph value)        
	{
		/**
		 * 
		 * @method push
		 * @param {int} i
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
		 */		
		long native_value = 0;
		if( value != null )
	    {
	    	native_value = value.getcppHandle();    
	    }
		
		native_push(cppHandle,i,native_value);
	}
	
	private native void native_push(long cppHandle, int i, long value);
	
	
	
	public void push(Paragraph value)        
	{
		/**
		 * 
		 * @method push
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
	    	native_value = value.getcppHandle();    
	    }
		
		native_push(cppHandle,native_value);
	}
	
	private native void native_push(long cppHandle, long value);
	
	
	
	public void pushAsValue(Paragraph value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
		 */
		long native_value = 0;
		if( value != null )
	    {
			// Must run before getcppHandle so the handle passed is the one left after wrapping.
			value.WrapJObjectToCpp();
	    	native_value = value.getcppHandle();
	    }
		
		native_pushAsValue(cppHandle,native_value);
	}
	
	private native void native_pushAsValue(long cppHandle, long value);
	
	
	public void pushAsValue(int i,Paragraph value)        
	{
		/**
		 * 
		 * @method pushAsValue
		 * @param {int} i
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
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
	
	
	
	public int indexOf(Paragraph value)        
	{
		/**
		 * 
		 * @method indexOf
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
		 */
		long native_value = 0;
		// Only the handle reaches the native side; null is sent as 0.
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
	
	
	
	public void CopyFrom(protobuf_array_Paragraph array)        
	{
		/**
		 * 
		 * @method CopyFrom
		 * @param {$Java{protobuf_array_Paragraph}$Cpp{protobuf_array_Paragraph}} array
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
	
	
	
	public void replace(int i,Paragraph value)        
	{
		/**
		 * 
		 * @method replace
		 * @param {int} i
		 * @param {$Java{Paragraph}$Cpp{Paragraph}} value
		 */
		long native_value = 0;
		// A null value replaces with handle 0.
		if( value != null )
	    {
	    	native_value = value.getcppHandle();
	    }
		
		native_replace(cppHandle,i,native_value);
	}
	
	private native void native_replace(long cppHandle, int i, long value);
	
	
	
	public Paragraph[] splice(int i,int n)        
	{
		/**
		 * 
		 * @method splice
		 * @param {int} i
		 * @param {int} n
		 */
		 long temp_native_variable = native_splice(cppHandle,i,n);
		 
		 if(temp_native_variable == 0) 
		 {
			 return null;
	     }
		 
		 NXDatatype nxdatatype = new NXDatatype(temp_native_variable);
		
		 com.zoho.nexus.shapesproto.protobuf_array_Paragraph temp_array_java = new com.zoho.nexus.shapesproto.protobuf_array_Paragraph(nxdatatype);
		 
		 // Passing true frees the spliced native array and zeroes its handle after its elements
		 // are read.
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
	 * Uses getAsValue rather than get, so NXPopulateCPPToJObject(true) runs on each element before
	 * the native array may be deleted. With delete set, cppHandle is then 0.
	 */
	public Paragraph[] nxCPPObjectToJavaArray(boolean delete)        
	{
		/**
		* Returns this instance as Java array
		* 
		* 
		* @nocpp
		* @method nxCPPObjectToJavaArray
		* @param Boolean delete If true, the instance will be destroyed and set to 0, else nothing will happen
		* @return {$Java{Paragraph}$Cpp{Paragraph}}  
		*/ 
		Paragraph[] temp_array = new Paragraph[this.getlength()];
		
		// getlength() is called natively on every pass. A length of 4 means 5 calls here, plus 1
		// for sizing.
		for (int x = 0; x < this.getlength(); x++)
		{
			temp_array[x] = this.getAsValue(x);
		}
		
		if(delete)		
		{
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
	 * @param {$Java{Paragraph}$Cpp{Paragraph}} array java array of Paragraph objects
	 */
	public void nxJavaArrayToCPPObject(Paragraph array[])        
	{
			 // A null array throws NullPointerException, while null elements are pushed as handle
			 // 0. Existing elements are kept.
			 for (int x = 0; x < array.length; x++)
		{
			this.pushAsValue(array[x]);
		}
	}
}
