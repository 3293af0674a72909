package oracle.ewt.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.button.ToggleButton;
import oracle.ewt.color.ColorChoice;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * The FontPane class implements a font chooser.
 * You can define:
 * <ul>
 *   <li>The visibility of the color buttons for foreground, background, and border colors.
 *   <li>The visibility of the font width drop-down list.
 *   <li>The font names that are displayed in the font list.
 *   <li>The font sizes that are displayed in the drop-down list.
 *   <li>The alignment buttons to show access to left, right and center alignment.
 *   Also available are top, bottom, middle, start, end justification.
 *   <li>The visibility of the preview area.
 *   <li>Whether the size and style sample shown actually reflect the size and style chosen.
 * </ul>
 * </p>
 * The appearance of the UI depends largely on the look-and-feel currently in use.
 * @see FontPreviewArea
 */

public class FontPane extends LWComponent
{
  /** Property change notification key, given when the font name changes. */
  public static final String PROPERTY_FONT_NAME   = "fontName";
  /** Property change notification key, given when the font size changes. */
  public static final String PROPERTY_FONT_SIZE   = "fontSize";
  /** Property change notification key, given when the font style changes. */
  public static final String PROPERTY_FONT_STYLE  = "fontStyle";
  /** Property change notification key, given when the baseline style changes. */
  public static final String PROPERTY_FONT_BASELINE_STYLE  = "fontBaselineStyle";
  /** Property change notification key, given when the font width changes. */
  public static final String PROPERTY_FONT_WIDTH    = "fontWidth";
  /** Property change notification key, given when the font horizontal alignment changes. */
  public static final String PROPERTY_FONT_HORIZONTAL_ALIGNMENT  = "fontHorizontalAlignment";
  /** Property change notification key, given when the font vertical alignment changes. */
  public static final String PROPERTY_FONT_VERTICAL_ALIGNMENT    = "fontVerticalAlignment";
  /** Property change notification key, given when the choice of using to actual or simulated font size changes*/
  public static final String PROPERTY_ACTUAL_FONT_SIZE_USED = "actualFontSizeUsed";
  /** Property change notification key, given when the font (text) color changes. */
  public static final String PROPERTY_FONT_COLOR    = "fontColor";
  /** Property change notification key, given when the font background color changes. */
  public static final String PROPERTY_FONT_BACKGROUND_COLOR = "fontBackgroundColor";
  /** Property change notification key, given when the font border color changes. */
  public static final String PROPERTY_BORDER_COLOR  = "borderColor";

  /** Used with setFontStyle() or getFontStyle(). Indicates that bold style is ON or active. */
  public static final int STYLE_BOLD          = 1;
  /** Used with setFontStyle() or getFontStyle(). Indicates that italic style is ON or active. */
  public static final int STYLE_ITALIC        = 2;
  /** Used with setFontStyle() or getFontStyle(). Indicates that underline style is ON or active. */
  public static final int STYLE_UNDERLINE     = 4;
  /** Used with setFontStyle() or getFontStyle(). Indicates that strike through style is ON or active. */
  public static final int STYLE_STRIKETHROUGH = 8;

  /** Used with setFontBaselineStyle() or getFontBaselineStyle.  Indicates that the baseline is regular. */
  public static final int BASELINE_STYLE_REGULAR = 1;
  /** Used with setFontBaselineStyle() or getFontBaselineStyle.  Indicates that the baseline is superscript. */
  public static final int BASELINE_STYLE_SUPERSCRIPT = 2;
  /** Used with setFontBaselineStyle() or getFontBaselineStyle.  Indicates that the baseline is subscript. */
  public static final int BASELINE_STYLE_SUBSCRIPT = 3;

  /** A specific font width value, used with setFontWidth() or getFontWidth(). */
  public static final int WIDTH_NORMAL          = 2;
  /** A specific font width value, used with setFontWidth() or getFontWidth(). */
  public static final int WIDTH_CONDENSED       = 0;
  /** A specific font width value, used with setFontWidth() or getFontWidth(). */
  public static final int WIDTH_SEMI_CONDENSED  = 1;
  /** A specific font width value, used with setFontWidth() or getFontWidth(). */
  public static final int WIDTH_EXTENDED        = 4;
  /** A specific font width value, used with setFontWidth() or getFontWidth(). */
  public static final int WIDTH_SEMI_EXTENDED   = 3;

  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_FULL       = 100;
  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_LEFT = 0;
  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_CENTER = 1;
  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_RIGHT = 2;
  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_START = 3;
  /** A specific alignment value, used with setFontHorizontalAlignment() or getFontHorizontalAlignment(). */
  public static final int HORIZONTAL_ALIGNMENT_END = 4;

  /** A specific alignment value, used with setFontVerticalAlignment() or getFontVerticalAlignment(). */
  public static final int VERTICAL_ALIGNMENT_TOP = 5;
  /** A specific alignment value, used with setFontVerticalAlignment() or getFontVerticalAlignment(). */
  public static final int VERTICAL_ALIGNMENT_MIDDLE = 6;
  /** A specific alignment value, used with setFontVerticalAlignment() or getFontVerticalAlignment(). */
  public static final int VERTICAL_ALIGNMENT_BOTTOM = 7;

  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set bold style is visible. */
  public static final int BUTTON_STYLE_BOLD = 1;
  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set italic style is visible. */
  public static final int BUTTON_STYLE_ITALIC = 2;
  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set underline style is visible. */
  public static final int BUTTON_STYLE_UNDERLINE = 4;
  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set strike through style is visible. */
  public static final int BUTTON_STYLE_STRIKETHROUGH = 8;
  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set superscript is visible. */
  public static final int BUTTON_STYLE_SUPERSCRIPT = 1 << 4;
  /** In conjunction with getStyleButtonMask() and setStyleButtonMask(), indicates that
   * the button which allows to set subscript is visible. */
  public static final int BUTTON_STYLE_SUBSCRIPT = 1 << 5;

  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to set full alignment is visible. */
  public static final int BUTTON_ALIGNMENT_FULL = 1;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to left align text is visible. */
  public static final int BUTTON_ALIGNMENT_LEFT = 1 << 1;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to center align text is visible. */
  public static final int BUTTON_ALIGNMENT_CENTER = 1 << 2;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to right align text is visible. */
  public static final int BUTTON_ALIGNMENT_RIGHT = 1 << 3;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to start align text is visible. */
  public static final int BUTTON_ALIGNMENT_START = 1 << 4;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to end align text is visible. */
  public static final int BUTTON_ALIGNMENT_END = 1 << 5;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to top align is visible. */
  public static final int BUTTON_ALIGNMENT_TOP = 1 << 6;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to middle align is visible. */
  public static final int BUTTON_ALIGNMENT_MIDDLE = 1 << 7;
  /** In conjunction with getAlignmentButtonMask() and setAlignmentButtonMask(), indicates that
   * the button which allows to bottom align is visible. */
  public static final int BUTTON_ALIGNMENT_BOTTOM = 1 << 8;

  /** In conjunction with getColorComponentMask() and setColorComponentMask(), indicates that
   * the foreground color choice is visible. */
  public static final int COLOR_COMPONENT_FOREGROUND = 1;
  /** In conjunction with getColorComponentMask() and setColorComponentMask(), indicates that
   * the background color choice is visible. */
  public static final int COLOR_COMPONENT_BACKGROUND = 1 << 1;
  /** In conjunction with getColorComponentMask() and setColorComponentMask(), indicates that
   * the border color choice is visible. */
  public static final int COLOR_COMPONENT_BORDER = 1 << 2;

  /**
   * Used with the return value of the showDialog(Component, FontPane) method.
   * It indicates that the dialog was closed via the Ok button.
   * @see #showDialog
   */
  public static final int BUTTON_OK     =  1;

  /**
   * Used with the return value of the showDialog(Component, FontPane) method.
   * It indicates that the dialog was closed via the cancel button.
   * @see #showDialog
   */
  public static final int BUTTON_CANCEL =  2;


  /**
   * Displays the FontPane in a non-resizable dialog box with the default title.
   *
   * @param source - the source Component which will be the dialog's parent.
   * @param pane   - the FontPane to be displayed.
   * @return       - BUTTON_OK or BUTTON_CANCEL
   */
  public static int showDialog(Component source, FontPane pane)
  {return showDialog(source, pane, null, false);}

  /**
   * Displays the FontPane in a dialog box.
   * @param source    - the source Component which will be the dialog's parent.
   * @param pane      - the FontPane to be displayed.
   * @param title     - the title of the dialog box.
   * @param resizable - whether or not the dialog can be resized.
   *
   * @return          - BUTTON_OK or BUTTON_CANCEL
   */
  public static int showDialog(Component      source,
                               FontPane       pane,
                               String         title,
                               boolean        resizable)
  {
    // A null pane is rejected before any dialog is built.
    if (pane == null)
      throw(new IllegalArgumentException("FontPane must be non-null"));

    FontDialog  dialog = new FontDialog(pane, title, source);

    dialog.setResizable(resizable);

    // A true result from runDialog maps to BUTTON_OK, and any other close maps to BUTTON_CANCEL.
    return dialog.runDialog() ? BUTTON_OK : BUTTON_CANCEL;
  }

