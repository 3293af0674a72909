package oracle.dss.calculation.client.calcBuilder;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.naming.NameParser;
import javax.naming.NamingException;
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
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.JTextAreaExtended;
import oracle.dss.datautil.gui.JTextFieldExtended;
import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.StandardButton;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.gui.BasicPersistenceObjectFilter;
import oracle.dss.persistence.gui.PersistenceObjectChooser;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;

/**
 * <p>This class provides the UI for saving the Calculation being created by
 * the CalcBuilder.  The UI allows the user to see and edit the name,
 * descriptions, and file storage location of the Calculation</p>
 */
public class SaveCalcMemberPanel extends DefaultStandardPanel implements StandardPanel
{
  //////////////////////////////////////////////////////////////////////////////
  // Data members

  private int MAX_NAME_LENGTH = 64;         // maximum name length for Calculation
  private int MAX_DESCRIPTION_LENGTH = 1333;// maximum description length for Calculation

  // Save location members
  private JComboBox m_jComboBoxSaveFolder = null;

  // Labels
  private JLabel m_lblName = null;
  private JLabel m_lblShortName = null;
  private JLabel m_lblLongName = null;
  private JLabel m_lblDescription = null;

  // Scroll Panes
  private JScrollPane m_descScrollPane = null;

  // Panel Data fields
  private JComponent m_calcName = null;
  private JTextField m_calcShortName = null;
  private JTextField m_calcLongName = null;
  private JTextArea m_calcDescription = null;
  private String m_strDefaultSaveLoc = null;
  private String m_strRootFolder = null;

  //////////////////////////////////////////////////////////////////////////////
  // Constructors

  /**
   * <p>Constructs a new <code>SaveCalcMemberPanel</code> instance</p>
   */
  public SaveCalcMemberPanel()
  {
    // The root folder string is prefixed to every folder shown in the combo box and stripped again
    // by getSaveLocationAt, so both sides must use this same value.
    m_strRootFolder = CalcMemberBuilder.getIntlString("defaultSavedLocation");
    m_strDefaultSaveLoc =  CalcMemberBuilder.getIntlString("rootFolder");
  }

  //////////////////////////////////////////////////////////////////////////////
  // Public Method

  /**
   * <p>Validates a contents of the panel</p>
   *
   * <p>Since the panel, as a whole, has no more distinct areas that could be
   * validated, it doesn't matter which specific hint is passed in since the
   * validation is the same in this case.</p>
   *
   * @param hint the hint that invoked the validation
   * @return <CODE>true</CODE> if the panel is valid; otherwise <CODE>false<CODE/>
   */
  public boolean validateContents(Object hint)
  {
    // The panel is invalid when there is no builder context or the content is not a CalcStep. Only
    // wizard states 2002 and 2004 run name validation and the save; every other state passes.
    CalcStep source = null;
    boolean bValid = false;

    // Get the CalcBuilderContext
    BuilderContext bc = getBuilderContext();
    if (null == bc)
    {
      return bValid;
    }

    source = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (null == source)
    {
      return bValid;
    }

    // check if we're moving to a new panel where we have to do special handling
    // for validating the current panel contents
    int ival = ((ValidateHint) hint).getWizardState();
    switch (ival)
    {
      case 2002:
      case 2004:
      {
        try
        {
          // The name is checked only for a non-editable builder. In editable mode the name is
          // shown as a JLabel and the user cannot change it.
          if( !((CalcMemberBuilderContext)bc).isEditable() )
          {
            //validate calculation name
            boolean saveCalculation = validateName(source.getName());
            if (!saveCalculation)
            {
              // The message passed on is taken from PSRUtilities after validateName has run.
              processInvalidName(PSRUtilities.getInvalidNames());
              return false;
            }
          }
          // The result of this step is the save result, so a save that returns null makes the
          // panel invalid.
          bValid = saveCalc(bc);
        }
        catch (CalcMemberBuilderException e)
        {
          // Report the save failure; 5 asks for a runtime exception
          if (processException(new CalcMemberBuilderException("BIB-15032", e)) == 5)
          {
            // The original exception is kept as the cause of the runtime exception.
            throw new CalcBuilderRuntimeException("BIB-15009", e);
          }
        }catch(NamingException ne)
        {
          // Name parse errors are reported and block the move. Unlike save failures, they are
          // never turned into a runtime exception.
          processException(ne);
          return false;
        }
        break;
      }

      default:
      {
        // everything is fine
        bValid = true;
        break;
      }
    }

    return bValid;
  }

  /**
   * <p>Gets the identifier of the panel for internal tracking</p>
   *
   * @return A <code>String</code> representation of the panel ID
   */
  public String getId()
  {
    return "saveCalcPanel";
  }

  /**
   * <p>Retrieves the helpContextID to be used by the panel</p>
   *
   * @return the context ID String used by the panel
   */
  public String getHelpContextID()
  {
    return "oracle.dss.calculation.client.calcBuilder.SaveCalcPanel";
  }

  /**
   * <p>Gets the image to display on the panel</p>
   *
   * @return The image to display
   */
  public Image getImage()
  {
    return CalcBuilderUtils.getImageResource( this, "images/calcMemberPanel.gif" );
  }

