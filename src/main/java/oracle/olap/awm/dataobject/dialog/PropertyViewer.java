package oracle.olap.awm.dataobject.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

import oracle.AWXML.AWException;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.express.idl.util.OlapiException;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.SchemaNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.navigator.node.olapcatalog.AWorkspaceNode;
import oracle.olap.awm.navigator.node.olapcatalog.AwSchemaCubesNode;
import oracle.olap.awm.navigator.node.olapi.UACLDocumentFolderNode;
import oracle.olap.awm.navigator.node.olapi.UACLDocumentNode;
import oracle.olap.awm.navigator.node.olapi.UDataSecurityNode;
import oracle.olap.awm.navigator.node.olapi.UHierarchyNode;
import oracle.olap.awm.navigator.node.olapi.UInstanceSetNode;
import oracle.olap.awm.navigator.node.olapi.UViewDimFolderNode;
import oracle.olap.awm.navigator.node.olapi.UViewDimNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.transaction.CommitWarningsException;

/**
 * Base class for the right hand panel viewer dialogs
 *
 */
public class PropertyViewer
    extends JPanel
{
  public final static int CREATE = 1;
  public final static int EDIT = 2;
  public final static int DIALOG_EDIT = 3;
  public final static int PASTE = 4;

  private int m_mode = 0;
  private Vector m_panels = new Vector();
  private DataObject m_dataObject = null;
  private boolean m_isDirty = false;
  private CreateDialogHost m_hostDialog = null;
  private Vector m_buttonBars = new Vector();
  private JTabbedPane m_tab = new JTabbedPane();
  private GridBagConstraints m_c;
  private boolean m_showInTab = true;
  private BaseNode m_node;


  /**
   * Only EDIT mode adds the tab pane and the border. In other modes the viewer stays empty until
   * doNotShowInTab or the host dialog supplies content.
   */
  public PropertyViewer(int mode, String helpID)
  {
    // set the mode
    this.m_mode = mode;

    // set help id is not null
    if (helpID != null)
    {
      AwmHelp.getInstance().setHelpID(this, helpID);
    }

    // if EDIT mode set raised bevel border
    if(this.m_mode == EDIT)
    {
      setBorder(UIBorderFactory.getRaisedBevelBorder());
    }

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    // Kept so doNotShowInTab places the first panel with the same constraints, including the EDIT
    // insets set below.
    this.m_c = c;
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 1;
    c.insets = new Insets(0,0,0,0);
    c.fill = GridBagConstraints.BOTH;

    if (this.m_mode == EDIT)
    {
      c.insets = new Insets(5,5,8,5);
      add(m_tab, c);
    }
  }



  public JTabbedPane getTab()
  {
    return m_tab;
  }

  /** The index of the selected tab, as in JTabbedPane. */
  public int getSelectedIndex()
  {
    return m_tab.getSelectedIndex();
  }

  public int getTabCount()
  {
    return m_tab.getTabCount();
  }

  public void removeTabAt(int index)
  {
    m_tab.removeTabAt(index);
  }

  /** Listens to the selection of another tab. */
  public void addChangeListener(ChangeListener listener)
  {
    m_tab.addChangeListener(listener);
  }



  public void setHelpID(String helpID)
  {
    AwmHelp.getInstance().setHelpID(this, helpID);

    if(m_tab != null)
      AwmHelp.getInstance().setHelpID(m_tab, helpID);

    // Only the first panel receives the help ID.
    if (m_panels.size() > 0)
    {
      PropertyPanel p = (PropertyPanel)m_panels.elementAt(0);
      if (p != null)
      {
        AwmHelp.getInstance().setHelpID(p, helpID);
      }
    }

    if (m_hostDialog != null && m_hostDialog.getPanel()  != null)
    {
      m_hostDialog.getPanel().setHelpID(helpID);
    }
  } // setHelpID()






  /**
   * Add panel to viewer
   */
  public void addPanel(String title, final PropertyPanel panel)
  {
    final JPanel p = new JPanel();
    p.setLayout(new GridBagLayout());
    GridBagConstraints c2 = new GridBagConstraints();
    c2.gridx = 0;
    // RELATIVE places the panel after the last component. The
    // button bar goes in row 1 below it.
    c2.gridy = GridBagConstraints.RELATIVE;
    c2.gridwidth = 1;
    c2.gridheight = 1;
    c2.weightx = 1;
    c2.weighty = 1;
    c2.fill = GridBagConstraints.BOTH;
    c2.anchor = GridBagConstraints.NORTH;

    p.add(panel, c2);

    Dimension d = new Dimension(250, 350);
    p.setSize(d);

    // Button bars exist only in EDIT mode. In other modes m_buttonBars stays empty, so
    // enableApplyAndRevertButtons has no effect.
    if (m_mode == EDIT)
    {
      /**
       * If Viewer is in edit mode set the panel's button bar's property's
       * to the panel we added
       */

      // add buttin bar to vector
      PropertyViewerButtonBar buttonBar = panel.getButtonBar();
      m_buttonBars.addElement(buttonBar);

      // buton bar constraints
      c2.weightx = 0;
      c2.weighty = 0;
      c2.fill = GridBagConstraints.NONE;
      c2.anchor = GridBagConstraints.EAST;

      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 1;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.weightx = 0;
      c.weighty = 0;
      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(0,10,10,10);
      p.add(buttonBar, c);
    }

    m_tab.addTab(title, p);
    m_panels.addElement(panel);

    /**
    * Add Component listener that checks if the
    * panel has been initialised and if not
    * initialises it in a new thread
    */
    p.addComponentListener(
        new ComponentAdapter(){
          public void componentShown(ComponentEvent e){
            if (m_dataObject != null && !panel.isInitialising())
            {
              if (!panel.isInitialised())
              {
                initialiseFieldsInThread(panel);
              }else{
                PropertyPanelHelper.enableFields(panel);
              }
            } // if
          }//componentShown()
      });
  }



  /**
   * Remove a panel from the view
   */
  public void removePanel(PropertyPanel panel)
  {
    this.remove(panel);
  }



  /**
   * If a property viewer's panels will not be shown in a tab remove the tab
   * and show the first panel directly
   *
   */
  public void doNotShowInTab()
  {
    remove(m_tab);
    // Requires at least one panel to have been added. Adding the first panel to this viewer or to
    // the host dialog takes it out of its tab wrapper. In create mode the host dialog must already
    // be set.
    Component c = (Component)m_panels.get(0);
    if (isCreate())
    {
      getHostDialog().setContent(c);
    }
    else
    {
      this.add(c, m_c);

      // Add buttons
      GridBagConstraints g = new GridBagConstraints();
      g.gridx = 0;
      g.gridy = 1;
      g.gridwidth = 1;
      g.gridheight = 1;
      g.weightx = 0;
      g.weighty = 0;
      g.fill = GridBagConstraints.BOTH;
      g.insets = new Insets(0,10,10,10);
      add(((PropertyPanel)c).getButtonBar(), g);
    }
    // Once false, showValidationError no longer tries to select a tab for the offending panel.
    m_showInTab = false;
  } // doNotShowInTab()



  public BaseNode getNode()
  {
    return m_node;
  }



  public void setNode(BaseNode node)
  {
    this.m_node = node;
  }



  /**
   * For Create Dialogue Process.
   * If this method returns true the navigator will be refreshed after the object is created.
   * This is the default case.
   * If this method returns false the navigator will not be refreshed. The navigator
   * will only show the synced branch in dimensional.
   *
   * All APIs which have create dialogues should return true. 
   */
  public boolean refreshPanelAfterCreate()
  {
    return true;
  }



  /**
   * Override to initialise all panel fields once a data object is set.
   */
  public boolean initialiseAll()
  {
    // Returning true makes initialise() fill every panel, even ones still initialising.
    return  false;
  }



  /**
   * Set the dataobject and initialise it. 
   * Split from initialise(DataObject) so classes overriding initialise(DataObject) can remain unchanged.
   */
  public final void initialiseDO(DataObject dataObject)
  {
    // Runs outside the try, so exceptions from preInitialise reach the caller rather than
    // handleInitialiseException.
    preInitialise();
    try { 
      m_dataObject = dataObject;
      initialise (dataObject);
    }
    catch (Exception e) {
      handleInitialiseException (e);
    }
  } // initialiseDO()



  /**
   * Called before initialise().
   * By default this method does nothing.
   */
  public void preInitialise()
  {
  } // preInitialise()



  public void handleInitialiseException (Exception e)
  {
    if (isEdit())
      MiscUtils.showError(e);
    else
      MiscUtils.showError(e, getHostDialog());
  } // handleInitialiseException()



  /**
   * Set the dataobject and initialise it
   */
  public void initialise(DataObject dataObject)
  {
    AwmFrame.getInstance().freezeInput(true);
    m_dataObject = dataObject;
    // Requires a selected tab. getSelectedIndex() is -1 when there are no tabs, and elementAt then
    // throws.
    PropertyPanel selectedPanel = (PropertyPanel)m_panels.elementAt(m_tab.getSelectedIndex());
    for (int i = 0; i < m_panels.size(); i++)
    {
      PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
      p.reset();
      // && binds tighter than ||, so this reads (selected and not already initialising) or
      // initialiseAll(). Other panels are only reset here and get initialised later by the
      // componentShown listener when their tab is first shown.
      if (p == selectedPanel && !p.isInitialising() || initialiseAll())
      {
        if (p.isInitialiseFieldsSlowNecessary(m_dataObject))
        {
          initialiseFieldsInThread(p);
        }else{
          try
          {
            initialiseFields(p);
          }
          catch (Exception e)
          {
            MiscUtils.showError(e);
          } // catch
        } // else
      } // if
    } // for
    AwmFrame.getInstance().freezeInput(false);
  } // initialise()



  /**
   * Return the dataobject being used for the viewer
   */
  public DataObject getDataObject()
  {
    return m_dataObject;
  }



  /**
   * Return true if viewer is in create mode
   */
  public boolean isCreate()
  {
    return (m_mode == CREATE);
  }

  /**
   * Return true if viewer is in edit mode
   */
  public boolean isEdit()
  {
    return ((m_mode == EDIT) || (m_mode == DIALOG_EDIT));
  }



  public boolean isPaste()
  {
    return (m_mode == PASTE);
  }


  public int getMode()
  {
    return m_mode;
  }



  public void setHostDialog(CreateDialogHost hostDialog)
  {
    m_hostDialog = hostDialog;
  }



  public CreateDialogHost getHostDialog()
  {
    return m_hostDialog;
  }



  /**
   * Return true if the dataobject has been changed via
   * the panel
   */
  public boolean isDirty()
  {
    return m_isDirty;
  }



  /**
   * Set the dirty flag of the viewer
   */
  public void setDirty(boolean isDirty)
  {
    m_isDirty = isDirty;
  }



  /**
   * Set the enabled property of the apply and revert button.
   * Done when panel is changed or undirty via apply
   */
  public void enableApplyAndRevertButtons(boolean enable)
  {
    Enumeration buttonEnum = m_buttonBars.elements();
    while(buttonEnum.hasMoreElements())
    {
      PropertyViewerButtonBar bar = (PropertyViewerButtonBar)buttonEnum.nextElement();
      bar.getApplyButton().setEnabled(enable);
      bar.getRevertButton().setEnabled(enable);
    }
  }



  public void doPasteAction()
  {
  }

  /**
   * Handles the Create button click of the property viewer
   *
   * @return ValidationError returns a valid validation error if a field
   * is not found to be valid before the create action. Otherwise returns null.
   */
  public ValidationError doCreateAction()
  {
    // validation error to return
    ValidationError error = null;

    String error_msg = null;
    String error_title = null;
    
    try
    {
      if (cancelPanel(m_dataObject))
      {
        // A cancel returns a ValidationError with every field null. Callers see it as non-null,
        // but showValidationError displays nothing for it: there is no message, no offending panel
        // and no exception.
        return new ValidationError(null, null, null, null, null);
      }

      populateDataObject(m_dataObject);
      Logger.logDebug("PropertyViewer.doCreateAction", m_dataObject);
      customPopulateDataObject(m_dataObject);
      error = validatePanels(m_dataObject);
      if (error == null)
      {
        AwmFrame.getInstance().updateStatusBar(ResourceUtils.getString("APP.STATUS.CREATING_OBJECT"));
        Connection conn = m_dataObject.getConnection();
        try
        {
          // A commit warning is not fatal. The create still goes on to commit and refresh the
          // navigator. A subclass can return true from handleException to suppress the default
          // warning dialog.
          m_dataObject.create(conn);
        } catch (CommitWarningsException cwe) {
           if (!handleException (cwe)) {
              MiscUtils.showErrorMessage(
                  ResourceUtils.getString("DATABASE.COMMIT.WARN.MSG",
                                          cwe.getErrorText()),
                                          ResourceUtils.getString(
                                          "DATABASE.COMMIT.WARN.TITLE"),
                                          getHostDialog());
           }
        }
        // ModelDO and UModelDO are never committed through the JDBC connection. ModelDO ends the
        // workspace transaction instead, and UModelDO gets neither here.
        if (conn != null &&
            !(m_dataObject instanceof ModelDO) &&
            !(m_dataObject instanceof UModelDO))
          conn.commit();
        if (conn != null && m_dataObject instanceof ModelDO)
          ((ModelDO)m_dataObject).getWorkspaceDO().endTransaction();
        setDirty(false);
        AwmFrame.getInstance().m_expandFlag = true;
        if(m_dataObject instanceof WorkspaceDO)
        {
          // Refresh branch off root node
          AwmFrame.getInstance().getNavigator().refreshTree(null, new Class[] {SchemaNode.class, WorkspaceNode.class}, m_dataObject);

          // Refresh database branch
          AwmFrame.getInstance().getNavigator().refreshTree(null,
                                    new Class[] {AwSchemaCubesNode.class, AWorkspaceNode.class},
                                    m_dataObject);

          // refresh the tree immediately or the node will not
          // correctly refresh the dimensional node
          AwmFrame.getInstance().getNavigator().refreshTree();
        } // if
        else if (m_dataObject instanceof ModelDO)
        {
          ModelDO fd = (ModelDO)m_dataObject;
          // Allocate, aggregate and forecast models must not refresh the DataObjects
          if (m_dataObject instanceof AllocateDO
          ||  m_dataObject instanceof AggregateDO
          ||  m_dataObject instanceof ForecastDO)
            ;
          else
            AwmFrame.getInstance().getNavigator().refreshDataObjects(m_dataObject.getClass(), null);
        } // else if
        else if (m_dataObject instanceof DatabaseDO)
        {
          // we need to refresh tree after an aw is attached.
          AwmFrame.getInstance().getNavigator().refreshTree();
        } // else if
        else if (m_dataObject instanceof UACLDocumentDO)
        {
          AwmFrame.getInstance().getNavigator().refreshTreeCustom(null,
          new Class[] {UACLDocumentFolderNode.class, UACLDocumentNode.class},
          ( (UACLDocumentDO) m_dataObject).getParentDO(),
            ResourceUtils.getString("NAVIGATOR.DS.DOCUMENT_FOLDER_NODE.LABEL"));
        } // else if
        else if (m_dataObject instanceof UInstanceSetDO)
        {
          AwmFrame.getInstance().getNavigator().refreshTreeCustom(null,
          new Class[] {UDataSecurityNode.class, UInstanceSetNode.class},
          ( (UInstanceSetDO) m_dataObject).getDataSecurityDO(),
          ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDATASECURITYDO"));
        } // else if
        // browsing dimension does not refresh new hierarchy immediately
        else if (m_dataObject instanceof UHierarchyDO)
        {
          AwmFrame.getInstance().getNavigator().refreshNodeObjects(
              new Class[] {UHierarchyNode.class, UViewDimFolderNode.class, UViewDimNode.class}, m_dataObject, true);
        }
        else if (m_dataObject instanceof UMeasureFolderDO)
        {
          UMeasureFolderDO folder = (UMeasureFolderDO) m_dataObject;
          String tblString = null;
          // tblString stays null for a folder without a parent.
          if(folder.getParentFolderDO() != null)
          {
            tblString = folder.getParentFolderDO().getName();
          }
          
          AwmFrame.getInstance().getNavigator().refreshTreeCustom (
              new Class [] {UMeasureFolderDO.class}, null, m_dataObject, tblString);
        }
        else{
          // The last argument to refreshDataObjects follows refreshPanelAfterCreate().
          if (refreshPanelAfterCreate())
          {
            AwmFrame.getInstance().getNavigator().refreshDataObjects(m_dataObject.getClass(), m_dataObject, true);
          }
          else{
            AwmFrame.getInstance().getNavigator().refreshDataObjects(m_dataObject.getClass(), m_dataObject, false);
          } // else
        } // else if
      } // if
    } // try
    catch (SQLException sqle)
    {
      // Errors are returned to the caller rather than shown here. A SQLException carries a
      // localised message, while any other Throwable carries only the exception.
      AwmFrame.getInstance().updateStatusBar(null);
      sqle.fillInStackTrace();
      return new ValidationError(null,
          MiscUtils.getGlobalisedErrorMessageFromException(sqle), null, null, sqle);
    }
    catch (Throwable t)
    {
      AwmFrame.getInstance().updateStatusBar(null);
      System.out.println(t);
      t.printStackTrace();
      try
      {
        t.fillInStackTrace();
      }
      catch (Exception e)
      {
      }
      return new ValidationError(null, null, null, null, t);
    } // catch
    finally
    {
      // Runs on every path, including the early return for a cancel.
      MiscUtils.setDefaultCursor(AwmFrame.getInstance());
    }

    return error;
  }



  public boolean handleException (Exception e)
  {
    // Consulted only for commit warnings during create. Return true to suppress the default
    // message.
    return false;
  } // handleException()



  /**
  * Get the old data from the database and revert the field values to these
  */
  public void doRevertAction()
  {
     try
      {
        // initialise() resets the panels again and reloads from m_dataObject. Only the selected
        // panel, or all of them when initialiseAll() is true, is filled at once.
        for (int i = 0; i < m_panels.size(); i++)
        {
          PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
          p.reset();
        }
        initialise(m_dataObject);
        enableApplyAndRevertButtons(false);
        setDirty(false);
      }
      catch(Exception e)
      {
        MiscUtils.showError(e);
      } // catch

  } // doRevertAction()

  /**
   * Invoke the apply action in a new Thread
   */
  public void doApplyActionInThread(final Runnable postApplyHook)
  {
    // Input is frozen on the calling thread before the worker starts. The finally block unfreezes
    // it even if doApplyAction throws.
    freezeApp(true);
    class ApplyThread extends Thread
    {
      ApplyThread()
      {
        super("ApplyThread");
      }



      public void run()
      {
        try
        {
          AwmFrame.getInstance().updateStatusBar(ResourceUtils.getString("APP.STATUS.UPDATING_OBJECT"));
          doApplyAction(postApplyHook);
        }
        finally
        {
          freezeApp(false);
          AwmFrame.getInstance().getNavigator().requestFocusInWindow();
        }
      } // run()
    } // class ApplyThread

    ApplyThread applyThread = new ApplyThread();
    applyThread.start();
  }



  public void showValidationError(ValidationError ve)
  {
    // A non-empty message is shown together with any exception. The exception alone is shown only
    // when there is no message and no offending panel.
    if (ve.getError() != null && ve.getError().length() > 0)
      MiscUtils.showError(ve.getError(), ve.getException());
    else 
    if ((ve.getError() == null || ve.getError().length() == 0)
    &&  ve.getOffendingPanel() == null 
    &&  ve.getException() != null) 
      MiscUtils.showError(ve.getException());

    if (ve.getOffendingPanel() != null)
    {
      try
      {
        // The offending panel's parent is the wrapper JPanel that addPanel made the tab component.
        // That wrapper only holds the panel while the tabs are in use.
        if (m_showInTab)
          m_tab.setSelectedComponent((Component)ve.getOffendingPanel().getParent());
        if (ve.getOffendingComponent() != null)
          ve.getOffendingComponent().requestFocus();
      } // try
      catch (Exception e) {
        Logger.logError ("PropertyViewer.showValidationError", e);
      } // catch
    } // if
  } // showValidationError()



  /**
   * Apply the changes that have been entered to the dataobject
   *
   * @param postApplyHook run after a successful apply, may be null
   * @return ValidationError returns the validation error if a panel has a field
   * that is invalid.
   */
  public ValidationError doApplyAction(Runnable postApplyHook)
  {
    ValidationError error = null;

    // set the initial error title and message to null
    String errorTitle = null;
    String errorText = null;
    Window win;

    // Parent window for warning dialogs: the main frame in EDIT and DIALOG_EDIT, the host dialog
    // otherwise.
    if (isEdit())
      win = AwmFrame.getInstance();
    else
      win = getHostDialog();

    try
    {
      // Apply works on a clone, so m_dataObject keeps its old state until update and commit have
      // succeeded and copyState runs. On a validation failure or a cancel the clone is simply
      // dropped.
      DataObject dataObject = (DataObject)m_dataObject.clone();
      populateDataObject(dataObject);
      Logger.logDebug("PropertyViewer.doApplyAction", dataObject);

      // Unlike doCreateAction, panels are populated before the cancel check, and
      // customPopulateDataObject is not called on apply.
      if (cancelPanel(dataObject)) {
        return new ValidationError(null, null, null, null, null);
      }

      error = validatePanels(dataObject);
      if (error != null)
      {
        showValidationError(error);
      } // if
      else
      {
        Connection conn = m_dataObject.getConnection();
        // The cube measure count is taken before the update, so a change can be detected
        // afterwards and trigger a second navigator refresh.
        int prevMeasureCt = 0;
        
        if (m_dataObject instanceof UDerivedMeasureDO) {
           prevMeasureCt = ((UDerivedMeasureDO)m_dataObject).getCubeMeasures().size();
        }

        try
        {
          m_dataObject.update(conn, dataObject);
        }
        catch (CommitWarningsException cwe)
        {
           MiscUtils.showErrorMessage(
                   ResourceUtils.getString("DATABASE.COMMIT.WARN.MSG",
                                           cwe.getErrorText()),
                                           ResourceUtils.getString(
                                           "DATABASE.COMMIT.WARN.TITLE"),
                                           win);
        }
        if (conn != null &&
            !(m_dataObject instanceof ModelDO) &&
            !(m_dataObject instanceof UModelDO))
          conn.commit();
        if (conn != null && m_dataObject instanceof ModelDO)
          ((ModelDO)m_dataObject).getWorkspaceDO().endTransaction();

        m_dataObject.copyState(dataObject);

        PropertyPanel currentPanel = (PropertyPanel)m_panels.elementAt(m_tab.getSelectedIndex());
        if (currentPanel.initialiseFieldsAfterUpdate())
          initialiseFields(currentPanel);

        if (refreshNavigatorAfterUpdate()) {
          refreshDataObjects();
        }

        enableApplyAndRevertButtons(false);
        setDirty(false);
        
        // Refresh again if the number of cube measures of a derived measure changed
        if (m_dataObject instanceof UDerivedMeasureDO)
        {
          if (prevMeasureCt != ((UDerivedMeasureDO)m_dataObject).getCubeMeasures().size()) {
            refreshDataObjects();
          }
        }

        if (postApplyHook != null) {
          postApplyHook.run();
        }
      } // else
    }
    catch (SQLException sqle)
    {
      Logger.logError ("PropertyViewer.doApplyAction", sqle);

      String errorMsg =
        MiscUtils.getGlobalisedErrorMessageFromException(sqle);

      MiscUtils.showError(errorMsg, sqle);
    }
    catch (OlapiException oe) {
      Logger.logError ("PropertyViewer.doApplyAction", oe);
      MiscUtils.showError(oe);
    }
    catch (CloneNotSupportedException c)
    {
      // Logged only. Nothing is shown and null is returned, so callers cannot tell this failure
      // from success.
      Logger.logError ("PropertyViewer.doApplyAction", c);
    }
    catch (AWException e)
    {
      Logger.logError ("PropertyViewer.doApplyAction", e);
      MiscUtils.showError(e.getLocalizedMessage(), e);

    }
    catch (CommitWarningsException cwe)
    {
       MiscUtils.showErrorMessage(
           ResourceUtils.getString("DATABASE.COMMIT.WARN.MSG",
                                   cwe.getErrorText()),
                                   ResourceUtils.getString(
                                   "DATABASE.COMMIT.WARN.TITLE"),
                                   win);
    }
    catch (Throwable t) {
      Logger.logError ("PropertyViewer.doApplyAction", t);
      // Only a UModelDO gets an OLAPI rollback after an unexpected failure.
      if (getDataObject() instanceof UModelDO) {
        DatabaseDO database = getDataObject().getDatabaseDO();
        if (database != null) {
          database.rollbackOLAPI();
        }
      }
      MiscUtils.showError(t);
    }

    // Null after any caught exception as well, because those errors were already shown here.
    return error;
  }



  /**
   * Refreshes the navigator after an update
   * is performed
   */


   public void refreshDataObjects ()
   {
      // Requires a data object to have been set.
      AwmFrame.getInstance().getNavigator().refreshDataObjects(this.m_dataObject.getClass(), m_dataObject, true);
   }



   /**
    * This method should be overridden by any classes that
    * need this behaviour.
    */
   protected boolean refreshNavigatorAfterUpdate()
   {
     // Returning false skips the normal refresh, but the refresh for a changed derived measure
     // count still happens.
     return true;
   } // refreshNavigatorAfterUpdate()



  /**
   * Update the dataobject with the values set in the panel
   * @param o  object being passed through  to be updated
   *
   */
  private void populateDataObject(DataObject o)
  {
    for (int i = 0; i < m_panels.size(); i++)
    {
      PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
      // Only panels that were initialised write back. Panels never shown cannot overwrite the data
      // object with empty fields.
      if (p.isInitialised())
      {
        p.populateDataObject(o);
      } // if
    } // for
  }


    /**
   *
   * Perform objects specific processing to populate the data object. This method is called
   * after the normal populate which lets objects detect cases when some values in a panel
   * affects the data of others.
   */

  private void customPopulateDataObject (DataObject o)
  {
    // This runs for every panel, initialised or not, after the normal populate. That way values
    // from one panel can adjust data set by another.
    for (int i = 0; i < m_panels.size(); i++)
    {
      PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
      p.customPopulateDataObject(o);
    } // for
  }


  /**
   * Cancel the changes made to the dataobject, if there is one.
   */

  public void doCancel()
  {
    if (getDataObject() != null)
    {
      DataObject o = getDataObject();
      o.cancel();
    }
  }


  /**
   * CancelPanel goes through all the panels and calls their cancel method
   * before cancelling the dataobject data. 
   */
  private boolean cancelPanel(DataObject o)
  {
    boolean trueFlag = false;
    boolean doCancel = cancel(o);

      int i = 0;
      // The loop keeps going only while doCancel is still false, so it stops at the first panel
      // that asks to cancel. If the viewer's own cancel(o) already returned true, no panel is
      // asked at all. The result is true if anyone asked to cancel.
      while (i < m_panels.size() && doCancel == trueFlag)
      {
        PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
        doCancel = p.cancel(o);
        i++;
      } // while

    return doCancel;
  } // cancelPanel()



  /**
   * Overrider should init structs inside it and call doCancel
   * Dont call doCancel on the Validation framework. it does that for you
   */
  public boolean cancel(DataObject o)
  {
    // Returning true aborts create and apply with an all-null ValidationError.
    return false;
  } // cancel()

 
   /**
   * Validate the data in the panel
   * If all data is valid the DataObject member data will be changed
   * to the panels data as well
   *
   * @return ValidationError returns the error if any of the panels
   * fail validation.
   */
  private ValidationError validatePanels(DataObject dataObject)
  {
    ValidationError error = null;
    int i = 0;
    // Stops at the first failing panel, so later panels are not validated. Panels that were never
    // initialised are validated too.
    while (i < m_panels.size()  && error == null)
    {
      PropertyPanel p = (PropertyPanel)m_panels.elementAt(i);
      error = PropertyPanelHelper.validateFields(p, dataObject);
      i++;
    }
    return error;
  }



  private void initialiseFields(final PropertyPanel p)
  {
    p.initialisePanel(m_dataObject);
  } // initialiseFields()



  private void initialiseFieldsInThread(final PropertyPanel p)
  {
    freezeApp(true);
    class InitialisationThread extends Thread
    {
      InitialisationThread()
      {
        super("InitialisationThread");
      }



      public void run()
      {
        // Input is unfrozen once initialiseFields returns or throws.
        try
        {
          initialiseFields(p);
        }
        finally
        {
          freezeApp(false);
        }
      } // run()
    } // class InitialisationThread

    InitialisationThread initialisationThread = new InitialisationThread();
    initialisationThread.start();
  }



  /**
   * do nothing by default
   */
  public void cleanup()
  {
    // do nothing by default    
  }

  protected void freezeApp(final boolean state)
  {
    MiscUtils.invokeInEventThreadAndWait(new Runnable()
    {
      public void run()
      {
        // CREATE and DIALOG_EDIT freeze the host dialog, and nothing happens if no dialog is set.
        // EDIT and PASTE freeze the main frame.
        if (m_mode == CREATE || m_mode == DIALOG_EDIT)
        {
          if (getHostDialog() != null)
            getHostDialog().freezeInput(state);
        } // if
        else
          AwmFrame.getInstance().freezeInput(state);
      } // run()
    });
  } // freezeApp()



  /**
   * To be called when the property viewer needs
   * to know what frame it belongs to.  i.e. dialog
   * in edit mode or main frame in read mode.
   */
  public Frame getFrame()
  {
    // CREATE and DIALOG_EDIT need a host dialog whose owner is a Frame. Every other mode uses the
    // main frame.
    if(m_mode == CREATE || m_mode == DIALOG_EDIT) //create or dialog edit -> dialog, edit -> main frame
      return (Frame)getHostDialog().getOwner();
    
    return AwmFrame.getInstance();
  }


} // class PropertyViewer
