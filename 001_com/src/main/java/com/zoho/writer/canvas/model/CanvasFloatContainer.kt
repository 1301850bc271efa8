/*
 * Extends a child container with string-keyed inline text box sections and float objects.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.utils.ZWConcurrentMap

interface CanvasFloatContainer : CanvasChildContainer{
    var inlineTextBoxes: ZWConcurrentMap<String, CanvasTextBoxSection>
    var floatObjects: ZWCanvasFloatObjects
}
