package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.Background;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Fill;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The <code>FillColorTool</code> class allows a user to change the
 * fill color of the objects in a view.
 * <p>
 * This class provides the
 * fill and data series color tool in the graph
 * <code>ToolBar</code>.
 * <p>
 * @see ToolBar
 * <br><p><b>Usage:</b><pre>
 * <blockquote>
 *   ToolBar tool = new ToolBar();
 *   tool.addItem(new FillColorTool());
 * </blockquote>
 * </pre></p>
 * <p>
 * */

public class FillColorTool extends JToolBar implements
  DataviewTool,
  PropertyChangeListener
{

  /********************************************************************
   ********************************************************************
   ** FillColorTool constructor
   ********************************************************************
   ********************************************************************/

  public FillColorTool()
    {
      // The button starts disabled with a grey color. It is enabled only when selectedAction finds
      // an object whose color can be set.
      m_fillColor = new NewColorChoice1();
      // The normal and disabled icons are built from the same image. The rollover and selected
      // states share one plain image.
      Icon nra = m_fillColor.getColorIcon( "images/fillcolorwitharrow.gif" );
      ImageIcon rollovUnsel = makeImage( "images/l_fillcolorwitharrow.gif" );
      ImageIcon rollovSel = rollovUnsel;
      ImageIcon sel = rollovUnsel;

      m_fillColor.setIcon( nra );
      m_fillColor.setRolloverIcon( rollovUnsel );
      m_fillColor.setRolloverSelectedIcon( rollovSel );
      m_fillColor.setSelectedIcon( sel );
      m_fillColor.setSelectedColor( new Color( 153, 153, 153 ) );

      Icon disabledNra = m_fillColor.getColorIcon( "images/fillcolorwitharrow.gif" );

      m_fillColor.setDisabledIcon( disabledNra );

      m_fillColor.addPropertyChangeListener( this );
      m_fillColor.setEnabled(false);
      add( m_fillColor );

      // remove the toolbar border
      setBorder( null );
    }

  /**
   * Sets the locale-specific resources
   * @param p locale
  */
  public void setLocale( Locale p )
  {
    // rBundle is null until setLocale runs. A null locale loads the bundle for the default locale.
    super.setLocale( p );
    updateResourceBundle( p );
    m_fillColor.setToolTipText( rBundle.getString("FillColor"));
  }

  /********************************************************************
   ********************************************************************
   ** selectedAction()
   ********************************************************************
   ********************************************************************/

  public void selectedAction( ControllerEvent event, UIDataview object, ToolBar t )
  {
    // A data point or series handle maps to the graph's UISeriesColor together with the series
    // index. Any other handle uses its own component.
    Object selection = null;
    int selectedSeries = 0;

    if( event == null )
    {
      return;
    }
    ComponentHandle contextHandle = event.getComponentHandle();
    if( contextHandle == null )
    {
      // A null handle disables the whole toolbar, not only the button, and m_selectedSeries keeps
      // its old value.
      m_selectedObject = null;
      this.setEnabled(false);
      return;
    }
    if ( contextHandle instanceof DataComponentHandle )
    {
      selectedSeries = ( ( DataComponentHandle ) contextHandle ).getSeries();
      selection = ((UIGraph)object).getUISeriesColor();
    }
    else if( contextHandle instanceof SeriesComponentHandle )
    {
      selectedSeries = ( ( SeriesComponentHandle ) contextHandle ).getSeries();
      selection = ((UIGraph)object).getUISeriesColor();
    }
    else
    {
      selection = event.getComponentHandle().getComponent();
    }
    // Repeated selection of the same object and series is ignored, so the button is not reset for
    // nothing.
    if ( selection == m_selectedObject &&
      selectedSeries == m_selectedSeries )
    {
      return;
    }
    // A null selection disables the button but keeps m_selectedObject.
    if( selection == null)
    {
      m_fillColor.setEnabled(false);
      return;
    }

    // While m_enable is false, the selectedColor events raised by setSelectedColor are ignored by
    // propertyChange rather than written back to the selection.
    m_enable = false;  // Do not fire events back
    if( selection instanceof Background )
    {
      m_selectedObject = selection;
      m_fillColor.setSelectedColor(m_fillColor.getClosestColor(((Background)m_selectedObject).getBackground()) );
      m_fillColor.setEnabled(true);
      m_fillColor.updateIconColor();
      m_enable = true;
      return;
   }
    else if ( selection instanceof oracle.dss.graph.Series)
    {
      m_selectedObject = selection;
      m_selectedSeries = selectedSeries;
      try
      {
        // A null series color leaves the button showing its previous color. An out-of-range series
        // is reported, and the button is still enabled.
        if(((oracle.dss.graph.Series)m_selectedObject).getColor(m_selectedSeries) != null)
        {
          m_fillColor.setSelectedColor(
            m_fillColor.getClosestColor(((oracle.dss.graph.Series)m_selectedObject).getColor(m_selectedSeries)) );
          m_fillColor.updateIconColor();
        }
      }
      catch( SeriesOutOfRangeException sore)
      {
        if (m_eh != null)
          m_eh.error( sore, this.getClass().getName(), "propertyChange" );
        else
          sore.printStackTrace();
      }
      m_fillColor.setEnabled(true);
      m_enable = true;
      return;
    }
    else if (selection instanceof Fill)
    {
      m_selectedObject = selection;
      Color c = ((Fill)m_selectedObject).getFillColor();
      try
      {
        // If getClosestColor rejects the fill's color, the button keeps its previous color and is
        // still enabled.
        m_fillColor.setSelectedColor(m_fillColor.getClosestColor(c) );
      }
      catch(IllegalArgumentException iae){/*ignore*/}
      m_fillColor.setEnabled(true);
      m_fillColor.updateIconColor();
      m_enable = true;
      return;
    }
    // Any other selection type disables the button and forgets the selection.
    m_fillColor.setEnabled(false);
    m_selectedObject = null;
    m_selectedSeries = 0;
    return;
  }

  /********************************************************************
   ********************************************************************
   ** propertyChange() implementation
   ********************************************************************
   ********************************************************************/

  /**
   * The source of the event is sent into the <code>propertyChange</code> method.
   * Based on the source of the event, and the value for the event, the method
   * acts on the selected object in the view by setting its fill color to
   * the color specified in the event.
   * @param event A property change event.
   * @see java.beans.PropertyChangeEvent
   * @see java.beans.PropertyChangeListener
   */

  public void propertyChange( PropertyChangeEvent event )
  {
    // Make sure the event is valid and appropriate for this tool.
    if ( event == null )
    {
      return;
    }

    // Events that arrive while m_enable is false come from this tool's own updates in
    // selectedAction.
    if ( !m_enable )
       return;

    /****************************************************************
     ** Check and process for colors.
     ****************************************************************/
    if ( event.getSource().equals( m_fillColor ) &&
         event.getPropertyName().equals( "selectedColor" ) )
    {
      if( m_selectedObject == null )
        return;

      // If setColor throws, control falls through to the Background and Fill checks. Those act
      // only if the object is also of that type.
      if( m_selectedObject instanceof oracle.dss.graph.Series)
      {
        try
        {
          ((oracle.dss.graph.Series)m_selectedObject).setColor(m_fillColor.getSelectedColor(), m_selectedSeries);
          m_fillColor.updateIconColor();
          return;
        }
        catch( SeriesOutOfRangeException sore)
        {
          if (m_eh != null)
            m_eh.error( sore, this.getClass().getName(), "propertyChange" );
          else
            sore.printStackTrace();
        }
      }
      if( m_selectedObject instanceof Background )
      {
        ((Background)m_selectedObject).setBackground(m_fillColor.getSelectedColor());
        m_fillColor.updateIconColor();
        return;
      }
      if( m_selectedObject instanceof Fill )
      {
        ((Fill)m_selectedObject).setFillColor(m_fillColor.getSelectedColor());
        m_fillColor.updateIconColor();
        return;
      }
    }
  }

  public void update()
  {
  }

  public void setErrorHandler(ErrorHandler eh)
  {
    m_eh = eh;
  }

  public ErrorHandler getErrorHandler()
  {
    return m_eh;
  }

  /********************************************************************
   ********************************************************************
   ** Private methods
   ********************************************************************
   ********************************************************************/

  /**
   * Method to assist in getting the images needed from the jar file.
   * @param imageFileName Name of the image file, usually starts with
   * "images/" and ends with ".gif".
   * @return ImageIcon for the given image.
   */
  private ImageIcon makeImage( String imageFileName )
  {
    // Image paths are resolved relative to the ToolBar class, not this one.
    return new ImageIcon( ImageUtils.getImageResource( ToolBar.class, imageFileName ) );
  }


  /**
   * Updates <code>rBundle</code> when a new <code>Locale</code> is set
   * using <code>setLocale()</code>
   */
  private void updateResourceBundle( Locale p_locale )
  {
    if( p_locale != null )
      rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle",
                                          p_locale);
    else
      rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle" );
  }

  /**
   * Cleans up the resources.
   */
  public void cleanUp()
  {
    // remove the listeners
    m_fillColor.removePropertyChangeListener( this );
    // The listener is removed first. After this call m_fillColor is null and the tool cannot be
    // used again.
    remove( m_fillColor );
    m_fillColor._filter = null;
    m_fillColor = null;

    rBundle = null;
  }

  // Current object for which fill color is displayed.
  Object         m_selectedObject     = null;
  /**
   * Series index passed to setColor. It is meaningful only when m_selectedObject is a Series.
   */
  int            m_selectedSeries     = 0;

  protected NewColorChoice1     m_fillColor          = null;


  private Image                m_fillColorImage     = null;
  private ResourceBundle       rBundle              = null;
  protected boolean            m_enable             = true;
  protected ErrorHandler       m_eh                 = null;

}