  /**
   * <p>Obtains the title that should be applied to the container</p>
   *
   * <p><b>NOTE:</b> This method returns the title for the wizard container only.
   * This method returns <CODE>null</CODE> for all other container modes.</p>
   *
   * @return The title string that should be used
   */
  public String getTitle()
  {
    // A title is returned only in wizard mode, and the mode is compared ignoring case. A null
    // context or a null mode gives a null title.
    String strMode = null;
    String title = null;

    // Get the CalcBuilderContext
    BuilderContext bc = getBuilderContext();
    if (null == bc)
    {
      return title;
    }

    strMode = bc.getMode();
    if (null == strMode)
    {
      return title;
    }

    if (strMode.equalsIgnoreCase("wizard"))
    {
      title = CalcMemberBuilder.getIntlString("savePanelWizardTitle");
    }

    return title;
  }

  public boolean setActive(boolean active) throws DataUtilException
  {
    boolean retval = false;
    if (active)
    {
      // A dirty panel is emptied and marked as not built before super.setActive runs, so the
      // activation sees the UI as unbuilt. The dirty flag is cleared so this happens once per
      // change.
      if (isDirty())
      {
        removeAll();
        m_bIsUIInited = false;

        setDirty(false);
      }
    }

    retval = super.setActive(active);

    // The context is checked after super.setActive. A missing query context or metadata manager is
    // reported and gives false even though activation has already run.
    if (!validateBuilderContext())
    {
      return false;
    }
    // Accessibility
    if (active)
    {
      this.getAccessibleContext().setAccessibleDescription(
            CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_SAVECALCINFO"));
    }

    return retval;
  }

  /**
   * <p>Implements the initUIContent method to build the panel's UI using a
   * box layout</p>
   *
   * @return <CODE>true</CODE> if the UI is built successfully; otherwise <CODE>false</CODE>
   */
  public boolean initUIContent()
  {
    JPanel namePanel = null;
    JPanel locPanel = null;
    LWComponent hr = null;

    // Get the CalcBuilderContext
    CalcMemberBuilderContext bc = (CalcMemberBuilderContext)getBuilderContext();
    if (null == bc)
    {
      return false;
    }

    // check for editable mode
    if (bc.isEditable())
    {
      // Editable calculations never offer save location options, which also leaves out the
      // location panel below.
      bc.setAllowSaveLocationOptions(false);
    }

    // Check the mode of the builder
    String strMode = bc.getMode();
    if (null == strMode)
    {
      return false;
    }

    // Layout panel
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setAlignmentX(LEFT_ALIGNMENT);

    setBorder(new StandardBorder());

    // Build the name panel
    namePanel = getCalcNamePanel();
    if (null == namePanel)
    {
      return false;
    }

    // Build the save location panel only if save location options are allowed
    if(bc.isSaveLocationOptionsAllowed())
    {
      // The separator width is taken from the panel's preferred size at build time.
      hr = Utils.createSeparator(new Dimension(getPreferredSize().width, 2));
      hr.setAlignmentX(LEFT_ALIGNMENT);
      locPanel = getCalcSaveLocPanel();
      if (null == locPanel)
      {
        return false;
      }
    }

    // Assemble the UI
    add(namePanel);
    add(Box.createRigidArea(new Dimension(0,25)));

    // This is the same flag checked above, so hr and locPanel were built only when it is true.
    if(bc.isSaveLocationOptionsAllowed())
    {
      add(hr);
      add(Box.createRigidArea(new Dimension(0,10)));
      add(locPanel);
      add(Box.createRigidArea(new Dimension(0,10)));
    }
    // The glue takes the spare vertical space so the content stays at the top.
    add(Box.createVerticalGlue());

    return true;
  }

  /**
   * <p>Updates the panel's UI with data from the CalcBuilderContext</p>
   * @param bCurrentContents If <CODE>true</CODE> update the UI with data from
   * the CalcBuilderContext; if <CODE>false</CODE>, update the
   * CalcBuilderContext with data from the UI
   * @return <CODE>true</CODE> if successful; otherwise <CODE>false</CODE>
   */
  public boolean updateData(boolean bCurrentContents)
  {
    // This copies in both directions between the CalcStep and the fields. Field defaults differ by
    // direction only in the fallbacks for the short description.
    CalcStep source = null;
    String strName = null;
    String strLong = null;
    String strShort = null;
    String strDesc = null;
    String strFolder = null;
    int    iIndex;
    int    iCount;
    Vector vAttrs = null;

    // Get the CalcBuilderContext
    CalcMemberBuilderContext bc = (CalcMemberBuilderContext)getBuilderContext();
    if (bc == null) return false;

    ((DefaultBuilderDialog)getContainer()).getWizard().setHelpAvailable(true);

    // Get the Calculation
    source = CalcBuilderUtils.toCalcStep(getPanelContent());
    // When there is no CalcStep, the error is reported, and only a return of 5 from
    // processException turns it into a runtime exception.
    if (null == source)
    {
      // Handle the situation where a valid source Calc wasn't available
      if (processException(new CalcBuilderException("BIB-15012", null)) == 5)
      {
        throw new CalcBuilderRuntimeException("BIB-15012", null);
      }
    }

    // Handle the mode for the panel UI
    if (bc.getMode() == null) return false;

    if (bCurrentContents)     // Update from Calculation to UI
    {
      strName = source.getName();
      // m_calcName is a JLabel in editable mode and a text field otherwise, as built in
      // getCalcNamePanel.
      if (m_calcName instanceof JLabel) //if editable, show as lable only
      {
        ((JLabel)m_calcName).setText(strName);
      }
      else
      {
        ((JTextField)m_calcName).setText(strName);
      }

      // Description index 0 is the short name. When it is empty it falls back to the calculation
      // name, the same rule used when writing back.
      strShort = source.getDescription(0);
      if (strShort == null || strShort.length() == 0)
      {
        strShort = strName;
      }
      m_calcShortName.setText(strShort);

      // Description index 2 is the long name and has no fallback.
      strLong = source.getDescription(2);
      m_calcLongName.setText(strLong);
      strDesc = source.getDescription();
      m_calcDescription.setText(strDesc);
      // Accessibility
      String newStr = m_lblDescription.getText();
      // The accessible name is the label text followed by the description, when there is one.
      if(strDesc != null)
        newStr += strDesc;
      m_calcDescription.getAccessibleContext().setAccessibleName(newStr);

      // Restore the combo box with the list of saved file locations
      if (m_jComboBoxSaveFolder != null)
      {
        // The combo box is rebuilt from the context's saved list, capped at the display count. For
        // example, a count of 5 and a list of 3 gives 3 entries.
        if (m_jComboBoxSaveFolder.getItemCount() > 0)
          m_jComboBoxSaveFolder.removeAllItems();
        iCount = bc.getSavedLocationsDisplayCount();
        vAttrs = bc.getSavedLocationsList();
        if (iCount > vAttrs.size())
          iCount = vAttrs.size();
        for (iIndex = 0; iIndex < iCount; iIndex++)
        {
          Object o = vAttrs.elementAt(iIndex);
          // Entries that are not Strings are skipped, so the combo box can hold fewer items than
          // the count.
          if (o instanceof String)
          {
            strFolder = (String)o;
            addSaveLocation(strFolder);
          }

        }

        // Check if the Calculation has a stored folder; if not, add the default location
        strFolder = source.getFolder();

        // The calculation's own folder, or the default location, is added only when the saved list
        // produced no entries.
        if (m_jComboBoxSaveFolder.getItemCount() == 0)
        {
          if (strFolder == null)
            addSaveLocation(m_strDefaultSaveLoc);
          else
            addSaveLocation(strFolder);
        }

        // If the Calculation has a folder, set it to be selected in the folder
        // combo box
        if (strFolder != null)
        {
          // getComboBoxSaveFolder maps null, "" and "/" to the bare root folder. For a
          // non-editable JComboBox, an item that is not in the list leaves the selection
          // unchanged.
          m_jComboBoxSaveFolder.setSelectedItem(getComboBoxSaveFolder(strFolder));
        }
      }

      // An empty name marks the panel invalid at once, without waiting for a document event.
      if (null == strName || strName.length() == 0)
      {
        // There is a problem with the Calculation name
        firePanelEvent(new PanelStateEvent(this, "calcName", "invalid"));
      }

      m_calcName.getTopLevelAncestor();
      m_calcName.requestFocus();
    }
    else    // Update from UI to Calculation
    {
      // Calculation name
      if (m_calcName instanceof JLabel) //if editable, show as lable only
      {
        strName = ((JLabel)m_calcName).getText();
        source.setName(strName); // set the name right away
      }
      else
      {
        strName = ((JTextField)m_calcName).getText();
        source.setName(strName); // set the name right away
      }

      // Calcuation short description
      strShort = m_calcShortName.getText();
      // An empty short name is stored as the calculation name, so index 0 is never written empty
      // unless the name is empty too.
      if (strShort == null || strShort.length() == 0)
      {
        strShort = source.getName();
      }
      source.setDescription(0, strShort);

      // Calculation long description
      strLong = m_calcLongName.getText();
      source.setDescription(2, strLong);

      // Calculation description
      strDesc = m_calcDescription.getText();
      source.setDescription(strDesc);

      // Store the file save location and update the list of locations in the BuilderContext
      if (m_jComboBoxSaveFolder != null)
      {
        // The folder is stored without the root prefix. With no selection the index is -1, and the
        // folder becomes null.
        strFolder = getSaveLocationAt(m_jComboBoxSaveFolder.getSelectedIndex());
        source.setFolder(strFolder);


        // Rebuild the saved locations list from the combo box
        iCount = bc.getSavedLocationsDisplayCount();
        vAttrs = bc.getSavedLocationsList();
        // The context's Vector is cleared and refilled in place, so anyone holding that Vector
        // sees the new list.
        if ( vAttrs.size() > 0) //remove previous entries first
          vAttrs.removeAllElements();
        // At most the display count is stored. For example, a count of 5 and 7 items stores the
        // first 5.
        if (iCount > m_jComboBoxSaveFolder.getItemCount())
          iCount = m_jComboBoxSaveFolder.getItemCount();
        for (iIndex = 0; iIndex < iCount; iIndex++)
        {
          strFolder = getSaveLocationAt(iIndex);
          // Entries are saved without the root prefix, matching addSaveLocation, which adds the
          // prefix again on load.
          vAttrs.addElement(new String(strFolder));
        }
      }
    }

    return true;
  }

  /**
   * Only a CalcMemberBuilderDefault context actually saves. Any other non-null context returns
   * true without saving.
   */
  protected boolean saveCalc(BuilderContext context)
      throws CalcMemberBuilderException
  {
    if (context == null) {
      return false;
    }

    if(context instanceof CalcMemberBuilderDefault)
    {
      CalcStep step = (CalcStep)getPanelContent();
      // For step types 210 through 216, the operand operators and dimension members are cleared
      // before the step is saved.
      if( step.getType() > 209 &&
          step.getType() < 217)
      {
        step.setOperandOperators((CalcValue)null);
        step.setOperandDimMembers((CalcValue)null);
      }

      context.setBuilderContent(step);

      // The save counts as a success only when save() returns a non-null result.
      return ( ( (CalcMemberBuilderDefault)context ).save() != null ) ? true : false;
    }

    return true;
  }

  /**
   * Each missing piece is reported with its own error code before returning false.
   */
  protected boolean validateBuilderContext()
  {
    // Get the BuilderContext
    BuilderContext bc = getBuilderContext();
    if (null == bc)
    {
      return false;
    }

    // Check the QueryContext
    if (null == bc.getQueryContext())
    {
      // Handle the situation where a valid QueryContext isn't available
      processException(new CalcBuilderException("BIB-15003", null));
      return false;
    }

    // Check the metadata manager
    MetadataManager mdManager = bc.getMetadataManager();
    if (null == mdManager)
    {
      // Meta data manager is not available
      processException(new CalcBuilderException("BIB-15000", null));
      return false;
    }

    return true;
  }

  //////////////////////////////////////////////////////////////////////////////
  // Private Methods

  /**
   * <p>Adds a storage location to the list of file locations in the UI</p>
   *
   * @param strSaveFolder the String that specifies the file location
   */
  private void addSaveLocation(String strSaveFolder)
  {
    String strFolder = null;

    // Null folders are ignored. The root prefix is added, so root "/Root" and folder "/Sales" give
    // the entry "/Root/Sales".
    if (null != m_jComboBoxSaveFolder && null != strSaveFolder)
    {
      strFolder = m_strRootFolder.concat(strSaveFolder);
      m_jComboBoxSaveFolder.addItem(new String(strFolder));
    }
  }

  /**
   * <p>Handles filtering and displaying user selection for a file save location</p>
   */
  private void browseSaveLocation()
  {
    int nRet = -1;
    MetadataManager mdManager = null;
    PersistenceObjectChooser fileChooser = null;
    BuilderContext bc = getBuilderContext();
    // Every missing prerequisite ends the browse silently, without an error message.
    if (bc == null)
    {
      return;
    }

    mdManager = bc.getMetadataManager();
    if (mdManager == null)
    {
      return;
    }

    if (mdManager.getMDRoot() == null)
    {
      return;
    }
    // Get the Calculation
    CalcStep source = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (null == source)
    {
      return;
    }

    // Create the file chooser
    fileChooser = new PersistenceObjectChooser(mdManager.getMDRoot(), source.getFolder());
    fileChooser.setLocale(bc.getLocale());
    fileChooser.setHelpProvider(bc.getHelpProvider());

    // pass home and current directory paths to the chooser
    fileChooser.setHomeDirectoryPath(((DefaultBuilderContext)bc).getHomeDirectoryPath());
    fileChooser.setCurrentDirectoryPath(((DefaultBuilderContext)bc).getCurrentDirectoryPath());

    // Config the file picker
    applySearchControls(((DefaultBuilderContext)bc).getSaveDialogSearchControls(), fileChooser);
    fileChooser.setObjectSelectionMode(11);

    // Show the save as file dialog
    if (bc.getContainer() instanceof Dialog)
    {
      // The chooser's owner is the builder container when it is a Dialog or a Frame.
      nRet = fileChooser.showSaveDialog((Dialog)bc.getContainer());
    }
    else if (bc.getContainer() instanceof Frame)
    {
      nRet = fileChooser.showSaveDialog((Frame)bc.getContainer());
    }
    else
    {
      // Any other container type opens the chooser without an owner.
      nRet = fileChooser.showSaveDialog((Frame)null);
    }

    // Nothing to do if the user cancels or does not select a path
    if (nRet != 3)
    {
      // Only a return value of 3 continues. Every other value leaves the folder and the combo box
      // untouched.
      return;
    }

    String strLoc = null;
    strLoc = fileChooser.getSelectedObjectPathName();
    if (strLoc == null)
    {
      return;
    }

    // Remember the last location browsed to
    ((DefaultBuilderContext)bc).setCurrentDirectoryPath(fileChooser.getCurrentDirectoryPathName());

    // Update the UI
    source.setFolder(strLoc);
    // The chosen location is removed first so it appears only once, and then it is placed at the
    // top and selected.
    removeSaveLocation(strLoc);
    insertSaveLocationAt(strLoc, 0);
    m_jComboBoxSaveFolder.setSelectedIndex(0);

    int savedLocationsDisplayCount =
      ((CalcMemberBuilderContext)bc).getSavedLocationsDisplayCount();
    int nItems = m_jComboBoxSaveFolder.getItemCount();
    // Entries are trimmed from the end to keep at most the display count. For example, a count of
    // 5 and 6 items removes the last one.
    if (nItems > savedLocationsDisplayCount)
    {
      int nDiff = nItems - savedLocationsDisplayCount;
      for (int i = 0; i < nDiff; i++)
      {
        m_jComboBoxSaveFolder.removeItemAt(m_jComboBoxSaveFolder.getItemCount()-1);
      }
    }
  }

  /**
   * <p>Specifies search controls for PersistenceObjectChooser dialog</p>
   *
   * @param sc search controls for persistence object dialog
   * @param objectChooser the PersistenceObjectChooser that will use the SearchControls
   */
  private void applySearchControls(SearchControls sc, PersistenceObjectChooser objectChooser)
  {
    // No filter is installed unless both the controls and the chooser are non-null.
    if (sc != null && objectChooser != null)
    {
      final SearchControls searchControlsFilter = sc;
      String calculation = CalcMemberBuilder.getIntlString("CALCBUILDER_CALCULATION");
      BasicPersistenceObjectFilter filter =
          new BasicPersistenceObjectFilter("Folder", calculation) {
            public SearchControls getSearchControls() {
              if (searchControlsFilter == null) {
                return super.getSearchControls();
              } else {
                return searchControlsFilter;
              }
            }
          };

      objectChooser.addPersistenceObjectFilter(filter);
      // The default filter is chosen by the same localized name that the filter was created with,
      // so the two must match.
      objectChooser.setDefaultPersistenceObjectFilter(calculation);
    }
  }

  /**
   * <p>Propagate panel state events as result of fields updates of calculation
   * name, short, and long descriptoins
   *
   * @param docEvent a document change event
   */
  private void fireCalcNameUpdateEvent(DocumentEvent docEvent)
  {
    String strState = "invalid";
    String strName = null;
    String strShort = null;
    String strLong = null;;

    // Get the current contents of the panel
    if (m_calcName instanceof JLabel)
    {
      strName = ((JLabel)m_calcName).getText();
    }
    else
    {
      strName = ((JTextField)m_calcName).getText();
    }
    strShort = m_calcShortName.getText();
    strLong = m_calcLongName.getText();

    // Assume now by default that the panel data is valid by default
    strState = "valid";

    // Validity depends only on the name being non-empty. The short and long descriptions never
    // change the state.
    if (null == strName || 0 == strName.length())
    {
      strState = "invalid";
    }

    // Send the event
    firePanelEvent(new PanelStateEvent(this, "calcName", strState));
  }

  /**
   * <p>Builds UI group for Name Panel, which contains UI for the name, short,
   * and long descriptions, and description</p>
   *
   * @return <CODE>JPanel</CODE> instance holding the created Name Panel UI,
   * otherwise <CODE>null</CODE>
   */
  private JPanel getCalcNamePanel()
  {
    JPanel mainPanel = null;
    JPanel jp = null;
    Dimension HSTRUT_15 = null;
    Dimension HSTRUT_2 = null;
    JLabel calcLabel = null;

    // Get the CalcBuilderContext
    CalcMemberBuilderContext bc =
        (CalcMemberBuilderContext)getBuilderContext();
    if (null == bc)
    {
      return null;
    }

    mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    mainPanel.setAlignmentX(LEFT_ALIGNMENT);

    // Accessibility
    this.getAccessibleContext().setAccessibleDescription(
        CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_SAVECALCINFO"));

    HSTRUT_15 = new Dimension(15, 0);
    HSTRUT_2 = new Dimension(2, 0);

    // Title label
    calcLabel =
        DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_SAVECALCINFO"));
    calcLabel.setAlignmentX(LEFT_ALIGNMENT);

    // Calculation name label
    jp = new JPanel();
    jp.setLayout(new BoxLayout(jp, BoxLayout.X_AXIS));
    jp.setAlignmentX(LEFT_ALIGNMENT);
    m_lblName =
        DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCBUILDER_SAVECALCNAME"));

    // Check if we are in edit mode or not
    // In edit mode, make the calculation name uneditable
    if (null == bc.getMode())
    {
      // A null mode returns null after the labels are created, which makes initUIContent fail.
      return null;
    }

    if (bc.isEditable())
    {
      m_calcName = new JLabel();

    }
    else
    {
      // The editable text field rejects the context's invalid name characters and fires a state
      // event on every change.
      m_calcName = new JTextFieldExtended();
      ((JTextFieldExtended)m_calcName).setInvalidChars(((DefaultBuilderContext)bc).getInvalidCharsName());
      ((JTextFieldExtended)m_calcName).setInvalidCharsBeep(((DefaultBuilderContext)bc).isInvalidCharsBeep());

      ((JTextField)m_calcName).getDocument().addDocumentListener(new
          CalcNameDocumentListener());
    }

    jp.add(Box.createRigidArea(HSTRUT_15));
    jp.add(m_lblName);
    jp.add(Box.createRigidArea(HSTRUT_2));
    jp.add(m_calcName);
    m_lblName.setLabelFor(m_calcName);

    // Calculation short name label
    JPanel jp2 = new JPanel();
    jp2.setLayout(new BoxLayout(jp2, BoxLayout.X_AXIS));
    jp2.setAlignmentX(LEFT_ALIGNMENT);
    m_lblShortName =
        DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCBUILDER_SAVECALCSHORTNAME"));

    m_calcShortName = new JTextFieldExtended();

    // Edits to the short and long names also re-send the name state event.
    m_calcShortName.getDocument().addDocumentListener(new
        CalcNameDocumentListener());
    jp2.add(Box.createRigidArea(HSTRUT_15));
    jp2.add(m_lblShortName);
    jp2.add(Box.createRigidArea(HSTRUT_2));
    jp2.add(m_calcShortName);
    m_lblShortName.setLabelFor(m_calcShortName);

    // Calculation long name label
    JPanel jp3 = new JPanel();
    jp3.setLayout(new BoxLayout(jp3, BoxLayout.X_AXIS));
    jp3.setAlignmentX(LEFT_ALIGNMENT);

    m_lblLongName =
        DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCBUILDER_SAVECALCLONGNAME"));

    m_calcLongName = new JTextFieldExtended();

    m_calcLongName.getDocument().addDocumentListener(new
        CalcNameDocumentListener());
    jp3.add(Box.createRigidArea(HSTRUT_15));
    jp3.add(m_lblLongName);
    jp3.add(Box.createRigidArea(HSTRUT_2));
    jp3.add(m_calcLongName);
    m_lblLongName.setLabelFor(m_calcLongName);

    // Calculation description label
    JPanel jp4 = new JPanel();
    jp4.setLayout(new BoxLayout(jp4, BoxLayout.X_AXIS));
    jp4.setAlignmentX(LEFT_ALIGNMENT);
    m_lblDescription =
        DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCBUILDER_SAVECALCDESCRIPTION"));
    m_lblDescription.setAlignmentY(TOP_ALIGNMENT);

    // Description area uses the same font as the text fields
    m_calcDescription = new JTextAreaExtended();
    m_calcDescription.setRows(4);
    m_calcDescription.setLineWrap(true);
    // The description area takes the text field font so all fields look alike.
    m_calcDescription.setFont(m_calcShortName.getFont());

    jp4.add(Box.createRigidArea(HSTRUT_15));
    jp4.add(m_lblDescription);
    jp4.add(Box.createRigidArea(HSTRUT_2));

    m_descScrollPane = new JScrollPane(m_calcDescription);
    m_descScrollPane.setAlignmentY(TOP_ALIGNMENT);

    jp4.add(m_descScrollPane);

    // Add individual containers for assembly
    mainPanel.add(calcLabel);
    mainPanel.add(Box.createRigidArea( new Dimension( 0, 10 ) ));
    mainPanel.add(jp);
    mainPanel.add(Box.createRigidArea(new Dimension(0,15)));
    mainPanel.add(jp2);
    mainPanel.add(Box.createRigidArea(new Dimension(0,15)));
    mainPanel.add(jp3);
    mainPanel.add(Box.createRigidArea(new Dimension(0,15)));
    mainPanel.add(jp4);

    m_lblDescription.setLabelFor(m_calcDescription);
    // Sizing must run last, after all four labels and m_descScrollPane exist.
    updateNamePanelFieldSizes();

    return mainPanel;
  }

  /**
   * <p>Builds combo box for viewing list set of file storage locations</p>
   *
   * @return <CODE>JComboBox</CODE> object otherwise <CODE>null</CODE>
   */
  private JComboBox createSaveFolderComboBox()
  {
    Dimension dimSize = null;
    JComboBox cmbFolder = null;

    // Get the CalcBuilderContext
    BuilderContext bc = getBuilderContext();
    if (null == bc)
    {
      return null;
    }

    // Compute size for the combo folder
    dimSize = bc.getSize();
    if (null == dimSize)
    {
      dimSize = getPreferredSize(); // just use the panel size
    }

    // Create the combo box
    cmbFolder = new JComboBox();
    cmbFolder.setEditable(false);
    cmbFolder.setPreferredSize(new Dimension(dimSize.width/2,
                                             cmbFolder.getPreferredSize().height));
    // The minimum size equals the preferred size so the layout does not shrink the combo box.
    cmbFolder.setMinimumSize(cmbFolder.getPreferredSize());

    return cmbFolder;
  }

  /**
   * <p>Builds UI group for Location Panel, which contains UI for the file storage location</p>
   *
   * @return <CODE>JPanel</CODE> instance holding the created Location Panel UI,
   * otherwise <CODE>null</CODE>
   */
  private JPanel getCalcSaveLocPanel()
  {
    JLabel locLabel = null;
    JPanel jp = null;
    StandardButton btnSave = null;

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    mainPanel.setAlignmentX(LEFT_ALIGNMENT);

    // Location title label
    locLabel = DataUtils.getLabel(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_SAVECALCWHERE"));
    locLabel.setHorizontalAlignment( SwingConstants.LEFT );

    // Location folder label, combo, and button
    jp = new JPanel();
    jp.setLayout(new FlowLayout(FlowLayout.LEFT));
    jp.setAlignmentX(LEFT_ALIGNMENT);

    m_jComboBoxSaveFolder = createSaveFolderComboBox();

    btnSave = new StandardButton();
    DataUtils.setLabelText(btnSave, CalcMemberBuilder.getIntlString("btnBrowse"));
    btnSave.addActionListener(new BrowsePersistenceListener());

    jp.add(Box.createRigidArea( new Dimension(7, 0)));
    jp.add(m_jComboBoxSaveFolder);
    jp.add(btnSave);

    mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
    mainPanel.add(locLabel);
    mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
    mainPanel.add(jp);

    locLabel.setLabelFor(m_jComboBoxSaveFolder);

    return mainPanel;
  }

  /* Returns the item at the specified index in the combo box.
   *
   * @param index an integer, which is the index of the item in the combo box
   * @return the item at the specified index in this combo box
   */
  private String getSaveLocationAt(int index)
  {
    String strTemp = null;
    String str;
    // An index past the last item gives null. A negative index falls through to getItemAt.
    if ( index > m_jComboBoxSaveFolder.getItemCount()-1) //out of index range
      return  null;
    strTemp = (String)m_jComboBoxSaveFolder.getItemAt(index);
    if (null == strTemp)
      return null;
    // The root prefix is stripped, so "/Root/Sales" gives "/Sales" and exactly "/Root" gives "".
    // Text without the prefix is returned unchanged.
    if (strTemp.startsWith(m_strRootFolder)) //in case root gets copied over
    {
      // if it is just the root folder, make it ""
      if (strTemp.length() == m_strRootFolder.length())
      str = "";
    else
      str = strTemp.substring(m_strRootFolder.length());  //cut off the root folder
    }
    else
      str = strTemp;

    return str;

  }


  // Overload to handle nulls
  private String getComboBoxSaveFolder(String str)
  {
    // A null root is skipped. A null, "" or "/" folder all map to the bare root, so "/Root" plus
    // "/Sales" gives "/Root/Sales" and "/" gives "/Root".
    StringBuffer strTemp = new StringBuffer();
    if(m_strRootFolder != null)
      strTemp.append(m_strRootFolder);

    // append the folder unless it is empty or just "/"
    if(str != null && !str.equals("") && !str.equals("/"))
      strTemp.append(str);

    return strTemp.toString();
  }

  /**
   * <p>Inserts the specified item at the specified index in the combo box. Existing items
   * at an 'index' zero-based address or further will be pushed down to a larger index
   * in the combo box.</p>
   *
   * @param strSaveFolder a String, which is the item to insert
   * @param nIndex an integer, zero-based address to insert
   */
  private void insertSaveLocationAt(String strSaveFolder, int nIndex)
  {
    String strTemp = null;

    // A null combo box, a null folder or a negative index does nothing.
    if (null != m_jComboBoxSaveFolder && null != strSaveFolder && nIndex >= 0)
    {
      strTemp = getComboBoxSaveFolder(strSaveFolder); // overload in case null

      if (strTemp != null)
        m_jComboBoxSaveFolder.insertItemAt(new String(strTemp), nIndex);
    }
  }

  /**
   * <p>Removes the specified file location from the list of save locations</p>
   *
   * @param strSaveFolder a String, specifying the file save location to be removed
   */
  private void removeSaveLocation(String strSaveFolder)
  {
    String strFolder = null;

    if (null != m_jComboBoxSaveFolder && null != strSaveFolder)
    {
      // Only an entry that matches the exact concatenated string is removed. An absent entry
      // leaves the combo box unchanged.
      strFolder = m_strRootFolder.concat(strSaveFolder);
      m_jComboBoxSaveFolder.removeItem(strFolder);
    }
  }

  /**
   * <p>Updates the components size of the panel's UI</p>
   *
   * <p>All labels are given the width of the widest label, and the fields
   * are given half the width of the builder.</p>
   */
  private void updateNamePanelFieldSizes()
  {
    int nWidthName = 0;
    int nWidthShortName = 0;
    int nWidthLongName = 0;
    int nWidthDescription = 0;
    int nMaxWidth = 0;
    Font fontName = null;
    Font fontShortName = null;
    Font fontLongName = null;
    Font fontDescription = null;
    Dimension dimSize = null;

    // Get the CalcBuilderContext
    CalcMemberBuilderContext bc = (CalcMemberBuilderContext)getBuilderContext();
    if (null == bc)
    {
      return;
    }

    // All labels get the width of the widest one so the fields line up. For example, widths of 40,
    // 70, 65 and 80 give 80 for all four.
    fontName = m_lblName.getFont();
    nWidthName = getToolkit().getFontMetrics(fontName).stringWidth(m_lblName.getText());

    // Determine Calculation Short Name length
    fontShortName = m_lblShortName.getFont();
    nWidthShortName = getToolkit().getFontMetrics(fontShortName).stringWidth(m_lblShortName.getText());

    // Determine Calculation Long Name length
    fontLongName = m_lblLongName.getFont();
    nWidthLongName = getToolkit().getFontMetrics(fontLongName).stringWidth(m_lblLongName.getText());

    // Determine Calculation Description length
    fontDescription = m_lblDescription.getFont();
    nWidthDescription = getToolkit().getFontMetrics(fontDescription).stringWidth(m_lblDescription.getText());

    // Determine the longest length for a string
    nMaxWidth = nWidthName;
    if (nWidthShortName > nMaxWidth)
    {
      nMaxWidth = nWidthShortName;
    }

    if (nWidthLongName > nMaxWidth)
    {
      nMaxWidth = nWidthLongName;
    }

    if (nWidthDescription > nMaxWidth)
    {
      nMaxWidth = nWidthDescription;
    }

    // Adjust the label widths
    m_lblShortName.setPreferredSize(new Dimension(nMaxWidth, m_lblShortName.getPreferredSize().height));
    m_lblShortName.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblShortName.setMaximumSize(m_lblShortName.getPreferredSize());
    // The other labels copy the short name label's sizes, which were set from the widest width.
    m_lblName.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblName.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblName.setMaximumSize(m_lblShortName.getPreferredSize());
    m_lblLongName.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblLongName.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblLongName.setMaximumSize(m_lblShortName.getPreferredSize());
    m_lblDescription.setPreferredSize(m_lblShortName.getPreferredSize());
    m_lblDescription.setMinimumSize(m_lblShortName.getPreferredSize());
    m_lblDescription.setMaximumSize(m_lblShortName.getPreferredSize());

    // Compute size for the fields
    dimSize = bc.getSize();
    if (null == dimSize)
    {
      dimSize = getPreferredSize(); // just use the panel size
    }
    // Each field is half the builder width, or half the panel width when the builder size is null.
    // Every field uses the short name field's height.
    int colWidth = dimSize.width/2;
    Dimension dim = new Dimension(colWidth, m_calcShortName.getPreferredSize().height);
    m_calcName.setPreferredSize(dim);
    m_calcName.setMinimumSize(dim);
    m_calcName.setMaximumSize(dim);

    m_calcShortName.setPreferredSize(dim);
    m_calcShortName.setMinimumSize(dim);
    m_calcShortName.setMaximumSize(dim);

    m_calcLongName.setPreferredSize(dim);
    m_calcLongName.setMinimumSize(dim);
    m_calcLongName.setMaximumSize(dim);

    // The scroll pane keeps its own height, set by the four text rows, and only its width is
    // fixed.
    m_descScrollPane.setPreferredSize(new Dimension(colWidth,
        m_descScrollPane.getPreferredSize().height));
    m_descScrollPane.setMinimumSize(m_descScrollPane.getPreferredSize());
    m_descScrollPane.setMaximumSize(m_descScrollPane.getPreferredSize());
  }

  /**
   * <p>Validate the name of a Calculation</p>
   *
   *@param strCalculationName the <CODE>String</CODE> name which needs to be validated
   *@return <CODE>true</CODE> if strCalculationName is valid
   * <CODE>false</CODE> otherwise
   */

  public static boolean validateName(String strCalculationName)
                                    throws NamingException
  {
    // A null name is invalid. A name that cannot be parsed throws NamingException instead of
    // returning false.
    if (strCalculationName != null) {
      NameParser nameParser = new PersistenceNameParserImpl();
      if (nameParser  != null ) {
          return PSRUtilities.isValid(nameParser.parse(strCalculationName)) ;
      }
    }
    return  false;
  }

  /**
   * The exception is reported and also returned, so the caller may inspect or rethrow it.
   */
  protected CalcMemberBuilderException processInvalidName(String invalidNameMessage ) {
     CalcMemberBuilderException exception = new CalcMemberBuilderException("BIB-15021", null, new Object[] {invalidNameMessage});
     processException(exception);
     return exception;
  }

  //////////////////////////////////////////////////////////////////////////////
  // Inner Class

  private class BrowsePersistenceListener implements ActionListener
  {
    /**
     * Each press of the browse button opens the chooser.
     */
    public void actionPerformed(ActionEvent ev)
    {
      // Handle browse event if it is coming from the button
      browseSaveLocation();
    }
  }

  private class CalcNameDocumentListener implements DocumentListener
  {
    /**
     * Attribute changes do not alter the text, so the name state is not re-sent.
     */
    public void changedUpdate(DocumentEvent docEvent)
    {
      // Nothing to do for attribute changes
    }

    /**
     * Both inserts and removals re-check the name and send a new panel state.
     */
    public void insertUpdate(DocumentEvent docEvent)
    {
      // There has been an update on one of the panel's fields
      fireCalcNameUpdateEvent(docEvent);
    }

    public void removeUpdate(DocumentEvent docEvent)
    {
      // There has been an update on one of the panel's fields
      fireCalcNameUpdateEvent(docEvent);
    }

  }
}