  /**
   * Create a new FontPane component.
   */
  public FontPane()
  {
    // The listener which we attach to all the UI elements.
    UIListener  listener = new UIListener();

    // Create the example component
    _exampleComponent = createFontPreviewArea();

    //   font name choice menu
    _fontNames = new ComboBox();
    // The preview was created above, before any control gets the listener, because the listener's
    // updateExampleFont writes into it.
    _fontNames.setEditable(false);
    _fontNames.addItemListener(listener);
    setFontNames(Toolkit.getDefaultToolkit().getFontList());
    _fontLabel = new LWLabel();
    _fontLabel.setLabelFor(_fontNames);

    // Font size choice
    _sizes = new ComboBox();
    // The editable size combo accepts sizes that are not in the list. Typed text that is not an
    // integer reads back as 12.
    _sizes.setEditable(true);
    _sizes.addItemListener(listener);
    _sizeLabel = new LWLabel();
    _sizeLabel.setLabelFor(_sizes);

    // Style buttons
    _styleLabel = new LWLabel();

    _bold = new ToggleButton();
    _bold.setImage(_createImage(_IMAGE_BOLD));
    _bold.addItemListener(listener);

    _italic = new ToggleButton();
    _italic.setImage(_createImage(_IMAGE_ITALIC));
    _italic.addItemListener(listener);

    _underline = new ToggleButton();
    _underline.setImage(_createImage(_IMAGE_UNDERLINE));
    _underline.addItemListener(listener);

    _strikeThrough = new ToggleButton();
    _strikeThrough.setImage(_createImage(_IMAGE_STRIKETHROUGH));
    _strikeThrough.addItemListener(listener);

    _superscript = new ToggleButton();
    _superscript.setImage(_createImage(_IMAGE_SUPERSCRIPT));
    _superscript.addItemListener(listener);

    _subscript = new ToggleButton();
    _subscript.setImage(_createImage(_IMAGE_SUBSCRIPT));
    _subscript.addItemListener(listener);

    AccessibleUtils.setLabeledBy(_bold, _styleLabel);
    AccessibleUtils.setLabeledBy(_italic, _styleLabel);
    AccessibleUtils.setLabeledBy(_underline, _styleLabel);
    AccessibleUtils.setLabeledBy(_superscript, _styleLabel);
    AccessibleUtils.setLabeledBy(_subscript, _styleLabel);
    AccessibleUtils.setLabeledBy(_strikeThrough, _styleLabel);


    // WIDTHS choice menu
    _widths = new ComboBox();
    _widths.setEditable(false);
    _widths.addItemListener(listener);
    _widthLabel = new LWLabel();
    _widthLabel.setLabelFor(_widths);

    // Color choice menu's
    _colorComponent = new LWContainer(new BorderLayout());

    _textColor = new ColorChoice();
    _textColor.addPropertyChangeListener(listener);
    _textColorLabel = new LWLabel();
    _textColorLabel.setLabelFor(_textColor);

    _backgroundColor = new ColorChoice();
    _backgroundColor.addPropertyChangeListener(listener);
    _backgroundColorLabel = new LWLabel();
    _backgroundColorLabel.setLabelFor(_backgroundColor);

    _borderColor = new ColorChoice();
    _borderColor.addPropertyChangeListener(listener);
    _borderColorLabel = new LWLabel();
    _borderColorLabel.setLabelFor(_borderColor);

    // Alignment buttons
    _alignmentComponent = new LWContainer(new BorderLayout());

    _fullJustify = new ToggleButton();
    _fullJustify.setImage(_createImage(_IMAGE_FULL_JUSTIFY));
    _fullJustify.addItemListener(listener);

    _leftJustify = new ToggleButton();
    _leftJustify.setImage(_createImage(_IMAGE_LEFT_JUSTIFY));
    _leftJustify.addItemListener(listener);

    _centerJustify = new ToggleButton();
    _centerJustify.setImage(_createImage(_IMAGE_CENTER_JUSTIFY));
    _centerJustify.addItemListener(listener);

    _rightJustify = new ToggleButton();
    _rightJustify.setImage(_createImage(_IMAGE_RIGHT_JUSTIFY));
    _rightJustify.addItemListener(listener);

    _startJustify = new ToggleButton();
    _startJustify.setImage(_createImage(_IMAGE_START_JUSTIFY));
    _startJustify.addItemListener(listener);

    _endJustify = new ToggleButton();
    _endJustify.setImage(_createImage(_IMAGE_END_JUSTIFY));
    _endJustify.addItemListener(listener);

    LWCheckboxGroup haGroup = new LWCheckboxGroup();

    _fullJustify.setCheckboxGroup(haGroup);
    _leftJustify.setCheckboxGroup(haGroup);
    _centerJustify.setCheckboxGroup(haGroup);
    _rightJustify.setCheckboxGroup(haGroup);
    _startJustify.setCheckboxGroup(haGroup);
    _endJustify.setCheckboxGroup(haGroup);

    // The group lets only one horizontal button be selected. Center is the start state, and the
    // stored value matches so the first user change reports center as the old value.
    _centerJustify.setState(true);
    _laggingFontHorizontalAlignment = HORIZONTAL_ALIGNMENT_CENTER;

    _topJustify = new ToggleButton();
    _topJustify.setImage(_createImage(_IMAGE_TOP_JUSTIFY));
    _topJustify.addItemListener(listener);

    _middleJustify = new ToggleButton();
    _middleJustify.setImage(_createImage(_IMAGE_MIDDLE_JUSTIFY));
    _middleJustify.addItemListener(listener);

    _bottomJustify = new ToggleButton();
    _bottomJustify.setImage(_createImage(_IMAGE_BOTTOM_JUSTIFY));
    _bottomJustify.addItemListener(listener);

    LWCheckboxGroup vaGroup = new LWCheckboxGroup();

    _topJustify.setCheckboxGroup(vaGroup);
    _middleJustify.setCheckboxGroup(vaGroup);
    _bottomJustify.setCheckboxGroup(vaGroup);

    // Middle is the vertical start state, and the stored value matches it in the same way.
    _middleJustify.setState(true);
    _laggingFontVerticalAlignment = VERTICAL_ALIGNMENT_MIDDLE;

    // Example label
    _exampleLabel = new LWLabel();

    // Show font size checkbox
    _showFontSize = new LWCheckbox();
    // The preview starts at actual size.
    _showFontSize.setState(true);
    _showFontSize.addItemListener(listener);

    // First put together the left side:
    //  Allocate
    LWComponent left = new LWComponent();

    GridBagLayout leftLayout = new GridBagLayout();
    GridBagConstraints leftConstraints = new GridBagConstraints();

    left.setLayout(leftLayout);

    // GridBag RELATIVE makes the label the next-to-last cell of its row, and the following
    // REMAINDER control ends the row, so each label shares a line with its control.
    leftConstraints.gridwidth = GridBagConstraints.RELATIVE;
    leftConstraints.insets = _sLABEL_INSETS;
    leftConstraints.anchor = GridBagConstraints.WEST;

    leftLayout.setConstraints(_fontLabel, leftConstraints);
    left.add(_fontLabel);

    LWComponent Row3 = new LWComponent();
    Row3.setLayout(new BorderLayout(10, 0));

    Row3.add("West", _fontNames);

    LWComponent subComponent = new LWComponent();
    subComponent.setLayout(new BorderLayout(3, 0));

    subComponent.add("West", _sizeLabel);
    subComponent.add("East", _sizes);
    Row3.add("East", subComponent);

    leftConstraints.gridwidth = GridBagConstraints.REMAINDER;
    leftConstraints.insets = _sDEFAULT_INSETS;
    leftLayout.setConstraints(Row3, leftConstraints);
    left.add(Row3);

    leftConstraints.gridwidth = GridBagConstraints.RELATIVE;
    leftConstraints.insets = _sLABEL_INSETS;
    leftLayout.setConstraints(_styleLabel, leftConstraints);
    left.add(_styleLabel);

    // Group gives the style buttons' container a group-box accessible role named after the style
    // label.
    LWComponent Row4 = new Group();
    GridBagLayout Row4Layout = new GridBagLayout();
    GridBagConstraints Row4Constraints = new GridBagConstraints();

    Row4Constraints.insets = _sDEFAULT_INSETS;
    Row4Constraints.anchor = GridBagConstraints.WEST;
    Row4.setLayout(Row4Layout);
    Row4Layout.setConstraints(_bold, Row4Constraints);
    Row4.add(_bold);
    Row4Layout.setConstraints(_italic, Row4Constraints);
    Row4.add(_italic);
    Row4Layout.setConstraints(_underline, Row4Constraints);
    Row4.add(_underline);
    Row4Layout.setConstraints(_strikeThrough, Row4Constraints);
    Row4.add(_strikeThrough);
    // The separator insets add a 6-pixel left gap before superscript, setting the baseline pair
    // apart from the four style buttons.
    Row4Constraints.insets = _sSEPARATOR_INSETS;
    Row4Layout.setConstraints(_superscript, Row4Constraints);
    Row4.add(_superscript);
    Row4Constraints.insets = _sDEFAULT_INSETS;
    Row4Constraints.gridwidth = GridBagConstraints.REMAINDER;
    Row4Layout.setConstraints(_subscript, Row4Constraints);
    Row4.add(_subscript);
    leftConstraints.gridwidth = GridBagConstraints.REMAINDER;
    leftConstraints.insets = _sDEFAULT_INSETS;
    leftLayout.setConstraints(Row4, leftConstraints);
    left.add(Row4);

    // Width chooser
    leftConstraints.gridwidth = GridBagConstraints.RELATIVE;
    leftConstraints.insets = _sLABEL_INSETS;
    leftLayout.setConstraints(_widthLabel, leftConstraints);
    left.add(_widthLabel);
    leftConstraints.gridwidth = GridBagConstraints.REMAINDER;
    leftConstraints.insets = _sDEFAULT_INSETS;
    leftLayout.setConstraints(_widths, leftConstraints);
    left.add(_widths);

    // Color choices
    leftConstraints.gridwidth = GridBagConstraints.REMAINDER;
    // The HORIZONTAL fill stays set and applies to the alignment component added below as well.
    leftConstraints.fill =  GridBagConstraints.HORIZONTAL;
    leftLayout.setConstraints(_colorComponent, leftConstraints);
    left.add(_colorComponent);

    GridBagLayout colorPanelLayout = new GridBagLayout();
    LWComponent colorPanel = new LWContainer(colorPanelLayout);
    GridBagConstraints colorConstraints = new GridBagConstraints();

    colorConstraints.insets = _sLABEL_INSETS;
    colorConstraints.anchor = GridBagConstraints.WEST;
    colorPanelLayout.setConstraints(_textColorLabel, colorConstraints);
    colorPanel.add(_textColorLabel);

    colorConstraints.insets = _sDEFAULT_INSETS;
    colorPanelLayout.setConstraints(_textColor, colorConstraints);
    colorPanel.add(_textColor);

    LWComponent subPanel = new LWContainer(new BorderLayout(3,3));
    subPanel.add("West", _borderColorLabel);
    subPanel.add("East", _borderColor);

    // The 10-pixel left inset separates the border colour pair from the text colour on the same
    // row. REMAINDER ends that row.
    colorConstraints.insets = _sBORDER_COLOR_INSETS;
    colorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    colorPanelLayout.setConstraints(subPanel, colorConstraints);
    colorPanel.add(subPanel);

    colorConstraints.insets = _sLABEL_INSETS;
    // gridwidth is reset from REMAINDER so the background label and its choice share the second
    // row.
    colorConstraints.gridwidth = 1;
    colorPanelLayout.setConstraints(_backgroundColorLabel, colorConstraints);
    colorPanel.add(_backgroundColorLabel);
    colorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    colorConstraints.insets = _sDEFAULT_INSETS;
    colorPanelLayout.setConstraints(_backgroundColor, colorConstraints);
    colorPanel.add(_backgroundColor);

    _colorComponent.add("West", colorPanel);

    // Panel to be used to hold any extra component
    _clientContainer = new LWComponent();
    _clientContainer.setLayout(new BorderLayout());

    // Alignment buttons
    GridBagLayout alignmentLayout = new GridBagLayout();
    LWContainer alignmentPanel = new LWContainer();
    alignmentPanel.setLayout(alignmentLayout);

    alignmentPanel.setBorderPainter(new FixedBorderPainter(3,0,0,0));

    GridBagConstraints alignmentConstraints = new GridBagConstraints();

    alignmentConstraints.insets = _sDEFAULT_INSETS;
    alignmentConstraints.anchor = GridBagConstraints.WEST;
    alignmentLayout.setConstraints(_fullJustify, alignmentConstraints);
    alignmentPanel.add(_fullJustify);
    alignmentLayout.setConstraints(_leftJustify, alignmentConstraints);
    alignmentPanel.add(_leftJustify);
    alignmentLayout.setConstraints(_centerJustify, alignmentConstraints);
    alignmentPanel.add(_centerJustify);
    alignmentLayout.setConstraints(_rightJustify, alignmentConstraints);
    alignmentPanel.add(_rightJustify);
    // The separator gap marks the start of the vertical alignment buttons.
    alignmentConstraints.insets = _sSEPARATOR_INSETS;
    alignmentLayout.setConstraints(_topJustify, alignmentConstraints);
    alignmentPanel.add(_topJustify);
    alignmentConstraints.insets = _sDEFAULT_INSETS;

    alignmentLayout.setConstraints(_middleJustify, alignmentConstraints);
    alignmentPanel.add(_middleJustify);
    alignmentLayout.setConstraints(_bottomJustify, alignmentConstraints);
    alignmentPanel.add(_bottomJustify);
    // The separator gap marks the start and end pair. The visual order is full, left, center,
    // right, top, middle, bottom, start, end.
    alignmentConstraints.insets = _sSEPARATOR_INSETS;

    alignmentLayout.setConstraints(_startJustify, alignmentConstraints);
    alignmentPanel.add(_startJustify);
    alignmentConstraints.insets = _sDEFAULT_INSETS;

    alignmentConstraints.gridwidth = GridBagConstraints.REMAINDER;
    alignmentLayout.setConstraints(_endJustify, alignmentConstraints);
    alignmentPanel.add(_endJustify);

    _alignmentComponent.add("West", alignmentPanel);

    leftConstraints.gridwidth = GridBagConstraints.REMAINDER;
    leftConstraints.fill =  GridBagConstraints.HORIZONTAL;
    leftLayout.setConstraints(_alignmentComponent, leftConstraints);
    left.add(_alignmentComponent);

    // Add to top-level container

    // Combine
    LWComponent controlsPanel = new LWComponent();
    controlsPanel.setLayout(new BorderLayout(0, 3));

    LWComponent mid = new LWComponent();
    mid.setLayout(new BorderLayout(0, 3));

    mid.add("West", left);

    controlsPanel.add("North", mid);
    controlsPanel.add("Center", _clientContainer);

    // Preview area
    _exampleArea = new LWComponent();
    _exampleArea.setLayout(new BorderLayout(0, 3));

    _exampleArea.add("North", _exampleLabel);
    _exampleArea.add("Center", _exampleComponent);
    _exampleArea.add("South", _showFontSize);

    // The layout is installed before the named add, so the "left" name is passed to
    // FontPaneLayout.addLayoutComponent and recorded as _left.
    setLayout(new FontPaneLayout());
    add(_LEFT_CONSTRAINT, controlsPanel);
    add(_exampleArea);

    // The size list is filled before setCurrentFont so the font's size can be selected in it. A
    // null component font makes setCurrentFont do nothing.
    setFontSizes(_SIZES);
    setCurrentFont(getFont());

    // Get the JDK version to choose appropriate defaults.
    String  version = System.getProperty("java.version");

    // Make sure we have a version to use
    boolean jdk12 = (version == null) ? false : version.startsWith("1.2");
    // Only a version string starting with "1.2" gets the full style button set and a visible width
    // list. Any other string, such as "1.8.0", or a missing property, gives bold and italic only
    // with the width list hidden.
    int     style = jdk12 ? _JDK_1_2_DEFAULT_STYLE_BUTTONS : _JDK_1_1_DEFAULT_STYLE_BUTTONS;
    int     alignment = _DEFAULT_ALIGNMENT_BUTTONS;
    int     colors = _DEFAULT_COLOR_BUTTONS;

    setStyleButtonMask(style);
    setAlignmentButtonMask(alignment);
    setColorComponentMask(colors);
    setWidthVisible(jdk12);

    // Select Serif if it is in the font list
    try
    {
      // setFontName throws when "Serif" is not in the toolkit list. The exception is swallowed, so
      // the selection stays as setCurrentFont left it.
      setFontName("Serif");
    }
    catch (IllegalArgumentException iae)
    {
    }

    // This runs last, so 12 overrides whatever size the component font supplied, and the preview
    // is refreshed.
    setFontSize(12);
  }

