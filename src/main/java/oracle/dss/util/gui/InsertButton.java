package oracle.dss.util.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;

import oracle.bali.ewt.button.PopupButton;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;

/**
 * Combo box that lets you add custom choices to the items displayed in the 
 * pull-down list. The combo box can display any number of fixed choices.
 * @see javax.swing.JComboBox
 */


public class InsertButton extends PopupButton implements ActionListener, FocusListener
{
   
	/**
	 * Default constructor.
	 */
	public InsertButton()
	{
		super(new ImageIcon(
            ImageUtils.getImageResource( InsertButton.class,
                                         "images/PopupButtonArrow.gif" )) );
        m_bSuperCalled = true;

		updateResourceBundle(null);

		_setPreferredSize();

		setEnabled(false);
		setType( m_type );
		// Built empty so that setItems and setMaximumRowCount have a combo box and popup to size.
		m_jComboBox = new JComboBox( );
		m_basicComboPopup = new MyBasicComboPopup( m_jComboBox );
	}

	
    /**
	 * Constructor.
	 * <br><img src="InsertGIF2.gif">
	 * @param items An array of objects used to create the default pull-down list.
	 */
	public InsertButton(Object[] items)
	{
		super(new ImageIcon(
            ImageUtils.getImageResource( InsertButton.class,
                                         "images/PopupButtonArrow.gif" )) );
        m_bSuperCalled = true;
                                             
		updateResourceBundle(null);
		
		_setPreferredSize();	
		
		setEnabled(true);
		
		setType(m_type);
		
		// This always runs, because m_Vector is created by its field initializer.
		if (m_Vector != null)
		{
			m_Vector.removeAllElements();
		}
		m_jComboBox = new JComboBox( );
		
		for (int i = 0; i < items.length; i++) 
		{
			m_jComboBox.addItem(items[i]);
			// Every item must be a String, or the cast throws ClassCastException.
			m_Vector.addElement((String)(items[i]));		
		}
		
		int nlimit = m_Vector.size();
		// Rows are capped at m_maximumRowCount, which is 4 by default. For example, 6 items show 4
		// rows plus a scrollbar, and only then is the scrollbar width saved to widen the popup.
		if (nlimit > m_maximumRowCount) 
		{
			nlimit = m_maximumRowCount;
			_saveVerticalScrollbarWidth();
		}
		m_jComboBox.setMaximumRowCount( nlimit );
		m_jComboBox.putClientProperty( "JComboBox.lightweightKeyboardNavigation", "Lightweight" );
		
		//Add an action listener to perform the action.
		m_actionListener = new ActionListener()
		{
	    	public void actionPerformed(ActionEvent ev)
		    {
				// The selection is stored before listeners are notified so they can read it
				// through getSelectedItem and getSelectedIndex.
				m_selectedIndex = m_jComboBox.getSelectedIndex();
				m_selectedItem = (String) m_jComboBox.getSelectedItem();
				notifyActionListeners();
				m_basicComboPopup.setVisible( false );	
   			}
    	};
    	m_jComboBox.addActionListener( m_actionListener );    
		
		// The popup must exist before setMaximumRowCount, which sizes it.
		m_basicComboPopup = new MyBasicComboPopup( m_jComboBox );
		
		if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
			m_basicComboPopup.setBorder(UIManager.getBorder("Button.border"));
		}
		
		// The first call fixes the popup width, including any saved scrollbar width.
		setMaximumRowCount(nlimit);
		setMaxPopupHeight();
		setPopupMenu(m_basicComboPopup);
		addActionListener(this);
		addKeyListener(new KeyAdapter()
			{
    			public void keyPressed(KeyEvent ev)
    			{
					internalKeyPressed(ev);
				}
			}
		);
	
