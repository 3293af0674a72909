package oracle.dss.util.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.chooser.font.FontPane;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;

/**
 * <B>Internal implementation class</B>. Not intended for use by external clients.
 * Please refer to javax.swing.JButton documentation.
 */
public class FontButton extends JButton implements ActionListener, PropertyChangeListener {
  /**
   * Constructs a new FontButton with an icon and a name.
   */
  public FontButton(ImageIcon icon, String name) {
    super(icon);
    if (name != null)
      setText(name);
    this.addActionListener(this);
  }

  /**
   * Constructs a new FontButton.
   * <BR>
   * @param name The name of the FontButton.
   */
  public  FontButton(String name) {
    this();
    m_faceStr = name;
    setText(name);
  }


  /**
   * Constructs a new FontButton.
   */
  public FontButton() {
    // The button handles its own clicks, each of which opens the font dialog.
    this.addActionListener(this);
  }

  /**
   * Applies the given color palette array to the font color palette. Be
   * sure that the array contains the initial text color properties. This
   * gives the advantage of being able to customize the color palette; yet still
   * show the old fonts color properties.
   * <br>
   * @param colors An 2D color Array of a color palette.
   */
  public void setColorPalette(Color[][] colors) {
    m_colors = colors;
    if (m_colors != null) {
      // m_cPalette and the flag are per instance, so a palette set on one button applies only to it.
      m_cPalette = getArrayTwoDModel(m_colors);
      m_bColorPaletteSet = true;;
    }
    else {
      m_bColorPaletteSet = false;
      m_cPalette = null;
    }
    if (m_fontPane != null) {
      setColorPaletteOnChoices();
    }
  }

  /**
   * Gets the 2D Color array currently being utilized in the font panel.
   * <br>
   * @return A 2D array of colors reflecting the current font panel color palette.
   */
  public Color[][] getColorPalette() {
    // Precedence is the explicit array, then the built pane's current palette, then the shared
    // default.
    Color[][] colors;
    if (m_colors != null)
      colors = m_colors;
    else if (m_fontPane != null)
      colors = getColorArray(m_fontPane.getFontColorChoice().getColorPalette());
    else
      colors = getDefaultColorArray();

    return colors;
  }

  /**
   *
   * Applies the optional 2D color array to the font color palette. Be sure
   * that the array contains the initial text color properties. This gives
   * the advantage of being able to customize the color palette, yet still
   * show the old font's color properties.
   * <br>
   * @param model A 2D color or object array of a color palette.
   */
  public void setColorPalette(ArrayTwoDModel model) {
    if (model == null)
      m_bColorPaletteSet = false;
    else
      m_bColorPaletteSet = true;

    m_cPalette = model;
    if (m_fontPane != null) {
      setColorPaletteOnChoices();
    }
  }

  /**
   * Converts horizontal alignments from Bali values to Swing values.
   * <br><br><B>Internal implementation class</B>. Not intended for use by external clients.
   * Please refer to javax.swing.JButton documentation.
   *
   * @param alignVal The Bali horizontal alignment value.
   * @return The Swing alignment value; SwingConstants.CENTER if unknown.
   */
  protected int convertBaliHAlignmentToSwing(int alignVal) {
    // Bali codes 2, 4 and 10 equal SwingConstants LEFT, RIGHT and LEADING, so they pass through
    // unchanged. Any other value, TRAILING (11) included, becomes CENTER (0).
    switch (alignVal) {
      case 2:
        return SwingConstants.LEFT;
      case 4:
        return SwingConstants.RIGHT;
      case 10:
        return SwingConstants.LEADING;
    }
    return SwingConstants.CENTER;
  }

