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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * A panel for the general format options: format name, background,
 * data bars and borders.
 * <p>
 * Border sides are addressed with the <code>ViewStyle</code> codes
 * 1 (top), 2 (left), 4 (bottom), 8 (right) and 15 (outline).</p>
 */
public class FormatGeneralPanel extends JPanel 
  implements ItemListener, PropertyChangeListener, HelpContext
{
    /**
      * Constructs a General panel.
      * @param style info for initializing panel controls
      */
  public FormatGeneralPanel(ViewStyle style)
  {
    super();
    // JPanel's constructor can call the overridden setLocale before this line runs. That call sees
    // this flag false and stops right after super.setLocale.
    m_bSuperCalled = true;
    // Null selects the default locale and loads the default resource bundle, which _initialize
    // reads every label from, so this call must come before _initialize. No label exists yet, so
    // no text is updated and calculatePanelSize returns at once.
    setLocale(null); 
    _initialize(style);
  }

    /**
       * Sets an <code>ErrorHandler</code> for this component.
       * @param eh the ErrorHandler
     */
  public void setErrorHandler(ErrorHandler eh) {
    m_eh = eh;
  }

    /**
       * Gets the <code>ErrorHandler</code> for this component.
       * @return the ErrorHandler
     */
  public ErrorHandler getErrorHandler() {
      return m_eh;
  }

    /**
      * Set the custom colors enable flag for the background color chooser, data bar
      * color chooser, and all the border color chooser.
      *
      * @param b Whether the custom colors choice is enabled.
      */
  public void setCustomColorsEnabled(boolean b)
  {
    m_backgroundColorChoice.setCustomColorsEnabled(b);
    m_outlineColorChoice.setCustomColorsEnabled(b);
    m_leftColorChoice.setCustomColorsEnabled(b);
    m_rightColorChoice.setCustomColorsEnabled(b);
    m_topColorChoice.setCustomColorsEnabled(b);
    m_bottomColorChoice.setCustomColorsEnabled(b);
    m_dataBarColorChoice.setCustomColorsEnabled(b);
  }

  /**
   * Hides the whole data bar row, checkbox and color choice together.
   */
  protected void setDataBarOptionVisible(boolean b)
  {
    dataBarPanel.setVisible(b);
  }

  private void _initialize(ViewStyle style)
  {
    // The style is used only by _init. Apply takes its target style as an argument.
    m_gridViewStyle = style;

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // hard-coded 10-pixel insets around the panel
    setBorder(new EmptyBorder(10,10,10,10));
    
    formatNamePanel = new JPanel();
    formatNamePanel.setLayout(new BoxLayout(formatNamePanel, BoxLayout.X_AXIS));
    formatNamePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    // Create the components that we need later.
    
    String mnemonicString = rBundle.getString("Format name");
    m_formatNameTextField = new JTextField();
    m_formatNameLabel = new JLabel(StringUtils.stripMnemonic(mnemonicString));
    // The bundle string carries a mnemonic marker. The label shows the text without it, and the
    // key moves focus to the text field through setLabelFor.
    m_formatNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    m_formatNameLabel.setLabelFor(m_formatNameTextField);
    
    formatNamePanel.add(m_formatNameLabel);
    formatNamePanel.add(m_formatNameTextField);
    
    m_backgroundPanel = new JPanel();
    m_backgroundPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Background")),
      BorderFactory.createEmptyBorder(0, 1, 0, 0)));
    m_backgroundPanel.setLayout(new BoxLayout(m_backgroundPanel, BoxLayout.Y_AXIS));
    m_backgroundPanel.setAlignmentX(Component.LEFT_ALIGNMENT);    
    
    backgroundColorPanel = new JPanel();
    backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.X_AXIS));
    backgroundColorPanel.setAlignmentX(Component.LEFT_ALIGNMENT); 

    mnemonicString = rBundle.getString("Color");
    m_backgroundColorChoice         		   = new BIColorChoice();
    m_backgroundColorChoice.setLocale(m_locale);
    m_backgroundColorChoice.setTransparentAllowed(true);
    m_backgroundColorLabel = new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_backgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    m_backgroundColorLabel.setLabelFor(m_backgroundColorChoice);
    
    // The 15-pixel strut indents each row inside its titled border.
    backgroundColorPanel.add(Box.createHorizontalStrut(15));
    backgroundColorPanel.add(m_backgroundColorLabel);
    backgroundColorPanel.add(m_backgroundColorChoice);
  
    dataBarPanel = new JPanel();
    dataBarPanel.setLayout(new BoxLayout(dataBarPanel, BoxLayout.X_AXIS));
    dataBarPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    mnemonicString = rBundle.getString("Show data bars");
    m_dataBarCheckBox = new JCheckBox(StringUtils.stripMnemonic(mnemonicString));
    m_dataBarCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    mnemonicString = rBundle.getString("Data bar color");
    m_dataBarColorChoice      = new BIColorChoice();
    m_dataBarColorLabel = new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_dataBarColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    m_dataBarColorLabel.setLabelFor(m_dataBarColorChoice);
    
    dataBarPanel.add(Box.createHorizontalStrut(15));
    dataBarPanel.add(m_dataBarCheckBox);
    dataBarPanel.add(Box.createHorizontalStrut(15));
    dataBarPanel.add(m_dataBarColorLabel);
    dataBarPanel.add(m_dataBarColorChoice);
    
    // Add the components now.
    m_backgroundPanel.add(backgroundColorPanel);
    m_backgroundPanel.add(dataBarPanel);
    
    // Border panel now.
    m_bordersPanel = new JPanel();
    m_bordersPanel.setBorder(BorderFactory.createCompoundBorder(
      new TitledBorder(rBundle.getString("Borders")),
      BorderFactory.createEmptyBorder(0, 1, 0, 0)));
    m_bordersPanel.setLayout(new BoxLayout(m_bordersPanel, BoxLayout.Y_AXIS));
    m_bordersPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    mnemonicString = rBundle.getString("Outline");
    bordersOutlinePanel = new JPanel();
    bordersOutlinePanel.setLayout(new BoxLayout(bordersOutlinePanel, BoxLayout.X_AXIS));
    bordersOutlinePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    m_outlineColorChoice      	= new BIColorChoice();
    m_outlineWidth          	= new LineWidthIncludingNone();
    m_outlineWidth.setLocale(m_locale);
    m_outlineWidth.setBackground(Color.white);
    m_outlineLabel	= new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_outlineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    // This mnemonic focuses the width combo, not the color choice.
    m_outlineLabel.setLabelFor(m_outlineWidth);
    
    bordersOutlinePanel.add(Box.createHorizontalStrut(15));
    bordersOutlinePanel.add(m_outlineLabel);
    bordersOutlinePanel.add(Box.createHorizontalStrut(5));
    bordersOutlinePanel.add(m_outlineWidth);
    bordersOutlinePanel.add(Box.createHorizontalStrut(5));
    bordersOutlinePanel.add(m_outlineColorChoice);
    
    bordersLeftAndTopPanel = new JPanel();
    bordersLeftAndTopPanel.setLayout(new BoxLayout(bordersLeftAndTopPanel, BoxLayout.X_AXIS));
    bordersLeftAndTopPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    mnemonicString = rBundle.getString("Left");
    m_leftColorChoice         = new BIColorChoice();
    m_leftWidth               = new LineWidthIncludingNone();
    m_leftWidth.setLocale(m_locale);
    m_leftWidth.setBackground(Color.white);
    m_leftLabel			= new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_leftLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    m_leftLabel.setLabelFor(m_leftWidth);
    
    mnemonicString = rBundle.getString("Top");
    m_topColorChoice         = new BIColorChoice();
    m_topWidth               = new LineWidthIncludingNone();
    m_topWidth.setLocale(m_locale);
    
    m_topWidth.setBackground(Color.white);
    m_topLabel			= new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_topLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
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
    
    bordersRightAndBottomPanel = new JPanel();
    bordersRightAndBottomPanel.setLayout(new BoxLayout(bordersRightAndBottomPanel, BoxLayout.X_AXIS));
    bordersRightAndBottomPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    mnemonicString = rBundle.getString("Right");
    m_rightColorChoice         = new BIColorChoice();
    m_rightWidth               = new LineWidthIncludingNone();
    m_rightWidth.setLocale(m_locale);
    m_rightWidth.setBackground(Color.white);
    m_rightLabel			= new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_rightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    m_rightLabel.setLabelFor(m_rightWidth);
    
    mnemonicString = rBundle.getString("Bottom");
    m_bottomColorChoice         = new BIColorChoice();
    m_bottomWidth               = new LineWidthIncludingNone();
    m_bottomWidth.setLocale(m_locale);
    m_bottomWidth.setBackground(Color.white);
    m_bottomLabel			= new JLabel(StringUtils.stripMnemonic(mnemonicString));
    m_bottomLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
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
    
    m_bordersPanel.add(bordersOutlinePanel);
    m_bordersPanel.add(Box.createVerticalStrut(5));
    m_bordersPanel.add(bordersLeftAndTopPanel);
    m_bordersPanel.add(bordersRightAndBottomPanel);

    add(Box.createVerticalStrut(5));
    add(formatNamePanel);

    add(Box.createVerticalStrut(10));
    add(m_backgroundPanel);
    
    add(Box.createVerticalStrut(10));
    add(m_bordersPanel);
    
    // apply the panel's locale to the line width combo boxes
    m_outlineWidth.setLocale( getLocale() );
    m_leftWidth.setLocale( getLocale() );
    m_rightWidth.setLocale( getLocale() );
    m_topWidth.setLocale( getLocale() );
    m_bottomWidth.setLocale( getLocale() );

    m_dataBarCheckBox.addItemListener(this);
    // Colors are watched through property changes, and widths and the checkbox through item
    // events.
    m_backgroundColorChoice.addPropertyChangeListener(this);
    m_dataBarColorChoice.addPropertyChangeListener(this);
    m_dataBarCheckBox.addItemListener(this);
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
    // Width events raised while _init loads the style are ignored by itemStateChanged. They fire
    // no width properties, set no changed flags and do not copy the outline onto the sides. The
    // old* fields therefore stay -1, so the first user change reports -1 as its old value.
    _flag = false;
    _init(m_gridViewStyle); 
    _flag = true;
    // Color events are not gated by _flag, and _flag1 is true while _init selects the style's
    // background, so that selection has already marked the background as changed. Clearing the
    // flag here makes apply leave the style's background alone until the user picks one.
    m_backgroundColorChoiceChanged = false;
  }

    /**
      * Gets the context-related help ID for this component.
      * @return the class name of this component
      */
  public String getHelpContextID()
  {
    return (this.getClass().getName());
  }
  
    /**
      * Sets the context-related help for this component.
      * @param cid the help context ID
      */ 
  public void setHelpContextID(String cid)
  {
    m_strHelpContextID = cid;
  }
  
  protected void updateResourceBundle(Locale locale)
  {
    // A non-null locale reloads the bundle and relabels every control. Null only loads the default
    // bundle and leaves the current texts as they are.
    if(locale!=null) 
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
      updateTextUsingCorrectLocale();
    } 
    else {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }
  }
  
  private void updateTextUsingCorrectLocale()
  {
    m_formatNameLabel.setText(StringUtils.stripMnemonic(rBundle.getString("Format name")));
    m_backgroundPanel.setBorder(BorderFactory.createCompoundBorder(
          new TitledBorder(rBundle.getString("Background")),
          BorderFactory.createEmptyBorder(0, 1, 0, 0)));
    m_bordersPanel.setBorder(BorderFactory.createCompoundBorder(
          new TitledBorder(rBundle.getString("Borders")),
          BorderFactory.createEmptyBorder(0, 1, 0, 0)));

    String mnemonicString = rBundle.getString("Color");
    m_backgroundColorLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_backgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    mnemonicString = rBundle.getString("Show data bars");
    m_dataBarCheckBox.setText(StringUtils.stripMnemonic(mnemonicString));
    m_dataBarCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));

    mnemonicString = rBundle.getString("Data bar color");
    m_dataBarColorLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_dataBarColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));

    mnemonicString = rBundle.getString("Outline");
    m_outlineLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_outlineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));

    mnemonicString = rBundle.getString("Left");
    m_leftLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_leftLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    mnemonicString = rBundle.getString("Top");
    m_topLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_topLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    mnemonicString = rBundle.getString("Right");
    m_rightLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_rightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    mnemonicString = rBundle.getString("Bottom");
    m_bottomLabel.setText(StringUtils.stripMnemonic(mnemonicString));
    m_bottomLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(mnemonicString));
    
    // Change preferred size of border labels so that the text is exactly aligned.
    int temp = 0;
    // Same label alignment as in calculatePanelSize, repeated because the label texts have just
    // changed.
    int outW = getToolkit().getFontMetrics(m_outlineLabel.getFont()).stringWidth(m_outlineLabel.getText());
    int left = getToolkit().getFontMetrics(m_leftLabel.getFont()).stringWidth(m_leftLabel.getText());
    int right = getToolkit().getFontMetrics(m_rightLabel.getFont()).stringWidth(m_rightLabel.getText());
    
    temp = outW;
    if(left>temp) temp = left;
    if(right>temp) temp = right;
    
    m_outlineLabel.setPreferredSize(new Dimension(temp, m_outlineLabel.getPreferredSize().height));
    m_outlineLabel.setMinimumSize(m_outlineLabel.getPreferredSize());
    m_outlineLabel.setMaximumSize(m_outlineLabel.getPreferredSize());
    
    m_leftLabel.setPreferredSize(new Dimension(temp, m_leftLabel.getPreferredSize().height));
    m_leftLabel.setMinimumSize(m_leftLabel.getPreferredSize());
    m_leftLabel.setMaximumSize(m_leftLabel.getPreferredSize());
    
    m_rightLabel.setPreferredSize(new Dimension(temp, m_rightLabel.getPreferredSize().height));
    m_rightLabel.setMinimumSize(m_rightLabel.getPreferredSize());
    m_rightLabel.setMaximumSize(m_rightLabel.getPreferredSize());

    int tempLabel = 0;
    int topW = getToolkit().getFontMetrics(m_topLabel.getFont()).stringWidth(m_topLabel.getText());
    int bottom = getToolkit().getFontMetrics(m_bottomLabel.getFont()).stringWidth(m_bottomLabel.getText());
    
    tempLabel = topW;
    if(bottom>tempLabel) tempLabel = bottom;
    
    m_topLabel.setPreferredSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    m_topLabel.setMinimumSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    m_topLabel.setMaximumSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    
    m_bottomLabel.setPreferredSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMinimumSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMaximumSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    m_outlineWidth.setLocale( getLocale() );
    m_leftWidth.setLocale( getLocale() );
    m_rightWidth.setLocale( getLocale() );
    m_topWidth.setLocale( getLocale() );
    m_bottomWidth.setLocale( getLocale() );
    
    // The borders panel gets the wider of its outline row and its right/bottom row, plus 15
    // pixels. For example, rows of 250 and 280 give 295. setLocale calls calculatePanelSize after
    // this, which compares that width with the background panel.
    m_bordersPanel.setPreferredSize(new Dimension(Math.max(bordersRightAndBottomPanel.getPreferredSize().width,
        bordersOutlinePanel.getPreferredSize().width)+15, m_bordersPanel.getPreferredSize().height));

  }
  
  private void _init(ViewStyle style)
  {
    // return if style is null
    if( style == null ) return;

    // handle register for background color options
    Color c = style.getBackground();
    // A color missing from the palette is added first, so the chooser can select it.
    if( !BIColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), c) )
    {
      m_backgroundColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_backgroundColorChoice.getColorPalette(), c,false));
    }    
    m_backgroundColorChoice.setSelectedColor( c );

    // handle register for data bar color options
    c = style.getGraphicBarColor();
    if( !BIColorChoice.isColorInPalette(m_dataBarColorChoice.getColorPalette(), c) )
    {
      m_dataBarColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_dataBarColorChoice.getColorPalette(), c,false));
    }
    m_dataBarColorChoice.setSelectedColor( c );
    m_dataBarCheckBox.setSelected( style.isGraphicBarVisible() );

    // handle register for left border options
    c = style.getBorderColor(ViewStyle.LEFT_BORDER);
    if( !BIColorChoice.isColorInPalette(m_leftColorChoice.getColorPalette(), c) )
    {
      m_leftColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_leftColorChoice.getColorPalette(), c, false));
    }
    m_leftColorChoice.setSelectedColor ( c );
    // Border style codes map to entries of the width combo: 0 (none) to 0, 3 to 5, 2 to 6, 4 to 7,
    // 5 to 8 and 6 to 9. Apply and getOutlineStyle map back with the same table. Any other style
    // shows the border width as the entry, so width 2 shows entry 2.
    if( style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_NOT_USED  )
    { m_leftWidth.setLineWidth(0); }
    else if (style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_DOT  )
    { m_leftWidth.setLineWidth(5); }
    else if (style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_DASH )
    { m_leftWidth.setLineWidth(6); }
    else if (style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_DOT_DASH   )
    { m_leftWidth.setLineWidth(7); }
    else if (style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_DASH_DOT_DOT   )
    { m_leftWidth.setLineWidth(8); }
    else if (style.getBorderStyle(ViewStyle.LEFT_BORDER)== ViewStyle.BORDER_STYLE_DOUBLE   )
    { m_leftWidth.setLineWidth(9); }
    else { 
      m_leftWidth.setLineWidth( style.getBorderWidth(ViewStyle.LEFT_BORDER) ); 
      // A style outside the table above is flagged as changed. Apply then rewrites it as style 1
      // whenever this side's width entry is 1 to 4.
      m_leftLineWidthChanged = true;
    }

    // handle register for right border options
    c = style.getBorderColor(ViewStyle.RIGHT_BORDER);
    if( !BIColorChoice.isColorInPalette(m_rightColorChoice.getColorPalette(), c) )
    {
      m_rightColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_rightColorChoice.getColorPalette(), c,false));
    }
    m_rightColorChoice.setSelectedColor ( c );
    if( style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_NOT_USED  )
    { m_rightWidth.setLineWidth(0); }
    else if (style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_DOT  )
    { m_rightWidth.setLineWidth(5); }
    else if (style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_DASH )
    { m_rightWidth.setLineWidth(6); }
    else if (style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_DOT_DASH   )
    { m_rightWidth.setLineWidth(7); }
    else if (style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_DASH_DOT_DOT   )
    { m_rightWidth.setLineWidth(8); }
    else if (style.getBorderStyle(ViewStyle.RIGHT_BORDER)== ViewStyle.BORDER_STYLE_DOUBLE   )
    { m_rightWidth.setLineWidth(9); }
    else { 
      m_rightWidth.setLineWidth( style.getBorderWidth(ViewStyle.RIGHT_BORDER) ); 
      m_rightLineWidthChanged = true;
    }

    // handle register for top border options
    c = style.getBorderColor(ViewStyle.TOP_BORDER);
    if( !BIColorChoice.isColorInPalette(m_topColorChoice.getColorPalette(), c) )
    {
      m_topColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_topColorChoice.getColorPalette(), c,false));
    }
    m_topColorChoice.setSelectedColor ( c );
    if( style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_NOT_USED  )
    { m_topWidth.setLineWidth(0); }
    else if (style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_DOT  )
    { m_topWidth.setLineWidth(5); }
    else if (style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_DASH )
    { m_topWidth.setLineWidth(6); }
    else if (style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_DOT_DASH   )
    { m_topWidth.setLineWidth(7); }
    else if (style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_DASH_DOT_DOT   )
    { m_topWidth.setLineWidth(8); }
    else if (style.getBorderStyle(ViewStyle.TOP_BORDER)== ViewStyle.BORDER_STYLE_DOUBLE   )
    { m_topWidth.setLineWidth(9); }
    else { 
      m_topWidth.setLineWidth( style.getBorderWidth(ViewStyle.TOP_BORDER) ); 
      m_topLineWidthChanged = true;
    }

    // handle register for bottom border options
    c = style.getBorderColor(ViewStyle.BOTTOM_BORDER);
    if( !BIColorChoice.isColorInPalette(m_bottomColorChoice.getColorPalette(), c) )
    {
      m_bottomColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_bottomColorChoice.getColorPalette(), c,false));
    }
    m_bottomColorChoice.setSelectedColor ( c );
    if( style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_NOT_USED  )
    { m_bottomWidth.setLineWidth(0); }
    else if (style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_DOT  )
    { m_bottomWidth.setLineWidth(5); }
    else if (style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_DASH )
    { m_bottomWidth.setLineWidth(6); }
    else if (style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_DOT_DASH   )
    { m_bottomWidth.setLineWidth(7); }
    else if (style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_DASH_DOT_DOT   )
    { m_bottomWidth.setLineWidth(8); }
    else if (style.getBorderStyle(ViewStyle.BOTTOM_BORDER)== ViewStyle.BORDER_STYLE_DOUBLE   )
    { m_bottomWidth.setLineWidth(9); }
    else { 
      m_bottomWidth.setLineWidth( style.getBorderWidth(ViewStyle.BOTTOM_BORDER) ); 
      m_bottomLineWidthChanged = true;
    }

    // handle register for outline options
    if( m_leftWidth.getLineWidth() == m_rightWidth.getLineWidth() &&
      ( m_rightWidth.getLineWidth() == m_topWidth.getLineWidth())  && 
      ( m_topWidth.getLineWidth() == m_bottomWidth.getLineWidth() ))
    {
      if( style.getBorderStyle(ViewStyle.ALL_BORDERS) == ViewStyle.BORDER_STYLE_NOT_USED )
      { m_outlineWidth.setLineWidth(0); }
      else if (style.getBorderStyle(ViewStyle.ALL_BORDERS)== ViewStyle.BORDER_STYLE_DOT  )
      { m_outlineWidth.setLineWidth(5); }
      else if (style.getBorderStyle(ViewStyle.ALL_BORDERS)== ViewStyle.BORDER_STYLE_DASH )
      { m_outlineWidth.setLineWidth(6); }
      else if (style.getBorderStyle(ViewStyle.ALL_BORDERS)== ViewStyle.BORDER_STYLE_DOT_DASH   )
      { m_outlineWidth.setLineWidth(7); }
      else if (style.getBorderStyle(ViewStyle.ALL_BORDERS)== ViewStyle.BORDER_STYLE_DASH_DOT_DOT   )
      { m_outlineWidth.setLineWidth(8); }
      else if (style.getBorderStyle(ViewStyle.ALL_BORDERS)== ViewStyle.BORDER_STYLE_DOUBLE   )
      { m_outlineWidth.setLineWidth(9); }
      else
        m_outlineWidth.setLineWidth( style.getBorderWidth( ViewStyle.ALL_BORDERS));
    } 
    else 
    {
      m_outlineWidth.setLineWidth( -1 );
    }

    // handle register for border color options
    if( m_leftColorChoice.getSelectedColor() == m_rightColorChoice.getSelectedColor() &&
      ( m_rightColorChoice.getSelectedColor() == m_topColorChoice.getSelectedColor()) &&  
      ( m_topColorChoice.getSelectedColor() == m_bottomColorChoice.getSelectedColor() ))
    {
      Color c1 = style.getBorderColor(ViewStyle.TOP_BORDER);
      if( !BIColorChoice.isColorInPalette(m_outlineColorChoice.getColorPalette(), c1) )
      { 
        m_outlineColorChoice.setColorPalette( FontButton.getNewColorPalette
    (m_outlineColorChoice.getColorPalette(), c1, false));
      }
      m_outlineColorChoice.setSelectedColor( c1 );
    }
    else
    {
      m_outlineColorChoice.setSelectedColor( null );
    }
  }

    /**
      * Sets the component's locale to the specified locale.
      * @param locale the Locale to become this component's locale.
      */
  public void setLocale( Locale locale )
  {
      // A null locale falls back to the default for the panel itself.
      if (locale != null)
        m_locale = locale;
      else
        m_locale = Locale.getDefault();
    super.setLocale(m_locale);
    if (!m_bSuperCalled) return;
    // update resource bundle
    updateResourceBundle(locale);

    // The choice is still null while the constructor runs. The raw argument, possibly null, is
    // passed on rather than m_locale.
    if(m_backgroundColorChoice != null)
      m_backgroundColorChoice.setLocale( locale );

    // update other components on this panel...
    calculatePanelSize();
  }

    /**
      * Sets the name of the current Format entry.
      * @param name the name of the current Format
      */
  public void setFormatName(String name)
  {
    m_formatNameTextField.setText( name );
  }

    /**
      * Sets the name of the current Format entry.
      * @param name the name of the current Format
      * @param editable makes text field editable when true
      */
  public void setFormatName( String name, boolean editable )
  {
    m_formatNameTextField.setText( name );
    m_formatNameTextField.setEnabled(editable);
  }
  
    /**
      * Returns the current Format Name entry.
      * @return the Format name.
      */
  public String getFormatName( )
  {
    return m_formatNameTextField.getText( );
  }
  
    /**
      * Sets the initial Background Color option.
      * @param c the color to use as the initial option
      */
  public void setBackgroundColor( Color c)
  {
    // Null skips the palette step and goes straight to setSelectedColor.
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), c) )
    {
      m_backgroundColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_backgroundColorChoice.getColorPalette(), c,false));
    }
    m_backgroundColorChoice.setSelectedColor( c );
  }
  
    /**
      * Gets the selected Background Color option.
      * @return the current color choice 
      */
  public Color getBackgroundColor( )
  {
    return m_backgroundColorChoice.getSelectedColor();
  }

    /**
      * Sets the initial color of all data bars.
      * @param c the initial option
      */
  public void setDataBarColor( Color c )
  {
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_dataBarColorChoice.getColorPalette(), c) )
    {
      m_dataBarColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_dataBarColorChoice.getColorPalette(), c,false));
    }
    m_dataBarColorChoice.setSelectedColor( c );
  }
  
    /**
      * Gets the selected color of all data bars.
      * @return the current color choice
      */
  public Color getDataBarColor( )
  {
    return m_dataBarColorChoice.getSelectedColor();
  }

    /**
      * Sets the initial visibility option for data bars.
      * @param b display data bars when true
      */
  public void setShowDataBar( boolean b )
  {
    m_dataBarCheckBox.setSelected( b );
  }
  
    /**
      * Gets whether to show data bars. 
      * @return true if data bars are shown
      */
  public boolean isShowDataBar( )
  {
    return m_dataBarCheckBox.isSelected();
  }

    /**
      * Sets the initial line width of the outline.
      * @param width the initial line width
      */
  public void setOutlineWidth( int width )
  {
    // The argument is a combo entry, not a pixel size: 0 is none, 1 to 4 are widths and 5 to 9 are
    // line styles.
    m_outlineWidth.setSelectedIndex(width);
  } 
  
    /**
      * Gets the selected line width of the outline.
      * @return the current line width selection
      */
  public int getOutlineWidth()
  {
    // Returns the entry index. JComboBox gives -1 when no entry is selected.
    return m_outlineWidth.getSelectedIndex();
  }

    /**
    * utility method to select the combo entry for a ViewStyle border style
    * @param combo the combo box of the specific line
    * @param index the ViewStyle border style
    */
  private void setOutlineStyle(JComboBox combo, int index)
  {
    // A style code outside the table, such as 1, leaves the combo unchanged. Plain widths are
    // selected through the width setters.
    if(index == ViewStyle.BORDER_STYLE_NOT_USED)
      { combo.setSelectedIndex(0); }
    if(index == ViewStyle.BORDER_STYLE_DOT) 
      { combo.setSelectedIndex(5); }
    if(index == ViewStyle.BORDER_STYLE_DASH)
      { combo.setSelectedIndex( 6); }
    if(index == ViewStyle.BORDER_STYLE_DOT_DASH) 
      { combo.setSelectedIndex( 7); }
    if(index == ViewStyle.BORDER_STYLE_DASH_DOT_DOT) 
      { combo.setSelectedIndex(8); }
    if(index == ViewStyle.BORDER_STYLE_DOUBLE) 
      { combo.setSelectedIndex(9 ); }
  }

    /**
    * utility method get BorderStyle property on combo selection  
    * @param combo the combo box of the specific line
    * @return the ViewStyle border style for the selected entry; 1 for a plain line width
    */
  private int getOutlineStyle(JComboBox combo)
  {
    // Entries 1 to 4 are plain widths and return style 1. So do -1 (no selection) and any entry
    // above 9.
    if ( combo.getSelectedIndex() ==0 ) return ViewStyle.BORDER_STYLE_NOT_USED;    
    if ( combo.getSelectedIndex() ==5 ) return ViewStyle.BORDER_STYLE_DOT;
    if ( combo.getSelectedIndex() ==6  ) return ViewStyle.BORDER_STYLE_DASH;
    if ( combo.getSelectedIndex() ==7 ) return ViewStyle.BORDER_STYLE_DOT_DASH;
    if ( combo.getSelectedIndex() ==8 ) return ViewStyle.BORDER_STYLE_DASH_DOT_DOT;
    if ( combo.getSelectedIndex() ==9 ) return ViewStyle.BORDER_STYLE_DOUBLE;
    
    return ViewStyle.BORDER_STYLE_SOLID;
  }
  
    /**
      * Sets the value of the ViewStyle property named <code>BorderStyle</code>, which has values such as
      * <ul>
      * <li>BORDER_NONE, to cause none to display
      * <li>BORDER_DOUBLE, to cause two lines to display (also needs
      * property BorderWidth)
      * <li>BORDER_DOTTED, to cause dotted lines to display
      * <li>BORDER_DASHED, to cause dashed lines to display
      * <li>BORDER_DASHDOT, to cause dot-dash lines to display
      * <li>BORDER_DASHDOTDOT, to cause dash-dot-dot lines to display
      * </ul>
      * 
      * @param style the current outline style
      */
  public void setOutlineStyle( int style )
  {
    setOutlineStyle( m_outlineWidth, style );
  } 
  
    /**
      * Returns the current Border Style chosen
      * for the outline.
      * @return the current outline style
      */
  public int getOutlineStyle()
  {
    return getOutlineStyle( m_outlineWidth );
  }
  
    /**
      * Sets the initial color for the outline.
      * @param c the outline color
      */
  public void setOutlineColor( Color c )
  {
    if( c != null && !BIColorChoice.isColorInPalette(m_outlineColorChoice.getColorPalette(), c) )
    {
      m_outlineColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_outlineColorChoice.getColorPalette(), c,false));
    }
    m_outlineColorChoice.setSelectedColor( c );
  }
  
    /**
      * Returns the selected outline color.
      * @return the current outline color
      */
  public Color getOutlineColor( )
  {
    return m_outlineColorChoice.getSelectedColor();
  }

    /**
      * Sets the initial width value of the top border line.
      * @param width the current top line width
      */
  public void setTopWidth( int width )
  {
    m_topWidth.setSelectedIndex(width);
  } 
  
    /**
      * Gets the current line width chosen for the top border.
      * @return the current top line width
      */
  public int getTopWidth( )
  {
    return m_topWidth.getSelectedIndex();
  }
  
    /**
      * Sets the value of the ViewStyle property named <code>BorderStyle</code>, which has values such as
      * <ul>
      * <li>BORDER_NONE, to cause none to display
      * <li>BORDER_DOUBLE, to cause two lines to display (also needs
      * property BorderWidth)
      * <li>BORDER_DOTTED, to cause dotted lines to display
      * <li>BORDER_DASHED, to cause dashed lines to display
      * <li>BORDER_DASHDOT, to cause dot-dash lines to display
      * <li>BORDER_DASHDOTDOT, to cause dash-dot-dot lines to display
      * </ul>
      *
      * @param style the border style chosen
      */
  public void setTopStyle( int style )
  {
    setOutlineStyle( m_topWidth, style );
  } 
  
    /**
      * Returns the Border Style chosen
      * for the top border.
      * @return the current top line style
      */
  public int getTopStyle( )
  {
    return getOutlineStyle( m_topWidth );
  }
  
    /**
      * Sets the initial line value for the left border.
      * @param width the current line width value
      */
  public void setLeftWidth( int width )
  {
    m_leftWidth.setSelectedIndex(width);
  } 
  
    /**
      * Gets the current line width chosen for the left border.
      * @return the current left line width
      */
  public int getLeftWidth( )
  {
    return m_leftWidth.getSelectedIndex();
  }
  
    /**
      * Sets the value of the ViewStyle property named <code>BorderStyle</code>, which has values such as
      * <ul>
      * <li>BORDER_NONE, to cause none to display
      * <li>BORDER_DOUBLE, to cause two lines to display (also needs
      * property BorderWidth)
      * <li>BORDER_DOTTED, to cause dotted lines to display
      * <li>BORDER_DASHED, to cause dashed lines to display
      * <li>BORDER_DASHDOT, to cause dot-dash lines to display
      * <li>BORDER_DASHDOTDOT, to cause dash-dot-dot lines to display
      * </ul>
      *  
      * @param style the border style chosen
      */
  public void setLeftStyle( int style )
  {
    setOutlineStyle( m_leftWidth, style );
  } 
  
    /**
      * Gets the Border Style chosen
      * for the left border.
      * @return the current left line style
      */
  public int getLeftStyle( )
  {
    return getOutlineStyle( m_leftWidth );
  }
 
    /**
      * Sets the initial line width value for the bottom border line.
      * @param width the current bottom line width
      */
  public void setBottomWidth( int width )
  {
    m_bottomWidth.setSelectedIndex(width);
  } 
  
    /**
      * Gets the current line width chosen for the bottom border.
      * @return the current bottom line width
      */
  public int getBottomWidth( )
  {
    return m_bottomWidth.getSelectedIndex();
  }
  
    /**
      * Sets the value of the ViewStyle property named <code>BorderStyle</code>, which has values such as
      * <ul>
      * <li>BORDER_NONE, to cause none to display
      * <li>BORDER_DOUBLE, to cause two lines to display (also needs
      * property BorderWidth)
      * <li>BORDER_DOTTED, to cause dotted lines to display
      * <li>BORDER_DASHED, to cause dashed lines to display
      * <li>BORDER_DASHDOT, to cause dot-dash lines to display
      * <li>BORDER_DASHDOTDOT, to cause dash-dot-dot lines to display
      * </ul>
      *
      * @param style the border style chosen
      */
  public void setBottomStyle( int style )
  {
    setOutlineStyle( m_bottomWidth, style );
  }
  
    /**
      * Gets the Border Style chosen
      * for the bottom border.
      * @return the current bottom line style
      */
  public int getBottomStyle( )
  {
    return getOutlineStyle( m_bottomWidth );
  }
  
    /**
      * Sets the initial line width value for the right border.
      * @param width the current right line width
      */
  public void setRightWidth( int width )
  {
    m_rightWidth.setSelectedIndex(width);
  } 
  
    /**
      * Gets the current line width value chosen for the right border.
      * @return the current right line width
      */
  public int getRightWidth( )
  {
    return m_rightWidth.getSelectedIndex();
  }
  
    /**
      * Sets the value of the ViewStyle property named <code>BorderStyle</code>, which has values such as
      * <ul>
      * <li>BORDER_NONE, to cause none to display
      * <li>BORDER_DOUBLE, to cause two lines to display (also needs
      * property BorderWidth)
      * <li>BORDER_DOTTED, to cause dotted lines to display
      * <li>BORDER_DASHED, to cause dashed lines to display
      * <li>BORDER_DASHDOT, to cause dot-dash lines to display
      * <li>BORDER_DASHDOTDOT, to cause dash-dot-dot lines to display
      * </ul>
      * 
      * @param style the border style chosen
      */
  public void setRightStyle( int style )
  {
    setOutlineStyle( m_rightWidth, style );
  } 
  
    /**
      * Gets the Border Style chosen
      * for the right border.
      * @return the current right line style
      */
  public int getRightStyle( )
  {
    return getOutlineStyle( m_rightWidth );
  }

    /**
      * Sets color for the top border.
      * @param c the color choice.
      */
  public void setTopColor( Color c )
  {
    // handle register for top border options
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_topColorChoice.getColorPalette(), c) )
    {
      m_topColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_topColorChoice.getColorPalette(), c,false));
    }
    m_topColorChoice.setSelectedColor ( c );
  }
  
    /**
      * Gets the selected top border color.
      * @return the current color choice
      */
  public Color getTopColor( )
  {
    return m_topColorChoice.getSelectedColor();
  }
  
    /**
      * Sets color for the left border.
      * @param c the color choice.
      */
  public void setLeftColor( Color c )
  {
    // handle register for left border options
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_leftColorChoice.getColorPalette(), c) )
    {
      m_leftColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_leftColorChoice.getColorPalette(), c,false));
    }
    m_leftColorChoice.setSelectedColor ( c );
  }
 
    /**
      * Gets the selected left border color.
      * @return the current color choice
      */
  public Color getLeftColor( )
  {
    return m_leftColorChoice.getSelectedColor();
  }

    /**
      * Sets color for the bottom border.
      * @param c the color choice.
      */
  public void setBottomColor( Color c )
  {
    // handle register for bottom border options
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_bottomColorChoice.getColorPalette(), c) )
    {
      m_bottomColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_bottomColorChoice.getColorPalette(), c,false));
    }
    m_bottomColorChoice.setSelectedColor ( c );
  }
  
    /**
      * Gets the selected bottom border color.
      * @return the current color choice
      */
  public Color getBottomColor( )
  {
    return m_bottomColorChoice.getSelectedColor();
  }
  
    /**
      * Sets color for the right border.
      * @param c the color choice.
      */
  public void setRightColor( Color c )
  {
    // handle register for right border options
    if( c != null && 
      !BIColorChoice.isColorInPalette(m_rightColorChoice.getColorPalette(), c) )
    {
      m_rightColorChoice.setColorPalette(
        FontButton.getNewColorPalette(
        m_rightColorChoice.getColorPalette(), c,false));
    }
    m_rightColorChoice.setSelectedColor ( c );
  }
    /**
      * Gets the selected right border color.
      * @return the current color choice
      */
  public Color getRightColor( )
  {
    return m_rightColorChoice.getSelectedColor();
  }

    /**
      * Apply the Format data in this panel to the specified <code>ViewStyle</code>.
      * That is, data is transferred from the panel to the
      * <code>ViewStyle</code> object.
      * @param style the ViewStyle object to which the Format selections
      * in the panel is to be applied
      * @return <code>true</code> in all cases.
      */ 
  public boolean apply( ViewStyle  style)
  {
    // return if style is null
    if( style == null ) return true;
      // handle Background Color option
    if (m_backgroundColorChoiceChanged)
    {
        // Background is written only after the user changed it. Null clears a set background, a
        // color fills an empty one, and a color with a different RGB replaces the current one. A
        // background the style marks as unused is replaced even when its RGB matches.
        Color currentColor = m_backgroundColorChoice.getSelectedColor();
        if (style.getBackground()!= null && currentColor == null)
            style.setBackground(null);
        else if (style.getBackground()==null && currentColor != null)
            style.setBackground(m_backgroundColorChoice.getSelectedColor());
        else if (style.getBackground()!=null && currentColor != null &&
         (style.getBackground().getRGB() != currentColor.getRGB() || !style.isBackgroundUsed()))
            style.setBackground(currentColor);
    }
    // handle Data Bar Color option
    Color currentColor = m_dataBarColorChoice.getSelectedColor();
    // Data bar color is compared by RGB, so an equal color held in a different Color object is not
    // written again. A null selection clears the style's color.
    if (style.getGraphicBarColor()!=null && currentColor ==null )
         style.setGraphicBarColor(null);
    else if (style.getGraphicBarColor() == null && currentColor !=null)
         style.setGraphicBarColor(currentColor);
    else if (style.getGraphicBarColor()!= null && currentColor!= null &&
        style.getGraphicBarColor().getRGB()!= currentColor.getRGB())
         style.setGraphicBarColor(currentColor);
    

    if( style.isGraphicBarVisible() != m_dataBarCheckBox.isSelected() )
    {
      style.setGraphicBarVisible( m_dataBarCheckBox.isSelected() );
    }
    
    // handle Outline Color option

    if( m_outlineColorChoice.getSelectedColor() != null &&
         style.getBorderColor(ViewStyle.ALL_BORDERS).getRGB() != m_outlineColorChoice.getSelectedColor().getRGB() )
    {
        style.setBorderColor(ViewStyle.ALL_BORDERS, m_outlineColorChoice.getSelectedColor());
    }

//      handle Outline Width option
    if(m_outlineWidth.getSelectedIndex()>0 && m_outlineWidth.getSelectedIndex()<5)
    {
        // The outline width is written without comparing it first, unlike the sides.
        style.setBorderWidth(ViewStyle.ALL_BORDERS, m_outlineWidth.getSelectedIndex());
        if (m_outlineWidthChanged && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_SOLID)
            style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_SOLID);
    }
    else if(m_outlineWidth.getSelectedIndex()==0 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_NOT_USED)
        style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_NOT_USED);
    else if (m_outlineWidth.getSelectedIndex()>=5)
    { 
      if (m_outlineWidth.getSelectedIndex()==5 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_DOT)
          style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_DOT);
      else if(m_outlineWidth.getSelectedIndex()==6 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_DASH)
          style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_DASH);
      else if(m_outlineWidth.getSelectedIndex()==7 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_DOT_DASH)
          style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_DOT_DASH);
      else if(m_outlineWidth.getSelectedIndex()==8 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
          style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      else if(m_outlineWidth.getSelectedIndex()==9 && style.getBorderStyle(ViewStyle.ALL_BORDERS)!=ViewStyle.BORDER_STYLE_DOUBLE)
          style.setBorderStyle(ViewStyle.ALL_BORDERS,ViewStyle.BORDER_STYLE_DOUBLE);

      // Styled lines are always stored with width 1.
      if (style.getBorderWidth(ViewStyle.ALL_BORDERS)!=1)
          style.setBorderWidth(ViewStyle.ALL_BORDERS, 1);
    }
    
    // handle Left border color option
    if( m_leftColorChoice.getSelectedColor() != null &&
    style.getBorderColor(ViewStyle.LEFT_BORDER).getRGB() != m_leftColorChoice.getSelectedColor().getRGB() )
    {
        style.setBorderColor(ViewStyle.LEFT_BORDER, m_leftColorChoice.getSelectedColor());
    }
