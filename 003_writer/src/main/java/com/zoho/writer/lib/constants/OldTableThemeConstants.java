/*
 * Holds a fixed catalogue of table style themes as one JSON-like text constant, keyed by theme id,
 * for whatever code looks up table theme definitions. There are no methods and no state beyond
 * that constant, so callers parse the string themselves and read one theme's properties by key.
 * Each theme maps table regions to cell fill, paragraph text colour and border settings.
 */
package com.zoho.writer.lib.constants;

/**
 * Has only a static constant and no constructors or methods of its own, so it serves purely as a
 * holder and any access goes through the class name.
 */
public class OldTableThemeConstants 
{

	public static final String JSONSTR="{'tblthme1':"+
		    "{'tblPr':"+
			"{'cell':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}}"+
			"}}},"+
			"'tblthme2':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'0px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'0px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'0px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'0px','color':'rgb(0,0,0)'},"+
			"'insideH':{'type':'solid','width':'0px','color':'rgb(0,0,0)'},"+
			"'insideV':{'type':'solid','width':'0px','color':'rgb(0,0,0)'}"+
			"},"+
			"'cell':{'bgc':'rgb(255,255,255)'}"+
			"}},"+
			"'tblthme3':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}}"+
			"}},"+
			"'tblthme4':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}}"+
			"}},"+
			"'tblthme5':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}"+
			"}},"+
			"'tblthme6':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}"+
			"}},"+
			"'tblthme7':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}"+
			"}},"+
			"'tblthme8':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'insideH':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}"+
			"}},"+
			"'tblthme9':"+
			"{'firstColumn':{'cell':{'borders':"+
			"{'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'firstRow':{'cell':{'borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'lastRow':{'cell':{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}}"+
			"},"+
			"'tblthme10':"+
			"{'tblPr':"+
			"{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}},"+
			"'firstColumn':{'cell':{'borders':"+
			"{'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'firstRow':{'cell':{'borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'lastRow':{'cell':{'borders':"+
			"{'border-top':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}}"+
			"},"+
			"'tblthme11':"+
			"{'firstColumn':{'cell':{'borders':"+
			"{'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'lastColumn':{'cell':{'borders':"+
			"{'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}}"+
			"},"+
			"'tblthme12':"+
			"{'firstColumn':{'cell':{'borders':"+
			"{'border-right':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}},"+
			"'firstRow':{'cell':{'borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}}}"+
			"},"+
			"'tblthme61':"+
			"{'firstRow':{'cell':{'bgc':'rgb(235,142,65)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(210,118,41)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(247,197,155)'}}"+
			"},"+
			"'tblthme62':"+
			"{'firstRow':{'cell':{'bgc':'rgb(73,124,185)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(44,101,169)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(151,177,210)'}}"+
			"},"+
			"'tblthme63':"+
			"{'firstRow':{'cell':{'bgc':'rgb(145,178,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(109,134,58)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(205,221,172)'}}"+
			"},"+
			"'tblthme64':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,77,170)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(134,58,128)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(221,172,245)'}}"+
			"},"+
			"'tblthme65':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,139,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(134,104,58)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(221,202,172)'}}"+
			"},"+
			"'tblthme66':"+
			"{'firstRow':{'cell':{'bgc':'rgb(148,148,148)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}},"+
			"'lastColumn':{'cell':{'borders':{'border-left':{'type':'dashed','width':'2px','color':'rgb(236,236,236)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(0,13,221)'}}"+
			"},"+
			"'tblthme67':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(247,197,155)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(210,118,41)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(210,118,41)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
		    "{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}}},"+
		    "'borders':"+
		    "{'insideH':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
		    "}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'nil'}}}}"+
			"},"+
			"'tblthme68':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(151,177,210)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(44,101,169)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(44,101,169)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}}},"+
			"'borders':"+
			"{'insideH':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
			"}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'nil'}}}}"+
			"},"+
			"'tblthme69':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(145,178,77)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(109,134,58)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(109,134,58)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
			"}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'solid','width':'0px','color':'rgb(221,221,221)'}}}}"+
			"},"+
			"'tblthme70':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(221,172,217)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(134,58,128)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(134,58,128)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,0,0)'}"+
			"}},'borders':"+
			"{'insideH':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
			"}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'nil'}}}}"+
			"},"+
			"'tblthme71':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(221,202,172)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(134,104,58)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(134,104,58)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
			"}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'solid','width':'0px','color':'rgb(221,221,221)'}}}}"+
			"},"+
			"'tblthme72':"+
			"{'firstRow':"+
			"{'cell':{'bgc':'rgb(0,13,221)','borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(112,112,112)'},'border-bottom':{'type':'solid','width':'1px','color':'rgb(112,112,112)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(242,242,242)','borders':"+
			"{'border-bottom':{'type':'solid','width':'1px','color':'rgb(0,13,221)'}"+
			"}},'borders':"+
			"{'insideH':{'type':'solid','width':'1px','color':'rgb(221,221,221)'}"+
			"}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)','borders':{'border-bottom':{'type':'nil'}}}}"+
			"},"+
			"'tblthme73':"+
			"{'firstRow':{'cell':{'bgc':'rgb(235,142,65)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(247,215,187)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},"+
			"'band1Horz':{'cell':{'bgc':'rgb(247,232,219)'}}"+
			"},"+
			"'tblthme74':"+
			"{'firstRow':{'cell':{'bgc':'rgb(73,124,185)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(188,223,230)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},"+
			"'band1Horz':{'cell':{'bgc':'rgb(220,248,243)'}}"+
			"},"+
			"'tblthme75':"+
			"{'firstRow':{'cell':{'bgc':'rgb(145,178,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(190,232,198)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},"+
			"'band1Horz':{'cell':{'bgc':'rgb(222,248,215)'}}"+
			"},"+
			"'tblthme76':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,77,170)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(218,211,247)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},"+
			"'band1Horz':{'cell':{'bgc':'rgb(220,226,249)'}}"+
			"},"+
			"'tblthme77':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,139,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(234,219,196)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},"+
			"'band1Horz':{'cell':{'bgc':'rgb(251,235,220)'}}"+
			"},"+
			"'tblthme78':"+
			"{'firstRow':{'cell':{'bgc':'rgb(148,148,148)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'tblPr':"+
			"{'cell':{'bgc':'rgb(218,218,218)'},'borders':"+
			"{'border-top':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-left':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-right':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'border-bottom':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideH':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'},'insideV':{'type':'solid','width':'2px','color':'rgb( 255, 255, 255 )'}}"+
			"},'band1Horz':{'cell':{'bgc':'rgb(229,229,229)'}}"+
			"},"+
			"'tblthme109':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(247,173,110)'}},"+
			"'cell':{'bgc':'rgb(253,226,206)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(247,173,110)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(253,179,113)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+

