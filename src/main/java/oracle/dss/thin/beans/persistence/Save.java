package oracle.dss.thin.beans.persistence;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.swing.event.EventListenerList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.gui.PersistenceUtilities;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.SaveConfirmation;
import oracle.dss.thin.beans.dataView.SaveEvent;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Thin bean dialog that saves a Persistable into a BIContext, either in Save
 * or in Save As mode.
 */
public class Save extends ThinBeanDialog
{
  /**
   * Snapshot of the dialog's attributes, kept as base state or checkpoint state.
   */
  private class BaseState
  {
     String       location;
     String       keywords;
     String       description;
     String       name;
     int          saveMode;

     boolean      bExplorerDetailActive;
     boolean      bSaveConfirmationActive;
     boolean      bSaveConfirmationOverwrite;
  }

  /**
   * The default name of this bean, which is save.
   */
  protected String            m_defaultName = "save";

  protected String            m_title;
  protected String            m_intro;
  protected String            m_name;
  protected String            m_description;
  protected String            m_keywords;
  protected String            m_location;
  protected String            m_biContextFullPathName;
  protected String            m_objectType;
  protected int               m_mode;                                 // Save or SaveAs mode
  protected BIContext         m_BIContext;
  protected Persistable       m_persistable;
  protected EventListenerList m_listenerList = new EventListenerList();
  protected SaveConfirmation  m_saveConfirmation;
  protected ExplorerDetail    m_explorerDetail;
  protected UINode            m_UINode;
  protected ResourceBundle    m_persistenceGUIBundle;

  /**
   * Save mode.
   */
  public static final int     SAVE_MODE                        = 0;

  /**
   * SaveAs mode.
   */
  public static final int     SAVEAS_MODE                      = 1;

  /**
   * The initial error handling state when the dialog or page is first displayed to
   * the user.
   */
  public static final int     ERROR_STATE_NONE                 = 0;

  /**
   * Erroro state null name; used when a save is attempted but the name has not been set.
   */
  public static final int     ERROR_STATE_NULL_NAME            = 1;

  /**
   * Erroro state invalid folder; used when a save is attempted with an invalid folder name.
   */
  public static final int     ERROR_STATE_INVALID_FOLDER       = 2;
  
  private boolean m_bFileMode = false;

  private BIMessageData       m_validationMessageData;

  /**
   * Holds base state
   */
  private BaseState           m_baseState                      = new BaseState();

  /**
   * Holds state at the last checkpoint
   */
  private BaseState           m_checkpointState                = new BaseState();


  /**
   * Location property ID
   */
  private static final String LOCATION_ID                      = "l";

  /**
   * Name property ID
   */
  private static final String NAME_ID                          = "n";

  /**
   * Description property ID
   */
  private static final String DESCRIPTION_ID                   = "d";

  /**
   * Keywords property ID
   */
  private static final String KEYWORDS_ID                      = "k";

  /**
   * Mode property ID
   */
  private static final String SAVEMODE_ID                      = "m";

    /**
     * Child dialog SaveConfirmation property ID used to save when the save
     * confirmation child dialog is active.  Indicates whether the save confirmation
     * is active.
     */
  private static final String SAVECONFIRMATION_ACTIVE_ID       = "sa";

  /**
   * SaveConfirmation overwrite ID, if present, indicates the if the save confirmation
   * should have its overwrite option on.
   */
  private static final String SAVECONFIRMATION_OVERWRITE_ID    = "so";

  /**
   * Explorer detail dialog property ID used to indicate that the explorer detail dialog is active.
   */
  private static final String EXPLORERDETAIL_ACTIVE_ID         = "ea";


  /**
   * Creates the Save dialog, initially in Save As mode.
   */
  public Save()
  {
    // Save As is the default until setSaveMode is called.
    m_mode = SAVEAS_MODE; //Defaults to Save As
    setThinBeanName(m_defaultName);

    // Both children are created before reset() runs, because reset() uses the save confirmation
    // child in Save mode.
    m_saveConfirmation = new SaveConfirmation();

    // Save confirmation dialog should not have its own page layout.
    m_saveConfirmation.setPageLayoutRendered(false);
    addChild(m_saveConfirmation);

    m_explorerDetail = new ExplorerDetail();
    m_explorerDetail.initChildDialogEvents();
    m_explorerDetail.setObjectLinksEnabled(false);
    m_explorerDetail.setUsedAsChildDialog(true);
    //Save As dialog should not have properties/move/copy/delete options.
    m_explorerDetail.removeEventColumn("bi_properties");
    m_explorerDetail.removeEventColumn("bi_move");
    m_explorerDetail.removeEventColumn("bi_copy");
    m_explorerDetail.removeEventColumn("bi_delete");

    addChild(m_explorerDetail);
    // Take over the folder selected in the explorer when it is submitted.
    m_explorerDetail.addExplorerListener(new ExplorerListener()
    {
      public void explorerActionPerformed(ExplorerEvent e)
      {
        // Only a folder submission from the explorer is taken over; other explorer actions are
        // ignored here.
        if (e.getAction() !=null && e.getAction().equals("bi_submitFolder"))
        {
          updateFolderFromExplorer();
        }
      }
    });
    
    // Just create one message data. We won't create a Message instance by default, it only gets
    // created when needed.
    m_validationMessageData = new BIMessageData();

    // Runs last, once the children and the message data exist, because reset() clears that message
    // data.
    reset();
  }

  /**
   * Dispatches the events of the Save dialog (save, select folder, submit folder, cancel).
   * @param provider The QueryParameterProvider.
   * @return The result of the event processing.
   * @throws ThinException a thin exception occurs.
   */
  public int handleComponentEvent(QueryParameterProvider provider)
    throws ThinException
  {

    int         ret        = 0;
    // A request without an event, or with an unknown one, goes to the base class.
    String strEvent = provider.getQueryParameter( "event" );

    if ( strEvent != null )
    {
      if ( strEvent.equals( "bi_save" ) )
      {
        ret = handleSaveEvent( provider );
      }
      else if ( strEvent.equals( "bi_selFolder") )
      {
        // User has clicked the ellipses button.
        ret = handleSelectFolderEvent(provider);
      }
      else if ( strEvent.equals( "bi_submitFolder") )
      {
        // User has submitted a folder from the explorer.
        ret = handleSubmitFolderEvent(provider);
      }
      else if ( strEvent.equals( "bi_cancel") )
      {
        ret = handleCancelEvent(provider);
      }
      else
      {
        ret = super.handleComponentEvent(provider);
      }
    }
    else
    {
      ret = super.handleComponentEvent(provider);
    }

    return ret;
  }

