package oracle.dss.thin.beans.persistence;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.gui.PersistenceUtilities;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * <p>Properties is a <ctxcode>ThinBeanDialog</ctxcode> that manages the properties
 * of the thin persistent object.  Properties provides a view of
 * the thin persistent object properties including, name, description,
 * keywords and its associated Privileges.  <p>
 */
public class Properties extends ThinBeanDialog
{
  /**
   * Constructs <ctxcode>Properties</ctxcode> bean
   */
  public Properties()
  {
    // The privileges child is created first because several setters forward their values to it and
    // assume it exists.
    setThinBeanName(m_defaultName);
    m_privileges = new Privileges();
    addChild(m_privileges);

    // initialize form values
    m_title               = null;
    m_intro               = null;
    m_name                = null;
    m_description         = null;
    m_keywords            = null;
    m_originalDescription = null;
    m_originalKeywords    = null;
    m_location            = null;
    m_createdBy           = null;
    m_modifiedBy          = null;
    m_objectType          = null;
    m_shortcutTargetObjectType = null;
    m_shortcutTargetFullPath = null;
    m_fullPathName        = null;
    m_rootName            = null;
    m_attributes          = null;
    m_UINode              = null;
    m_bPrivilegesVisible  = false;
    // Validation messages collect here across a request and are cleared at the start of
    // processComponentInput.
    m_validationMessageData   = new BIMessageData();
  }

  /**
   * Handles a component action event<br>
   *
   * @param qpp a <ctxcode>QueryParameterProvider</ctxcode> instance containing
   *            the component data
   * @throws ThinException if error occurs while handling event
   */
  public int handleComponentEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    String strAction = qpp.getQueryParameter("event");