		addFocusListener(this);	

	}
	
    private void setMaxPopupHeight() {
		// Resets the row count to the full item count and records that popup height.
		// actionPerformed uses it as the upper limit.
		if (m_Vector != null) {
			setMaximumRowCount( m_Vector.size() );
			m_maxPopupHeight = m_basicComboPopup.getPreferredSize().height;
		}
	
	}
	
	public void focusGained(FocusEvent evt){};
	
	public void focusLost(FocusEvent evt)
	{
		try
		{
			// Temporary focus loss leaves the popup open. Exceptions here are ignored.
			if ( !evt.isTemporary() && m_basicComboPopup.isVisible() )
			{
				m_basicComboPopup.setVisible(false);
			}
		}
		catch (Exception e)
		{}
	}


	public void actionPerformed(ActionEvent ev)
	{  
		int heightDiff = 0, popupBottomBoundary = 0, panelBottomBoundary=0;
		int popupXPosition = 0;
	   
		if (ev.getSource() == this)
		{
			// The popup's right edge lines up with the button's. When the popup is wider, x is
			// negative and it extends to the left.
			popupXPosition = this.getPreferredSize().width - 
				m_basicComboPopup.getPreferredSize().width;
			
			if (this.isShowing())
			{
				Component rootComp = SwingUtilities.getRoot( this );
				Point buttonPositon = SwingUtilities.convertPoint( this, new Point( 0, 0 ), rootComp );
				panelBottomBoundary = rootComp.getSize().height;
				popupBottomBoundary = buttonPositon.y + this.getPreferredSize().height;
				// Space from the button's bottom to the root's bottom. For example, a 600 px root
				// with a 26 px button at y 500 leaves 74 px, and the popup height is clipped to
				// it.
				heightDiff = panelBottomBoundary - popupBottomBoundary;
				if ( m_maxPopupHeight > heightDiff )
				{
					m_basicComboPopup.setPreferredSize(new Dimension(m_basicComboPopup.getPreferredSize().width, heightDiff));
				}
				else
				{
					m_basicComboPopup.setPreferredSize(new Dimension(m_basicComboPopup.getPreferredSize().width, m_maxPopupHeight));
				}
				m_basicComboPopup.show(this, popupXPosition, this.getPreferredSize().height);
			}
			
			// If the popup did not open (the button was not showing), any earlier selection is
			// cleared.
			if ( m_basicComboPopup.isVisible() == false )
			{
				m_selectedItem = null;
				m_selectedIndex = -1;
			}
		}
	}


	/**
     * Pass in one of the int constants defined in this class to set the 
     * combo button to the S or R type.
     * <br><img src="InsertGIF3.gif">
	 * @param type One of the type flags from this class.
	 */
	public void setType(int type)
	{
		m_type = type;
        
		String insertLabel;
		if (m_type == DEFAULT_TYPE) {
            insertLabel = "Insert";
        }
        else if (m_type == S_TYPE) {
            insertLabel = "Insert-S";
        }
        else if (m_type == R_TYPE) {
            insertLabel = "Insert-R";
        }
        else {
            insertLabel = "Insert";
        }
        String text = rBundle.getString(insertLabel);
        setText(StringUtils.stripMnemonic(text));
        int mnemonic = StringUtils.getMnemonicKeyCode(text);
        setMnemonic(mnemonic);

        setHorizontalTextPosition(SwingConstants.LEFT);		
	}


	/**
	 * Updates the resource bundle and the preferred size when locale changes.
	 * @param l newLocale - the locale to which the GUI label should be set
	 */
	 public void setLocale(Locale l)
	 { 
        super.setLocale(l);
		if(!m_bSuperCalled)
		{
			return;
		}
		
		updateResourceBundle(l);
		setType(m_type);
		_setPreferredSize();        
	 }
  
	/**
	 * Updates the resource bundle used by the panel for the given locale.
	 * @param locale The locale to use.
	 */
    protected void updateResourceBundle(Locale locale){
        if(locale != null) {
            rBundle = ResourceBundle.
                        getBundle("oracle.dss.util.gui.resource.UtilGUIBundle",
                        locale);
        }
        else {
            rBundle = ResourceBundle.getBundle(
                "oracle.dss.util.gui.resource.UtilGUIBundle");
        }
    }
       
    /**
	 * Sets the ComboBoxModel on the combo box.
	 * @param aModel The model you want to set.
	 */
    public void setModel(ComboBoxModel aModel)
	{
		m_jComboBox.setModel(aModel);
	}
		
	/**
	 * Returns the selected item in the list. Returns null if no item is 
     * selected.
	 * @return The currently selected item.
	 */
	public String getSelectedItem()
	{
		// Read once: the value is cleared, so a second call returns null until the next selection.
		String item = m_selectedItem;
		m_selectedItem = null;
		return item;
	}
	
	/**
	 * Returns the index of the currently selected item. Returns -1 if no item is selected.
	 * @return The index of the currently selected item.
	 */
	public int getSelectedIndex()
	{
		// Read once: a second call returns -1 until the next selection.
		int index = m_selectedIndex;
		m_selectedIndex = -1;
		return index;
	}

	/**
	 * A convenience method that lets you reset the pull-down list of items.
	 * This is an alternate method for resetting the predefined items.
	 * @param items The new items to be added.
	 */
	public void setItems(Object[] items)
	{
		this.setModel(new DefaultComboBoxModel(items));
		this.setType (m_type);
		this.setEnabled (true);
	}
	
	/**
	 * Notifies the registered ActionListeners of the current selection.
	 */
	public void notifyActionListeners()
	{
		EventListener listeners[] = getListeners(ActionListener.class);
		
		int i = 0;
		while (i < listeners.length)
		{
			((ActionListener)listeners[i]).actionPerformed(new ActionEvent(this, m_selectedIndex, m_selectedItem));
			i++;
		}
	}
	
	/**
	 * Sets the number of rows to display in the popup menu before scrolling.
	 * The default is 4.
	 * @param nLimit number of rows
	 */
	public void setMaximumRowCount( int nLimit )
	{
		m_maximumRowCount = nLimit;
		// Skipped until the combo box is built, so a value set before that is only stored.
		if (m_jComboBox != null)
		{
			m_basicComboPopup.setMaximumRowCount(m_maximumRowCount);
		}
	}


    private void _setPreferredSize()
	{
		String insertR = rBundle.getString("Insert-R");
		JLabel label = new JLabel(StringUtils.stripMnemonic(insertR));
        FontMetrics fontMetrics =
            getToolkit().getFontMetrics(label.getFont());
		int textWidth =	fontMetrics.stringWidth(label.getText());
		
		int iconWidth = getIcon().getIconWidth();
		
		// Width is the widest label ("Insert-R") plus icon plus 40. For example, 50 + 10 + 40
		// gives 100 x 26, which is fixed for every type.
		this.setPreferredSize(new Dimension((textWidth + iconWidth + 40), 26));
		setMinimumSize(getPreferredSize());
		setMaximumSize(getPreferredSize());
	}
	
	private void _saveVerticalScrollbarWidth()
	{
		JScrollBar scrollBar = new JScrollBar();
		
		if ( m_Vector != null && m_Vector.size() > m_maximumRowCount )
		{
			m_saveVerticalScrollbarWidth = scrollBar.getPreferredSize().width;
		}
	}
	
	private void internalKeyPressed(KeyEvent ev)
	{
		if (ev.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			if (m_basicComboPopup.isVisible() == true)
			{
				m_basicComboPopup.setVisible(false);
				ev.consume();
			}
		}
		
		if ((ev.getKeyCode() == KeyEvent.VK_DOWN) || (ev.getKeyCode() == KeyEvent.VK_RIGHT))
		{
			// Down and Right stop at the last item.
			if (m_basicComboPopup.isVisible() == true && (m_jComboBox.getSelectedIndex() < (m_jComboBox.getItemCount()-1)))
			{
				// The listener is detached so moving the highlight does not commit a selection or
				// close the popup.
				m_jComboBox.removeActionListener( m_actionListener );
				m_jComboBox.setSelectedIndex ( m_jComboBox.getSelectedIndex() + 1 );
				m_jComboBox.addActionListener( m_actionListener );
			}
		}
		if ( (ev.getKeyCode() == KeyEvent.VK_UP) || (ev.getKeyCode() == KeyEvent.VK_LEFT) )
		{
			// Up and Left stop at index 0.
			if (m_basicComboPopup.isVisible() == true && (m_jComboBox.getSelectedIndex() != 0))
			{
				m_jComboBox.removeActionListener( m_actionListener );
				m_jComboBox.setSelectedIndex ( m_jComboBox.getSelectedIndex() - 1 );
				m_jComboBox.addActionListener( m_actionListener );
			}
		}
		if (ev.getKeyCode() == KeyEvent.VK_ENTER) 
		{
			// Enter commits and notifies but leaves the popup open.
			if (m_basicComboPopup.isVisible() == true)
			{
				m_selectedIndex = m_jComboBox.getSelectedIndex();
				m_selectedItem = (String) m_jComboBox.getSelectedItem();				
				notifyActionListeners();
			}
		}
	}
	
	
    protected Vector	m_Vector = new Vector();
	protected boolean	m_insertAdded = false; 
	protected JComboBox  m_jComboBox = null;
	protected MyBasicComboPopup  m_basicComboPopup = null;
	protected String	m_selectedItem = null;
	protected int		m_selectedIndex = -1;
	protected int		m_maximumRowCount = 4;	
	protected ActionListener	m_actionListener;    
	protected boolean           m_bSuperCalled = false;
	protected ActionListener m_editAction;
	protected int		m_saveVerticalScrollbarWidth = 0;
	
	public static final int DEFAULT_TYPE = 0;
	
	public static final int S_TYPE = 1;
	
	public static final int R_TYPE = 2;
	
	private KeyListener				m_keyListener;  
	private ResourceBundle rBundle = null;
	private int m_type = DEFAULT_TYPE;
	private int						m_maxPopupHeight;
	
	public class MyBasicComboPopup extends BasicComboPopup
	{
		JComboBox comboBox;
		int m_basicComboPopupHeight = 0;
		int m_basicComboPopupWidth = 0;
		
		public MyBasicComboPopup (JComboBox comboBox) 		{
			super (comboBox);
			this.comboBox = comboBox;
			m_basicComboPopupHeight = this.getPopupHeightForRowCount(this.comboBox.getMaximumRowCount() );
		}

		public void setMaximumRowCount(int count)
		{
			this.comboBox.setMaximumRowCount(count);
			m_basicComboPopupHeight = this.getPopupHeightForRowCount(this.comboBox.getMaximumRowCount() );
	        // Adds 4 px for the Button.border set on the popup under OracleLookAndFeel.
	        if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) 
	        	m_basicComboPopupHeight += 4;
			// Width is fixed on the first call, and later row-count changes keep it. This reads
			// the outer popup field, so it must already be assigned.
			if ( m_basicComboPopupWidth == 0 )
			{
				m_basicComboPopupWidth = m_basicComboPopup.getPreferredSize().width + m_saveVerticalScrollbarWidth;
			}
			m_basicComboPopup.setPreferredSize(new Dimension(m_basicComboPopupWidth, m_basicComboPopupHeight+2));			
		}
	}
	
	
}
