/*
 * Shows the schemas of a JDBC connection as an expandable tree. The constructor wraps the
 * connection in an AWMMappingDatabase, installs one root item whose factory builds a SchemaRoot
 * over that database, and sets up decorations and tooltips. Callers can later expand or collapse
 * nodes by label, or reload the table, view and synonym folders of every schema while keeping open
 * entries open. MapSchemaViewerEvent objects are taken out of normal AWT processing and passed to
 * listeners registered through the add and remove methods.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.AWTEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTreeButtonDecoration;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.bali.ewt.dTree.DTreeDragSupport;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.dTree.DTreeLineDecoration;
import oracle.bali.ewt.dTree.DTreeRootItem;
import oracle.bali.ewt.dTree.DTreeStackingDecoration;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.ResourceUtils;

// Extend the builtin DTree to provide our own customization.
// Dbui uses DTree to display a database's schemas.
// Listen for events as appropriate.
/**
 * MapSchemaViewer gets Database schema information and shows it in a tree.
 *
 *
 */

public class MapSchemaViewer extends AwmDTree {

    /**
     * showColumns is only stored here and returned by showTableWithColumns, and parentPanel is
     * likewise handed back through getParentPanel.
     */
    public MapSchemaViewer(Connection jdbcConn, MappingPanel parentPanel, boolean showColumns)
    {
        _database = new AWMMappingDatabase(jdbcConn);
        _parentPanel = parentPanel;
        this._showColumns = showColumns;

        // Set up the tree.  we show the + and - buttons
        // and arcs connecting parents with their children.
        DTreeButtonDecoration plusMinus = new DTreeButtonDecoration();
        DTreeLineDecoration arcs = new DTreeLineDecoration();

        // Stacking draws the connecting arcs together with the plus/minus buttons, so both
        // decorations appear on each node.
        DTreeStackingDecoration plusMinusArcs = new DTreeStackingDecoration(arcs, plusMinus);
        setDecoration(plusMinusArcs);

        DTreeDragSupport dragger = new DTreeDragSupport(this);

        // Set up the root
        String schemaStr =
            ResourceUtils.getString("NAVIGATOR.NODE.MODELER.SCHEMA.LABEL");
        // The model holds one entry, so the deferring root shows exactly one child; the string is
        // only the model's data, because the visible item comes from the factory below.
        String roots[] = {
            schemaStr };
        ArrayOneDModel rootsModel = new ArrayOneDModel(roots);

        DTreeItemFactory schemaFactory =
                new DTreeItemFactory() {
            // The index is ignored: every request builds a fresh SchemaRoot over the shared
            // database, and that SchemaRoot supplies its own label and icon.
            public DTreeItem createItem(DTreeDeferringParent parent, int index)
            {
                return new SchemaRoot(getDatabase(), null);
            }
        };

        setRoot(new DTreeDeferringRoot(null, null, rootsModel,
                                       schemaFactory));

        // Create (and configure) visual-feedback tooltips
        SchemaViewerTreeToolTipManager tm = new SchemaViewerTreeToolTipManager();
        // Tables, views and columns get their tooltip text from this manager; other items fall
        // back to the default behaviour.
        setToolTipManager(tm);
    }



    public void expanded( boolean isExpand )
    {
    	// A null name means only the top-level items change state.
    	this.expanded( null, isExpand );
    }

    /**
     * Sets every top-level item to isExpand. When folderName is given, it also looks under each
     * SchemaRoot for second-level items whose label equals folderName (for a SchemaItem that label
     * is the schema name), sets them the same way and scrolls them into view. For example,
     * expanded("HR", true) opens the schema root, then opens the HR schema node and makes it
     * visible.
     */
    public void expanded( String folderName, boolean isExpand )
    {
        DTreeRootItem root = getRoot();
        DTreeItem child;
        DTreeItem grandChild;
        SchemaRoot schemaRoot;

        for( int i = 0; i < root.getItemCount(); i++ )
        {
            child = root.getItem( i );

            child.setExpanded( isExpand );

            if( child instanceof SchemaRoot && folderName != null )
            {
                schemaRoot = (SchemaRoot)child;
                for( int j = 0; j < schemaRoot.getItemCount(); j++ )
                {
                    grandChild = schemaRoot.getItem( j );
                    // The label comparison is exact and case-sensitive, and every matching item is
                    // expanded, not just the first one.
                    if( grandChild.getLabel().equals( folderName ) )
                    {
                        grandChild.setExpanded( isExpand );
                        makeVisible( grandChild );
                    }
                }
            }
        }
    }

