/*
 * Keeps one lazily created AppBinder and one ExportDetails that every caller shares, and uses the
 * binder to measure shapes. getShapeRect parses shape JSON into a ShapeObject and populates it. It
 * then asks the binder for the shape's property bounds and returns their width and height.
 */
package com.zoho.writer

import com.zoho.nexus.appnucleus.AppBinder
import com.zoho.nexus.appnucleus.AssetType
import com.zoho.nexus.appnucleus.ExportDetails
import com.zoho.nexus.appnucleus.ImageType
import com.zoho.nexus.shapesproto.ShapeObject
import nexus.support.NXType

/**
 * Holds a shared AppBinder and ExportDetails for shape operations
 */
object ShapeJVMUtil {

    private val appBinder: AppBinder by lazy {
        val binder = AppBinder()
        binder.initApplication(1000, 1000, "windowName", "windowName", false, true, true)
        binder.setDoNotMergeThemeAndTweaks(true)
        binder.setShadowFlipAngle(true)
        binder.setSvgBlurScale(true)
        binder
    }

    private val exportDetails: ExportDetails by lazy {
        ExportDetails(NXType.VALUE).apply {
            width = 0
            height = 0
            type = AssetType.IMAGE
            imageType = ImageType.JPEG
            shapeId = ""
            callbackId = ""
            exportId = ""
            clarityScale = 1.0f
            contentScale = 1.0f
            withProps = true
            isAspectRatio = true
        }
    }

    fun getShapeRect(shapeData: String): ZWCSSDimensions {
        val shape = ShapeObject()
        appBinder.json2pb(shapeData, shape, true)
        shape.NXPopulateCPPToJObject(true)
        val shapeBounds = appBinder.getPropsRange(shape)
        // Width is right minus left and height is bottom minus top, so left 10 and right 110 give
        // a width of 100.
        val shapeWidth = shapeBounds.fRight - shapeBounds.fLeft
        val shapeHeight = shapeBounds.fBottom - shapeBounds.fTop
        return ZWCSSDimensions(
            width = shapeWidth, height = shapeHeight
        )
    }

    fun getAppBinderInstance(): AppBinder {
        return appBinder
    }

    /**
     * Returns the one shared instance, so field changes made by one caller are seen by every later
     * caller.
     */
    fun getExportDetailsInstance(): ExportDetails {
        return exportDetails
    }
}