//      handle Left border width option
    if(m_leftWidth.getSelectedIndex()>0 && m_leftWidth.getSelectedIndex()<5)
    {
        if(style.getBorderWidth(ViewStyle.LEFT_BORDER) != m_leftWidth.getSelectedIndex())
          style.setBorderWidth(ViewStyle.LEFT_BORDER, m_leftWidth.getSelectedIndex());

        if ( m_leftLineWidthChanged && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_SOLID)
            style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_SOLID);
    }
    else if(m_leftWidth.getSelectedIndex()==0 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_NOT_USED)
        style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_NOT_USED);
    else if (m_leftWidth.getSelectedIndex()>=5)
    { 
      if (m_leftWidth.getSelectedIndex() ==5 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_DOT)
          style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_DOT);
      else if(m_leftWidth.getSelectedIndex()==6 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_DASH)
          style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_DASH);
      else if(m_leftWidth.getSelectedIndex()==7 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_DOT_DASH)
          style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_DOT_DASH);
      else if(m_leftWidth.getSelectedIndex()==8 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
          style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      else if(m_leftWidth.getSelectedIndex()==9 && style.getBorderStyle(ViewStyle.LEFT_BORDER)!=ViewStyle.BORDER_STYLE_DOUBLE)
          style.setBorderStyle(ViewStyle.LEFT_BORDER,ViewStyle.BORDER_STYLE_DOUBLE);

      if (style.getBorderWidth(ViewStyle.LEFT_BORDER)!=1)
          style.setBorderWidth(ViewStyle.LEFT_BORDER, 1);
    }

    // handle Top border color option
    if( m_topColorChoice.getSelectedColor() != null &&
    style.getBorderColor(ViewStyle.TOP_BORDER).getRGB() != m_topColorChoice.getSelectedColor().getRGB() )
    {
        style.setBorderColor(ViewStyle.TOP_BORDER, m_topColorChoice.getSelectedColor());
    }
