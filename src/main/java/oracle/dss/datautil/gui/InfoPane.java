package oracle.dss.datautil.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyleConstants;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.customPane.CustomPane;
import oracle.dss.customPane.CustomPaneEvent;
import oracle.dss.customPane.CustomPaneMouseListener;

/**
 * The InfoPane object represents information to be displayed at 
 * the top of dialogs.  The pane can be collapsed or expanded using a
 * button located in the upper right hand corner of the pane; then entire pane
 * (except for the button) is filled in with yellow.  The user has the option of
 * expanding the pane to see the information or collapsing the pane to save 
 * real estate on the dialog.  If the pane is collapsed, the user the can press
 * the button again to expand the pane and read the information.  
 * <p>Information presented in the InfoPane is contained in a string. Text between
 * the '<' and '>' characters represent a topic that can be referenced by a user
 * for more information (similar to an HTML link).  When the topic is clicked,
 * additional information becomes available. For example:
 * <pre>
 * The <Filter> menu enables you to toggle between Filtered and Unfiltered views.
 * </pre>
 * <p>When the InfoPane is expanded, the word "Filter" would be displayed in blue
 * letters.  By clicking on the word "Filter", a pop-up displays that informs the
 * user that Unfiltered view is their current state and shows "Filtered" as a
 * menu choice.
 */

public class InfoPane extends JPanel 
{
  /**
   * The constructor that takes just the text for the pane.
   */
  public InfoPane(String text) 
  {
    // The text pane takes the centre and the button takes the east edge. The left inset is 10
    // pixels and the others are 2.
    setLayout(new BorderLayout());
    setBorder(new EmptyBorder(2, 10, 2, 2));

    m_customPane = createCustomPane(text);
    m_infoButton = createInfoButton();
    
    JPanel buttonPanel = new JPanel();
    // BorderLayout stretches the east component to full height. The vertical box panel keeps the
    // button at its own size at the top.
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
    buttonPanel.add(m_infoButton);
    
    add(m_customPane, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.EAST);    
  }

  /**
   * The constructor that takes both the text and the resource bundle name where
   * the InfoPane topic strings can be found.
   */
  public InfoPane(String text, 
                  String resourceBundleBaseName)
  {
    this(text);
    // The bundle is held in a static field, so this changes topic lookup for every InfoPane, not
    // just this one.
    setResourceBundle(resourceBundleBaseName);
  }

  /**
   * Used to set the resource bundle where information can be found for the
   * referenced topic strings.
   */
  public void setResourceBundle(String resourceBundleBaseName) 
  {
    // ResourceBundle.getBundle throws MissingResourceException when no bundle has this base name,
    // and NullPointerException on a null name.
    m_resourceBundle = ResourceBundle.getBundle(resourceBundleBaseName);
  }

  /*
   * Creates the CustomPaneParser which parses the string and converts to a CustomDocument
   * for the CustomPane to display
   */
  protected InfoPaneParser createInfoPaneParser()
  {
    InfoPaneParser parser = new InfoPaneParser();
    parser.updateKeyAttribute(InfoPaneParser.INFO_TOKEN, 
                              StyleConstants.Foreground, 
                              Color.blue, 
                              3);
    parser.updateKeyAttribute(InfoPaneParser.INFO_TOKEN, 
                              StyleConstants.Underline, 
                              new Boolean(true), 
                              3);
    
    return parser;
  }
  
  /*
   * Creates the custom pane and sets it up as a Tool Tip
   */
  protected CustomPane createCustomPane(String text)
  {
    InfoPaneParser parser = createInfoPaneParser();  
    CustomPane customPane = new CustomPane(parser.parse(text));
    
    customPane.setEditable(false);
    // Make the pane with yellow look like a tool tip
    customPane.setBorder(UIManager.getBorder("ToolTip.border"));
    customPane.setFont(UIManager.getFont("Label.font"));    
    // m_infoPaneColor is set by its field initializer, which runs before the constructor body
    // calls this method.
    customPane.setBackground(m_infoPaneColor);
    // Clicks on topic text are handled by InfoPaneListener, which looks up the topic ID in the
    // resource bundle.
    customPane.addMouseEventListener(new InfoPaneListener());
    
    return customPane;
  }

