package oracle.dss.formattedTextArea.gui;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.help.HelpContext;

//====================================================
//
//$name:			InsertLinkPanel Dialog
//====================================================
//$description:
//		Creates a dialog which contains the LinkPanel
//====================================================
class InsertLinkPanelDialog extends JDialog implements ActionListener, CaretListener, HelpContext
{
//========================================================================
// 
// $Class variable definitions
//
//========================================================================

	// member variabels defined here

	private HelpProvider m_helpProvider;
	/**
	 * Overwritten by the constructor's hasHelp value before the buttons are built.
	 */
	private boolean m_bHelpEnabled = true;
	private InsertLinkPanel m_insertLinkPanel;	  // really a panel
	private String m_strHelpContextID;

    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;

	/**
	 * -1 means no initial size has been recorded yet, so the resize listener imposes no minimum.
	 */
	private int m_initialWidth = -1;
	private int m_initialHeight = -1;
  	private ResourceBundle  m_rBundle;			// bundle of strings

  	 
//========================================================================
// 
// $constructor: InsertLinkPanelDialog (Frame, boolean, ResourceBundle, InsertLinkPanel, ErrorHandler)
// 
//========================================================================
// $parameters: {Frame frame, boolean hasHelp, ResourceBundle rbundle,
// InsertLinkPanel panel, ErrorHandler err}
// sets up parameters
//========================================================================
  public InsertLinkPanelDialog(Frame frame, boolean hasHelp, ResourceBundle rbundle, InsertLinkPanel panel, ErrorHandler err)
  {
      super(frame);
	_initDialog(hasHelp, rbundle, panel, err);
  }
 
//========================================================================
// 
// $constructor: InsertLinkPanelDialog (Dialog, boolean, ResourceBundle, InsertLinkPanel, ErrorHandler)
// 
//========================================================================
// $parameters: {Dialog dialog, boolean hasHelp, ResourceBundle rbundle,
// InsertLinkPanel panel, ErrorHandler err}
// sets up parameters
//========================================================================
  public InsertLinkPanelDialog(Dialog dialog, boolean hasHelp, ResourceBundle rbundle, InsertLinkPanel panel, ErrorHandler err)
  {
      super(dialog);
	_initDialog(hasHelp, rbundle, panel, err);
  }
           
//========================================================================
//
//$method: _initDialog
// 
//========================================================================
//$ parameters: boolean hasHelp, ResourceBundle rBundle, InsertLinkPanel panel, ErrorHandler err
// initialize dialog, set up ok, cancel and help buttons
//========================================================================
  private void _initDialog(boolean hasHelp, ResourceBundle rBundle, InsertLinkPanel panel, ErrorHandler err)
  {

  	m_bHelpEnabled = hasHelp;
  	m_rBundle = rBundle;

	  // Set the title of the dialog

	  setTitle(m_rBundle.getString("TextArea - Insert Link"));
	  // Modal, so making the dialog visible blocks the caller until OK or Cancel hides it.
	  setModal(true);                // buttons will block until user responds
	
	  // Any failure while building is only logged, which can leave the dialog partly built.
	  try {
		  m_insertLinkPanel = panel;
		  init();
	
		  pack();
	
		  //move the dialog to the center of the screen
		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  Dimension dialogSize = getSize();
	
	          // Clamped so centring never gives negative coordinates. For example, a 1200 px wide
	          // dialog on a 1024 px screen is placed at x = 0.
	          if (dialogSize.height > screenSize.height)
	            dialogSize.height = screenSize.height;
	          if (dialogSize.width > screenSize.width)
	            dialogSize.width = screenSize.width;
	          
	          // Recorded after pack(), so the packed size becomes the floor for later resizing.
	          m_initialWidth = getWidth();
	          m_initialHeight = getHeight();
	
	          setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
	
	  } catch (Exception e) {
		  err.log("Error initiating panel dialog", getClass().getName(), "PanelDialog");
	  }
	
	}

  private final Border _sBorder = new EmptyBorder(6, 6, 8, 5);
  private final Border _sBorderButtons = new EmptyBorder(8, 10, 0, 10);

  private void init() throws Exception
  {

   	// Reset so resize events caused by pack() are not clamped against an earlier size.
   	m_initialWidth = -1;
    m_initialHeight = -1;

	  // Lay out the content pane with the link panel above the button bar.
	JComponent p = (JComponent)getContentPane();
	p.setLayout(new BoxLayout(p , BoxLayout.Y_AXIS));
    p.setBorder(_sBorder);
    p.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

    GrayPane gp = new GrayPane(m_insertLinkPanel);
	
	p.add(gp);

	DialogButtonBar bbar = new DialogButtonBar(); 
    bbar.setBorder(_sBorderButtons);
    
	if(m_bHelpEnabled) {
		String helpText = m_rBundle.getString("help");
		helpButton = new JButton(StringUtils.stripMnemonic(helpText));
		helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(helpText)); 
		bbar.add(helpButton, DialogButtonBar.CONSTRAINT_HELP); 
		helpButton.addActionListener(this);
	}
		