  /**
   * Handle the Select Folder event out of the Save dialog. This event occurs
   * when user clicks the ellipses on the dialog.
   * @param provider The QueryParameterProvider.
   * @return The result of the event processing.
   * @throws ThinException a thin exception occurs.
   */
  protected int handleSelectFolderEvent(QueryParameterProvider provider)
    throws ThinException
  {
    try
    {
      // The location field name carries the event origin suffix, the same one
      // processComponentInput reads.
      String locationName = provider.getQueryParameter("bi_loc" + getEventOrigin());

      // get a pointer to the name parser for this hierarchy (in this case we assume the hierarchy is
      // going to be the same as ThinBeanDialog)
      NameParser bParser = m_BIContext.getNameParser(locationName);
      Name name = bParser.parse(locationName);

      // Check whether the name entered is a valid name according to the naming convention set up for this
      // hierarchy. If not, set the error message.
      if (!PSRUtilities.isValid(name))
      {
        BIMessage message = new BIMessage();
        message.setError("bi_loc" + getEventOrigin(),
                         getResourceString("locationIllegal"),
                         null,
                         getResourceString("saveIn"),
                         null);
        getValidationMessageData().addMessage(message);
        getValidationMessageData().setMainMessage(getResourceString("invalidLocation"));
        
        // An illegal location leaves the explorer closed and only shows the field error.
        return 0;
      }

      //Set the locationName on the explorer so that the explorer gets refreshed.
      m_explorerDetail.resetChildDialog();
      // The explorer is reset before the path is set, so it opens at the typed location.
      m_explorerDetail.setSelectedPath(locationName);

      // let parent know the save event is coming from
      // the explorer detail dialog
      setExplorerDetailEventTarget(m_name);


      setChildDialog(m_explorerDetail);
    }
    catch (BINameNotFoundException bninfe)
    {
      BIMessage message = new BIMessage();
      message.setError("bi_loc" + getEventOrigin(),
                       getResourceString("locationDoesNotExist"),
                       null,
                       getResourceString("saveIn"),
                       null);
      getValidationMessageData().addMessage(message);
      getValidationMessageData().setMainMessage(getResourceString("invalidLocation"));

      return 0;
    }
    catch (NamingException nmingexcp)
    {
      throw new ThinException(nmingexcp.getMessage(), nmingexcp);
    }
    return 0;

  }

  /**
   * Sets the Explorer Detail event target
   * @param name
   */
  private void setExplorerDetailEventTarget(String name) {

      // Submitting a folder from the explorer also carries a save action and the name typed so
      // far, so the name is not lost.
      EventTargetImpl target = new EventTargetImpl();
      Hashtable params = new Hashtable();
      // Add bi_sfaction with the value of bi_save
      params.put("bi_sfaction", "bi_save");

      // Add bi_sName with the value set to the certain name.
      params.put("bi_sName", name);

      target.setExtraEventParameters(params);

      m_explorerDetail.setEventTarget("bi_submitFolder", target);

  }

  /**
   * Handle the Submit Folder event out of the SaveAs sub-dialog. This event occurs
   * when user clicks the Submit button on the Explorer at the SaveAs dialog.
   * @param provider The QueryParameterProvider.
   * @return The result of the event processing.
   * @throws ThinException a thin exception occurs.
   */
  protected int handleSubmitFolderEvent(QueryParameterProvider provider)
    throws ThinException
  {
    updateFolderFromExplorer();
    return 0;
  }
  /**
   * Returns the "Save As" process name.
   * @param rc the current RendeingContext.
   * @return the page title (process name).
   */
  public String getComponentParentProcessName(RenderingContext rc)
  {
     return getResourceString("saveAs");
  }

  /**
   * When "submit" button is clicked, grab the value from
   * the plain-text region and set it as the selected folder value at the parent dialog.
   */
  protected void updateFolderFromExplorer()
  {
    // The chosen folder replaces the location, and the dialog goes back to its own form.
    setLocation(m_explorerDetail.getSelectedPath());

    // Restore the root component back.
    setChildDialog(null);
  }

  /**
   * Handle the Save dialog or Save As event out of the Save dialog. This event occurs
   * when user clicks the Save button on the dialog.
   * @param provider The QueryParameterProvider.
   * @return The result of the event processing.
   * @throws ThinException a thin exception occurs.
   */
  protected  int handleSaveEvent( QueryParameterProvider provider)
    throws ThinException
  {
    String   ovrParm    = null;
    boolean  overwrite  = false;
    String   origin     = BaseThinBeanUI.getEventOrigin(provider);

    // Get the event origin and append it to the overwrite param name
    if ( origin == null)
    {
      origin = "";
    }

    // For example, origin "0" reads "bi_overwrite0". A missing origin reads plain "bi_overwrite".
    ovrParm   = provider.getQueryParameter("bi_overwrite"

                + origin);


    // Overwrite if asked to do so. This handles the overwrite after a warning has been issued
    // that the name exists.
    overwrite = (ovrParm != null && ovrParm.equals("yes")) ? true : false;

    return save(provider, overwrite);
}

