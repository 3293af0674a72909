package oracle.dss.thin.beans.persistence;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BISearchResultsComparator;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.MsgBox;
import oracle.dss.thin.beans.util.StatefulProperties;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
* Explorer thin bean that shows the contents of a folder in a table and
* supports searching, sorting, copying, moving, deleting and editing properties.
*/

public class ExplorerDetail extends Explorer
{
  public static final String ALTERNATE_EXPLORER_ID = "0";

  public ExplorerDetail()
  {
    setThinBeanName(m_defaultName);

    setColumns(new String[]{"object_label", "object_type",
                            "time_date_modified", "modified_by",
                            "description"});

    // Starts with no search string, so the table opens in browse mode.
    setSearchParameters("object_label", null);

    setSearchCriteria(new String[]{"object_label", "description",
                                   "keywords", "created_by", "modified_by"});

    setSortParameters("object_type", true);

    // The default column set offers only the direct delete. Child dialogs swap it for the
    // confirming delete in initChildDialogEvents.
    addEventColumn("bi_delete",
      null,
      "delete",
      null,
      "explorerDeleteColumnShortDesc",
      null,
      "explorerDisabledDeleteColumnShortDesc",
      DELETE_IMAGE,
      DELETE_DISABLED_IMAGE,
      new int[]{3});
  }

  public void initChildDialogEvents()
  {
    // Dialog mode uses the confirming delete in place of the direct one.
    removeEventColumn("bi_delete");

    addEventButton("bi_newFolder",
      null,
      "createFolder",
      new int[]{0});

    addEventButton("bi_newPres",
      null,
      "createPres",
      new int[]{0});

    // The new presentation button starts disabled.
    setEventButtonEnabled("bi_newPres", false);

    addEventColumn("bi_properties",
      null,
      "properties",
      null,
      "explorerPropertiesColumnShortDesc",
      null,
      "explorerDisabledPropertiesColumnShortDesc",
      PROPERTIES_IMAGE,
      PROPERTIES_DISABLED_IMAGE,
      new int[]{12});

    addEventColumn("bi_copy",
      null,
      "copy",
      null,
      "explorerCopyColumnShortDesc",
      null,
      "explorerDisabledCopyColumnShortDesc",
      COPY_IMAGE,
      COPY_DISABLED_IMAGE,
      new int[]{8});

    addEventColumn("bi_move",
      null,
      "move",
      null,
      "explorerMoveColumnShortDesc",
      null,
      "explorerDisabledMoveColumnShortDesc",
      MOVE_IMAGE,
      MOVE_DISABLED_IMAGE,
      new int[]{10});

    addEventColumn("bi_newShortcut",
                   null,
                   "createShortcut",
                   null,
                   "explorerCreateShortcutColumnShortDesc",
                   null,
                   "explorerDisabledCreateShortcutColumnShortDesc",
                   CREATE_SHORTCUT_IMAGE,
                   CREATE_SHORTCUT_DISABLED_IMAGE,
                   new int[]{27, 2});

    // Shortcuts cannot be made to folders or to other shortcuts.
    getEventObject("bi_newShortcut", m_eventColumns)
      .setUnsupportedObjectTypes(new String[]{"Folder",
                                              "Shortcut"});

    addEventColumn("bi_advDelete",
      null,
      "delete",
      null,
      "explorerDeleteColumnShortDesc",
      null,
      "explorerDisabledDeleteColumnShortDesc",
      DELETE_IMAGE,
      DELETE_DISABLED_IMAGE,
      new int[]{3});
  }

  protected void _establishBaseState(boolean bCheckpoint) throws ThinException
  {

    // Records what each child dialog needs to be reopened. Values are kept only for the dialog
    // that is currently the child dialog, and cleared for the rest, so getStateAsObjectNode can
    // detect a dialog being opened or closed.
    BaseState baseState =
      (bCheckpoint ? m_explorerDetailCheckpointState : m_explorerDetailBaseState);

    // save simple scraps
    baseState.searchCriterion = m_searchCriterion;
    baseState.searchString = m_searchString;

    // save scraps from child dialogs
    if(m_explorerDialog != null && m_explorerDialog == getChildDialog())
    {
      baseState.explorerDialogAction =
        getChildDialogParamValue(m_explorerDialog, "bi_sfaction");
      baseState.explorerDialogFullPathName =
        getChildDialogParamValue(m_explorerDialog, "bi_fpName");
    }
    else
    {
      baseState.explorerDialogAction = null;
      baseState.explorerDialogFullPathName = null;
    }

    // save scraps from child dialogs
    if(m_properties != null && m_properties == getChildDialog())
    {
      baseState.propertiesObjectPath = m_properties.getObjectPath();
      baseState.propertiesCreatingFolder = m_properties.isCreatingNewFolder();
    }
    else
    {
      baseState.propertiesObjectPath = null;
      baseState.propertiesCreatingFolder = false;
    }

    // save scraps from child dialogs
    if(m_deleteConfirmation != null && m_deleteConfirmation == getChildDialog())
    {
      baseState.deleteConfirmationObjectType = m_deleteConfirmation.getObjectType();
      baseState.deleteConfirmationFullPathName = m_deleteConfirmation.getFullPathName();
    }
    else
    {
      baseState.deleteConfirmationObjectType = null;
      baseState.deleteConfirmationFullPathName = null;
    }

    // save scraps from child dialogs
    if(m_overwriteConfirmation != null && m_overwriteConfirmation== getChildDialog())
    {
      baseState.overwriteConfirmationAction =
        m_overwriteConfirmation.getAction();

      baseState.overwriteConfirmationLocation =
        m_overwriteConfirmation.getLocation();

      baseState.overwriteConfirmationObjectPathName =
        m_overwriteConfirmation.getObjectPathName();

      baseState.overwriteConfirmationIsTargetFolder =
        m_overwriteConfirmation.isTargetFolder();
    }
    else
    {
      baseState.overwriteConfirmationAction = null;
      baseState.overwriteConfirmationLocation = null;
      baseState.overwriteConfirmationObjectPathName = null;
      baseState.overwriteConfirmationIsTargetFolder = false;
    }

    // save scraps from child dialogs
    if(m_errorMsgBox != null && m_errorMsgBox == getChildDialog())
    {
      baseState.errorMsgBoxMessage = m_errorMsgBox.getMessage();
    }
    else
    {
      baseState.errorMsgBoxMessage = null;
    }


    // save base state
    super._establishBaseState(bCheckpoint);
  }

  /**
   * Get the internal state of this thin bean as the specified state
   * object node. A state object node is returned only if the state of this
   * thin bean has changed or has children with state that has changed since
   * the state was established.
   * @param stateName a state name to assign this state object node.
   * @param bCheckpoint <code>true</code> to get changed state relative to a checkpoint;
   * <code>false</code> to get changed state relative to the base state.
   * @return the state object node of this object node, or <code>null</code>
   * if the state has not changed.
   * @throws ThinException
   */
  public ObjectNode getStateAsObjectNode(String stateName, boolean bCheckpoint)
    throws ThinException
  {
    BaseState baseState = (bCheckpoint ?
      m_explorerDetailCheckpointState : m_explorerDetailBaseState);

    // A node is built even when the base reports no change, but it is returned only if some
    // property here differs too. When nothing differs, null is returned.
    ObjectNode thisObjectNode = super.getStateAsObjectNode(stateName, bCheckpoint);

    boolean bChanged = (thisObjectNode != null);

    if(!bChanged)
    {
      thisObjectNode = new ObjectNode(stateName);
    }

    // Check for properties that have changed

    if (!Utility.compareObj(baseState.searchCriterion, m_searchCriterion))
    {
      bChanged = true;
      thisObjectNode.addProperty(SEARCHCRITERION_ID, m_searchCriterion);
    }

    if (!Utility.compareObj(baseState.searchString, m_searchString))
    {
      bChanged = true;
      thisObjectNode.addProperty (SEARCHSTRING_ID, m_searchString);
    }

    String action = null;
    String fullPathName = null;
    String objectType = null;
    // Dialog values count only while that dialog is the current child dialog. Otherwise they are
    // compared as null or false, so closing a dialog registers as a change back to empty.
    if(m_explorerDialog != null && m_explorerDialog == getChildDialog())
    {
      fullPathName = getChildDialogParamValue(m_explorerDialog, "bi_fpName");
      action = getChildDialogParamValue(m_explorerDialog, "bi_sfaction");
      objectType = getChildDialogParamValue(m_explorerDialog, "bi_oType");
    }
    if (!Utility.compareObj(baseState.explorerDialogAction, action))
    {
      bChanged = true;
      thisObjectNode.addProperty (EXPLORER_DIALOG_ACTION_ID, action);
    }

    if (!Utility.compareObj (baseState.explorerDialogFullPathName,
        fullPathName))
    {
      bChanged = true;
      thisObjectNode.addProperty (EXPLORER_DIALOG_FULLPATHNAME_ID, fullPathName);

    }

    if (!Utility.compareObj (baseState.explorerDialogObjectType, objectType))
    {
      bChanged = true;
      thisObjectNode.addProperty (EXPLORER_DIALOG_OBJECTTYPE_ID, objectType);
    }

    String objectPath = null;
    boolean bCreatingFolder = false;
    if(m_properties != null && m_properties == getChildDialog())
    {
      objectPath = m_properties.getObjectPath();
      bCreatingFolder = m_properties.isCreatingNewFolder();
    }
    if (!Utility.compareObj(baseState.propertiesObjectPath, objectPath))
    {
      bChanged = true;
      thisObjectNode.addProperty (PROPERTIES_OBJECTPATH_ID, objectPath);
    }

    if (baseState.propertiesCreatingFolder != bCreatingFolder)
    {
      bChanged = true;
      thisObjectNode.addProperty (PROPERTIES_CREATINGFOLDER_ID, bCreatingFolder);
    }

    String confirmObjectType = null;
    // Reused for the delete confirmation path after its explorer dialog value has been compared.
    fullPathName = null;
    if(m_deleteConfirmation != null && m_deleteConfirmation == getChildDialog())
    {
      confirmObjectType = m_deleteConfirmation.getObjectType();
      fullPathName = m_deleteConfirmation.getFullPathName();
    }
    if (!Utility.compareObj (baseState.deleteConfirmationObjectType,
        confirmObjectType))
    {
      bChanged = true;
      thisObjectNode.addProperty(DELETECONFIRM_OBJECTTYPE_ID, confirmObjectType);
    }

    if (!Utility.compareObj (baseState.deleteConfirmationFullPathName,
        fullPathName))
    {
      bChanged = true;
      thisObjectNode.addProperty(DELETECONFIRM_FULLPATHNAME_ID, fullPathName);
    }

    String overwritePathName = null;
    String overwriteLocation = null;
    String overwriteAction = null;
    boolean overwriteIsTarget = false;
    if(m_overwriteConfirmation != null &&
       m_overwriteConfirmation == getChildDialog())
    {
      overwritePathName = m_overwriteConfirmation.getObjectPathName();
      overwriteAction = m_overwriteConfirmation.getAction();
      overwriteLocation = m_overwriteConfirmation.getLocation();
      overwriteIsTarget = m_overwriteConfirmation.isTargetFolder();
    }
    if (!Utility.compareObj (baseState.overwriteConfirmationObjectPathName,
        overwritePathName))
    {
      bChanged = true;
      thisObjectNode.addProperty(OVERWRITECONFIRM_OBJECTPATHNAME_ID, overwritePathName);
    }

    if (!Utility.compareObj (baseState.overwriteConfirmationAction, overwriteAction))
    {
      bChanged = true;
      thisObjectNode.addProperty(OVERWRITECONFIRM_ACTION_ID, overwriteAction);
    }

    if (!Utility.compareObj (baseState.overwriteConfirmationLocation, overwriteLocation))
    {
      bChanged = true;
      thisObjectNode.addProperty(OVERWRITECONFIRM_LOCATION_ID, overwriteLocation);
    }

    if (baseState.overwriteConfirmationIsTargetFolder != overwriteIsTarget)
    {
      bChanged = true;
      thisObjectNode.addProperty(OVERWRITECONFIRM_ISTARGETFOLDER_ID, overwriteIsTarget);
    }

    String msgBoxMsg = null;
    if(m_errorMsgBox != null && m_errorMsgBox == getChildDialog())
    {
      msgBoxMsg = m_errorMsgBox.getMessage();
    }
    if (!Utility.compareObj (baseState.errorMsgBoxMessage, msgBoxMsg))
    {
      bChanged = true;
      thisObjectNode.addProperty(ERRORMSGBOX_MESSAGE_ID, msgBoxMsg);
    }


    return (bChanged ? thisObjectNode : null);
  }