//      handle Top border width option
    if(m_topWidth.getSelectedIndex()>0 && m_topWidth.getSelectedIndex()<5)
    {
        if ( style.getBorderWidth(ViewStyle.TOP_BORDER) != m_topWidth.getSelectedIndex() )
            style.setBorderWidth(ViewStyle.TOP_BORDER, m_topWidth.getSelectedIndex());
        if (m_topLineWidthChanged && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_SOLID)
            style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_SOLID);
    }
    else if(m_topWidth.getSelectedIndex()==0 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_NOT_USED)
        style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_NOT_USED);
    else if (m_topWidth.getSelectedIndex()>=5)
    { 
      if (m_topWidth.getSelectedIndex()==5 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_DOT)
          style.setBorderStyle(ViewStyle.TOP_BORDER, ViewStyle.BORDER_STYLE_DOT);
      else if(m_topWidth.getSelectedIndex()==6 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_DASH)
          style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_DASH);
      else if(m_topWidth.getSelectedIndex()==7 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_DOT_DASH)
          style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_DOT_DASH);
      else if(m_topWidth.getSelectedIndex()==8 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
          style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      else if(m_topWidth.getSelectedIndex()==9 && style.getBorderStyle(ViewStyle.TOP_BORDER)!=ViewStyle.BORDER_STYLE_DOUBLE)
          style.setBorderStyle(ViewStyle.TOP_BORDER,ViewStyle.BORDER_STYLE_DOUBLE);

      if (style.getBorderWidth(ViewStyle.TOP_BORDER)!=1)
          style.setBorderWidth(ViewStyle.TOP_BORDER, 1);
    }
    
    // handle Bottom border color option
    if(m_bottomColorChoice.getSelectedColor()!=null && 
    style.getBorderColor(ViewStyle.BOTTOM_BORDER).getRGB() != m_bottomColorChoice.getSelectedColor().getRGB() )
    {
        style.setBorderColor(ViewStyle.BOTTOM_BORDER, m_bottomColorChoice.getSelectedColor());
    }

