/*
 * Builds a Swing panel for editing a graph's title, subtitle and footnote: each gets a show check
 * box, a token insert button, a font button and a text field, stacked vertically. The constructor
 * loads the resource bundle, reads the starting values from the graph in init, and then lays out
 * the rows in constructPanel. That order is needed because constructPanel styles the text fields
 * and fonts that init creates. caretUpdate, itemStateChanged, actionPerformed and propertyChange
 * keep edits local: they update the controls, fire property events and set per-element changed
 * flags. apply then copies only the flagged values into the graph, and resetValues clears the
 * flags, as setGraph does after a reload.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.LimitedTextDocument;
import oracle.dss.util.gui.ViewTextField;
import oracle.dss.util.help.HelpContext;

/**
 * Listens to its own child components: action events from the three insert buttons, item events
 * from the three show check boxes, property changes from the three font buttons and caret moves in
 * the three text fields. Each handler finds the element by comparing the event source with these
 * fields.
 */
public class Title extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener, CaretListener, HelpContext
{
  /**
   * Fired by itemStateChanged with Boolean old and new values whenever a show check box changes
   * state.
   */
  public static final String PROPERTY_TITLE_VISIBLE = "Title Visible";
  public static final String PROPERTY_SUBTITLE_VISIBLE = "Subtitle Visible";
  public static final String PROPERTY_FOOTNOTE_VISIBLE = "Footnote Visible";
  /**
   * Fired by caretUpdate, each for its own field, when the text of an element is edited.
   */
  public static final String PROPERTY_TITLE_TEXT = "Title Text";
  public static final String PROPERTY_SUBTITLE_TEXT = "Subtitle Text";
  public static final String PROPERTY_FOOTNOTE_TEXT = "Footnote Text";

  /**
   * The order here is required. The bundle must exist before init, because initTitle and its
   * siblings read accessible names from it. init must also create the text fields and fonts before
   * constructPanel places and styles them.
   */
  public Title(Graph graph)
  {
    super(graph);
    // Until this flag is true, setLocale only calls the superclass. A locale change that arrives
    // earlier therefore does not touch the insert buttons or text fields, which are built below.
    m_bSuperCalled = true;
    m_graph = graph;
    updateResourceBundle(m_graph.getLocale());
    init();
    constructPanel();
  }

  /**
   * Reloads every control from the graph and then clears the changed flags. The setSelected calls
   * made while reloading can reach itemStateChanged, and clearing afterwards keeps apply from
   * writing those programmatic changes back.
   */
  public void setGraph(Graph graph)
  {
    super.setGraph(graph);
    initFromGraph();
    resetValues();
  }

  /**
   * Sets the palette to be used with the FontButton for colors
   */
  public void setColorPalette(Color[][] colors)
  {
    m_TitleFontButton.setColorPalette(colors);
    m_SubtitleFontButton.setColorPalette(colors);
    m_FootnoteFontButton.setColorPalette(colors);
  }

  /**
   * Returns the palette used by the FontButton for colors
   */
  public Color[][] getColorPalette()
  {
    // Reads the palette only from the title button. It matches the other two as long as the
    // palette is set through setColorPalette, which passes the same array to all three.
    return m_TitleFontButton.getColorPalette();
  }

  public void cleanUp()
  {
  }

  private void init()
  {
    // Captures the graph's current visibility for each element, so the check boxes built later in
    // constructPanel start in step with the graph.
    m_showTitle = m_graph.getUITitle().isVisible();
    m_showSubtitle = m_graph.getUISubtitle().isVisible();
    m_showFootnote = m_graph.getUIFootnote().isVisible();
    // tokenArray first holds the list labels from the token substitution. Each entry is then
    // replaced in place by its token string, so the limited documents built next receive token
    // strings. If the graph has no token substitution, tokenArray stays null.
    m_token = m_graph.getTokenSubstitution();
    if (m_token != null)
    {
      tokenArray = m_token.getListItems();
      for (int i = 0; i < tokenArray.length; i++)
        tokenArray[i] = m_token.getToken(tokenArray[i]);
    }
    // These calls must run after tokenArray is filled, because each one passes it to the
    // LimitedTextDocument of a new text field.
    initTitle();
    initSubtitle();
    initFootnote();
  }

  private void initFromGraph()
  {
    // Repeats what init and the font parts of constructPanel do, but on controls that already
    // exist. It assumes constructPanel has run and that the graph has a token substitution.
    m_showTitle = m_graph.getUITitle().isVisible();
    m_showSubtitle = m_graph.getUISubtitle().isVisible();
    m_showFootnote = m_graph.getUIFootnote().isVisible();
    m_token = m_graph.getTokenSubstitution();

    m_TitleFont = m_graph.getUITitle().getFont();
    m_SubtitleFont = m_graph.getUISubtitle().getFont();
    m_FootnoteFont = m_graph.getUIFootnote().getFont();

    // Remove action listeners from buttons before default model is set
    m_InsertTitle.removeActionListener(this);
    m_InsertSubtitle.removeActionListener(this);
    m_InsertFootnote.removeActionListener(this);

    // A new model for each insert button picks up the token list of the graph now attached.
    m_InsertTitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
    m_shTitleCBox.setSelected(m_showTitle);
    // The stored unparsed text is in key form. getTokenString turns it into the token form the
    // user edits, the reverse of the getKeyString call in apply.
    m_TitleTxt.setText(m_token.getTokenString(m_graph.getUITitle().getUnParseText()));
    // Only the name and style come from the graph font. The field keeps its own point size, so a
    // large title font does not make the row grow.
    m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
    m_TitleTxt.setHorizontalAlignment(m_graph.getUITitle().getHorizontalAlignment());
    m_TitleTxt.setForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
    // Puts the caret at the end of the loaded text, so a token inserted next is appended rather
    // than placed at the start.
    if (m_TitleTxt.getText() != null)
      m_TitleTxt.setCaretPosition(m_TitleTxt.getText().length());

    m_TitleFontButton.setComponentFont(m_TitleFont);
    // A graph font style of 4 or more counts as underlined, and both the button and the field show
    // it. For example, style 5 turns underline on and style 3 turns it off.
    if (m_graph.getUITitle().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_TitleFontButton.setUnderlineStyle(true);
      m_TitleTxt.setUnderline(true);
    }
    else
    {
      m_TitleFontButton.setUnderlineStyle(false);
      m_TitleTxt.setUnderline(false);
    }
    m_TitleFontButton.setPaneHorizontalAlignment(m_TitleTxt.getHorizontalAlignment());
    m_TitleFontButton.setComponentForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
    m_TitleFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

    m_InsertSubtitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
    m_shSubtitleCBox.setSelected(m_showSubtitle);
    m_SubtitleTxt.setText(m_token.getTokenString(m_graph.getUISubtitle().getUnParseText()));
    m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
    m_SubtitleTxt.setHorizontalAlignment(m_graph.getUISubtitle().getHorizontalAlignment());
    m_SubtitleTxt.setForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
    if (m_SubtitleTxt.getText() != null)
      m_SubtitleTxt.setCaretPosition(m_SubtitleTxt.getText().length());

    m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
    if (m_graph.getUISubtitle().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_SubtitleFontButton.setUnderlineStyle(true);
      m_SubtitleTxt.setUnderline(true);
    }
    else
    {
      m_SubtitleFontButton.setUnderlineStyle(false);
      m_SubtitleTxt.setUnderline(false);
    }
    m_SubtitleFontButton.setPaneHorizontalAlignment(m_SubtitleTxt.getHorizontalAlignment());
    m_SubtitleFontButton.setComponentForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
    m_SubtitleFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

    m_InsertFootnote.setModel(new DefaultComboBoxModel(m_token.getListItems()));
    m_shFootnoteCBox.setSelected(m_showFootnote);
    m_FootnoteTxt.setText(m_token.getTokenString(m_graph.getUIFootnote().getUnParseText()));
    m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
    m_FootnoteTxt.setHorizontalAlignment(m_graph.getUIFootnote().getHorizontalAlignment());
    m_FootnoteTxt.setForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());
    if (m_FootnoteTxt.getText() != null)
      m_FootnoteTxt.setCaretPosition(m_FootnoteTxt.getText().length());

