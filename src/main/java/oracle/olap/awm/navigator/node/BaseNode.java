package oracle.olap.awm.navigator.node;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The base of every node of the navigator tree. A node holds the data object it shows and the
 * database it belongs to; its children come from {@link #getChildren()} through a
 * {@link BaseNodeModel}, which is refreshed each time the node expands.
 */
public class BaseNode extends DTreeDeferredParent implements ActionListener
{
    /**
     * The start of the command of a menu item that creates an object below the node; the name of
     * the data object class follows it.
     */
    public static final String ACTION_CREATE_OBJECT = "action_create_object:";

    /**
     * Set to 1 while SwingUtilitiesWrapper waits for a thread that has overrun, 0 otherwise.
     */
    public static int m_retnull = 0;

    public BaseNode(String iconFile)
    {
        this(iconFile, true);
    }

    public BaseNode(String iconFile, boolean hasChildren)
    {
        // The model is bound to this node before anything else, so it can reach the node when it
        // reads the children.
        super(new BaseNodeModel());
        ((BaseNodeModel)getModel()).setNode(this);
        setIconFile(iconFile);
        m_expandable = hasChildren;
    }

    /**
     * @return the children of this node; a node without children returns an empty Vector.
     */
    public Vector getChildren()
    {
        // A new Vector on each call, so callers may change it.
        return new Vector();
    }

    public DTreeItemFactory getItemFactory()
    {
        // The model serves as the node's item factory too.
        return (BaseNodeModel)getModel();
    }

    /**
     * Called once the node has expanded.
     */
    public void itemExpanded()
    {
    }

    public void setExpanded(boolean expand)
    {
        BaseNodeModel model = (BaseNodeModel)getModel();
        // A tree that opens or closes the node tells its model itself; the model is told here
        // only when there is no tree. A node already open is refreshed, and is not told that it
        // opened again (its itemExpanded may expand it once more).
        boolean noTree = getTree() == null;
        // For example, on a tree, opening a closed node tells the model nothing here, while
        // opening an open one calls only dTreeItemExpanding; off a tree, a first open calls
        // expanding and then expanded, a repeated one expanding only.
        boolean already = noTree ? m_expandedOffTree == expand : isExpanded() == expand;
        if (expand)
        {
            if (noTree || already)
                model.dTreeItemExpanding(null);
            super.setExpanded(true);
            if (noTree && !already)
            {
                m_expandedOffTree = true;
                model.dTreeItemExpanded(null);
            }
        }
        else
        {
            // Off a tree the model is always told of a collapse; on a tree, only when the node was
            // already closed.
            super.setExpanded(false);
            m_expandedOffTree = false;
            if (noTree || already)
                model.dTreeItemCollapsed(null);
        }
    }

    /**
     * Expands the node, as the navigator does for the selected node after a refresh.
     */
    public void setExpandedWhenAutoExpanding()
    {
        setExpanded(true);
    }

    /**
     * Expands this node and returns its first child of the given plugin type whose label is the
     * given name (any name when name is null); null when there is none.
     */
    public BaseNode expandNode(String pluginType, String name)
    {
        // Expanding first makes the node read its children before the search.
        setExpanded(true);
        for (int i = 0; i < getItemCount(); i++)
        {
            DTreeItem item = getItem(i);
            if (item instanceof BaseNode)
            {
                BaseNode child = (BaseNode)item;
                // pluginType must not be null; only the first match is taken, and it is expanded
                // too.
                if (pluginType.equals(child.getPluginType())
                    && (name == null || name.equals(child.getLabel())))
                {
                    child.setExpanded(true);
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * @return true when this node is the given node or stands anywhere below it.
     */
    public boolean isDescendentOf(BaseNode node)
    {
        DTreeItem current = this;
        while (current != null)
        {
            // equals, not identity: a node of the same class, label and data object in the chain
            // counts.
            if (current.equals(node))
                return true;
            current = (current instanceof BaseNode) ? ((BaseNode)current).getParent() : null;
        }
        return false;
    }

    public boolean isExpandable()
    {
        return m_expandable;
    }

    public void setExpandable(Boolean expandable)
    {
        // The argument must not be null, as it is unboxed.
        m_expandable = expandable.booleanValue();
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setLabel(String label)
    {
        m_label = label;
    }

    public Icon getIcon()
    {
        return m_icon;
    }

    public void setIconFile(String iconFile)
    {
        // A null or empty file name gives no icon.
        m_icon = (iconFile == null || iconFile.length() == 0) ? null : MiscUtils.getIcon(iconFile);
    }

    public DataObject getDataObject()
    {
        return m_dataObject;
    }

    public void setDataObject(DataObject dataObject)
    {
        m_dataObject = dataObject;
        // A node that only names its data object (the Cubes and Dimensions folders, ...) works
        // through that object's database: its getConnection serves the build wizard and the
        // dialogs it starts. A node that set its own database keeps it.
        if (m_databaseDO == null && dataObject != null && !(dataObject instanceof DatabaseDO))
            m_databaseDO = dataObject.getDatabaseDO();
    }

    /**
     * The data object that a template export of this node writes; null for a node that cannot be
     * exported, which the export skips. Nodes of exportable objects override it.
     */
    public DataObject getExportObject()
    {
        return null;
    }

    public DatabaseDO getDatabaseDO()
    {
        return m_databaseDO;
    }

    public void setDatabaseDO(DatabaseDO databaseDO)
    {
        m_databaseDO = databaseDO;
    }

    public Connection getConnection()
    {
        return (m_databaseDO == null) ? null : m_databaseDO.getConnection();
    }

    public String getUsername()
    {
        return (m_databaseDO == null) ? null : m_databaseDO.getUsername();
    }

    public String getConnectionDetails()
    {
        return (m_databaseDO == null) ? null : m_databaseDO.getConnectionDetails();
    }

    /**
     * @return the navigator that shows this node, or null while it is in none.
     */
    public Navigator getNavigator()
    {
        DTree tree = getTree();
        // Null while the node is in no tree, or in a tree that is no Navigator.
        return (tree instanceof Navigator) ? (Navigator)tree : null;
    }

    /**
     * @return the RootNodeModel tree type this node stands in, or -1 while it is in no navigator.
     */
    public int getTreeType()
    {
        Navigator navigator = getNavigator();
        // The navigator's root must use a RootNodeModel, as the cast assumes.
        return (navigator == null) ? -1
            : ((RootNodeModel)((DTreeDeferredParent)navigator.getRoot()).getModel()).identifyTree(this);
    }

    /**
     * @return the name plugins know this kind of node by; null for nodes they don't.
     */
    public String getPluginType()
    {
        return null;
    }

    /**
     * @return a new data object of the kind this node creates below it.
     */
    public DataObject getNewDataObject(String newName) throws Exception
    {
        return null;
    }

    public AWConnection getAWConnection()
    {
        return (m_databaseDO == null) ? null : m_databaseDO.getAWConnection();
    }

    public void showError(String message, Throwable e)
    {
        MiscUtils.showError(message, e);
    }

    public void showError(Throwable e)
    {
        MiscUtils.showError(e);
    }

    /**
     * @return the property viewer that shows this node's data object, or null when none is open.
     */
    public PropertyViewer getPropertyViewer()
    {
        return m_propertyViewer;
    }

    public void setPropertyViewer(PropertyViewer propertyViewer)
    {
        m_propertyViewer = propertyViewer;
    }

    /**
     * @return whether the user may delete this node; nodes that may override this.
     */
    public boolean canDelete()
    {
        return false;
    }

    /**
     * @return whether the node's data object can be deleted now.
     */
    public boolean isDeletable()
    {
        // By default the same as canDelete; nodes override it to check the current state.
        return canDelete();
    }

    /**
     * Asks the user to confirm, then deletes the node's data object in a DeleteThread.
     */
    public void doDeleteAction()
    {
        if (showDeleteConfirmMsg())
        {
            // Nothing runs when the user declines.
            new DeleteThread(this).start();
        }
    }

    /**
     * Deletes the given nodes together, after the user has confirmed them and their
     * dependencies in a MultipleDeleteDialog.
     */
    public void doDeleteMany(BaseNode[] nodes)
    {
        MultipleDeleteDialog dialog = new MultipleDeleteDialog(nodes, AwmFrame.getInstance());
        if (dialog.showDeleteConfirmMsgDialog())
        {
            dialog.doDeletion();
        }
    }

    /**
     * @return whether the dependency message depends on the other objects deleted with this one.
     */
    public boolean acceptReferences()
    {
        return false;
    }

    /**
     * @return a component that offers to delete the objects that depend on this node's data
     *         object, or null when there are none.
     */
    protected JComponent getDependencyMessage()
    {
        return null;
    }

    /**
     * @return the dependency message, given the nodes deleted together with this one.
     */
    protected JComponent getDependencyMessage(List<BaseNode> deletedNodes)
    {
        // By default the nodes deleted together are ignored.
        return getDependencyMessage();
    }

    /**
     * Deletes the objects that depend on this node's data object; a node whose
     * getDependencyMessage is null has none.
     */
    public void doDeleteDependencies() throws Exception
    {
    }

    /**
     * @return whether a plugin deletes this node instead of its data object; nodes a plugin owns
     *         override this and the two deletes that follow.
     */
    public boolean canDeleteByPlugin()
    {
        return false;
    }

    public void doDeleteByPlugin() throws Exception
    {
        // Only called on nodes whose canDeleteByPlugin is true.
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void doDeleteDependenciesByPlugin() throws Exception
    {
        throw new UnsupportedOperationException(getClass().getName());
    }

    /**
     * @return whether the node may be copied (Ctrl+C); nodes that may override this.
     */
    public boolean canCopy()
    {
        return false;
    }

    /**
     * @return whether copied nodes may be pasted (Ctrl+V) into this node; nodes that may override
     *         this and doPaste.
     */
    public boolean canPaste()
    {
        return false;
    }

    /**
     * Copies the nodes among the given ones that may be copied, in place of those copied before.
     */
    public void doCopyMany(List nodes)
    {
        List<BaseNode> copied = new ArrayList<BaseNode>();
        for (Object node : nodes)
        {
            if (node instanceof BaseNode && ((BaseNode)node).canCopy())
                copied.add((BaseNode)node);
        }
        // Replaces the earlier copy for every node, as the list is static; copying only nodes that
        // can't be copied leaves it empty.
        s_copiedNodes = copied;
    }

    /**
     * @return the nodes copied last, in their order.
     */
    public static List<BaseNode> getCopiedNodes()
    {
        return s_copiedNodes;
    }

    /**
     * @return whether something has been copied and this node takes a paste.
     */
    public boolean isValidPaste()
    {
        // An empty copy list allows no paste.
        return canPaste() && !s_copiedNodes.isEmpty();
    }

    /**
     * Pastes the copied nodes into this node; only nodes whose canPaste is true are asked.
     */
    public void doPaste()
    {
        // Only called on nodes whose canPaste is true.
        throw new UnsupportedOperationException(getClass().getName());
    }

    private static List<BaseNode> s_copiedNodes = new ArrayList<BaseNode>();

    /**
     * @return whether the data object's own delete may go ahead; true unless a node overrides it.
     */
    public boolean deletePlugin()
    {
        return true;
    }

    /**
     * @return true when the user confirms deleting this node's data object.
     */
    public boolean showDeleteConfirmMsg()
    {
        return showDeleteConfirmMsg(null);
    }

    /**
     * Shows the given message, or the standard delete question when it is null, in a Yes/No
     * warning dialog.
     * @return true only when the user answers Yes.
     */
    public boolean showDeleteConfirmMsg(JComponent message)
    {
        // The node must hold a data object; its class names the type in the message and the title.
        String typeName = DataObjectUtils.getObjectTypeDisplayName(getDataObject().getClass());
        Object body = message;
        if (body == null)
        {
            body = MiscUtils.getMessagePanel(MessageFormat.format(
                ResourceUtils.getString("NAVIGATOR.DELETE_CONFIRMATION.TEXT"),
                new Object[] { typeName, getLabel(), "" }));
        }
        int answer = JOptionPane.showConfirmDialog(AwmFrame.getInstance(), body,
            ResourceUtils.getString("NAVIGATOR.DELETE_CONFIRMATION.TITLE", typeName),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        // Closing the dialog counts as No.
        return answer == JOptionPane.YES_OPTION;
    }

    /**
     * Two nodes are equal when they are of the same class and show the same data object under
     * the same label, so that a refreshed child matches the node it replaces.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Classes must match exactly, so a node never equals one of a subclass; same handles null
        // labels and objects.
        if (o == null || o.getClass() != getClass())
            return false;
        BaseNode other = (BaseNode)o;
        return same(m_label, other.m_label) && same(m_dataObject, other.m_dataObject);
    }

    /**
     * The class alone: a node's label changes as it connects or is renamed, and the tree finds
     * the paths of open nodes by their hash codes.
     */
    public int hashCode()
    {
        // Consistent with equals, as equal nodes share their class; all nodes of a class share one
        // hash code.
        return getClass().hashCode();
    }

    public String toString()
    {
        return m_label;
    }

    /**
     * @return the menu the navigator shows when the node is clicked for one, or null for none.
     */
    public JPopupMenu getPopupMenu(InputEvent event)
    {
        return null;
    }

    /**
     * The menu the navigator shows for the node: the items that create objects below it, the
     * node's own menu (after a separator unless {@link #addSeparator()} says none) and, for a node
     * that may be deleted, Delete.
     */
    public JPopupMenu getNavigatorMenu(InputEvent event)
    {
        JPopupMenu menu = new JPopupMenu();
        // The node itself listens, so actionPerformed carries out the create commands.
        JMenuItem[] createItems = getCreateMenuItems(this);
        for (int i = 0; i < createItems.length; i++)
            menu.add(createItems[i]);
        JPopupMenu own = getPopupMenu(event);
        // A node whose own items hold its delete (a command naming delete) gets no second, generic one.
        boolean ownDelete = false;
        // An empty own menu adds nothing, not even a separator.
        if (own != null && own.getComponentCount() > 0)
        {
            if (createItems.length > 0 && addSeparator())
                menu.addSeparator();
            Component[] items = own.getComponents();
            for (int i = 0; i < items.length; i++)
            {
                // String.valueOf turns a null command into "null"; the match ignores case, so
                // "DELETE_CUBE" counts.
                if (items[i] instanceof JMenuItem && String.valueOf(((JMenuItem)items[i]).getActionCommand()).toLowerCase().contains("delete"))
                    ownDelete = true;
                // Adding moves the item out of the node's own menu; the loop runs over the array
                // taken before, so the moves don't disturb it.
                menu.add(items[i]);
            }
        }
        // Plugin items come after the node's own items and before Delete.
        addPluginMenuItems(menu);
        if (canDelete() && !ownDelete)
        {
            if (menu.getComponentCount() > 0)
                menu.addSeparator();
            JMenuItem delete = menu.add(new JMenuItem(getDeleteMenuString()));
            // Disabled, not left out, while the object can't be deleted now or the workspace is
            // read only.
            delete.setEnabled(isDeletable() && !isReadOnlyMode());
            delete.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    Navigator navigator = getNavigator();
                    // The user confirms losing outstanding changes first; a node in no navigator
                    // is deleted without that question.
                    if (navigator == null || navigator.confirmLoseOutstandingChanges(null))
                        doDeleteAction();
                }
            });
        }
        return menu;
    }

    /**
     * Adds, after a separator, the entry of each loaded AWMPlugin that supports the node, in the
     * order of its "N," prefix; "label,{menuEnabled=false}" shows it disabled ("=true" enabled)
     * and a trailing newline puts a separator after it. Choosing it runs the plugin and refreshes
     * the tree when the plugin asks for it.
     */
    private void addPluginMenuItems(JPopupMenu menu)
    {
        // Worked out once per menu; every plugin item and its action use these values.
        final PluginParams call = getPluginCallParams();
        final Connection conn = getConnection();
        java.util.TreeMap<Integer, List<Component>> entries = new java.util.TreeMap<Integer, List<Component>>();
        for (Object p : AWMPluginInit.getInstance().getPluginClasses(AWMPlugin.class))
        {
            final AWMPlugin plugin = (AWMPlugin)p;
            if (!plugin.isSupported(conn, call.pluginType, call.pluginObj, call.pluginAW, call.params))
                continue;
            String text = plugin.getMenu(conn, call.pluginType, call.pluginObj, call.pluginAW, call.params);
            if (text == null)
                continue;
            // Checked before trim takes the newline away.
            boolean separator = text.endsWith("\n");
            text = text.trim();
            int comma = text.indexOf(',');
            int order = Integer.MAX_VALUE;
            // For example, "2,Sizes,{menuEnabled=false}" followed by a newline gives order 2,
            // label "Sizes", disabled, with a separator after it; without a number prefix the
            // order is Integer.MAX_VALUE, after the numbered entries.
            if (comma > 0 && text.substring(0, comma).matches("\\d+"))
            {
                order = Integer.parseInt(text.substring(0, comma));
                text = text.substring(comma + 1);
            }
            int flag = text.lastIndexOf(",{menuEnabled=");
            // Only ",{menuEnabled=false}" disables the item; any other flag leaves it enabled, and
            // the flag is cut from the label either way.
            boolean enabled = flag < 0 || !text.substring(flag).equals(",{menuEnabled=false}");
            if (flag >= 0)
                text = text.substring(0, flag);
            JMenuItem item = new JMenuItem(text);
            item.setEnabled(enabled);
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    Navigator navigator = getNavigator();
                    // The frame is null when the node is in no navigator or no frame holds it.
                    java.awt.Frame frame = (java.awt.Frame)javax.swing.SwingUtilities.getAncestorOfClass(java.awt.Frame.class, navigator);
                    plugin.handle(frame, conn, call.pluginType, call.pluginObj, call.pluginAW, call.params);
                    if (navigator != null
                        && plugin.refreshTree(conn, call.pluginType, call.pluginObj, call.pluginAW, call.params))
                        navigator.refreshTree();
                }
            });
            // The TreeMap orders the entries by number; entries with the same number keep the
            // plugins' order.
            if (!entries.containsKey(order))
                entries.put(order, new ArrayList<Component>());
            entries.get(order).add(item);
            if (separator)
                entries.get(order).add(new JPopupMenu.Separator());
        }
        // A separator only when plugin items follow other items.
        if (!entries.isEmpty() && menu.getComponentCount() > 0)
            menu.addSeparator();
        for (List<Component> items : entries.values())
            for (Component item : items)
                menu.add(item);
    }

    /**
     * @return whether the node's menu separates the create items from the node's own items.
     */
    public boolean addSeparator()
    {
        return true;
    }

    /**
     * @return the label of the node's Delete menu item.
     */
    public String getDeleteMenuString()
    {
        return StringUtils.stripMnemonic(ResourceUtils.getString("APP.MENU.OBJECTS.ITEM.DELETE.NAME"));
    }

    /**
     * Carries out the commands the nodes share: the create items of
     * {@link #getCreateMenuItems(ActionListener)}. Nodes handle their own commands after calling
     * this.
     */
    public void actionPerformed(ActionEvent event)
    {
        String command = event.getActionCommand();
        // A null command, or one that isn't a create, is left to the node.
        if (command != null && command.startsWith(ACTION_CREATE_OBJECT))
            doCreateAction(command);
    }

    /**
     * @return the classes of the data objects that can be created below this node, or null.
     */
    public Class[] getCreateDataObjectTypes()
    {
        return null;
    }

    /**
     * One menu item for each class of {@link #getCreateDataObjectTypes()}, calling the listener
     * with a create command; the items are disabled while the workspace is read only.
     */
    public JMenuItem[] getCreateMenuItems(ActionListener listener)
    {
        Class[] types = getCreateDataObjectTypes();
        if (types == null)
            return new JMenuItem[0];
        boolean readOnly = isReadOnlyMode();
        String[] labels = getObjectMenuString();
        JMenuItem[] items = new JMenuItem[types.length];
        for (int i = 0; i < types.length; i++)
        {
            // Labels match classes by position; a missing or empty label gives the class's display
            // name.
            String label = (labels != null && i < labels.length) ? labels[i] : null;
            if (label == null || label.length() == 0)
                label = DataObjectUtils.getObjectTypeDisplayName(types[i]);
            items[i] = new JMenuItem(isAddCreateMenuPrefix()
                ? ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE.LABEL", label) : label);
            // The command is the prefix and the class's full name, which doCreateAction matches
            // back to the class.
            items[i].setActionCommand(ACTION_CREATE_OBJECT + types[i].getName());
            items[i].addActionListener(listener);
            items[i].setEnabled(!readOnly);
        }
        return items;
    }

    /**
     * @return the labels of the create menu items, one for each class of
     *         {@link #getCreateDataObjectTypes()}; an empty label stands for the class's name.
     */
    public String[] getObjectMenuString()
    {
        return new String[0];
    }

    /**
     * @return whether the labels of the create menu items start with "Create".
     */
    public boolean isAddCreateMenuPrefix()
    {
        return true;
    }

    /**
     * @return whether the user may refresh the node.
     */
    public boolean canRefresh()
    {
        return true;
    }

    /**
     * Creates an object below the node: a new data object of the class the command names (the
     * first creatable class for any other command) is shown in the create dialog, and the tree
     * is refreshed when the user creates it.
     */
    public void doCreateAction(String command)
    {
        Class[] types = getCreateDataObjectTypes();
        if (types == null)
            types = new Class[0];
        // The first creatable class unless the command names another; null when the node lists
        // none.
        Class type = types.length == 0 ? null : types[0];
        for (int i = 0; i < types.length; i++)
        {
            if (command != null && command.equals(ACTION_CREATE_OBJECT + types[i].getName()))
                type = types[i];
        }
        try
        {
            // A node that names no class (a calculation plan folder) makes its object from the command.
            final DataObject dataObject = getNewDataObject(type == null ? command : type.getName());
            // Without a data object or a create viewer, no dialog is shown.
            if (dataObject == null)
                return;
            final PropertyViewer viewer =
                PropertyViewerFactory.getInstance().create(dataObject.getClass(), PropertyViewer.CREATE);
            if (viewer == null)
                return;
            viewer.setNode(this);
            final String typeName = DataObjectUtils.getObjectTypeDisplayName(dataObject.getClass());
            final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(), viewer);
            dialog.addWindowListener(new WindowAdapter()
            {
                public void windowOpened(WindowEvent e)
                {
                    // Run when the window opens, so the viewer is initialised and the title set
                    // once the dialog is shown.
                    viewer.initialiseDO(dataObject);
                    dialog.setTitle(ResourceUtils.getString("NAVIGATOR.CREATE_DIALOG.TITLE", typeName));
                }
            });
            boolean created = dialog.runDialog();
            // Disposed whether or not the object was created.
            dialog.dispose();
            Navigator navigator = getNavigator();
            if (created && navigator != null)
                navigator.refreshDataObjects(dataObject.getClass(), dataObject);
        }
        catch (Exception e)
        {
            showError(e);
        }
    }

    /**
     * @return whether the workspace of the node's data object is attached read only, when the
     *         objects below it can't be changed.
     */
    public boolean isReadOnlyMode()
    {
        WorkspaceDO workspace = findWorkspaceDO();
        // A node with no workspace above its data object is never read only.
        return workspace != null
            && AwAttachmentManager.getInstance().getAttachmentMode(workspace) == AwAttachmentManager.READ_ONLY;
    }

    /**
     * Closes the connection of the node's database and collapses the database's node.
     */
    public void disconnect()
    {
        DatabaseDO database = getDatabaseDO();
        if (database != null)
        {
            database.disconnect();
            // The connection is taken from the database and detached from it before it is closed;
            // a failed close is only logged.
            Connection connection = database.getConnection();
            database.setConnection(null);
            try
            {
                if (connection != null)
                    connection.close();
            }
            catch (SQLException e)
            {
                Logger.logError("BaseNode.disconnect", e);
            }
        }
        DTreeItem node = this;
        // The nearest database node above is collapsed; without one, this node is.
        while (node instanceof BaseNode && !(node instanceof DatabaseNode))
            node = ((BaseNode)node).getParent();
        ((node instanceof DatabaseNode) ? (BaseNode)node : this).setExpanded(false);
    }

    /**
     * The parameters a plugin is called with for this node.
     */
    public static class PluginParams
    {
        public String pluginType;
        public Object pluginObj;
        public AW pluginAW;
        public Map params;
    }

    /**
     * @return the node's plugin type, the node itself (whose text is its label), the model of its
     *         workspace and the parameters of {@link #setPluginParams(Map)}.
     */
    public PluginParams getPluginCallParams()
    {
        PluginParams call = new PluginParams();
        call.pluginType = getPluginType();
        call.pluginObj = getPluginObject();
        WorkspaceDO workspace = findWorkspaceDO();
        // in 11g mode a workspace has no 10g model to hand
        call.pluginAW = workspace == null || workspace.isMode11g() ? null : workspace.getModelAW();
        // A new map for each call, so one plugin's changes never reach the next call.
        call.params = new HashMap();
        setPluginParams(call.params);
        return call;
    }

    /**
     * @return the object plugins act on for this node: the node itself (whose text is its label)
     *         unless the node hands the object it shows.
     */
    public Object getPluginObject()
    {
        return this;
    }

    /**
     * Puts the parameters every plugin gets into the map: the node's plugin type as TYPE, the
     * name and owner of its workspace as AWName and SchemaName, its attachment as AWSTATE ("RO"
     * or "RW") and the database's metadata provider as DATAPROVIDER.
     */
    public void setPluginParams(Map params)
    {
        String type = getPluginType();
        if (type != null)
            params.put("TYPE", type);
        WorkspaceDO workspace = findWorkspaceDO();
        if (workspace != null)
        {
            params.put("AWName", workspace.getName());
            params.put("SchemaName", workspace.getOwner());
        }
        // Always set; a node with no workspace gets "RW".
        params.put("AWSTATE", isReadOnlyMode() ? "RO" : "RW");
        // Only for an 11g database that is connected; a failure is logged and the key left out.
        if (getDatabaseDO() != null && getDatabaseDO().isMode11g() && getConnection() != null)
        {
            try
            {
                params.put("DATAPROVIDER", getDatabaseDO().getOLAPDataProvider().getDataProvider());
            }
            catch (SQLException e)
            {
                Logger.logError("BaseNode.setPluginParams", e);
            }
        }
    }

    /**
     * @return the workspace the node's data object is, or belongs to, or null.
     */
    private WorkspaceDO findWorkspaceDO()
    {
        DataObject dataObject = getDataObject();
        // Walks up the data object's parents to the first workspace.
        while (dataObject != null && !(dataObject instanceof WorkspaceDO))
            dataObject = dataObject.getParent();
        return (WorkspaceDO)dataObject;
    }

    private static boolean same(Object a, Object b)
    {
        return (a == null) ? b == null : a.equals(b);
    }

    private String     m_label = "";
    private Icon       m_icon;
    private boolean    m_expandable;
    private boolean    m_expandedOffTree;
    private DataObject m_dataObject;
    private DatabaseDO m_databaseDO;
    private PropertyViewer m_propertyViewer;
}