  /*
   * Creates the button that expands and collapses the InfoPane
   * 
   */
  private JButton createInfoButton()
  {
    m_iconInfoUp = new ImageIcon(Utils.getImageResource(InfoPane.class, "images/InfoUp.gif"));
    m_iconInfoDown = new ImageIcon(Utils.getImageResource(InfoPane.class, "images/InfoDown.gif"));
    
    JButton button = new JButton(m_iconInfoUp);
    button.setBorder(new EmptyBorder(0, 0, 0, 0));
    button.addActionListener(new InfoButtonListener());
    
    return button;
  }

  /*
   * A button listener class 
   */
  private class InfoButtonListener implements ActionListener 
  {
    public void actionPerformed(ActionEvent e) 
    {
      // m_bCollapsed starts false, so the first click removes the text and shows the down icon.
      if(m_bCollapsed)
      {
        add(m_customPane, BorderLayout.CENTER);
        m_infoButton.setIcon(m_iconInfoUp);
        m_bCollapsed = false;
      }
      else
      {
        remove(m_customPane);
        m_infoButton.setIcon(m_iconInfoDown);
        m_bCollapsed = true;
      }    
      // Adding or removing a child of a shown container does not lay it out again; revalidate
      // re-runs the layout so the change appears.
      revalidate();
    }
  }

  /*
   * A custom pane listener class
   */
  private class InfoPaneListener implements CustomPaneMouseListener
  {
    public void eventDispatched(CustomPaneEvent e) 
    {
      // Get the document location from the current event location
      int location = e.getEventLoc();
         
      // Get the AttribueSet at the document location
      AttributeSet attrs = e.getDocument().getAttribAtLoc(location);
      // Both values must be strings. If either is missing, the click was not on a topic.
      String nameType = (String)attrs.getAttribute(InfoPaneParser.ATTRIB_TOKEN_NAME);
      String nameId = (String)attrs.getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID);
      
      // If the custom document attributes aren't set up correctly, return
      if(nameType == null || nameId == null) return;
      
      // The parser stores INFO_TOKEN as the token name. This match ignores case.
      if(nameType.equalsIgnoreCase(InfoPaneParser.INFO_TOKEN))
      {
          
        // If the resource bundle has not been set, return
        if(m_resourceBundle == null) return;
        
        // If the TokenId cannot be found in the resource bundle, return
        String tokenText = null;
        // getString throws MissingResourceException for an unknown key, so an ID with no entry
        // shows no popup.
        try{tokenText = m_resourceBundle.getString(nameId);}
          catch(MissingResourceException mre) {return;}
        
        if(tokenText != null)
        {
          // Create the pop-up with a MultiLineLabel in it.
          JPopupMenu popup = new JPopupMenu();
          popup.setBackground(m_infoPaneColor);
          popup.setBorder(new EmptyBorder(0, 0, 0, 0));
          MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(), tokenText);
          label.setBorder(UIManager.getBorder("ToolTip.border"));
          popup.add(label);
          // Show the pop-up just below the text clicked on.
          try 
          { 
            // modelToView gives the rectangle of the clicked character, and adding its height puts
            // the popup just under that line. A location outside the document throws, and no popup
            // is shown.
            Rectangle r = m_customPane.modelToView(location);
            popup.show(m_customPane, r.x, r.y + r.height);
          }
          catch (BadLocationException exc){} 
        }    
      }
    }
  }
  
  protected CustomPane m_customPane = null;
  protected JButton m_infoButton = null;
  /**
   * True while m_customPane is removed from this panel.
   */
  protected boolean m_bCollapsed = false;
  protected Hashtable m_infoTopics = null;
  protected static ResourceBundle m_resourceBundle = null;
  /**
   * Pale yellow used by both the pane and the topic popups.
   */
  protected Color m_infoPaneColor = new Color(255, 255, 204);
  protected ImageIcon m_iconInfoUp = null;  
  protected ImageIcon m_iconInfoDown = null;  
}
