/*
 * Lists the preset smart shape kinds. Each constant carries the uppercase string that
 * ZWShapePresetSmartElement stores as presetType. The stored text is this value, not the
 * constant's name, so changing a value changes what is serialized.
 */
package com.zoho.writer.docTree.styles

/**
 * Each value is its constant's name in uppercase, for example Arc_Needle_Meter maps to
 * "ARC_NEEDLE_METER".
 */
enum class ZWShapePresetSmartElementType (val value: String) {
    /**
     * The constant names mix case, so code that needs the stored string must read value, not name.
     */
    Horizontal_Block_Battery("HORIZONTAL_BLOCK_BATTERY"),
    Vertical_Block_Battery("VERTICAL_BLOCK_BATTERY"),
    Wall_Clock("WALL_CLOCK"),
    Timer_Clock("TIMER_CLOCK"),
    People_Indicator("PEOPLE_INDICATOR"),
    Circular_Plain_Indicator("CIRCULAR_PLAIN_INDICATOR"),
    Circular_Encircled_Indicator("CIRCULAR_ENCIRCLED_INDICATOR"),
    Circular_Plainfill_Indicator("CIRCULAR_PLAINFILL_INDICATOR"),
    Circular_Verticalfill_Indicator("CIRCULAR_VERTICALFILL_INDICATOR"),
    Horizontal_Plain_Indicator("HORIZONTAL_PLAIN_INDICATOR"),
    Horizontal_Centercircle_Indicator("HORIZONTAL_CENTERCIRCLE_INDICATOR"),
    Horizontal_Block_Indicator("HORIZONTAL_BLOCK_INDICATOR"),
    Vertical_Plain_Indicator("VERTICAL_PLAIN_INDICATOR"),
    Vertical_Centerbuble_Indicator("VERTICAL_CENTERBUBLE_INDICATOR"),
    Vertical_Centerpoint_Indicator("VERTICAL_CENTERPOINT_INDICATOR"),
    Vertical_Block_Indicator("VERTICAL_BLOCK_INDICATOR"),
    Arc_Plain_Meter("ARC_PLAIN_METER"),
    Arc_Needle_Meter("ARC_NEEDLE_METER"),
    Arc_Speed_Meter("ARC_SPEED_METER"),
    Digital_Clock("DIGITAL_CLOCK");
}
