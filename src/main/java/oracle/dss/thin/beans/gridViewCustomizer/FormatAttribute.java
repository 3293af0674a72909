package oracle.dss.thin.beans.gridViewCustomizer;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataView.CellBorderBean;
import oracle.dss.thin.laf.browser.dataView.DataviewRenderer;

/**
 * FormatAttribute is the table for format labels and attributes.
 */
public class FormatAttribute extends BaseFormatSection implements ColumnAccess
{
    /**
     * A constructor for FormatAttribute.
     */
    public FormatAttribute()
    {
        super();
        setThinBeanName("fa");
    }

    /**
     * Returns the ui node that is the content of this thin bean.
     * @return the ui node that is the content of this thin bean.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        return getColumnBean(context);
    }

    /**
     * Returns the ColumnBean object that is the content of this component
     * @return the ColumnBean object that is the content of this component
     */
    public ColumnBean getColumnBean(RenderingContext context)
    {
        if(m_column == null)
        {
            // This anonymous subclass always returns the shared AttributeColumnRenderer, which
            // appends the per-row EXTRASTYLE_ATTR value to the cell's inline style.
            m_column = new ColumnBean()
            {
                protected Renderer getRenderer(RenderingContext context, UINode node)
                {
                    return columnRenderer;
                }
            };
            m_column.setColumnFormat(TableStyle.getTextFormat());
            // Format the inside of an individual cell.
            m_column.setAttributeValue(EXTRASTYLE_ATTR, new DataBoundValue(CELL_KEY));
            // A single switcher renders every row. The "switchChild" data value picks the child,
            // and rows that put no name show the default text child.
            SwitcherBean switcher  = createSwitcherBean();
            m_column.addIndexedChild(switcher);
        }
        m_column.setColumnHeader(new TextNode(getResourceString("fm_Attribute")));
        return m_column;
    }

    /*
       Create the switcher bean.  The switcher can either do normal text or stoplights.

       @return the switcher bean
    */
    private SwitcherBean createSwitcherBean()
    {
        SwitcherBean switcherBean = new SwitcherBean();

        // normal text
        CellBorderBean border = new CellBorderBean();
        StyledTextBean text   = new StyledTextBean();
        text.setTextBinding(TEXT_KEY);
        text.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,new DataBoundValue(STYLE_KEY));
        border.addIndexedChild(text);
        border.setAttributeValue(CellBorderBean.VIEWSTYLE_ATTR,new DataBoundValue(VIEWSTYLE_KEY));
        switcherBean.setDefault(border);

        // empty text
        CellBorderBean emptyBorder = new CellBorderBean();
        HTMLWebBean br = new HTMLWebBean("br");
        emptyBorder.addIndexedChild(br);
        // The empty child still carries the row's view style, so its border is drawn like the
        // others.
        emptyBorder.setAttributeValue(CellBorderBean.VIEWSTYLE_ATTR, new DataBoundValue(VIEWSTYLE_KEY));
        switcherBean.setNamedChild(EMPTY_CHILD_NAME, emptyBorder);

        // stoplight
       TableLayoutBean tableLayout = new TableLayoutBean();
       RowLayoutBean   rowLayout   = new RowLayoutBean();
       // The stoplight row is a 5-wide spacer, three 5x10 colour swatches, and another 5-wide
       // spacer. The swatch styles are bound to the "bad", "warning" and "good" data keys.
       tableLayout.setWidth("100%");
       tableLayout.addIndexedChild(rowLayout);

    // first cell

       SpacerBean spacer = new SpacerBean(5, 1);
       rowLayout.addIndexedChild(spacer);

    //  second cell

