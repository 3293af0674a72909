package oracle.bali.ewt.chooser.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * FontPane is a font chooser pane. It lets the user pick a font name,
 * size, style, baseline style, width, text colors and text alignment,
 * and shows a preview of the result.  FontPane can be placed in an
 * existing dialog, or its static showDialog method can be used to
 * display it in a dialog of its own.
 *
 * @see #showDialog(Component, FontPane)
 * @see #showDialog(Component, FontPane, String, boolean)
 */

public class FontPane extends LWComponent implements Accessible
{
  /**
   * Shows the given FontPane in a non-resizable dialog with OK and
   * Cancel buttons, centered over the given parent.
   *
   * @param parent The parent component.  The dialog will be centered over this
   * component.
   * @param pane A FontPane object that contains the desired
   * font values for the user to choose.  The values set in this
   * pane are used for the initial selection state of the dialog and
   * hold the user's choices afterwards.
   * @return BUTTON_OK or BUTTON_CANCEL depending upon the button
   * selected by the user.
   * @see #showDialog(Component, FontPane, String, boolean)
   */
  public static int showDialog(
    Component parent,
    FontPane pane
    )
  {
    // Shows the pane with no title in a dialog that cannot be resized.
    return showDialog(parent, pane, null, false);
  }

  /**
   * Shows the given FontPane in a dialog with OK and Cancel buttons,
   * centered over the given parent.
   *
   * @param parent The parent component.  The dialog will be centered over this
   * component.
   * @param pane A FontPane object that contains the desired
   * font values for the user to choose.  The values set in this
   * pane are used for the initial selection state of the dialog and
   * hold the user's choices afterwards.
   * @param dialogTitle The title of the dialog.
   * @param resizable true if the dialog is resizable, false
   * if it is not.
   * @return BUTTON_OK or BUTTON_CANCEL depending upon the button
   * selected by the user.
   * @exception IllegalArgumentException If pane is null.
   */
  public static int showDialog(
    Component  parent,
    FontPane pane,
    String     dialogTitle,
    boolean    resizable
    )
  {
    // Checked before any dialog exists, so nothing needs disposing when it fails.
    if (pane == null)
    {
      throw new IllegalArgumentException("FontPane must be non-null");
    }

    JEWTDialog d = JEWTDialog.createDialog(
      parent,
      dialogTitle,
      7
      );
    // The dialog takes its locale from the pane.
    Locale l = LocaleUtils.getDefaultableLocale(pane);
    d.setLocale(l);
    d.setContent(pane);
    d.setCenterOver(parent);
    d.setResizable(resizable);

    // A true result from runDialog counts as OK; anything else counts as Cancel.
    int ret = (d.runDialog() ? BUTTON_OK : BUTTON_CANCEL);
    // The dialog is disposed before returning; the pane still holds the chosen values for the
    // caller to read.
    d.dispose();

    return ret;
  }


  /**
   * The JavaBean property name for the fontName property of FontPane; see the
   * method setFontName.
   */
  public static final String PROPERTY_FONT_NAME = "fontName";

  /**
   * The JavaBean property name for the fontSize property of FontPane; see the
   * method setFontSize.
   */
  public static final String PROPERTY_FONT_SIZE = "fontSize";

  /**
   * The JavaBean property name for the fontStyle property of FontPane; see the
   * method setFontStyle.
   */
  public static final String PROPERTY_FONT_STYLE = "fontStyle";

  /**
   * The JavaBean property name for the fontBaselineStyle property of FontPane; see the
   * method setFontBaselineStyle.
   */
  public static final String PROPERTY_FONT_BASELINE_STYLE = "fontBaselineStyle";

  /**
   * The JavaBean property name for the fontWidth property of FontPane; see the
   * method setFontWidth.
   */
  public static final String PROPERTY_FONT_WIDTH = "fontWidth";

  /**
   * The JavaBean property name for the fontHorizontalAlignment property of FontPane; see the
   * method setFontHorizontalAlignment.
   */
  public static final String PROPERTY_FONT_HORIZONTAL_ALIGNMENT = "fontHorizontalAlignment";

  /**
   * The JavaBean property name for the fontVerticalAlignment property of FontPane; see the
   * method setFontVerticalAlignment.
   */
  public static final String PROPERTY_FONT_VERTICAL_ALIGNMENT = "fontVerticalAlignment";

  /**
   * The JavaBean property name for the actualFontSizeUsed property of FontPane; see the
   * method setActualFontSizeUsed.
   */
  public static final String PROPERTY_ACTUAL_FONT_SIZE_USED = "actualFontSizeUsed";

  /**
   * The JavaBean property name for the fontColor property of FontPane; see the
   * method setFontColor.
   */
  public static final String PROPERTY_FONT_COLOR = "fontColor";

  /**
   * The JavaBean property name for the fontBackgroundColor property of FontPane; see the
   * method setFontBackgroundColor.
   */
  public static final String PROPERTY_FONT_BACKGROUND_COLOR = "fontBackgroundColor";

  /**
   * The JavaBean property name for the borderColor property of FontPane; see the
   * method setBorderColor.
   */
  public static final String PROPERTY_BORDER_COLOR = "borderColor";

  /**
   * The JavaBean property name for the colorComponentMask property of FontPane; see the
   * method setColorComponentMask.
   */
  public static final String PROPERTY_COLOR_COMPONENT_MASK = "colorComponentMask";

  /**
   * The JavaBean property name for the styleButtonMask property of FontPane; see the
   * method setStyleButtonMask.
   */
  public static final String PROPERTY_STYLE_BUTTON_MASK = "styleButtonMask";

  /**
   * The JavaBean property name for the alignmentButtonMask property of FontPane; see the
   * method setAlignmentButtonMask.
   */
  public static final String PROPERTY_ALIGNMENT_BUTTON_MASK = "alignmentButtonMask";

  /**
   * Style code for bold font styles.
   *
   * @see #setFontStyle
   * @see #getFontStyle
   */
  public static final int STYLE_BOLD        = 1;

  /**
   * Style code for italic font styles.
   *
   * @see #setFontStyle
   * @see #getFontStyle
   */
  public static final int STYLE_ITALIC      = 1<<1;

  /**
   * Style code for underline font styles.
   *
   * @see #setFontStyle
   * @see #getFontStyle
   */
  public static final int STYLE_UNDERLINE   = 1<<2;

  /**
   * Style code for strikethrough font styles.
   *
   * @see #setFontStyle
   * @see #getFontStyle
   */
  public static final int STYLE_STRIKETHROUGH = 1<<3;

  /**
   * Baseline style code for regular font styles.
   *
   * @see #setFontBaselineStyle
   * @see #getFontBaselineStyle
   */
  public static final int BASELINE_STYLE_REGULAR = 1;

  /**
   * Baseline style code for superscript font styles.
   *
   * @see #setFontBaselineStyle
   * @see #getFontBaselineStyle
   */
  public static final int BASELINE_STYLE_SUPERSCRIPT = 2;

  /**
   * Baseline style code for subscript font styles.
   *
   * @see #setFontBaselineStyle
   * @see #getFontBaselineStyle
   */
  public static final int BASELINE_STYLE_SUBSCRIPT   = 3;

  /**
   * Width code for normal font widths.
   *
   * @see #setFontWidth
   * @see #getFontWidth
   */
  public static final int WIDTH_NORMAL          = 2;

  /**
   * Width code for condensed font widths.
   *
   * @see #setFontWidth
   * @see #getFontWidth
   */
  public static final int WIDTH_CONDENSED       = 0;

  /**
   * Width code for semi-condensed font widths.
   *
   * @see #setFontWidth
   * @see #getFontWidth
   */
  public static final int WIDTH_SEMI_CONDENSED  = 1;

  /**
   * Width code for extended font widths.
   *
   * @see #setFontWidth
   * @see #getFontWidth
   */
  public static final int WIDTH_EXTENDED        = 4;

  /**
   * Width code for semi-extended font widths.
   *
   * @see #setFontWidth
   * @see #getFontWidth
   */
  public static final int WIDTH_SEMI_EXTENDED   = 3;

  /**
   * Alignment code for fully justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_FULL      = 100;

  /**
   * Alignment code for left-justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_LEFT      = SwingConstants.LEFT;

  /**
   * Alignment code for center-justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_CENTER    = SwingConstants.CENTER;

  /**
   * Alignment code for right-justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_RIGHT     = SwingConstants.RIGHT;

  /**
   * Alignment code for start-justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_START     = SwingConstants.LEADING;

  /**
   * Alignment code for end-justified font alignments.
   *
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public static final int HORIZONTAL_ALIGNMENT_END       = SwingConstants.TRAILING;

  /**
   * Alignment code for top-justified font alignments.
   *
   * @see #setFontVerticalAlignment
   * @see #getFontVerticalAlignment
   */
  public static final int VERTICAL_ALIGNMENT_TOP    = SwingConstants.TOP;

  /**
   * Alignment code for middle-justified font alignments.
   *
   * @see #setFontVerticalAlignment
   * @see #getFontVerticalAlignment
   */
  public static final int VERTICAL_ALIGNMENT_MIDDLE = SwingConstants.CENTER;

  /**
   * Alignment code for bottom-justified font alignments.
   *
   * @see #setFontVerticalAlignment
   * @see #getFontVerticalAlignment
   */
  public static final int VERTICAL_ALIGNMENT_BOTTOM = SwingConstants.BOTTOM;

  /**
   * Button code used to specify the Bold button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int    BUTTON_STYLE_BOLD          = 1;

  /**
   * Button code used to specify the Italic button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int    BUTTON_STYLE_ITALIC        = 1<<1;

  /**
   * Button code used to specify the Underline button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int    BUTTON_STYLE_UNDERLINE     = 1<<2;

  /**
   * Button code used to specify the Strikethrough button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int  BUTTON_STYLE_STRIKETHROUGH = 1<<3;

  /**
   * Button code used to specify the Superscript button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int BUTTON_STYLE_SUPERSCRIPT = 1<<4;

  /**
   * Button code used to specify the Subscript button.
   *
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public static final int BUTTON_STYLE_SUBSCRIPT   = 1<<5;

  /**
   * Button code used to specify the Full button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int    BUTTON_ALIGNMENT_FULL         = 1;

  /**
   * Button code used to specify the Left button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int   BUTTON_ALIGNMENT_LEFT = 1<<1;

  /**
   * Button code used to specify the Center button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int    BUTTON_ALIGNMENT_CENTER       = 1<<2;

  /**
   * Button code used to specify the Right button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int    BUTTON_ALIGNMENT_RIGHT = 1<<3;

  /**
   * Button code used to specify the Start button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int    BUTTON_ALIGNMENT_START         = 1<<4;

  /**
   * Button code used to specify the End button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int   BUTTON_ALIGNMENT_END = 1<<5;

  /**
   * Button code used to specify the Top button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int BUTTON_ALIGNMENT_TOP = 1<<6;

  /**
   * Button code used to specify the Middle button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int   BUTTON_ALIGNMENT_MIDDLE = 1<<7;

  /**
   * Button code used to specify the Bottom button.
   *
   * @see #setAlignmentButtonMask
   * @see #getAlignmentButtonMask
   */
  public static final int    BUTTON_ALIGNMENT_BOTTOM = 1<<8;

  /**
   * Button code used to specify the Text Color button.
   *
   * @see #setColorComponentMask
   * @see #getColorComponentMask
   */
  public static final int COLOR_COMPONENT_FOREGROUND = 1;

  /**
   * Button code used to specify the Background Color button.
   *
   * @see #setColorComponentMask
   * @see #getColorComponentMask
   */
  public static final int COLOR_COMPONENT_BACKGROUND = 1<<1;

  /**
   * Button code used to specify the Border Color button.
   *
   * @see #setColorComponentMask
   * @see #getColorComponentMask
   */
  public static final int COLOR_COMPONENT_BORDER = 1<<2;


  /**
   * Button code used to specify the OK button.
   *
   * @see #showDialog
   */
  public static final int BUTTON_OK = 1;

  /**
   * Button code used to specify the Cancel button.
   *
   * @see #showDialog
   */
  public static final int BUTTON_CANCEL = 2;

  /**
   * The default maximum font size.
   *
   * @see #setMaximumFontSize
   * @see #getMaximumFontSize
   */
  public static final int DEFAULT_MAXIMUM_FONT_SIZE = 512;

  /**
   * Value returned by get methods if an item in the drop down list has not been
   * selected.
   *
   * @see #getFontWidth
   * @see #getFontSize
   */
  public static final int NONE_SELECTED_STATE = -1;

  static final int _sACCESSIBLE_CHILD_COUNT = 22;