  /**
   * Validates the user's input, builds the full name and writes the Persistable into the
   * BIContext. Validation failures add a field message and return 0 with the dialog left open. A
   * name that is already bound opens the save confirmation child. Confirming it calls back in here
   * through closeChildDialog with overwrite set to true.
   */
  protected int save( QueryParameterProvider provider, boolean overwrite )
    throws ThinException
  {
    String      fullname        = null;
    String      usrLocationName = null;
    String      usrDescription  = null;
    String      usrKeywords     = null;
    String      usrLocation     = null;
    SaveEvent   saveEvent       = null;
    BasicAttributes biAttrs = null;
    BIMessage   message         = null;

    // User input parameters - name, description, keywords, location.
    usrLocationName = getName();
    usrDescription  = getDescription();
    usrKeywords     = getKeywords();
    usrLocation     = getLocation();

    // If the user has not set the name of this Persistable, set
    // an the error message for the UI.
    if ((usrLocationName == null) || (usrLocationName.length() == 0))
    {
      message = new BIMessage();
      message.setError( "bi_sName" + getEventOrigin(),
                       getResourceString("enterName"),
                       null,
                       getResourceString("name"),
                       null);
      getValidationMessageData().addMessage(message);
      getValidationMessageData().setMainMessage(getResourceString("invalidName"));

      return 0;
    }

    // Check the name entered in the Name field to the naming convention.
    // If the Name is not a valid name (invalid name for this bihierarchy), set the error message.
    // Also, check the Location from the SaveAs-Save case.
    if (!PSRUtilities.isValid(usrLocationName))
    {
      message = new BIMessage();
      message.setError( "bi_sName" + getEventOrigin(),
                       getResourceString("nameIllegal"),
                       null,
                       getResourceString("name"),
                       null);
      getValidationMessageData().addMessage(message);
      getValidationMessageData().setMainMessage(getResourceString("invalidName"));
      return 0;
    }
    // An empty location is treated like no location. The full name is then the bare name, not "/"
    // plus the name.
    if (usrLocation != null)
    {
      if (usrLocation.length() == 0)
        usrLocation = null;
      else
      {
        Name    name    = null;

        try
        {
          // get a pointer to the name parser for this hierarchy (in this case we assume the hierarchy is
          // going to be the same as ThinBeanDialog)
          NameParser bParser = m_BIContext.getNameParser(usrLocation);
          name = bParser.parse(usrLocation);
        }
        catch (NamingException ne)
        {
        }

        // A NamingException from the parser is swallowed, so name can still be null when this
        // check runs.
        if (!PSRUtilities.isValid(name))
        {
          message = new BIMessage();
          message.setError("bi_loc" + getEventOrigin(),
                           getResourceString("locationIllegal"),
                           null,
                           getResourceString("saveIn"),
                           null);
          getValidationMessageData().addMessage(message);
          getValidationMessageData().setMainMessage(getResourceString("invalidLocation"));

          return 0;
        }
      }
    }

    // If the location that the user selected is not null, appends the location to the names,
    // check for any "/" at the end of the location.
    if (usrLocation != null)
    {
      // Joins location and name with exactly one slash. For example, "Reports" and "Q1" give
      // "Reports/Q1", and "Reports/" and "Q1" also give "Reports/Q1".
      fullname        = usrLocation.endsWith("/") ? usrLocation + usrLocationName : usrLocation + "/" + usrLocationName;
    }
    else
    {
      fullname = usrLocationName;
    }

    // If the persistable has already been saved under the same full name, overwrite it.
    PersistableAttributes pers = m_persistable.getPersistableAttributes(null);
    // An object already stored under this exact full name is rebound without asking. Only a
    // changed name or location can reach the bind path and its name-exists check. The stored path
    // is made relative to the context first; with false, a path outside the context is compared
    // unchanged.
    if(pers != null && pers.getOID() != null && pers.getObjectFullPathName() != null)
    {
      // Simply compare the overwrite with the fullname (including the location name).
      // If the name changes, we need to check overwrite.
      if (Utility.compareObj(fullname, getRelativePath(pers.getObjectFullPathName(), false)) )
      {
         overwrite = true;
      }
    }

    // Create a SaveEvent to pass to any listeners registered by the application.
    saveEvent = new SaveEvent(this,
                              usrLocationName,
                              usrDescription,
                              usrKeywords,
                              usrLocation,
                              overwrite == true ? "yes" : "no",
                              provider);

    // Listeners may consume the event before the save proceeds.
    fireSavingEvent(saveEvent);

    // BASE SAVE
    if (!saveEvent.isConsumed())
    {

      // Check if we have a BIContext
      if (m_BIContext == null)
      {
        getErrorHandler().log(null,
          getClass().getName(),
          "handleSaveEvent()");

        // A missing BIContext is a hard error, not a validation message. It is logged and thrown
        // before anything is written.
        throw new ThinException( "19007",
                                 getResourceString("19007"),
                                 null);
      }

      // Nothing to save without a persistable.
      if (m_persistable == null)
        return 1;

      // Attributes are built only when at least one of description and keywords is set. Otherwise
      // biAttrs stays null, and _save uses the overloads without attributes.
      if (usrDescription != null || usrKeywords != null)
      {
         biAttrs = new BasicAttributes();

         if (usrDescription != null)
           biAttrs.put("description", usrDescription);

         if (usrKeywords != null)
           biAttrs.put("keywords", usrKeywords);
      }

      // The saved event and the close happen only after _save returns. A failed bind or rebind
      // leaves the dialog open and notifies no listeners.
      try
      {
        // Push the Persistable to the storage manager. An exception is thrown, if the
        // name already exists.
        _save(fullname, m_persistable,  biAttrs, overwrite);
        // Fire the saved event, tells listeners that the  persistable object has been saved out.
        fireSavedEvent(saveEvent);

        // Close this dialog with a successful return code by default.
        setCanceled(false);
        close(provider);
      }
      catch (BINameAlreadyBoundException nabExcp)
      {
        // When a rebind is permitted, the user is asked first. The confirmation child is preset to
        // overwrite, and confirming it re-enters save with overwrite true.
        if (nabExcp.isRebindAllowed())
        {
          // We need to set overwrite on the dialog. I can do this by setting
          // the overwrite member and passing it in when we invoke the child dialog for the second time.
          m_saveConfirmation.setOverwrite(true);
          m_saveConfirmation.init( provider );
          m_saveConfirmation.setCanceled( false );
          setChildDialog(m_saveConfirmation);
        }
        else
        {
          message = new BIMessage();
          message.setError("bi_sName" + getEventOrigin(),
                           getResourceString("cannotOverrideName"),
                           null,
                           getResourceString("name"),
                           null);
          getValidationMessageData().addMessage(message);
          getValidationMessageData().setMainMessage(getResourceString("invalidName"));
        }
     }
      catch( BINameNotFoundException bninfe )
      {
        message = new BIMessage();
        message.setError("bi_loc" + getEventOrigin(),
                         getResourceString("locationDoesNotExist"),
                         null,
                         getResourceString("saveIn"),
                         null);
        getValidationMessageData().addMessage(message);
        getValidationMessageData().setMainMessage(getResourceString("invalidLocation"));

        return 0;
      }
      catch ( NamingException nmingexcp )
      {
        // Unable to rebind object.
        getValidationMessageData().setMainMessage(nmingexcp.getMessage());
        // Other naming failures surface only as the main page message. The method then falls
        // through and returns 0 with the dialog still open.
        getValidationMessageData().setMessageType("error");
      }
      catch ( Throwable th )
      {
         getErrorHandler().error(th,
            getClass().getName(),
           "save");
         // Any other failure is reported to the error handler and rethrown wrapped as message
         // 19002.
         throw new ThinException( "19002", getResourceString("19002"), th );
      }
    }

    // SAVE CONFIRMATION
    else if ( saveEvent.isConfirmationRequested() )
    {
      // We need to set overwrite on the dialog. I can do this by setting
      // the overwrite member and passing it in when we invoke the child dialog for the second time.
      m_saveConfirmation.setOverwrite(true);
      // A listener consumed the save but asked for confirmation, so the confirmation child is
      // shown instead of saving here.
      m_saveConfirmation.init( provider );
      m_saveConfirmation.setCanceled( false );
      setChildDialog(m_saveConfirmation);
    }
    // Also reached when a listener consumed the event without asking for confirmation. In that
    // case nothing is written and the dialog stays as it is.
    return 0;
  }

