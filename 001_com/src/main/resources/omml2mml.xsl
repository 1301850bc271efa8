<?xml version="1.0" encoding="UTF-8"?>
<!--
  Office Math (OMML) to MathML, for drawing the equations of a docx as images.
  The plain form: runs, fractions, scripts, radicals, delimiters, n-ary operators, functions,
  limits, accents, bars, boxes, matrices and equation arrays. Other elements pass their children.
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:m="http://schemas.openxmlformats.org/officeDocument/2006/math"
    xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main"
    xmlns="http://www.w3.org/1998/Math/MathML"
    exclude-result-prefixes="m w">

  <xsl:output method="xml" indent="no" omit-xml-declaration="yes"/>

  <!-- The root: one math element per oMath; several (an oMathPara) are stacked in a table. -->
  <xsl:template match="/">
    <math>
      <xsl:choose>
        <xsl:when test="count(//m:oMath) &gt; 1">
          <mtable>
            <xsl:for-each select="//m:oMath">
              <mtr><mtd><mrow><xsl:apply-templates/></mrow></mtd></mtr>
            </xsl:for-each>
          </mtable>
        </xsl:when>
        <xsl:when test="//m:oMath">
          <mrow><xsl:apply-templates select="//m:oMath/node()"/></mrow>
        </xsl:when>
        <xsl:otherwise>
          <mrow><xsl:apply-templates/></mrow>
        </xsl:otherwise>
      </xsl:choose>
    </math>
  </xsl:template>

  <!-- Properties and run formatting draw nothing. -->
  <xsl:template match="m:rPr|w:rPr|m:ctrlPr|m:fPr|m:sSupPr|m:sSubPr|m:sSubSupPr|m:radPr|m:dPr|m:naryPr|m:funcPr|m:limLowPr|m:limUppPr|m:accPr|m:barPr|m:boxPr|m:borderBoxPr|m:mPr|m:eqArrPr|m:groupChrPr|m:sPrePr|m:phantPr|m:oMathParaPr|m:argPr"/>

  <!-- Text of a run: digits as numbers, letters as identifiers, the rest as operators. -->
  <xsl:template match="m:r">
    <xsl:for-each select="m:t">
      <xsl:call-template name="tokens"><xsl:with-param name="s" select="string(.)"/></xsl:call-template>
    </xsl:for-each>
  </xsl:template>

  <xsl:template name="tokens">
    <xsl:param name="s"/>
    <xsl:if test="string-length($s) &gt; 0">
      <xsl:variable name="c" select="substring($s, 1, 1)"/>
      <xsl:choose>
        <xsl:when test="contains('0123456789.', $c)">
          <xsl:variable name="num">
            <xsl:call-template name="digits"><xsl:with-param name="s" select="$s"/></xsl:call-template>
          </xsl:variable>
          <mn><xsl:value-of select="$num"/></mn>
          <xsl:call-template name="tokens"><xsl:with-param name="s" select="substring($s, string-length($num) + 1)"/></xsl:call-template>
        </xsl:when>
        <xsl:when test="$c = ' '">
          <xsl:call-template name="tokens"><xsl:with-param name="s" select="substring($s, 2)"/></xsl:call-template>
        </xsl:when>
        <xsl:when test="contains('+-=&lt;&gt;()[]{}|/*,;:!&#x2212;&#x00D7;&#x00F7;&#x00B1;&#x2264;&#x2265;&#x2260;&#x221E;&#x2192;&#x2211;&#x222B;&#x220F;', $c)">
          <mo><xsl:value-of select="$c"/></mo>
          <xsl:call-template name="tokens"><xsl:with-param name="s" select="substring($s, 2)"/></xsl:call-template>
        </xsl:when>
        <xsl:otherwise>
          <mi><xsl:value-of select="$c"/></mi>
          <xsl:call-template name="tokens"><xsl:with-param name="s" select="substring($s, 2)"/></xsl:call-template>
        </xsl:otherwise>
      </xsl:choose>
    </xsl:if>
  </xsl:template>

  <xsl:template name="digits">
    <xsl:param name="s"/>
    <xsl:if test="string-length($s) &gt; 0 and contains('0123456789.', substring($s, 1, 1))">
      <xsl:value-of select="substring($s, 1, 1)"/>
      <xsl:call-template name="digits"><xsl:with-param name="s" select="substring($s, 2)"/></xsl:call-template>
    </xsl:if>
  </xsl:template>

  <!-- Arguments (e, num, den, sub, sup, deg, lim, fName) become rows. -->
  <xsl:template match="m:e|m:num|m:den|m:sub|m:sup|m:deg|m:lim|m:fName">
    <mrow><xsl:apply-templates/></mrow>
  </xsl:template>

  <xsl:template match="m:f">
    <xsl:choose>
      <xsl:when test="m:fPr/m:type/@m:val = 'lin'">
        <mrow><xsl:apply-templates select="m:num"/><mo>/</mo><xsl:apply-templates select="m:den"/></mrow>
      </xsl:when>
      <xsl:when test="m:fPr/m:type/@m:val = 'noBar'">
        <mfrac linethickness="0"><xsl:apply-templates select="m:num"/><xsl:apply-templates select="m:den"/></mfrac>
      </xsl:when>
      <xsl:otherwise>
        <mfrac><xsl:apply-templates select="m:num"/><xsl:apply-templates select="m:den"/></mfrac>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="m:sSup">
    <msup><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:sup"/></msup>
  </xsl:template>

  <xsl:template match="m:sSub">
    <msub><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:sub"/></msub>
  </xsl:template>

  <xsl:template match="m:sSubSup">
    <msubsup><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:sub"/><xsl:apply-templates select="m:sup"/></msubsup>
  </xsl:template>

  <xsl:template match="m:sPre">
    <mmultiscripts><xsl:apply-templates select="m:e"/><mprescripts/><xsl:apply-templates select="m:sub"/><xsl:apply-templates select="m:sup"/></mmultiscripts>
  </xsl:template>

  <xsl:template match="m:rad">
    <xsl:choose>
      <xsl:when test="m:radPr/m:degHide/@m:val = '1' or m:radPr/m:degHide/@m:val = 'on' or not(m:deg/*)">
        <msqrt><xsl:apply-templates select="m:e"/></msqrt>
      </xsl:when>
      <xsl:otherwise>
        <mroot><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:deg"/></mroot>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <!-- Delimiters: begin and end characters default to parentheses, separators to "|". -->
  <xsl:template match="m:d">
    <xsl:variable name="beg">
      <xsl:choose>
        <xsl:when test="m:dPr/m:begChr"><xsl:value-of select="m:dPr/m:begChr/@m:val"/></xsl:when>
        <xsl:otherwise>(</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:variable name="end">
      <xsl:choose>
        <xsl:when test="m:dPr/m:endChr"><xsl:value-of select="m:dPr/m:endChr/@m:val"/></xsl:when>
        <xsl:otherwise>)</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:variable name="sep">
      <xsl:choose>
        <xsl:when test="m:dPr/m:sepChr"><xsl:value-of select="m:dPr/m:sepChr/@m:val"/></xsl:when>
        <xsl:otherwise>|</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <mrow>
      <mo fence="true"><xsl:value-of select="$beg"/></mo>
      <xsl:for-each select="m:e">
        <xsl:if test="position() &gt; 1"><mo><xsl:value-of select="$sep"/></mo></xsl:if>
        <xsl:apply-templates select="."/>
      </xsl:for-each>
      <mo fence="true"><xsl:value-of select="$end"/></mo>
    </mrow>
  </xsl:template>

  <!-- N-ary operators: the character defaults to the integral sign. -->
  <xsl:template match="m:nary">
    <xsl:variable name="chr">
      <xsl:choose>
        <xsl:when test="m:naryPr/m:chr"><xsl:value-of select="m:naryPr/m:chr/@m:val"/></xsl:when>
        <xsl:otherwise>&#x222B;</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:variable name="subHide" select="m:naryPr/m:subHide/@m:val = '1' or m:naryPr/m:subHide/@m:val = 'on' or not(m:sub/*)"/>
    <xsl:variable name="supHide" select="m:naryPr/m:supHide/@m:val = '1' or m:naryPr/m:supHide/@m:val = 'on' or not(m:sup/*)"/>
    <mrow>
      <xsl:choose>
        <xsl:when test="$subHide and $supHide"><mo largeop="true"><xsl:value-of select="$chr"/></mo></xsl:when>
        <xsl:when test="$supHide"><munder><mo largeop="true"><xsl:value-of select="$chr"/></mo><xsl:apply-templates select="m:sub"/></munder></xsl:when>
        <xsl:when test="$subHide"><mover><mo largeop="true"><xsl:value-of select="$chr"/></mo><xsl:apply-templates select="m:sup"/></mover></xsl:when>
        <xsl:otherwise><munderover><mo largeop="true"><xsl:value-of select="$chr"/></mo><xsl:apply-templates select="m:sub"/><xsl:apply-templates select="m:sup"/></munderover></xsl:otherwise>
      </xsl:choose>
      <xsl:apply-templates select="m:e"/>
    </mrow>
  </xsl:template>

  <xsl:template match="m:func">
    <mrow><xsl:apply-templates select="m:fName"/><mo>&#x2061;</mo><xsl:apply-templates select="m:e"/></mrow>
  </xsl:template>

  <xsl:template match="m:limLow">
    <munder><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:lim"/></munder>
  </xsl:template>

  <xsl:template match="m:limUpp">
    <mover><xsl:apply-templates select="m:e"/><xsl:apply-templates select="m:lim"/></mover>
  </xsl:template>

  <!-- Accents: the character defaults to a circumflex. -->
  <xsl:template match="m:acc">
    <mover accent="true">
      <xsl:apply-templates select="m:e"/>
      <mo>
        <xsl:choose>
          <xsl:when test="m:accPr/m:chr"><xsl:value-of select="m:accPr/m:chr/@m:val"/></xsl:when>
          <xsl:otherwise>&#x0302;</xsl:otherwise>
        </xsl:choose>
      </mo>
    </mover>
  </xsl:template>

  <xsl:template match="m:bar">
    <xsl:choose>
      <xsl:when test="m:barPr/m:pos/@m:val = 'bot'">
        <munder><xsl:apply-templates select="m:e"/><mo>&#x00AF;</mo></munder>
      </xsl:when>
      <xsl:otherwise>
        <mover><xsl:apply-templates select="m:e"/><mo>&#x00AF;</mo></mover>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="m:groupChr">
    <xsl:variable name="chr">
      <xsl:choose>
        <xsl:when test="m:groupChrPr/m:chr"><xsl:value-of select="m:groupChrPr/m:chr/@m:val"/></xsl:when>
        <xsl:otherwise>&#x23DF;</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:choose>
      <xsl:when test="m:groupChrPr/m:pos/@m:val = 'top'">
        <mover><xsl:apply-templates select="m:e"/><mo><xsl:value-of select="$chr"/></mo></mover>
      </xsl:when>
      <xsl:otherwise>
        <munder><xsl:apply-templates select="m:e"/><mo><xsl:value-of select="$chr"/></mo></munder>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="m:box|m:phant">
    <mrow><xsl:apply-templates select="m:e"/></mrow>
  </xsl:template>

  <xsl:template match="m:borderBox">
    <menclose notation="box"><xsl:apply-templates select="m:e"/></menclose>
  </xsl:template>

  <xsl:template match="m:m">
    <mtable>
      <xsl:for-each select="m:mr">
        <mtr>
          <xsl:for-each select="m:e"><mtd><xsl:apply-templates select="."/></mtd></xsl:for-each>
        </mtr>
      </xsl:for-each>
    </mtable>
  </xsl:template>

  <xsl:template match="m:eqArr">
    <mtable>
      <xsl:for-each select="m:e"><mtr><mtd><xsl:apply-templates select="."/></mtd></mtr></xsl:for-each>
    </mtable>
  </xsl:template>

  <!-- Anything else: its children, its own text dropped. -->
  <xsl:template match="*">
    <xsl:apply-templates select="*"/>
  </xsl:template>

  <xsl:template match="text()"/>
</xsl:stylesheet>
