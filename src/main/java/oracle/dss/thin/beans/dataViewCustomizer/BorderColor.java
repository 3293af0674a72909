package oracle.dss.thin.beans.dataViewCustomizer;

import java.awt.Color;
import java.text.ParseException;
import java.util.HashMap;

import oracle.cabo.share.text.RGBColorFormat;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;

/**
 * Defines a column in a table to display the current selected border color.
 */

public class BorderColor extends BaseThinBeanUI implements BorderColumnAccess
{

  /**
   * Keys of the row data bound to the color field.
   */
  private final static String SELECT_KEY = "bdColor";
  /**
   * These keys must match the DataBoundValue keys in getContentUINode. setRowData fills them per
   * row.
   */
  private final static String ID_KEY = "bdColorID";
  private final static String JS_KEY = "bdColorjs";
  private final static String DESC_KEY = "bdColorDesc";

  public BorderColor()
  {
    setThinBeanName("color");
    clearErrorMessage();
  }
  
  public ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  public void setViewStyle(ViewStyle viewStyle)
  {
    m_viewStyle = viewStyle;
    if (m_viewStyle != null)
    {
      init(m_viewStyle);
    }
  }

  
  /**
   * The index is the row: 0 is the outline, 1 to 4 are bottom, top, left and right. A side whose
   * color is not used stores null.
   */
  protected void initColor(ViewStyle style, int which, int index)
  {
    if (style.isBorderColorUsed(which))
    {
      m_colors[index] =  style.getBorderColor(which);
    } else
    {
      m_colors[index] = null;
    }

  }
  
  /**
   * Initializes the BorderColor object. This sets default values. The 
   * outside color is set only if each of the sides is the same color.
   * 
   * @param style
   */
  protected void init(ViewStyle style)
  {
    // Side colors: bottom, top, left, right
    initColor(style, 4, 1);
    // The side values map to rows like this: 4 to bottom, 1 to top, 2 to left, 8 to right.
    initColor(style, 1, 2);
    initColor(style, 2,3);
    initColor(style, 8,4);
    
    // Check if we can set the outline color
    if (Utility.compareObj(m_colors[2], m_colors[1]) &&
        Utility.compareObj(m_colors[2], m_colors[3]) &&
        Utility.compareObj(m_colors[2], m_colors[4]))
    {
      // the outline color can be set
      m_colors[0] = m_colors[2];
    } else
    {
      // the outline color should be null
      m_colors[0] = null;
    }
    // Freshly loaded colors are taken as valid, so stale parse errors are discarded.
    clearErrorMessage();
  }

  private void clearErrorMessage()
  {
    for (int index = 0; index < m_validColors.length; index++)
    {
      m_validColors[index] = true;
    }
  }