	JPanel pp = new JPanel();
	
	okButton = new JButton(m_rBundle.getString("OK"));
	bbar.add(okButton, DialogButtonBar.CONSTRAINT_YES);
	okButton.addActionListener(this);
	// remember that ok button grey out field only applies
	// to the first time
	if (m_insertLinkPanel.getInitialURLText().equals("")){
		// caretUpdate re-enables OK once the URL field has text. If the dialog opened with a URL,
		// OK stays enabled even when the field is cleared.
		okButton.setEnabled(false);	
	}
	// Enter triggers OK, but does nothing while OK is disabled.
	getRootPane().setDefaultButton(okButton);
	
	cancelButton = new JButton(m_rBundle.getString("cancel")); 
	bbar.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
	cancelButton.addActionListener(this);
	// Escape anywhere in the window reaches actionPerformed with cancelButton as the source, so it
	// behaves exactly like Cancel.
	cancelButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(  
      		KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        
	getContentPane().add(bbar);

	setResizable(true);
    
    // Keep the dialog from shrinking below its initial size.
    addComponentListener(new ComponentAdapter()
    {
      // Enforces the initial size as a minimum. For example, with an initial 420x200, a drag to
      // 300x250 is reset to 420x250.
      public void componentResized(ComponentEvent e)
      {
      	int w = getWidth();
      	int width = w;
        int h = getHeight();
        int height = h;

        if(m_initialWidth != -1)
        	width = Math.max(m_initialWidth, w);

        if(m_initialHeight != -1)
        	height = Math.max(m_initialHeight, h);

          if((w != width) || (h != height))
            setSize(width, height);

          // Re-lays out the content after any resize, whether clamped or not.
          validate();
      }
    });
    

    addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
          // When link text is already filled in, focus starts in the URL field. Otherwise the
          // default focus is kept.
          if (!m_insertLinkPanel.getLinkTextField().getText().equals("")){
        	  m_insertLinkPanel.getUrlTextField().requestFocus();
          }
      }
    });

	// This caret listener is what drives the enabled state of the OK button.
	m_insertLinkPanel.getUrlTextField().addCaretListener(this);
  }

//========================================================================
//
//$member function: actionPerformed (ActionEvent ev)
// 
//========================================================================
//$ parameters: ActionEvent ev
//	acts on event specified by ActionEvent
//====================================================
  public void actionPerformed(ActionEvent ev)
  {

	  // if user presses cancel button, hide the dialog
    if (ev.getSource() == cancelButton) {
      // The parent is repainted after hiding, and the panel's current URL is cleared, so no link
      // change is made.
      setVisible(false);
	  this.getParent().repaint();
	  
	  m_insertLinkPanel.cancelButton();
 
    } else if (ev.getSource() == okButton) {
	  // if user presses apply button
	  m_insertLinkPanel.apply();
	
	  setVisible(false);
  
    } else if (ev.getSource() == helpButton) {
	  // A missing provider or unavailable help is silently ignored.
	  try {
		if(getHelpProvider() != null) {
			getHelpProvider().showHelp(this);
		}
  	  } catch (HelpUnavailableException huEx) { 
      }
   }
 }
 
	

	
	/**
	 * Acts only when the dialog opened with an empty URL. OK is enabled exactly when the URL field
	 * holds at least one character.
	 */
	public void caretUpdate(CaretEvent e)
   	{
       	JTextField source = m_insertLinkPanel.getUrlTextField();
   		String sourceText = m_insertLinkPanel.getInitialURLText();

       //Adjust the Button State
       if ((e.getSource() == source) && sourceText.equals("")){
			if(source.getText().length() > 0){
				okButton.setEnabled(true);
			}
			else{
				okButton.setEnabled(false);
			}    	   
		}       

	}


  /**
   * Always returns the class name, whatever setHelpContextID stored.
   */
  public String getHelpContextID() {
  	return this.getClass().getName();
  }
	
   public void setHelpContextID(String id){
  	m_strHelpContextID = id;
  }
  
   /**
    * Only the value given at construction decides whether the Help button exists, since the
    * buttons are built once.
    */
   public void setHelpEnabled(boolean enable){
  	this.m_bHelpEnabled = enable;
  }
  
  public boolean isHelpEnabled(){
  	return this.m_bHelpEnabled;
  }

   public void setHelpProvider(HelpProvider helpProvider)
   {
  	  m_helpProvider = helpProvider;
   }
   
   public HelpProvider getHelpProvider()
   {
   	  return m_helpProvider;
   }
}
