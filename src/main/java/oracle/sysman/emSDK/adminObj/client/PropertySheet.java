/*
 * Shows a GuiObject's property pages in a tab panel above a row of buttons, either as a modal or
 * modeless dialog or embedded in a caller's panel. Each create method stores the mode, then
 * internalInit links the object and builds the buttons and pages; dialog modes then build a
 * BufferedDialog around a ScrollBox. Button events go through actionPerformed: OK and Apply run
 * commit, which first copies page values into the object and then commits it, showing alerts on
 * failure. m_modified mirrors the pages' modified flags and drives the Apply and Revert buttons.
 * cleanup disposes the dialog, cleans up pages and detaches the object; a sheet finalized while
 * still holding its object is handed to the auxiliary finalizer.
 */
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.ClosableWindow;
import oracle.sysman.emSDK.client.guiComponent.util.WindowClosingAdapter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class PropertySheet extends LWContainer 
              implements TabPanelListener, ClosableWindow, ActionListener, VxxAuxFinalizeable
{
	/**
	 * Values stored in m_mode; EMBEDDED changes the button set and which container gets cursor
	 * changes, and doFinalization maps each value to a name for its trace.
	 */
	static short MODAL=0, MODELESS=1, EMBEDDED=2;

	/**
	 * Supplies button labels, dialog titles and alert text, looked up by message key.
	 */
	private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vto");

	private ImageLoader        m_imgLoader  = null;
	private BufferedFrame      m_parentFrame = null;
	private Container          m_parentPanel = null;

	private BufferedDialog     m_dialog = null;
	private GuiObject          m_object = null;
	/**
	 * m_modified is the OR of every page's modified flag, recomputed by updateModifiedPage;
	 * m_success holds the result of the last OK or Apply commit.
	 */
	private boolean            m_modified = false, m_success = false;
	private short              m_mode;  // modal, modeless or embedded
	private PushButton         okButton = null, cancelButton = null,applyButton = null,
	                           revertButton = null;
	/**
	 * Next link in the auxiliary finalizer chain, kept only through setNextFinalizeable and
	 * getNextFinalizeable.
	 */
	private VxxAuxFinalizeable m_f = null;

	/**
	 * Second pane of the splitter; it is hidden at the end of the constructor.
	 */
	protected LWContainer clientPanel;
	private VtxPSButtonPanel buttonPanel = new VtxPSButtonPanel();
	private Component _content;
	private ScrollBox m_scrollBox;
	private Splitter m_splitter;
	/**
	 * gridbag and c are shared by every addComponent call, which overwrites all the fields of c it
	 * sets each time.
	 */
	private GridBagLayout gridbag;
	private GridBagConstraints c;


	public PropertySheet(ImageLoader imgLoader)
	{

		super();
		setLayout(new BorderLayout());

		clientPanel = new LWContainer();
		EwtContainer formPanel = new EwtContainer();
		EwtContainer splitPanel = new EwtContainer();
		splitPanel.setLayout(new BorderLayout());
		m_imgLoader = imgLoader;
		// An override of createContent runs here, inside this constructor, before the subclass's
		// own field initializers have run.
		_content = createContent();

		// Only TabPanel content gets this listener; any other content makes getTabPanel return
		// null, and every page-handling method then skips its work.
		if (_content instanceof TabPanel)
		{
			((TabPanel) _content).addTabPanelListener(this);
		}

		gridbag = new GridBagLayout();
		c = new GridBagConstraints();

		formPanel.setLayout(gridbag);

		// The content takes all spare space (weights 1.0) with a 4-pixel gap below it, while the
		// button panel has zero weights and keeps its preferred size.
		addComponent(formPanel, _content, 
	       			GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, 0,  
			     	GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(0, 0, 4, 0), 0, 0, 1.0, 1.0);
		addComponent(formPanel, buttonPanel, 
	       			GridBagConstraints.CENTER, GridBagConstraints.BOTH, 0, 0,  
			     	GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);

		// The form panel is added first and the client panel second.
		m_splitter = new Splitter(true);
		m_splitter.add(formPanel);
		m_splitter.add(clientPanel);
		m_splitter.setSizeRatio(0.8);
		splitPanel.add(BorderLayout.CENTER, m_splitter);
	        formPanel.setBorderPainter(new FixedBorderPainter(5, 0, 0, 0));
	        splitPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

		add(BorderLayout.CENTER, splitPanel);
		clientPanel.setVisible(false);
		setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

	}

	public void actionPerformed(ActionEvent ev)
	{
		// Buttons are matched by identity; any extra button from addButton also reports here but
		// matches none of the four branches.
		if(ev.getSource() == okButton)
			onOK();
		else if(ev.getSource() == cancelButton)
			onCancel();
		else if(ev.getSource() == applyButton)
			onApply();
		else if(ev.getSource() == revertButton)
			onRevert();
	}

	protected PushButton addApplyButton()
	{ 
		return addApplyButton( m_msgBundle.getMessage("3005", false) );
	}

	protected PushButton addApplyButton(String label)
	{
		// Each of the four standard buttons can be added once; removeButtons clears the fields so
		// a new set can be added.
		if(applyButton != null)
			throw new IllegalStateException("Apply button already added");
		applyButton = addButton(label);
		return applyButton;
	}

	protected PushButton addButton(String label)
	{
		PushButton pbutton = buttonPanel.addButton(label);
		// Registering this sheet as listener is what routes every button's clicks into
		// actionPerformed.
		pbutton.addActionListener(this);
		MnemonicUtils.processMnemonic(pbutton);
		return pbutton;
	}

	protected void addButtons()
	{ 
		// Reads the object and m_mode, so m_object must be set and the mode stored first.
		addButtons(m_object.isCreatingNew(), m_object.isModifiable(), m_mode == EMBEDDED );
	}

	protected final void addButtons( boolean bCreatingNew, boolean bModifiable, boolean bEmbedded )
	{
		// Button sets: creating new gives OK (label 3008) and Cancel; modifiable and embedded
		// gives Apply and Revert; modifiable in a dialog gives OK, Cancel and Apply; read-only in
		// a dialog gives one Cancel with label 3002; read-only embedded gets only the help button.
		if(bCreatingNew || bModifiable)
		{
			if( bCreatingNew )
			{
				addOKButton(m_msgBundle.getMessage("3008", false));
				addCancelButton();
			}
			else if ( bEmbedded )
			{
				addApplyButton();
				addRevertButton();
			}
			else
			{
				addOKButton();
				addCancelButton();
				addApplyButton();
			}
		}
		else
		{
			if ( bEmbedded == false )
			{
				addCancelButton(m_msgBundle.getMessage( "3002", false ));
			}
		}
		
		// Help is added in every case, after the others.
		addHelpButton();
	}

	public PushButton addCancelButton()
	{ 
		return addCancelButton(m_msgBundle.getMessage("3004", false));
	}


	protected PushButton addCancelButton(String label)
	{
		if(cancelButton != null)
		   throw new IllegalStateException("Cancel button already added");
		cancelButton = addButton(label);
		return cancelButton;
	}

	private void addComponent(Container container, Component component, 
			  int anchor, int fill, int gridheight, int gridwidth,
			  int gridx, int gridy, Insets insets, int ipadx, int ipady,
			  double weightx, double weighty)
	{
	    // Every field set here is overwritten on each call, so no constraint carries over from the
	    // previous component.
	    c.anchor = anchor;
	    c.fill = fill;
	    c.gridheight = gridheight;
	    c.gridwidth = gridwidth;
	    c.gridx = gridx;
	    c.gridy = gridy;
	    c.insets = insets;
	    c.ipadx = ipadx;
	    c.ipady = ipady;
	    c.weightx = weightx;
	    c.weighty = weighty;
	    gridbag.setConstraints(component, c);
	    container.add( component );
	}


	protected void addEscapeListener(Window window)
	{
		// Needs the cancel button to exist already, so it only works after addButtons; Escape then
		// acts through that button.
		if (window != null && cancelButton != null)
			window.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, cancelButton));
	}

	public void addHelpButton()
	{
		// The check keeps repeated calls from adding a second help button.
		if(!buttonPanel.hasHelpButton())
		{
			HelpButton helpbutton = new HelpButton();
			buttonPanel.addHelpButton(helpbutton);
		}
	}

	protected PushButton addOKButton()
	{ 
		return addOKButton(m_msgBundle.getMessage("3003", false));
	}


	protected PushButton addOKButton(String label)
	{
		if(okButton != null)
		   throw new IllegalStateException("OK button already added");
		okButton = addButton(label);
		// This button is the default button
		okButton.setDefault(true);
		return okButton;
	}

	protected void addPage(PropertyPage page)
	{
		// Pages appear as tabs only with TabPanel content, but listener registration on m_object
		// happens either way, so m_object must be set.
		if (getTabPanel()!=null)
			MnemonicUtils.processMnemonic(getTabPanel().addPage(page.getTitle(), page));
		
		if (page instanceof PropertyChangeListener)
			m_object.addPropertyChangeListener((PropertyChangeListener) page);
		if (page instanceof VetoableChangeListener)
			m_object.addVetoableChangeListener((VetoableChangeListener) page);
	}

	private void addPages()
	{
		// add all the pages
		for (int index=0; index<m_object.getNumPages(); index++)
		{
			addPage(m_object.createPageAt(index));
		}
	}
	protected PushButton addRevertButton()
	{ 
		return addRevertButton(m_msgBundle.getMessage("3006", false));
	}

	protected PushButton addRevertButton(String label)
	{
		if(revertButton != null)
		   throw new IllegalStateException("Revert button already added");
		revertButton = addButton(label);
		return revertButton;
	}

	public boolean checkInterrupt()
	{
		// An unmodified sheet passes straight through; otherwise the sheet asks the user and may
		// save first.
		if (m_modified)
		{
			int result=interruptAlert();
			// 4: the user cancelled or the commit failed
			if (result==4){
				return false;
			}
		}
		return true;
	}

	protected void cleanup()
	{

		// Order matters: the dialog goes first, then every page is cleaned up while m_object is
		// still set, then the object is detached and setObj runs its doCleanUp.
		if(m_dialog != null)
			m_dialog.dispose();

		removePages(0, -1);
		if (m_object != null)
		{
			m_object.setPropertySheet(null);
			// After this, isObjectValid is false and dismissPropertySheet returns true at once.
			setObj(null);
		}

	}

	public final void closeWindow(WindowEvent e)
	{
		onCancel();
	}


	/**
	 * Runs in two phases: pages write into the object, then the object commits. p_bFromApply is
	 * true for Apply and false for OK and the save prompt.
	 */
	private boolean commit(boolean p_bFromApply)
	{
		BufferedFrame frame = VtxWindowsUtil.getFrame(this);

		try
		{
			updateObject();
		}
		catch(GuiException e)
		{
			// Report the message if it is not "".
			String errMessage = e.getMessage();
	    		// A null or empty message closes silently with false, so a page can abort a commit
	    		// without an alert.
	    		if(errMessage != null && errMessage.equals("") == false)
			{
				AppAlert oAlert = new AppAlert(frame, 0, 1);
				oAlert.setMessage(errMessage);
				oAlert.runAlert();
			}
			return false;
		}

		// The wait cursor is only set once the page update succeeded, so the earlier return has no
		// cursor to restore.
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

		boolean  isError = false;
		String   reason  = "";
		
		try
		{
			m_object.commit(p_bFromApply);
		}
		catch(InsufficientInitException t_ex)
		{
			// This failure is only traced, with no alert to the user, and returns false.
			VxxtTRACE.out("need more initializaton!!  "+t_ex.necessaryInit);
			t_ex.printStackTrace();
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
			return false;
		}
		catch (ValidateException sfx)
		{
			isError = true;
			reason = sfx.reason;
		}
		catch (DataSourceUpdateException dsx)
		{
			isError = true;
			reason = dsx.reason;
		}
		
		// Validation and data-source failures both show the exception's reason; every path
		// restores the default cursor before returning.
		if ( isError )
		{
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
			BufferedFrame bf = VtxWindowsUtil.getFrame(this);
			AppAlert alert = new AppAlert(bf, 0, 1);
			alert.setMessage(reason);
			alert.runAlert();
			return false;
		}
			
		else
		{
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
			return true;
		}
	}

	protected Component createContent()
	{
		// Default content; a subclass may return another component, which turns off tab-page
		// handling.
		return new TabPanel();
	}
	
	private void createDialog(boolean modal, BufferedFrame frame)
	{
		m_parentFrame = frame;
		m_parentPanel = null;
		
       		// setSize on this sheet goes through the clamping override, while the dialog below is
       		// sized to the unclamped preferred size.
       		Dimension pagePreferred = m_object.getPreferredPageSize();
		setSize( pagePreferred );
		m_dialog = new BufferedDialog(m_parentFrame, getDefaultDialogTitle(), modal);
		m_dialog.setLayout(new BorderLayout());

		m_scrollBox = new ScrollBox(this, 0, 0);
		m_dialog.add(m_scrollBox, BorderLayout.CENTER);

		m_dialog.setResizable(m_object.arePagesResizable());
 		m_dialog.setSize( pagePreferred );
		m_dialog.addWindowListener(WindowClosingAdapter.getWindowClosingAdapter());
		// Works because internalInit has already added the buttons, including any Cancel button.
		addEscapeListener(m_dialog);
		WindowUtils.centerWindow(m_dialog, frame);

		// New objects get setVisiblePages here, existing ones in internalInit; an embedded sheet
		// never reaches this line.
		if ( m_object.getClientObject() != null && m_object.isCreatingNew() )
		{
			m_object.setVisiblePages();
		}
		m_dialog.setVisible(true);
	}
	
	public void createEmbedded(GuiObject object, Container panel)
	{
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, panel);

		m_parentFrame = null;
		m_parentPanel = panel;
		// The mode is set before internalInit because addButtons reads it.
		m_mode = EMBEDDED;
		internalInit(object);

		if ( panel instanceof EwtComponent )
		{
			FixedBorderPainter paintBrush = new FixedBorderPainter(10, 10, 10, 10);
			((EwtComponent)panel).setBorderPainter(paintBrush);
		}

		// The caller's panel loses its previous layout and gets a BorderLayout holding this sheet
		// at its centre.
		panel.setLayout(new BorderLayout());
		panel.add(BorderLayout.CENTER, this);
		// Sized to the panel's current size, then clamped by the page limits.
		setSize( panel.getSize() );
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, panel);
	}
	
	public void createModal(GuiObject object, BufferedFrame frame)
	{
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);
		// Set before internalInit, which reads the mode when choosing buttons.
		m_mode = MODAL;
		internalInit(object);
		createDialog(true, frame);
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);
	}

	public void createModeless(GuiObject object, BufferedFrame frame)
	{
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);
		// Set before internalInit, which reads the mode when choosing buttons.
		m_mode = MODELESS;
		internalInit(object);
		createDialog(false, frame);
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);
	}



	public boolean dismissPropertySheet(){ return dismissPropertySheet( true ); }
	public boolean dismissPropertySheet(boolean do_interrupt)
	{
		// A sheet already cleaned up counts as dismissed; false means the user cancelled the save
		// prompt or the save failed.
		if (m_object == null)
			return true;
		if (do_interrupt && !checkInterrupt())
			return false;

		cleanup();
		return true;
	}

	// Called by the auxiliary finalizer: traces a property sheet whose object
	// was never released through dismissPropertySheet()/cleanup().
	public void doFinalization()
	{
		// A non-null object here means cleanup never ran for this sheet.
		if ( m_object != null )
		{
			VxxtTRACE.out("ERROR: The object " + m_object);
			VxxtTRACE.out("       name =     " + m_object.getDisplayName() + " [" + m_object.getType() + "]");
			String sMode = ( ( m_mode == MODAL ) ? "MODAL" : ( m_mode == MODELESS ) ? "MODELESS" : (m_mode == EMBEDDED ) ? "EMBEDDED" : "UNKNOWN MODE" );
			VxxtTRACE.out("       for " + sMode + " PSheet " + this );
			VxxtTRACE.out("       WAS NEVER CLEANED UP!" );
			setObj( null );		// more cleanup
		}
	}

	protected void enableButtons()
	{
		// Apply and Revert are enabled only while some page is modified; OK and Cancel are left
		// alone.
		if(applyButton != null) 
			applyButton.setEnabled(isModified());
		if(revertButton != null) 
			revertButton.setEnabled(isModified());
	}

	protected void enableCancelButton()
	{
		if(cancelButton != null)
			cancelButton.setEnabled(true);
	}
	protected void finalize()
	{
		// If the object was never cleaned up, hand this sheet
		// to the auxiliary finalizer.
		if ( m_object != null )
		{
			// Only sheets still holding their object are registered.
			VxxAuxFinalizer.addFinalizeable(this);
		}
	}

	/**
	 * Non-positive maximums mean no upper bound. Example: minimum 300x200, maximum 0x500, request
	 * 250x600 gives width 300 (no cap) and height 500.
	 */
	private Dimension getAdjustedSize(int width, int height)
	{
		if(m_object != null)
		{
			Dimension minimum = m_object.getMinimumPageSize();
			width  = Math.max(width,  minimum.width);
			height = Math.max(height, minimum.height);

			Dimension maximum = m_object.getMaximumPageSize();
			if(maximum.width > 0)
				width = Math.min(width, maximum.width);
			if(maximum.height > 0)
				height = Math.min(height, maximum.height);
		}
		return new Dimension(width, height);
	}

	protected VtxPSButtonPanel getButtonPanel(){ return buttonPanel; }

	public Component getContent()
	{ 
		return _content; 
	}

	private String getDefaultDialogTitle()		
	{
	    // Uses the full display name when present; otherwise message 3009 (new) or 3013 (existing)
	    // with the display name as argument.
	    if (getObj()==null)
		return "";
	    String sTitle = "";
	    Object[] args = new Object[1];

	    if (getObj().getFullDisplayName() != null)
			sTitle=getObj().getFullDisplayName();
		else
		{
			args[0] = getObj().getDisplayName();
			if (getObj().isCreatingNew())
				sTitle=m_msgBundle.getMessage("3009",false, args);
			else
				sTitle=m_msgBundle.getMessage("3013",false, args);
		}
      return sTitle;
	}

	public String getDialogTitle(){
		// Embedded sheets have no dialog and report an empty title.
		if (m_dialog!=null){
			return m_dialog.getTitle();
		}
		return "";
	}

	int getDlgMode()
	{
		return m_mode;
	}
	
	public ImageLoader getLoaderForImage()
	{
		return m_imgLoader;
	}

	public VxxAuxFinalizeable getNextFinalizeable()
	{
		return m_f;
	}
	
	public GuiObject getObj()
	{
		return m_object;
	}
	
	protected Splitter getSplitter() { return m_splitter; }

	public TabPanel getTabPanel()
	{ 
		Component content = getContent();
		return (content instanceof TabPanel) ? (TabPanel) content : null;
	}

	private void internalInit( GuiObject object )
	{
		// Order matters: the object is linked before addButtons reads its flags, and pages exist
		// before enableButtons sets Apply and Revert from m_modified.
		m_object = object;
		m_object.setPropertySheet(this);
		addButtons();
		addPages();
		enableButtons();
		// Existing objects get setVisiblePages here; new ones get it later in createDialog.
		if ( m_object.getClientObject() != null && m_object.isCreatingNew() == false )
		{
			m_object.setVisiblePages();
		}
	}

	/**
	 * Result 1 triggers a save with commit(false); a failed save is rewritten to 4, so callers
	 * treat it like a cancel and keep the sheet as it is.
	 */
	private int interruptAlert()
	{
		Object[] args = new Object[1];

		args[0] = getDialogTitle();
		String prompt=m_msgBundle.getMessage( "2000", false, args );
		BufferedFrame frame = VtxWindowsUtil.getFrame(this);
		AppAlert dialog = new AppAlert( frame, 1, 7 );
		dialog.setMessage(prompt);
		int result = dialog.runAlert();
		// 1: the user chose to save the changes
		if ( result == 1 )
		{
			boolean success = commit(false);
			if( success==false )
				result = 4;
		}

		return result;
	}
	
	protected boolean isModified()
	{ 
		return m_modified; 
	}

	public boolean isObjectValid(){ return m_object != null; }
	
	void notifyOfInitError( PropertyPage page, String msg )
	{
		// first some default text
		String dialog_msg = m_msgBundle.getMessage( "2001", true);

		// append the detail message
		if( msg != null && !msg.equals("") )
		{
			dialog_msg += "\n" + msg;
		}

		// raise a window
		AppAlert alert;
		BufferedFrame hFrame = VtxWindowsUtil.getFrame(this);
		// With no enclosing frame, a new BufferedFrame serves as the alert owner.
		if( hFrame == null )
		{
			hFrame = new BufferedFrame();
		}
		alert = new AppAlert( hFrame, 1, 1 );
		alert.setMessage(dialog_msg);
		alert.runAlert();
	}
	
	public void onApply(){ updateAndDisplay(); }
	public void onCancel(){ cleanup(); }
	public void onOK(){ if( true != false ){ updateAndClose(); } }

	public void onRevert()
	{
		// The object restores its original values, reinitPages makes every page reread them, then
		// all modified flags are cleared.
		m_object.revertToOriginal();
		reinitPages();
		resetModified();
	}

	public void reinit()
	{

	}

	public boolean reinit(GuiObject object)	
	{
		// Returns false if either object is null, or if the save prompt is cancelled or its save
		// fails.
		if(m_object == null || object == null)
		{
			return false;
		}
		boolean sameClass = true;
		if(m_object.getClass() != object.getClass())
		{
			sameClass = false;
		}
	
		boolean doInit = true;

		// ask the user whether pending changes should be saved
		if(m_modified)
		{
			int result = interruptAlert();
			if( result == 4 )
			{
				return false;
			}
		}
		
		// setObj runs doCleanUp on the old object before the switch, so the old pages are cleaned
		// up later, in replacePages, after their object.
		setObj( object );		// cleans up old object first

		m_object.setPropertySheet(this);
		
		// Buttons are removed first because each add method throws if its button is still set.
		removeButtons();
		addButtons();
		replacePages();
		enableButtons();
		resetModified();
		m_object.setVisiblePages();

		return true;
	}

	private void reinitPages()
	{
		// Each page gets the current object; activating the selected page assumes one is selected.
		if (getTabPanel()!=null)
		{
			for (int i=0; i<getTabPanel().getPageCount(); i++){
				((PropertyPage)getTabPanel().getPage(i).getContent()).setObj(m_object);
			}	

			((PropertyPage)getTabPanel().getSelectedPage().getContent()).onSetActive();			
		}
	}
		
	protected void removeButtons()
	{
		buttonPanel.removeAll();

		// Clearing the fields lets the add methods run again without throwing.
		okButton = cancelButton = applyButton = revertButton = null;
	}

	/**
	 * The range is inclusive, and a negative toPage means the last page. With no pages, count is
	 * -1 and there is nothing to remove.
	 */
	protected void removePages( int fromPage, int toPage )
	{
		// Example with 5 pages: count is 4, removePages(1, -1) sets toPage to 4 and removes pages
		// 4 to 1 one at a time, leaving page 0.
		int count = (getTabPanel() != null) ? getTabPanel().getPageCount()-1 : -1; 	// 0 based

		if( toPage < 0 )
		{
			toPage = count;
		}

		if( count < 0 )
		{
			return;
		}

		if( fromPage > toPage )
		{
			throw new IllegalArgumentException( fromPage + " = fromPage > toPage = " + toPage);
		}

		// Removing every page still cleans up each page first, then drops them all with one call.
		boolean removeAll = ( fromPage == 0 && toPage == count );

		// remove all the pages
		TabPanel tabP = getTabPanel();
		if(tabP != null)
		{

			// Going from the highest index down keeps each remaining index valid as pages are
			// removed.
			for (int i=toPage; i>=fromPage; i--)
			{
				 // remove from top...
				TabPanelPage tAt = tabP.getPage( i );

				((PropertyPage) tAt.getContent()).cleanup();
				
				if( removeAll == false )
				{
					tabP.removePage( tAt );
				}
			}

			// when removing every page, remove them all at once
			if( removeAll == true )
			{
				tabP.removeAllPages();
			}
		}
	}
	
	private void replacePages()
	{

		if (getTabPanel() != null)
		{
			int count = getTabPanel().getPageCount();
			// Repaints stay frozen only while the old pages are removed.
			getTabPanel().freezeRepaints();

			removePages(0,-1);

			getTabPanel().unfreezeRepaints();
			// Activating page 0 assumes the new object supplies at least one page.
			addPages();	


			// activate the first page for the new object
			((PropertyPage)getTabPanel().getPage(0).getContent()).onSetActive();
		}
	}

	protected void resetModified()
	{
		// Clears the sheet's flag and each page's flag, then disables Apply and Revert.
		m_modified = false;
		if (getTabPanel()!=null) {
			for (int i=0; i<getTabPanel().getPageCount();i++)
				((PropertyPage)getTabPanel().getPage(i).getContent()).setModified(false);
		}	
		enableButtons(); // turn off the apply button
	}
	
	public void selectPage(PropertyPage page)
	{
		// Pages are matched by identity; an unknown page leaves the selection unchanged.
		if (getTabPanel()!=null) {
			for (int i=0; i<getTabPanel().getPageCount(); i++) {
			  TabPanelPage tPage = getTabPanel().getPage(i);
			  PropertyPage aPage = (PropertyPage)tPage.getContent();
			  if (aPage==page){
				  tPage.setSelected(true);
				  return;
			  }
		  }
	       }
	}
	
	protected void setAllButtonsEnabled(boolean enabled)
	{
		if(okButton != null)
			okButton.setEnabled(enabled);
		if(cancelButton != null)
			cancelButton.setEnabled(enabled);
		if(applyButton != null)
			applyButton.setEnabled(enabled);
		if(revertButton != null) 
			revertButton.setEnabled(enabled);
		// Enabling lets enableButtons disable Apply and Revert again when nothing is modified, so
		// true enables them only while modified.
		if(enabled)
			enableButtons();
	}

	public void setDialogTitle(String title)
	{
		if (m_dialog != null)
			m_dialog.setTitle(title);
	}

	public void setNextFinalizeable(VxxAuxFinalizeable f)
	{
		m_f=f;
	}


	protected final void setObj( GuiObject object )
	{
		// Setting the same object again, or replacing null, calls no doCleanUp.
		if ( m_object != object && m_object != null )
		{
			m_object.doCleanUp();
		}
		m_object = object;
	}

	public void setSize(int width, int height)
	{
		// Both setSize overloads clamp, so every size set on this sheet respects the object's page
		// limits.
		Dimension d = getAdjustedSize(width, height);
		super.setSize(d.width, d.height);
	}
	
	public void setSize(Dimension dimension)
	{
		super.setSize(getAdjustedSize(dimension.width, dimension.height));
	}

	public void tabPanelSelectionChanged( TabPanelEvent event )
	{
		// if we were destroyed, bail...
		if( getTabPanel() == null )
		{
			return;
		}

		// the page that was selected got activated...

		TabPanelPage page = getTabPanel().getSelectedPage();
		
		if (page == null)
		{
			// this is a problem
			return;
		}

		PropertyPage pane = (PropertyPage)page.getContent();

		// A page is created on its first selection only, the displayed flag preventing repeats,
		// while onSetActive runs on every selection.
		if( pane.isDisplayed() == false )
		{
			pane.onCreatePage();
			pane.setDisplayed( true );
		}

		pane.onSetActive();

		// Embedded sheets have no dialog, so the page gets the cursor change instead; this
		// restores the wait cursor set in tabPanelSelectionChanging.
		Container whoToRubArtRegoutOn = ( m_mode != EMBEDDED ) 
								? (Container)m_dialog 
								: (Container)pane;

		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
							 whoToRubArtRegoutOn );
	}

	public void tabPanelSelectionChanging( TabPanelEvent event )
	{
		// if we were destroyed, bail...
		if( getTabPanel() == null )
		{
			return;
		}

		TabPanelPage page = getTabPanel().getSelectedPage();
		
		if (page == null)
		{
			// this is a problem
			return;
		}

		PropertyPage pane = (PropertyPage)page.getContent();
		Container whoToRubArtRegoutOn = ( m_mode != EMBEDDED ) 
									? (Container)m_dialog 
									: (Container)pane;
		// The wait cursor stays until tabPanelSelectionChanged restores the default.
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,
							 whoToRubArtRegoutOn );
	}
	public void toFront()
	{
		if (m_dialog != null)
			m_dialog.toFront();
	}

	/**
	 * cleanup runs only after a successful commit, so a failed OK leaves the sheet open with its
	 * edits.
	 */
	private void updateAndClose(){ m_success = commit( false ); if( m_success ) cleanup(); }
	private void updateAndDisplay()
	{
		// true marks this commit as coming from Apply, unlike OK and the save prompt.
		m_success = commit( true );
		if ( m_success == false ) { return; }
		
		if (getTabPanel() != null) 
		{
			for (int index = 0;index < getTabPanel().getPageCount();index+=1)
			{
				PropertyPage pane = (PropertyPage)getTabPanel().getPage(index).getContent();
				if( pane.getReinitOnApply() )
			  	{
				  	// Other flagged pages only get the init-needed flag here; only the selected
				  	// page is reinitialized now.
				  	pane.setInitNeeded(true);
			  	}
			}

			// Update current page
			PropertyPage pane = (PropertyPage)getTabPanel().getSelectedPage().getContent();
			if( pane.getReinitOnApply() ){ pane.reinitializePage(); }
		}

		// Turn off the apply button, which reflects the state of the pages.
		resetModified();
	}

	void updateModifiedPage()
	{
		// Example: page flags false, true, false give m_modified true, which enables Apply and
		// Revert.
		m_modified = false;
		if (getTabPanel()!=null) {
			for (int i=0; i<getTabPanel().getPageCount(); i++) {
				PropertyPage page = (PropertyPage)getTabPanel().getPage(i).getContent();
				m_modified |= page.isModified();
			}
		}
		enableButtons();
	}
	
	protected void updateObject() throws GuiException
	{
		if (getTabPanel()!=null)
			for (int index = 0;index < getTabPanel().getPageCount();index+=1)
			{
				PropertyPage page = (PropertyPage)getTabPanel().getPage(index).getContent();
				page.updateObject();
			}
	}
}
