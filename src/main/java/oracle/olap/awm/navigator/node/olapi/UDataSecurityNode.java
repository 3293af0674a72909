/*
 * Navigator folder node for the data security of one dimension or cube; its children are
 * UInstanceSetNode entries built from the UDataSecurityDO's instance set list. Listing children,
 * the create menu and the popup items all depend on getIsAuthorized, and the create menu and popup
 * also require that the node is not in read-only mode. The popup offers enable or disable and
 * delete items only when a security document exists. actionPerformed asks for confirmation, calls
 * the matching method on the data object, and refreshes this node and its instance set nodes in
 * the navigator. The constructor sets the data object's initial state to false, and getChildren
 * sets it to true.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UDataSecurityPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Node class that represents the data security node.
 */
public class UDataSecurityNode extends BaseNode {
    /**
     * No data object class is registered for this node; UInstanceSetNode is registered as its
     * child type.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(UDataSecurityNode.class,
                     null,
                     new NodeInfo[] { UInstanceSetNode.NODE_INFO });

    /**
     * Holds the same object that is passed to setDataObject in the constructor.
     */
    private UDataSecurityDO m_dataSecurityDO;
    /**
     * Set once at construction from the data object's current user, upper-cased.
     */
    private String m_currentUser;

    private boolean m_newState;

    private static final String ACTION_DATA_SECURITY = "data_security";
    /**
     * Matched in actionPerformed with startsWith, so a command that begins with one of these
     * strings triggers that action.
     */
    private static final String ACTION_DELETE_DOCUMENT = "delete_document";
    private static final String ACTION_ENABLE_DOCUMENT = "enable_document";
    private static final String ACTION_DISABLE_DOCUMENT = "disable_document";

  /**
   * Creates an node with the specified data object.
   *
   * @param aDataSecurityDO the data security data object
   * @param asFolder if <CODE>true</CODE> then this node represents
   *        a folder, otherwise this node represents a leaf
   */
    public UDataSecurityNode(UDataSecurityDO aDataSecurityDO, boolean asFolder) {
        // asFolder is passed to the base constructor as its has-children flag.
        super("", asFolder);
        setIconFile("datasecurityfolder.gif");
        String key = new String();
        setDataObject(aDataSecurityDO);
        m_dataSecurityDO = aDataSecurityDO;
        // Set the state so that this DO shows up in Navigator when set to true
        m_dataSecurityDO.setInitialDOState(false);
        getDataObject().getDatabaseDO().getConnection();
        // Upper-cased with the default locale; a null current user would throw a
        // NullPointerException here.
        m_currentUser = (m_dataSecurityDO.getCurrentUser()).toUpperCase();
          setLabel(ResourceUtils.getString("NAVIGATOR.DS.DATA_SECURITY_NODE.LABEL"));
    }

  /**
  * Returns the node name, which is the data security node label.
  *
  * @return the node name
  */
    public String getName() {
        // Returns the fixed resource label rather than a data object name, so the node name
        // matches its label whatever dimension or cube it covers.
        return ResourceUtils.getString("NAVIGATOR.DS.DATA_SECURITY_NODE.LABEL");
    }

    /**
     * The node itself cannot be deleted; the security document is removed through the popup's
     * delete item instead.
     */
    public boolean canDelete() {
        return false;
    }

    public boolean canRefresh() {
        return true;

    }

    public Class[] getCreateDataObjectTypes() {
        return new Class[] { UInstanceSetDO.class };

    }

    /**
     * Unauthorized users and read-only mode get an empty array, so no create entries appear;
     * otherwise the base class builds them.
     */
    public JMenuItem[] getCreateMenuItems(ActionListener listener) {
        if ((((UDataSecurityDO)getDataObject()).getIsAuthorized()) &&  !isReadOnlyMode())
        {
            return super.getCreateMenuItems(listener);
        } else {
             return new JMenuItem[0];
        }

    }

  /**
   * Gets a new DataObject of the specified class.
   *
   * @param type class of DataObject to create
   *
   * @return the new DataObject instance
   */
    public DataObject getNewDataObject(String type) throws Exception {
        UInstanceSetDO dataObject;
        // isDim selects the constructor that takes the dimension; otherwise the cube is used. Both
        // calls pass this data object, its workspace and a null final argument.
        if(((UDataSecurityDO)getDataObject()).isDim())
        {
            dataObject = new UInstanceSetDO(
                                            (UDataSecurityDO)getDataObject(),
                                            ((UDataSecurityDO)getDataObject()).getWorkspaceDO(),
                                            ((UDataSecurityDO)getDataObject()).getDimension(),
                                            null);

        } else {
                    dataObject = new UInstanceSetDO(
                                            (UDataSecurityDO)getDataObject(),
                                            ((UDataSecurityDO)getDataObject()).getWorkspaceDO(),
                                            ((UDataSecurityDO)getDataObject()).getCube(),
                                            null);
        }
        // The new instance set is given this node's database data object and connection.
        dataObject.setDatabaseDO(getDataObject().getDatabaseDO());

	dataObject.setConnection(getDataObject().getConnection());
	return dataObject;
    }