  /**
   * Converts vertical alignments from Bali values to Swing values.
   * <br><br><B>Internal implementation class</B>. Not intended for use by external clients.
   * Please refer to javax.swing.JButton documentation.
   *
   * @param alignVal The Bali vertical alignment value.
   * @return The Swing alignment value; SwingConstants.CENTER if unknown.
   */
  protected int convertBaliVAlignmentToSwing(int alignVal) {
    // Codes 1 and 3 equal TOP and BOTTOM; anything else becomes CENTER.
    switch (alignVal) {
      case 1:
        return SwingConstants.TOP;
      case 3:
        return SwingConstants.BOTTOM;
    }
    return SwingConstants.CENTER;
  }

  /**
   *  Sets the HelpProvider
   * <br>
   * @param helpProvider The help provider for this font button.
   */
   public void setHelpProvider(HelpProvider helpProvider) {
    m_helpProvider = helpProvider;
  }

  /**
   *  Gets the HelpProvider
   * <br>
   *  @return The help provider for this font button.
   */
   public HelpProvider getHelpProvider() {
    return m_helpProvider;
  }

  /**
   * Sets the button text, formatted with the "ellipses" resource pattern.
   */
  @Override
  public void setText(String text) {
    // The label is the "ellipses" pattern with the text as argument {0}, so the shown text differs
    // from the argument passed.
    super.setText(MessageFormat.format(rBundle.getString("ellipses"), new String[] {text}));
  }

  /**
   * Set the dialog title for the font dialog.
   * @param title The String title.
   */
  public void setDialogTitle(String title) {
     m_dialogTitle = title;
  }

  /**
   * Get the font pane instance.
   * @return The FontPane instance.
   *
   */
  public FontPane getFontPane() {
    return m_fontPane;
  }

  public void actionPerformed(ActionEvent ae) {
    if (panelShow)
        //this avoids the dialog being shown multiple times.
        return;
    // This is set before the modal dialog so that a second click while it is open returns early.
    // It is cleared only after the dialog closes and the listener is removed.
    panelShow = true;
    // The pane is built once and reused. Palette and selected colors are seeded only here; later
    // changes reach it through the color setters, which check m_fontPane.
    if (m_fontPane == null) {
      m_fontPane = new BIFontPane();
      m_fontPane.setCustomColorsEnabled(m_customColorsEnabled);

      if (m_bColorPaletteSet)
        setColorPaletteOnChoices();
      ColorChoice backgroundColorChoice = m_fontPane.getFontBackgroundColorChoice();
      // Without a custom palette, a missing color extends the palette. With one, the color is
      // snapped to the nearest entry instead.
      if (!m_bColorPaletteSet) {
        if (!ColorChoice.isColorInPalette(backgroundColorChoice.getColorPalette(), m_background)) {
          backgroundColorChoice.setColorPalette(getNewColorPalette(backgroundColorChoice.getColorPalette(), m_background, m_bColorPaletteSet));
        }
        backgroundColorChoice.setSelectedColor(m_background);
      }
      else { //color palette has already been set
           backgroundColorChoice.setSelectedColor(backgroundColorChoice.getClosestColor(m_background));
      }
      if (!m_bColorPaletteSet) {
        ColorChoice fontColorChoice = m_fontPane.getFontColorChoice();

        if (!ColorChoice.isColorInPalette(fontColorChoice.getColorPalette(), m_foreground)) {
          fontColorChoice.setColorPalette(getNewColorPalette(fontColorChoice.getColorPalette(), m_foreground, m_bColorPaletteSet));
        }

        fontColorChoice.setSelectedColor(m_foreground);
      }
      else { //color palette has already been set.
           ColorChoice fontColorChoice = m_fontPane.getFontColorChoice();
           fontColorChoice.setSelectedColor(fontColorChoice.getClosestColor(m_foreground));
      }
    }


    // Help, masks and locale are reapplied on every open, so setter calls made since the last open
    // take effect.
    HelpUtils.setHelpProvider(m_fontPane, getHelpProvider());

    m_fontPane.setStyleButtonMask(m_visibleStyle);
    m_fontPane.setAlignmentButtonMask(m_visibleAlignment);
    m_fontPane.setColorComponentMask(m_visibleColor);
    m_fontPane.setRotationButtonMask(m_textRotationMask);

    if (m_locale != null) {
      m_fontPane.setLocale(m_locale);
    }

    _initFontPane();

    // The button listens to the pane only while the dialog is up, re-firing the pane's changes as
    // its own property events.
    m_fontPane.addPropertyChangeListener(this);
    int show = FontPane.showDialog(this, m_fontPane, m_dialogTitle, false);
    // Cancel fires PROPERTY_CANCELLED from false to true. OK first copies the pane values into the
    // fields, then fires from true to false, so listeners read the updated values.
    if (show == JOptionPane.CANCEL_OPTION) {
      // notify listeners that the dialog was cancelled
      firePropertyChange(PROPERTY_CANCELLED, false, true);
    }
    else {
      applyFontPane();
      firePropertyChange(PROPERTY_CANCELLED, true, false);
    }
    m_fontPane.removePropertyChangeListener(this);
    panelShow = false;
  }