//      handle Bottom border width option
    if(m_bottomWidth.getSelectedIndex()>0 && m_bottomWidth.getSelectedIndex()<5)
    {
        if ( style.getBorderWidth(ViewStyle.BOTTOM_BORDER) != m_bottomWidth.getSelectedIndex() )
            style.setBorderWidth(ViewStyle.BOTTOM_BORDER, m_bottomWidth.getSelectedIndex());
        if (m_bottomLineWidthChanged && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_SOLID)
            style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_SOLID);
    }
    else if(m_bottomWidth.getSelectedIndex()==0 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_NOT_USED)
        style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_NOT_USED);
    else if (m_bottomWidth.getSelectedIndex()>=5)
    { 
      if (m_bottomWidth.getSelectedIndex()==5 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_DOT)
          style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_DOT);
      else if(m_bottomWidth.getSelectedIndex()==6 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_DASH)
          style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_DASH);
      else if(m_bottomWidth.getSelectedIndex()==7 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_DOT_DASH)
          style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_DOT_DASH);
      else if(m_bottomWidth.getSelectedIndex()==8 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
          style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      else if(m_bottomWidth.getSelectedIndex()==9 && style.getBorderStyle(ViewStyle.BOTTOM_BORDER)!=ViewStyle.BORDER_STYLE_DOUBLE)
          style.setBorderStyle(ViewStyle.BOTTOM_BORDER,ViewStyle.BORDER_STYLE_DOUBLE);
      
      if (style.getBorderWidth(ViewStyle.BOTTOM_BORDER)!=1)
          style.setBorderWidth(ViewStyle.BOTTOM_BORDER, 1);
    } 
    
    // handle Right border color option
    if(m_rightColorChoice.getSelectedColor()!=null && 
    style.getBorderColor(ViewStyle.RIGHT_BORDER).getRGB() != m_rightColorChoice.getSelectedColor().getRGB() )
    {
        style.setBorderColor(ViewStyle.RIGHT_BORDER, m_rightColorChoice.getSelectedColor());
    }