  /**
   * Creates a FontPane object.
   */
  public FontPane()
  {
    UIListener listener = new UIListener();

    // The preview area is created first because setters and item events further down pass values
    // straight to it. createFontPreviewArea runs here, during FontPane's constructor.
    _exampleComponent = createFontPreviewArea();
    _fontNames = new JComboBox();
    _fontNames.setEditable(false);
    _fontNames.addItemListener(listener);
    // Fills the list with every font family the local graphics environment reports.
    _setFontName();
    _fontLabel = new JLabel();
    _fontLabel.setLabelFor(_fontNames);

    // Toggle editability around updateUI so the NumberEditor is
    // updated together with the combo box when the look and feel changes.
    _sizes = new JComboBox(_SIZES)
    {
      public void updateUI()
      {
        setEditable(false);
        super.updateUI();
        setEditable(true);
      }
    };
    // The editor accepts unsigned whole numbers only. Its maximum is set at once, so entries above
    // DEFAULT_MAXIMUM_FONT_SIZE are refused from the start.
    NumberEditor ne = new NumberEditor();
    _maximumFontSize = DEFAULT_MAXIMUM_FONT_SIZE;
    ne.setMaximum(_maximumFontSize);
    // What the user types reaches the combo box through the editor's getItem; getFontSize accepts
    // it only if it is a Number.
    _sizes.setEditor(ne);
    _sizes.setEditable(true);
    _sizes.addItemListener(listener);
    _sizeLabel = new JLabel();
    // The size label's mnemonic moves focus to the editor field rather than to the combo box.
    _sizeLabel.setLabelFor(ne);
    // setLabelFor stores the "labeledBy" property only on the editor, so the combo box is given
    // the same client property by hand.
    _sizes.putClientProperty("labeledBy", _sizeLabel);

    _styleLabel = new JLabel();
    _bold = new JToggleButton();
    _bold.setIcon(_createIcon(_ICON_BOLD));
    _bold.setDisabledIcon(_createDisabledIcon(_ICON_BOLD));
    _bold.addItemListener(listener);
    _italic = new JToggleButton();
    _italic.setIcon(_createIcon(_ICON_ITALIC));
    _italic.setDisabledIcon(_createDisabledIcon(_ICON_ITALIC));
    _italic.addItemListener(listener);
    _underline = new JToggleButton();
    _underline.setIcon(_createIcon(_ICON_UNDERLINE));
    _underline.setDisabledIcon(_createDisabledIcon(_ICON_UNDERLINE));
    _underline.addItemListener(listener);
    _strikeThrough = new JToggleButton();
    _strikeThrough.setIcon(_createIcon(_ICON_STRIKETHROUGH));
    _strikeThrough.setDisabledIcon(_createDisabledIcon(_ICON_STRIKETHROUGH));
    _strikeThrough.addItemListener(listener);
    _superscript = new JToggleButton();
    _superscript.setIcon(_createIcon(_ICON_SUPERSCRIPT));
    _superscript.setDisabledIcon(_createDisabledIcon(_ICON_SUPERSCRIPT));
    _superscript.addItemListener(listener);
    _subscript = new JToggleButton();
    _subscript.setIcon(_createIcon(_ICON_SUBSCRIPT));
    _subscript.setDisabledIcon(_createDisabledIcon(_ICON_SUBSCRIPT));
    _subscript.addItemListener(listener);

    _widths = new JComboBox();
    _widths.addItemListener(listener);
    _widthLabel = new JLabel();
    _widthLabel.setLabelFor(_widths);

    _colorComponent = new TitledPane();
    _colorComponent.setTitle(new JLabel());
    _textColor = new ColorChoice();
    _textColor.addPropertyChangeListener(listener);
    _textColorLabel = new JLabel();
    _textColorLabel.setLabelFor(_textColor);
    _backgroundColor = new ColorChoice();
    _backgroundColor.addPropertyChangeListener(listener);
    _backgroundColorLabel = new JLabel();
    _backgroundColorLabel.setLabelFor(_backgroundColor);
    _borderColor = new ColorChoice();
    _borderColor.addPropertyChangeListener(listener);
    _borderColorLabel = new JLabel();
    _borderColorLabel.setLabelFor(_borderColor);

    _alignmentComponent = new TitledPane();
    _alignmentComponent.setTitle(new JLabel());
    _fullJustify = new JToggleButton();
    _fullJustify.setIcon(_createIcon(_ICON_FULL_JUSTIFY));
    _fullJustify.setDisabledIcon(_createDisabledIcon(_ICON_FULL_JUSTIFY));
    _fullJustify.addItemListener(listener);
    _leftJustify = new JToggleButton();
    _leftJustify.setIcon(_createIcon(_ICON_LEFT_JUSTIFY));
    _leftJustify.setDisabledIcon(_createDisabledIcon(_ICON_LEFT_JUSTIFY));
    _leftJustify.addItemListener(listener);
    _centerJustify = new JToggleButton();
    _centerJustify.setIcon(_createIcon(_ICON_CENTER_JUSTIFY));
    _centerJustify.setDisabledIcon(_createDisabledIcon(_ICON_CENTER_JUSTIFY));
    _centerJustify.addItemListener(listener);
    _rightJustify = new JToggleButton();
    _rightJustify.setIcon(_createIcon(_ICON_RIGHT_JUSTIFY));
    _rightJustify.setDisabledIcon(_createDisabledIcon(_ICON_RIGHT_JUSTIFY));
    _rightJustify.addItemListener(listener);
    _startJustify = new JToggleButton();
    _startJustify.setIcon(_createIcon(_ICON_START_JUSTIFY));
    _startJustify.setDisabledIcon(_createDisabledIcon(_ICON_START_JUSTIFY));
    _startJustify.addItemListener(listener);
    _endJustify = new JToggleButton();
    _endJustify.setIcon(_createIcon(_ICON_END_JUSTIFY));
    _endJustify.setDisabledIcon(_createDisabledIcon(_ICON_END_JUSTIFY));
    _endJustify.addItemListener(listener);
    // A hidden member of the group that is never added to a container. Selecting it clears every
    // visible horizontal button, which is how NONE_SELECTED_STATE is shown, since
    // setSelected(false) does not empty a ButtonGroup.
    _noneHorizontal = new JToggleButton();
    ButtonGroup horizontalGroup = new ButtonGroup();
    horizontalGroup.add(_fullJustify);
    horizontalGroup.add(_leftJustify);
    horizontalGroup.add(_centerJustify);
    horizontalGroup.add(_rightJustify);
    horizontalGroup.add(_startJustify);
    horizontalGroup.add(_endJustify);
    horizontalGroup.add(_noneHorizontal);
    _leftJustify.setSelected(true);
    // The initial selection and the last reported value must agree, so that the first user change
    // reports LEFT as the old value.
    _laggingFontHorizontalAlignment = HORIZONTAL_ALIGNMENT_LEFT;

    _topJustify = new JToggleButton();
    _topJustify.setIcon(_createIcon(_ICON_TOP_JUSTIFY));
    _topJustify.setDisabledIcon(_createDisabledIcon(_ICON_TOP_JUSTIFY));
    _topJustify.addItemListener(listener);
    _middleJustify = new JToggleButton();
    _middleJustify.setIcon(_createIcon(_ICON_MIDDLE_JUSTIFY));
    _middleJustify.setDisabledIcon(_createDisabledIcon(_ICON_MIDDLE_JUSTIFY));
    _middleJustify.addItemListener(listener);
    _bottomJustify = new JToggleButton();
    _bottomJustify.setIcon(_createIcon(_ICON_BOTTOM_JUSTIFY));
    _bottomJustify.setDisabledIcon(_createDisabledIcon(_ICON_BOTTOM_JUSTIFY));
    _bottomJustify.addItemListener(listener);
    // Plays the same hidden role for the vertical group.
    _noneVertical = new JToggleButton();
    ButtonGroup verticalGroup = new ButtonGroup();
    verticalGroup.add(_topJustify);
    verticalGroup.add(_middleJustify);
    verticalGroup.add(_bottomJustify);
    verticalGroup.add(_noneVertical);
    _middleJustify.setSelected(true);
    // Kept in step with the MIDDLE selection for the same reason.
    _laggingFontVerticalAlignment = VERTICAL_ALIGNMENT_MIDDLE;

    _exampleLabel = new JLabel();
    _showFontSize = new JCheckBox();
    _showFontSize.setSelected(true);
    _showFontSize.addItemListener(listener);

    //
    // Set names
    //
    _setButtonNames();

    //
    // lay out the font area.
    //

    JPanel fontArea = new JPanel();

    GridBagLayout         layout = new GridBagLayout();
    GridBagConstraints        gbc = new GridBagConstraints();

    fontArea.setLayout(layout);
    // RELATIVE makes each label the next-to-last cell and REMAINDER ends the row with its control,
    // giving one label/control pair per row.
    gbc.gridwidth=GridBagConstraints.RELATIVE;
    gbc.insets=_sLABEL_INSETS;
    gbc.anchor=GridBagConstraints.WEST;
    layout.setConstraints(_fontLabel,gbc);
    fontArea.add(_fontLabel);

    JPanel c1 = new JPanel();
    c1.setLayout(new BorderLayout(10, 0));
    c1.add("West", _fontNames);

    JPanel c2 = new JPanel();
    c2.setLayout(new BorderLayout(3, 0));
    c2.add("West", _sizeLabel);
    c2.add("East", _sizes);

    c1.add("East", c2);

    gbc.gridwidth=GridBagConstraints.REMAINDER;
    gbc.insets=_sDEFAULT_INSETS;
    layout.setConstraints(c1,gbc);

    fontArea.add(c1);

    gbc.gridwidth=GridBagConstraints.RELATIVE;
    gbc.insets=_sLABEL_INSETS;
    layout.setConstraints(_styleLabel,gbc);
    fontArea.add(_styleLabel);

    JPanel styleBar = new JPanel();
    GridBagLayout styleLayout     = new GridBagLayout();
    GridBagConstraints styleConstraints = new GridBagConstraints();
    styleConstraints.insets=_sDEFAULT_INSETS;
    styleConstraints.anchor=GridBagConstraints.WEST;
    styleBar.setLayout(styleLayout);
    styleLayout.setConstraints(_bold,styleConstraints);
    styleBar.add(_bold);
    styleLayout.setConstraints(_italic,styleConstraints);
    styleBar.add(_italic);
    styleLayout.setConstraints(_underline,styleConstraints);
    styleBar.add(_underline);
    styleLayout.setConstraints(_strikeThrough,styleConstraints);
    styleBar.add(_strikeThrough);
    // The wider left inset separates the superscript/subscript pair from the other style buttons.
    styleConstraints.insets=_sSEPARATOR_INSETS;
    styleLayout.setConstraints(_superscript,styleConstraints);
    styleBar.add(_superscript);
    styleConstraints.insets=_sDEFAULT_INSETS;
    // REMAINDER on the last button ends the style row.
    styleConstraints.gridwidth=GridBagConstraints.REMAINDER;
    styleLayout.setConstraints(_subscript,styleConstraints);
    styleBar.add(_subscript);

    gbc.gridwidth=GridBagConstraints.REMAINDER;
    gbc.insets=_sDEFAULT_INSETS;
    layout.setConstraints(styleBar,gbc);

    fontArea.add(styleBar);

    gbc.gridwidth=GridBagConstraints.RELATIVE;
    gbc.insets=_sLABEL_INSETS;
    layout.setConstraints(_widthLabel,gbc);
    fontArea.add(_widthLabel);

    gbc.gridwidth=GridBagConstraints.REMAINDER;
    gbc.insets=_sDEFAULT_INSETS;
    layout.setConstraints(_widths,gbc);
    fontArea.add(_widths);

    gbc.gridwidth=GridBagConstraints.REMAINDER;
    gbc.fill=GridBagConstraints.HORIZONTAL;
    layout.setConstraints(_colorComponent,gbc);
    fontArea.add(_colorComponent);

    GridBagLayout colorLayout = new GridBagLayout();
    // The color grid puts the text color label, the text color control and the border color panel
    // in the first row, and the background color label and control in the second.
    JPanel colorContent = new JPanel(colorLayout);
    GridBagConstraints colorConstraints = new GridBagConstraints();

    colorConstraints.insets=_sLABEL_INSETS;
    colorConstraints.anchor=GridBagConstraints.WEST;
    colorLayout.setConstraints(_textColorLabel, colorConstraints);
    colorContent.add(_textColorLabel);

    colorConstraints.insets=_sDEFAULT_INSETS;
    colorLayout.setConstraints(_textColor, colorConstraints);
    colorContent.add(_textColor);

    JPanel borderPanel = new JPanel(new BorderLayout(3, 3));
    borderPanel.add("West", _borderColorLabel);
    borderPanel.add("East", _borderColor);

    colorConstraints.insets=_sBORDER_COLOR_INSETS;
    colorConstraints.gridwidth=GridBagConstraints.REMAINDER;
    colorLayout.setConstraints(borderPanel, colorConstraints);
    colorContent.add(borderPanel);

    colorConstraints.insets=_sLABEL_INSETS;
    colorConstraints.gridwidth=1;
    colorLayout.setConstraints(_backgroundColorLabel, colorConstraints);
    colorContent.add(_backgroundColorLabel);

    colorConstraints.gridwidth=GridBagConstraints.REMAINDER;
    colorConstraints.insets=_sDEFAULT_INSETS;
    colorLayout.setConstraints(_backgroundColor, colorConstraints);
    colorContent.add(_backgroundColor);

    // Wrapping in a West-anchored BorderLayout keeps the grid at its preferred width at the left
    // edge when the titled pane is wider.
    JPanel dummyColorPanel = new JPanel(new BorderLayout());
    dummyColorPanel.add("West", colorContent);

    _colorComponent.setContent(dummyColorPanel);

    // holds the extra component
    _clientContainer = new JPanel();
    // getExtraComponent treats child 0 of this panel as the extra component, so nothing else may
    // be added to it.
    _clientContainer.setLayout(new BorderLayout());

    GridBagLayout alignmentLayout = new GridBagLayout();
    JPanel alignmentBar = new JPanel();
    alignmentBar.setLayout(alignmentLayout);
    alignmentBar.setBorder(new EmptyBorder(3, 0, 0, 0));
    GridBagConstraints alignmentConstraints = new GridBagConstraints();
    alignmentConstraints.insets=_sDEFAULT_INSETS;
    alignmentConstraints.anchor=GridBagConstraints.WEST;

    alignmentLayout.setConstraints(_fullJustify,alignmentConstraints);
    alignmentBar.add(_fullJustify);
    alignmentLayout.setConstraints(_leftJustify,alignmentConstraints);
    alignmentBar.add(_leftJustify);
    alignmentLayout.setConstraints(_centerJustify,alignmentConstraints);
    alignmentBar.add(_centerJustify);
    alignmentLayout.setConstraints(_rightJustify,alignmentConstraints);
    alignmentBar.add(_rightJustify);

    // The separator inset sets the vertical buttons apart from the horizontal ones.
    alignmentConstraints.insets=_sSEPARATOR_INSETS;
    alignmentLayout.setConstraints(_topJustify,alignmentConstraints);
    alignmentBar.add(_topJustify);
    alignmentConstraints.insets=_sDEFAULT_INSETS;
    alignmentLayout.setConstraints(_middleJustify,alignmentConstraints);
    alignmentBar.add(_middleJustify);
    alignmentLayout.setConstraints(_bottomJustify,alignmentConstraints);
    alignmentBar.add(_bottomJustify);

    // The start and end buttons form a third group after the vertical buttons.
    alignmentConstraints.insets=_sSEPARATOR_INSETS;
    alignmentLayout.setConstraints(_startJustify,alignmentConstraints);
    alignmentBar.add(_startJustify);
    alignmentConstraints.insets=_sDEFAULT_INSETS;
    alignmentConstraints.gridwidth=GridBagConstraints.REMAINDER;
    alignmentLayout.setConstraints(_endJustify,alignmentConstraints);
    alignmentBar.add(_endJustify);

    // Keeps the alignment bar at its preferred width at the left edge.
    JPanel dummy = new JPanel(new BorderLayout());
    dummy.add("West", alignmentBar);
    _alignmentComponent.setContent(dummy);
    gbc.gridwidth=GridBagConstraints.REMAINDER;
    gbc.fill=GridBagConstraints.HORIZONTAL;
    layout.setConstraints(_alignmentComponent,gbc);
    fontArea.add(_alignmentComponent);

    // keep the font area and the extra component at the top left
    JPanel left = new JPanel();
    left.setLayout(new BorderLayout(0, 3));

    JPanel topLeft = new JPanel();
    topLeft.setLayout(new BorderLayout(0, 3));
    topLeft.add("West", fontArea);
    left.add("North", topLeft);
    left.add("Center", _clientContainer);

    _exampleArea = new JPanel();
    _exampleArea.setLayout(new BorderLayout(0, 3));
    _exampleArea.add("North", _exampleLabel);

    _exampleArea.add("Center", _exampleComponent);
    _exampleArea.add("South", _showFontSize);

    // The layout must be installed before the two add calls so that addLayoutComponent sees the
    // "left" name. FontPaneLayout reads _left in every size and layout call.
    setLayout(new FontPaneLayout());

    // The name must equal _LEFT_CONSTRAINT for FontPaneLayout to record this panel as the left
    // side.
    add("left", left);
    // Added without a name; FontPaneLayout reaches it through the _exampleArea field.
    add(_exampleArea);

    // On JDK 1.1 only the bold and italic buttons are shown by default.

    String version = System.getProperty("java.version");
    // A null java.version counts as not being JDK 1.1.
    boolean jdk_1_1 = (version==null)? false : version.startsWith("1.1");
    int styleButtons = (jdk_1_1 ?
      (BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC) :
        (BUTTON_STYLE_BOLD |
          BUTTON_STYLE_ITALIC |
          BUTTON_STYLE_UNDERLINE|
          BUTTON_STYLE_STRIKETHROUGH |
          BUTTON_STYLE_SUPERSCRIPT |
          BUTTON_STYLE_SUBSCRIPT));

    // default alignment buttons: Left, Center, Right, Top, Middle, Bottom
    int alignmentButtons = (BUTTON_ALIGNMENT_LEFT         |
      BUTTON_ALIGNMENT_CENTER       |
      BUTTON_ALIGNMENT_RIGHT        |
      BUTTON_ALIGNMENT_TOP          |
      BUTTON_ALIGNMENT_MIDDLE       |
      BUTTON_ALIGNMENT_BOTTOM);

    // by default the text color and background color are visible
    int colorButtons = COLOR_COMPONENT_FOREGROUND |
      COLOR_COMPONENT_BACKGROUND;

    // The masks go through the public setters, so button visibility, labels and the preview's
    // baseline flag start out consistent. Each setter also fires its property change.
    setStyleButtonMask(styleButtons);
    setAlignmentButtonMask(alignmentButtons);
    setColorComponentMask(colorButtons);

    // The width combo box is hidden by default, but the width value can still be set.
    setWidthVisible(false);

    // The initial size of 12 also builds the first preview font.
    setFontSize(12);
  }

