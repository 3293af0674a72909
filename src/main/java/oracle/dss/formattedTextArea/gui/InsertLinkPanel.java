package oracle.dss.formattedTextArea.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.formattedTextArea.FTAHTMLEditorPane;
import oracle.dss.formattedTextArea.FTAUtil;
import oracle.dss.util.ErrorHandler;

//====================================================
//
//$name:			InsertLinkPanel
//
//====================================================
//$description:
//		Contains the gui elements that displays link form for editing
//		displayed text and accompanied link (URL).
//====================================================
class InsertLinkPanel extends JPanel
{
//====================================================
//
//$Class variable definitions
//
//====================================================

	// member variabels defined here
	
	private HelpProvider m_helpProvider;
	private ResourceBundle 	m_rBundle;   // bundle of strings
	private FTAHTMLEditorPane	m_textEditor; // reference to the text editor
	private String 			m_currentURL;  // current url anchor	
	private String 			m_linkText;
	private String 			m_urlText;
	private JTextField		m_urlTextField = null;
	private JTextField		m_linkTextField = null;
	private ErrorHandler	m_errorHandler;

//====================================================
//
//$constructor: 
//====================================================
//$parameters:
// ResourceBundle rb, String currentUrl, Graphics g, FTAHTMLEditorPane editor,
// ErrorHandler err
//====================================================
// $anything else?
//	created InsertLinkPanel with the resource bundle, graphics, HTML as
//	parameters.
//====================================================
  public InsertLinkPanel(ResourceBundle rb, String currentURL,  Graphics g, 
	  FTAHTMLEditorPane editor, ErrorHandler err)
  {
	m_rBundle = rb;
	m_currentURL = currentURL;
	m_textEditor = editor;
	m_errorHandler =  err;

	// BoxLayout-based panel

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	String linkHeaderText = m_rBundle.getString("Insert Link Header");
	JLabel typingLabel = new JLabel(StringUtils.stripMnemonic(linkHeaderText));
	typingLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(linkHeaderText));

    m_linkTextField = new JTextField();
    // Link text is prefilled in this order: the editor's selection, then the editor's text for the
    // existing link when a non-empty URL was passed, then the unselected text.
    if ((m_linkText = m_textEditor.getSelectedText()) != null) {
			m_linkTextField.setText(m_linkText);	
    } else if (m_currentURL != null && !m_currentURL.equals("")) {
      m_linkText = m_textEditor.getTextForHREF();	
      m_linkTextField.setText(m_linkText);	
    } else {
      m_linkText = m_textEditor.getUnselectedText();	
      m_linkTextField.setText(m_linkText);	
    }
    // The width is fixed at 400 px, and min and max equal the preferred size so BoxLayout never
    // stretches or squeezes the field.
    m_linkTextField.setPreferredSize(new Dimension(400, m_linkTextField.getPreferredSize().height)); 
    m_linkTextField.setMinimumSize(m_linkTextField.getPreferredSize());
    m_linkTextField.setMaximumSize(m_linkTextField.getPreferredSize());

