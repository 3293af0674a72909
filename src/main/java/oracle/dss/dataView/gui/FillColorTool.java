/*
 * Keeps one color-choice button in a toolbar that shows and edits the fill or background color of
 * whatever a dataview selection event points at. selectedAction reads the current color from the
 * selected title, grid or graph view style, fill, background, series color, stock marker or Pareto
 * line, and loads it into the button. It also records the target in shared fields
 * (m_selectedObject, m_selectedComponentHandle, m_selectedSeries, m_selectedGroup, m_flColor).
 * When the user picks a color, the button fires "selectedColor", and propertyChange writes that
 * color back to the recorded target and re-fires it as the FillColor property. m_enable and
 * m_bPause keep the button's own selection changes during loading or palette swaps from being
 * written back. Button icons are built by recoloring one key color in GIF images through
 * Filter_Fill.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.Background;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.UIFillColor;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.UIStockMarker;
import oracle.dss.dataView.UITransparentFillColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;

/**
 * FillColorTool is a tool to change the fill color of a UIFillColor
 * object. 
 */

public class FillColorTool extends JToolBar 
  implements DataviewToolbarRollover, DataviewTool, PropertyChangeListener {

  /**
   * Property name for this tool.
   */
  public static final String PROPERTY_FILL_COLOR = "FillColor";
  public FillColorTool () {
    super();
    // Set only after super() returns; setLocale returns early while this is false, because
    // m_fillColor does not exist before the next line.
    m_bSuperCalled = true;
    m_fillColor = new NewColorChoice1();
    // Starts on the same gray that getDisabledIcon paints with, so the enabled and disabled icons
    // match until a selection loads a real color.
    m_fillColor.setSelectedColor(new Color(153, 153, 153));
    // Icons are built before this tool listens to the button, so the initial selection is never
    // treated as a user choice.
    m_fillColor.updateIconColor();
    m_fillColor.addPropertyChangeListener( this );
    // Stays disabled until selectedAction finds a target whose color it can edit.
    m_fillColor.setEnabled(false);
    add( m_fillColor );
    setBorder( null );
    m_fillColor.setBorderPainted( false );
    
    // The bundle must be loaded before the two lookups below, which read rBundle.
    updateResourceBundle(Locale.getDefault());
    m_fillColor.setToolTipText(rBundle.getString("FillColor"));
    m_fillColor.getAccessibleContext().setAccessibleName(rBundle.getString("FillColorButton"));
    // Only outside the Oracle look and feel: drop the inner half of a compound border, force a
    // 24-pixel height and install the hover listener. Under the Oracle look and feel,
    // m_mouseListener stays null.
    if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
      if((m_fillColor.getBorder() != null) && 
         (m_fillColor.getBorder() instanceof CompoundBorder)) {
        // Keeps the outer border and passes null for the inner border.
        m_fillColor.setBorder(new CompoundBorder(((CompoundBorder)m_fillColor.getBorder()).getOutsideBorder(), null));

      }
    m_fillColor.setPreferredSize(new Dimension(m_fillColor.getPreferredSize().width, 24));
    m_mouseListener = new MouseAdapter() {
      // With rollover icons off, hovering shows the border as rollover feedback; on a disabled
      // button the border instead follows the selected state.
      public void mouseEntered(MouseEvent e) {
        if(!isRolloverIconEnabled())
      m_fillColor.setBorderPainted(true);
        if(!m_fillColor.isEnabled())
          m_fillColor.setBorderPainted(m_fillColor.isSelected());
        }
        // On exit, the border goes back to showing only the selected state.
        public void mouseExited(MouseEvent e) {
        if(!isRolloverIconEnabled())
      m_fillColor.setBorderPainted(m_fillColor.isSelected());
        }
      };      
      m_fillColor.addMouseListener(m_mouseListener);
    }
  }
  
  /**
   * Sets the current user Locale.
   *
   * @param newLocale - user current Locale.
   */
  public void setLocale(Locale newLocale) {
    super.setLocale(newLocale);
    // Guards calls made before the constructor has created m_fillColor.
    if (m_bSuperCalled == false) return;
    updateResourceBundle(newLocale);
    m_fillColor.setToolTipText(rBundle.getString("FillColor"));
    m_fillColor.getAccessibleContext().setAccessibleName(rBundle.getString("FillColorButton"));
    // The button gets the locale too, so its own texts follow the new locale.
    m_fillColor.setLocale(newLocale);
  } 

  /**
   * Sets the ColorPalette that this tool's color selection
   * mechanism will use. null values will disable the use of
   * palettes in this tool and allow RGB colors.
   * 
   * @param colors the color palette you wish to use for this tool.
   */
  public void setColorPalette( TwoDModel colors ) {
      // A supplied palette sets m_colorPaletteSet true, and later colors are snapped to the
      // closest entry. With null, the current palette is extended with any foreign color instead.
      if (colors == null) {
        m_colorPaletteSet = false;
      }
      else {
        m_colorPaletteSet = true;
      }
      // Pauses write-back so that the setSelectedColor calls below reach propertyChange and return
      // there without changing the selected object.
      m_bPause = true;
      // With no remembered color, the first entry of the old palette is selected first; the else
      // branch further down then swaps the palette and clears the selection.
      if (m_flColor == null) {
    m_fillColor.setSelectedColor((java.awt.Color) m_fillColor.getColorPalette().getData(0,0));
  }
  if(m_flColor != null) {
    // Copies the remembered color, selects a known entry of the old palette, and only then
    // installs the new palette and re-selects.
    Color tempColor = new Color(m_flColor.getRGB());
    m_fillColor.setSelectedColor((java.awt.Color) m_fillColor.getColorPalette().getData(0,0));
          m_fillColor.setColorPalette(colors);
  
          // For example, with colors null and m_flColor red not in the palette, getNewColorPalette
          // returns a palette that also holds red, and red is selected; with a palette given, the
          // nearest entry is selected instead.
          if(!m_colorPaletteSet) {
            if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                                 tempColor)) {
              m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
            }        
            m_fillColor.setSelectedColor(tempColor);
          }    
          else {
            m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor)); 
          }   
        }   
      else {      
        // Nothing was loaded before, so after the swap the button shows no color.
        m_fillColor.setColorPalette(colors);
        m_fillColor.setSelectedColor(null);
      }   
      // Write-back resumes only after the palette and selection are consistent again.
      m_bPause = false;
  }

  /**
   * Returns the tool's ColorPalette mechanism.
   *
   * @return TwoDModel
   */
  public TwoDModel getColorPalette() {
    return m_fillColor.getColorPalette();
  }

  /**
  * Called when a selection event occurs.
   * @see SelectedAction
   */
  public void selectedAction( ControllerEvent event,
                              UIDataview currentDataview,
                              ToolBar toolBar
                            ) {
    Object tempSelectedObject = null;
    int seriesSelection = 0;
    if (event == null)
      return;
    if (currentDataview == null)
      return;

    // Kept for propertyChange, which writes back through the same dataview.
    m_currentDataview = currentDataview;
    // Follows the dataview's setting for whether custom colors may be picked.
    m_fillColor.setCustomColorsEnabled(currentDataview.isCustomColorsEnabled());
    m_selectedComponentHandle = event.getComponentHandle();
    // With no component selected, the target is dropped and the button disabled; this returns
    // before m_enable is cleared.
    if(m_selectedComponentHandle == null) {
      m_selectedObject = null;
      m_fillColor.setEnabled(false);
      return;
    }
    
    // Cleared so that the setSelectedColor calls made while loading a color are ignored by
    // propertyChange. Each branch that loads a target sets it true again, so a branch that leaves
    // it false leaves write-back off.
    m_enable = false;
    m_fillColor.setLocale(currentDataview.getLocale());
    // Titles, subtitles and footnotes are matched by ID, and their background is edited directly.
    if ((event.getComponentHandle().getComponent() != null)&&((event.getComponentHandle().getID() == Dataview.DATAVIEW_TITLE)
       ||(event.getComponentHandle().getID() == Dataview.DATAVIEW_SUBTITLE)
       ||(event.getComponentHandle().getID() == Dataview.DATAVIEW_FOOTNOTE))) {
      m_selectedObject = event.getComponentHandle().getComponent();
      // The cast assumes these title components are always DataviewTitles.
      java.awt.Color tempColor =((DataviewTitles)m_selectedObject).getBackground();
      // Same pattern as in every branch below: with no external palette, the color is added to the
      // palette if missing and selected exactly; otherwise the closest palette entry is selected.
      if(!m_colorPaletteSet) {    
        if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                            tempColor)) {                                            
          m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
        }    
        m_fillColor.setSelectedColor(tempColor);
      }    
      else {
        m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor)); 
      }      
      // Remembered so that setColorPalette can restore it after a palette swap.
      m_flColor = tempColor;
      m_fillColor.setEnabled(true);
      m_fillColor.updateIconColor();
      m_enable = true;
    }
    else if (currentDataview instanceof GridViewAttribute) {
        // In a grid, the color comes from the component's view style. A null style leaves the
        // button as it was and m_enable false.
        ViewStyle vs = ((GridViewAttribute)currentDataview).getComponentViewStyle(event.getComponentHandle());
    if(vs != null) {
      m_selectedObject = event.getComponentHandle().getComponent();
        java.awt.Color bgColor = vs.getBackground();
        if (bgColor != null) {
          if (!m_colorPaletteSet) {
            if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                bgColor)) {                                            
              m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), bgColor, m_colorPaletteSet));
            }    
            m_fillColor.setSelectedColor(bgColor);
          }    
          else {
            m_fillColor.setSelectedColor(m_fillColor.getClosestColor(bgColor)); 
          }                  
          m_flColor = bgColor;
        }
        else {
      // A null background is shown as no selection, which the transparent icons represent.
      m_fillColor.setSelectedColor(null);
          m_flColor = null;
        }
        m_fillColor.setEnabled(true);
        m_fillColor.updateIconColor();
        // Only data cells, rows, columns and their ranges may be set to transparent; other grid
        // parts must keep a color.
        if ((event.getComponentHandle() instanceof DataComponentHandle) ||
      (event.getComponentHandle() instanceof DataRangeComponentHandle) ||
      (event.getComponentHandle() instanceof RowComponentHandle) ||
      (event.getComponentHandle() instanceof RowRangeComponentHandle) ||
      (event.getComponentHandle() instanceof ColumnComponentHandle) ||
      (event.getComponentHandle() instanceof ColumnRangeComponentHandle)
     ) {
          m_fillColor.setTransparentAllowed(true);
        }
        else {
          m_fillColor.setTransparentAllowed(false);
        }
      m_enable = true;
      }
      
    }
    else if (currentDataview instanceof GraphAttribute &&
    m_selectedComponentHandle instanceof PageItemComponentHandle) {
        // A graph handles only page items through view styles here; other graph selections fall
        // through to the later branches.
        ViewStyle vs = ((GraphAttribute)currentDataview).getComponentViewStyle(m_selectedComponentHandle);
        if (vs != null) {
      m_selectedObject = event.getComponentHandle().getComponent();
          java.awt.Color bgColor = vs.getBackground();
          if (bgColor != null) {
            if (!m_colorPaletteSet) {
              if (!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                          bgColor)) {                                          
                m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), bgColor, m_colorPaletteSet));
              }
              m_fillColor.setSelectedColor(bgColor);
            }
            else {
              m_fillColor.setSelectedColor(m_fillColor.getClosestColor(bgColor));
            }
            m_flColor = bgColor;
          }
          else {
      m_fillColor.setSelectedColor(null);
            m_flColor = null;
          }
          m_fillColor.setEnabled(true);
          m_fillColor.updateIconColor();
          if ((m_selectedComponentHandle instanceof DataComponentHandle) ||
              (m_selectedComponentHandle instanceof DataRangeComponentHandle) ||
              (m_selectedComponentHandle instanceof RowComponentHandle) ||
              (m_selectedComponentHandle instanceof RowRangeComponentHandle) ||
              (m_selectedComponentHandle instanceof ColumnComponentHandle) ||
              (m_selectedComponentHandle instanceof ColumnRangeComponentHandle) ) {
            m_fillColor.setTransparentAllowed(true);
          }
          else {
            m_fillColor.setTransparentAllowed(false);
          }
          m_enable = true;
        }

    }
    else if (!isEnabled()) {
      m_fillColor.setEnabled(false);
    }
    else if( event.getComponentHandle().getComponent() == null ) {
        m_fillColor.setEnabled(false);
    }
    else if( event.getComponentHandle().getComponent() instanceof UIFillColor ) {
        m_selectedObject = event.getComponentHandle().getComponent();
		     // A transparent fill is shown as no selection rather than as its stored fill color.
		     if (m_selectedObject instanceof UITransparentFillColor &&
		         ((UITransparentFillColor)m_selectedObject).isFillTransparent()) {
           m_fillColor.setSelectedColor(null);
		     }
		     else {
        java.awt.Color tempColor = ((UIFillColor)m_selectedObject).getFillColor();
        // If the palette calls reject the color, the exception is swallowed: m_flColor keeps its
        // old value while the button is still enabled below.
        try {
          if(!m_colorPaletteSet) {              
            if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                                tempColor)) {                                            
              m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
            }    
            m_fillColor.setSelectedColor(tempColor);
          }   
          else {
            m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor)); 
          }
            m_flColor = tempColor;
        }
        catch (IllegalArgumentException e) {
        // ignored
        }
		     }
        m_fillColor.setEnabled(true);
		     // Only fills that support transparency allow choosing none.
		     if (m_selectedObject instanceof UITransparentFillColor) {
          m_fillColor.setTransparentAllowed(true);
		     }
		     else {
          m_fillColor.setTransparentAllowed(false);
    		 }
        m_fillColor.updateIconColor();
    		 m_enable = true;
    }
    else {
      // Series selections are redirected to the graph's series color object, while other
      // selections keep the raw component.
      Object componentObject = event.getComponentHandle().getComponent();
      if (m_selectedComponentHandle instanceof DataComponentHandle &&
          ((DataComponentHandle)m_selectedComponentHandle).isSeriesComponent()) {

  // The series index wraps at the number of series objects; for example, series 7 with 5 series
  // objects becomes 2, so both share one color.
  seriesSelection = ((DataComponentHandle)m_selectedComponentHandle).getSeries();
        componentObject = ((GraphAttribute)currentDataview).getUISeriesColor();  
  seriesSelection = seriesSelection % ((GraphAttribute)currentDataview).getSeriesObjectCount();
      }
      else if (m_selectedComponentHandle instanceof SeriesComponentHandle &&
               !(m_selectedComponentHandle.getComponent() instanceof DataviewFontAttribute)) {
          seriesSelection = ((SeriesComponentHandle)m_selectedComponentHandle).getSeries();
          componentObject = ((GraphAttribute)currentDataview).getUISeriesColor();  
    seriesSelection = seriesSelection % ((GraphAttribute)currentDataview).getSeriesObjectCount();
      }
      else {
        componentObject = event.getComponentHandle().getComponent();
      }

      // A Background target never allows transparency.
      if( componentObject instanceof Background) {
        m_selectedObject = componentObject;
        java.awt.Color tempColor =((Background)m_selectedObject).getBackground();
        if(!m_colorPaletteSet) {    
          if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                              tempColor)) {
            m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
          }    
          m_fillColor.setSelectedColor(tempColor);
    
        }    
        else {
          m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor)); 
        }      
        m_flColor = tempColor;
        m_fillColor.setEnabled(true);
        m_fillColor.updateIconColor();
    m_fillColor.setTransparentAllowed(false);
        m_enable = true;
      }
      else {      
    // Stock markers and Pareto lines are tested on the raw component, not on the series color
    // substituted above.
    Object second = event.getComponentHandle().getComponent();
        if (second instanceof UIStockMarker) {
    // The cast takes the group from the handle as a DataComponentHandle.
    m_selectedGroup = ((DataComponentHandle)m_selectedComponentHandle).getGroup();
          // This type test uses the series stored by the earlier selection, because
          // m_selectedSeries is only updated on the next line. Type 3 skips this block, so the
          // selection falls through to the Pareto and series-color checks.
          if ((((UIStockMarker)second).getStockMarkerType(
      m_selectedSeries, 
      m_selectedGroup)) != 3) {
      m_selectedObject = second;
            m_selectedSeries = seriesSelection;
            java.awt.Color tempColor = null;

            // marker type 1 uses the rising color, type 0 the falling color
            if (((UIStockMarker)m_selectedObject).getStockMarkerType(
            m_selectedSeries, m_selectedGroup) == 1) {
              // Other marker types than 0 and 1 disable the button and return with m_enable still
              // false.
              tempColor = ((UIStockMarker)m_selectedObject).getRisingColor();
            }
            else if (((UIStockMarker)m_selectedObject).getStockMarkerType(
                     m_selectedSeries, m_selectedGroup) == 0) {
              tempColor = ((UIStockMarker)m_selectedObject).getFallingColor();
            }
    else {
      m_fillColor.setEnabled(false);
      return;
            }
            try {
              if(!m_colorPaletteSet) {    
                if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                            tempColor)) {                                            
                  m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
                }
                m_fillColor.setSelectedColor(tempColor);
              }    
              else {
                m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor)); 
              }    
              m_flColor = tempColor;
            }
      catch (IllegalArgumentException e) {
              // ignored
      }
      m_fillColor.setEnabled(true);
      m_enable = true;
    m_fillColor.updateIconColor();
    return;
    }
        }
  
  // A Pareto line returns here after loading its single line color.
  if( second instanceof UIParetoLine ) {
    m_selectedObject = second;
    java.awt.Color tempColor =((UIParetoLine)m_selectedObject).getColor();
    try{
      if(!m_colorPaletteSet) {    
        if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                                tempColor)) {                                            
          m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
        }    
        m_fillColor.setSelectedColor(tempColor);
      }    
          else {
            m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor));
          }
          m_flColor = tempColor;
        }
        catch(IllegalArgumentException e) {
        // ignored
        }        
        m_fillColor.setEnabled(true);
        m_enable = true;
        m_fillColor.updateIconColor();
        return;
      }
      // The series color is looked up by the wrapped index. A null color means the series is
      // transparent, so transparency is allowed and nothing is selected.
      if (componentObject instanceof UISeriesColor) {
        m_selectedObject = componentObject;
        m_selectedSeries = seriesSelection;
        try{
          java.awt.Color tempColor =((UISeriesColor)m_selectedObject).getColor(m_selectedSeries);
          if (tempColor != null) {
            m_fillColor.setTransparentAllowed(false);
            if(!m_colorPaletteSet) {     
              if(!NewColorChoice1.isColorInPalette(m_fillColor.getColorPalette(), 
                          tempColor)) {                                            
                m_fillColor.setColorPalette(FontButton.getNewColorPalette(m_fillColor.getColorPalette(), tempColor, m_colorPaletteSet));
              }
              m_fillColor.setSelectedColor(tempColor);
            }    
            else {
              m_fillColor.setSelectedColor(m_fillColor.getClosestColor(tempColor));
            }
            m_flColor = tempColor;
            m_fillColor.updateIconColor();
          }  
          else {
            m_fillColor.setSelectedColor(null);
            m_fillColor.setTransparentAllowed(true);
          }
        }
        catch (SeriesOutOfRangeException e) {
        // ignored
        }
        m_fillColor.setEnabled(true);
        m_enable = true;
        return;
      }
      else {
        // An unsupported component clears every recorded target field, so later color changes have
        // nothing to write to.
        m_fillColor.setEnabled(false);
        m_selectedObject = null;
        m_selectedComponentHandle = null;
        m_selectedSeries = 0;
      }
    }
  }
 }

  /**
   * Writes the user's chosen color back to the target recorded by selectedAction, choosing the
   * write by the same component tests in the same order, then re-fires the change as
   * PROPERTY_FILL_COLOR.
   */
  public void propertyChange(PropertyChangeEvent event) {

    // Set by setColorPalette while it changes the selection programmatically.
    if (m_bPause)
      return;

    if ((event != null)&&(m_enable)) {
      // Only the button's selectedColor property counts; other events from it are ignored.
      if ((event.getSource().equals(m_fillColor))&&
          (event.getPropertyName().equals("selectedColor"))) {
        // A graph selection without a loaded target has nothing to write to.
        if ((m_currentDataview instanceof GraphAttribute)&&
            (m_selectedObject == null)) {
          return;
        }
        else if ( (m_selectedComponentHandle != null) &&
                  ( (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) ||
                    (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) ||
                    (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) ) ) {
             ((DataviewTitles)m_selectedObject).setBackground(m_fillColor.getSelectedColor());
             m_fillColor.updateIconColor();
             firePropertyChange(PROPERTY_FILL_COLOR,event.getOldValue(), event.getNewValue());
             return;
        }
        else if (m_currentDataview instanceof GridViewAttribute) {
          // A fresh ViewStyle holding only the background is applied to the recorded handle.
          ViewStyle newStyle = new ViewStyle();
          newStyle.setBackground(m_fillColor.getSelectedColor());
          ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, newStyle);
          m_fillColor.updateIconColor();
          firePropertyChange(PROPERTY_FILL_COLOR,event.getOldValue(), event.getNewValue());
          return;
        }
        else if (m_currentDataview instanceof GraphAttribute &&
                 m_selectedComponentHandle instanceof PageItemComponentHandle) {
          ViewStyle newStyle = new ViewStyle();
          newStyle.setBackground(m_fillColor.getSelectedColor());
          ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, newStyle);
          m_fillColor.updateIconColor();
          firePropertyChange(PROPERTY_FILL_COLOR,event.getOldValue(), event.getNewValue());
          return;
        }
        else if (m_selectedObject instanceof UIStockMarker)
        {
          // Type 0 writes the falling color and type 1 the rising color, the same mapping used
          // when loading. Other types change nothing, but the event is still re-fired below.
          if ((((UIStockMarker)m_selectedObject).getStockMarkerType(
                m_selectedSeries, m_selectedGroup )) == 0) {
            ((UIStockMarker)m_selectedObject).setFallingColor(
              m_fillColor.getSelectedColor());
          }
          else if ((((UIStockMarker)m_selectedObject).getStockMarkerType(
                    m_selectedSeries, m_selectedGroup)) == 1)
          {
            ((UIStockMarker)m_selectedObject).setRisingColor(
              m_fillColor.getSelectedColor());
          }
          m_fillColor.updateIconColor();
        }
        else if (m_selectedObject instanceof UIParetoLine)
        {
          ((UIParetoLine)m_selectedObject).setColor(
            m_fillColor.getSelectedColor());
          m_fillColor.updateIconColor();
          firePropertyChange(PROPERTY_FILL_COLOR,event.getOldValue(), event.getNewValue());
        }
        else if (m_selectedObject instanceof UISeriesColor)
        {
          try{
            ((UISeriesColor)m_selectedObject).setColor(
            m_fillColor.getSelectedColor(),m_selectedSeries);
            m_fillColor.updateIconColor();
            // Once a real color is stored, the series can no longer be set back to transparent
            // from the button.
            if(m_fillColor.getSelectedColor() != null)
        m_fillColor.setTransparentAllowed(false);
        }
        catch (SeriesOutOfRangeException e) {
          // ignored
        }
        }
        else if (m_selectedObject instanceof Background) {
           ((Background)m_selectedObject).setBackground(
             m_fillColor.getSelectedColor());
           m_fillColor.updateIconColor();
        }
        else if( m_selectedObject instanceof UIFillColor ) {
           // Choosing no color turns on transparency for fills that support it; any other
           // UIFillColor gets the selected value, null included, through setFillColor.
           if (m_fillColor.getSelectedColor() == null &&
			 m_selectedObject instanceof UITransparentFillColor) {
			 ((UITransparentFillColor)m_selectedObject).setFillTransparent(true);
           } else {
			((UIFillColor)m_selectedObject).setFillColor(m_fillColor.getSelectedColor());
		   }
           m_fillColor.updateIconColor();
        }
        else return;
        // Reached by the stock marker, Pareto line, series color, background and fill branches;
        // the final else above returns without firing for unknown targets.
        firePropertyChange(PROPERTY_FILL_COLOR,event.getOldValue(), event.getNewValue());
      }
    }

  }
  
  /**
   * Updates the enabled state based on the enabled state of the tool
   */
  public void update() {
    // The AND can only keep the button disabled; it never enables a button that selectedAction
    // disabled.
    m_fillColor.setEnabled(isEnabled() && m_fillColor.isEnabled());
  }

  /**
   * Updates the tool tip of the tools, they will update
   * based on the new Locale set. Uses the generic Dataview
   * ResourceBundle
   */  
  private void updateResourceBundle(Locale newLocale) {
    // A null locale falls back to the bundle lookup for the default locale.
    if ( newLocale != null )
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", newLocale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
      
  }  
  
  /**
   * Releases the button and its listeners. After this, m_fillColor is null, so no other method of
   * this tool may be called.
   */
  public void cleanUp() {
    m_fillColor.dispose();
    m_fillColor.removeMouseListener(m_mouseListener);

    m_fillColor.removePropertyChangeListener( this );
    remove(m_fillColor);

    // Drops the button's filter reference before the button itself is released.
    m_fillColor._filter = null;
    m_fillColor = null;
    rBundle = null;
  }
   
  /** 
   * Enables or disables rollover icons.  Calling this 
   * method by passing in a value of 'false' will turn rollover
   * icons off.
   * 
   * @see DataviewToolbarRollover#setRolloverIconEnabled(boolean)
   */ 
  public void setRolloverIconEnabled(boolean b) {
    // Turning rollovers on rebuilds all icons through updateIconColor, which also picks the
    // 24-pixel images. Turning them off shows the still 18-pixel icon and removes both rollover
    // icons.
    m_bRolloverIconEnabled = b;
    if(b == true) 
      m_fillColor.updateIconColor();
    else {
      m_fillColor.setIcon(m_fillColor.getColorIcon());
      m_fillColor.setRolloverIcon(null);
      m_fillColor.setRolloverSelectedIcon(null);
    }  
  }
  
  /** 
   * Returns whether or not rollover icons are enabled.
   * 
   * @see DataviewToolbarRollover#isRolloverIconEnabled()
   */ 
  public boolean isRolloverIconEnabled() {
    return m_bRolloverIconEnabled;
  } 

  /**
   * Looks the image name up as a resource relative to the ToolBar class.
   */
  private ImageIcon makeImage(String imageNameStr) {
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class,
                                         imageNameStr));
  }

  /**
   * Color button whose icons show the selected color by recoloring a key color in GIF images, with
   * separate images for the 18- and 24-pixel sizes.
   */
  class NewColorChoice1 extends BIColorChoice {
    NewColorChoice1() {
          super();
    }
      Image image = null;

  /**
   * Updates the icon, and rollover icons if needed to reflect
   * the newly selected color or no selection.
   */
      protected void updateIconColor(){
        // The main icon comes from getColorIcon, and the disabled icon is a grayed copy of it.
        setIcon( getColorIcon() );
        setDisabledIcon( new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
        // Rollover icons use a second filter and image so that the cached image and filter behind
        // the main icon stay untouched.
        if( getSelectedColor() != null ) {
          _filter1.setColor(getSelectedColor()) ;
          m_fontColorImage1 =null;
          m_fontColorImage1=ImageUtils.getImageResource(Filter_Fill.class,
                                             "images/l_fillcolorwitharrow.gif");
            FilteredImageSource source = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1); 
            // newImage is shared with getColorIcon and getDisabledIcon and holds whichever image
            // was built last.
            newImage = Toolkit.getDefaultToolkit().createImage(source);
          if(isRolloverIconEnabled()) {
            setRolloverIcon(new ImageIcon(newImage));
            setRolloverSelectedIcon(new ImageIcon(newImage));
          }  
        }    
        else {
          // With no selection, the rollover shows the transparent image.
          if(isRolloverIconEnabled()) {
            setRolloverIcon(new ImageIcon(ImageUtils.getImageResource(Filter_Fill.class,"images/l_transparent.gif")));
            setRolloverSelectedIcon(getRolloverIcon());
          }  
        }    
      }

  /**
   * Overrides the default color icon painting method so when
   * rollover icons are off the default button icon is that of the
   * still icon (18x18) and when rollover icons are on, the dropdown
   * arrow is painted (24x24).
   */
      protected Icon getColorIcon(){
        // No selection is drawn as the transparent image, 24 pixels with rollovers on and 18
        // pixels without.
        if(getSelectedColor() == null ) {
      if(isRolloverIconEnabled())
      return (new ImageIcon(ImageUtils.getImageResource(NewColorChoice1.class, "images/transparent_24t.gif")));
    else
      return (new ImageIcon(ImageUtils.getImageResource(NewColorChoice1.class, "images/transparent_18t.gif")));
        }  
        else {
          // The filter swaps the image's key color for the selected color.
          _filter.setColor(getSelectedColor()) ;
          String imagepath;
          if(isRolloverIconEnabled())
            imagepath = "images/fillcolorwitharrow.gif";
          else
            imagepath = "images/fillcolorwitharrow_18t.gif";
          // reload the image only when the path changed or none is cached
          if(imageName != imagepath || m_fontColorImage == null) {
            m_fontColorImage=ImageUtils.getImageResource(NewColorChoice1.class,
                                             imagepath);
      imageName = imagepath;
  }
            FilteredImageSource source = new FilteredImageSource(m_fontColorImage.getSource(), _filter); 
            newImage = Toolkit.getDefaultToolkit().createImage(source);
            return (new ImageIcon(newImage));
        }    
      }

      /**
       * Disabled icons show the tool's gray instead of the selection.
       */
      public javax.swing.Icon getDisabledIcon() {
        if(getSelectedColor() == null ) {
      if(isRolloverIconEnabled())
        return (new ImageIcon(ImageUtils.getImageResource(NewColorChoice1.class,
                                             "images/transparent_disabled_24.gif")));
      else
        return (new ImageIcon(ImageUtils.getImageResource(NewColorChoice1.class,
                                             "images/transparent_disabled_18.gif")));
    }    
        else {
          // This relies on m_fontColorImage having been loaded by an earlier getColorIcon call. It
          // also leaves _filter set to gray until getColorIcon sets it again, which it does on
          // every call.
          _filter.setColor(new Color(153,153,153)) ;
            FilteredImageSource source = new FilteredImageSource(m_fontColorImage.getSource(), _filter); 
            newImage = Toolkit.getDefaultToolkit().createImage(source);
        return (new ImageIcon(newImage));
        }    
      }
  
      private ImageIcon makeImage(String imageNameStr) {
        // Resolves the image name relative to FontColorTool.
        return new ImageIcon(ImageUtils.getImageResource(FontColorTool.class,
                                             imageNameStr));
      }

      private Image m_fontColorImage = null;
      private Image m_fontColorImage1 = null;
      private String imageName;
      protected Image newImage = null;
      protected Filter_Fill _filter = new Filter_Fill();
      protected Filter_Fill _filter1 = new Filter_Fill();
}


  /**
   * The object that propertyChange writes to: a title, fill, background, series color, stock
   * marker or Pareto line, or null when nothing is editable.
   */
  protected Object m_selectedObject = null;
  /**
   * Series index after wrapping by the series object count, used with m_selectedObject for series
   * colors and stock markers.
   */
  int m_selectedSeries = 0;
  int m_selectedGroup = 0;
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null;
  /**
   * True after setColorPalette received a palette; selects closest-color snapping instead of
   * palette extension.
   */
  protected boolean m_colorPaletteSet = false;
  protected NewColorChoice1 m_fillColor = null;
  private Image m_fillColorImage = null;
  protected boolean m_bRolloverIconEnabled = false;
  private MouseListener m_mouseListener; 

  private java.util.ResourceBundle rBundle = null;
  /**
   * Image filter that replaces one key color with the color given to setColor and passes every
   * other pixel through.
   */
  class Filter_Fill extends RGBImageFilter
  {
    private int _color;
    public Filter_Fill()
    {
      // filterRGB ignores x and y, so the filter may be applied to an indexed image's color table
      // instead of each pixel.
      canFilterIndexColorModel = true;
    }

    /**
     * Setter for property _color.
     * @param _color New value of property _color.
     *
     */
    public void setColor(java.awt.Color _color)
    {
      // A null color becomes 0, a fully transparent pixel.
      this._color = _color==null ? 0 : _color.getRGB();
    }

    public int filterRGB(int x, int y, int rgb) {
      // The match is exact on the whole ARGB value: with the key Color(0, 153, 153), only opaque
      // pixels 0xFF009999 are replaced.
      if (rgb == _sCOLOR){
        return _color;
      }
      else
        return rgb;
    }
    // image color that gets replaced by the selected color
    private int _sCOLOR   = new java.awt.Color(0, 153, 153).getRGB() ;
  }
  /**
   * Cleared at the start of each selection and set again once a target is loaded; propertyChange
   * writes only while it is true.
   */
  protected boolean m_enable = true;
  /**
   * Last color loaded from a target, or null when the target had none; setColorPalette uses it to
   * restore the selection.
   */
  protected Color m_flColor;
  /**
   * True only inside setColorPalette.
   */
  protected boolean m_bPause = false;
    // will be set as true when constructor is called.
  private boolean m_bSuperCalled = false;

}
