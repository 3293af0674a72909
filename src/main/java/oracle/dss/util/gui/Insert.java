package oracle.dss.util.gui;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;

/**
 * Combo box that lets you add custom choices to the items displayed in the pull-down 
 * list. The combo box can display any number of fixed choices.
 * @see javax.swing.JComboBox
 */


public class Insert extends JComboBox
{
	
	/**
	 * Default constructor.
	 */
	public Insert()
	{
		// JComboBox has been constructed, so setLocale may now reload the bundle and resize. Field
		// initializers run after super(), so the flag cannot be set any earlier.
		super();
		m_bSuperCalled = true;
		
        updateResourceBundle(null);
		// The size is measured from the localized label, so the bundle has to be loaded first.
		_setBoxSize();
		
		if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
			this.setBorder(UIManager.getBorder("Button.border"));
		}
		
		// The original renderer is kept because CellRenderer hands every popup row back to it.
		m_origRenderer = getRenderer();
		setRenderer(new CellRenderer());
		// With an empty model this adds the placeholder "Insert" item, so the box shows the label
		// but cannot be opened.
		this.setEnabled(false);
		this.putClientProperty( "JComboBox.lightweightKeyboardNavigation", "Lightweight" );
	
		getAccessibleContext().setAccessibleName(StringUtils.stripMnemonic(
                rBundle.getString("Insert")));
		
		// Releasing Enter closes the popup.
		m_keyListener = new KeyAdapter()
		{
			public void keyReleased(KeyEvent ev)
			{
				if (ev.getKeyCode() == KeyEvent.VK_ENTER)
				{
					hidePopup();
				}
			}
		};
		addKeyListener(m_keyListener);
				