  /**
   * Alignment events are converted to Swing values to match what getPaneHorizontalAlignment and
   * getPaneVerticalAlignment return. Their old and new values must be non-null Integers.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    String pName = pce.getPropertyName();
    if (pName == "fontHorizontalAlignment") {
      int oldT = ((Integer)pce.getOldValue()).intValue();
      int newT = ((Integer)pce.getNewValue()).intValue();
      firePropertyChange(pName, convertBaliHAlignmentToSwing(oldT), convertBaliHAlignmentToSwing(newT));
    }
    else if (pName == "fontVerticalAlignment") {
      int oldT = ((Integer)pce.getOldValue()).intValue();
      int newT = ((Integer)pce.getNewValue()).intValue();
      firePropertyChange(pName, convertBaliVAlignmentToSwing(oldT), convertBaliVAlignmentToSwing(newT));
    }
    else {
      firePropertyChange(pName, pce.getOldValue(), pce.getNewValue());
    }
  }


  /**
   * Sets rotation button mask for font pane
   * @param mask The rotation button mask for internal buttons.
   * <br>
   * @see FontPane
   *
   */
  public void setRotationButtonMask(int mask) {
    m_textRotationMask = mask;
  }

  /**
   * Sets style button mask for font pane. (Default = ALL)
   * @see FontPane
   * <br>
   * @param mask The mask for the style buttons on the Font Pane. (bold,italic, etc...)
   */
  public void setStyleButtonMask(int mask) {
    m_visibleStyle = mask;
  }

  /**
   * Sets Alignment Button Mask for Font Pane.
   * @param mask The integer mask.
   * <br>
   * @see FontPane
   */
   public void setAlignmentButtonMask(int mask) {
    m_visibleAlignment = mask;
  }

  /**
   * Sets Color Component Mask for FontPane
   * @param mask The mask for the color components.
   * <br>
   * @see FontPane
   */
  public void setColorComponentMask(int mask) {
    m_visibleColor = mask;
  }

  /**
   * Gets the text rotation for the font
   * @return rotation of the text
   *
   */
  public int getTextRotation() {
    return m_textRotation;
  }
  /**
   * Sets the text rotation for the font
   * @param rotation The rotation of the text.
   *
   */
  public void setTextRotation(int rotation) {
    m_textRotation = rotation;
  }
  /**
   * Gets the foreground for this component.
   * @return The foreground Color.
   *
   */
  public Color getComponentForeground() {
    return m_foreground;
  }
  /**
   * Sets the foreground for this component.
   * @param fColor The foreground Color.
   *
   */
  public void setComponentForeground(Color fColor) {
    // Keeps an already built pane in step with the new color. Before the first click only the
    // field is stored.
    if (m_fontPane != null) {
        ColorChoice fontColorChoice = m_fontPane.getFontColorChoice();
        if (!m_bColorPaletteSet) {
          if (!ColorChoice.isColorInPalette(fontColorChoice.getColorPalette(), fColor)) {
            fontColorChoice.setColorPalette(getNewColorPalette(fontColorChoice.getColorPalette(), fColor, m_bColorPaletteSet));
          }
          fontColorChoice.setSelectedColor(fColor);
        }
        else {
             // The pane shows the nearest palette color, but the field still ends as fColor below.
             m_foreground = fontColorChoice.getClosestColor(fColor);
             fontColorChoice.setSelectedColor(m_foreground);
        }
    }
    m_foreground = fColor;
  }
  /**
   * Gets the background Color for this component.
   *
   * @return The background Color for this component.
   */
  public Color getComponentBackground() {
    return m_background;
  }