       CellFormatBean cellBad      = new CellFormatBean();
       cellBad.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                                 new DataBoundValue("bad"));
       spacer = new SpacerBean(5, 10);
       cellBad.addIndexedChild(spacer);
       rowLayout.addIndexedChild(cellBad);


     // third cell

      CellFormatBean cellWarning = new CellFormatBean();
      cellWarning.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                                     new DataBoundValue("warning"));

      spacer = new SpacerBean(5, 10);
      cellWarning.addIndexedChild(spacer);
      rowLayout.addIndexedChild(cellWarning);


     // fourth cell

      CellFormatBean cellGood      = new CellFormatBean();
      cellGood.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                                new DataBoundValue("good"));
      spacer = new SpacerBean(5, 10);
      cellGood.addIndexedChild(spacer);
      rowLayout.addIndexedChild(cellGood);

      // fifth cell

      spacer = new SpacerBean(5, 1);
      rowLayout.addIndexedChild(spacer);

      // add this to the switcher
      switcherBean.setNamedChild(STOPLIGHT_CHILD_NAME, tableLayout);
      // setStoplightData and setExceptionData put the child name under "switchChild".
      switcherBean.setChildNameBinding(new DataBoundValue("switchChild"));

      return switcherBean;
   }

   /**
    * Sets the specified data into a row of the specified table column.
    *
    * @param context the RenderingContext in which this table is being rendered.
    * @param data    a DictionaryData instance into which the data might be stored.
    * @param rowKey    a String specifying the cPath of the current row.
    * @param rowName   a String specifying the path of the current row.
    * @param rowValue  a String specifying the local of the current row.
    * @param rowPath   a String specifying the path of the current row.
    * @param formats   a List of objects that make up the data for the entire table.
    * @param index     the index in rows of the current row.
    * @param total     the total number of rows.
    */
    public void setRowData(RenderingContext context,
                           DictionaryData data,
                           String rowKey,
                           String rowName,
                           String rowValue,
                           String rowPath,
                           List formats,
                           int index,
                           int total)
    {
        // index must be a valid position in formats. Formats whose group is 5 are drawn as
        // stoplights, and every other group as a cell format.
        UIFormat  format      = (UIFormat)formats.get(index);
        // if stoplight
        if( format.getGroup() == 5)
            setStoplightData( context, data, format);
        // else cell format
        else
            setExceptionData(context, data, format);
    }

    /*
        Set the exception format data.

        @param the data brach to put data into.
        @param the rowData to be used to obtain the info needed.
    */
    private void setExceptionData(RenderingContext context, DictionaryData data, UIFormat  format)
    {
        ViewStyle viewStyle = format.getViewStyle();
        String attrText = getAttributeText(viewStyle, format.getViewFormat());
        // Non-empty text uses the default child, styled with the Mozilla flag true. Empty text
        // switches to the EMPTY child.
        if (attrText != null && attrText.length() > 0)
        {
          data.put(TEXT_KEY, getAttributeText(viewStyle, format.getViewFormat()));
          CSSStyle style = getCellFormatStyle(context, viewStyle, true);
          if(style != null)
          {
              data.put(STYLE_KEY, style);
          }
        }
        else
          data.put("switchChild", EMPTY_CHILD_NAME);

        // A null view style is replaced by a new ViewStyle, so the border bean always gets a
        // value.
        if (viewStyle == null)
          data.put(VIEWSTYLE_KEY, new ViewStyle());
        else
          data.put(VIEWSTYLE_KEY, viewStyle);

        // CELL_KEY is always put, as an empty string when there is no style, because the column
        // renderer reads it as extra cell style.
        String styleKeyValue = "";
        CSSStyle style = getCellFormatStyle(context, viewStyle, false);
        if(style != null)
        {
            styleKeyValue = style.toInlineString();
        }
        data.put(CELL_KEY, styleKeyValue);
    }

    /*
        Set the stoplight format data.

        @param the data brach to put data into.
        @param the rowData to be used to obtain the info needed.
    */
    private void setStoplightData(RenderingContext context, DictionaryData data, UIFormat  format)
    {
         // The colours are read from the grid view for each row, so changes there show up on the
         // next render.
         data.put("switchChild", STOPLIGHT_CHILD_NAME);

         CSSStyle badStyle = new CSSStyle();
         badStyle.setProperty("BACKGROUND-COLOR", getGridView().getBadColor());
         data.put("bad", badStyle);

         CSSStyle warningStyle = new CSSStyle();
         warningStyle.setProperty("BACKGROUND-COLOR", getGridView().getWarningColor());
         data.put("warning", warningStyle);

         CSSStyle goodStyle = new CSSStyle();
         goodStyle.setProperty("BACKGROUND-COLOR", getGridView().getGoodColor());
         data.put("good", goodStyle);
    }


    /**
     * Creates a text description of a ViewStyle and a ViewFormat.
     *
     * @param style the ViewStyle to describe.
     * @param format the ViewFormat to describe.
     * @return the String containing the text.
     */
    public String getAttributeText(ViewStyle style,
                                    ViewFormat format )
    {
      // Each used property is appended followed by SEPARATOR, and one trailing separator is
      // stripped at the end.
      StringBuffer attrBuff = new StringBuffer();
      // ViewStyles
      if (style != null)
      {
        if (style.isFontNameUsed())
        {
          attrBuff.append(style.getFontName() + SEPARATOR);
        }
        if (style.isFontSizeUsed())
        {
          attrBuff.append(style.getFontSize() + getClientResourceString("pt") + SEPARATOR);
        }
        if (style.isFontBoldUsed())
        {
          // Bold, italic and underline are listed only when they are used and true. A used false
          // value adds nothing.
          if (style.isFontBold() == true)
          {
            attrBuff.append(getClientResourceString("Bold") + SEPARATOR);
          }
        }
        if (style.isFontItalicUsed())
        {
          if (style.isFontItalic() == true)
          {
            attrBuff.append(getClientResourceString("Italic") + SEPARATOR);
          }
        }
        if (style.isUnderlineUsed())
        {
          if (style.isUnderline() == true)
          {
            attrBuff.append(getClientResourceString("Underline") + SEPARATOR);
          }
        }
      }
      // ViewFormats
      if (format != null)
      {
         // Any single used number-format property is enough to add the number example.
         boolean formatUsed = (    format.isCurrencySymbolUsed()
                                || format.isDecimalDigitUsed()
                                || format.isDecimalSeparatorUsed()
                                || format.isNegCurFmtUsed()
                                || format.isNegNumFmtUsed()
                                || format.isNumberTypeUsed()
                                || format.isPercentUsed()
                                || format.isPosCurFmtUsed()
                                || format.isPosNumFmtUsed()
                                || format.isScaleDownBillionsUsed()
                                || format.isScaleDownMillionsUsed()
                                || format.isScaleDownQuadrillionsUsed()
                                || format.isScaleDownTrillionsUsed()
                                || format.isScaleDownThousandsUsed()
                                || format.isScaleFactorUsed() );

          if(formatUsed)
          {
              // The sample 1234567.0 is formatted with this format and fills {0} of the "Number:"
              // pattern. No separator follows it.
              String exampleNumberStr = format.DoubleToString( 1234567.0 );
              attrBuff.append(MessageFormat.format(getClientResourceString("Number:"), new String[] {exampleNumberStr}));
          }
      }

      int totalLen  = attrBuff.length();
      int spacerLen = SEPARATOR.length();
      // When nothing was appended, a used foreground gives the "FontColor" label. Otherwise the
      // empty string makes setExceptionData show the EMPTY child.
      if (totalLen == 0)
      {
          // assume this is a color if the font does not have any settings
          if( style != null && style.isForegroundUsed())
              return getClientResourceString("FontColor");
          else
            return "";
      }
      else
      {
        // For example, "Arial, Bold, " has length 13. The last 2 characters equal SEPARATOR, so
        // the result is the first 11, "Arial, Bold".
        String lastCharSet = attrBuff.substring(totalLen - spacerLen);
        if (lastCharSet.equals(SEPARATOR) == true)
        {
          return attrBuff.substring(0, totalLen - spacerLen);
        }
        else
          return attrBuff.toString();
      }
    }

    /**
    * Gets a text style for the attributes for the client browser.
    *
    * @param context the RenderingContext
    * @param viewStyle the definition of styles for CSS
    * @param m_isMozilla true for Mozilla styles
    * @return the CSSStyle representing the style
    */
    public CSSStyle getAttributeStyle(RenderingContext context,
                                    ViewStyle viewStyle,
                                    boolean m_isMozilla)
    {
      CSSStyle style = null;

      // Only the Netscape branch uses virtual fonts, the default font family and the Mozilla flag.
      if ( CaboUtils.isNetscape(context))
      {
        style = DataviewRenderer.generateNetscapeTextStyle(
                                            context,
                                            viewStyle,
                                            CaboUtils.isVirtualFontsEnabled(context, getLocale()),
                                            CaboUtils.getDefaultFontFamily(context),
                                            m_isMozilla);
      }
      else
      {
        style = DataviewRenderer.generateIETextStyle(viewStyle);
      }
      return style;
    }


    /**
    * Generates CSS style for cell format.
    *
    * @param viewStyle The ViewStyle object to be converted to CSS.
    * @param isMozilla True for Netscape styles.
    * @return CSSStyle object
    */
    public CSSStyle getCellFormatStyle(RenderingContext context, ViewStyle viewStyle, boolean isMozilla)
    {
        // For CJK locales, a grid view suppress-font-name setting of 1 makes the style omit the
        // font name.
        boolean m_useVirtualFonts = CaboUtils.isVirtualFontsEnabled(context, getLocale());
        boolean m_noFont = false;
        if( CaboUtils.isLocaleCJK(getLocale()) )
        {
            if(getGridView().getSuppressFontName() == 1)// enabled
                m_noFont = true;
        }
        String  m_defaultFontFamily = CaboUtils.getDefaultFontFamily(context);
        CSSStyle style = null;
        // For Netscape both style flags are true whatever isMozilla is. Otherwise the flags are
        // isMozilla and its negation.
        if ( CaboUtils.isNetscape(context))
        {
            style = DataviewRenderer._generateInlineStyle( context,
                                   viewStyle,
                                   true, true,
                                   m_useVirtualFonts,
                                   m_defaultFontFamily,
                                   m_noFont);
        }
        else
        {
            style = DataviewRenderer._generateInlineStyle( context,
                                       viewStyle,
                                       isMozilla, !isMozilla,
                                       m_useVirtualFonts,
                                       m_defaultFontFamily,
                                       m_noFont);
        }
        return style;
    }

    /**
     * Stoplight colors
     */
    private static final String BAD_KEY = "fmBad";
    private static final String  WARNING_KEY = "fmWarning";
    private static final String GOOD_KEY = "fmGood";

    /**
     * ColumnRenderer for format attributes.
     */
    private static class AttributeColumnRenderer extends ColumnRenderer
    {
        protected String getTableDataInlineStyle(RenderingContext arg, UINode node, String style)
        {
            // With style "color:red" and extra "font-weight:bold" the result is
            // "color:red;font-weight:bold". When style is null the extra style is returned as is,
            // even if it is null too.
            String extraStyle = (String) node.getAttributeValue(arg, EXTRASTYLE_ATTR);
            String newStyle;

            if ( style == null)
                newStyle = extraStyle;
            else
            {
                if(extraStyle != null )
                {
                  StringBuffer sb = new StringBuffer(100);
                  sb.append(style);
                  sb.append(';');
                  sb.append(extraStyle);
                  newStyle = sb.toString();
                }
                else
                    newStyle = style;
            }

            return newStyle;
        }
    }

    // ColumnRenderer used to override tableDataInlineStyle
    private static final AttributeColumnRenderer columnRenderer = new AttributeColumnRenderer();

    /**
     * Extra CSS style attribute
     */
    private static final AttributeKey EXTRASTYLE_ATTR =
          AttributeKey.getAttributeKey("extraStyle");


    /**
     * A String key used in the data model
     */
    private static final String CELL_KEY = "fmCellKey";

    /**
     * A String key used in the data model
     */
    private static final String TEXT_KEY = "fmAttr";

    /**
     * A String key used in the data model
     */
    private static final String STYLE_KEY = "fmStyle";

    /**
     * A String key used in the data model
     */
    private static final String VIEWSTYLE_KEY = "fmViewStyle";

    /*
     * A key to determin which  switcherBean to view
     */
    private static final String CHILD_NAME_KEY = "fmChildName";

    /*
    Strign value determining that the Stoplight switcherbean shoudl be shown
    */
    private static final String STOPLIGHT_CHILD_NAME="STOPLIGHT";

    /*
    String value of the empty child of the switcher bean.
    */
    private static final String EMPTY_CHILD_NAME="EMPTY";


    /*
     * A String used to separate pieces of text
     */
    private static final String SEPARATOR = ", ";

    // the columnBean
    protected ColumnBean m_column = null;

     /**
       Retrieves localized strings for the resource kay from the client resource bundle.

       @param key the resource kay
       @return the resource String
     */
    public String getClientResourceString(String key)
    {
        // This reads from the client bundle, which is null after a failed load.
        return getResourceString(key, m_clientLocalStrings);
    }

    /**
     * Sets locale and updates the client resource bundle.
     *
     * @param locale locale
    **/
    public void setLocale(Locale locale)
    {
        // The locale is set first so that updateClientResourceBundle loads the bundle for the new
        // locale.
        super.setLocale(locale);
        updateClientResourceBundle();
    }
    /**
     * Update client resource bundle. This gets called from setLocale.
    **/
    protected void updateClientResourceBundle()
    {
        try
        {
             // A null locale loads the bundle for the default locale.
             Locale locale = getLocale();
             if (locale != null)
                  m_clientLocalStrings =
                      ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle",
                                               locale);
             else
                  m_clientLocalStrings =
                               ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");

        }
        catch(MissingResourceException mre)
        {
            if(getErrorHandler() != null)
                getErrorHandler().log(mre.toString(), this.getClass().getName(), "updateClientResourceBundle()");
            // If the bundle cannot be found, the failure is logged when an error handler exists
            // and the bundle is cleared rather than kept for the old locale.
            m_clientLocalStrings = null;
        }
    }
    protected ResourceBundle    m_clientLocalStrings;

}