    if (strAction != null)
    {
      if (strAction.equals("bi_showPrivileges") ||
          strAction.equals("bi_hidePrivileges"))
      {
        // Show and hide only toggle visibility, then fall through to the superclass handler.
        setPrivilegesVisible(strAction.equals("bi_showPrivileges"));
      }
      else if (strAction.equals("bi_applyProps"))
      {
        // Apply returns its own result and skips the superclass handler.
        return handleApplyEvent(qpp);
      }
      else if (strAction.equals("bi_cancel"))
      {
        // Cancel closes the dialog, fires event type 1, and still falls through to the superclass.
        // Null or unknown events also fall through.
        close(qpp);
        // 1 = cancel
        fireDialogEvent(new DialogEvent(this, 1, qpp));
      }
    }
    return super.handleComponentEvent(qpp);
  }

  /**
   * Processes the input for the current page, reading the name, description
   * and keywords passed in from the client.
   * @param qpp the <ctxcode>QueryParameterProvider</ctxcode> instance representing
   *            the application input
   */
  protected void processComponentInput(QueryParameterProvider qpp)
  {
    // Old validation messages are dropped so errors from an earlier submit do not reappear.
    clearValidationData();
     
    // The event origin suffix keeps field names apart when several instances render on one page.
    String strSuffix   = getEventOrigin();
    String strTemp;

    strTemp = qpp.getQueryParameter("bi_sName" + strSuffix);
    // A field absent from the request keeps its previous value rather than being cleared.
    if (strTemp != null) setName(strTemp);

    strTemp = qpp.getQueryParameter("bi_desc" + strSuffix);
    if (strTemp != null) setDescription(strTemp);

    strTemp = qpp.getQueryParameter("bi_keys" + strSuffix);
    if (strTemp != null) setKeywords(strTemp);
  }
  /**
   * Handles when the Apply button is pressed
   *
   * @param qpp a <ctxcode>QueryParameterProvider</ctxcode> instance containing
   *            the component data
   * @throws ThinException if error occurs while handling event
   */
  protected int handleApplyEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    String strSuffix   = getEventOrigin();
    
    // Validation stops at the first failure and returns 0 with the dialog still open. No
    // repository call is made.
    if ( (m_name == null) || (m_name.length() == 0))
    {
      BIMessage msg = new BIMessage();
        
      msg.setError("bi_sName" + strSuffix,
                   getResourceString("enterName"),
                   null, getResourceString("name"), null);
        
      getValidationMessageData().addMessage(msg);
      getValidationMessageData().setMainMessage(getResourceString("invalidName"));
      return 0;
    } 
      
    if (!PSRUtilities.isValid(m_name))
    {
      BIMessage msg = new BIMessage();

      msg.setError("bi_sName" + strSuffix,
                   getResourceString("nameIllegal"),
                   null, getResourceString("name"), null);

      getValidationMessageData().addMessage(msg);
      getValidationMessageData().setMainMessage(getResourceString("invalidName"));
      return 0;
    } 
    String strFullPath = m_name;
    if (m_location != null && m_location.length() > 0 && m_name != null)
    {
      // For example, location "Shared/Sales" and name "Q1" give "Shared/Sales/Q1". With no
      // location, the full path is the name alone.
      strFullPath = m_location + "/" + m_name;
    } 
      
    boolean bProcessName = true;
    boolean bProcessDescKeys = (qpp.getQueryParameter("bi_desc" + strSuffix) != null);
      
    // Create and rename happen only when the name field was part of the submitted form.
    if (qpp.getQueryParameter("bi_sName" + strSuffix) != null)
    {
      try
      {
        if (isCreatingNewFolder())
        {
          m_BIContext.createSubcontext(strFullPath);
          setCreatingNewFolder( false);
        } 
        else if ( strFullPath != null &&
                  !Utility.compareObj( strFullPath, m_fullPathName ) )
        {
          m_BIContext.rename(m_fullPathName, strFullPath);
        }
      } 
      catch (BINameAlreadyBoundException e)
      {
        String pattern;
        // setCreatingNewFolder(false) runs only after createSubcontext succeeds, so the flag is
        // still true here when folder creation failed. That picks the folder message rather than
        // the rename one.
        if (isCreatingNewFolder())
        {
          pattern = "createFolderFailedAlreadyExists";
        } 
        else
        {
          pattern = "renameFailedAlreadyExists";
        }
        BIMessage msg = new BIMessage();

        msg.setError("bi_sName" + strSuffix,
                   MessageFormat.format(getResourceString(pattern), new String[] {m_name}),
                   null, getResourceString("name"), null);

        getValidationMessageData().addMessage(msg);
        getValidationMessageData().setMainMessage(getResourceString("invalidName"));
        return 0;
      } 
      catch (NamingException e)
      {
        // Naming failures become the page's main error message and are logged. The dialog stays
        // open and no dialog event is fired.
        getValidationMessageData().setMainMessage( e.getMessage() );
        getValidationMessageData().setMessageType( "error" );
        getErrorHandler().log(e.getMessage(), getClass().getName(),
                                  "handleApplyEvent");
        return 0;
      } 
    }

    // Only update the attributes if the description field was submitted
    if (bProcessName && bProcessDescKeys)
    {
      try
      {
        boolean bChanged = false;
        // Null is treated as empty, so a field that was never set does not count as a change
        // against a stored empty value.
        String strOriginalKeys = ( m_originalKeywords != null ) ?
                                 m_originalKeywords : "";
        String strNewKeys = ( m_keywords != null ) ?
                            m_keywords : "";
        bChanged = !Utility.compareObj( strNewKeys, strOriginalKeys );

        String strOriginalDesc = ( m_originalDescription != null ) ?
                                 m_originalDescription : "";
        String strNewDesc = ( m_description != null ) ?
                            m_description : "";
        bChanged = bChanged || !Utility.compareObj( m_description, strOriginalDesc );

        // Nothing is written when the context or path is missing, or when neither keywords nor
        // description differ from what setObjectPath loaded.
        if ((m_BIContext != null) && (strFullPath != null) && bChanged)
        {
          BasicAttributes attrs = new BasicAttributes();

          attrs.put("description", m_description);
          attrs.put("keywords", m_keywords);
          // REPLACE_ATTRIBUTE writes both description and keywords in one call, even if only one
          // of them changed.
          m_BIContext.modifyAttributes(strFullPath,
                                       DirContext.REPLACE_ATTRIBUTE, attrs);
        }
      } 
      catch (NamingException e)
      {
        getValidationMessageData().setMainMessage( e.getMessage() );
        getValidationMessageData().setMessageType( "error" );
        getErrorHandler().log(e.getMessage(), getClass().getName(),
                               "handleApplyEvent");
        return 0;
      } 
    }
    
    if ( bProcessName )
    {
      // Privileges are applied to strFullPath, which is the new path after any rename above. This
      // must stay after the rename, or they would target a name that no longer exists.
      m_privileges.handleApplyEvent(qpp, strFullPath);
    } 

    try
    {
      // A failed refresh of the parent explorer is reported, but the apply still completes and the
      // dialog closes.
      if (getParentThinBean() != null && getParentThinBean() instanceof Explorer)
      {
        ((Explorer)getParentThinBean()).refreshModel();
      }
    } 
    catch (NamingException e)
    {
      getErrorHandler().error(e, getClass().getName(),
                              "handleApplyEvent");
    }
    // The dialog is closed before listeners receive the apply event (type 0).
    close(qpp);
    // 0 = apply
    fireDialogEvent(new DialogEvent(this, 0, qpp));
    return 0;
  } 
  /**
   * Sets object name<br>
   *
   * @param strName object short name
   */
  public void setName(String strName)
  {
    m_name = strName;
  }
  /**
   * Gets object name<br>
   *
   * @return String, object name
   */
  public String getName()
  {
    return m_name;
  }

  private String getOriginalName()
  {
    // The label is preferred and the object name is the fallback. The result is null when no
    // attributes were loaded.
    String strObjectName = (String)getAttribute(m_attributes, "object_name");
    String strLabel = (String)getAttribute(m_attributes, "object_label");
    if (strLabel == null)
    {
      strLabel = strObjectName;
    } 
    return strLabel;
  }

  /**
   * Sets object description<br>
   *
   * @param strDescription object description
   */
  public void setDescription(String strDescription)
  {
    m_description = strDescription;
  }

  /**
   * Gets object description.<br>
   *
   * @return String, object description
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Sets object's keywords<br>
   *
   * @param strKeywords object keywords
   */
  public void setKeywords(String strKeywords)
  {
    m_keywords = strKeywords;
  }

  /**
   * Gets object's keywords<br>
   *
   * @return String, object keywords
   */
  public String getKeywords()
  {
    return m_keywords;
  }

  public String getLocation()
  {
    return m_location;
  }
  
  /**
   * Sets page title<br>
   *
   * @param strTitle page title
   */
  public void setTitle(String strTitle)
  {
    m_title = strTitle;
  }
  /**
   * Gets page title<br>
   *
   * @return String, page title
   */
  public String getTitle()
  {
    return m_title;
  }

  /**
   * Gets component page title<br>
   * If no title was explicitly set, a title is built from the
   * object type and the object name.<br>
   * @param context a <ctxcode>RenderingContext</ctxcode> to use to determine
   *                which component method to return.
   *
   * @return String page title
   */
  protected String  getTitle(RenderingContext context)
  {
    String strTitle = getTitle();
    // An explicitly set title always wins. Otherwise a new folder gets a fixed title, and an
    // existing object gets its type name and original name.
    if (strTitle == null)
    {
      if (isCreatingNewFolder())
      {
        strTitle = getResourceString("newFolder");
      } 
      else
      {
        String strObjectTypeName =
          ObjectTypeDef.getObjectTypeName(context,
          ObjectTypeDef.getObjectTypeDef(context, m_objectType),
                                          this, m_persistenceGUIBundle, m_objectType);
        strTitle = MessageFormat.format(getResourceString("propertiesTitle"), new String[] {strObjectTypeName, getOriginalName()});
      } 
    }
    return strTitle;
  }
  /**
   * Gets the resource string
   *
   * @param strName resource key
   */
  public String getPersistenceGUIResourceString(String strName)
  {
    return getResourceString(strName, m_persistenceGUIBundle);
  }
  /**
   * Gets the persistence GUI <ctxcode>ResourceBundle</ctxcode> instance associated with the Properties bean.<br>
   * 
   * @return the ResourceBundle instance
   */
  public ResourceBundle getPersistenceGUIBundle()
  {
    return m_persistenceGUIBundle;
  }
    
  /**
   * Sets the introduction text associated with the Properties page<br>
   *
   * @param strIntroductionText
   */
  public void setIntroductionText(String strIntroductionText)
  {
    m_intro = strIntroductionText;
  }
  /**
   * Gets introduction text associated with the Properties page<br>
   *
   * @return String, introduction text
   */
  public String getIntroductionText()
  {
    // Explicitly set text wins over the built-in new-folder and edit instructions.
    if (m_intro != null) return m_intro;
    if (isCreatingNewFolder())
    {
      return getResourceString("propertiesCreateFolderInstr");
    } 
    return MessageFormat.format(getResourceString("propertiesInstr"), new String[] { getOriginalName()});
  }

  /**
   * Gets object creation date<br>
   *
   * @return String, creation date
   */
  public String getCreationDate()
  {
    if (m_attributes != null)
    {
      return convertDateToString((Date)getAttribute(m_attributes, "time_date_created"));
    } 
    // "--" is shown when nothing was loaded, and convertDateToString also returns it for a missing
    // date.
    return "--";
  }

  /**
   * Gets date object last modified<br>
   *
   * @return String, last modification date
   */
  public String getLastModificationDate()
  {
    if (m_attributes != null)
    {
      return convertDateToString((Date)getAttribute(m_attributes, "time_date_modified"));
    } 
    return "--";
  }

  /**
   * Gets the user who created object<br>
   *
   * @return String, the creator
   */
  public String getCreatedBy()
  {
    return m_createdBy;
  }

  /**
   * Gets the user who last modified object<br>
   *
   * @return String, who modified object
   */
  public String getModifiedBy()
  {
    return m_modifiedBy;
  }
    
  /**
   * Gets object type<br>
   *
   * @return String, object type
   */
  public String getObjectType()
  {
    return m_objectType;
  }
    
  /**
   * Gets shortcut target object type.<br>
   * Target Object type is only valid when object type is a Shortcut<br>
   * 
   * @return String, shortcut target object type
   */
  public String getShortcutTargetObjectType()
  {
    return m_shortcutTargetObjectType;
  }

  /**
   * Gets shortcut target full path.<br>
   * Target full path is the full name path (if exists) is only valid when object 
   * type is a Shortcut<br>
   * 
   * @return String, shortcut target full path
   */  
  public String getShortcutTargetFullPath()
  {
    return m_shortcutTargetFullPath;
  }

  protected String getLocationFromFullPath(String path)
  {
    String strLocation = null;

    try
    {
      // A null or empty path, or a parse failure, yields null. A single-component path yields the
      // empty prefix.
      if (path != null && path.length() > 0)
      {
        // The name is parsed with the context's own parser. All components but the last form the
        // location, so with "/" as separator "a/b/c" gives "a/b".
        Name nm = m_BIContext.getNameParser(path).parse(path);

        if (nm.size() > 0)
        {
          strLocation = nm.getPrefix(nm.size() - 1).toString();
        } 
      } 
     
    } 
    catch (NamingException e)
    {
      getErrorHandler().log(e.getMessage(), getClass().getName(),
                                  "setPersistable");
    } 
    return strLocation;  
  }

  /**
   * Sets the object path associated with the page.
   *
   * @param fullPathName the full path name to query the specified object.
   *
   * @throws ThinException if error occurs
   */
  public void setObjectPath(String fullPathName) throws ThinException
  {
    // Without a context nothing happens, and the path itself is not stored either.
    if (m_BIContext != null)
    {
      try
      {
        m_fullPathName = fullPathName;
        if (isCreatingNewFolder())
        {
          setName(null);
          setDescription(null);
          m_originalDescription = null;
          setKeywords(null);
          m_originalKeywords = null;
          // For a new folder the given path is the parent folder, not the object. It becomes the
          // location, and the name entered later is appended to it on apply.
          m_location = fullPathName;
          m_createdBy = null;
          m_modifiedBy = null;
          m_objectType = "Folder";
        } 
        else if (fullPathName != null)
        {
          // Only these attributes are fetched. getAttribute returns null for any the repository
          // does not supply.
          m_attributes  = m_BIContext.getAttributes(fullPathName,
                         new String[] {"object_name", "object_label",
                                         "object_type", "description",
                                         "keywords", "created_by",
                                         "time_date_created",
                                         "modified_by",
                                         "time_date_modified",
                                         "comp_subtype1"}
                                                   );

          if (m_attributes != null)
          {
            setName((String)getAttribute(m_attributes,
                                              "object_label"));
            setDescription((String)getAttribute(m_attributes,
                                                     "description"));
            // The original description and keywords are kept apart from the editable fields so
            // handleApplyEvent can tell whether either was edited.
            m_originalDescription = getDescription();
            setKeywords((String)getAttribute(m_attributes,
                                             "keywords"));
            m_originalKeywords = getKeywords();
            m_location = getLocationFromFullPath(fullPathName);
            m_createdBy =
              (String)getAttribute(m_attributes, "created_by");
              
            Date modifiedDate = (Date)getAttribute(m_attributes,
                                                 "time_date_modified");
            if (modifiedDate != null)
            {
              m_modified = modifiedDate.getTime();
            } 
            else
            {
              // -1 marks an object with no modification date. The value is compared in
              // setStateAsObjectNode to decide whether to reload.
              m_modified = -1;
            } 
            m_modifiedBy    = (String)getAttribute(m_attributes,
                                                     "modified_by");
            m_objectType    = (String)getAttribute(m_attributes,
                                                     "object_type");
            // For shortcuts, the target type comes from comp_subtype1 and the target path from the
            // link itself.
            if (m_objectType.equals("Shortcut"))
            {
              m_shortcutTargetObjectType = 
                (String)getAttribute(m_attributes, "comp_subtype1");

              LinkRef ref = (LinkRef)m_BIContext.lookupLink(fullPathName);
              if (ref != null)
              {
                m_shortcutTargetFullPath = ref.getLinkName();
              } 
              else
              {
                m_shortcutTargetFullPath = null;
              } 
            } 
                                                     
          } 
        } 
        try
        {
          setPrivilege(m_BIContext.getPrivilege(fullPathName));
        } 
        catch (BINoPermissionException e)
        {
          setPrivilege(null);
        }
        catch (NamingException e)
        {
          setPrivilege(null);  
          //If getPrivilege does not throw BINoPermissionException, 
          // then we know privilege is not supported
          setPrivilegeSupported(false);      
        }
        try
        {
          // The parent privilege is read from the location part of the path. Any failure simply
          // leaves it null.
          setParentPrivilege(m_BIContext.getPrivilege(getLocationFromFullPath(fullPathName)));
        } 
        catch (BINoPermissionException e)
        {
          setParentPrivilege(null);
        }
        catch (NamingException e)
        {
          setParentPrivilege(null);
        }

        m_privileges.setPrivilege(getPrivilege());
        m_privileges.setRootName(m_rootName);
        // If this is a new folder, then before the full pathname has been established, 
        // the location to retrieve the parent's privileges is the current full path
        // since we can't get to the parent by drilling down
        m_privileges.setObjectFullPathName(isCreatingNewFolder() ?
                                           getLocation() : fullPathName);
        // Both snapshots are taken right after loading. Later edits to the privileges child are
        // then measured against the object as it was read.
        m_privileges.establishBaseState();
        m_privileges.establishCheckpointState();

      } 
      catch (NamingException e)
      {
        getErrorHandler().log(e.getMessage(), getClass().getName(),
                         "setObjectFullPathName");
      } 
    } 
  } 
  /**
   * Gets the object path associated with the page.
   *
   * @return the object path associated with the page
   */
  public String getObjectPath()
  {
    return m_fullPathName;
  }
    
  /**
   * Gets the <ctxcode>BIContext</ctxcode> instance associated with this Properties<br>
   */
  public BIContext getBIContext()
  {
    return m_BIContext;
  }
    
  /**
   * Sets the <ctxcode>BIContext</ctxcode> instance associated with this Properties<br>
   */
  public void setBIContext(BIContext ctx)
  {
    m_BIContext = ctx;
    // The privileges child always shares this dialog's context.
    m_privileges.setBIContext(ctx);
    m_bFileMode = false;  // Default is it's NOT file mode, also if the code below causes an exception
    if ( ctx != null )
    {
      try
      {
        // Get file mode, to see if we should enable "Rename"
        String strSMDriverClass = (String) ctx.getEnvironment().get("sm_driver");
        // File mode is set only when the environment's "sm_driver" names this exact class. A
        // missing environment, missing key or any exception leaves it false.
        if ("oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl".equals(strSMDriverClass))
        {
          m_bFileMode = true;
        }
      }
      catch (Exception ex)
      {
        // leave m_bFileMode false
      }
    }
  }
    
  /**
   * Returns true if the privileges panel is visible.
   */
  public boolean isPrivilegesVisible()
  {
    return m_bPrivilegesVisible;
  }
  /**
   * Sets whether the privileges panel is visible or not.
   * By default, the privileges panel is not visible.
   */
  public void setPrivilegesVisible(boolean bPrivilegesVisible)
  {
    m_bPrivilegesVisible = bPrivilegesVisible;
  }
    
  /**
   * Gets the privileges to operate upon
   */
  public Privileges getPrivileges()
  {
    return m_privileges;
  }
    
  /**
   * Gets the overridable component ui node
   *
   * @param context a <ctxcode>RenderingContext</ctxcode> to use to determine
   *                which component ui node to return.
   *
   * @return UINode
   */
  public UINode getContentUINode(RenderingContext context)
  {
    /**
     * The PropertiesBean is only created once and subsequently returned.
     */
    if (m_UINode == null)
    {
      // The UI node is built once on first request and reused for every later render.
      m_UINode = new PropertiesBean(this);
    } 
    return m_UINode;
  }
    
  /**
   * Returns true if a new folder is being created.  Otherwise,
   * this is false for editing an existing object.
   */
  public boolean isCreatingNewFolder()
  {
    return m_bNewFolder;
  }
  /**
   * Sets whether a new folder is being created or not.
   *
   * @param bNewFolder if true indicates a new folder is being created
   * 
   */
  public void setCreatingNewFolder(boolean bNewFolder)
  {
    m_bNewFolder = bNewFolder;
    // The privileges child is kept in step with the new-folder flag.
    m_privileges.setCreatingNewFolder(bNewFolder);
  }

  public boolean isFileMode()
  {
    return m_bFileMode;
  }
  
  public boolean isRenameSupported()
  {
    return m_bRenameSupported;
  }
  
  /**
  * Sets whether rename is supported by the Properties dialog.  */
  public void setRenameSupported(boolean renameSupported)
  {
    m_bRenameSupported = renameSupported;
  }
  
  public String getRootName()
  {
    if (m_rootName != null)
    {
      return m_rootName;
    }
    else
    {
      // With no explicit root name a localized default is returned, but m_rootName itself stays
      // null.
      return getResourceString("rootName");
    }  
  }
  
  /**
  * Sets the name of the root object, also passed on to the privileges
  */
  public void setRootName(String rootName)
  {
    m_rootName = rootName;
    // The root name is also passed to the privileges child.
    m_privileges.setRootName(rootName);
  }
   
   
  /**
   * Gets the list of page button events<br>
   *
   * @return string array of page button event identifiers that are
   *            queued as part of this component page.
   */
  public String[] getPageButtonEvents()
  {
    return new String[] { "bi_cancel",
                          "bi_applyProps" };
                            
  }

  /**
   * Gets the string label associated with the button event.  Null if no label.
   *
   * @param strEvent the identifier for the button event
   */
  public String getPageButtonEventLabel(String strEvent)
  {
    if (strEvent == null) return null;

    if (strEvent.equals("bi_cancel"))
    {
      return getResourceString("cancel");
    } 
    else if (strEvent.equals("bi_applyProps"))
    {
      return getResourceString("apply");
    }
    return null;
  }

  /**
   * Gets the string short description associated with the button event.
   * Null if no short description.
   *
   * @param strEvent the button event for which to generate the label
   */
  public String getPageButtonEventShortDesc(String strEvent)
  {
    if (strEvent == null) return null;

    if (strEvent.equals("bi_cancel"))
    {
      return getResourceString("cancelDesc");
    } 
    else if (strEvent.equals("bi_applyProps"))
    {
      return getResourceString("applyDesc");
    }
    return null;
  }

  private String convertDateToString(Date d)
  {
    if (d == null)
    {
      return "--";
    }
    else if (getLocale() != null)
    {
      // Uses a short date and short time in the bean's locale, or the JVM default locale when none
      // is set.
      return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                                     getLocale()).format(d);   
    } 
    else
    {
      return      
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(d);
    }  
  }
  /**
   * Gets component page title<br>
   * This is called to determine the title
   * of the component page (typically the title bar in page that renders the
   * component).<br>
   * <br>
   * @param context a <ctxcode>RenderingContext</ctxcode> to use to determine
   *                which component method to return.
   * @return String page title
   * @see #getTitle
   */
  public String getComponentPageTitle(RenderingContext context)
  {
    return getTitle(context);
  }
  protected String getPageStatusText()
  {
    return getIntroductionText();
  }
  public void setPrivilege(Privilege privilege)
  {
    m_privilege = privilege;
  }
  public Privilege getPrivilege()
  {
    return m_privilege;
  }
  public void setParentPrivilege(Privilege parentPrivilege)
  {
    m_parentPrivilege = parentPrivilege;
  }
  public Privilege getParentPrivilege()
  {
    return m_parentPrivilege;
  }

  /**
  Gets whether the underlying storage manager for the current repository supports privileges
  */
  public boolean isPrivilegeSupported()
  {
    return m_privilegeSupported;
  }
  /**
  Sets whether the underlying storage manager for the current repository supports privileges<br>
  By default, it is assumed all storage managers support privileges.
  @param privilegeSupported sets the privilege support of the underlying storage manager
  */
  public void setPrivilegeSupported(boolean privilegeSupported)
  {
    m_privilegeSupported = privilegeSupported;
  }  

  private Object getAttribute(Attributes attrs, String strKey)
  {
    if (attrs != null)
    {
      // The result is null when the set or the key is missing, or when reading the value fails.
      // Attribute.get returns the first value only.
      Attribute attr = attrs.get(strKey);
      if (attr != null)
      {
        Object obj = null;
        try
        {
          obj = attr.get();
        } 
        catch (NamingException e)
        {
          getErrorHandler().log(e.getMessage(), getClass().getName(),
                               "getAttribute");
          return null;
        } 
        return obj;
      }
    } 
    return null;
  }
    
    
  
  /**
   * Updates the <ctxcode>ResourceBundle</ctxcode> instances associated with the Properties bean.<br>
   */
  protected void updateResourceBundle()
  {
    // initialize resource bundle
    super.updateResourceBundle();
    try
    {
      m_persistenceGUIBundle = 
        PersistenceUtilities.getUIMessageBundle(getLocale());
    } 
    catch (MissingResourceException e)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(e.toString(),
                              getClass().getName(), "updateResourceBundle()");
      } 
      m_persistenceGUIBundle = null;
    } 
    
  }
  
  /**
   * Retrieve an error message for the given property.
   * 
   * @param property String name of the property
   * @return null if no error message, or the error <ctxcode>BIMessage</ctxcode>
   */
  public BIMessage getValidationMessage( String property )
  {
    return m_validationMessageData.getBIMessage( property );
  }

  /**
   * Clear any validation for this page.
   */
  public void clearValidationData( )
  {
    m_validationMessageData.clear();
  }
  
  /**
   * Gets the error <ctxcode>BIMessageData</ctxcode> data.
   * 
   * @return the message data object for collecting the error state on this page.
   */
  public BIMessageData getValidationMessageData()
  {
    return m_validationMessageData;
  }

  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    // Page validation messages are merged into the message data passed in for rendering.
    m_validationMessageData.updateBIMessageData(messageData, true, true);
  }

  public void resetChildDialog()
  {
    m_privileges.resetChildDialog();
  }

  public final void establishBaseState() throws ThinException
  {
    _establishBaseState(false);
  }
  
  public final void establishCheckpointState() throws ThinException
  {
    _establishBaseState(true);
  }
  
  protected void _establishBaseState(boolean checkpoint) throws ThinException
  {
    // checkpoint selects which snapshot receives the current values. The same flag picks the
    // snapshot in the get and set state methods.
    BaseState bs = ((checkpoint) ? (m_checkpointState) : (m_baseState));
            
    bs.fullPathName = m_fullPathName;
    bs.bNewFolder = isCreatingNewFolder();
    bs.bPrivilegesVisible = isPrivilegesVisible();
    bs.keywords = getKeywords();
    bs.description = getDescription();
    bs.name = getName();
    bs.modified = m_modified;
  }

  public void setStateAsObjectNode(ObjectNode componentNode, boolean checkpoint)
          throws ThinException
  {
    BaseState bs = ((checkpoint) ? (m_checkpointState) : (m_baseState));
    Object obj = null;
    PropertyNode pn = null;
    
    // Each property missing from the node falls back to the value in the chosen snapshot, base or
    // checkpoint.
    pn = getPropertyNode(componentNode, PRIVILEGES_VISIBLE_ID);
    if ( pn == null )
      setPrivilegesVisible( bs.bPrivilegesVisible );
    else
    {
      setPrivilegesVisible(pn.getValueAsBoolean());
    };
    pn = getPropertyNode(componentNode, NEWFOLDER_ID);
    if ( pn == null )
      setCreatingNewFolder( bs.bNewFolder );
    else
    {
      setCreatingNewFolder(pn.getValueAsBoolean());
    };
       
    long modified = -1;
    pn = getPropertyNode(componentNode, MODIFIED_ID);
    if ( pn == null )
      modified = bs.modified;
    else
    {
      modified = pn.getValueAsLong();
    };

    String fullPathName = null;
    pn = getPropertyNode(componentNode, FULLPATHNAME_ID);
    if ( pn == null )
    {
      fullPathName = bs.fullPathName;
    }
    else
    {
      fullPathName = pn.getValueAsString();
    }
    // The object is reloaded only when the saved modification stamp or path differs from what is
    // loaded now. This runs before name, description and keywords are restored because
    // setObjectPath overwrites those three fields from the repository.
    if ((modified != m_modified) || !Utility.compareObj(fullPathName, m_fullPathName))
    {
      setObjectPath(fullPathName);
    }        
    
    pn = getPropertyNode(componentNode, NAME_ID);
    if ( pn == null )
      setName( bs.name );
    else
    {
      setName(pn.getValueAsString());
    }    

    pn = getPropertyNode(componentNode, DESCRIPTION_ID);
    if ( pn == null )
      setDescription( bs.description );
    else
    {
      setDescription(pn.getValueAsString());
    } 
    
    pn = getPropertyNode(componentNode, KEYWORDS_ID);
    if ( pn == null )
      setKeywords( bs.keywords );
    else
    {
      setKeywords(pn.getValueAsString());
    } 
    
    super.setStateAsObjectNode(componentNode, checkpoint);    
  }

  public ObjectNode getStateAsObjectNode(String strNodeName,
                                         boolean checkpoint)
      throws ThinException
  {
    BaseState bs = ((checkpoint) ? (m_checkpointState) : (m_baseState));
    ObjectNode node = super.getStateAsObjectNode(strNodeName, checkpoint);
    // A non-null node from the superclass already holds changes, so it is reused and this class's
    // properties are added to it.
    boolean bchanged = (node != null);
        
    // Node will be returned if the superclass already reported changes
    if (!bchanged) node = new ObjectNode(strNodeName);
        
    // page state
    if (bs.bNewFolder != isCreatingNewFolder())
    {
      // Only properties that differ from the chosen snapshot are written. Null and empty strings
      // compare equal below, so switching between them is not recorded.
      bchanged = true;
      node.addProperty(NEWFOLDER_ID, isCreatingNewFolder());
    } 
    if (bs.bPrivilegesVisible != isPrivilegesVisible())
    {
      bchanged = true;
      node.addProperty(PRIVILEGES_VISIBLE_ID, isPrivilegesVisible());
    }
    if (!Utility.compareObj(bs.fullPathName, m_fullPathName))
    {
      bchanged = true;
      node.addProperty(FULLPATHNAME_ID, m_fullPathName);
    }
    String sS, sLS;
    sS = bs.name;
    sLS = getName();
    if (sS == null) sS = "";
    if (sLS == null) sLS = "";    
    if (!Utility.compareObj(sS, sLS))
    {
      bchanged = true;
      node.addProperty(NAME_ID, sLS);
    }
    sS = bs.keywords;
    sLS = getKeywords();
    if (sS == null) sS = "";
    if (sLS == null) sLS = "";    
    if (!Utility.compareObj(sS, sLS))
    {
      bchanged = true;
      node.addProperty(KEYWORDS_ID, sLS);
    }
    sS = bs.description;
    sLS = getDescription();
    if (sS == null) sS = "";
    if (sLS == null) sLS = "";    
    if (!Utility.compareObj(sS, sLS))
    {
      bchanged = true;
      node.addProperty(DESCRIPTION_ID, sLS);
    }    
    
    if (bs.modified != m_modified)
    {
      bchanged = true;
      node.addProperty(MODIFIED_ID, m_modified);
    }    
        
    // Null tells the caller that neither this class nor the superclass has any state to save.
    if ( !bchanged )
      node = null;
      
    return node;
  }

  /**
   * This is a snapshot of the dialog fields. State nodes record only differences from one of
   * these.
   */
  private class BaseState
  {
    String fullPathName;
    boolean bNewFolder;
    boolean bPrivilegesVisible;
    String keywords;
    String description;
    String name;    
    long modified;
  }   
        
  protected String m_defaultName = "props";
  protected String m_title = null;
  protected String m_intro = null;
  
  protected String m_name = null;
  protected String m_description = null;
  protected String m_keywords = null;
  protected String m_originalDescription = null;
  protected String m_originalKeywords = null;
  protected String m_location = null;
  protected String m_createdBy = null;
  protected String m_modifiedBy = null;
  protected String m_objectType = null;
  protected String m_shortcutTargetObjectType = null;
  protected String m_shortcutTargetFullPath = null;
  protected String m_fullPathName = null;
  protected String m_rootName = null;
  protected boolean m_bPrivilegesVisible = false;
  protected boolean m_bNewFolder = false;
  protected int               m_errorState;
    
  protected BIContext         m_BIContext;
  protected Attributes      m_attributes;
  protected Privileges        m_privileges;
  protected UINode            m_UINode;
  protected Privilege         m_privilege;
  protected Privilege         m_parentPrivilege;
  protected boolean           m_privilegeSupported = true;
  protected ResourceBundle    m_persistenceGUIBundle;
  protected long              m_modified;
  protected boolean           m_bRenameSupported = true;
  protected boolean           m_bFileMode = false;

  private BIMessageData       m_validationMessageData;
  
  private BaseState           m_baseState = new BaseState();
  private BaseState           m_checkpointState = new BaseState();
  
  /**
   * These short ids are the keys in saved state nodes. Renaming one stops older saved state from
   * being restored.
   */
  private static final String FULLPATHNAME_ID = "fp";
  private static final String NEWFOLDER_ID = "nf";  
  private static final String NAME_ID = "n";
  private static final String DESCRIPTION_ID = "d";
  private static final String KEYWORDS_ID = "k";
  private static final String PRIVILEGES_VISIBLE_ID = "pv";
  private static final String MODIFIED_ID = "m";  
}
