/*
 * Builds a Swing form for a header's general format: a format name field, a background color
 * chooser, and an outline row plus four side rows, each pairing a combo of line widths and
 * patterns with a color chooser. The constructors load these controls from a ViewStyle while width
 * events are suppressed. After that, user edits are re-fired as property change events on the
 * panel and recorded in change flags. Picking an outline width or color copies it to all four
 * sides, and a side that then diverges clears the outline selection. apply writes the choices back
 * into a ViewStyle, and cleanUp detaches the width combos once the panel is finished with.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * It is a Panel to let the user set the General Format Properties for DimensionHeader. 
 */


public class HeaderFormatGeneralPanel
  extends JPanel
  implements ItemListener, PropertyChangeListener, HelpContext
{

  /**
   * Stores the grid view and builds and loads the whole panel from the given style, which may be
   * null, in which case the controls keep their built-in defaults.
   */
  public HeaderFormatGeneralPanel(ViewStyle gridViewStyle, UIGridView gridView)
  { 
    // Set before setLocale so that this call, unlike any earlier one, goes on to load the resource
    // bundle.
    m_bSuperCalled = true;
    m_gridView = gridView;
    // setLocale(null) must come before _initialize, because it loads the default bundle into
    // rBundle and every label built in _initialize reads its text from that bundle. It does not
    // relabel here, since a null locale skips updateTextUsingCorrectLocale, and calculatePanelSize
    // returns at once because no label exists yet.
    setLocale(null);
    _initialize(gridViewStyle);
  }

  /**
   * Runs exactly the same steps in the same order as the two-argument constructor, so both produce
   * an identical panel loaded from the given style.
   */
  public HeaderFormatGeneralPanel(ViewStyle gridViewStyle, UIGridView gridView, boolean serviceRegistryEnabled)
  { 
    m_bSuperCalled = true;
    m_gridView = gridView;
    setLocale(null);
    _initialize(gridViewStyle);
  }

  public void setErrorHandler(ErrorHandler eh)
  {
    m_eh = eh;
  }

  public ErrorHandler getErrorHandler()
  {
    return m_eh;
  }

  // Indicates whether custom colours in the color button's color palettes are enabled.
  public void setCustomColorsEnabled(boolean enable) 
  {
    // All six choosers are created by _initialize, which both constructors run, so none of these
    // fields is null by the time a caller can reach this method.
    m_backgroundColorChoice.setCustomColorsEnabled(enable);
    m_outlineColorChoice.setCustomColorsEnabled(enable);
    m_leftColorChoice.setCustomColorsEnabled(enable);
    m_rightColorChoice.setCustomColorsEnabled(enable);
    m_topColorChoice.setCustomColorsEnabled(enable);
    m_bottomColorChoice.setCustomColorsEnabled(enable);
  }
 
  /**
   * Builds the three stacked sections (format name row, Background box, Borders box), attaches the
   * listeners, loads the style, and finally fixes the sizes. The steps run in that order because
   * loading must happen after the listeners exist but with width events switched off.
   */
  private void _initialize(ViewStyle viewStyle)
  {
    // Kept so that _init, called at the end of this method, reads the same style that was passed
    // to the constructor.
    m_gridViewStyle = viewStyle;
    // set layout
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)); 
    // These 10-pixel margins on the left and right are the 20 pixels that calculatePanelSize adds
    // to panelWidth for getPreferredSize.
    setBorder(new EmptyBorder(10, 10, 10, 10));

    String strName;

    // cell format name
    formatNamePanel = new JPanel();
    formatNamePanel.setLayout(new BoxLayout(formatNamePanel, BoxLayout.X_AXIS));
    formatNamePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    // Each label is built from one bundle string in two steps. StringUtils derives the shown text
    // and the mnemonic key code from the same string, and setLabelFor ties that mnemonic to the
    // control beside the label.
    strName = (rBundle.getString("Format name"));
    
    m_formatNameTextField = new JTextField();
    
    m_formatNameLabel = new JLabel(StringUtils.stripMnemonic(strName));
    m_formatNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_formatNameLabel.setLabelFor(m_formatNameTextField);

    formatNamePanel.add(m_formatNameLabel);
    formatNamePanel.add(Box.createHorizontalStrut(5));
    formatNamePanel.add(m_formatNameTextField);

    // background
    m_backgroundPanel = new JPanel();
    // The titled border carries the section caption. The empty inner border adds only a 1-pixel
    // left inset, and updateTextUsingCorrectLocale rebuilds the same compound border when the
    // language changes.
    m_backgroundPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Background")), BorderFactory.createEmptyBorder(0, 1, 0, 0)));
    m_backgroundPanel.setLayout(new BoxLayout(m_backgroundPanel, BoxLayout.Y_AXIS));
    m_backgroundPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    backgroundColorPanel = new JPanel();
    backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.X_AXIS));  
    backgroundColorPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    strName = (rBundle.getString("Color"));  
    
    // m_locale was set by the constructor's setLocale call before _initialize ran, so the chooser
    // starts in the panel's locale.
    m_backgroundColorChoice = new BIColorChoice();   
    m_backgroundColorChoice.setLocale(m_locale); 
    // Only the background chooser is allowed a transparent choice; the five border choosers keep
    // their default setting.
    m_backgroundColorChoice.setTransparentAllowed(true);   
    m_backgroundColorLabel = new JLabel(StringUtils.stripMnemonic(strName));
    m_backgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_backgroundColorLabel.setLabelFor(m_backgroundColorChoice); 
    
    // A 15-pixel strut indents each row inside its titled box. The border rows below start the
    // same way, so their labels line up on the left.
    backgroundColorPanel.add(Box.createHorizontalStrut(15));
    backgroundColorPanel.add(m_backgroundColorLabel);
    backgroundColorPanel.add(m_backgroundColorChoice);
    
    m_backgroundPanel.add(backgroundColorPanel);

    // border
    m_bordersPanel = new JPanel();
    m_bordersPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Borders")), BorderFactory.createEmptyBorder(0, 1, 0, 0)));
    m_bordersPanel.setLayout(new BoxLayout(m_bordersPanel, BoxLayout.Y_AXIS)); 
    m_bordersPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    // Outline 
    bordersOutlinePanel = new JPanel();
    bordersOutlinePanel.setLayout(new BoxLayout(bordersOutlinePanel, BoxLayout.X_AXIS)); 
    bordersOutlinePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    strName = (rBundle.getString("Outline"));

    m_outlineColorChoice = new BIColorChoice();
   
    // Each border combo holds the "none" entry, the line widths and the line patterns in one list.
    // apply later reads its selected index to decide both width and style.
    m_outlineWidth = new LineWidthIncludingNoneForHeader();
    m_outlineWidth.setLocale(m_locale);
    m_outlineWidth.setBackground(Color.white);
    m_outlineLabel = new JLabel(StringUtils.stripMnemonic(strName));
    m_outlineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    // The outline mnemonic moves focus to the width combo, not the color chooser that follows it
    // in the row.
    m_outlineLabel.setLabelFor(m_outlineWidth);

    bordersOutlinePanel.add(Box.createHorizontalStrut(15)); 
    bordersOutlinePanel.add(m_outlineLabel);
    bordersOutlinePanel.add(Box.createHorizontalStrut(5));
    bordersOutlinePanel.add(m_outlineWidth);    
    bordersOutlinePanel.add(Box.createHorizontalStrut(5));
    bordersOutlinePanel.add(m_outlineColorChoice);    

    // left and top
    bordersLeftAndTopPanel = new JPanel();
    bordersLeftAndTopPanel.setLayout(new BoxLayout(bordersLeftAndTopPanel, BoxLayout.X_AXIS));
    bordersLeftAndTopPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    // left
    strName = rBundle.getString("Left");
    
    m_leftColorChoice = new BIColorChoice();

    m_leftWidth = new LineWidthIncludingNoneForHeader();
    m_leftWidth.setLocale(m_locale);
    m_leftWidth.setBackground(Color.white);
    m_leftLabel  = new JLabel(StringUtils.stripMnemonic(strName)); 
    m_leftLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_leftLabel.setLabelFor(m_leftWidth);

    // top
    strName = (rBundle.getString("Top"));
    m_topColorChoice = new BIColorChoice();
 
    m_topWidth = new LineWidthIncludingNoneForHeader();
    m_topWidth.setLocale(m_locale);
    m_topWidth.setBackground(Color.white);
    m_topLabel  = new JLabel(StringUtils.stripMnemonic(strName)); 
    m_topLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_topLabel.setLabelFor(m_topWidth);

    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(15));    
    bordersLeftAndTopPanel.add(m_leftLabel);
    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(5)); 
    bordersLeftAndTopPanel.add(m_leftWidth);
    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(5));    
    bordersLeftAndTopPanel.add(m_leftColorChoice);    
    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(15));    
    bordersLeftAndTopPanel.add(m_topLabel);
    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(5)); 
    bordersLeftAndTopPanel.add(m_topWidth);    
    bordersLeftAndTopPanel.add(Box.createHorizontalStrut(5));    
    bordersLeftAndTopPanel.add(m_topColorChoice);    
 
    // right and bottom
    bordersRightAndBottomPanel = new JPanel();
    bordersRightAndBottomPanel.setLayout(new BoxLayout(bordersRightAndBottomPanel, BoxLayout.X_AXIS)); 
    bordersRightAndBottomPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
  
    // right
    strName = (rBundle.getString("Right"));
    
    m_rightColorChoice = new BIColorChoice();

    m_rightWidth = new LineWidthIncludingNoneForHeader();
    m_rightWidth.setLocale(m_locale);
    m_rightWidth.setBackground(Color.white);
    m_rightLabel  = new JLabel(StringUtils.stripMnemonic(strName)); 
    m_rightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_rightLabel.setLabelFor(m_rightWidth);
 
    // bottom
    strName = rBundle.getString("Bottom");
    
    m_bottomColorChoice = new BIColorChoice();

    m_bottomWidth = new LineWidthIncludingNoneForHeader();
    m_bottomWidth.setLocale(m_locale);
    m_bottomWidth.setBackground(Color.white);
    // Only the bottom combo is pinned to the outline combo's maximum size. That size is read here,
    // after the outline combo has been built.
    m_bottomWidth.setPreferredSize(m_outlineWidth.getMaximumSize());
    m_bottomWidth.setMinimumSize(m_outlineWidth.getMaximumSize());
    m_bottomWidth.setMaximumSize(m_outlineWidth.getMaximumSize());
    m_bottomLabel  = new JLabel(StringUtils.stripMnemonic(strName)); 
    m_bottomLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    m_bottomLabel.setLabelFor(m_bottomWidth);

    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(15));    
    bordersRightAndBottomPanel.add(m_rightLabel);
    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(5)); 
    bordersRightAndBottomPanel.add(m_rightWidth);    
    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(5));    
    bordersRightAndBottomPanel.add(m_rightColorChoice);    
    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(15));    
    bordersRightAndBottomPanel.add(m_bottomLabel);
    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(5)); 
    bordersRightAndBottomPanel.add(m_bottomWidth);    
    bordersRightAndBottomPanel.add(Box.createHorizontalStrut(5));        
    bordersRightAndBottomPanel.add(m_bottomColorChoice);

    // The Borders box stacks the outline row, a 5-pixel gap, and then the two side rows.
    m_bordersPanel.add(bordersOutlinePanel);
    m_bordersPanel.add(Box.createVerticalStrut(5));
    m_bordersPanel.add(bordersLeftAndTopPanel);
    m_bordersPanel.add(bordersRightAndBottomPanel);

    // The outer panel stacks the format name row, the Background box and the Borders box, with
    // vertical gaps of 5, 10 and 10 pixels.
    add(Box.createVerticalStrut(5));
    add(formatNamePanel);
    add(Box.createVerticalStrut(10));    
    add(m_backgroundPanel);
    add(Box.createVerticalStrut(10));    
    add(m_bordersPanel);

    // add listener
    m_backgroundColorChoice.addPropertyChangeListener(this);
    m_outlineColorChoice.addPropertyChangeListener(this);
    m_outlineWidth.addItemListener(this);

    m_leftColorChoice.addPropertyChangeListener(this);
    m_leftWidth.addItemListener(this);

    m_rightColorChoice.addPropertyChangeListener(this);
    m_rightWidth.addItemListener(this);

    m_topColorChoice.addPropertyChangeListener(this);
    m_topWidth.addItemListener(this);

    m_bottomColorChoice.addPropertyChangeListener(this);
    m_bottomWidth.addItemListener(this);

    // While _flag is false, itemStateChanged returns at once. Loading therefore neither fires
    // width events nor copies the outline width over the sides, and the old-width fields stay at
    // -1.
    _flag = false;

    // Loads every control from the style, in the order background, outline color, left, right, top
    // and bottom, and ends with the outline width.
    _init(m_gridViewStyle);

    _flag = true;
    // Loading the background calls setSelectedColor, which can reach propertyChange and set this
    // flag. It is cleared so that apply writes the background only after a real change made after
    // construction.
    m_backgroundColorChoiceChanged = false;
    // Runs after loading so that the sizes fixed here reflect the final label texts and combo
    // contents.
    calculatePanelSize();
  }

  /**
    * Update the private variable representing resource bundle per new locale setting.
    * @param newLocale the new locale
    */
 protected void updateResourceBundle(Locale newLocale) 
  {
    // With a locale, this loads that bundle and relabels the controls, so the labels must already
    // exist. With null it only loads the default bundle, which is the path the constructors take
    // before any label is built.
    if (newLocale != null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", newLocale);
      updateTextUsingCorrectLocale();
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }
  }

  /**
   * Re-reads every label and both box titles from rBundle, then re-equalizes label widths as
   * calculatePanelSize does, because translated texts measure differently. It dereferences every
   * label and row panel, so it may only run after _initialize.
   */
  private void updateTextUsingCorrectLocale()
  {
    // cell format name
    String strName = (rBundle.getString("Format name"));
    m_formatNameLabel.setText(StringUtils.stripMnemonic(strName));

    // color
    strName =(rBundle.getString("Color"));    
    m_backgroundColorLabel.setText(StringUtils.stripMnemonic(strName));
    m_backgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));
    // Revalidate makes the row lay itself out again around the new label text.
    backgroundColorPanel.revalidate();

    // background
    m_backgroundPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Background")), BorderFactory.createEmptyBorder(0, 1, 0, 0))); 

    // border
    m_bordersPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Borders")), BorderFactory.createEmptyBorder(0, 1, 0, 0)));

    // Outline 
    strName =(rBundle.getString("Outline"));    
    m_outlineLabel.setText(StringUtils.stripMnemonic(strName));
    m_outlineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));

    // left
    strName =(rBundle.getString("Left"));    
    m_leftLabel.setText(StringUtils.stripMnemonic(strName));
    m_leftLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));

    // top
    strName =(rBundle.getString("Top"));    
    m_topLabel.setText(StringUtils.stripMnemonic(strName));
    m_topLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));

    // right
    strName =(rBundle.getString("Right"));    
    m_rightLabel.setText(StringUtils.stripMnemonic(strName));
    m_rightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));


    // bottom
    strName =(rBundle.getString("Bottom"));
    m_bottomLabel.setText(StringUtils.stripMnemonic(strName));
    m_bottomLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strName));

    // The outline, left and right labels start their rows, so all three get the widest of their
    // measured text widths. For example, widths of 48, 30 and 36 pixels all become 48, and the
    // combos after them then start at the same x position.
    int outlineWidth = getToolkit().getFontMetrics(m_outlineLabel.getFont()).stringWidth(m_outlineLabel.getText());
    int leftWidth = getToolkit().getFontMetrics(m_leftLabel.getFont()).stringWidth(m_leftLabel.getText());
    int rightWidth = getToolkit().getFontMetrics(m_rightLabel.getFont()).stringWidth(m_rightLabel.getText());
    
    int maxLabelWidth;
    maxLabelWidth = outlineWidth;
    if (leftWidth > maxLabelWidth){
      maxLabelWidth = leftWidth;
    }
    if (rightWidth > maxLabelWidth){
      maxLabelWidth = rightWidth;
    }    
    
    // Setting the preferred, minimum and maximum sizes to one value stops BoxLayout from
    // stretching or shrinking the label, which keeps the columns aligned.
    m_outlineLabel.setPreferredSize(new Dimension(maxLabelWidth, m_outlineLabel.getPreferredSize().height));
    m_outlineLabel.setMinimumSize(m_outlineLabel.getPreferredSize());
    m_outlineLabel.setMaximumSize(m_outlineLabel.getPreferredSize());
    
    m_leftLabel.setPreferredSize(new Dimension(maxLabelWidth, m_leftLabel.getPreferredSize().height));
    m_leftLabel.setMinimumSize(m_leftLabel.getPreferredSize());
    m_leftLabel.setMaximumSize(m_leftLabel.getPreferredSize());
    
    m_rightLabel.setPreferredSize(new Dimension(maxLabelWidth, m_rightLabel.getPreferredSize().height));
    m_rightLabel.setMinimumSize(m_rightLabel.getPreferredSize());
    m_rightLabel.setMaximumSize(m_rightLabel.getPreferredSize());    

    // The top and bottom labels sit second in their rows, so they are matched only with each
    // other. For example, 25 and 40 pixels both become 40.
    int topWidth = getToolkit().getFontMetrics(m_topLabel.getFont()).stringWidth(m_topLabel.getText());
    int bottomWidth = getToolkit().getFontMetrics(m_bottomLabel.getFont()).stringWidth(m_bottomLabel.getText());
    
    int maxLabelWidth_top_bottom;
    maxLabelWidth_top_bottom = topWidth;
    if (bottomWidth > maxLabelWidth_top_bottom){
      maxLabelWidth_top_bottom = bottomWidth;
    }
    
    m_topLabel.setPreferredSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));
    m_topLabel.setMinimumSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));
    m_topLabel.setMaximumSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));

    m_bottomLabel.setPreferredSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMinimumSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMaximumSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));

    // The combos are given the panel's current locale and then revalidated, together with the
    // three rows, so that any change in their contents is laid out again.
    m_outlineWidth.setLocale(getLocale());
    m_leftWidth.setLocale(getLocale());
    m_rightWidth.setLocale(getLocale());
    m_topWidth.setLocale(getLocale());
    m_bottomWidth.setLocale(getLocale());

    m_outlineWidth.revalidate();
    m_leftWidth.revalidate();
    m_rightWidth.revalidate();
    m_topWidth.revalidate();    
    m_bottomWidth.revalidate();

    bordersOutlinePanel.revalidate();
    bordersRightAndBottomPanel.revalidate();
    bordersLeftAndTopPanel.revalidate();
    
    // The Borders box's preferred width becomes the wider of the outline row and the
    // right-and-bottom row, plus 15 pixels, while its height is kept. For example, rows of 280 and
    // 300 pixels give 315.
    int tmpWidth = Math.max(bordersRightAndBottomPanel.getPreferredSize().width, bordersOutlinePanel.getPreferredSize().width);
    m_bordersPanel.setPreferredSize(new Dimension(tmpWidth + 15, m_bordersPanel.getPreferredSize().height));          
  }
  
  // Border sides: 15 outline, 2 left, 8 right, 1 top, 4 bottom.
  // Border styles 0, 3, 2, 4, 5, 6 map to combo indices 0, 5, 6, 7, 8, 9.
  private void _init(ViewStyle vs)
  {
    // A null style returns before any control is touched.
    if (vs == null)
    {
      return;
    }
    
    // A color not already in the chooser's palette is first added through
    // FontButton.getNewColorPalette, so that setSelectedColor has an entry to show.
    Color bgColor = vs.getBackground();
    if (bgColor != null && !m_backgroundColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), bgColor))
    {
      m_backgroundColorChoice.setColorPalette(FontButton.getNewColorPalette(m_backgroundColorChoice.getColorPalette(), bgColor, false));
    }
    m_backgroundColorChoice.setSelectedColor(bgColor);

    // The outline color is selected before the side colors. propertyChange copies a non-null
    // outline color to all four sides, and the side loads below then overwrite those copies with
    // each side's own stored color.
    Color outlineColor = vs.getBorderColor(ViewStyle.ALL_BORDERS);
    if (!m_outlineColorChoice.isColorInPalette(m_outlineColorChoice.getColorPalette(), outlineColor))
    {
      m_outlineColorChoice.setColorPalette(FontButton.getNewColorPalette(m_outlineColorChoice.getColorPalette(), outlineColor, false));
    }
    m_outlineColorChoice.setSelectedColor(outlineColor);

    Color leftColor = vs.getBorderColor(ViewStyle.LEFT_BORDER);
    if (!m_leftColorChoice.isColorInPalette(m_leftColorChoice.getColorPalette(), leftColor))
    {
      m_leftColorChoice.setColorPalette(FontButton.getNewColorPalette(m_leftColorChoice.getColorPalette(), leftColor, false));
    }
    m_leftColorChoice.setSelectedColor(leftColor);
    // Each pattern style selects its fixed entry. Any other style, including solid, is treated as
    // solid: the combo is set to the stored border width and the side's changed flag is raised, so
    // apply keeps that side solid when its index is 1 to 4.
    if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_NOT_USED)
    {
      m_leftWidth.setLineWidth(0);
    }
    else if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_DOT)
    {
      m_leftWidth.setLineWidth(5);
    }
    else if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_DASH)
    {
      m_leftWidth.setLineWidth(6);
    }
    else if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_DOT_DASH)
    {
      m_leftWidth.setLineWidth(7);
    }
    else if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
    {
      m_leftWidth.setLineWidth(8);
    }
    else if (vs.getBorderStyle(ViewStyle.LEFT_BORDER) == ViewStyle.BORDER_STYLE_DOUBLE)
    {
      m_leftWidth.setLineWidth(9);
    }
    else
    {
      m_leftWidth.setLineWidth(vs.getBorderWidth(ViewStyle.LEFT_BORDER));
      // Only this branch raises the left flag during loading; a side loaded with a pattern or as
      // unused stays unflagged until the user changes it.
      m_leftLineWidthChanged = true;
    }

    Color rightColor = vs.getBorderColor(ViewStyle.RIGHT_BORDER);
    if (!m_rightColorChoice.isColorInPalette(m_rightColorChoice.getColorPalette(), rightColor))
    {
      m_rightColorChoice.setColorPalette(FontButton.getNewColorPalette(m_rightColorChoice.getColorPalette(), rightColor, false));
    }
    m_rightColorChoice.setSelectedColor(rightColor);
    if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_NOT_USED)
    {
      m_rightWidth.setLineWidth(0);
    }
    else if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_DOT)
    {
      m_rightWidth.setLineWidth(5);
    }
    else if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_DASH)
    {
      m_rightWidth.setLineWidth(6);
    }
    else if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_DOT_DASH)
    {
      m_rightWidth.setLineWidth(7);
    }
    else if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
    {
      m_rightWidth.setLineWidth(8);
    }
    else if (vs.getBorderStyle(ViewStyle.RIGHT_BORDER) == ViewStyle.BORDER_STYLE_DOUBLE)
    {
      m_rightWidth.setLineWidth(9);
    }
    else
    {
      m_rightWidth.setLineWidth(vs.getBorderWidth(ViewStyle.RIGHT_BORDER));
      m_rightLineWidthChanged = true;
    }

    Color topColor = vs.getBorderColor(ViewStyle.TOP_BORDER);
    if (!m_topColorChoice.isColorInPalette(m_topColorChoice.getColorPalette(), topColor))
    {
      m_topColorChoice.setColorPalette(FontButton.getNewColorPalette(m_topColorChoice.getColorPalette(), topColor, false));
    }
    m_topColorChoice.setSelectedColor(topColor);
    if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_NOT_USED)
    {
      m_topWidth.setLineWidth(0);
    }
    else if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_DOT)
    {
      m_topWidth.setLineWidth(5);
    }
    else if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_DASH)
    {
      m_topWidth.setLineWidth(6);
    }
    else if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_DOT_DASH)
    {
      m_topWidth.setLineWidth(7);
    }
    else if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
    {
      m_topWidth.setLineWidth(8);
    }
    else if (vs.getBorderStyle(ViewStyle.TOP_BORDER) == ViewStyle.BORDER_STYLE_DOUBLE)
    {
      m_topWidth.setLineWidth(9);
    }
    else
    {
      m_topWidth.setLineWidth(vs.getBorderWidth(ViewStyle.TOP_BORDER));
      m_topLineWidthChanged = true;
    }

    Color bottomColor = vs.getBorderColor(ViewStyle.BOTTOM_BORDER);
    if (!m_bottomColorChoice.isColorInPalette(m_bottomColorChoice.getColorPalette(), bottomColor))
    {
      m_bottomColorChoice.setColorPalette(FontButton.getNewColorPalette(m_bottomColorChoice.getColorPalette(), bottomColor, false));
    }
    m_bottomColorChoice.setSelectedColor(bottomColor);
    if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_NOT_USED)
    {
      m_bottomWidth.setLineWidth(0);
    }
    else if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_DOT)
    {
      m_bottomWidth.setLineWidth(5);
    }
    else if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_DASH)
    {
      m_bottomWidth.setLineWidth(6);
    }
    else if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_DOT_DASH)
    {
      m_bottomWidth.setLineWidth(7);
    }
    else if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
    {
      m_bottomWidth.setLineWidth(8);
    }
    else if (vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) == ViewStyle.BORDER_STYLE_DOUBLE)
    {
      m_bottomWidth.setLineWidth(9);
    }
    else
    {
      m_bottomWidth.setLineWidth(vs.getBorderWidth(ViewStyle.BOTTOM_BORDER));
      m_bottomLineWidthChanged = true;
    }

    // The outline combo shows a value only when all four side combos ended with the same line
    // width, for example all four at 2. It is then set from the ALL_BORDERS style or width with
    // the same mapping the sides use.
    if (((( m_leftWidth.getLineWidth() == m_rightWidth.getLineWidth()) && 
          (m_rightWidth.getLineWidth() == m_topWidth.getLineWidth())) && 
         (m_topWidth.getLineWidth() == m_bottomWidth.getLineWidth())))
    {
      if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_NOT_USED)
      {
        m_outlineWidth.setLineWidth(0);
      }
      else if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_DOT)
      {
        m_outlineWidth.setLineWidth(5);
      }
      else if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_DASH)
      {
        m_outlineWidth.setLineWidth(6);
      }	
      else if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        m_outlineWidth.setLineWidth(7);
      }
      else if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        m_outlineWidth.setLineWidth(8);
      }
      else if (vs.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_DOUBLE)
      {
        m_outlineWidth.setLineWidth(9);
      }
      else
      {
            m_outlineWidth.setLineWidth(vs.getBorderWidth(ViewStyle.ALL_BORDERS));
      }
      
    }
    else
    {
      // side borders differ, so the outline shows no selection
      m_outlineWidth.setLineWidth(-1);
    }
  }

  /**
   * A null locale falls back to the JVM default, which is also what the Swing component itself
   * receives.
   */
  public void setLocale(Locale locale)
  {
    if (locale != null)
    {
      m_locale = locale;    
    }
    else
    {
      m_locale = Locale.getDefault();
    }

    super.setLocale(m_locale);

    // Until a constructor sets m_bSuperCalled, only the locale is stored, because the bundle, the
    // labels and the sizes do not exist yet.
    if (!m_bSuperCalled) return;
    
    // The argument is passed on rather than m_locale, so a null locale loads the default bundle
    // without relabeling, while a real locale also relabels every control.
    updateResourceBundle(locale);
    
    if (m_backgroundColorChoice != null)
    {
      m_backgroundColorChoice.setLocale(locale);
    }

    // This returns immediately while m_outlineLabel is null, which is the case during the
    // constructor's own setLocale(null) call.
    calculatePanelSize();   
  }

  /**
   * Set the format name.
   *
   * @param name the format name
   */
  public void setFormatName(String name)
  {
    m_formatNameTextField.setText(name);
  }

  /**
   * Set the format name.
   *
   * @param name the format name
   * @param enabled enable/disable the format name box
   */
  public void setFormatName(String name, boolean enabled)
  {
    // A disabled name field still keeps and returns its text through getFormatName.
    m_formatNameTextField.setText(name);
    m_formatNameTextField.setEnabled(enabled);
  }

  /**
   * Get the format name
   *
   * @return String the format name
   */
  public String getFormatName()
  {
    return m_formatNameTextField.getText();
  }

  /**
   * Set background color
   *
   * @param bgColor the background color
   */
  public void setBackgroundColor(Color bgColor)
  {
    // An unknown color is added to the palette before it is selected, and null only clears the
    // selection. If the chooser reports the change as selectedColor, propertyChange fires
    // BACKGROUND_COLOR and marks the background for apply.
    if (bgColor != null && !m_backgroundColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), bgColor))
    {
      m_backgroundColorChoice.setColorPalette(FontButton.getNewColorPalette(m_backgroundColorChoice.getColorPalette(), bgColor, false));
    }
    m_backgroundColorChoice.setSelectedColor(bgColor);
  }

  /**
   * Get background color
   *
   * @return Color the background color
   */
  public Color getBackgroundColor()
  {
    return m_backgroundColorChoice.getSelectedColor();
  }

  /**
   * Set selected dimension
   *
   * @param dimension
   */
  public void setSelectedDimension(String dimension) 
  {

  }

  /**
   * Get selected dimension
   *
   * @return String selected dimension
   */
  public String getSelectedDimension()
  {
    // Always returns null; no control in this panel holds a dimension.
    return null;
  }

  /**
   * Set line width
   *
   * @param lineWidth the line width
   */
  public void setOutlineWidth(int lineWidth)
  {
    // The argument is a combo index, not a measured width. In apply, 0 turns the border off, 1 to
    // 4 are written as the width itself, and 5 to 9 are patterns. Because this selects an item,
    // itemStateChanged then copies the index to all four sides whenever _flag is on.
    m_outlineWidth.setSelectedIndex(lineWidth);
  }

  /**
   * Get line width
   *
   * @return int the line width
   */
  public int getOutlineWidth()
  {
    // Returns the raw combo index. This is -1 when the outline has no selection, which happens
    // after _init finds uneven sides or after a side diverges.
    return m_outlineWidth.getSelectedIndex();
  }

  // Maps a border style code to its combo index.
  private void setOutlineStyle(JComboBox lineStyleChoice, int lineStyle)
 {
    // Each check is separate and at most one can match. A style with no entry, such as solid,
    // leaves the combo's current selection as it is.
    if (lineStyle == ViewStyle.BORDER_STYLE_NOT_USED)
    {
      lineStyleChoice.setSelectedIndex(0);
    }
    if (lineStyle == ViewStyle.BORDER_STYLE_DOT)
    {
      lineStyleChoice.setSelectedIndex(5);
    }
    if (lineStyle == ViewStyle.BORDER_STYLE_DASH)
    {
      lineStyleChoice.setSelectedIndex(6);
    }
    if (lineStyle == ViewStyle.BORDER_STYLE_DOT_DASH)
    {
      lineStyleChoice.setSelectedIndex(7);
    }
    if (lineStyle == ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
    {
      lineStyleChoice.setSelectedIndex(8);
    }
    if (lineStyle == ViewStyle.BORDER_STYLE_DOUBLE)
    {
      lineStyleChoice.setSelectedIndex(9);
    }
  } 

  // Maps a combo index back to its border style code.
  private int getOutlineStyle(JComboBox lineStyleChoice)
  {
    // Any index without a pattern entry reads back as solid. That covers 1 to 4 and -1 for no
    // selection; for example, index 3 returns BORDER_STYLE_SOLID.
    if (lineStyleChoice.getSelectedIndex() == 0)
    {
      return ViewStyle.BORDER_STYLE_NOT_USED;
    }
    if (lineStyleChoice.getSelectedIndex() == 5)
    {
      return ViewStyle.BORDER_STYLE_DOT;
    }
    if (lineStyleChoice.getSelectedIndex() == 6)
    {
      return ViewStyle.BORDER_STYLE_DASH;
    }
    if (lineStyleChoice.getSelectedIndex() == 7)
    {
      return ViewStyle.BORDER_STYLE_DOT_DASH;
    }
    if (lineStyleChoice.getSelectedIndex() == 8)
    {
      return ViewStyle.BORDER_STYLE_DASH_DOT_DOT;
    }
    if (lineStyleChoice.getSelectedIndex() == 9)
    {
      return ViewStyle.BORDER_STYLE_DOUBLE;
    }
    return ViewStyle.BORDER_STYLE_SOLID;
  }

  /**
   * Returns the fully qualified class name as the help key.
   */
  public String getHelpContextID() 
  {
    return this.getClass().getName();
  }

  public void setHelpContextID(String contextID) 
  {
    m_strHelpContextID = contextID;
  }

  /**
   * Set outline line style
   *
   * @param lineStyle the line style
   */
  public void setOutlineStyle(int lineStyle)
  {
    // The outline combo is shared with setOutlineWidth, so choosing a pattern replaces any width
    // selection and the reverse. Like a width, the new selection is copied to the four sides by
    // itemStateChanged.
    setOutlineStyle(m_outlineWidth, lineStyle);
  }

  /**
   * Get outline line style
   *
   * @return int the line style
   */
  public int getOutlineStyle()
  {
    return getOutlineStyle(m_outlineWidth);
  }

  /**
   * Set outline color
   *
   * @param lineColor the line color
   */
  public void setOutlineColor(Color lineColor)
  {
    if (lineColor != null && !m_outlineColorChoice.isColorInPalette(m_outlineColorChoice.getColorPalette(), lineColor))
    {
      m_outlineColorChoice.setColorPalette(FontButton.getNewColorPalette(m_outlineColorChoice.getColorPalette(), lineColor, false));
    }
    m_outlineColorChoice.setSelectedColor(lineColor);
  }

  /**
   * Get outline color
   *
   * @return Color the line color
   */
  public Color getOutlineColor()
  {
    return m_outlineColorChoice.getSelectedColor();
  }

  /**
   * Set top line width
   *
   * @param lineWidth the line width
   */
  public void setTopWidth(int lineWidth)
  {
    // The index goes straight into the top combo. Its item event then fires TOP_LINE_WIDTH and, if
    // the index differs from the outline's, clears the outline selection.
    m_topWidth.setSelectedIndex(lineWidth);
  }

  /**
   * Get top line width
   *
   * @return int the line width
   */
  public int getTopWidth()
  {
    return m_topWidth.getSelectedIndex();
  }

  /**
   * Set top line style
   *
   * @param lineStyle the line style
   */
  public void setTopStyle(int lineStyle)
  {
    // Patterns share the top combo with widths. A solid style selects nothing here, so a caller
    // wanting solid sets a width of 1 to 4 instead.
    setOutlineStyle(m_topWidth, lineStyle);
  }

  /**
   * Get top line style
   *
   * @return int the line style
   */
  public int getTopStyle()
  {
    return getOutlineStyle(m_topWidth);
  }

  /**
   * Set left line width
   *
   * @param lineWidth the line width
   */
  public void setLeftWidth(int lineWidth)
  {
    // Same path as the top: LEFT_LINE_WIDTH is fired, and the outline is cleared when the left
    // index no longer matches it.
    m_leftWidth.setSelectedIndex(lineWidth);
  }

  /**
   * Get left line width
   *
   * @return int the line width
   */
  public int getLeftWidth()
  {
    return m_leftWidth.getSelectedIndex();
  }

  /**
   * Set left line style
   *
   * @param lineStyle the line style
   */
  public void setLeftStyle(int lineStyle)
  {
    // Selects the left combo's pattern entry through the shared mapping; the resulting item event
    // is handled like a user pick.
    setOutlineStyle(m_leftWidth, lineStyle);
  }

  /**
   * Get left line style
   *
   * @return int the line style
   */
  public int getLeftStyle()
  {
    return getOutlineStyle(m_leftWidth);
  }

  /**
   * Set bottom line width
   *
   * @param lineWidth the line width
   */
  public void setBottomWidth(int lineWidth)
  {
    // Same path as the top: BOTTOM_LINE_WIDTH is fired, and the outline is cleared when the
    // indices differ.
    m_bottomWidth.setSelectedIndex(lineWidth);
  }

  /**
   * Get bottom line width
   *
   * @return int the line width
   */
  public int getBottomWidth()
  {
    return m_bottomWidth.getSelectedIndex();
  }

  /**
   * Set bottom line style
   *
   * @param lineStyle the line style
   */
  public void setBottomStyle(int lineStyle)
  {
    setOutlineStyle(m_bottomWidth, lineStyle);
  }

  /**
   * Get bottom line style
   *
   * @return int the line style
   */
  public int getBottomStyle()
  {
    return getOutlineStyle(m_bottomWidth);
  }

  /**
   * Set right line width
   *
   * @param lineWidth the line width
   */
  public void setRightWidth(int lineWidth)
  {
    // Same path as the top: RIGHT_LINE_WIDTH is fired, and the outline is cleared when the indices
    // differ.
    m_rightWidth.setSelectedIndex(lineWidth);
  }

  /**
   * Get right line width
   *
   * @return int the line width
   */
  public int getRightWidth()
  {
    return m_rightWidth.getSelectedIndex();
  }

  /**
   * Set right line style
   *
   * @param lineStyle the line style
   */
  public void setRightStyle(int lineStyle)
  {
    setOutlineStyle(m_rightWidth, lineStyle);
  }

  /**
   * Get right line style
   *
   * @return int the line style
   */
  public int getRightStyle()
  {
    return getOutlineStyle(m_rightWidth);
  }

  /**
   * Set top line color
   *
   * @param lineColor the line color
   */
  public void setTopColor(Color lineColor)
  {
    // Adds an unknown color to the palette and selects it. The selection event fires
    // TOP_LINE_COLOR and clears the outline color if it no longer matches.
    if (lineColor != null && !m_topColorChoice.isColorInPalette(m_topColorChoice.getColorPalette(), lineColor))
    {
      m_topColorChoice.setColorPalette(FontButton.getNewColorPalette(m_topColorChoice.getColorPalette(), lineColor, false));
    }
    m_topColorChoice.setSelectedColor(lineColor);
  }

  /**
   * Get top line color
   *
   * @return Color the line color
   */
  public Color getTopColor()
  {
    return m_topColorChoice.getSelectedColor();
  }

  /**
   * Set left line color
   *
   * @param lineColor the line color
   */
  public void setLeftColor(Color lineColor)
  {
    // Same as setTopColor, for the left side; a differing color clears the outline chooser.
    if (lineColor != null && !m_leftColorChoice.isColorInPalette(m_leftColorChoice.getColorPalette(), lineColor))
    {
      m_leftColorChoice.setColorPalette(FontButton.getNewColorPalette(m_leftColorChoice.getColorPalette(), lineColor, false));
    }
    m_leftColorChoice.setSelectedColor(lineColor);
  }

  /**
   * Get left line color
   *
   * @return Color the line color
   */
  public Color getLeftColor()
  {
    return m_leftColorChoice.getSelectedColor();
  }

  /**
   * Set bottom line color
   *
   * @param lineColor the line color
   */
  public void setBottomColor(Color lineColor)
  {
    if (lineColor != null && !m_bottomColorChoice.isColorInPalette(m_bottomColorChoice.getColorPalette(), lineColor))
    {
      m_bottomColorChoice.setColorPalette(FontButton.getNewColorPalette(m_bottomColorChoice.getColorPalette(), lineColor, false));
    }
    m_bottomColorChoice.setSelectedColor(lineColor);
  }

  /**
   * Get bottom line color
   *
   * @return Color the line color
   */
  public Color getBottomColor()
  {
    return m_bottomColorChoice.getSelectedColor();
  }

  /**
   * Set right line color
   *
   * @param lineColor the line color
   */
  public void setRightColor(Color lineColor)
  {
    if (lineColor != null && !m_rightColorChoice.isColorInPalette(m_rightColorChoice.getColorPalette(), lineColor))
    {
      m_rightColorChoice.setColorPalette(FontButton.getNewColorPalette(m_rightColorChoice.getColorPalette(), lineColor, false));
    }
    m_rightColorChoice.setSelectedColor(lineColor);
  }

  /**
   * Get right line color
   *
   * @return Color the line color
   */
  public Color getRightColor()
  {
    return m_rightColorChoice.getSelectedColor();
  }

  /**
   * Apply the general format properties to the style
   *
   * @param vs the style in which to apply attributes
   * @return boolean always = true
   */
  public boolean apply(ViewStyle vs)
  {
    // Each section compares the control with the style and calls a setter only when they differ,
    // so an untouched control leaves the style alone. The exception is the outline width, which is
    // written whenever its index is 1 to 4. The method returns true in every case, including a
    // null style.
    if (vs == null)
    {
      return true;
    }
    
    // COLOR
    if (m_backgroundColorChoiceChanged)
    {
      // There are three cases. A cleared chooser removes an existing background, a chosen color is
      // set on a style without one, and for two colors the style is updated when the RGB values
      // differ or the background is not in use. For example, white over white that is already in
      // use makes no call; when both are null, nothing happens.
      Color color = m_backgroundColorChoice.getSelectedColor();
      if (vs.getBackground() != null && color == null)
      {
        vs.setBackground(null);
      }
      else if (vs.getBackground() == null && color != null)
      {
        vs.setBackground(m_backgroundColorChoice.getSelectedColor());
      }
      else if (vs.getBackground() != null && color != null)
      {
        if (vs.getBackground().getRGB() != color.getRGB() || !vs.isBackgroundUsed())
        {
          vs.setBackground(color);
        }
      }
    }

    // A null outline color, as after a side diverged, skips this step. Otherwise getRGB is called
    // on the style's ALL_BORDERS color, so the style must have one.
    if (m_outlineColorChoice.getSelectedColor() != null)
    {
      if (vs.getBorderColor(ViewStyle.ALL_BORDERS).getRGB() != 
        m_outlineColorChoice.getSelectedColor().getRGB()) 
      {
        vs.setBorderColor(ViewStyle.ALL_BORDERS, m_outlineColorChoice.getSelectedColor());
      }
    }

    // OUTLINE WIDTH
    if (m_outlineWidth.getSelectedIndex() > 0 && m_outlineWidth.getSelectedIndex() < 5)
    {
      // Indices 1 to 4 become the border width directly. Solid is forced only after an outline
      // selection has been handled by itemStateChanged, so a pattern loaded from the style
      // survives when the user never touched the outline.
      vs.setBorderWidth(ViewStyle.ALL_BORDERS, m_outlineWidth.getSelectedIndex());
      if (m_outlineWidthChanged && 
          vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_SOLID)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_SOLID);
      }
    }    
    else if (m_outlineWidth.getSelectedIndex() == 0 && vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_NOT_USED)
    {
      // Index 0 marks the borders unused and leaves their width untouched.
      vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_NOT_USED);
    }
    else if (m_outlineWidth.getSelectedIndex() >= 5)
    {
      // Indices 5 to 9 select a pattern and always set the width to 1; for example, index 6 gives
      // DASH with width 1. Index -1, meaning no outline selection, matches no branch, so
      // ALL_BORDERS keeps its width and style.
      if (m_outlineWidth.getSelectedIndex() == 5 && 
          vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_DOT)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_DOT);
      }
      else if (m_outlineWidth.getSelectedIndex() == 6 && 
               vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_DASH)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_DASH);
      }
      else if (m_outlineWidth.getSelectedIndex() == 7 &&
               vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_DOT_DASH);
      }
      else if (m_outlineWidth.getSelectedIndex() == 8 && 
               vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      }            
      else if (m_outlineWidth.getSelectedIndex() == 9 && 
               vs.getBorderStyle(ViewStyle.ALL_BORDERS) != ViewStyle.BORDER_STYLE_DOUBLE)
      {
        vs.setBorderStyle(ViewStyle.ALL_BORDERS, ViewStyle.BORDER_STYLE_DOUBLE);
      }            
      if (vs.getBorderWidth(ViewStyle.ALL_BORDERS) != 1)
      {
        vs.setBorderWidth(ViewStyle.ALL_BORDERS, 1);                  
      }        
    }

    // LEFT COLOR
    if (m_leftColorChoice.getSelectedColor() != null)
    {
      // Side colors follow the outline rule: a null chooser skips the side, and otherwise the
      // style's side color must be non-null for the RGB comparison.
      if (vs.getBorderColor(ViewStyle.LEFT_BORDER).getRGB() !=
        m_leftColorChoice.getSelectedColor().getRGB()) 
      {
        vs.setBorderColor(ViewStyle.LEFT_BORDER, m_leftColorChoice.getSelectedColor());
      }
    }

    // LEFT WIDTH
    if (m_leftWidth.getSelectedIndex() > 0 && m_leftWidth.getSelectedIndex() < 5)
    {
      // The sides follow the outline rules, except that width is compared before writing and solid
      // is forced by the side's own flag. _init also raises that flag for a side loaded as solid.
      if (vs.getBorderWidth(ViewStyle.LEFT_BORDER) != m_leftWidth.getSelectedIndex())
      {
        vs.setBorderWidth(ViewStyle.LEFT_BORDER, m_leftWidth.getSelectedIndex());
      }
      if (m_leftLineWidthChanged && 
          vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_SOLID)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_SOLID);
      }
    }
    else if (m_leftWidth.getSelectedIndex() == 0 && vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_NOT_USED)
    {
      vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_NOT_USED);
    }
    else if (m_leftWidth.getSelectedIndex() >= 5)
    {
      if (m_leftWidth.getSelectedIndex() == 5 && 
          vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_DOT)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_DOT);
      }
      else if (m_leftWidth.getSelectedIndex() == 6 && 
               vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_DASH)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_DASH);
      }
      else if (m_leftWidth.getSelectedIndex() == 7 &&
               vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_DOT_DASH);
      }
      else if (m_leftWidth.getSelectedIndex() == 8 && 
               vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      }            
      else if (m_leftWidth.getSelectedIndex() == 9 && 
               vs.getBorderStyle(ViewStyle.LEFT_BORDER) != ViewStyle.BORDER_STYLE_DOUBLE)
      {
        vs.setBorderStyle(ViewStyle.LEFT_BORDER, ViewStyle.BORDER_STYLE_DOUBLE);
      }            
      if (vs.getBorderWidth(ViewStyle.LEFT_BORDER) != 1)
      {
        vs.setBorderWidth(ViewStyle.LEFT_BORDER, 1);                  
      }        
    }


    // top
    if (m_topColorChoice.getSelectedColor() != null)
    {
      if (vs.getBorderColor(ViewStyle.TOP_BORDER).getRGB() !=
        m_topColorChoice.getSelectedColor().getRGB()) 
      {
        vs.setBorderColor(ViewStyle.TOP_BORDER, m_topColorChoice.getSelectedColor());
      }
    }

    // The sides are written after ALL_BORDERS, in the order left, top, bottom, right, so per-side
    // choices are the last ones applied.
    if (m_topWidth.getSelectedIndex() > 0 && m_topWidth.getSelectedIndex() < 5)
    {
      if (vs.getBorderWidth(ViewStyle.TOP_BORDER) != m_topWidth.getSelectedIndex())
      {
        vs.setBorderWidth(ViewStyle.TOP_BORDER, m_topWidth.getSelectedIndex());
      }
      if (m_topLineWidthChanged && 
          vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_SOLID)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_SOLID);
      }
    }
    else if (m_topWidth.getSelectedIndex() == 0 && vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_NOT_USED)
    {
      vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_NOT_USED);
    }
    else if (m_topWidth.getSelectedIndex() >= 5)
    {
      if (m_topWidth.getSelectedIndex() == 5 && 
          vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_DOT)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DOT);
      }
      else if (m_topWidth.getSelectedIndex() == 6 && 
               vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_DASH)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DASH);
      }
      else if (m_topWidth.getSelectedIndex() == 7 &&
               vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DOT_DASH);
      }
      else if (m_topWidth.getSelectedIndex() == 8 && 
               vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      }            
      else if (m_topWidth.getSelectedIndex() == 9 && 
               vs.getBorderStyle(ViewStyle.TOP_BORDER) != ViewStyle.BORDER_STYLE_DOUBLE)
      {
        vs.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DOUBLE);
      }            
      if (vs.getBorderWidth(ViewStyle.TOP_BORDER) != 1)
      {
        vs.setBorderWidth(ViewStyle.TOP_BORDER, 1);                  
      }        
    }    

    // bottom
    if (m_bottomColorChoice.getSelectedColor() != null)
    {
      if (vs.getBorderColor(ViewStyle.BOTTOM_BORDER).getRGB() !=
        m_bottomColorChoice.getSelectedColor().getRGB()) 
      {
        vs.setBorderColor(ViewStyle.BOTTOM_BORDER, m_bottomColorChoice.getSelectedColor());
      }
    }

    // Bottom uses the same index ranges: 1 to 4 as width, 0 for unused, 5 to 9 for a pattern with
    // width 1, and -1 for no change.
    if (m_bottomWidth.getSelectedIndex() > 0 && m_bottomWidth.getSelectedIndex() < 5)
    {
      if (vs.getBorderWidth(ViewStyle.BOTTOM_BORDER) != m_bottomWidth.getSelectedIndex())
      {
        vs.setBorderWidth(ViewStyle.BOTTOM_BORDER, m_bottomWidth.getSelectedIndex());
      }
      if (m_bottomLineWidthChanged && 
          vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_SOLID)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_SOLID);
      }
    }
    else if (m_bottomWidth.getSelectedIndex() == 0 && vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_NOT_USED)
    {
      vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_NOT_USED);
    }
    else if (m_bottomWidth.getSelectedIndex() >= 5)
    {
      if (m_bottomWidth.getSelectedIndex()== 5 && 
              vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_DOT)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_DOT);
      }
      else if (m_bottomWidth.getSelectedIndex() == 6 && 
               vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_DASH)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_DASH);
      }
      else if (m_bottomWidth.getSelectedIndex() == 7 &&
               vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_DOT_DASH);
      }
      else if (m_bottomWidth.getSelectedIndex() == 8 && 
               vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      }            
      else if (m_bottomWidth.getSelectedIndex() == 9 && 
               vs.getBorderStyle(ViewStyle.BOTTOM_BORDER) != ViewStyle.BORDER_STYLE_DOUBLE)
      {
        vs.setBorderStyle(ViewStyle.BOTTOM_BORDER, ViewStyle.BORDER_STYLE_DOUBLE);
      }            
      if (vs.getBorderWidth(ViewStyle.BOTTOM_BORDER) != 1)
      {
        vs.setBorderWidth(ViewStyle.BOTTOM_BORDER, 1);                  
      }        
    }

    // right
    if (m_rightColorChoice.getSelectedColor() != null)
    {
      if (vs.getBorderColor(ViewStyle.RIGHT_BORDER).getRGB() != 
          m_rightColorChoice.getSelectedColor().getRGB())
      {
        vs.setBorderColor(ViewStyle.RIGHT_BORDER, m_rightColorChoice.getSelectedColor());
      }
    }  

   
    // Right is the last side written. As with the others, index -1 leaves its width and style as
    // they are.
    if (m_rightWidth.getSelectedIndex() > 0 && m_rightWidth.getSelectedIndex() < 5)
    {
          if  (vs.getBorderWidth(ViewStyle.RIGHT_BORDER) != m_rightWidth.getSelectedIndex())
          {    
            vs.setBorderWidth(ViewStyle.RIGHT_BORDER, m_rightWidth.getSelectedIndex());
          }
          if (m_rightLineWidthChanged && 
              vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_SOLID)
          {
            vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_SOLID);
          }
    }
    else if (m_rightWidth.getSelectedIndex() == 0 && vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_NOT_USED)
    {
      vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_NOT_USED);
    }
    else if (m_rightWidth.getSelectedIndex() >= 5)
    {
      if (m_rightWidth.getSelectedIndex() == 5 && 
          vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_DOT)
      {
        vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_DOT);
      }
      else if (m_rightWidth.getSelectedIndex() == 6 && 
               vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_DASH)
      {
        vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_DASH);
      }
      else if (m_rightWidth.getSelectedIndex() == 7 &&
               vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_DOT_DASH)
      {
        vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_DOT_DASH);
      }
      else if (m_rightWidth.getSelectedIndex() == 8 && 
               vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
      {
        vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      }            
      else if (m_rightWidth.getSelectedIndex() == 9 && 
               vs.getBorderStyle(ViewStyle.RIGHT_BORDER) != ViewStyle.BORDER_STYLE_DOUBLE)
      {
        vs.setBorderStyle(ViewStyle.RIGHT_BORDER, ViewStyle.BORDER_STYLE_DOUBLE);
      }            
      if (vs.getBorderWidth(ViewStyle.RIGHT_BORDER) != 1)
      {
        vs.setBorderWidth(ViewStyle.RIGHT_BORDER, 1);                  
      }        
    }

    // No step reports failure, so callers always receive true.
    return true;
  }

  /**
     * Get preferred size of the panel
     * @return Dimension the dimension
     */
  public Dimension getPreferredSize() 
  {
    // The width is fixed at panelWidth, the content width plus 20 pixels of margin set by
    // calculatePanelSize; only the height follows the layout. Before calculatePanelSize has run,
    // the width is 0.
    return new Dimension(panelWidth, super.getPreferredSize().height);
  }

  /**
     * Set the name of the application.
     * @param s the application's name
     */
  public void setApplicationName(String s)
  {
    m_applicationName = s;
  }

  public String getApplicationName() 
  {
    return m_applicationName;
  }

  /**
     * Get minimum size of the panel
     * @return Dimension minimum size
     */
 public Dimension getMinimumSize() 
  {
    // The minimum equals the preferred size, so a layout cannot squeeze the panel narrower than
    // its aligned rows.
    return getPreferredSize();
  }

 /**
   * This listener will fire property.
   * 
   * @param event the item event
   */    
  public void itemStateChanged(ItemEvent event)
  {
    // _flag is off while _init loads the style and after cleanUp. Programmatic loading therefore
    // neither fires events nor copies widths between combos.
    if (_flag == false)
    {
      return;
    }

    if (event.getSource() == m_outlineWidth)
    {
      // The old-value check skips a selection that was already handled, such as the second item
      // event a Swing combo box raises for one change. Index -1 is kept out of this branch, so
      // clearing the outline fires nothing.
      if (oldOutlineWidth != m_outlineWidth.getLineWidth() && m_outlineWidth.getSelectedIndex() >= 0)
      {
        // outline width
        firePropertyChange(PROPERTY_OUTLINE_WIDTH, new Integer(oldOutlineWidth), 
                           new Integer(m_outlineWidth.getLineWidth()));
        oldOutlineWidth = m_outlineWidth.getLineWidth();       
        // other line lineWidth combox
        m_topWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
        m_leftWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
        m_bottomWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
        m_rightWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());        

        // Read by apply: from now on an outline width of 1 to 4 also forces ALL_BORDERS to solid.
        m_outlineWidthChanged = true;
      } // end outline width            
      else if (m_outlineWidth.getSelectedIndex() < 0)
      {
        // The outline was reset to no selection, so a later choice of any width must fire again.
        oldOutlineWidth = -1;
      }
    } // end m_outlineWidth 
    else if (event.getSource() == m_leftWidth)
    {    
      // Worked case: the outline is at 2 and the user picks 3 on the left. LEFT_LINE_WIDTH fires
      // and the left flag is raised, and because 2 differs from 3 the outline goes to no
      // selection. That resets oldOutlineWidth, so picking 2 on the outline later fires again. The
      // first change after loading reports -1 as the old value.
      if (oldLeftLineWidth != m_leftWidth.getLineWidth())
      {
        firePropertyChange(PROPERTY_LEFT_LINE_WIDTH, new Integer(oldLeftLineWidth), 
                           new Integer(m_leftWidth.getLineWidth()));
        oldLeftLineWidth = m_leftWidth.getLineWidth();
        
        // Read by apply: an index of 1 to 4 on the left will now also force the left style to
        // solid.
        m_leftLineWidthChanged = true;

        // The format has uneven line widths as it's not using the outline format
        if (m_outlineWidth.getSelectedIndex() != m_leftWidth.getSelectedIndex() && m_outlineWidth.getLineWidth() != -1)
        {
          m_outlineWidth.setSelectedIndex(-1);
        }
      }
    } 
    else if (event.getSource() == m_rightWidth)
    {
      // Same rules as the left side: fire on a new width, flag the side for solid in apply, and
      // clear a differing outline.
      if (oldRightLineWidth != m_rightWidth.getLineWidth())
      {
        firePropertyChange(PROPERTY_RIGHT_LINE_WIDTH, new Integer(oldRightLineWidth), 
                           new Integer(m_rightWidth.getLineWidth()));
        oldRightLineWidth = m_rightWidth.getLineWidth();
        
        m_rightLineWidthChanged = true;

        // The format has uneven line widths as it's not using the outline format
        if (m_outlineWidth.getSelectedIndex() != m_rightWidth.getSelectedIndex() && m_outlineWidth.getLineWidth() != -1)
        {
          m_outlineWidth.setSelectedIndex(-1);
        }
      }
    } 
    else if (event.getSource() == m_topWidth)
    {
      // Same rules as the left side, applied to the top combo.
      if (oldTopLineWidth != m_topWidth.getLineWidth())
      {
        firePropertyChange(PROPERTY_TOP_LINE_WIDTH, new Integer(oldTopLineWidth), 
                           new Integer(m_topWidth.getLineWidth()));
        oldTopLineWidth = m_topWidth.getLineWidth();
        
        m_topLineWidthChanged = true;

        // The format has uneven line widths as it's not using the outline format
        if (m_outlineWidth.getSelectedIndex() != m_topWidth.getSelectedIndex() && m_outlineWidth.getLineWidth() != -1)
        {
          m_outlineWidth.setSelectedIndex(-1);
        }
      }
    }   
    else if (event.getSource() == m_bottomWidth)
    {
      // Same rules as the left side, applied to the bottom combo.
      if (oldBottomLineWidth != m_bottomWidth.getLineWidth())
      {
        firePropertyChange(PROPERTY_BOTTOM_LINE_WIDTH, new Integer(oldBottomLineWidth), 
                           new Integer(m_bottomWidth.getLineWidth()));
        oldBottomLineWidth = m_bottomWidth.getLineWidth();
        
        m_bottomLineWidthChanged = true;

        // The format has uneven line widths as it's not using the outline format
        if (m_outlineWidth.getSelectedIndex() != m_bottomWidth.getSelectedIndex() && m_outlineWidth.getLineWidth() != -1)
        {
          m_outlineWidth.setSelectedIndex(-1);
        }
      }
    }    
  } // end itemStateChanged

  /**
   * This is propertyChange all handler.
   * 
   * @param event a propertychange event
   */ 
  public void propertyChange(PropertyChangeEvent event)
  {
    // A background color announced as fontBackgroundColor by any source other than the background
    // chooser is mirrored into it. _flag1 is dropped around the set, so the chooser's resulting
    // event is neither re-fired as BACKGROUND_COLOR nor counted as a change for apply.
    if (event.getPropertyName() =="fontBackgroundColor" && event.getSource() != m_backgroundColorChoice)
    {
      _flag1 = false;
      m_backgroundColorChoice.setSelectedColor((Color)event.getNewValue());  
      _flag1 = true;     
    }
    else if (event.getSource() == m_backgroundColorChoice && event.getPropertyName().equals("selectedColor") 
      )
    {
      // A user pick or a setBackgroundColor call arrives here with _flag1 on. The flag set here is
      // the only thing that lets apply write the background.
      if (_flag1 == true)
      {
        firePropertyChange(PROPERTY_BACKGROUND_COLOR, event.getOldValue(), event.getNewValue());
        m_backgroundColorChoiceChanged = true;
      }
    }
    else if (event.getSource() == m_outlineColorChoice && event.getPropertyName().equals("selectedColor"))
    {   
      // A non-null outline color is fired, shown in the outline combo's preview, and copied to all
      // four sides, each of which then fires its own color event through the branches below. A
      // null color is what the side branches set on divergence; it only resets the preview to
      // black and fires nothing.
      if (m_outlineColorChoice.getSelectedColor() != null)
      {
        firePropertyChange(PROPERTY_OUTLINE_COLOR, event.getOldValue(), event.getNewValue());
        
        m_outlineWidth.setCellColor(m_outlineColorChoice.getSelectedColor());
        m_topColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
        m_leftColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
        m_bottomColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
        m_rightColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
        m_outlineWidth.repaint(); 
      }
      else
      {
        m_outlineWidth.setCellColor(Color.black);        
      }
    }  
    else if (event.getSource() == m_leftColorChoice && event.getPropertyName().equals("selectedColor"))
    {
      // The side's color is fired and previewed in its width combo. When it differs from a
      // non-null outline color, the outline chooser is set to null, which re-enters this handler
      // through the outline branch.
      firePropertyChange(PROPERTY_LEFT_LINE_COLOR, event.getOldValue(), event.getNewValue());
      
      m_leftWidth.setCellColor(m_leftColorChoice.getSelectedColor());
      m_leftWidth.repaint();

      // The format has uneven line colors as it's not using the outline format
      if (m_leftColorChoice.getSelectedColor() != m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor() != null)
      {
        m_outlineColorChoice.setSelectedColor(null);
      }
    }    
    else if (event.getSource() == m_rightColorChoice && event.getPropertyName().equals("selectedColor"))
    {
      // Same handling as the left side: fire, preview, and clear a non-matching outline color.
      firePropertyChange(PROPERTY_RIGHT_LINE_COLOR, event.getOldValue(), event.getNewValue());
      
      m_rightWidth.setCellColor(m_rightColorChoice.getSelectedColor());
      m_rightWidth.repaint();

      // The format has uneven line colors as it's not using the outline format
      if (m_rightColorChoice.getSelectedColor() != m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor() != null)
      {
        m_outlineColorChoice.setSelectedColor(null);
      }
    }
    else if (event.getSource() == m_topColorChoice && event.getPropertyName().equals("selectedColor"))
    {
      // Same handling as the left side, for the top chooser and the top combo preview.
      firePropertyChange(PROPERTY_TOP_LINE_COLOR, event.getOldValue(), event.getNewValue());
      
      m_topWidth.setCellColor(m_topColorChoice.getSelectedColor());
      m_topWidth.repaint();

      // The format has uneven line colors as it's not using the outline format
      if (m_topColorChoice.getSelectedColor() != m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor() != null)
      {
        m_outlineColorChoice.setSelectedColor(null);
      }
    }    
    else if (event.getSource() == m_bottomColorChoice && event.getPropertyName().equals("selectedColor"))
    {
      // Same handling as the left side, for the bottom chooser and the bottom combo preview.
      firePropertyChange(PROPERTY_BOTTOM_LINE_COLOR, event.getOldValue(), event.getNewValue());
      
      m_bottomWidth.setCellColor(m_bottomColorChoice.getSelectedColor());
      m_bottomWidth.repaint();

      // The format has uneven line colors as it's not using the outline format
      if (m_bottomColorChoice.getSelectedColor() != m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor() != null)
      {
        m_outlineColorChoice.setSelectedColor(null);
      }
    }    
  }

  public void setHelpEnabled(boolean state)
  {
    m_bHelpEnabled = state;
  }

  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  public void cleanUp()
  {
    // _flag goes off first, so selection changes caused while the combos are removed and cleaned
    // up never reach the logic in itemStateChanged.
    _flag = false;
    
    // Each combo is taken out of its row and unlinked from its label before its own cleanUp, then
    // nulled. Afterwards apply, the width and style accessors, and updateTextUsingCorrectLocale
    // must not be called, since they dereference these fields; the color choosers are left in
    // place.
    bordersOutlinePanel.remove(m_outlineWidth);
    m_outlineLabel.setLabelFor(null);
    m_outlineWidth.cleanUp();
    m_outlineWidth = null;

    bordersLeftAndTopPanel.remove(m_leftWidth);
    m_leftLabel.setLabelFor(null);
    m_leftWidth.cleanUp();
    m_leftWidth = null;

    bordersRightAndBottomPanel.remove(m_rightWidth);
    m_rightLabel.setLabelFor(null);
    m_rightWidth.cleanUp();
    m_rightWidth = null;

    bordersLeftAndTopPanel.remove(m_topWidth);
    m_topLabel.setLabelFor(null);
    m_topWidth.cleanUp();
    m_topWidth = null;

    bordersRightAndBottomPanel.remove(m_bottomWidth);
    m_bottomLabel.setLabelFor(null);
    m_bottomWidth.cleanUp();
    m_bottomWidth = null;
    
  }

  private void calculatePanelSize()
  {
    // A null outline label means _initialize has not built the controls yet, as during the
    // constructor's first setLocale call, so there is nothing to measure.
    if (m_outlineLabel == null)
    {
      return;    
    }
    
    // The label columns are sized exactly as in updateTextUsingCorrectLocale: the widest of
    // outline, left and right for the first column, and the wider of top and bottom for the
    // second.
    int outlineWidth = getToolkit().getFontMetrics(m_outlineLabel.getFont()).stringWidth(m_outlineLabel.getText());
    int leftWidth = getToolkit().getFontMetrics(m_leftLabel.getFont()).stringWidth(m_leftLabel.getText());
    int rightWidth = getToolkit().getFontMetrics(m_rightLabel.getFont()).stringWidth(m_rightLabel.getText());
    
    int maxLabelWidth = outlineWidth;
    if (leftWidth > maxLabelWidth){
      maxLabelWidth = leftWidth;
    }
    if (rightWidth > maxLabelWidth){
      maxLabelWidth = rightWidth;
    }
    
    m_outlineLabel.setPreferredSize(new Dimension(maxLabelWidth, m_outlineLabel.getPreferredSize().height));
    m_outlineLabel.setMinimumSize(m_outlineLabel.getPreferredSize());
    m_outlineLabel.setMaximumSize(m_outlineLabel.getPreferredSize());
    
    m_leftLabel.setPreferredSize(new Dimension(maxLabelWidth, m_leftLabel.getPreferredSize().height));
    m_leftLabel.setMinimumSize(m_leftLabel.getPreferredSize());
    m_leftLabel.setMaximumSize(m_leftLabel.getPreferredSize());
    
    m_rightLabel.setPreferredSize(new Dimension(maxLabelWidth, m_rightLabel.getPreferredSize().height));
    m_rightLabel.setMinimumSize(m_rightLabel.getPreferredSize());
    m_rightLabel.setMaximumSize(m_rightLabel.getPreferredSize());
    
    int topWidth = getToolkit().getFontMetrics(m_topLabel.getFont()).stringWidth(m_topLabel.getText());
    int bottomWidth = getToolkit().getFontMetrics(m_bottomLabel.getFont()).stringWidth(m_bottomLabel.getText());
    
    int maxLabelWidth_top_bottom = topWidth;
    if (bottomWidth > maxLabelWidth_top_bottom){
      maxLabelWidth_top_bottom = bottomWidth;
    }
    
    m_topLabel.setPreferredSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));
    m_topLabel.setMinimumSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));
    m_topLabel.setMaximumSize(new Dimension(maxLabelWidth_top_bottom, m_topLabel.getPreferredSize().height));

    m_bottomLabel.setPreferredSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMinimumSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMaximumSize(new Dimension(maxLabelWidth_top_bottom, m_bottomLabel.getPreferredSize().height));
    
    // Each row panel is pinned at its current preferred size, so the vertical BoxLayouts around it
    // neither stretch it nor squeeze it.
    backgroundColorPanel.setMinimumSize(backgroundColorPanel.getPreferredSize());
    backgroundColorPanel.setMaximumSize(backgroundColorPanel.getPreferredSize());

    bordersRightAndBottomPanel.setMinimumSize(bordersRightAndBottomPanel.getPreferredSize());
    bordersRightAndBottomPanel.setMaximumSize(bordersRightAndBottomPanel.getPreferredSize());

    bordersLeftAndTopPanel.setMinimumSize(bordersLeftAndTopPanel.getPreferredSize());
    bordersLeftAndTopPanel.setMaximumSize(bordersLeftAndTopPanel.getPreferredSize());

    bordersOutlinePanel.setMinimumSize(bordersOutlinePanel.getPreferredSize());
    bordersOutlinePanel.setMaximumSize(bordersOutlinePanel.getPreferredSize());    
    
    // calculate the panel width
    panelWidth = Math.max(m_bordersPanel.getPreferredSize().width, m_backgroundPanel.getPreferredSize().width);
    
    // All three sections are widened to panelWidth, so their edges line up. For example, a Borders
    // box of 300 pixels and a Background box of 220 make both, and the format name row, 300 wide.
    m_backgroundPanel.setPreferredSize(new Dimension(panelWidth, m_backgroundPanel.getPreferredSize().height));
    m_backgroundPanel.setMinimumSize(m_backgroundPanel.getPreferredSize());
    m_backgroundPanel.setMaximumSize(m_backgroundPanel.getPreferredSize());

    m_bordersPanel.setPreferredSize(new Dimension(panelWidth, m_bordersPanel.getPreferredSize().height));
    m_bordersPanel.setMinimumSize(m_bordersPanel.getPreferredSize());
    m_bordersPanel.setMaximumSize(m_bordersPanel.getPreferredSize());
    
    formatNamePanel.setPreferredSize(new Dimension(panelWidth, formatNamePanel.getPreferredSize().height));
    formatNamePanel.setMinimumSize(formatNamePanel.getPreferredSize());
    formatNamePanel.setMaximumSize(formatNamePanel.getPreferredSize());        
    
    // The extra 20 pixels match the 10-pixel empty border on each side set in _initialize; for
    // example, 300 becomes the 320 that getPreferredSize reports.
    panelWidth = panelWidth + 20;
  }

  // private data members
  private ResourceBundle rBundle =  null;

  private boolean isSetFocus = true;
  /**
   * Set and returned through its accessors.
   */
  private String m_applicationName;

  private JLabel m_formatNameLabel;
  private JTextField m_formatNameTextField;

  /**
   * Six choosers: background, outline, and one per side. Each side chooser's color is also shown
   * as the preview color in its width combo.
   */
  private BIColorChoice m_backgroundColorChoice;
  private BIColorChoice m_outlineColorChoice;
  /**
   * The outline combo drives the four side combos. Index -1 on it means no shared width, either
   * because _init found uneven sides or because a side diverged.
   */
  private LineWidthIncludingNoneForHeader m_outlineWidth;
  private JLabel m_outlineLabel;

  private BIColorChoice m_leftColorChoice;
  private LineWidthIncludingNoneForHeader m_leftWidth;
  private JLabel m_leftLabel;

  private BIColorChoice m_rightColorChoice;
  private LineWidthIncludingNoneForHeader m_rightWidth;
  private JLabel m_rightLabel;

  private BIColorChoice m_topColorChoice;
  private LineWidthIncludingNoneForHeader m_topWidth;
  private JLabel m_topLabel;

  private BIColorChoice m_bottomColorChoice;
  private LineWidthIncludingNoneForHeader m_bottomWidth;
  private JLabel m_bottomLabel;

  private JLabel m_backgroundColorLabel;
  private JLabel m_dataBarColorLabel;
  private JPanel m_backgroundPanel;
  private JPanel m_bordersPanel;

  /**
   * Last outline width reported in an event. It is -1 until the first handled change and again
   * whenever the outline loses its selection, so the next pick always fires.
   */
  private int oldOutlineWidth = -1;

  /**
   * Last width reported for each side. These start at -1 and are not updated by _init, so the
   * first change after loading reports -1 as the old value.
   */
  private int oldLeftLineWidth = -1;
  private int oldRightLineWidth = -1;
  private int oldTopLineWidth = -1;
  private int oldBottomLineWidth = -1;   

  /**
   * Raised by itemStateChanged and, for sides loaded as solid, by _init. apply forces a solid
   * style for an index of 1 to 4 only when the matching flag is set.
   */
  private boolean m_outlineWidthChanged = false;
  private boolean m_leftLineWidthChanged = false;
  private boolean m_rightLineWidthChanged = false;
  private boolean m_topLineWidthChanged = false;
  private boolean m_bottomLineWidthChanged = false;

  /**
   * Stored by the constructors.
   */
  private UIGridView m_gridView;
  /**
   * Gates itemStateChanged. It is off while _init loads the style and again from cleanUp onward.
   */
  private boolean _flag = true;
  /**
   * The style loaded at construction; apply writes to whichever style its caller passes.
   */
  private ViewStyle m_gridViewStyle = null; 
  /**
   * Current locale, never null once setLocale has run, and handed to the combos and the background
   * chooser when they are built.
   */
  private Locale m_locale = null;
  private JPanel backgroundColorPanel;
  private JPanel bordersOutlinePanel;
  private JPanel bordersLeftAndTopPanel;
  private JPanel bordersRightAndBottomPanel;
  /**
   * Stays false until a constructor body sets it. Before that, setLocale only records the locale,
   * since the controls it would update do not exist yet.
   */
  private boolean m_bSuperCalled = false;
  /**
   * Turned off only while an outside fontBackgroundColor value is mirrored into the background
   * chooser, so the mirror is not re-announced or counted as a change.
   */
  private boolean _flag1 = true;
  /**
   * Set by a background selection event with _flag1 on and cleared after loading. apply touches
   * the background only while it is true.
   */
  private boolean m_backgroundColorChoiceChanged = false;
  /**
   * Preferred width reported by getPreferredSize and getMinimumSize, computed by
   * calculatePanelSize as the widest section plus 20.
   */
  private int panelWidth;
  private JPanel formatNamePanel;

  /**
   * Set and returned by the help accessors.
   */
  protected boolean m_bHelpEnabled;                          
  protected ErrorHandler m_eh = null;
  protected String m_strHelpContextID;  


  // static
  /**
   * Event fired when background color has changed.
   * The background color property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_BACKGROUND_COLOR = "BackgroundColor";

  /**
   * Event fired when dimension has changed.
   * The dimension property will contain a String.
   *
   * @see String
   */
  public static final String PROPERTY_HEADER_DIMENSION = "HeaderDimension";


  /**
   * Event fired when outline line width has changed.
   * The outline property will contain Integer.
   *
   * @see Integer
   */
  public static final String PROPERTY_OUTLINE_WIDTH = "OutLineWidth";

  /**
   * Event fired when outline line color has changed.
   * The outline property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_OUTLINE_COLOR = "OutlineColor";


  /**
   * Event fired when left line width has changed.
   * The left property will contain Integer.
   *
   * @see Integer
   */
  public static final String PROPERTY_LEFT_LINE_WIDTH = "LeftLineWidth";

  /**
   * Event fired when left line color has changed.
   * The left property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_LEFT_LINE_COLOR = "LeftLineColor";

  /**
   * Event fired when top line width has changed.
   * The top property will contain Integer.
   *
   * @see Integer
   */
  public static final String PROPERTY_TOP_LINE_WIDTH = "TopLineWidth";

  /**
   * Event fired when top line color has changed.
   * The top property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_TOP_LINE_COLOR = "TopLineColor";


  /**
   * Event fired when right line width has changed.
   * The right property will contain Integer.
   *
   * @see Integer
   */
  public static final String PROPERTY_RIGHT_LINE_WIDTH = "RightLineWidth";

  /**
   * Event fired when right line color has changed.
   * The right property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_RIGHT_LINE_COLOR = "RightLineColor";

  /**
   * Event fired when bottom line width has changed.
   * The bottom property will contain Integer.
   *
   * @see Integer
   */
  public static final String PROPERTY_BOTTOM_LINE_WIDTH = "BottomLineWidth";

  /**
   * Event fired when bottom line color has changed.
   * The bottom property will contain Color.
   *
   * @see Color
   */
  public static final String PROPERTY_BOTTOM_LINE_COLOR = "BottomLineColor";    

}