    /**
     * Returns an empty vector when the user is not authorized, so the folder shows no children.
     */
    public Vector getChildren()
    {
      Vector children = new Vector();

      if ((((UDataSecurityDO)getDataObject()).getIsAuthorized()))
      {
          // The property viewer is fetched from the frame only once, but it is initialised with
          // the data object on each call before the instance sets are listed.
          if (getPropertyViewer() == null) {
              setPropertyViewer(AwmFrame.getInstance().getPropertyViewer((UDataSecurityDO)getDataObject()));
          }

          ((UDataSecurityPropertyViewer)getPropertyViewer()).initialise((UDataSecurityDO)getDataObject());

          // set the InitialDo state to true so that other children show up in navigator
          ((UDataSecurityDO)getDataObject()).setInitialDOState(true);
          // One UInstanceSetNode is added for each instance set, in the order the data object's
          // list returns them.
          Iterator iterator = ((UDataSecurityDO)getDataObject()).getInstanceSetList().iterator();
          while (iterator.hasNext())
          {
              UInstanceSetDO instance = (UInstanceSetDO)iterator.next();
              children.addElement(new UInstanceSetNode(instance));
          }

          // The count is logged only on the authorized path.
          Logger.logDebug("UDataSecurityNode.getChildren", "Total Children count is "+children.size());
      }

      return children;
    }

    /**
     * Always returns a non-null menu; it stays empty when the user is unauthorized, in read-only
     * mode, or no security document exists.
     */
    public JPopupMenu getPopupMenu(InputEvent arg1) {
        JPopupMenu popup = null;
        JMenuItem item = null;
        if (popup == null) {
            popup = new JPopupMenu();
        }
        if ((((UDataSecurityDO)getDataObject()).getIsAuthorized()) &&  !isReadOnlyMode())
        {
            getDataObject().getDatabaseDO().getConnection();
            // The toggle item's label and command follow isDSPEnabled: an enabled document offers
            // Disable, any other state offers Enable. The name shown comes from the dimension when
            // isDim is true, otherwise from the cube.
            if(((UDataSecurityDO)getDataObject()).getDocumentExist())
            {
                String dimName = new String("");
                if(((UDataSecurityDO)getDataObject()).isDim())
                    dimName = ((UDataSecurityDO)getDataObject()).getDimensionDO().getName();
                else
                    dimName = ((UDataSecurityDO)getDataObject()).getCubeDO().getName();
                if (((UDataSecurityDO)getDataObject()).isDSPEnabled()) {
                    item = popup.add(new JMenuItem(ResourceUtils.getString(
                                        "NAVIGATOR.DS.DATA_SECURITY_NODE.DISABLE.MENU.LABEL",
                                        dimName)));
                    item.setActionCommand(ACTION_DISABLE_DOCUMENT);
                } else {
                    item = popup.add(new JMenuItem(ResourceUtils.getString(
                                        "NAVIGATOR.DS.DATA_SECURITY_NODE.ENABLE.MENU.LABEL",
                                        dimName)));
                    item.setActionCommand(ACTION_ENABLE_DOCUMENT);
                }
                // Either command is handled by this node's actionPerformed.
                item.addActionListener(this);

            }

            // The same document check is repeated, so an existing document gives two items: the
            // toggle first, then delete.
            if(((UDataSecurityDO)getDataObject()).getDocumentExist())
            {
                String dimName = new String("");
                if(((UDataSecurityDO)getDataObject()).isDim())
                    dimName = ((UDataSecurityDO)getDataObject()).getDimensionDO().getName();
                else
                    dimName = ((UDataSecurityDO)getDataObject()).getCubeDO().getName();

                item = popup.add(new JMenuItem(ResourceUtils.getString(
                                        "NAVIGATOR.DS.DATA_SECURITY_NODE.DELETE.MENU.LABEL",
                                        dimName)));
                item.setActionCommand(ACTION_DELETE_DOCUMENT);
                item.addActionListener(this);
            }

            return popup;
        }
        else
            return popup;
    }

