package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.dbUI.db.Schema;
import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.bali.ewt.util.MenuUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The synonyms folder node in the Mapping Source tree.
 * On expansion, lazy-loads Synonyms and renders
 * them via ViewWithColumnsItems or via ViewItem
 *
 */
public class SynonymFolderItem extends DTreeDeferredParent
                               implements ActionListener
{
    /**
     * Constructs an instance of SynonymFolderItem
     */
    public SynonymFolderItem(Schema schema) {
        // The model is built before this item exists, so setNode links it back afterwards for
        // getChildren and createItem.
        super(new SynonymFilterModel());
        ((SynonymFilterModel)getModel()).setNode(this);

        // The database is taken from the navigator node selected at construction time; later
        // selection changes do not affect this item.
        m_databaseDO = AwmFrame.getInstance().getNavigator().getSelectedNode().getDatabaseDO();
        m_schema = schema;
        // Filter lookups are keyed by the upper-cased schema name.
        m_schemaName = m_schema.getName().toUpperCase();
    }

    /**
     * Queries the synonyms of this schema, applying the schema's
     * synonym filter when one is active.
     */
    public java.util.Vector getChildren () {
        // The schema must be an AWMMappingSchema, or this cast throws.
        AWMMappingSchema toplevelSchema = (AWMMappingSchema)m_schema;
        Connection connection = toplevelSchema.getConnection();
        Vector targetList = new Vector();

        try {
            // freezeInput(true) is always undone in the finally block, even when the query fails.
            AwmFrame.getInstance().freezeInput(true);
            // Public synonyms are queried under the owner "PUBLIC", but the filter is still looked
            // up by this schema's name.
            if (toplevelSchema.isPublicSynonym()) {
                if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
                    String filter = m_databaseDO.getSynonymFilterForSchema(m_schemaName);
                    targetList = SchemaBO.getSynonymsForSchema(connection, "PUBLIC", filter);
                } else {
                    targetList = SchemaBO.getSynonymsForSchema(connection, "PUBLIC", "");
                }
            } else {
                if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
                    String filter = m_databaseDO.getSynonymFilterForSchema(m_schemaName);
                    targetList = SchemaBO.getSynonymsForSchema(connection, m_schemaName, filter);
               } else {
                    targetList = SchemaBO.getSynonymsForSchema(connection, m_schemaName,"");
               }
            }
        } catch (SQLException e) {
            // On SQLException the error is shown and the empty list is returned, so refreshData
            // removes any rows on display.
            MiscUtils.showError(e);
        } finally {
            AwmFrame.getInstance().freezeInput(false);
        }
        return targetList;
    }

    /**
     * @return  true if expandable, false otherwise
     */
    public boolean isExpandable() {
        //Always Expandable
        return true;
    }

    /**
     * sets the expanded state of this item.
     */
    public void setExpanded(boolean expanded) {
        // The refresh state is read before expanding and only matters on expansion; collapsing
        // never queries.
        boolean refreshDatabase = getDatabaseRefreshState();

        if (expanded) {
            ((SynonymFilterModel)getModel()).refreshData(refreshDatabase);
        }
        super.setExpanded(expanded);
    }

    /**
     * OVERRIDE
     * The model also acts as the factory for the child items.
     */
    public DTreeItemFactory getItemFactory() {
        // The model doubles as the factory that builds each child row.
        return (SynonymFilterModel)getModel();
    }

    /**
     * Get the tree in which this item belongs to
     */
    public MapSchemaViewer getSchemaTree() {
        return (MapSchemaViewer)getTree();
    }

    public Schema getSchemaForCreateItem() {
        return m_schema;
    }

    public Connection getConnectionForCreateItem() {
        return ((AWMMappingSchema)m_schema).getConnection();
    }

    public DatabaseDO getDatabaseDO() {
        return m_databaseDO;
    }

    /**
     * Get the Label for this Tree Item
     */
    public String getLabel() {
        // When a filter is active, it is appended to the label in brackets after the resource
        // text.
        if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
            StringBuffer label = new StringBuffer(
                    ResourceUtils.getString("RELATIONAL.SYNONYMS"));
            label.append(" - [");
            label.append(m_databaseDO.getSynonymFilterForSchema(m_schemaName));
            label.append("]");
            return label.toString();
        }
        else {
            return ResourceUtils.getString("RELATIONAL.SYNONYMS");
        }
    }

    /**
     * Returns the icon to display for the SynonymFolderItem.
     */
    public Icon getIcon () {
        // The icon is loaded on first use and kept for this item.
        if (_sIcon == null) {
            _sIcon = MiscUtils.getIcon("folder.gif");
        }
        return _sIcon;
    }

    public void mousePressed(MouseEvent e) {
        // Only right-button presses open the menu.
        if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) > 0) {
            Point position = e.getPoint();
            // The point is shifted from item-relative to tree coordinates, then by the canvas
            // origin, then kept on screen.
            position.translate(getX(), getY());

            JPopupMenu popUp = getCombinedPopup(e);
            if (popUp != null) {
                position.translate(getTree().getCanvasOriginX(), getTree().getCanvasOriginY());

                position = MenuUtils.getSuitableLocation(position, popUp.getPreferredSize(), e.getComponent());
                oracle.bali.ewt.util.MenuUtils.showPopupMenu(popUp,e.getComponent(),position.x,position.y);
            }
        }
    }

    public JPopupMenu getCombinedPopup(InputEvent event) {
        JPopupMenu menu = new JPopupMenu();

        // Edit and remove are offered only when a filter is active, create otherwise; force
        // refresh is always present.
        if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
            JMenuItem edit = menu.add(
                    ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.MENU"));
            edit.setActionCommand(EDIT_FILTER);
            edit.addActionListener(this);

            JMenuItem delete = menu.add(
                    ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.REMOVE.MENU"));
            delete.setActionCommand(DELETE_FILTER);
            delete.addActionListener(this);
        }
        else {
            JMenuItem create = menu.add(
                    ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.MENU"));
            create.setActionCommand(CREATE_FILTER);
            create.addActionListener(this);
        }

        JMenuItem forceRefresh = menu.add(
                ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.FORCE.SYN.REFRESH"));
        forceRefresh.setActionCommand(FORCE_REFRESH);
        forceRefresh.addActionListener(this);

        return menu;
    }

    public void actionPerformed(ActionEvent event) {
        // The source must be a JMenuItem, as in the menu built by getCombinedPopup.
        String command = ((JMenuItem)event.getSource()).getActionCommand();
        String curFilter = new String();
        TableFilterDialog dialog = null;

        if (command.equals(CREATE_FILTER) || command.equals(EDIT_FILTER)) {
            String title = new String();

            if (command.equals(CREATE_FILTER)) {
                title = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.DLG.TITLE");
            }
            else {
                title = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.DLG.TITLE");
            }

            curFilter = "";
            if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
                curFilter = m_databaseDO.getSynonymFilterForSchema(m_schemaName);
            }

            // Type 3 makes the panel read and describe the synonym filter; the panel treats any
            // type other than 1 or 2 this way.
            dialog = new TableFilterDialog(AwmFrame.getInstance(), title, 3, m_schemaName);
            if (dialog.runDialog()) {

                // The filter is stored upper-cased whenever OK is pressed, changed or not.
                m_databaseDO.setSynonymFilterForSchema(m_schemaName,
                        dialog.getFilter().toUpperCase());

                // The comparison ignores case, so a change only in letter case triggers no
                // database refresh.
                if (dialog.getFilter().compareToIgnoreCase(curFilter) != 0) {
                    if (this.isExpanded()) {
                        setDatabaseRefreshState(true);
                        ((SynonymFilterModel)getModel()).refreshData(true);
                    }
                    else {
                        //We need to call setExpanded to insert the placeholder node
                        //This is not part of the Threaded Model Event delivery
                        setDatabaseRefreshState(true);
                        // setExpanded reads the refresh state set just above and passes it on to
                        // refreshData.
                        this.setExpanded(true);
                    }

                }
                /* If the user didn't change the filter and the node is collapsed
                 * then expand it without refreshing from the database
                 */
                else {
                    if (!this.isExpanded()) {
                        setDatabaseRefreshState(false);
                        this.setExpanded(true);
                    }
                }

            }
            // The dialog is disposed after both OK and cancel.
            dialog.dispose();
        }
        else {
            if (command.equals(DELETE_FILTER)) {
                m_databaseDO.setSynonymFilterForSchema(m_schemaName, "");
                // Removing the filter always forces a new query.
                setDatabaseRefreshState(true);
                if (this.isExpanded()) {
                    ((SynonymFilterModel)getModel()).refreshData(true);
                }
                else {
                    //We need to call setExpanded to insert the placeholder node
                    //This is not part of the Threaded Model Event delivery
                    this.setExpanded(true);
                }

            }
            else {
                // The remaining command, force refresh, re-queries without touching the filter.
                setDatabaseRefreshState(true);
                if (this.isExpanded()) {
                    ((SynonymFilterModel)getModel()).refreshData(true);
                }
                else {
                    //We need to call setExpanded to insert the placeholder node
                    this.setExpanded(true);
                }
            }
        }
    }

    /**
     * DatabaseRefreshState
     *
     * This state represents whether or not the Model invoked by this
     * node is to refresh the  List of Database objects it is holding.
     * If for example the data in this folder has been modified so as
     * to cause the list of objects in this folder to be refreshed, then
     * this state will be true. Otherwise, it will be false degenerating
     * the call to refreshData to refreshData(false).
     */
    public void setDatabaseRefreshState(boolean state) {
        m_refreshDatabaseState = state;
    }

    public boolean getDatabaseRefreshState() {
        return m_refreshDatabaseState;
    }


    private Icon _sIcon = null;
    private Schema m_schema;
    private String m_schemaName;
    private ArrayList m_tableList;
    private Vector m_children;
    private DatabaseDO m_databaseDO;
    /**
     * Starts true so the first expansion queries the database.
     */
    private boolean m_refreshDatabaseState = true;

    private static final String CREATE_FILTER = "create";
    private static final String EDIT_FILTER = "edit";
    private static final String DELETE_FILTER = "delete";
    private static final String FORCE_REFRESH = "force";
}
