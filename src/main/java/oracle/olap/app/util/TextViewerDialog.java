package oracle.olap.app.util;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.MenuElement;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Highlighter;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.app.searchbar.SearchBar;
import oracle.olap.app.searchbar.SearchOptions;
import oracle.olap.app.searchbar.SearchOptionsSelectionNotifier;

/**
 * TextViewerDialog : Creates a dialog to display text.
 */
public class TextViewerDialog extends JDialog 
												 implements MouseListener 
{
	private JTextPane  textPane ;
	private boolean    isEditable            = false ;
	private JLabel     saveButton ;
	private JLabel     copyButton ;    
	private JTextField tf ;        
	/**
	 * One highlighter holds both the cyan single-match highlights and the all-occurrence
	 * highlights. Clearing it removes both.
	 */
	private final Highlighter highlighter    = new DefaultHighlighter() ;
	/**
	 * Search cursor shared by all search paths. After a forward match it holds the match end.
	 * After a backward match it holds index - len - 1. 0 means search from the start, or from the
	 * end when going backward.
	 */
	private int       highlightStart        =  0 ;
	/** search bar for searching for text  */
	private SearchBar searchBar ;
	private final int SEARCH_FWD = 1 ;
	private final int SEARCH_BCK = 2 ;
	/**
	 * 0 until the first arrow or button search. Only SEARCH_BCK changes where a forward search
	 * starts.
	 */
	private int lastSearchDir = 0 ;
	private final int UP_KEY = 38, DOWN_KEY = 40 ; 
	private JPopupMenu notFoundTextPopup ;
	private Resources         resources ;
	private FetchIcon   fetchIcon ;
	private ErrorDisplay errorDisplay ;
	private Logger logger ;
  
	/**
	 * Creates a new dialog
	 * @param owner
	 * @param title
	 * @param text
	 */
	public TextViewerDialog(Frame owner, String title, String text, Resources resources, FetchIcon fetchIcon, 
			ErrorDisplay errorDisplay, Logger logger)
	{
		this(owner, title, true, text, resources, fetchIcon, errorDisplay, logger) ;
	}
	
	/**
	 * Creates a new dialog
	 * @param owner
	 * @param title
	 *			dialog title
	 * @param text
	 *			text displayed in the dialog
	 */
	public TextViewerDialog(Frame owner, String title, boolean modal, String text, 
			Resources resources, FetchIcon fetchIcon, ErrorDisplay errorDisplay, Logger logger)
	{
		this(owner, title, modal, text, false, resources, fetchIcon, errorDisplay, logger) ;
	}

	/**
	 * Creates a new dialog
	 * @param owner
	 * @param title
	 *            dialog title
	 * @param modal
	 *            specifies whether the dialog is modal
	 * @param text
	 *            text displayed in the dialog
	 * @param isEditable
	 *            specifies whether the text is editable
	 */
	public TextViewerDialog(Frame owner, String title, boolean modal, String text, boolean isEditable,
			Resources resources, FetchIcon fetchIcon, ErrorDisplay errorDisplay, Logger logger)
	{		
		// The dialog is placed at a fixed screen position, not relative to the owner.
		super(owner, title, modal) ;
		setLocation(200, 200);

		this.isEditable = isEditable ;
		this.resources = resources ;
    this.fetchIcon = fetchIcon ;
    this.errorDisplay = errorDisplay ;
    this.logger = logger ;
		
		// A failure while building the layout is only printed. The constructor still completes.
		try {
			jbInit(text);
    }
    catch(Exception e) {
    	e.printStackTrace() ; 
    }
  }

	/**
   * Creates a new dialog
   * @param owner
   * @param title
   *            dialog title
   * @param modal
   *            specifies whether the dialog is modal
   * @param text
   *            text displayed in the dialog
   * @param isEditable
   *            specifies whether the text is editable
   */
	public TextViewerDialog(JDialog owner, String title, boolean modal, String text, boolean isEditable,
			Resources resources, FetchIcon fetchIcon, ErrorDisplay errorDisplay, Logger logger)
	{		
		super(owner, title, modal) ;
		setLocation(200, 200);
		
		this.isEditable = isEditable ;
		this.resources = resources ;
	  this.fetchIcon = fetchIcon ;
    this.errorDisplay = errorDisplay ;
    this.logger = logger ;
		
		try {
      jbInit(text) ;
		}
		catch(Exception e) {
    	e.printStackTrace() ; 
    }
  }

  /**
   * Lays out the UI components in the dialog
   * 
   * @param text
   */
  private void jbInit(String text) throws Exception
  {
    // A 1x1 GridLayout makes the main panel fill the whole dialog.
    this.setSize(new Dimension(500, 400)) ; 
    this.getContentPane()
        .setLayout(new GridLayout(1, 1, 5, 5));
    
    // create a StyleContext	
	  StyleContext sc = new StyleContext() ;
    Style style     = sc.getStyle(StyleContext.DEFAULT_STYLE) ;	
	  StyledDocument document = new DefaultStyledDocument(sc) ;
	
	  // insert the text into the document
    document.insertString(0, text, style) ;
    
	  textPane = new JTextPane(document) ;
	  // Editing is allowed only when the constructor asked for it. getText then returns the user's
	  // edits.
	  textPane.setEditable(isEditable) ;

	  // set the font of the text pane to Courier New
	  java.awt.Font textPaneFont = textPane.getFont() ;
	  // Only the family changes. Style and size are kept from the pane's default font.
	  java.awt.Font courierFont  = new Font("Courier New", 
	  		                                   textPaneFont.getStyle(), 
	  		                                   textPaneFont.getSize()) ;
	  textPane.setFont(courierFont) ;
	  
	  // creates a main mainPanel to hold search bar and the scroll bars.
    javax.swing.JPanel mainPanel   = new javax.swing.JPanel() ;	  
    JScrollPane        scrollPane  = new JScrollPane() ; 
    scrollPane.getViewport()
    .add(textPane);
    
	  // creates save and copy buttons
    ImageIcon icon = (ImageIcon)fetchIcon.getIcon("save_ena.png") ;

	  tf = new JTextField() ;
	  Dimension dim = tf.getPreferredSize() ;
	  dim.setSize(200.0, dim.getHeight()) ;
	  tf.setPreferredSize(dim) ;

	  JButton button = new JButton(resources.getString("DIALOG_FIND")) ;
	  this.getRootPane()
	      .setDefaultButton(button) ;
	  
	  notFoundTextPopup = new javax.swing.JPopupMenu() ;
		
    this.saveButton = new JLabel(icon) ;
    this.saveButton.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight())) ;
    this.saveButton.setToolTipText(resources.getString("SHOW_SQL_DIALOG.SAVE.TEXT.TO.FILE")) ;
	  this.saveButton.addMouseListener(this) ;
        
    // creates copy button
    icon = (ImageIcon)fetchIcon.getIcon("copy_ena.png") ;

    this.copyButton = new JLabel(icon) ;
    this.copyButton.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight())) ;
    this.copyButton.setToolTipText(resources.getString("SHOW_SQL_DIALOG.COPY.TEXT.TO.CLIPBOARD")) ;
    this.copyButton.addMouseListener(this) ;
    
    // create search bar
    SearchOptions options = new SearchOptions(resources) ;
	  this.searchBar = new SearchBar(options, fetchIcon, resources) ;
	  this.searchBar.getSearchFwdLabel().setToolTipText(resources.getString("SHOW_SQL_DIALOG.SEARCH.FWD")) ;
	  this.searchBar.getSearchBckLabel().setToolTipText(resources.getString("SHOW_SQL_DIALOG.SEARCH.BCK")) ;
	  
	  this.searchBar.setSearchOptionsSelectionNotifier(new SearchOptionsSelectionNotifier(){
      @Override
	  	public void optionSelected(String option)
	  	{
	  		// Options react only when they are switched on. Turning an option off runs no search.
	  		if(option.equalsIgnoreCase(resources.getString("SEARCHOPTIONS.HIGHLIGHT_OCCURRENCES")) &&
	  				searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.HIGHLIGHT_OCCURRENCES")))
	  		{
			    try {
						highlightAllOccurrences() ;
          }
          catch(BadLocationException e) {
						showError(e);
          }
	  		}
	  		else if((option.equalsIgnoreCase(resources.getString("SEARCHOPTIONS.MATCH_CASE")) &&
	  					searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE"))) ||
	  				    (option.equalsIgnoreCase(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD")) &&
	  				    	searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD")))
	  				)
	  		{
	  			try {
	  				// Only the action command is read, so the event source does not matter.
	  				highlightText(new ActionEvent(this, 0, "searchFwd")) ;
          }
          catch(BadLocationException e) {
						showError(e);
          }
	  		}
	  	}
	  }) ; 
	  
	  JPanel searchBarPanel = new JPanel() ;
	  searchBarPanel.setLayout(new GridLayout(1, 2)) ;
	  searchBarPanel.add(searchBar) ;
  
	  // setup the buttons panel
	  JPanel buttonsPanel   = new javax.swing.JPanel(new java.awt.BorderLayout()) ;
	  
	  // panel to hold the buttons to the text view pane
	  JPanel textPanelButtons = new JPanel(new GridLayout(1, 2, 1, 1)) ;
	  textPanelButtons.add(saveButton) ;
	  textPanelButtons.add(copyButton) ;
	  buttonsPanel.add(textPanelButtons, BorderLayout.WEST) ;
	  
	  searchBarPanel.add(buttonsPanel) ;
	  
	  // lay out the main panel
	  mainPanel.setLayout(new BorderLayout()) ;
	  mainPanel.add(searchBarPanel, BorderLayout.NORTH) ;
	  mainPanel.add(scrollPane, BorderLayout.CENTER) ;
	  

	  // add the main panel to the dialog
	  this.getContentPane().add(mainPanel);
	  
		this.textPane.addKeyListener(new KeyListener(){
			public void keyTyped(KeyEvent ke){}
			public void keyPressed(KeyEvent ke)
			{
				// Ctrl+C copies the whole text, not just the selection.
				if(ke.isControlDown() && ke.getKeyCode() == java.awt.event.KeyEvent.VK_S) {
					// short cut for saving the text to file is "S"
		    	try {
		    		saveFile();
          }
          catch(IOException e) {
						showError(e);
          }
				}
				else if(ke.isControlDown() && ke.getKeyCode() == java.awt.event.KeyEvent.VK_C) {
				  copyToClipboard() ;
				}	 
			}
			public void keyReleased(KeyEvent ke){}
		}) ;		
		
		this.searchBar.getSearchTextField()
		              .addKeyListener(new KeyListener() { 
		              	public void keyTyped(KeyEvent ke){}
		              	public void keyPressed(KeyEvent ke)
		              	{
		              		if(ke.isAltDown() && ke.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
		              			// expands the search combo box if ALT+DOWN arrow key
		              			// is pressed.
		              			searchBar.showSearchOptionsMenu() ;	              			
		              		}
		              		else if(ke.isControlDown() && ke.getKeyCode() == java.awt.event.KeyEvent.VK_S) {
		              			// short cut for saving the text to file is "S"
		              	    	try {
		              	    		saveFile();
		              	      }
		              	      catch(IOException e) {
													showError(e);
		              	      }
		              	}
		              		else if(ke.isControlDown() && ke.getKeyCode() == java.awt.event.KeyEvent.VK_C) {
		              		  copyToClipboard() ;
		              		}	
                }
		              	public void keyReleased(KeyEvent ke)
		              	{
		              		// Any key release hides the previous not-found or wrap message before
		              		// a new search runs.
		              		notFoundTextPopup.setVisible(false) ;
		              		
		              		switch(ke.getKeyCode()) {
		              		  // UP_KEY and DOWN_KEY hold the values of KeyEvent.VK_UP and VK_DOWN.
		              		  case UP_KEY:
                        try {
							               highlightText(new ActionEvent(this, 0, "searchBck")) ;
                        }
                        catch(BadLocationException e1) {
													showError(e1);
                        }
		              		  	break;
		              		  case DOWN_KEY: 
                        try {
							               highlightText(new ActionEvent(this, 0, "searchFwd")) ;
                        }
                        catch(BadLocationException e1) {
													showError(e1);
                        }
		              		  	break;
		              		  // Every other released key, including modifier keys, reruns the
		              		  // search. The results follow the text as it is typed.
		              		  default:
		              		  	try {
                        	if(searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.HIGHLIGHT_OCCURRENCES"))) {
			                      highlightAllOccurrences() ;
			                    }
                          else {
			                      // A KeyEvent makes highlightText search from the caret. Arrow
			                      // keys and search buttons pass an ActionEvent instead.
			                      highlightText(ke) ;
			                    }
                        }
                        catch(BadLocationException e) {
													showError(e);
                        }
		              		}
		              	}              	            	
		              }) ;
    
		this.searchBar.getSearchFwdLabel()
		              .addMouseListener(new MouseListener(){
                    public void mouseClicked(MouseEvent e)
                    {
                    	try {
                    		notFoundTextPopup.setVisible(false) ;
                    		highlightText(new ActionEvent(this, 0, "searchFwd")) ;
                    	}
                    	catch(BadLocationException e1) {
												showError(e1);
                    	}
                    }
                    public void mousePressed(MouseEvent e){}
                    public void mouseReleased(MouseEvent e){}
                    public void mouseEntered(MouseEvent e){}
                    public void mouseExited(MouseEvent e){}                    		
		              }) ;
		
		this.searchBar.getSearchBckLabel()
		              .addMouseListener(new MouseListener(){
										public void mouseClicked(MouseEvent e)
										{
											try {
												notFoundTextPopup.setVisible(false) ;
												highlightText(new ActionEvent(this, 0, "searchBck")) ;
                      }
                      catch(BadLocationException e1) {
												showError(e1);
                      }
										}
										public void mousePressed(MouseEvent e){}
										public void mouseReleased(MouseEvent e){}
										public void mouseEntered(MouseEvent e){}
										public void mouseExited(MouseEvent e){}								
		              }) ;
		
		textPane.requestFocus() ;
  }
	
	/**
	 * Highlights every occurrence of the search text in the text pane.
	 * @throws BadLocationException
	 */
	private void highlightAllOccurrences() throws BadLocationException
	{
  	// Offsets come from the document text, so they can be passed straight to the highlighter and
  	// the caret.
  	String content = textPane.getDocument().getText(0, textPane.getDocument().getLength()) ;
  	String s = searchBar.getText() ;
  	
  	final Highlighter.HighlightPainter painter = new DefaultHighlighter.DefaultHighlightPainter(new Color(228, 149, 228)) ;
  	
  	// remove all existing highlights if search text is zero length
  	if(s.length() == 0) {
  		if(highlighter.getHighlights().length > 0) {
  		  highlighter.removeAllHighlights() ;
  		}
  		
  		this.highlightStart = 0; 
  		textPane.setSelectionStart(highlightStart) ; 
      return ;
  	}
  	
  	// find the occurences of the search text and highlight each of them
  	int      index = 0;
  	this.highlightStart = 0 ;
  	textPane.setSelectionStart(0) ;
  	textPane.setHighlighter(highlighter) ;
  	highlighter.removeAllHighlights() ;
		while(index >= 0) {
			index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
  				      content.indexOf(s, this.highlightStart) : 
  				    	content.toLowerCase().indexOf(s.toLowerCase(), this.highlightStart) ;
  		if(index >= 0) {
  			// need to check if the search text matches the whole words option
  			if(searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD"))){
  				// The characters on each side of the match, if any, must not be word characters.
  				// Example: "(foo)" is highlighted, but "xfooy" and "xfoo " are skipped.
  				if(isWholeWord(content, index, s.length())) {
  					this.highlighter.addHighlight(index, index + s.length(), painter) ;
  				}
  			}
  			else {
  			  this.highlighter.addHighlight(index, index + s.length(), painter) ;
  			}
  			// The next search starts after this match, so occurrences never overlap. Example:
  			// "aaaa" with "aa" highlights offsets 0 and 2. The loop ends when indexOf returns -1.
  			this.highlightStart = index + s.length() ;
      }	
		}
		
		// Highlights from earlier searches are cleared before the loop. The message therefore
		// appears only when no occurrence was highlighted.
		if(this.highlighter.getHighlights().length == 0) {
			showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_TEXT_NOT_FOUND")) ;
		}
	}

	/**
	 * Tells whether the characters next to the given range, if any, are non-word characters.
	 */
	private boolean isWholeWord(String content, int index, int length)
	{
		Pattern p = Pattern.compile("\\w") ;
		boolean before = index == 0 || !p.matcher(content.substring(index - 1, index)).matches() ;
		int end = index + length ;
		boolean after = end >= content.length() || !p.matcher(content.substring(end, end + 1)).matches() ;
		return before && after ;
	}

	/**
	 * searches the text in the textpane for the search text.
	 * @param event
	 * @throws BadLocationException
	 */
	private void highlightText(AWTEvent event) throws BadLocationException
	{
  	String content = textPane.getDocument().getText(0, textPane.getDocument().getLength()) ;
  	String s = searchBar.getText() ;
  	
  	javax.swing.text.DefaultHighlighter.DefaultHighlightPainter painter = 
  			new DefaultHighlighter.DefaultHighlightPainter(java.awt.Color.CYAN) ;
  	
  	// Empty search text clears every highlight and resets the search cursor.
  	if(s.length() == 0) {
  		if(this.highlighter.getHighlights().length > 0) {
  		  highlighter.removeAllHighlights() ;
  		}
  		this.highlightStart = 0 ; 
  		textPane.setSelectionStart(highlightStart) ; 
      return ;
  	}
  	
  	// KeyEvents search incrementally from the caret. ActionEvents step forward or backward from
  	// highlightStart.
  	if(event instanceof KeyEvent) {
  		// get the current position of the caret
  		// start the search for the search text from the 
  		// current position
  		int pos = textPane.getSelectionStart() ;
  		// A nonzero selection start is pushed past the search length, so the current match is not
  		// found again. Example: start 10 with "ab" searches from 12. At 0 the search starts from
  		// the beginning, so the first keystroke can match offset 0.
  		pos = pos > 0 ? pos + s.length() : pos ;
  		
  		int index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
  				        content.indexOf(s, pos) : content.toLowerCase().indexOf(s.toLowerCase(), pos) ;
  		
  		// no more results found, then search from top of file
  		if(index == -1) {
  			pos   = 0 ;
  			index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
		              content.indexOf(s, pos) : content.toLowerCase().indexOf(s.toLowerCase(), pos) ;
  		}
  		
  		if(index >= 0) {
  			this.highlightStart = index + s.length() ;
  			textPane.setHighlighter(highlighter) ;
  			if(this.searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD"))){
  				if(isWholeWord(content, index, s.length())) {
  					highlighter.addHighlight(index, index + s.length(), painter) ;
  				}
  			}
  			else {
  		    highlighter.addHighlight(index, index + s.length(), painter) ;
  			}
  		}
  		else {
  			// The search cursor is reset so the next step starts from the top.
  			this.highlightStart = 0 ;
  			if(this.highlighter.getHighlights().length > 0) {
  				this.highlighter.removeAllHighlights() ;
  			}
  			showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_TEXT_NOT_FOUND")) ;
  		}
  	}
  	else if(event instanceof ActionEvent) {
  		ActionEvent ae = (ActionEvent)event ;
  		// Each step begins by moving the selection start to the stored search cursor.
  		textPane.setSelectionStart(highlightStart) ;
  		textPane.setHighlighter(highlighter) ;
  		if(ae.getActionCommand().equalsIgnoreCase("searchfwd")) {
  			int index = 0 ;
  			// need to advance the highlight start one occurrence further
  			switch(this.lastSearchDir) {
  			  // After a backward match, highlightStart is index - len - 1, so adding 2*len resumes
  			  // at index + len - 1. Example: a match at 20 with length 3 gives 16 + 6 = 22, which
  			  // skips the match just shown.
  			  case SEARCH_BCK:
  				  index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ?
      			    				content.indexOf(s, this.highlightStart + (2*s.length())) :
      			    			  content.toLowerCase().indexOf(s.toLowerCase(), this.highlightStart + (2*s.length())) ;
  				  break;
  			  default:
  				  index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ?
  				            content.indexOf(s, this.highlightStart) :
  				    	      content.toLowerCase().indexOf(s.toLowerCase(), this.highlightStart) ;
  		    	break;	  	    		
  			}
  			
  			// if no match, search from top of the file
  			if(index == -1) {
  				// On wrap, only the message is shown and the method returns without highlighting.
  				// highlightStart is reset to 0, so the next forward search finds the first match
  				// from the top.
  				this.highlightStart = 0 ;
  				index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
  						      content.indexOf(s) : content.toLowerCase().indexOf(s.toLowerCase()) ;
  				if(index >= 0) {
  				  // tell the user that the search is wrapped down. Actually
  				  // the search is from the top of the file.
  					showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_WRAP_DOWN")) ;
  					this.lastSearchDir = SEARCH_FWD ;
  					return ; 
  				}
  			}
  			
  			if(index >= 0) {
  				this.highlightStart = index + s.length() ;
  				textPane.setHighlighter(highlighter) ; 
  				if(!searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD")) ||
  						isWholeWord(content, index, s.length())) {
  				  highlighter.addHighlight(index, index + s.length(), painter) ;
  				}
  				
  		    if(this.highlightStart >= 0) {
  		      // scroll the text pane to the highlighted text
  		    	textPane.setCaretPosition(this.highlightStart) ;  		    	
          }
  		    else {
    		    textPane.setCaretPosition(0) ;
  		    }
  			}
  			else {
  				showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_TEXT_NOT_FOUND")) ;
  			}		
  			this.lastSearchDir = SEARCH_FWD ;
  		}
  		else if(ae.getActionCommand().equalsIgnoreCase("searchbck")){
  			int index = 0 ;
  			// With no stored position, the backward search starts from the end of the text.
  			if(this.highlightStart <= 0) {
  			  	index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
  			  			    		content.lastIndexOf(s, content.length()) :
  			  			    		content.toLowerCase().lastIndexOf(s.toLowerCase(), content.length()) ;
  			}
  			else {
  			  	// After a forward match, highlightStart is index + len, so this start is index -
  			  	// 1. The current match is therefore excluded. Example: a match at 20 with length 3
  			  	// gives highlightStart 23 and a search from 19.
  			  	// After a backward match, highlightStart is index - len - 1, so len is added back
  			  	// instead.
  			  	int from = this.lastSearchDir == SEARCH_BCK && this.highlightStart > 1 ?
  			  	           this.highlightStart + s.length() : this.highlightStart - s.length() - 1 ;
  			  	index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ?  
		          	        content.lastIndexOf(s, from) :
		          	        content.toLowerCase().lastIndexOf(s.toLowerCase(), from) ;
  			}
  			
  			// if no match, search from end of the file
  			if(index == -1) {
  				// On wrap, only the message is shown and the method returns without highlighting.
  				// highlightStart 0 sends the next backward search to the end-of-text branch.
  				// lastSearchDir keeps its previous value on this return.
  				this.highlightStart = 0 ;
  				index = searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_CASE")) ? 
  						      content.lastIndexOf(s) : content.toLowerCase().lastIndexOf(s.toLowerCase()) ;
  				if(index >= 0) {
  					// tell user that the search is wrapped
  					showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_WRAP_UP")) ;
  					return ;
  				}
  			}
  						
  			if(index >= 0) {
  				// This stores a position before the match, not after it. Example: a match at 20
  				// with a 3-char search text gives 16. Line 532 depends on this offset when the
  				// direction turns forward.
  				this.highlightStart = index - s.length() - 1 ;
  				textPane.setHighlighter(highlighter) ;
  				if(!searchBar.isOptionSelected(resources.getString("SEARCHOPTIONS.MATCH_WHOLE_WORD")) ||
  						isWholeWord(content, index, s.length())) {
  				  highlighter.addHighlight(index, index + s.length(), painter) ;
  				}

          if(this.highlightStart >= 0) {
            // scroll the text pane to the highlighted text
          	textPane.setCaretPosition(this.highlightStart) ;         	
          }
          else {
          	textPane.setCaretPosition(0) ;
          	// Setting 1 rather than 0 keeps the next backward search out of the end-of-text
          	// branch. From 1 - len - 1, which is negative, lastIndexOf returns -1, so the search
          	// wraps and shows the wrap message.
          	this.highlightStart = 1 ;
          }
  			}
  			else {
  				showPopupMessage(resources.getString("SHOW_SQL_DIALOG.SEARCH_TEXT_NOT_FOUND")) ;
  			}
  			this.lastSearchDir = SEARCH_BCK ;
  		}
  	}
	}

	/**
	 * Gets the text in the dialog
	 * @return text - the text in the dialog
	 */
	public String getText()
	{
	    // Returns the current pane text, which is what save and copy use.
	    return this.textPane.getText();  
	}
	/**
	 * Popup a message in a popup window.
	 * @param popupMsg
	 */
	private void showPopupMessage(String popupMsg)
	{
		// The count is read before removing. Each remove(0) shifts the remaining items down, so
		// removing index 0 that many times empties the popup.
		int menuItems = notFoundTextPopup.getSubElements().length ;
		if(menuItems > 0) {
			for(int i = 0; i < menuItems; i++) {
				notFoundTextPopup.remove(0) ; //remove previous menu items, if any
			}
		}
  	// split the message into two menu items at the newline
		int newline = popupMsg.indexOf("\n") ;
		// A newline at position 0 leaves the message as one item. The first part ends one
		// character before the newline. Example: "ab\ncd" gives "a" and "cd".
		if(newline > 0) {
			notFoundTextPopup.add(popupMsg.substring(0, newline - 1)) ;
			notFoundTextPopup.add(popupMsg.substring(newline + 1, popupMsg.length())) ;
		}
		else {
		  notFoundTextPopup.add(popupMsg) ;
		}
		notFoundTextPopup.show(searchBar, 0, searchBar.getY() + 20) ;
		notFoundTextPopup.setBorder(BorderFactory.createLineBorder(new Color(194, 210, 233)));
		MenuElement[] me = notFoundTextPopup.getSubElements() ;
		// This key is set in the shared UIManager defaults, not only for this popup. It keeps the
		// disabled items' text black and readable.
		UIManager.put("MenuItem.disabledForeground", Color.BLACK);
		for(int i = 0; i < me.length; i++) {
			// Items are disabled so clicking the popup triggers nothing.
			me[i].getComponent().setEnabled(false) ;
			me[i].getComponent().setBackground(new Color(183, 203, 234)) ;
		}
		
		// Focus returns to the search field so typing continues after the popup appears.
		searchBar.getSearchTextField().requestFocus() ;
	}
	   
	/**
	 * Saves the text in the dialog to a file
	 */
	private void saveFile() throws IOException
	{
		javax.swing.JFileChooser fileChooser = new javax.swing.JFileChooser() ;
	    int                      result = fileChooser.showSaveDialog(this);
		if (result == javax.swing.JFileChooser.APPROVE_OPTION) 
		{
		    if(fileChooser.getSelectedFile().exists())
		    {
		    	javax.swing.JOptionPane optionPane = new javax.swing.JOptionPane() ;
		    	int res    = optionPane.showConfirmDialog(this,
		    			                                  resources.getString("SHOW_SQL_DIALOG.OVERWRITE.FILE", fileChooser.getSelectedFile().getName()),
					                                      "",
					                                      javax.swing.JOptionPane.YES_NO_OPTION) ;
		    	// Only an explicit No cancels. Closing the confirm dialog proceeds with the write.
		    	if(res == javax.swing.JOptionPane.NO_OPTION) {
		    		return ;
		    	}
		    }
		    // FileWriter encodes the text with the platform default charset.
		    FileWriter writer = new FileWriter(fileChooser.getSelectedFile()) ;
		    writer.write(getText()) ;
		    writer.flush() ;
		    writer.close() ; 
		    
		    showConfirmation(resources.getString("SHOW_SQL_DIALOG.CONFIRM.FILE.SAVED", fileChooser.getSelectedFile().getName())) ;
		}
	}
	
	/**
	 * Shows a message dialog.
	 * @param msg
	 */
	private void showConfirmation(String msg)
	{
		javax.swing.JOptionPane optionPane = new javax.swing.JOptionPane() ;
		optionPane.showMessageDialog(this, msg) ;
	}
	
	/**
	 * Copies the text in the dialog to the clipboard
	 */
	private void copyToClipboard()
	{
		// Always copies the entire text, whatever is selected.
		StringSelection strSel = new StringSelection(getText()) ;
	    Toolkit.getDefaultToolkit()
	           .getSystemClipboard()
	           .setContents(strSel, strSel);
	}
	  
	/**
	 * @return the text pane showing the text
	 */
	public JTextPane getJTextPane()
	{
		return this.textPane ;
	}
	
	/**
	 * Save and copy are plain labels, so clicks are handled here rather than by button actions.
	 */
	public void mouseClicked( MouseEvent e )
	{
		if ( e.getSource()
			  .equals(this.saveButton)) 
		{
			try 
			{
				this.saveFile();
	    }
	    catch ( IOException e1 ) 
	    {
			  this.showError(e1);
	    }
		
		}  
		else if ( e.getSource()
		       .equals(this.copyButton)) 
	    {
	      this.copyToClipboard();
	    }
	}
	
	/**
	 * Labels show the pressed icon while held and return to the enabled icon on release or exit.
	 */
	public void mousePressed( MouseEvent e )
	{
		if ( e.getSource()
		      .equals(this.copyButton)) 
		{
    		this.copyButton.setIcon(fetchIcon.getIcon("copy_dwn.png")) ;
    	}
		else if ( e.getSource()
		       .equals(this.saveButton)) 
	   {
			this.saveButton.setIcon(fetchIcon.getIcon("save_dwn.png")) ;
	   }
	}
    
	public void mouseReleased( MouseEvent e )
	{
		if ( e.getSource()
		      .equals(this.copyButton))
		{
    		this.copyButton.setIcon(fetchIcon.getIcon("copy_ena.png")) ;
    	}
		else if ( e.getSource()
		       .equals(this.saveButton))
	    {
			this.saveButton.setIcon(fetchIcon.getIcon("save_ena.png")) ;
	    }
	}
	
	/**
	 * Hovering swaps in the rollover icon. mouseExited restores the enabled icon.
	 */
	public void mouseEntered( MouseEvent e )
	{
		if ( e.getSource()
		      .equals(this.copyButton)) 
		{
			this.copyButton.setIcon(fetchIcon.getIcon("copy_ovr.png")) ;
		}
		else if ( e.getSource()
		       .equals(this.saveButton)) 
	    {
		  	this.saveButton.setIcon(fetchIcon.getIcon("save_ovr.png")) ;
	    }
	}

	public void mouseExited( MouseEvent e )
	{
		if ( e.getSource()
		      .equals(this.copyButton)) 
		{
			this.copyButton.setIcon(fetchIcon.getIcon("copy_ena.png")) ;
		}
				
		else if ( e.getSource()
		       .equals(this.saveButton))
	    {
		  	this.saveButton.setIcon(fetchIcon.getIcon("save_ena.png")) ;
	    }
	}
	
	/**
	 * Errors are logged first, then shown to the user with this dialog as parent.
	 */
	private void showError(Exception ex)
	{
		logger.severe(ex.getMessage());
		errorDisplay.show(ex, this);		
	}
}