  /**
   * Set the internal state of this thin bean based on the value
   * of the specified state object node.
   * @param objectNode a state object node.
   * @param bCheckpoint <code>true</code> to set the state of the checkpoint;
   * <code>false</code> to set the state of the base.
   * @throws ThinException
   */
  public void setStateAsObjectNode(ObjectNode objectNode, boolean bCheckpoint)
    throws ThinException
  {
    BaseState baseState = bCheckpoint ?
      m_explorerDetailCheckpointState : m_explorerDetailBaseState;

    Object property = null;

    try
    {
      //
      // Retrieve the properties specific to Explorer
      //

      PropertyNode propertyNode = getPropertyNode(objectNode, SEARCHCRITERION_ID);
      if (propertyNode == null)
        setSearchCriterion(baseState.searchCriterion);
      else
      {
        property = propertyNode.getValueAsString();
        setSearchCriterion((String) property);
      }

      propertyNode = getPropertyNode(objectNode, SEARCHSTRING_ID);
      if (propertyNode == null)
        setSearchString(baseState.searchString);
      else
      {
        property = propertyNode.getValueAsString();
        setSearchString((String) property);
      }

      propertyNode = getPropertyNode(objectNode, EXPLORER_DIALOG_ACTION_ID);
      String explorerDialogAction = null;
      if (propertyNode == null)
        explorerDialogAction = baseState.explorerDialogAction;
      else
      {
        property = propertyNode.getValueAsString();
        explorerDialogAction = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, EXPLORER_DIALOG_OBJECTTYPE_ID);
      String explorerDialogObjectType = null;
      if (propertyNode == null)
        explorerDialogObjectType = baseState.explorerDialogObjectType;
      else
      {
        property = propertyNode.getValueAsString();
        explorerDialogObjectType = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, EXPLORER_DIALOG_FULLPATHNAME_ID);
      String explorerDialogFullPathName = null;
      if (propertyNode == null)
        explorerDialogFullPathName = baseState.explorerDialogFullPathName;
      else
      {
        property = propertyNode.getValueAsString();
        explorerDialogFullPathName = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, PROPERTIES_OBJECTPATH_ID);
      String propertiesObjectPath = null;
      if (propertyNode == null)
        propertiesObjectPath = baseState.propertiesObjectPath;
      else
      {
        property = propertyNode.getValueAsString();
        propertiesObjectPath = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, PROPERTIES_CREATINGFOLDER_ID);
      boolean propertiesCreatingFolder = false;
      if (propertyNode == null)
        propertiesCreatingFolder = baseState.propertiesCreatingFolder;
      else
      {
        property = (Object) propertyNode.getValueAsBoolean();
        propertiesCreatingFolder = Boolean.valueOf(property.toString()).booleanValue();
      }

      propertyNode = getPropertyNode(objectNode, DELETECONFIRM_OBJECTTYPE_ID);
      String deleteConfirmationObjectType = null;
      if (propertyNode == null)
        deleteConfirmationObjectType = baseState.deleteConfirmationObjectType;
      else
      {
        property = propertyNode.getValueAsString();
        deleteConfirmationObjectType = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, DELETECONFIRM_FULLPATHNAME_ID);
      String deleteConfirmationFullPathName = null;
      if (propertyNode == null)
        deleteConfirmationFullPathName = baseState.deleteConfirmationFullPathName;
      else
      {
        property = propertyNode.getValueAsString();
        deleteConfirmationFullPathName = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, OVERWRITECONFIRM_ACTION_ID);
      String overwriteAction = null;
      if(propertyNode == null)
        overwriteAction = baseState.overwriteConfirmationAction;
      else
      {
        property = propertyNode.getValueAsString();
        overwriteAction = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, OVERWRITECONFIRM_LOCATION_ID);
      String overwriteLocation = null;
      if(propertyNode == null)
        overwriteLocation = baseState.overwriteConfirmationLocation;
      else
      {
        property = propertyNode.getValueAsString();
        overwriteLocation = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, OVERWRITECONFIRM_OBJECTPATHNAME_ID);
      String overwritePathName = null;
      if(propertyNode == null)
        overwritePathName = baseState.overwriteConfirmationObjectPathName;
      else
      {
        property = propertyNode.getValueAsString();
        overwritePathName = (String) property;
      }

      propertyNode = getPropertyNode(objectNode, OVERWRITECONFIRM_ISTARGETFOLDER_ID);
      boolean overwriteIsTargetFolder = false;
      if(propertyNode == null)
        overwriteIsTargetFolder = baseState.overwriteConfirmationIsTargetFolder;
      else
      {
        property = (Object) propertyNode.getValueAsBoolean();
        overwriteIsTargetFolder = Boolean.valueOf(property.toString()).booleanValue();
      }

      propertyNode = getPropertyNode(objectNode, ERRORMSGBOX_MESSAGE_ID);
      String msgBoxMsg = null;
      if(propertyNode == null)
        msgBoxMsg = baseState.errorMsgBoxMessage;
      else
      {
        property = propertyNode.getValueAsString();
        msgBoxMsg = (String) property;
      }

      //remove any existing child dialog before restoring the saved one
      resetChildDialog();

      // Every show call below makes its dialog the child dialog, so when several values are set
      // the last one shown wins. An error message left in state always ends on top.
      if(explorerDialogFullPathName != null)
      {
        showChildExplorerDialog(explorerDialogAction, explorerDialogFullPathName, explorerDialogObjectType);
      }

      if(propertiesObjectPath != null)
      {
        showPropertiesDialog(propertiesCreatingFolder, propertiesObjectPath);
      }

      if(deleteConfirmationFullPathName != null)
      {
        showDeleteConfirmation(deleteConfirmationFullPathName, deleteConfirmationObjectType);
      }

      if(overwritePathName != null)
      {
        showOverwriteConfirmation(overwritePathName,
                                  overwriteLocation,
                                  overwriteAction,
                                  overwriteIsTargetFolder);
      }

      if(msgBoxMsg != null)
      {
        showErrorMsgBox(msgBoxMsg);
      }


      // The base state is restored after this bean's dialogs are reopened, and the table is
      // rebuilt only after both are done.
      super.setStateAsObjectNode(objectNode, bCheckpoint);

      //make sure the table matches the restored state
      refreshModel();
    }
    catch (NamingException e)
    {
      getErrorHandler().error(e, getClass().getName(), "setStateAsObjectNode");
      // Wraps the naming failure in a ThinException keyed by resource "19551", with the event
      // source and origin as format arguments.
      throw new ThinException("19551",
        MessageFormat.format(getResourceString("19551"),
        new String[]{getEventSource(), getEventOrigin()}), e);
    }
  }

  /**
   * Explicitly sets the folder to be displayed.
   * @param sFullPath the folder  name.
   */
  public void setSelectedPath(String sFullPath) throws NamingException
  {
    String selectedPath = getSelectedPath();
    ExplorerNode selectedNode = null;

    // A null or empty path selects the root.
    if(sFullPath == null || sFullPath.length() == 0)
    {
      selectedNode = m_rootNode;
    }
    else
    {
      // Asking for the path already shown changes nothing, and so does a known node that is not a
      // folder; selectedNode stays null and the table is not refreshed.
      if(!Utility.compareObj(selectedPath, sFullPath) &&
         m_nodesTable != null)
      {
        ExplorerNode node = (ExplorerNode)m_nodesTable.get(sFullPath);
        if(node != null && node.isFolder())
        {
          selectedNode = node;
        }
        else if(node == null &&
                m_BIContext != null)
        {
          //the folder is not in the nodes table yet, so look it up in the context
          Attributes attrs = m_BIContext.getAttributes(sFullPath,
                                                     new String[]{"object_type"});
          // For a path not yet in the nodes table, its object_type attribute must be "Folder"
          // before the lookup, and the lookup must return a BIContext.
          if(attrs != null &&
             ((String) attrs.get("object_type").get()).equals("Folder"))
          {
            Object obj = m_BIContext.lookup(sFullPath);
            if(obj != null &&
               obj instanceof BIContext)
            {
              //create the record
              selectedNode = new ExplorerNode((BIContext)obj, this, sFullPath, "", "Folder");
            }
          }

        }
      }
    }

    if(selectedNode != null)
    {
      // The previously selected path is kept before the new node replaces it.
      m_lastSelectedPath = selectedPath;
      m_selectedNode = selectedNode;
      // Clears the search string while keeping the criterion, which ends search mode if it was on.
      // The table then restarts at row 1 and is refreshed.
      setSearchParameters(m_searchCriterion, null);
      m_startRow = 1;
      refreshModel();
    }
  }

  /**
   * Called by the ThinServlet when an event on this thin bean is to be processed.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return the result of handling the event.
   * @throws ThinException
   */
  public int handleComponentEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String event = provider.getQueryParameter("event");
    // Each known event returns its own handler's result. "bi_cancel" closes the dialog and then
    // still falls through to the base handler, as do unknown events.
    if(event != null)
    {
      if(event.equals("bi_search"))
      {
        return handleSearchEvent(provider);
      }
      else if(event.equals("sort"))
      {
        return handleSortEvent(provider);
      }
      else if(event.equals("bi_delete"))
      {
        return handleDeleteEvent(provider);
      }
      else if(event.equals("bi_advDelete"))
      {
        return handleAdvancedDeleteEvent(provider);
      }
      else if(event.equals("bi_select"))
      {
        return handleSelectObjectEvent(provider);
      }
      else if(event.equals("bi_properties"))
      {
        return handlePropertiesEvent(provider);
      }
      else if(event.equals("bi_move"))
      {
        return handleMoveEvent(provider);
      }
      else if(event.equals("bi_copy"))
      {
        return handleCopyEvent(provider);
      }
      else if(event.equals("bi_newShortcut"))
      {
        return handleCreateShortcutEvent(provider);
      }
      else if(event.equals("bi_submitFolder"))
      {
        return handleSubmitFolderEvent(provider);
      }
      else if(event.equals("bi_newFolder"))
      {
        return handleCreateFolderEvent(provider);
      }
      else if(event.equals("bi_cancel"))
      {
        close(provider);
      }
    }