  /**
   * Rebind replaces an existing binding; bind is used when overwrite is false. The attribute
   * overloads are chosen only when biAttrs is non-null.
   */
  protected void _save(String fullname, Persistable persist, BasicAttributes biAttrs, boolean overwrite)
        throws BINameAlreadyBoundException, BINameNotFoundException, NamingException
  {
    if (overwrite)
    {
      if (biAttrs == null)
        m_BIContext.rebind(fullname, persist);
      else
        m_BIContext.rebind(fullname, persist, biAttrs);
    }
    else
    {
      if (biAttrs == null)
        m_BIContext.bind(fullname, persist);
      else
        m_BIContext.bind(fullname, persist, biAttrs);
    }
  }

  /**
   * Handle the Cancel event out of the Save dialog. This event occurs
   * when user clicks the Cancel button on the dialog.
   * @param provider The QueryParameterProvider.
   * @return The result of the event processing.
   * @throws ThinException a thin exception occurs.
   */
  protected int handleCancelEvent(QueryParameterProvider provider) throws ThinException
  {
    DialogEvent event = new DialogEvent(this, 1, provider);
    fireDialogEvent(event);
    setCanceled(true);
    close(provider);
    return 0;
  }

  /**
   * Process response to user input on the page: takes over the name, description,
   * keywords and location submitted with the form.
   */
  protected void processComponentInput(QueryParameterProvider provider)
  {
    String      retVal    = null;
    String      name = null;

    // Clear firstError and m_messageStatement.
    clearValidationData();

    // The event origin is the suffix of every form field name read below.
    name = getEventOrigin();

    //Get the parameters from the form.
    retVal = provider.getQueryParameter( "bi_sName"  + name );
    // Description, keywords and location are read only when the name field was submitted. Fields
    // missing from the request keep their current values.
    if (retVal != null)
    {
      setName(retVal);

      retVal      = provider.getQueryParameter( "bi_desc"  + name );

      if ( retVal != null )
        setDescription(retVal);

      retVal      = provider.getQueryParameter( "bi_keys"  + name );

      if ( retVal != null )
        setKeywords(retVal);

      retVal      = provider.getQueryParameter( "bi_loc"  + name );
      if (retVal != null )
        setLocation(retVal);
    }
  }

 /**
  * Set the name of the Persistable.
  * @param name the name of the Persistable.
  */
  public void setName(String name)
  {
    // Every setter here also pushes the new value into the save confirmation child, so both show
    // the same data.
    m_name = name;

    if ( m_saveConfirmation != null )
    {
      m_saveConfirmation.setName(getName());
    }
  }

  /**
   * Get the name of the Persistable.
   * @return the name of the Persistable.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set the description of the Persistable.
   * @param description the description of the Persistable.
   */
  public void setDescription(String description)
  {
    m_description = description;

    if ( m_saveConfirmation != null )
    {
      m_saveConfirmation.setDescription(getDescription());
    }
  }

 /**
  * Get the description of the Persistable.
  * @return the description of the Persistable.
  */
  public String getDescription()
  {
     return m_description;
  }

 /**
  * Set the keywords of the Persistable.
  * @param keywords the keywords of the Persistable.
  */
  public void setKeywords(String keywords)
  {
     m_keywords = keywords;

     if ( m_saveConfirmation != null )
     {
       m_saveConfirmation.setKeywords(getKeywords());
     }
  }

 /**
  * Get the keywords of the Persistable.
  * @return the keywords of the Persistable.
  */
  public String getKeywords()
  {
     return m_keywords;
  }

 /**
  * Set the location of the Persistable.
  * @param location the location of the Persistable.
  */
  public void setLocation(String location)
  {
    m_location = location;

    if ( m_saveConfirmation != null )
    {
      m_saveConfirmation.setLocation(getLocation());
    }
  }

/**
 * Get the location of the Persistable.
 * @return the location of the Persistable.
 */
  public String getLocation()
  {
     return m_location;
  }

  protected void setObjectType( String objectType )
  {
    m_objectType = objectType;
  }