  /**
   * Sets the background Color for this component.
   * <br>
   * @param bColor The background Color for this component.
   *
   */
  public void setComponentBackground(Color bColor) {
    if (m_fontPane != null) {
        ColorChoice backgroundColorChoice = m_fontPane.getFontBackgroundColorChoice();
        if (!m_bColorPaletteSet) {
          if (!ColorChoice.isColorInPalette(backgroundColorChoice.getColorPalette(), bColor)) {
            backgroundColorChoice.setColorPalette(getNewColorPalette(backgroundColorChoice.getColorPalette(), bColor, m_bColorPaletteSet));
          }
          backgroundColorChoice.setSelectedColor(bColor);
        }
        else {
           m_background = backgroundColorChoice.getClosestColor(bColor);
           backgroundColorChoice.setSelectedColor(m_background);
        }
    }
    m_background = bColor;
  }

  /**
   * Get the font used for this component.
   * @return The font for this component.
   *
   */
  public Font getComponentFont() {
    return m_font;
  }
  /**
   * Set the font for this component.
   * @param font The Font
   *
   */
  public void setComponentFont(Font font) {
    m_font = font;
  }

  /**
   * Gets the underline style for this font button.
   *
   * @return True if underline style was selected
   */
  public boolean isUnderlineStyle() {
    return m_underline;
  }
  /**
   * Sets the undeline style for this component.
   * @param under The underline style Boolean value.
   *
   */
  public void setUnderlineStyle(boolean under) {
    m_underline = under;
  }

  /**
   * Gets strikethrough style property
   * @return True if strikthrough style was selected
   *
   */
  public boolean isStrikeThroughStyle() {
    return m_strikethrough;
  }
  /**
   * Sets strikethrough style
   * @param st The strikethrough style Boolean value.
   *
   */
  public void setStrikeThroughStyle(boolean st) {
    m_strikethrough = st;
  }

  /**
   * Gets the horizontal alignment from the component
   *
   * @return The horizontal alignment from the component.
   */
  public int getPaneHorizontalAlignment() {
    return m_horizontalAlignment;
  }
  /**
   * Sets the horizontal alignment from the component.
   * @param align The horizontal alignment.
   *
   */
  public void setPaneHorizontalAlignment(int align) {
    m_horizontalAlignment = align;
  }
  /**
   * Gets the vertical alignment used for this component.
   * @return The vertical alignment.
   *
   */
  public int getPaneVerticalAlignment() {
    return m_verticalAlignment;
  }
  /**
   * Sets the vertical alignment used for this component.
   * @param align The vertical alignment.
   *
   */
  public void setPaneVerticalAlignment(int align) {
    m_verticalAlignment = align;
  }

