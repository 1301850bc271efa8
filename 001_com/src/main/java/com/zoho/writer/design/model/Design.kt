/*
 * Holds a document's styles, theme and style UI info, and derives computed styles in which each
 * para and char style is merged with the chain of styles it is based on. Construction stores the
 * incoming styles and runs setComputedStyles. That clears the resolution caches and walks each
 * style through the recursive getInherited resolvers, which cache every base resolved on the way
 * by name and reuse it for later styles. A per-chain list of visited base names ends the recursion
 * on basedOn cycles. Readers get clones or merged copies, and getDesignProperties takes its
 * snapshot once.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.DocUtil

class Design(designProps: DesignProperties) {
    
    /**
     * Backing store for styles, theme, style UI info and a copy of the styles as first passed in;
     * the private accessors below read and write it.
     */
    private var underscore: Underscore
    val designAllowedkeys = listOf("name","styles","theme","styleUIInfo");
    val styleAllowedkeys = listOf("name","char","para","shape","table");
    private var _computedStyles: ZWDefaultStyles
    /**
     * Para style used in place of a basedOn name that matches no para style.
     */
    val defaultParaStyleName = "h0"
    /**
     * Char style used in place of a basedOn name that matches no char style.
     */
    private val defaultCharStyleName = "DefaultParagraphFont"
    val themeAllowedkeys = listOf("name","color","fmtScheme","font");
    val supportedStyleTypesToBeSaved = listOf("char","para");
    val docDefaultHeadingsList = listOf("h0","h1","h2","h3","h4","h5","h6","h7","h8","h9","h101","h102","h103","h104","h105","h106") ;
    val docDefaultCharStylesList = listOf("DefaultParagraphFont","1","2","3","4","5","6","7","Heading1Char","Heading2Char","Heading3Char","Heading4Char","Heading5Char","Heading6Char","Heading7Char","Heading8Char","Heading9Char","TitleChar","SubtitleChar") ;
    
    val paraStyleCantBeSaved = listOf("type","hd","ts","ls_data","ps_type","tc","code","info");
    
    init {
        underscore = Underscore();
        // Keeps a clone of the styles as passed in, taken before setStyles stores and resolves
        // them.
        underscore.tempStyles = designProps.styles.clone();
        // Computed styles start from the defaults, and only keys present in the given styles are
        // overwritten later, so the other default entries stay.
        _computedStyles = ZWDefaultStyles.default();
        setStyles(designProps.styles);
        setTheme(designProps.theme);
    }
    
    /**
    * Para styles already resolved against their based-on ancestors, by style name.
    */
    var basedOnCacheForParaStyle: ZWMap<String,ZWDefaultParaStyle> = ZWMap<String,ZWDefaultParaStyle>();
    /** 
    * Char styles already resolved against their based-on ancestors, by style name.
    */
    var basedOnCacheForCharStyle: ZWMap<String,ZWTextStyle> = ZWMap<String,ZWTextStyle>();
    
    /**
     * Base-style names already visited in the chain being resolved; they are checked before
     * recursing, so a basedOn cycle ends instead of looping.
     */
    var basedOnInstancesForParaStyle: ZWArrayList<String> = ZWArrayList<String>()
    var basedOnInstancesForCharStyle: ZWArrayList<String> = ZWArrayList<String>()
    
    private fun getStyles() = underscore.styles.clone();
    private fun setStyles(style:ZWDefaultStyles) {
        this.fixStyleObj(style);
        underscore.styles = style;
        setComputedStyles();
    }

    private fun getTheme() = underscore.theme.clone();
    private fun setTheme(theme:ZWTheme) {
        underscore.theme = theme;
    }
    
    private fun getStyleUIInfo() = underscore.styleUIInfo.clone();
    private fun setStyleUIInfo(styleUIInfo:StyleUIInfo) {
        this.fixStyleUIInfoObj(styleUIInfo);
        underscore.styleUIInfo = styleUIInfo;
    }
    
    /**
     * Kotlin runs initializers in textual order, so this runs after the init block and clones the
     * styles already computed there.
     */
    private val mergedStyles: ZWDefaultStyles = _computedStyles.clone();
    private lateinit var design:DesignProperties;
    /**
     * Recomputed on every read by passing a clone of the computed styles and the current theme to
     * DocUtil.getRenderingFormat.
     */
    val computedStyles: ZWDefaultStyles
    get() = DocUtil.getRenderingFormat(this, _computedStyles.clone(), underscore.theme)

    /**
     * Builds the snapshot on the first call only, from clones of styles, theme and UI info; later
     * calls return that same object.
     */
    fun getDesignProperties(): DesignProperties {
        if (!::design.isInitialized) {
            design = DesignProperties(getStyles(),getTheme(),getStyleUIInfo());
        }
        return design;
    }
    
    fun fixStyleObj(styles:ZWDefaultStyles) {
    }
    
    /**
     * Resetting the caches and visited lists first makes every style resolve against the current
     * styles rather than against bases cached earlier.
     */
    fun setComputedStyles() {
        this.basedOnCacheForParaStyle = ZWMap<String,ZWDefaultParaStyle>()
        this.basedOnCacheForCharStyle = ZWMap<String,ZWTextStyle>()
        this.basedOnInstancesForParaStyle = ZWArrayList<String>()
        this.basedOnInstancesForCharStyle = ZWArrayList<String>()
    
        setComputedStyleObject();
    }
    
    fun setComputedStyleObject() {
        // Key order matters: a style already cached as an earlier style's base, such as h0 reached
        // while resolving h1 basedOn h0, takes the else branch and is not resolved again.
        for(key in underscore.styles.para.keys) {
            if(basedOnCacheForParaStyle[key] == null) {
                _computedStyles.para[key] = processBasedOnStylesFromAncestorsForParaStyle(underscore.styles.para[key]!!);
                // The cache entry is the same instance as the computed entry, not a copy.
                basedOnCacheForParaStyle[key] = _computedStyles.para[key] as ZWDefaultParaStyle;
            }
            else {
                // Bases cached during recursion have no default paragraph font applied yet, so it
                // is merged here with the style's own text format, default first.
                basedOnCacheForParaStyle[key]?.let{
                    it.textFormat = DocUtil.mergeStyleObject(DefCharStyles.getDefaultParagraphFont(),basedOnCacheForParaStyle[key]?.textFormat?.toZWTextStyle()) as ZWDefaultTextStyle
                }
                // The text format info is cleared, and then a clone, not the cached instance, goes
                // into the computed styles.
                basedOnCacheForParaStyle[key]?.textFormat?.info = null;
                _computedStyles.para[key] = basedOnCacheForParaStyle[key]?.clone() as ZWDefaultParaStyle
            }
        }
        //Now Char
        for(key in underscore.styles.char.keys) {
            // Same as the para loop, except that cached bases are cloned as they are, with no
            // default-font merge.
            if(basedOnCacheForCharStyle[key] == null) {
                _computedStyles.char[key] = processBasedOnStylesFromAncestorsForCharStyle(underscore.styles.char[key]!!);
                basedOnCacheForCharStyle[key] = _computedStyles.char[key] as ZWTextStyle
            }
            else {
                _computedStyles.char[key] = basedOnCacheForCharStyle[key]?.clone() as ZWTextStyle;
            }
        }
    }
    
    fun fixStyleUIInfoObj(styleUIInfo:StyleUIInfo) {
        
    }
    
    /**
     * Returns a clone of the raw, unresolved para style, or null when the name is absent; the
     * resolver fetches bases through it.
     */
    fun getParaStyle(id:String): ZWDefaultParaStyle? {
        if(underscore.styles.para[id] != null) {
            return underscore.styles.para[id]?.clone() as ZWDefaultParaStyle
        }
        return null;
    }
    
    /**
     * Char counterpart of getParaStyle: a clone of the raw style, or null.
     */
    fun getCharStyle(id:String): ZWTextStyle? {
        if(underscore.styles.char[id] != null) {
            return underscore.styles.char[id]?.clone() as ZWTextStyle
        }
        return null;
    }
    
    /**
     * Resolves against the getDesignProperties snapshot, not the live styles, after resetting the
     * visited list; a null or unknown id yields null, and the merged info is not restored.
     */
    fun getCharStylesWithDependency(styleId: String? = null) : ZWTextStyle? {
        styleId?.let{
            basedOnInstancesForCharStyle = ZWArrayList<String>()
            return getDesignProperties().styles.char[styleId]?.let{ getInheritedBasedOnStylesForCharStyle(it) } 
        }
        return null;
    }

    fun getParaStylesWithDependency() {
        
    }
    
    /**
    * Resolves a para style against its based-on ancestors, keeping its own info.
    */
    fun processBasedOnStylesFromAncestorsForParaStyle(paraStyle:ZWDefaultParaStyle):ZWDefaultParaStyle {
        // Clears the visited list in place so each top-level style starts a fresh chain, while
        // cache entries persist across styles.
        basedOnInstancesForParaStyle.clear();
        val processedStyle = getInheritedBasedOnStylesForParaStyle(paraStyle);
        // The merge may carry other info, so the style gets back its own, including its own
        // basedOn name.
        processedStyle.info = paraStyle.info;
        return processedStyle;
    }
    
    /**
    * Gets the inherited based on styles for para style.
    */
    fun getInheritedBasedOnStylesForParaStyle(paraStyle:ZWDefaultParaStyle):ZWDefaultParaStyle {
        // With a basedOn b and b basedOn a, resolving a marks b and recurses into b, b marks a and
        // recurses into raw a, and a finds b marked, so cache[a] holds raw a, cache[b] holds
        // cache[a] merged with b, and the result is cache[b] merged with a.
        var paraStyleBaseStyleName = paraStyle.info.basedOn
        //base style exist and not inherit till now
        if(paraStyleBaseStyleName!= null && basedOnInstancesForParaStyle.indexOf(paraStyleBaseStyleName) < 0) {
            basedOnInstancesForParaStyle.add(paraStyleBaseStyleName);                
            //base style not exist in cache
            if(basedOnCacheForParaStyle[paraStyleBaseStyleName] == null) {
                var _paraStyleBaseStyle = getParaStyle(paraStyleBaseStyleName);
                //if basestyle not found in default styles, fall back to the default para style
                if(_paraStyleBaseStyle == null) {
                    // The visited list keeps the original name, while caching and merging use h0
                    // from here on.
                    paraStyleBaseStyleName = defaultParaStyleName
                    _paraStyleBaseStyle = getParaStyle(paraStyleBaseStyleName);
                }
                _paraStyleBaseStyle?.let{
                    //check ancestors styles of base style and then store that style into the cache.
                    basedOnCacheForParaStyle[paraStyleBaseStyleName] = getInheritedBasedOnStylesForParaStyle(it)
                }
                // The cached base gets the raw style's info back, or a fresh Info if there is no
                // raw entry under that name.
                basedOnCacheForParaStyle[paraStyleBaseStyleName]?.let{
                    it.info = underscore.styles.para[paraStyleBaseStyleName]?.info ?: Info()
                }

                
            }
            
            // merge the base style with current style.
            val paraStyleBaseStyle = basedOnCacheForParaStyle[paraStyleBaseStyleName];
            // Merges the cached, resolved base with the current style, base first.
            return paraStyleBaseStyle?.let {
                DocUtil.getMergedComputedParaStyle(it, paraStyle)
            } as ZWDefaultParaStyle
        } else {
            // With no base, or a base already visited in this chain, the style is returned
            // unchanged as the same instance.
            return paraStyle;
        }
    }
    
    fun getDesignObjForSaving() {
        
    }
    
    /**
    * Gets the inherited based on styles for char style.
    * @return The inherited based on styles for char style.
    */
    fun getInheritedBasedOnStylesForCharStyle(textStyle:ZWTextStyle):ZWTextStyle {
        // Mirrors the para resolver with DefaultParagraphFont as the fallback, except that a
        // cached base with no raw entry gets null info instead of a fresh Info.
        var textStyleBaseStyleName = textStyle.info?.basedOn;
        //base style exist and not inherit till now
        if(textStyleBaseStyleName!= null && basedOnInstancesForCharStyle.indexOf(textStyleBaseStyleName) < 0) {
            basedOnInstancesForCharStyle.add(textStyleBaseStyleName);                
            //base style not exist in cache
            if(basedOnCacheForCharStyle[textStyleBaseStyleName] == null) {
                var _textStyleBaseStyle = getCharStyle(textStyleBaseStyleName)
                //if basestyle not found in default styles, fall back to the default char style
                if(_textStyleBaseStyle == null) {
                    textStyleBaseStyleName = defaultCharStyleName
                    _textStyleBaseStyle = getCharStyle(textStyleBaseStyleName)
                }
                
                // Resolves and caches the base's own ancestors first, so the merge below uses a
                // fully resolved base.
                basedOnCacheForCharStyle[textStyleBaseStyleName] = getInheritedBasedOnStylesForCharStyle(_textStyleBaseStyle as ZWTextStyle);
                basedOnCacheForCharStyle[textStyleBaseStyleName]?.let{
                    it.info = underscore.styles.char[textStyleBaseStyleName]?.info;
                }
                
            }
            // merge the base style with current style.
            val textStyleBaseStyle = basedOnCacheForCharStyle[textStyleBaseStyleName]
            
            return textStyleBaseStyle?.let {
                DocUtil.mergeStyleObject(it, textStyle)
            } as ZWTextStyle
        } else {
            return textStyle;
        }
    }
        
   
    
    /**
    * Processes based on styles from ancestors for char style.
    */
    fun processBasedOnStylesFromAncestorsForCharStyle(textStyle:ZWTextStyle):ZWTextStyle {
        // Replaces the visited list with a new one, whereas the para variant clears it in place;
        // resolution proceeds the same way.
        basedOnInstancesForCharStyle = ZWArrayList<String>();
        val processedStyle = getInheritedBasedOnStylesForCharStyle(textStyle);
        // The style keeps its own info instead of the one the merge produced.
        processedStyle.info = textStyle.info;
        return processedStyle;
    }
    
    /**
    * Gets the style for update.
    */
    fun getStyleForUpdate() {
        
    }
    
    fun getDefaultStyleUIInfo() {
        
    }

    fun refineFormatObj() {}

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("designProperties_") val designProperties get() = getDesignProperties()
}
