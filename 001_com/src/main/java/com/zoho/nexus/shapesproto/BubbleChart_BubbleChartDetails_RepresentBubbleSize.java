/*
 * Lists the two ways a bubble's size can be represented, WIDTH and AREA. Each constant carries an
 * integer that native code supplies when the class loads, and native code and Java exchange that
 * integer in place of Java's ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum BubbleChart_BubbleChartDetails_RepresentBubbleSize {
    
    WIDTH(0),
    AREA(0);
    
    private int nx_enum_value;
    
    BubbleChart_BubbleChartDetails_RepresentBubbleSize(int enum_value) {
        this.nx_enum_value = enum_value;
    }
    
    /**
     * Searches by native value, not by Java ordinal(). An unmatched value returns null, and if two
     * constants report the same value, the one declared first wins. For example, if native code
     * gave WIDTH 0 and AREA 1, an input of 1 returns AREA.
     */
    public static BubbleChart_BubbleChartDetails_RepresentBubbleSize getEnumFromOrdinal(int ordinal) {
        for(BubbleChart_BubbleChartDetails_RepresentBubbleSize enum_name : BubbleChart_BubbleChartDetails_RepresentBubbleSize.values()){
            if(enum_name.getOrdinal() == ordinal)
                return enum_name;
        }
        return null;
    }
    
    // Replace the placeholder values with the values defined on the native side
    static {
        // Runs once when the class is initialised and asks native code for each constant by its
        // name from toString, so the native library has to be loaded before this enum is first
        // used.
        for(BubbleChart_BubbleChartDetails_RepresentBubbleSize enum_name : BubbleChart_BubbleChartDetails_RepresentBubbleSize.values()) {
            enum_name.setOrdinal(getNativeEnumValue(enum_name.toString()));
        }
    }
    private static native int getNativeEnumValue(String enum_val);
    
    private void setOrdinal(int enum_value) {
        this.nx_enum_value = enum_value;
    }
    
    /**
     * Returns the value set by the static block, which is the value native code expects, not
     * Java's ordinal().
     */
    public int getOrdinal() {
        return this.nx_enum_value;
    }
}
