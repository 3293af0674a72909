/*
 * Builds a Swing editing panel for a FormattedTextArea: a toolbar with font, size, color, bold,
 * italic, underline, alignment, web link and token insert controls, placed above an
 * FTAHTMLEditorPane in a scroll pane. The constructors create the editor, a fresh document and the
 * FTAStyleAttributes helper, then _init builds and wires the controls and calls _initiate to load
 * the area's HTML with its tokens expanded. Two flags stop the two directions of sync from feeding
 * each other: toolbar handlers set m_textChanging so caretUpdate ignores the caret moves they
 * cause, and caretUpdate sets m_controlsChanging while it pushes the caret's attributes into the
 * controls, so the controls' handlers return early. Before any formatting is applied, selectText
 * widens the selection held in m_dot and m_mark to whole tokens. apply writes the edited HTML back
 * to the area and turns token text back into keys.
 */
package oracle.dss.formattedTextArea.gui;

import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

import static javax.swing.text.html.CSS.Attribute.COLOR;
import static javax.swing.text.html.CSS.Attribute.FONT_FAMILY;
import static javax.swing.text.html.CSS.Attribute.FONT_SIZE;
import static javax.swing.text.html.CSS.Attribute.FONT_STYLE;
import static javax.swing.text.html.CSS.Attribute.FONT_WEIGHT;
import static javax.swing.text.html.CSS.Attribute.TEXT_DECORATION;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.olaf.BrowserLookAndFeel;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.dss.formattedTextArea.AttributeComponent;
import oracle.dss.formattedTextArea.FTAHTMLDocument;
import oracle.dss.formattedTextArea.FTAHTMLEditorKit;
import oracle.dss.formattedTextArea.FTAHTMLEditorPane;
import oracle.dss.formattedTextArea.FTAUtil;
import oracle.dss.formattedTextArea.FormattedTextArea;
import oracle.dss.util.BaseTokenSubstitution;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.help.HelpContext;

/**
 * This is the GUI panel used to edit text in the FormattedTextArea component.
 */