  protected String getObjectType()
  {
    return m_objectType;
  }

  /**
   * Set the title of this UI component.
   * @param title the title.
   */
  public void setTitle(String title)
  {
     m_title = title;
  }

 /**
  * Get the title of this UI component.
  * @return the title.
  */
  public String getTitle()
  {
     // An explicitly set title wins. Otherwise the "Save As" resource string is used, even in Save
     // mode.
     if ( m_title != null )
        return m_title;

     return getResourceString("saveAs");
  }

  /** Set the Introduction Text for the Page
  * @param intro the text
  */
  public void setIntroductionText( String intro )
  {
    m_intro = intro;
  }

  /** Get the Introduction Text for the Page
   * @return the text
   */
  public String getIntroductionText()
  {
    return m_intro;
  }

  /**
   * An explicit introduction wins. Otherwise the object type name fills the format's placeholder,
   * and "" is used when no object type is known.
   */
  protected String getIntroductionText(RenderingContext rc)
  {
    if (m_intro != null)
    {
      return m_intro;
    }
    else
    {
      String objectTypeString;
      String objectType = getObjectType();
      ObjectTypeDef objectTypeDef;

      if (objectType == null)
      {
        objectTypeString = "";
      }
      else
      {
        objectTypeDef = ObjectTypeDef.getObjectTypeDef(rc, objectType);
        objectTypeString = ObjectTypeDef.getObjectTypeName(rc,
                                                           objectTypeDef,
                                                           this,
                                                           m_persistenceGUIBundle,
                                                           objectType);
      }

      return MessageFormat.format(getResourceString("saveAsIntro"), new String[]{objectTypeString});
    }
  }

  protected String getPersistenceGUIResourceString(String key)
  {
    return getResourceString(key, m_persistenceGUIBundle);
  }