  /**
   * Get the names of the available fonts.
   * @return a String array containing the available font names.
   */
  public String[] getFontNames()
  {
    int         count = _fontNames.getItemCount();
    String[]    names = new String[count];

    for (int i = 0; i < count; i++)
      names[i] = _fontNames.getItem(i);

    return names;
  }

  /**
   * Set the names for the available fonts. If the String array passed in is null
   * or zero-length, the default list is used (this default list is the one
   * returned by Toolkit.GetFontList()).
   * @param names - an array of font names to use in list.
   */
  public void setFontNames(String[] names)
  {
    // Null and an empty array both fall back to the toolkit's font list.
    if (names == null || names.length == 0)
    {
      names = Toolkit.getDefaultToolkit().getFontList();
    }

    _fontNames.setDataSource(new ArrayOneDDataSource(names));
  }

  /**
   * Get the name of the currently chosen font.
   * @return - the name of the currently chosen font.
   */
  public String getFontName()
  {
    return _fontNames.getSelectedItem();
  }

  /**
   * Select the font corresponding to the font name passed in. If no
   * match is found, an Exception is thrown.
   * @param name - the font name to select.
   */
  public void setFontName(String name)
  {
    boolean match = false;
    int     count = _fontNames.getItemCount();

    for (int i = 0; i < count; i++)
    {
      String  nextChoice = _fontNames.getItem(i);

      // The match is exact and case-sensitive. A null name never matches, so it throws with "font
      // name not found: null".
      if (nextChoice.equals(name))
      {
        match = true;
        break;
      }
    }

    if (match == false)
      throw(new IllegalArgumentException("font name not found: " + name));

    _fontNames.select(name);
    _laggingFontName = name;
  }

  /**
   * Get the size of the font currently in use. If there is no selected
   * item in the ComboBox, the size returned defaults to 12.
   * @return the size of the currently chosen font.
   * @see #getFontSizes
   * @see #isCustomFontSizeAllowed
   */
  public int getFontSize()
  {
    String  nextChoice = _sizes.getSelectedItem();
    int     size = 12;

    try
    {
      // String.valueOf turns a null selection into "null". That fails parsing and lands in the
      // default branch, as does any non-integer text such as "12.5" or "abc" typed into the
      // editable combo.
      size = Integer.valueOf(String.valueOf(nextChoice)).intValue();
    }
    catch (NumberFormatException nfe)
    {
      // We use a default size of 12.
      size = 12;
      // Reading the size has a side effect: an unparsable entry is replaced by "12" in the combo,
      // and the stored size is reset to match.
      _sizes.select(IntegerUtils.getString(size));
      _laggingFontSize = size;
    }

    return size;
  }

  /**
   * Choose the font size passed in.
   * @param size - the size of the font to choose.
   * @see #getFontSizes
   * @see #isCustomFontSizeAllowed
   */
  public void setFontSize(int size)
  {
    _sizes.select(IntegerUtils.getString(size));

    _laggingFontSize = size;

    // Trigger the modification of the example component
    updateExampleFont();
  }

  /**
   * Get the sizes making up the font size list. If an entry is not a number,
   * its size is set to 0 (zero).
   * @return the font sizes available in the combo box.
   */
  public int[] getFontSizes()
  {
    String[]  sizes = _sizes.getItems();
    int[]     nums = new int[sizes.length];

    for (int i = 0; i < sizes.length; i++)
    {
      // Convert to a number and take care of string items while we're at it

      try
      {
        String  sizeString = sizes[i];

        // An item that is not an integer reads as 0, so {"8", "x"} gives {8, 0}.
        nums[i] = Integer.valueOf(sizeString).intValue();
      }
      catch (NumberFormatException nfe)
      {
        nums[i] = 0;
      }
    }

    return nums;
  }

  /**
   * Set the possible sizes for the currently chosen font. These numbers
   * will be used in the drop down list for the size value. If nothing is
   * passed in or the array is zero-length, a default set of sizes is used.
   * The size values are sorted in ascending order.
   * @param values the array of font size values to use in the drop-down list.
   */
  public void setFontSizes(int[] values)
  {
    if (values == null || values.length == 0)
    {
      values = _SIZES;
    }

    // Sort the array in ascending order
    Sort.qSort(values, values.length, true);

    String[]  sizes;

    // Convert to String representation
    sizes = new String[values.length];

    // The items are built from the sorted values, so {24, 8, 12} lists as 8, 12, 24. Duplicates
    // are kept.
    for (int i = 0; i < values.length; i++)
    {
      sizes[i] = IntegerUtils.getString(values[i]);
    }

    // The previous selection text is reapplied after the items are replaced. It is skipped when
    // nothing was selected.
    String  currentSelection = _sizes.getSelectedItem();

    _sizes.setItems(sizes);

    if (currentSelection != null)
      _sizes.select(currentSelection);
  }

  /**
   * Get whether a custom size is allowed.
   * @return true if a user can pick a size that is not in the list.
   */
  public boolean isCustomFontSizeAllowed()
  {
    return _sizes.isEditable();
  }

