/*
 * Two inline functions with a reified type parameter copy the properties of a parsed DOCX
 * paragraph (MSParagraphProperty) onto a PStyle and return it cast to the caller's style type T.
 * processStylesParagraphProps is called with a style's properties; processParagraphProps takes
 * nullable properties and returns the style unchanged when they are null. Both walk the properties
 * in the same fixed order: numbering, alignment, borders, shading, spacing, keep and widow flags,
 * indents, tabs, direction, outline level and style id. Each step runs only when its property is
 * present. An exception is logged, and the style is returned with whatever steps finished before
 * it.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

// Another version of two ParagraphPropertyFiller members (processStylesParagraphProps and
// processParagraphProps without defaults). They clash with the fuller versions kept in the class
// (same JVM signatures), so this piece stays out of the build.

    /**
     * Processes the styles paragraphprops and updates the same to the paragraph style
     * @param msParagraphProperty - MSParagraphProperty
     * @param msParaStyle - MSStyle
     * @param styleInfo - Info of the style
     * @param paraStyle - PStyle to which the paraProps are applied; returned as T
     * */
    inline fun <reified T : PStyle> processStylesParagraphProps(msParagraphProperty: MSParagraphProperty, msParaStyle: MSStyle?, styleInfo: Info, paraStyle: PStyle): T {
        // Held in a var because setNumberingProperty may return a different PStyle; every later
        // setter must then write to that returned style.
        var zwParaStyle1 = paraStyle
        // Only styles that are not already list paragraph styles are looked up for list info, with
        // a new empty ZWArrayList passed in.
        if (paraStyle !is ZWListParaStyle) {
            docxToZDocConvObj.getListInfoFromParaStyles(msParaStyle, msParagraphProperty, ZWArrayList())
        }
        try {
            msParagraphProperty.msCnfStyle?.let {
                // msCnfStyle is a conditional formatting style; it is set to empty.
                zwParaStyle1.ps_cnfStyl = ""
            }
            // Numbering is applied only when ilvl and numId are both present and the numbering
            // definitions hold a level for that pair.
            msParagraphProperty.msNumPr?.let {
                it.ilvl?.msVal?.let { ilvl ->
                    it.numId?.msVal?.let { numId ->
                        if (docxToZDocConvObj.msNumbering?.getMSLvl(numId, ilvl) != null) {
                            zwParaStyle1 = setNumberingProperty(it, zwParaStyle1)
                        }
                    }
                }
            }
            // The frame's xAlign is used only if the style already has an alignment (al); msJc
            // below runs later and wins when both are set.
            msParagraphProperty.msFrameProperty?.xAlign?.let {
                if (zwParaStyle1.al != null) zwParaStyle1.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msJc?.msVal?.let {
                zwParaStyle1.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msPBdr?.let {
                docxToZDocConvObj.toZWBorder(it)?.let { zwBorder ->
                    zwParaStyle1.setBorder(zwBorder)
                }
            }
            msParagraphProperty.msShd?.let {
                convertMSShadeToZWColor(it)?.let { color ->
                    zwParaStyle1.setBackgroundColor(color)
                }
            }
            msParagraphProperty.msSpacing?.let {
                setParaSpacing(it, zwParaStyle1)
            }
            msParagraphProperty.msContextualSpacing?.let {
                zwParaStyle1.contextualSpacing = it.msValueCheck()
            }
            msParagraphProperty.msKeepLines?.let {
                zwParaStyle1.isKeepLinesTogether(it.msValueCheck())
            }
            msParagraphProperty.msKeepNext?.let {
                zwParaStyle1.isKeepWithNext(it.msValueCheck())
            }
            msParagraphProperty.msPageBreakBefore?.let {
                zwParaStyle1.isPageBreakBefore(it.msValueCheck())
            }
            msParagraphProperty.msWidowControl?.let {
                zwParaStyle1.isWindowOrphan(it.msValueCheck())
            }
            // Indents are applied in this order: right, first line, hanging, then left.
            msParagraphProperty.msInd?.let { ind ->
                ind.msRight?.let {
                    zwParaStyle1.setRightMargin(ConvertUtil.anyToInches(it))
                }
                ind.msFirstLine?.let {
                    setFirstLineIndent(it, zwParaStyle1)
                }
                ind.msHanging?.let {
                    // The hanging value is turned into a unitless number in inches, so abs and the
                    // sign flip below work on a plain number.
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    // With no left indent in this element and no ml or pl on the style, the
                    // hanging indent becomes a negative text indent. Example: a hanging of 0.5
                    // inches gives setTextIndent("-0.5in"), and a negative input gives the same
                    // result because of abs.
                    if (ind.msLeft == null && zwParaStyle1.ml == null  && zwParaStyle1.pl == null) {
                        zwParaStyle1.setTextIndent("${-1.0 * abs(hangingIndent)}in")
                    } else {
                        setHangingIndent(abs(hangingIndent), zwParaStyle1)
                    }
                }
                // setLeftMargin takes the whole indent element, not only msLeft, and runs after
                // the hanging step.
                ind.msLeft?.let {
                    setLeftMargin(ind, zwParaStyle1)
                }
            }
            msParagraphProperty.msTextAlignment?.msVal?.let {
                zwParaStyle1.ts_al = it
            }
            msParagraphProperty.suppressAutoHyphens?.let {
                zwParaStyle1.supressAutoHyphens = it.msValueCheck()
            }
            // Order matters: a "clear" tab replaces the tab list with an empty one, which also
            // drops tabs added earlier in this loop. For tabs [left, clear, right], only the right
            // tab stays, and its id comes from index 2.
            msParagraphProperty.msTabs?.msTab?.let {
                it.forEachIndexed { index, msTab ->
                    if (msTab.msVal != "clear") {
                        // The tab's id is the padded form of its index in the list, and a null
                        // conversion adds nothing.
                        val tabPoints = msTab.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))
                        tabPoints?.let { tp ->
                            zwParaStyle1.addTabs(tp)
                        }
                    } else {
                        zwParaStyle1.tps = ZWArrayList()
                    }
                }
            }
            msParagraphProperty.msBidi?.let {
                // A bidi value that checks as true gives rtl, and any other value gives ltr.
                zwParaStyle1.setDirection(if (it.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr)
            }
            msParagraphProperty.msOutlineLvl?.msVal?.let {
                zwParaStyle1.setOutline(it.toInt())
            }
            // The DOCX style id is looked up in PARASTYLEIDs. A mapped value such as "h3" has its
            // "h" prefix removed and gives style id 3. A value that is not numeric throws, and the
            // catch below handles it.
            msParagraphProperty.msPStyle?.msVal?.let { msVal ->
                docxToZDocConvObj.getImportConstants().PARASTYLEIDs[msVal]?.let {
                    zwParaStyle1.setStyleId(it.removePrefix("h").toInt())
                }
            }
        } catch (e: Exception) {
            // Properties set before the failure stay on the style, and the properties after it are
            // skipped.
            conversionLogger.printError("PARAGRAPH " + "Exception while processing paraProps: ", e)
        }
        // Because T is reified, this cast is checked at run time. A style that is not a T throws
        // here, outside the try.
        return zwParaStyle1 as T
    }


    /*
     * Applies the paragraph properties of a parsed DOCX paragraph onto a
     * PStyle: numbering, alignment, borders, shading, spacing, indents, keep
     * and widow settings, tabs, direction, outline level and paragraph style id.
     */
    inline fun <reified T : PStyle> processParagraphProps(msParagraphProperty: MSParagraphProperty?, info: Info, pStyle: PStyle): T {
        // A var for the same reason as in processStylesParagraphProps: setNumberingProperty may
        // replace the style.
        var paragraphProperty = pStyle
        try{
            // When msParagraphProperty is null, no step runs, and pStyle itself is returned cast
            // to T.
            msParagraphProperty?.let {
                it.msCnfStyle?.let { paragraphProperty.ps_cnfStyl = "" }
                it.msNumPr?.let {
                    val ilvl = it.ilvl.msVal
                    val numId = it.numId?.msVal
                    // Numbering needs both the level and the numbering id, and a level found in
                    // msNumbering for them.
                    if(numId!=null && ilvl!=null) {
                        docxToZDocConvObj.msNumbering?.let {
                            // The !! holds here because this runs inside msNumPr?.let.
                            it.getMSLvl(numId, ilvl)?.let { paragraphProperty = setNumberingProperty(msNumPr = msParagraphProperty.msNumPr!!, zwParaStyle =  paragraphProperty) }
                        }
                    }
                }

                // As in processStylesParagraphProps, xAlign only replaces an existing alignment,
                // and msJc below overrides it.
                it.msFrameProperty?.xAlign?.let {
                    if(paragraphProperty?.al!=null){
                        paragraphProperty?.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                    }
                }

                it.msJc?.msVal?.let { jsAlign->
                    paragraphProperty.setParagraphAlignment(msParaAlignToZWParaAlign(jsAlign))
                }

                // toZWBorder is called as an extension within the docxToZDocConvObj scope, and a
                // null border leaves the style as it is.
                it.msPBdr?.let { with(docxToZDocConvObj) { it.toZWBorder()?.let { zwpdBrd -> paragraphProperty?.setBorder(zwpdBrd) } } }
                it.msShd?.let { convertMSShadeToZWColor(it)?.let { color -> paragraphProperty.setBackgroundColor(color)} }
                it.msSpacing?.let { setParaSpacing(it, paragraphProperty)}
                it.msContextualSpacing?.let { paragraphProperty?.setContextualSpacing(it.msValueCheck()) }
                it.msKeepLines?.let { paragraphProperty?.isKeepLinesTogether(it.msValueCheck()) }
                it.msKeepNext?.let { paragraphProperty?.isKeepWithNext(it.msValueCheck()) }
                it.msPageBreakBefore?.let { paragraphProperty?.isPageBreakBefore(it.msValueCheck()) }
                it.msWidowControl?.let { paragraphProperty?.isWindowOrphan(it.msValueCheck()) }
                it.msInd?.let {
                    it.msRight?.let { msRight -> paragraphProperty?.setRightMargin(ConvertUtil.anyToInches(msRight)) }
                    it.msFirstLine?.let {
                        setFirstLineIndent(it, paragraphProperty)
                    }

                    it.msHanging?.let { hanging->
                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                        // With no left indent and no ml or pl on the style, the hanging indent is
                        // written as a negative text indent, such as "-0.25in" for 0.25.
                        if(it.msLeft == null && paragraphProperty.ml==null && paragraphProperty.pl==null) {
                            paragraphProperty.setTextIndent("${-1*abs(hangingIndent)}in")
                        }else{
                            setHangingIndent(abs(hangingIndent), paragraphProperty)
                        }
                    }

                    // The msLeft value itself is ignored, and the whole indent element is passed
                    // to setLeftMargin.
                    it.msLeft?.let { _ -> setLeftMargin(it, paragraphProperty) }
                }

                it.msTextAlignment?.msVal?.let { paragraphProperty?.setTs_al(it) }
                it.suppressAutoHyphens?.let{paragraphProperty?.setSupressAutoHyphens(it.msValueCheck())}

                // A "clear" entry empties tps, so only tabs after the last clear stay; the ids
                // still come from each tab's position in the full list.
                it.msTabs?.msTab?.let { msTab->
                    msTab.forEachIndexed { index, msTab ->
                        if(msTab.msVal!="clear") {
                            toZWTabPoints(msTab, id=ConvertUtil.formatOutputWithPadding(index.toString()))?.let { points -> paragraphProperty?.addTabs(points) }
                        }else{
                            paragraphProperty.tps = ZWArrayList<ZWTabPoints>()
                        }
                    }
                }

                it.msBidi?.let {
                    paragraphProperty.setDirection(
                        if(it.msValueCheck())
                            ZWDirection.rtl
                        else
                            ZWDirection.ltr
                    )
                }

                it.msOutlineLvl?.msVal?.let {
                    paragraphProperty.setOutline(it.toInt())
                }
                // The style id comes from the number after the "h" prefix of the mapped value.
                it.msPStyle?.msVal?.let {
                    docxToZDocConvObj.getImportConstants().PARASTYLEIDs[it]?.let { styleId ->
                        paragraphProperty.setStyleId(styleId.removePrefix("h").toInt())
                    }
                }
            }
        }catch (e: Exception){
            // The error is logged and not rethrown, so callers get a style that may be only partly
            // filled.
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        return paragraphProperty as T
    }