public class FormattedTextAreaPanel extends JPanel
    implements ActionListener, FocusListener, MouseListener, PropertyChangeListener, CaretListener, HelpContext {
    public static String DEFAULT_STYLE_SHEET_NAME = "style.css";

    /**
     * Pixel gaps for the BoxLayout struts and empty borders; calculatePreferredSize adds the inset
     * and vertical values again so that the reported size follows what _init lays out.
     */
    protected static final int INSET_TOP_SPACING = 10;
    protected static final int INSET_LEFT_SPACING = 10;
    protected static final int INSET_BOTTOM_SPACING = 10;
    protected static final int INSET_RIGHT_SPACING = 10;
    protected static final int PANELTEXT_CONTROL_VSPACING = 15;
    protected static final int LABEL_CONTROL_HSPACING = 6;
    protected static final int LABEL_CONTROL_VSPACING = 2;
    protected static final int INTER_TOOLBAR_VSPACING = 6;
    protected static final int COLUMN_HSPACING = 10;
    protected static final int CONTROL_HSPACING = 2;
    protected static final int INTER_TEXTFIELD_VSPACING = 10;
    protected static final int TEXTFIELD_WIDTH = 400;

    protected String m_strHTMLText = null;

    /**
     * Read only when _init builds the toolbar and when cleanUp detaches listeners, so a change
     * made through setWebLinkButtonVisible shows only after the next _init (for example one
     * triggered by setLocale).
     */
    protected boolean m_webLinkButtonVisible = true;

    // initial URL of the Insert Link dialog
    protected String m_currentURL = null;

    /**
     * Replaced by a new InsertLinkPanel each time launchHyperLinkDialog runs; it is handed to the
     * dialog that createPanelDialog builds.
     */
    protected InsertLinkPanel m_insertLinkPanel = null;

    protected InsertLinkPanelDialog m_panelDialog = null;

    protected JPanel m_descriptionPanel;

    protected JPanel m_toolBarPanel;

    protected JPanel m_formatTitlePanel;

    protected JPanel m_mainPanel;

    /**
     * Stays null when a constructor receives a null area; in that case the constructor returns
     * early, no editor or controls are created, and apply returns false.
     */
    protected FormattedTextArea m_formattedTextArea = null;

    protected JLabel m_descriptionLabel;

    protected JLabel m_fontTypeLabel;

    protected FontTypePicker m_fontTypeComboBox;

    protected JLabel m_fontSizeLabel;

    protected FontSizePicker m_fontSizeComboBox;

    protected JLabel m_fontColorLabel;

    protected JLabel m_backgroundLabel;

    protected FontColorChoice m_fontColorChoice;

    protected BackgroundColorChoice m_backgroundColorChoice;

    protected JToggleButton m_boldButton;

    protected JToggleButton m_italicButton;

    protected JToggleButton m_underlineButton;

    /**
     * The four alignment toggles are not in a ButtonGroup; actionPerformed, caretUpdate, _initiate
     * and setHorizontalAlignment each select one and clear the other three by hand to keep them
     * radio-like.
     */
    protected JToggleButton m_leftAlignmentButton;

    protected JToggleButton m_centerAlignmentButton;

    protected JToggleButton m_rightAlignmentButton;

    protected JToggleButton m_startAlignmentButton;

    /**
     * Created by _init only while m_webLinkButtonVisible is true; otherwise no web link button is
     * added to the toolbar.
     */
    protected JButton m_weblinkButton = null;

    protected JLabel m_showTitleLabel;

    /**
     * Built only when the area has a token substitution, and filled with its list items; cleanUp,
     * calculatePreferredSize and _init check it for null before use.
     */
    protected InsertButton m_insertButton;

    protected boolean m_textSelected = false;

    /**
     * True only after setColorPalette receives a non-null array. _init then passes m_colorPalette
     * to each newly built chooser, and the flag is also handed to FontButton.getNewColorPalette
     * whenever a color missing from a palette is added.
     */
    protected boolean m_bColorPaletteSet  = false;

    /**
     * Lower end of the selection as ordered by caretUpdate. selectText may move it to the start of
     * a token; removeFontButtonAttributes starts its scan here, and the color choosers put the
     * caret dot back here when focus returns.
     */
    protected int m_dot = 0;

    /**
     * Upper end of the selection, paired with m_dot; selectText may move it to the end of a token,
     * and the color choosers move the caret back to it with moveDot.
     */
    protected int m_mark = 0;

    /**
     * Caret offset recorded right after a toolbar change. caretUpdate skips its refresh while the
     * caret is still at this offset, and sets the value to -1 once the caret moves elsewhere.
     */
    protected int m_caretPosition = 0;

    /**
     * Set by every toolbar handler after it applies a format. Together with m_caretPosition it
     * makes caretUpdate leave the controls alone until the caret moves, so the state the user just
     * chose is not overwritten by the attributes read from the neighbouring character.
     */
    protected boolean m_fontButtonsStateChanged = false;

    protected String m_applicationName;

    protected boolean m_bHelpEnabled;

    protected HelpProvider m_helpProvider;

    protected ErrorHandler m_eh = null;

    protected String m_strHelpContextID = null;

    /*
     * Color Palette for font color chooser and background color chooser.
     */
    protected ArrayTwoDModel m_colorPalette = null;

    /**
     * Used only for FontMetrics when sizing labels and the text area. It falls back to
     * FTAUtil.getGraphics when the panel is not yet displayable and getGraphics returns null.
     */
    private Graphics m_graphics = null;

    /**
     * Computed by calculatePreferredSize at the end of each _init and returned for both the
     * preferred and the minimum size; it is null if _init never ran.
     */
    private Dimension m_prefSize = null;

    /**
     * Set by updateResourceBundle before every _init, because _init reads every label, tooltip and
     * the application name from it.
     */
    private ResourceBundle rBundle = null;

    /**
     * True while a toolbar handler or a chooser focus hand-back is changing text or caret;
     * caretUpdate returns at once while it is set, so those programmatic moves do not resync the
     * controls.
     */
    private boolean m_textChanging = false;

    /**
     * True only inside caretUpdate while it pushes the caret's formatting into the controls;
     * propertyChange, actionPerformed, every toolbar Action and the choosers' focusGained return
     * early while it is set.
     */
    private boolean m_controlsChanging = false;

    /**
     * Set only by setLocale and null before that. _init passes it to the area's setLocale as it
     * is, and when it is null the insert button takes the area's locale instead.
     */
    private Locale _locale = null;

    // set true once a constructor of this panel has run.
    private boolean m_bSuperCalled = false;

    /**
     * Selection bounds read again on every focusGained; they stay -1 until the editor first gains
     * focus, and actionPerformed updates them after a token is inserted.
     */
    private int m_selectionStart = -1;

    private int m_selectionEnd = -1;

    /**
     * Counts the links met while findSelectedHREF walks a multi-element selection without stopping
     * at the first link; above one, that walk returns at once with an empty URL.
     */
    private int m_linkSelected = 0;

    /**
     * The sixteen point sizes offered by FontSizePicker, from 8 to 72. Sizes read from the text
     * are rounded to Integers so that they can match these entries by value.
     */
    private static final Object[] _SIZES =
    { IntegerUtils.getInteger(8), IntegerUtils.getInteger(9), IntegerUtils.getInteger(10), IntegerUtils.getInteger(11),
        IntegerUtils.getInteger(12), IntegerUtils.getInteger(14), IntegerUtils.getInteger(16), IntegerUtils.getInteger(18),
        IntegerUtils.getInteger(20), IntegerUtils.getInteger(22), IntegerUtils.getInteger(24), IntegerUtils.getInteger(26),
        IntegerUtils.getInteger(28), IntegerUtils.getInteger(36), IntegerUtils.getInteger(48), IntegerUtils.getInteger(72) };

    /**
     * Set while the user browses the font list with letters or arrow keys, so that FontTypeAction
     * applies each choice without pulling focus back to the editor; Enter clears it and returns
     * focus to the editor.
     */
    private boolean m_fontTypeSelectedWithKey = false;

    private boolean m_fontSizeSelectedWithKey = false;

    // HTML editor used to edit the text
    private FTAHTMLEditorPane m_textEditor;

    // utility instance for storing defaults and current style
    // attributes for this panel. 
    private FTAStyleAttributes m_ftaStyleAttributes;

    // scroll pane holding the text editor
    private JScrollPane scrollPane = null;

    /**
     * Ordered selection bounds from the previous caretUpdate; comparing them with the current ones
     * shows whether a selection has just collapsed or been replaced.
     */
    private int m_oldDot    = 0;
    private int m_oldMark   = 0;

    /**
     * Snapshot of the character attributes at the previous caret update. caretUpdate copies it
     * back onto new text when a selection or a paragraph has just been emptied, so the new text
     * keeps the old formatting. It is null until the first update.
     */
    private AttributeSet m_oldCaretCharSet;

    /**
     * Set when the previous caret update had a selection, and cleared once the old attributes have
     * been re-applied to newly typed text.
     */
    private boolean m_bSelected   = false;

    /**
     * Document length at the last caret update; a difference means the current caret event comes
     * from an edit rather than from plain navigation.
     */
    private int m_oldDocLength = 0;

    /**
     * Order matters here: the bundle must exist before _init reads labels, the editor kit must be
     * installed before createNewDocument casts getEditorKit, and FTAStyleAttributes must be built
     * after m_textEditor because its field initializers read the editor's font and colors.
     */
    public FormattedTextAreaPanel(FormattedTextArea ta) {
        m_bSuperCalled = true;
        if (ta == null)
            return;

        m_formattedTextArea = ta;
        updateResourceBundle(m_formattedTextArea.getLocale());

        m_textEditor = new FTAHTMLEditorPane();
        // The FTAStyleAttributes constructor also sets the editor's component orientation from the
        // area's locale, through getDefaultHorizontalAlignment.
        m_ftaStyleAttributes = new FTAStyleAttributes();
        FTAHTMLEditorKit fTAHTMLEditorKit = new FTAHTMLEditorKit();
        m_textEditor.setEditorKit(fTAHTMLEditorKit);      

        // need new document for fresh attributeset
        createNewDocument();

        // A vertical BoxLayout stacks the main panel that _init adds.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        _init();
    }

    /**
     * Same setup as the one-argument constructor, but it records the web link visibility first,
     * because _init reads that flag to decide whether to build and add the button.
     */
    public FormattedTextAreaPanel(FormattedTextArea ta, boolean isWeblinkBtnVisible ) {
        m_bSuperCalled = true;
        if (ta == null)
            return;

        m_formattedTextArea = ta;
        updateResourceBundle(m_formattedTextArea.getLocale());

        m_textEditor = new FTAHTMLEditorPane();
        m_ftaStyleAttributes = new FTAStyleAttributes();
        FTAHTMLEditorKit fTAHTMLEditorKit = new FTAHTMLEditorKit();
        m_textEditor.setEditorKit(fTAHTMLEditorKit);

        // need new document for fresh attributeset
        createNewDocument();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        m_mainPanel = new JPanel();
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        m_mainPanel.setBorder(BorderFactory.createEmptyBorder(INSET_TOP_SPACING, INSET_LEFT_SPACING, INSET_BOTTOM_SPACING,
                                                            INSET_RIGHT_SPACING));
        add(m_mainPanel);
        // Must be set before _init, which builds the web link button only while this flag is true.
        setWebLinkButtonVisible(isWeblinkBtnVisible);
        _init();
    }

    /**
     * Gets an empty FTAHTMLDocument from the FTAHTMLEditorKit and installs it, then attaches a new
     * UpdateListener to it. Callers use it to drop accumulated attributes before they reload text.
     * If creation or installation throws, the exception is swallowed and the editor keeps
     * whichever document it already had.
     */
    private void createNewDocument() {
        try {
            // use FTAHTMLEditorKit for control over style sheet 
            FTAHTMLDocument fTAHTMLDoc =
                (FTAHTMLDocument)(((FTAHTMLEditorKit)m_textEditor.getEditorKit()).createDefaultDocument());

            // The document is installed before the listener is attached, so setting the document
            // itself raises no removeUpdate.
            m_textEditor.setDocument(fTAHTMLDoc);

            // create listener so that the form can initialize when the last 
            // data value is deleted.
            fTAHTMLDoc.addDocumentListener(new UpdateListener());

        } catch (Exception ex) {
            // if exception is thrown, the old document will be intact..
        }
    }

    /**
     * Listens to the editor's document so that when the user erases everything with the remove
     * key, a fresh document replaces the emptied one and the current toolbar settings become its
     * typing attributes. Only removeUpdate does anything.
     */
    class UpdateListener implements DocumentListener {

        public void insertUpdate(DocumentEvent e) {
        }

        public void removeUpdate(DocumentEvent e) {
            // Acts only when the document has just reached length zero through the editor's
            // remove-key path; the flag is cleared afterwards, so a later programmatic clear does
            // not trigger it.
            if ((m_textEditor.getDocument().getLength() == 0) && m_textEditor.isRemoveKey()) {
                updateDocument();
                m_textEditor.setRemoveKey(false);
            }
        }

        public void changedUpdate(DocumentEvent e) {
        }

        /**
         * Moves this listener from the old document to a new one, so that exactly one
         * UpdateListener stays attached, and then rebuilds the input formatting from the controls.
         */
        private void updateDocument() {
            Document doc = m_textEditor.getDocument();
            doc.removeDocumentListener(this);

            FTAHTMLDocument fTAHTMLDoc =
                (FTAHTMLDocument)(((FTAHTMLEditorKit)m_textEditor.getEditorKit()).createDefaultDocument());
            fTAHTMLDoc.addDocumentListener(this);
            m_textEditor.setDocument(fTAHTMLDoc);

            // Collects the font family and size from the combos as CSS values (size as, for
            // example, "12pt"), plus bold, italic and underline from the toggles, into a single
            // set that is applied as character attributes.
            SimpleAttributeSet sas = new SimpleAttributeSet();

            // set font
            FTAUtil.styleSheet().addCSSAttribute(sas, FONT_FAMILY, (String)m_fontTypeComboBox.getSelectedItem());

            // set font size
            FTAUtil.styleSheet().addCSSAttribute(sas, FONT_SIZE, m_fontSizeComboBox.getSelectedItem().toString() + "pt");

            // set font weight
            if (m_boldButton.isSelected())
                StyleConstants.setBold(sas, true);

            // set font style
            if (m_italicButton.isSelected())
                StyleConstants.setItalic(sas, true);

            // set text decoration
            if (m_underlineButton.isSelected())
                StyleConstants.setUnderline(sas, true);

            // set font color
            Color _color = m_fontColorChoice.getSelectedColor();
            // The foreground is added only when the chooser's Color object is not the default
            // color object; the comparison uses != on the objects.
            if (_color != m_ftaStyleAttributes.getDefaultFontColor())
                StyleConstants.setForeground(sas, _color);

            // The false argument applies these as character attributes at the caret, so the next
            // typed text picks them up.
            m_textEditor.applyAttributes(sas, false);

            // set alignment
            String alignStr = "left";
            boolean setAlignment = false;
            if ((m_leftAlignmentButton.isSelected()) &&
                    (m_ftaStyleAttributes.getDefaultHorizontalAlignment() !=
                        StyleConstants.ALIGN_LEFT)) {
                alignStr = "left";
                setAlignment = true;
            }
            if ((m_rightAlignmentButton.isSelected()) &&
                    (m_ftaStyleAttributes.getDefaultHorizontalAlignment() !=
                        StyleConstants.ALIGN_RIGHT)) {
                alignStr = "right";
                setAlignment = true;
            }
            if ((m_centerAlignmentButton.isSelected()) &&
                    (m_ftaStyleAttributes.getDefaultHorizontalAlignment() !=
                        StyleConstants.ALIGN_CENTER)) {
                alignStr = "center";
                setAlignment = true;
            }

            // If several alignment buttons were selected, the last matching test wins (center over
            // right over left).
            if (setAlignment)
                alignText(alignStr);

            // set background color
            Color _bgcolor = m_backgroundColorChoice.getSelectedColor();
            // setBackgroundColor writes only into an empty document, which this new one is, so the
            // body receives the bgcolor attribute.
            if (_bgcolor != m_ftaStyleAttributes.getDefaultBackgroundColor()) {
                m_ftaStyleAttributes.setBackgroundColor(_bgcolor);
            }

        }
    }
    
    /**
     * returns the Document object containing the text.
     * @return Document object containing the text.
     */
    public Document getDocument() {
        return m_textEditor.getDocument();
    }

    /**
     * JComponent may call setLocale before the constructor body has run; until m_bSuperCalled is
     * set, the bundle and editor do not exist, so only the superclass locale is updated.
     */
    public void setLocale(Locale l) {
        super.setLocale(l);
        // After this guard the whole panel is rebuilt: a new bundle, a new empty document and a
        // full _init, which reloads the area's stored HTML.
        if (!m_bSuperCalled)
            return;
        _locale = l;
        updateResourceBundle(l);
        // Because the document is replaced and _initiate reloads the area's text, edits not yet
        // passed on by apply are replaced by the stored text.
        createNewDocument();
        // re-initialize the gui components.
        this._init();
    }

    /**
     * get font name
     * @return the font name
     */
    public String getFontName() {
        return m_ftaStyleAttributes.getFontName();
    }

    /**
     * set font name
     * @param sFontName the new font name
     */
    public void setFontName(String sFontName) {
        // Takes effect only while the editor's document is empty; with text present the call is
        // ignored, and getFontName keeps returning the earlier name.
        m_ftaStyleAttributes.setFontName(sFontName);
    }

    /**
     * get font size
     * @return the font size
     */
    public int getFontSize() {
        return m_ftaStyleAttributes.getFontSize();
    }

    /**
     * set font size
     * @param nSize the new font size
     */
    public void setFontSize(int nSize) {
        // Like setFontName, this is ignored unless the document is empty; when it applies, the
        // size combo selects the matching Integer, and a size missing from the list leaves the
        // combo's selection unchanged.
        m_ftaStyleAttributes.setFontSize(nSize);
    }

    /**
     * get font color
     * @return font color
     */
    public Color getFontColor() {
        return m_ftaStyleAttributes.getFontColor();
    }

    /**
     * set font color
     * @param color the new font color
     */
    public void setFontColor(Color color) {
        // Applied only to an empty document, as the typing foreground; the font chooser's palette
        // is extended when the color is not in it.
        m_ftaStyleAttributes.setFontColor(color);
    }

    /**
     * get background color
     * @return background color
     */
    public Color getBackgroundColor() {
        return m_ftaStyleAttributes.getBackgroundColor();
    }

    /**
     * set background color
     * @param color the new background color
     */
    public void setBackgroundColor(Color color) {
        // Applied only to an empty document, as a bgcolor on the body, or on the table or its
        // cells when a table exists.
        m_ftaStyleAttributes.setBackgroundColor(color);
    }

    /**
     * is font style bold
     * @return true if the font style is set to bold
     */
    public boolean isFontStyleBold() {
        return m_ftaStyleAttributes.isFontStyleBold();
    }

    /**
     * set font style bold
     * @param bBold set true for bold font otherwise false
     */
    public void setFontStyleBold(boolean bBold) {
        // Applied only to an empty document; it sets the bold toggle and the typing attribute
        // together.
        m_ftaStyleAttributes.setFontStyleBold(bBold);
    }

    /**
     * is font style italic
     * @return true if the font style is set to italic
     */
    public boolean isFontStyleItalic() {
        return m_ftaStyleAttributes.isFontStyleItalic();
    }

    /**
     * set font style italic
     * @param bItalic set true for italic font otherwise false
     */
    public void setFontStyleItalic(boolean bItalic) {
        // Applied only to an empty document, in the same way as setFontStyleBold.
        m_ftaStyleAttributes.setFontStyleItalic(bItalic);
    }

    /**
     * is font style underline
     * @return true if the font style is set to underline
     */
    public boolean isFontStyleUnderline() {
        return m_ftaStyleAttributes.isFontStyleUnderline();
    }

    /**
     * set font style underline
     * @param bUnderline set true for underline font otherwise false
     */
    public void setFontStyleUnderline(boolean bUnderline) {
        // Applied only to an empty document, in the same way as setFontStyleBold.
        m_ftaStyleAttributes.setFontStyleUnderline(bUnderline);
    }

    /**
     * get horizontal alignment
     * @return horizontal alignment
     */
    public int getHorizontalAlignment() {
        return m_ftaStyleAttributes.getHorizontalAlignment();
    }

    /**
     * set horizontal alignment
     * @param horizontalAlignment horizontal alignment.
     */
    public void setHorizontalAlignment(int horizontalAlignment) {
        // Unlike the other setters, the value is stored even when text exists; buttons and
        // paragraph alignment change only while the document is empty.
        m_ftaStyleAttributes.setHorizontalAlignment(horizontalAlignment);
    }

    /**
     * get  application name used on dialog title.
     * @return   application name used on dialog title.
     */
    public String getApplicationName() {
        return m_applicationName;
    }

    /**
     * set application name used on dialog title.
     * @param appName application name used on dialog title.
     */
    public void setApplicationName(String appName) {
        // _init overwrites this with the bundle's "Text Area" string, so a name set here is lost
        // at the next rebuild, for example after setLocale.
        m_applicationName = appName;
    }

    /**
     * Gets the text to be displayed in this panel.
     * @return String representing the displayed text.
    */
    public String getPanelLabel() {
        return m_descriptionLabel.getText();
    }

    /**
     * Sets the text to be displayed in this panel.
     * @param strLabel The text to be displayed in this panel
     */
    public void setPanelLabel(String strLabel) {
        // The label is recreated by _init, whose width is fixed from the bundle text, so this text
        // does not survive a rebuild.
        m_descriptionLabel.setText(strLabel);
    }

    /**
     * Gets the text label displayed over the text area.
     * @return String representing the label displayed.
     */
    public String getTextAreaLabel() {
        return m_showTitleLabel.getText();
    }

    /**
     * Sets the text of the label displayed over the text area
     * @param newValue The String to be displayed
     */
    public void setTextAreaLabel(String newValue) {
        String _s = newValue;
        // The mnemonic marker is stripped from the shown text and turned into the label's
        // displayed mnemonic key by the StringUtils helpers.
        m_showTitleLabel.setText(StringUtils.stripMnemonic(_s));
        m_showTitleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(_s));
    }

    /**
     * Gets the color palette of the font color chooser.
     * @return the color palette
     */
    public Color[][] getColorPalette() {
        // Converts the font chooser's current palette model into a Color[][] through FontButton.
        return FontButton.getColorArray(m_fontColorChoice.getColorPalette());
    }
    
    /**
     * Sets the color palette for font color chooser and background color
     * chooser.
     */
    public void setColorPalette(Color[][] newValue) {
        // Keeps the model so that _init can pass it to the choosers it builds on a later rebuild.
        // A null array clears both the model and the flag.
        if (newValue != null) {
            m_colorPalette = FontButton.getArrayTwoDModel(newValue);
            m_bColorPaletteSet = true;
        } else {
            m_bColorPaletteSet = false;
            m_colorPalette = null;
        }

        // The choosers exist only after _init, so before that the palette is stored and not
        // pushed.
        if (m_fontColorChoice != null)
            m_fontColorChoice.setColorPalette(m_colorPalette);
        if (m_backgroundColorChoice != null)
            m_backgroundColorChoice.setColorPalette(m_colorPalette);

    }

    /**
     * If there is a known context for this help item, the topic name will be
     * displayed in this property.
     * @return help context ID, or the class name when none is set
     */
    public String getHelpContextID() {
        // Falls back to the runtime class name when no context ID has been set.
        if (m_strHelpContextID == null)
            return this.getClass().getName();
        return m_strHelpContextID;
    }

    /**
     * Used to associate this element with context-sensitive help. Topic ID should
     * be entered into this property.
     * @param helpContextID topic name
     */
    public void setHelpContextID(String helpContextID) {
        m_strHelpContextID = helpContextID;
    }

    /**
     * The help provider is the custom class where the action method should be
     * defined so that your help engine can process the help request.
     * @return HelpProvider
     */
    public HelpProvider getHelpProvider() {
        return m_helpProvider;
    }

    /**
     * The help provider is the custom class where the action method should be
     * defined so that your help engine can process the help request.
     * This property is a pointer to the helpProvider that will be used
     * when the Help button is pressed.
     * @param helpProvider help provider
     */
    public void setHelpProvider(HelpProvider helpProvider) {
        m_helpProvider = helpProvider;
    }

    /**
     * Returns true if help is enabled.
     * @return true if help is enabled otherwise returns false
     */
    public boolean isHelpEnabled() {
        return m_bHelpEnabled;
    }

    /**
     * Enables or disables help support.
     * @param helpEnabled a boolean that when true indicates help is enabled,
     * a false indicates that help is disabled or turned off.
     */
    public void setHelpEnabled(boolean helpEnabled) {
        m_bHelpEnabled = helpEnabled;
    }

    /**
    * Indicates whether the insert web link button is visible.
    * @return returns true if the web link button is visible other wise false
    * @see #setWebLinkButtonVisible
    */
   public boolean isWebLinkButtonVisible() {
       return m_webLinkButtonVisible;
   }

   /**
    * Sets the web link button to be visible or not.
    * @param b boolean value indicating true for visible or false for not visible
    * @see #isWebLinkButtonVisible
    */
   public void setWebLinkButtonVisible(boolean b) {
       m_webLinkButtonVisible = b;
   }

    /**
     * Returns StyledDocument object associated with
     * DSS HTML editor which is not part of
     * high level FormattedTextArea control.
     * @return StyledDocument object
     */
    public StyledDocument getFormattedTextArea() {
        // The cast assumes the editor's document is a StyledDocument, which holds for the
        // FTAHTMLDocument instances this panel creates.
        return (StyledDocument)m_textEditor.getDocument();
    }

    /**
     * Sets the StyledDocument with in the embedded DSS HTML editor.
     * @param styledDocument StyledDocument object associated
     * with editor embedded in this panel
     */
    public void setFormattedTextArea(StyledDocument styledDocument) {
        // The given document gets no UpdateListener, so emptying it does not trigger the document
        // swap that createNewDocument sets up.
        m_textEditor.setDocument(styledDocument);
    }

    /**
    * Gets the preferred size of the FormattedTextArea
    * @return the dimensions representing the preferred size of the
    * FormattedTextArea
    */
    public Dimension getPreferredSize() {
        // Returns the fixed size computed by calculatePreferredSize rather than asking the layout
        // manager.
        return m_prefSize;
    }

    /**
     * Gets the minimum preferred size of the FormattedTextArea
     * @return the dimensions representing the minimum size of the
     * FormattedTextArea
     */
    public Dimension getMinimumSize() {
        // Same value as the preferred size, so BoxLayout parents cannot shrink the panel below it.
        return m_prefSize;
    }

    /**
     * Detaches this panel from every control it listens to and then removes all children. _init
     * calls it first, so a rebuild does not leave the old controls calling into the panel. The
     * fields still refer to the old controls until _init replaces them.
     */
    public void cleanUp() {
        //  Remove Listeners from inner components.
        
        if (m_fontColorChoice != null)
            m_fontColorChoice.removePropertyChangeListener(this);

        if (m_backgroundColorChoice != null)            
            m_backgroundColorChoice.removePropertyChangeListener(this);

        if (m_leftAlignmentButton != null)   
            m_leftAlignmentButton.removeActionListener(this);     

        if (m_centerAlignmentButton != null)
            m_centerAlignmentButton.removeActionListener(this);
            
        if (m_rightAlignmentButton != null)
            m_rightAlignmentButton.removeActionListener(this);   
            
        if (m_startAlignmentButton != null)
            m_startAlignmentButton.removeActionListener(this);
            
        if (m_textEditor != null) {
            m_textEditor.removeCaretListener(this);
            m_textEditor.removeFocusListener(this);
            m_textEditor.removeMouseListener(this);
        }
        
        if (m_insertButton != null)
            m_insertButton.removeActionListener(this);
            
        if (isWebLinkButtonVisible() && m_weblinkButton != null)
            m_weblinkButton.removeActionListener(this);

        // Removes all components of this panel.
        removeAll();
    }

    /**
     * Builds the whole component tree in three stacked parts: the description label, a two-row
     * toolbar, and a title row with an optional insert button above the scrolling editor. It then
     * wires listeners, loads the text through _initiate and computes m_prefSize. It can run more
     * than once (see setLocale), which is why it starts by tearing the old tree down.
     */
    private void _init() {

        // Must run first: a rebuild must drop the old children and listeners before new ones are
        // added, or the old controls would still fire into this panel.
        cleanUp();

        // Font metrics are needed to size labels and the text area even before the panel is shown.
        m_graphics = getGraphics();
        if (m_graphics == null)
            m_graphics = FTAUtil.getGraphics();

        m_mainPanel = new JPanel();
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        m_mainPanel.setBorder(BorderFactory.createEmptyBorder(INSET_TOP_SPACING, INSET_LEFT_SPACING, INSET_BOTTOM_SPACING,
                                                            INSET_RIGHT_SPACING));

        m_descriptionPanel = new JPanel();
        m_descriptionPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_descriptionPanel.setLayout(new BoxLayout(m_descriptionPanel, BoxLayout.Y_AXIS));
        JPanel descriptionLabelPanel = new JPanel();
        // Every visible string comes from the bundle selected by updateResourceBundle, so the
        // panel follows the locale given at construction or through setLocale.
        String label = rBundle.getString("Enter text and format your text area.");
        m_descriptionLabel = new JLabel(label);
        // align the label to its parent.
        m_descriptionLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        String descriptionString = m_descriptionLabel.getText();
        Font font = m_descriptionLabel.getFont();
        FontMetrics fMetrics = m_graphics.getFontMetrics(font);
        int nLabelWidth = fMetrics.stringWidth(descriptionString);
        m_descriptionPanel.add(m_descriptionLabel);
        m_descriptionPanel.add(Box.createVerticalStrut(PANELTEXT_CONTROL_VSPACING));
        /*
         * Tool Bar Panel is the second panel containing font type,
         * font size, and font color labels and the associated controls.
         * It also contains font style and horizontal alignment.
         */
        m_toolBarPanel = new JPanel();
        m_toolBarPanel.setLayout(new BoxLayout(m_toolBarPanel, BoxLayout.Y_AXIS));
        m_toolBarPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel fontPanel = new JPanel();
        fontPanel.setLayout(new BoxLayout(fontPanel, BoxLayout.X_AXIS));
        fontPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        label = rBundle.getString("Font:");
        m_fontTypeLabel = new JLabel(StringUtils.stripMnemonic(label));
        m_fontTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_fontTypeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_fontTypeLabel.setMinimumSize(m_fontTypeLabel.getPreferredSize());
        m_fontTypeLabel.setMaximumSize(m_fontTypeLabel.getPreferredSize());
        descriptionString = m_fontTypeLabel.getText();
        font = m_fontTypeLabel.getFont();
        fMetrics = m_graphics.getFontMetrics(font);
        nLabelWidth = fMetrics.stringWidth(descriptionString);
        // set application name used on dialog title.
        m_applicationName = rBundle.getString("Text Area");

        // retrieve locale-specific font names available
        GraphicsEnvironment graphcisEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The combo lists the font families installed in the local graphics environment. If no
        // family equals the default "Dialog", the selection stays on the list's first entry.
        String[] fontFamilyNames = graphcisEnv.getAvailableFontFamilyNames();
        m_fontTypeComboBox = new FontTypePicker(FONT_FAMILY, fontFamilyNames);
        m_fontTypeComboBox.setAction(new FontTypeAction());
        m_fontTypeComboBox.setOpaque(true);
        m_fontTypeComboBox.setMinimumSize(m_fontTypeComboBox.getPreferredSize());
        m_fontTypeComboBox.setMaximumSize(m_fontTypeComboBox.getPreferredSize());
        m_fontTypeComboBox.setToolTipText(rBundle.getString("FontName"));
        // align the comboBox to its parent.
        m_fontTypeComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        // FontTypeAction is installed before this selection is made.
        m_fontTypeComboBox.setSelectedItem(m_ftaStyleAttributes.getDefaultFontName());

        // respect the LabelFor property
        m_fontTypeLabel.setLabelFor(m_fontTypeComboBox);

        label = rBundle.getString("Size:");
        m_fontSizeLabel = new JLabel(StringUtils.stripMnemonic(label));
        m_fontSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_fontSizeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_fontSizeLabel.setMinimumSize(m_fontSizeLabel.getPreferredSize());
        m_fontSizeLabel.setMaximumSize(m_fontSizeLabel.getPreferredSize());

        m_fontSizeComboBox = new FontSizePicker(FONT_SIZE);
        m_fontSizeComboBox.setAction(new FontSizeAction());
        m_fontSizeComboBox.setMinimumSize(m_fontSizeComboBox.getPreferredSize());
        m_fontSizeComboBox.setMaximumSize(m_fontSizeComboBox.getPreferredSize());
        m_fontSizeComboBox.setToolTipText(rBundle.getString("FontSize"));
        // align the comboBox to its parent.
        m_fontSizeComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Integer equality is by value, so a default of 12 matches the list's 12. A default taken
        // from the editor font that is not in _SIZES, such as 13, leaves the combo on its first
        // entry, 8.
        m_fontSizeComboBox.setSelectedItem(new Integer(m_ftaStyleAttributes.getDefaultFontSize()));
        
        // respect the LabelFor property
        m_fontSizeLabel.setLabelFor(m_fontSizeComboBox);

        label = rBundle.getString("Color:");
        m_fontColorLabel = new JLabel(StringUtils.stripMnemonic(label));
        m_fontColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        // align the label to its parent.
        m_fontColorLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The color label's width is fixed to its measured text width, and its minimum and maximum
        // are pinned to that size, so BoxLayout neither stretches nor squeezes it.
        nLabelWidth = m_graphics.getFontMetrics(m_fontColorLabel.getFont()).stringWidth(m_fontColorLabel.getText());
        m_fontColorLabel.setPreferredSize(new Dimension(nLabelWidth, m_fontColorLabel.getPreferredSize().height));
        // set min and max to Color: JLabel
        m_fontColorLabel.setMinimumSize(m_fontColorLabel.getPreferredSize());
        m_fontColorLabel.setMaximumSize(m_fontColorLabel.getPreferredSize());
         

        m_fontColorChoice = new FontColorChoice();
        m_fontColorChoice.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_fontColorChoice.setMargin(new Insets(0, 2, 0,2));
        // The custom palette is reapplied only when one was set; otherwise the chooser keeps its
        // own default palette.
        if (m_bColorPaletteSet)
            m_fontColorChoice.setColorPalette(m_colorPalette);
        // The chooser listens to its own focus so that, after a pick, it can send focus back to
        // the editor and restore the selection (see FontColorChoice.focusGained).
        m_fontColorChoice.addFocusListener(m_fontColorChoice);
        m_fontColorChoice.setToolTipText(rBundle.getString("FontColor"));
        // updateIconColor must follow setSelectedColor because it reads the newly selected color.
        m_fontColorChoice.setSelectedColor(m_ftaStyleAttributes.getDefaultFontColor());
        m_fontColorChoice.updateIconColor();
        // respect the LabelFor property
        m_fontColorLabel.setLabelFor(m_fontColorChoice);
        fontPanel.add(m_fontTypeLabel);
        fontPanel.add(Box.createHorizontalStrut(LABEL_CONTROL_HSPACING));
        fontPanel.add(m_fontTypeComboBox);
        fontPanel.add(Box.createHorizontalStrut(COLUMN_HSPACING));
        fontPanel.add(Box.createHorizontalGlue());
        fontPanel.add(m_fontSizeLabel);
        fontPanel.add(Box.createHorizontalStrut(LABEL_CONTROL_HSPACING));
        fontPanel.add(m_fontSizeComboBox);
        fontPanel.add(Box.createHorizontalStrut(COLUMN_HSPACING));
        fontPanel.add(Box.createHorizontalGlue());
        fontPanel.add(m_fontColorLabel);
        fontPanel.add(Box.createHorizontalStrut(LABEL_CONTROL_HSPACING));
        fontPanel.add(m_fontColorChoice);
        JPanel styleAndAlignPanel = new JPanel();
        styleAndAlignPanel.setLayout(new BoxLayout(styleAndAlignPanel, BoxLayout.X_AXIS));
        styleAndAlignPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_boldButton = new JToggleButton();
        m_boldButton.setAction(new BoldAction());
        // setAction copies the Action's properties onto the button; clearing the text leaves an
        // icon-only button.
        m_boldButton.setText("");
        m_boldButton.setSelected(m_ftaStyleAttributes.isFontStyleBold());
        m_boldButton.setIcon(makeImage("images/fta_bold.gif"));
        // align the bold button to its parent.
        m_boldButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_boldButton.setMargin(new Insets(0, 0, 0, 0));
        m_boldButton.setToolTipText(rBundle.getString("BoldFont"));
        // Each toolbar button keeps its natural width but a fixed 24-pixel height, and its minimum
        // and maximum are pinned so that BoxLayout does not stretch it.
        m_boldButton.setPreferredSize(new Dimension(m_boldButton.getPreferredSize().width, 24));
        m_boldButton.setMinimumSize(m_boldButton.getPreferredSize());
        m_boldButton.setMaximumSize(m_boldButton.getPreferredSize());

        // KeyBindings for Bold, Italic, and Underline
        Object key = new Object();
        // Ctrl+B flips the toggle and applies bold or non-bold directly as character attributes,
        // without going through BoldAction. Turning bold off here therefore sets bold false
        // instead of removing the CSS font weight.
        AbstractAction action = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    m_boldButton.setSelected(!m_boldButton.isSelected());
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setBold(sas, m_boldButton.isSelected());
                    m_textEditor.applyAttributes(sas, false);
                }
            };

        // WHEN_IN_FOCUSED_WINDOW makes the shortcut work while the editor, not the button, has
        // focus; each binding uses its own key Object so bindings cannot collide.
        InputMap actionMap = m_boldButton.getInputMap(
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        actionMap.put(KeyStroke.getKeyStroke("control B"), key);
        m_boldButton.getActionMap().put(key, action);

        m_italicButton = new JToggleButton();
        m_italicButton.setAction(new ItalicAction());
        m_italicButton.setText("");
        m_italicButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_italicButton.setSelected(m_ftaStyleAttributes.isFontStyleItalic());
        m_italicButton.setIcon(makeImage("images/fta_italic.gif"));
        m_italicButton.setMargin(new Insets(0, 0, 0, 0));
        m_italicButton.setToolTipText(rBundle.getString("ItalicFont"));
        m_italicButton.setPreferredSize(new Dimension(m_italicButton.getPreferredSize().width, 24));
        m_italicButton.setMinimumSize(m_italicButton.getPreferredSize());
        m_italicButton.setMaximumSize(m_italicButton.getPreferredSize());

        key = new Object();
        action = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    m_italicButton.setSelected(!m_italicButton.isSelected());
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setItalic(sas, m_italicButton.isSelected());
                    m_textEditor.applyAttributes(sas, false);
                }
        };

        actionMap = m_italicButton.getInputMap(
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        actionMap.put(KeyStroke.getKeyStroke("control I"), key);
        m_italicButton.getActionMap().put(key, action);
        
        m_underlineButton = new JToggleButton();
        m_underlineButton.setAction(new UnderlineAction());
        m_underlineButton.setText("");
        m_underlineButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_underlineButton.setSelected(m_ftaStyleAttributes.isFontStyleUnderline());
        m_underlineButton.setIcon(makeImage("images/fta_underline.gif"));
        m_underlineButton.setMargin(new Insets(0, 0, 0, 0));
        m_underlineButton.setToolTipText(rBundle.getString("FontUnderLine"));
        m_underlineButton.setPreferredSize(new Dimension(m_underlineButton.getPreferredSize().width, 24));
        m_underlineButton.setMinimumSize(m_underlineButton.getPreferredSize());
        m_underlineButton.setMaximumSize(m_underlineButton.getPreferredSize());

        // Ctrl+U toggles underline the same way Ctrl+B toggles bold.
        key = new Object();
        action = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    m_underlineButton.setSelected(!m_underlineButton.isSelected());
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setUnderline(sas, m_underlineButton.isSelected());
                    m_textEditor.applyAttributes(sas, false);
                }
        };

        actionMap = m_italicButton.getInputMap(
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        actionMap.put(KeyStroke.getKeyStroke("control U"), key);
        m_italicButton.getActionMap().put(key, action);

        
        // Alignment buttons get no Action. actionPerformed receives their clicks and selects one
        // button while clearing the others.
        m_leftAlignmentButton = new JToggleButton();
        m_leftAlignmentButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_leftAlignmentButton.setSelected(false);
        m_leftAlignmentButton.setIcon(makeImage("images/fta_leftalign.gif"));
        m_leftAlignmentButton.setMargin(new Insets(0, 0, 0, 0));
        m_leftAlignmentButton.setToolTipText(rBundle.getString("AL_Left"));
        m_leftAlignmentButton.setPreferredSize(new Dimension(m_leftAlignmentButton.getPreferredSize().width, 24));
        m_leftAlignmentButton.setMinimumSize(m_leftAlignmentButton.getPreferredSize());
        m_leftAlignmentButton.setMaximumSize(m_leftAlignmentButton.getPreferredSize());

        m_centerAlignmentButton = new JToggleButton();
        m_centerAlignmentButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_centerAlignmentButton.setSelected(false);
        m_centerAlignmentButton.setIcon(makeImage("images/fta_centeralign.gif"));
        m_centerAlignmentButton.setMargin(new Insets(0, 0, 0, 0));
        m_centerAlignmentButton.setToolTipText(rBundle.getString("AL_Center"));
        m_centerAlignmentButton.setPreferredSize(new Dimension(m_centerAlignmentButton.getPreferredSize().width, 24));
        m_centerAlignmentButton.setMinimumSize(m_centerAlignmentButton.getPreferredSize());
        m_centerAlignmentButton.setMaximumSize(m_centerAlignmentButton.getPreferredSize());

        m_rightAlignmentButton = new JToggleButton();
        m_rightAlignmentButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_rightAlignmentButton.setSelected(false);
        m_rightAlignmentButton.setIcon(makeImage("images/fta_rightalign.gif"));
        m_rightAlignmentButton.setMargin(new Insets(0, 0, 0, 0));
        m_rightAlignmentButton.setToolTipText(rBundle.getString("AL_Right"));
        m_rightAlignmentButton.setPreferredSize(new Dimension(m_rightAlignmentButton.getPreferredSize().width, 24));
        m_rightAlignmentButton.setMinimumSize(m_rightAlignmentButton.getPreferredSize());
        m_rightAlignmentButton.setMaximumSize(m_rightAlignmentButton.getPreferredSize());

        m_startAlignmentButton = new JToggleButton();
        m_startAlignmentButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Start alignment is selected at first, meaning that no explicit align attribute is
        // written and text follows the editor's orientation.
        m_startAlignmentButton.setSelected(true);
        m_startAlignmentButton.setIcon(makeImage("images/fta_startalign.gif"));
        m_startAlignmentButton.setMargin(new Insets(0, 0, 0, 0));
        m_startAlignmentButton.setToolTipText(rBundle.getString("AL_Start"));
        m_startAlignmentButton.setPreferredSize(new Dimension(m_startAlignmentButton.getPreferredSize().width, 24));
        m_startAlignmentButton.setMinimumSize(m_startAlignmentButton.getPreferredSize());
        m_startAlignmentButton.setMaximumSize(m_startAlignmentButton.getPreferredSize());

        // When this flag is false, m_weblinkButton is neither created nor added, and the listener
        // wiring below skips it too.
        if (isWebLinkButtonVisible()) {
            m_weblinkButton = new JButton();
            m_weblinkButton.setAlignmentX(Component.LEFT_ALIGNMENT);
            m_weblinkButton.setIcon(makeImage("images/fta_weblink.gif"));
            m_weblinkButton.setMargin(new Insets(0, 0, 0, 0));
            m_weblinkButton.setToolTipText(rBundle.getString("WebLink"));
            m_weblinkButton.setEnabled(true);
            m_weblinkButton.setPreferredSize(new Dimension(m_weblinkButton.getPreferredSize().width, 24));
            m_weblinkButton.setMinimumSize(m_weblinkButton.getPreferredSize());
            m_weblinkButton.setMaximumSize(m_weblinkButton.getPreferredSize());
        }

        label = rBundle.getString("Background color:");
        m_backgroundLabel = new JLabel(StringUtils.stripMnemonic(label));
        m_backgroundLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        // align the label to its parent.
        m_backgroundLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_backgroundLabel.setMinimumSize(m_backgroundLabel.getPreferredSize());
        m_backgroundLabel.setMaximumSize(m_backgroundLabel.getPreferredSize());

        m_backgroundColorChoice = new BackgroundColorChoice();
        m_backgroundColorChoice.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_backgroundColorChoice.setMargin(new Insets(0, 2, 0,2));
        // A palette set through setColorPalette is reapplied to the newly built background chooser
        // here.
        if (m_bColorPaletteSet)
            m_backgroundColorChoice.setColorPalette(m_colorPalette);
        m_backgroundColorChoice.addFocusListener(m_backgroundColorChoice);
        m_backgroundColorChoice.setSelectedColor(m_ftaStyleAttributes.getDefaultBackgroundColor());
        m_backgroundColorChoice.updateIconColor();
        m_backgroundColorChoice.setToolTipText(rBundle.getString("FillColor"));
        // respect the LabelFor property
        m_backgroundLabel.setLabelFor(m_backgroundColorChoice);

        styleAndAlignPanel.add(m_boldButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(CONTROL_HSPACING));
        styleAndAlignPanel.add(m_italicButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(CONTROL_HSPACING));
        styleAndAlignPanel.add(m_underlineButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(COLUMN_HSPACING));
        styleAndAlignPanel.add(m_leftAlignmentButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(CONTROL_HSPACING));
        styleAndAlignPanel.add(m_centerAlignmentButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(CONTROL_HSPACING));
        styleAndAlignPanel.add(m_rightAlignmentButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(CONTROL_HSPACING));
        styleAndAlignPanel.add(m_startAlignmentButton);
        styleAndAlignPanel.add(Box.createHorizontalStrut(COLUMN_HSPACING));
        if (isWebLinkButtonVisible()) {
            styleAndAlignPanel.add(m_weblinkButton);
            styleAndAlignPanel.add(Box.createHorizontalStrut(COLUMN_HSPACING));
        }
        styleAndAlignPanel.add(Box.createHorizontalGlue());
        styleAndAlignPanel.add(m_backgroundLabel);
        styleAndAlignPanel.add(Box.createHorizontalStrut(LABEL_CONTROL_HSPACING));
        styleAndAlignPanel.add(m_backgroundColorChoice);
        m_toolBarPanel.add(fontPanel);
        // Under the Windows look and feel, extra space between the two toolbar rows equals 40
        // percent of the font combo's height, truncated: a 24-pixel combo gives 9.6, so 9 pixels.
        if (UIManager.getLookAndFeel() instanceof
                WindowsLookAndFeel) {
            m_toolBarPanel.add(Box.createVerticalGlue());
            m_toolBarPanel.add(Box.createVerticalStrut((new Double(((m_fontTypeComboBox.getPreferredSize().height) * 0.4)).
                    intValue())));
        }
        m_toolBarPanel.add(styleAndAlignPanel);
        // The toolbar width is the wider of its two rows, and its minimum and maximum are pinned
        // to the preferred size so that the outer BoxLayout keeps it fixed.
        m_toolBarPanel.setPreferredSize(new Dimension(Math.max(fontPanel.getPreferredSize().width, styleAndAlignPanel.getPreferredSize().
                width), m_toolBarPanel.getPreferredSize().height));
        m_toolBarPanel.setMinimumSize(m_toolBarPanel.getPreferredSize());
        m_toolBarPanel.setMaximumSize(m_toolBarPanel.getPreferredSize());


        m_formatTitlePanel = new JPanel();
        m_formatTitlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_formatTitlePanel.setLayout(new BoxLayout(m_formatTitlePanel, BoxLayout.Y_AXIS));

        JPanel showTitlePanel = new JPanel();
        showTitlePanel.setLayout(new BoxLayout(showTitlePanel, BoxLayout.X_AXIS));
        // The title row asks for the full screen width so that its horizontal glue pushes the
        // insert button to the right edge; it is 35 pixels high under Motif and 22 otherwise.
        if (UIManager.getLookAndFeel() instanceof
                MotifLookAndFeel)
            showTitlePanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
        else
            showTitlePanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 22));
        label = rBundle.getString("ShowTextArea");
        m_showTitleLabel = new JLabel(StringUtils.stripMnemonic(label));
        m_showTitleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_showTitleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // respect the LabelFor property
        m_showTitleLabel.setLabelFor(m_textEditor);
        showTitlePanel.add(m_showTitleLabel);
        String insertButtonTip = rBundle.getString("Insert");
        // The area receives this panel's locale, which is null until setLocale has been called on
        // the panel.
        m_formattedTextArea.setLocale(_locale);
        // The insert button exists only when the area has a token substitution; its entries are
        // the substitution's list items, and picking one is handled in actionPerformed.
        if (m_formattedTextArea.getTokenSubstitution() != null) {
            m_insertButton = new InsertButton(m_formattedTextArea.getTokenSubstitution().getListItems());
            if (_locale != null)
              m_insertButton.setLocale(_locale);
            else
              m_insertButton.setLocale(m_formattedTextArea.getLocale());
            m_insertButton.setType(SwingConstants.CENTER);
            // The insert drop-down shows at most six rows before it scrolls.
            m_insertButton.setMaximumRowCount(6);
            if (UIManager.getLookAndFeel() instanceof
                    MotifLookAndFeel)
                m_insertButton.setPreferredSize(new Dimension(100, 35));
            else
                m_insertButton.setPreferredSize(new Dimension(100, 22));
            m_insertButton.setMinimumSize(m_insertButton.getPreferredSize());
            m_insertButton.setMaximumSize(m_insertButton.getPreferredSize());
            m_insertButton.setAlignmentX(Component.RIGHT_ALIGNMENT);
            showTitlePanel.add(Box.createHorizontalGlue());
            showTitlePanel.add(m_insertButton);
        } else {
            showTitlePanel.add(Box.createHorizontalGlue());
        }
        m_formatTitlePanel.add(showTitlePanel);
        m_formatTitlePanel.add(Box.createVerticalStrut(LABEL_CONTROL_VSPACING));

        // multi-line html text area for editing
        JPanel textAreaPanel = new JPanel();
        textAreaPanel.setLayout(new BoxLayout(textAreaPanel, BoxLayout.X_AXIS));
        // The text area is as wide as the wider of the description and toolbar panels, so the
        // panel's columns line up.
        int nTextAreaWidth = Math.max(m_descriptionPanel.getPreferredSize().width, m_toolBarPanel.getPreferredSize().width);
        int nTextAreaHeight = m_graphics.getFontMetrics(m_textEditor.getFont()).getHeight();
        // The viewport height is four editor text lines; with a 16-pixel line height this is 64
        // pixels.
        nTextAreaHeight *= 4;

        // The description label is stretched to the text area width, and its panel is pinned to
        // the label height plus the strut below it.
        m_descriptionLabel.setPreferredSize(new Dimension(nTextAreaWidth, m_descriptionLabel.getPreferredSize().height));
        m_descriptionPanel.setPreferredSize(new Dimension(m_descriptionLabel.getPreferredSize().width,
                m_descriptionLabel.getPreferredSize().height + PANELTEXT_CONTROL_VSPACING));
        m_descriptionPanel.setMinimumSize(m_descriptionPanel.getPreferredSize());
        m_descriptionPanel.setMaximumSize(m_descriptionPanel.getPreferredSize());

        // add text area to scroll panel
        scrollPane = new JScrollPane(m_textEditor);

        // The preferred size goes on the viewport rather than the scroll pane, so scroll bars add
        // to it; calculatePreferredSize reads this same viewport height.
        scrollPane.getViewport().setPreferredSize(new Dimension(nTextAreaWidth,nTextAreaHeight));
        textAreaPanel.add(scrollPane);

        m_formatTitlePanel.add(textAreaPanel);
        m_mainPanel.add(m_descriptionPanel);
        m_mainPanel.add(m_toolBarPanel);
        m_mainPanel.add(Box.createVerticalStrut(INTER_TOOLBAR_VSPACING));
        m_mainPanel.add(m_formatTitlePanel);
        m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(m_mainPanel);

        // Sets space above and below to zero on the root element, and only when the document
        // already has text. This runs before _initiate loads the area's text.
        FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();               

        // Zero default line spacing above and below a paragraph 
        SimpleAttributeSet sas = new SimpleAttributeSet();
        StyleConstants.setSpaceAbove(sas, 0);
        StyleConstants.setSpaceBelow(sas, 0);
        if (doc.getLength() != 0)
            doc.addAttributes(doc.getDefaultRootElement(), sas);

        // Listeners are attached only after every control exists. Font, size and style changes
        // arrive through their own Action objects; colors come through propertyChange, and
        // alignment, insert and web link through actionPerformed.
        m_fontColorChoice.addPropertyChangeListener(this);
        m_backgroundColorChoice.addPropertyChangeListener(this);
        m_leftAlignmentButton.addActionListener(this);
        m_centerAlignmentButton.addActionListener(this);
        m_rightAlignmentButton.addActionListener(this);
        m_startAlignmentButton.addActionListener(this);
        m_textEditor.addCaretListener(this);

        if (m_insertButton != null)
            m_insertButton.addActionListener(this);
        if (isWebLinkButtonVisible())
            m_weblinkButton.addActionListener(this);
        m_textEditor.addFocusListener(this);
        m_textEditor.addMouseListener(this);

        // _initiate loads the text and sets the alignment buttons; it must come after the
        // listeners so that the loaded document gets its caret handling.
        _initiate();
        // calculatePreferredSize needs the finished panels, the scroll pane and the optional
        // insert button, so it runs last.
        calculatePreferredSize();

        // Marks the editor as the component that should get focus first when the panel is shown.
        FTAPanelUtil.setInitialFocusComponent(m_textEditor);
    }

    /**
     *
     * Invoked when a component gains the keyboard focus.
     * @param e Focus event representing when component gained keyboard focus
     */
    public void focusGained(FocusEvent e) {

        // Reads the editor's current selection and reapplies it so that it shows again when focus
        // returns.
        m_selectionStart = m_textEditor.getSelectionStart();
        m_selectionEnd = m_textEditor.getSelectionEnd();
        // Negative bounds mean there is nothing to restore.
        if (m_selectionStart < 0 || m_selectionEnd < 0)
            return;

        // When the caret sits at the selection start, the selection is rebuilt from end to start
        // so the caret stays at the start; otherwise select leaves the caret at the end. With no
        // selection, start equals end and the caret simply stays where it is.
        if (m_textEditor.getCaretPosition() == m_selectionStart) {
            m_textEditor.setCaretPosition(m_selectionEnd);
            m_textEditor.moveCaretPosition(m_selectionStart);
        } else
            m_textEditor.select(m_selectionStart, m_selectionEnd);
    }

    /**
     * Invoked when a component losses the keyboard focus.
     * @param e Focus event representing when component lost keyboard focus
     */
    public void focusLost(FocusEvent e) {
    }

    /**
     * Invoked when the mouse button has been clicked (pressed
     * and released) on an item.
     * @param e Mouse event
     */
    public void mouseClicked(MouseEvent e) {

        // Only a left-button double-click opens the link dialog; every other click is ignored.
        if (!SwingUtilities.isLeftMouseButton(e)
                || e.getClickCount() != 2)
            return;

        // The first link found in the selection (or under the caret) is used; an empty string
        // means that there is no link, and then no dialog opens.
        String sURL = findSelectedHREF(true);
        if (!sURL.equals("")) {
            launchHyperLinkDialog(sURL);
        }
    }

    /**
     * Invoked when the mouse enters an item.
     * @param e Mouse event
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Invoked when the mouse exits an item.
     * @param e Mouse event
     */
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Invoked when an mouse button has been pressed on an item.
     * @param e Mouse event
     */
    public void mousePressed(MouseEvent e) {
    }

    /**
     * Invoked when an mouse button has been released on an item.
     * @param e Mouse event
     */
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Adds insets and gaps the same way the layout stacks them. Example: description width 400 and
     * toolbar width 450 give 10 + 450 + 10 = 470 wide; heights of 31, 54 and a 64-pixel viewport
     * give 10 + 31 + 15 + 54 + 6 + 64 + 10 = 190 high.
     */
    private void calculatePreferredSize() {
        int nWidth = INSET_LEFT_SPACING + Math.max(m_descriptionPanel.getPreferredSize().width, m_toolBarPanel.getPreferredSize().width) + INSET_RIGHT_SPACING;
        // The gaps added here are the same constants used by the struts in _init.
        int nHeight = INSET_TOP_SPACING + m_descriptionPanel.getPreferredSize().height + PANELTEXT_CONTROL_VSPACING +  
                      m_toolBarPanel.getPreferredSize().height + INTER_TOOLBAR_VSPACING +
                      scrollPane.getViewport().getPreferredSize().height + INSET_BOTTOM_SPACING;
        // With an insert button the title row grows by its height plus the label gap; a 22-pixel
        // button turns 190 into 214.
        if (m_insertButton != null) {
            nHeight += m_insertButton.getPreferredSize().height + LABEL_CONTROL_VSPACING;
        }
        m_prefSize = new Dimension(nWidth, nHeight);
    }

    /**
     * Loads the area's HTML into the editor, then copies the stored background color and
     * last-paragraph alignment into the controls. With no text, it resets the editor's orientation
     * from the area's locale.
     */
    private void _initiate() {
        // The text is assumed non-null; an empty string skips loading, so the fresh empty document
        // from the constructor or setLocale stays in place.
        String text = m_formattedTextArea.getHTMLTextForPanel();
        // In both branches below, setText, getText and setText again on a new document means the
        // final document is built from the editor's own output of the text, with no attributes
        // left over from earlier content.
        if (text.length() != 0) {
            if (m_formattedTextArea.getTokenSubstitution() != null) {
                // Spaces already in the text are shielded as NON_BREAKING_SPACE while tokens are
                // substituted. Spaces that come from the substitution are then written as "&nbsp;"
                // entities, and the shielded ones go back to SPACE.
                text = FTAUtil.replaceString(text, FTAUtil.SPACE, FTAUtil.NON_BREAKING_SPACE);
                text = m_formattedTextArea.getTokenSubstitution().getTokenString(text);
                text = FTAUtil.replaceString(text, FTAUtil.SPACE, "&nbsp;");
                text = FTAUtil.replaceString(text, FTAUtil.NON_BREAKING_SPACE, FTAUtil.SPACE);
                // The expanded text is parsed once here so the round trip through getText below
                // sees it as HTML.
                m_textEditor.setText(text);

                // recreate the document and reload the text
                text = m_textEditor.getText();
                createNewDocument();
                m_textEditor.setText(text);

            } else {
                m_textEditor.setText(text);

                // recreate the document and reload the text
                text = m_textEditor.getText();
                createNewDocument();
                m_textEditor.setText(text);

            }
        }

        // Finds the background color in the first of three places that has one: the body, then the
        // first table, then the first table cell (checked only when a table exists). Whichever is
        // found drives the background chooser.
        FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();

        // update background color
        if (doc.getLength() != 0) {

            // check the body tag first..
            MutableAttributeSet sas =
                (MutableAttributeSet)doc.getElementByTag(HTML.Tag.BODY).getAttributes();

            // The body element is assumed to exist in any non-empty document from this kit.
            Object colorObj = sas.getAttribute(HTML.Attribute.BGCOLOR);
            if (colorObj != null) {
                _setBackgroundColor(sas);

            } else {

                // check the table tag
                Element tableEle = doc.getElementByTag(HTML.Tag.TABLE);
                // Without a table, and with no body bgcolor, the background chooser keeps its
                // default.
                if (tableEle != null) {
                    sas = (MutableAttributeSet)tableEle.getAttributes();
                    colorObj = sas.getAttribute(HTML.Attribute.BGCOLOR);
                    if (colorObj != null) {
                        _setBackgroundColor(sas);

                    } else {
                        // check the table data tag
                        sas =
                            (MutableAttributeSet)doc.getElementByTag(HTML.Tag.TD).getAttributes();

                        colorObj = sas.getAttribute(HTML.Attribute.BGCOLOR);
                        if (colorObj != null)
                            _setBackgroundColor(sas);
                    }
                }
            }

        }

        // Alignment is read from the paragraph at the document's end offset, that is, the last
        // paragraph.
        if (doc.getLength() != 0) {
            int nAlign = StyleConstants.ALIGN_LEFT;
            String s = "";

            // maintain alignment when switching between panels.
            int nPos = doc.getLength();
            // getParagraphElement at the length offset returns the last paragraph element.
            Element in = doc.getParagraphElement(nPos);
            MutableAttributeSet sas = (MutableAttributeSet)in.getAttributes();
            Object ob = sas.getAttribute(HTML.Attribute.ALIGN);
            if (ob != null) {
                s = sas.getAttribute(HTML.Attribute.ALIGN).toString();
                // Values other than left, right and center leave nAlign at ALIGN_LEFT, so for
                // example "justify" selects the left button.
                if (s.equals("left"))
                    nAlign = StyleConstants.ALIGN_LEFT;
                else if (s.equals("right"))
                    nAlign = StyleConstants.ALIGN_RIGHT;
                else if (s.equals("center"))
                    nAlign = StyleConstants.ALIGN_CENTER;
                // If the start button is on and the found alignment equals the locale default,
                // start already represents it and nothing changes. Otherwise the matching button
                // is selected and the rest are cleared, but only if it is not already selected.
                if (nAlign == StyleConstants.ALIGN_LEFT) {
                    if (!(m_startAlignmentButton.isSelected() &&
                            (m_ftaStyleAttributes.getDefaultHorizontalAlignment() ==
                                nAlign))) {
                        if (!m_leftAlignmentButton.isSelected()) {
                            m_leftAlignmentButton.setSelected(true);
                            m_rightAlignmentButton.setSelected(false);
                            m_centerAlignmentButton.setSelected(false);
                            m_startAlignmentButton.setSelected(false);
                        }
                    }
                } else if (nAlign == StyleConstants.ALIGN_RIGHT) {
                    if (!(m_startAlignmentButton.isSelected() &&
                            (m_ftaStyleAttributes.getDefaultHorizontalAlignment() ==
                                nAlign))) {
                        if (!m_rightAlignmentButton.isSelected()) {
                            m_leftAlignmentButton.setSelected(false);
                            m_rightAlignmentButton.setSelected(true);
                            m_centerAlignmentButton.setSelected(false);
                            m_startAlignmentButton.setSelected(false);
                        }
                    }
                } else if (nAlign == StyleConstants.ALIGN_CENTER) {
                    if (!(m_startAlignmentButton.isSelected() &&
                            (m_ftaStyleAttributes.getDefaultHorizontalAlignment() ==
                                nAlign))) {
                        if (!m_centerAlignmentButton.isSelected()) {
                            m_leftAlignmentButton.setSelected(false);
                            m_rightAlignmentButton.setSelected(false);
                            m_centerAlignmentButton.setSelected(true);
                            m_startAlignmentButton.setSelected(false);
                        }
                    }
                }

            }

        } else {
            // reset to default document orientation
            int readingDirection = LocaleUtils.getReadingDirectionForLocale(m_formattedTextArea.getLocale());
            // 2 denotes a right-to-left reading direction
            if (readingDirection == 2) {
                m_textEditor.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            } else {
                m_textEditor.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
        }
    }

    /**
     * Parses the bgcolor string with the shared style sheet. If the color is not in the chooser's
     * palette, the palette is first extended with it so it can be shown as selected.
     */
    private void _setBackgroundColor(MutableAttributeSet sas) {

        String css = sas.getAttribute(HTML.Attribute.BGCOLOR).toString();
        Color c = FTAUtil.styleSheet().stringToColor(css);

        // The custom-palette flag goes to getNewColorPalette with the color to add.
        if (!m_backgroundColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), c))
            m_backgroundColorChoice.setColorPalette(FontButton.getNewColorPalette(m_backgroundColorChoice.getColorPalette(), c, m_bColorPaletteSet));
        
        m_backgroundColorChoice.setSelectedColor(c);
        m_backgroundColorChoice.updateIconColor();

     }

    /**
     * Formats an ARGB int as "#rrggbb" for an HTML bgcolor, dropping alpha. Example: Color(0, 128,
     * 255) has RGB 0xFF0080FF, masking gives 0x0080FF, toHexString gives "80ff", and two zeros of
     * padding make "#0080ff".
     */
    private static String _toHexString(int rgb) {
        // format should be "#RRGGBB"
        String sHexValue = Integer.toHexString(rgb & 0xFFFFFF);
        StringBuffer sb = new StringBuffer("#");

        // Integer.toHexString drops leading zeros, so the string is padded back to six digits.
        int nPad = 6 - sHexValue.length();
        while (nPad-- > 0)
            sb.append("0");

        sb.append(sHexValue);
        return sb.toString();
    }

    /**
     * Applies the font color or background color chosen in the color choosers.
     * @param e property change event
     */
    public void propertyChange(PropertyChangeEvent e) {
        // Applies a color picked in one of the two color choosers. Events that arrive while
        // caretUpdate is syncing the controls are dropped, so showing a caret's color never
        // rewrites the text.
        if (m_controlsChanging)
            return;

        // Blocks caretUpdate while the text and caret change below; every exit path clears it
        // again.
        m_textChanging = true;

        if (e.getSource() == m_fontColorChoice) {
            if (!e.getPropertyName().equals("selectedColor")) {
                m_textChanging = false;
                return;
            }

            // The selection is first widened to whole tokens, so a token is never recolored only
            // in part.
            selectText();
            Color _color = m_fontColorChoice.getSelectedColor();
            SimpleAttributeSet sas = new SimpleAttributeSet();
            StyleConstants.setForeground(sas, _color);
            // The false argument applies the color as character attributes to the selection, or as
            // the typing attribute at a bare caret.
            m_textEditor.applyAttributes(sas, false);
            m_fontColorChoice.updateIconColor();
            // Makes the chooser's next focusGained hand focus back to the editor and restore the
            // dot and mark; the caret offset is recorded so that caretUpdate keeps the new color
            // shown.
            m_fontColorChoice.m_changeFocus = true;
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textEditor.requestFocus();

        } else if (e.getSource() == m_backgroundColorChoice) {
            if (!e.getPropertyName().equals("selectedColor")) {
                m_textChanging = false;
                return;
            }

            // The background applies to the whole document, not to the selection, so selectText is
            // not called here.
            Color _bgcolor = m_backgroundColorChoice.getSelectedColor();
            FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();

            // Three cases. With no table, the body gets bgcolor. With a table that has no bgcolor,
            // every cell of every row gets it. With a table bgcolor, the table's value is replaced
            // and the text is reloaded.
            Element tableEle = doc.getElementByTag(HTML.Tag.TABLE);
            if (tableEle == null) {

                // add attribute to body tag
                Element bodyElement = doc.getElementByTag(HTML.Tag.BODY);
                MutableAttributeSet newBodyAttrs = new SimpleAttributeSet();
                newBodyAttrs.addAttribute(HTML.Attribute.BGCOLOR, _toHexString(_bgcolor.getRGB()));
                doc.addAttributes(bodyElement, newBodyAttrs);

            } else if (((MutableAttributeSet)tableEle.getAttributes()).getAttribute(HTML.Attribute.BGCOLOR) == null) {

                // bgcolor not set in table tag; set it in all cell elements
                for (int nRow = 0; nRow < tableEle.getElementCount(); nRow++) {
                    // Direct children of the table element are treated as rows and their children
                    // as cells.
                    Element rowElement = tableEle.getElement(nRow);
                    for (int nCol = 0; nCol < rowElement.getElementCount(); nCol++) {
                        Element cellElement = rowElement.getElement(nCol);
                        MutableAttributeSet newCellAttrs = new SimpleAttributeSet();
                        newCellAttrs.addAttribute(HTML.Attribute.BGCOLOR, _toHexString(_bgcolor.getRGB()));
                        doc.addAttributes(cellElement, newCellAttrs);
                    }
                }

            } else {

                // update table background color
                MutableAttributeSet newTableAttrs = new SimpleAttributeSet();
                newTableAttrs.addAttribute(HTML.Attribute.BGCOLOR, _toHexString(_bgcolor.getRGB()));
                doc.addAttributes(tableEle, newTableAttrs);

                // recreate the document and reload the text
                String text = m_textEditor.getText();
                // The text is read back and reloaded into a new document after the table's bgcolor
                // changes.
                createNewDocument();
                m_textEditor.setText(text);
            }

            // The icon tint is refreshed, and focus returns to the editor through the chooser's
            // focus hand-back.
            m_backgroundColorChoice.updateIconColor();
            m_backgroundColorChoice.m_changeFocus = true;
            m_textEditor.requestFocus();
        }

        // Also reached after the early returns above for property names other than
        // "selectedColor".
        m_textChanging = false;
    }
    
    /**
     * A BIColorChoice that is its own FocusListener. After propertyChange sets m_changeFocus, the
     * next focus gain sends focus back to the editor and restores the saved selection.
     */
    class FontColorChoice extends BIColorChoice implements FocusListener {
        protected Image m_backgroundColorImage = null;
        private boolean m_changeFocus = false;
        private Filter_Font _filter = new Filter_Font();
        Image image = null;

        /**
         * Only the filter's replacement color is updated here.
         */
        protected void updateIconColor() {
            
            _filter.setColor(getSelectedColor());


        }

        /**
         * Skipped while caretUpdate is syncing the controls, since that would move the caret
         * during the sync.
         */
        public void focusGained(FocusEvent e) {
            if (m_controlsChanging)
                return;
            // m_textChanging is set around the caret moves so that caretUpdate does not re-read
            // attributes at the restored selection.
            if (m_changeFocus && m_textEditor != null) {
                m_textChanging = true;
                m_textEditor.requestFocus();
                // The dot is clamped at 0; moveDot to m_mark then recreates the earlier selection,
                // for example 3 to 8 again after a recolor.
                m_textEditor.getCaret().setDot((m_dot > 0) ? m_dot : 0);
                m_textEditor.getCaret().moveDot(m_mark);
                m_changeFocus = false;
                m_textChanging = false;
            }
        }

        public void focusLost(FocusEvent e) {
        }

    }

    /**
     * Same focus hand-back as FontColorChoice, used for the background chooser; m_changeFocus is
     * set by the background branch of propertyChange.
     */
    class BackgroundColorChoice extends BIColorChoice implements FocusListener {
        protected Image m_backgroundColorImage = null;
        private boolean m_changeFocus = false;
        private Filter_Font _filter = new Filter_Font();
        Image image = null;

        protected void updateIconColor() {
            
            _filter.setColor(getSelectedColor());


        }

        public void focusGained(FocusEvent e) {
            if (m_controlsChanging)
                return;
            if (m_changeFocus && m_textEditor != null) {
                m_textChanging = true;
                m_textEditor.requestFocus();
                m_textEditor.getCaret().setDot((m_dot > 0) ? m_dot : 0);
                m_textEditor.getCaret().moveDot(m_mark);
                m_changeFocus = false;
                m_textChanging = false;
            }
        }

        public void focusLost(FocusEvent e) {
        }

    }

    /**
     * An RGBImageFilter that replaces every pixel whose ARGB value equals one fixed key color with
     * the chosen color, and leaves all other pixels as they are.
     */
    class Filter_Font extends RGBImageFilter {

        private int _color;
        private int _sCOLOR = (new Color(0, 153, 153)).getRGB();

        /**
         * Setting canFilterIndexColorModel is valid because filterRGB ignores x and y, so the
         * filter may be applied to a color table instead of to each pixel.
         */
        public Filter_Font() {

            // RGB. specifies whether the filter will preserve the
            // indexed nature of the image
            canFilterIndexColorModel = true;
        }

        public void setColor(Color c) {
            // A null color becomes 0, which in ARGB is a fully transparent black.
            _color = c != null ? c.getRGB() : 0;
        }

        /**
         * The match is exact on the full ARGB int, alpha included.
         */
        public int filterRGB(int x, int y, int rgb) {
            if (rgb == _sCOLOR)
                return _color;

            return rgb;
        }
    }

    /**
     * Font family combo used both to show the caret's font and to apply a new one. setValue raises
     * ignoreActions so that FontTypeAction does not write the displayed font back into the text.
     */
    class FontTypePicker extends JComboBox implements AttributeComponent {

        /**
         * Raised only for the duration of setValue and read through ignore().
         */
        private boolean ignoreActions = false;

        private CSS.Attribute key;

        FontTypePicker(CSS.Attribute key, String[] fontFamilyNames)
        {
            super(fontFamilyNames);
            this.key = key;
        }

        /**
         * Enter ends keyboard browsing and returns focus to the editor. Letters and up or down
         * arrows mark keyboard browsing, so each selection change applies the font but keeps focus
         * in the combo.
         */
        public void processKeyEvent(KeyEvent ev)
        {
            char keyChar = ev.getKeyChar();

            // The flag is set before super.processKeyEvent, so the action that this key fires
            // already sees it.
            if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
                m_fontTypeSelectedWithKey = false;
                m_textEditor.requestFocus();
            } else if (
                Character.isLetter(keyChar) 
                || ev.getKeyCode() == KeyEvent.VK_UP 
                || ev.getKeyCode() == KeyEvent.VK_DOWN)
                m_fontTypeSelectedWithKey = true;

            super.processKeyEvent(ev);
        }

        public boolean ignore()
        {
            return ignoreActions;
        }

        /**
         * A missing font-family attribute shows the stored current font name; a present one is
         * matched against the list.
         */
        public void setValue(AttributeSet attr) {
            ignoreActions = true;
            Object v = attr.getAttribute(key);

            // If that name is not in the list, the selection stays where it was.
            if (v == null)
                setSelectedItem(m_ftaStyleAttributes.getFontName());
            else
                setSelectedItem(
                    getValueMatched(v.toString()));

            ignoreActions = false;
        }

        /**
         * Matches a CSS font-family value, possibly a comma-separated list, to a listed family,
         * ignoring case and surrounding spaces, and returns the list's spelling. Example:
         * "Missing, Serif, Dialog" fails as a whole, "Missing" fails, and "Serif" matches. With no
         * match it returns the stored font name.
         */
        private String getValueMatched(String fontFamilyNames) {
            String _match;
            int nCommaIndx;
            // for efficiency...
            int nSize = getItemCount();

            _match = fontFamilyNames;

            // take care of single font name..
            for (int i = 0; i < nSize; i++) {
                // A single name, or a value with no commas, is matched whole.
                if ((_match.trim()).equalsIgnoreCase((getItemAt(i)).toString()))
                    return (getItemAt(i)).toString();
            }

            // parse font-list
            // iterate while the font-list contains a comma
            while ((_match.indexOf(',') > -1)) {
                // Each pass tries the part before the next comma, then drops it together with the
                // comma.
                nCommaIndx = _match.indexOf(',');
                String _name = _match.substring(0, nCommaIndx);

                // identify which string matches in item list
                for (int i = 0; i < nSize; i++) {
                    if ((_name.trim()).equalsIgnoreCase((getItemAt(i)).toString()))
                        return (getItemAt(i)).toString();
                }

                // continue with the rest of the font-list
                _match = _match.substring(nCommaIndx + 1);

            }

            // If a suitable font match cannot be found, use current font name
            return m_ftaStyleAttributes.getFontName();
        }

        /**
         * Builds a set holding only the CSS font-family attribute for the selected family, ready
         * for applyAttributes.
         */
        public AttributeSet getValue() {
            SimpleAttributeSet attr = new SimpleAttributeSet();

            FTAUtil.styleSheet().addCSSAttribute(attr, key, (String)getSelectedItem());
            return attr;
        }

    }

    /**
     * Applies the chosen font family. While caretUpdate is syncing the controls it does nothing.
     */
    class FontTypeAction extends AbstractAction {
        public FontTypeAction() {
        }

        public void actionPerformed(ActionEvent ev) {

            if (m_controlsChanging)
                return;

            m_textChanging = true;
            FontTypePicker f = (FontTypePicker)ev.getSource();

            // Focus stays in the combo while the user steps through fonts with the keyboard.
            if (!m_fontTypeSelectedWithKey)
                m_textEditor.requestFocus();

            // When the change came from setValue, which shows the caret's font, nothing is
            // written.
            if (!f.ignore()) {
                selectText();
                m_textEditor.applyAttributes(f.getValue(), false);
            }

            // Recording the caret offset and setting the flag makes caretUpdate keep the new font
            // in the combo until the caret moves.
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textChanging = false;
        }
    }

    /**
     * Point size combo over _SIZES. Like FontTypePicker it shows the caret's size through
     * setValue, and getValue returns the chosen size as a CSS font-size attribute.
     */
    class FontSizePicker extends JComboBox implements AttributeComponent {

        private boolean ignoreActions = false;

        private CSS.Attribute key;

        FontSizePicker(CSS.Attribute key)
        {
            // The combo shares the static _SIZES array of Integers.
            super(_SIZES);
            this.key = key;
        }

        public void processKeyEvent(KeyEvent ev)
        {
            char keyChar = ev.getKeyChar();

            if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
                m_fontSizeSelectedWithKey = false;
                m_textEditor.requestFocus();
            } else if (
                Character.isDigit(keyChar) 
                || ev.getKeyCode() == KeyEvent.VK_UP 
                || ev.getKeyCode() == KeyEvent.VK_DOWN)
                m_fontSizeSelectedWithKey = true;

            super.processKeyEvent(ev);
        }

        public boolean ignore()
        {
            return ignoreActions;
        }

        /**
         * Rounds the size read from the text to a listed Integer, or falls back to the stored
         * current size.
         */
        public void setValue(AttributeSet attr)
        {
            ignoreActions = true;
            Object v = attr.getAttribute(key);

            if (v != null) {
                // the point size returned by getAttrValue can be 7.5 or 13.5.
                int i = (int)FTAUtil.getAttrValue(v);
                // 7.5 and 13.5 are mapped up to 8 and 14; other fractions are truncated by the
                // cast, so 10.5 shows as 10. A truncated size missing from the list leaves the
                // selection unchanged.
                if (FTAUtil.getAttrValue(v) == 7.5) {
                    i = 8;
                } else if (FTAUtil.getAttrValue(v) == 13.5) {
                    i = 14;
                }

                // A size of zero or below, or no attribute at all, shows the stored current size.
                if (i > 0)
                    setSelectedItem(IntegerUtils.getInteger(i));
                else
                    setSelectedItem(IntegerUtils.getInteger(m_ftaStyleAttributes.getFontSize()));
            } else
                setSelectedItem(IntegerUtils.getInteger(m_ftaStyleAttributes.getFontSize()));
            ignoreActions = false;
        }

        /**
         * The size is written as points, for example 14 becomes "14pt".
         */
        public AttributeSet getValue()
        {
            SimpleAttributeSet attr = new SimpleAttributeSet();

            FTAUtil.styleSheet().addCSSAttribute(attr, key,
                                           getSelectedItem().toString() + "pt");
            return attr;
        }
    }

    /**
     * Same flow as FontTypeAction, for the size combo.
     */
    class FontSizeAction extends AbstractAction {
        public FontSizeAction() {
        };

        public void actionPerformed(ActionEvent ev) {
            if (m_controlsChanging)
                return;
            m_textChanging = true;
            FontSizePicker f = (FontSizePicker)ev.getSource();

            if (!m_fontSizeSelectedWithKey)
                m_textEditor.requestFocus();

            if (!f.ignore()) {
                selectText();
                m_textEditor.applyAttributes(f.getValue(), false);
            }

            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textChanging = false;
        }
    }

    /**
     * Applies or removes bold for the widened selection. Turning bold on adds the bold attribute.
     * Turning it off removes the CSS font-weight: through removeFontButtonAttributes when a
     * selection exists, or from the kit's input attributes at a bare caret so that the next typed
     * text is not bold.
     */
    class BoldAction extends AbstractAction {
        public BoldAction() {
        };

        public void actionPerformed(ActionEvent ev) {
            if (m_controlsChanging)
                return;
            m_textChanging = true;
            boolean aset = 
                ((JToggleButton) ev.getSource()).isSelected();

            SimpleAttributeSet sas = new SimpleAttributeSet();

            // The selection is widened to whole tokens before the state is applied, so tokens are
            // formatted all or nothing.
            selectText();


            // The toggle has already flipped when the Action runs, so isSelected gives the new
            // state.
            if (aset) {
                StyleConstants.setBold(sas, aset);
                m_textEditor.applyAttributes(sas, false);

            } else {

                // use CSS removal API to drop bold attribute
                if (m_textEditor.getSelectionStart() != 
                    m_textEditor.getSelectionEnd())
                    removeFontButtonAttributes(FONT_WEIGHT);
                else {
                    // With no selection, only the typing attributes change; existing text keeps
                    // its weight.
                    FTAHTMLEditorKit ed =
                        (FTAHTMLEditorKit)m_textEditor.getEditorKit();

                    MutableAttributeSet inputAttributeSet =
                        ed.getInputAttributes();

                    inputAttributeSet.removeAttribute(FONT_WEIGHT);;
                }
            }

            // keep focus in the editor when the button is pressed
            if (m_textEditor != null)
                m_textEditor.requestFocus();

            // Recording the caret and setting the flag keeps caretUpdate from undoing the toggle
            // at the same caret position.
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textChanging = false;
        }
    }

    /**
     * Same flow as BoldAction, for the italic toggle, removing the CSS font-style attribute when
     * turned off.
     */
    class ItalicAction extends AbstractAction {
        public ItalicAction() {
        };

        public void actionPerformed(ActionEvent ev) {
            if (m_controlsChanging)
                return;
            m_textChanging = true;
            boolean aset = 
                ((JToggleButton) ev.getSource()).isSelected();

            selectText();
            SimpleAttributeSet sas = new SimpleAttributeSet();

            if (aset) {

                StyleConstants.setItalic(sas, aset);
                m_textEditor.applyAttributes(sas, false);

            } else {

                // use CSS removal API to drop italic attribute
                if (m_textEditor.getSelectionStart() != 
                    m_textEditor.getSelectionEnd())
                    removeFontButtonAttributes(FONT_STYLE);
                else {
                    FTAHTMLEditorKit ed =
                        (FTAHTMLEditorKit)m_textEditor.getEditorKit();

                    MutableAttributeSet inputAttributeSet =
                        ed.getInputAttributes();

                    inputAttributeSet.removeAttribute(FONT_STYLE);
                }
            }

            // keep focus in the editor when the button is pressed
            if (m_textEditor != null)
                m_textEditor.requestFocus();

            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textChanging = false;

        }
    }

    /**
     * Same flow as BoldAction, for the underline toggle, removing the CSS text-decoration
     * attribute when turned off.
     */
    class UnderlineAction extends AbstractAction {
        public UnderlineAction() {
        };

        public void actionPerformed(ActionEvent ev) {
            if (m_controlsChanging)
                return;
            m_textChanging = true;
            boolean aset = 
                ((JToggleButton) ev.getSource()).isSelected();

            selectText();

            SimpleAttributeSet sas = new SimpleAttributeSet();

            if (aset) {
                StyleConstants.setUnderline(sas, aset);
                m_textEditor.applyAttributes(sas, false);

            } else {

                // use CSS removal API to drop underline attribute
                if (m_textEditor.getSelectionStart() != 
                    m_textEditor.getSelectionEnd())
                    removeFontButtonAttributes(TEXT_DECORATION);
                else {
                    FTAHTMLEditorKit ed =
                        (FTAHTMLEditorKit)m_textEditor.getEditorKit();

                    MutableAttributeSet inputAttributeSet =
                        ed.getInputAttributes();

                    inputAttributeSet.removeAttribute(TEXT_DECORATION);
                }
            }


            // keep focus in the editor when the button is pressed
            if (m_textEditor != null)
                m_textEditor.requestFocus();

            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;
            m_textChanging = false;

        }
    }


    /**
     * Removes one CSS attribute from the selection run by run. It scans character positions from
     * m_dot to the selection end. Whenever the attribute set changes, or the end is reached, it
     * takes the attributes of the last character of the finished run, drops the given attribute,
     * and applies the result over that run.
     */
    private void removeFontButtonAttributes(CSS.Attribute font_style) {
        FTAHTMLDocument textDoc = (FTAHTMLDocument)m_textEditor.getDocument();

        SimpleAttributeSet sas = new SimpleAttributeSet();
        MutableAttributeSet previous = null;

        int end = m_textEditor.getSelectionEnd();

        // The scan starts at m_dot, which selectText has just set to the widened selection start.
        int p = m_dot;
        int lastPosition = p;

        // Example: selection 2 to 6, where positions 2 and 3 share set A and positions 4 and 5
        // share set B. At 4 the change ends the run, so A without the attribute is applied over 2
        // to 4; at 6, the end, B without it is applied over 4 to 6.
        for (int i = p; i <= end; i++) {

            Element current = textDoc.getCharacterElement(i);
            MutableAttributeSet mats = (MutableAttributeSet)current.getAttributes();

            // set previous only
            if (i == p) {
                // The first position only seeds the comparison.
                previous = mats;
                continue;
            }

            // The current set is added here and taken out again below, so each run's result is
            // built from the attributes of its last character.
            sas.addAttributes(mats);

            // clear and reset attribute...
            if (!mats.isEqual(previous) ||
                i == end) {

                // Position i belongs to the next run, so the attributes come from i - 1.
                sas.removeAttributes(mats);
                current = textDoc.getCharacterElement(i - 1);

                sas.addAttributes((MutableAttributeSet)current.getAttributes());
                sas.removeAttribute(font_style);

                // The true argument is passed through to applyAttributes together with the run
                // bounds.
                m_textEditor.applyAttributes(sas, lastPosition, i, true);

                lastPosition = i;

                // create new set if necessary
                if (i != end)
                    sas = new SimpleAttributeSet();

            }
            previous = mats;
        }
    }

    /**
     * Writes the HTML align attribute as a paragraph attribute over the selection's paragraphs, or
     * the caret's paragraph.
     */
    private void alignText(String alignment) {
        SimpleAttributeSet sas = new SimpleAttributeSet();

        sas.addAttribute(HTML.Attribute.ALIGN, alignment);
        m_textEditor.applyAttributes(sas, true /*setParagraphAttributes*/);

    }


    /**
     * Holds the hard-coded defaults, the current style the panel was configured with, and a
     * snapshot of the editor's initial font and colors. The setters change text only while the
     * document is empty, and the getters feed caretUpdate's starting values. Its field
     * initializers read m_textEditor, so it must be built after the editor.
     */
    class FTAStyleAttributes {
        
        // default document properties
        private String defaultFontName = "Dialog";
        /**
         * Several of these defaults are replaced by look-and-feel- or locale-dependent values in
         * setDefaults.
         */
        private int defaultFontSize = 12;
        private Color defaultFontColor = new Color(0, 0, 0);
        private Color defaultBgColor = new Color(255, 255, 255);
        private boolean defaultFontStyleBold = false;
        private boolean defaultFontStyleItalic = false;
        private boolean defaultFontStyleUnderline = false;
        private int defaultHorizontalAlignment = StyleConstants.ALIGN_LEFT;
        
        // current document style attributes
        private String fontName = defaultFontName;
        /**
         * Current values start at the defaults and are brought in line with the adjusted defaults
         * by setDefaults.
         */
        private int fontSize = defaultFontSize;
        private Color fontColor = defaultFontColor;
        private Color bgColor = defaultBgColor;
        private boolean fontStyleBold = defaultFontStyleBold;
        private boolean fontStyleItalic = defaultFontStyleItalic;
        private boolean fontStyleUnderline = defaultFontStyleUnderline;
        private int horizontalAlignment = defaultHorizontalAlignment;

        // current text editor properties
        private String editorFontName = m_textEditor.getFont().getFamily();
        /**
         * A snapshot of the editor at construction, exposed only through the getEditor getters.
         */
        private int editorFontSize = m_textEditor.getFont().getSize();
        private Color editorFontColor = m_textEditor.getForeground();
        private Color editorBgColor = m_textEditor.getBackground();        

        /**
         * setDefaults runs inside the constructor, so the component orientation is set from the
         * locale as soon as the helper exists.
         */
        public FTAStyleAttributes() {
            setDefaults();
        }
        
        /**
         * Replaces the defaults with their getter results, so defaults and current values both
         * follow the look and feel and the locale at construction time.
         */
        private void setDefaults() {
            defaultFontSize = getDefaultFontSize();
            defaultFontColor = getDefaultFontColor();
            defaultHorizontalAlignment = getDefaultHorizontalAlignment();

            fontName = defaultFontName;
            fontSize = getDefaultFontSize();
            fontColor = getDefaultFontColor();
            bgColor = defaultBgColor;
            fontStyleBold = defaultFontStyleBold;
            fontStyleItalic = defaultFontStyleItalic;
            fontStyleUnderline = defaultFontStyleUnderline;
            horizontalAlignment = getDefaultHorizontalAlignment();
        }
        
        /**
         * get default font name
         * @return default font name
         */
        public String getDefaultFontName() {
            return defaultFontName;
        }
        
        /**
         * get default font size
         * @return default font size
         */
        public int getDefaultFontSize() {
              // Under BrowserLookAndFeel the hard default of 12 is used when the area locale's
              // display language reads "English", and the editor's font size otherwise; under any
              // other look and feel it is always the editor's font size.
              int fontSize = defaultFontSize;
              if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel)
                  fontSize = (m_formattedTextArea.getLocale().getDisplayLanguage().equals("English")) ? defaultFontSize : m_textEditor.getFont().getSize();
              else
                  fontSize = m_textEditor.getFont().getSize();
           return fontSize;
        }
        /**
         * get default font color
         * @return default font color
         */
        public Color getDefaultFontColor() {
              // Under BrowserLookAndFeel this is black, otherwise the editor's foreground color.
              Color fontColor = defaultFontColor;
              if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel)
                  fontColor = defaultFontColor;
              else
                  fontColor = m_textEditor.getForeground();
           return fontColor;
        }
        /**
         * get default background color
         * @return default background color
         */
        public Color getDefaultBackgroundColor() {
              // Always the hard-coded white; background color does not depend on the look and
              // feel.
              return defaultBgColor;
        }
        /**
         * is default font style bold
         * @return true if default font style is bold
         */
        public boolean isDefaultFontStyleBold() {
            return defaultFontStyleBold;
        }
        /**
         * is default font style italic
         * @return true if default font style is italic
         */
        public boolean isDefaultFontStyleItalic() {
            return defaultFontStyleItalic;
        }
        /**
         * is default font style underline
         * @return true if default font style is underline
         */
        public boolean isDefaultFontStyleUnderline() {
            return defaultFontStyleUnderline;
        }
        /**
         * get default horizontal alignment
         * @return default horizontal alignment
         */
        public int getDefaultHorizontalAlignment() {
            // Returns ALIGN_RIGHT for right-to-left locales and ALIGN_LEFT otherwise, and sets the
            // editor's component orientation to match on every call, so calling it also resets
            // orientation.
            int horizontalAlignment = defaultHorizontalAlignment;
            int readingDirection = LocaleUtils.getReadingDirectionForLocale(m_formattedTextArea.getLocale());
            // 2 denotes a right-to-left reading direction
            if (readingDirection == 2) {
                horizontalAlignment = StyleConstants.ALIGN_RIGHT;
                // This side effect runs from setDefaults, updateDocument and _initiate, each time
                // they ask for the default.
                m_textEditor.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            } else {
                horizontalAlignment = StyleConstants.ALIGN_LEFT;
                m_textEditor.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
          
            return horizontalAlignment;
          }

        public String getEditorFontName() {
            return editorFontName;
        }
        
        public int getEditorFontSize() {
            return editorFontSize;
        }

        public Color getEditorFontColor() {
            return editorFontColor;
        }

        public Color getEditorBackgroundColor() {
            return editorBgColor;
        }

        /**
         * get font name
         * @return font name
         */
        public String getFontName() {
            return fontName;
        }
        
        /**
         * set font name
         * @param sFontName font name
         */
        public void setFontName(String sFontName) {
            // if there's no existing text
            // change the attributes of the subsequently entered text
            if (m_textEditor.getDocument().getLength() == 0) {
                // The combo selection is updated along with the stored name, but only for an empty
                // document.
                fontName = sFontName;
                m_fontTypeComboBox.setSelectedItem(fontName);
           }
        }
        
        /**
         * get font size
         * @return font size
         */
        public int getFontSize() {
            return fontSize;
        }
        
        /**
         * set font size
         * @param nFontSize font size
         */
        public void setFontSize(int nFontSize) {
            // if there's no existing text
            // change the attributes of the subsequently entered text
            if (m_textEditor.getDocument().getLength() == 0) {
                // Integer.valueOf matches list entries by value; a size missing from _SIZES leaves
                // the combo selection unchanged.
                fontSize = nFontSize;
                m_fontSizeComboBox.setSelectedItem(Integer.valueOf(fontSize));
            }
        }

        /**
         * get font color
         * @return font color
         */
        public Color getFontColor() {
            return fontColor;
        }
        
        /**
         * set font color
         * @param fontColor font color
         */
        public void setFontColor(Color fontColor) {

            // if there's no existing text
            // change the attributes of the subsequently entered text            
            if (m_textEditor.getDocument().getLength() == 0) { 
                // The stored color, the typing foreground and the chooser are all updated
                // together, and only while the document is empty.
                this.fontColor = fontColor;
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setForeground(sas, this.fontColor);
                // The false argument sets character attributes, which at an empty document become
                // the attributes for the next typed text.
                m_textEditor.applyAttributes(sas, false);
                // The palette is extended first when the color is missing, so the chooser can show
                // it as selected.
                if (!m_fontColorChoice.isColorInPalette(m_fontColorChoice.getColorPalette(), this.fontColor))
                    m_fontColorChoice.setColorPalette(FontButton.getNewColorPalette(m_fontColorChoice.getColorPalette(), this.fontColor, m_bColorPaletteSet));
                m_fontColorChoice.setSelectedColor(this.fontColor);
                m_fontColorChoice.updateIconColor();

            }         
        }
        
        /**
         * get background color
         * @return background color
         */
        public Color getBackgroundColor() {
            return bgColor;
        }
        
        /**
         * set background color
         * @param bgColor background color
         */
        public void setBackgroundColor(Color bgColor) {

            // if there's no existing text
            // change the attributes of the subsequently entered text            
            if (m_textEditor.getDocument().getLength() == 0) { 

                // Uses the same body, cells or table logic as the background branch of
                // propertyChange, without reloading the document afterwards.
                this.bgColor = bgColor;
                
                // set background color
                FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();
                
                // add background color in one of several ways
                //
                Element tableEle = doc.getElementByTag(HTML.Tag.TABLE);
                // An empty document usually has no table, so the body branch is the common path.
                if (tableEle == null) {

                    // add attribute to body tag
                    Element bodyElement = 
                        doc.getElementByTag(HTML.Tag.BODY);
                        
                    MutableAttributeSet newBodyAttrs = new SimpleAttributeSet();
                    newBodyAttrs.addAttribute(
                        HTML.Attribute.BGCOLOR, 
                        _toHexString(bgColor.getRGB()));
                    doc.addAttributes(bodyElement, newBodyAttrs);

                } else {
                    
                    MutableAttributeSet tableAttrs = 
                        (MutableAttributeSet)tableEle.getAttributes();

                    Object colorObj = 
                        tableAttrs.getAttribute(HTML.Attribute.BGCOLOR);
                                
                    // bgcolor not set in table tag; must set in cell elements
                    if (colorObj == null) {    
                          
                        // add background color to all cell elements
                        for (int nRow = 0; 
                             nRow < tableEle.getElementCount(); 
                             nRow++){
                                
                            Element rowElement = 
                                tableEle.getElement(nRow);
                                        
                            for (int nCol = 0; 
                                 nCol < rowElement.getElementCount(); 
                                 nCol++) {
                                   
                                Element cellElement = 
                                    rowElement.getElement(nCol);

                                // add the attribute                     
                                MutableAttributeSet newCellAttrs = new SimpleAttributeSet();
                                newCellAttrs.addAttribute(
                                    HTML.Attribute.BGCOLOR, 
                                    _toHexString(bgColor.getRGB()));

                                    doc.addAttributes(cellElement, newCellAttrs);
                            }
                        }

                    // bgcolor set in the table
                    } else {
                                                
                        // update table background color
                        MutableAttributeSet newTableAttrs = new SimpleAttributeSet();
                        newTableAttrs.addAttribute(
                            HTML.Attribute.BGCOLOR, 
                            _toHexString(bgColor.getRGB()));
                        doc.addAttributes(tableEle, newTableAttrs);

                    }                                
                }
                // The background chooser is brought in line with the new color, extending its
                // palette when needed.
                if (!m_backgroundColorChoice.isColorInPalette(m_backgroundColorChoice.getColorPalette(), this.bgColor))
                    m_backgroundColorChoice.setColorPalette(FontButton.getNewColorPalette(m_backgroundColorChoice.getColorPalette(), this.bgColor, m_bColorPaletteSet));
                m_backgroundColorChoice.setSelectedColor(this.bgColor);
                m_backgroundColorChoice.updateIconColor();
            }
        }
        
        /**
         * is font style bold
         * @return true if font style is bold
         */
        public boolean isFontStyleBold() {
            return fontStyleBold;
        }
        
        /**
         * set font style bold
         * @param bFontStyleBold set to true bolds font
         */
        public void setFontStyleBold(boolean bFontStyleBold) {
            // if there's no existing text
            // change the attributes of the subsequently entered text            
            if (m_textEditor.getDocument().getLength() == 0) { 
                
                // The toggle and the typing attribute are updated together, so what is shown
                // matches what the next typed text gets.
                fontStyleBold = bFontStyleBold;            
                m_boldButton.setSelected(fontStyleBold);
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setBold(sas, fontStyleBold);
                m_textEditor.applyAttributes(sas, false);
            }                
        }
        
        /**
         * is font style italic
         * @return true if font style is italic
         */
        public boolean isFontStyleItalic() {
            return fontStyleItalic;
        }
        
        /**
         * set font style italic
         * @param bFontStyleItalic set to true italicizes font
         */
        public void setFontStyleItalic(boolean bFontStyleItalic) {
            // if there's no existing text
            // change the attributes of the subsequently entered text            
            if (m_textEditor.getDocument().getLength() == 0) { 
                
                fontStyleItalic = bFontStyleItalic;            
                m_italicButton.setSelected(fontStyleItalic);
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setItalic(sas, fontStyleItalic);        
                m_textEditor.applyAttributes(sas, false);
            }                
        }
        
        /**
         * is font style underline
         * @return true if font style is underline
         */
        public boolean isFontStyleUnderline() {
            return fontStyleUnderline;
        }
        
        /**
         * set font style underline
         * @param bFontStyleUnderline set to true to underline font
         */
        public void setFontStyleUnderline(boolean bFontStyleUnderline) {
            // if there's no existing text
            // change the attributes of the subsequently entered text            
            if (m_textEditor.getDocument().getLength() == 0) { 
                
                fontStyleUnderline = bFontStyleUnderline;            
                m_underlineButton.setSelected(fontStyleUnderline);
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setUnderline(sas, fontStyleUnderline);
                m_textEditor.applyAttributes(sas, false);
            }
        }
        
        /**
         * get horizontal alignment
         * @return horizontal alignment
         */
        public int getHorizontalAlignment() {
            return horizontalAlignment;
        }
        
        /**
         * set horizontal alignment
         * @param nAlign horizontal alignment
         */
        public void setHorizontalAlignment(int nAlign) {

            String sAlign = "";
            // The value is stored even with text present; caretUpdate uses it as the fallback when
            // a paragraph's align value is not recognized.
            horizontalAlignment = nAlign;

            // if there's no existing text
            // align text but save setting regardless 
            // so that it is in effect when the text is entered.
            if (((FTAHTMLDocument)m_textEditor.getDocument()).getLength() == 0) {

                // Each known alignment selects its own button and clears the other three; the
                // start button is always cleared here.
                switch (horizontalAlignment) {
                case StyleConstants.ALIGN_LEFT:
                    sAlign = "left";
                    m_leftAlignmentButton.setSelected(true);
                    m_centerAlignmentButton.setSelected(false);
                    m_rightAlignmentButton.setSelected(false);
                    m_startAlignmentButton.setSelected(false);
                    break;

                case StyleConstants.ALIGN_CENTER:
                    sAlign = "center";
                    m_centerAlignmentButton.setSelected(true);
                    m_leftAlignmentButton.setSelected(false);
                    m_rightAlignmentButton.setSelected(false);
                    m_startAlignmentButton.setSelected(false);
                    break;

                case StyleConstants.ALIGN_RIGHT:
                    sAlign = "right";
                    m_rightAlignmentButton.setSelected(true);
                    m_centerAlignmentButton.setSelected(false);
                    m_leftAlignmentButton.setSelected(false);
                    m_startAlignmentButton.setSelected(false);
                    break;

                // Any other value leaves the buttons as they are.
                default: break;
                }
                
                // Called for any value once the document is empty, including values the switch
                // does not recognize.
                alignText(sAlign);
            }
        }
    }
    
    /**
     * launches the Insert Web Link dialog box
     * @param strInitialURL The preselected URL
     * @see InsertLinkPanel
     */
    private void launchHyperLinkDialog(String strInitialURL){
      // Builds a new InsertLinkPanel around the editor with the starting URL, wraps it in a dialog
      // owned by the nearest Dialog or Frame, and shows it. The panel works on m_textEditor
      // directly, so any link it inserts goes straight into the document.
      ErrorHandler eh = m_formattedTextArea.getErrorHandler();
      // The panel receives m_graphics for its own text measurements.
      m_insertLinkPanel = new InsertLinkPanel(rBundle, strInitialURL, m_graphics, m_textEditor, eh);
      m_insertLinkPanel.setHelpProvider(getHelpProvider());
      // The dialog gets the help-enabled flag and this panel's help provider.
      InsertLinkPanelDialog df = createPanelDialog(m_bHelpEnabled);
      df.setHelpProvider(getHelpProvider());
      df.show();
      // The dialog is disposed once show returns.
      df.dispose();
      df = null;
    }
    
    
    /**
      * returns the begin and end index of the tokens at the given dot and
      * mark positions, or null if nothing is selected or there are no tokens
      */
    private int[] getTokenIndex(int currentDot, int currentMark) {

        // Returns the start of the token that contains currentDot and the end of the token that
        // contains currentMark, each -1 when the offset is not inside a token. It returns null
        // when the selection is empty or there is no token substitution. selectText uses the
        // result to grow a selection to whole tokens.
        int[] tokenIndex = new int[2];
        tokenIndex[0] = -1;
        tokenIndex[1] = -1;

        int maxTokenLen = 0;
        String stringinDoc = null;
        int beginSuppress=-1, endSuppress=-1;

        // A bare caret is never widened.
        if (currentDot == currentMark)
            return null;

        BaseTokenSubstitution tokenSubstitution = m_formattedTextArea.getTokenSubstitution();

        // Without a token substitution there are no tokens to protect.
        if (tokenSubstitution == null)
            return null;

        //get the viewer's text:
        StyledDocument doc = m_textEditor.getStyledDocument();
    
        try { 
            // The plain text of the whole document is searched, so offsets match the editor's
            // offsets.
            stringinDoc = doc.getText(0, doc.getLength());
        }catch (BadLocationException excep) {
             m_formattedTextArea.getErrorHandler().log("BadLocationException occured", getClass().getName(), "getTokenIndex()");
        }

        //now get the list of Tokens:
        String[] tokenList = tokenSubstitution.getListItems();
        // Each list item is turned into its token text, the string that appears in the document.
        String[] eachToken = new String[tokenList.length];

        // maxTokenLen ends as the longest token text. The search for each end then starts that
        // many characters before the offset (or at 0), so a token that begins before the offset is
        // still found. Example: maxTokenLen 12 and dot 20 start the search at 8.
        for (int k = 0; k < tokenList.length; k++) {
            eachToken[k] = tokenSubstitution.getToken(tokenList[k]);
            if (eachToken[k].length() > maxTokenLen)  
                maxTokenLen = eachToken[k].length(); 
        }
     
        //determine the beginning offset for searching:
        if ((doc.getLength() >= maxTokenLen) && (currentDot > maxTokenLen))
            beginSuppress = currentDot - maxTokenLen;
        else
            beginSuppress = 0;
    
        //now search in the viewer's text and find the matching token text for diff locations
        tokenIndex[0] = searchTokenIndex(beginSuppress,  stringinDoc, eachToken, currentDot, true /* To search the begin index*/);

        //determine the beginning offset for searching:
        if ((doc.getLength() >= maxTokenLen) && (currentMark > maxTokenLen))
            endSuppress = currentMark - maxTokenLen;
        else
            endSuppress = 0;

        //now search in the viewer's text and find the matching token text for diff locations
        tokenIndex[1] = searchTokenIndex(endSuppress,  stringinDoc, eachToken, currentMark, false /* To search the end index*/);

      return tokenIndex;
    }


    /**
     * this function searches the token values in the given text for the token containing the given offset
     * and returns either its starting position index or last position index based on 'searchFirstIndex'
     */
    private int searchTokenIndex(int beginSuppress, String stringinDoc, String[] eachToken, int offsetInDoc, boolean searchFirstIndex) {   

        // Finds the token occurrence that spans offsetInDoc. With searchFirstIndex it returns the
        // occurrence's start, or -1 when the offset sits exactly on its end; otherwise it returns
        // the occurrence's end, or its start when the offset sits exactly on its start. Example:
        // in "Now is the Time" with token "the" at 7 to 10, dot 8 gives 7 and mark 9 gives 10, so
        // selection 8 to 9 grows to 7 to 10.
        int tempoffset = offsetInDoc;

        // tempBegin only moves forward, so the restarts below cannot loop forever.
        int tempBegin = beginSuppress;

        //lets start searching the substring of token[i] from the begin offset...
        for (int i=0; i < eachToken.length; i++) {

            // Only the first occurrence of each token at or after tempBegin is checked in a pass.
            int foundAt = stringinDoc.indexOf(eachToken[i], tempBegin);
            if (foundAt != -1)
            {
                //but, check if the current offset falls within the found substring of token[i].
                //ex. "Now", "is", "the" and "Time", "For", "All".. here "h" offset falls in "the"
                if ((tempoffset >= foundAt) && (tempoffset <= (foundAt + eachToken[i].length())))
                {
                    // A selection that starts exactly at a token's end does not cover the token,
                    // so -1 leaves that side unchanged.
                    if (searchFirstIndex)
                    {
                        // Example: token at 7 to 10 and dot 10 gives -1, because the selection
                        // begins just after the token.
                        if (tempoffset != (foundAt + eachToken[i].length()))
                            return foundAt;
                        else
                            return -1;
                    }
                    else
                    {
                        // A selection that ends exactly at a token's start does not reach into it,
                        // so the end stays at foundAt.
                        if (tempoffset == foundAt)
                            return foundAt;
                        else
                            return foundAt+eachToken[i].length();
                    }
                }
                else if (foundAt <= tempoffset)
                {
                    // token found before the offset: continue searching after it
                    tempBegin = foundAt + eachToken[i].length();
                    // An occurrence that ends before the offset moves the search start past it;
                    // setting i to -1 makes the loop increment restart from the first token.
                    i = -1;
                }
            }
        }
    
        // No token spans the offset.
        return -1;
    }

    
    /**
    * extends the current selection to cover whole tokens and stores
    * it in m_dot and m_mark
    */
    private void selectText() {

        // m_dot and m_mark must already hold the ordered selection from caretUpdate; the token
        // bounds are computed from them.
        int[] tokenIndex = getTokenIndex(m_dot, m_mark);

        int iSelectStart = m_textEditor.getSelectionStart();
        int iSelectEnd = m_textEditor.getSelectionEnd();

        // A null result keeps the editor's own selection, and the editor is reselected only when
        // the bounds were widened.
        if (tokenIndex != null) {
            iSelectStart = (tokenIndex[0] == -1) ? iSelectStart : tokenIndex[0];
            iSelectEnd = (tokenIndex[1] == -1) ? iSelectEnd : tokenIndex[1];
                  
            m_textEditor.select(iSelectStart, iSelectEnd);
        }
      
        // After this call m_dot and m_mark hold the selection that the formatting will apply to.
        m_dot = m_dot = iSelectStart;
        m_mark = m_mark = iSelectEnd;


    }

    /**
     * Called when the caret's position has changed.
     * @param e Caret event
     */
    public void caretUpdate(CaretEvent e) {

        MutableAttributeSet microtype;
        MutableAttributeSet currentCharSet;

        // Caret moves caused by toolbar handlers or chooser focus hand-back must not resync the
        // controls.
        if (m_textChanging) {
            return;
        }

        // Right after a toolbar change, a caret event at the same offset is ignored so the chosen
        // state survives; the first event at any other offset clears the flag and is processed.
        if ((m_caretPosition == m_textEditor.getCaretPosition()) &&
            (m_fontButtonsStateChanged == true)) {
            return;
        } else if ((m_caretPosition != m_textEditor.getCaretPosition()) &&
                   (m_fontButtonsStateChanged == true)) {
            // Setting -1 makes sure a later equality check against a real offset cannot match by
            // accident.
            m_fontButtonsStateChanged = false;
            m_caretPosition = -1;
        }

        // From here the controls are written, and every handler that would write back to the text
        // returns early.
        m_controlsChanging = true;
        int dot = e.getDot();
        int mark = e.getMark();
        FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();
        // The selection is ordered, for example dot 9 and mark 3 give m_dot 3 and m_mark 9.
        m_dot = (dot <= mark) ? dot : mark;
        m_mark = (dot <= mark) ? mark : dot;


        // The caret's paragraph supplies the alignment shown by the buttons.
        Element currentParagraph = doc.getParagraphElement( m_dot );
        int p = m_dot;

        /* when caret  is positioned at end of line, then skip to previous
        position to obtain formatting of last char to get current format*/
        if (m_dot == m_mark) { // if nothing is selected
            // With a bare caret inside a paragraph, the character to the left of the caret is
            // read, since typed text continues its formatting; at the paragraph start there is no
            // such character in the paragraph. Example: caret 5 in a paragraph starting at 0 reads
            // character 4.
            if (!(m_dot == currentParagraph.getStartOffset())) {
                p -= 1;
            }
        }

        // Used by the default branch below when no special case applies.
        Element currentCharElement = doc.getCharacterElement( p );
        
        // remember that text was selected before this caret move
       if ((((m_oldDot != m_oldMark) && (m_dot == 0) && (m_mark == 0) && (doc.getLength() == 0)) || ((m_oldDot !=  m_oldMark) && (doc.getLength() != 0))) ) {
         // A selection in the previous update means the current event may come from replacing or
         // deleting that selection.
         m_bSelected = true;
        }
        
      // For an empty document at 0, or a bare caret at a paragraph start right after an edit, the
      // kit's input attributes are what the next typed text will get, so those are shown.
      if (((m_dot == 0) && (doc.getLength() == 0)) ||
          ((m_dot == m_mark) && (m_dot == currentParagraph.getStartOffset()) && (m_oldDocLength != doc.getLength())))
        {
            FTAHTMLEditorKit htmlKit =
            (FTAHTMLEditorKit)m_textEditor.getEditorKit();

            MutableAttributeSet inputAttributeSet =
            htmlKit.getInputAttributes();
            currentCharSet = inputAttributeSet;

            // If a selection has just collapsed onto its start (dot unchanged, mark moved), the
            // old formatting is copied into the input attributes so text typed over a deleted
            // selection keeps it.
            if((m_bSelected) && (m_dot == m_oldDot) && (m_mark != m_oldMark)) {
                inputAttributeSet.removeAttribute(FONT_STYLE);
                inputAttributeSet.removeAttribute(FONT_WEIGHT);
                inputAttributeSet.removeAttribute(TEXT_DECORATION);
                inputAttributeSet.removeAttribute(COLOR);
                // Only the CSS style, weight, decoration and color are replaced; other input
                // attributes stay.
                inputAttributeSet.addAttributes(m_oldCaretCharSet);

                // Restore the attributes of the previous caret position
                SwingUtilities.invokeLater(new Runnable() {
                    // This runs later on the event thread because the document cannot be changed
                    // while it is still notifying listeners of the current edit; it then reapplies
                    // the old formatting to the input attributes and to the character at m_dot.
                    public void run() {
                        ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().removeAttribute(FONT_WEIGHT);
                        ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().removeAttribute(FONT_STYLE);
                        ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().removeAttribute(TEXT_DECORATION);
                        ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().removeAttribute(COLOR);
                        ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().addAttributes(m_oldCaretCharSet);

                        ((FTAHTMLDocument)m_textEditor.getDocument()).
                        setCharacterAttributes(m_dot, 1, m_oldCaretCharSet, false);
                    }
                });
               
            }

        } else if ((m_oldDocLength != doc.getLength()) && m_bSelected) {
            // After an edit that followed a selection, the character at the caret is read instead
            // of the one to its left.
            currentCharSet = (MutableAttributeSet)doc.getCharacterElement(m_dot).getAttributes();
        } else {
            // Default case: the character chosen above, normally the one left of the caret.
            currentCharSet = (MutableAttributeSet)currentCharElement.getAttributes();
        }
      
        // Catches an edit that leaves the caret at the end of its paragraph where new text just
        // replaced a cleared selection or paragraph: one character in the document after a
        // selection, a remove key at the paragraph start, or the caret one past the paragraph
        // start after a selection. The old formatting is then carried onto that text.
        if ((doc.getLength() != m_oldDocLength) &&
            (m_dot == currentParagraph.getEndOffset() - 1) &&
            (((m_dot == 1) && (m_mark == 1) && (m_dot == doc.getLength()) && (m_bSelected)) ||
            (((m_dot == m_mark) && (doc.getLength() != 0) && ((m_dot == currentParagraph.getStartOffset() && m_textEditor.isRemoveKey()) ||
            ((m_dot == (currentParagraph.getStartOffset() + 1)) && (m_bSelected)))) ))) {

            // The old formatting replaces the read set before the controls are updated, so the
            // toolbar shows what the new character is about to get.
            currentCharSet.removeAttribute(FONT_STYLE);
            currentCharSet.removeAttribute(FONT_WEIGHT);
            currentCharSet.removeAttribute(TEXT_DECORATION);
            currentCharSet.removeAttribute(COLOR);
            currentCharSet.addAttributes(m_oldCaretCharSet);

            // Apply the previous attributeset to the character that was 
            // just added
            SwingUtilities.invokeLater(new Runnable() {
                // Runs after the current edit finishes, for the same reason as above, and gives
                // the character just before the caret the old formatting.
                public void run() {
                    ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).getInputAttributes().addAttributes(m_oldCaretCharSet);

                    ((FTAHTMLDocument)m_textEditor.getDocument()).
                    setCharacterAttributes(m_dot - 1, 1, m_oldCaretCharSet, false);
                }
            });
            // Cleared so that the old formatting is carried over only once per selection.
            m_bSelected = false;

        }
        
        // The remove-key mark is consumed by every processed caret update, whether or not it was
        // used above.
        m_textEditor.setRemoveKey(false);
        
        // Paragraph attributes supply the alignment shown by the buttons.
        microtype = (MutableAttributeSet)currentParagraph.getAttributes();
        
        // initialize color with the current style color
        Color _color = m_ftaStyleAttributes.getFontColor();

        // initialize bold font style attribute
        boolean bBold = m_ftaStyleAttributes.isFontStyleBold();

        // initialize italic font style attribute
        boolean bItalic = m_ftaStyleAttributes.isFontStyleItalic();

        // initialize underline font style attribute
        boolean bUnderline = m_ftaStyleAttributes.isFontStyleUnderline();

        // setValue raises each combo's ignore flag, so displaying the caret's font and size never
        // applies them back to the text.
        m_fontTypeComboBox.setValue(currentCharSet);

        m_fontSizeComboBox.setValue(currentCharSet);

        // Set up font color picker            
        Object colorObj = currentCharSet.getAttribute(COLOR);
        // Without a CSS color attribute the stored current font color is shown.
        if (colorObj != null) {
            String s = colorObj.toString();
            _color = FTAUtil.styleSheet().stringToColor(s);
        }

        // A color from the text that is not in the palette is added, so the chooser can display it
        // as selected.
        if (!m_fontColorChoice.isColorInPalette(m_fontColorChoice.getColorPalette(), _color))
            m_fontColorChoice.setColorPalette(FontButton.getNewColorPalette(m_fontColorChoice.getColorPalette(), _color, m_bColorPaletteSet));
        m_fontColorChoice.setSelectedColor(_color);

        m_fontColorChoice.updateIconColor();

        // Set up bold button
        Object boldObj = currentCharSet.getAttribute(FONT_WEIGHT);
        // Only the exact value "bold" turns the button on; "normal" or a number leaves the stored
        // default in place.
        if (boldObj != null) {
            String s = boldObj.toString();
            if (s.equals("bold"))
                bBold = true;

        }

        // Each toggle is changed only when its state differs from the computed one.
        if (bBold !=  m_boldButton.isSelected())
            m_boldButton.setSelected(bBold);

        // set up italic button
        Object italicObj = currentCharSet.getAttribute(FONT_STYLE);
        if (italicObj != null) {
            String s = italicObj.toString();
            if (s.equals("italic"))
                bItalic = true;
        }

        if (bItalic !=  m_italicButton.isSelected())
            m_italicButton.setSelected(bItalic);

        // set up underline button        
        Object underlineObj = currentCharSet.getAttribute(TEXT_DECORATION);
        if (underlineObj != null) {
            String s = underlineObj.toString();
            if (s.equals("underline"))
                bUnderline = true;

        }    

        if (bUnderline !=  m_underlineButton.isSelected())
            m_underlineButton.setSelected(bUnderline);

        // An explicit align selects left, center or right; no align attribute means the start
        // button, that is, orientation-driven alignment.
        if (microtype.getAttribute(HTML.Attribute.ALIGN) != null) { 
            // An unrecognized align value falls back to the stored horizontal alignment.
            int nAlignment = m_ftaStyleAttributes.getHorizontalAlignment();
            String s = microtype.getAttribute(HTML.Attribute.ALIGN).toString();
            if (s.equals("left"))
                nAlignment = StyleConstants.ALIGN_LEFT;
            else if (s.equals("right"))
                nAlignment = StyleConstants.ALIGN_RIGHT;
            else if (s.equals("center"))
                nAlignment = StyleConstants.ALIGN_CENTER;
          
            switch (nAlignment) {
              case StyleConstants.ALIGN_LEFT:
                  m_leftAlignmentButton.setSelected(true);
                  m_centerAlignmentButton.setSelected(false);
                  m_rightAlignmentButton.setSelected(false);
                  m_startAlignmentButton.setSelected(false);
                  break;

              case StyleConstants.ALIGN_CENTER:
                  m_centerAlignmentButton.setSelected(true);
                  m_leftAlignmentButton.setSelected(false);
                  m_rightAlignmentButton.setSelected(false);
                  m_startAlignmentButton.setSelected(false);
                  break;

              case StyleConstants.ALIGN_RIGHT:
                  m_rightAlignmentButton.setSelected(true);
                  m_centerAlignmentButton.setSelected(false);
                  m_leftAlignmentButton.setSelected(false);
                  m_startAlignmentButton.setSelected(false);
                  break;

            default:
                break;
            }
        } else {
            // no explicit alignment: the start alignment is in effect
            m_centerAlignmentButton.setSelected(false);
            m_leftAlignmentButton.setSelected(false);
            m_rightAlignmentButton.setSelected(false);
            m_startAlignmentButton.setSelected(true);
        }         

        // The flag is cleared only after every control has been updated.
        m_controlsChanging = false;

        // Saved for the next update, which compares against them to detect collapsed selections
        // and edits.
        m_oldDot = m_dot;
        m_oldMark = m_mark;
        m_oldCaretCharSet = null;
        // copyAttributes takes a snapshot, so later edits to the element do not change the saved
        // set.
        m_oldCaretCharSet = currentCharSet.copyAttributes();
        m_oldDocLength = doc.getLength();
    }
    
    /**
     * Invoked when an action occurs.
     * Handles the insert, alignment and web link buttons.
     */
    public void actionPerformed(ActionEvent e) {

        // Handles the insert combo, the four alignment buttons and the web link button; events
        // that arrive while caretUpdate is syncing the controls are dropped.
        if (m_controlsChanging)
            return;

        m_textChanging = true;

        String strNewVal = "";

        // The selection is widened to whole tokens for every source, so an inserted token replaces
        // partly selected tokens entirely and alignment covers the widened range.
        selectText();                                                                         

        // The insert combo fires actions for any selection change, so only a pick made while its
        // popup is open inserts a token.
        if (e.getSource() == m_insertButton) {
            // change in combo selection ?
            if (!m_insertButton.getPopupMenu().isVisible()) {
                m_textChanging = false;
                return;
            }

            // Without a token substitution there is no token text to insert.
            if (m_formattedTextArea.getTokenSubstitution() == null) {
                m_textChanging = false;
                return;
            }

            // The chosen list item is turned into its token text, the form stored in the document.
            String sToken = m_formattedTextArea.getTokenSubstitution().getToken(m_insertButton.getSelectedItem());
            
            // Replaces the widened selection, or inserts at the caret when nothing is selected.
            m_textEditor.replaceSelection(sToken);
            // Saved so that focusGained can restore the new selection when focus returns.
            m_selectionStart = m_textEditor.getSelectionStart();
            m_selectionEnd = m_textEditor.getSelectionEnd();
            
        } else if ( e.getSource() == m_leftAlignmentButton) {
        
            // Writes align "left" on the affected paragraphs and records the caret so that
            // caretUpdate keeps the button state.
            alignText("left");
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;

            // maintain the alignment settings if the buttons are selected
            // and radio like behavior is in effect
            m_leftAlignmentButton.setSelected(true);
            // The buttons share no ButtonGroup, so the other three are cleared by hand.
            m_centerAlignmentButton.setSelected(false);
            m_rightAlignmentButton.setSelected(false);
            m_startAlignmentButton.setSelected(false);
            
        } else if ( e.getSource() == m_centerAlignmentButton) {

            alignText("center");
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;

            // maintain the alignment settings if the buttons are selected
            // and radio like behavior is in effect
            m_centerAlignmentButton.setSelected(true);
            m_leftAlignmentButton.setSelected(false);
            m_rightAlignmentButton.setSelected(false);
            m_startAlignmentButton.setSelected(false);

        } else if ( e.getSource() == m_rightAlignmentButton) {
            alignText("right");
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;

            m_rightAlignmentButton.setSelected(true);
            m_centerAlignmentButton.setSelected(false);
            m_leftAlignmentButton.setSelected(false);
            m_startAlignmentButton.setSelected(false);

        } else if ( e.getSource() == m_startAlignmentButton) {
            // Start alignment removes any explicit align attribute from the selected paragraphs,
            // so the text follows the editor's orientation again.
            int begin = m_textEditor.getSelectionStart();
            int end = m_textEditor.getSelectionEnd();
            FTAHTMLDocument htmlDoc = (FTAHTMLDocument)m_textEditor.getDocument();
            // remove align attribute
            SimpleAttributeSet attr = new SimpleAttributeSet();
            // The caret paragraph's attributes are copied, minus align, and written back with
            // replace set to true, so the align attribute disappears while the other attributes
            // stay.
            Element elem = htmlDoc.getParagraphElement(m_dot);
            MutableAttributeSet mats = (MutableAttributeSet)elem.getAttributes();
            attr.addAttributes(mats);
            // If the paragraph has no align attribute, the document is not touched.
            if (attr.getAttribute(HTML.Attribute.ALIGN) != null) {
                attr.removeAttribute(HTML.Attribute.ALIGN);
                // Covers begin to end of the selection; with a bare caret the length is zero.
                htmlDoc.setParagraphAttributes(begin, end - begin, attr, true);
            }

            m_textEditor.setComponentOrientation(m_textEditor.getComponentOrientation());

            // Recording the caret keeps caretUpdate from undoing the button state at the same
            // offset.
            m_caretPosition = m_textEditor.getCaretPosition();
            m_fontButtonsStateChanged = true;

            m_startAlignmentButton.setSelected(true);
            m_centerAlignmentButton.setSelected(false);
            m_leftAlignmentButton.setSelected(false);
            m_rightAlignmentButton.setSelected(false);

        } else if (e.getSource() == m_weblinkButton) {
            // The dialog opens with the first link in the selection, or with an empty string when
            // there is none.
            m_currentURL = null;
            String sURL = findSelectedHREF(true);
            launchHyperLinkDialog(sURL);
        }

        // keep focus in the editor when a button is pressed
        m_textEditor.requestFocus();

        // Focus goes back to the editor first, so caret events caused by that move are ignored
        // while m_textChanging is still set.
        m_textChanging = false;
    }

    /**
     * Copies the editor's HTML into the FormattedTextArea and makes the area visible; returns
     * false only when the panel has no area.
     */
    public boolean apply() {
        if (m_formattedTextArea == null)
            return false;

        String newText="";

        // With tokens, the text is converted back before storing: entities become characters,
        // non-breaking spaces become plain spaces, and token text becomes keys, reversing the
        // loading done in _initiate.
        if (m_formattedTextArea.getTokenSubstitution() != null) {
            ((FTAHTMLEditorKit)m_textEditor.getEditorKit()).setWriteNonAscii(false);
            // setWriteNonAscii(false) on the kit is set just before this, so getText here uses
            // that output setting.
            newText = m_textEditor.getText();
            // Reverses the loading done in _initiate. Entities become characters again, with
            // "&amp;" decoded first; non-breaking spaces become plain SPACE; then getKeyString
            // turns token text back into keys.
            newText = FTAUtil.replaceString(newText, "&amp;", "&");
            newText = FTAUtil.replaceString(newText, "&nbsp;", FTAUtil.NON_BREAKING_SPACE);
            newText = FTAUtil.replaceString(newText,  FTAUtil.NON_BREAKING_SPACE, FTAUtil.SPACE);
            // The area stores keys, not token text, so the next _initiate can expand them again.
            newText = m_formattedTextArea.getTokenSubstitution().getKeyString(newText);
            m_formattedTextArea.setHTMLTextFromPanel(newText);

        } else {
              newText = m_textEditor.getText();
              m_formattedTextArea.setHTMLTextFromPanel(newText);
        }
        // The area is shown whichever path stored the text.
        m_formattedTextArea.setVisible(true);
        return true;
    }

    /**
     * Returns the href of the link at the selection start, or of the first link met while walking
     * the character elements of a longer selection, and an empty string when there is none. With
     * firstHREFFound false it counts links instead and returns an empty string as soon as more
     * than one is found.
     */
    private String findSelectedHREF(boolean firstHREFFound) {
        boolean bFoundLink = false;
        boolean bGapAfterLink = false;
        String sURL = "";
        Object refobj = null;

        int iSelectStart = m_textEditor.getSelectionStart();
        int iSelectEnd = m_textEditor.getSelectionEnd();

        FTAHTMLDocument doc = (FTAHTMLDocument)m_textEditor.getDocument();
        // The character element at the selection start is the first one examined.
        Element in = doc.getCharacterElement(iSelectStart);
        int iMyEnd = in.getEndOffset();

        // Example: selection 0 to 10 with plain text from 0 to 4 and a link from 4 to 9. The first
        // pass finds no href in 0 to 4 and moves to the element at 4, and the second pass returns
        // the link's href.
        if (iSelectEnd > iMyEnd) {
            while (iSelectEnd > iMyEnd) {
                iMyEnd = in.getEndOffset();
                // The href can come from the element or one of its ancestors; see getHref.
                Object href = getHref(in);

                if (href != null) {
                    // If a first hyperlink is found then that is the only link of interest.
                    if (firstHREFFound)
                        return href.toString();

                    bFoundLink = true;
                    // count distinct links, or the same link separated by plain text
                    if (refobj != null) {
                        // A different href, or the same href after plain text in between, counts
                        // as another link.
                        if (!href.toString().equalsIgnoreCase(refobj.toString()))
                            m_linkSelected++;
                        else if (bGapAfterLink)
                            m_linkSelected++;
                    } else {
                        m_linkSelected++;
                    }
                    refobj = href;
                    // Once more than one link is counted, the empty sURL is returned, meaning no
                    // single link.
                    if (m_linkSelected > 1)
                        return sURL;

                } else if (bFoundLink) {
                    bGapAfterLink = true;
                }
                in = doc.getCharacterElement(iMyEnd);
            }

            // A count of exactly one is reset to 0.
            if (m_linkSelected == 1)
                m_linkSelected = 0;
       } else {
            // A selection inside one character element, or a bare caret, uses that element's link
            // alone.
            refobj = getHref(in);
        }

        if (refobj != null)
            sURL = refobj.toString();
        // Empty when no link was found.
        return sURL;
    }
                
    /**
     * In an HTMLDocument a link is stored as an attribute keyed by HTML.Tag.A, whose value is an
     * attribute set that holds the HREF. This walks from the element up through its parents and
     * stops at the first element carrying such an A attribute.
     */
    private Object getHref(Element in) {
        Element el = in;
        AttributeSet attr = null;                
        Object refobj = null;
        
        // Stops at the first A attribute even when it has no HREF, and in that case returns null.
        while (el != null && attr == null) {
            attr = (AttributeSet)el.getAttributes().getAttribute(HTML.Tag.A);
            if (attr != null)
                refobj = attr.getAttribute(HTML.Attribute.HREF);
            el = el.getParentElement();
        }
        return refobj;                
    }


    /**
     * Finds an owner for the link dialog by walking up window ancestors from this panel until a
     * Dialog or a Frame is found; with no ancestor window the dialog gets a null Frame owner.
     */
    private InsertLinkPanelDialog createPanelDialog(boolean help) {
        Container parent = this;

        InsertLinkPanelDialog d = null;

        // The panel itself is neither a Dialog nor a Frame, so the first step always moves to its
        // window ancestor.
        while (parent!=null) {
            if (parent instanceof Dialog) {
                d = new InsertLinkPanelDialog((Dialog)parent, help, rBundle, m_insertLinkPanel, m_formattedTextArea.getErrorHandler());
                break;
            }
            if (parent instanceof Frame) {
                d = new InsertLinkPanelDialog((Frame)parent, help, rBundle, m_insertLinkPanel, m_formattedTextArea.getErrorHandler());
                break;
            }
            // getWindowAncestor returns null once there is no further ancestor window, which ends
            // the loop.
            parent = SwingUtilities.getWindowAncestor(parent);
        }
            
        // Reached only when no Dialog or Frame ancestor was found.
        if (parent==null) // default creation
            d = new InsertLinkPanelDialog((Frame)null, help, rBundle, m_insertLinkPanel, m_formattedTextArea.getErrorHandler());
            
        return d;
    }
    
    /**
     * Loads FormattedTextAreaGUIBundle for the given locale; a null locale loads it for the JVM
     * default locale.
     */
    private void updateResourceBundle(Locale newLocale) {
        if (newLocale != null)
            rBundle = ResourceBundle.getBundle(
             "oracle.dss.formattedTextArea.gui.resource.FormattedTextAreaGUIBundle",
                newLocale);
        else
            rBundle = ResourceBundle.getBundle(
            "oracle.dss.formattedTextArea.gui.resource.FormattedTextAreaGUIBundle");
    }

    /**
     * Image paths are resolved relative to this class through ImageUtils.getImageResource.
     */
    private ImageIcon makeImage(String resourcePath) {
        return new ImageIcon(ImageUtils.getImageResource(this.getClass(), resourcePath));
    }
    
}