    return super.handleComponentEvent(provider);
  }

  /**
   * Called when the user presses the OK button in a move or copy dialog.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleSubmitFolderEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // Path, location and action come from the request parameters, with overwrite off.
    return _submitFolder(provider,
                         provider.getQueryParameter("event"),
                         provider.getQueryParameter("bi_fpName"),
                         provider.getQueryParameter("bi_loc"),
                         provider.getQueryParameter("bi_sfaction"),
                         false);
  }

  /**
   * Called when a selection is made in the table
   * Subclasses can overwrite this to handle this event and implement the same interface as
   * the other events.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this component.
   * @return the result of the selection handling, or 0 if the object is no longer valid
   * @throws ThinException
   */
  protected int handleSelectEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String fullPathName = provider.getQueryParameter("bi_fpName");
    // A selection of an object that no longer exists shows an error and returns 0 without reaching
    // the base handler.
    if(validateObject(fullPathName, "cannotOpenFormat"))
    {
      return super.handleSelectEvent(provider);
    }

    return 0;
  }

  /**
   * Fires the explorer event first, whatever the outcome. The move or copy runs only when the
   * context, path, action and location are all present. Always returns 0.
   */
  protected int _submitFolder(QueryParameterProvider provider,
                                    String event,
                                    String fullPathName,
                                    String loc,
                                    String action,
                                    boolean bOverwrite)
  throws ThinException
  {
    //report this event to any outsiders
    fireExplorerEvent(new ExplorerEvent(this,
                                        event,
                                        fullPathName,
                                        null,
                                        provider));

    if(m_BIContext != null &&
       fullPathName != null &&
       action != null &&
       loc != null)
    {
      BIContext targetContext = null;
      String sourceFolderPath = null;
      String sourceName = null;

      try
      {
        // A location that is not a folder leaves targetContext null, so neither a move nor a copy
        // is attempted and no message is shown.
        Object obj = m_BIContext.lookup(loc);
        if(obj != null &&
           obj instanceof BIContext)
        {
          targetContext = (BIContext)obj;
        }

        sourceFolderPath = getParentFolderPath(fullPathName);
        sourceName = getNameFromPath(fullPathName);
      }
      catch(Exception e)
      {
        // A failed lookup or path parse shows an error box. The message uses the move key only for
        // "bi_move"; every other action uses the copy key.
        getErrorHandler().error(e, getClass().getName(), "handleSubmitFolderEvent");

        Object[] args = null;
        String msg = null;
        if(action.equals("bi_move"))
        {
          args = new Object[]{fullPathName, e.getMessage()};
          msg = MessageFormat.format(getResourceString("moveFailedSimpleFormat"), args);
        }
        else
        {
          args = new Object[]{fullPathName, e.getMessage()};
          msg = MessageFormat.format(getResourceString("copyFailedSimpleFormat"), args);
        }

        showErrorMsgBox(msg);
      }

      if(targetContext != null)
      {
        if(action.equals("bi_move"))
        {
          try
          {
            // On a confirmed overwrite the existing item of the same name is removed first; a
            // folder is destroyed as a subcontext and any other item is unbound.
            if(bOverwrite)
            {
              _deleteExisting(targetContext, sourceName);
            }

            m_BIContext.move(fullPathName, targetContext);
            // The parent explorer is told the new path, built as loc + "/" + name, for example
            // "reports" and "q1" give "reports/q1".
            if(getParentThinBean() != null &&
               getParentThinBean() instanceof ExplorerDetail)
            {
              ((ExplorerDetail)getParentThinBean()).fireExplorerEvent(
                new ExplorerEvent(this, "bi_moveSuccessful", loc + "/" + sourceName, null, provider));
            }

            updateParentOnSuccess(provider, loc);
          }
          catch(BINameAlreadyBoundException e)
          {
            try
            {
              // A name clash goes to the overwrite check, and any naming failure during that check
              // is reported like a failed move. Every other naming failure is reported directly
              // and logged.
              handleNameAlreadyBoundException(m_BIContext, targetContext, fullPathName, sourceName, loc, action,
                                              "moveFailedFormatRoot", "moveFailedFormat");
            }
            catch(NamingException ne)
            {
              handleSubmitFolderError("moveFailedFormatRoot", "moveFailedFormat",
                                      loc, fullPathName, ne.getMessage(), true);
            }
          }
          catch(NamingException e)
          {
            handleSubmitFolderError("moveFailedFormatRoot", "moveFailedFormat",
                                    loc, fullPathName, e.getMessage(), true);
          }
        }
        else if(action.equals("bi_copy"))
        {
          try
          {
            String sTargetName = null;
            // A copy into its own folder needs a fresh name, built from the "copyOf" and "copy2Of"
            // resources by getUniqueName. A copy into another folder keeps the source name.
            if(Utility.compareObj(sourceFolderPath, loc))
            {
              //The target and source are in the same folder, create a different
              //name
              sTargetName = getUniqueName(targetContext, sourceName, "copyOf", "copy2Of");
            }
            else
            {
              //keep the source name in the new folder
              sTargetName = sourceName;
            }

            if (bOverwrite)
            {
              _deleteExisting(targetContext, sourceName);
            }

            // The last argument to copy is passed as 0.
            m_BIContext.copy(fullPathName, targetContext, sTargetName, 0);
            if(getParentThinBean() != null &&
               getParentThinBean() instanceof ExplorerDetail)
            {
              ((ExplorerDetail)getParentThinBean()).fireExplorerEvent(
                 new ExplorerEvent(this, "bi_copySuccessful", loc + "/" + sTargetName, null, provider));
            }

            updateParentOnSuccess(provider,
                                  loc);
          }
          catch(BINameAlreadyBoundException e)
          {
            try
            {
              handleNameAlreadyBoundException(m_BIContext, targetContext, fullPathName, sourceName, loc, action,
                                              "copyFailedFormatRoot", "copyFailedFormat");
            }
            catch (NamingException ne)
            {
                handleSubmitFolderError("copyFailedFormatRoot", "copyFailedFormat",
                                        loc, fullPathName, ne.getMessage(), true);
            }
          }
          catch(NamingException e)
          {
            handleSubmitFolderError("copyFailedFormatRoot", "copyFailedFormat",
                                    loc, fullPathName, e.getMessage(), true);
          }
        }
      }
    }
    return 0;
  }

  private void handleNameAlreadyBoundException(BIContext sourceContext,
                                               BIContext targetContext,
                                               String sourceFullPath,
                                               String sourceName,
                                               String loc,
                                               String action,
                                               String rootMessageKey,
                                               String fullMessageKey)
    throws ThinException, NamingException
  {
    // isTarget tells whether the clashing item already in the target folder is a folder, and
    // isSource whether the item being moved or copied is one.
    boolean isTarget = _isFolder(targetContext, sourceName);
    boolean isSource = _isFolder(sourceContext, sourceFullPath);

    // Overwriting is offered only when both are folders or neither is. A folder may not replace an
    // object, nor an object a folder; those cases end in an error message that is not logged.
    if((!isTarget && !isSource) ||
        (isTarget && isSource))
    {
      // The confirmation stores the path, location and action so closeChildDialog can repeat the
      // operation with overwrite on.
      showOverwriteConfirmation(sourceFullPath, loc, action, isTarget);
    }
    else
    {
      String msg = null;
      if(isTarget && !isSource)
      {
        msg = getResourceString("overwriteFolderWithObjectIllegal");
      }
      else if(!isTarget && isSource)
      {
        msg = getResourceString("overwriteObjectWithFolderIllegal");
      }

      handleSubmitFolderError(rootMessageKey,
                              fullMessageKey,
                              loc,
                              sourceFullPath,
                              msg,
                              false);
    }
  }

  /**
   * Returns the attribute value as a string, or null when the attributes, the attribute or its
   * value is missing.
   */
  private String getAttribute(Attributes attrs, String sAttrName)
    throws NamingException
  {
    String sValue = null;
    if(attrs != null)
    {
      Attribute attr = attrs.get(sAttrName);
      if(attr != null)
      {
        Object value = attr.get();
        if(value != null)
        {
          sValue = value.toString();
        }
      }
    }

    return sValue;
  }

  private void _deleteExisting(BIContext context, String name)
      throws NamingException
  {
    if(_isFolder(context, name))
    {
      context.destroySubcontext(name);
    }
    else
    {
      context.unbind(name);
    }
  }

  private boolean _isFolder(BIContext context, String name)
    throws NamingException
  {
    // An item counts as a folder only when its object_type attribute is exactly "Folder". A
    // missing attribute means it is not one.
    return Utility.compareObj(
      getAttribute(context.getAttributes(name, new String[]{"object_type", "obj_fullpath_name"}),
                   "object_type"),
      "Folder");
  }

  protected void showOverwriteConfirmation(String sourceFullPath,
                                           String loc,
                                           String action,
                                           boolean isTarget)
    throws ThinException
  {
    // The dialog is created once and reused. Its base and checkpoint state are set before it
    // becomes the child dialog.
    if(m_overwriteConfirmation == null)
    {
      m_overwriteConfirmation = new OverwriteConfirmation();
    }

    addChild(m_overwriteConfirmation);

    //store the details needed to repeat the operation once it is confirmed
    m_overwriteConfirmation.setObjectPathName(sourceFullPath);
    m_overwriteConfirmation.setLocation(loc);
    m_overwriteConfirmation.setAction(action);
    m_overwriteConfirmation.setTargetFolder(isTarget);

    m_overwriteConfirmation.establishBaseState();
    m_overwriteConfirmation.establishCheckpointState();

    setChildDialog(m_overwriteConfirmation);
  }

  //shared error reporting for failed move and copy operations
  private void handleSubmitFolderError(String rootMessageKey,
                                       String messageKey,
                                       String loc,
                                       String sourceFullPathName,
                                       String exceptionMessage,
                                       boolean bLog)
  {
    // An empty or null location means the root, whose display name replaces the location in the
    // message.
    if(loc == null || loc.length() == 0)
    {
      //attempted to move or copy to the root location
      Object[] args = new Object[]{sourceFullPathName, getRootName(), exceptionMessage};
      setErrorMessage(MessageFormat.format(getResourceString(rootMessageKey), args));
    }
    else
    {
      //attempted to move or copy to a folder
      Object[] args = new Object[]{sourceFullPathName, loc, exceptionMessage};
      setErrorMessage(MessageFormat.format(getResourceString(messageKey), args));
    }

    // Only unexpected failures are logged; the illegal folder and object overwrite cases are not.
    if(bLog)
    {
      getErrorHandler().log(exceptionMessage, getClass().getName(), "handleSubmitFolderEvent");
    }
  }

  /**
   * Called when the create shortcut event is generated
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleCreateShortcutEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String event = provider.getQueryParameter("event");
    String fullPathName = provider.getQueryParameter("bi_fpName");
    // A path that no longer exists shows the shortcut error and fires no event.
    if(validateObject(fullPathName, "createShortcutFailedFormat"))
    {
      //report this event to any outsiders
      fireExplorerEvent(new ExplorerEvent(this,
                                          event,
                                          fullPathName,
                                          null,
                                          provider));

      if(m_BIContext != null &&
         fullPathName != null)
      {
        try
        {
          BIContext targetContext = null;

          //the shortcut is created in the same folder as the object
          Object obj = m_BIContext.lookup(getParentFolderPath(fullPathName));
          // When the parent path does not resolve to a folder, nothing is created and no message
          // is shown.
          if(obj != null &&
             obj instanceof BIContext)
          {
            targetContext = (BIContext)obj;
          }
          String name = getNameFromPath(fullPathName);

          if(targetContext != null)
          {
            // The shortcut is a LinkRef to the object's full path, bound in the object's own
            // folder under a name built from "shortcutTo" and "shortcut2To".
            targetContext.bind(getUniqueName(targetContext, name, "shortcutTo", "shortcut2To"),
                               new LinkRef(fullPathName));

            //refresh the table so the new shortcut is shown
            refreshModel();
          }
        }
        catch(NamingException e)
        {
          getErrorHandler().error(e, getClass().getName(), "handleCreateShortcutEvent");
          Object[] args = new Object[]{fullPathName, e.getMessage()};
          showErrorMsgBox(MessageFormat.format(getResourceString("createShortcutFailedFormat"), args));
        }
      }
    }

    return 0;
  }

  //find an instance of a name which is not already in use in the folder
  private String getUniqueName(BIContext context, String oldName, String format1, String format2)
    throws NamingException
  {
    String newName = null;
    Object[] args = new Object[]{oldName};
    newName = MessageFormat.format(getResourceString(format1), args);
    // The first candidate comes from the format1 resource. While a search of this folder finds an
    // object with that object_name, the next candidate comes from format2 with the counter and the
    // old name. The counter runs from 2 up to 249 and then stops, so after that many clashes the
    // last candidate is returned whether or not it is taken.
    for(int i=2;i<250 && context.search("",
        new BasicAttributes("object_name", newName, false)).hasMoreElements();i++)
    {
      // The counter is the first format argument and the old name the second, so format2 must
      // place them as {0} and {1}.
      args = new Object[]{Integer.toString(i), oldName};
      newName = MessageFormat.format(getResourceString(format2), args);

      //truncate overly long names
      if(newName.length() > 256)
      {
        newName = newName.substring(0, 256);
      }
    }

    //MUST not be too long
    if(newName.length() > 256)
    {
      // Caps the name at 256 characters even when the first candidate already ended the loop. A
      // name of 300 characters keeps its first 256.
      newName = newName.substring(0, 256);
    }

    return newName;
  }

  //if a move or copy was successful, refresh the parent table and select the folder at sFolderPath
  //in the parents table
  private void updateParentOnSuccess(QueryParameterProvider provider,
                                     String sFolderPath)
    throws ThinException
  {
    String error = null;
    ExplorerDetail parent = null;
    try
    {
      if(getParentThinBean() != null &&
         getParentThinBean() instanceof ExplorerDetail)
      {
        parent = (ExplorerDetail)getParentThinBean();
        // The parent switches to the target folder and refreshes, so the moved or copied item is
        // visible there.
        parent.setCurrentFolder(sFolderPath);
        parent.refreshModel();
      }
    }
    catch(Exception e)
    {
      getErrorHandler().error(e, getClass().getName(), "updateParentOnSuccess");
      Object[] args = null;
      args = new Object[]{e.getMessage()};
      error = MessageFormat.format(getResourceString("refreshFailedFormat"), args);
    }

    //now close the dialog
    close(provider);

    // The dialog is closed first, so the refresh error is shown by the parent. When the parent is
    // not an ExplorerDetail, no message is shown.
    if(error != null &&
       parent != null)
    {
      //display the error message
      parent.showErrorMsgBox(error);
    }
  }

  /**
   * Called when an object in the table is selected
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleSelectObjectEvent(QueryParameterProvider provider) throws ThinException
  {
    String event = provider.getQueryParameter("event");
    String fullPathName = provider.getQueryParameter("bi_fpName");
    String objectType = provider.getQueryParameter("bi_oType");
    String sIsSC = provider.getQueryParameter("bi_isSC");
    // The table is updated before the event fires. "bi_1" in bi_isSC marks the selected row as a
    // shortcut.
    if(validateObject(fullPathName, "cannotOpenFormat"))
    {
      //save the last target before firing an event
      updateSaveAs(provider);

      boolean bShortcut = false;
      if(sIsSC != null &&
         sIsSC.equals("bi_1"))
      {
        bShortcut = true;
      }
      fireExplorerEvent(new ExplorerEvent(this,
                                          event,
                                          fullPathName,
                                          objectType,
                                          bShortcut,
                                          provider));
    }

    return 0;
  }

  /**
   * Called when the user clicks the embedded Properties icon.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handlePropertiesEvent(QueryParameterProvider provider)
    throws ThinException
  {
    showPropertiesDialog(false,
                         provider.getQueryParameter("bi_fpName"));
    return 0;
  }

  /**
   * Called when the user clicks the New Folder icon.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleCreateFolderEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // A new folder is created inside the folder shown, which must still exist.
    String currentFolder = getCurrentFolder();
    if(validateObject(currentFolder, "createFolderFailedFormat"))
    {
      showPropertiesDialog(true, currentFolder);
    }
    return 0;
  }

  //verify that sObjectPath is still around, it may have been deleted, and if not, show an error message
  protected boolean validateObject(String sObjectPath,
                                   String sError)
    throws ThinException
  {
    try
    {
      // Only reachability counts. Any NamingException is taken to mean the object is gone; it
      // shows the sError message with the path and the exception text, and false is returned.
      getBIContext().getAttributes(sObjectPath,
                                   new String[]{"object_name"});
    }
    catch(NamingException e)
    {
      //attempted to do something to an object or folder which does not exist
      Object[] args = new Object[]{sObjectPath, e.getMessage()};
      showErrorMsgBox(MessageFormat.format(getResourceString(sError), args));
      return false;
    }

    return true;
  }

  // Create a properties dialog based on whether this is an object
  // or a folder dialog
  // @param bCreateFolder is true to create a folder dialog.
  protected void showPropertiesDialog(boolean bCreateFolder,
                                      String sObjectPath)
    throws ThinException
  {
    // Nothing opens when the object no longer exists. The dialog instance is reused and receives
    // the current root name and context.
    if(validateObject(sObjectPath, "propertiesFailedFormat"))
    {
      if(m_properties == null)
      {
        m_properties = new Properties();
      }

      addChild(m_properties);

      m_properties.setRootName(getRootName());
      m_properties.setBIContext(m_BIContext);
      m_properties.setCreatingNewFolder(bCreateFolder);
      m_properties.setObjectPath(sObjectPath);

      m_properties.establishBaseState();
      m_properties.establishCheckpointState();

      setChildDialog(m_properties);
    }
  }

  /**
   * Called when the user invokes the Move event.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleMoveEvent (QueryParameterProvider provider)
    throws ThinException
  {
    String fullPathName = provider.getQueryParameter("bi_fpName");
    String objectType = provider.getQueryParameter("bi_oType");

    showChildExplorerDialog("bi_move", fullPathName, objectType);
    return 0;
  }

  /**
   * Called when the user invokes a Copy event
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleCopyEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String fullPathName = provider.getQueryParameter("bi_fpName");
    String objectType = provider.getQueryParameter("bi_oType");

    showChildExplorerDialog("bi_copy", fullPathName, objectType);
    return 0;
  }

  protected void showChildExplorerDialog(String action,
                                         String fullPathName,
                                         String objectType)
    throws ThinException
  {
    String msgKey = null;
    // The action must be non-null. Any action other than "bi_move" uses the copy error messages.
    if(action.equals("bi_move"))
    {
      msgKey = "moveFailedSimpleFormat";
    }
    else
    {
      msgKey = "copyFailedSimpleFormat";
    }

    if(validateObject(fullPathName, msgKey))
    {
      // The child explorer is created once and then reused. It gets the dialog event set and no
      // object links, and it loses the move, copy and shortcut columns, so no nested move or copy
      // can be started from it.
      if(m_explorerDialog == null)
      {
        //create the child explorer used to pick the target folder
        m_explorerDialog = new ExplorerDetail();
        m_explorerDialog.initChildDialogEvents();

        m_explorerDialog.setObjectLinksEnabled(false);
        m_explorerDialog.setUsedAsChildDialog(true);
        m_explorerDialog.removeEventColumn("bi_move");
        m_explorerDialog.removeEventColumn("bi_copy");
        m_explorerDialog.removeEventColumn("bi_newShortcut");
      }

      addChild(m_explorerDialog);

      // Settings are copied from this bean on every open, so the dialog matches the current table
      // setup.
      m_explorerDialog.setBIContext(m_BIContext);
      m_explorerDialog.setStartRow(1);
      m_explorerDialog.setBreadCrumbsVisible(isBreadCrumbsVisible());
      m_explorerDialog.setColumnNames(getColumnNames());
      m_explorerDialog.setColumns(getColumns());
      m_explorerDialog.setDeleteEnabled(isDeleteEnabled());
      m_explorerDialog.setFoldersVisible(isFoldersVisible());
      m_explorerDialog.setObjectFilterTypes(getObjectFilterTypes());
      m_explorerDialog.setObjectFilterVisible(isObjectFilterVisible());
      m_explorerDialog.setObjectTypes(getObjectTypes());
      m_explorerDialog.setRootName(getRootName());
      m_explorerDialog.setRowBlockSize(getRowBlockSize());
      m_explorerDialog.setSearchPathNames(getSearchPathNames());
      m_explorerDialog.setSearchPaths(getSearchPaths());
      m_explorerDialog.setSearchFoldersLimit(getSearchFoldersLimit());
      m_explorerDialog.setExtraReturningAttributes(getExtraReturningAttributes());
      m_explorerDialog.setResultFilter(getResultFilter());
      // The object type definitions are shared with the child, not copied.
      m_explorerDialog.m_objectTypeDefs = m_objectTypeDefs;

      try
      {
        if(isObjectFilterVisible())
        {
          m_explorerDialog.setObjectType(getObjectType());
        }
        m_explorerDialog.setCurrentFolder(getCurrentFolder());
        m_explorerDialog.refreshModel();
        // The start row is set to 1 again after the refresh.
        m_explorerDialog.setStartRow(1);
      }
      catch(NamingException e)
      {
        getErrorHandler().error(e, getClass().getName(), "initChildExplorerDialog");

        //failed to initialize the child dialog
        removeChild(m_explorerDialog);
        // When initialization fails, the dialog is detached and cleared so the next open builds a
        // new one.
        m_explorerDialog = null;
        Object[] args = new Object[]{e.getMessage()};
        showErrorMsgBox(MessageFormat.format(getResourceString(msgKey), args));
        return;
      }

      if(action != null)
      {
        EventTargetImpl target =  new EventTargetImpl();
        // Hashtable rejects null values, so the path and object type must be non-null here. These
        // parameters go out with the child's "bi_submitFolder" event and are read back by
        // getChildDialogParamValue.
        Hashtable params = new Hashtable();
        params.put("bi_fpName", fullPathName);
        params.put("bi_oType", objectType);
        params.put("bi_sfaction", action);
        target.setExtraEventParameters(params);
        m_explorerDialog.setEventTarget("bi_submitFolder", target);
      }

      // Setting base and checkpoint state right after setup makes later state diffs start from
      // these values.
      m_explorerDialog.establishBaseState();
      m_explorerDialog.establishCheckpointState();

      setChildDialog(m_explorerDialog);
    }
  }

  /**
   * Called when the user clicks the embedded delete icon.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   * @return 0
   * @throws ThinException
   */
  protected int handleDeleteEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String fullPathName = provider.getQueryParameter("bi_fpName");
    String objectType = provider.getQueryParameter("bi_oType");

    // The direct delete column deletes at once when enabled and shows no message on failure.
    if(isEventColumnEnabled("bi_delete"))
    {
      delete(fullPathName, objectType, false);
    }

    return 0;
  }

  protected void delete(String fullPathName, String objectType, boolean bShowError)
    throws ThinException
  {
    // The type given decides the call: "Folder" destroys a subcontext, anything else is unbound.
    // The table is refreshed only after a successful delete.
    try
    {
      //delete based on the object type
      if (objectType != null && objectType.equals("Folder"))
      {
        m_BIContext.destroySubcontext(fullPathName);
      }
      else
      {
        m_BIContext.unbind(fullPathName);
      }

      refreshModel();
    }
    catch(NamingException e)
    {
      getErrorHandler().log(e.getMessage(), getClass().getName(), "delete()");
      // Failures are always logged, but an error box appears only when bShowError is set.
      if(bShowError)
      {
        //display an error message indicating that the delete failed
        Object[] args = new Object[]{fullPathName, e.getMessage()};
        showErrorMsgBox(MessageFormat.format(getResourceString("deleteFailedFormat"), args));
      }
    }
  }

  protected int handleAdvancedDeleteEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // The confirming delete column first opens a confirmation. The delete runs in
    // closeChildDialog.
    if(isEventColumnEnabled("bi_advDelete"))
    {
      showDeleteConfirmation(provider.getQueryParameter("bi_fpName"),
                             provider.getQueryParameter("bi_oType"));
    }

    return 0;
  }

  protected void showDeleteConfirmation(String fullPathName,
                                        String objectType)
    throws ThinException
  {
    // Nothing opens when the object no longer exists.
    if(validateObject(fullPathName, "deleteFailedSimpleFormat"))
    {
      if (m_deleteConfirmation == null)
      {
        m_deleteConfirmation = new DeleteConfirmation();
      }

      addChild(m_deleteConfirmation);

      m_deleteConfirmation.setObjectType(objectType);
      m_deleteConfirmation.setFullPathName(fullPathName);

      m_deleteConfirmation.establishBaseState();
      m_deleteConfirmation.establishCheckpointState();

      setChildDialog(m_deleteConfirmation);
    }
  }

  public void showErrorMsgBox(String errorMessage)
    throws ThinException
  {
    if(m_errorMsgBox == null)
    {
      m_errorMsgBox = new ErrorMsgBox();
    }

    addChild(m_errorMsgBox);

    m_errorMsgBox.setMessage(errorMessage);

    m_errorMsgBox.establishBaseState();
    m_errorMsgBox.establishCheckpointState();

    setChildDialog(m_errorMsgBox);
  }

  /**
   * Detaches the current child dialog and clears it, then repeats the reset in a nested Properties
   * or ExplorerDetail dialog.
   */
  protected void resetChildDialog()
  {
    PageThinBeanUI child = getChildDialog();
    if(child != null)
    {
      removeChild(child);
      setChildDialog(null);

      if (child instanceof Properties)
      {
        ((Properties)child).resetChildDialog();
      }
      else if (child instanceof ExplorerDetail)
      {
        ((ExplorerDetail)child).resetChildDialog();
      }
    }
  }

  /**
   * Close the current child dialog and carry out a confirmed delete or overwrite.
   * @param provider the QueryParameterProvider object containing request events and parameters
   * for this thin bean.
   */
  public void closeChildDialog(QueryParameterProvider provider)
    throws ThinException
  {
    // The child is read before the base close runs, so it can still be matched against the
    // confirmation dialogs afterwards.
    PageThinBeanUI child = getChildDialog();
    removeChild(child);
    super.closeChildDialog(provider);

    if(m_deleteConfirmation == child)
    {
      // A confirmed delete shows an error box on failure, unlike the direct delete column.
      if(!m_deleteConfirmation.isCanceled())
      {
        delete(m_deleteConfirmation.getFullPathName(), m_deleteConfirmation.getObjectType(), true);
      }
    }
    else if(m_overwriteConfirmation == child &&
            !m_overwriteConfirmation.isCanceled())
    {
      // A confirmed overwrite repeats the stored move or copy with overwrite on, so the existing
      // item is removed before the second attempt.
      _submitFolder(provider,
                    "bi_submitFolder",
                    m_overwriteConfirmation.getObjectPathName(),
                    m_overwriteConfirmation.getLocation(),
                    m_overwriteConfirmation.getAction(),
                    true);
    }
  }

  //handle the search event
  protected int handleSearchEvent(QueryParameterProvider provider)
    throws ThinException
  {
    String suffix = getEventOrigin();

    //Retrieve the values associated with the search event.
    String sCrt = provider.getQueryParameter("bi_crt" + suffix);
    String sStr = provider.getQueryParameter("bi_str" + suffix);

    // A search without a criterion searches labels.
    if (sCrt == null)
      sCrt = "object_label";

    try
    {
      // Only a real change in the criterion or string restarts from the root at row 1. Repeating
      // the same search keeps the current page.
      if(setSearchParameters(sCrt, sStr))
      {
        m_lastSelectedPath = getSelectedPath();
        m_selectedNode = m_rootNode;
        refreshModel();
        setStartRow(1);
      }
    }
    catch(NamingException e)
    {
      getErrorHandler().error(e, getClass().getName(), "handleSearchEvent()");
      Object[] arg = new Object[]{e.getMessage()};
      showErrorMsgBox(MessageFormat.format(getResourceString("searchFailedFormat"), arg));
    }

    return 0;
  }

  protected int handleSortEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // A column reported as "ascending" is sorted descending; any other state, including none,
    // sorts ascending.
    setSortParameters(provider.getQueryParameter("value"),
                      !("ascending".equals(provider.getQueryParameter("state"))));

    try
    {
      refreshModel();
      setStartRow(1);
    }
    catch(NamingException e)
    {
      getErrorHandler().error(e, getClass().getName(), "handleSortEvent()");
      Object[] arg = new Object[]{e.getMessage()};
      showErrorMsgBox(MessageFormat.format(getResourceString("sortFailedFormat"), arg));
    }

    return 0;
  }

  /**
   * Gets the name of the folder that is currently displayed.
   * @return the folder name, or <code>null</code> if no folder is selected.
   */
  public String getCurrentFolderName()
  {
    // Returns null until a folder node is selected.
    String name = null;
    if(m_selectedNode != null)
    {
      name = m_selectedNode.getName();
    }

    return name;
  }

  /**
   * Gets the path of the folder that is currently displayed.
   * @return the folder path, or an empty string for the root.
   */
  public String getCurrentFolder()
  {
    // The root is reported as an empty string, not null.
    String selectedPath = getSelectedPath();
    if(selectedPath == null)
    {
      return "";
    }

    return selectedPath;
  }

  /**
   * Sets the folder to be displayed.
   * @param sFolderPath the folder path.
   */
  public void setCurrentFolder(String sFolderPath) throws NamingException
  {
    setSelectedPath(sFolderPath);
  }

  /**
   * Gets the visible/hidden state of the table header.
   * @return <code>true</code> if the header is shown; <code>false</code> if it is hidden.
   */
  public boolean isHeaderVisible()
  {
    return m_bHeaderVisible;
  }

  /**
   * Turns the header of the table on or off. Sort arrows are visible when the header is on.
   * @param headerVisible <code>true</code> to show the header; <code>false</code> to hide it.
   */
  public void setHeaderVisible(boolean headerVisible)
  {
    m_bHeaderVisible = headerVisible;
  }

  /**
   * Gets the visible/hidden state of the bread crumbs.
   * @return <code>true</code> if the bread crumbs are shown; <code>false</code> if they are hidden.
   */
  public boolean isBreadCrumbsVisible()
  {
    return m_bBreadCrumbsVisible;
  }

  /**
   * Turns the visibility of the bread crumbs on or off.
   * @param breadCrumbsVisible <code>true</code> to show the breadcrumbs;
   * <code>false</code> to hide them.
   */
  public void setBreadCrumbsVisible(boolean breadCrumbsVisible)
  {
    m_bBreadCrumbsVisible = breadCrumbsVisible;
  }

  /**
   * Explicitly set the table columns that are to be shown.
   * @param columns the table columns shown.
   */
  public void setColumns(String[] columns)
  {
    m_columns = columns;
  }

  /**
   * Get the table columns for this thin bean.
   * @return array of table column names.
   */
  public String[] getColumns()
  {
    return m_columns;
  }

  /**
   * Set an array of display titles for the table columns.
   * The array can be null. In this case, the column names are shown.
   * @param columnNames array of display titles for the table columns.
   */
  public void setColumnNames(String[] columnNames)
  {
    m_columnNames = columnNames;
  }

  /**
   * Get an array of display titles for the table columns.
   * @return an array of display titles for the table columns.
   */
  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  //updates the search criterion and search string; returns true if either of them changed
  protected boolean setSearchParameters(String sCrt, String sStr)
  {
    // Returns false and leaves the filter untouched when both values are unchanged, using a
    // null-aware comparison.
    if(Utility.compareObj(m_searchCriterion, sCrt) &&
      Utility.compareObj(m_searchString, sStr))
      return false;

    m_searchCriterion = sCrt;
    m_searchString = sStr;
    updateSearchFilter();
    return true;
  }

  //Helper based on the values of the search combo boxes, updates the search filter.
  protected void updateSearchFilter()
  {
    if(m_filters == null)
    {
      m_filters = new BasicAttributes();
    }

    //Remove the values of the previous search parameters.
    if(m_searchCriteria != null)
    {
      // Values from the previous search are removed first, so at most the current criterion ends
      // up in the filter.
      for(int i = 0 ; i < m_searchCriteria.length ; i++ )
      {
        m_filters.remove(m_searchCriteria[i]);
      }
    }

    // A missing criterion or an empty string means plain folder browsing. Anything else switches
    // to search mode.
    if(m_searchCriterion == null ||
       m_searchCriterion.equals("") ||
       m_searchString == null ||
       m_searchString.equals(""))
    {
      //no search, set the scope back to default
      if(isFoldersVisible())
      {
        // Browsing uses the default scope when folders are shown, otherwise scope 1.
        m_controls.setSearchScope(getDefaultSearchScope());
      }
      else
      {
        m_controls.setSearchScope(1);
      }

      //Remove "bi_loc" from the column set if we're switching from search mode to
      //normal viewing mode.
      String[] tempC = getColumns();
      boolean bApparent = false;
      // Relies on the column list being set, as the constructor does.
      for(int i=0;i<tempC.length;i++)
      {
        if(tempC[i].equals("bi_loc"))
        {
          bApparent = true;
          break;
        }
      }

      if(bApparent)
      {
        //The column still needs to be removed from the column set.
        String[] tempC2 = new String[tempC.length-1];
        // Copies every column but "bi_loc" into an array one shorter. Six columns give five.
        int iTemp = 0;
        for(int i=0;i<tempC.length;i++)
        {
          if(!(tempC[i].equals("bi_loc")))
          {
            tempC2[iTemp]=tempC[i];
            iTemp++;
          }
        }
        setColumns(tempC2);
      }

      //Reset the sort parameters.
      setSortParameters("object_type", true);
    }
    else
    {
        //Set the new value in the search filter.
        m_filters.put(m_searchCriterion, "*" + m_searchString + "*");

        //In search mode the search needs to span folders
        //instead of being constrained to a single folder.
        m_controls.setSearchScope(2);

        //search case-insensitively
        m_controls.setCaseSensitive(false);

        //add the location column to the table, so results can be shown and sorted by location
        String[] tempC = getColumns();

          // The filter value wraps the string in asterisks, so "sales" becomes "*sales*". Search
          // mode uses scope 2 and ignores case.
          boolean appar = false;

          //determine if it is already apparent in the column set
          for(int i=0;i<tempC.length;i++)
          {
            if(tempC[i].equals("bi_loc"))
            {
              appar = true;
              break;
            }
          }

          // "bi_loc" is appended only once. Five columns become six, with the location last.
          if(!appar)
          {
            //it is not apparent, so add it.
            String[] tempC2 = new String[tempC.length+1];
            for(int i=0;i<tempC.length;i++)
            {
              tempC2[i]=tempC[i];
            }
            tempC2[tempC.length]="bi_loc";
            setColumns(tempC2);
          }
    }
  }

  /**
   * Sets the name of the attribute to be used in conjunction with the
   * search string to refine the search criteria.
   * @param sCrt the attribute used as part of the search string to reduce the search.
   */
  public void setSearchCriterion(String sCrt)
  {
    setSearchParameters(sCrt, m_searchString);
  }

  /**
   * Gets the name of the attribute to be used in conjunction with the
   * search string to refine the search criteria.
   * @return the current search criterion attribute name.
   */
  public String getSearchCriterion()
  {
    return m_searchCriterion;
  }

  /**
   * Sets the search string, which is used in conjunction with
   * the search criterion to reduce the search.
   * @param sStr the search string value
   */
  public void setSearchString(String sStr)
  {
    setSearchParameters(m_searchCriterion, sStr);
  }

  /**
   * Gets the search string, which is used in conjunction with the search
   * criterion to reduce the search.
   * @return the search string value
   */
  public String getSearchString()
  {
    return m_searchString;
  }

  /**
   * Sets an array of values specifying the criteria used to define the search.
   * @param searchCriteria the criteria used to refine the search.
   */
  public void setSearchCriteria(String[] searchCriteria)
  {
    m_searchCriteria = searchCriteria;
  }

  /**
   * Gets a list of criteria used to define the search.
   * @return a list of criterion values for the search.
   */
  public String[] getSearchCriteria()
  {
    return m_searchCriteria;
  }

  /**
   * Sets the array of search criteria names displayed in the search panel drop down list.
   * @param searchCriteriaNames an array of search criteria names.
   */
  public void setSearchCriteriaNames(String[] searchCriteriaNames)
  {
    m_searchCriteriaNames = searchCriteriaNames;
  }

  /**
   * Gets the array of search criteria names displayed in the search panel drop down list.
   * If no criteria names are specified, the following are used: Name, Description, Keywords, Created By, and Modified By.
   * @return an array of search criteria names.
   */
  public String[] getSearchCriteriaNames()
  {
    // Default display names are used only when none were set. They follow the order of the default
    // criteria set in the constructor.
    if (m_searchCriteriaNames == null)
      // Use these instead of passed-in values if we don't have any.
    {
      return new String[] {getResourceString("name"),
             getResourceString("description"),
             getResourceString("keywords"),
             getResourceString("createdBy"),
             getResourceString("modifiedBy")};
    }
    else
    {
      return m_searchCriteriaNames;
    }
  }

  //get the list of required returning attributes, they should always be returned
  protected HashMap getRequiredReturningAttributes()
  {
    HashMap fAtts = super.getRequiredReturningAttributes();

    // Every column and search criterion is required, so results can be shown and filtered on them.
    // A duplicate name just replaces the earlier entry.
    Integer iInt = new Integer(0);

    String[] columns = getColumns();
    if(columns != null)
    {
      for(int i=0;i<columns.length;i++)
      {
        fAtts.put(columns[i], iInt);
      }
    }

    String[] searchCriteria = getSearchCriteria();
    if(searchCriteria != null)
    {
      for(int i=0;i<searchCriteria.length;i++)
      {
        fAtts.put(searchCriteria[i], iInt);
      }
    }


    return fAtts;
  }

  /**
   * Gets whether deleting objects is enabled.
   * @return <code>true</code> if either delete column is enabled; <code>false</code> otherwise.
   */
  public boolean isDeleteEnabled()
  {
    return isEventColumnEnabled("bi_delete") || isEventColumnEnabled("bi_advDelete");
  }

  /**
   * Sets the state (enabled or disabled) of the delete icon and the option to delete selected objects.
   * @param bDelete <code>true</code> to enable deletion; <code>false</code> to disable deletion.
   */
  public void setDeleteEnabled(boolean bDelete)
  {
    // Both delete columns are always switched together.
    setEventColumnEnabled("bi_delete", bDelete);
    setEventColumnEnabled("bi_advDelete", bDelete);
  }

  public boolean isEventColumnEnabled(String event)
  {
    // A missing column counts as disabled.
    ExplorerEventObject eventObject = getEventObject(event, m_eventColumns);
    if(eventObject != null)
    {
      return eventObject.isEnabled();
    }

    return false;
  }

  public void setEventColumnEnabled(String event,
                                    boolean bEnabled)
  {
    ExplorerEventObject eventObject = getEventObject(event, m_eventColumns);
    if(eventObject != null)
    {
      eventObject.setEnabled(bEnabled);
    }
  }

  public boolean isObjectLinksEnabled()
  {
    return m_bLinksEnabled;
  }

  /**
   * Turn the display of object links on or off.
   * @param bLinksEnabled <code>true</code> if object links are enabled; <code>false</code> if they are disabled.
   */
  public void setObjectLinksEnabled(boolean bLinksEnabled)
  {
    m_bLinksEnabled = bLinksEnabled;
  }

  /**
   * Gets the table column name that is to be sorted.
   * @return the table column name that is to be sorted.
   */
  public String getSortColumn()
  {
    return m_sortColumn;
  }

  /**
   * Get the state (enabled or disabled) of sorting the table in ascending (true) or descending (false) order.
   * @return <code>true</code> if the table is sorted in ascending order; <code>false</code> if descending order.
   */
  public boolean isSortAscending()
  {
    return m_bAscending;
  }

  //Internal helper that sets the sort parameters based on the requested
  //sort column.
  protected void setSortParameters(String sortColumn, boolean bAscending)
  {
    m_sortColumn = sortColumn;
    m_bAscending = bAscending;
    // A null column turns sorting off and leaves the current comparator in place.
    m_controls.setSortingOn(sortColumn != null);
    BISearchResultsComparator comparator = null;
    if(sortColumn != null)
    {
      String[] cols = null;
      // Any column other than the label gets object_label as a secondary key, so rows with equal
      // values still come out in label order.
      if(sortColumn.equals("object_label"))
      {
        cols = new String[]{sortColumn};
      }
      else
      {
        //use the label as a secondary sort attribute for equal values
        cols = new String[]{sortColumn, "object_label"};
      }

      // Sorting by "bi_loc" compares the parent folder paths first and then falls back to these
      // columns.
      if(sortColumn.equals("bi_loc"))
      {
        //use a comparator which uses the Parent Folder Path Name
        //as the primary sort column
        comparator = new LocationSortComparator(this,
                                                cols,
                                                m_bAscending);
      }
      else
      {
        comparator = new BISearchResultsComparator(cols,
                                                   m_bAscending,
                                                   true);
      }

      m_controls.setSortingComparator(comparator);
    }
  }

  // sorts search results by the parent folder of each object, then by the given columns
  protected class LocationSortComparator extends BISearchResultsComparator
  {
    protected Explorer m_explorer = null;
    protected boolean m_ascending = true;
    /**
     * Holds the explorer that resolves parent paths and the locale, and the sort direction used
     * for the location comparison.
     */
    public LocationSortComparator(Explorer explorer,
                                  String[] cols,
                                  boolean bAscending)
    {
      //let super perform the sort across multiple columns
      super(cols, bAscending, false);
      m_ascending = bAscending;
      m_explorer = explorer;
    }

    /**
     * Compares the parent folder path of each result's obj_fullpath_name with the locale's
     * Collator. Any result that is not a BISearchResult, lacks the attribute, has a value that is
     * not a String, or ties on location is passed to the superclass comparison.
     */
    public int compare(Object o1, Object o2)
    {
      //results without an obj_fullpath_name attribute are left to the super
      if((o1 instanceof BISearchResult) &&
         (o2 instanceof BISearchResult))
      {
        BISearchResult b1 = (BISearchResult)o1;
        BISearchResult b2 = (BISearchResult)o2;

        Attributes a1 = b1.getAttributes();
        Attributes a2 = b2.getAttributes();

        try
        {
          Attribute at1 = a1.get("obj_fullpath_name");
          Attribute at2 = a2.get("obj_fullpath_name");

          if(at1 != null &&
             at2 != null)
          {
             Object fpn1 = at1.get();
             Object fpn2 = at2.get();

             if(fpn1 instanceof String &&
                fpn2 instanceof String)
             {
               //compare the parent folder paths
               fpn1 = m_explorer.getParentFolderPath((String)fpn1);
               fpn2 = m_explorer.getParentFolderPath((String)fpn2);

               Collator c = Collator.getInstance(m_explorer.getLocale());

               int iReturn = 0;
               // Descending order is produced by swapping the two arguments, not by negating the
               // result.
               if(m_ascending)
               {
                 iReturn = c.compare(fpn1, fpn2);
               }
               else
               {
                 iReturn = c.compare(fpn2, fpn1);
               }

               //only return it, when it is not zero
               if(iReturn != 0)
               {
                 // Collator results are reduced to -1 or 1. Equal folders fall through to the
                 // column comparison.
                 return (iReturn < 0) ? -1 : 1;
               }
             }
          }
        }
        catch(NamingException e)
        {
          //log the exception and fall back to the super comparison
          getErrorHandler().error(e, getClass().getName(), "getAttribute");
        }
      }

      return super.compare(o1, o2);
    }
  }

  public ArrayList getEventColumns()
  {
    return m_eventColumns;
  }

  public ArrayList getEventButtons()
  {
    return m_eventButtons;
  }

  /**
   * Set up a custom event column on the table.
   * @param event the custom event to fire.
   * @param name the name shown in the column's short descriptions.
   * @param image the icon image used for both enabled and disabled states.
   */
  public void addEventColumn(String event, String name, String image)
  {
    // The literal "{0}" is passed as the second argument, so wherever the resource uses {1} a {0}
    // placeholder remains.
    addEventColumn(event,
                   name,
                   null,
                   MessageFormat.format(getResourceString("explorerEventColumnShortDesc"), new Object[]{name, "{0}"}),
                   null,
                   MessageFormat.format(getResourceString("explorerDisabledEventColumnShortDesc"), new Object[]{name, "{0}"}),
                   null,
                   image,
                   image,
                   null);
  }

  /**
   * Set up a custom event column on the table.
   * @param event the custom event to fire.
   * @param name the column name.
   * @param action the action of the column.
   * @param shortDesc the short description when the icon is enabled.
   * @param shortDescKey resource key of the short description when the icon is enabled.
   * @param disabledShortDesc the short description when the icon is disabled.
   * @param disabledShortDescKey resource key of the short description when the icon is disabled.
   * @param image the icon image when enabled.
   * @param disabledImage the icon image when disabled.
   * @param types the object types on which the event can be performed.
   */
  public void addEventColumn(String event,
                             String name,
                             String action,
                             String shortDesc,
                             String shortDescKey,
                             String disabledShortDesc,
                             String disabledShortDescKey,
                             String image,
                             String disabledImage,
                             int[] types)
  {
    // Columns keep the order in which they are added.
    if(m_eventColumns == null)
    {
      m_eventColumns = new ArrayList();
    }

    ExplorerEventObject column = new ExplorerEventObject(event,
                                                         name,
                                                         action,
                                                         shortDesc,
                                                         shortDescKey,
                                                         disabledShortDesc,
                                                         disabledShortDescKey,
                                                         image,
                                                         disabledImage,
                                                         types);

    m_eventColumns.add(column);
  }

  /**
   * Removes the column associated with the specified event.
   * @param event the event with which the column to be removed is associated.
   */
  public void removeEventColumn(String event)
  {
    ExplorerEventObject column = getEventObject(event, m_eventColumns);
    if(column != null)
    {
      m_eventColumns.remove(column);
    }
  }

  /**
   * Set up a custom event button.
   * @param event the custom event to fire.
   * @param name the button name.
   */
  public void addEventButton(String event,
                             String name)
  {
    addEventButton(event,
                   name,
                   null,
                   null);
  }

  /**
   * Set up a custom event button.
   * @param event the custom event to fire.
   * @param name the button name.
   * @param action the action of the button.
   * @param types the object types for which the button can be activated.
   */
  public void addEventButton(String event,
                             String name,
                             String action,
                             int[] types)
  {
    if(m_eventButtons == null)
    {
      m_eventButtons = new ArrayList();
    }

    ExplorerEventObject button = new ExplorerEventObject(event,
                                                         name,
                                                         action,
                                                         null,
                                                         null,
                                                         null,
                                                         null,
                                                         null,
                                                         null,
                                                         types);

    m_eventButtons.add(button);
  }

  /**
   * Removes the button associated with the specified event.
   * @param event the event with which the button to be removed is associated.
   */
  public void removeEventButton(String event)
  {
    ExplorerEventObject button = getEventObject(event, m_eventButtons);
    if(button != null)
    {
      m_eventButtons.remove(button);
    }
  }

  /**
   * Gets whether a custom event button is enabled.
   */
  public boolean isEventButtonEnabled(String event)
  {
    ExplorerEventObject button = getEventObject(event, m_eventButtons);
    if(button != null)
    {
      return button.isEnabled();
    }

    return false;
  }

  /**
   * Enables or disables a custom event button.
   */
  public void setEventButtonEnabled(String event, boolean bEnable)
  {
    ExplorerEventObject button = getEventObject(event, m_eventButtons);
    if(button != null)
    {
      button.setEnabled(bEnable);
    }
  }

  protected ExplorerEventObject getEventObject(String event, ArrayList list)
  {
    if(list == null)
    {
      return null;
    }

    ExplorerEventObject button = null;
    // Linear search by event name; when two entries share an event, the first one wins.
    for(int i=0;i<list.size();i++)
    {
      button = (ExplorerEventObject)list.get(i);
      if(button.getEvent().equals(event))
      {
        return button;
      }
    }

    return null;
  }


  protected DataSet createModel()
    throws NamingException
  {
    // With no folder selected the root is shown. Returns null when there is no root either.
    if(m_selectedNode == null)
    {
      m_selectedNode = m_rootNode;
    }

    if(m_selectedNode != null)
    {
      return m_selectedNode.searchForChildren();
    }

    return null;
  }

  // Process input sent to this thin bean;
  // should be defined by subclass as needed.
  protected void processComponentInput(QueryParameterProvider qpp)
    throws ThinException
  {
    int iRowBlockSize = getRowBlockSize();
    int iNumOfRows = m_model != null ? m_model.getLength() : 0;
    int iStartRow = getStartRow();

    // if rows were deleted so that startrow is too large,
    // reset startrow to the start of the last page
    if (iNumOfRows == 0)
    {
      // An empty model always starts at row 1.
      setStartRow(1);
    }
    else if (iStartRow > iNumOfRows)
    {
      // Moves the start row to the first row of the last page. With 23 rows and 10 rows per block
      // this gives (22/10)*10+1 = 21. A positive block size is required here because it is the
      // divisor.
      setStartRow(((iNumOfRows-1)/iRowBlockSize)*iRowBlockSize + 1);
    }
  }

  /**
   * Returns the UI node that will be rendered as the contents of this component
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // Built on first use and then cached.
    if(m_UINode == null)
    {
      m_UINode = new ExplorerDetailBean(this);
    }

    return m_UINode;
  }


  /**
   * Returns the page buttons
   */
  public String[] getPageButtonEvents()
  {
    String[] events = null;

    // Only a child dialog has page buttons: Cancel and Apply.
    if(isUsedAsChildDialog())
    {
      events = new String[]
      {
        "bi_cancel",
        "bi_submitFolder"
      };
    }

    return events;
  }

  /**
   * Returns the label of a page button
   */
  public String getPageButtonEventLabel(String sEvent)
  {
    if(sEvent == null)
    {
      return null;
    }
    else if(isUsedAsChildDialog())
    {
      if(sEvent.equals("bi_cancel"))
      {
        return getResourceString("cancel");
      }
      else if(sEvent.equals("bi_submitFolder"))
      {
        return getResourceString("apply");
      }
    }

    return null;
  }

  /**
   * Returns the short description of a page button
   */
  public String getPageButtonEventShortDesc(String sEvent)
  {
    if(sEvent == null)
    {
      return null;
    }
    else if(isUsedAsChildDialog())
    {
      if(sEvent.equals("bi_cancel"))
      {
        return getResourceString("cancelDesc");
      }
      else if(sEvent.equals("bi_submitFolder"))
      {
        return getResourceString("applyDesc");
      }
    }

    return null;
  }


  public boolean isUsedAsChildDialog()
  {
    return m_bUsedAsChildDialog;
  }

  public void setUsedAsChildDialog(boolean b)
  {
    m_bUsedAsChildDialog = b;
  }

  public void setErrorMessage(String errorMessage)
  {
    m_errorMessage = errorMessage;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  protected void populateComponentMessageData(RenderingContext context, BIMessageData data)
  {
    if(getErrorMessage() != null)
    {
      data.setMainMessage(getErrorMessage());
      data.setMessageType("error");
    }
  }

  /**
   * Utility method to get the value of a custom response event parameter
   */
  public String getChildDialogParamValue(ExplorerDetail window, String key)
  {
    String value = null;
    EventTarget target = window.getEventTarget("bi_submitFolder");
    if(target != null)
    {
      Dictionary hash = target.getExtraEventParameters();
      if(hash != null)
      {
        // Reads back the extra parameters that showChildExplorerDialog attached to the
        // "bi_submitFolder" target. Returns null when there is no target, no parameters or no such
        // key.
        value = (String)hash.get(key);
      }
    }

    return value;
  }

  protected UINode getComponentPageButtonsUINode(RenderingContext context)
  {
    // The "explorerDialog" rendering property yields an Apply and Cancel bar built here; otherwise
    // the base buttons are used.
    if(CaboUtils.getRenderingProperty(context, "explorerDialog") != null)
    {
      PageButtonBarBean bar =
        new PageButtonBarBean();

      ButtonBean button = new ButtonBean();
      String buttonLabel = getResourceString("apply");
      String buttonShortDesc = getResourceString("applyDesc");

      NodeUtils.setTextAndAccessKey(button, buttonLabel);
      CaboUtils.setAccessKeyShortDesc(context,
                                      button,
                                      getResourceString("accessFormat"),
                                      buttonLabel,
                                      buttonShortDesc);

      bar.addIndexedChild(button);

      ButtonBean button2 = new ButtonBean();
      String buttonLabel2 = getResourceString("cancel");
      String buttonShortDesc2 = getResourceString("cancelDesc");

      NodeUtils.setTextAndAccessKey(button2, buttonLabel2);
      CaboUtils.setAccessKeyShortDesc(context,
                                      button2,
                                      getResourceString("accessFormat"),
                                      buttonLabel2,
                                      buttonShortDesc2);


      bar.addIndexedChild(button2);

      return bar;
    }

    return super.getComponentPageButtonsUINode(context);
  }

  /**
   * Returns the page title
   */
  public String getComponentPageTitle(RenderingContext context)
  {
    if(CaboUtils.getRenderingProperty(context, "explorerDialog") != null)
    {
      //emulated
      return getResourceString("fakeExplorerDialogPageTitle");
    }

    String title = null;
    if(isUsedAsChildDialog())
    {
      // Titles exist only in dialog mode and come from the action the dialog was opened with. An
      // unknown action gives a null title.
      String sAction = getChildDialogParamValue(this, "bi_sfaction");
      if(sAction != null)
      {
        String sType = getChildDialogParamValue(this, "bi_oType");
        String sFullPathName = getChildDialogParamValue(this, "bi_fpName");
        String sObjectName = "";
        if(sFullPathName != null)
        {
          // A path that cannot be parsed leaves the object name empty in the title.
          try{sObjectName = getNameFromPath(sFullPathName);}catch(NamingException e){getErrorHandler().error(e, getClass().getName(), "getComponentPageTitle()");}
        }

        Object[] args = null;
        if(sAction.equals("bi_move"))
        {
          args = new Object[]{sType, sObjectName};
          title = MessageFormat.format(getResourceString("moveTitleFormat"), args);
        }
        else if(sAction.equals("bi_copy"))
        {
          args = new Object[]{sType, sObjectName};
          title = MessageFormat.format(getResourceString("copyTitleFormat"), args);
        }
        else if(sAction.equals("bi_save"))
        {
          //check if there is an open process
          String process = getParentProcessName(context);
          if(process != null)
          {
            title = MessageFormat.format(getResourceString("saveFolderTitleWithProcess"), new Object[]{process});
          }
          else
          {
            title = getResourceString("saveFolderTitle");
          }
        }
      }
    }

    return title;
  }

  /**
   * A status line that is displayed at the top of page.
   */
  protected String getPageStatusText(RenderingContext context)
  {
    if(CaboUtils.getRenderingProperty(context, "explorerDialog") != null)
    {
      //emulated
      return getResourceString("fakeExplorerDialogPageStatus");
    }

    String status = null;
    if(isUsedAsChildDialog())
    {
      String sAction = getChildDialogParamValue(this, "bi_sfaction");
      if(sAction != null)
      {
        String sFullPathName = getChildDialogParamValue(this, "bi_fpName");
        if(sFullPathName == null)
        {
          sFullPathName = "";
        }

        Object[] args = null;
        if(sAction.equals("bi_move"))
        {
          args = new Object[]{sFullPathName};
          status = MessageFormat.format(getResourceString("moveInstrFormat"), args);
        }
        else if(sAction.equals("bi_copy"))
        {
          args = new Object[]{sFullPathName};
          status = MessageFormat.format(getResourceString("copyInstrFormat"), args);
        }
        else if(sAction.equals("bi_save"))
        {
          // Save instructions show the name passed as "bi_sName".
          String sFileName = getChildDialogParamValue(this, "bi_sName");
          args = new Object[]{sFileName};
          status = MessageFormat.format(getResourceString("saveFolderInstr"), args);
        }
      }
    }

    return status;
  }


  /**
   * Returns the alternate content source
   */
  protected BaseThinBeanUI getComponentAlternateSource(String id)
  {
    if(id.equals(ALTERNATE_EXPLORER_ID))
    {
      return this;
    }

    return null;
  }

  public int getStartRow()
  {
    return super.getStartRow();
  }

  public void setStartRow(int startRow)
  {
    super.setStartRow(startRow);
  }

  /**
   * Get the maximum number of rows per row block displayed in a table.
   * @return the maximum number of rows per row block.
   */
  public int getRowBlockSize()
  {
    return super.getRowBlockSize();
  }

  /**
   * Sets the maximum number of rows to be displayed in a row block.
   * For example, a value of 10 displays 10 rows per row block.
   * @param rowBlockSize the maximum number of rows per row block.
   */
  public void setRowBlockSize(int rowBlockSize)
  {
    super.setRowBlockSize(rowBlockSize);

    // Resets the start row to 1 for a block size of 0, or for one larger than the current start
    // row. With start row 21 and a new block size of 25, the start row becomes 1.
    if(rowBlockSize == 0 ||
       rowBlockSize > getStartRow())
    {
      setStartRow(1);
    }
  }

  /**
   * Used internally as a renderer cache for the UINode that controls the
   * selection in the table region
   */
  public UINode getTableSelection()
  {
    return m_tableSelection;
  }

  public void setTableSelection(UINode tableSelection)
  {
    m_tableSelection = tableSelection;
  }

  public boolean isProxied()
  {
    return m_proxied;
  }

  public void setProxied(boolean isProxied)
  {
    m_proxied = isProxied;
  }

  public String[] getAlternateSources()
  {
    // The id is the event source with "0" appended, so an event source of "ed1" gives "ed10".
    // getComponentAlternateSource answers "0" with this bean.
    return new String[]{getEventSource() + ALTERNATE_EXPLORER_ID};
  }

  // state of this bean and its child dialogs, saved when the base or checkpoint state is established
  private class BaseState
  {
    /**
     * One snapshot of this bean's search and dialog values. One instance holds the base state and
     * another the checkpoint.
     */
    String searchCriterion;
    String searchString;
    String explorerDialogAction;
    String explorerDialogFullPathName;
    String explorerDialogObjectType;
    String propertiesObjectPath;
    boolean propertiesCreatingFolder;
    String deleteConfirmationObjectType;
    String deleteConfirmationFullPathName;
    String overwriteConfirmationAction;
    String overwriteConfirmationLocation;
    String overwriteConfirmationObjectPathName;
    boolean overwriteConfirmationIsTargetFolder;
    String errorMsgBoxMessage;
  }

  // asks the user to confirm deleting an object or folder
  class DeleteConfirmation extends MsgBox
  {
    public DeleteConfirmation()
    {
      // The path and type live in stateful properties, so they survive state save and restore.
      setExtraThinBeanState(new StatefulProperties(new String[]{"bi_fpName", "bi_oType"}));
      // "bi_applyDlg" is the Yes button and "bi_cancel" the No button.
      setPageButtonEvents(new String[]{"bi_cancel", "bi_applyDlg"});
      setPageButtonEventLabelKeys(new String[]{"thinNo", "thinYes"});
      setPageButtonEventShortDescKeys(new String[]{"thinNoDesc", "thinYesDesc"});
      setPageMessageType("warning");
    }

    public void setObjectType(String objectType)
    {
      getProperties().setPropertyValue("bi_oType", objectType);
    }

    public void setFullPathName(String fullPathName)
    {
      getProperties().setPropertyValue("bi_fpName", fullPathName);
    }

    public String getObjectType()
    {
      return getProperties().getPropertyValue("bi_oType");
    }

    public String getFullPathName()
    {
      return getProperties().getPropertyValue("bi_fpName");
    }

    public StatefulProperties getProperties()
    {
      return (StatefulProperties)getExtraThinBeanState();
    }

    public String getComponentPageTitle(RenderingContext context)
    {
      return getResourceString("thinWarning");
    }

    protected String getPageStatusText()
    {
      String fullPathName = getFullPathName();
      String objectName = "";
      try
      {
        Name name = ((ExplorerDetail)getParentThinBean()).getBIContext().getNameParser(fullPathName)
          .parse(fullPathName);
        // Shows the last component of the parsed path. An empty name or a parse failure leaves it
        // empty.
        int size = name.size();
        if(size > 0)
        {
          objectName = name.get(size - 1);
        }
      }
      catch(NamingException e)
      {
        ((ExplorerDetail)getParentThinBean()).getErrorHandler()
          .error(e, getClass().getName(), "getPageStatusText()");
      }

      if(Utility.compareObj(getObjectType(), "Folder"))
      {
        return MessageFormat.format(getResourceString("confirmFolderDeleteInstr"), new Object[]{objectName});
      }

      return MessageFormat.format(getResourceString("confirmDeleteInstr"), new Object[]{objectName});
    }
  }

  // asks the user to confirm overwriting an existing object or folder during a move or copy
  class OverwriteConfirmation extends MsgBox
  {
    /**
     * The target folder flag is stored as "T" or "F". Any other value, including none, reads as
     * false.
     */
    private static final String _TRUE = "T";
    private static final String _FALSE = "F";
    private static final String _IS_TARGET_FOLDER = "IsTargetFolder";

    public OverwriteConfirmation()
    {
      setExtraThinBeanState(new StatefulProperties(new String[]{"bi_fpName", "bi_loc", "bi_sfaction",
                                                                _IS_TARGET_FOLDER}));
      setPageButtonEvents(new String[]{"bi_cancel", "bi_applyDlg"});
      setPageButtonEventLabelKeys(new String[]{"thinNo", "thinYes"});
      setPageButtonEventShortDescKeys(new String[]{"thinNoDesc", "thinYesDesc"});
      setPageMessageType("confirmation");
    }

    public void setLocation(String loc)
    {
      getProperties().setPropertyValue("bi_loc", loc);
    }

    public String getLocation()
    {
      return getProperties().getPropertyValue("bi_loc");
    }

    public void setAction(String action)
    {
      getProperties().setPropertyValue("bi_sfaction", action);
    }

    public String getAction()
    {
      return getProperties().getPropertyValue("bi_sfaction");
    }

    public void setObjectPathName(String objectPathName)
    {
      getProperties().setPropertyValue("bi_fpName", objectPathName);
    }

    public String getObjectPathName()
    {
      return getProperties().getPropertyValue("bi_fpName");
    }

    public StatefulProperties getProperties()
    {
      return (StatefulProperties)getExtraThinBeanState();
    }

    public boolean isTargetFolder()
    {
      String value = getProperties().getPropertyValue(_IS_TARGET_FOLDER);
      if(value != null)
      {
        if(value.equals(_TRUE))
        {
          return true;
        }
        return false;
      }

      return false;
    }

    public void setTargetFolder(boolean bTargetFolder)
    {
      if(bTargetFolder)
      {
        getProperties().setPropertyValue(_IS_TARGET_FOLDER, _TRUE);
      }
      else
      {
        getProperties().setPropertyValue(_IS_TARGET_FOLDER, _FALSE);
      }
    }

    public String getComponentPageTitle(RenderingContext context)
    {
      return getResourceString("confirmation");
    }

    protected String getPageStatusText()
    {
      String objectPathName = getObjectPathName();
      String objectName = "";
      try
      {
        Name name = ((ExplorerDetail)getParentThinBean()).getBIContext().getNameParser(objectPathName)
          .parse(objectPathName);
        int size = name.size();
        if(size > 0)
        {
          objectName = name.get(size - 1);
        }
      }
      catch(NamingException e)
      {
        ((ExplorerDetail)getParentThinBean()).getErrorHandler()
          .error(e, getClass().getName(), "getPageStatusText()");
      }

      if(isTargetFolder())
      {
        return MessageFormat.format(getResourceString("confirmFolderOverwriteFormat"), new Object[]{objectName});
      }

      return MessageFormat.format(getResourceString("confirmOverwriteFormat"), new Object[]{objectName});
    }
  }

  // shows an error message
  class ErrorMsgBox extends MsgBox
  {
    private static final String _MESSAGE = "m";

    public ErrorMsgBox()
    {
      setExtraThinBeanState(new StatefulProperties(new String[]{_MESSAGE}));
      // The single OK button sends "bi_cancel", which closes the box.
      setPageButtonEvents(new String[]{"bi_cancel"});
      setPageButtonEventLabelKeys(new String[]{"thinOK"});
      setPageButtonEventShortDescKeys(new String[]{"thinOKDesc"});
      setPageMessageType("error");
      setPageTitleKey("thinError");
    }

    public void setMessage(String message)
    {
      getProperties().setPropertyValue(_MESSAGE, message);
    }

    public String getMessage()
    {
      return getProperties().getPropertyValue(_MESSAGE);
    }

    public StatefulProperties getProperties()
    {
      return (StatefulProperties)getExtraThinBeanState();
    }

    protected String getPageStatusText()
    {
      return getMessage();
    }
  }

  private UINode m_tableSelection = null;
  private boolean m_proxied = false;
  protected boolean m_bHeaderVisible = true;
  protected boolean m_bBreadCrumbsVisible = true;
  protected String[] m_columns = null;
  protected String[] m_columnNames = null;
  protected String m_sortColumn = null;
  protected boolean m_bAscending = true;
  protected boolean m_bLinksEnabled = true;
  protected boolean m_bUsedAsChildDialog = false;
  protected String m_defaultName = "ed";
  protected UINode m_UINode;
  protected ArrayList m_eventColumns;
  protected ArrayList m_eventButtons;
  protected Properties m_properties = null;
  protected ExplorerDetail m_explorerDialog = null;
  protected String m_searchCriterion = null;
  protected String m_searchString = null;
  protected String[] m_searchCriteria = null;
  protected String[] m_searchCriteriaNames = null;
  protected String m_errorMessage = null;
  protected DeleteConfirmation m_deleteConfirmation = null;
  protected OverwriteConfirmation m_overwriteConfirmation = null;
  protected ErrorMsgBox m_errorMsgBox = null;

  // Saves content of the State after instance creation
  private BaseState m_explorerDetailBaseState = new BaseState();

  // Saves content of the State at the start of render
  private BaseState m_explorerDetailCheckpointState = new BaseState();

  // state property ids
  protected static final String SEARCHCRITERION_ID = "edsc";
  /**
   * Each id is the key under which getStateAsObjectNode writes a value and setStateAsObjectNode
   * reads it back. The ids must stay distinct, and a changed id no longer matches state written
   * with the old one.
   */
  protected static final String SEARCHSTRING_ID = "edss";
  protected static final String EXPLORER_DIALOG_ACTION_ID = "edda";
  protected static final String EXPLORER_DIALOG_FULLPATHNAME_ID = "eddp";
  protected static final String EXPLORER_DIALOG_OBJECTTYPE_ID = "edot";
  protected static final String PROPERTIES_OBJECTPATH_ID = "edpo";
  protected static final String PROPERTIES_CREATINGFOLDER_ID = "edpc";
  protected static final String DELETECONFIRM_OBJECTTYPE_ID = "edco";
  protected static final String DELETECONFIRM_FULLPATHNAME_ID = "edcp";
  protected static final String OVERWRITECONFIRM_OBJECTPATHNAME_ID = "edoco";
  protected static final String OVERWRITECONFIRM_ACTION_ID = "edoca";
  protected static final String OVERWRITECONFIRM_LOCATION_ID = "edocl";
  protected static final String OVERWRITECONFIRM_ISTARGETFOLDER_ID = "edoctf";
  protected static final String ERRORMSGBOX_MESSAGE_ID = "edemm";

  // event column images
  protected static final String DELETE_IMAGE = "bi/delete.gif";
  protected static final String DELETE_DISABLED_IMAGE = "bi/delete_disabled.gif";
  protected static final String PROPERTIES_IMAGE = "bi/properties.gif";
  protected static final String PROPERTIES_DISABLED_IMAGE = "bi/properties_disabled.gif";
  protected static final String COPY_IMAGE = "bi/copy.gif";
  protected static final String COPY_DISABLED_IMAGE = "bi/copy_disabled.gif";
  protected static final String MOVE_IMAGE = "bi/move.gif";
  protected static final String MOVE_DISABLED_IMAGE = "bi/move_disabled.gif";
  protected static final String CREATE_SHORTCUT_IMAGE = "bi/createshortcut_enabled.gif";
  protected static final String CREATE_SHORTCUT_DISABLED_IMAGE = "bi/createshortcut_disabled.gif";
}
