<?xml version="1.0" encoding="UTF-8"?>
<!-- Shows DbSchema.xml (written by DbSchemaXmlGenerator / GenXMLForDb) as HTML tables. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/*">
    <html><head><title>Schema <xsl:value-of select="@name"/></title></head>
    <body>
      <h1>Schema <xsl:value-of select="@name"/> on <xsl:value-of select="@hostString"/></h1>
      <xsl:for-each select="Table">
        <xsl:sort select="@name"/>
        <h2><a name="{@name}"><xsl:value-of select="@name"/></a></h2>
        <p><xsl:value-of select="ShortComments"/>
          <xsl:if test="LongComments"> <a href="ShowTabComment.html?{@name}">more</a></xsl:if></p>
        <table border="1">
          <tr><th>Column</th><th>Type</th><th>Length</th><th>Precision</th><th>Scale</th><th>Nullable</th><th>Key</th><th>Comment</th></tr>
          <xsl:for-each select="Column">
            <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@DataType"/></td>
              <td><xsl:value-of select="@DataLength"/></td><td><xsl:value-of select="@Precision"/></td>
              <td><xsl:value-of select="@Scale"/></td><td><xsl:value-of select="@Nullable"/></td>
              <td><xsl:value-of select="Constraint"/></td>
              <td><xsl:value-of select="ColShortComment"/>
                <xsl:if test="ColLongComment"> <a href="ShowColComment.html?{../@name}.{@name}">more</a></xsl:if></td></tr>
          </xsl:for-each>
        </table>
      </xsl:for-each>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