  /**
   * Define whether a user can specify his own size not in the list of
   * available sizes.
   * @param allowed - true if a custom size can be set.
   * @see #getFontSize
   * @see #getFontSizes
   */
  public void setCustomFontSizeAllowed(boolean allowed)
  {
    // setEditable is called only when the setting actually changes.
    if (allowed != isCustomFontSizeAllowed())
      _sizes.setEditable(allowed);
  }

  /**
   * Set the font style.
   * This is a mask composed of the following values:
   * <ul>
   *  <li>STYLE_BOLD: bold style is active. </li>
   *  <li>STYLE_ITALIC: italic style is active.</li>
   *  <li>STYLE_UNDERLINE: underline style is active.</li>
   *  <li>STYLE_STRIKETHROUGH: strikethrough style is active.</li>
   * </ul>
   * @param style the new style value.
   */
  public void setFontStyle(int style)
  {
    // Each button reflects one bit. Other bits, such as 16, reach no button but are still passed
    // to the preview and stored.
    _bold.setState((style &  STYLE_BOLD)            != 0);
    _italic.setState((style &  STYLE_ITALIC)          != 0);
    _underline.setState((style &  STYLE_UNDERLINE)       != 0);
    _strikeThrough.setState((style &  STYLE_STRIKETHROUGH) != 0);

    _exampleComponent.setFontStyle(style);

    // The stored value is reported as the old value by the next user-driven style event. No
    // property change is fired from this setter.
    _laggingFontStyle = style;
  }

  /**
   * Get the currently selected font style.
   * @return a value matching the selected style. Refer to setFontStyle()
   *         for details on this return value.
   * @see #setFontStyle
   */
  public int getFontStyle()
  {
    int style = 0;

    if (_bold.getState())
      style |= STYLE_BOLD;
    if (_italic.getState())
      style |= STYLE_ITALIC;
    if (_underline.getState())
      style |= STYLE_UNDERLINE;
    if (_strikeThrough.getState())
      style |= STYLE_STRIKETHROUGH;
    return style;
  }

  /**
   * Set the font baseline style. Unknown values leave the superscript and
   * subscript buttons unchanged.
   * @param fontBaselineStyle the new font baseline style chosen by the user.
   */
  public void setFontBaselineStyle(int fontBaselineStyle)
  {
    switch (fontBaselineStyle)
    {
    case BASELINE_STYLE_REGULAR:
      _superscript.setState(false);
      _subscript.setState(false);
      // For the regular baseline, the baseline area stays shown only while a superscript or
      // subscript button is visible.
      _exampleComponent.setBaselineVisible(_superscript.isVisible() |
                                            _subscript.isVisible());
      break;
    case BASELINE_STYLE_SUPERSCRIPT:
      _superscript.setState(true);
      _subscript.setState(false);
      _exampleComponent.setBaselineVisible(true);
      break;
    case BASELINE_STYLE_SUBSCRIPT:
      _subscript.setState(true);
      _superscript.setState(false);
      _exampleComponent.setBaselineVisible(true);
      break;
    default:
      break;
    }

    // Unknown values are stored even though the buttons are left untouched, so this stored value
    // can differ from what getFontBaselineStyle returns.
    _laggingFontBaselineStyle = fontBaselineStyle;
  }

  /**
   * Get the font baseline style selected. Returns BASELINE_STYLE_SUPERSCRIPT if the
   * superscript button is pressed. Returns BASELINE_STYLE_SUBSCRIPT if the subscript
   * button is pressed. Returns BASELINE_STYLE_REGULAR otherwise.
   * @return the baseline style.
   */
  public int getFontBaselineStyle()
  {
    // Superscript is checked first. fireEvent and the setter keep at most one of the two buttons
    // on.
    if (_superscript.getState())
      return BASELINE_STYLE_SUPERSCRIPT;
    if (_subscript.getState())
      return BASELINE_STYLE_SUBSCRIPT;
    return BASELINE_STYLE_REGULAR;
  }

  /**
   * Set the font width. The value passed in must be one of the following:
   * <ul>
   *  <li>WIDTH_CONDENSED,</li>
   *  <li>WIDTH_SEMI_CONDENSED,</li>
   *  <li>WIDTH_NORMAL,</li>
   *  <li>WIDTH_SEMI_EXTENDED,</li>
   *  <li>WIDTH_EXTENDED.</li>
   * </ul>
   * If the value passed in is not one of these, WIDTH_NORMAL is used.
   * @param width the font width used by the user.
   */
  public void setFontWidth(int width)
  {
    // The width constants run from 0 to 4 and equal the combo indices given by the item order in
    // _setLabels. Any value outside that range, such as -1 or 7, becomes WIDTH_NORMAL (2).
    if ((width < WIDTH_CONDENSED) || (width > WIDTH_EXTENDED))
      width = WIDTH_NORMAL;

    _widths.select(width);
    _laggingFontWidth = width;
  }

  /**
   * Get the font width. The value is returned even if the width
   * drop-down list is not visible.
   * @return the font width used by the user.
   */
  public int getFontWidth()
  { return _widths.getSelectedIndex(); }

  /**
   * Set the font color. This sets the font color displayed in the preview.
   * @param color - the color to use for the font.
   * @see #setColorComponentMask
   */
  public void setFontColor(Color color)
  {
    Color   oldColor = getFontColor();
    // newColor can differ from the argument when the choice has no exact match. The event and the
    // stored value use the colour actually selected.
    Color   newColor = _trySetColorChoice(_textColor, color);

    _exampleComponent.setFontColor(newColor);

    // PropertyChangeSupport drops the event when old and new are equal and non-null.
    firePropertyChange(PROPERTY_FONT_COLOR, oldColor, newColor);

    _laggingFontColor = newColor;
  }

  /**
   * Get the font color.
   * @return the color of the font.
   */
  public Color getFontColor()
  { return _textColor.getSelectedColor(); }

  /**
   * Set the font background color.
   * @param color - the arbitrary color to use for the font background.
   * @see #setColorComponentMask
   */
  public void setFontBackgroundColor(Color color)
  {
    Color   oldColor = getFontBackgroundColor();
    Color   newColor = _trySetColorChoice(_backgroundColor, color);

    _exampleComponent.setFontBackgroundColor(newColor);

    firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR, oldColor, newColor);

