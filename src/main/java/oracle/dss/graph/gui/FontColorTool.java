package oracle.dss.graph.gui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.UIGraphFontAttribute;

/**
 * The <code>FontColorTool</code> class allows a user to change the
 * font color of a user-selected object in a view.
 * <p>
 * This class provides the
 * font color tool in the dataview <code>ToolBar</code>.
 * <p>
 * @see ToolBar
 * <br><p><b>Usage:</b><pre>
 * <blockquote>
 *   ToolBar tool = new ToolBar();
 *   tool.addItem(new FontColorTool());
 * </blockquote>
 * </pre></p>
 * <p>
 * */

public class FontColorTool extends JToolBar implements
  DataviewTool,
  PropertyChangeListener
{

  /********************************************************************
   ********************************************************************
   ** FontColorTool constructor
   ********************************************************************
   ********************************************************************/
  public FontColorTool()
    {
      m_fontColor = new NewColorChoice();
      // The same icon instance serves as both the normal and the disabled icon.
      Icon nra = m_fontColor.getColorIcon();
      m_fontColor.setIcon( nra );
      m_fontColor.setDisabledIcon( nra );

      ImageIcon rollovUnsel = makeImage( "images/l_fontcolorwitharrow.gif" );
      ImageIcon rollovSel = rollovUnsel;
      ImageIcon sel = rollovUnsel;

      m_fontColor.setRolloverIcon( rollovUnsel );
      m_fontColor.setRolloverSelectedIcon( rollovSel );
      m_fontColor.setSelectedColor( new Color( 153, 153, 153 ) );

      m_fontColor.addPropertyChangeListener( this );
      // Stays disabled until selectedAction finds a UIGraphFontAttribute.
      m_fontColor.setEnabled(false);
      add( m_fontColor );

      // remove the toolbar border
      setBorder( null );
    }

  /**
   * Sets the locale-specific resources
   * @param p locale
  */
  public void setLocale( Locale p )
  {
    super.setLocale( p );
    updateResourceBundle( p );
    m_fontColor.setToolTipText( rBundle.getString("FontColor") );
  }

  /********************************************************************
   ********************************************************************
   ** selectedAction()
   ********************************************************************
   ********************************************************************/

  public void selectedAction( ControllerEvent event, UIDataview object, ToolBar t )
    {
    // Only the handle's component is considered. There is no series handling, unlike the fill
    // tool.
    Object selection = null;
    int i=0;

    if( event == null )
    {
      return;
    }
    ComponentHandle contextHandle = event.getComponentHandle();
    if( contextHandle == null )
    {
      // A null handle disables the whole toolbar, not only the button.
      m_selectedObject = null;
      this.setEnabled(false);
      return;
    }
    selection = event.getComponentHandle().getComponent();
    // A null component, or the same object again, leaves the button state unchanged.
    if ( selection == null || selection == m_selectedObject)
    {
      return;
    }

    // While m_enable is false, propertyChange ignores the selectedColor events raised below. Both
    // branches reach the reset at the end.
    m_enable = false;  // Do not fire events back
    if( selection instanceof UIGraphFontAttribute  )
    {
      m_selectedObject = selection;
      m_fontColor.setEnabled(true);
      Color c = ((UIGraphFontAttribute)m_selectedObject).getUIGraphFont().getGraphFontColor();
      m_fontColor.setSelectedColor( m_fontColor.getClosestColor( c ) );
      m_fontColor.updateIconColor();
      }
    else
    {
      // Any other object type disables the button and clears the selection.
      m_fontColor.setEnabled(false);
      m_selectedObject = null;
    }
    m_enable = true;
  }

  /********************************************************************
   ********************************************************************
   ** propertyChange() implementation
   ********************************************************************
   ********************************************************************/

  /**
   * The source of the event is sent into the <code>propertyChange</code> method.
   * Based on the source of the event, and the value for the event, the method
   * acts on the selected object in the view by setting its font color to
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

    if ( !m_enable )
       return;

    /****************************************************************
     ** Check and process for colors.
     ****************************************************************/
    if ( event.getSource().equals( m_fontColor ) &&
         event.getPropertyName().equals( "selectedColor" ) )
    {
      // This class only ever assigns a UIGraphFontAttribute or null to m_selectedObject, so the
      // cast below holds when it is non-null.
      if( m_selectedObject == null )
        return;
      ((UIGraphFontAttribute)m_selectedObject).getUIGraphFont().setGraphFontColor( m_fontColor.getSelectedColor() );
      m_fontColor.updateIconColor();
      return;
    }
  }

  public void update()
  {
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
    // Image paths are resolved relative to the ToolBar class.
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
    m_fontColor.removePropertyChangeListener( this );
    // The listener is removed before the button is dropped. After this call m_fontColor is null
    // and the tool cannot be used again.
    remove( m_fontColor );
    m_fontColor._filter = null;
    m_fontColor = null;

    rBundle = null;
  }

  // Current dataview object for which font color is displayed.
  Object            m_selectedObject  = null;

  protected NewColorChoice      m_fontColor       = null;
  private ResourceBundle       rBundle           = null;
  protected boolean             m_enable          = true;

}
