/*
 * Edits the title, subtitle and footnote of a UIDataview through three rows, each a show check
 * box, a token insert button, a font button and a text field. The constructor loads a resource
 * bundle, then init reads the three text objects and builds the text fields, and constructPanel
 * builds the remaining controls around them, so that order must hold. Edits to text, visibility
 * and format only change the fields and a set of per-section change flags. apply later copies the
 * text, the visibility and the flagged format attributes back to the Title, Subtitle and Footnote
 * objects and clears those flags.
 */
package oracle.dss.dataView.gui;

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
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Document;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIDataview;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.LimitedTextDocument;
import oracle.dss.util.gui.ViewTextField;
import oracle.dss.util.help.HelpContext;

public class TitlePanel
  extends BasePanel
  implements ActionListener,
  ItemListener,
  PropertyChangeListener,
  CaretListener,
  HelpContext
{
  /**
   * Fired when visible property of title changes
   */
  public static final String    PROPERTY_TITLE_VISIBLE = "Title Visible";

  /**
   * Fired when visible property of subtitle changes
   */
  public static final String    PROPERTY_SUBTITLE_VISIBLE = "Subtitle Visible";

  /**
   * Fired when visible property of footnote changes
   */
  public static final String    PROPERTY_FOOTNOTE_VISIBLE = "Footnote Visible";

  /**
   * Fired when title text changes.
   */
  public static final String    PROPERTY_TITLE_TEXT = "Title Text";

  /**
   * Fired when subtitle text changes.
   */
  public static final String    PROPERTY_SUBTITLE_TEXT = "Subtitle Text";

  /**
   * Fired when footnote text changes.
   */
  public static final String    PROPERTY_FOOTNOTE_TEXT = "Footnote Text";

  /**
   * Fired when the default format of title, subtitle or footnote changed.
   */
  public static final String   DEFAULT_FORMAT_CHANGED = "DefaultFormatChanged";

  /**
   * Visibility chosen in the form for each section. The check boxes, caretUpdate and
   * actionPerformed update these, and apply writes them to the dataview objects.
   */
  protected boolean  m_showTitle;
  protected boolean  m_showSubtitle;
  protected boolean  m_showFootnote;

  /**
   * Show title check box
   */
  protected JCheckBox                m_shTitleCBox;

  /**
   * Show subtitle check box
   */
  protected JCheckBox                m_shSubtitleCBox;

  /**
   * Show footnote check box
   */
  protected JCheckBox                m_shFootnoteCBox;

  /**
   * title text entry box for the panel.
   */
  protected MyViewTextField          m_TitleTxt;

  /**
   * subtitle text entry box for the panel.
   */
  protected MyViewTextField          m_SubtitleTxt;

  /**
   * footnote text entry box for the panel.
   */
  protected MyViewTextField          m_FootnoteTxt;

  /**
   * text entry box.
   */
  protected MyViewTextField          m_TextArea;

  /**
   * title font.
   */
  protected Font                     m_TitleFont;

  /**
   * subtitle font.
   */
  protected Font                     m_SubtitleFont;

  /**
   * footnote font.
   */
  protected Font                     m_FootnoteFont;

  /**
   * font.
   */
  protected Font                     m_Font;

  /**
   * title font button.
   */
  protected FontButton               m_TitleFontButton;

  /**
   * subtitle font button.
   */
  protected FontButton               m_SubtitleFontButton;

  /**
   * footnote font button.
   */
  protected FontButton               m_FootnoteFontButton;


  /**
   * title insert button.
   */
  protected InsertButton             m_InsertTitle;

  /**
   * subtitle insert button.
   */
  protected InsertButton             m_InsertSubtitle;

  /**
   * footnote insert button.
   */
  protected InsertButton             m_InsertFootnote;

  /**
   * insert button
   */
  protected InsertButton             m_Insert;


  /**
   * Pending edits reported by whichever font button sent the last events. propertyChange sets one
   * of these when an attribute event carries differing old and new values, then acts on it or
   * clears it when the dialog reports whether it was cancelled.
   */
  protected boolean                  m_bFontNameChange = false;
  protected boolean                  m_bFontStyleChange = false;
  protected boolean                  m_bFontSizeChange = false;
  protected boolean                  m_bHorizontalAlignmentChange = false;
  protected boolean                  m_bFontColorChange = false;
  protected boolean                  m_bFontBackgroundColorChange = false;

  /**
   * form values
   */
  protected boolean                  m_titleFontChange = false;
  /**
   * The per-section flags below record that an attribute was changed in the form. apply writes an
   * attribute to its dataview object only while its flag is true, and then resets it. setTitle,
   * setSubtitle and setFootnote set all of them, while initTitle, initSubtitle, initFootnote and
   * initFromDataview clear them.
   */
  protected boolean                  m_titleFontAlignmentChange = false;
  protected boolean                  m_titleFontColorChange = false;
  protected boolean                  m_titleBackgroundChange = false;
  protected boolean                  m_titleStrikeThroughChange = false;
  protected boolean                  m_titleUnderlineChange = false;

  /**
   * Subtitle counterparts of the title flags above, set by setSubtitle and propertyChange and
   * consumed by apply.
   */
  protected boolean                  m_subtitleFontChange = false;
  protected boolean                  m_subtitleFontAlignmentChange = false;
  protected boolean                  m_subtitleFontColorChange = false;
  protected boolean                  m_subtitleBackgroundChange = false;
  protected boolean                  m_subtitleStrikeThroughChange = false;
  protected boolean                  m_subtitleUnderlineChange = false;

  /**
   * Footnote counterparts of the title flags above, set by setFootnote and propertyChange and
   * consumed by apply.
   */
  protected boolean                  m_footnoteFontChange = false;
  protected boolean                  m_footnoteFontAlignmentChange = false;
  protected boolean                  m_footnoteFontColorChange = false;
  protected boolean                  m_footnoteBackgroundChange = false;
  protected boolean                  m_footnoteStrikeThroughChange = false;
  protected boolean                  m_footnoteUnderlineChange = false;

  /**
   * Whether help is enabled for this panel.
   */
  protected boolean          m_bHelpEnabled;

  /**
   * Help context ID string
   */
  protected String           m_strHelpContextID;

  /**
   * HelpProvider of this panel, also passed on to the font buttons.
   */
  protected HelpProvider     m_helpProvider;

  /**
   * last font name in text area
   */
  protected String                   m_oldFontName;

  /**
   * new font name in text area
   */
  protected String                   m_newFontName;

  /**
   * last font style in text area
   */
  protected int                      m_oldFontStyle;

  /**
   * new font style in text area
   */
  protected int                      m_newFontStyle;

  /**
   * last font size in text area
   */
  protected int                      m_oldFontSize;

  /**
   * new font size text area
   */
  protected int                      m_newFontSize;

  /**
   * last text alignment
   */
  protected int                      m_oldHAlignment;

  /**
   * new text alignment
   */
  protected int                      m_newHAlignment;

  /**
   * last text color
   */
  protected Color                    m_oldFontColor;

  /**
   * new text color
   */
  protected Color                    m_newFontColor;

  /**
   * last text background color
   */
  protected Color                    m_oldFontBackgroundColor;

  /**
   * new text background color
   */
  protected Color                    m_newFontBackgroundColor;

  /**
   * keep cache of old title(form title text area)
   */
  protected String                   m_oldTitle = null;

  /**
   * keep cache of old subtitle(form subtitle text area)
   */
  protected String                   m_oldSubtitle = null;

  /**
   * keep cache of old footnote(form footnote text area)
   */
  protected String                   m_oldFootnote = null;

  /**
   * tokenSubstitution
   */
  protected TokenSubstitution        m_token;


  /**
   * Dataview text object edited by the title row. It is cast from getDataviewTitle, and apply
   * writes into it.
   */
  protected Title                    title;

  protected Subtitle                 subtitle;

  protected Footnote                 footnote;

  /**
   * Size computed once by calculatePreferredSize during construction. getPreferredSize and
   * getMinimumSize both return it.
   */
  protected Dimension                prefSize;

  /**
   * Last value passed to setInsertButtonVisible. It starts true because the insert buttons are
   * built visible.
   */
  protected boolean                  insertButtonVisible = true;

  /**
   * Labels, check box texts and accessible names are all looked up here, so it must be loaded
   * before init or constructPanel run.
   */
  private ResourceBundle rBundle = null;
  private Locale                                     m_locale = null;

  /**
   * Until this is true, setLocale only forwards the locale to the superclass and skips the bundle
   * and child updates.
   */
  private boolean                                    m_bSuperCalled = false;

  /**
   * Row containers kept as fields so that calculatePanelSizes and calculatePreferredSize can size
   * them after constructPanel fills them.
   */
  private JPanel                                     titlePanel = null;
  private JPanel                                     subtitlePanel = null;
  private JPanel                                     footnotePanel = null;
  private JPanel                                     subPanel1 = null;
  private JPanel                                     subPanel2 = null;
  private JPanel                                     subPanel3 = null;

  /**
   * Token strings from the dataview's TokenSubstitution, converted in init from list items to
   * token form. They are passed to each LimitedTextDocument.
   */
  private String[]                                   tokenArray = null;

  /**
   * Builds the whole form from the dataview's current title, subtitle and footnote. The format
   * change flags end up false, so apply writes only text and visibility until something is edited.
   */
  public TitlePanel(UIDataview dataview)
  {
    super(dataview);
    // Setting the flag before the setLocale call below lets that call reload the bundle instead of
    // returning early.
    m_bSuperCalled = true;

    m_dataview = dataview;

    // setLocale loads rBundle for the dataview's locale. Without a dataview the default-locale
    // bundle is loaded directly. At this point no child components exist, so setLocale's null
    // checks skip all of them.
    if (m_dataview != null) {
      setLocale(m_dataview.getLocale());
    } else {
      updateResourceBundle(null);
    }

    // init must run first because constructPanel reads the text fields, fonts and title objects
    // that init creates.
    init();
    constructPanel();
  }


  /**
   * Rebinds the form to another dataview and reloads every control from it through
   * initFromDataview.
   */
  public void setDataview(UIDataview dataview) {
    super.setDataview(dataview);
    m_bSuperCalled = true;

    initFromDataview();
  }



  /**
   * Sets the attributes for the title pane.
   *
   * @param font The is the font of Title.
   * @param underline The flag to decide whether the title is underlined.
   * @param strikeThrough The flag to decide whether the title is with strike through.
   * @param foreground The foreground color of Title.
   * @param background The background color of Title.
   */
  public void setTitle(Font font, boolean underline, boolean strikeThrough, Color foreground, Color background)
  {
    // The full font, including its size, is kept in m_TitleFont for apply and the font button. The
    // text field takes only the name and style and keeps its own size. For example, a bold
    // 18-point font shown in a 12-point field appears as bold 12 there.
    m_TitleFont = font;
    m_TitleTxt.setFont(new Font(font.getName(), font.getStyle(), m_TitleTxt.getFont().getSize()));
    m_TitleTxt.setForeground(foreground);
    m_TitleTxt.setBackground(background);
    m_TitleTxt.setUnderline(underline);
    m_TitleTxt.setStrikeThrough(strikeThrough);
    // Set the font button values
    m_TitleFontButton.setComponentFont(m_TitleFont);
    m_TitleFontButton.setUnderlineStyle(underline);
    m_TitleFontButton.setComponentForeground(foreground);
    m_TitleFontButton.setComponentBackground(background);
    // All six flags are raised so that the next apply writes every attribute given here to the
    // title object.
    m_titleFontChange = true;
    m_titleFontAlignmentChange = true;
    m_titleFontColorChange = true;
    m_titleBackgroundChange = true;
    m_titleStrikeThroughChange = true;
    m_titleUnderlineChange = true;

  }


  /**
  * Sets the attributes for the Subtitle pane.
  *
  * @param font The is the font of Subtitle.
  * @param underline The flag to decide whether the Subtitle is underlined.
   * @param strikeThrough The flag to decide whether the Subtitle is with strike through.
  * @param foreground The foreground color of Subtitle.
  * @param background The background color of Subtitle.
  */
  public void setSubtitle(Font font, boolean underline, boolean strikeThrough, Color foreground, Color background)
  {
    // Same scheme as setTitle: the field keeps its own font size, m_SubtitleFont holds the full
    // font, and every subtitle flag is raised for apply.
    m_SubtitleFont = font;
    m_SubtitleTxt.setFont(new Font(font.getName(), font.getStyle(), m_SubtitleTxt.getFont().getSize()));
    m_SubtitleTxt.setForeground(foreground);
    m_SubtitleTxt.setBackground(background);
    m_SubtitleTxt.setUnderline(underline);
    m_SubtitleTxt.setStrikeThrough(strikeThrough);
    // Set the font button values
    m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
    m_SubtitleFontButton.setUnderlineStyle(underline);
    m_SubtitleFontButton.setComponentForeground(foreground);
    m_SubtitleFontButton.setComponentBackground(background);
    m_subtitleFontChange = true;
    m_subtitleFontAlignmentChange = true;
    m_subtitleFontColorChange = true;
    m_subtitleBackgroundChange = true;
    m_subtitleStrikeThroughChange = true;
    m_subtitleUnderlineChange = true;

  }

  /**
  * Sets the attributes for the footnote pane.
  *
  * @param font The is the font of footnote.
  * @param underline The flag to decide whether the footnote is underlined.
   * @param strikeThrough The flag to decide whether the footnote is with strike through.
  * @param foreground The foreground color of footnote.
  * @param background The background color of footnote.
  */
  public void setFootnote(Font font, boolean underline, boolean strikeThrough, Color foreground, Color background)
  {
    // Same scheme as setTitle, applied to the footnote field, its font button and the footnote
    // flags.
    m_FootnoteFont = font;
    m_FootnoteTxt.setFont(new Font(font.getName(), font.getStyle(), m_FootnoteTxt.getFont().getSize()));
    m_FootnoteTxt.setForeground(foreground);
    m_FootnoteTxt.setBackground(background);
    m_FootnoteTxt.setUnderline(underline);
    m_FootnoteTxt.setStrikeThrough(strikeThrough);
    // Set the font button values
    m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
    m_FootnoteFontButton.setUnderlineStyle(underline);
    m_FootnoteFontButton.setComponentForeground(foreground);
    m_FootnoteFontButton.setComponentBackground(background);
    m_footnoteFontChange = true;
    m_footnoteFontAlignmentChange = true;
    m_footnoteFontColorChange = true;
    m_footnoteBackgroundChange = true;
    m_footnoteStrikeThroughChange = true;
    m_footnoteUnderlineChange = true;

  }

  /**
  * Gets the font of Title.
  */
  public Font getTitleFont()
  {
    // Returns the stored font with its full size, not the field's display font, whose size is left
    // unchanged by the setters.
    return m_TitleFont;
  }

  /**
  * Gets the foreground color of Title.
  *
  @return foreground color of Title.
  */
  public Color getTitleForeground()
  {
    // Colours and the underline and strike-through state are read back from the text field, which
    // the setters and propertyChange keep current.
    return m_TitleTxt.getForeground();
  }

  /**
  * Gets the background color of Title.
  *
  @return background color of Title.
  */
  public Color getTitleBackground()
  {
    return m_TitleTxt.getBackground();
  }

  /**
       *  Returns whether the title is underlined
       *  @return  underline flag.
       */
   public boolean isTitleUnderline()
   {
     return m_TitleTxt.isUnderline();
   }

      /**
        *  Returns whether the title is with strike through
       *@return    strikeThrough flag
       */
      public boolean isTitleStrikeThrough()
      {
        return m_TitleTxt.isStrikeThrough();
      }

  /**
  * Gets the font of subTitle.
  *
  @return font of subTitle.
  */
  public Font getSubtitleFont()
  {
    // Full subtitle font as last set by setSubtitle, initSubtitle or a confirmed font dialog.
    return m_SubtitleFont;
  }

  /**
  * Gets the foreground color of subTitle.
  *
  @return foreground color of subTitle.
  */
  public Color getSubtitleForeground()
  {
    return m_SubtitleTxt.getForeground();
  }

  /**
  * Gets the background color of subTitle.
  *
  @return background color of subTitle.
  */
  public Color getSubtitleBackground()
  {
    return m_SubtitleTxt.getBackground();
  }

  /**
       *  Returns whether the subTitle is underlined
       *  @return  underline flag.
       */
      public boolean isSubtitleUnderline()
      {
        return m_SubtitleTxt.isUnderline();
      }

  /**
      *  Returns whether the subTitle is with strike through
      *@return    strikeThrough flag
       */
       public boolean isSubtitleStrikeThrough()
       {
         return m_SubtitleTxt.isStrikeThrough();
       }

  /**
  * Gets the footnote font.
  *
  @return footnote font.
  */
  public Font getFootnoteFont()
  {
    // Full footnote font as last set by setFootnote, initFootnote or a confirmed font dialog.
    return m_FootnoteFont;
  }

  /**
  * Gets the foreground color of footnote.
  *
  @return foreground color of footnote.
  */
  public Color getFootnoteForeground()
  {
    return m_FootnoteTxt.getForeground();
  }

  /**
  * Gets the background color of footnote.
  *
  @return background color of footnote.
  */
  public Color getFootnoteBackground()
  {
    return m_FootnoteTxt.getBackground();
  }

  /**
   *  Returns whether the footnote is underlined
   *  @return    underline flag
   */
  public boolean isFootnoteUnderline()
  {
    return m_FootnoteTxt.isUnderline();
  }

  /**
       *  Returns whether the footnote is with strike through
       *@return    strikeThrough flag
       */
      public boolean isFootnoteStrikeThrough()
      {
        return m_FootnoteTxt.isStrikeThrough();
      }

  /**
   * Sets the color palette to use.  Each element of the color array
   * will be used as a row in a color table in the drop down color popup
   * widget.
   */
  public void setColorPalette(Color[][] colorPalette)
  {
    // The same palette goes to all three font buttons, which is what lets getColorPalette read it
    // from the title button alone.
    m_TitleFontButton.setColorPalette(colorPalette);
    m_SubtitleFontButton.setColorPalette(colorPalette);
    m_FootnoteFontButton.setColorPalette(colorPalette);
  }

  /**
   * Gets the color palette to use.  Each element of the color array
   * will be used as a row in a color table in the drop down color popup
   * widget, for the underlying font button.
   */
  public Color[][] getColorPalette()
  {
    return m_TitleFontButton.getColorPalette();
  }

  public void cleanUp() {
  }
  
  /**
   * Reads the three text objects and the token substitution from the dataview, then builds the
   * three text fields. Visibility is read only for objects that are present, so a missing one
   * leaves its flag false.
   */
  private void init() {
    this.title           = (Title)m_dataview.getDataviewTitle();
    this.subtitle        = (Subtitle)m_dataview.getDataviewSubtitle();
    this.footnote        = (Footnote)m_dataview.getDataviewFootnote();
    if (title != null)        m_showTitle = title.isVisible();
    if (subtitle != null)     m_showSubtitle = subtitle.isVisible();
    if (footnote != null)     m_showFootnote = footnote.isVisible();
    m_token = m_dataview.getTokenSubstitution();
    if (m_token != null) {
      // Each list item is replaced in place by its token form through getToken, so the array ends
      // up holding tokens rather than display items.
      tokenArray = m_token.getListItems();
      for (int i = 0; i < tokenArray.length; i++) {
        tokenArray[i] = m_token.getToken(tokenArray[i]);
      }
    }
    // These create m_TitleTxt, m_SubtitleTxt and m_FootnoteTxt, which constructPanel then places
    // and configures.
    initTitle();
    initSubtitle();
    initFootnote();
  }

  /**
   * Reloads every control from the dataview set by setDataview, reusing the existing components.
   * Afterwards all format flags are false, so the form matches the dataview again.
   */
  private void initFromDataview() {
      title = (Title)m_dataview.getDataviewTitle();
      subtitle = (Subtitle)m_dataview.getDataviewSubtitle();
      footnote = (Footnote)m_dataview.getDataviewFootnote();
      m_showTitle = title.isVisible();
      m_showSubtitle = subtitle.isVisible();
      m_showFootnote = footnote.isVisible();
      m_token = m_dataview.getTokenSubstitution();
      m_TitleFont = title.getFont();
      m_SubtitleFont = subtitle.getFont();
      m_FootnoteFont = footnote.getFont();

      // The insert buttons are detached while their models and the fields are reset, so these
      // updates do not reach actionPerformed. They are reattached at the end. The check box item
      // listeners stay attached, so setSelected below can still fire the visibility properties.
      m_InsertTitle.removeActionListener(this);
      m_InsertSubtitle.removeActionListener(this);
      m_InsertFootnote.removeActionListener(this);

      // Title
      m_InsertTitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
      m_shTitleCBox.setSelected(m_showTitle);
      // The stored unparsed text is turned into its token form for display. apply converts it back
      // with getKeyString.
      m_TitleTxt.setText(m_token.getTokenString(title.getUnParseText()));
      m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
      m_TitleTxt.setHAlignment(title.getHorizontalAlignment());
      m_TitleTxt.setForeground(title.getForeground());
      m_TitleTxt.setBackground(title.getBackground());
      m_TitleTxt.setUnderline(title.isUnderline());
      // Moves the caret to the end of the loaded text, so a later token insert appends by default.
      if (m_TitleTxt.getText() != null)
        m_TitleTxt.setCaretPosition(m_TitleTxt.getText().length());
      // Set the font button values
      m_TitleFontButton.setComponentFont(m_TitleFont);
      m_TitleFontButton.setUnderlineStyle(title.isUnderline());
      m_TitleFontButton.setPaneHorizontalAlignment(title.getHorizontalAlignment());
      m_TitleFontButton.setComponentForeground(title.getForeground());
      m_TitleFontButton.setComponentBackground(title.getBackground());
      m_titleFontChange = false;
      m_titleFontAlignmentChange = false;
      m_titleFontColorChange = false;
      m_titleBackgroundChange = false;
      m_titleStrikeThroughChange = false;
      m_titleUnderlineChange = false;

      // subTitle
      m_InsertSubtitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
      m_shSubtitleCBox.setSelected(m_showSubtitle);
      m_SubtitleTxt.setText(m_token.getTokenString(subtitle.getUnParseText()));
      m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
      m_SubtitleTxt.setHAlignment(subtitle.getHorizontalAlignment());
      m_SubtitleTxt.setForeground(subtitle.getForeground());
      m_SubtitleTxt.setBackground(subtitle.getBackground());
      m_SubtitleTxt.setUnderline(subtitle.isUnderline());
      if (m_SubtitleTxt.getText() != null)
        m_SubtitleTxt.setCaretPosition(m_SubtitleTxt.getText().length());
      // Set the font button values
      m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
      m_SubtitleFontButton.setUnderlineStyle(subtitle.isUnderline());
      // The alignment is read back from the field, which returns the raw value just stored at the
      // line above rather than the resolved one, so it matches the title's use of
      // getHorizontalAlignment.
      m_SubtitleFontButton.setPaneHorizontalAlignment(m_SubtitleTxt.getHAlignment());
      m_SubtitleFontButton.setComponentForeground(subtitle.getForeground());
      m_SubtitleFontButton.setComponentBackground(subtitle.getBackground());
      m_subtitleFontChange = false;
      m_subtitleFontAlignmentChange = false;
      m_subtitleFontColorChange = false;
      m_subtitleBackgroundChange = false;
      m_subtitleStrikeThroughChange = false;
      m_subtitleUnderlineChange = false;

      // Footnote
      m_InsertFootnote.setModel(new DefaultComboBoxModel(m_token.getListItems()));
      m_shFootnoteCBox.setSelected(m_showFootnote);
      m_FootnoteTxt.setText(m_token.getTokenString(footnote.getUnParseText()));
      m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
      m_FootnoteTxt.setHAlignment(footnote.getHorizontalAlignment());
      m_FootnoteTxt.setForeground(footnote.getForeground());
      m_FootnoteTxt.setBackground(footnote.getBackground());
      m_FootnoteTxt.setUnderline(footnote.isUnderline());
      if (m_FootnoteTxt.getText() != null)
        m_FootnoteTxt.setCaretPosition(m_FootnoteTxt.getText().length());
      // Set the font button values
      m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
      m_FootnoteFontButton.setUnderlineStyle(footnote.isUnderline());
      m_FootnoteFontButton.setPaneHorizontalAlignment(m_FootnoteTxt.getHAlignment());
      m_FootnoteFontButton.setComponentForeground(footnote.getForeground());
      m_FootnoteFontButton.setComponentBackground(footnote.getBackground());
      m_footnoteFontChange = false;
      m_footnoteFontAlignmentChange = false;
      m_footnoteFontColorChange = false;
      m_footnoteBackgroundChange = false;
      m_footnoteStrikeThroughChange = false;
      m_footnoteUnderlineChange = false;

      m_InsertTitle.addActionListener(this);
      m_InsertSubtitle.addActionListener(this);
      m_InsertFootnote.addActionListener(this);
    }

  /**
   * Lays out the three rows inside m_mainPanel, then sizes them and attaches the listeners. It
   * needs init to have run, because it reads m_token, the three text objects and the text fields.
   */
  private void constructPanel()
  {
    // style and alignment button masks of the font buttons
    int fontStyleMask   = 7;

    int alignMask      = 30;

    String labelText = "";
    // View type 2 takes the table label, 0 the crosstab label, and any other value the graph
    // label. getHelpContextID uses the same split.
    if (m_dataview.getViewType() == 2)
      labelText = rBundle.getString("table titles text");
    else if (m_dataview.getViewType() == 0)
      labelText = rBundle.getString("crosstab titles text");
    else
      labelText = rBundle.getString("graph titles text");

    this.setTitleText(labelText);
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
    //Title
   titlePanel = new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
    labelText = rBundle.getString("Show Title");
    m_shTitleCBox = new JCheckBox(StringUtils.stripMnemonic(labelText));
    m_shTitleCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shTitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    m_shTitleCBox.setSelected(m_showTitle);
   titlePanel.add(m_shTitleCBox);

    subPanel1 = new JPanel();
    subPanel1.setLayout(new BoxLayout(subPanel1, BoxLayout.X_AXIS));
    subPanel1.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertTitle = new InsertButton(m_token.getListItems());
    m_InsertTitle.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertTitle.setLocale(m_locale);
    // The insert buttons get types 0, 1 and 2 for title, subtitle and footnote, the same order
    // that propertyChange uses for its section type.
    m_InsertTitle.setType(0);
    labelText = rBundle.getString("Title Font");
    m_TitleFontButton = new FontButton(StringUtils.stripMnemonic(labelText));
    m_TitleFontButton.setCustomColorsEnabled(m_dataview.isCustomColorsEnabled());
    m_TitleFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_TitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    labelText = rBundle.getString("Title Font For FontButton");
    m_TitleFontButton.setDialogTitle(labelText);
    m_TitleFontButton.setPaneLocale(m_dataview.getLocale());
    m_TitleFontButton.setComponentFont(m_TitleFont);
    m_TitleFontButton.setUnderlineStyle(title.isUnderline());
    // The underline state is pushed to both the button and the field, because initTitle does not
    // set it on the field.
    m_TitleTxt.setUnderline(title.isUnderline());
    // This is the raw alignment stored by initTitle, so the font button sees the dataview's own
    // value, such as LEADING, rather than the resolved LEFT or RIGHT.
    int tempHAlign = m_TitleTxt.getHAlignment();
    m_TitleFontButton.setPaneHorizontalAlignment(tempHAlign);
    m_TitleFontButton.setStyleButtonMask(fontStyleMask);
    m_TitleFontButton.setAlignmentButtonMask(alignMask);
    m_TitleFontButton.setColorComponentMask(3);
    m_TitleFontButton.setComponentForeground(title.getForeground());
    m_TitleFontButton.setComponentBackground(title.getBackground());

    subPanel1.add(m_InsertTitle);
    subPanel1.add(Box.createHorizontalStrut(10));
    subPanel1.add(m_TitleFontButton);

    // The right-aligned FlowLayout wrapper pushes the insert and font buttons to the right end of
    // the row, away from the check box.
    JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0) );
    p.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    p.add(subPanel1);
    titlePanel.add(p);


    //SubTitle
    subtitlePanel = new JPanel();
    subtitlePanel.setLayout(new BoxLayout(subtitlePanel, BoxLayout.X_AXIS));
    labelText = rBundle.getString("Show Subtitle");
    m_shSubtitleCBox = new JCheckBox(StringUtils.stripMnemonic(labelText));
    m_shSubtitleCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shSubtitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    m_shSubtitleCBox.setSelected(m_showSubtitle);
    subtitlePanel.add(m_shSubtitleCBox);

    subPanel2 = new JPanel();
    subPanel2.setLayout(new BoxLayout(subPanel2, BoxLayout.X_AXIS));
    subPanel2.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertSubtitle = new InsertButton(m_token.getListItems());
    m_InsertSubtitle.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertSubtitle.setLocale(m_locale);
    m_InsertSubtitle.setType(1);
    labelText = rBundle.getString("Subtitle Font");
    m_SubtitleFontButton = new FontButton(StringUtils.stripMnemonic(labelText));
    m_SubtitleFontButton.setCustomColorsEnabled(m_dataview.isCustomColorsEnabled());
    m_SubtitleFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_SubtitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    labelText = rBundle.getString("Subtitle Font For FontButton");
    m_SubtitleFontButton.setDialogTitle(labelText);
    m_SubtitleFontButton.setPaneLocale(m_dataview.getLocale());
    m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
    m_SubtitleFontButton.setUnderlineStyle(subtitle.isUnderline());
    m_SubtitleTxt.setUnderline(subtitle.isUnderline());
    tempHAlign = m_SubtitleTxt.getHAlignment();
    m_SubtitleFontButton.setPaneHorizontalAlignment(tempHAlign);
    m_SubtitleFontButton.setStyleButtonMask(fontStyleMask);
    m_SubtitleFontButton.setAlignmentButtonMask(alignMask);
    m_SubtitleFontButton.setColorComponentMask(3);
    m_SubtitleFontButton.setComponentForeground(subtitle.getForeground());
    m_SubtitleFontButton.setComponentBackground(subtitle.getBackground());

    subPanel2.add(m_InsertSubtitle);
    subPanel2.add(Box.createHorizontalStrut(10));
    subPanel2.add(m_SubtitleFontButton);

    JPanel p2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0) );
    p2.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    p2.add(subPanel2);
    subtitlePanel.add(p2);


    //Footnote
    footnotePanel = new JPanel();
    footnotePanel.setLayout(new BoxLayout(footnotePanel, BoxLayout.X_AXIS));
    labelText = rBundle.getString("Show Footnote");
    m_shFootnoteCBox = new JCheckBox(StringUtils.stripMnemonic(labelText));
    m_shFootnoteCBox.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_shFootnoteCBox.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    m_shFootnoteCBox.setSelected(m_showFootnote);
    footnotePanel.add(m_shFootnoteCBox);

    subPanel3 = new JPanel();
    subPanel3.setLayout(new BoxLayout(subPanel3, BoxLayout.X_AXIS));
    subPanel3.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertFootnote = new InsertButton(m_token.getListItems());
    m_InsertFootnote.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_InsertFootnote.setLocale(m_locale);
    m_InsertFootnote.setType(2);
    labelText = rBundle.getString("Footnote Font");
    m_FootnoteFontButton = new FontButton(StringUtils.stripMnemonic(labelText));
    m_FootnoteFontButton.setCustomColorsEnabled(m_dataview.isCustomColorsEnabled());
    m_FootnoteFontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    m_FootnoteFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    labelText = rBundle.getString("Footnote Font For FontButton");
    m_FootnoteFontButton.setDialogTitle(labelText);
    m_FootnoteFontButton.setPaneLocale(m_dataview.getLocale());
    m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
    m_FootnoteFontButton.setUnderlineStyle(footnote.isUnderline());
    m_FootnoteTxt.setUnderline(footnote.isUnderline());
    tempHAlign = m_FootnoteTxt.getHAlignment();
    m_FootnoteFontButton.setPaneHorizontalAlignment(tempHAlign);
    m_FootnoteFontButton.setStyleButtonMask(fontStyleMask);
    m_FootnoteFontButton.setAlignmentButtonMask(alignMask);
    m_FootnoteFontButton.setColorComponentMask(3);
    m_FootnoteFontButton.setComponentForeground(footnote.getForeground());
    m_FootnoteFontButton.setComponentBackground(footnote.getBackground());

    subPanel3.add(m_InsertFootnote);
    subPanel3.add(Box.createHorizontalStrut(10));
    subPanel3.add(m_FootnoteFontButton);

    JPanel p3 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0) );
    p3.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    p3.add(subPanel3);
    footnotePanel.add(p3);

    // Each row is followed by its text field after a 5-pixel gap, and sections are separated by 15
    // pixels. calculatePreferredSize adds these gaps back in as constants.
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

    // Sizing runs after every component is added, because calculatePreferredSize reads
    // m_mainPanel's preferred height, which depends on the panel sizes set first.
    calculatePanelSizes();
    calculatePreferredSize();

    // Listeners are attached last, so the setSelected and setup calls above fire no events into
    // this panel.
    m_shTitleCBox.addItemListener(this);
    m_shSubtitleCBox.addItemListener(this);
    m_shFootnoteCBox.addItemListener(this);

    m_InsertTitle.addActionListener(this);
    m_InsertSubtitle.addActionListener(this);
    m_InsertFootnote.addActionListener(this);
    m_TitleFontButton.addPropertyChangeListener(this);
    m_SubtitleFontButton.addPropertyChangeListener(this);
    m_FootnoteFontButton.addPropertyChangeListener(this);
  }

  /**
   * Gives the three font buttons one common fixed width and makes each row fixed in height but
   * free to widen. For example, button widths of 90, 110 and 100 make all three 110 wide.
   */
  private void calculatePanelSizes()
  {
    // Determine which font button is the widest and set the buttons to that size
    int wFontBut1 = m_TitleFontButton.getPreferredSize().width;
    int wFontBut2 = m_SubtitleFontButton.getPreferredSize().width;
    int wFontBut3 = m_FootnoteFontButton.getPreferredSize().width;

    int widestButton = wFontBut1;
    if (wFontBut2 > widestButton)    { widestButton = wFontBut2; }
    if (wFontBut3 > widestButton)    {widestButton = wFontBut3; }

    // Preferred, minimum and maximum are all set to the widest size, so BoxLayout cannot stretch
    // or shrink any of the buttons.
    m_TitleFontButton.setPreferredSize(new Dimension(widestButton, m_TitleFontButton.getPreferredSize().height));
    m_TitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_TitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_SubtitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
    m_FootnoteFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());

    int prefWidth;
    int prefHeight;

    /* Title checkbox and format buttons.  This panel can only grow in the x
     * direction. */
    prefWidth  = m_shTitleCBox.getPreferredSize().width
                 + subPanel1.getPreferredSize().width;
    prefHeight = Math.max(subPanel1.getPreferredSize().height,
                          m_shTitleCBox.getPreferredSize().height);
    titlePanel.setPreferredSize(new Dimension(prefWidth, prefHeight));
    titlePanel.setMinimumSize(titlePanel.getPreferredSize());
    titlePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,prefHeight));

    /* Subtitle checkbox and format buttons.  This panel can only grow in the x
     * direction. */
    prefWidth  = m_shSubtitleCBox.getPreferredSize().width
                 + subPanel2.getPreferredSize().width;
    prefHeight = Math.max(subPanel2.getPreferredSize().height,
                          m_shSubtitleCBox.getPreferredSize().height);

    subtitlePanel.setPreferredSize(new Dimension(prefWidth, prefHeight));
    subtitlePanel.setMinimumSize(subtitlePanel.getPreferredSize());
    subtitlePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,prefHeight));

    /* Footnote checkbox and format buttons.  This panel can only grow in the x
     * direction. */
    prefWidth  = m_shFootnoteCBox.getPreferredSize().width
                 + subPanel3.getPreferredSize().width;
    prefHeight = Math.max(subPanel3.getPreferredSize().height,
                          m_shFootnoteCBox.getPreferredSize().height);

    footnotePanel.setPreferredSize(new Dimension(prefWidth, prefHeight));
    footnotePanel.setMinimumSize(footnotePanel.getPreferredSize());
    footnotePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, prefHeight));

  }

  /**
   * Width is the widest of the three rows and three text fields plus 10 on each side. For example,
   * a widest element of 400 gives 420. Height is m_mainPanel plus m_label plus 35 pixels of fixed
   * margins.
   */
  private void calculatePreferredSize()
  {
    int largestWidth = 0;
    int wPanelTitle = titlePanel.getPreferredSize().width;
    if ( largestWidth < wPanelTitle)
      largestWidth = wPanelTitle;

    int wTitle = m_TitleTxt.getPreferredSize().width;
    if ( largestWidth < wTitle)
      largestWidth = wTitle;

    int wPanelSubtitle = subtitlePanel.getPreferredSize().width;
    if ( largestWidth < wPanelSubtitle )
      largestWidth = wPanelSubtitle;

    int wSubtitle = m_SubtitleTxt.getPreferredSize().width;
    if ( largestWidth < wSubtitle)
      largestWidth = wSubtitle;

    int wPanelFootnote = footnotePanel.getPreferredSize().width;
    if ( largestWidth < wPanelFootnote )
      largestWidth = wPanelFootnote;

    int wFootnote = m_FootnoteTxt.getPreferredSize().width;
    if ( largestWidth < wFootnote)
      largestWidth = wFootnote;

    int widthPref = largestWidth;
    widthPref += 10
                 + 10;

    int heightPref = 0
                      + m_mainPanel.getPreferredSize().height
                     + m_label.getPreferredSize().height
                     + 10
                     + 10
                     + 15;

    prefSize = new Dimension(widthPref, heightPref);
  }

  /**
   * A null locale loads the bundle for the JVM's default locale. Otherwise the given locale is
   * used with normal ResourceBundle fallback.
   */
  private void updateResourceBundle(Locale locale) {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   * Initialize the title text area
   */
  public void initTitle()
  {
    // The document is created with 1024 and the token array. actionPerformed uses the same 1024
    // when it decides where to put the caret after an insert.
    LimitedTextDocument document = new LimitedTextDocument(1024, tokenArray);

    String str = m_token.getTokenString(title.getUnParseText());

    m_TitleTxt = new MyViewTextField(document, str, 0);

    // Set the accessible name for the text field
    String strName = rBundle.getString("Title TextField");
    m_TitleTxt.getAccessibleContext().setAccessibleName(strName);

    // The field is fixed at 25 pixels high and 400 wide at minimum, and its maximum width is the
    // screen width, so it widens with the panel.
    m_TitleTxt.setPreferredSize(new Dimension( 400,25));
    m_TitleTxt.setMinimumSize(m_TitleTxt.getPreferredSize());
    // use device width to create a dynamic resizable textfield
   m_TitleTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,m_TitleTxt.getPreferredSize().height));
    // The field keeps its default font size and takes only the name and style of the title font,
    // while m_TitleFont keeps the full font.
    m_TitleFont = title.getFont();
    m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
    m_TitleTxt.setHAlignment(title.getHorizontalAlignment());
    m_TitleTxt.setForeground(title.getForeground());
    m_TitleTxt.setBackground(title.getBackground() );
    // The caret listener drives caretUpdate, which turns the title's visibility on or off as the
    // text becomes non-empty or empty.
    m_TitleTxt.addCaretListener(this);
    m_titleFontChange = false;
    m_titleFontAlignmentChange = false;
    m_titleFontColorChange = false;
    m_titleBackgroundChange = false;
    m_titleStrikeThroughChange = false;
    m_titleUnderlineChange = false;
  }

  /**
   * Initialize the subTitle text area
   */
  public void initSubtitle()
  {
    // Same construction as initTitle: a 1024-limited document, the token-form text, a fixed
    // 25-pixel height, the subtitle's colours, and cleared subtitle flags.
    LimitedTextDocument document = new LimitedTextDocument(1024, tokenArray);
    String str = m_token.getTokenString(subtitle.getUnParseText());

    m_SubtitleTxt = new MyViewTextField(document, str, 0);
    // Set the accessible name for the text field
    String strName = rBundle.getString("Subtitle TextField");
    m_SubtitleTxt.getAccessibleContext().setAccessibleName(strName);
    m_SubtitleTxt.setPreferredSize(new Dimension( 400,25));
    m_SubtitleTxt.setMinimumSize(m_SubtitleTxt.getPreferredSize());
    // use device width to create a dynamic resizable textfield
   m_SubtitleTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,m_SubtitleTxt.getPreferredSize().height));
    m_SubtitleFont = subtitle.getFont();
    m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
    m_SubtitleTxt.setHAlignment(subtitle.getHorizontalAlignment());
    m_SubtitleTxt.setForeground(subtitle.getForeground());
    m_SubtitleTxt.setBackground(subtitle.getBackground() );
    m_SubtitleTxt.addCaretListener(this);
        m_subtitleFontChange = false;
        m_subtitleFontAlignmentChange = false;
        m_subtitleFontColorChange = false;
        m_subtitleBackgroundChange = false;
        m_subtitleStrikeThroughChange = false;
        m_subtitleUnderlineChange = false;
  }


  /**
   * Initialize the footnote text area
   */
  public void initFootnote()
  {
    // Same construction as initTitle, applied to the footnote text and its colours, with cleared
    // footnote flags.
    LimitedTextDocument document = new LimitedTextDocument(1024, tokenArray);
    String str = m_token.getTokenString(footnote.getUnParseText());

    m_FootnoteTxt = new MyViewTextField(document, str, 0 );
    // Set the accessible name for the text field
    String strName = rBundle.getString("Footnote TextField");
    m_FootnoteTxt.getAccessibleContext().setAccessibleName(strName);
    m_FootnoteTxt.setPreferredSize(new Dimension( 400,25));
    m_FootnoteTxt.setMinimumSize(m_FootnoteTxt.getPreferredSize());
    // use device width to create a dynamic resizable textfield
    m_FootnoteTxt.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,m_FootnoteTxt.getPreferredSize().height));
    m_FootnoteFont = footnote.getFont();
    m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
    m_FootnoteTxt.setHAlignment(footnote.getHorizontalAlignment());
    m_FootnoteTxt.setForeground(footnote.getForeground());
    m_FootnoteTxt.setBackground(footnote.getBackground() );
    m_FootnoteTxt.addCaretListener(this);
        m_footnoteFontChange = false;
        m_footnoteFontAlignmentChange = false;
        m_footnoteFontColorChange = false;
        m_footnoteBackgroundChange = false;
        m_footnoteStrikeThroughChange = false;
        m_footnoteUnderlineChange = false;
  }


  /**
   * Links each section's visibility to its text. Non-empty text turns a hidden section on, and
   * empty text turns it off. For example, deleting the last character of the title unchecks the
   * title box and sets m_showTitle to false. Because the check box listener is attached,
   * setSelected also leads to a PROPERTY_*_VISIBLE event when the state changes.
   */
  public void caretUpdate(CaretEvent event)
  {
    if(event.getSource() == m_TitleTxt)
    {
      String currTextStr = m_TitleTxt.getText();
      if(currTextStr.length() > 0)
      {
        // The current text is cached on every caret move with non-empty text. Turning the section
        // on happens only on the first move after it was hidden.
        m_oldTitle = currTextStr;
        if(m_showTitle == false)
        {
          m_showTitle = true;
          m_shTitleCBox.setSelected(m_showTitle);
          firePropertyChange(PROPERTY_TITLE_TEXT, m_oldTitle, currTextStr);
        }
      }
      else
      {
        m_showTitle = false;
        m_shTitleCBox.setSelected(m_showTitle);
        firePropertyChange(PROPERTY_TITLE_TEXT, m_oldTitle, currTextStr);
      }
    }
    else if(event.getSource() == m_SubtitleTxt)
    {
      String currTextStr = m_SubtitleTxt.getText();
      if(currTextStr.length() > 0)
      {
        m_oldSubtitle = currTextStr;
        if(m_showSubtitle == false)
        {
          m_showSubtitle = true;
          m_shSubtitleCBox.setSelected(m_showSubtitle);
          firePropertyChange(PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, currTextStr);
        }
      }
      else
      {
        m_showSubtitle = false;
        m_shSubtitleCBox.setSelected(m_showSubtitle);
        firePropertyChange(PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, currTextStr);
      }
    }
    else if(event.getSource() == m_FootnoteTxt)
    {
      String currTextStr = m_FootnoteTxt.getText();
      if(currTextStr.length() > 0)
      {
        m_oldFootnote = currTextStr;
        if(m_showFootnote == false)
        {
          m_showFootnote = true;
          m_shFootnoteCBox.setSelected(m_showFootnote);
          firePropertyChange(PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, currTextStr);
        }
      }
      else
      {
        m_showFootnote = false;
        m_shFootnoteCBox.setSelected(m_showFootnote);
        firePropertyChange(PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, currTextStr);
      }
    }
  }
  /**
   * The superclass always receives the locale. After construction, the bundle is reloaded and
   * passed to the insert buttons, the font buttons and the fields' accessible names. Null checks
   * cover the constructor's own call, which runs before any child component exists.
   */
  public void setLocale(Locale locale) {
    super.setLocale(locale);
    if (m_bSuperCalled == false) return;
    this.m_locale = locale;
    updateResourceBundle(m_locale);
    if (m_InsertTitle != null) m_InsertTitle.setLocale(this.m_locale);
    if (m_InsertSubtitle != null) m_InsertSubtitle.setLocale(this.m_locale);
    if (m_InsertFootnote != null) m_InsertFootnote.setLocale(this.m_locale);
    if (m_TitleFontButton != null) m_TitleFontButton.setPaneLocale(locale);
    if (m_SubtitleFontButton != null) m_SubtitleFontButton.setPaneLocale(locale);
    if (m_FootnoteFontButton != null) m_FootnoteFontButton.setPaneLocale(locale);
    // Set the accessible name for the text field
    if (m_TitleTxt != null) {
        String strName = rBundle.getString("Title TextField");
        m_TitleTxt.getAccessibleContext().setAccessibleName(strName);
    }
    if (m_SubtitleTxt != null) {
       String strName = rBundle.getString("Subtitle TextField");
       m_SubtitleTxt.getAccessibleContext().setAccessibleName(strName);
    }
    if (m_FootnoteTxt != null) {
       String strName = rBundle.getString("Footnote TextField");
       m_FootnoteTxt.getAccessibleContext().setAccessibleName(strName);
    }
  }

  /**
   * This method listens to changes made in the text Font option pane and sends
   * out notification of this change via the firePropertyChange() method.
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    // Handles events from the font buttons in two phases. Attribute events such as fontName or
    // fontSize only record old and new values and raise a pending flag. A later
    // fontDialogCancelled event with false applies every pending change to the chosen field and
    // font, while true discards them.
    int type = 0;
    // The section is chosen by source: type 0 is title, 1 subtitle and 2 footnote. An event from
    // any other source keeps the previous m_TextArea and m_Font and leaves type at 0.
    if(e.getSource() == m_TitleFontButton)
    {
               m_TextArea = m_TitleTxt;
               m_Font = m_TitleFont;
           type = 0;
    }
    else if(e.getSource() == m_SubtitleFontButton)
    {
               m_TextArea = m_SubtitleTxt;
               m_Font = m_SubtitleFont;
           type = 1;
    }
    else if(e.getSource() == m_FootnoteFontButton)
    {
               m_TextArea = m_FootnoteTxt;
               m_Font = m_FootnoteFont;
           type = 2;
    }

    String propName = e.getPropertyName();
    if(propName == "fontDialogCancelled")
    {
      Boolean bCancel = (Boolean)e.getNewValue();
      if(bCancel == false)
      {
        if (m_bFontNameChange == true)
        {
          firePropertyChange("fontName", m_oldFontName, m_newFontName);
                     // The new name is put into m_Font with its stored style and size. The field
                     // gets the same name but keeps its own display size.
                     m_Font = new Font(m_newFontName, m_Font.getStyle(), m_Font.getSize());
               m_TextArea.setFont(new Font(m_newFontName, m_Font.getStyle(), m_TextArea.getFont().getSize()));
          m_bFontNameChange = false;
          if(type == 0)
          {
            m_titleFontChange = true;
          }
          else if(type == 1)
          {
            m_subtitleFontChange = true;
          }
          else
          {
            m_footnoteFontChange = true;
          }
        }

        if(m_bFontStyleChange == true)
        {
          firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);
          // Strike-through and underline are taken from the flag bits of the new style and applied
          // to the field. Their section flags are raised only when the field's state actually
          // changes.
          boolean temp = m_TextArea.isStrikeThrough();
          // bit 8 marks strike through, bit 4 underline
          if ((m_newFontStyle & 8) != 0)
            m_TextArea.setStrikeThrough(true);
          else
            m_TextArea.setStrikeThrough(false);
                if(temp != m_TextArea.isStrikeThrough())
                {
                    if(type == 0)
                    {
                      m_titleStrikeThroughChange = true;
                    }
                    else if(type == 1)
                    {
                      m_subtitleStrikeThroughChange = true;
                    }
                    else
                    {
                      m_footnoteStrikeThroughChange = true;
                    }
                }
                temp = m_TextArea.isUnderline();
          if ((m_newFontStyle & 4) != 0)
            m_TextArea.setUnderline(true);
          else
            m_TextArea.setUnderline(false);
                if(temp != m_TextArea.isUnderline())
                {
                    if(type == 0)
                    {
                      m_titleUnderlineChange = true;
                    }
                    else if(type == 1)
                    {
                      m_subtitleUnderlineChange = true;
                    }
                    else
                    {
                      m_footnoteUnderlineChange = true;
                    }
                }
                 // The two low bits are turned into a Font style through DataviewUtils.fontStyle,
                 // dropping the underline and strike bits. For example, a style of 13 (8+4+1)
                 // turns on strike-through and underline and passes true and false here.
                 boolean b = false;
                 boolean i = false;
                 if ((m_newFontStyle & 1) != 0)
                     b = true;
                   if ((m_newFontStyle & 2) != 0)
                     i = true;
                  m_newFontStyle = DataviewUtils.fontStyle(b, i);
                  m_Font = new Font(m_Font.getName(), m_newFontStyle, m_Font.getSize());
          m_TextArea.setFont(new Font(m_Font.getName(), m_newFontStyle, m_TextArea.getFont().getSize()));
          m_bFontStyleChange = false;
          if(type == 0)
          {
            m_titleFontChange = true;
          }
          else if(type == 1)
          {
            m_subtitleFontChange = true;
          }
          else
          {
            m_footnoteFontChange = true;
          }
        }

        if (m_bFontSizeChange == true)
        {
          firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
          // Only m_Font takes the new size, which later reaches the dataview through apply. The
          // field keeps its display size, so 12 to 20 leaves the field's text unchanged in height.
          m_Font = new Font(m_Font.getName(), m_Font.getStyle(),m_newFontSize);
               m_TextArea.setFont(new Font(m_Font.getName(), m_Font.getStyle(), m_TextArea.getFont().getSize()));
          m_bFontSizeChange = false;
          if(type == 0)
          {
            m_titleFontChange = true;
          }
          else if(type == 1)
          {
            m_subtitleFontChange = true;
          }
          else
          {
            m_footnoteFontChange = true;
          }

        }

        if (m_bHorizontalAlignmentChange == true)
        {
          firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
          // setHAlignment stores the raw value for apply and resolves LEADING and out-of-range
          // values for display.
          m_TextArea.setHAlignment(m_newHAlignment);
          m_bHorizontalAlignmentChange = false;
          if(type == 0)
          {
            m_titleFontAlignmentChange = true;
          }
          else if(type == 1)
          {
            m_subtitleFontAlignmentChange = true;
          }
          else
          {
            m_footnoteFontAlignmentChange = true;
          }

        }

        if (m_bFontColorChange == true)
        {
          firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
          m_TextArea.setForeground(m_newFontColor);
          m_bFontColorChange = false;
          if(type == 0)
          {
            m_titleFontColorChange = true;
          }
          else if(type == 1)
          {
            m_subtitleFontColorChange = true;
          }
          else
          {
            m_footnoteFontColorChange = true;
          }
        }

        if (m_bFontBackgroundColorChange == true)
        {
          firePropertyChange("background", m_oldFontBackgroundColor, m_newFontBackgroundColor);
          m_TextArea.setBackground(m_newFontBackgroundColor);
          m_bFontBackgroundColorChange = false;
          if(type == 0)
          {
            m_titleBackgroundChange = true;
          }
          else if(type == 1)
          {
            m_subtitleBackgroundChange = true;
          }
          else
          {
            m_footnoteBackgroundChange = true;
          }
        }
             // Repaints once after all pending changes, since underline and strike-through are
             // drawn by the field itself.
             m_TextArea.repaint();
      }
      else
      {
        // A cancelled dialog drops every pending change, so the next dialog starts with no stale
        // flags.
        m_bFontNameChange = false;
        m_bFontStyleChange = false;
        m_bFontSizeChange = false;
        m_bHorizontalAlignmentChange = false;
        m_bFontColorChange = false;
        m_bFontBackgroundColorChange = false;
      }
    }

    if(propName == "fontHorizontalAlignment")
    {
      Integer oldValue = (Integer)e.getOldValue();
      Integer newValue = (Integer)e.getNewValue();
      m_oldHAlignment = oldValue.intValue();
      m_newHAlignment = newValue.intValue();
      // The alignment flag is raised only when the values differ. It stays raised until the next
      // fontDialogCancelled event.
      if (m_oldHAlignment != m_newHAlignment)
        m_bHorizontalAlignmentChange = true;
    }

    if(propName == "fontColor")
    {
      Color oldValue = (Color)e.getOldValue();
      m_oldFontColor = oldValue;
      Color newValue = (Color)e.getNewValue();
      m_newFontColor = newValue;
      // Colours are compared with !=, so a different Color object with the same value still raises
      // the flag.
      if (m_oldFontColor != m_newFontColor)
        m_bFontColorChange = true;
    }

    if(propName == "fontBackgroundColor")
    {
      Color oldValue = (Color)e.getOldValue();
      m_oldFontBackgroundColor = oldValue;
      Color newValue = (Color)e.getNewValue();
      m_newFontBackgroundColor = newValue;
      if (m_oldFontBackgroundColor != m_newFontBackgroundColor)
        m_bFontBackgroundColorChange = true;
    }

    if(propName == "fontName")
    {
      String oldValue = (String)e.getOldValue();
      m_oldFontName = oldValue;
      String newValue = (String)e.getNewValue();
      m_newFontName = newValue;
      if(m_oldFontName != m_newFontName)
        m_bFontNameChange = true;
    }

    if(propName == "fontStyle")
    {
      Integer oldValue = (Integer)e.getOldValue();
      m_oldFontStyle = oldValue.intValue();
      Integer newValue = (Integer)e.getNewValue();
      m_newFontStyle = newValue.intValue();
      if(m_oldFontStyle != m_newFontStyle)
        m_bFontStyleChange = true;
    }

    if(propName == "fontSize")
    {
      Integer oldValue = (Integer)e.getOldValue();
      m_oldFontSize = oldValue.intValue();
      Integer newValue = (Integer)e.getNewValue();
      m_newFontSize = newValue.intValue();
      if(m_oldFontSize != m_newFontSize)
        m_bFontSizeChange = true;
    }
    // Runs for every event from a font button, not just the commit, and copies m_Font back into
    // the section's font. DEFAULT_FORMAT_CHANGED is fired with distinct values 0 and 1 while the
    // section's font flag is set, and that flag stays set until apply clears it.
    if(e.getSource() == m_TitleFontButton)
    {
         m_TitleFont = m_Font;
         if(m_titleFontChange)
         {
           firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
         }
       }
       else if(e.getSource() == m_SubtitleFontButton)
       {
         m_SubtitleFont = m_Font;
         if(m_subtitleFontChange)
         {
           firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
         }
       }
       else if(e.getSource() == m_FootnoteFontButton)
       {
         m_FootnoteFont = m_Font;
         if(m_footnoteFontChange)
         {
           firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
        }
      }
  }


  /**
   * Writes the form to the dataview objects. Text is converted back from token form with
   * getKeyString, and visibility is always written. Each format attribute is written only if its
   * flag is set, and the flag is then cleared, so a second apply with no edits writes only text
   * and visibility. It returns true in every case.
   */
  public boolean apply()
  {
    String str = m_TitleTxt.getText();
    title.setText(m_token.getKeyString(str));
    title.setVisible(m_showTitle);

    if(m_titleFontChange)
    {
      // The stored full font, with any size chosen in the dialog, is what reaches the title
      // object, not the field's display font.
      title.setFont(m_TitleFont);
      m_titleFontChange = false;
    }
    if(m_titleUnderlineChange)
    {
      title.setUnderline(m_TitleTxt.isUnderline());
     m_titleUnderlineChange = false;
    }
       if(m_titleFontAlignmentChange)
       {
          title.setHorizontalAlignment(m_TitleTxt.getHAlignment());
       m_titleFontAlignmentChange = false;
       }
       if(m_titleFontColorChange)
       {
          title.setForeground(m_TitleTxt.getForeground());
       m_titleFontColorChange = false;
       }
       if(m_titleBackgroundChange)
       {
          title.setBackground(m_TitleTxt.getBackground());
       m_titleBackgroundChange = false;
       }

    str = m_SubtitleTxt.getText();
    // Subtitle text and visibility are written on every apply, in the same way as the title.
    this.subtitle.setText(m_token.getKeyString(str));
    this.subtitle.setVisible(m_showSubtitle);
    if(m_subtitleFontChange)
    {
      subtitle.setFont(m_SubtitleFont);
      m_subtitleFontChange = false;
    }
    if(m_subtitleUnderlineChange)
    {
      subtitle.setUnderline(m_SubtitleTxt.isUnderline());
      m_subtitleUnderlineChange = false;
    }
       if(m_subtitleFontAlignmentChange)
       {
          subtitle.setHorizontalAlignment(m_SubtitleTxt.getHAlignment());
       m_subtitleFontAlignmentChange = false;
       }
       if(m_subtitleFontColorChange)
       {
          subtitle.setForeground(m_SubtitleTxt.getForeground());
       m_subtitleFontColorChange = false;
       }
       if(m_subtitleBackgroundChange)
       {
          subtitle.setBackground(m_SubtitleTxt.getBackground());
       m_subtitleBackgroundChange = false;
       }

    str = m_FootnoteTxt.getText();
    // Footnote text and visibility are written on every apply, in the same way as the title.
    footnote.setText(m_token.getKeyString(str));
    footnote.setVisible(m_showFootnote);
       if(m_footnoteFontChange)
    {
      footnote.setFont(m_FootnoteFont);
      m_footnoteFontChange = false;
    }
    if(m_footnoteUnderlineChange)
    {
      footnote.setUnderline(m_FootnoteTxt.isUnderline());
      m_footnoteUnderlineChange = false;
    }
       if(m_footnoteFontAlignmentChange)
       {
          footnote.setHorizontalAlignment(m_FootnoteTxt.getHAlignment());
       m_footnoteFontAlignmentChange = false;
       }
       if(m_footnoteFontColorChange)
       {
          footnote.setForeground(m_FootnoteTxt.getForeground());
       m_footnoteFontColorChange = false;
       }
       if(m_footnoteBackgroundChange)
       {
          footnote.setBackground(m_FootnoteTxt.getBackground());
       m_footnoteBackgroundChange = false;
       }
       return true;
  }

  /**
   * actionPerformed()
   * Called when an insert token button is used. The selected token is
   * inserted at the caret position of the matching text field.
   *
   * @param  evt action event that causes this function to be called.
   */
  public void actionPerformed(ActionEvent evt)
  {
    // Inserts the chosen token at the caret of the field matching the clicked insert button. For
    // example, with text "Sales Q", the caret at 6 and a 3-character token, the field becomes
    // "Sales " plus the token plus "Q", and the caret moves to 9, just after the token.
    if (evt.getSource() == m_InsertTitle)
    {
       m_TextArea = m_TitleTxt;
       m_Insert = m_InsertTitle;
         }
         else if (evt.getSource() == m_InsertSubtitle)
         {
            m_TextArea = m_SubtitleTxt;
            m_Insert = m_InsertSubtitle;
         }
         else if (evt.getSource() == m_InsertFootnote)
         {
            m_TextArea = m_FootnoteTxt;
            m_Insert = m_InsertFootnote;
         }

         // A null selection ends the call before any field or visibility change.
         String item = m_Insert.getSelectedItem();
         if (item == null)
          return;

         String str = m_TextArea.getText();
         String newStr = str.substring(0, m_TextArea.getCaretPosition())
                   + m_token.getToken(item)
                   + str.substring(m_TextArea.getCaretPosition(), str.length());
         // The same PROPERTY_TITLE_TEXT name is used for all three sections, and it carries the
         // whole old and new text.
         firePropertyChange(PROPERTY_TITLE_TEXT, str, newStr );

         if(evt.getSource() == m_InsertTitle)
         {
           // The section is shown before setText, so the caret event that setText triggers finds
           // it already visible.
           m_showTitle = true;
           m_shTitleCBox.setSelected(m_showTitle);
         }
         else  if(evt.getSource() == m_InsertSubtitle)
         {
           m_showSubtitle = true;
           m_shSubtitleCBox.setSelected(m_showSubtitle);
         }
         else  if(evt.getSource() == m_InsertFootnote)
         {
           m_showFootnote = true;
           m_shFootnoteCBox.setSelected(m_showFootnote);
         }

         // The prefix plus the token gives the caret target right after the inserted token. If
         // that length exceeds the 1024 document limit, the caret goes to the end of whatever text
         // the field kept.
         str = str.substring(0, m_TextArea.getCaretPosition())
                   + m_token.getToken(item);
         m_TextArea.setText(newStr);
         m_TextArea.requestFocus();
         if(str.length() > 1024)
           m_TextArea.setCaretPosition(m_TextArea.getText().length());
         else
           m_TextArea.setCaretPosition(str.length());
    return;
  }

  /**
   * Handles itemStateChanged when activated by the checkboxes.  Will
   * fire a propertyChange() for the checkbox in question.
   * @param e  ItemEvent that is being fired by the checking or
   *           unchecking of the checkbox.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Each box is checked separately. The visibility event is fired before the flag is updated,
    // with fixed old and new values that follow the new check state.
    if(e.getSource() == m_shTitleCBox)
    {
      if(e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_TITLE_VISIBLE, false, true);
        m_showTitle = true;
      }
      else
      {
        firePropertyChange(PROPERTY_TITLE_VISIBLE, true, false);
        m_showTitle = false;
      }
    }
    if(e.getSource() == m_shSubtitleCBox)
    {
      if(e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, false, true);
        m_showSubtitle = true;
      }
      else
      {
        firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, true, false);
        m_showSubtitle = false;
      }
    }
    if(e.getSource() == m_shFootnoteCBox)
    {
      if(e.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, false, true);
        m_showFootnote = true;
      }
      else
      {
        firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, true, false);
        m_showFootnote = false;
      }
    }

  }

  /**
   * Returns the size computed during construction. It is not recalculated when fonts, locale or
   * insert button visibility change later.
   */
  public Dimension getPreferredSize()
  {
    return this.prefSize;
  }

  /**
   * The minimum equals the preferred size, so a layout never shrinks the panel below its computed
   * size.
   */
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * Gets the help context ID for the current HelpProvider.
   * @return a String to be used to look up a help context.
   */
  public String getHelpContextID()
  {
    // The ID is built from the runtime class name plus a suffix for the view type. For example,
    // view type 0 gives "oracle.dss.dataView.gui.TitlePanel_Crosstab" for this class, and "_Graph"
    // is used when the dataview is null.
    String helpString;
         if((m_dataview != null) && (m_dataview.getViewType() == 2))
      helpString =  this.getClass().getName() + "_Table";
    else if ((m_dataview != null) && (m_dataview.getViewType() == 0))
         helpString =  this.getClass().getName() + "_Crosstab";
    else
      helpString =  this.getClass().getName() + "_Graph";

    return helpString;
  }

  /**
   * Sets the Help ID for use with the given HelpProvider.
   * @param strContextID the help context ID
   */
  public void setHelpContextID(String strContextID)
  {
    m_strHelpContextID = strContextID;
  }

  /**
   * Sets the HelpProvider to be used to provide Help in the UI.
   * @param provider the provider to be used.
   */
  public void setHelpProvider(HelpProvider provider)
  {
    // The provider is also passed to the three font buttons, so it can only be set after
    // construction has created them.
    m_helpProvider = provider;

    m_TitleFontButton.setHelpProvider(provider);
    m_SubtitleFontButton.setHelpProvider(provider);
    m_FootnoteFontButton.setHelpProvider(provider);
  }

  /**
   * Gets the HelpProvider associated with this HelpContext.
   * @return grabs the provider.
   */
  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }

  /**
   * Sets the helpEnabled flag that determines if the pane is enabled for
   * help or not.
   * @param helpEnabled  boolean flag to enable help or not.
   */
  public void setHelpEnabled(boolean helpEnabled)
  {
    m_bHelpEnabled = helpEnabled;
  }

  /**
   * Gets the state of the help flag that determines if the pane
   * is enabled for help or not.
   * @return the helpEnabled state.
   */
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }


  /**
   * setInsertButtonVisible
   * show or hide insert button
   * @param visible boolean
   */
  public void setInsertButtonVisible(boolean visible)
  {

    // Only the three insert buttons are hidden or shown. The cached preferred size is not
    // recalculated.
    m_InsertTitle.setVisible(visible);
    m_InsertSubtitle.setVisible(visible);
    m_InsertFootnote.setVisible(visible);
  insertButtonVisible = visible;
  }


  /**
   * isInsertButtonVisible
   * get the insert button visible state
   * @return boolean
   */
  public boolean isInsertButtonVisible()
  {
    return insertButtonVisible;
  }

   /**
    * An inner class, so setHAlignment can read the enclosing panel's locale.
    */
   class MyViewTextField extends ViewTextField
    {
      public MyViewTextField(String strText)
    {
      super(strText);
    }

      public MyViewTextField(Document doc, String strText, int iNumColumn)
    {
      super(doc, strText, iNumColumn);
    }

    /**
     * Stores the alignment and applies it to the field. LEADING resolves to
     * RIGHT for Arabic and Hebrew locales and to LEFT otherwise; other values
     * outside LEFT..RIGHT are shown as CENTER.
     */
    public void setHAlignment(int alignment)
    {
      // The raw value is stored before any mapping, so getHAlignment returns what the caller gave.
      // For example, LEADING under a Hebrew locale is shown as RIGHT but is still reported as
      // LEADING.
      m_alignment = alignment;

      // With no locale stored, LEADING (10) falls to the else branch and, being above RIGHT (4),
      // is shown as CENTER.
      if(TitlePanel.this.m_locale != null && alignment == SwingConstants.LEADING)
      {
        String lang = TitlePanel.this.m_locale.getLanguage();
        if(lang.equals("ar") || lang.equals("he") ||  lang.equals("iw") )
          alignment = SwingConstants.RIGHT;
        else
          alignment = SwingConstants.LEFT;
      }
      else
      {
        // This range covers LEFT (2) through RIGHT (4). CENTER (0) and TRAILING (11) fall outside
        // it and are shown as CENTER.
        if (alignment < SwingConstants.LEFT || alignment > SwingConstants.RIGHT)
          alignment = SwingConstants.CENTER;
      }
      super.setHorizontalAlignment(alignment);
    }

    public int getHAlignment()
    {
      return m_alignment;
    }

    /**
     * Starts as 0, the value of SwingConstants.CENTER, until setHAlignment is called.
     */
    private int m_alignment             = 0;
  }

}