  /**
   * The bean is valid if all of the colors are valid.
   */
  public boolean isValid()
  {
    // A row is invalid only after a failed parse of its input.
    for (int index = 0; index < m_colors.length; index++)
    {
      if (m_validColors[index] == false)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Populates error message data for the bean. Each row without valid color
   * causes a message to be generated. These messages are generated with their
   * own anchor points so that the line with the error in it can be identified
   * from the error link.
   * 
   * @param context
   * @param messages
   */
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messages)
  {
    for (int index = 0; index < m_colors.length; index++)
    {
      if (m_validColors[index] == false)
      {
        // The anchor is the event origin plus the row index. This is the same name setRowData
        // gives that row's color field, so the error link points at the row.
        BIMessage message = new BIMessage();
        message
          .setError(getEventOrigin() + index, getResourceString("colorTip"), null,
                    getResourceString("vs_LineColor"), null);
        messages.addMessage(message);
      }
    }

    // Flags are cleared once reported, so each parse error produces a message only once.
    clearErrorMessage();
  }

  /**
   * Applies the border colors that the user selected.
   * 
   * @param style
   */
  public void apply(ViewStyle style, boolean[] set)
  {
    // Check if the outside color can be used. This is only possible if
    //--the outside style is used
    //--the outside color is specified
    // Otherwise, the individual sides are specified.
    if (set[0]  && m_colors[0] != null)
    {
      // all four sides
      applyIfSpecified(style, 15,0,set);
    } // endif the outline style is being used
    else
    {
      // Check the sides individually: bottom, top, left, right
      applyIfSpecified(style,4, 1,set);
      // The value 15 used for all four sides is 1 + 2 + 4 + 8, the four side values together.
      applyIfSpecified(style,1,2,set);
      applyIfSpecified(style, 2, 3,set);
      applyIfSpecified(style, 8, 4, set);
    } // end if outer are set individually
  }

  /**
   * Sets the border to be the color specified on this object. 
   */
  private void applyIfSpecified(ViewStyle style, int which, int index, boolean[] set)
  {
    // A row whose style is not selected has its border color turned off instead of set.
    if (set[index])
    {
      style.setBorderColor(which, m_colors[index]);
    }
    else
    {
      style.setBorderColorUsed(which, false);
    }
  }
  
  /**
   * Processes all the colors. The input field IDs for each value in the 
   * m_colors is the root ID appended with the array index. 
   */
  protected void processComponentInput(QueryParameterProvider parameterProvider) throws ThinException
  {
    // If there are no colors to set, this won't work
    if (m_colors == null)
    {
      return;
    }
    String userTxt = getEventOrigin();
    // Input must be in #RRGGBB form, for example "#FF0000".
    RGBColorFormat rgbColorFormat = new RGBColorFormat("#RRGGBB");
    
    // Initialize the border colors from the input fields.
    for (int index = 0; index < m_colors.length; index++)
    {
      String value = parameterProvider.getQueryParameter(userTxt + index);
      // Each row is reset before parsing. A missing or empty field leaves null and stays valid,
      // while an unparsable value leaves null and is marked invalid.
      m_colors[index] = null;
      m_validColors[index] = true;
      if (value != null && value.length() > 0)
      {
        try
        {
          m_colors[index] = rgbColorFormat.parse(value);
        } catch (ParseException exception)
        {
          m_validColors[index] = false;
        }
      }
    }
  }

  /**
   * Handles the border color change event.
   */
  public int handleComponentEvent(QueryParameterProvider context)
  throws ThinException
  {
    // Get the event that just occurred
    String event = context.getQueryParameter("event");
    // bi_bdColor is the event set by the onChange script built in setRowData. Any other event goes
    // to the superclass.
    if ((event != null) && event.equals("bi_bdColor"))
    {      
      //A border color event just occurred 
      String situation = context.getQueryParameter("bi_index");
      // bi_index is the row number (0 to 4) written by setRowData. Row 0 means the outline.
      if (situation != null)
      {
        // Apply the color for the index
        int index = Integer.parseInt(situation);
        if (index == 0)
        {
          // handle the color for all of the borders
          handleAllBorders(context);
        } // end handle all of the borders index
        else
        {
          // Just handle the one border
          handleBorder(context, index);
        } // end handle one border
      } // endif we can handle
    } // end if we just got selected
    else
    {
      // Nothing else to handle
      return super.handleComponentEvent(context);
    }
    // A color event is consumed here and returns 0 whether or not bi_index was present.
    return 0;
  }// end handleComponentEvent()
  
  
  private void handleAllBorders(QueryParameterProvider context)
  {
    RGBColorFormat format = new RGBColorFormat("#RRGGBB");
    // Just like the processComponentInput(), we know the IDs for the input
    // fields, and can get the values from the parameter provider. Only the
    // outline field is read.
    String userTxt = getEventOrigin();
    String value = context.getQueryParameter(userTxt + 0);
    m_colors[0] = null;
    m_validColors[0] = true;
    // An invalid outline value becomes null. The loop below then clears every side as well.
    if (value != null && value.length() > 0)
    {
      try
      {
        m_colors[0] = format.parse(value);
      } catch (ParseException exception)
      {
        m_validColors[0] = false;
      }
    }
    // Give every border the outline color.
    for (int buttonIndex = 0; buttonIndex < m_colors.length; buttonIndex++)
    {
      // Every row, including row 0 itself, takes the outline color.
      m_colors[buttonIndex] = m_colors[0];
    }
    
    // Now set the visuals
    if (_borderStyle != null)
    {
      // Row 0 is passed so the style column refreshes the outline along with all sides.
      _borderStyle.updateBorderStyle(m_colors, 0);
    }
  }
  
  private void handleBorder(QueryParameterProvider context, int index)
  {
    RGBColorFormat format = new RGBColorFormat("#RRGGBB");
    // Just like the processComponentInput(), we know the IDs for the input
    // fields, and can get the values from the parameter provider.
    String userTxt = getEventOrigin();
    String value = context.getQueryParameter(userTxt + index);
    m_colors[index] = null;
    m_validColors[index] = true;
    if (value != null && value.length() > 0)
    {
      try
      {
        m_colors[index] = format.parse(value);
      } catch (ParseException exception)
      {
        m_validColors[index] = false;
      }
    }
    // Fix the outside, if possible
    boolean needDialog = setOutline();
    
    // Now set the visuals
    if (_borderStyle != null)
    {
      // When the outline was set, row 0 is passed so the whole outline refreshes. Otherwise only
      // the changed side is refreshed.
      _borderStyle.updateBorderStyle(m_colors, needDialog?0:index);
    }
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    // The node is built once and shared by all rows. The per-row values come from the data-bound
    // keys.
    if (m_colorMessage == null)
    {
      BaseWebBean colorField = new ColorFieldBean();
      colorField.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(ID_KEY));
      colorField.setAttributeValue(UIConstants.NAME_ATTR, new DataBoundValue(ID_KEY));
      colorField.setAttributeValue(UIConstants.ON_CHANGE_ATTR, new DataBoundValue(JS_KEY));
      colorField.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(SELECT_KEY));
      colorField.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));
      m_colorMessage = new InlineMessageBean(null, colorField);
    }
    return m_colorMessage;
  }
  

  
  public void setRowData(RenderingContext rc, HashMap rowMap, 
      String formId, int index, int length,
      String[] targetIDs)
  {
    // The variable name for the bean is the event origin
    String userTxt = getEventOrigin();
    URLEncoder encoder = CaboUtils.getURLEncoder(rc);

    // Label column
    rowMap.put(SELECT_KEY, m_colors[index]);
    rowMap.put(ID_KEY, encoder.encodeParameter(userTxt + index));
    rowMap.put(DESC_KEY, getColumnName());

    // get the script for the color onChange
    String jsValue = CaboUtils.getPartialPageOnClickSubmitFormScript(rc, formId, null, null, 
            new String[][]{
              {"bi_cPath", getEventOrigin()},
              {"source", getEventSource()},
              {"event", "bi_bdColor"},
              {"bi_index", Integer.toString(index)},},
            targetIDs);
    // The script posts the bi_cPath, source, event and bi_index values that handleComponentEvent
    // reads.
    rowMap.put(JS_KEY,jsValue);
  }

  /**
   * Outline selection can occur, so select it if it is valid.
   * 
   * @return true if all sides share one color and the outline was set
   */
  private boolean setOutline()
  {
    boolean dialog = true;
    // Adjacent sides are compared (1 with 2, 2 with 3, 3 with 4), and the loop stops at the first
    // mismatch. For example, four red sides give a red outline, while any difference gives null.
    for (int index = 1; dialog && index < m_colors.length - 1; index++)
    {
      // If the sides differ, the outline cannot be set
      if (!Utility.compareObj(m_colors[index], m_colors[index + 1]))
      {
        dialog = false;
      }
    }
    // If the outline can be set, set it. Otherwise null means no selection
    if (dialog)
    {
      m_colors[0] = m_colors[1];
    } else
    {
      m_colors[0] = null;
    }
    return dialog;
  }

  /**
   * Updates the colors as a result of a style change. We need to set the new
   * color only if a style is selected and the color is null.
   * 
   * @param colorValue
   * @param selectedStyle
   */
  protected void updateBorderColor(int colorValue, int selectedStyle)
  {
    // colorValue is a row index, and selectedStyle 0 is treated as no style for that row.
    if (colorValue == 0)
    {
      // The indexed border is the outside. If the outside style is
      // not used, then set the others to be null. If the outside style
      // is used, then set the missing ones to black but allow past settings for
      // other colors to stay in place
      if (selectedStyle == 0)
      {
        // Set all to null
        for (int index = 0; index < m_colors.length; index++)
        {
          m_colors[index] = null;
        }
      } // end if no style for outer
      else
      {
        // Outer style. Make sure those indexes without colors get black
        for (int index = 1; index < m_colors.length; index++)
        {
          if (m_colors[index] == null)
          {
            // No color was specified for the border.
            m_colors[index] = Color.black;
          } // end if no color specified yet
        } // end for each border that can have one
        // The outside may quality for black
        setOutline();
      } // end if the style is valid
    } // end if the outside is set
    else
    {
      // Must be a border side
      if (selectedStyle == 0)
      {
        // The row for this border should be emptied
        m_colors[colorValue] = null;
        //The outside can no longer (or cannot) be set.
        setOutline();
      } // end if no style
      else
      {
        // An existing color is kept. Only an empty row is given black.
        if (m_colors[colorValue] == null)
        {
          // If not selected yet, select black
          m_colors[colorValue] = Color.black;
        } // end if no color assigned yet
        // The outside may qualify for black
        setOutline();
      } // end if style set
    } // end if it is not the outside
  }

  
  public void setStyleObject(BorderStyle styleSelect)
  {
    _borderStyle = styleSelect;
  }
  
  public String getColumnName()
  {
    return getResourceString("vs_LineColor");
  }

  public TableStyle getColumnFormat()
  {
    return TableStyle.getTextFormat();
  }
  /**
   * Clears the color selections.
   */
  public void resetComponent()
  {
    // This replaces the array with an empty one of the same size.
    m_colors = new Color[ROW_COUNT];
  }

  protected Color m_colors[] = new Color[ROW_COUNT];  // enough for the color fields
  // Keeps track of if a color is valid or not.
  protected boolean[] m_validColors = new boolean[ROW_COUNT];

  protected RowLayoutBean m_UINode = null;
  protected BaseWebBean m_colorMessage = null;
  protected ViewStyle m_viewStyle = null;

  private static final int ROW_COUNT = 5;
  
  private BorderStyle _borderStyle = null;
}
