/*
 * A toolbar toggle button that shows and changes the italic style of whatever dataview element is
 * selected. selectedAction records the dataview and the selected handle, asks isEnabled whether
 * italic applies, and syncs the pressed state from getFontItalic. actionPerformed then writes the
 * pressed state through setFontItalic, which fires a "FontItalic" property change. The getter and
 * the setter test the same four cases in the same order: title, subtitle or footnote IDs, a grid
 * view style, a graph page-item view style, and a FontAttribute component. Outside the Oracle look
 * and feel, a mouse listener draws the border on hover, and cleanUp removes it together with the
 * action listener.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;

/*===========================================================================
 * Italic Font tool is used in the toolbar for changing the font
 * italic to the selected component.
 *===========================================================================
 */
public class ItalicFontTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  /* PROPERTY_FONT_ITALIC - Name of the property that will be fired when the component changes italic property. */
  public static final String PROPERTY_FONT_ITALIC = "FontItalic";	//$NON-NLS-1$


  /* Constructs an Italic Font tool. */
  public ItalicFontTool()
  {
    // Zero margins let the icon fill the button.
    setMargin(insets0);
    addActionListener(this);

    // Stays disabled until selectedAction finds a component that italic applies to.
    setEnabled ( false ); // a tool can only be enabled when a selection is made
    
    setIcon ( makeImage ( "images/italic_18t.gif" ) ); //$NON-NLS-1$
    // The disabled icon is built from the current icon, and makeImage always returns an ImageIcon,
    // so the cast holds.
    setDisabledIcon ( new ImageIcon( ImageUtils.createDisabledImage( ((ImageIcon)getIcon()).getImage() ) ) ); 
    setBorderPainted ( false );
    
    // The bundle must be loaded before the tooltip line, because rBundle starts as null.
    updateResourceBundle(Locale.getDefault() );
    setToolTipText( rBundle.getString( "ItalicFont" ) );  //$NON-NLS-1$

    // Under the Oracle look and feel there is no fixed size and no hover listener, so
    // m_mouseListener stays null, which removeMouseListener in cleanUp ignores.
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
    {
      // A 22 pixel icon plus one pixel of border on each side gives a 24 by 24 button.
      setPreferredSize ( new Dimension(22+2, 22+2 ) ); // need to account for one pixel of border on each side
      setMinimumSize ( getPreferredSize() );
      setMaximumSize ( getPreferredSize() );

      m_mouseListener = new MouseAdapter() 
      {
        // With plain icons the border marks the hover; a disabled button instead shows its border
        // only while selected, so a disabled, unselected button stays flat.
        public void mouseEntered( MouseEvent me)
        {
          if ( !isRolloverIconEnabled() )
            setBorderPainted ( true );
          
          if ( !isEnabled() )
          {
            setBorderPainted ( isSelected() );
          }
        }
        
        // When rollover icons are on, they show the hover, so the border is left alone.
        public void mouseExited( MouseEvent me)
        {
          if ( isRolloverIconEnabled() )
            return;
          setBorderPainted ( isSelected() );
        }
      };
      addMouseListener ( m_mouseListener );
    }
  }


  /**
   * The tooltip is reloaded from the bundle for the new locale.
   */
  public void setLocale ( Locale loc )
  {
    super.setLocale ( loc );
    
    updateResourceBundle ( loc );
    setToolTipText( rBundle.getString( "ItalicFont" ) );  //$NON-NLS-1$
  }
  

  /* Action taken when a new component has been selected in the dataview viewer.
     @param evt - the controller event 
   */
  public void selectedAction( ControllerEvent evt, UIDataview dv, ToolBar tb )
  {
    // A null dataview leaves all previous state untouched.
    if ( dv == null ) // no dv 
      return;

    // The dataview is stored before the event check, so a null event keeps the old selection and
    // enabled state.
    m_currentDataview = dv;

    if ( evt== null ) // no selection
      return;

    ComponentHandle currentComponentHandle = evt.getComponentHandle();
    // A graph selection with no component counts as no selection and also forgets the dataview.
    if (  (currentComponentHandle == null)
    || 	((m_currentDataview instanceof GraphAttribute) && ( currentComponentHandle.getComponent() == null )) )
    {
      m_selectedObject = null;
      m_currentDataview = null;
      setEnabled( false );
      return;
    }
    
    Object cmpSelObj = currentComponentHandle.getComponent();
    // actionPerformed ignores events while this flag is false, so syncing the pressed state here
    // cannot write a font back.
    m_enable = false;

    // isEnabled branches on m_currentDataview, so the dataview must be set first.
    if ( isEnabled(currentComponentHandle) ) 
    {
      // getFontItalic reads m_selectedComponentHandle, so it is set before that call.
      m_selectedObject = cmpSelObj;
      m_selectedComponentHandle = currentComponentHandle;

      setEnabled( true );
      if ( getFontItalic() )
        setSelected ( true );
      else
        setSelected ( false );
      setBorderPainted ( isSelected() );
    }
    else
    {
      setEnabled( false );
      m_selectedObject = null;
      m_selectedComponentHandle = null;
     
    }
    
    m_enable = true;
  }


  /* actionPerformed 
   * 
   * Invoked when the toolbar button is pressed by the user.
   * It will generate a property firing changing the state of font italic
   * for the selected component.  The dataviewer control will be set to this property value.
   */
  public void actionPerformed( ActionEvent ae)
  {
    // A click during selectedAction, or a null event, is ignored.
    if ( (ae == null) || (!m_enable) )
      return;
    if ( ae.getSource() == this )
    {
      // By the time the listener runs, isSelected already holds the toggled state, so it is the
      // new italic value.
      setFontItalic( isSelected() );
      
      if ( isSelected() )
        setBorderPainted( true );
      else
        setBorderPainted ( false );
    }
  }

  
  private void updateResourceBundle( Locale loc )
  {
    // A null locale falls back to the default locale.
    if ( loc != null )
      rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle",loc );	//$NON-NLS-1$
  	else
      rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle" );	//$NON-NLS-1$
  }

  
  public void update()
  {
  }


  private ImageIcon makeImage(String name)
  {
    // Image paths are resolved relative to the ToolBar class, not this one.
    return new ImageIcon ( ImageUtils.getImageResource(ToolBar.class,name) );
  }
  
  
  /**
   * Pair with construction: after this call, clicks no longer change fonts.
   */
  public void cleanUp()
  {
    removeMouseListener ( m_mouseListener );
    removeActionListener ( this );
  }

  
  /**
   * Swaps between the plain icon set and the rollover set, then rebuilds the disabled icon so that
   * it matches the new icon.
   */
  public void setRolloverIconEnabled ( boolean enabled )
  {
    m_bRolloverIconEnabled = enabled;
    if ( enabled )
    {
      setIcon ( makeImage ( "images/italic.gif" ) ); //$NON-NLS-1$
      setRolloverIcon (  makeImage ( "images/l_italic.gif" ) ); //$NON-NLS-1$
      setRolloverSelectedIcon (  makeImage ( "images/l_italic.gif" ) ); //$NON-NLS-1$
    }
    else
    {
      setIcon ( makeImage ( "images/italic_18t.gif" ) ); //$NON-NLS-1$
      setRolloverIcon ( null );
      setRolloverSelectedIcon ( null );
    }
    setDisabledIcon ( new ImageIcon( ImageUtils.createDisabledImage( ((ImageIcon)getIcon()).getImage() ) ) );
  }

  
  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }
  
  
  /**
   * A grid dataview accepts any handle that has a view style, a graph dataview accepts only
   * page-item handles that have one, and otherwise the component must implement FontAttribute.
   */
  private boolean isEnabled(ComponentHandle currentComponentHandle)
  {
    if ( (m_currentDataview instanceof GridViewAttribute ) &&
         ( (GridViewAttribute)m_currentDataview ).getComponentViewStyle( currentComponentHandle ) != null )
    {
      return true;

    }
    else if ( (m_currentDataview instanceof GraphAttribute ) &&
              (currentComponentHandle instanceof PageItemComponentHandle ) &&
              ( (GraphAttribute)m_currentDataview ).getComponentViewStyle( currentComponentHandle ) != null )
    {
      return true;
    }
    else if ( currentComponentHandle.getComponent() instanceof FontAttribute )
    {
      return true;
    }
    
    return false;
  }
  

  /**
   * Title IDs are tested first and compared with ==. If no case matches, the result is false.
   */
  private boolean getFontItalic()
  {
    // if the ID is the dataviewer title, footnote or subtitle
    if (    (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) 
    ||   (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE)
    ||   (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) )
    {
      return ( ((DataviewTitles)m_selectedObject).getFont().isItalic() );
    }
    else if ( (m_currentDataview instanceof GridViewAttribute ) &&
              ( (GridViewAttribute)m_currentDataview ).getComponentViewStyle( m_selectedComponentHandle ) != null )
    {
      return ( ((GridViewAttribute)m_currentDataview).getComponentViewStyle( m_selectedComponentHandle ).isFontItalic() );
    }
    else if ( (m_currentDataview instanceof GraphAttribute ) &&
              (m_selectedComponentHandle instanceof PageItemComponentHandle ) &&
              ( (GraphAttribute)m_currentDataview ).getComponentViewStyle( m_selectedComponentHandle ) != null )
    {
    	return ( ((GraphAttribute)m_currentDataview).getComponentViewStyle( m_selectedComponentHandle ).isFontItalic());
    }
    else if ( m_selectedObject instanceof FontAttribute )
    {
      return ( ((FontAttribute)m_selectedObject).getFont().isItalic() );
    }

    return false;
  }
  
  
  private void setFontItalic( boolean italic)
  {
    // The old value is read before any change so the event can carry both values.
    boolean oldItalic = getFontItalic();
    
    // if the ID is the dataviewer title, footnote or subtitle
    if ( (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE) 
    ||   (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE)
    ||   (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) )
    {
      Font f = ((DataviewTitles)m_selectedObject).getFont();
      // Only the italic bit is changed. For example, bold italic (1|2 = 3) cleared becomes 3 & ~2
      // = 1, plain bold, and a new Font with the same name and size replaces the old one.
      int style = f.getStyle();
      
      if ( italic )
        style |= Font.ITALIC;
      else
        style &= ~Font.ITALIC;
      
      ((DataviewTitles)m_selectedObject).setFont( new Font( f.getName(), style, f.getSize() ) );
    }
    else if ( (m_currentDataview instanceof GridViewAttribute ) &&
              ( (GridViewAttribute)m_currentDataview ).getComponentViewStyle( m_selectedComponentHandle ) != null )
    {
      // The new ViewStyle is given only the italic setting before it is applied to the selected
      // handle.
      ViewStyle vs = new ViewStyle();
      vs.setFontItalic( italic );
      ((GridViewAttribute)m_currentDataview).applyViewStyle( m_selectedComponentHandle , vs);
    }
    else if ( (m_currentDataview instanceof GraphAttribute ) &&
              (m_selectedComponentHandle instanceof PageItemComponentHandle ) &&
              ( (GraphAttribute)m_currentDataview ).getComponentViewStyle( m_selectedComponentHandle ) != null )
    {
      // The same as the grid case, but it applies only to a page-item handle of a graph.
      ViewStyle vs = new ViewStyle();
      vs.setFontItalic( italic );
      ((GraphAttribute)m_currentDataview).applyViewStyle( m_selectedComponentHandle, vs);
    }
    else if ( m_selectedObject instanceof FontAttribute )
    {
      Font f = ((FontAttribute)m_selectedObject).getFont();
      int style = f.getStyle();

      if ( italic )
        style |= Font.ITALIC;
      else
        style &= ~Font.ITALIC;

      ((FontAttribute)m_selectedObject).setFont( new Font( f.getName(), style, f.getSize() ) );
    }
    
    // Component.firePropertyChange sends nothing when the old and new booleans are equal.
    firePropertyChange ( PROPERTY_FONT_ITALIC,  oldItalic,  italic );
  }

  /**
   * The selected component object, which the title and FontAttribute cases cast.
   */
  protected Object m_selectedObject = null;
  protected ComponentHandle m_selectedComponentHandle = null;
  /**
   * Null after a selection that italic cannot apply to.
   */
  protected UIDataview m_currentDataview = null;
  /**
   * Shared by all instances and never changed.
   */
  private static final Insets  insets0 = new Insets(0, 0, 0, 0);
  private ResourceBundle rBundle = null;
  /**
   * False only while selectedAction is running.
   */
  private boolean m_enable = true;
  private MouseListener m_mouseListener;
  /**
   * Set only by setRolloverIconEnabled and read by the hover handlers.
   */
  protected boolean m_bRolloverIconEnabled = false;
  
}