  /**
   * Returns the list of font names available to the user.
   *
   * @return the list of font names.
   * @see #setFontNames(String[])
   * @see #setFontName(String)
   * @see #getFontName()
   */
  public String[] getFontNames()
  {
    int count = _fontNames.getItemCount();
    String[] names = new String[count];
    
    for (int i = 0; i < count; i++)
    {
      // Items are turned into strings with toString.
      names[i] = _fontNames.getItemAt(i).toString();
    }
    
    return names;
  }

  /**
   * Sets the list of font names available to the user.
   * This is the list of such strings in the drop down list.
   * The FontPane will initially select fontNames[0].
   * A null value in the list of font names is undefined.
   *
   * <p>If <tt>fontNames</tt> is <tt>null</tt> or has 0 length,
   * then all available font families from the
   * <tt>GraphicsEnvironment</tt> will be set as the list of font names
   * available to the user.
   *
   * @param fontNames The list of font names
   *
   * @see #getFontNames()
   * @see #setFontName(String)
   * @see #getFontName()
   * @see java.awt.GraphicsEnvironment#getAvailableFontFamilyNames()
   */
  public void setFontNames(String[] fontNames)
  {
    if ((fontNames==null) || (fontNames.length==0))
    {
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      fontNames = ge.getAvailableFontFamilyNames();
    }
    _fontNames.setModel(new DefaultComboBoxModel(fontNames));
    // An environment that reports no families leaves the list empty with nothing selected.
    if (_fontNames.getModel().getSize()>0)
    {
      _fontNames.setSelectedIndex(0);
    }
  }

  /**
   * Returns the name of the current font selection.
   *
   * @return the selected font name, or null if none is selected.
   * @see #setFontNames(String[])
   * @see #setFontName(String)
   * @see #getFontNames()
   */
  public String getFontName()
  {
    return (String)_fontNames.getSelectedItem();
  }

  /**
   * Update the font name selected.  The current font's existing style is
   * retained.  Font names specified must be one of the names returned
   * by getFontNames().
   *
   * @param fontName The font name to select or <code>null</code>
   * to indicate that no font name has been selected.
   * @exception IllegalArgumentException If the font name is not in the list.
   *
   * @see #getFontNames()
   * @see #getFontName()
   * @see #setFontNames(String[])
   */
  public void setFontName(String fontName)
  {
    if (fontName != null)
    {
      int count = _fontNames.getItemCount();
      
      boolean found = false;
      
      for (int i = 0; i < count; i++)
      {
        // The match is exact and case-sensitive, using equals; a null argument skips the check and
        // clears the selection.
        if (_fontNames.getItemAt(i).equals(fontName))
        {
          found = true;
          break;
        }
      }
      if (!found)
      {
        throw new IllegalArgumentException("font name not found: " + fontName);
      }
    }

    _fontNames.setSelectedItem(fontName);
  }

  /**
   * Returns the font size selected by the user.
   * Font sizes are in points.
   * If a font size has not been set, the value
   * FontPane.NONE_SELECTED_STATE is returned.
   *
   * @see #setFontSize(int)
   */
  public int getFontSize()
  {
    int size = NONE_SELECTED_STATE;

    Object selected = _sizes.getSelectedItem();

    // A null item, or any item that is not a Number, reads as NONE_SELECTED_STATE.
    if (selected instanceof Number)
    {
      size = ((Number)selected).intValue();
    }

    return size;
  }


  /**
   * Sets the font size.  Font size numbers are shown in points.
   * The maximum font size allowed is 512 (points).  This value
   * can be programmatically changed  by using setMaximumFontSize(int).
   * If a font size is set that is greater than the maximum font
   * size allowed, an exception is thrown.
   * The number typed in by the user must be an integer value
   * (no floating point values allowed).  If the specified size is
   * -1, then the font size is considered unselected.
   *
   * @throws IllegalArgumentException If the maximum font size is
   * less than the specified font size.
   * @see #getFontSize()
   * @see #setMaximumFontSize(int)
   * @see #getMaximumFontSize()
   */
  public void setFontSize(int size)
  {
    // Only the upper limit is checked; a size equal to the maximum is accepted.
    if (size>_maximumFontSize)
    {
      throw new IllegalArgumentException(
        "Specified font size(" + size +
        ") is greater than the maximum font size(" + _maximumFontSize + ")");
    }

    // -1 is the only value mapped to an empty selection.
    if (size==-1)
    {
      _sizes.setSelectedItem(null);
    }
    else
    {
      _sizes.setSelectedItem(IntegerUtils.getInteger(size));
    }

    // Rebuilds the preview even when the size did not change and the combo box raised no item
    // event.
    updateExampleFont();
  }

  /**
   * Sets the maximum font size that can be selected by the user
   * or set programmatically.  The default size is 512.  If the current
   * font size is larger, it is reduced to the new maximum.
   *
   * @see #setFontSize(int)
   * @see #getFontSize()
   * @see #getMaximumFontSize()
   */
  public void setMaximumFontSize(int maximumSize)
  {
    if (maximumSize != _maximumFontSize)
    {
      // The current size is clipped before the new maximum is stored, because setFontSize checks
      // against the old maximum, which is the larger one when lowering. For example, with a
      // maximum of 512 and a size of 144, setMaximumFontSize(100) first sets the size to 100 and
      // then stores 100. Raising the maximum never changes the size.
      if (getFontSize() > maximumSize)
      {
        setFontSize(maximumSize);
      }
      // The editor gets the same limit, so sizes typed by the user above it are refused as well.
      _maximumFontSize = maximumSize;
      ((NumberEditor)_sizes.getEditor()).setMaximum(_maximumFontSize);
    }
  }

  /**
   * Returns the currently enabled maximum font size.
   * The default is 512.
   *
   * @see #setFontSize(int)
   * @see #getFontSize()
   * @see #setMaximumFontSize(int)
   */
  public int getMaximumFontSize()
  {
    return _maximumFontSize;
  }

  /**
   * Update the current font style.  Turns on/off the bold/italic/underline/strikethrough
   * buttons.  Valid style values are STYLE_BOLD, STYLE_ITALIC, and
   * STYLE_UNDERLINE and STYLE_STRIKETHROUGH.  Use a bit-wise
   * or operator to combine several style values.
   *
   * <p>Note: if the style buttons are not enabled via setStyleButtonMask,
   * this property will still be set correctly.
   *
   * @see #getFontStyle
   * @see #getStyleButtonMask
   * @see #setStyleButtonMask
   */
  public void setFontStyle(int style)
  {
    // Each button whose state changes raises an item event, after which UIListener fires
    // PROPERTY_FONT_STYLE. One call can therefore produce several changes.
    boolean bold = ((style & STYLE_BOLD)!=0);
    _bold.setSelected(bold);

    boolean italic = (style & STYLE_ITALIC)!=0;
    _italic.setSelected(italic);

    boolean underline = (style & STYLE_UNDERLINE)!=0;
    _underline.setSelected(underline);

    boolean strikethru = (style & STYLE_STRIKETHROUGH)!=0;

    _strikeThrough.setSelected(strikethru);

    _exampleComponent.setFontStyle(style);

    // The full argument is stored as the last reported value, including bits that have no button.
    _laggingFontStyle = style;
  }

  /**
   * Return the current font style(s) specified by the user.
   * Style values may be combined using the bit-wise
   * &amp; operator.
   *
   * @see #setFontStyle
   * @see #getStyleButtonMask
   * @see #setStyleButtonMask
   */
  public int getFontStyle()
  {
    int style=0;

    if (_bold.isSelected())
      style |= STYLE_BOLD;

    if (_italic.isSelected())
      style |= STYLE_ITALIC;

    if (_underline.isSelected())
      style |= STYLE_UNDERLINE;

    if (_strikeThrough.isSelected())
      style |= STYLE_STRIKETHROUGH;

    return style;
  }

  /**
   * Sets the font baseline style: BASELINE_STYLE_REGULAR,
   * BASELINE_STYLE_SUPERSCRIPT or BASELINE_STYLE_SUBSCRIPT.
   * Other values leave the buttons unchanged.
   *
   * <p>Note: if the style buttons are not enabled via setStyleButtonMask,
   * this property will still be set correctly.
   *
   * @see #getFontBaselineStyle
   * @see #setStyleButtonMask
   * @see #getStyleButtonMask
   */
  public void setFontBaselineStyle(int style)
  {
    // Values other than the three codes leave both buttons untouched but are still stored as the
    // last reported value.
    switch (style)
    {
      case BASELINE_STYLE_REGULAR:
        _superscript.setSelected(false);
        _subscript.setSelected(false);
        // With neither button selected, the baseline area shows only if one of the two buttons is
        // visible.
        _exampleComponent.setBaselineVisible(_superscript.isVisible() | _subscript.isVisible());
        break;

      case BASELINE_STYLE_SUPERSCRIPT:
        _superscript.setSelected(true);
        _subscript.setSelected(false);
        _exampleComponent.setBaselineVisible(true);
        break;

      case BASELINE_STYLE_SUBSCRIPT:
        _subscript.setSelected(true);
        _superscript.setSelected(false);
        _exampleComponent.setBaselineVisible(true);
        break;
    }

    _laggingFontBaselineStyle = style;
  }

  /**
   * Gets the font baseline style.
   *
   * @see #setFontBaselineStyle
   * @see #getStyleButtonMask
   * @see #setStyleButtonMask
   */
  public int getFontBaselineStyle()
  {
    // Superscript is checked first, so it wins if both buttons are selected.
    if (_superscript.isSelected())
    {
      return BASELINE_STYLE_SUPERSCRIPT;
    }
    else if (_subscript.isSelected())
    {
      return BASELINE_STYLE_SUBSCRIPT;
    }
    else
    {
      return BASELINE_STYLE_REGULAR;
    }
  }

  /**
   * Update the drop down menu that indicates to the user the
   * width of the font name selected.  You may pass in the constants
   * WIDTH_NORMAL, WIDTH_CONDENSED, WIDTH_SEMI_CONDENSED, WIDTH_EXTENDED,
   * WIDTH_SEMI_EXTENDED, or FontPane.NONE_SELECTED_STATE; any other value
   * is treated as WIDTH_NORMAL.
   *
   * It is not required that the drop down list for the widths
   * component be visible in order to set the font width.
   *
   * @see #setWidthVisible(boolean)
   * @see #getFontWidth()
   */
  public void setFontWidth(int width)
  {
    // simple bounds check
    if (((width < WIDTH_CONDENSED) || (width > WIDTH_EXTENDED)) &&
        (width!=NONE_SELECTED_STATE))
    {
      // Codes outside 0 to 4, other than -1, fall back to normal; for example, 7 or -5 becomes
      // WIDTH_NORMAL (2).
      width = WIDTH_NORMAL;
    }
    
    // The code goes straight to setSelectedIndex, which works only because the width codes equal
    // list positions; NONE_SELECTED_STATE (-1) clears the selection. While the list is still
    // empty, the width is parked in _originalFontWidth for _updateLabels to apply.
    if (_widths.getItemCount() > 0)
    {
      _widths.setSelectedIndex(width);
    }
    else
    {
      // the width list is filled in _updateLabels; keep the width until then
      _originalFontWidth = width;
    }

    _laggingFontWidth = width;

  }

  /**
   * Return the current width: WIDTH_NORMAL, WIDTH_CONDENSED,
   * WIDTH_SEMI_CONDENSED, WIDTH_EXTENDED, WIDTH_SEMI_EXTENDED or
   * NONE_SELECTED_STATE.
   *
   * This method may be called if the widths component of the FontPane is not
   * visible.
   *
   * @see #setFontWidth(int)
   */
  public int getFontWidth()
  {
    // The width codes double as positions in the width list (condensed 0 through expanded 4), so
    // the selected index is returned as the code. Before the list is filled, a width still waiting
    // in _originalFontWidth is reported instead. With neither, WIDTH_NORMAL is returned.
    if (_widths.getItemCount() > 0)
      return _widths.getSelectedIndex();
    // -2 means no width is waiting to be applied
    else if (_originalFontWidth != -2)
      return _originalFontWidth;
    else
      return WIDTH_NORMAL;
  }

