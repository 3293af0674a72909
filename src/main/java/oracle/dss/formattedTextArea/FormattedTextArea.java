package oracle.dss.formattedTextArea;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.bali.share.nls.LocaleUtils;
import oracle.dss.util.BaseTokenSubstitution;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.FormattedText;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.StringXMLizable;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class FormattedTextArea extends JPanel implements FormattedText,
        ErrorHandlerCallback, StringXMLizable {
    private ResourceBundle ftaStrings = null;

    protected String m_unparsedText = "";
    protected static final String m_errorMsg = "Text is null";
    protected FTAHTMLEditorPane m_textPane;
    protected JTextPane m_tokenPane;
    protected JScrollPane m_scrollPane;
    protected static final String m_version = "3.2.0.24";
    protected boolean m_validate = false;
    protected boolean visible = true;
    protected String text = "";
    public static final String a_version = "version";
    protected static final String a_text = "text";
    protected static final String a_visible = "visible";
    public static final String FORMATTED_TEXTAREA_NAME = "FormattedTextArea";
    protected BaseTokenSubstitution m_tokenSubstitution = null;
    protected transient ErrorHandler m_eh = null;
    private String m_urlEncoding = "UTF-8";

    public FormattedTextArea() {
        super();
        init();
    }

    /**
     * <code>FormattedTextArea.createNewDocument</code>
     */
    public void createNewDocument() {
        try {
            // Both casts assume the editor kit installed in init. If any step fails, the exception
            // is swallowed and the old document stays.
            FTAHTMLEditorKit htmlEditor = (FTAHTMLEditorKit) m_textPane
                    .getEditorKit();
            FTAHTMLDocument doc = (FTAHTMLDocument) htmlEditor
                    .createDefaultDocument();
            m_textPane.setDocument(doc);
        } catch (Exception e) {
        }
    }

    /**
     * Get the document
     * 
     * @return Returns the Document object for this formatable text area
     * 
     * @see HTMLDocument
     */
    public Document getDocument() {
        return m_textPane.getDocument();
    }

    /**
     * <code>addMouseMotionListener</code> adds a Mouse Motion Listener to the
     * HTML text pane.
     */
    public synchronized void addMouseMotionListener(MouseMotionListener l) {
        // The listener is registered on both the panel and the inner text pane, so events reach it
        // whether they occur on the panel or over the text pane.
        super.addMouseMotionListener(l);
        m_textPane.addMouseMotionListener(l);
    }

    /**
     * remove<code>MouseMotionListener</code> removes the Mouse Motion
     * Listener from the HTML text pane.
     */
    public synchronized void removeMouseMotionListener(MouseMotionListener l) {
        super.removeMouseMotionListener(l);
        m_textPane.removeMouseMotionListener(l);

    }

    /**
     * <code>addMouseListener</code> adds a Mouse Listener to the HTML text
     * pane.
     */
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        m_textPane.addMouseListener(l);
    }

    /**
     * <code>removeMouseListener</code> removes the Mouse Listener from the
     * HTML text pane.
     */
    public synchronized void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
        m_textPane.removeMouseListener(l);
    }

    /**
     * <code>addKeyListener</code> adds a Key Listener to the HTML text pane.
     */
    public synchronized void addKeyListener(KeyListener l) {
        super.addKeyListener(l);
        m_textPane.addKeyListener(l);
    }

    /**
     * <code>removeKeyListener</code> removes the Key Listener from the HTML
     * text pane.
     */
    public synchronized void removeKeyListener(KeyListener l) {
        super.removeKeyListener(l);
        m_textPane.removeKeyListener(l);
    }

    /**
     * Adds a hyperlink listener to the HTML editor pane
     */
    public synchronized void addHyperlinkListener(HyperlinkListener l) {
        // Hyperlink events come only from the text pane, so nothing is registered on the panel.
        m_textPane.addHyperlinkListener(l);
    }

    /**
     * Removes a hyperlink listener to the HTML editor pane
     */
    public synchronized void removeHyperlinkListener(HyperlinkListener l) {
        m_textPane.removeHyperlinkListener(l);
    }

    /**
     * Returns the size of the formatted text area.
     * 
     * @return the size of the formatted text area.
     * 
     * @see #setPreferredSize
     * @see #setSize
     * @see #setMinimumSize
     * @see #setMaximumSize
     */
    public Dimension getSize() {
        // This reports the size of the text pane, not of this panel.
        return m_textPane.getSize();
    }

    /**
     * Resizes the formatted text area to the specified width and height.
     * 
     * @param width
     *            the new width of this component in pixels
     * @param height
     *            the new height of this component in pixels
     * 
     * @see #getSize
     * @see #setPreferredSize
     * @see #setMinimumSize
     * @see #setMaximumSize
     * @see #getMinimumSize
     * @see #getPreferredSize
     * @see #getMaximumSize
     */
    public void setSize(int width, int height) {
        // Only the text pane is resized. The inherited setSize(Dimension) also routes here, so
        // getRequiredHeight and print resize the text pane, not the panel.
        m_textPane.setSize(width, height);
    }

    /**
     * Returns the preferred size of the formatted text area.
     * 
     * @return The preferred size of this component.
     */
    public Dimension getPreferredSize() {
        // The preferred size is that of the scroll pane's viewport, not of the text pane or the
        // panel.
        return m_scrollPane.getViewport().getPreferredSize();
    }

    /**
     * Sets the preferred size of the formatted text area. This will only be
     * used if this comment is used in an arrangement that honors the preferred
     * size. For example, if this is used in a grid bag layout, the preferred
     * size will be ignored, but will be honored in a grid layout.
     * 
     * @param size
     *            The new preferred size.
     */
    public void setPreferredSize(Dimension size) {
        m_scrollPane.getViewport().setPreferredSize(size);
    }

    /**
     * Get the required height for the given width. This works by sizing the
     * text pane to the given width, and then returning its resulting
     * preferred height, limited by the maximum height.
     * 
     * <p>
     * If there is no parent, this component is first sized to some initial
     * size to prime the size calculations. The original size is restored
     * afterwards.
     * 
     * @param width
     *            The width to use for the calculations.
     * @return The resulting height.
     */
    public int getRequiredHeight(int width) {
        // remember the current size
        Dimension prime = getSize();

        // Without a parent, the text pane has no meaningful size to measure from. It is primed to
        // 500 by 500 first.
        if (getParent() == null) {
            setSize(new Dimension(500, 500));
        }

        // we set the size first to allow required size calculations to occur
        // on things like txtareas
        setSize(width, m_textPane.getPreferredSize().height);
        // The viewport is also sized to the width so that the text pane lays out against it before
        // its preferred height is read.
        m_scrollPane.getViewport()
                .setSize(width, m_textPane.getPreferredSize().height);
        // get the required height now that view is set
        int requiredHeight = m_textPane.getPreferredSize().height;

        // restore the original size
        setSize(prime);

        // The result is capped by this panel's maximum height.
        return Math.min(requiredHeight, getMaximumSize().height);
    }

    /**
     * <code>print</code> prints the entire HTML text to a graphics object
     * specifying the size of the object in the respective dimensions.
     */
    public void print(Dimension d, Graphics gr) {
        Dimension prevSize = getSize();
        // The text pane is printed at size d, and its previous size is restored afterwards.
        setSize(d);
        m_textPane.print(gr);
        setSize(prevSize);

    }

    /**
     * Get the HTML string with tokens substituted.
     * 
     * @return returns the HTML string from the FormattedTextArea with tokens
     *         replaced by their properties
     */
    public String getParsedHTMLText() {
        String result = "";
        BaseTokenSubstitution bts = getTokenSubstitution();

        if (!m_unparsedText.equals("")) {
            String parsedValue;
            if (bts != null) {
                // This rewrites the stored unparsed text in place. Later calls to getHTMLText and
                // persistence also see "&" where "&amp;" was.
                m_unparsedText = FTAUtil.replaceString(m_unparsedText, "&amp;",
                        "&");
                parsedValue = bts.getParsedString(m_unparsedText);
            } else {
                parsedValue = m_unparsedText;
            }
            result = getTableWrappedHTML(parsedValue);
        }
        return result;
    }

    /**
     * Get the unformatted text
     * 
     * @return the unformatted text
     */
    public String getUnformattedText() {
        String unformatText = "";
        try {
            // The token pane's plain text is the unparsed text with its markup removed by the
            // editor kit. On a location error, "" is returned and the error is logged.
            unformatText = m_tokenPane.getDocument().getText(0,
                    m_tokenPane.getDocument().getLength());
        } catch (BadLocationException e) {
            if (getErrorHandler() != null) {
                getErrorHandler().log(m_errorMsg, getClass().getName(),
                        "getUnformattedText()");
            }
        }
        return unformatText;
    }

    /**
     * Get the HTML string with the exception of head and body.
     * 
     * @return returns the HTML string from the FormattedTextArea
     */
    public String getHTMLText() {
        String result = "";
        if (!m_unparsedText.equals("")) {
            // Empty unparsed text gives "" rather than an empty table.
            result = getTableWrappedHTML(m_unparsedText);
        }
        return result;
    }

    /**
     * Get the HTML string with the paragraph spacing styles and the body tag
     * removed, as used by the panel.
     * 
     * @return returns the HTML string from the FormattedTextArea
     */
    public String getHTMLTextForPanel() {
        return _removeUnnecessaryHTML(m_unparsedText);
    }

    /**
     * Set HTML text into the formatable text area.
     * 
     * @param s
     *            html string to set into the html text area.
     */
    public void setHTMLText(String s) {
        if (s == null) {
            if (getErrorHandler() != null) {
                getErrorHandler().log(m_errorMsg, getClass().getName(),
                        "setText(String t)");
            }
            return;
        }

        BaseTokenSubstitution tbs = getTokenSubstitution();
        String parsedValue;

        // The raw argument is kept unchanged as the unparsed text. Only the displayed copy gets
        // token substitution and URL encoding, so getHTMLText and persistence return the string as
        // it was given.
        m_unparsedText = s;

        if (tbs != null) {
            parsedValue = s;
            // Escaped ampersands are turned back into "&" before substitution, so the token parser
            // sees raw ampersands rather than entity text.
            parsedValue = FTAUtil.replaceString(parsedValue, "&amp;", "&");
            parsedValue = tbs.getParsedString(parsedValue);
            // Loading the string and reading it back makes the editor kit normalize the HTML. The
            // normalized text, not the caller's string, is what gets URL encoded.
            m_textPane.setText(parsedValue);
            /**
             * if user set to set the encode for URL String, then use the type
             * set.
             */
            String urlEncodedString = m_textPane.getText();
            // A fresh document is created before the second setText, so the encoded string is
            // loaded into an empty document rather than into the one holding the first parse.
            createNewDocument();
            urlEncodedString = FTAUtil.encodeURLString(urlEncodedString,
                    m_urlEncoding);
            m_textPane.setText(urlEncodedString);
        } else {
            /**
             * if user set to set the encode for URL String, then use the type
             * set.
             */
            m_textPane.setText(m_unparsedText);
            String urlEncodedString = m_textPane.getText();
            createNewDocument();
            urlEncodedString = FTAUtil.encodeURLString(urlEncodedString,
                    m_urlEncoding);
            m_textPane.setText(urlEncodedString);
        }
        // The token pane always receives the unparsed text. getUnformattedText reads from it, so
        // it reflects the text before substitution.
        m_tokenPane.setText(m_unparsedText);
        FTAHTMLDocument doc = (FTAHTMLDocument) (m_textPane.getDocument());
        MutableAttributeSet nmas = new SimpleAttributeSet();
        StyleConstants.setSpaceAbove(nmas, (float) (0));
        StyleConstants.setSpaceBelow(nmas, (float) (0));
        // Spacing is zeroed on the root element only when there is content. An empty document is
        // left untouched.
        if (doc.getLength() != 0)
            doc.addAttributes(doc.getDefaultRootElement(), nmas);
    }

    /**
     * Set HTML text into the formatable text area.
     * 
     * @param s
     *            html string to set into the html text area.
     */
    public void setHTMLTextFromPanel(String s) {
        if (s == null) {
            if (getErrorHandler() != null) {
                getErrorHandler().log(m_errorMsg, getClass().getName(),
                        "setText(String t)");
            }
            return;
        }

        String parsedValue;
        BaseTokenSubstitution tbs = getTokenSubstitution();
        if (tbs != null) {
            m_textPane.setText(s);
            // Unlike setHTMLText, the stored unparsed text here is the kit-normalized,
            // ampersand-unescaped, URL-encoded form of s. Substitution, however, still runs on the
            // raw s.
            m_unparsedText = m_textPane.getText();

            m_unparsedText = FTAUtil
                    .replaceString(m_unparsedText, "&amp;", "&");
            m_unparsedText = FTAUtil.encodeURLString(m_unparsedText,
                    m_urlEncoding);

            parsedValue = tbs.getParsedString(s);
            m_textPane.setText(parsedValue);
            /**
             * if user set to set the encode for URL String, then use the type
             * set.
             */
            String urlEncodedString = m_textPane.getText();
            createNewDocument();
            urlEncodedString = FTAUtil.encodeURLString(urlEncodedString,
                    m_urlEncoding);
            m_textPane.setText(urlEncodedString);
        } else {
            /**
             * if user set to set the encode for URL String, then use the type
             * set.
             */
            m_textPane.setText(s);
            String urlEncodedString = m_textPane.getText();
            createNewDocument();
            urlEncodedString = FTAUtil.encodeURLString(urlEncodedString,
                    m_urlEncoding);
            m_textPane.setText(urlEncodedString);

            // Without token substitution, the stored text is the same encoded string that is
            // displayed.
            m_unparsedText = urlEncodedString;
        }

        m_tokenPane.setText(m_unparsedText);
        FTAHTMLDocument doc = (FTAHTMLDocument) (m_textPane.getDocument());
        MutableAttributeSet nmas = new SimpleAttributeSet();
        StyleConstants.setSpaceAbove(nmas, (float) (0));
        StyleConstants.setSpaceBelow(nmas, (float) (0));
        if (doc.getLength() != 0)
            doc.addAttributes(doc.getDefaultRootElement(), nmas);

        return;

    }

    /**
     * Set the URL encoding type for the persisted
     * 
     * @param urlEncoding
     *            is the encode for URLString
     */
    public void setURLEncoding(String urlEncoding) {
        // This takes effect on the next setHTMLText or setHTMLTextFromPanel. Text that is already
        // set is not re-encoded.
        m_urlEncoding = urlEncoding;
    }

    /**
     * Get the URL encoding type that is used for the html string.
     * 
     * @return is the encode for URLString
     */
    public String getURLEncoding() {
        return m_urlEncoding;
    }

    /**
     * Gets the vertical scroll bar policy.
     * 
     * @return The vertical scroll bar policy.
     */
    public int getVerticalScrollBarPolicy() {
        return (m_scrollPane.getVerticalScrollBarPolicy());
    }

    /**
     * Sets the policy of when the vertical scrollbar of the formatted text area
     * should be displayed.
     * 
     * @param policy
     *            The vertical scroll bar policy.
     * 
     * @see javax.swing.ScrollPaneConstants#VERTICAL_SCROLLBAR_AS_NEEDED
     * @see javax.swing.ScrollPaneConstants#VERTICAL_SCROLLBAR_NEVER
     * @see javax.swing.ScrollPaneConstants#VERTICAL_SCROLLBAR_ALWAYS
     */
    public void setVerticalScrollBarPolicy(int policy) {
        m_scrollPane.setVerticalScrollBarPolicy(policy);
    }

    /**
     * Converts the formatted text area to its XML form.
     * 
     * @param writeAllAttributes
     *            if true, writes out all the properties; otherwise writes out
     *            only the ones that have changed.
     * 
     * @return A String containing the specified XML String.
     * 
     * @see #setXML
     */
    public String getXML(boolean writeAllAttributes) {
        String xml = null;
        XMLObjectWriter xw = new XMLObjectWriter();
        try {
            xw.setIndentMode(1);
            xw.writeObjectNode(_getXML(writeAllAttributes));
            xml = xw.toString();
        } catch (BIIOException e) {
            // This relies on an error handler always being present. init installs one, and
            // addErrorHandler ignores null, so m_eh stays set. On failure, null is returned.
            getErrorHandler().log("oracle.dss.util.xml.BIIOException occured",
                    this.getClass().getName(), "getXML(boolean allProperties)");
        }
        return xml;
    }

    /**
     * Sets the formatted text area to the contents of the specified XML String.
     * 
     * @param xml
     *            A String containing XML.
     * @throws BIParseException
     *             Exception while parsing XML String.
     * @throws BIIOException
     *             Data is not in correct format.
     * @throws BISAXException
     * 
     * @see #getXML
     */
    public void setXML(String xml) throws oracle.dss.util.xml.BIIOException,
            oracle.dss.util.xml.BISAXException,
            oracle.dss.util.xml.BIParseException {
        XMLObjectReader xr = new XMLObjectReader(xml);
        if (m_validate) {
            xr.setValidationMode(true);

            try {
                xr.setDTD(
                        "/oracle/dss/formattedTextArea/FormattedTextArea.dtd",
                        FORMATTED_TEXTAREA_NAME);
            } catch (oracle.dss.util.xml.BIParseException e) {
                // A bad DTD is only printed. Reading then continues with validation mode still on.
                System.out
                        .println("Syntax error in DTD in line number "
                                + e.getLineNumber());
            }
        }
        _setXML(xr.readObjectNode());
    }

    public String getComponentName() {
        return FORMATTED_TEXTAREA_NAME;
    }

    public BaseTokenSubstitution getTokenSubstitution() {
        return m_tokenSubstitution;
    }

    public void setTokenSubstitution(BaseTokenSubstitution tbs) {
        m_tokenSubstitution = tbs;
    }

    /**
     * Gets the locale of the Formatted text area.
     * 
     * @return The current locale.
     * 
     * @see java.util.Locale#getDefault
     */
    public Locale getLocale() {
        try {
            // If the inherited lookup throws, the JVM default locale is returned instead.
            return super.getLocale();
        } catch (Exception e) {
            // if no locale can be determined, fall back to java's default
            return Locale.getDefault();
        }

    }

    /**
     * Sets the locale for the formatted text area.
     * 
     * @param locale
     *            The locale to use.
     */
    public void setLocale(Locale locale) {
        super.setLocale(locale);
        updateResourceBundle();

        // The token substitution, when present, gets the same locale so parsed tokens follow it.
        if (m_tokenSubstitution != null)
            m_tokenSubstitution.setLocale(locale);

        // 2 is the right-to-left reading direction
        if (LocaleUtils.getReadingDirectionForLocale(locale) == 2) {
            m_textPane
                    .setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        else {
            // Every reading direction other than right-to-left gets left-to-right orientation.
            m_textPane
                    .setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }

    }

    // ///////////////////////////////////////////////////////////////////////////
    //
    // error handling and persistence
    //
    // ///////////////////////////////////////////////////////////////////////////

    // ERROR handling

    /**
     * Add a new error handler to this object.
     * 
     * @param errHandler
     *            the new error handler
     * 
     * @see oracle.dss.util.DefaultErrorHandler
     */
    public void addErrorHandler(ErrorHandler errHandler) {
        // Null is ignored so the current handler is kept. Callers such as getXML log through it
        // without a null check.
        if (errHandler != null)
            m_eh = errHandler;
    }

    /**
     * Method to remove current error handler. It replaces the current error
     * handler with the default implementation.
     * 
     * @see oracle.dss.util.DefaultErrorHandler
     */
    public void removeErrorHandler() {
        this.addErrorHandler(new DefaultErrorHandler());
    }

    /**
     * Returns the current error handler.
     * 
     * @return the current error handler.
     * 
     * @see #removeErrorHandler
     * @see #addErrorHandler
     */
    public ErrorHandler getErrorHandler() {
        return m_eh;
    }

    /**
     * This method is used to do the cleanup before the destroy. It replaces
     * the current error handler with the default one.
     */
    public void cleanUp() {
        this.removeErrorHandler();
    }

    // PERSISTENCE

    /**
     * Set the document validation mode.
     * 
     * @param validate
     *            if true, formatted text area will be validated from DTD for its
     *            content
     */
    public void setXMLValidated(boolean validate) {
        m_validate = validate;
    }

    /**
     * Return the validation mode (by default it is false).
     * 
     * @return the validation mode
     */
    public boolean isXMLValidated() {
        return m_validate;
    }

    /**
     * Initialize the FormattedText control from input stream. The contents of
     * the stream could be in XML format or any other format that was used on
     * write.
     * 
     * @param is
     *            Input stream containing data that is used to initialize the
     *            presentation
     * @return true if successful; false otherwise
     * @throws BIParseException
     *             Exception while parsing XML String.
     * @throws BIIOException
     *             Data is not in correct format.
     * @throws BISAXException
     */
    public boolean readXML(InputStream is)
            throws oracle.dss.util.xml.BIIOException,
            oracle.dss.util.xml.BISAXException,
            oracle.dss.util.xml.BIParseException {
        XMLObjectReader xr = new XMLObjectReader(is);
        if (m_validate) {
            xr.setValidationMode(true);
            try {
                xr.setDTD(
                        "/oracle/dss/formattedTextArea/FormattedTextArea.dtd",
                        FORMATTED_TEXTAREA_NAME);
            } catch (oracle.dss.util.xml.BIParseException e) {
                System.out
                        .println("Syntax error in DTD in line number "
                                + e.getLineNumber());
            }
        }

        _setXML(xr.readObjectNode());

        // Returns true whenever no exception is thrown.
        return true;
    }

    /**
     * Write the state of the control to the output stream. The contents of the
     * stream could be in XML format or any other compatible format that could
     * be used on read.
     * 
     * @param os
     *            Output stream that would contain data about the object
     * @param writeAllAttributes
     *            if true, writes out all the attributes; otherwise writes out
     *            only the ones that have changed.
     */
    public void writeXML(OutputStream os, boolean writeAllAttributes) {
        XMLObjectWriter xw = new XMLObjectWriter(os);
        try {
            xw.setIndentMode(1);
            xw.writeObjectNode(_getXML(writeAllAttributes));
        } catch (BIIOException e) {
            getErrorHandler().log("oracle.dss.util.xml.BIIOException occured",
                    this.getClass().getName(),
                    "writeXML(OutputStream stream, boolean allProperties)");
        }
    }

    // PERSISTENCE as String

    /**
     * Converts the FormattedText's XML form and returns it as a String object
     * back to the user.
     * 
     * @return A String containing the specified XML String.
     * 
     * @see #setXMLAsString
     */
    public String getXMLAsString() {
        // Only the version and the properties that differ from their baselines are written.
        return getXML(false);
    }

    /**
     * Places FormattedText's state with the contents of provided XML. The XML
     * will take the form of a String object.
     * 
     * @param xmlString
     *            String representation of XML from which state is to be set.
     * @return <code>true</code> if the FormattedTextArea's XML state was
     *         successfully set or <code>false</code> if it failed.
     * @throws BIPersistenceException
     * 
     * @see #getXMLAsString
     */
    public boolean setXMLAsString(String xmlString)
            throws oracle.dss.util.persistence.BIPersistenceException {
        boolean flag = false;
        try {
            XMLObjectReader xr = new XMLObjectReader(xmlString);
            flag = _setXML(xr);
        } catch (Exception ex) {
            // Any failure, including parse and I/O errors, is rethrown as a persistence exception
            // with the original as its cause.
            throw new oracle.dss.util.persistence.BIPersistenceException(ex
                    .getMessage(), ex);
        }
        return flag;
    }

    // ///////////////////////////////////////////////////////////////////////////
    //
    // private methods
    //
    // ///////////////////////////////////////////////////////////////////////////
    // method to initialize all the components
    protected void init() {
        setLayout(new BorderLayout());
        m_textPane = new FTAHTMLEditorPane() {
            // Enter never reaches the text pane. Other keys are processed normally.
            public void processKeyEvent(KeyEvent ke) {
                if (ke.getKeyCode() != KeyEvent.VK_ENTER)
                    super.processKeyEvent(ke);
            }
        };
        m_textPane.setCaret(new DefaultCaret() {
            // The selection is hidden both on gaining and on losing focus, so it is never shown in
            // this read-only pane.
            public void focusGained(FocusEvent e) {
                setSelectionVisible(false);
            }

            public void focusLost(FocusEvent e) {
                setSelectionVisible(false);
            }
        });

        FTAHTMLEditorKit htmlEditor = new FTAHTMLEditorKit();
        m_textPane.setEditorKit(htmlEditor);
        createNewDocument();
        // The token pane is never added to the panel. It only holds the unparsed text for
        // getUnformattedText.
        m_tokenPane = new JTextPane();
        htmlEditor = new FTAHTMLEditorKit();
        m_tokenPane.setEditorKit(htmlEditor);
        m_tokenPane.setContentType("text/html");
        m_textPane.setEditable(false);
        m_scrollPane = new JScrollPane(m_textPane);
        add(m_scrollPane, BorderLayout.CENTER);
        // The default handler is installed last. Every method that logs through getErrorHandler
        // depends on this.
        addErrorHandler(new DefaultErrorHandler());
    }

    private void updateResourceBundle() {
    }

    // ///////////////////////////////////////////////////////////////////////////
    //
    // private / protected methods
    //
    // ///////////////////////////////////////////////////////////////////////////

    // Remove paragraph space style attributes and strip off the body tag
    private String _removeUnnecessaryHTML(String inputHTML) {
        String resultHTML = "";
        String prefixHTML = "";
        String suffixHTML = "";
        int endIdx = 0;
        final String pParaSpace1 = " style=\"margin-bottom: 0.0; margin-top: 0.0\"";
        final String pParaSpace2 = " style=\"margin-top: 0.0; margin-bottom: 0.0\"";

        resultHTML = inputHTML;

        // Each removal rescans from the start, so every occurrence of each exact style string is
        // removed. Variants with other spacing or values are kept.
        int curIdx = resultHTML.indexOf(pParaSpace1);
        while (( curIdx > -1 )) {
            endIdx = curIdx + pParaSpace1.length();
            suffixHTML = resultHTML.substring(endIdx);
            prefixHTML = resultHTML.substring(0, curIdx);

            resultHTML = prefixHTML + suffixHTML;
            curIdx = resultHTML.indexOf(pParaSpace1);
        }
        curIdx = resultHTML.indexOf(pParaSpace2);
        while (( curIdx > -1 )) {
            endIdx = curIdx + pParaSpace2.length();
            suffixHTML = resultHTML.substring(endIdx);
            prefixHTML = resultHTML.substring(0, curIdx);

            resultHTML = prefixHTML + suffixHTML;
            curIdx = resultHTML.indexOf(pParaSpace2);
        }

        final String pParaSpace3 = " style=\"margin:0.0 0;\"";
        curIdx = resultHTML.indexOf(pParaSpace3);
        while (( curIdx > -1 )) {
            endIdx = curIdx + pParaSpace3.length();
            suffixHTML = resultHTML.substring(endIdx);
            prefixHTML = resultHTML.substring(0, curIdx);

            resultHTML = prefixHTML + suffixHTML;
            curIdx = resultHTML.indexOf(pParaSpace3);
        }

        // We should strip off body tag
        if (resultHTML.indexOf("<body>") != -1) {
            resultHTML = resultHTML.substring(
                    resultHTML.indexOf("<body>") + 6,
                    resultHTML.indexOf("</body>"));
        }
        // Leading spaces and newlines are trimmed one character at a time. Tabs and carriage
        // returns stay. Example: "\n <p>x</p>" becomes "<p>x</p>".
        while (( resultHTML.indexOf(" ") == 0 ) ||
            ( resultHTML.indexOf("\n") == 0 ))
            resultHTML = resultHTML.substring(1);

        return resultHTML;
    }

    private ObjectNode _getXML(boolean allProperties) {
        ObjectNode obj = new ObjectNode(getComponentName());

        // The version is written unconditionally, whatever writeAllAttributes says.
        obj.addProperty(a_version, m_version);

        if (allProperties || !text.equals(getHTMLText())) {
            // Text is compared against the text field as its baseline. With the default ""
            // baseline, any non-empty content is written even when only changed properties are
            // requested.
            obj.addProperty(a_text, getHTMLText());
        }

        if (allProperties || visible != isVisible()) {
            obj.addProperty(a_visible, isVisible());
        }

        return obj;
    }

    private boolean _setXML(XMLObjectReader xr)
            throws oracle.dss.util.xml.BIIOException,
            oracle.dss.util.xml.BISAXException,
            oracle.dss.util.xml.BIParseException {
        if (m_validate) {
            xr.setValidationMode(true);

            try {
                xr.setDTD(
                        "/oracle/dss/formattedTextArea/FormattedTextArea.dtd",
                        FORMATTED_TEXTAREA_NAME);
            } catch (oracle.dss.util.xml.BIParseException e) {
                System.out
                        .println("Syntax error in DTD in line number "
                                + e.getLineNumber());
                // This overload returns false only when the DTD cannot be parsed. Errors from
                // readObjectNode propagate to the caller.
                return false;
            }
        }
        _setXML(xr.readObjectNode());

        return true;
    }

    /**
     * A property missing from the node leaves the current state unchanged. Text is routed through
     * setHTMLText, so substitution and URL encoding apply on load.
     */
    private void _setXML(ObjectNode root) {
        String s;
        boolean b;
        PropertyNode node;

        node = root.getProperty(a_text);
        if (node != null) {
            s = node.getValueAsString();
            setHTMLText(s);
        }

        node = root.getProperty(a_visible);
        if (node != null) {
            b = node.getValueAsBoolean();
            setVisible(b);
        }
    }

    // wrap with table html tags
    private String getTableWrappedHTML(String inputHTML) {
        String resultHTML = "";
        String bodyAttrrs = getBodyAttributes(inputHTML);

        // Body attributes are read before the head and body tags are stripped, because stripping
        // removes the body tag they come from.
        inputHTML = removeHTMLHeadBody(inputHTML);

        // Any "<table" anywhere in the content makes it count as already tabular, and it is
        // returned without a wrapper. Head and body are still removed.
        if (isInsideTable(inputHTML))
            return inputHTML;

        String tableTag = "";
        String tableTagSuffix = ">";
        // Example: for "<body bgcolor=\"#fff\"><p>a</p></body>", the result is "<table
        // width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"
        // bgcolor=\"#fff\"><tr><td><p>a</p></td></tr></table>".
        if (bodyAttrrs != null)
            tableTag = tableTag +
                "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" " +
                bodyAttrrs + tableTagSuffix;
        else
            tableTag = tableTag +
                "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"" +
                tableTagSuffix;

        inputHTML = wrapParagraphWithTableRow(inputHTML);
        resultHTML = tableTag + inputHTML;

        resultHTML = resultHTML + "</table>";

        return resultHTML;
    }

    // wrap each paragraph with a <tr><td></td></tr>
    private String wrapParagraphWithTableRow(String inputText) {
        String orgInputText = inputText;
        int i = 0;
        int beginPos = -1;
        int endPos = -1;
        int pStartPos = -1;
        int pEndPos = -1;
        String paragraph = "<p";
        String pClose = "</p>";
        StringBuffer resultText = new StringBuffer();
        String curText = null;
        String rowTag = "<tr><td>";
        String rowTagClose = "</td></tr>";

        // When paragraphs are present, only the paragraph spans are copied into the result. Text
        // before the first "<p", between paragraphs, or after the last "</p>" does not reach the
        // output.
        while (( (i = inputText.indexOf(paragraph)) > -1)) {
            // This is the position for the first paragraph character
            pStartPos = i;
            endPos = inputText.indexOf(pClose);
            if (endPos > -1) {
                curText = inputText.substring(pStartPos,
                        endPos + pClose.length());
                // The text of the paragraph runs from the last ">" before the first closing tag up
                // to that closing tag.
                pEndPos = curText.indexOf("</");
                beginPos = curText.substring(0, pEndPos).lastIndexOf(">");

                // Fill an empty paragraph with a non-breaking space
                String beegPart = curText.substring(beginPos + 1, pEndPos);
                // Example: "<p align=\"left\">  </p>" becomes "<p align=\"left\">&nbsp;</p>".
                if (beegPart.trim().equals("")) {
                    curText = curText.substring(0, beginPos + 1) + "&nbsp;" +
                        curText.substring(pEndPos);
                }
                resultText.append(rowTag + curText + rowTagClose);
                // Prepare the input text for the next paragraph
                inputText = inputText.substring(endPos + pClose.length());
            } else {
                // unclosed paragraph: leave the input unwrapped
                return orgInputText;
            }
        }

        // Empty input is returned as is. Any other input with no "<p" is wrapped whole in a
        // single row.
        if (resultText.length() > 0)
            return resultText.toString();
        else if (orgInputText != null && orgInputText.length() > 0)
            return rowTag + orgInputText + rowTagClose;
        else
            return orgInputText;
    }

    // Remove <html> <head> and <body> tags

    private String removeHTMLHeadBody(String inputHTML) {
        String resultHTML = "";
        String openTag;
        String closeTag;
        int openPos = 0;

        resultHTML = inputHTML;

        openTag = "<html";
        closeTag = "</html>";
        if (resultHTML.indexOf(openTag) > -1) {
            // The first ">" in the whole string is taken as the end of the opening tag, so this
            // assumes the content begins with that tag.
            openPos = resultHTML.indexOf(">");
            if (( openPos > -1 ) && ( resultHTML.indexOf(closeTag) > -1 ))
                resultHTML = resultHTML.substring(openPos + 1, resultHTML
                        .indexOf(closeTag));
        }

        openTag = "<head";
        closeTag = "</head>";
        if (resultHTML.indexOf(openTag) > -1) {
            // Everything up to and including "</head>" is dropped, including any text before
            // "<head".
            if (resultHTML.indexOf(closeTag) > -1)
                resultHTML = resultHTML.substring(resultHTML
                        .indexOf(closeTag) +
                    closeTag.length() - 1 + 1, resultHTML.length());
        }

        openTag = "<body";
        closeTag = "</body>";
        if (resultHTML.indexOf(openTag) > -1) {
            openPos = resultHTML.indexOf(">");
            if (( openPos > -1 ) && ( resultHTML.indexOf(closeTag) > -1 ))
                resultHTML = resultHTML.substring(openPos + 1, resultHTML
                        .indexOf(closeTag));
        }

        return resultHTML;

    }

    private String getBodyAttributes(String inputText) {
        int startTag = 0;
        int i = 0;
        String bodyTag = "<body";
        String bodyTagCls = ">";

        String attrs = null;

        // Only the first "<body" occurrence is examined.
        if (inputText.indexOf((bodyTag)) > -1) {
            startTag = inputText.indexOf((bodyTag));
            i = inputText.indexOf(bodyTagCls, startTag);

            // A bare "<body>" has its ">" right after the tag name and yields null. Attributes
            // start one character past "<body", which skips the separating space.
            if (( i > startTag + bodyTag.length() ) &&
                ( i < inputText.length() )) {
                // Construct the body attributes string, skipping the
                // separator after the tag name
                attrs = inputText.substring(startTag + bodyTag.length() + 1, i);
            }
            return attrs;
        } else
            return null;
    }

    private boolean isInsideTable(String inputText) {
        String tableTag = "<table";

        // This is a plain substring test, so "<table" anywhere counts, including inside nested
        // content.
        if (inputText.indexOf((tableTag)) > -1)
            return true;
        else
            return false;
    }
}