    m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
    if (m_graph.getUIFootnote().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_FootnoteFontButton.setUnderlineStyle(true);
      m_FootnoteTxt.setUnderline(true);
    }
    else
    {
      m_FootnoteFontButton.setUnderlineStyle(false);
      m_FootnoteTxt.setUnderline(false);
    }
    m_FootnoteFontButton.setPaneHorizontalAlignment(m_FootnoteTxt.getHorizontalAlignment());
    m_FootnoteFontButton.setComponentForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());
    m_FootnoteFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

    // Set Text Rotation Properties
    m_TitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUITitle().getTextRotation()));
    m_SubtitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUISubtitle().getTextRotation()));
    m_FootnoteFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIFootnote().getTextRotation()));

    // Add action listeners again
    m_InsertTitle.addActionListener(this);
    m_InsertSubtitle.addActionListener(this);
    m_InsertFootnote.addActionListener(this);
  }

  // Construct GUI for Titles Panel
  private void constructPanel()
  {
    // Button masks for the FontButtons
    int styleMask = 7;
    int alignmentMask = 30;
    int rotationMask = 14;

    // With any nonzero auto layout value, all three font buttons get a rotation mask of 0 instead
    // of 14.
    if(m_graph.getAutoLayout() != 0)
      rotationMask = 0;

    // Sets the panel heading from the bundle. The three rows below are stacked top to bottom in
    // m_mainPanel, each followed by its text field.
    setTitleText(rBundle.getString("titles text"));
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

    titlePanel = new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
    // The bundle string carries both the label and the mnemonic. stripMnemonic gives the visible
    // text and getMnemonicKeyCode gives the key.
    String mnemonicAndTextStr = rBundle.getString("Show Title");
    m_shTitleCBox = new JCheckBox(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_shTitleCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shTitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));
    m_shTitleCBox.setSelected(m_showTitle);
    titlePanel.add(m_shTitleCBox);

    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    // The value passed to setType is 0 for the title, 1 for the subtitle and 2 for the footnote
    // insert button.
    m_InsertTitle = new InsertButton(m_token.getListItems());
    m_InsertTitle.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertTitle.setLocale(m_graph.getLocale());
    m_InsertTitle.setType(0);

    mnemonicAndTextStr = rBundle.getString("Title Font");
    m_TitleFontButton = new FontButton(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_TitleFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_TitleFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_TitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));

    String dialogTitle = rBundle.getString("Title Font For FontButton");
    m_TitleFontButton.setDialogTitle(dialogTitle);
    m_TitleFontButton.setPaneLocale(m_graph.getLocale());
    m_TitleFontButton.setComponentFont(m_TitleFont);

    // m_TitleTxt already exists from initTitle, so its underline can be set here along with the
    // button's.
    if (m_graph.getUITitle().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_TitleFontButton.setUnderlineStyle(true);
      m_TitleTxt.setUnderline(true);
    }

    // The pane alignment copies the field's alignment, which initTitle took from the graph.
    int horizontalAlignment = m_TitleTxt.getHorizontalAlignment();
    m_TitleFontButton.setPaneHorizontalAlignment(horizontalAlignment);

     // Set Layout for FontButton
    m_TitleFontButton.setStyleButtonMask(styleMask);
    m_TitleFontButton.setAlignmentButtonMask(alignmentMask);
    m_TitleFontButton.setRotationButtonMask(rotationMask);
    m_TitleFontButton.setColorComponentMask(1);

    m_TitleFontButton.setComponentForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
    buttonsPanel.add(m_InsertTitle);
    buttonsPanel.add(Box.createHorizontalStrut(10));
    buttonsPanel.add(m_TitleFontButton);

    // Add buttonsPanel to contentTitlePanel
    JPanel wrapPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    wrapPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    wrapPanel.add(buttonsPanel);
    titlePanel.add(wrapPanel);

    // The row's preferred width is the sum of the check box and button widths, and its height is
    // the taller of the two. For example, 100x23 and 180x26 give 280x26. The minimum equals the
    // preferred size and the maximum width is the screen width, so the vertical BoxLayout can
    // stretch the row sideways but not above its preferred height.
    int width = m_shTitleCBox.getPreferredSize().width + buttonsPanel.getPreferredSize().width;
    int height = (buttonsPanel.getPreferredSize().height > m_shTitleCBox.getPreferredSize().height)?buttonsPanel.getPreferredSize().height:m_shTitleCBox.getPreferredSize().height;
    titlePanel.setPreferredSize(new Dimension(width, height));
    titlePanel.setMinimumSize(titlePanel.getPreferredSize());
    titlePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, height));

    subtitlePanel = new JPanel();
    subtitlePanel.setLayout(new BoxLayout(subtitlePanel, BoxLayout.X_AXIS));
    mnemonicAndTextStr = rBundle.getString("Show Subtitle");
    m_shSubtitleCBox = new JCheckBox(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_shSubtitleCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shSubtitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));
    m_shSubtitleCBox.setSelected(m_showSubtitle);
    subtitlePanel.add(m_shSubtitleCBox);

    // buttonsPanel and wrapPanel are reused as variables, but each row gets new panel objects.
    buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    m_InsertSubtitle = new InsertButton(m_token.getListItems());
    m_InsertSubtitle.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertSubtitle.setLocale(m_graph.getLocale());
    m_InsertSubtitle.setType(1);

    mnemonicAndTextStr = rBundle.getString("Subtitle Font");
    m_SubtitleFontButton = new FontButton(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_SubtitleFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_SubtitleFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_SubtitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));

    dialogTitle = rBundle.getString("Subtitle Font For FontButton");
    m_SubtitleFontButton.setDialogTitle(dialogTitle);
    m_SubtitleFontButton.setPaneLocale(m_graph.getLocale());
    m_SubtitleFontButton.setComponentFont(m_SubtitleFont);

    if (m_graph.getUISubtitle().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_SubtitleFontButton.setUnderlineStyle(true);
      m_SubtitleTxt.setUnderline(true);
    }

    horizontalAlignment = m_SubtitleTxt.getHorizontalAlignment();
    m_SubtitleFontButton.setPaneHorizontalAlignment(horizontalAlignment);

     // Set Layout for FontButton
    m_SubtitleFontButton.setStyleButtonMask(styleMask);
    m_SubtitleFontButton.setAlignmentButtonMask(alignmentMask);
    m_SubtitleFontButton.setRotationButtonMask(rotationMask);
    m_SubtitleFontButton.setColorComponentMask(1);

    m_SubtitleFontButton.setComponentForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
    buttonsPanel.add(m_InsertSubtitle);
    buttonsPanel.add(Box.createHorizontalStrut(10));
    buttonsPanel.add(m_SubtitleFontButton);

    // Add buttonsPanel to contentSubtitlePanel
    wrapPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    wrapPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    wrapPanel.add(buttonsPanel);
    subtitlePanel.add(wrapPanel);

    width = m_shSubtitleCBox.getPreferredSize().width + buttonsPanel.getPreferredSize().width;
    height = (buttonsPanel.getPreferredSize().height > m_shSubtitleCBox.getPreferredSize().height)?buttonsPanel.getPreferredSize().height:m_shSubtitleCBox.getPreferredSize().height;
    subtitlePanel.setPreferredSize(new Dimension(width, height));
    subtitlePanel.setMinimumSize(subtitlePanel.getPreferredSize());
    subtitlePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, height));

    footnotePanel = new JPanel();
    footnotePanel.setLayout(new BoxLayout(footnotePanel, BoxLayout.X_AXIS));
    mnemonicAndTextStr = rBundle.getString("Show Footnote");
    m_shFootnoteCBox = new JCheckBox(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_shFootnoteCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shFootnoteCBox.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));
    m_shFootnoteCBox.setSelected(m_showFootnote);
    footnotePanel.add(m_shFootnoteCBox);
    buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    m_InsertFootnote = new InsertButton(m_token.getListItems());
    m_InsertFootnote.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertFootnote.setLocale(m_graph.getLocale());
    m_InsertFootnote.setType(2);

    mnemonicAndTextStr = rBundle.getString("Footnote Font");
    m_FootnoteFontButton = new FontButton(StringUtils.stripMnemonic(mnemonicAndTextStr));
    m_FootnoteFontButton.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
    m_FootnoteFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_FootnoteFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(mnemonicAndTextStr));

    dialogTitle = rBundle.getString("Footnote Font For FontButton");
    m_FootnoteFontButton.setDialogTitle(dialogTitle);
    m_FootnoteFontButton.setPaneLocale(m_graph.getLocale());
    m_FootnoteFontButton.setComponentFont(m_FootnoteFont);

    if (m_graph.getUIFootnote().getUIGraphFont().getGraphFontStyle() >= 4)
    {
      m_FootnoteFontButton.setUnderlineStyle(true);
      m_FootnoteTxt.setUnderline(true);
    }
    horizontalAlignment = m_FootnoteTxt.getHorizontalAlignment();
    m_FootnoteFontButton.setPaneHorizontalAlignment(horizontalAlignment);

     // Set Layout for FontButton
    m_FootnoteFontButton.setStyleButtonMask(styleMask);
    m_FootnoteFontButton.setAlignmentButtonMask(alignmentMask);
    m_FootnoteFontButton.setRotationButtonMask(rotationMask);
    m_FootnoteFontButton.setColorComponentMask(1);
    m_FootnoteFontButton.setComponentForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());

    // Set Text Rotation Properties
    m_TitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUITitle().getTextRotation()));
    m_SubtitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUISubtitle().getTextRotation()));
    m_FootnoteFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIFootnote().getTextRotation()));

    // These fields hold the font button constants read back from the buttons, not graph constants.
    // apply turns them back with convertFromFontButtonConstants.
    m_TitleTextRotation = m_TitleFontButton.getTextRotation();
    m_SubtitleTextRotation = m_SubtitleFontButton.getTextRotation();
    m_FootnoteTextRotation = m_FootnoteFontButton.getTextRotation();

    buttonsPanel.add(m_InsertFootnote);
    buttonsPanel.add(Box.createHorizontalStrut(10));
    buttonsPanel.add(m_FootnoteFontButton);

    // Add buttonsPanel to contentFootnotePanel
    wrapPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    wrapPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    wrapPanel.add(buttonsPanel);
    footnotePanel.add(wrapPanel);

    width = m_shFootnoteCBox.getPreferredSize().width + buttonsPanel.getPreferredSize().width;
    height = (buttonsPanel.getPreferredSize().height > m_shFootnoteCBox.getPreferredSize().height)?buttonsPanel.getPreferredSize().height:m_shFootnoteCBox.getPreferredSize().height;
    footnotePanel.setPreferredSize(new Dimension(width, height));
    footnotePanel.setMinimumSize(footnotePanel.getPreferredSize());
    footnotePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, height));

    // Set the width of the Title, Subtitle and Footnote buttons to maximum of all of them
    int titleFontButtonWidth = m_TitleFontButton.getPreferredSize().width;
    int subtitleFontButtonWidth = m_SubtitleFontButton.getPreferredSize().width;
    int footnoteFontButtonWidth = m_FootnoteFontButton.getPreferredSize().width;
    int maxWidth = titleFontButtonWidth;
    if (subtitleFontButtonWidth > maxWidth)
      maxWidth = subtitleFontButtonWidth;
    if (footnoteFontButtonWidth > maxWidth)
      maxWidth = footnoteFontButtonWidth;
    // Minimum and maximum are pinned to the widest preferred width, so the three buttons line up
    // in their right-aligned rows. For example, widths 90, 110 and 100 all become 110. The height
    // used is the title button's.
    m_TitleFontButton.setPreferredSize(new Dimension(maxWidth, m_TitleFontButton.getPreferredSize().height));
    m_TitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_TitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());

    //Add style components to the main panel
    m_mainPanel.add(titlePanel);
    m_mainPanel.add(Box.createVerticalStrut(5));
    m_mainPanel.add(m_TitleTxt);
    m_mainPanel.add(Box.createVerticalStrut(15));
    m_mainPanel.add(subtitlePanel);
    m_mainPanel.add(Box.createVerticalStrut(5));
    m_mainPanel.add(m_SubtitleTxt);
    m_mainPanel.add(Box.createVerticalStrut(15));
    m_mainPanel.add(footnotePanel);
    m_mainPanel.add(Box.createVerticalStrut(5));
    m_mainPanel.add(m_FootnoteTxt);

    // Must come after the adds above, since it reads the preferred height of m_mainPanel.
    calculatePreferredSize();

    // Add Listeners for all the components
    m_shTitleCBox.addItemListener(this);
    m_shSubtitleCBox.addItemListener(this);
    m_shFootnoteCBox.addItemListener(this);
    m_InsertTitle.addActionListener(this);
    m_InsertSubtitle.addActionListener(this);
    m_InsertFootnote.addActionListener(this);
    m_TitleFontButton.addPropertyChangeListener(this);
    m_SubtitleFontButton.addPropertyChangeListener(this);
    m_FootnoteFontButton.addPropertyChangeListener(this);

    // Starts with every per-element flag false, so nothing counts as changed until the user edits
    // something.
    resetValues();
  }

  private void updateResourceBundle(Locale locale)
  {
    // A null locale falls back to the bundle for the default locale.
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  // Intialize Title Part of Title Panel
  public void initTitle()
  {
    ////////////////////THE Title AREA//////////////////////////////
    LimitedTextDocument doc = new LimitedTextDocument(1024, tokenArray);
    String txtToken = m_token.getTokenString(m_graph.getUITitle().getUnParseText());
    m_TitleTxt = new ViewTextField(doc, txtToken, 0);
    m_TitleTxt.setComponentOrientation(getOrientation());
    m_TitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Title TextField"));
    // The preferred size is 400x25 and the minimum equals it. The maximum is the screen width by
    // 25 high, so the vertical BoxLayout widens the field but does not make it taller.
    m_TitleTxt.setPreferredSize(new Dimension(400, 25));
    m_TitleTxt.setMinimumSize(m_TitleTxt.getPreferredSize());
    m_TitleTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, m_TitleTxt.getPreferredSize().height));
    m_TitleFont = m_graph.getUITitle().getFont();
    m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
    m_TitleTxt.setHorizontalAlignment(m_graph.getUITitle().getHorizontalAlignment());
    m_TitleTxt.setForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
    // The caret listener is added here, before constructPanel runs, so caretUpdate sees this field
    // from its creation on.
    m_TitleTxt.addCaretListener(this);
  }

    // Intialize Subtitle Part of Title Panel
  public void initSubtitle()
  {
    //////////////////THE SUBTITLE AREA////////////////////////
    LimitedTextDocument doc = new LimitedTextDocument(1024, tokenArray);
    String txtToken = m_token.getTokenString(m_graph.getUISubtitle().getUnParseText());
    m_SubtitleTxt = new ViewTextField(doc, txtToken, 0);
    m_SubtitleTxt.setComponentOrientation(getOrientation());
    m_SubtitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Subtitle TextField"));
    m_SubtitleTxt.setPreferredSize(new Dimension(400, 25));
    m_SubtitleTxt.setMinimumSize(m_SubtitleTxt.getPreferredSize());
    m_SubtitleTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, m_SubtitleTxt.getPreferredSize().height));
    m_SubtitleFont = m_graph.getUISubtitle().getFont();
    m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
    m_SubtitleTxt.setHorizontalAlignment(m_graph.getUISubtitle().getHorizontalAlignment());
    m_SubtitleTxt.setForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
    m_SubtitleTxt.addCaretListener(this);
  }

    // Intialize Footnote Part of Title Panel
  public void initFootnote()
  {
    //////////////////THE FOOTNOTE AREA////////////////////////
    LimitedTextDocument doc = new LimitedTextDocument(1024, tokenArray);
    String txtToken = m_token.getTokenString(m_graph.getUIFootnote().getUnParseText());
    m_FootnoteTxt = new ViewTextField(doc, txtToken, 0);
    m_FootnoteTxt.setComponentOrientation(getOrientation());
    m_FootnoteTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Footnote TextField"));
    m_FootnoteTxt.setPreferredSize(new Dimension(400, 25));
    m_FootnoteTxt.setMinimumSize(m_FootnoteTxt.getPreferredSize());
    m_FootnoteTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, m_FootnoteTxt.getPreferredSize().height));
    m_FootnoteFont = m_graph.getUIFootnote().getFont();
    m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
    m_FootnoteTxt.setHorizontalAlignment(m_graph.getUIFootnote().getHorizontalAlignment());
    m_FootnoteTxt.setForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());
    m_FootnoteTxt.addCaretListener(this);
  }

  /**
   * Runs on every caret move, not only on edits, so moving the caret in a non-empty field also
   * marks its text as changed. Non-empty text shows the element and empty text hides it. Both
   * paths go through setSelected, which calls itemStateChanged when the state really changes and
   * so also sets the visible-changed flag.
   */
  public void caretUpdate(CaretEvent evt)
  {
    String str;
    //FOR m_TitleTxt
    if (evt.getSource() == m_TitleTxt)
    {
      str = m_TitleTxt.getText();
      // For example, typing the first character into an empty, hidden title selects the show box
      // and fires PROPERTY_TITLE_TEXT. Further typing only records the text and sets the changed
      // flag.
      if(str.length() > 0)
      {
        m_oldTitle = str;
        if (!m_showTitle)
        {
          m_showTitle = true;
          m_shTitleCBox.setSelected(m_showTitle);
          firePropertyChange(PROPERTY_TITLE_TEXT, m_oldTitle, str);
        }
        m_bTitleTextChanged = true;
      }
      else
      {
        // Clearing the field unchecks the show box, so an empty title is applied as hidden.
        m_showTitle = false;
        m_shTitleCBox.setSelected(m_showTitle);
        firePropertyChange(PROPERTY_TITLE_TEXT, m_oldTitle, str);
        m_bTitleTextChanged = true;
      }
    }
    //FOR m_SUBTITLEAREA

    else if (evt.getSource() == m_SubtitleTxt)
    {
      str = m_SubtitleTxt.getText();
      if (str.length() > 0)
      {
        m_oldSubtitle = str;
        if (!m_showSubtitle)
        {
          m_showSubtitle = true;
          m_shSubtitleCBox.setSelected(m_showSubtitle);
          firePropertyChange(PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, str);
        }
        m_bSubtitleTextChanged = true;
      }
      else
      {
        m_showSubtitle = false;
        m_shSubtitleCBox.setSelected(m_showSubtitle);
        firePropertyChange(PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, str);
        m_bSubtitleTextChanged = true;
      }
    }

    //FOR m_FOOTNOTEAREA
    else if (evt.getSource() == m_FootnoteTxt)
    {
      str = m_FootnoteTxt.getText();
      if (str.length() > 0)
      {
        m_oldFootnote = str;
        if (!m_showFootnote)
        {
          m_showFootnote = true;
          m_shFootnoteCBox.setSelected(m_showFootnote);
          firePropertyChange(PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, str);
        }
        m_bFootnoteTextChanged = true;
      }
      else
      {
        m_showFootnote = false;
        m_shFootnoteCBox.setSelected(m_showFootnote);
        firePropertyChange(PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, str);
        m_bFootnoteTextChanged = true;
      }
    }
  }

  public void setLocale(Locale locale)
  {
    // Updates only the bundle, the insert buttons and the accessible names. Labels already shown
    // on the check boxes and font buttons keep their current text.
    super.setLocale(locale);
    if (m_bSuperCalled == false)
      return;
    updateResourceBundle(locale);
    m_InsertTitle.setLocale(locale);
    m_InsertSubtitle.setLocale(locale);
    m_InsertFootnote.setLocale(locale);
    m_TitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Title TextField"));
    m_SubtitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Subtitle TextField"));
    m_FootnoteTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Footnote TextField"));
  }

  /**
   * Works in two phases with each font button. While the dialog is open, per-property events
   * collect pending old and new values and set the m_b...Change flags. A final fontDialogCancelled
   * event then either applies the pending values to the field and the per-element flags, or drops
   * them. m_TextArea, m_Font and m_textRotation are scratch copies for the element whose button
   * fired, and are saved back at the end.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    //Determines which button is pressed
    if (evt.getSource() == m_TitleFontButton)
    {
      m_TextArea = m_TitleTxt;
      m_Font = m_TitleFont;
      m_textRotation = m_TitleTextRotation;
    }
    else if (evt.getSource() == m_SubtitleFontButton)
    {
      m_TextArea = m_SubtitleTxt;
      m_Font = m_SubtitleFont;
      m_textRotation = m_SubtitleTextRotation;
    }
    else if (evt.getSource() == m_FootnoteFontButton)
    {
      m_TextArea = m_FootnoteTxt;
      m_Font = m_FootnoteFont;
      m_textRotation = m_FootnoteTextRotation;
    }

    // Perform UI changes when Ok is pressed
    String name = evt.getPropertyName();

    if (name == "fontDialogCancelled")
    {
      Boolean ok = (Boolean)evt.getNewValue();
      if (ok.booleanValue() != true) //Ok is pressed from the FontDialog Box
      {
        if (m_bFontNameChange)
        {
          // For example, a pending name change from A to B fires fontName A to B and sets the
          // element's name flag. It then gives the new name to both m_Font and the field, and the
          // field keeps its own size.
          firePropertyChange("fontName", m_oldFontName, m_newFontName);

          if (m_TextArea == m_TitleTxt)
            m_bTitleFontNameChanged = true;
          else if (m_TextArea == m_SubtitleTxt)
            m_bSubtitleFontNameChanged = true;
          else
            m_bFootnoteFontNameChanged = true;

          m_Font = new Font(m_newFontName, m_Font.getStyle(), m_Font.getSize());
          m_TextArea.setFont(new Font(m_newFontName, m_Font.getStyle(), m_TextArea.getFont().getSize()));
          m_bFontNameChange = false;
        }

        if (m_bFontStyleChange)
        {
          firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);

          // Any new style of 4 or more counts as underlined. The underline is stored on the field,
          // and apply reads it back through isUnderline.
          if (m_newFontStyle >= 4)
            m_TextArea.setUnderline(true);
          else
            m_TextArea.setUnderline(false);

          boolean b = false;
          boolean i = false;

          // Bold and italic are read from the AWT bits 1 and 2. For example, style 5 gives b true
          // and i false. m_Font and the field font get only the bold and italic part, and the
          // underline is set separately above.
          if ((m_newFontStyle & Font.BOLD) != 0)
            b = true;
          if ((m_newFontStyle & Font.ITALIC) != 0)
            i = true;
          m_Font = new Font(m_Font.getName(), m_newFontStyle & (Font.BOLD | Font.ITALIC), m_Font.getSize());
          m_TextArea.setFont(new Font(m_Font.getName(), ViewStyle.fontStyle(b, i), m_TextArea.getFont().getSize()));

          // The bits that differ between the old and new style decide which flags to set. For
          // example, old 1 and new 6 give 7, so bold, italic and underline are all marked changed.
          // Old 1 and new 5 give 4, which marks only underline.
          int xor_value = m_oldFontStyle ^ m_newFontStyle;
          if ((xor_value & Font.BOLD) != 0)
          {
            if (m_TextArea == m_TitleTxt)
              m_bTitleFontBoldChanged = true;
            else if (m_TextArea == m_SubtitleTxt)
              m_bSubtitleFontBoldChanged = true;
            else
              m_bFootnoteFontBoldChanged = true;
          }
          if ((xor_value & Font.ITALIC) != 0)
          {
            if (m_TextArea == m_TitleTxt)
              m_bTitleFontItalicChanged = true;
            else if (m_TextArea == m_SubtitleTxt)
              m_bSubtitleFontItalicChanged = true;
            else
              m_bFootnoteFontItalicChanged = true;
          }
          if ((xor_value & 4) != 0)
          {
            if (m_TextArea == m_TitleTxt)
              m_bTitleFontUnderlineChanged = true;
            else if (m_TextArea == m_SubtitleTxt)
              m_bSubtitleFontUnderlineChanged = true;
            else
              m_bFootnoteFontUnderlineChanged = true;
          }
          m_bFontStyleChange = false;
        }
        if (m_bFontSizeChange)
        {
          firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);

          if (m_TextArea == m_TitleTxt)
            m_bTitleFontSizeChanged = true;
          else if (m_TextArea == m_SubtitleTxt)
            m_bSubtitleFontSizeChanged = true;
          else
            m_bFootnoteFontSizeChanged = true;

          // Only m_Font takes the new size. The field's font keeps its size, and apply writes the
          // size from the saved element font.
          m_Font = new Font(m_Font.getName(), m_Font.getStyle(), m_newFontSize);
          m_bFontSizeChange = false;
        }

        if (m_bHorizontalAlignmentChange)
        {
          firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
          // The alignment shows on the field at once, and apply later reads it back from the
          // field.
          m_TextArea.setHorizontalAlignment(m_newHAlignment);
          m_bHorizontalAlignmentChange = false;

          if (m_TextArea == m_TitleTxt)
            m_bTitleAlignmentChanged = true;
          else if (m_TextArea == m_SubtitleTxt)
            m_bSubtitleAlignmentChanged = true;
          else
            m_bFootnoteAlignmentChanged = true;
        }

        if (m_bFontColorChange)
        {
          firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
          // The color is likewise kept on the field's foreground, which is where apply reads it.
          m_TextArea.setForeground(m_newFontColor);
          m_bFontColorChange = false;

          if (m_TextArea == m_TitleTxt)
            m_bTitleFontColorChanged = true;
          else if (m_TextArea == m_SubtitleTxt)
            m_bSubtitleFontColorChanged = true;
          else
            m_bFootnoteFontColorChanged = true;
        }

        if (m_bTextRotationChange)
        {
          firePropertyChange("textRotation", m_oldRotation, m_newRotation);
          // The new rotation goes only into m_textRotation. The end of this method saves it into
          // the element's rotation field.
          m_textRotation = m_newRotation;
          m_bTextRotationChange = false;

          if (m_TextArea == m_TitleTxt)
            m_bTitleRotationChanged = true;
          else if (m_TextArea == m_SubtitleTxt)
            m_bSubtitleRotationChanged = true;
          else
            m_bFootnoteRotationChanged = true;
        }

        // Repaints so the new font, underline, alignment and color appear without waiting for
        // another event.
        m_TextArea.repaint();
      }
      else
      {
        // Cancel drops every pending change. Element flags already set by earlier OK presses stay
        // set.
        m_bFontNameChange = false;
        m_bFontStyleChange = false;
        m_bFontSizeChange = false;
        m_bHorizontalAlignmentChange = false;
        m_bFontColorChange = false;
        m_bTextRotationChange = false;
      }
    }

    //For Each property obtain the oldValue and the newValue before the changes are made
    //Property associated with Horizontal Alignment
    if (name == "fontHorizontalAlignment")
    {
      Integer oldAlign = (Integer)evt.getOldValue();
      Integer newAlign = (Integer)evt.getNewValue();

      // The old value is recorded only for the first event of a run, so it stays the value from
      // before the dialog opened, while the new value follows the latest event. For example,
      // events 0 to 2 and then 2 to 4 leave old 0, new 4 and the pending flag set.
      if (!m_bHorizontalAlignmentChange)
      {
        m_oldHAlignment = oldAlign;
      }
      m_newHAlignment = newAlign;

      // The flag is set when this event's own old and new values differ. A later event that
      // returns to the starting value does not clear it.
      if (oldAlign.intValue() != m_newHAlignment)
      {
        m_bHorizontalAlignmentChange = true;
      }
    }

    //Property associated with Text Rotation
    if (name == "textRotation")
    {
      Integer oldRotation = (Integer)evt.getOldValue();
      Integer newRotation = (Integer)evt.getNewValue();

      if (!m_bTextRotationChange)
      {
        m_oldRotation = oldRotation;
      }
      m_newRotation = newRotation;
      if (oldRotation.intValue() != m_newRotation)
      {
        m_bTextRotationChange = true;
      }
    }

    //Property associated with Font Color
    if (name == "fontColor")
    {
      Color oldFontColor = (Color)evt.getOldValue();
      if (!m_bFontColorChange)
      {
        m_oldFontColor = oldFontColor;
      }
      m_newFontColor = (Color)evt.getNewValue();
      if (oldFontColor != m_newFontColor)
      {
        m_bFontColorChange = true;
      }
    }

    //Property associated with Font Name
    if (name == "fontName")
    {
      String oldName = (String)evt.getOldValue();
      if (!m_bFontNameChange)
      {
        m_oldFontName = oldName;
      }
      m_newFontName = (String)evt.getNewValue();
      if (oldName != m_newFontName)
      {
        m_bFontNameChange = true;
      }
    }

    //Property associated with Font Style
    if (name == "fontStyle")
    {
      int oldStyle = ((Integer)evt.getOldValue()).intValue();
      if (!m_bFontStyleChange)
      {
        m_oldFontStyle = oldStyle;
      }
      m_newFontStyle = ((Integer)evt.getNewValue()).intValue();

      if (oldStyle != m_newFontStyle)
      {
        m_bFontStyleChange = true;
      }
    }

    //Property associated with Font Size
    if (name == "fontSize")
    {
      // For example, size events 10 to 12 and then 12 to 14 leave old 10 and new 14. OK then fires
      // fontSize 10 to 14 and sets the element's size flag.
      int oldSize = ((Integer)evt.getOldValue()).intValue();
      if (!m_bFontSizeChange)
      {
        m_oldFontSize = oldSize;
      }
      m_newFontSize = ((Integer)evt.getNewValue()).intValue();

      if (oldSize != m_newFontSize)
      {
        m_bFontSizeChange = true;
      }
    }

    // The font set needs to be saved for next time.
    if (evt.getSource() == m_TitleFontButton)
    {
      // This save-back also runs for the pending-property events. There m_Font and m_textRotation
      // were just copied from the element, so the element keeps its values.
      m_TitleFont = m_Font;
      m_TitleTextRotation = m_textRotation;
    }
    else if (evt.getSource() == m_SubtitleFontButton)
    {
      m_SubtitleFont = m_Font;
      m_SubtitleTextRotation = m_textRotation;
    }
    else if (evt.getSource() == m_FootnoteFontButton)
    {
      m_FootnoteFont = m_Font;
      m_FootnoteTextRotation = m_textRotation;
    }
  }

  /**
   * Writes into the graph only the properties whose per-element flag is set, title first, then
   * subtitle, then footnote. Typeface, size, bold and italic come from the saved element fonts;
   * underline, alignment and color come from the text fields. The flags stay set after this call;
   * setGraph clears them through resetValues.
   */
  public void apply()
  {
    int fontStyleMin = 0;
    // convertFromFontButtonConstants returns -1 for any button constant it does not map, and a
    // rotation equal to this value is not written.
    int fontRotationMin = -1;

    if (m_bTitleTextChanged)
    {
      // getKeyString turns the edited token form back into the key form the graph stores.
      m_graph.getUITitle().setText(m_token.getKeyString(m_TitleTxt.getText()));
    }
    if (m_bTitleVisibleChanged)
    {
      m_graph.getUITitle().setVisible(m_showTitle);
    }
    if (m_bTitleFontNameChanged)
    {
      // The typeface comes from getFamily of the saved font, not from its logical name.
      m_graph.getUITitle().getUIGraphFont().setGraphFontTypeface(m_TitleFont.getFamily());
    }
    if (m_bTitleFontBoldChanged)
    {
      m_graph.getUITitle().getUIGraphFont().setFontBold(m_TitleFont.isBold());
    }
    if (m_bTitleFontItalicChanged)
    {
      m_graph.getUITitle().getUIGraphFont().setFontItalic(m_TitleFont.isItalic());
    }
    if (m_bTitleFontUnderlineChanged)
    {
      m_graph.getUITitle().getUIGraphFont().setUnderline(m_TitleTxt.isUnderline());
    }
    if (m_bTitleFontSizeChanged)
    {
      m_graph.getUITitle().getUIGraphFont().setGraphFontSize(m_TitleFont.getSize());
    }
    if (m_bTitleAlignmentChanged)
    {
      m_graph.getUITitle().setHorizontalAlignment(m_TitleTxt.getHorizontalAlignment());
    }
    if (m_bTitleFontColorChanged)
    {
      m_graph.getUITitle().getUIGraphFont().setGraphFontColor(m_TitleTxt.getForeground());
    }
    if (m_bTitleRotationChanged)
    {
      // For example, button rotation 2 converts to graph rotation 1 and is set. An unmapped value
      // gives -1 and is skipped.
      int rot = convertFromFontButtonConstants(m_TitleTextRotation);

      if(rot != fontRotationMin)
        m_graph.getUITitle().setTextRotation(rot);
    }
    if (m_bSubtitleTextChanged)
    {
      m_graph.getUISubtitle().setText(m_token.getKeyString(m_SubtitleTxt.getText()));
    }
    if (m_bSubtitleVisibleChanged)
    {
      m_graph.getUISubtitle().setVisible(m_showSubtitle);
    }
    if (m_bSubtitleFontNameChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setGraphFontTypeface(m_SubtitleFont.getFamily());
    }
    if (m_bSubtitleFontBoldChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setFontBold(m_SubtitleFont.isBold());
    }
    if (m_bSubtitleFontItalicChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setFontItalic(m_SubtitleFont.isItalic());
    }
    if (m_bSubtitleFontUnderlineChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setUnderline(m_SubtitleTxt.isUnderline());
    }
    if (m_bSubtitleFontSizeChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setGraphFontSize(m_SubtitleFont.getSize());
    }
    if (m_bSubtitleAlignmentChanged)
    {
      m_graph.getUISubtitle().setHorizontalAlignment(m_SubtitleTxt.getHorizontalAlignment());
    }
    if (m_bSubtitleFontColorChanged)
    {
      m_graph.getUISubtitle().getUIGraphFont().setGraphFontColor(m_SubtitleTxt.getForeground());
    }
    if (m_bSubtitleRotationChanged)
    {
      int rot = convertFromFontButtonConstants(m_SubtitleTextRotation);

      if(rot != fontRotationMin)
        m_graph.getUISubtitle().setTextRotation(rot);
    }
    if (m_bFootnoteTextChanged)
    {
      m_graph.getUIFootnote().setText(m_token.getKeyString(m_FootnoteTxt.getText()));
    }
    if (m_bFootnoteVisibleChanged)
    {
      m_graph.getUIFootnote().setVisible(m_showFootnote);
    }
    if (m_bFootnoteFontNameChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setGraphFontTypeface(m_FootnoteFont.getFamily());
    }
    if (m_bFootnoteFontBoldChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setFontBold(m_FootnoteFont.isBold());
    }
    if (m_bFootnoteFontItalicChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setFontItalic(m_FootnoteFont.isItalic());
    }
    if (m_bFootnoteFontUnderlineChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setUnderline(m_FootnoteTxt.isUnderline());
    }
    if (m_bFootnoteFontSizeChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setGraphFontSize(m_FootnoteFont.getSize());
    }
    if (m_bFootnoteAlignmentChanged)
    {
      m_graph.getUIFootnote().setHorizontalAlignment(m_FootnoteTxt.getHorizontalAlignment());
    }
    if (m_bFootnoteFontColorChanged)
    {
      m_graph.getUIFootnote().getUIGraphFont().setGraphFontColor(m_FootnoteTxt.getForeground());
    }
    if (m_bFootnoteRotationChanged)
    {
      int rot = convertFromFontButtonConstants(m_FootnoteTextRotation);

      if(rot != fontRotationMin)
        m_graph.getUIFootnote().setTextRotation(rot);
    }
  }

  // m_FontStyle Vs Underline
  // Maps a font style (with the underline bit 4) to an underline style.
  // TO BE USED ONLY INSIDE THIS CLASS
  private int getUnderlineStyle(Font font)
  {
    // Styles with no case, such as 3, return 0. Style 7 returns 7.
    int style = 0;

    switch (font.getStyle())
    {
      case 0:
        style = 4;
        break;
      case 1:
        style = 6;
        break;
      case 2:
        style = 5;
        break;
      case 4:
        style = 4;
        break;
      case 5:
        style = 6;
        break;
      case 6:
        style = 5;
        break;
      case 7:
        style = 7;
        break;
    }
    return style;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Inserts the token string of the chosen list item at the caret of the element's field, shows
    // that element, and leaves the caret right after the inserted token.
    if (e.getSource() == m_InsertTitle)
    {
      m_TextArea = m_TitleTxt;
      m_Insert = m_InsertTitle;
    }
    else if (e.getSource() == m_InsertSubtitle)
    {
      m_TextArea = m_SubtitleTxt;
      m_Insert = m_InsertSubtitle;
    }
    else if (e.getSource() == m_InsertFootnote)
    {
      m_TextArea = m_FootnoteTxt;
      m_Insert = m_InsertFootnote;
    }

    String s = m_Insert.getSelectedItem();

    // A null selection leaves the field unchanged.
    if (s != null)
    {
      String effective = m_TextArea.getText();
      // For example, text AB with the caret at 1 and token string T becomes ATB.
      effective = effective.substring(0, m_TextArea.getCaretPosition()) +
                  m_token.getToken(s) + effective.substring(m_TextArea.getCaretPosition(), effective.length());
      firePropertyChange(PROPERTY_TITLE_TEXT, m_TextArea.getText(), effective);

      // setSelected calls itemStateChanged only if the box was unchecked, which then marks the
      // element's visibility as changed.
      if (e.getSource() == m_InsertTitle)
      {
        m_showTitle = true;
        m_shTitleCBox.setSelected(m_showTitle);
      }
      else if (e.getSource() == m_InsertSubtitle)
      {
        m_showSubtitle = true;
        m_shSubtitleCBox.setSelected(m_showSubtitle);
      }
      else if (e.getSource() == m_InsertFootnote)
      {
        m_showFootnote = true;
        m_shFootnoteCBox.setSelected(m_showFootnote);
      }

      // last is the text up to and including the inserted token, so its length is the caret
      // position after the insert. If it exceeds the 1024 limit of the field's document, the caret
      // goes to the end of the text instead.
      String last = m_TextArea.getText();
      last = last.substring(0, m_TextArea.getCaretPosition()) + m_token.getToken(s);
      m_TextArea.setText(effective);
      // Focus returns to the field so the user can keep typing after the token.
      m_TextArea.requestFocus();

      if (last.length() > 1024)
        m_TextArea.setCaretPosition(m_TextArea.getText().length());
      else
        m_TextArea.setCaretPosition(last.length());
    }
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Changes are propagated to the graph only in apply()
    if (e.getSource() == m_shTitleCBox)
    {
      // Each event has a single source, so only one of the three blocks runs. The visible-changed
      // flag is set on every toggle, even one that returns the box to its starting state.
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_TITLE_VISIBLE, false, true);
        m_showTitle = true;
      }
      else
      {
        firePropertyChange(PROPERTY_TITLE_VISIBLE, true, false);
        m_showTitle = false;
      }
      m_bTitleVisibleChanged = true;
    }
    //FOR m_SUBTITLEAREA
    if (e.getSource() == m_shSubtitleCBox)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, false, true);
        m_showSubtitle = true;
      }
      else
      {
        firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, true, false);
        m_showSubtitle = false;
      }
      m_bSubtitleVisibleChanged = true;
    }

    //FOR m_FOOTNOTEAREA
    if (e.getSource() == m_shFootnoteCBox)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, false, true);
        m_showFootnote = true;
      }
      else
      {
        firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, true, false);
        m_showFootnote = false;
      }
      m_bFootnoteVisibleChanged = true;
    }
  }

  public Dimension getPreferredSize()
  {
    // Returns the size cached by calculatePreferredSize. It is null until constructPanel reaches
    // that call.
    return prefSize;
  }

  private void calculatePreferredSize()
  {
    // Takes the widest of the three rows and three fields. For example, rows of 280 and fields of
    // 400 give 400, so prefWidth is 420. The height adds m_label's height plus 35 to the height of
    // m_mainPanel.
    int maxWidth = 0;

    int width = titlePanel.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;
    width = m_TitleTxt.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;

    width = subtitlePanel.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;
    width = m_SubtitleTxt.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;

    width = footnotePanel.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;
    width = m_FootnoteTxt.getPreferredSize().width;
    if (maxWidth < width)
      maxWidth = width;

    // Provide a margin of 10 pixels to both sides.
    int prefWidth = maxWidth + 10 + 10;
    // Add the label height and vertical margins.
    int prefHeight = m_mainPanel.getPreferredSize().height + m_label.getPreferredSize().height + 10 + 10 + 15;
    prefSize = new Dimension(prefWidth, prefHeight);
  }

  public Dimension getMinimumSize()
  {
    // Reports the cached preferred size as the minimum too.
    return getPreferredSize();
  }

  public String getHelpContextID()
  {
    // Uses the fully qualified class name as the help ID.
    return getClass().getName();
  }

  public void setHelpContextID(String strHelpContextID)
  {
    m_strHelpContextID = strHelpContextID;
  }

  public void setHelpProvider(HelpProvider aHelpProvider)
  {
    // Stores the provider and also passes it to all three font buttons, so their dialogs use the
    // same one.
    m_helpProvider = aHelpProvider;
    m_TitleFontButton.setHelpProvider(aHelpProvider);
    m_SubtitleFontButton.setHelpProvider(aHelpProvider);
    m_FootnoteFontButton.setHelpProvider(aHelpProvider);
  }

  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }

  public void setHelpEnabled(boolean helpEnabled)
  {
    m_bHelpEnabled = helpEnabled;
  }

  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  public void setInsertButtonVisible(boolean visible)
  {
    // Hides or shows all three insert buttons together. insertButtonVisible records the last value
    // passed.
    m_InsertTitle.setVisible(visible);
    m_InsertSubtitle.setVisible(visible);
    m_InsertFootnote.setVisible(visible);
    insertButtonVisible = visible;
  }

  public boolean isInsertButtonVisible()
  {
    return insertButtonVisible;
  }

  // Transform graph rotation constants to FontButton rotation constants
  // Constants used by the FontButton are different from the constants used by the graph

  protected int convertToFontButtonConstants(int constant) {
    // Graph constants 0, 1 and 2 become 1, 2 and 3. Any other value gives -1, which is passed to
    // setTextRotation as is.
    int angle = -1;
    switch(constant) {

    case 0:
      angle = 1;
      break;
    case 1:
      angle = 2;
      break;
    case 2:
      angle = 3;
      break;
    }
    return angle;
  }

  protected int convertFromFontButtonConstants(int constant) {
    // Reverses convertToFontButtonConstants: 1, 2 and 3 go back to 0, 1 and 2, and any other value
    // gives -1, which apply skips.
    int angle = -1;
    switch(constant) {

    case 1:
      angle = 0;
      break;
    case 2:
      angle = 1;
      break;
    case 3:
      angle = 2;
      break;
    }
    return angle;
  }

  // Reset all the flags to false
  private void resetValues()
  {
    // All Title Flags
    m_bTitleFontNameChanged = false;
    // Only the per-element flags are cleared here. The pending dialog flags such as
    // m_bFontNameChange are left alone, because propertyChange clears them on each OK or cancel.
    m_bTitleFontBoldChanged = false;
    m_bTitleFontItalicChanged = false;
    m_bTitleFontUnderlineChanged = false;
    m_bTitleFontSizeChanged = false;
    m_bTitleAlignmentChanged = false;
    m_bTitleFontColorChanged = false;
    m_bTitleVisibleChanged = false;

    // All SubTitle Flags
    m_bSubtitleFontNameChanged = false;
    m_bSubtitleFontBoldChanged = false;
    m_bSubtitleFontItalicChanged = false;
    m_bSubtitleFontUnderlineChanged = false;
    m_bSubtitleFontSizeChanged = false;
    m_bSubtitleAlignmentChanged = false;
    m_bSubtitleFontColorChanged = false;
    m_bSubtitleVisibleChanged = false;

    // Footnote Flags
    m_bFootnoteFontNameChanged = false;
    m_bFootnoteFontBoldChanged = false;
    m_bFootnoteFontItalicChanged = false;
    m_bFootnoteFontUnderlineChanged = false;
    m_bFootnoteFontSizeChanged = false;
    m_bFootnoteAlignmentChanged = false;
    m_bFootnoteFontColorChanged = false;
    m_bFootnoteVisibleChanged = false;

    // Text Flags
    m_bTitleTextChanged = false;
    m_bSubtitleTextChanged = false;
    m_bFootnoteTextChanged = false;

    // Rotation
    m_bTitleRotationChanged = false;
    m_bSubtitleRotationChanged = false;
    m_bFootnoteRotationChanged = false;
  }

  // Main Title panel components
  private JPanel titlePanel = null;
  private JPanel subtitlePanel = null;
  private JPanel footnotePanel = null;

  // Current values of the properties
  protected boolean m_showTitle;
  /**
   * Current show state for each element. apply writes it to the graph when the matching visible
   * flag is set.
   */
  protected boolean m_showSubtitle;
  protected boolean m_showFootnote;

  // JCheckBox - One checkbox for each property : Title, Subtitle, Footnote
  protected JCheckBox m_shTitleCBox;
  protected JCheckBox m_shSubtitleCBox;
  protected JCheckBox m_shFootnoteCBox;

  // 3 - ViewTextField Boxes.
  protected ViewTextField m_TitleTxt;     // Title Text Field Box
  protected ViewTextField m_SubtitleTxt;  // Subtitle Text Field Box
  protected ViewTextField m_FootnoteTxt;  // Footnote Text Field Box
  // The following ViewTextField would act as a pointer
  protected ViewTextField m_TextArea;     // To Other Variable

  // FONT DECLARATION : TO HOLD THE CURRENT FONTS
  protected Font m_TitleFont;
  protected Font m_SubtitleFont;
  protected Font m_FootnoteFont;
  /**
   * Scratch copy of one element's font during propertyChange, saved back into one of the three
   * fields above.
   */
  protected Font m_Font;

  //Rotation Variable i.e. to hold the current text rotation
  protected int m_textRotation;
  /**
   * Element rotations as font button constants, 1 to 3 or -1, first read back from the buttons in
   * constructPanel.
   */
  protected int m_TitleTextRotation;
  protected int m_SubtitleTextRotation;
  protected int m_FootnoteTextRotation;

  // FONT BUTTONS : TO CHOOSE THE FONTS
  protected FontButton m_TitleFontButton;
  protected FontButton m_SubtitleFontButton;
  protected FontButton m_FootnoteFontButton;

  // Insert Button : To select the Tokens
  protected InsertButton m_InsertTitle;
  protected InsertButton m_InsertSubtitle;
  protected InsertButton m_InsertFootnote;
  /**
   * Insert button of the element being handled in actionPerformed.
   */
  protected InsertButton m_Insert;

  // Tokens for the Insert Button
  protected TokenSubstitution m_token;

  /**
   * Pending-change flags for the font dialog now open. The per-property events set them, and OK or
   * cancel clears them.
   */
  protected boolean m_bFontNameChange = false;
  protected boolean m_bFontStyleChange = false;
  protected boolean m_bFontSizeChange = false;

  protected boolean m_bHorizontalAlignmentChange = false;

  protected boolean m_bFontColorChange = false;
  protected boolean m_bTextRotationChange = false;
  private boolean m_bSuperCalled = false;

  protected boolean m_bHelpEnabled;

  // all the flags for Title
  protected boolean m_bTitleFontNameChanged = false;
  protected boolean m_bTitleFontBoldChanged = false;
  protected boolean m_bTitleFontItalicChanged = false;
  protected boolean m_bTitleFontUnderlineChanged = false;
  protected boolean m_bTitleFontSizeChanged = false;
  protected boolean m_bTitleAlignmentChanged = false;
  protected boolean m_bTitleFontColorChanged = false;
  protected boolean m_bTitleVisibleChanged = false;
  protected boolean m_bTitleRotationChanged = false;

  // all the flags for SubTitle
  protected boolean m_bSubtitleFontNameChanged = false;
  protected boolean m_bSubtitleFontBoldChanged = false;
  protected boolean m_bSubtitleFontItalicChanged = false;
  protected boolean m_bSubtitleFontUnderlineChanged = false;
  protected boolean m_bSubtitleFontSizeChanged = false;
  protected boolean m_bSubtitleAlignmentChanged = false;
  protected boolean m_bSubtitleFontColorChanged = false;
  protected boolean m_bSubtitleVisibleChanged = false;
  protected boolean m_bSubtitleRotationChanged = false;

  // all the flags for Footnote
  protected boolean m_bFootnoteFontNameChanged = false;
  protected boolean m_bFootnoteFontBoldChanged = false;
  protected boolean m_bFootnoteFontItalicChanged = false;
  protected boolean m_bFootnoteFontUnderlineChanged = false;
  protected boolean m_bFootnoteFontSizeChanged = false;
  protected boolean m_bFootnoteAlignmentChanged = false;
  protected boolean m_bFootnoteFontColorChanged = false;
  protected boolean m_bFootnoteVisibleChanged = false;
  protected boolean m_bFootnoteRotationChanged = false;

  /**
   * Set by caretUpdate; they tell apply to write the field text back through getKeyString.
   */
  protected boolean m_bTitleTextChanged = false;
  protected boolean m_bSubtitleTextChanged = false;
  protected boolean m_bFootnoteTextChanged = false;

  /**
   * Pending values for the open font dialog. The old value comes from the first event of a run and
   * the new value from the latest.
   */
  protected String m_oldFontName;
  protected String m_newFontName;
  protected int m_oldFontStyle;
  protected int m_newFontStyle;
  protected int m_oldFontSize;
  protected int m_newFontSize;
  protected int m_oldHAlignment;
  protected int m_newHAlignment;
  protected int m_oldRotation;
  protected int m_newRotation;

  protected Color m_oldFontColor;
  protected Color m_newFontColor;
  protected Color m_oldFontBackgroundColor;
  protected Color m_newFontBackgroundColor;

  /**
   * Last non-empty text seen by caretUpdate, used as the old value of the text events.
   */
  protected String m_oldTitle = null;
  protected String m_oldSubtitle = null;
  protected String m_oldFootnote = null;
  protected HelpProvider m_helpProvider;
  protected String m_strHelpContextID;

  /**
   * Cached by calculatePreferredSize and returned by both getPreferredSize and getMinimumSize.
   */
  protected Dimension prefSize;
  protected boolean insertButtonVisible = true;

  /**
   * Loaded by updateResourceBundle. It supplies labels, mnemonics, dialog titles and accessible
   * names.
   */
  private ResourceBundle rBundle = null;
  /**
   * Token strings passed to each LimitedTextDocument. init builds it, and it stays null when the
   * graph has no token substitution.
   */
  private String[] tokenArray = null;
}
