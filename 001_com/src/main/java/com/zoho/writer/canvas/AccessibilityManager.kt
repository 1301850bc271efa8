/*
 * Empty interface; Middleware accepts an instance as its optional context.
 */
package com.zoho.writer.canvas

interface AccessibilityManager{

}