    _laggingFontBackgroundColor = newColor;
  }

  /**
   * Get the background color of the font. Note that this returns valid information
   * even if the background color choice is not visible, in case clients need
   * to get the color.
   * @return the background color of the font.
   */
  public Color getFontBackgroundColor()
  { return _backgroundColor.getSelectedColor(); }

  /**
   * Set the color of the border drawn around the font sample.
   * @param color - the border color.
   * @see #setColorComponentMask
   */
  public void setBorderColor(Color color)
  {
    Color oldColor = getBorderColor();
    Color newColor = _trySetColorChoice(_borderColor, color);

    _exampleComponent.setFontBorderColor(newColor);

    firePropertyChange(PROPERTY_BORDER_COLOR, oldColor, newColor);

    _laggingBorderColor = newColor;
  }

  /**
   * Get the border color.
   * @return the border color.
   */
  public Color getBorderColor()
  { return _borderColor.getSelectedColor(); }

  /**
   * Set the alignment of the font when it is displayed in the preview area.
   * Note that this uses a class constant for the value received.
   * @param alignment the new horizontal alignment of the font in the preview area.
   * @see FontPreviewArea#setFontHorizontalAlignment
   */
  public void setFontHorizontalAlignment(int alignment)
  {
    // Unknown alignments leave the buttons as they were, but they are still stored and passed to
    // the preview.
    switch (alignment)
    {
      case HORIZONTAL_ALIGNMENT_LEFT:
        _leftJustify.setState(true);
        break;
      case HORIZONTAL_ALIGNMENT_CENTER:
        _centerJustify.setState(true);
        break;
      case HORIZONTAL_ALIGNMENT_RIGHT:
        _rightJustify.setState(true);
        break;
      case HORIZONTAL_ALIGNMENT_FULL:
        _fullJustify.setState(true);
        break;
      case HORIZONTAL_ALIGNMENT_START:
        _startJustify.setState(true);
        break;
      case HORIZONTAL_ALIGNMENT_END:
        _endJustify.setState(true);
        break;
    }

    _laggingFontHorizontalAlignment = alignment;
    _exampleComponent.setFontHorizontalAlignment(alignment);
  }

  /**
   * Get the alignment used for display in the preview area.
   * @return the horizontal alignment of font in the preview area.
   */
  public int getFontHorizontalAlignment()
  {
    // The checkbox group allows at most one selected button. Center is returned only if none is
    // selected.
    if (_fullJustify.getState())
      return HORIZONTAL_ALIGNMENT_FULL;
    else if (_leftJustify.getState())
      return HORIZONTAL_ALIGNMENT_LEFT;
    else if (_centerJustify.getState())
      return HORIZONTAL_ALIGNMENT_CENTER;
    else if (_rightJustify.getState())
      return HORIZONTAL_ALIGNMENT_RIGHT;
    else if (_startJustify.getState())
      return HORIZONTAL_ALIGNMENT_START;
    else if (_endJustify.getState())
      return HORIZONTAL_ALIGNMENT_END;

    return HORIZONTAL_ALIGNMENT_CENTER; // Should never reach this point
  }

  /**
   * Set the vertical alignment of the font.
   * @param alignment the new vertical alignment.
   */
  public void setFontVerticalAlignment(int alignment)
  {
    switch (alignment)
    {
    case VERTICAL_ALIGNMENT_TOP:
      _topJustify.setState(true);
      break;
    case VERTICAL_ALIGNMENT_MIDDLE:
      _middleJustify.setState(true);
      break;
    case VERTICAL_ALIGNMENT_BOTTOM:
      _bottomJustify.setState(true);
      break;
    }

    _laggingFontVerticalAlignment = alignment;
    _exampleComponent.setFontVerticalAlignment(alignment);
  }

  /**
   * Get the vertical alignment of the font.
   * @return the vertical alignment (VERTICAL_ALIGNMENT_TOP,
   *         VERTICAL_ALIGNMENT_MIDDLE or VERTICAL_ALIGNMENT_BOTTOM).
   */
  public int getFontVerticalAlignment()
  {
    if (_topJustify.getState())
      return VERTICAL_ALIGNMENT_TOP;
    else if (_middleJustify.getState())
      return VERTICAL_ALIGNMENT_MIDDLE;
    else if (_bottomJustify.getState())
      return VERTICAL_ALIGNMENT_BOTTOM;

    // Middle is returned only if no vertical button is selected.
    return VERTICAL_ALIGNMENT_MIDDLE;
  }

  /**
   * Define the visibility of the style buttons.
   * @see #getStyleButtonMask
   * @param buttons - a bitwise ORed value of the font style buttons.
   * @see FontPane#BUTTON_STYLE_BOLD
   * @see FontPane#BUTTON_STYLE_ITALIC
   * @see FontPane#BUTTON_STYLE_UNDERLINE
   * @see FontPane#BUTTON_STYLE_STRIKETHROUGH
   * @see FontPane#BUTTON_STYLE_SUPERSCRIPT
   * @see FontPane#BUTTON_STYLE_SUBSCRIPT
   */
  public void setStyleButtonMask(int buttons)
  {
     boolean      superscriptVisible, subscriptVisible;
     _bold.setVisible((buttons & BUTTON_STYLE_BOLD) != 0);
     _italic.setVisible((buttons & BUTTON_STYLE_ITALIC) != 0);
     _underline.setVisible((buttons & BUTTON_STYLE_UNDERLINE) != 0);
     _strikeThrough.setVisible((buttons & BUTTON_STYLE_STRIKETHROUGH) != 0);

     superscriptVisible = (buttons & BUTTON_STYLE_SUPERSCRIPT) != 0;
     subscriptVisible = (buttons & BUTTON_STYLE_SUBSCRIPT) != 0;

     _superscript.setVisible(superscriptVisible);
     _subscript.setVisible(subscriptVisible);

    // The preview keeps its baseline area if either baseline button is visible or either is
    // selected, so a selected but hidden superscript still shows. The style label below stays
    // visible for any nonzero mask, even one with no button bits, such as 1 << 6.
    _exampleComponent.setBaselineVisible(superscriptVisible | subscriptVisible |
                                         _superscript.getState() |
                                         _subscript.getState());

    // Hide the label if no buttons are visible
    _styleLabel.setVisible(buttons != 0);

    // Change in visibility impacts preferred size
    _revalidate();
  }

  /**
   * Get the visibility of the font style buttons.
   * @return a value representing which buttons are visible. It is a bitwise-
   * ORed mask of:
   * @see FontPane#BUTTON_STYLE_BOLD
   * @see FontPane#BUTTON_STYLE_ITALIC
   * @see FontPane#BUTTON_STYLE_UNDERLINE
   * @see FontPane#BUTTON_STYLE_STRIKETHROUGH
   * @see FontPane#BUTTON_STYLE_SUPERSCRIPT
   * @see FontPane#BUTTON_STYLE_SUBSCRIPT
   * @see #setStyleButtonMask
   */
  public int getStyleButtonMask()
  {
    int         buttons = 0;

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
   * Set the visibility of the font width drop-down list. The population of
   * this list is predetermined.
   * @param visible - true if the drop-down list is visible.
   */
  public void setWidthVisible(boolean visible)
  {
    _widths.setVisible(visible);
    _widthLabel.setVisible(visible);

    // Change in visibility impacts preferred size
    _revalidate();
  }

  /**
   * Whether the font width drop-down list is visible.
   * @return true if the drop-down list is visible.
   */
  public boolean isWidthVisible()
  { return _widths.isVisible(); }

  /**
   * Set the visibility of the color choice components.
   * @see FontPane#COLOR_COMPONENT_FOREGROUND
   * @see FontPane#COLOR_COMPONENT_BACKGROUND
   * @see FontPane#COLOR_COMPONENT_BORDER
   * @see #getColorComponentMask
   * @param components - a bitwise ORed value for the colors.
   */
  public void setColorComponentMask(int components)
  {
    boolean  fontColor, backgroundColor, borderColor;

   fontColor = (components & COLOR_COMPONENT_FOREGROUND) != 0;
   backgroundColor = (components & COLOR_COMPONENT_BACKGROUND) != 0;
   borderColor = (components & COLOR_COMPONENT_BORDER) != 0;

   _textColor.setVisible(fontColor);
   _textColorLabel.setVisible(fontColor);

   _backgroundColor.setVisible(backgroundColor);
   _backgroundColorLabel.setVisible(backgroundColor);

   _borderColor.setVisible(borderColor);
   _borderColorLabel.setVisible(borderColor);
   // The preview draws its border only while the border colour choice is visible.
   _exampleComponent.setFontBorderVisible(borderColor);

   // Hide the container if no color components are visible
   _colorComponent.setVisible(fontColor || backgroundColor || borderColor);

    _revalidate();
  }

  /**
   * Get the visibility of the color choice components.
   * @return an ORed mask of the visible color choices in the following form: <code>
   *   mask = FontPane.COLOR_COMPONENT_FOREGROUND |
   *          FontPane.COLOR_COMPONENT_BACKGROUND |
   *          FontPane.COLOR_COMPONENT_BORDER; </code>
   */
  public int getColorComponentMask()
  {
    int         components = 0;

    if (_textColor.isVisible())
      components |= COLOR_COMPONENT_FOREGROUND;
    if (_backgroundColor.isVisible())
      components |= COLOR_COMPONENT_BACKGROUND;
    if (_borderColor.isVisible())
      components |= COLOR_COMPONENT_BORDER;

    return components;
  }

  /**
   * Define the visibility of the alignment buttons. A mask of 0 hides the
   * whole alignment group.
   * @see FontPane#BUTTON_ALIGNMENT_FULL
   * @see FontPane#BUTTON_ALIGNMENT_LEFT
   * @see FontPane#BUTTON_ALIGNMENT_CENTER
   * @see FontPane#BUTTON_ALIGNMENT_RIGHT
   * @see FontPane#BUTTON_ALIGNMENT_START
   * @see FontPane#BUTTON_ALIGNMENT_END
   * @see FontPane#BUTTON_ALIGNMENT_TOP
   * @see FontPane#BUTTON_ALIGNMENT_MIDDLE
   * @see FontPane#BUTTON_ALIGNMENT_BOTTOM
   * @see #getAlignmentButtonMask
   * @param buttons - the alignment buttons that are visible and invisible.
   */
  public void setAlignmentButtonMask(int buttons)
  {
    _fullJustify.setVisible((buttons & BUTTON_ALIGNMENT_FULL) != 0);
    _leftJustify.setVisible((buttons & BUTTON_ALIGNMENT_LEFT) != 0);
    _centerJustify.setVisible((buttons & BUTTON_ALIGNMENT_CENTER) != 0);
    _rightJustify.setVisible((buttons & BUTTON_ALIGNMENT_RIGHT) != 0);
    _startJustify.setVisible((buttons & BUTTON_ALIGNMENT_START) != 0);
    _endJustify.setVisible((buttons & BUTTON_ALIGNMENT_END) != 0);
    _topJustify.setVisible((buttons & BUTTON_ALIGNMENT_TOP) != 0);
    _middleJustify.setVisible((buttons & BUTTON_ALIGNMENT_MIDDLE) != 0);
    _bottomJustify.setVisible((buttons & BUTTON_ALIGNMENT_BOTTOM) != 0);

    // The whole alignment group is hidden only for a mask of 0. Individual buttons follow their
    // own bits.
    _alignmentComponent.setVisible(buttons != 0);

    _revalidate();
  }

  /**
   * Get the visibility of the alignment buttons.
   * @see FontPane#BUTTON_ALIGNMENT_FULL
   * @see FontPane#BUTTON_ALIGNMENT_LEFT
   * @see FontPane#BUTTON_ALIGNMENT_CENTER
   * @see FontPane#BUTTON_ALIGNMENT_RIGHT
   * @see FontPane#BUTTON_ALIGNMENT_START
   * @see FontPane#BUTTON_ALIGNMENT_END
   * @see FontPane#BUTTON_ALIGNMENT_TOP
   * @see FontPane#BUTTON_ALIGNMENT_MIDDLE
   * @see FontPane#BUTTON_ALIGNMENT_BOTTOM
   * @see #setAlignmentButtonMask
   * @return a value representing which buttons are visible.
   */
  public int getAlignmentButtonMask()
  {
    int         buttons = 0;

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
   * Assign an extra component to be displayed in the left component. The
   * extra component is placed underneath the other controls.
   * @param extra - the component to display, or null to remove the current one.
   */
  public void setExtraComponent(Component extra)
  {
    // Remove the current item there
    Component  current = getExtraComponent();

    // Only child 0 of the client container counts as the extra component. Setting a new one
    // removes the old one first.
    if (current != null)
      _clientContainer.remove(current);

    if (extra != null)
    {
      _clientContainer.add("West", extra);
      // The new extra component takes the pane's current enabled state.
      extra.setEnabled(isEnabled());
    }
    _revalidate();
  }

  /**
   * Return the extra component assigned to this FontPane. Returns
   * null if there is none.
   * @return the extra component assigned to this FontPane.
   */
  public Component getExtraComponent()
  {
    return _clientContainer.getComponentCount() < 1 ? null : _clientContainer.getComponent(0);
  }

  /**
   * Control the visibility of the font preview window.
   * @param visible - if the preview window should be visible.
   */
  public void setPreviewAreaVisible(boolean visible)
  {
    _exampleArea.setVisible(visible);
    _revalidate();
  }

  /**
   * Get the visibility state of the font preview window.
   * @return true if the preview window is visible.
   */
  public boolean isPreviewAreaVisible()
  { return _exampleArea.isVisible(); }

  /**
   * Get the Font chosen by the user. The font returned is based only on the font
   * name, size, bold and italic settings.

   * @return the user-chosen font.
   */
  public Font getCurrentFont()
  {
    String      fontName = getFontName();
    int         fontSize = getFontSize();
    boolean     bold = _bold.getState();
    boolean     italic = _italic.getState();
    int         style = 0;

    if (bold)
      style |= Font.BOLD;

    if (italic)
      style |= Font.ITALIC;

    // Example: bold and italic give style 3 (Font.BOLD | Font.ITALIC). Underline, strikethrough,
    // baseline, width, alignment and colours never reach the returned Font.
    return new Font(fontName, style, fontSize);
  }

  /**
   * Set the values for the font name, size, bold and italic settings. This
   * adjusts all the UI elements for visible choices to match the values
   * passed in. If the font is null, the component's font is used.
   * @param font the new font for the font pane.
   */
  public void setCurrentFont(Font font)
  {
    if (font == null)
    {
      font = getFont();
    }

    if (font != null)
    {
      String name = font.getName();
      // The name is not checked against the list here, unlike setFontName. The stored name follows
      // the font either way.
      _fontNames.select(name);
      _laggingFontName = name;

      int size = font.getSize();

      _sizes.select(IntegerUtils.getString(size));
      _laggingFontSize = size;

      // Set other values for the font
      int style = font.getStyle();

      // The stored style holds only the Font's bold and italic bits, so the next style event
      // reports that as its old value.
      _laggingFontStyle = style;
      // java.awt.Font.BOLD is 1 and Font.ITALIC is 2, the same bits as STYLE_BOLD and
      // STYLE_ITALIC, so the AWT style can be masked with this class's constants. A Font carries
      // no underline, strikethrough or baseline, so those buttons keep their current state.
      _bold.setState((style &  STYLE_BOLD  ) != 0);
      _italic.setState((style &  STYLE_ITALIC) != 0);

      // Update the examples to reflect the new font.
      _setExampleFont(font);
    }
  }

  /**
   * Set whether the control to show the example font in its actual size, or
   * in a 12-point size, is visible. The idea is to show samples that conform to
   * their actual size 'on the screen', since 10-point samples
   * often look smaller than 8-point samples.
   * @param visible - if the control to use actual size should be shown.
   */
  public void setActualFontSizeVisible(boolean visible)
  {
    // Visibility and relayout change only when the value differs.
    if (visible != _showFontSize.isVisible())
    {
      _showFontSize.setVisible(visible);
      _revalidate();
    }
  }

  /**
   * Whether the control to use the actual font size in the preview is visible.
   * @return true if the control is visible.
   */
  public boolean isActualFontSizeVisible()
  { return (_showFontSize == null) ? false : _showFontSize.isVisible(); }

  /**
   * Set whether the example font is shown in the actual size of the font
   * or a fixed size of 12 points.
   * @param actual - true if the actual font size should be used.
   * @see #setActualFontSizeVisible
   */
  public void setActualFontSizeUsed(boolean actual)
  {
    // The preview is refreshed only on a real change. No property change is fired directly from
    // this setter.
    if (actual != _showFontSize.getState())
    {
      _showFontSize.setState(actual);
      updateExampleFont();
    }
  }

  /**
   * Test whether the actual font size or a fixed size of 12 points
   * is used in the preview.
   * @return true if the actual font size is used.
   */
  public boolean isActualFontSizeUsed()
  { return (_showFontSize == null) ? true : _showFontSize.getState(); }

  /**
   * Get the font color chooser.
   * @return the means to set and get the font color.
   */
  public ColorChoice getFontColorChoice()
  { return _textColor; }

  /**
   * Get the font background color chooser.
   * @return the means to set and get the font background color.
   */
  public ColorChoice getFontBackgroundColorChoice()
  { return _backgroundColor; }

  /**
   * Get the border color chooser.
   * @return the means to set and get the border color.
   */
  public ColorChoice getBorderColorChoice()
  { return _borderColor; }

  /**
   * Add a property change listener.
   * @param listener - the listener to add.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // The support object is created lazily, and both firePropertyChange methods do nothing before
    // the first listener is added.
    if (_propertyChangeSupport == null)
      _propertyChangeSupport = new PropertyChangeSupport(this);

    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Remove a property change notification listener.
   * @param listener - the listener to remove.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    // Removing before any add does nothing.
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  // addNotify
  // Set the initial values of the ColorChoice components. ColorChoice will
  // change the passed-in color for one from its choices if no match exists.
  public void addNotify()
  {
    super.addNotify();
    // Each ColorChoice is set to the preview's colour, or to its nearest offered colour, once the
    // pane has a peer.
    _trySetColorChoice(_textColor, _exampleComponent.getFontColor());
    _trySetColorChoice(_backgroundColor, _exampleComponent.getFontBackgroundColor());
    _trySetColorChoice(_borderColor, _exampleComponent.getFontBorderColor());
  }

  // setEnabled
  // Enable or disable all components contained by the FontPane.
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
    // The extra component is looked up again for each call and is skipped when none is set.
    if (getExtraComponent() != null)
        getExtraComponent().setEnabled(enabled);
    _styleLabel.setEnabled(enabled);
    _widthLabel.setEnabled(enabled);
    _fontLabel.setEnabled(enabled);
    _sizeLabel.setEnabled(enabled);
    _alignmentComponent.setEnabled(enabled);
    _colorComponent.setEnabled(enabled);
    _textColorLabel.setEnabled(enabled);
    _backgroundColorLabel.setEnabled(enabled);
    _borderColorLabel.setEnabled(enabled);
    _exampleComponent.setEnabled(enabled);
    _exampleLabel.setEnabled(enabled);
  }

  // createFontPreviewArea
  // Allows subclasses a chance to create a different font preview area.
  protected FontPreviewArea createFontPreviewArea()
  {
    return new FontPreviewArea();
  }

  /**
   * Update the labels and strings used in the FontPane.
   * @param oldLocale the old locale
   * @param newLocale the new locale
   */
  protected void updateLocale(Locale oldLocale, Locale newLocale)
  {
    super.updateLocale(oldLocale, newLocale);
    // This is the only caller of _setLabels in this class. Label texts, tooltips and the width
    // items are filled only through updateLocale.
    _setLabels(oldLocale);
  }

  /**
   * The pane reports the font-chooser accessible role.
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleFontPane();
  }

  /**
   * Fires the specified property change if the old value is different
   * than the new value.
   * @param name name of the property
   * @param oldValue old value of the property
   * @param newValue new value of the property
   */
  protected void firePropertyChange(String name, int oldValue,
                                    int newValue)
  {
    // An int change is boxed and fired only when the values differ and a listener has been added.
    if (   (oldValue != newValue) &&
           (_propertyChangeSupport != null))
    {
    _propertyChangeSupport.firePropertyChange(name,
                                 IntegerUtils.getInteger(oldValue),
                                 IntegerUtils.getInteger(newValue));
    }
  }

  /**
   * Fires the specified property change.
   * @param name name of the property
   * @param oldValue old value of the property
   * @param newValue new value of the property
   */
  protected void firePropertyChange(String name,
                                    Object oldValue, Object newValue)
  {
    // The Object overload leaves the equality check to PropertyChangeSupport.
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.firePropertyChange(name, oldValue, newValue);
  }

  // Sets the example component to the current font.
  void updateExampleFont()
  {
    _setExampleFont(getCurrentFont());
  }

  // fireEvent -
  // Fires the property change matching the component that changed, and
  // updates the example component where needed.
  void fireEvent(Object source, boolean on)
  {
    if (source == _fontNames)
    {
      // For combo boxes only SELECTED counts. The deselection of the previous item is ignored, so
      // one change reports once.
      if (on)
      {
        firePropertyChange(PROPERTY_FONT_NAME, _laggingFontName, getFontName());
        _laggingFontName = getFontName();
      }
    }
    else if (source == _sizes)
    {
      if (on)
      {
        // getFontSize runs twice here. Either call may reset non-numeric typed text to 12, and
        // then the reported new size is 12.
        firePropertyChange(PROPERTY_FONT_SIZE, _laggingFontSize, getFontSize());
        _laggingFontSize = getFontSize();
      }
    }
    else if ((source == _bold) || (source == _italic) || (source == _underline) || (source == _strikeThrough))
    {
      // Trigger, in under all cases. Otherwise, we have to manage four
      // more states, and deselection of a toggle button is not made up
      // for by the selection of another of its siblings.
      int style = getFontStyle();
      // Style buttons report on both selection and deselection, because turning one off selects
      // nothing else. The style is recomputed from all four buttons each time.
      _exampleComponent.setFontStyle(style);
      firePropertyChange(PROPERTY_FONT_STYLE, _laggingFontStyle, style);
      _laggingFontStyle = style;
    }
    else if ((source == _superscript) || (source == _subscript))
    {
      // Superscript and subscript are mutually exclusive.
      if (on)
      {
        // Turning one baseline button on clears the other, keeping them mutually exclusive. The
        // baseline style is then recomputed from both buttons whatever the direction.
        if (source == _superscript)
          _subscript.setState(false);
        else
          _superscript.setState(false);
      }
      int baselineStyle = getFontBaselineStyle();
      _exampleComponent.setFontBaselineStyle(baselineStyle);
      firePropertyChange(PROPERTY_FONT_BASELINE_STYLE, _laggingFontBaselineStyle, 
                         baselineStyle);
      _laggingFontBaselineStyle = baselineStyle;
    }
    else if (source == _widths)
    {
      if (on)
      {
        firePropertyChange(PROPERTY_FONT_WIDTH, _laggingFontWidth, getFontWidth());
        _laggingFontWidth = getFontWidth();
      }
    }
    else if ((source == _fullJustify) || (source == _leftJustify) ||
             (source == _rightJustify) || (source == _centerJustify) ||
             (source == _startJustify) || (source == _endJustify))
    {
      // Only the selection counts. The checkbox group also deselects the previous button, and
      // handling both events would report each change twice.
      if (on)
      {
        int align = getFontHorizontalAlignment();
        _exampleComponent.setFontHorizontalAlignment(align);
        firePropertyChange(PROPERTY_FONT_HORIZONTAL_ALIGNMENT,
                           _laggingFontHorizontalAlignment, align);
        _laggingFontHorizontalAlignment = align;
      }
    }
    else if ((source == _topJustify) || (source == _bottomJustify) ||
             (source == _middleJustify))
    {
      if (on)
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
      // The checkbox has already toggled, so the old value is the inverse
      // of the current one.
      boolean oldUsed = !isActualFontSizeUsed();

      // The checkbox has already changed, so old and new are opposite values. Object values go
      // through PropertyChangeSupport, which skips equal non-null pairs.
      firePropertyChange(PROPERTY_ACTUAL_FONT_SIZE_USED, new Boolean(oldUsed),
                         new Boolean(isActualFontSizeUsed()));
    }
    else if (source == _textColor)
    {
      // Colour choices reach here only through propertyChange with on set to true. The stored
      // colour becomes the old value of the next event.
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
      firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR,
                         _laggingFontBackgroundColor, c);
      _laggingFontBackgroundColor = c;
    }
  }

  // Invalidate and repaint after a change that affects the layout.
  private void _revalidate()
  {
    // Visibility changes alter the preferred size, so the layout is invalidated and the pane
    // repainted.
    invalidate();
    repaint();
  }

  private static Image _createImage(String name)
  {
    // A name such as "newbold" becomes "images/newbold.gif", resolved against the FontPane class.
    String fnam = "images/" + name + ".gif";
    return ImageUtils.getImageResource(FontPane.class, fnam);
  }

  private void _setExampleFont(Font font)
  {
    // If we are not using the actual font size, fix the font size to 12 here
    // to update the example component.

    if (!isActualFontSizeUsed())
    {
      // With actual size off, only the preview changes size. A 48-point bold Serif previews as
      // 12-point bold Serif, while getCurrentFont still reports 48. Until _showFontSize exists,
      // isActualFontSizeUsed reports true, so early calls show the real size.
      if (font != null)
        font = new Font(font.getName(), font.getStyle(), 12);
    }

    _exampleComponent.setCurrentFont(font);
  }

  // trySetColorChoice
  // Selects the color, or the closest available one; returns the color used.
  private static Color _trySetColorChoice(ColorChoice choice, Color color)
  {
    Color c;

    try
    {
      // ColorChoice rejects a colour it does not offer with IllegalArgumentException. The nearest
      // offered colour is then selected, and that colour is the one returned to the caller.
      choice.setSelectedColor(color);
      c = color;
    }
    catch (IllegalArgumentException iae)
  {
      c = choice.getClosestColor(color);
      choice.setSelectedColor(c);
    }

    return c;
  }

  // For setting common properties upon button labels
  private static void _setText(ToggleButton button, String text)
  {
    // The buttons show only images, so the text becomes both the tooltip and the accessible name.
    button.setToolTipValue(text);

    // Set the accessible name for the button
    button.getAccessibleContext().setAccessibleName(text);
  }

  // Sets the new label text values for all the components, taken from the
  // resource bundle for the given locale.
  private void _setLabels(Locale locale)
  {
    ResourceBundle  resources =
      ResourceBundle.getBundle(_RESOURCE,
                               LocaleUtils.getTranslationLocale(locale));
    int             index;
    String          label;

    label = resources.getString(_KEY_FONT);

    // The mnemonic marker is stripped from the displayed text, and its position becomes the
    // mnemonic index.
    _fontLabel.setText(StringUtils.stripMnemonic(label));
    _fontLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    label = resources.getString(_KEY_SIZE);
    _sizeLabel.setText(StringUtils.stripMnemonic(label));
    _sizeLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    // The style label text is used as it stands, with no mnemonic.
    _styleLabel.setText(resources.getString(_KEY_STYLE));
    _setText(_bold, resources.getString(_KEY_BOLD));
    _setText(_italic, resources.getString(_KEY_ITALIC));
    _setText(_underline, resources.getString(_KEY_UNDERLINE));
    _setText(_strikeThrough, resources.getString(_KEY_STRIKETHRU));
    _setText(_superscript, resources.getString(_KEY_SUPERSCRIPT));
    _setText(_subscript, resources.getString(_KEY_SUBSCRIPT));

    // The width items are rebuilt for the new locale while the selected index is kept. The add
    // order below must stay condensed, semi-condensed, normal, semi-expanded, expanded, or the
    // WIDTH_ constants stop matching the indices.
    index = _widths.getSelectedIndex();

    _widths.removeAll();
    _widths.addItem(resources.getString(_KEY_CONDENSED));
    _widths.addItem(resources.getString(_KEY_SEMI_CONDENSED));
    _widths.addItem(resources.getString(_KEY_NORMAL));
    _widths.addItem(resources.getString(_KEY_SEMI_EXPANDED));
    _widths.addItem(resources.getString(_KEY_EXPANDED));

    // An index of -1 means nothing was selected, so the list falls back to the normal width at
    // index 2.
    if (index == -1)
      index = 2;  // WIDTH_NORMAL

    _widths.select(index);
    // The stored width follows the rebuilt selection, so relabelling is not reported later as a
    // user width change.
    _laggingFontWidth = index;

    label = resources.getString(_KEY_WIDTH);
    _widthLabel.setText(StringUtils.stripMnemonic(label));
    _widthLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    // The colour and alignment containers get group-box borders titled from the bundle.
    _colorComponent.setBorderPainter(UIManager.createGroupBoxPainter(resources.getString(_KEY_COLOR)));

    label = resources.getString(_KEY_TEXT_COLOR);
    _textColorLabel.setText(StringUtils.stripMnemonic(label));
    _textColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    label = resources.getString(_KEY_BACKGROUND_COLOR);
    _backgroundColorLabel.setText(StringUtils.stripMnemonic(label));
    _backgroundColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    label = resources.getString(_KEY_BORDER_COLOR);
    _borderColorLabel.setText(StringUtils.stripMnemonic(label));
    _borderColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

    _alignmentComponent.setBorderPainter(UIManager.createGroupBoxPainter(resources.getString(_KEY_ALIGNMENT)));
    _setText(_fullJustify, resources.getString(_KEY_JUSTIFY_FULL));
    _setText(_leftJustify, resources.getString(_KEY_JUSTIFY_LEFT));
    _setText(_centerJustify, resources.getString(_KEY_JUSTIFY_CENTER));
    _setText(_rightJustify, resources.getString(_KEY_JUSTIFY_RIGHT));
    _setText(_startJustify, resources.getString(_KEY_JUSTIFY_START));
    _setText(_endJustify, resources.getString(_KEY_JUSTIFY_END));
    _setText(_topJustify, resources.getString(_KEY_JUSTIFY_TOP));
    _setText(_middleJustify, resources.getString(_KEY_JUSTIFY_MIDDLE));
    _setText(_bottomJustify, resources.getString(_KEY_JUSTIFY_BOTTOM));

    _exampleLabel.setText(resources.getString(_KEY_EXAMPLE));

    label = resources.getString(_KEY_SHOW_ACTUAL);

    _showFontSize.setLabel(StringUtils.stripMnemonic(label));
    _showFontSize.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
  }

  ////////////////////////////////////////////////////////////////////////////
  //                              Class members                             //
  ////////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  // private class                                                        //
  //   Group                                                              //
  //     extends LWComponent                                              //
  //   Group exists in order to have a component with the group box role  //
  //////////////////////////////////////////////////////////////////////////
  private class Group extends LWComponent
  {
    protected AccessibleContext createAccessibleContext()
    {
      return new AccessibleLWComponent(this)
      {
        public String getAccessibleName()
        {
          // The accessible name follows the style label's current text.
          return _styleLabel.getText();
        }
        public AccessibleRole getAccessibleRole()
        {
          return OracleAccessibleRole.GROUP_BOX;
        }
      };
    }
  }

  // NumberEditor
  // An non-negative integer editor.
  private static class NumberEditor extends NumberTextField
  {
    // Constructor
    public NumberEditor()
    {
      super();
      setBorder(null);
      // Together with setDecimal(false), this limits the editor to non-negative integers.
      setSigned(false);  // Only allow non-negative values
      setDecimal(false); // Only allow integers
    }
  }

  // Layout manager.
  // Determines how the left and right components are placed with respect
  // to each other.
  private class FontPaneLayout implements LayoutManager
  {
    // Assign a layout component
    public void addLayoutComponent(String name, Component component)
    {
      // Only a component added under the "left" name is tracked. _exampleArea is added without a
      // name and is reached through its field. The size and layout methods read _left, so the
      // "left" component must be added before layout runs.
      if (_LEFT_CONSTRAINT.equals(name))
        _left = component;
    }

    // Remove the layout component
    public void removeLayoutComponent(Component component)
    {
      if (_left == component)
        _left = null;
    }

    // Calculate the preferred size for the left panel.
    // If the preview area is visible, space is reserved for it, with a
    // height of at least _MIN_EXAMPLE_HEIGHT pixels.
    public Dimension preferredLayoutSize(Container target)
    {
      Dimension   leftSize = _left.getPreferredSize();

      if (isPreviewAreaVisible())
      {
        leftSize.width += _OFFSET;

        Dimension   rightPreferredSize = _exampleArea.getPreferredSize();

        // The preferred preview width gets 8 extra pixels. The minimum size adds no such padding.
        rightPreferredSize.width += 8;
        if (rightPreferredSize.height < _MIN_EXAMPLE_HEIGHT)
          rightPreferredSize.height = _MIN_EXAMPLE_HEIGHT;
        // The preview is made at least as wide as the left panel is tall. Example: a left panel of
        // 300x400 and a preview preferring 200x100 give a width of 310 (after the offset) plus 208
        // (widened to 400), so 710. The height is max(400, 150) = 400, and the insets are added
        // after that.
        if (rightPreferredSize.width < leftSize.height)
          rightPreferredSize.width = leftSize.height;

        leftSize.width += rightPreferredSize.width;
        leftSize.height =
          Math.max(leftSize.height, rightPreferredSize.height);
      }

      Insets  insets = target.getInsets();

      leftSize.width += insets.left + insets.right;
      leftSize.height += insets.top + insets.bottom;

      return leftSize;
    }

    // Calculate the minimum size for the left panel
    // The magic constant represents the offset from the left edge
    // to the right component.
    public Dimension minimumLayoutSize(Container target)
    {
      Dimension   leftSize = _left.getMinimumSize();

      // Save the 10 pixels only if needed
      if (isPreviewAreaVisible())
      {
        leftSize.width += _OFFSET;

        Dimension   rightMinSize = _exampleArea.getMinimumSize();
        if (rightMinSize.height < _MIN_EXAMPLE_HEIGHT)
          rightMinSize.height = _MIN_EXAMPLE_HEIGHT;
        // This follows the same rule as the preferred size, without the 8 extra pixels. The
        // minimum preview is at least 150 high and at least as wide as the left panel's minimum
        // height.
        if (rightMinSize.width < leftSize.height)
          rightMinSize.width = leftSize.height;

        leftSize.width += rightMinSize.width;
        leftSize.height = Math.max(leftSize.height, rightMinSize.height);
      }

      Insets  insets = target.getInsets();

      leftSize.width += insets.left + insets.right;
      leftSize.height += insets.top + insets.bottom;

      return leftSize;
    }

    // Lay out the left component at its preferred width and give the
    // preview area, if visible, the remaining width after the offset.
    // Both take the full available height.
    public void layoutContainer(Container target)
    {
      Dimension   targetSize = target.getSize();
      Insets  insets = target.getInsets();

      // From here the sizes are the inner area inside the container insets.
      targetSize.width -= insets.left + insets.right;
      targetSize.height -= insets.top + insets.bottom;

      Dimension   leftSize = _left.getPreferredSize();
      Dimension   rightSize;
      Dimension   rightMinSize = null;
      int     offset = 0;

      if (isPreviewAreaVisible())
      {
        rightSize = _exampleArea.getPreferredSize();
        rightMinSize = _exampleArea.getMinimumSize();
        offset = _OFFSET;
      }
      else
      {
        // A hidden preview contributes zero size and no offset, so the total width is just the
        // left panel's width.
        rightMinSize = rightSize = new Dimension(0, 0);
      }


      int     totalWidth = leftSize.width + rightSize.width + offset;

      // When the minimum width is greater than the available width,
      // the component remains visible, but clients must handle the
      // scrolling issue themselves.
      if (totalWidth < targetSize.width)
      {
        rightSize.width = targetSize.width - leftSize.width;

        if (rightSize.width < rightMinSize.width)
        {
          leftSize.width -= rightSize.width - rightMinSize.width;
          rightSize.width = rightMinSize.width;
        }
      }

      // The left Panel is as big as its preferred width
      _left.setBounds(insets.left, insets.top, leftSize.width, targetSize.height);

      // The preview starts _OFFSET pixels after the left panel's preferred width and takes the
      // rest of the inner width at full inner height. Example: with zero insets, an inner width of
      // 700 and a left panel preferring 300, the preview sits at x = 310 with width 390.
      if (isPreviewAreaVisible())
      {
        // The right Panel occupies all the available area
        int     right = insets.left + leftSize.width + _OFFSET;
        int     width = targetSize.width - right;

        _exampleArea.setBounds(right, insets.top, width, targetSize.height);
      }
      else
      {
        // Simply set the size of the right component to 0 so it is not shown
        _exampleArea.setBounds(0, 0, 0, 0);
      }
    }

    ////////////////////////////////////////////////////////////////////////
    // Data members
    ////////////////////////////////////////////////////////////////////////
    private final int   _OFFSET = 10;
    private Component   _left;
  }

 /*******************************************************/
 /*         UIListener                                  */
 /*******************************************************/
 //
 // The listener that is attached to all of FontPane's components.

  private class UIListener
    implements ItemListener, PropertyChangeListener
  {
    public void itemStateChanged(ItemEvent event)
    {
      // Update the example component before firing the event.
      updateExampleFont();
      // DESELECTED gives false, which fireEvent uses to skip the deselection half of combo and
      // grouped-button changes. The preview is refreshed for every item event, including
      // deselections.
      boolean    on = event.getStateChange() == ItemEvent.SELECTED;
      fireEvent(event.getSource(), on);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
      // Only the selected color changes will generate events.
      String    name = evt.getPropertyName();

      // Other ColorChoice property changes are ignored. Only a change of the selected colour
      // updates the preview and fires.
      if ("selectedColor".equals(name))
        fireEvent(evt.getSource(), true);
    }
  }

 /*******************************************************/
 /*         AccessibleFontPane                          */
 /*******************************************************/

  private class AccessibleFontPane extends AccessibleLWComponent
  {
    public AccessibleFontPane()
    {
      super(FontPane.this);
    }

    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.FONT_CHOOSER;
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  //                                Resources                               //
  ////////////////////////////////////////////////////////////////////////////

  static final int _sACCESSIBLE_CHILD_COUNT = 22;

  // Resource bundle names
  private static final String   _RESOURCE = "oracle.ewt.font.resource.FontBundle";

  // The only constraint
  private static final String   _LEFT_CONSTRAINT = "left";

  // Resource keys
  private static final String   _KEY_FONT = "FONTPANE.FONT";
  private static final String   _KEY_SIZE = "FONTPANE.SIZE";
  private static final String   _KEY_STYLE = "FONTPANE.STYLE";
  private static final String   _KEY_WIDTH = "FONTPANE.WIDTH";
  private static final String   _KEY_COLOR = "FONTPANE.COLOR";
  private static final String   _KEY_ALIGNMENT = "FONTPANE.ALIGNMENT";
  private static final String   _KEY_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";
  private static final String   _KEY_EXAMPLE = "FONTPANE.EXAMPLE";
  private static final String   _KEY_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
  private static final String   _KEY_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
  private static final String   _KEY_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";
  private static final String   _KEY_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";
  private static final String   _KEY_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
  private static final String   _KEY_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";
  private static final String   _KEY_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";
  private static final String   _KEY_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
  private static final String   _KEY_JUSTIFY_END = "FONTPANE.JUSTIFY_END";
  private static final String   _KEY_BOLD = "FONTPANE.BOLD";
  private static final String   _KEY_ITALIC = "FONTPANE.ITALIC";
  private static final String   _KEY_UNDERLINE = "FONTPANE.UNDERLINE";
  private static final String   _KEY_STRIKETHRU = "FONTPANE.STRIKETHRU";
  private static final String   _KEY_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";
  private static final String   _KEY_SUBSCRIPT = "FONTPANE.SUBSCRIPT";
  private static final String   _KEY_CONDENSED = "FONTPANE.CONDENSED";
  private static final String   _KEY_SEMI_CONDENSED = "FONTPANE.SEMI_CONDENSED";
  private static final String   _KEY_NORMAL = "FONTPANE.NORMAL";
  private static final String   _KEY_SEMI_EXPANDED = "FONTPANE.SEMI_EXPANDED";
  private static final String   _KEY_EXPANDED = "FONTPANE.EXPANDED";
  private static final String   _KEY_TEXT_COLOR = "FONTPANE.TEXT_COLOR";
  private static final String   _KEY_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR";
  private static final String   _KEY_BORDER_COLOR = "FONTPANE.BORDER_COLOR";

  // Constants
  // Sizes used to populate the font size list
  private static final int[]
  _SIZES = new int[]{8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};

  // Button images
  private static final String   _IMAGE_BOLD = "newbold";
  private static final String   _IMAGE_ITALIC = "newitalic";
  private static final String   _IMAGE_UNDERLINE = "underline";
  private static final String   _IMAGE_STRIKETHROUGH = "strikethrough";
  private static final String   _IMAGE_SUPERSCRIPT = "superscript";
  private static final String   _IMAGE_SUBSCRIPT = "subscript";
  private static final String   _IMAGE_FULL_JUSTIFY = "full";
  private static final String   _IMAGE_LEFT_JUSTIFY = "left";
  private static final String   _IMAGE_CENTER_JUSTIFY = "center";
  private static final String   _IMAGE_RIGHT_JUSTIFY = "right";
  private static final String   _IMAGE_TOP_JUSTIFY = "top";
  private static final String   _IMAGE_MIDDLE_JUSTIFY = "middle";
  private static final String   _IMAGE_BOTTOM_JUSTIFY = "bottom";
  private static final String   _IMAGE_START_JUSTIFY = "start";
  private static final String   _IMAGE_END_JUSTIFY = "end";

  // Constants for the default button visibility mask
  private static final int  _JDK_1_1_DEFAULT_STYLE_BUTTONS = BUTTON_STYLE_BOLD |
                                                             BUTTON_STYLE_ITALIC;
  private static final int  _JDK_1_2_DEFAULT_STYLE_BUTTONS = _JDK_1_1_DEFAULT_STYLE_BUTTONS |
                                                             BUTTON_STYLE_UNDERLINE |
                                                             BUTTON_STYLE_STRIKETHROUGH |
                                                             BUTTON_STYLE_SUPERSCRIPT |
                                                             BUTTON_STYLE_SUBSCRIPT;
  /**
   * By default, full, start and end alignment are hidden.
   */
  private static final int  _DEFAULT_ALIGNMENT_BUTTONS = BUTTON_ALIGNMENT_LEFT |
                                                         BUTTON_ALIGNMENT_CENTER |
                                                         BUTTON_ALIGNMENT_RIGHT |
                                                         BUTTON_ALIGNMENT_TOP |
                                                         BUTTON_ALIGNMENT_MIDDLE |
                                                         BUTTON_ALIGNMENT_BOTTOM;

  /**
   * The border colour choice is hidden by default, which also turns off the preview border.
   */
  private static final int  _DEFAULT_COLOR_BUTTONS = COLOR_COMPONENT_FOREGROUND |
                                                      COLOR_COMPONENT_BACKGROUND;
  // Minimum height of the example area on the right side.
  private static final int  _MIN_EXAMPLE_HEIGHT = 150;

  // Insets
  private static final Insets
  _sBORDER_COLOR_INSETS = new Insets(0, 10, 6, 2),
  _sDEFAULT_INSETS = new Insets(0, 0, 6, 2),
  _sLABEL_INSETS = new Insets(0, 0, 6, 3),
  _sSEPARATOR_INSETS = new Insets(0, 6, 6, 3);

  ////////////////////////////////////////////////////////////////////////////
  //                                Data members                            //
  ////////////////////////////////////////////////////////////////////////////
  // Previous values, used as the old values of property change events
  private String    _laggingFontName;
  private int       _laggingFontSize;
  private int       _laggingFontStyle;
  private int       _laggingFontBaselineStyle;
  private int       _laggingFontWidth;
  private int       _laggingFontHorizontalAlignment;
  private int       _laggingFontVerticalAlignment;
  private Color     _laggingFontColor;
  private Color     _laggingFontBackgroundColor;
  private Color     _laggingBorderColor;

  // Top level components, left/right
  private ComboBox      _fontNames;
  private ComboBox      _sizes;
  private ComboBox      _widths;
  private ToggleButton  _bold, _italic, _underline, _strikeThrough;
  private ToggleButton  _superscript, _subscript, _fullJustify, _leftJustify;
  private ToggleButton  _centerJustify,
                        _rightJustify, _startJustify, _endJustify;
  private ToggleButton  _topJustify, _middleJustify, _bottomJustify;
  private LWLabel       _styleLabel, _widthLabel, _fontLabel, _sizeLabel,
                        _exampleLabel;
  private LWContainer   _alignmentComponent, _colorComponent;
  private ColorChoice   _textColor, _backgroundColor, _borderColor;
  private LWLabel       _textColorLabel, _backgroundColorLabel, _borderColorLabel;
  private LWCheckbox    _showFontSize;
  private LWComponent   _exampleArea;
  private FontPreviewArea    _exampleComponent;

  // Panel made accessible to clients to perform their own control
  private LWComponent            _clientContainer;

  // Support for the PropertyChangeSupport object
  private PropertyChangeSupport  _propertyChangeSupport;
}