	String linkedTextText = m_rBundle.getString("Linked Text"); 
	JLabel linkedTextLabel = new JLabel(StringUtils.stripMnemonic(linkedTextText));
    linkedTextLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(linkedTextText));
	linkedTextLabel.setLabelFor(m_linkTextField);

    m_urlTextField = new JTextField();
    if (m_currentURL != null)
      m_urlTextField.setText(m_currentURL);

	//meant for checking initial state of URL.
	m_urlText = m_urlTextField.getText();
    // The preferred width is the full screen width, so the field takes whatever width the panel
    // gives it. The panel's own width below comes from the link field only.
    m_urlTextField.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, m_urlTextField.getPreferredSize().height)); 
    m_urlTextField.setMinimumSize(m_urlTextField.getPreferredSize());
    m_urlTextField.setMaximumSize(m_urlTextField.getPreferredSize());

	String linkDestinationText = m_rBundle.getString("Link Destination"); 
	JLabel linkDestinationLabel = new JLabel(StringUtils.stripMnemonic(linkDestinationText));
    linkDestinationLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(linkDestinationText));
	linkDestinationLabel.setLabelFor(m_urlTextField);


    // add the just created components into this class (JPanel)

	add(typingLabel);
	typingLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
	add(Box.createVerticalStrut(15));

	add(linkedTextLabel);
	linkedTextLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);

	add(Box.createVerticalStrut(3));

	add(m_linkTextField);
	m_linkTextField.setAlignmentX(JComponent.LEFT_ALIGNMENT);

	add(Box.createVerticalStrut(10));

	add(linkDestinationLabel);
	linkDestinationLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);

	add(Box.createVerticalStrut(3));

	add(m_urlTextField);
	m_urlTextField.setAlignmentX(JComponent.LEFT_ALIGNMENT);

    // **************  compute the preferred size *******************************

    int width = 0;
    int height = 0;

	// The margins match the 10 px empty border. Width is 10 + 400 + 10 = 420 px, and the height
	// adds the same struts (15, 3, 10, 3) used above plus a 10 px bottom margin.
	width += 10;

	height += 10;

	// label then vertical gap
	width = width+m_linkTextField.getPreferredSize().width+10; 	
	height += typingLabel.getPreferredSize().height+15;

	// labels, text fields and the gaps between them
	height +=  linkedTextLabel.getPreferredSize().height+3+
			getLinkTextField().getPreferredSize().height+10+
			linkDestinationLabel.getPreferredSize().height+3+
			m_urlTextField.getPreferredSize().height+10;
 
    // Fixing min and max to the preferred size keeps the panel at its computed size inside the
    // dialog.
    setPreferredSize(new Dimension(width, height));
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());
  }

//====================================================
//
//$method: cancelButton
//====================================================
// $anything else?
//	Cancel Button and set currentURL to null
//====================================================
  public void cancelButton(){
    m_currentURL = null;
  }

//====================================================
//
//$method: insertLink
//====================================================
//$parameters:
//	{String linkText, String url} two strings to set the link to.
//====================================================
// $anything else?
//	set the link to the text specified; an empty url removes the link
//====================================================
  private void insertLink(String linkText, String url){
   	// An empty URL means remove the link. The text fields never return null, so url is non-null
   	// here.
   	if (url.equals("")) {
      // remove the link
      try {
		// Removal uses the link text captured when the panel was built, not the current contents
		// of the link field.
		m_textEditor.removeLink(m_linkText);
  	  } catch (BadLocationException blEx) {
		// The error is logged and not rethrown, so the dialog still closes.
		m_errorHandler.log("BadLocationException occured", getClass().getName(), "removeLink()");
      }
    } else {
      url = prependURL(url);
      if (linkText.equals(""))
        linkText = url;
  	  try {
		m_textEditor.setLink(linkText, url);
  	  } catch (BadLocationException blEx) {
			m_errorHandler.log("BadLocationException occured", getClass().getName(), "setLink()");
  	  }
 	}
   }

  private String prependURL(String url){

    String httpString = "";

    httpString = url.toLowerCase();

    if(httpString.startsWith("http://"))
    {
      if(url.length() != 7)  //ie.  != "http://"
      {
        url = httpString.substring(0, 8) + url.substring(8);
      }
    }
    else if (!httpString.matches("(?s)[a-z][a-z0-9+.-]*:(?!\\d).*"))
    {
    	url = "http://" + url;
    }

    // Quotes and angle brackets are escaped so the URL cannot end the href attribute or open a
    // tag, e.g. a"b becomes a&quot;b. None of these replacements introduces another of the
    // replaced characters, so their order does not matter.
    url = FTAUtil.replaceString(url, "\"", "&quot;");
    url = FTAUtil.replaceString(url, ">", "%3E");
    url = FTAUtil.replaceString(url, "<", "%3C");
    return url; 
  }
 
  public void setHelpProvider(HelpProvider helpProvider)
  {
  	m_helpProvider = helpProvider;
  }
   
  public HelpProvider getHelpProvider()
  {
  	return m_helpProvider;
  }

// Apply the link
  public void apply(){

	String txt;

	// Applies the link, then clears the current URL, the same as Cancel does.
	txt = m_urlTextField.getText();
	
	// apply link
	insertLink(m_linkTextField.getText(), txt);

	// reset the current url
	cancelButton();

  }
  
  public JTextField getLinkTextField()
  {
  	return m_linkTextField;
  }
  public JTextField getUrlTextField()
  {
  	return m_urlTextField;
  }

  public String getInitialURLText()
  {
  	return m_urlText;
  }
  
}