    /**
     * Reloads the table, view and synonym folders under each schema node. For an expanded folder
     * it records the labels of its expanded children, reloads the folder's filter model from the
     * database, then re-expands the children whose labels are still present. For example, if EMP
     * and DEPT were open and DEPT no longer exists, only EMP reopens. A collapsed folder is not
     * reloaded now; it is only flagged with setDatabaseRefreshState(true).
     */
    public void autoRefreshAllSchemas()
    {
        DTreeRootItem root = getRoot();
        DTreeItem child;
        DTreeItem schemaItem;
        SchemaRoot schemaRoot;

        for( int i = 0; i < root.getItemCount(); i++ )
        {
            child = root.getItem( i );

            if( child instanceof SchemaRoot)
            {
                schemaRoot = (SchemaRoot)child;
                for( int j = 0; j < schemaRoot.getItemCount(); j++ )
                {
                    schemaItem = schemaRoot.getItem( j );
                    // Only schema nodes holding exactly three folders are handled. A SchemaItem
                    // has three folders only after its children have been built and only when it
                    // is not a public-synonym schema, which gets just the synonym folder. The
                    // casts at positions 0, 1 and 2 rely on the order in which SchemaItem adds the
                    // table, view and synonym folders.
                    if( schemaItem.getItemCount() == 3 )
                    {
					    TableFolderItem tableFolderItem = (TableFolderItem)schemaItem.getItem( 0 );
			            ViewFolderItem viewFolderItem = (ViewFolderItem)schemaItem.getItem( 1 );
			            SynonymFolderItem synonymFolderItem = (SynonymFolderItem)schemaItem.getItem( 2 );

			            if( tableFolderItem.isExpanded())
			            {
			            	int count = tableFolderItem.getItemCount();
			            	// Get selected items
			            	ArrayList selectedItemLabels = new ArrayList();
			            	// The child list is read again after the reload, so expanded entries
			            	// are matched by label rather than by item reference.
			            	for(int i1 = 0; i1 < count; i1++)
			            	{
			            		DTreeItem item = tableFolderItem.getItem( i1 );
			            		if( item.isExpanded() )
			            		{
			            			String itemText = item.getLabel();
			            			selectedItemLabels.add( itemText );
			            		}
			            	}
			            	((TableFilterModel)tableFolderItem.getModel()).refreshData( true );

			            	// The count is read again because the reload can change how many
			            	// children the folder has.
			            	count = tableFolderItem.getItemCount();
			            	// expand the marked items
			            	for( int i1 = 0; i1 < count; i1++ )
			            	{
			            		DTreeItem item = tableFolderItem.getItem( i1 );
			            		if( selectedItemLabels.contains( item.getLabel()) )
			            		{
			            			item.setExpanded( true );
			            		}
			            	}
			            }
			            else
			            {
			            	// Collapsed folders skip refreshData here and carry only the flag.
			            	tableFolderItem.setDatabaseRefreshState( true );
			            }

			            // The view folder goes through the same save, reload and re-expand steps
			            // as the table folder.
			            if( viewFolderItem.isExpanded())
			            {
			            	int count = viewFolderItem.getItemCount();
			            	// Get selected items
			            	ArrayList selectedItemLabels = new ArrayList();
			            	for( int i1 = 0; i1 < count; i1++ )
			            	{
			            		DTreeItem item = viewFolderItem.getItem( i1 );
			            		if( item.isExpanded() )
			            		{
			            			String itemText = item.getLabel();
			            			selectedItemLabels.add( itemText );
			            		}
			            	}
			            	((ViewFilterModel)viewFolderItem.getModel()).refreshData( true );

			            	count = viewFolderItem.getItemCount();
			            	// expand the marked items
			            	for( int i1 = 0; i1 < count; i1++ )
			            	{
			            		DTreeItem item = viewFolderItem.getItem( i1 );
			            		if( selectedItemLabels.contains( item.getLabel()) )
			            		{
			            			item.setExpanded( true );
			            		}
			            	}
			            }
			            else
			            {
			            	viewFolderItem.setDatabaseRefreshState( true );
			            }

			            // The synonym folder follows the same steps; public-synonym schemas also
			            // have this folder but never reach here, because of the three-folder check
			            // above.
			            if( synonymFolderItem.isExpanded())
			            {
			            	int count = synonymFolderItem.getItemCount();
			            	// Get selected items
			            	ArrayList selectedItemLabels = new ArrayList();
			            	for( int i1 = 0; i1 < count; i1++ )
			            	{
			            		DTreeItem item = synonymFolderItem.getItem( i1 );
			            		if( item.isExpanded() )
			            		{
			            			String itemText = item.getLabel();
			            			selectedItemLabels.add( itemText );
			            		}
			            	}

			            	((SynonymFilterModel)synonymFolderItem.getModel()).refreshData( true );

			            	count = synonymFolderItem.getItemCount();
			            	// expand the marked items
			            	for( int i1 = 0; i1 < count; i1++ )
			            	{
			            		DTreeItem item = synonymFolderItem.getItem( i1 );
			            		if( selectedItemLabels.contains( item.getLabel()) )
			            		{
			            			item.setExpanded( true );
			            		}
			            	}
			            }
			            else
			            {
			            	synonymFolderItem.setDatabaseRefreshState( true );
			            }
                    }
                }
            }
        }
    }



