package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.naming.directory.SearchControls;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.JTextAreaExtended;
import oracle.dss.datautil.gui.JTextFieldExtended;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.persistence.gui.BasicPersistenceObjectFilter;
import oracle.dss.persistence.gui.PersistenceObjectChooser;
import oracle.dss.selection.calcStep.CalcStep;

/**
 * This class provides the save panel within the calculation builder.
 *
 */
public class SaveCalcPanel extends DefaultStandardPanel 
								    implements StandardPanel
{  
  private int                 MAX_NAME_LENGTH        = 64;
  private int                 MAX_DESCRIPTION_LENGTH = 1333;
  /**
   * Stays null unless the save location options are allowed and getCalcSaveLocPanel has run, which
   * is why folder code checks it before use.
   */
  private JComboBox           m_jComboBoxSaveFolder  = null;
  private JLabel              m_lblName              = null;
  private JLabel              m_lblShortName         = null;
  private JLabel              m_lblLongName          = null;
  private JLabel              m_lblDescription       = null;
  private JScrollPane         m_descScrollPane       = null;
  /**
   * This is a JTextField in wizard mode and a JLabel in tabbed mode, and every reader branches on
   * that. In tabbed mode the name cannot be edited and fires no document events.
   */
  private JComponent          m_calcName             = null;
  private JTextField          m_calcShortName        = null;
  private JTextField          m_calcLongName         = null;
  private JTextArea           m_calcDescription      = null;
  private String              m_strDefaultSaveLoc    = null;
  private String              m_strRootFolder        = null;
  
  /**
   * Empty constructor for SaveCalcPanel.
   */
  public SaveCalcPanel() 
  {
    m_strRootFolder = CalcBuilder.getIntlString("defaultSavedLocation");
    m_strDefaultSaveLoc = CalcBuilder.getIntlString("rootFolder");    
  }
  
  /**
   * Validates the entries in the user interface associated with the save panel.
   * 
   * @param hint The object which encapsulates the necessary data to validate the
   *             panel contents.
   * @return	 The return value is <code>true</code> if the entries and selections within the panel are valid;
   *		 otherwise it is <code>false</code>.
   */
  public boolean validateContents(Object hint)
  {
    boolean                      retVal   = false;
    CalcBuilderContext           builderContext   = null;
    CalcStep                     calcStep        = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return false;
    
    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if(null == calcStep) return false;
    
    // The hint must be a ValidateHint or this cast throws ClassCastException. Only wizard states
    // 2002 and 2004 attempt a save; every other state reports the panel as valid without touching
    // storage.
    switch (((ValidateHint)hint).getWizardState())
    {
      case 2002 :
      case 2004 :
        {
          try
          {
            retVal = saveCalc(builderContext);
          }
          catch(CalcBuilderException calcBuilderException)
          {
            // When processException returns 5 the failure is rethrown unchecked as BIB-15009; for
            // any other code the exception is swallowed and retVal stays false, which keeps the
            // wizard on this panel.
            int errorCode = processException(calcBuilderException);
    
            if(errorCode == 5)
              throw new CalcBuilderRuntimeException("BIB-15009",
                                                     calcBuilderException);             
          }
          break;
        }
      
      default :
        {
          retVal = true;
        }
    }
    return retVal;
  }
  
  /**
   * This method returns the unique ID for the save panel.
   *
   * @return The return value is a unique <code>String</code> identifying the save panel; it is "saveCalcPanel".
   */
 public String getId()
  { 
    return "saveCalcPanel";
  }
  
  /**
   * This method returns the image from the save panel.
   * 
   * @return The return value is an <code>Image</code> object which is the
   *		 image to represent the panel.
   */
  public Image getImage()
  { 
    return CalcBuilderUtils.getImageResource(this, "images/calcPanel.gif");
  }
  
  /**
   * This method returns the title from the save panel.
   * 
   * @return The return value is a <code>String</code> that
   *		 represents the panel's title.
   */
  public String getTitle()
  { 
    String                  strMode = null;
    CalcBuilderContext      builderContext   = null;
    
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return null;
    
    strMode = builderContext.getMode(); 
    if(null == strMode) return null;
       
    // Modes other than "wizard" and "tabbed", compared without regard to case, produce a null
    // title.
    if(strMode.equalsIgnoreCase("wizard"))
      return CalcBuilder.getIntlString("savePanelWizardTitle");
    else if(strMode.equalsIgnoreCase("tabbed"))
      return CalcBuilder.getIntlString("savePanelTabbedTitle");
    else
      return null;
  }
  
  /**
   * This method sets the panel's active state.
   * 
   * @param state	The Boolean value is <code>true</code> if the panel is active;
   *			otherwise it is <code>false</code>.
   * @return		The return value is <code>true</code> if changing the panel's 
   *			active state succeeds; otherwise it is <code>false</code>.
   */
  public boolean setActive(boolean state) throws DataUtilException
  {
  	// Reinitialize the UI if this panel is entered and currently the panel's dirty flag is set
  	// OR the panel is tab mode.
  	if((state == true) && 
  		 ((isDirty() == true) || (isBuilderMode("tabbed"))))
  	{
  		// Clearing the children and the init flag must happen before super.setActive so that call
  		// runs with the flag already reset. Tabbed mode always rebuilds, so fields are reloaded
  		// from the calc step on each visit.
  		removeAll();
  		
  		// Next time native panel is requested, it must be rebuilt from scratch
  		m_bIsUIInited = false;
  		 
  		// Reset the dirty flag
  		setDirty(false);  		 
  	}
  	
  	state = super.setActive(state);
  	// This runs after super.setActive, so the panel can already be marked active and still report
  	// false when the query context or metadata manager is missing.
  	if(validateBuilderContext() == false) return false;
  	
 	// The description is blanked first because an accessible property change is not fired when the
 	// new value equals the old one. Resetting it forces assistive technology to hear the
 	// description again on every activation.
 	if (state == true)
  	{
  		// Set strings for accessibility
  		
  		// Clear the accessible description before setting it again
  		getAccessibleContext().setAccessibleDescription("");
  	
  	getAccessibleContext().setAccessibleDescription(
  		CalcBuilder.getIntlString("CALCBUILDER_SAVECALCINFO"));
  	}
  	
  	return state;
   }
  
  /**
   * This method initializes the user interface for this panel.
   * 
   * @return	The Boolean return value is <code>true</code> if the user interface was
   *			successfully initialized; otherwise it is <code>false</code>.
   */
  public boolean initUIContent()
  {
    CalcBuilderContext      builderContext    	= null;
    JPanel                  pnlCalcSaveLoc = null;
    JPanel                  pnlCalcName = null;
    LWComponent             separator = null;

    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return false;
    
    if(null == builderContext.getMode()) return false;
    
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setAlignmentX(LEFT_ALIGNMENT);
    setBorder(new StandardBorder());    
    
    // The name panel is built first; it creates the field components that updateData requires to
    // be non-null.
    pnlCalcName = getCalcNamePanel();
    if(null == pnlCalcName) return false;
    
    // Both checks of isSaveLocationOptionsAllowed must agree, because separator and pnlCalcSaveLoc
    // are only built under the first one and are added under the second.
    if(builderContext.isSaveLocationOptionsAllowed())
    {
   		separator = Utils.createSeparator(new Dimension(getPreferredSize().width, 2));
   		separator.setAlignmentX(LEFT_ALIGNMENT);
   
   		pnlCalcSaveLoc = getCalcSaveLocPanel();
   		if(null == pnlCalcSaveLoc) return false;
    }
    
    // Add all components to content pane
     
    add(pnlCalcName);
    add(Box.createRigidArea(new Dimension(0,25)));
    if(builderContext.isSaveLocationOptionsAllowed())
    {
    	add(separator);
    	add(Box.createRigidArea(new Dimension(0,10)));
    	add(pnlCalcSaveLoc);
    	add(Box.createRigidArea(new Dimension(0,10)));
    }
    
    add(Box.createVerticalGlue());
    return true;
  }

  /**
   * This method updates the panel's graphical user interface based 
   * on whether the change is coming from the saved calculation
   * or is going to be used to modify the saved calculation.
   * 
   * @param state Set to <code>true</code> if the panel is being 
   *              set to display the calculation; otherwise <code>false</code>.
   * @return		The Boolean return value is <code>true</code> if the user interface was
   *			successfully updated; otherwise it is <code>false</code>.
   */		  
  public boolean updateData(boolean state)
  {
    CalcStep                calcStep           = null;
    CalcBuilderContext      builderContext     = null;
    String                  strValue           = null;
    String                  strShortName       = null;
    String                  strLongName        = null;
    String                  strFolder          = null;
    String                  strCalcName        = null;
    Vector                  vFolderList        = null;
    int                     nFolderListDisp    = -1;
    Object                  obj                = null;
      
    // Check for valid components (should not return null)
    if((null == m_calcName) ||
      (null == m_calcShortName) ||
      (null == m_calcLongName) ||
	  (null == m_calcDescription)) return false;
	  
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return false;

    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if(null == calcStep)
    {
      if(processException(new CalcBuilderException("BIB-15012", null)) == 5)
          throw new CalcBuilderRuntimeException("BIB-15012", null);
      return false;
    }      
      
    if(null == builderContext.getMode())
      return false;
      
    // If true, we are opening a saved calculation
    if(state)
    {
	  strCalcName = calcStep.getName();
	  if((null == strCalcName) || (0 == strCalcName.length()))
	  {
	    if(processException(new CalcBuilderException("BIB-15022", null)) == 5)
          throw new CalcBuilderRuntimeException("BIB-15022", null);
        return false;
	  }
	  else
	  {
	    // If it is a label, update the label. Otherwise, update the text from the text field.
	    if(m_calcName instanceof JLabel)
	    {
	      ((JLabel)m_calcName).setText(strCalcName);
	    }
	    else
	    {
	      ((JTextField)m_calcName).setText(strCalcName);
	    }
	  }
	  
      // Description index 0 holds the short name and index 2 the long name; the same indices are
      // written back when saving.
      strShortName = calcStep.getDescription(0);
      if((strShortName == null) || (strShortName.length() == 0))
      {
      	// Fall back to the calculation name if no short name is available.
      	strShortName = strCalcName;
      }
      m_calcShortName.setText(strShortName);
      
      strLongName = calcStep.getDescription(2);
      m_calcLongName.setText(strLongName);
      
      strValue = calcStep.getDescription();
      m_calcDescription.setText(strValue);
      
      // Build and set accessible name for the description text area.
      String descContents = m_lblDescription.getText();

      if (strValue != null)
      {
      	descContents += strValue;
      }
      m_calcDescription.getAccessibleContext().setAccessibleName(descContents);
      
      // Rebuilds the folder list from the context, showing at most the display count of entries
      // and skipping null or non-String ones. Entries are shown with the root folder prefix.
      if(null != m_jComboBoxSaveFolder)
      {
        if(m_jComboBoxSaveFolder.getItemCount() > 0)
          m_jComboBoxSaveFolder.removeAllItems();
          
        nFolderListDisp = builderContext.getSavedLocationsDisplayCount();
        vFolderList = builderContext.getSavedLocationsList();
        
        if(nFolderListDisp > vFolderList.size())
          nFolderListDisp = vFolderList.size();
        
        for(int nInx = 0; nInx < nFolderListDisp; nInx++)
        {
          obj = vFolderList.elementAt(nInx);        
          if((null != obj) && (obj instanceof String))
            addSaveLocation((String)obj);
        }
        
        strFolder = calcStep.getFolder();
        // An empty list still gets one entry, either the step's folder or the default location, so
        // the combo box always has something to select.
        if(m_jComboBoxSaveFolder.getItemCount() == 0)
        {
          if(strFolder == null)
			addSaveLocation(m_strDefaultSaveLoc);
          else
            addSaveLocation(strFolder);
        }
          
        // A non-editable JComboBox ignores an item it does not hold, so if the prefixed folder is
        // missing from the list the selection stays where it was.
        if(strFolder != null)
          m_jComboBoxSaveFolder.setSelectedItem(getComboBoxSaveFolder(strFolder));
      }
    }
    //If false, we are getting newly created/modified info to be saved
    else
    {
      if(m_calcName instanceof JLabel)
      {
        calcStep.setName(((JLabel)m_calcName).getText());      
      }
      else
      {
        calcStep.setName(((JTextField)m_calcName).getText());
      }
      calcStep.setDescription(0, m_calcShortName.getText());
      calcStep.setDescription(2, m_calcLongName.getText());
      calcStep.setDescription(m_calcDescription.getText());
      
      if(null != m_jComboBoxSaveFolder)
      {
        // getSelectedIndex returns -1 when nothing is selected; getSaveLocationAt then yields
        // null, and null is stored as the folder.
        strValue = getSaveLocationAt(m_jComboBoxSaveFolder.getSelectedIndex());
        calcStep.setFolder(strValue);

        // The returned saved-locations list is cleared and refilled from the first entries of the
        // combo box, up to the display count, with the root prefix stripped. The combo box order,
        // most recently browsed first, becomes the stored order.
        nFolderListDisp = builderContext.getSavedLocationsDisplayCount();
        vFolderList = builderContext.getSavedLocationsList();      
        if(vFolderList.size() > 0)
          vFolderList.removeAllElements();
          
        if(nFolderListDisp > m_jComboBoxSaveFolder.getItemCount())
     	  nFolderListDisp = m_jComboBoxSaveFolder.getItemCount();     
  
        for(int nInx = 0; nInx < nFolderListDisp; nInx++)
        {
          strValue = getSaveLocationAt(nInx);
          vFolderList.addElement(new String(strValue));
        }
      }
    }
    return true;
  }
  
  /**
   * This method saves the contents of the calcStep to the Manager.
   * 
   * @param builderContext The context provided for methods so they can 
   *                       acquire the resources for running the user interface
   *                       process.
   */		  
  protected boolean saveCalc(BuilderContext builderContext) throws CalcBuilderException
  {
	 CalcStepStorageHelper calcStepStorageHelper     = null;
	 MDMeasure             savdMeas                  = null;
	 
	 if(builderContext == null)
	   return false;
	   
	 CalcStep calcStep = null;
	 
	 // Save the calculation to the persistent layer.
	 if(builderContext instanceof CalcBuilderStepStorage)
	 {
	   calcStepStorageHelper = 
	                         ((CalcBuilderStepStorage)builderContext).getCalcStepStorageHelper();
	   if(calcStepStorageHelper != null)
       {
         calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	 	 calcStepStorageHelper.setCalcStep(calcStep);
	 
	 	 // The storage helper's result must be an MDMeasure or this cast throws
	 	 // ClassCastException.
	 	 savdMeas = (MDMeasure)calcStepStorageHelper.save();
       }
       else
       	 return true;
	 }
	 else
	 {
	   return true;
	 }
	 
	 if(savdMeas == null)
	   return false;
	 else
	   return true;
  }
  
  /**
   * This method ensures that the context is properly setup for the panel to access resources.
   * 
   * @return The return value is a boolean which is <code>true</code> if the supplied
   *		 builder context can be used; otherwise the return value is <code>false</code>.
   */
  protected boolean validateBuilderContext()
  {
    BuilderContext   builderContext = getBuilderContext();
      
    if(builderContext == null)
      return false;

    // The query context is checked before the metadata manager, so only the first missing resource
    // is reported.
    if(builderContext.getQueryContext() == null)
    {
      processException(new CalcBuilderException("BIB-15003", null));
      return false;
    }
    
    if(builderContext.getMetadataManager() == null)
    {
      processException(new CalcBuilderException("BIB-15000", null));
      return false;
    }
    return true;
  }

  /**
   * This method add a save location to the combo box.
   * 
   * @param strLoc The folder name.
   */		  
  private void addSaveLocation(String strLoc)
  {            
    String  strItem   = null;
    
    if(null == m_jComboBoxSaveFolder) return;
    if(null == strLoc) return;
    
    // The root folder is prepended so combo box items match what getSaveLocationAt strips. The
    // item is always appended; duplicates are not checked.
    strItem = m_strRootFolder.concat(strLoc);
    m_jComboBoxSaveFolder.addItem(new String(strItem));
  }

  /**
   * This method initiates the persistence management GUI from which 
   * the user can browse through the calculation hierarchy using Metadata Manager.
   */		  
  private void browseSaveLocation()
  {
    String                  objPath       = null;
    String                  relPath       = null;
    PersistenceObjectChooser saveDlg      = null;
    CalcBuilderContext      builderContext    = null;
    DefaultBuilderContext builderCtxt   = null;
    CalcStep				calcStep          = null;
    int                     nReturn           = -1;
    int                     nSavedItemCount   = -1;
    int                     nUserSavedItemCount = -1;
    MetadataManager         mgr               = null;
    
    // Check that Metadata Manager has been initialized
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(builderContext == null)
      return;
    
    mgr = builderContext.getMetadataManager();
    if(null == mgr)
      return;
    
   	if(null == mgr.getMDRoot())
      return;
      
    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if(calcStep == null)
      return;
      
    objPath = calcStep.getFolder();  
    
    saveDlg = new PersistenceObjectChooser(mgr.getMDRoot(), objPath);
    
    // Setting name of persistence object chooser
    saveDlg.setName("CalcBuilder_SaveCalcPanel_SaveDialog_Component");
    
    //set up Locale and HelpProvider for saveDlg
    saveDlg.setLocale(builderContext.getLocale());
    saveDlg.setHelpProvider(builderContext.getHelpProvider());
	
    // The context must be a DefaultBuilderContext here, or this cast throws ClassCastException.
    builderCtxt = (DefaultBuilderContext)builderContext;
    saveDlg.setHomeDirectoryPath(builderCtxt.getHomeDirectoryPath());
    saveDlg.setCurrentDirectoryPath(builderCtxt.getCurrentDirectoryPath());    
    applySearchControls(builderCtxt.getSaveDialogSearchControls(), saveDlg);
    saveDlg.setObjectSelectionMode(11);
      
    if(builderContext.getContainer() instanceof Dialog )
      nReturn = saveDlg.showSaveDialog((Dialog)builderContext.getContainer());
    else if(builderContext.getContainer() instanceof Frame )
      nReturn = saveDlg.showSaveDialog((Frame)builderContext.getContainer());
    else
      nReturn = saveDlg.showSaveDialog((Frame)null);
      
    // Any return value other than 3 leaves the folder, the combo box and the current directory
    // unchanged.
    if(nReturn != 3)
      return;
      
    relPath = saveDlg.getSelectedObjectPathName();
    if(relPath == null)
      return;
             
    // The chooser's current directory is stored back in the context so the next browse opens where
    // this one ended.
    builderCtxt.setCurrentDirectoryPath(saveDlg.getCurrentDirectoryPathName());  
	calcStep.setFolder(relPath);
	  
    // The entry matching the root prefix plus this path is removed, then the path is inserted at
    // the top, so the folder just browsed is listed first and selected.
    removeSaveLocation(relPath);
    insertSaveLocationAt(relPath, 0);  
    // The combo box is non-null here because the browse button that leads to this method is
    // created in the same panel as the combo box.
    m_jComboBoxSaveFolder.setSelectedIndex(0);
           
    nUserSavedItemCount = builderContext.getSavedLocationsDisplayCount();
    nSavedItemCount = m_jComboBoxSaveFolder.getItemCount();           
    //
    // Make sure that there is an equal number of elements between the 
    // save location combo box and the number the user chose to save.
    if(nSavedItemCount > nUserSavedItemCount)
    {
      int nDiff = (nSavedItemCount - nUserSavedItemCount);
      for(int nInx = 0; nInx < nDiff; nInx++)
        m_jComboBoxSaveFolder.removeItemAt(m_jComboBoxSaveFolder.getItemCount() - 1);
    }
  }
  
	/**
	 * Set search controls to the dialog.
	 * @param sc It is SearchControls used to customize the save dialog.
	 * @param saveDlg saveDlg Chooser.
	 */
	private void applySearchControls(SearchControls sc,
                                   PersistenceObjectChooser saveDlg)
  {
		// Without search controls or a dialog, no filter is added and the dialog keeps its own
		// defaults.
		if(sc == null || saveDlg == null)
			return;
		final SearchControls searchControlsFilter = sc;
		//Add new filter goes with the new search controls
 		String intlStr = CalcBuilder.getIntlString("CALCBUILDER_CALCULATION");
 		// The filter is registered under the localized calculation label, and the same label then
 		// makes it the dialog's default filter, so it returns the context's search controls.
 		saveDlg.addPersistenceObjectFilter(
 				new BasicPersistenceObjectFilter("Folder",
 						intlStr)
                 		{
                   	 		public SearchControls getSearchControls()
                     		{
                       		if(searchControlsFilter == null)
                         		return super.getSearchControls();
                       		return searchControlsFilter;
                     		}
                		});
 		saveDlg.setDefaultPersistenceObjectFilter(intlStr);
  } // applySearchControls method.
  
  /**
   * This method is called when changes are made to the
   * calc name text and updates the parent pane.
   * 
   * @param de The DocumentEvent needed to gather the new information.
   */		  
  private void fireCalcNameUpdateEvent(DocumentEvent de)
  {
    String strState = "invalid";
    String strName = null;
    if(m_calcName instanceof JLabel)
    {
      strName = ((JLabel)m_calcName).getText();
    }
    else
    {
      strName = ((JTextField)m_calcName).getText();
    }
    
    String strShortName = m_calcShortName.getText();
    String strLongName = m_calcLongName.getText();

    // Only the name and short name decide validity; a blank long name or description still reports
    // "valid".
    if((null == strShortName) || (0 == strShortName.length()) ||
       (null == strName)      || (0 == strName.length()))
      strState = "invalid";
    else
      strState = "valid";
      
    firePanelEvent(new PanelStateEvent(this, "calcName", strState));
  }
  
  /**
   * This method is used to display the name text fields 
   * and other data fields that reside in a wizard panel..
   * 
   * @return JPanel This function returns the panel for displaying
   *                the name text fields and other data fields that 
   *                reside in a wizard panel.
   */		  
  private JPanel getCalcNamePanel()
  {
    String                  strMode         = null;
    JPanel                  pnlInfo         = null;
    JPanel                  pnlName         = null;
    JPanel                  pnlShortName    = null;
    JPanel                  pnlLongName     = null;
    JPanel                  pnlDesc         = null;    
    JPanel                  pnlMultiMeas    = null;   
    MultiLineLabel          txtMultiMeas    = null; 
    WordWrapper             wrapper         = null;  
    Component               comp            = null;
    CalcBuilderContext      builderContext      = null;
   
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return null;
    
    pnlInfo = new JPanel();
    pnlInfo.setName("CalcBuilder_SaveCalcPanel_SaveInfoPanel_Panel");
    pnlInfo.setLayout(new BoxLayout(pnlInfo, BoxLayout.Y_AXIS));
    pnlInfo.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        
	// Set strings for accessibility
	getAccessibleContext().setAccessibleDescription(
		CalcBuilder.getIntlString("CALCBUILDER_SAVECALCINFO"));    
    
    Dimension rigidAreaShort = new Dimension(15,0);
    Dimension rigidAreaLong = new Dimension(2,0);
	
    JLabel lblText = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCINFO"));
    lblText.setAlignmentX(JComponent.LEFT_ALIGNMENT); 
    
    pnlName = new JPanel();
    pnlName.setName("CalcBuilder_SaveCalcPanel_NamePanel_Panel");
    pnlName.setLayout(new BoxLayout(pnlName, BoxLayout.X_AXIS));
    pnlName.setAlignmentX(JComponent.LEFT_ALIGNMENT);  	   
    
    m_lblName      = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCNAME"));
    
    strMode = builderContext.getMode();   
    if(null == strMode) return null;
           
    // Wizard mode gets an editable field that rejects the context's invalid name characters and
    // revalidates on every edit. Tabbed mode gets a read-only label.
    if(strMode.equalsIgnoreCase("wizard"))
    {
      m_calcName = new JTextFieldExtended();
      m_calcName.setName("CalcBuilder_SaveCalcPanel_CalcName_TextField");
      // Add invalid chars to the core component
      ((JTextFieldExtended)m_calcName).setInvalidChars(((DefaultBuilderContext)builderContext).getInvalidCharsName());
      ((JTextFieldExtended)m_calcName).setInvalidCharsBeep(((DefaultBuilderContext)builderContext).isInvalidCharsBeep());
      // Set document listener to catch document changes
      ((JTextField)m_calcName).getDocument().addDocumentListener(new CalcNameDocumentListener());
    }
    else if(strMode.equalsIgnoreCase("tabbed"))
    {
      // Name remains unchangeable from the manager.
      m_calcName = new JLabel();
    }
    pnlName.add(Box.createRigidArea(rigidAreaShort));       
	pnlName.add(m_lblName);
	pnlName.add(Box.createRigidArea(rigidAreaLong));
	pnlName.add(m_calcName); 
    m_lblName.setLabelFor(m_calcName);
    
    pnlShortName = new JPanel();
    pnlShortName.setName("CalcBuilder_SaveCalcPanel_ShortNamePanel_Panel");
    pnlShortName.setLayout(new BoxLayout(pnlShortName, BoxLayout.X_AXIS));
    pnlShortName.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      
    m_lblShortName = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCSHORTNAME"));
    m_calcShortName = new JTextFieldExtended();
    m_calcShortName.setName("CalcBuilder_SaveCalcPanel_CalcShortName_TextField");
    m_calcShortName.getDocument().addDocumentListener(new CalcNameDocumentListener());
    pnlShortName.add(Box.createRigidArea(rigidAreaShort));    
    pnlShortName.add(m_lblShortName);
    pnlShortName.add(Box.createRigidArea(rigidAreaLong));
    pnlShortName.add(m_calcShortName);
    m_lblShortName.setLabelFor(m_calcShortName);
    
    pnlLongName = new JPanel();
    pnlLongName.setName("CalcBuilder_SaveCalcPanel_LongNamePanel_Panel");
    pnlLongName.setLayout(new BoxLayout(pnlLongName, BoxLayout.X_AXIS));
    pnlLongName.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    
    m_lblLongName = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCLONGNAME"));    
    m_calcLongName = new JTextFieldExtended();
    m_calcLongName.setName("CalcBuilder_SaveCalcPanel_CalcLongtName_TextField");
    m_calcLongName.getDocument().addDocumentListener(new CalcNameDocumentListener());
    pnlLongName.add(Box.createRigidArea(rigidAreaShort));      
    pnlLongName.add(m_lblLongName);
    pnlLongName.add(Box.createRigidArea(rigidAreaLong));
    pnlLongName.add(m_calcLongName);
    m_lblLongName.setLabelFor(m_calcLongName);
    
	// Add additional text content for multi-meas calcs
	if(isMultiMeasureMode())
	{
   	 	pnlMultiMeas = new JPanel();
    	pnlMultiMeas.setName("CalcBuilder_SaveCalcPanel_MultiMeasPanel_Panel");
    	pnlMultiMeas.setLayout(new BoxLayout(pnlMultiMeas, BoxLayout.X_AXIS));
    	pnlMultiMeas.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    	
    	comp = Box.createHorizontalStrut(25);
    	wrapper = WordWrapper.getTextWrapper();
    	txtMultiMeas = new MultiLineLabel(wrapper, CalcBuilder.getIntlString("CALCBUILDER_SAVECALCMULTIMEAS"));
    	txtMultiMeas.setName("CalcBuilder_SaveCalcPanel_MultiMeasDesc_MultiLineLabel");
    	pnlMultiMeas.add(comp);    	
    	pnlMultiMeas.add(txtMultiMeas);
  	}

	pnlDesc = new JPanel();
    pnlDesc.setName("CalcBuilder_SaveCalcPanel_CalcDescPanel_Panel");
    pnlDesc.setLayout(new BoxLayout(pnlDesc, BoxLayout.X_AXIS));
    pnlDesc.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        
    m_lblDescription = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCDESCRIPTION"));
    m_lblDescription.setAlignmentY(TOP_ALIGNMENT);
    
    m_calcDescription = new JTextAreaExtended();
    m_calcDescription.setName("CalcBuilder_SaveCalcPanel_CalcDescription_TextArea");
    m_calcDescription.setRows(4);      
    m_calcDescription.setLineWrap(true);
    m_calcDescription.setFont(m_calcShortName.getFont());
    pnlDesc.add(Box.createRigidArea(rigidAreaShort));    
    pnlDesc.add(m_lblDescription);
    
    pnlDesc.add(Box.createRigidArea(rigidAreaLong));

    m_descScrollPane = new JScrollPane(m_calcDescription);
    m_descScrollPane.setName("CalcBuilder_SaveCalcPanel_DescScrollPane_ScrollPane");
    m_descScrollPane.setAlignmentY(TOP_ALIGNMENT);
    pnlDesc.add(m_descScrollPane);

    // Add all the above pieces to pnlInfo
    pnlInfo.add(lblText);       
    pnlInfo.add(Box.createRigidArea(new Dimension(0, 10)));
    pnlInfo.add(pnlName);
    pnlInfo.add(Box.createRigidArea(new Dimension(0, 15)));
    pnlInfo.add(pnlShortName);
    pnlInfo.add(Box.createRigidArea(new Dimension(0, 15)));
    pnlInfo.add(pnlLongName);
    pnlInfo.add(Box.createRigidArea(new Dimension(0, 15)));
    pnlInfo.add(pnlDesc);
        
    // Only if multi-meas mode is necessary to render this component
    if(isMultiMeasureMode())
    {
    	pnlInfo.add(Box.createRigidArea(new Dimension(0, 15)));
    	pnlInfo.add(pnlMultiMeas);
	}
   
    // add mnemonics
    m_lblDescription.setLabelFor(m_calcDescription);

    // Update field sizes for this panel
    updateNamePanelFieldSizes();
       
    return pnlInfo;
  }
  
  /**
   * This method creates the combo box used to 
   * save the folder location.
   * 
   * @return JComboBox The return value is the reference to the 
   *            combo box used to save the folder location.
   */		  
  private JComboBox createSaveFolderComboBox()
  {
    JComboBox cboReturn = null;
    Dimension size = null;
    CalcBuilderContext 	builderContext = null;    
    
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return null;  
    
    size = builderContext.getSize();
    if(null == size) size = getPreferredSize();
    
    cboReturn = new JComboBox();
    cboReturn.setName("CalcBuilder_SaveCalcPanel_CboSavedLocations_ComboBox");    
    cboReturn.setEditable(false);
    // The combo box is half the context width, or half the preferred width when no size is set.
    // Its minimum size is pinned so the layout cannot shrink it.
    cboReturn.setPreferredSize(new Dimension((size.width / 2),
                                               cboReturn.getPreferredSize().height));
    cboReturn.setMinimumSize(cboReturn.getPreferredSize());
    
    return cboReturn;
  }
  
  /**
   * This method creates the folder text field and associated 
   * browse button. 
   * 
   * @return JPanel The return value is the reference to the
   *                created panel with all the components.
   */		  
  private JPanel getCalcSaveLocPanel()
  {
    JPanel                  temp             			 = null;
    JPanel                  pnlSaveLocation          = null;
    StandardButton          btnBrowseSaveLocation    = null;
    
    temp = new JPanel();
    temp.setName("CalcBuilder_SaveCalcPanel_CalcSaveLocPanel_Panel");
    temp.setLayout(new BoxLayout(temp, BoxLayout.Y_AXIS));
    temp.setAlignmentX(Component.LEFT_ALIGNMENT);

    JLabel lblWhere = DataUtils.getLabel(CalcBuilder.getIntlString("CALCBUILDER_SAVECALCWHERE"));
    lblWhere.setHorizontalAlignment(SwingConstants.LEFT);
    

    pnlSaveLocation = new JPanel();
    pnlSaveLocation.setName("CalcBuilder_SaveCalcPanel_SaveFolderPanel_Panel");
    pnlSaveLocation.setLayout(new FlowLayout(FlowLayout.LEFT));    
    pnlSaveLocation.setAlignmentX(Component.LEFT_ALIGNMENT); 
    
    m_jComboBoxSaveFolder = createSaveFolderComboBox();
    m_jComboBoxSaveFolder.setName("CalcBuilder_SaveCalcPanel_ComboBoxSaveFolder_ComboBox");
    
    btnBrowseSaveLocation = new StandardButton();
    btnBrowseSaveLocation.setName("CalcBuilder_SaveCalcPanel_BtnBrowseFolder_Button");
    DataUtils.setLabelText(btnBrowseSaveLocation, CalcBuilder.getIntlString("btnBrowse"));
    btnBrowseSaveLocation.addActionListener(new BrowsePersistenceListener());
           	
	pnlSaveLocation.add(Box.createRigidArea(new Dimension(7, 0)));	
	pnlSaveLocation.add(m_jComboBoxSaveFolder);
	pnlSaveLocation.add(btnBrowseSaveLocation);
    
    temp.add(Box.createRigidArea(new Dimension(0, 5)));
        
    temp.add(lblWhere);
    temp.add(Box.createRigidArea(new Dimension(0, 5)));
    temp.add(pnlSaveLocation);
    
    lblWhere.setLabelFor(m_jComboBoxSaveFolder);
    
    return temp;
  }
  
  /**
   * This method returns the save location at the given index,
   * without the root folder prefix.
   *
   * @param nIndex The index of the item to acquire.
   * @return String The saved location at the index specified.
   */		  
  private String getSaveLocationAt(int nIndex)
  {
    String    strItem   = null;
    
    // Indexes past the end give null. For -1 the combo box model also returns null, so this
    // returns null as well.
    if(nIndex > (m_jComboBoxSaveFolder.getItemCount() - 1))
      return null;
      
    strItem = (String)m_jComboBoxSaveFolder.getItemAt(nIndex);
    if(null == strItem) return null;
      
    // The root prefix is stripped. Example: with root "R", item "R/a" gives "/a" and item "R"
    // gives an empty string. Items without the prefix are returned unchanged.
    if(strItem.startsWith(m_strRootFolder))
    {
      if(strItem.length() == m_strRootFolder.length())
        strItem = "";
      else
        strItem = strItem.substring(m_strRootFolder.length());
    }
    return strItem;
  }
  
  /**
   * This method brings the string of the folder
   * together with the root directory folder name.
   * 
   * @param strFolder The new folder name.
   * @return The complete folder name.
   */		  
  private String getComboBoxSaveFolder(String strFolder) 
  { 	
	StringBuffer  buf = new StringBuffer();
    if(m_strRootFolder != null)
      buf.append(m_strRootFolder);
      
    // An empty folder or "/" maps to the root folder alone. Example: with root "R", "/x" gives
    // "R/x" and "/" gives "R".
    if((strFolder != null) && (strFolder.equals("") == false) && (strFolder.equals("/") == false))
      buf.append(strFolder);
      
   	return buf.toString();
  }
  
  /**
   * This method insert a save location at the position 
   * indicated by index.
   * 
   * @param strLoc The location to insert.
   * @param index The position to insert the location into.
   */		  
  private void insertSaveLocationAt(String strLoc, int index)
  {
    String          strItem         = null;      
    
    if(null == m_jComboBoxSaveFolder) return;
    if(null == strLoc) return;
    if(index < 0) return;
    
    strItem = getComboBoxSaveFolder(strLoc); 
    if(strItem != null)    
      m_jComboBoxSaveFolder.insertItemAt(new String(strItem), index);
  }
  
  /**
   * This method is called when the component
   *              needs to know if multimeasure mode
   *              is enabled.
   *
   * @return <code>true</code> if the mode is enabled otherwise <code>false</code>.
   */		  
  private boolean isMultiMeasureMode()
  {
    Vector     vSelMeas  = null;
    CalcStep   calcStep  = null;
  
    // Multi-measure mode means the calc step lists at least one measure; a missing step or an
    // empty list counts as off.
    calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
    if(null == calcStep) return false;
  
    vSelMeas = calcStep.getMeasures();
    if((null == vSelMeas) || (0 == vSelMeas.size()))
      return false;
      
    return true;
  }
  
  /**
   * This method removes the save location specified.
   * 
   * @param strLoc The location to remove.
   */		  
  private void removeSaveLocation(String strLoc)
  {
    String  strItem   = null;
    
    if(null == m_jComboBoxSaveFolder) return;
    if(null == strLoc) return;
    
    // The text removed is the root prefix plus the location, matching what addSaveLocation builds.
    strItem = m_strRootFolder.concat(strLoc);
    m_jComboBoxSaveFolder.removeItem(strItem);
  }

  /**
   * This method calculates the preferred size for text fields
   * on save location pane.
   */	
  private void updateNamePanelFieldSizes()
  {
    int nPixLblName        		= -1;
    int nPixLblShortName   		= -1;
    int nPixLblLongName 		= -1;
    int nPixLblDesc 			= -1;
    int nPixSize       			= -1;
    CalcBuilderContext builderContext  		= null;
    Dimension				dim = null;
    
    builderContext = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if(null == builderContext) return;
    
    nPixLblName 	= getToolkit().getFontMetrics(m_lblName.getFont()).stringWidth(m_lblName.getText());
    nPixLblShortName 	= getToolkit().getFontMetrics(m_lblShortName.getFont()).stringWidth(m_lblShortName.getText());
    nPixLblLongName 	= getToolkit().getFontMetrics(m_lblLongName.getFont()).stringWidth(m_lblLongName.getText());
    nPixLblDesc 	= getToolkit().getFontMetrics(m_lblDescription.getFont()).stringWidth(m_lblDescription.getText());

	// Every label is given the width of the widest label text so the fields line up in one column.
	// Example: text widths of 40, 70, 65 and 80 pixels give all four labels a width of 80.
	nPixSize = nPixLblName;
	if (nPixLblShortName > nPixSize)
		nPixSize = nPixLblShortName;
	
	if (nPixLblLongName > nPixSize)
		nPixSize = nPixLblLongName;
	
	if (nPixLblDesc > nPixSize)
		nPixSize = nPixLblDesc;

    m_lblShortName.setPreferredSize(new Dimension(nPixSize, 
                                                m_lblShortName.getPreferredSize().height));
    // Equal minimum, preferred and maximum sizes stop BoxLayout from stretching or shrinking the
    // label.
    m_lblShortName.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblShortName.setMaximumSize(m_lblShortName.getPreferredSize());
    
    m_lblName.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblName.setMinimumSize(m_lblShortName.getPreferredSize());    
    m_lblName.setMaximumSize(m_lblShortName.getPreferredSize());
    
    m_lblLongName.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblLongName.setMinimumSize(m_lblShortName.getPreferredSize());    
    m_lblLongName.setMaximumSize(m_lblShortName.getPreferredSize());
    
    m_lblDescription.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblDescription.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblDescription.setMaximumSize(m_lblShortName.getPreferredSize());
    
    // Fields take half the context width, or half the panel's preferred width when the context has
    // no size. Example: a width of 600 gives fields 300 pixels wide.
    dim = builderContext.getSize();
    if(null == dim)
      dim = getPreferredSize();

    m_calcShortName.setPreferredSize(new Dimension((dim.width / 2), m_calcShortName.getPreferredSize().height));
    m_calcShortName.setMinimumSize(m_calcShortName.getPreferredSize());
    m_calcShortName.setMaximumSize(m_calcShortName.getPreferredSize());
   
    m_calcName.setPreferredSize(m_calcShortName.getPreferredSize());
    m_calcName.setMinimumSize(m_calcShortName.getPreferredSize());
    m_calcName.setMaximumSize(m_calcShortName.getPreferredSize());
    
    m_calcLongName.setPreferredSize(m_calcShortName.getPreferredSize());
    m_calcLongName.setMinimumSize(m_calcShortName.getPreferredSize());    
    m_calcLongName.setMaximumSize(m_calcShortName.getPreferredSize());
    
    m_descScrollPane.setPreferredSize(new Dimension((dim.width / 2), m_descScrollPane.getPreferredSize().height));
    m_descScrollPane.setMinimumSize(m_descScrollPane.getPreferredSize());
    m_descScrollPane.setMaximumSize(m_descScrollPane.getPreferredSize());
  }
  
  /**
   * Opens the save location browser when the browse button is pressed
   */
  private class BrowsePersistenceListener implements ActionListener
  {
     public void actionPerformed(ActionEvent ae)
     {
       // Invoke the persistence dialog
       browseSaveLocation();
     }      
  }
  
  /**
   * Fires a panel state event when the name fields change
   */
  private class CalcNameDocumentListener implements DocumentListener
  {
    /**
     * changedUpdate reports attribute changes only, which never change the text being validated.
     */
    public void changedUpdate(DocumentEvent de)
    {
    }
    
    public void insertUpdate(DocumentEvent de)
    {
      fireCalcNameUpdateEvent(de);
    }

    public void removeUpdate(DocumentEvent de)
    {
      fireCalcNameUpdateEvent(de);
    }
  }

}

/* END OF SaveCalcPanel.java */