  /**
   * Applies all buffered (temporary) changes to the internal values.
   *
   */
  public void applyFontPane() {
    // Requires the pane to exist and both colors to be non-null. actionPerformed calls this only
    // after the dialog closes with OK.
    if (!m_foreground.equals(m_fontPane.getFontColor())) {
      m_foreground = m_fontPane.getFontColor();
    }

    if (!m_background.equals(m_fontPane.getFontBackgroundColor())) {
      m_background = m_fontPane.getFontBackgroundColor();
    }

    if (m_font == null || !m_font.equals(m_fontPane.getCurrentFont())) {
      m_font = m_fontPane.getCurrentFont();
    }

    if (m_textRotation != m_fontPane.getTextRotation())
      m_textRotation = m_fontPane.getTextRotation();
    m_horizontalAlignment = convertBaliHAlignmentToSwing(m_fontPane.getFontHorizontalAlignment());
    m_verticalAlignment = convertBaliVAlignmentToSwing(m_fontPane.getFontVerticalAlignment());

    // check underline style (4 = underline, 8 = strikethrough)
    if ((m_fontPane.getFontStyle() - m_font.getStyle()) == 4)
      m_underline = true;
    else
      m_underline = false;

    if ((m_fontPane.getFontStyle() - m_font.getStyle()) == 8)
      m_strikethrough = true;
    else
      m_strikethrough = false;

    // Both bits together give 12, which neither test above matches, so both flags are set here.
    if ((m_fontPane.getFontStyle() - m_font.getStyle()) == 12) {
      m_strikethrough = true;
      m_underline = true;
    }
  }

   /**
    * Set the Locale of the BIFontPane object.
    * <br>
    * @param newLocale  The locale information being set for the BIFontPane.
    */
  public void setPaneLocale(Locale newLocale) {
    m_locale = newLocale;

    // The bundle is reloaded before relabeling so the ellipses pattern matches the new locale. The
    // pane receives the locale on its next open.
    updateResourceBundle(newLocale);
    setText(m_faceStr);
  }

  /**
   * Gets the new color palette structure for the ColorChoice.
   * <br>
   * @param cChoiceSelectedColorPalette The old color choice selected palette.
   * @param color The color being added to the new color palette.
   * @param bColorPaletteSet Whether a custom color palette has been set.
   * @return TwoDModel A new array color palette for use in the FontPane.
   */
  public static TwoDModel getNewColorPalette(TwoDModel cChoiceSelectedColorPalette, Color color, boolean bColorPaletteSet) {
    // Appends one row to a palette so that a color outside it can be shown. With a custom palette
    // set, a fresh copy is built on each call: an 8x5 palette becomes 8x6, and the new row is
    // white except column 0, which holds the color. Otherwise the first extended palette is cached
    // in the static field and shared by every button, and later calls reuse that cache whatever
    // palette they pass.
    int cols = cChoiceSelectedColorPalette.getColumnCount();
    int rows = cChoiceSelectedColorPalette.getRowCount();

    if (m_colorPalette == null || bColorPaletteSet) {
      ArrayTwoDModel palette = new ArrayTwoDModel(cols, rows + 1);
      for (int y = 0; y < rows; y++) {
        for (int x = 0; x < cols; x++) {
          palette.setData(x, y, cChoiceSelectedColorPalette.getData(x, y));
        }
      }

      for (int x = 0; x < cols; x++) {
        palette.setData(x, rows, Color.white);
      }
      if (bColorPaletteSet) {
          palette.setData(0, palette.getRowCount() - 1, color);
          return palette;
      }
      m_colorPalette = palette;
    }

    // A color already in the extra row is not added twice.
    for (int i = 0; i < m_colorPalette.getColumnCount(); i++) {
      if (color.equals(m_colorPalette.getData(i, m_colorPalette.getRowCount() - 1))) {
        return m_colorPalette;
      }

    }

    // Extra-row slots are filled round-robin across all buttons. With 8 columns, the ninth new
    // color wraps to column 0 and overwrites the first. The wrap tests the column count of the
    // passed palette.
    if (m_currentColumn == cols)
      m_currentColumn = 0;

    m_colorPalette.setData(m_currentColumn++, m_colorPalette.getRowCount() - 1, color);

    return m_colorPalette;
  }