//      handle Right border width option
    if(m_rightWidth.getSelectedIndex()>0 && m_rightWidth.getSelectedIndex()<5)
    {
        if ( style.getBorderWidth(ViewStyle.RIGHT_BORDER) != m_rightWidth.getSelectedIndex() )
            style.setBorderWidth(ViewStyle.RIGHT_BORDER, m_rightWidth.getSelectedIndex());
        if (m_rightLineWidthChanged && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_SOLID)
            style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_SOLID);
    }
    else if(m_rightWidth.getSelectedIndex()==0 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_NOT_USED)
        style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_NOT_USED);
    else if (m_rightWidth.getSelectedIndex()>=5)
    { 
      if (m_rightWidth.getSelectedIndex()==5 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_DOT)
          style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_DOT);
      else if(m_rightWidth.getSelectedIndex()==6 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_DASH)
          style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_DASH);
      else if(m_rightWidth.getSelectedIndex()==7 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_DOT_DASH)
          style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_DOT_DASH);
      else if(m_rightWidth.getSelectedIndex()==8 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_DASH_DOT_DOT)
          style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_DASH_DOT_DOT);
      else if(m_rightWidth.getSelectedIndex()==9 && style.getBorderStyle(ViewStyle.RIGHT_BORDER)!=ViewStyle.BORDER_STYLE_DOUBLE)
          style.setBorderStyle(ViewStyle.RIGHT_BORDER,ViewStyle.BORDER_STYLE_DOUBLE);

      if (style.getBorderWidth(ViewStyle.RIGHT_BORDER)!=1)
          style.setBorderWidth(ViewStyle.RIGHT_BORDER, 1);
    }
  
    return true;
  }

    /**
      * Gets the preferred size of this panel.
      * @return the preferred size
      */ 
    public java.awt.Dimension getPreferredSize()
    {
      // panelWidth is 0 until calculatePanelSize has run with the labels in place, which only a
      // setLocale call after construction does. The height always comes from the layout.
      return new Dimension(panelWidth, super.getPreferredSize().height);
    }

    /**
      * Sets the application name.
      * @param val the application name
      */
    public void setApplicationName(String val)
    {
      m_applicationName = val;
    }

    /**
      * Returns the application name.
      * @return the application name
      */
    public String  getApplicationName()
    {
      return m_applicationName;
    }
    
    /**
      * Gets the minimum size of this panel.
      * @return the minimum size
      */
    public java.awt.Dimension getMinimumSize()
    {
      // Minimum size is pinned to the preferred size, so the panel never reports a smaller width
      // than the one computed.
      return getPreferredSize();
    }

  //
  // Implementation of ItemListener
  //

    /**
      * Invoked when the user makes some selection.
      */
  public void itemStateChanged(ItemEvent e)
  {
    if( !_flag ) return;
    if( e.getItem() == m_dataBarCheckBox) 
    {
      // Unchecking only disables the data bar color choice. Apply still writes the chosen color
      // either way.
      if( e.getStateChange() == e.SELECTED )
      {
        firePropertyChange( this.PROPERTY_DATA_BARS_VISIBLE, false, true );
        m_dataBarColorChoice.setEnabled(true);
      }
      else 
      {
        firePropertyChange( this.PROPERTY_DATA_BARS_VISIBLE, true, false );
        m_dataBarColorChoice.setEnabled(false);
      }
    }
    
    else if(e.getSource() == m_outlineWidth)
    {
      // The selected-index check keeps an outline with no selected entry from being copied onto
      // the four sides. Copying the entry to each side raises that side's own event. The side then
      // equals the outline, so the side handler does not reset the outline.
      if( oldOutlineWidth != m_outlineWidth.getLineWidth() && m_outlineWidth.getSelectedIndex()>=0 )
      {
        {
          firePropertyChange(this.PROPERTY_OUTLINE_WIDTH, 
            new Integer(oldOutlineWidth), new Integer( m_outlineWidth.getLineWidth()) );
          oldOutlineWidth = m_outlineWidth.getLineWidth();
          m_topWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
          m_leftWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
          m_bottomWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
          m_rightWidth.setSelectedIndex(m_outlineWidth.getSelectedIndex());
          
          m_outlineWidthChanged = true;
        }
      }
      // The outline was reset to no selection, so a later choice of any width must fire again.
      else if( m_outlineWidth.getSelectedIndex()<0 )
        oldOutlineWidth = -1;
    }
    else if(e.getSource() == m_leftWidth)
    {
      // The width is compared with the last reported value, so reselecting the same width fires
      // nothing.
      if( oldLeftLineWidth != m_leftWidth.getLineWidth() )
      {
        firePropertyChange(this.PROPERTY_LEFT_LINE_WIDTH, 
          new Integer(oldLeftLineWidth), new Integer(m_leftWidth.getLineWidth()) );
        oldLeftLineWidth = m_leftWidth.getLineWidth();
        m_leftLineWidthChanged = true;
        
        // A side that no longer matches the outline puts the outline into the mixed state (-1).
        // The -1 check skips this when the outline is already mixed.
        if(m_leftWidth.getLineWidth() != m_outlineWidth.getLineWidth() && m_outlineWidth.getLineWidth()!=-1)
            m_outlineWidth.setLineWidth(-1);
      }
    }
    else if(e.getSource() == m_rightWidth)
    {
     if( oldRightLineWidth != m_rightWidth.getLineWidth() )
      {
        firePropertyChange(this.PROPERTY_RIGHT_LINE_WIDTH, 
          new Integer(oldRightLineWidth), new Integer(m_rightWidth.getLineWidth()));
        oldRightLineWidth = m_rightWidth.getLineWidth();
        m_rightLineWidthChanged = true;

        if(m_rightWidth.getLineWidth() != m_outlineWidth.getLineWidth() && m_outlineWidth.getLineWidth()!=-1)
            m_outlineWidth.setLineWidth(-1);
      }
    }
    else if(e.getSource() == m_topWidth)
    {
      if( oldTopLineWidth != m_topWidth.getLineWidth() )
      {
        firePropertyChange(this.PROPERTY_TOP_LINE_WIDTH, 
          new Integer(oldTopLineWidth), new Integer(m_topWidth.getLineWidth()) );
        oldTopLineWidth = m_topWidth.getLineWidth();
        m_topLineWidthChanged = true;

        if(m_topWidth.getLineWidth() != m_outlineWidth.getLineWidth() && m_outlineWidth.getLineWidth()!=-1)
            m_outlineWidth.setLineWidth(-1);
      }
    }
    else if(e.getSource() == m_bottomWidth)
    {
      if( oldBottomLineWidth != m_bottomWidth.getLineWidth() )
      {
        firePropertyChange(this.PROPERTY_BOTTOM_LINE_WIDTH, 
          new Integer(oldBottomLineWidth), new Integer(m_bottomWidth.getLineWidth()) );
        oldBottomLineWidth = m_bottomWidth.getLineWidth();
        m_bottomLineWidthChanged = true;

        if(m_bottomWidth.getLineWidth() != m_outlineWidth.getLineWidth() && m_outlineWidth.getLineWidth()!=-1)
            m_outlineWidth.setLineWidth(-1);
      }
    }
  }


    /**
      * Invoked when some Color selection is made by the user.
      */
  public void propertyChange (PropertyChangeEvent event) {

    // A fontBackgroundColor event from another source is mirrored into the background choice while
    // _flag1 is cleared. It therefore raises no PROPERTY_BACKGROUND_COLOR and does not mark the
    // background as changed, so apply writes it only if the user had already changed the
    // background.
    if( event.getPropertyName() == "fontBackgroundColor" &&
        event.getSource() != m_backgroundColorChoice )
    {
      _flag1 = false;
      m_backgroundColorChoice.setSelectedColor( (Color) event.getNewValue() );
      _flag1 = true;
    }
    else if (event.getSource() == m_backgroundColorChoice && 
      event.getPropertyName().equals("selectedColor") ) 
    {
      if( _flag1 ) 
      {
        firePropertyChange(this.PROPERTY_BACKGROUND_COLOR, 
           event.getOldValue(),event.getNewValue());
        m_backgroundColorChoiceChanged = true;
      }
    }
    else if (event.getSource() == m_dataBarColorChoice &&
      event.getPropertyName().equals("selectedColor") ) 
    {
      firePropertyChange(this.PROPERTY_DATA_BARS_COLOR, 
         event.getOldValue(),event.getNewValue());
    }
    else if (event.getSource() == m_outlineColorChoice &&
      event.getPropertyName().equals("selectedColor") ) 
    {
        // A non-null outline color is pushed to all four sides. Each side's own event then finds
        // its color equal to the outline's and leaves the outline set. A null outline color means
        // the sides differ: they keep their colors, and the outline sample is drawn black.
        if (m_outlineColorChoice.getSelectedColor()!= null)
        {
          firePropertyChange(this.PROPERTY_OUTLINE_COLOR, 
                     event.getOldValue(),event.getNewValue());
          m_topColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
          m_leftColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
          m_bottomColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
          m_rightColorChoice.setSelectedColor(m_outlineColorChoice.getSelectedColor());
          // The outline width combo draws its sample lines in the chosen color.
          m_outlineWidth.setCellColor(m_outlineColorChoice.getSelectedColor());
          m_outlineWidth.repaint();
        }
        else 
            m_outlineWidth.setCellColor(Color.black);
    }
    else if (event.getSource() == m_leftColorChoice &&
      event.getPropertyName().equals("selectedColor") ) 
    {
      firePropertyChange(this.PROPERTY_LEFT_LINE_COLOR, 
         event.getOldValue(),event.getNewValue());
      m_leftWidth.setCellColor(m_leftColorChoice.getSelectedColor());
      m_leftWidth.repaint();
            
      // A side whose color differs from the outline clears the outline color to null. The outline
      // event that follows turns the outline sample black.
      if (m_leftColorChoice.getSelectedColor()!= m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor()!= null)
          m_outlineColorChoice.setSelectedColor(null);
    }
    else if (event.getSource() == m_rightColorChoice && 
      event.getPropertyName().equals("selectedColor") ) 
    {
      firePropertyChange(this.PROPERTY_RIGHT_LINE_COLOR, 
         event.getOldValue(),event.getNewValue());
      m_rightWidth.setCellColor(m_rightColorChoice.getSelectedColor());
      m_rightWidth.repaint();
        
      if (m_rightColorChoice.getSelectedColor()!= m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor()!= null)
          m_outlineColorChoice.setSelectedColor(null);
    }
    else if (event.getSource() == m_topColorChoice &&
      event.getPropertyName().equals("selectedColor") ) 
    {
      firePropertyChange(this.PROPERTY_TOP_LINE_COLOR, 
         event.getOldValue(),event.getNewValue());
      m_topWidth.setCellColor(m_topColorChoice.getSelectedColor());
      m_topWidth.repaint();
      
      if (m_topColorChoice.getSelectedColor()!= m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor()!= null)
          m_outlineColorChoice.setSelectedColor(null);
    }
    else if (event.getSource() == m_bottomColorChoice &&
      event.getPropertyName().equals("selectedColor") ) 
    {
      firePropertyChange(this.PROPERTY_BOTTOM_LINE_COLOR, 
         event.getOldValue(),event.getNewValue());
      m_bottomWidth.setCellColor(m_bottomColorChoice.getSelectedColor());
      m_bottomWidth.repaint();
        
      if (m_bottomColorChoice.getSelectedColor()!= m_outlineColorChoice.getSelectedColor() && m_outlineColorChoice.getSelectedColor()!= null)
          m_outlineColorChoice.setSelectedColor(null);
    }
    
  }

    /**
      * Specifies whether on-line help is enabled for this component. 
      * @param b if <code>true</code>, then on-line help is enabled
      */
  public void setHelpEnabled(boolean b)
  {
    m_bHelpEnabled = b;
  }
  
    /**
      * Checks whether on-line help is enabled. 
      * @return the boolean value of the flag m_bHelpEnabled
      */
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }
  
    /**
      * Remove references in order to make this component garbage-collected.
      */
  public void cleanUp()
  {
    // _flag is cleared first, so any item event raised during teardown is ignored. Afterwards the
    // width combos are null: the width and style accessors and apply throw NullPointerException if
    // called.
    _flag = false;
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
  
  /**
   * Labels are checked because the constructor's setLocale call runs before any label exists.
   */
  private void calculatePanelSize()
  {
    if (m_outlineLabel == null)
      return;
    
    // Change preferred size of border labels so that the text is exactly aligned.
    int temp = 0;
    // Outline, left and right labels start their rows, so giving all three the widest text lines
    // up their combos in one column. For example, widths 40, 28 and 35 give all three labels 40.
    // Top and bottom labels are second in their rows and share their own maximum.
    int outW = getToolkit().getFontMetrics(m_outlineLabel.getFont()).stringWidth(m_outlineLabel.getText());
    int left = getToolkit().getFontMetrics(m_leftLabel.getFont()).stringWidth(m_leftLabel.getText());
    int right = getToolkit().getFontMetrics(m_rightLabel.getFont()).stringWidth(m_rightLabel.getText());
    
    temp = outW;
    if(left>temp) temp = left;
    if(right>temp) temp = right;
    
    m_outlineLabel.setPreferredSize(new Dimension(temp, m_outlineLabel.getPreferredSize().height));
    m_outlineLabel.setMinimumSize(m_outlineLabel.getPreferredSize());
    m_outlineLabel.setMaximumSize(m_outlineLabel.getPreferredSize());
    
    m_leftLabel.setPreferredSize(new Dimension(temp, m_leftLabel.getPreferredSize().height));
    m_leftLabel.setMinimumSize(m_leftLabel.getPreferredSize());
    m_leftLabel.setMaximumSize(m_leftLabel.getPreferredSize());
    
    m_rightLabel.setPreferredSize(new Dimension(temp, m_rightLabel.getPreferredSize().height));
    m_rightLabel.setMinimumSize(m_rightLabel.getPreferredSize());
    m_rightLabel.setMaximumSize(m_rightLabel.getPreferredSize());

    int tempLabel = 0;
    int topW = getToolkit().getFontMetrics(m_topLabel.getFont()).stringWidth(m_topLabel.getText());
    int bottom = getToolkit().getFontMetrics(m_bottomLabel.getFont()).stringWidth(m_bottomLabel.getText());
    
    tempLabel = topW;
    if(bottom>tempLabel) tempLabel = bottom;
    
    m_topLabel.setPreferredSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    m_topLabel.setMinimumSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    m_topLabel.setMaximumSize(new Dimension(tempLabel, m_topLabel.getPreferredSize().height));
    
    m_bottomLabel.setPreferredSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMinimumSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMaximumSize(new Dimension(tempLabel, m_bottomLabel.getPreferredSize().height));
    
    // Minimum and maximum equal to preferred keep BoxLayout from stretching or shrinking the rows.
    backgroundColorPanel.setMinimumSize(backgroundColorPanel.getPreferredSize());
    backgroundColorPanel.setMaximumSize(backgroundColorPanel.getPreferredSize());

    dataBarPanel.setMinimumSize(dataBarPanel.getPreferredSize());
    dataBarPanel.setMaximumSize(dataBarPanel.getPreferredSize());
    
    bordersRightAndBottomPanel.setMinimumSize(bordersRightAndBottomPanel.getPreferredSize());
    bordersRightAndBottomPanel.setMaximumSize(bordersRightAndBottomPanel.getPreferredSize());

    bordersLeftAndTopPanel.setMinimumSize(bordersLeftAndTopPanel.getPreferredSize());
    bordersLeftAndTopPanel.setMaximumSize(bordersLeftAndTopPanel.getPreferredSize());
    
    bordersOutlinePanel.setMinimumSize(bordersOutlinePanel.getPreferredSize());
    bordersOutlinePanel.setMaximumSize(bordersOutlinePanel.getPreferredSize());


    // try to cause all panels to be the correct size.
    panelWidth = Math.max(m_bordersPanel.getPreferredSize().width, m_backgroundPanel.getPreferredSize().width);

    // The wider of the borders and background panels sets the width of all three blocks so their
    // edges line up. With blocks 300 pixels wide, panelWidth ends as 320.
    m_backgroundPanel.setPreferredSize(new Dimension(panelWidth, m_backgroundPanel.getPreferredSize().height));
    m_backgroundPanel.setMinimumSize(m_backgroundPanel.getPreferredSize());
    m_backgroundPanel.setMaximumSize(m_backgroundPanel.getPreferredSize());
    
    m_bordersPanel.setPreferredSize(new Dimension(panelWidth, m_bordersPanel.getPreferredSize().height));
    m_bordersPanel.setMinimumSize(m_bordersPanel.getPreferredSize());
    m_bordersPanel.setMaximumSize(m_bordersPanel.getPreferredSize());

    formatNamePanel.setPreferredSize(new Dimension(panelWidth, formatNamePanel.getPreferredSize().height));
    formatNamePanel.setMinimumSize(formatNamePanel.getPreferredSize());
    formatNamePanel.setMaximumSize(formatNamePanel.getPreferredSize());

    // add the 20 pixels of the panel's insets (10 on each side).
    panelWidth+=20;
  }
  
  private ResourceBundle rBundle = null;
  private boolean isSetFocus = true;
  private String m_applicationName;

  // components 
  private JLabel m_formatNameLabel = null;
  
  private JTextField m_formatNameTextField = null;
  private BIColorChoice m_backgroundColorChoice = null;
  private BIColorChoice m_dataBarColorChoice = null;
  private JCheckBox m_dataBarCheckBox = null;
  private BIColorChoice m_outlineColorChoice = null;
  private LineWidthIncludingNone m_outlineWidth = null;
  private JLabel m_outlineLabel = null;
  private BIColorChoice m_leftColorChoice = null;
  private LineWidthIncludingNone m_leftWidth = null;
  private JLabel m_leftLabel = null;
  
  private BIColorChoice m_rightColorChoice = null;
  private LineWidthIncludingNone m_rightWidth = null;
  private JLabel m_rightLabel = null;
  
  private BIColorChoice m_topColorChoice = null;
  private LineWidthIncludingNone m_topWidth = null;
  private JLabel m_topLabel = null;
  
  private BIColorChoice m_bottomColorChoice = null;
  private LineWidthIncludingNone m_bottomWidth = null;
  private JLabel m_bottomLabel = null;

  // Default labels
  private JLabel m_backgroundColorLabel = null;
  private JLabel m_dataBarColorLabel = null;
  
  // panels
  private JPanel m_backgroundPanel;
  private JPanel m_bordersPanel;

  // beginning values
  private int oldOutlineWidth = -1;
  /**
   * Last width reported for each side, -1 until the first user change.
   */
  private int oldLeftLineWidth = -1;
  private int oldRightLineWidth = -1;
  private int oldTopLineWidth = -1;
  private int oldBottomLineWidth = -1;
  
  /**
   * Set by user width changes, and by _init for styles outside the table. Apply forces style 1
   * only when the flag is set.
   */
  private boolean m_outlineWidthChanged = false;
  private boolean m_leftLineWidthChanged = false;
  private boolean m_rightLineWidthChanged = false;
  private boolean m_topLineWidthChanged = false;
  private boolean m_bottomLineWidthChanged = false;

  private ViewStyle m_gridViewStyle = null;
  
  private Locale m_locale = null;
  private JPanel backgroundColorPanel;
  private JPanel bordersOutlinePanel;
  private JPanel bordersLeftAndTopPanel;
  private JPanel bordersRightAndBottomPanel;
  private JPanel dataBarPanel;

  // control flag 
  private boolean _flag = true;
  
  /**
   * False while JPanel's constructor runs, so setLocale then does nothing beyond super.setLocale.
   */
  private boolean m_bSuperCalled = false;

  /**
   * False while a fontBackgroundColor event is mirrored, so that change is not reported.
   */
  private boolean _flag1 = true;

  /**
   * True once the user picks a background. Apply writes the background only then.
   */
  private boolean m_backgroundColorChoiceChanged = false;
  
  /**
   * 0 until calculatePanelSize runs with the labels in place. It includes the 20 pixels of insets.
   */
  private int panelWidth;
  private JPanel formatNamePanel;
  
  protected String m_strHelpContextID;
  protected boolean m_bHelpEnabled;
  protected ErrorHandler m_eh = null;
    
    /**
      * Property name for the property of the background color choice
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_BACKGROUND_COLOR = "BackgroundColor";
  
    /**
      * Property name for the property of whether to display data bars
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_DATA_BARS_VISIBLE = "DataBarsVisible";

    /**
      * Property name for the property of the color of data bars
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_DATA_BARS_COLOR = "DataBarsColor";

    /**
      * Property name for the property of the outline line width.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_OUTLINE_WIDTH = "OutLineWidth";

    /**
      * Property name for the property of the outline color.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_OUTLINE_COLOR = "OutlineColor";

    /**
      * Property name for the property of the left line width.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_LEFT_LINE_WIDTH = "LeftLineWidth";
 
    /**
      * Property name for the property of the left line color.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_LEFT_LINE_COLOR = "LeftLineColor";
  
    /**
      * Property name for the property of the top line width.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_TOP_LINE_WIDTH = "TopLineWidth";
 
    /**
      * Property name for the property of the top line color.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_TOP_LINE_COLOR = "TopLineColor";

    /**
      * Property name for the property of the right line width.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_RIGHT_LINE_WIDTH = "RightLineWidth";
 
    /**
      * Property name for the property of the right line color.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_RIGHT_LINE_COLOR = "RightLineColor";

    /**
      * Property name for the property of the bottom line width.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_BOTTOM_LINE_WIDTH = "BottomLineWidth";
 
    /**
      * Property name for the property of the bottom line color.
      * @see FormatGeneralPanel#addPropertyChangeListener(PropertyChangeListener)
      */
  public static final String PROPERTY_BOTTOM_LINE_COLOR = "BottomLineColor";
  


}
