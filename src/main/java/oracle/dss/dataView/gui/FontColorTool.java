/*
 * Provides a single toolbar color button that shows and edits the foreground color of whichever
 * dataview component the controller reports as selected. selectedAction reads the selected
 * component's color into the button. It clears m_enable while doing so, so the resulting selection
 * event is not written back. propertyChange then writes a user-picked color to the component
 * through setFontColor and fires it as FontColor. The inner NewColorChoice builds its icons by
 * recoloring a placeholder color in GIF images with Filter_Font, and setColorPalette swaps the
 * palette while m_bPause holds propertyChange off.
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
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataviewFontAttribute;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;

/*
 *    Font color toolbar button
 */
public class FontColorTool extends JToolBar
    implements DataviewToolbarRollover, DataviewTool, PropertyChangeListener
 {
  /**
   * Name of the property fired from propertyChange after a user-chosen color has been applied to
   * the selected component.
   */
  public final static String PROPERTY_FONT_COLOR = "FontColor";

  public FontColorTool(){
    super();
    // Marks that super() has returned, so setLocale can tell whether the button and the bundle
    // exist yet.
    m_bSuperCalled = true;
    m_fontColor = new NewColorChoice();
    // getColorIcon recolors the placeholder pixels with the button's selected color and also
    // caches the base image that getDisabledIcon reuses.
    Icon fontColorIcon = m_fontColor.getColorIcon();
    m_fontColor.setIcon(fontColorIcon);

    //disabled olaf icon
    m_fontColor.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)m_fontColor.getIcon()).getImage())));

    // Starts on the same gray the disabled icon uses; the button stays disabled until
    // selectedAction finds a component with a font color.
    m_fontColor.setSelectedColor(new java.awt.Color(0x99, 0x99, 0x99));

    // The tool listens to its own button: every selectedColor change reaches propertyChange, which
    // decides whether to apply it.
    m_fontColor.addPropertyChangeListener(this);
    m_fontColor.setEnabled(false);
    m_fontColor.setBorderPainted(false);
    add(m_fontColor);
    setBorder(null);
    // The bundle must exist before the tooltip and accessible name below are looked up.
    updateResourceBundle(Locale.getDefault());
    m_fontColor.setToolTipText(rBundle.getString("FontColor"));//translatable string
    m_fontColor.getAccessibleContext().setAccessibleName(rBundle.getString("FontColorButton"));//translatable string
    if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) { //non-olaf look and feel
      if(m_fontColor.getBorder() != null
          && m_fontColor.getBorder() instanceof CompoundBorder){
        // Keeps only the outside part of a compound border and drops its inside border.
        m_fontColor.setBorder(new CompoundBorder(((CompoundBorder)m_fontColor.getBorder()).getOutsideBorder(), null));
      }
      // Pins the height at 24 pixels while keeping the look and feel's preferred width.
      m_fontColor.setPreferredSize(new Dimension(m_fontColor.getPreferredSize().width, 24));
      // Without rollover icons, hovering is shown by painting the border on enter and hiding it on
      // exit; a selected button keeps its border.
      m_mouseListener = new MouseAdapter() {
          public void mouseEntered(final MouseEvent event) {
              if (!isRolloverIconEnabled()) {
                  m_fontColor.setBorderPainted(true);
              }
              // A disabled button shows the border only when selected, overriding the step above.
              if(!m_fontColor.isEnabled())
                  m_fontColor.setBorderPainted(m_fontColor.isSelected());
          }
          public void mouseExited(final MouseEvent event) {
              if (!isRolloverIconEnabled() && m_fontColor.isEnabled()) {
                  m_fontColor.setBorderPainted(m_fontColor.isSelected());
              }
          }
      };
      m_fontColor.addMouseListener(m_mouseListener);
  }
  }

  /**
   * Sets the locale for components in this FontColorTool.
   *
   * @param newLocale the new locale.
   */
  public void setLocale(Locale newLocale) {
    super.setLocale(newLocale);
    // A call made while super() is still running comes before m_fontColor and the bundle exist, so
    // only the superclass locale is set.
    if (!m_bSuperCalled) {
      return;
    }
    updateResourceBundle(newLocale);
    m_fontColor.setToolTipText(rBundle.getString("FontColor"));//translatable string
    m_fontColor.getAccessibleContext().setAccessibleName(rBundle.getString("FontColorButton"));//translatable string
  }

  public void selectedAction(ControllerEvent e, UIDataview dataview, ToolBar toolBar){
    Object tempObj = null;
    int id = 0;
    // Stored before the null check, so a null event still replaces the dataview that isEnabled and
    // the color writes use.
    m_currentDataview = dataview;

    if ( e == null )
      return;

    m_fontColor.setCustomColorsEnabled(dataview.isCustomColorsEnabled());
    ComponentHandle tempHandle = e.getComponentHandle();
    // A handle with no component is still accepted unless the dataview is a GraphAttribute, which
    // needs an actual component.
    if ( tempHandle != null && (!(m_currentDataview instanceof GraphAttribute) || tempHandle.getComponent() != null) )
    {
    tempObj = tempHandle.getComponent();
    // Turns off propertyChange while the component's color is loaded into the button, so the
    // setSelectedColor calls below neither write the same color back nor fire FontColor.
    m_enable = false;
      if(isEnabled(e.getComponentHandle())){
      m_selectedObject = tempObj;
      m_selectedComponentHandle = e.getComponentHandle();
      m_fontColor.setEnabled(true);
      Color color = getFontColor();
      // With no palette set through setColorPalette, the component's color is added to the palette
      // when missing and selected exactly. With a set palette the nearest palette color is
      // selected instead, so the button may show a color slightly different from the component's
      // own.
      if ( !m_colorPaletteSet )
      {
        if ( !NewColorChoice.isColorInPalette(m_fontColor.getColorPalette(), color) )
          m_fontColor.setColorPalette(FontButton.getNewColorPalette(m_fontColor.getColorPalette(), color, m_colorPaletteSet));
        m_fontColor.setSelectedColor(color);
      }
      else
        m_fontColor.setSelectedColor(m_fontColor.getClosestColor(color));

        // Remembered so setColorPalette can reselect it against a new palette.
        m_fnColor = color;
        m_fontColor.updateIconColor();
      }
      else {
        m_fontColor.setEnabled(false);
        m_selectedObject = null;
        m_selectedComponentHandle = null;
      }
    // Restored after both branches, so user picks are applied again once this method returns.
    m_enable = true;

  }
    else {
      m_selectedObject = null;
      m_fontColor.setEnabled(false);
    }
  }

  /**
   * A null palette resets m_colorPaletteSet to false, which lets selectedAction and the code below
   * add component colors to the palette instead of snapping to the nearest one.
   */
  public void setColorPalette(TwoDModel colors)
  {
    if ( colors == null )
      m_colorPaletteSet = false;
    else
      m_colorPaletteSet= true;

    // Suspends propertyChange for the whole palette swap, so the interim selections made here are
    // never applied to a component or fired.
    m_bPause = true;

    if(m_fnColor == null)
      m_fontColor.setSelectedColor((Color) m_fontColor.getColorPalette().getData(0, 0));

    if(m_fnColor != null) {
      // Copies the remembered color by RGB value before the selection changes below.
      Color color = new Color(m_fnColor.getRGB());
      // Selection is moved to the current palette's first cell before that palette is replaced.
      m_fontColor.setSelectedColor((Color) m_fontColor.getColorPalette().getData(0,0));
      m_fontColor.setColorPalette(colors);

      // Same rule as in selectedAction: without a set palette the color is added if missing and
      // selected exactly; otherwise the nearest color of the new palette is chosen.
      if ( !m_colorPaletteSet )
      {
        if ( !NewColorChoice.isColorInPalette(m_fontColor.getColorPalette(), color) )
          m_fontColor.setColorPalette(FontButton.getNewColorPalette(m_fontColor.getColorPalette(), color, m_colorPaletteSet));
        m_fontColor.setSelectedColor(color);
      }
      else
        m_fontColor.setSelectedColor(m_fontColor.getClosestColor(color));
    }
    else{
      m_fontColor.setColorPalette(colors);
      // No component color is known yet, so the button is left with no selection.
      m_fontColor.setSelectedColor(null);
   }

    m_bPause = false;
  }

  public TwoDModel getColorPalette()
  {
    return m_fontColor.getColorPalette();
  }

  /**
   * Invoked when a selection from the color choice happens.
   */
  public void propertyChange(PropertyChangeEvent e) {
    // True only during setColorPalette.
    if(m_bPause)
      return;
    // m_enable is false while selectedAction loads a component's color, so that selection is not
    // treated as a user pick.
    if ( e != null && m_enable)
    {
      if ( e.getSource().equals(m_fontColor) &&
           e.getPropertyName().equals("selectedColor") )
      {

        // Without a selected component the color is neither applied nor fired, but the icon below
        // still follows the new selection.
        if ( m_selectedComponentHandle != null ){
          setFontColor(m_fontColor.getSelectedColor());

          // Passes on the event's own old and new values, not a color read back from the
          // component.
          firePropertyChange(PROPERTY_FONT_COLOR, e.getOldValue(), e.getNewValue());
        }
        m_fontColor.updateIconColor();
      }
    }
  }

  public void update() {
    // Can only keep the button enabled or turn it off; it never enables a button that
    // selectedAction left disabled.
    m_fontColor.setEnabled(isEnabled() && m_fontColor.isEnabled());
  }

   //re-creates the internal resource bundle
  private void updateResourceBundle(Locale l){
    // A null locale falls back to the lookup for the default locale.
    if(l != null){
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  public void cleanUp(){
    // Afterwards m_fontColor is null, so any later call that uses the button throws
    // NullPointerException; cleanUp has to be the last call on the tool.
    m_fontColor.dispose();
    m_fontColor.removeMouseListener(m_mouseListener);
    m_fontColor.removePropertyChangeListener(this);
    remove(m_fontColor);
    m_fontColor._filter = null;
    m_fontColor = null;
    rBundle = null;
  }

  public void setRolloverIconEnabled( boolean bEnabled ){
    // Stored first because getColorIcon and updateIconColor choose their image from this flag.
    m_bRolloverIconEnabled = bEnabled;
    if( bEnabled ) {
      m_fontColor.updateIconColor();
    }
    else {
       // Returns to the image chosen for the disabled flag and removes the rollover icons.
       m_fontColor.setIcon(m_fontColor.getColorIcon());
       m_fontColor.setRolloverIcon(null);
       m_fontColor.setRolloverSelectedIcon(null);
    }
  }
  public boolean isRolloverIconEnabled(){
    return m_bRolloverIconEnabled;
  }

  private ImageIcon makeImage(String gifName){   //self method to make an image ref
    return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, gifName));
  }

  private boolean isEnabled(ComponentHandle componentHandle) {
    if ( componentHandle == null )
      return false;

    int handleId = componentHandle.getID();
    // The IDs this code treats as titles; their selected object is cast to DataviewTitles, and
    // they are always enabled.
    if ( handleId == 6 || handleId == 7 || handleId == 8)// titles
      return true;

    // Checked in order: a grid view style for the handle, a graph view style for a page item
    // handle, then a component that is a DataviewFontAttribute.
    if ( m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null )
      return true;
    else if ( m_currentDataview instanceof GraphAttribute &&
              componentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(componentHandle) != null )
      return true;
    else if ( componentHandle.getComponent() instanceof DataviewFontAttribute )
      return true;
    else
      return false;
  }

  /**
   * Uses the same order of checks as isEnabled and setFontColor, so the color is read from the
   * place it will later be written to; when no case matches, white is returned.
   */
  private Color getFontColor() {

    int handleId = m_selectedComponentHandle.getID();
    if ( handleId == 6 || handleId == 7 || handleId == 8 )
      return ((DataviewTitles)m_selectedObject).getForeground();

    if ( m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getForeground();
    else if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      return ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle).getForeground();
    else if ( m_selectedObject instanceof DataviewFontAttribute )
      return ((DataviewFontAttribute)m_selectedObject).getDataviewFont().getGraphFontColor();
    else
      return Color.white;

  }


  /**
   * Writes through the same source getFontColor read from. View styles get a new ViewStyle with
   * only the foreground set, and a component matching no case is left unchanged.
   */
  private void setFontColor(Color newColor) {
    int handleId = m_selectedComponentHandle.getID();
    if ( handleId == 6 || handleId == 7 || handleId == 8 )
      ((DataviewTitles)m_selectedObject).setForeground(newColor);
    else {
      ViewStyle tempViewStyle = null;
      if ( m_currentDataview instanceof GridViewAttribute && ((GridViewAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      {
        tempViewStyle = new ViewStyle();
        tempViewStyle.setForeground(newColor);
        ((GridViewAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
      }
      else  if ( m_currentDataview instanceof GraphAttribute &&
              m_selectedComponentHandle instanceof PageItemComponentHandle &&
              ((GraphAttribute)m_currentDataview).getComponentViewStyle(m_selectedComponentHandle) != null )
      {
        tempViewStyle = new ViewStyle();
        tempViewStyle.setForeground(newColor);
        ((GraphAttribute)m_currentDataview).applyViewStyle(m_selectedComponentHandle, tempViewStyle);
      }
      else  if ( m_selectedObject instanceof DataviewFontAttribute )
        ((DataviewFontAttribute)m_selectedObject).getDataviewFont().setGraphFontColor(newColor);
    }
  }

  /******************************** Inner class replacing the placeholder color of an image with the font color ******************************************/

  class Filter_Font extends RGBImageFilter {
    /**
     * The placeholder RGB: only pixels exactly equal to it, alpha included, are replaced, and all
     * others pass through unchanged.
     */
    private int _sCOLOR = (new Color(0, 153, 153)).getRGB();
    private int _color;
    public Filter_Font(){
      // Lets an indexed image be filtered by rewriting its color table instead of each pixel.
      canFilterIndexColorModel = true;
    }

    public void setColor(Color c){
      // A null color gives 0, a fully transparent pixel, so the placeholder area vanishes.
      _color = (c == null ? 0 : c.getRGB());
    }
    public int filterRGB(int x, int y, int rgb) {
      if (rgb == _sCOLOR)
        return _color;
      return rgb;
    }
  }

  /**
   * Color choice button whose icons are GIF images recolored to the selected color by two
   * Filter_Font instances: _filter for the main and disabled images, _filter1 for the rollover
   * image.
   */
  class NewColorChoice extends BIColorChoice {
    Image image = null;
    //Updates the icons to the selected color; the rollover icons only change when rollover icons are enabled.
    protected void updateIconColor() {
      // The main icon is rebuilt first and the disabled icon is derived from it, so both follow
      // the new color.
      setIcon(getColorIcon());
      setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
      String imageGif1 = null;
      _filter1.setColor(getSelectedColor());
      // The rollover image is loaded and filtered on each call even when rollover icons are off;
      // it is only installed when they are on.
      m_fontColorImage1 = oracle.bali.ewt.graphics.ImageUtils.getImageResource(ToolBar.class, "images/l_fontcolorwitharrow.gif");
      FilteredImageSource image_ff = new FilteredImageSource (m_fontColorImage1.getSource(), _filter1);
      newImage = Toolkit.getDefaultToolkit().createImage(image_ff);
      if(FontColorTool.this.isRolloverIconEnabled()){
        setRolloverIcon(new ImageIcon(newImage));
        setRolloverSelectedIcon(new ImageIcon(newImage));
      }
    }

    /**
     * The image depends on the enclosing tool's rollover flag; it is cached in m_fontColorImage
     * and reloaded only when the chosen name differs from imageName or nothing is cached yet.
     */
    protected Icon getColorIcon() {
      _filter.setColor(getSelectedColor());
      String imageGif = null;
      if(FontColorTool.this.isRolloverIconEnabled()){
         imageGif = "images/fontcolorwitharrow.gif";
      }
      else{
         imageGif = "images/fontcolorwitharrow_18t.gif";
      }

      if (imageGif != imageName || m_fontColorImage == null) {
        m_fontColorImage = oracle.bali.ewt.graphics.ImageUtils.getImageResource(NewColorChoice.class, imageGif);
        imageName = imageGif;
      }

      Image image_f = m_fontColorImage;
      FilteredImageSource image_fs = new FilteredImageSource (image_f.getSource(), _filter);
      newImage = Toolkit.getDefaultToolkit().createImage(image_fs);

      return new ImageIcon(newImage);
    }

    @Override
    public Icon getDisabledIcon() {
      // Changes the shared _filter's color; getColorIcon sets it again before its own use, so the
      // gray does not carry over into the normal icon.
      _filter.setColor(new java.awt.Color(0x99, 0x99, 0x99)); //gray color
      String s33 = null;

      // Relies on m_fontColorImage having been loaded by an earlier getColorIcon call, which the
      // constructor makes.
      Image image_f = m_fontColorImage;
      FilteredImageSource image_fs = new FilteredImageSource (image_f.getSource(), _filter);
      newImage = Toolkit.getDefaultToolkit().createImage(image_fs);
      return new ImageIcon(newImage);
    }

    private ImageIcon makeImage(String gifName){
      return new ImageIcon(ImageUtils.getImageResource(FontColorTool.class, gifName));
    }
    protected Image m_fontColorImage= null;
    private Image m_fontColorImage1 = null;
    /**
     * Name of the cached image, compared in getColorIcon to decide whether to reload.
     */
    private String imageName;
    protected Image newImage =null;

    protected Filter_Font _filter = new Filter_Font();
    protected Filter_Font _filter1 = new Filter_Font();
  }

  /******************************** Fields ******************************************/

  protected Object m_selectedObject = null;
  /**
   * Set together with m_selectedObject by selectedAction when the component is enabled, and
   * cleared when it is not.
   */
  protected ComponentHandle m_selectedComponentHandle = null;
  protected UIDataview m_currentDataview = null;
  /**
   * True once setColorPalette got a non-null palette; component colors are then matched to the
   * nearest palette color instead of being added.
   */
  protected boolean         m_colorPaletteSet = false;
  protected NewColorChoice  m_fontColor = null;
  private MouseListener m_mouseListener;
  private ResourceBundle rBundle = null;
  protected boolean m_enable = true;
  /**
   * Last color read from a component, reused by setColorPalette.
   */
  protected Color m_fnColor = null;
  protected boolean m_bPause = false;

  /**
   * Read by getColorIcon, updateIconColor and the hover listener.
   */
  protected boolean m_bRolloverIconEnabled = false;

  private boolean m_bSuperCalled = false;

}
