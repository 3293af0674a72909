package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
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

//@todo: create a factory that will get and load the data from the database based

// on the schema and filter for children and parent node of this DTree
public class TableFolderItem extends DTreeDeferredParent implements ActionListener
{    
  public TableFolderItem(Schema schema)
  {
    // The model is created before this item exists, so the owner link is set right after.
    super(new TableFilterModel());
    ((TableFilterModel)getModel()).setNode(this);
    // The navigator's selected node at construction time supplies the DatabaseDO used for all
    // filter lookups.
    m_databaseDO = AwmFrame.getInstance().getNavigator().getSelectedNode().getDatabaseDO();
    m_schema = schema;
    // Filters are stored and looked up under the upper-cased schema name.
    m_schemaName = schema.getName().toUpperCase();
  }

  /**
   * Load the children data
   */
  public Vector getChildren()
  {
    // m_schema must be an AWMMappingSchema; getConnectionForCreateItem relies on the same cast.
    AWMMappingSchema schema = (AWMMappingSchema)m_schema;
    Connection conn = schema.getConnection();
    Vector children = new Vector();
    // An empty filter is passed when no filter is active for the schema.
    String filter = "";
    boolean freeze = true;

    try
    {
      AwmFrame.getInstance().freezeInput(true);
      if(m_databaseDO.isTableFilterActive(m_schemaName))
        filter = m_databaseDO.getTableFilterForSchema(m_schemaName);
        
      children = SchemaBO.getTablesForSchema(conn, schema.getName(), filter, true);
    }
    catch (SQLException e)
    {
      // Input stays frozen while the table list is queried. On SQLException input is unfrozen
      // before the error is shown, and an empty Vector is returned.
      if(freeze == true)
      {
        AwmFrame.getInstance().freezeInput(false);
        freeze = false; // avoid an extra unfreeze in the finally block
      }

      MiscUtils.showError(e);
    }
    finally
    {
      if(freeze)
        AwmFrame.getInstance().freezeInput(false);
    }
    return children;
  }
  
  /* 
   * Override setExpanded in order to add refresh verification
   * @param state true the node will be expanded, false the node will be collapsed
   */
  
  public void setExpanded(boolean state)
  {
    // Refresh runs before super.setExpanded, so the model already holds the children when the tree
    // creates items. The flag chooses between a database query and re-sending the cached list.
    boolean refreshFromDatabaseState = getDatabaseRefreshState();
    if(state == true)
    {
       // refresh model's children only in the state of expanding
       ((TableFilterModel)getModel()).refreshData(refreshFromDatabaseState);
    }
    super.setExpanded(state);
  }
  
  public boolean isExpandable()
  {
    return true;
  }
  
  public DTreeItemFactory getItemFactory()
  {
    return (TableFilterModel)getModel();
  }
  
  /* 
   * This method provide a class with a simple access mechanism to tree context for populating data
   * @return MapSchemaViewer the tree where this item is registered
   */
    
  public MapSchemaViewer getSchemaTree()
  {
    return (MapSchemaViewer)getTree();
  }
  
  /* 
   * Provide the schema where to populate data or create other items in the tree/
   * @return Schema the schema object
   */
  public Schema getSchemaForCreateItem()
  {
    return m_schema;
  }
  
  /* 
   * Provide the schema connection
   * @return Connection 
   */
  public Connection getConnectionForCreateItem()
  {
    return ((AWMMappingSchema)m_schema).getConnection();
  }
    
  /*
   * Provide (DatabaseDO) this TableFolderNode holds
   */
  public DatabaseDO getDatabaseDO()
  {
    return m_databaseDO;
  }
  
  /*
   * Will show the label for this item
   */
    
  public String getLabel()
  {
    // With filter ABC% active, the label reads the RELATIONAL.TABLES text followed by " - [ABC%]".
    if(m_databaseDO.isTableFilterActive(m_schemaName) == true)
    {
      StringBuffer buff = new StringBuffer(ResourceUtils.getString("RELATIONAL.TABLES"));
      buff.append(" - [");
      buff.append(m_databaseDO.getTableFilterForSchema(m_schemaName));
      buff.append("]");
      return buff.toString();
    }

    return ResourceUtils.getString("RELATIONAL.TABLES");
  }
   
  
  public Icon getIcon()
  {
    if (_sIcon ==  null)
      _sIcon = MiscUtils.getIcon("folder.gif");
    return _sIcon;
  }
    
  public void mousePressed(MouseEvent e)
  {           
    // Only a right click opens the menu. The point is shifted by the item position and then by the
    // canvas origin to reach component coordinates.
    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
    {
      // this is a right click on a node
     
      Point adjusted_point = e.getPoint();
      adjusted_point.translate(getX(), getY());

      JPopupMenu popup = getCombinedPopup(e);

      if(popup != null)
      {
        adjusted_point.translate(getTree().getCanvasOriginX(), getTree().getCanvasOriginY());
        Point location = MenuUtils.getSuitableLocation(adjusted_point,
                                          popup.getPreferredSize(),
                                          e.getComponent());
        oracle.bali.ewt.util.MenuUtils.showPopupMenu(popup,   e.getComponent(), location.x, location.y);
      }
    }
  }
  