  /**
   * Overrides the default implementation of <CODE>actionPerformed</CODE>,
   * indicating here how an action directed at this node is interpreted.
   *
   * @param ie the action event
   */
    public void actionPerformed(ActionEvent ie) {
        // The three command checks are independent ifs, not an else chain. Each one resolves the
        // dimension or cube name, shows a confirmation dialog, and acts only on YES_OPTION.
        if (ie.getActionCommand().startsWith(ACTION_ENABLE_DOCUMENT)) {
                String dimName = new String("");
                if(((UDataSecurityDO)getDataObject()).isDim())
                    dimName = ((UDataSecurityDO)getDataObject()).getDimensionDO().getName();
                else
                    dimName = ((UDataSecurityDO)getDataObject()).getCubeDO().getName();
                    if(MiscUtils.showConfirmMessage(ResourceUtils.getString("NAVIGATOR.OLAPI.DATA_SECURITY.ENABLE.CONFIRM.MSG",dimName),
                                            ResourceUtils.getString("NAVIGATOR.OLAPI.DATA_SECURITY.ENABLE.CONFIRM.TITLE.MSG"),
                                            AwmFrame.getInstance()) == JOptionPane.YES_OPTION)
                    {
                        ((UDataSecurityDO)getDataObject()).enablePolicies();
                        // Refreshes the tree for UDataSecurityNode and UInstanceSetNode nodes tied
                        // to this data object, so the menu labels and children reflect the new
                        // policy state.
                        AwmFrame.getInstance().getNavigator().refreshTreeCustom(
                                null,
                                new Class[]{UDataSecurityNode.class,
                                            UInstanceSetNode.class},
                                (UDataSecurityDO)getDataObject(),
                                ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDATASECURITYDO"));
                    }
        }
        // Mirrors the enable branch, but calls disablePolicies and uses the disable confirmation
        // texts.
        if (ie.getActionCommand().startsWith(ACTION_DISABLE_DOCUMENT)) {
                 String dimName = new String("");
                if(((UDataSecurityDO)getDataObject()).isDim())
                    dimName = ((UDataSecurityDO)getDataObject()).getDimensionDO().getName();
                else
                    dimName = ((UDataSecurityDO)getDataObject()).getCubeDO().getName();
                if(MiscUtils.showConfirmMessage(ResourceUtils.getString("NAVIGATOR.OLAPI.DATA_SECURITY.DISABLE.CONFIRM.MSG",dimName),
                                            ResourceUtils.getString("NAVIGATOR.OLAPI.DATA_SECURITY.DISABLE.CONFIRM.TITLE.MSG"),
                                            AwmFrame.getInstance()) == JOptionPane.YES_OPTION)
                                            {
                                                ((UDataSecurityDO)getDataObject()).disablePolicies();
                                                AwmFrame.getInstance().getNavigator().refreshTreeCustom(
                                                                null,
                                                                new Class[]{UDataSecurityNode.class,
                                                                UInstanceSetNode.class},
                                                                (UDataSecurityDO)getDataObject(),
                                                                ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDATASECURITYDO"));
                                            }



        }
        // Deletes the security document after confirmation; the dialog title comes from the shared
        // delete-confirmation key.
        if (ie.getActionCommand().startsWith(ACTION_DELETE_DOCUMENT))
        {
                String dimName = new String("");
                if(((UDataSecurityDO)getDataObject()).isDim())
                    dimName = ((UDataSecurityDO)getDataObject()).getDimensionDO().getName();
                else
                    dimName = ((UDataSecurityDO)getDataObject()).getCubeDO().getName();

                if(MiscUtils.showConfirmMessage(ResourceUtils.getString("NAVIGATOR.OLAPI.DATA_SECURITY.DELETE.CONFIRM.MSG",dimName),
                                            ResourceUtils.getString("NAVIGATOR.OLAPI.DELETE_CONFIRMATION.TITLE.MSG"),
                                            AwmFrame.getInstance()) == JOptionPane.YES_OPTION)
                                            {
                                                ((UDataSecurityDO)getDataObject()).deleteDocument();
                                                AwmFrame.getInstance().getNavigator().refreshTreeCustom(
                                                                null,
                                                                new Class[]{UDataSecurityNode.class,
                                                                UInstanceSetNode.class},
                                                                (UDataSecurityDO)getDataObject(),
                                                                ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDATASECURITYDO"));
                                            }


        }
        // The base handler runs last, after any document action and tree refresh here have
        // finished.
        super.actionPerformed(ie);
    }

  /**
   * This method gets a String object with plugin type.
   * to open the plugin..
   *
   * @return the String Representing object type of the object
   */
    public String getPluginType() {
        // Plugin type key used to open the data security editor for this node.
        return "DATA_SECURITY";
    }




}
