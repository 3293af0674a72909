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

/**
 * Tree folder listing the views of one schema. A per-schema filter kept in the DatabaseDO can
 * narrow the list, and the popup menu creates, edits or removes that filter or forces a re-read.
 */
public class ViewFolderItem extends DTreeDeferredParent
 implements ActionListener  
{
  public ViewFolderItem( Schema pSchema )
  {
    // The model exists before this item, so setNode links it back once super returns.
    super( new ViewFilterModel());
    ( (ViewFilterModel)getModel()).setNode( this );
    
    m_schema = pSchema;
    // Filter lookups use the upper-cased schema name. The DatabaseDO is taken from the navigator's
    // selected node when the item is built.
    m_schemaName = m_schema.getName().toUpperCase();
    m_databaseDO = AwmFrame.getInstance().getNavigator().
                    getSelectedNode().getDatabaseDO();

  } // END - ViewFolderItem( Schema pSchema )

  public Vector getChildren()
  {
    // Assumes the schema passed to the constructor is an AWMMappingSchema.
    AWMMappingSchema schema = (AWMMappingSchema) m_schema;
    Connection con = schema.getConnection();
    
    Vector children = new Vector();
    try
    { 
      // Input stays frozen during the query. The finally block unfreezes it on success and after
      // an SQLException; on an SQLException the error is shown and an empty vector is returned.
      AwmFrame.getInstance().freezeInput( true );
      if(m_databaseDO.isViewFilterActive( m_schemaName ))
      {
        String filter = m_databaseDO.getViewFilterForSchema( m_schemaName );
        children = SchemaBO.getViewsForSchema( con, 
                                               schema.getName(), 
                                               filter );
      }         
      else
      {
        children = SchemaBO.getViewsForSchema( con, 
                                               schema.getName(), 
                                               "" );
      }
    }
    catch( SQLException sqle )
    {
      MiscUtils.showError( sqle );
      return children;
    }//end try/catch
    finally
    {
      // unfreeze the input
      AwmFrame.getInstance().freezeInput( false );
    }

      return children;
      
  }//END - getChildren()
  
  /**
  * Implement the isExpendable method of the DTree Interface.
  */
  public boolean isExpandable()
  {
      return true;
  }
  
  /**
    * Set expanded or collapsed. In addition to the base class behavior,
    * pass the expansion state to the Model.
    */
  public void setExpanded(boolean pExpanded)
  {
    // The flag is read, and the model refreshed, before the base class expands. Collapsing never
    // touches the model here.
    boolean refresh = getDatabaseRefreshState();

    if (pExpanded)
    {
      ( (ViewFilterModel) getModel()).refreshData(refresh);
    }
    
    super.setExpanded(pExpanded);
  }

  /**
  * Over-ridden from the base DTree Interface
  * @return the Item Factory
  */ 
  public DTreeItemFactory getItemFactory()
  {
      return (ViewFilterModel)getModel();
  }  

  /**
  * Get a reference to our MapSchemaViewer object.
  * @return reference to the MapSchemaViewer
  */
  public MapSchemaViewer getSchemaTree()
  {
      return (MapSchemaViewer)getTree();
  } 

  /**
  * Get a reference to our Schema object.
  * @return reference to the Schema
  */
  public Schema getSchemaForCreateItem()
  {
      return m_schema;
  } 
  
  /**
  * Get a reference to our Connection object.
  * @return reference to the Connection
  */  
  public Connection getConnectionForCreateItem()
  {
    AWMMappingSchema schema = (AWMMappingSchema) m_schema;
    return schema.getConnection();
  }

  /**
  * Simple string to describe this object.
  * @return DTree item's visible name
  */
  public String getLabel()
  {
    // Builds the label as the views resource text followed by " - [filter]".
    if(m_databaseDO.isViewFilterActive( m_schemaName ))
    {
      StringBuffer filterLabel = 
        new StringBuffer(ResourceUtils.getString("RELATIONAL.VIEWS"));
      filterLabel.append(" - [");
      filterLabel.append( m_databaseDO.getViewFilterForSchema( m_schemaName ));
      filterLabel.append("]");
      return filterLabel.toString();
    }    
    else
    {
      return ResourceUtils.getString("RELATIONAL.VIEWS");
    }
  }  
  
  public Icon getIcon()
  {
      if(_sIcon == null )
      {
          // Loaded once per item and reused afterwards.
          _sIcon = MiscUtils.getIcon( "folder.gif" );
      }
      return _sIcon;
      
  }  //END: getIcon()
  
  public void mousePressed( MouseEvent me )
  {
      // Only a right-button press opens the popup.
      if ((me.getModifiers() & InputEvent.BUTTON3_MASK) > 0 )
      {
          // popup menu
          Point p = me.getPoint();
          // The point moves from item-relative to tree coordinates, then by the canvas origin.
          // Finally it is adjusted so the menu fits.
          p.translate( getX(), getY() );
          JPopupMenu popup = getCombinedPopup( me );
          if (popup != null)
          {
              p.translate( getTree().getCanvasOriginX(), getTree().getCanvasOriginY() );
              p = MenuUtils.getSuitableLocation( p, popup.getPreferredSize(), me.getComponent() );
              oracle.bali.ewt.util.MenuUtils.showPopupMenu
                 ( popup, me.getComponent(), p.x, p.y );
          }
      }
  }

  /**
  * make a popup menu
  */
  public JPopupMenu getCombinedPopup( InputEvent pInputEvent )
  {
    // Edit and remove appear only when a filter is active, create only when none is; refresh is
    // always last.
    JPopupMenu popup = new JPopupMenu();
    JMenuItem m = null;
    
    if(m_databaseDO.isViewFilterActive( m_schemaName ))
    {
      m = popup.add( ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.MENU") );
      m.setActionCommand( ViewFolderItem.EDIT_FILTER );
      m.addActionListener( this );
      
      m = popup.add( ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.REMOVE.MENU") );
      m.setActionCommand( ViewFolderItem.DELETE_FILTER );
      m.addActionListener( this );            
    }
    else
    {
      m = popup.add( ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.MENU"));
      m.setActionCommand( ViewFolderItem.CREATE_FILTER );
      m.addActionListener( this );
    }
    
    m = popup.add( ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.FORCE.VIEW.REFRESH"));
    m.setActionCommand( ViewFolderItem.FORCE_REFRESH  );
    m.addActionListener( this );

    
    return popup;
  }
  
  public void actionPerformed(ActionEvent evt)
  {
      JMenuItem source = (JMenuItem) evt.getSource();
      String strActionCommand = source.getActionCommand();
      
      if(strActionCommand.equals(CREATE_FILTER) || 
         strActionCommand.equals(EDIT_FILTER)) 
      {
        String dlgTitle = new String();
        if(strActionCommand.equals(CREATE_FILTER))
        {
          dlgTitle = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CREATE.DLG.TITLE");
        }
        else
        {
          dlgTitle = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.EDIT.DLG.TITLE");
        }
        String oldFilter = new String("");
        if(m_databaseDO.isViewFilterActive( m_schemaName ))
        {
          oldFilter = m_databaseDO.getViewFilterForSchema( m_schemaName );
        }
        
        TableFilterDialog tfd = 
          new TableFilterDialog( AwmFrame.getInstance(),
                                dlgTitle,                                 
                                2,
                                m_schemaName );        
        // A cancelled dialog leaves the filter and the tree untouched; the dialog is disposed in
        // both cases.
        if(tfd.runDialog())
        { 
          // The filter is stored upper-cased even when unchanged. Because the comparison below
          // ignores case, only a change in the text forces a database re-read.
          m_databaseDO.setViewFilterForSchema(m_schemaName,
                                              tfd.getFilter().toUpperCase());
                                              
          if(tfd.getFilter()
            .compareToIgnoreCase(oldFilter) != 0)
          {
            // The filter for this node has changed and the tree needs to 
            // refresh its display of the views.
            
            if(isExpanded())
            {
              // We have to set the updateDatabaseState=true so that the model
              // will perform all the work necessary to re-populate the model.
              setDatabaseRefreshState(true);
              ( (ViewFilterModel)getModel() ).refreshData(true);
            }
            else
            {
              // The node is not currently expanded, so we have to recreate
              // the model and do all necessary work to refresh the
              // display.
              setDatabaseRefreshState(true);
              setExpanded(true);
            }
          }
          else // the filters are the same.  We do not have to refresh
          {
            if(!isExpanded())
            {
              // The filter has _NOT_ changed, and the node is NOT expanded.
              // Expand the node without re-reading from the database.
              setDatabaseRefreshState(false);
              setExpanded(true);
            }
          }
        } // END - if(tfd.runDialog())
        
        tfd.dispose();
      }
      else if(strActionCommand.equals(DELETE_FILTER))
      {
        // Removing the filter stores an empty string and always forces a re-read.
        m_databaseDO.setViewFilterForSchema(m_schemaName,"");
        setDatabaseRefreshState(true);
        if(isExpanded())
        {
          ( (ViewFilterModel)getModel() ).refreshData(true);
        }
        else
        {
          setExpanded(true);
        }
        
      } else // the user requested a view refresh 
      { 
        setDatabaseRefreshState(true);
        // A forced refresh also calls refreshTables on the DatabaseDO before the views are
        // re-read.
        m_databaseDO.refreshTables();
        if(isExpanded())
        {
          ( (ViewFilterModel)getModel() ).refreshData(true);
        }
        else
        {
          setExpanded(true);
        }
      }      
  } // END - actionPerformed( ActionEvent evt )
  
  
  /**
   * When true, the next expand or refresh re-reads from the database. It starts true so the first
   * expand queries.
   */
  public void setDatabaseRefreshState(boolean pRefreshState)
  {
    this.m_refreshDatabaseState = pRefreshState;
  }
  
  public boolean getDatabaseRefreshState()
  {
    return this.m_refreshDatabaseState;
  }

    Icon _sIcon = null;
  // instance variable section
  private Schema m_schema;
  private DatabaseDO m_databaseDO;
  private String m_schemaName;  
  private boolean m_refreshDatabaseState = true;
  private static final String CREATE_FILTER = "create";
  private static final String EDIT_FILTER   = "edit";
  private static final String DELETE_FILTER = "delete";
  private static final String FORCE_REFRESH = "force";
  
}