  public JPopupMenu getCombinedPopup(InputEvent e)
  {
    JMenuItem item = null;

    JPopupMenu popup = new JPopupMenu();

    // On the node we may support different types of operation
    // according to the kind of object selected in the tree
    if(m_databaseDO.isTableFilterActive(m_schemaName))
    {
      // Edit and remove are offered only while a filter is active, otherwise create. Force refresh
      // is always the last entry.
      item = popup.add(ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.MENU"));
      item.setActionCommand(EDIT_FILTER);
      item.addActionListener(this);
      item = popup.add(ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.REMOVE.MENU"));
      item.setActionCommand(DELETE_FILTER);
      item.addActionListener(this);
    }
    else
    {
      item = popup.add(ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.MENU"));
      item.setActionCommand(CREATE_FILTER);
      item.addActionListener(this);
    }
    item = popup.add(ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.FORCE.TBL.REFRESH"));
    item.setActionCommand(FORCE_REFRESH);
    item.addActionListener(this);

    // need call item.addActionListener(this) for each menu item we create
    // if action is perform the actionPerformed(ActionEvent e) method is called

    return popup;
  }
 
  public void actionPerformed(ActionEvent event) 
  {
    JMenuItem menuItem =  (JMenuItem)event.getSource();
    String command = menuItem.getActionCommand();
    
    if(command.equals(CREATE_FILTER) || command.equals(EDIT_FILTER))
    {
      String title = new String();
      if(command.equals(CREATE_FILTER))
      {
        title = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.DLG.TITLE");
      }
      else
        title = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.DLG.TITLE");
        
      String tmpTableFilter  = new String("");
      if(m_databaseDO.isTableFilterActive(m_schemaName))
          tmpTableFilter = m_databaseDO.getTableFilterForSchema(m_schemaName);       
          
      TableFilterDialog filterDialog = new TableFilterDialog (AwmFrame.getInstance(), 
                                     title, 1, m_schemaName);
      // Display dialog
      
      boolean status = filterDialog.runDialog();

      if(status == true)
      {
        // Update the filter or create a new one
        String valueFilter = filterDialog.getFilter();
        // The filter is stored upper-cased. The case-insensitive compare means a change of case
        // alone does not trigger a database query.
        m_databaseDO.setTableFilterForSchema(m_schemaName, valueFilter.toUpperCase());
        if(valueFilter.compareToIgnoreCase(tmpTableFilter) != 0)
        {
          if (this.isExpanded() ==  true)
          {
            setDatabaseRefreshState(true);
            ((TableFilterModel)getModel()).refreshData(true);
          }
          else
          {
            setDatabaseRefreshState(true);
            setExpanded(true);
          }
        }
        else
        {
          // With an unchanged filter, a collapsed folder is expanded from its cached list and an
          // expanded one is left as it is.
          if(this.isExpanded() == false)
          {
            setDatabaseRefreshState(false);
            setExpanded(true);
          }
        }
      }
      // The dialog is disposed whether it was confirmed or cancelled.
      filterDialog.dispose();
    }  
    else
    {
      if(command.equals(DELETE_FILTER))
      {
        // Removing a filter stores an empty string, then reloads from the database.
        m_databaseDO.setTableFilterForSchema(m_schemaName, "");
        setDatabaseRefreshState(true);
        if (this.isExpanded() ==  true)
          ((TableFilterModel)getModel()).refreshData(true);
        else
          setExpanded(true);
      }
      else
      {
        // Force refresh asks the DatabaseDO to refresh its tables before the list is reloaded.
        setDatabaseRefreshState(true);
        m_databaseDO.refreshTables();
        if (this.isExpanded() ==  true)
          ((TableFilterModel)getModel()).refreshData(true);
        else
          setExpanded(true );
      }
    }
  }
  
  public void setDatabaseRefreshState(boolean state)
  {
    m_refreshDatabaseState  = state;
  }
  
  public boolean getDatabaseRefreshState()
  {
    return m_refreshDatabaseState;
  }

  private Icon _sIcon = null;
  private Schema m_schema; 
  private String m_schemaName;
  private DatabaseDO m_databaseDO;
  /**
   * Starts true, so the first expansion queries the database; a collapse sets it false.
   */
  private boolean  m_refreshDatabaseState = true;

  private static final String CREATE_FILTER = "create";
  private static final String EDIT_FILTER = "edit";
  private static final String DELETE_FILTER = "delete";
  private static final String FORCE_REFRESH = "force";
}