  /**
   * Achtung: if you override this method, be sure to call super.updateResourceBundle()
   */
  protected void updateResourceBundle()
  {
    super.updateResourceBundle();

    try
    {
      // A missing bundle is logged and leaves the field null rather than failing the update.
      m_persistenceGUIBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
    }
    catch (MissingResourceException mre)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(mre.toString(),
                              getClass().getName(),
                              "updateResourceBundle()");
      }
      m_persistenceGUIBundle = null;
    }
  }

 /**
  * Set the Persistable object.
  * @param persistable the Persistable object.
  */
  public void setPersistable(Persistable persistable)
  {
    setPersistable(persistable, true);
  }


 /**
  * Set the Persistable object, but optionally doesn't copy over its
  * attributes.
  * 
  * @param persistable the Persistable object.
  * @param updateAttributes whether to set the attributes of this SaveDialog to those of the
  * Persistable.
  */
  public void setPersistable(Persistable persistable, boolean updateAttributes)
  {
    m_persistable = persistable;

    // With updateAttributes false, only the reference changes and the form fields keep their
    // values.
    if (persistable != null && updateAttributes) {
      PersistableAttributes attr = persistable.getPersistableAttributes(null);

      if (attr != null)
      {
        // Get the name of the object if it has been set already.
        // This can be either Save or Save as case.
        setName(attr.getObjectName());

        // Get the description of the object, if the object has it.
        setDescription(attr.getDescription());

        // Get the keywords of the object, if the object has it.
        setKeywords(attr.getKeywords());
        setObjectType(attr.getObjectType());     
        // Get the location.
        try
        {
          // A null or empty full path leaves the current location untouched.
          final String objectFullPathName = attr.getObjectFullPathName();
          String location = null;

          if (objectFullPathName != null &&
              objectFullPathName.length() > 0)
          {
            /* The object's full path name is an absolute path
             * (e.g. folder/report.crp), but the location of this
             * dialog is a path relative to the bicontext.
             */
            final NameParser parser = m_BIContext.getNameParser(objectFullPathName);
            final Name fullName = parser.parse(objectFullPathName);

            // The location is every component but the last. For example, "a/b/report" has size 3,
            // so the prefix of 2 gives "a/b".
            if (fullName.size() > 0)
              location = fullName.getPrefix(fullName.size() - 1).toString();
            
            // With true, an object stored outside this context gets an empty location rather than
            // an absolute path.
            setLocation(getRelativePath(location, true));
          }
        }
        catch (NamingException nmingexcp)
        {
          getErrorHandler().log(nmingexcp.getMessage(),
                                getClass().getName(),
                                "setPersistable");
        }
      }
    }
  }

 /**
  * Get the Persistable object.
  * @return the Persistable object.
  */
  public Persistable getPersistable()
  {
    return m_persistable;
  }
  
  /**
   * Strips the context's own full path from the front of fullName. For example, a context path
   * "/root/" and "/root/a/b" give "a/b". A path outside the context is returned unchanged, or as
   * "" when bOutsideContext is true.
   */
  private String getRelativePath(String fullName, boolean bOutsideContext) {
    String prefix = m_biContextFullPathName == null ? "" : m_biContextFullPathName;
    if (fullName.startsWith(prefix)) {
      fullName = fullName.substring(prefix.length());
    } else if (bOutsideContext) {    // optionally return an empty string if the 
                                     // initial file system is not part of the 
                                     // current context
      fullName = "";
    }
    return fullName;
  }
  
 /**
  * Get the BIContext used to store the Persistable.
  * @return the BIContext for storage.
  */
  public BIContext getBIContext()
  {
    return m_BIContext;
  }

 /**
  * Set BIContext used to store the Persistable.
  * @param biCtx the BIContext for storage.
  */
  public void setBIContext(BIContext biCtx)
  {
    m_BIContext = biCtx;
    /**
     * Must set the context to the ExplorerDetail since it is used in
     * its default view (Folder View)
     */
    m_explorerDetail.setBIContext(m_BIContext);
    
    // File mode is recomputed on every call. Any failure reading the environment leaves it false.
    m_bFileMode = false;
    if( m_BIContext != null )
    {
      try
      {
          // File mode is on only when the context's "sm_driver" environment entry names the file
          // storage manager class exactly.
          if( "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl".equals( (String)m_BIContext.getEnvironment().get( "sm_driver" ) ) )
          {
              m_bFileMode = true;
          }
      }
      catch( Exception e )
      {
      }
    }
    
    try
    {
    	// Reads the context's own full path from its root. getRelativePath later strips this
    	// prefix from stored object paths.
    	Attributes attrs = m_BIContext.getAttributes("", new String[] {"obj_fullpath_name"});
    	if (attrs != null)
		{
	    	Attribute attr = attrs.get("obj_fullpath_name");
	    	if (attr != null)
			{
				Object value = attr.get();
				if (value != null)
				{
					m_biContextFullPathName = (String)value;
				}
			}
		}
    }
    catch (NamingException e)
    {
    	// On a naming failure the prefix becomes "". If the attribute is simply absent, the
    	// previous value is kept.
    	m_biContextFullPathName = "";
    }
  }

  /**
   * Close the child dialog.
   * @param provider The QueryProvider.
   * @throws ThinException thrown if the component cannot be closed.
   */
  public void closeChildDialog(QueryParameterProvider provider) throws ThinException
  {
    // Check if this request is coming from the SaveConfirmation dialog.  If so, handle it here.
    if (m_saveConfirmation == getChildDialog() )
    {
      // If the user confirmed the save confirmation dialog, save the persistable with overwrite.
      if (!m_saveConfirmation.isCanceled())
      {
        try
        {
          // The user confirmed, so the save is redone with overwrite forced on. Any failure is
          // wrapped as 19002.
          save(provider, true);
        }
        catch(Exception excp)
        {
             getErrorHandler().error(excp,
                getClass().getName(),
               "closeChildDialog");
             throw new ThinException( "19002", getResourceString("19002"), excp );
        }
      }
      // If the save confirmation dialog was canceled, and this is save (not SaveAs), then cancel the save
      // in full by firing up a cancel event.
      else if (getSaveMode() == Save.SAVE_MODE)
      {
        // Cancelling the confirmation in Save mode ends the whole dialog. It fires the same event
        // code handleCancelEvent uses. In Save As mode the user just returns to the form.
        DialogEvent event = new DialogEvent(this, 1, provider);
        fireDialogEvent(event);
      }
    }
    // The child is closed in every case, after the save or cancel has been handled.
    super.closeChildDialog(provider);
  }

 /**
  * Notify all listeners that an object has been saved.
  * @param event SaveEvent
  */
  protected void fireSavedEvent(SaveEvent event)
  {
    // Guaranteed to return a non-null array
    Object[] listeners = m_listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2)
    {
      // Listener list entries come in pairs of listener class and listener. Stepping down by two
      // from length-2 notifies the most recently added listener first.
      if (listeners[i]==SaveListener.class)
      {
        ((SaveListener)listeners[i+1]).saved(event);
      }
    }

    // Also fire a dialog complete event
    fireDialogEvent(new DialogEvent(this,
                                    0, event.getQueryParameterProvider()));
  }

 /**
  * Notify all listeners that an object is in the process of being saved.
  * @param event SaveEvent
  */
  protected void fireSavingEvent(SaveEvent event)
  {
    // Guaranteed to return a non-null array
    Object[] listeners = m_listenerList.getListenerList();

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2)
    {
      if (listeners[i]==SaveListener.class)
      {
        ((SaveListener)listeners[i+1]).saving(event);
      }
    }
  }

  /**
   * Get the UI Component which represents the content of this dialog.
   * @param rc the render context.
   * @return the UI Component which represents the content of this dialog.
   */
  public UINode getContentUINode(RenderingContext rc)
  {
    // The content node is created once and reused for later renders.
    if (m_UINode == null)
    {
      m_UINode = new SaveBean(this);
    }
    return m_UINode;
  }

 /**
  * Get all the Button events.
  * @return all the button events.
  */
  public String[] getPageButtonEvents()
  {
    return new String[]{"bi_cancel", "bi_save"};
  }

 /**
  * Get all the Button labels.
  * @return  the label of the button.
  */
  public String getPageButtonEventLabel(String eventName)
  {
    if (eventName == null)
    {
      return null;
    }
    if (eventName.equals("bi_cancel"))
    {
      return getResourceString("cancel");
    }
    if (eventName.equals("bi_save"))
    {
      return getResourceString("save");
    }
    return null;
  }

  public String getPageButtonEventShortDesc(String eventName)
  {
    if (eventName == null)
    {
      return null;
    }
    if (eventName.equals("bi_cancel"))
    {
      return getResourceString("cancelDesc");
    }
    if (eventName.equals("bi_save"))
    {
      return getResourceString("saveDesc");
    }
    return null;
  }

  /**
   * True only when the current context's storage driver is the file storage manager; see
   * setBIContext.
   */
  public boolean isFileMode()
  {
  	return m_bFileMode;
  }
  
  /**
   * Returns a value that specifies whether this ThinBeanDialog saves or saves as an object.
   * By default (before any call to setSaveMode() is made)
   * Save As is returned.   
   * 
   * @return the save mode, either Save.SAVE_MODE or Save.SAVEAS_MODE.
   */ 
  public int getSaveMode()
  {
    return m_mode;
  }

    /**
     * Sets this Dialog to be either a Save dialog or a Save As dialog. By default (before any call to setSaveMode()
     * is made, this dialog's mode is set to save as.
     * @param saveMode the save mode, either Save.SAVE_MODE or Save.SAVEAS_MODE. 
     */
  public void setSaveMode(int saveMode)
  {
    m_mode = saveMode;
    // Changing the mode clears the form and chooses the starting child dialog for that mode.
    reset();
  }


  /**
   * Resets all UI settings of this component to their original or default state.
   */
  public void reset()
  {
    // Reset all the values.
    m_name        = null;
    m_description = null;
    m_keywords    = null;
    m_location    = null;

    clearValidationData();

    // Save mode opens straight into the confirmation child, with overwrite off. Save As opens the
    // form itself.
    if (m_mode == SAVE_MODE)
    {
      m_saveConfirmation.setOverwrite(false);
      setChildDialog( m_saveConfirmation );
    }
    else
    {
      setChildDialog( null );
    }
  }

  /**
   * Get the BIMessage that matches the ID specified. Note: if no message is found, this method
   * will return null. 
   * @return BIMessage if a message with this ID is found, null otherwise. 
   */
  public BIMessage getValidationMessage(String messageId)
  {
    return m_validationMessageData.getBIMessage(messageId);
  }

  /**
   * Called at the start of every input pass, so messages from an earlier request do not linger.
   */
  public void clearValidationData()
  {
    m_validationMessageData.clear();
  }

  /**
   * Returns all of the messages created.
   */
  public BIMessageData getValidationMessageData()
  {
    return m_validationMessageData;
  }

  /**
   * Copies the validation messages into the given message data.
   * @param rc The current rendering context.
   * @param data The object that holds the messages. 
   */
  protected void populateComponentMessageData(RenderingContext rc, BIMessageData data)
  {
    // Both flags are passed as true to updateBIMessageData.
    m_validationMessageData.updateBIMessageData(data, true, true);
  }  

  /**
   * Get the Explorer Detail Dialog.
   * @return the Explorer Detail Dialog.
   */
  public ExplorerDetail getExplorerDetail()
  {
    return m_explorerDetail;
  }

  /**
   * Adds the <code>SaveListener</code> listener to the save event
   */
  public void addSaveListener( SaveListener listener )
  {
    m_listenerList.add(SaveListener.class, listener);
  }

  /**
   * Removes the <code>SaveListener</code> listener
   */
  public void removeSaveListener( SaveListener listener )
  {
    m_listenerList.remove(SaveListener.class, listener);
  }
  
  /**
   * Gets the page title for this UIComponent.
   */
  public String getComponentPageTitle( RenderingContext rc )
  {
    return getTitle();
  }  

  /**
   * Gets the introduction String for the page.
   * @param rc Current rendering context.
   */
  protected String getPageStatusText(RenderingContext rc)
  {
    return getIntroductionText(rc);
  }
  
  /**
   * Returns the name of the Form Fields this component handles.
   */
  public String[] getAlternateSources()
  {
    // For example, the default bean name gives "save0".
    return new String[] { getThinBeanName() + "0"};
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  //                          IMPLEMENTATION OF AGGREGATEABLE INTERFACE
  ///////////////////////////////////////////////////////////////////////////////////////////
  public final void establishBaseState()  throws ThinException
  {
    _establishBaseState(false);
  }

  public final void establishCheckpointState()  throws ThinException
  {
    _establishBaseState(true);
  }

  /**
   * Records the values that getStateAsObjectNode diffs against and setStateAsObjectNode falls back
   * to. This includes which child dialog is showing and the confirmation's overwrite flag.
   */
  protected void _establishBaseState(boolean bCheckpoint)  throws ThinException
  {
    BaseState   state = bCheckpoint == true ? m_checkpointState : m_baseState;

    state.location                    = getLocation();
    state.keywords                    = getKeywords();
    state.description                 = getDescription();
    state.name                        = getName();
    state.saveMode                    = getSaveMode();
    
    state.bExplorerDetailActive       = getChildDialog() == m_explorerDetail;
    state.bSaveConfirmationActive     = getChildDialog() == m_saveConfirmation;
    state.bSaveConfirmationOverwrite  = m_saveConfirmation.isOverwrite();
  }
  
  public void setStateAsObjectNode( ObjectNode node, boolean bCheckpoint) throws ThinException
  {
    PropertyNode      prop          = null;
    BaseState state                 = bCheckpoint == true ? m_checkpointState : m_baseState;

    
    // State is stored as differences. A property missing from the node means "unchanged", and the
    // value recorded in the matching base or checkpoint snapshot is used instead.
    prop = getPropertyNode(node, SAVEMODE_ID);

    if ( prop == null )
    {
      // Mode is assigned directly rather than through setSaveMode. That method calls reset(),
      // which would clear the fields and switch the child dialog being restored here.
      m_mode = state.saveMode;
    }
    else
    {
      m_mode = prop.getValueAsInteger();
    }




    // ------------------------- LOCATION ----------------------------
    prop = getPropertyNode(node, LOCATION_ID);

    if ( prop == null )
    {
      // The setters are used so the restored values are mirrored into the save confirmation child
      // as well.
      setLocation(state.location);
    }
    else
    {
      setLocation(prop.getValueAsString());
    }

    // ------------------------- NAME ----------------------------
    prop = getPropertyNode(node, NAME_ID);

    if ( prop == null )
    {
      setName(state.name);
    }
    else
    {
      setName(prop.getValueAsString());
    }


    // ------------------------- DESCRIPTION ----------------------------
    prop = getPropertyNode(node, DESCRIPTION_ID);

    if ( prop == null )
    {
      setDescription(state.description);
    }
    else
    {
      setDescription(prop.getValueAsString());
    }

    // ------------------------- KEYWORDS ----------------------------
    prop = getPropertyNode(node, KEYWORDS_ID);

    if ( prop == null )
    {
      setKeywords(state.keywords);
    }
    else
    {
      setKeywords(prop.getValueAsString());
    }


    // ------------------------- SAVECONFIRMATION OVERWRITE ----------------------------
    boolean         owActive;

    {
      prop      = null;

      if ( node != null )
        prop      = node.getProperty(SAVECONFIRMATION_OVERWRITE_ID);

      if ( prop != null)
      {
          owActive = prop.getValueAsBoolean();
      }
      else
      {
        owActive = bCheckpoint == true ? m_checkpointState.bSaveConfirmationOverwrite : m_baseState.bSaveConfirmationOverwrite;
      }

      m_saveConfirmation.setOverwrite(owActive);
    }

    // ------------------------- SAVECONFIRMATION ACTIVE ----------------------------

    prop      = null;
    boolean   scActive;

    if ( node != null )
      prop      = node.getProperty(SAVECONFIRMATION_ACTIVE_ID);

    if ( prop != null)
    {
        scActive = prop.getValueAsBoolean();
    }
    else
    {
      scActive = bCheckpoint == true ? m_checkpointState.bSaveConfirmationActive : m_baseState.bSaveConfirmationActive;
    }
    
    if ( scActive && getChildDialog() != m_saveConfirmation)
    {
      // The child's canceled flag is cleared before it is shown again, so an earlier cancel does
      // not carry over. Nothing changes if it is already the active child.
      m_saveConfirmation.setCanceled( false );
      setChildDialog( m_saveConfirmation );
    }


    // ------------------------- EXPLORERDETAIL ACTIVE ----------------------------

    prop      = null;
    boolean   edActive;

    if ( node != null )
      prop      = node.getProperty(EXPLORERDETAIL_ACTIVE_ID);

    if ( prop != null )
    {
        edActive = prop.getValueAsBoolean();
    }
    else
    {
      edActive = bCheckpoint == true ? m_checkpointState.bExplorerDetailActive : m_baseState.bExplorerDetailActive;
    }

    if ( edActive && getChildDialog() != m_explorerDetail)
    {
      setChildDialog( m_explorerDetail );
    }

    // SET EVENT TARGET
    if (getChildDialog() == m_explorerDetail)
    {
      // The explorer's submit target carries the current name, so it must be set again whenever
      // the explorer is the restored child.
      setExplorerDetailEventTarget(getName());
    }
    
    if (!edActive && !scActive)
    {
      // With neither child recorded as active, the dialog returns to its own form, even if reset()
      // had shown a child.
      setChildDialog( null );
    }

    // The base class is restored last, after this dialog's own fields and children are in place.
    super.setStateAsObjectNode(node, bCheckpoint);
  }


  /**
   * Returns only the properties that differ from the chosen snapshot. Returns null when neither
   * this dialog nor the base class has any change.
   */
  public ObjectNode getStateAsObjectNode( String strID, boolean bCheckpoint ) throws ThinException
  {
    String            location          = null;
    String            name              = null;
    String            keywords          = null;
    String            description       = null;
    ObjectNode        nodeRet           = null;
    boolean           bChanged          = false;
    BaseState state             = bCheckpoint == true ? m_checkpointState : m_baseState;


    if ( state != null )
    {
      // A node from the base class is reused, so its own properties and these end up in one node.
      nodeRet = super.getStateAsObjectNode(strID, bCheckpoint);

      if ( nodeRet != null )
        bChanged = true;
    }

    if ( !bChanged)
      nodeRet = new ObjectNode(strID);

    // ------------------------- SAVE MODE ----------------------------
    if (state.saveMode != getSaveMode())
    {
      bChanged = true;
      nodeRet.addProperty(SAVEMODE_ID, getSaveMode());
    }
    
    // ------------------------- LOCATION ----------------------------
    location              = state.location;
    String newLoc         = getLocation();
 
    // Null and "" are treated as equal, so clearing a field that was never set records no change.
    // A cleared field is stored as "".
    if (location == null)
      location = "";

    if (newLoc == null)
      newLoc = "";

    if (!Utility.compareObj(location, newLoc))
    {
      bChanged = true;
      nodeRet.addProperty(LOCATION_ID, newLoc);
    }

    // ------------------------- NAME ----------------------------
    name              = state.name;
    String newName         = getName();
 
    if (name == null)
      name = "";

    if (newName == null)
      newName = "";

    if (!Utility.compareObj(name, newName))
    {
      bChanged = true;
      nodeRet.addProperty(NAME_ID, newName);
    }

    // ------------------------- KEYWORDS ----------------------------
    keywords      = state.keywords;
    String newKeywords      = getKeywords();
 
    if (keywords == null)
      keywords = "";
    if (newKeywords == null)
      newKeywords = "";

    if (!Utility.compareObj(keywords, newKeywords))
    {
      bChanged = true;
      nodeRet.addProperty(KEYWORDS_ID, newKeywords);
    }


    // ------------------------- DESCRIPTION ----------------------------
    description   = state.description;
    String newDescription   = getDescription();
 
    if (description == null)
      description = "";

    if (newDescription == null)
      newDescription = "";

    if (!Utility.compareObj(description, newDescription))
    {
      bChanged = true;
      nodeRet.addProperty(DESCRIPTION_ID, newDescription);
    }

    // Children

    // ------------------------- SAVE CONFIRMATION OVERWRITE ----------------------
    boolean bNewValue = false;

    if ( m_saveConfirmation != null && m_saveConfirmation.isOverwrite())
      bNewValue = true;

    // Booleans are recorded only when they differ from the snapshot, in either direction, so a
    // false value can be stored explicitly.
    if ((bCheckpoint == true ? m_checkpointState.bSaveConfirmationOverwrite : m_baseState.bSaveConfirmationOverwrite) != bNewValue)
    {
      bChanged = true;
      nodeRet.addProperty(SAVECONFIRMATION_OVERWRITE_ID, bNewValue);
    }

    // ------------------------- SAVE CONFIRMATION ACTIVE ----------------------
    bNewValue = false;

    if ( m_saveConfirmation != null && getChildDialog() == m_saveConfirmation)
      bNewValue = true;

    if ((bCheckpoint == true ? m_checkpointState.bSaveConfirmationActive : m_baseState.bSaveConfirmationActive) != bNewValue)
    {
      bChanged = true;
      nodeRet.addProperty(SAVECONFIRMATION_ACTIVE_ID, bNewValue);
    }

    // ------------------------- EXPLORERDETAIL ACTIVE ----------------------
    bNewValue = false;

    if ( m_explorerDetail != null && getChildDialog() == m_explorerDetail)
      bNewValue = true;

    if ((bCheckpoint == true ? m_checkpointState.bExplorerDetailActive : m_baseState.bExplorerDetailActive) != bNewValue)
    {
      bChanged = true;
      nodeRet.addProperty(EXPLORERDETAIL_ACTIVE_ID, bNewValue);
    }


    if (bChanged == false)
      nodeRet = null;


    return nodeRet;
  }

}
