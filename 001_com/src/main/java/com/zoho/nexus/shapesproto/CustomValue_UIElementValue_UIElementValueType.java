/*
 * Lists the UI element kinds, each carrying the number the native code uses for it, and converts
 * such numbers back to constants.
 */
package com.zoho.nexus.shapesproto;

import java.util.Arrays;
import java.util.Iterator;

public enum CustomValue_UIElementValue_UIElementValueType {

    /**
     * Every constant starts at 0, and the static block below replaces each value before the enum
     * is used.
     */
    DEFAULT_UIELEMENT_TYPE(0), LIST(0), SLIDER(0), CALENDAR(0), TOGGLE(0), STEPPER(0), RATING(0), CALENDARRANGE(0); 
    private int nx_enum_value;
    
    private CustomValue_UIElementValue_UIElementValueType(int nx_enum_value){
        this.nx_enum_value = nx_enum_value;
    }
    
    public int getOrdinal(){
        return this.nx_enum_value;
    }
    
    private void setOrdinal(int nx_enum_value){
        this.nx_enum_value = nx_enum_value;
    }  
    
    /**
     * A linear scan in declaration order returns the first constant whose native value equals the
     * argument, or null when none matches. If the native side gave SLIDER 3, getEnumFromOrdinal(3)
     * returns SLIDER.
     */
    public static CustomValue_UIElementValue_UIElementValueType getEnumFromOrdinal(int ordinal){
        Iterator<CustomValue_UIElementValue_UIElementValueType> itr = Arrays.asList(CustomValue_UIElementValue_UIElementValueType.values()).iterator();
        while(itr.hasNext()){
            CustomValue_UIElementValue_UIElementValueType co = itr.next();
            if(co.getOrdinal() == ordinal) return co;
        }
        
        return null;
    }
    
    private static native int getNativeEnumValue(String enumval);
    
    //native enum values are looked up by constant name
    static {
        CustomValue_UIElementValue_UIElementValueType[] values = CustomValue_UIElementValue_UIElementValueType.values();
        for (int i = 0; i < values.length; i++) {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }
}