  /**
   * Convenience method for readability within the method.
   * @param colors The color list
   */
  public static ArrayTwoDModel getArrayTwoDModel(Color[][] colors)
  {
    // colors must have at least one row. The column count comes from the first row, so a shorter
    // later row throws ArrayIndexOutOfBoundsException and longer rows are cut. The model takes
    // columns first, hence setData(c, r).
    int rows = colors.length;
    int cols = colors[0].length;
    ArrayTwoDModel model = new ArrayTwoDModel(cols,rows);
    for (int r=0; r<rows; r++) {
      for (int c=0; c<cols; c++) {
        model.setData(c,r,colors[r][c]);
      }
    }
    return model;
  }

  /**
   * Convenience method for readability within the method.
   * @param model The TwoDModel
   */
  public static Color[][] getColorArray(TwoDModel model)
  {
    // Every cell must hold a Color or null, or the cast throws ClassCastException.
    Color[][] colors = new Color[model.getRowCount()][model.getColumnCount()];
    for (int r=0; r<model.getRowCount(); r++) {
      for (int c=0; c<model.getColumnCount(); c++) {
        colors[r][c] = (Color)model.getData(c,r);
      }
    }
    return colors;
  }

  /**
   * Lazily gets the default color array.
   */
 public static Color[][] getDefaultColorArray()
 {
   // Built once from a fresh ColorChoice and cached statically. Every caller gets the same array,
   // so changes to it show for all.
   if (m_defaultColorArray == null){
       m_defaultColorArray = getColorArray(new ColorChoice().getColorPalette());
       TwoDModel model = null;
   }
   return m_defaultColorArray;
 }

 /**
 * Allow releasing of memory.
 */
 public void cleanUp()
 {
   // The extended palette is static and cleared for every button; the custom palette is this button's.
   m_colorPalette = null;
   m_cPalette     = null;
 }

  /**
   * Enables the custom colors button
   */
  public void setCustomColorsEnabled(boolean enabled)
  {
    m_customColorsEnabled = enabled;
  }

    protected void updateResourceBundle(Locale l) {
    // A null locale falls back to the default locale.
    if (l != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", l);
    }
    else {
      rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
    }
  }

  private void setColorPaletteOnChoices() {
    ColorChoice fontColorChoice = m_fontPane.getFontColorChoice();
    if (m_foreground != null) {
      // reset the selection before swapping in the new palette
      fontColorChoice.setSelectedColor((Color) fontColorChoice.getColorPalette().getData(0, 0));
      fontColorChoice.setColorPalette(m_cPalette);
      // Same rule as on first build: extend the palette when no custom one is set, otherwise snap
      // to the nearest entry.
      if (!m_bColorPaletteSet) {
        if (!ColorChoice.isColorInPalette(fontColorChoice.getColorPalette(), m_foreground)) {
          fontColorChoice.setColorPalette(getNewColorPalette(fontColorChoice.getColorPalette(), m_foreground, m_bColorPaletteSet));
        }
        fontColorChoice.setSelectedColor(m_foreground);
      }
      else {
        fontColorChoice.setSelectedColor(fontColorChoice.getClosestColor(m_foreground));
      }
    }
    else {
      fontColorChoice.setColorPalette(m_cPalette);
    }

    ColorChoice backgroundColorChoice = m_fontPane.getFontBackgroundColorChoice();
    if (m_background != null) {
      backgroundColorChoice.setSelectedColor((Color) backgroundColorChoice.getColorPalette().getData(0, 0));
      backgroundColorChoice.setColorPalette(m_cPalette);
      if (!m_bColorPaletteSet) {
        if (!ColorChoice.isColorInPalette(backgroundColorChoice.getColorPalette(), m_background)) {
          backgroundColorChoice.setColorPalette(getNewColorPalette(backgroundColorChoice.getColorPalette(), m_background, m_bColorPaletteSet));
        }
        backgroundColorChoice.setSelectedColor(m_background);
      }
      else {
        backgroundColorChoice.setSelectedColor(backgroundColorChoice.getClosestColor(m_background));
      }
    }
    else {
      backgroundColorChoice.setColorPalette(m_cPalette);
    }
  }