    /**
     * Return an Icon for the given Schema; this base version returns none.
     */
    protected Icon getIcon( Schema schema )
    {
        // Subclasses may override this to supply a schema icon; null means no icon is shown.
        return null;
    }

    private Icon _getIcon( String resourceName )
    {
        // The resource name is resolved relative to the MapSchemaViewer class through ImageUtils.
        return new ImageIcon( ImageUtils.getImageResource( MapSchemaViewer.class,
                                                   resourceName ) );
    }

    public Database getDatabase()
    {
        return _database;
    }

    public void addMapSchemaViewerListener( MapSchemaViewerListener listener )
    {
        // The manager is created on the first add, so a viewer with no listeners never allocates
        // one.
        if( _listeners == null )
        {
            _listeners = new ListenerManager();
        }
        _listeners.addListener( listener );
    }

    public void removeMapSchemaViewerListener( MapSchemaViewerListener listener )
    {
        // Removing a listener before any add does nothing.
        if( _listeners != null )
        {
            _listeners.removeListener( listener );
        }
    }

    public MappingPanel getParentPanel()
    {
    	return this._parentPanel;
    }

    public boolean showTableWithColumns()
    {
    	return this._showColumns;
    }

    /**
     * Like the Schema version, this returns null unless a subclass overrides it.
     */
    protected Icon getIcon( Table table )
    {
        return null;
    }

    protected void processEventImpl( AWTEvent event )
    {
        // Divert events we understand specially; route the others
        // to the superclass.
        if( event instanceof MapSchemaViewerEvent )
        {
            // These events bypass the superclass processing entirely.
            processMapSchemaViewerEvent( (MapSchemaViewerEvent) event );
        }
        else
        {
            super.processEventImpl( event );
        }
    }

    /**
     * Dispatch the given MapSchemaViewer event to our interested listeners.
     */
    protected void processMapSchemaViewerEvent( MapSchemaViewerEvent event )
    {
        // Returns early when no listener has ever been added or when the manager reports none.
        if( _listeners == null )
            return;

        Enumeration listeners = _listeners.getListeners();
        if( listeners == null )
            return;

        // Only ID 2000 is dispatched, to tableActivated on each listener in turn; any other ID is
        // dropped.
        switch( event.getID() )
        {
        // table activated
        case 2000:
            while( listeners.hasMoreElements() )
                 ( (MapSchemaViewerListener)listeners.nextElement() ).tableActivated( event );
            break;

        default:
            break;
        }
    }

	/**
	 * Built from the constructor's connection and shared with the SchemaRoot through getDatabase.
	 */
	private Database _database;
    private ListenerManager _listeners;
    private MappingPanel _parentPanel;
    private boolean _showColumns;
}