			"'tblthme110':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(121,160,210)'}},"+
			"'cell':{'bgc':'rgb(218,234,255)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(121,160,210)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(145,182,232)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+
			"'tblthme111':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(194,221,137)'}},"+
			"'cell':{'bgc':'rgb(235,242,207)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(194,221,137)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(209,235,154)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+
			"'tblthme112':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(221,141,215)'}},"+
			"'cell':{'bgc':'rgb(253,236,255)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(221,141,215)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(238,162,232)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+
			"'tblthme113':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(221,190,140)'}},"+
			"'cell':{'bgc':'rgb(250,238,214)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(221,190,140)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(239,209,161)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+
			"'tblthme114':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(200,200,200)'}},"+
			"'cell':{'bgc':'rgb(237,237,237)'}},"+
			"'firstRow':{'cell':{'bgc':'rgb(200,200,200)','borders':{'border-right':{'type':'solid','width':'1px','color':'rgb(211,211,210)'}}},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(255,255,255)'}}},"+
			"'tblthme85':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(235,142,65)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme86':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(73,124,185)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme87':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(145,178,77)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme88':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(178,77,170)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme89':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(178,139,77)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme90':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'4px','color':'rgb(148,148,148)'},"+
			"'border-bottom':{'type':'solid','width':'2px','color':'rgb(0,13,221)'},"+
			"'insideH':{'type':'solid','width':'2px','color':'rgb(0,13,221)'}}}},"+
			"'tblthme91':"+
			"{'firstRow':{'cell':{'bgc':'rgb(235,142,65)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(247,197,155)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(247,197,155)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme92':"+
			"{'firstRow':{'cell':{'bgc':'rgb(73,124,185)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(151,177,210)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(151,177,210)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme93':"+
			"{'firstRow':{'cell':{'bgc':'rgb(145,178,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(205,221,172)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(205,221,172)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme94':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,77,170)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(221,172,217)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(221,172,217)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme95':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,139,77)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(221,202,172)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(221,202,172)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme96':"+
			"{'firstRow':{'cell':{'bgc':'rgb(148,148,148)'},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'lastRow':{'cell':{'bgc':'rgb(0,13,221)'}},"+
			"'band1Vert':{'cell':{'bgc':'rgb(0,13,221)'}},"+
			"'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(255,255,255)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(255,255,255)'}},"+
			"'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme97':"+
			"{'firstRow':{'cell':{'bgc':'rgb(235,142,65)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(235,142,65)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(235,142,65)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(247,197,155)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(253,228,208)'}}},"+
			"'tblthme98':"+
			"{'firstRow':{'cell':{'bgc':'rgb(73,124,185)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(73,124,185)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(73,124,185)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(151,177,210)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(201,212,225)'}}},"+
			"'tblthme99':"+
			"{'firstRow':{'cell':{'bgc':'rgb(145,178,77)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(145,178,77)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(145,178,77)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(205,221,172)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(219,227,201)'}}},"+
			"'tblthme100':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,77,170)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(178,77,170)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(178,77,170)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(221,172,217)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(227,201,225)'}}},"+
			"'tblthme101':"+
			"{'firstRow':{'cell':{'bgc':'rgb(178,139,77)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(178,139,77)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(178,139,77)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(221,202,172)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(227,217,201)'}}},"+
			"'tblthme102':"+
			"{'firstRow':{'cell':{'bgc':'rgb(148,148,148)','borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(148,148,148)'}}},'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}},"+
			"'firstColumn':{'cell':{'borders':{'border-right':{'type':'solid','width':'2px','color':'rgb(148,148,148)'}}}},"+
			"'tblPr':{'cell':{'bgc':'rgb(221,221,221)'}},"+
			"'band1Horz':{'cell':{'bgc':'rgb(236,236,236)'}}},"+
			"'tblthme103':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(247,173,110)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(247,173,110)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(247,173,110)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}},"+
			"'tblthme104':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(121,160,210)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(121,160,210)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(121,160,210)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}},"+
			"'tblthme105':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(194,221,137)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(194,221,137)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(194,221,137)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}},"+
			"'tblthme106':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(221,141,215)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(221,141,215)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(221,141,215)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}},"+
			"'tblthme107':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(221,190,140)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(221,190,140)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(221,190,140)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}},"+
			"'tblthme108':"+
			"{'tblPr':{'borders':{'border-top':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-left':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-bottom':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'border-right':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'insideH':{'type':'solid','width':'1px','color':'rgb(200,200,200)'},"+
			"'insideV':{'type':'solid','width':'1px','color':'rgb(200,200,200)'}}},"+
			"'firstRow':{'cell':{'bgc':'rgb(200,200,200)'},"+
			"'para':{'textFormat':{'fgc':'rgb( 255, 255, 255 )'}}}}"+
			"}";
	
	
}
