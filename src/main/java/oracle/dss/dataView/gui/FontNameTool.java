/*
 * Provides a toolbar combo box that lists the system's font family names and applies the chosen
 * family to the dataview component the controller reports as selected. selectedAction records the
 * selection and moves the combo to its current font name with m_flag cleared, so that this change
 * does not come back through actionPerformed. User choices then reach setFontName, which keeps the
 * font's style and size and fires FontName. Titles, grid and page-item view styles, and
 * FontAttribute components are read and written through matching branches in getFontName and
 * setFontName.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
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

public class FontNameTool extends JToolBar implements DataviewToolbarRollover, DataviewTool, ActionListener {
  /**
   * Fired by setFontName with the name read before the change and the new name.
   */
  public final static String PROPERTY_FONT_NAME = "FontName";

  public FontNameTool(){
    super();
    // Lets setLocale tell whether super() has returned and the combo box exists.
    m_bSuperCalled = true;
    m_fontName = new JComboBox();
    int score = 0;

    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    String[] fontNames = ge.getAvailableFontFamilyNames();
    try{
      // Array.getLength throws IllegalArgumentException for a non-array argument; that case leaves
      // the list empty.
      score = Array.getLength(fontNames);
    }
    catch(IllegalArgumentException e){
      score = 0;
    }

    for ( int i = 0; i < score; i++ )
      m_fontName.addItem(fontNames[i]);

    m_fontName.setEditable(false);
    // Disabled until selectedAction finds a component whose font can be edited.
    m_fontName.setEnabled(false);

    // The combo keeps its look-and-feel height but is pinned to 90 pixels wide, and the toolbar to
    // 95, so long family names cannot widen the toolbar.
    int py = m_fontName.getPreferredSize().height;
    m_fontName.setMinimumSize(new Dimension(90, py));
    m_fontName.setMaximumSize(new Dimension(90, py));
    m_fontName.setPreferredSize(new Dimension(90, py));
    // Registered after the items are added, so filling the list does not call actionPerformed.
    m_fontName.addActionListener(this);

    this.setMinimumSize(new Dimension(95, py));
    this.setMaximumSize(new Dimension(95, py));
    this.setPreferredSize(new Dimension(95, py));
    add(m_fontName);
    setBorder(null);
    updateResourceBundle(Locale.getDefault());
    m_fontName.setToolTipText(rBundle.getString("FontName"));//translatable string

  }

  /**
   * Sets the locale for components in this FontNameTool.
   *
   * @param newLocale the new locale.
   */
  public void setLocale(Locale newLocale) {
    super.setLocale(newLocale);
    // A call made while super() is still running comes before the combo and the bundle exist, so
    // only the superclass locale is set.
    if (!m_bSuperCalled) {
      return;
    }
    updateResourceBundle(newLocale);
    m_fontName.setToolTipText(rBundle.getString("FontName"));//translatable string
  }

  public void setDefaultName(String name){
  // Selecting an item fires an action event, which actionPerformed applies to the current
  // selection whenever m_flag is true, just like a user choice.
  m_fontName.setSelectedItem(name);
  }

  //re-creates the internal resource bundle
  private void updateResourceBundle(Locale l){
    if(l != null){
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  public void cleanUp(){
  }

  public void setRolloverIconEnabled( boolean bEnabled ){
    m_bRolloverIconEnabled = bEnabled;
  }
  public boolean isRolloverIconEnabled(){
    return m_bRolloverIconEnabled;
  }

  private ImageIcon makeImage(String gifName){   //self method to make an image ref
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, gifName));
  }

  public void selectedAction(ControllerEvent e, UIDataview dataview, ToolBar toolBar){
    Object tempObj = null;

    // A null dataview leaves the previous dataview and selection untouched.
    if(dataview == null)
      return;

    // Stored before the event check, so a null event still replaces the dataview.
    m_currentDataview = dataview;

    if ( e == null )
      return;

    ComponentHandle tempHandle = e.getComponentHandle();
    // A handle with no component is accepted unless the dataview is a GraphAttribute.
    if ( tempHandle != null && (!(m_currentDataview instanceof GraphAttribute) || tempHandle.getComponent() != null) )
    {

    // Disables actionPerformed while the combo is moved to the component's font, so showing the
    // current font does not write it back or fire FontName.
    m_flag = false;

    tempObj = e.getComponentHandle().getComponent();
    if(isEnabled(e.getComponentHandle())){
      m_selectedObject = tempObj;
      m_selectedComponentHandle = e.getComponentHandle();
      m_fontName.setEnabled(true);
      String fontName = getFontName();
      int count = m_fontName.getItemCount();

      int i = 0;
      // Linear search by equals over the listed family names; a name not in the list, or a null
      // name, leaves i equal to count.
      for ( i = 0; i < count; i++ )
      {
        if (  m_fontName.getItemAt(i).equals(fontName))
        {
          m_fontName.setSelectedIndex(i);
          break;
        }
      }
      // With no match, the item at index 1 is selected instead.
      if ( i == count )
        m_fontName.setSelectedIndex(1);

    }
    else {
      m_fontName.setEnabled(false);
      m_selectedObject = null;
      m_selectedComponentHandle = null;
    }

    // Restored after both branches so later user choices are applied.
    m_flag = true;
    }
    else
    {
      m_selectedObject = null;
      m_selectedComponentHandle = null;
      m_fontName.setEnabled(false);
    }
  }

  // Applies the font name chosen in the combo box to the selected component.
  public void actionPerformed(ActionEvent e){
    // False only while selectedAction is running.
    if (!m_flag)
      return;

    if(e == null)
      return;

    // Only events from the combo box are applied.
    if(e.getSource() == m_fontName){
      setFontName((String)m_fontName.getSelectedItem());
    }
  }

  public void update() {
  }

  //********************** toolbar utility methods *************************//
  private boolean isEnabled(ComponentHandle componentHandle) {

    // Uses the same order of checks as getFontName and setFontName after their title case;
    // selectedAction only passes a non-null handle here.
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

  private String getFontName() {

    // Title, subtitle and footnote handles take the name from the DataviewTitles object; when no
    // case matches, null is returned.
    if ( m_selectedComponentHandle != null && ( m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE
         || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE ) )
      return ((DataviewTitles)m_selectedObject).getFont().getName();

    if ( m_currentDataview instanceof GridViewAttribute &&
         ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontName();
    else if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getFontName();
    else if ( m_selectedObject instanceof FontAttribute )
      return ((FontAttribute)m_selectedObject).getFont().getName();
    else
      return null;
  }

  private void setFontName(String fontName) {

    // Read before the change so the fired event carries the previous name.
    String oldValue = getFontName();
    if ( m_selectedComponentHandle != null &&
         (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE
          || m_selectedComponentHandle.getID() == Dataview.DATAVIEW_FOOTNOTE) )
    {
      // Only the family changes; style and size are kept, so a bold 12-point title stays bold
      // 12-point in the new family.
      Font f = ((DataviewTitles)m_selectedObject).getFont();
      ((DataviewTitles)m_selectedObject).setFont(new Font(fontName, f.getStyle(), f.getSize()));
    }
    else if ( m_currentDataview instanceof GridViewAttribute &&
              ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
    {
      // The view style carries only the font name.
      ViewStyle tempViewStyle = new ViewStyle();
      tempViewStyle.setFontName(fontName);
      ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
    }
    else  if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
    {
      ViewStyle tempViewStyle = new ViewStyle();
      tempViewStyle.setFontName(fontName);
      ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
    }
    else  if ( m_selectedObject instanceof FontAttribute )
    {
      Font f = ((FontAttribute)m_selectedObject).getFont();
      ((FontAttribute)m_selectedObject).setFont(new Font(fontName, f.getStyle(), f.getSize()));
    }
    else
      return;

    // Reached only when one of the branches applied the name; the final else returns without
    // firing.
    firePropertyChange(PROPERTY_FONT_NAME, oldValue, fontName);
  }

  /******************************** Fields *****************************************/
  protected Object m_selectedObject = null;
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null;
  protected boolean m_flag = true;
  JComboBox m_fontName = null;
  private static final Insets insets0 = new Insets(0, 0, 0, 0);
  private ResourceBundle rBundle = null;
  private boolean m_bSuperCalled = false;
  protected boolean m_bRolloverIconEnabled = false;
}
