/*
 * Builds Cabo UI styles and layout beans for a thin data view: it turns ViewStyle and title
 * attribute settings into inline CSS, maps Java font names to CSS families, and places title,
 * paging, view control, separator and message nodes into table layouts. Style generation splits
 * properties into text-level and cell-level groups, and generateInlineStyle and generateTextStyle
 * choose the split by browser. On Netscape the text properties come from a second style; other
 * browsers get them inline with the cell. Every member is static and the class keeps no state,
 * though getInlineMessage clears the data view's pending message as it renders it.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.Style;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.util.IconBean;

public class DataviewRenderer
{
  /**
   * Same text as the literal that mergeInlineStyles drops from the overrides when skipNone is
   * true.
   */
  public static final String NONE_PROP_VALUE = "none";

  /**
   * Non-Netscape clients get text and cell properties together in one style. A one-pixel solid
   * black border is added whenever showBorder is set, creating a style even if the view style gave
   * none. The result is therefore null only when showBorder is false and no property was used, or
   * viewStyle is null.
   */
  public static CSSStyle generateInlineStyle(RenderingContext context, ViewStyle viewStyle, boolean genericFonts, String fallbackFonts, boolean showBorder, boolean suppressFontFamily)
  {
    Object result = null;
    // Netscape gets only the cell-level properties here; text properties are applied separately
    if (CaboUtils.isNetscape(context))
      result = _generateInlineStyle(context, viewStyle, false, true, genericFonts, fallbackFonts, suppressFontFamily);
    else {
      result = _generateInlineStyle(context, viewStyle, true, true, genericFonts, fallbackFonts, suppressFontFamily);
    }
    if (showBorder)
    {
      if (result == null)
      {
        result = new CSSStyle();
      }

      ((CSSStyle)result).setProperty("border", "1px solid #000000");
    }

    return (CSSStyle)result;
  }

  /**
   * Each property is written only when its isXxxUsed flag is set. hasProperties records whether
   * anything was written, so a style with nothing used yields null rather than an empty CSSStyle.
   */
  public static CSSStyle _generateInlineStyle(RenderingContext context, ViewStyle viewStyle, boolean includeTextStyle, boolean includeCellStyle, boolean genericFonts, String fallbackFonts, boolean suppressFontFamily)
  {
    if (viewStyle == null)
    {
      return null;
    }

    boolean hasProperties = false;

    CSSStyle cssStyle = new CSSStyle();

    if (includeTextStyle)
    {
      if (viewStyle.isFontNameUsed())
      {
        String fontFamily = getFontFamily(viewStyle.getFontName(), genericFonts, fallbackFonts, suppressFontFamily);

        if (fontFamily != null)
        {
          hasProperties = true;
          cssStyle.setProperty("font-family", fontFamily);
        }

      }

      // A size of zero or less is skipped even when marked used; a size of 12 becomes "12pt".
      if ((viewStyle.isFontSizeUsed()) && (viewStyle.getFontSize() > 0))
      {
        hasProperties = true;
        cssStyle.setProperty("font-size", Integer.toString(viewStyle.getFontSize()) + "pt");
      }

      // Italic and bold write an explicit "normal" when used but false, unlike text-decoration
      // below, which writes nothing in that case.
      if (viewStyle.isFontItalicUsed())
      {
        hasProperties = true;
        if (viewStyle.isFontItalic())
        {
          cssStyle.setProperty("font-style", "italic");
        }
        else
        {
          cssStyle.setProperty("font-style", "normal");
        }

      }

      if (viewStyle.isFontBoldUsed())
      {
        hasProperties = true;
        if (viewStyle.isFontBold())
        {
          cssStyle.setProperty("font-weight", "bold");
        }
        else
        {
          cssStyle.setProperty("font-weight", "normal");
        }

      }

      // Both flags are folded into one text-decoration value because a second setProperty would
      // replace the first. If both are used but false, nothing is written and hasProperties stays
      // as it was.
      if ((viewStyle.isUnderlineUsed()) || (viewStyle.isStrikeThroughUsed()))
      {
        int underlined = 0;
        int struckThrough = 0;

        if ((viewStyle.isUnderlineUsed()) && (viewStyle.isUnderline()))
        {
          underlined = 1;
        }

        if ((viewStyle.isStrikeThroughUsed()) && (viewStyle.isStrikeThrough()))
        {
          struckThrough = 1;
        }

        if ((underlined != 0) && (struckThrough != 0))
        {
          hasProperties = true;
          cssStyle.setProperty("text-decoration", "underline line-through");
        }
        else if (underlined != 0)
        {
          hasProperties = true;
          cssStyle.setProperty("text-decoration", "underline");
        }
        else if (struckThrough != 0)
        {
          hasProperties = true;
          cssStyle.setProperty("text-decoration", "line-through");
        }

      }

      if (viewStyle.isHorizontalAlignmentUsed())
      {
        // getHorizontalAlign returns null for an alignment code it does not handle, and text-align
        // is then left unset.
        String horizontalAlign = getHorizontalAlign(context, viewStyle.getHorizontalAlignment());

        if (horizontalAlign != null)
        {
          hasProperties = true;
          cssStyle.setProperty("text-align", horizontalAlign);
        }

      }

      if (viewStyle.isForegroundUsed())
      {
        Color foreground = viewStyle.getForeground();
        if (foreground != null)
        {
          hasProperties = true;
          cssStyle.setProperty("color", CaboUtils.getColorValue(foreground));
        }

      }

    }

    if (includeCellStyle)
    {
      if (viewStyle.isBackgroundUsed())
      {
        Color background = viewStyle.getBackground();
        if (background != null)
        {
          hasProperties = true;
          cssStyle.setProperty("background-color", CaboUtils.getColorValue(background));
        }

      }

      if (viewStyle.isVerticalAlignmentUsed())
      {
        int verticalAlignment = viewStyle.getVerticalAlignment();
        // Code 0 maps to middle, 1 to top and 3 to bottom; code 2 and any other code add no
        // vertical-align.
        switch (verticalAlignment)
        {
        case 0:
          hasProperties = true;
          cssStyle.setProperty("vertical-align", "middle"); break;
        case 1:
          hasProperties = true;
          cssStyle.setProperty("vertical-align", "top"); break;
        case 3:
          hasProperties = true;
          cssStyle.setProperty("vertical-align", "bottom");
        case 2:
        }

      }

    }

    if (hasProperties)
    {
      return cssStyle;
    }

    return null;
  }

  /**
   * Produces the style for the text inside a cell, the counterpart of generateInlineStyle.
   * Netscape gets the font and text properties here. Other browsers already received those inline,
   * so they get only vertical alignment.
   */
  public static CSSStyle generateTextStyle(RenderingContext context, ViewStyle viewStyle, boolean genericFonts, String fallbackFonts, boolean suppressFontFamily)
  {
    CSSStyle cssStyle = null;

    if (CaboUtils.isNetscape(context))
    {
      cssStyle = generateNetscapeTextStyle(context, viewStyle, genericFonts, fallbackFonts, suppressFontFamily);
    }
    else
    {
      cssStyle = generateIETextStyle(viewStyle);
    }

    return cssStyle;
  }

  public static CSSStyle generateNetscapeTextStyle(RenderingContext context, ViewStyle viewStyle, boolean genericFonts, String fallbackFonts, boolean suppressFontFamily)
  {
    return _generateInlineStyle(context, viewStyle, true, false, genericFonts, fallbackFonts, suppressFontFamily);
  }

  /**
   * Writes only vertical-align, using the same code mapping as _generateInlineStyle. When the flag
   * is used but the code is 2 or unknown, an empty CSSStyle is returned rather than null.
   */
  public static CSSStyle generateIETextStyle(ViewStyle viewStyle)
  {
    if (viewStyle == null)
    {
      return null;
    }

    CSSStyle cssStyle = null;

    if (viewStyle.isVerticalAlignmentUsed())
    {
      cssStyle = new CSSStyle();
      int verticalAlignment = viewStyle.getVerticalAlignment();
      switch (verticalAlignment)
      {
      case 0:
        cssStyle.setProperty("vertical-align", "middle"); break;
      case 1:
        cssStyle.setProperty("vertical-align", "top"); break;
      case 3:
        cssStyle.setProperty("vertical-align", "bottom");
      case 2:
      }

    }

    return cssStyle;
  }

  public static CSSStyle mergeInlineStyles(Style overrides, Style base)
  {
    return mergeInlineStyles(overrides, base, false);
  }

  /**
   * Returns a new copy of base with each override property written over it, so base is not
   * changed. Null overrides, or overrides with no properties, give null rather than a copy of
   * base, and base is read only when there is at least one override. With skipNone, an override
   * whose value is "none" is dropped, so base keeps its own value: a base color of red plus an
   * override color of none gives red.
   */
  public static CSSStyle mergeInlineStyles(Style overrides, Style base, boolean skipNone)
  {
    if (overrides == null)
      return null;
    CSSStyle cssStyle = null;

    Enumeration propertyNames = overrides.getPropertyNames();
    if (propertyNames.hasMoreElements())
    {
      // Copying base first lets the loop replace base values that share a name with an override.
      cssStyle = copyStyle(base);
      do
      {
        String name = (String)propertyNames.nextElement();
        String value = overrides.getProperty(name);
        if ((skipNone) && ("none".equals(value))) {
          continue;
        }
        cssStyle.setProperty(name, value);
      }
      while (propertyNames.hasMoreElements());
    }

    return cssStyle;
  }

  /**
   * style must be non-null; every property name and value it reports is copied into a fresh
   * CSSStyle.
   */
  public static CSSStyle copyStyle(Style style)
  {
    CSSStyle cssStyle = new CSSStyle();

    Enumeration propertyNames = style.getPropertyNames();
    while (propertyNames.hasMoreElements())
    {
      String name = (String)propertyNames.nextElement();
      cssStyle.setProperty(name, style.getProperty(name));
    }

    return cssStyle;
  }

  /**
   * Suppression takes precedence over every other argument. Fallback fonts are appended only when
   * a family was found: "Tahoma" with fallback "Arial" gives "Tahoma,Arial", while "Dialog" with
   * genericFonts false gives null with no fallback.
   */
  public static String getFontFamily(String fontName, boolean genericFonts, String fallbackFonts, boolean suppressFontFamily)
  {
    if (suppressFontFamily)
    {
      return null;
    }

    String fontFamily = mapJavaFontToHTMLFont(fontName, genericFonts);
    if ((fontFamily != null) && (fallbackFonts != null) && (0 != fallbackFonts.length()))
    {
      fontFamily = fontFamily + "," + fallbackFonts;
    }

    return fontFamily;
  }

  /**
   * A name other than the five logical names below is returned unchanged, case kept. A logical
   * name is matched ignoring case and maps to a CSS generic family; for example, "Monospaced"
   * gives "monospace", and both dialog and sansserif give sans-serif.
   */
  public static String mapJavaFontToHTMLFont(String fontName, boolean genericFonts)
  {
    String genericName = null;

    if (fontName.equalsIgnoreCase("serif"))
    {
      genericName = "serif";
    }
    else if (fontName.equalsIgnoreCase("dialog"))
    {
      genericName = "sans-serif";
    }
    else if (fontName.equalsIgnoreCase("dialoginput"))
    {
      genericName = "monospace";
    }
    else if (fontName.equalsIgnoreCase("sansserif"))
    {
      genericName = "sans-serif";
    }
    else if (fontName.equalsIgnoreCase("monospaced"))
    {
      genericName = "monospace";
    }
    else
    {
      return fontName;
    }

    // Java logical fonts map to a CSS generic family only when generic families are allowed
    String result = null;
    if (genericFonts)
    {
      result = genericName;
    }

    return result;
  }

  /**
   * Every title gets a font-size taken from its Font. Italic, bold and underline are added only
   * when true and are never written as normal.
   */
  public static StyledTextBean getTitleText(BaseTitleAttributes titleAttributes, boolean genericFonts, String fallbackFonts, boolean suppressFontFamily)
  {
    StyledTextBean textBean = new StyledTextBean();

    textBean.setText(titleAttributes.getText());

    CSSStyle cssStyle = new CSSStyle();
    Font font = titleAttributes.getFont();
    String fontFamily = getFontFamily(font.getName(), genericFonts, fallbackFonts, suppressFontFamily);
    if (fontFamily != null)
    {
      cssStyle.setProperty("font-family", fontFamily);
    }

    cssStyle.setProperty("font-size", Integer.toString(font.getSize()) + "pt");

    if (font.isItalic())
    {
      cssStyle.setProperty("font-style", "italic");
    }

    if (font.isBold())
    {
      cssStyle.setProperty("font-weight", "bold");
    }

    if (titleAttributes.isUnderline())
    {
      cssStyle.setProperty("text-decoration", "underline");
    }

    if (titleAttributes.isForegroundUsed())
    {
      Color foreground = titleAttributes.getForeground();
      if (foreground != null)
      {
        cssStyle.setProperty("color", CaboUtils.getColorValue(foreground));
      }

    }

    textBean.setInlineStyle(cssStyle);

    return textBean;
  }

  /**
   * Returns null when the title is not visible. Otherwise it builds a one-row, one-cell table
   * whose cell holds the styled title text, with the title background as inline style and the
   * alignment as the cell's hAlign; the table width is set to the given string.
   */
  public static TableLayoutBean getTitleTable(RenderingContext context, BaseTitleAttributes titleAttributes, boolean genericFonts, String fallbackFonts, String width, boolean suppressFontFamily)
  {
    TableLayoutBean table = null;

    if (titleAttributes.isVisible())
    {
      table = new TableLayoutBean();

      RowLayoutBean row = new RowLayoutBean();
      table.addIndexedChild(row);

      CellFormatBean cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.addIndexedChild(getTitleText(titleAttributes, genericFonts, fallbackFonts, suppressFontFamily));

      if (titleAttributes.isBackgroundUsed())
      {
        Color background = titleAttributes.getBackground();
        if (background != null)
        {
          CSSStyle cssStyle = new CSSStyle();
          cssStyle.setProperty("background-color", CaboUtils.getColorValue(background));
          cell.setInlineStyle(cssStyle);
        }

      }

      String horizontalAlign = getHorizontalAlign(context, titleAttributes.getHorizontalAlignment());
      if (horizontalAlign != null)
      {
        cell.setHAlign(horizontalAlign);
      }

      table.setWidth(width);
    }

    return table;
  }

  /**
   * Codes other than 0, 2, 4 and 10 give null, which callers treat as leaving alignment unset. For
   * code 10, reading direction 1 gives left and any other direction gives right.
   */
  public static String getHorizontalAlign(RenderingContext context, int alignment)
  {
    String align;
    switch (alignment)
    {
    case 0:
      align = "center"; break;
    case 10:
      // leading edge depends on the reading direction
      if (context.getLocaleContext().getReadingDirection() == 1)
      {
        align = "left";
      }
      else
      {
        align = "right";
      }
      break;
    case 4:
      align = "right"; break;
    case 2:
      align = "left"; break;
    default:
      align = null;
    }

    return align;
  }

  /**
   * Position 1 puts the paging nodes above the view nodes; any other value puts them below. Each
   * view node gets its own 5-pixel separator. The two paging nodes share a single separator, added
   * only if at least one of them exists, and null nodes are skipped.
   */
  public static void layoutTopViewControls(ThinDataviewCommon dataview, MutableUINode parent, UINode pagingNode1, UINode pagingNode2, UINode viewNode1, UINode viewNode2)
  {
    if (dataview.getPagingControlPosition() == 1)
    {
      if (null != pagingNode1)
        layoutUINode(parent, pagingNode1);
      if (null != pagingNode2)
        layoutUINode(parent, pagingNode2);
      if ((null != pagingNode1) || (null != pagingNode2))
        layoutClearSeparator(parent, 5);
      if (null != viewNode1)
      {
        layoutUINode(parent, viewNode1);
        layoutClearSeparator(parent, 5);
      }
      if (null != viewNode2)
      {
        layoutUINode(parent, viewNode2);
        layoutClearSeparator(parent, 5);
      }
    }
    else
    {
      if (null != viewNode1)
      {
        layoutUINode(parent, viewNode1);
        layoutClearSeparator(parent, 5);
      }
      if (null != viewNode2)
      {
        layoutUINode(parent, viewNode2);
        layoutClearSeparator(parent, 5);
      }
      if (null != pagingNode1)
        layoutUINode(parent, pagingNode1);
      if (null != pagingNode2)
        layoutUINode(parent, pagingNode2);
      if ((null != pagingNode1) || (null != pagingNode2))
        layoutClearSeparator(parent, 5);
    }
  }

  public static void layoutUINode(MutableUINode parent, UINode child)
  {
    parent.addIndexedChild(child);
  }

  public static void layoutUINode(TableLayoutBean table, UINode child)
  {
    layoutUINode(table, child, null);
  }

  /**
   * A non-null child gets its own row containing a single cell, while a null child adds nothing.
   * hAlign, when given, is set on the row. The cell's headers attribute is set to an empty string.
   */
  public static void layoutUINode(TableLayoutBean table, UINode child, String hAlign)
  {
    if (child != null)
    {
      RowLayoutBean row = new RowLayoutBean();
      if (hAlign != null)
        row.setHAlign(hAlign);
      CellFormatBean cell = createCellFormatBean(1, 1);
      cell.setHeaders("");
      cell.addIndexedChild(child);
      row.addIndexedChild(cell);
      table.addIndexedChild(row);
    }
  }

  /**
   * Wraps the spacer in a nested one-row table because the parent is a general node. The
   * TableLayoutBean overload below adds a row and cell to the table directly instead.
   */
  public static void layoutClearSeparator(MutableUINode parent, int height)
  {
    SpacerBean spacer = new SpacerBean();
    spacer.setHeight(height);

    TableLayoutBean table = new TableLayoutBean();
    RowLayoutBean row = new RowLayoutBean();
    table.addIndexedChild(row);
    row.addIndexedChild(spacer);

    parent.addIndexedChild(table);
  }

  public static void layoutClearSeparator(TableLayoutBean table, int height)
  {
    RowLayoutBean row = new RowLayoutBean();

    CellFormatBean cell = createCellFormatBean(1, 1);
    cell.setHeaders("");

    row.addIndexedChild(cell);
    cell.addIndexedChild(new SpacerBean(1, height));
    table.addIndexedChild(row);
  }

  /**
   * Spans of 1 or less are left unset, so createCellFormatBean(1, 1) returns a plain cell. The
   * first argument is the column span.
   */
  public static CellFormatBean createCellFormatBean(int columnSpan, int rowSpan)
  {
    CellFormatBean cell = new CellFormatBean();
    if (rowSpan > 1)
      cell.setRowSpan(rowSpan);
    if (columnSpan > 1)
      cell.setColumnSpan(columnSpan);
    return cell;
  }

  /**
   * Returns null when the data view has no pending message. Type 0 uses the error icon and error
   * text style; types 1 and 2 use the warning or info icon with the info text style.
   */
  public static MutableUINode getInlineMessage(RenderingContext context, ThinDataviewCommon dataview)
  {
    String message = dataview.getInlineMessage();
    if (null != message)
    {
      IconBean iconBean = null;
      String styleClass = null;
      if (dataview.getInlineMessageType() == 0)
      {
        iconBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "error");
        styleClass = "OraInlineErrorText";
      }
      else if (dataview.getInlineMessageType() == 1)
      {
        iconBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "warning");
        styleClass = "OraInlineInfoText";
      }
      else if (dataview.getInlineMessageType() == 2)
      {
        iconBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "info");
        styleClass = "OraInlineInfoText";
      }

      TableLayoutBean table = new TableLayoutBean();
      RowLayoutBean row = new RowLayoutBean();
      table.addIndexedChild(row);

      // The message also serves as the icon's short description, so the icon carries the same
      // text.
      iconBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, message);
      row.addIndexedChild(iconBean);
      row.addIndexedChild(new SpacerBean(5, 1));
      row.addIndexedChild(new StyledTextBean(message, styleClass));

      // the message is shown only once
      dataview.setInlineMessage(null);

      return table;
    }

    return null;
  }

  /**
   * Returns null unless the client supports partial page rendering and the data view enables it.
   * The data view's own bean name is placed last: partial targets {"a","b"} give {"a","b",name},
   * and no targets give just {name}.
   */
  public static String[] getPartialTargets(RenderingContext context, ThinDataviewCommon dataview)
  {
    String[] targets = null;

    if ((CaboUtils.supportsPartialPage(context)) && (dataview.isPartialRenderEnabled()))
    {
      String[] partialTargets = dataview.getPartialTargets();
      if (null == partialTargets)
      {
        targets = new String[] { dataview.getThinBeanName() };
      }
      else
      {
        // One extra slot holds the bean name, and the data view's array is copied rather than
        // modified.
        targets = new String[partialTargets.length + 1];

        for (int i = 0; i < partialTargets.length; i++)
        {
          targets[i] = partialTargets[i];
        }

        targets[(targets.length - 1)] = dataview.getThinBeanName();
      }

    }

    return targets;
  }
}
