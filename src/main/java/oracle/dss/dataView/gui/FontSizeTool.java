/*
 * Toolbar tool that shows and edits the font size of the component selected in a dataview. The
 * toolbar calls selectedAction on each selection. That call decides whether the selection has a
 * font, through a title, a grid or graph view style, or a FontAttribute. It then enables the combo
 * box and loads the current size into it. When the user picks or types a size, actionPerformed
 * parses it. setFontSize then writes the size back through the same source, in the same order, and
 * fires a FontSize property change. m_flag keeps that write from running while selectedAction
 * itself fills the combo.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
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

/**
 * Toolbar holding a combo box of font sizes (points) that shows and sets the font size of the
 * selected dataview component.
 */
public class FontSizeTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener {
  /**
   * Name of the property change fired by setFontSize, with the old and new point sizes as ints.
   */
  public final static String PROPERTY_FONT_SIZE = "FontSize";

  public FontSizeTool(){
    super();
    // Set only after super() returns; setLocale reads it to skip work during construction.
    m_bSuperCalled = true;
    m_fontSize = new JComboBox();
    for ( int i = 0; i < SIZES.length; i++ )
      m_fontSize.addItem(String.valueOf(SIZES[i]));

    // Editable, so sizes missing from SIZES can be typed, for example 13.
    m_fontSize.setEditable(true);
    // Stays disabled until selectedAction finds a selection that carries a font.
    m_fontSize.setEnabled(false);

    // The combo is held to 45 pixels wide and the toolbar to 50, both at the combo's own preferred
    // height.
    int py = m_fontSize.getPreferredSize().height;
    m_fontSize.setMinimumSize(new Dimension(45, py));
    m_fontSize.setMaximumSize(new Dimension(45, py));
    m_fontSize.setPreferredSize(new Dimension(45, py));
    // Registered after the list is filled, so filling it does not reach actionPerformed.
    m_fontSize.addActionListener(this);

    this.setMinimumSize(new Dimension(50, py));
    this.setMaximumSize(new Dimension(50, py));
    this.setPreferredSize(new Dimension(50, py));
    add(m_fontSize);
    setBorder(null);
    updateResourceBundle(Locale.getDefault());
    m_fontSize.setToolTipText(rBundle.getString("FontSize"));//translatable string

  }

  /**
   * Sets the locale for components in this FontSizeTool.
   *
   * @param newLocale the new locale.
   */
  public void setLocale(Locale newLocale) {
    super.setLocale(newLocale);
    // JComponent's constructor calls setLocale before m_fontSize and the bundle exist.
    if (!m_bSuperCalled) {
      return;
    }
    updateResourceBundle(newLocale);
    m_fontSize.setToolTipText(rBundle.getString("FontSize"));//translatable string
  }

  //re-creates the internal resource bundle
  private void updateResourceBundle(Locale l){
    // A null locale falls back to the bundle of the default locale.
    if(l != null){
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   * Does nothing; the combo keeps this tool as its action listener.
   */
  public void cleanUp(){
  }

  /**
   * Only stores the flag; this tool sets no icons from it.
   */
  public void setRolloverIconEnabled( boolean bEnabled ){
    m_bRolloverIconEnabled = bEnabled;
  }
  public boolean isRolloverIconEnabled(){
    return m_bRolloverIconEnabled;
  }

  private ImageIcon makeImage(String gifName){   //self method to make an image ref
    // Loads the image as a resource relative to the ToolBar class.
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, gifName));
  }

  public void selectedAction(ControllerEvent e, UIDataview dataview, ToolBar toolBar){
    Object tempObj = null;

    // A null dataview leaves all state unchanged, while a null event still records the dataview.
    if(dataview == null)
      return;

    m_currentDataview = dataview;

    if ( e == null )
      return;

    ComponentHandle tempHandle = e.getComponentHandle();
    // In a graph view, a handle without a component counts as no selection.
    if ( tempHandle != null && (!(m_currentDataview instanceof GraphAttribute) || tempHandle.getComponent() != null) )
    {

    // setSelectedItem fires an action event; with m_flag false, actionPerformed ignores it instead
    // of writing the size back.
    m_flag = false;

    tempObj = e.getComponentHandle().getComponent();
    if(isEnabled(e.getComponentHandle())){
      m_selectedObject = tempObj;
      m_selectedComponentHandle = e.getComponentHandle();
      m_fontSize.setEnabled(true);
      // A size that is not in the list is shown as it is.
      m_fontSize.setSelectedItem(String.valueOf(getFontSize()));

    }
    else {
      m_fontSize.setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }

    m_flag = true;
    }
    else
    {
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_fontSize.setEnabled(false);
    }
  }