  /**
   * Updates the preview with the desired font color and updates
   * the text-color ColorChoice.  This value is used when getFontWithAttributes()
   * is called.  If the color cannot be selected in the ColorChoice,
   * the closest available color is used instead.
   * @see #getFontColor
   */
  public void setFontColor(Color color)
  {
    // The old value is read before the choice changes, so the property change carries it.
    Object old = getFontColor();

    // The color actually selected, possibly the closest palette color, is what the preview and
    // listeners receive.
    color = _trySetColorChoice(_textColor, color);

    _exampleComponent.setFontColor(color);

    firePropertyChange(FontPane.PROPERTY_FONT_COLOR, old, color);

    _laggingFontColor = color;

    // Marks the color as chosen so that addNotify leaves it alone.
    _fontColorSet = true;
  }

  /**
   * Returns the current font color.
   * @see #setFontColor
   */
  public Color getFontColor()
  {
    return _textColor.getSelectedColor();
  }

  /**
   * Updates the preview with the desired font background color and updates
   * the background-color ColorChoice.  This value is used when getFontWithAttributes()
   * is called.  If the color cannot be selected in the ColorChoice,
   * the closest available color is used instead.
   * @see #getFontBackgroundColor
   */
  public void setFontBackgroundColor(Color color)
  {
    Object old = getFontBackgroundColor();

    color = _trySetColorChoice(_backgroundColor, color);

    _exampleComponent.setFontBackgroundColor(color);

    firePropertyChange(FontPane.PROPERTY_FONT_BACKGROUND_COLOR, old, color);

    _laggingFontBackgroundColor = color;

    // Same role as _fontColorSet, for the background color.
    _fontBackgroundColorSet = true;
  }

  /**
   * Returns the current font background color.
   * @see #setFontBackgroundColor
   */
  public Color getFontBackgroundColor()
  {
    return _backgroundColor.getSelectedColor();
  }

  /**
   * Updates the preview with the desired font border color and updates
   * the border-color ColorChoice.  If the color cannot be selected in the
   * ColorChoice, the closest available color is used instead.
   * By default, no border is drawn.
   * @see #getBorderColor
   */
  public void setBorderColor(Color color)
  {
    Object old = getBorderColor();

    color = _trySetColorChoice(_borderColor, color);

    _exampleComponent.setFontBorderColor(color);

    firePropertyChange(FontPane.PROPERTY_BORDER_COLOR, old, color);

    _laggingBorderColor = color;

    // Same role as _fontColorSet, for the border color.
    _fontBorderColorSet = true;
  }

  /**
   * Returns the current font border color.
   * @see #setBorderColor
   */
  public Color getBorderColor()
  {
    return _borderColor.getSelectedColor();
  }

  /**
   * Sets the font's horizontal alignment.
   *
   * <p>Note: if the horizontal alignment buttons are not enabled via setAlignmentButtonMask,
   * this property will still be set correctly.
   *
   * @see #getFontHorizontalAlignment
   * @see #setFontVerticalAlignment
   * @see #getFontVerticalAlignment
   */
  public void setFontHorizontalAlignment(int horizontalAlignment)
  {
    // Selecting a button raises its item event, which already updates the preview and fires
    // PROPERTY_FONT_HORIZONTAL_ALIGNMENT. The statements after the switch store and apply the
    // argument again.
    switch (horizontalAlignment)
    {
      case HORIZONTAL_ALIGNMENT_FULL:
        _fullJustify.setSelected(true);
        break;

      case HORIZONTAL_ALIGNMENT_LEFT:
        _leftJustify.setSelected(true);
        break;

      case HORIZONTAL_ALIGNMENT_CENTER:
        _centerJustify.setSelected(true);
        break;

      case HORIZONTAL_ALIGNMENT_RIGHT:
        _rightJustify.setSelected(true);
        break;

      case HORIZONTAL_ALIGNMENT_START:
        _startJustify.setSelected(true);
        break;

      case HORIZONTAL_ALIGNMENT_END:
        _endJustify.setSelected(true);
        break;

      // Selects the hidden group member so that no visible button stays selected. fireEvent does
      // not watch that member, so no property change is fired from its item event.
      case NONE_SELECTED_STATE:
        _noneHorizontal.setSelected(true);
        break;
    }

    // Unknown codes leave the buttons as they are but still become the last reported value and
    // reach the preview.
    _laggingFontHorizontalAlignment = horizontalAlignment;

    _exampleComponent.setFontHorizontalAlignment(horizontalAlignment);
  }