	       // Under other look and feels the UI is swapped for one whose popup can grow wider than
	       // the box. This runs last, after the renderer and border are set.
	       if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
	    	   this.setUI(getComboBoxUI());
	   	 } 

	}
	
	/**
	 * Constructor.
	 * @param items An array of objects used to populate the default pull-down list.
	 */
	public Insert(Object[] items)
	{
		super(items);
		m_bSuperCalled = true;
		
		updateResourceBundle(null);
		_setBoxSize();
		
		if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
			this.setBorder(UIManager.getBorder("Button.border"));
		}
		
		m_origRenderer = getRenderer();
		setRenderer(new CellRenderer());
		// Binds Alt plus the label's mnemonic to open the list. The default constructor never
		// calls this, so an empty box has no mnemonic.
		this.setType(m_type);
		this.putClientProperty( "JComboBox.lightweightKeyboardNavigation", "Lightweight" );
		
		getAccessibleContext().setAccessibleName(StringUtils.stripMnemonic(
                rBundle.getString("Insert")));
		
		// Only an empty list starts disabled, and disabling an empty list adds the placeholder
		// item.
		if (items.length == 0)
		{
			this.setEnabled(false);		
		}
		
		m_keyListener = new KeyAdapter()
		{
			public void keyReleased(KeyEvent ev)
			{
				if (ev.getKeyCode() == KeyEvent.VK_ENTER)
				{
					hidePopup();
				}
			}
		};
		addKeyListener(m_keyListener);
		
	       if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
	    	   this.setUI(getComboBoxUI());
	   	 } 

	}
	
	/**
     * Pass in one of the int constants defined in this class to set the 
     * combo box to the S or R type.
     * <br><img src="InsertGIF3.gif">
	 * @param type One of the type flags from this class.
     * <br><img src="InsertGIF4.gif">
	 */
	public void setType(int type)
	{
		// Removes every registered keyboard action, not only the old mnemonic. When the type is
		// unchanged the same keystroke is simply registered again.
		if (type != m_type)
		{
			resetKeyboardActions();
		}
		m_type = type;
		Listener clickListener = new Listener();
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
        // A modifier of 8 is InputEvent.ALT_MASK, so the binding is Alt plus the mnemonic. It
        // fires whenever the window has focus.
        registerKeyboardAction(clickListener, 
    		KeyStroke.getKeyStroke(StringUtils.getMnemonicKeyCode(
            rBundle.getString(insertLabel)), 8), WHEN_IN_FOCUSED_WINDOW);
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
     * Updates the resource bundle and the box size when locale changes.
     * @param l newLocale - the locale to which the GUI label should be set
     */
    public void setLocale(Locale l)
    { 
        super.setLocale(l);
		// Reached while the JComboBox constructor is still running, before rBundle exists. In that
		// case only the superclass locale changes.
		if(!m_bSuperCalled)
		{
			return;
		}
		
        updateResourceBundle(l);
        _setBoxSize();
    }  
    
    /**
     * If the combo box is enabled, does not add an item called Insert to the 
     * list. If the combo box is disabled, adds an item called Insert to the 
     * list.
     * 
     * @param flag If true, the Insert item is not enabled.
     */
    public void setEnabled(boolean flag)
	{
		// The placeholder is tracked by a flag so enabling removes only the item that disabling
		// added.
		if (flag)
		{
			if (m_insertAdded)
			{
				removeItem("Insert");
				m_insertAdded = false;
			}
		}
		else if (!flag && getItemCount() == 0)
		{
			addItem("Insert");
			m_insertAdded = true;
		}
		super.setEnabled(flag);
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
    
    private void _setBoxSize()
	{
        FontMetrics fontMetrics = getToolkit().getFontMetrics(getFont());
        String insertR = StringUtils.stripMnemonic(
            rBundle.getString("Insert-R"));
        // Every type uses the width of the "Insert-R" label, so switching type never resizes the
        // box. For example, a 50 px label gives an 80 x 26 box.
        int width = fontMetrics.stringWidth(insertR);
        width += 30;
        this.setPreferredSize(new Dimension(width, 26));
        // Minimum, preferred and maximum are equal, so layouts cannot stretch or shrink the box.
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());
	}
    
	
	class CellRenderer extends JLabel implements ListCellRenderer
    {
        
       public CellRenderer()
	   {
		   setOpaque(true);
       }
	   
       public Component getListCellRendererComponent(JList list, Object value, 
            int index, boolean isSelected, boolean hasFocus)
	   {
		   // Index -1 is the closed box's display area. It always shows the type label, not the
		   // selected value.
		   if (index == -1)
		   {	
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
             setDisplayedMnemonic(mnemonic);
			 setHorizontalAlignment(m_alignment);
			 return this;
            }
			else
			{
				return m_origRenderer.getListCellRendererComponent(list, 
                    value, index, isSelected, hasFocus);
		    }
	   }
	}
	
	class Listener implements ActionListener
	{
	   
		public void actionPerformed(ActionEvent ev)
		{  
			// Focus is taken before the popup opens so key handling goes to this box.
			requestFocus();
			showPopup();
		}
	}
  
    private ComboBoxUI getComboBoxUI() {
    	ComboBoxUI ui = (ComboBoxUI)UIManager.getUI(this);
    	if (ui instanceof WindowsComboBoxUI) {
    		return new MyWindowsComboBoxUI();
    	}
    	else if (ui instanceof MotifComboBoxUI) {
    		return new MyMotifComboBoxUI();
    	}
    	else if (ui instanceof MetalComboBoxUI) {
    		return new MyMetalComboBoxUI();
    	}
    	else {
    		// Any other UI is returned unchanged and keeps its own popup.
    		return ui;
    	}
    }

	class MyWindowsComboBoxUI extends WindowsComboBoxUI {
		protected ComboPopup createPopup() {
			return new MyComboPopup(comboBox);
		}
	}
	
	class MyMetalComboBoxUI extends MetalComboBoxUI {
		protected ComboPopup createPopup() {
			return new MyComboPopup(comboBox);
		}
	}
	
	class MyMotifComboBoxUI extends MotifComboBoxUI {
		protected ComboPopup createPopup() {
			return new MyComboPopup(comboBox);
		}
	}
	
	class MyComboPopup extends BasicComboPopup {
		JComboBox comboBox;
		
		
		public MyComboPopup (JComboBox comboBox) 		{
			super (comboBox);
			this.comboBox = comboBox;
		}

		public void show() {
		
			// getSize returns a copy, so resizing it does not resize the combo box.
			Dimension popupSize = comboBox.getSize();
	        // The popup takes whichever is wider, its content or the box, plus 2 px. Its height
	        // fits getMaximumRowCount rows.
	        scroller.setPreferredSize( null );
	        int contentWidth = scroller.getPreferredSize().width + this.getInsets().left + this.getInsets().right;
	        if (contentWidth > popupSize.width) {
	            popupSize.setSize(contentWidth +2, this.getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
	        } else {
	            popupSize.setSize(popupSize.width+2,this.getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
	        }
	        scroller.setMaximumSize( popupSize );
	        scroller.setPreferredSize( popupSize );
	        scroller.setMinimumSize( popupSize );
	        // y is the box height, so the popup opens directly below the box.
	        Rectangle popupBounds = computePopupBounds(0,comboBox.getBounds().height,
	                                                   popupSize.width, popupSize.height );
	        this.setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );
	        show( comboBox, popupBounds.x, popupBounds.y );
		}
	}
	
	
    protected ListCellRenderer		m_origRenderer;    
	protected boolean				m_insertAdded = false;    
	private   ResourceBundle        rBundle = null;
	private   int					m_type = DEFAULT_TYPE;
	
	/**
	 * The default type for the combo box that indicates that the item contains 
	 * no suffixes besides Insert.
	 */
	public static final int			DEFAULT_TYPE = 0;
	
	/**
	 * Flag that indicates that the item is for a string list and uses 
     * <b>Insert-S</b> as its Insert item.
	 */
	public static final int			S_TYPE = 1;
	
	/**
	 * Flag that indicates that the item is for a range list and uses 
     * <b>Insert-R</b> as its Insert item.
	 */
	public static final int         R_TYPE = 2;
	
	private static int				m_alignment = JLabel.CENTER;
	private KeyListener				m_keyListener;

	private boolean					m_bSuperCalled = false;
}