  // Applies the font name chosen in the combo box to the selected component.
  public void actionPerformed(ActionEvent e){
    if (!m_flag)
      return;

    if(e == null)
      return;

    if(e.getSource() == m_fontSize){
      try {
        // The text is trimmed before parsing: " 15 " gives 15, and "abc" is caught, so nothing
        // changes.
        setFontSize(Integer.parseInt(((String)m_fontSize.getSelectedItem()).trim()));
      }
      catch (NumberFormatException ex) {
        // not a size: nothing changes
      }
    }
  }

  public void update() {
  }

  //********************** toolbar utility methods *************************//
  private boolean isEnabled(ComponentHandle componentHandle) {

    // Checked in this order: a grid view style, a graph page-item style, then a FontAttribute
    // component. The first match enables the tool; componentHandle is non-null here.
    if ( m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null )
      return true;
    else if ( m_currentDataview instanceof GraphAttribute &&
              componentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null )
      return true;
    else if ( componentHandle.getComponent() instanceof FontAttribute )
    return true;
    else
    return false;
  }

  /**
   * Returns 0 when no source supplies a font; setFontSize passes that as the old value.
   */
  private int getFontSize() {

    // Title, subtitle and footnote IDs come first, and m_selectedObject is cast to DataviewTitles.
    // For a 14-point title this returns 14.
    if ( m_selectedComponentHandle != null && ( m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE
         || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE ) )
      return ((DataviewTitles)m_selectedObject).getFont().getSize();

    if ( m_currentDataview instanceof GridViewAttribute &&
         ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontSize();
    else if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontSize();
    else if ( m_selectedObject instanceof FontAttribute )
      return ((FontAttribute)m_selectedObject).getFont().getSize();
    else
      return 0;
  }

  /**
   * Only the size changes; title and FontAttribute fonts keep their family and style.
   */
  private void setFontSize(int fontSize) {

    // Read before any change, so the event can carry the previous size, for example 10.
    int oldValue = getFontSize();
    if ( m_selectedComponentHandle != null &&
         (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE
          || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) )
    {
      // The float cast picks deriveFont(float), which sets the size; deriveFont(int) would set the
      // style instead.
      Font f = ((DataviewTitles)m_selectedObject).getFont();
      ((DataviewTitles)m_selectedObject).setFont(f.deriveFont((float)fontSize));
    }
    else if ( m_currentDataview instanceof GridViewAttribute &&
              ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
    {
      // A fresh style with only the font size set is handed to applyViewStyle.
      ViewStyle tempViewStyle = new ViewStyle();
      tempViewStyle.setFontSize(fontSize);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
    }
    else  if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
    {
      ViewStyle tempViewStyle = new ViewStyle();
      tempViewStyle.setFontSize(fontSize);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
    }
    else  if ( m_selectedObject instanceof FontAttribute )
    {
      Font f = ((FontAttribute)m_selectedObject).getFont();
      ((FontAttribute)m_selectedObject).setFont(f.deriveFont((float)fontSize));
    }
    else
      return;

    // Reached only if a branch changed the font. Going from 10 to 12 fires old 10 and new 12;
    // equal values fire nothing.
    firePropertyChange(PROPERTY_FONT_SIZE, oldValue, fontSize);
  }

  /** The sizes of the list, in points. */
  private static final int[] SIZES = {8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};

  /******************************** Fields *****************************************/
  protected Object m_selectedObject = null;
  /**
   * The selection's handle, or null whenever the combo is disabled.
   */
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null;
  /**
   * False only while selectedAction updates the combo.
   */
  protected boolean m_flag = true;
  /**
   * Package-private combo box holding the SIZES entries as strings.
   */
  JComboBox m_fontSize = null;
  private static final Insets insets0 = new Insets(0, 0, 0, 0);
  private ResourceBundle rBundle = null;
  /**
   * False while JComponent's constructor runs, so setLocale returns early until the bundle and
   * combo exist.
   */
  private boolean m_bSuperCalled = false;
  /**
   * Stored and returned by the rollover accessors only.
   */
  protected boolean m_bRolloverIconEnabled = false;
}