  /**
   * Returns the current font horizontal alignment: one of HORIZONTAL_ALIGNMENT_FULL,
   * HORIZONTAL_ALIGNMENT_LEFT, HORIZONTAL_ALIGNMENT_CENTER,
   * HORIZONTAL_ALIGNMENT_RIGHT, HORIZONTAL_ALIGNMENT_START,
   * HORIZONTAL_ALIGNMENT_END or NONE_SELECTED_STATE.
   *
   * @see #setFontHorizontalAlignment
   * @see #setFontVerticalAlignment
   * @see #getFontVerticalAlignment
   */
  public int getFontHorizontalAlignment()
  {
    // The final CENTER is returned only when no button in the group is selected.
    if (_fullJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_FULL;
    else if (_leftJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_LEFT;
    else if (_centerJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_CENTER;
    else if (_rightJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_RIGHT;
    else if (_startJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_START;
    else if (_endJustify.isSelected())
      return HORIZONTAL_ALIGNMENT_END;
    else if (_noneHorizontal.isSelected())
      return NONE_SELECTED_STATE;
    else
      return HORIZONTAL_ALIGNMENT_CENTER;
  }

  /**
   * Sets the font's vertical alignment using one of
   * VERTICAL_ALIGNMENT_TOP,
   * VERTICAL_ALIGNMENT_MIDDLE,
   * VERTICAL_ALIGNMENT_BOTTOM or NONE_SELECTED_STATE.
   *
   * <p>Note: if the vertical alignment buttons are not enabled via setAlignmentButtonMask,
   * this property will still be set correctly.
   *
   * @see #getFontVerticalAlignment
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public void setFontVerticalAlignment(int verticalAlignment)
  {
    // Follows the same rules as setFontHorizontalAlignment: unknown codes change no button, and
    // NONE_SELECTED_STATE selects the hidden member.
    switch (verticalAlignment)
    {
      case VERTICAL_ALIGNMENT_TOP:
        _topJustify.setSelected(true);
        break;

      case VERTICAL_ALIGNMENT_MIDDLE:
        _middleJustify.setSelected(true);
        break;

      case VERTICAL_ALIGNMENT_BOTTOM:
        _bottomJustify.setSelected(true);
        break;

      case NONE_SELECTED_STATE:
        _noneVertical.setSelected(true);
        break;
    }

    _laggingFontVerticalAlignment = verticalAlignment;

    _exampleComponent.setFontVerticalAlignment(verticalAlignment);
  }

  /**
   * Returns the current font vertical alignment,
   * VERTICAL_ALIGNMENT_TOP,
   * VERTICAL_ALIGNMENT_MIDDLE,
   * VERTICAL_ALIGNMENT_BOTTOM or
   * NONE_SELECTED_STATE.
   *
   * @see #setFontVerticalAlignment
   * @see #setFontHorizontalAlignment
   * @see #getFontHorizontalAlignment
   */
  public int getFontVerticalAlignment()
  {
    if (_topJustify.isSelected())
      return VERTICAL_ALIGNMENT_TOP;
    else if (_middleJustify.isSelected())
      return VERTICAL_ALIGNMENT_MIDDLE;
    else if (_bottomJustify.isSelected())
      return VERTICAL_ALIGNMENT_BOTTOM;
    else if (_noneVertical.isSelected())
      return NONE_SELECTED_STATE;
    else
      return VERTICAL_ALIGNMENT_MIDDLE;
  }

  /**
   * Set the visibility of the Font style buttons applied via the
   * setFontStyle(int) method. Note that if the buttons are not visible
   * then it is up to the developer to reflect those button states visually.
   * By default all style buttons are visible, or only bold and italic
   * on JDK 1.1.  The buttons have the following order:
   *
   *  <xmp>
   *   Bold            BUTTON_STYLE_BOLD
   *   Italic          BUTTON_STYLE_ITALIC
   *   Underline       BUTTON_STYLE_UNDERLINE
   *   Strikethrough   BUTTON_STYLE_STRIKETHROUGH
   *
   *   Superscript     BUTTON_STYLE_SUPERSCRIPT
   *   Subscript       BUTTON_STYLE_SUBSCRIPT
   *  </xmp>
   *
   * @see #setFontStyle(int)
   * @see #getFontStyle
   */
  public void setStyleButtonMask(int buttonMask)
  {
    int oldMask = getStyleButtonMask();

    boolean bold = (buttonMask & BUTTON_STYLE_BOLD)!=0;
    boolean italic = (buttonMask & BUTTON_STYLE_ITALIC)!=0;
    boolean underline = (buttonMask & BUTTON_STYLE_UNDERLINE)!=0;
    boolean strikethru = (buttonMask & BUTTON_STYLE_STRIKETHROUGH)!=0;

    _bold.setVisible(bold);
    _italic.setVisible(italic);
    _underline.setVisible(underline);
    _strikeThrough.setVisible(strikethru);

    boolean superscript = (buttonMask & BUTTON_STYLE_SUPERSCRIPT)!=0;
    boolean subscript = (buttonMask & BUTTON_STYLE_SUBSCRIPT)!=0;

    _superscript.setVisible(superscript);
    _subscript.setVisible(subscript);

    // The baseline area stays visible while either button is shown or still selected, so a
    // selected baseline style keeps its area after its button is hidden.
    _exampleComponent.setBaselineVisible(superscript | subscript |
      _superscript.isSelected() | _subscript.isSelected());

    // Any nonzero mask keeps the label, even one with none of the six button bits.
    _styleLabel.setVisible(buttonMask!=0);

    // The old mask is built from button visibility, so it never contains bits that have no button.
    firePropertyChange(FontPane.PROPERTY_STYLE_BUTTON_MASK,
      oldMask, buttonMask);

    revalidate();
  }

  /**
   * Return a bit-wise mask indicating which font style buttons
   * are visible.  Note that if the buttons are not visible
   * then it is up to the developer to reflect those button states visually.
   * The mask is composed of:
   *  <xmp>
   *
   *   Bold            BUTTON_STYLE_BOLD
   *   Italic          BUTTON_STYLE_ITALIC
   *   Underline       BUTTON_STYLE_UNDERLINE
   *   Strikethrough   BUTTON_STYLE_STRIKETHROUGH
   *
   *   Superscript     BUTTON_STYLE_SUPERSCRIPT
   *   Subscript       BUTTON_STYLE_SUBSCRIPT
   *
   *   </xmp>
   *
   * @see #setStyleButtonMask
   */
  public int getStyleButtonMask()
  {

    int buttons=0;

    if (_bold.isVisible())
      buttons |= BUTTON_STYLE_BOLD;

    if (_italic.isVisible())
      buttons |= BUTTON_STYLE_ITALIC;

    if (_underline.isVisible())
      buttons |= BUTTON_STYLE_UNDERLINE;

    if (_strikeThrough.isVisible())
      buttons |= BUTTON_STYLE_STRIKETHROUGH;

    if (_superscript.isVisible())
      buttons |= BUTTON_STYLE_SUPERSCRIPT;

    if (_subscript.isVisible())
      buttons |= BUTTON_STYLE_SUBSCRIPT;

    return buttons;
  }

  /**
   *  Sets whether the font widths combo box is visible.  By default
   *  it is hidden.
   *
   *  @param visible If true, the font widths combo box is visible.  If false,
   *  the font widths combo box will not be visible.
   *
   *  @see #setFontWidth
   *  @see #getFontWidth
   */
  public void setWidthVisible(boolean visible)
  {
    _widths.setVisible(visible);
    _widthLabel.setVisible(visible);
    revalidate();
  }

  /**
   * Gets whether or not the drop down font widths indicator is visible
   * or not.
   *
   * @return true if the drop down font widths indicator is visible.
   * If false, the widths menu is not visible.
   *
   * @see #setWidthVisible(boolean)
   * @see #setFontWidth(int)
   * @see #getFontWidth()
   */
  public boolean isWidthVisible()
  {
    return _widths.isVisible();
  }

  /**
   * Define the visible color components.  By default the text color
   * and background color components are visible.  The bit-wise mask is composed of
   * the values:  COLOR_COMPONENT_FOREGROUND, COLOR_COMPONENT_BACKGROUND and COLOR_COMPONENT_BORDER.
   *
   * @see #getColorComponentMask()
   */
  public void setColorComponentMask(int buttonMask)
  {
    int oldMask = getColorComponentMask();

    boolean foreground = (buttonMask & COLOR_COMPONENT_FOREGROUND)!=0;
    boolean background = (buttonMask & COLOR_COMPONENT_BACKGROUND)!=0;
    boolean border     = (buttonMask & COLOR_COMPONENT_BORDER)    !=0;

    _textColor.setVisible(foreground);
    _textColorLabel.setVisible(foreground);
    _backgroundColor.setVisible(background);
    _backgroundColorLabel.setVisible(background);
    _borderColor.setVisible(border);
    _borderColorLabel.setVisible(border);

    // The preview draws a border only while the border color control is visible.
    _exampleComponent.setFontBorderVisible(border);

    // The titled color pane is hidden only when all three color controls are.
    _colorComponent.setVisible((foreground | background | border));

    firePropertyChange(FontPane.PROPERTY_COLOR_COMPONENT_MASK,
      oldMask, buttonMask);

    revalidate();
  }

  /**
   * Get the visibility of the Font color components.
   * <xmp>
   *   0                             // none visible
   *
   *    COLOR_COMPONENT_FOREGROUND    // Text Color isVisible
   *    COLOR_COMPONENT_BACKGROUND    // Background Color isVisible
   *    COLOR_COMPONENT_BORDER        // Border Color isVisible
   * </xmp>
   *
   * @see #setColorComponentMask
   */
  public int getColorComponentMask()
  {
    int buttons = 0;

    if (_textColor.isVisible())
      buttons |= COLOR_COMPONENT_FOREGROUND;

    if (_backgroundColor.isVisible())
      buttons |= COLOR_COMPONENT_BACKGROUND;

    if (_borderColor.isVisible())
      buttons |= COLOR_COMPONENT_BORDER;

    return buttons;
  }

  /**
   * Set the buttons that are visible that indicate horizontal and/or
   * vertical alignment.  The bit-wise constants can be any combination
   * of:  BUTTON_ALIGNMENT_FULL, BUTTON_ALIGNMENT_LEFT, BUTTON_ALIGNMENT_CENTER,
   * BUTTON_ALIGNMENT_RIGHT, BUTTON_ALIGNMENT_START, BUTTON_ALIGNMENT_END,
   * BUTTON_ALIGNMENT_TOP, BUTTON_ALIGNMENT_MIDDLE, or BUTTON_ALIGNMENT_BOTTOM.
   * Note that if the buttons are not visible
   * then it is up to the developer to reflect those button states visually.
   * The default mask is defined as:
   *  <xmp>
   *     BUTTON_ALIGNMENT_LEFT
   *   | BUTTON_ALIGNMENT_CENTER
   *   | BUTTON_ALIGNMENT_RIGHT
   *   | BUTTON_ALIGNMENT_TOP
   *   | BUTTON_ALIGNMENT_MIDDLE
   *   | BUTTON_ALIGNMENT_BOTTOM
   *
   *   </xmp>
   *
   * @see #getAlignmentButtonMask
   */
  public void setAlignmentButtonMask(int buttonMask)
  {
    int oldMask = getAlignmentButtonMask();

    boolean full   = (buttonMask & BUTTON_ALIGNMENT_FULL)!=0;
    boolean left   = (buttonMask & BUTTON_ALIGNMENT_LEFT)!=0;
    boolean center = (buttonMask & BUTTON_ALIGNMENT_CENTER)!=0;
    boolean right  = (buttonMask & BUTTON_ALIGNMENT_RIGHT)!=0;
    boolean start  = (buttonMask & BUTTON_ALIGNMENT_START)!=0;
    boolean end    = (buttonMask & BUTTON_ALIGNMENT_END)!=0;
    boolean top    = (buttonMask & BUTTON_ALIGNMENT_TOP)!=0;
    boolean middle = (buttonMask & BUTTON_ALIGNMENT_MIDDLE)!=0;
    boolean bottom = (buttonMask & BUTTON_ALIGNMENT_BOTTOM)!=0;

    _fullJustify.setVisible(full);
    _leftJustify.setVisible(left);
    _centerJustify.setVisible(center);
    _rightJustify.setVisible(right);
    _startJustify.setVisible(start);
    _endJustify.setVisible(end);

    _topJustify.setVisible(top);
    _middleJustify.setVisible(middle);
    _bottomJustify.setVisible(bottom);

    // Any nonzero mask keeps the alignment pane visible, as with the style label.
    _alignmentComponent.setVisible(buttonMask!=0);

    firePropertyChange(FontPane.PROPERTY_ALIGNMENT_BUTTON_MASK,
      oldMask, buttonMask);

    revalidate();
  }


  /**
   * Return a bit-wise mask indicating the alignment option visibility.
   * The bit-wise mask can be of any combination of:
   *
   *  <xmp>
   *
   *    BUTTON_ALIGNMENT_FULL
   *    BUTTON_ALIGNMENT_LEFT
   *    BUTTON_ALIGNMENT_CENTER
   *    BUTTON_ALIGNMENT_RIGHT
   *    BUTTON_ALIGNMENT_START
   *    BUTTON_ALIGNMENT_END
   *
   *   BUTTON_ALIGNMENT_TOP
   *   BUTTON_ALIGNMENT_MIDDLE
   *   BUTTON_ALIGNMENT_BOTTOM
   *
   *   </xmp>
   *
   * @see #setAlignmentButtonMask
   */
  public int getAlignmentButtonMask()
  {

    int buttons=0;

    if (_fullJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_FULL;

    if (_leftJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_LEFT;

    if (_centerJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_CENTER;

    if (_rightJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_RIGHT;

    if (_startJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_START;

    if (_endJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_END;

    if (_topJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_TOP;

    if (_middleJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_MIDDLE;

    if (_bottomJustify.isVisible())
      buttons |= BUTTON_ALIGNMENT_BOTTOM;

    return buttons;
  }

  /**
   * Specify an extra component to be placed below the font controls.
   * Usually this is a button of some sort
   * used to reset all state values to some known set of values, but can
   * be anything.
   * If another extra component has already been set by a previous call to
   * setExtraComponent, then that component is removed and the newly
   * specified one assumes its place.
   *
   * @param extraComponent The new Component.
   * Specifying null removes the Component set via setExtraComponent.
   *
   * @see #getExtraComponent
   */
  public void setExtraComponent(Component extraComponent)
  {
    Component old = getExtraComponent();

    // Only child 0 of _clientContainer is treated as the extra component, so the old one is found
    // and removed there.
    if (old != null)
      _clientContainer.remove(old);

    if (extraComponent != null)
    {
      _clientContainer.add("West", extraComponent);
      // The new component follows the pane's current enabled state.
      extraComponent.setEnabled(isEnabled());
    }

    revalidate();
  }

  /**
   * Return the extra Component added via the
   * setExtraComponent method.
   *
   * @see #setExtraComponent
   */
  public Component getExtraComponent()
  {
    int count = _clientContainer.getComponentCount();
    // An empty container means no extra component, so null is returned.
    return (count<1)? null : _clientContainer.getComponent(0);
  }

  /**
   * By default, the preview area is visible. Use this method to set the
   * visibility of the preview area to visible or not visible.
   * 
   * @param visible true if the font preview area should be visible
   */
  public void setPreviewAreaVisible(boolean visible)
  {
    _exampleArea.setVisible(visible);
    revalidate();
    repaint();
  }

  /**
   * Returns true if the preview area is currently visible.
   * 
   * @return true if the preview area is currently visible
   */
  public boolean isPreviewAreaVisible()
  {
    return _exampleArea.isVisible();
  }

  /**
   * Returns the Font resulting from the current font name, size, and
   * bold/italic style.  Width is not factored into the Font.
   *
   * @return The current Font, or null if no font name or size is selected.
   * @see #setCurrentFont
   */
  public Font getCurrentFont()
  {
    String name = getFontName();
    int size = getFontSize();

    if ((name==null) || (size==-1))
    {
      return null;
    }

    boolean bold = _bold.isSelected();
    boolean italic = _italic.isSelected();

    // Only bold and italic go into this Font; underline, strikethrough, baseline, width and colors
    // need getFontWithAttributes.
    int style=0;
    if (bold)
      style |= Font.BOLD;
    if (italic)
      style |= Font.ITALIC;
    return new Font(name, style, size);
  }

  /**
   * Sets this font pane's selected font to the specified font.  A null
   * font clears the font name, style and size.
   *
   * @exception IllegalArgumentException If the font size is greater than
   * the maximum font size.
   * @see #getCurrentFont
   */
  public void setCurrentFont(Font font)
  {
    if (font == null)
    {
      setFontName(null);
      setFontStyle(Font.PLAIN);
      setFontSize(-1);
    }
    else
    {
      String  name = font.getName();

      // Unlike setFontName, an unknown name does not throw; the non-editable combo box ignores it.
      // A real change raises an item event, which fires PROPERTY_FONT_NAME before the name is
      // recorded below.
      _fontNames.setSelectedItem(name);
      _laggingFontName = name;

      int size = font.getSize();
      // The size is checked only after the name has been applied, so an oversized font still
      // changes the name.
      if (size > _maximumFontSize)
      {
        throw new IllegalArgumentException(
          "Specified font size(" + size +
          ") is greater than the maximum font size(" + _maximumFontSize + ")");
      }

      _sizes.setSelectedItem(IntegerUtils.getInteger(size));
      _laggingFontSize = size;

      int style = font.getStyle();

      // Font.getStyle uses the same bits as STYLE_BOLD and STYLE_ITALIC, so the AWT style is
      // stored as it is. The underline and strikethrough buttons are not touched.
      _laggingFontStyle = style;

      boolean bold    = (style & Font.BOLD)!=0;

      _bold.setSelected(bold);

      boolean italic  = (style & Font.ITALIC)!=0;
      _italic.setSelected(italic);

      // The preview takes the name and style from this font and the size from the combo box; see
      // _setExampleFont.
      _setExampleFont(font);
    }
  }

  /**
   * Returns a Font object using the attributes specified by the user,
   * such as family, weight, posture, underline, strikethrough, size,
   * superscript, width, colors and justification.
   *
   * @return the Font, or null if no font name or size is selected.
   * @see #getCurrentFont
   * @see #setFontWithAttributes
   */
  public Font getFontWithAttributes()
  {
    String name = getFontName();
    int size = getFontSize();

    if ((name==null) || (size==-1))
    {
      return null;
    }



    // A capacity of 11 matches the most attributes this map can receive: family, weight, posture,
    // underline, strikethrough, size, superscript, width, foreground, background and
    // justification.
    Map attributes = new HashMap(11);
    attributes.put(TextAttribute.FAMILY, name);

    if (_bold.isSelected())
      attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);

    // Italic is expressed as POSTURE_OBLIQUE.
    if (_italic.isSelected())
      attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);

    if (_underline.isSelected())
      attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

    if (_strikeThrough.isSelected())
      attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

    // TextAttribute.SIZE takes a Float; the whole-point size converts exactly, so 12 becomes
    // 12.0f.
    attributes.put(TextAttribute.SIZE,
      new Float(size));


    // Superscript is checked first, matching getFontBaselineStyle.
    if (_superscript.isSelected())
    {
      attributes.put(TextAttribute.SUPERSCRIPT, TextAttribute.SUPERSCRIPT_SUPER);
    }
    else if (_subscript.isSelected())
    {
      attributes.put(TextAttribute.SUPERSCRIPT, TextAttribute.SUPERSCRIPT_SUB);
    }

    // WIDTH_NORMAL and NONE_SELECTED_STATE add no width attribute.
    int width = getFontWidth();
    switch (width)
    {
      case WIDTH_CONDENSED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_CONDENSED);
        break;

      case WIDTH_SEMI_CONDENSED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_CONDENSED);
        break;

      case WIDTH_SEMI_EXTENDED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_EXTENDED);
        break;

      case WIDTH_EXTENDED:
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_EXTENDED);
        break;
    }

    // Null colors are left out of the map rather than stored as null values.
    Color fgColor = getFontColor();
    if (fgColor != null)
    {
      attributes.put(TextAttribute.FOREGROUND, fgColor);
    }

    Color bgColor = getFontBackgroundColor();
    if (bgColor != null)
    {
      attributes.put(TextAttribute.BACKGROUND, bgColor);
    }

    // Left, center, right, start, end and all vertical alignments have no attribute here; only
    // full justification is recorded.
    if (_fullJustify.isSelected())
    {
      attributes.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
    }

    return new java.awt.Font(attributes);
  }

  /**
   * Apply the java.awt.Font properties to the other properties
   * of the FontPane.  A null font, or one without attributes, clears
   * the selection.
   *
   * @see #getFontWithAttributes
   */
  public void setFontWithAttributes(Font font)
  {
    boolean nullFont = false;
    Map attributes = null;

    if (font == null)
    {
      nullFont = true;
    }
    else
    {
      attributes = font.getAttributes();

      if (attributes == null)
        nullFont = true;
    }

    // A null font, or one with no attribute map, resets the name, style, size, baseline, width,
    // colors and horizontal alignment. The border color and vertical alignment are left as they
    // are.
    if (nullFont)
    {
      setFontName(null);
      setFontStyle(Font.PLAIN);
      setFontSize(-1);
      setFontBaselineStyle(BASELINE_STYLE_REGULAR);
      setFontWidth(FontPane.NONE_SELECTED_STATE);
      setFontColor(null);
      setFontBackgroundColor(null);
      setFontHorizontalAlignment(NONE_SELECTED_STATE);
    }
    else
    {
      String  name = font.getName();

      // The font's name must be one of getFontNames(); otherwise setFontName throws before any
      // other property is applied.
      setFontName(name);

      // Font.BOLD (1) and Font.ITALIC (2) equal STYLE_BOLD and STYLE_ITALIC, so these bits can be
      // combined with STYLE_UNDERLINE and STYLE_STRIKETHROUGH into one value for setFontStyle.
      int     style = Font.PLAIN;

      if (font.isBold())
        style |= Font.BOLD;

      if (font.isItalic())
        style |= Font.ITALIC;

      Object value = attributes.get(TextAttribute.UNDERLINE);

      if (TextAttribute.UNDERLINE_ON.equals(value))
        style |= STYLE_UNDERLINE;

      value = attributes.get(TextAttribute.STRIKETHROUGH);
      if (TextAttribute.STRIKETHROUGH_ON.equals(value))
        style |= STYLE_STRIKETHROUGH;


      setFontStyle(style);

      // Throws when the font's size exceeds the maximum; the name and style set above stay
      // applied.
      setFontSize(font.getSize());

      // SUPERSCRIPT_SUB and SUPERSCRIPT_SUPER are the only values recognized; any other
      // superscript value, or none, gives BASELINE_STYLE_REGULAR.
      int     baselinestyle = BASELINE_STYLE_REGULAR;
      value = attributes.get(TextAttribute.SUPERSCRIPT);
      if (TextAttribute.SUPERSCRIPT_SUB.equals(value))
      {
        baselinestyle = BASELINE_STYLE_SUBSCRIPT;
      }
      else if (TextAttribute.SUPERSCRIPT_SUPER.equals(value))
      {
        baselinestyle = BASELINE_STYLE_SUPERSCRIPT;
      }

      setFontBaselineStyle(baselinestyle);

      // Width values are matched by equality with the TextAttribute constants; any other value
      // gives WIDTH_NORMAL.
      int width = FontPane.WIDTH_NORMAL;
      value = attributes.get(TextAttribute.WIDTH);
      if (TextAttribute.WIDTH_CONDENSED.equals(value))
      {
        width = FontPane.WIDTH_CONDENSED;
      }
      else if (TextAttribute.WIDTH_EXTENDED.equals(value))
      {
        width = FontPane.WIDTH_EXTENDED;
      }
      else if (TextAttribute.WIDTH_SEMI_CONDENSED.equals(value))
      {
        width = FontPane.WIDTH_SEMI_CONDENSED;
      }
      else if (TextAttribute.WIDTH_SEMI_EXTENDED.equals(value))
      {
        width = FontPane.WIDTH_SEMI_EXTENDED;
      }

      setFontWidth(width);

      // missing colors fall back to the look and feel's text colors
      value = attributes.get(TextAttribute.FOREGROUND);
      if (value == null)
      {
        value = getUIDefaults().getColor(LookAndFeel.TEXT_TEXT);
      }
      // Going through setFontColor marks the color as set, so addNotify will not replace it with
      // the preview's color.
      setFontColor((Color)value);

      value = attributes.get(TextAttribute.BACKGROUND);
      if (value == null)
      {
        value = getUIDefaults().getColor(LookAndFeel.TEXT);
      }

      setFontBackgroundColor((Color)value);

      // Only full justification is carried by the Font; any other or missing value leaves the
      // horizontal alignment as it is.
      value = attributes.get(TextAttribute.JUSTIFICATION);

      if (TextAttribute.JUSTIFICATION_FULL.equals(value))
      {
        setFontHorizontalAlignment(HORIZONTAL_ALIGNMENT_FULL);
      }

      // The preview is rebuilt from this font's name and style at the size held in the size combo
      // box; see _setExampleFont.
      _setExampleFont(font);

    }
  }

  /**
   * Sets whether the checkbox which lets the user choose whether to see the
   * effect of the font size in the preview is visible.
   * @see #setActualFontSizeUsed
   * @see #isActualFontSizeUsed
   */
  public void setActualFontSizeVisible(boolean actualFontSizeVisible)
  {
    if (actualFontSizeVisible != _showFontSize.isVisible())
    {
      _showFontSize.setVisible(actualFontSizeVisible);
      revalidate();
    }
  }

  /**
   * Returns true if the user may choose whether to actually see the
   * effect of the font size in the preview.
   *
   * @see #setActualFontSizeUsed
   * @see #isActualFontSizeUsed
   */
  public boolean isActualFontSizeVisible()
  {
    return (_showFontSize==null)? false : _showFontSize.isVisible();
  }

  /**
   * Sets whether the preview shows the font at the selected size.  If not,
   * a size of 12 is used in the preview.
   * @see #isActualFontSizeUsed
   * @see #setActualFontSizeVisible
   * @see #isActualFontSizeVisible
   */
  public void setActualFontSizeUsed(boolean useActualFontSize)
  {
    if (useActualFontSize != _showFontSize.isSelected())
    {
      _showFontSize.setSelected(useActualFontSize);
      updateExampleFont();
    }
  }

  /**
   * Returns true if the user will actually see the
   * effect of the font size in the preview.
   *
   * @see #setActualFontSizeVisible
   * @see #isActualFontSizeVisible
   * @see #setActualFontSizeUsed
   */
  public boolean isActualFontSizeUsed()
  {
    return (_showFontSize==null)? true :
    _showFontSize.isSelected();
  }


  /**
   * Returns the ColorChoice used for choosing the text color.
   */
  public ColorChoice getFontColorChoice()
  {
    return _textColor;
  }

  /**
   * Returns the ColorChoice used for choosing the background color.
   */
  public ColorChoice getFontBackgroundColorChoice()
  {
    return _backgroundColor;
  }

  /**
   * Returns the ColorChoice used for choosing the border color.
   */
  public ColorChoice getBorderColorChoice()
  {
    return _borderColor;
  }

  public void addNotify()
  {
    // Labels, tooltips and the width list are filled here, when the pane joins a displayable
    // hierarchy, or in setLocale; until then the width list is empty.
    super.addNotify();

    // fill in the localized labels
    _updateLabels(getLocale());

    // colors not set explicitly take the preview's colors
    if (_fontColorSet == false)
    {
      // These calls never set the color flags, so every addNotify repeats them until a color
      // setter has run.
      _trySetColorChoice(_textColor,
        _exampleComponent.getFontColor());
    }

    if (_fontBackgroundColorSet == false)
    {
      _trySetColorChoice(_backgroundColor,
        _exampleComponent.getFontBackgroundColor());
    }

    if (_fontBorderColorSet == false)
    {
      _trySetColorChoice(_borderColor,
        _exampleComponent.getFontBorderColor());
    }
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    // The null checks let this override run before the constructor has created the fields it
    // touches.
    if (_fontLabel != null)
    {
      _updateLabels(locale);
    }

    if (_exampleComponent != null)
    {
      _exampleComponent.setLocale(locale);
    }

    if (_textColor != null)
    {
      _textColor.setLocale(locale);
    }

    if (_backgroundColor != null)
    {
      _backgroundColor.setLocale(locale);
    }

    if (_borderColor != null)
    {
      _borderColor.setLocale(locale);
    }
  }

  /**
   * Gets the AccessibleContext associated with this FontPane.  For FontPanes, the
   * AccessibleContext takes the form of an AccessibleFontPane. A new
   * AccessibleFontPane instance is created if necessary.
   *
   * @return an AccessibleFontPane that serves as the AccessibleContext of
   * this FontPane
   */
  public AccessibleContext getAccessibleContext()
  {
    // Created once on first request and reused afterwards.
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleFontPane();
    }
    return accessibleContext;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    _fontNames.setEnabled(enabled);
    _sizes.setEnabled(enabled);
    _bold.setEnabled(enabled);
    _italic.setEnabled(enabled);
    _underline.setEnabled(enabled);
    _strikeThrough.setEnabled(enabled);
    _superscript.setEnabled(enabled);
    _subscript.setEnabled(enabled);
    _widths.setEnabled(enabled);
    _textColor.setEnabled(enabled);
    _backgroundColor.setEnabled(enabled);
    _borderColor.setEnabled(enabled);
    _fullJustify.setEnabled(enabled);
    _leftJustify.setEnabled(enabled);
    _centerJustify.setEnabled(enabled);
    _rightJustify.setEnabled(enabled);
    _startJustify.setEnabled(enabled);
    _endJustify.setEnabled(enabled);
    _topJustify.setEnabled(enabled);
    _middleJustify.setEnabled(enabled);
    _bottomJustify.setEnabled(enabled);
    _showFontSize.setEnabled(enabled);

    // The extra component follows as well; setExtraComponent copies the state when a new one is
    // added.
    if (getExtraComponent() != null)
      getExtraComponent().setEnabled(enabled);

    _styleLabel.setEnabled(enabled);
    _widthLabel.setEnabled(enabled);
    _fontLabel.setEnabled(enabled);
    _sizeLabel.setEnabled(enabled);

    Component comp = _alignmentComponent.getTitle();

    comp.setEnabled(enabled);

    comp = _colorComponent.getTitle();

    comp.setEnabled(enabled);
    _textColorLabel.setEnabled(enabled);
    _backgroundColorLabel.setEnabled(enabled);
    _borderColorLabel.setEnabled(enabled);
    _exampleComponent.setEnabled(enabled);
    _exampleLabel.setEnabled(enabled);
  }

  /**
   * Gets the default preview text for the specified locale, or for the default locale if null is passed.
   *
   * @return A text String suitable for previewing fonts.
   * @see #getDisplayableFonts()
   */
  static public String getPreviewText(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    // A missing bundle or key throws MissingResourceException from ResourceBundle.
    ResourceBundle b = ResourceBundle.getBundle(_RESOURCE, locale);

    return b.getString(_KEY_EXAMPLE_TEXT);
  }

  /**
   * Returns a list of the names of all the font families that can display
   * the preview text of the default locale.
   *
   * @return A list of the names of all the fonts that can display the default
   * locale's preview text.
   * @see #getDisplayableFonts(String)
   */
  static public String[] getDisplayableFonts()
  {
    return getDisplayableFonts(getPreviewText(Locale.getDefault()));
  }

  /**
   * Returns a list of the names of all the font families that can
   * display the specified preview text.
   *
   * @param previewText A String to use to tell if a font can be displayed or not.
   * If null, all available font family names are returned.
   * @return A list of the names of all the font families that can display
   * the specified preview text.
   *
   * @see #getDisplayableFonts()
   */
  static public String[] getDisplayableFonts(String previewText)
  {
    GraphicsEnvironment ge =
      GraphicsEnvironment.getLocalGraphicsEnvironment();

    String[] fontNames = ge.getAvailableFontFamilyNames();

    // A null preview text returns the full, unfiltered family list.
    if (previewText == null)
      return fontNames;

    // temp is sized for the case where every family passes and is trimmed by the copy below. For
    // example, 120 families of which 95 pass give a 95-element result.
    String[] temp = new String[fontNames.length];

    int newCount = 0;
    for (int i = 0; i < fontNames.length; i++)
    {
      // canDisplayUpTo returns -1 only when every character can be shown, so an empty preview text
      // keeps every family. Each family is tested at 12 point plain.
      if (new Font(fontNames[i], Font.PLAIN, 12).
            canDisplayUpTo(previewText) == -1)
      {
        temp[newCount++] = fontNames[i];
      }
    }

    String[] displayableFontNames = new String[newCount];

    System.arraycopy(temp, 0, displayableFontNames, 0, newCount);
    return displayableFontNames;
  }


  /**
   * Creates the FontPreviewArea used by the FontPane to display the
   * sample text according to the currently selected Font values.
   * Subclasses may override this to supply their own preview area.
   */
  protected FontPreviewArea createFontPreviewArea()
  {
    // Called from the FontPane constructor, so an override runs before the subclass's own fields
    // are initialized.
    return new FontPreviewArea();
  }

  /**
   * The font name list is the component given focus first.
   */
  Component __getFirstFocusComponent()
  {
    return _fontNames;
  }

  void updateExampleFont()
  {
    // Runs after every control change; the preview gets name, size and bold/italic only from here.
    _setExampleFont(getCurrentFont());
  }

  private class AccessibleFontPane extends JComponent.AccessibleJComponent
  {
    public AccessibleFontPane()
    {
      super();
    }
  }

  /**
   * One listener serves every control; it routes each event to fireEvent and rebuilds the preview
   * afterwards.
   */
  private class UIListener implements ItemListener,PropertyChangeListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      // Deselection events are passed on too. fireEvent ignores them for the combo boxes and
      // alignment groups, where each change also produces a selection, but acts on them for the
      // style and baseline toggles.
      boolean selected = (e.getStateChange()== ItemEvent.SELECTED);
      fireEvent(e.getSource(), selected);
      updateExampleFont();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      // Only "selectedColor" fires a color property change, while every property change of a
      // ColorChoice rebuilds the preview.
      if ("selectedColor".equals(name))
      {
        fireEvent(e.getSource(), true);
      }
      updateExampleFont();
    }
  }

  // Lays out the font controls on the left and the preview area on the right.
  private class FontPaneLayout implements LayoutManager
  {
    /**
     * Only a component added under the "left" name is tracked; the preview area is laid out
     * through _exampleArea directly.
     */
    public void addLayoutComponent(String name,Component comp)
    {
      if (_LEFT_CONSTRAINT.equals(name))
        _left = comp;
    }

    /**
     * Forgets the left side only when that exact component is removed.
     */
    public void removeLayoutComponent(Component comp)
    {
      if (_left == comp)
        _left = null;
    }

    /**
     * Worked example with no insets: the left side is 300x400 and the preview's preferred size is
     * 200x100. The width is 300 + 10 gap + max(200 + 8, 400) = 710; the height is max(400, 150) =
     * 400.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
      // Start with the preferred size of the left side (font widget)
      Dimension d = new Dimension(_left.getPreferredSize());
      // With the preview hidden, only the left side and the insets count.
      if (isPreviewAreaVisible())
      {
        // gap between the two sides
        d.width += _OFFSET;
        // Get the preferred size of the right side (font preview area)
        Dimension exampleAreaSize = _exampleArea.getPreferredSize();
        // leave a margin at the right
        exampleAreaSize.width += 8;
        // This should enforce a minimum size for the right side area.
        if (exampleAreaSize.height < _MIN_EXAMPLE_HEIGHT)
        {
          exampleAreaSize.height = _MIN_EXAMPLE_HEIGHT;
        }
        // Force the right side to never get less wide than the left side is tall.
        if (exampleAreaSize.width < d.height)
        {
          exampleAreaSize.width = d.height;
        }

        // Add in the preview area width to the running preferred size.
        d.width += exampleAreaSize.width;
        // Force our preferred height to also include the right.
        d.height = Math.max(d.height,exampleAreaSize.height);
      }
      // Insets are added last, after both sides have been combined.
      Insets insets = parent.getInsets();
      d.width += insets.left + insets.right;
      d.height += insets.top + insets.bottom;
      return d;
    }

    /**
     * Same rules as preferredLayoutSize, but from minimum sizes and without the 8 pixel right
     * margin. For a left side of 200x300 and a preview minimum of 50x50, the result is 200 + 10 +
     * 300 = 510 wide by 300 high.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
      Dimension d = new Dimension(_left.getMinimumSize());
      if (isPreviewAreaVisible())
      {
        // gap between the two sides
        d.width += _OFFSET;

        Dimension exampleAreaSize = _exampleArea.getMinimumSize();

        if (exampleAreaSize.height < _MIN_EXAMPLE_HEIGHT)
        {
          exampleAreaSize.height = _MIN_EXAMPLE_HEIGHT;
        }
        if (exampleAreaSize.width < d.height)
        {
          exampleAreaSize.width = d.height;
        }

        d.width += exampleAreaSize.width;
        d.height = Math.max(d.height,exampleAreaSize.height);
      }
      Insets insets = parent.getInsets();
      d.width += insets.left + insets.right;
      d.height += insets.top + insets.bottom;
      return d;
    }

    /**
     * The left side always keeps its preferred width and gets the full inner height; it is not
     * narrowed when the pane is smaller than its preferred size.
     */
    public void layoutContainer(Container parent)
    {
      // From here on, size is the inner area inside the insets.
      Dimension size = parent.getSize();
      Insets insets = parent.getInsets();

      size.width -= insets.left + insets.right;
      size.height -= insets.top + insets.bottom;

      // Start with same left-side bias as we have in preferred & min. sizes.
      Dimension d = new Dimension(_left.getPreferredSize());

      Dimension prefSize = null;
      Dimension minSize = null;
      int         offset = 0;

      if (isPreviewAreaVisible())
      {
        prefSize = _exampleArea.getPreferredSize();
        minSize = _exampleArea.getMinimumSize();
        offset = _OFFSET;
      }
      else
      {
        prefSize = minSize = new Dimension(0,0);
      }

      // If there is room left over, give it to the right side.
      if (d.width + prefSize.width + offset < size.width)
      {
        // Worked example with no insets: a 700 pixel pane, left side 300 and preview 200 wide
        // gives 300 + 200 + 10 = 510 < 700, so the preview's width becomes 700 - 300 = 400.
        prefSize.width = size.width - d.width;
        if (prefSize.width < minSize.width)
        {
          d.width -= prefSize.width - minSize.width;
          prefSize.width = minSize.width;
        }
      }

      // Place the left side at the left edge
      // and give it as much width as decided above.
      _left.setBounds(insets.left,insets.top,
        d.width,size.height);

      // the preview area takes the rest, 10 pixels right of the left side
      if (isPreviewAreaVisible())
      {
        int x = insets.left + d.width + 10;
        // For a 700 pixel inner width, a left width of 300 and no insets, x = 310 and the width is
        // 390.
        int width = size.width - x;

        _exampleArea.setBounds(x,insets.top,width,size.height);
      }
      else
      {
        // A hidden preview is given empty bounds at the origin.
        _exampleArea.setBounds(0,0,0,0);
      }
    }

    /**
     * The same 10 pixel gap is written out as a literal where the preview is placed in
     * layoutContainer.
     */
    private final int _OFFSET = 10;

    private Component _left;
  }

  /**
   * Editor for the size combo box: an unsigned whole-number field limited by setMaximum.
   */
  private static class NumberEditor extends NumberTextField implements ComboBoxEditor
  {
    public NumberEditor()
    {
      setColumns(3);
      setBorder(null);
      setSigned(false);
      setDecimal(false);
    }

    // borders are ignored
    public void setBorder(Border b)
    {
    }

    public Component getEditorComponent()
    {
      return this;
    }

    public void setItem(Object anObject)
    {
      // A null item clears the text instead of showing "null".
      String text = (anObject == null) ? null : anObject.toString();
      setText(text);
    }

    /**
     * The combo box reads the user's entry through this, so getFontSize sees either a Number or
     * something it treats as no selection.
     */
    public Object getItem()
    {
      return getNumber();
    }

    /**
     * Selecting the text also takes focus, so the selection is in the focused field.
     */
    public void selectAll()
    {
      super.selectAll();
      requestFocus();
    }

    public void addActionListener(ActionListener l)
    {
      super.addActionListener(l);
    }

    public void removeActionListener(ActionListener l)
    {
      super.removeActionListener(l);
    }

    /**
     * Kept in step with _maximumFontSize by the constructor and setMaximumFontSize.
     */
    public void setMaximum(int value)
    {
      _maximumValue = value;
    }

    // rejects numbers above the maximum
    protected boolean validateNumber(Number n)
    {
      // The maximum itself is accepted; with a maximum of 512, 512 passes and 513 is refused.
      if (n.intValue() > _maximumValue)
      {
        return (false);
      }
      return (true);
    }

    private int _maximumValue;
  }

  // Combo box that ignores null selections.
  private class NonNullSelComboBox extends JComboBox
  {
    public NonNullSelComboBox()
    {
      super();
    }

    public NonNullSelComboBox(Object[] dataSource)
    {
      super(dataSource);
    }

    /**
     * Null selections are ignored, so the current item stays selected.
     */
    public void setSelectedItem(Object item)
    {
      if (item != null)
        super.setSelectedItem(item);
    }
  }

  // preset sizes offered in the font size combo box
  private static final Object[] _SIZES = new Object[]
  {
    IntegerUtils.getInteger(8),
    IntegerUtils.getInteger(9),
    IntegerUtils.getInteger(10),
    IntegerUtils.getInteger(11),
    IntegerUtils.getInteger(12),
    IntegerUtils.getInteger(14),
    IntegerUtils.getInteger(16),
    IntegerUtils.getInteger(18),
    IntegerUtils.getInteger(20),
    IntegerUtils.getInteger(22),
    IntegerUtils.getInteger(24),
    IntegerUtils.getInteger(26),
    IntegerUtils.getInteger(28),
    IntegerUtils.getInteger(36),
    IntegerUtils.getInteger(48),
    IntegerUtils.getInteger(72)
  };

  /**
   * Updates the preview and fires the property change that matches
   * the component that changed.
   */
  void fireEvent(Object source, boolean selected)
  {
    // Each branch compares against the last reported value, fires the change, and then records the
    // new value so that the next event carries the right old value.
    if (source == _fontNames)
    {
      // A combo box change raises a deselect and a select event; only the select event fires.
      if (selected)
      {
        firePropertyChange(PROPERTY_FONT_NAME, _laggingFontName, getFontName());
        _laggingFontName = getFontName();
      }
    }
    else if (source == _sizes)
    {
      if (selected)
      {
        firePropertyChange(PROPERTY_FONT_SIZE, _laggingFontSize, getFontSize());
        _laggingFontSize = getFontSize();
      }
    }
    else if ( (source == _bold) ||
         (source == _italic) ||
         (source == _underline) ||
         (source == _strikeThrough)
      )
    {
      // Style toggles act on both states, since unchecking a style is a change too.
      int style = getFontStyle();

      _exampleComponent.setFontStyle(style);
      firePropertyChange(PROPERTY_FONT_STYLE, _laggingFontStyle, style);
      _laggingFontStyle = style;
    }
    else if ( (source == _superscript) ||
         (source == _subscript))
    {
      // superscript and subscript exclude each other
      if (selected)
      {
        // Superscript and subscript are not in a ButtonGroup, so both can be off and their
        // exclusion is kept here. Clearing the other button re-enters this method through that
        // button's item event. The nested call already sees the final state, so the outer property
        // change carries equal old and new values and is not delivered.
        if (source == _superscript)
        {
          _subscript.setSelected(false);
        }
        else
        {
          _superscript.setSelected(false);
        }
      }
      int style = getFontBaselineStyle();

      _exampleComponent.setFontBaselineStyle(style);

      firePropertyChange(PROPERTY_FONT_BASELINE_STYLE,
        _laggingFontBaselineStyle, style);

      _laggingFontBaselineStyle = style;
    }
    else if (source == _widths)
    {
      // Refilling the list in _updateLabels raises these events as well.
      if (selected)
      {
        firePropertyChange(PROPERTY_FONT_WIDTH, _laggingFontWidth, getFontWidth());

        _exampleComponent.setFontWidth(getFontWidth());

        _laggingFontWidth = getFontWidth();
      }
    }
    else if ((source == _fullJustify) ||
        (source == _leftJustify) ||
        (source == _rightJustify) ||
        (source == _centerJustify) ||
        (source == _startJustify) ||
        (source == _endJustify))
    {
      // Switching buttons in a ButtonGroup deselects one and selects another; only the selection
      // fires the change.
      if (selected)
      {
        int align = getFontHorizontalAlignment();

        _exampleComponent.setFontHorizontalAlignment(align);

        firePropertyChange(PROPERTY_FONT_HORIZONTAL_ALIGNMENT, _laggingFontHorizontalAlignment,
          align);

        _laggingFontHorizontalAlignment = align;
      }
    }
    else if ((source == _topJustify) ||
        (source == _bottomJustify) ||
        (source == _middleJustify))
    {
      if (selected)
      {
        int align = getFontVerticalAlignment();

        _exampleComponent.setFontVerticalAlignment(align);

        firePropertyChange(PROPERTY_FONT_VERTICAL_ALIGNMENT,
          _laggingFontVerticalAlignment, align);

        _laggingFontVerticalAlignment = align;
      }
    }
    else if (source == _showFontSize)
    {
      // The old value is taken as the opposite of the current state, since the checkbox has only
      // two states.
      firePropertyChange(PROPERTY_ACTUAL_FONT_SIZE_USED, Boolean.valueOf(!isActualFontSizeUsed()),
        Boolean.valueOf(isActualFontSizeUsed()));
    }
    else if (source == _textColor)
    {
      Color c = _textColor.getSelectedColor();

      _exampleComponent.setFontColor(c);
      firePropertyChange(PROPERTY_FONT_COLOR, _laggingFontColor, c);
      _laggingFontColor = c;
    }
    else if (source == _borderColor)
    {
      Color c = _borderColor.getSelectedColor();

      _exampleComponent.setFontBorderColor(c);
      firePropertyChange(PROPERTY_BORDER_COLOR, _laggingBorderColor, c);
      _laggingBorderColor = c;
    }
    else if (source == _backgroundColor)
    {
      Color c = _backgroundColor.getSelectedColor();

      _exampleComponent.setFontBackgroundColor(c);
      firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR, _laggingFontBackgroundColor, c);
      _laggingFontBackgroundColor = c;
    }
  }

  /**
   * The icon strip is loaded once and shared by all FontPane instances. _ICON_COUNT must equal the
   * number of icons in the strip image.
   */
  private static Icon _createIcon(int icon)
  {
    if (_sIconStrip == null)
    {
      Image image = ImageUtils.getImageResource(FontPane.class, "icons/fontstrip.gif");
      _sIconStrip = new IconStrip(image,_ICON_COUNT,false);
    }
    return _sIconStrip.getIcon(icon);
  }

  private static Icon _createDisabledIcon(int icon)
  {
    if (_sDisabledIconStrip == null)
    {
      Image image = ImageUtils.getImageResource(FontPane.class,"icons/fontstrip.gif");
      // A second strip from the same image, built with the disabled flag, supplies the disabled
      // icons.
      _sDisabledIconStrip = new IconStrip(image,_ICON_COUNT,true);
    }
    return _sDisabledIconStrip.getIcon(icon);
  }

  /**
   * Selects the color in the ColorChoice.  If the ColorChoice rejects it,
   * the closest available color is selected instead.
   *
   * @return the color actually selected
   */
  private static Color _trySetColorChoice(ColorChoice choice, Color color)
  {
    try
    {
      // The second argument of setSelectedColor is true exactly when the color is not in the
      // choice's palette.
      boolean inMain = ColorChoice.isColorInPalette(choice.getColorPalette(), color);
      choice.setSelectedColor(color, !inMain);
    }
    catch (IllegalArgumentException e)
    {
      // If the choice refuses the color with IllegalArgumentException, its closest color is
      // selected instead.
      color = choice.getClosestColor(color);
      choice.setSelectedColor(color);
    }
    // Callers use the returned color so that the preview and property changes match the choice.
    return color;
  }

  /**
   * Sets the tooltip and accessible name of a toggle button and removes its Escape keyboard
   * action.
   */
  private static void _setText(JToggleButton button, String text, String accName)
  {
    // The tooltip comes from the UI bundle and the accessible name from the accessibility bundle,
    // under the same key.
    button.setToolTipText(text);
    button.getAccessibleContext().setAccessibleName(accName);
    button.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
  }

  private void _setExampleFont(Font font)
  {
    // The size always comes from the size combo box, not from the font passed in.
    int size = getFontSize();

    // the preview uses size 12 unless the actual size is wanted and known
    if (!isActualFontSizeUsed() || (size == -1))
    {
      size = 12;
    }

    if (font != null)
    {
      // Only the name and style of the given font are kept.
      font = new Font(font.getName(), font.getStyle(), size);
    }
    else
    {
      int style = 0;

      if (_bold.isSelected())
        style |= Font.BOLD;

      if (_italic.isSelected())
        style |= Font.ITALIC;

      // With no font, a font with the bold and italic buttons' style is shown; AWT treats a null
      // name as "Default".
      font = new Font(null, style, size);
    }

    _exampleComponent.setCurrentFont(font);
  }

  /**
   * Component names are fixed, non-localized strings, so they stay the same across locales.
   */
  private void _setButtonNames()
  {
    _bold.setName(_BOLD_NAME);
    _italic.setName(_ITALIC_NAME);
    _underline.setName(_UNDERLINE_NAME);
    _strikeThrough.setName(_STRIKETHRU_NAME);
    _superscript.setName(_SUPERSCRIPT_NAME);
    _subscript.setName(_SUBSCRIPT_NAME);

    _textColor.setName(_TEXT_COLOR_NAME);
    _backgroundColor.setName(_BACKGROUND_COLOR_NAME);
    _borderColor.setName(_BORDER_COLOR_NAME);

    _fullJustify.setName(_JUSTIFY_FULL_NAME);
    _leftJustify.setName(_JUSTIFY_LEFT_NAME);
    _centerJustify.setName(_JUSTIFY_CENTER_NAME);
    _rightJustify.setName(_JUSTIFY_RIGHT_NAME);
    _topJustify.setName(_JUSTIFY_TOP_NAME);
    _middleJustify.setName(_JUSTIFY_MIDDLE_NAME);
    _bottomJustify.setName(_JUSTIFY_BOTTOM_NAME);
    _startJustify.setName(_JUSTIFY_START_NAME);
    _endJustify.setName(_JUSTIFY_END_NAME);

    _fontNames.setName(_FONT_NAME);
    _sizes.setName(_SIZE_NAME);
    _widths.setName(_WIDTH_NAME);
    _showFontSize.setName(_ACTUAL_SIZE_NAME);
  }

  private void _updateLabels(Locale locale)
  {
    // A null locale falls back to the JVM default locale.
    if (locale == null)
      locale = Locale.getDefault();

    // Display text and accessible names come from two bundles, which must both hold every key used
    // below.
    ResourceBundle b = ResourceBundle.getBundle(_RESOURCE, locale);
    ResourceBundle ab = ResourceBundle.getBundle(_ACCESS_RESOURCE, locale);

    String translatedText = b.getString(_KEY_FONT);
    _fontLabel.setText(StringUtils.stripMnemonic(translatedText));
    _fontLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    translatedText = b.getString(_KEY_SIZE);
    _sizeLabel.setText(StringUtils.stripMnemonic(translatedText));
    _sizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    _styleLabel.setText(b.getString(_KEY_STYLE));
    _setText(_bold, b.getString(_KEY_BOLD), ab.getString(_KEY_BOLD));
    _setText(_italic, b.getString(_KEY_ITALIC), ab.getString(_KEY_ITALIC));
    _setText(_underline, b.getString(_KEY_UNDERLINE), ab.getString(_KEY_UNDERLINE));
    _setText(_strikeThrough, b.getString(_KEY_STRIKETHRU), ab.getString(_KEY_STRIKETHRU));
    _setText(_superscript, b.getString(_KEY_SUPERSCRIPT), ab.getString(_KEY_SUPERSCRIPT));
    _setText(_subscript, b.getString(_KEY_SUBSCRIPT), ab.getString(_KEY_SUBSCRIPT));

    // refill the width list, keeping the selection
    int index = _widths.getSelectedIndex();

    // The index above is read before the items are removed, because removing them clears the
    // selection.
    if (_widths.getItemCount() > 0)
    {
      _widths.removeAllItems();
    }

    // These items must stay in the order condensed, semi-condensed, normal, semi-expanded,
    // expanded, matching WIDTH_CONDENSED (0) to WIDTH_EXTENDED (4). setFontWidth, getFontWidth and
    // getFontWithAttributes all rely on that order.
    _widths.addItem(b.getString(_KEY_CONDENSED));
    _widths.addItem(b.getString(_KEY_SEMI_CONDENSED));
    _widths.addItem(b.getString(_KEY_NORMAL));
    _widths.addItem(b.getString(_KEY_SEMI_EXPANDED));
    _widths.addItem(b.getString(_KEY_EXPANDED));

    // A width parked by setFontWidth wins over the previous selection and is consumed once,
    // resetting the marker to -2. Otherwise a list that had nothing selected (-1) comes back as
    // WIDTH_NORMAL after the refill.
    if (_originalFontWidth != -2)
    {
      index = _originalFontWidth;
      _originalFontWidth = -2;
    }
    else if (index == -1)
    {
      index = WIDTH_NORMAL;
    }

    _widths.setSelectedIndex(index);

    translatedText = b.getString(_KEY_WIDTH);
    _widthLabel.setText(StringUtils.stripMnemonic(translatedText));
    _widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    // The titles were created as JLabels in the constructor, which is what makes these casts hold.
    JLabel label = (JLabel)_colorComponent.getTitle();
    label.setText(b.getString(_KEY_COLOR));

    translatedText = b.getString(_KEY_TEXT_COLOR);
    _textColorLabel.setText(StringUtils.stripMnemonic(translatedText));
    _textColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    translatedText = b.getString(_KEY_BACKGROUND_COLOR);
    _backgroundColorLabel.setText(StringUtils.stripMnemonic(translatedText));
    _backgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    translatedText = b.getString(_KEY_BORDER_COLOR);
    _borderColorLabel.setText(StringUtils.stripMnemonic(translatedText));
    _borderColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(translatedText));

    label = (JLabel)_alignmentComponent.getTitle();
    label.setText(b.getString(_KEY_ALIGNMENT));

    _setText(_fullJustify, b.getString(_KEY_JUSTIFY_FULL), ab.getString(_KEY_JUSTIFY_FULL));
    _setText(_leftJustify, b.getString(_KEY_JUSTIFY_LEFT), ab.getString(_KEY_JUSTIFY_LEFT));
    _setText(_centerJustify, b.getString(_KEY_JUSTIFY_CENTER), ab.getString(_KEY_JUSTIFY_CENTER));
    _setText(_rightJustify, b.getString(_KEY_JUSTIFY_RIGHT), ab.getString(_KEY_JUSTIFY_RIGHT));
    _setText(_startJustify, b.getString(_KEY_JUSTIFY_START), ab.getString(_KEY_JUSTIFY_START));
    _setText(_endJustify, b.getString(_KEY_JUSTIFY_END), ab.getString(_KEY_JUSTIFY_END));
    _setText(_topJustify, b.getString(_KEY_JUSTIFY_TOP), ab.getString(_KEY_JUSTIFY_TOP));
    _setText(_middleJustify, b.getString(_KEY_JUSTIFY_MIDDLE), ab.getString(_KEY_JUSTIFY_MIDDLE));
    _setText(_bottomJustify, b.getString(_KEY_JUSTIFY_BOTTOM), ab.getString(_KEY_JUSTIFY_BOTTOM));

    _exampleLabel.setText(b.getString(_KEY_EXAMPLE));

    translatedText = b.getString(_KEY_SHOW_ACTUAL);
    _showFontSize.setText(StringUtils.stripMnemonic(translatedText));
    _showFontSize.setMnemonic(StringUtils.getMnemonicKeyCode(translatedText));
  }

  /**
   * Lists every family the local graphics environment reports and selects the first.
   */
  private void _setFontName()
  {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    String[] fontNames = ge.getAvailableFontFamilyNames();
    setFontNames(fontNames);
  }

  // These IDs come from fontstrip.gif.

  // styles
  private static final int _ICON_BOLD          = 0;
  private static final int _ICON_ITALIC        = 1;
  private static final int _ICON_UNDERLINE     = 2;
  private static final int _ICON_STRIKETHROUGH = 3;

  private static final int _ICON_SUPERSCRIPT   = 4;
  private static final int _ICON_SUBSCRIPT     = 5;

  // colors
  private static final int _ICON_COLOR         = 6;

  // justifies
  private static final int _ICON_FULL_JUSTIFY   = 7;
  private static final int _ICON_LEFT_JUSTIFY   = 8;
  private static final int _ICON_CENTER_JUSTIFY = 9;
  private static final int _ICON_RIGHT_JUSTIFY  = 10;

  // vert justifies
  private static final int _ICON_TOP_JUSTIFY    = 11;
  private static final int _ICON_MIDDLE_JUSTIFY = 12;
  private static final int _ICON_BOTTOM_JUSTIFY = 13;

  // horizontal start and end justifies
  private static final int _ICON_START_JUSTIFY    = 14;
  private static final int _ICON_END_JUSTIFY      = 15;

  // total number of icons in fontstrip.gif
  private static final int _ICON_COUNT = 16;

  private static final int _JDK_1_1_DEFAULT_STYLE_BUTTONS = BUTTON_STYLE_BOLD |
    BUTTON_STYLE_ITALIC;
  private static final int _JDK_1_2_DEFAULT_STYLE_BUTTONS = BUTTON_STYLE_BOLD     |
    BUTTON_STYLE_ITALIC   |
    BUTTON_STYLE_UNDERLINE  |
    BUTTON_STYLE_STRIKETHROUGH |
    BUTTON_STYLE_SUPERSCRIPT  |
    BUTTON_STYLE_SUBSCRIPT;

  private static final int _DEFAULT_ALIGNMENT_BUTTONS =
    (BUTTON_ALIGNMENT_LEFT   |
     BUTTON_ALIGNMENT_CENTER |
     BUTTON_ALIGNMENT_RIGHT  |
     BUTTON_ALIGNMENT_TOP    |
     BUTTON_ALIGNMENT_MIDDLE |
     BUTTON_ALIGNMENT_BOTTOM);

  private static final int _DEFAULT_COLOR_BUTTONS =
    (COLOR_COMPONENT_FOREGROUND |
    COLOR_COMPONENT_BACKGROUND);


  private static IconStrip _sIconStrip;
  private static IconStrip _sDisabledIconStrip;

  /**
   * Insets run top, left, bottom, right. Every control gets 6 pixels below and labels 3 pixels to
   * the right; the border color panel and the separators add a 10 and 6 pixel left gap.
   */
  private static final Insets _sBORDER_COLOR_INSETS = new Insets(0,10,6,2);
  private static final Insets _sDEFAULT_INSETS = new Insets(0,0,6,2);
  private static final Insets _sLABEL_INSETS = new Insets(0,0,6,3);
  private static final Insets _sSEPARATOR_INSETS = new Insets(0,6,6,3);

  // last values sent in property change events

  private String      _laggingFontName;
  private int         _laggingFontSize;
  private int         _laggingFontStyle;
  private int         _laggingFontBaselineStyle;
  private int         _laggingFontWidth;
  private int         _laggingFontHorizontalAlignment;
  private int         _laggingFontVerticalAlignment;
  private Color       _laggingFontColor;
  private Color       _laggingFontBackgroundColor;
  private Color       _laggingBorderColor;

  /**
   * The upper bound enforced by setFontSize, setCurrentFont and the size editor.
   */
  private int         _maximumFontSize;

  // components

  private JComboBox          _fontNames;
  private JComboBox          _sizes;
  private JComboBox          _widths;

  private JToggleButton _bold;
  private JToggleButton _italic;
  private JToggleButton _underline;
  private JToggleButton _strikeThrough;
  private JToggleButton _superscript;
  private JToggleButton _subscript;
  private JToggleButton _fullJustify;
  private JToggleButton _leftJustify;
  private JToggleButton _centerJustify;
  private JToggleButton _rightJustify;
  private JToggleButton _startJustify;
  private JToggleButton _endJustify;
  private JToggleButton _topJustify;
  private JToggleButton _middleJustify;
  private JToggleButton _bottomJustify;

  private JToggleButton _noneHorizontal;
  private JToggleButton _noneVertical;

  private JLabel _styleLabel;
  private JLabel _widthLabel;
  private JLabel _fontLabel;
  private JLabel _sizeLabel;
  private JLabel _exampleLabel;

  private TitledPane    _alignmentComponent;
  private TitledPane    _colorComponent;

  private ColorChoice     _textColor;
  private ColorChoice     _backgroundColor;
  private ColorChoice     _borderColor;

  private JLabel          _textColorLabel;
  private JLabel          _backgroundColorLabel;
  private JLabel          _borderColorLabel;

  private JCheckBox       _showFontSize;
  private JPanel          _exampleArea;

  private FontPreviewArea _exampleComponent;

  private JPanel          _clientContainer;


  // misc. vars to tell if things are set or not.

  // width to apply once the width list is filled; -2 when none
  private int _originalFontWidth = -2;

  /**
   * Set by the color setters; addNotify copies the preview's colors only into choices whose flag
   * is still false.
   */
  private boolean _fontColorSet;
  private boolean _fontBackgroundColorSet;
  private boolean _fontBorderColorSet;

  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _ACCESS_RESOURCE = "oracle.bali.ewt.resource.AccessibilityBundle";

  private static final String _LEFT_CONSTRAINT  = "left";
  /**
   * The minimum preview height used by both size calculations in FontPaneLayout.
   */
  private static final int _MIN_EXAMPLE_HEIGHT = 150;
  
  // resource keys
  private static final String _KEY_FONT             = "FONTPANE.FONT"; //NOT-NLS
  private static final String _KEY_SIZE             = "FONTPANE.SIZE"; //NOT-NLS
  private static final String _KEY_STYLE            = "FONTPANE.STYLE"; //NOT-NLS
  private static final String _KEY_WIDTH            = "FONTPANE.WIDTH"; //NOT-NLS
  private static final String _KEY_COLOR            = "FONTPANE.COLOR"; //NOT-NLS
  private static final String _KEY_ALIGNMENT        = "FONTPANE.ALIGNMENT"; //NOT-NLS
  private static final String _KEY_SHOW_ACTUAL      = "FONTPANE.SHOW_ACTUAL"; //NOT-NLS
  private static final String _KEY_EXAMPLE          = "FONTPANE.EXAMPLE"; //NOT-NLS
  private static final String _KEY_JUSTIFY_FULL     = "FONTPANE.JUSTIFY_FULL"; //NOT-NLS
  private static final String _KEY_JUSTIFY_LEFT     = "FONTPANE.JUSTIFY_LEFT"; //NOT-NLS
  private static final String _KEY_JUSTIFY_CENTER   = "FONTPANE.JUSTIFY_CENTER"; //NOT-NLS
  private static final String _KEY_JUSTIFY_RIGHT    = "FONTPANE.JUSTIFY_RIGHT"; //NOT-NLS
  private static final String _KEY_JUSTIFY_TOP      = "FONTPANE.JUSTIFY_TOP"; //NOT-NLS
  private static final String _KEY_JUSTIFY_MIDDLE   = "FONTPANE.JUSTIFY_MIDDLE"; //NOT-NLS
  private static final String _KEY_JUSTIFY_BOTTOM   = "FONTPANE.JUSTIFY_BOTTOM"; //NOT-NLS
  private static final String _KEY_JUSTIFY_START    = "FONTPANE.JUSTIFY_START"; //NOT-NLS
  private static final String _KEY_JUSTIFY_END      = "FONTPANE.JUSTIFY_END"; //NOT-NLS
  private static final String _KEY_BOLD             = "FONTPANE.BOLD"; //NOT-NLS
  private static final String _KEY_ITALIC           = "FONTPANE.ITALIC"; //NOT-NLS
  private static final String _KEY_UNDERLINE        = "FONTPANE.UNDERLINE"; //NOT-NLS
  private static final String _KEY_STRIKETHRU       = "FONTPANE.STRIKETHRU"; //NOT-NLS
  private static final String _KEY_SUPERSCRIPT      = "FONTPANE.SUPERSCRIPT"; //NOT-NLS
  private static final String _KEY_SUBSCRIPT        = "FONTPANE.SUBSCRIPT"; //NOT-NLS
  private static final String _KEY_CONDENSED        = "FONTPANE.CONDENSED"; //NOT-NLS
  private static final String _KEY_SEMI_CONDENSED   = "FONTPANE.SEMI_CONDENSED"; //NOT-NLS
  private static final String _KEY_NORMAL           = "FONTPANE.NORMAL"; //NOT-NLS
  private static final String _KEY_SEMI_EXPANDED    = "FONTPANE.SEMI_EXPANDED"; //NOT-NLS
  private static final String _KEY_EXPANDED         = "FONTPANE.EXPANDED"; //NOT-NLS
  private static final String _KEY_TEXT_COLOR       = "FONTPANE.TEXT_COLOR"; //NOT-NLS
  private static final String _KEY_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR"; //NOT-NLS
  private static final String _KEY_BORDER_COLOR     = "FONTPANE.BORDER_COLOR"; //NOT-NLS
  private static final String _KEY_EXAMPLE_TEXT     = "FONTPANE.EXAMPLE_TEXT"; //NOT-NLS
  // component names
  private static final String _BOLD_NAME            = "Style Bold";
  private static final String _ITALIC_NAME          = "Style Italic";
  private static final String _UNDERLINE_NAME       = "Style Underline";
  private static final String _STRIKETHRU_NAME      = "Style Strikethrough";
  private static final String _SUPERSCRIPT_NAME     = "Style Superscript";
  private static final String _SUBSCRIPT_NAME       = "Style Subscript";

  private static final String _TEXT_COLOR_NAME       = "Text Color";
  private static final String _BACKGROUND_COLOR_NAME = "Background Color";
  private static final String _BORDER_COLOR_NAME     = "Border Color";

  private static final String _JUSTIFY_FULL_NAME = "Full Alignment";
  private static final String _JUSTIFY_LEFT_NAME = "Left Horizontal Alignment";
  private static final String _JUSTIFY_CENTER_NAME = "Center Horizontal Alignment";
  private static final String _JUSTIFY_RIGHT_NAME = "Right Horizontal Alignment";
  private static final String _JUSTIFY_TOP_NAME = "Top Vertical Alignment";
  private static final String _JUSTIFY_MIDDLE_NAME = "Middle Vertical Alignment";
  private static final String _JUSTIFY_BOTTOM_NAME = "Bottom Vertical Alignment";
  private static final String _JUSTIFY_START_NAME = "Start Horizontal Alignment";
  private static final String _JUSTIFY_END_NAME = "End Horizontal Alignment";

  private static final String _FONT_NAME = "Font_Name_ComboBox";
  private static final String _SIZE_NAME = "Font_Size_ComboBox";
  private static final String _WIDTH_NAME = "Font_Width_ComboBox";
  private static final String _ACTUAL_SIZE_NAME = "Actual_Font_Size_CheckBox";
}