  private void _initFontPane() {
    if (m_font != null) {
      try {
        m_fontPane.setFontName(m_font.getName());
      }
      catch (IllegalArgumentException e) {
        // the font is not in the pane's list: insert it in sorted position and retry
        String[] fontNames = m_fontPane.getFontNames();
        // Builds a list one entry longer, assuming fontNames is sorted ascending by case-sensitive
        // String.compareTo. For example, Arial, Dialog, Serif plus Courier gives Arial, Courier,
        // Dialog, Serif. A name that sorts after all others is appended at the end.
        String[] newNames = new String[fontNames.length + 1];
        boolean inserted = false;
        int src = 0;
        for (int dst = 0; dst < newNames.length; dst++) {
          if (!inserted && (src >= fontNames.length || m_font.getName().compareTo(fontNames[src]) <= 0)) {
            newNames[dst] = m_font.getName();
            inserted = true;
          }
          else {
            newNames[dst] = fontNames[src];
            src++;
          }
        }
        m_fontPane.setFontNames(newNames);
        m_fontPane.setFontName(m_font.getName());
      }
      // Underline (4) and strikethrough (8) are kept as separate flags and OR'd onto the AWT style
      // here; applyFontPane later splits them apart again.
      m_fontPane.setFontStyle(m_font.getStyle());
      if (m_underline) {
        m_fontPane.setFontStyle(m_fontPane.getFontStyle() | 4);
      }
      if (m_strikethrough) {
        m_fontPane.setFontStyle(m_fontPane.getFontStyle() | 8);
      }
      m_fontPane.setFontSize(m_font.getSize());
    }
    if (m_foreground != null) {
      m_fontPane.setFontColor(m_foreground);
    }
    if (m_background != null) {
      m_fontPane.setFontBackgroundColor(m_background);
    }

    // map the Swing alignments to the font pane's alignment values
    int hAlign;
    // This is the inverse of convertBaliHAlignmentToSwing: only 2, 4 and 10 survive, and
    // everything else is sent as 0.
    switch (m_horizontalAlignment) {
      case 2:
        hAlign = 2;
        break;
      case 4:
        hAlign = 4;
        break;
      case 10:
        hAlign = 10;
        break;
      default:
        hAlign = 0;
        break;
    }
    m_fontPane.setFontHorizontalAlignment(hAlign);
    int vAlign;
    switch (m_verticalAlignment) {
      case 1:
        vAlign = 1;
        break;
      case 3:
        vAlign = 3;
        break;
      default:
        vAlign = 0;
        break;
    }
    m_fontPane.setFontVerticalAlignment(vAlign);
    m_fontPane.setTextRotation(m_textRotation);
  }

  /*
   * Color palette state shared by all FontButton instances.
   */
  private static ArrayTwoDModel m_colorPalette = null;
  private static Color[][] m_defaultColorArray = null;
  private static int m_currentColumn = 0;
  private Color[][] m_colors;
  private ArrayTwoDModel m_cPalette = null;
  private boolean m_bColorPaletteSet = false;

  private ResourceBundle rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
  protected JButton m_fontButton;
  protected Font m_font = null;
  protected int m_horizontalAlignment;
  protected int m_verticalAlignment;
  protected BIFontPane m_fontPane = null;
  protected boolean m_underline = false;
  protected boolean m_strikethrough = false;
  protected Color m_foreground = Color.black;
  protected Color m_background = Color.white;
  protected String m_faceStr;
  /**
   * These bit masks are handed to the font pane on every open.
   */
  protected int m_visibleStyle = 15;
  protected int m_visibleAlignment = 479;
  protected int m_visibleColor = 7;
  protected int m_textRotation = 0;
  protected int m_textRotationMask = 0;
  protected Locale m_locale = null;
  protected HelpProvider m_helpProvider;
  protected boolean m_customColorsEnabled = false;
  public static final String PROPERTY_CANCELLED = "fontDialogCancelled";
  private String m_dialogTitle = "";
  private boolean panelShow =  false;
}
