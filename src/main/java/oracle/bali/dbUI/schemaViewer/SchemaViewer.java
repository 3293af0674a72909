/*
 * Displays a database in a JTree whose root is hidden and whose first level holds one lazy node
 * per schema. A TreeWillExpandListener fills a node with its tables or columns just before it
 * opens. setDatabase replaces the whole model, so every node loaded so far is dropped.
 * Double-clicks and the Enter key both end in activate, which turns the table or column at a path
 * into one SchemaViewerEvent for each registered SchemaViewerListener.
 */
package oracle.bali.dbUI.schemaViewer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;

/**
 * Shows a database as a tree of its schemas, their tables and the tables'
 * columns; the children of a node are read when it is first expanded.
 * Double-clicking a table or a column, or pressing Enter on it, tells the
 * listeners that it was activated.
 */
public class SchemaViewer extends JPanel
{
// Member Variable(s) ***************************************************************************

  private Database _database;
  private final JTree _tree;
  private final EventListenerList _listeners = new EventListenerList();

// Method(s) ************************************************************************************

  public SchemaViewer()
  {
    super( new BorderLayout() );
    // Starts with an empty, hidden root, so the tree shows nothing until setDatabase is called.
    _tree = new JTree( new DefaultTreeModel( new DefaultMutableTreeNode() ) );
    _tree.setRootVisible( false );
    _tree.setShowsRootHandles( true );
    _tree.addTreeWillExpandListener( new TreeWillExpandListener()
      {
        public void treeWillExpand( TreeExpansionEvent e )
        {
          // Runs before the node opens, so the children it adds are already in place when the tree
          // lays out the expansion. Expanding again adds nothing, because _loadChildren checks the
          // node's flag.
          _loadChildren( (DefaultMutableTreeNode) e.getPath().getLastPathComponent() );
        }

        public void treeWillCollapse( TreeExpansionEvent e )
        {
        }
      });
    _tree.addMouseListener( new MouseAdapter()
      {
        public void mouseClicked( MouseEvent e )
        {
          // A double-click on empty space gives a null path, which activate ignores. Clicks on a
          // disabled panel are ignored as well.
          if ( e.getClickCount() == 2 && isEnabled() )
            activate( _tree.getPathForLocation( e.getX(), e.getY() ) );
        }
      });
    // Enter is bound only while the tree itself has the focus, and it acts on the selected path.
    _tree.getInputMap( JComponent.WHEN_FOCUSED ).put(
      KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ), "activate" );
    _tree.getActionMap().put( "activate", new AbstractAction()
      {
        public void actionPerformed( ActionEvent e )
        {
          activate( _tree.getSelectionPath() );
        }
      });
    add( new JScrollPane( _tree ), BorderLayout.CENTER );
  }

  public Database getDatabase()
  {
    return _database;
  }

  /**
   * Shows the database's schemas; null shows nothing.
   */
  public void setDatabase( Database database )
  {
    _database = database;
    // The root keeps the database as its user object. With null it gets no children and the tree
    // is empty.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode( database );
    if ( database != null )
    {
      // Each schema starts as a SchemaName placeholder that is allowed children, so only names are
      // read here. The Schema itself is fetched on first expansion.
      for ( int i = 0; i < database.getSchemaCount(); i++ )
        root.add( new Node( new SchemaName( database, i ), true ) );
    }
    // The new model replaces the old one and discards all nodes already loaded.
    _tree.setModel( new DefaultTreeModel( root ) );
  }

  /**
   * The tree the database is shown in.
   */
  public JTree getTree()
  {
    return _tree;
  }

  public void setEnabled( boolean enabled )
  {
    super.setEnabled( enabled );
    // Disables the tree too, since the double-click check reads only this panel's state.
    _tree.setEnabled( enabled );
  }

  public void addSchemaViewerListener( SchemaViewerListener listener )
  {
    _listeners.add( SchemaViewerListener.class, listener );
  }

  public void removeSchemaViewerListener( SchemaViewerListener listener )
  {
    _listeners.remove( SchemaViewerListener.class, listener );
  }

  /**
   * Tells the listeners that the table or column at the end of the path was activated; other
   * paths, and null, tell nobody.
   */
  protected void activate( TreePath path )
  {
    if ( path == null )
      return;

    // Schema nodes hold a SchemaName or a Schema, which both fall through to the final else and
    // tell nobody.
    Object data = ( (DefaultMutableTreeNode) path.getLastPathComponent() ).getUserObject();
    SchemaViewerEvent event;
    if ( data instanceof Table )
      event = new SchemaViewerEvent( this, SchemaViewerEvent.TABLE_ACTIVATED, (Table) data );
    else if ( data instanceof Column )
      event = new SchemaViewerEvent( this, SchemaViewerEvent.COLUMN_ACTIVATED, (Column) data );
    else
      return;

    // getListeners builds a new array, so a listener added or removed while the event is handled
    // does not disturb this loop.
    SchemaViewerListener[] listeners = _listeners.getListeners( SchemaViewerListener.class );
    for ( int i = 0; i < listeners.length; i++ )
    {
      // The event's ID picks which of the two methods is called, and each listener gets the same
      // event object.
      if ( event.getID() == SchemaViewerEvent.TABLE_ACTIVATED )
        listeners[i].tableActivated( event );
      else
        listeners[i].columnActivated( event );
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    // Accessibility tools are given the tree's context rather than the panel's.
    return _tree.getAccessibleContext();
  }

  private void _loadChildren( DefaultMutableTreeNode node )
  {
    // The plain root node and nodes already loaded are skipped, so expanding twice never adds
    // duplicate children.
    if ( !( node instanceof Node ) || ( (Node) node )._loaded )
      return;

    ( (Node) node )._loaded = true;
    Object data = node.getUserObject();
    if ( data instanceof SchemaName )
    {
      Schema schema = ( (SchemaName) data ).getSchema();
      // From here on the node holds the Schema itself instead of the placeholder.
      node.setUserObject( schema );
      for ( int i = 0; i < schema.getTableCount(); i++ )
        node.add( new Node( schema.getTable( i ), true ) );
    }
    else if ( data instanceof Table )
    {
      Table table = (Table) data;
      // A column is created with no children allowed, which also marks it loaded.
      for ( int i = 0; i < table.getColumnCount(); i++ )
        node.add( new Node( table.getColumn( i ), false ) );
    }
    ( (DefaultTreeModel) _tree.getModel() ).nodeStructureChanged( node );
  }

  /**
   * A node whose children are read when it is first expanded.
   */
  private static class Node extends DefaultMutableTreeNode
  {
    public Node( Object data, boolean hasChildren )
    {
      super( data, hasChildren );
      // A node that cannot have children counts as loaded, so _loadChildren does nothing for it.
      _loaded = !hasChildren;
    }

    public boolean isLeaf()
    {
      // An unloaded node that allows children reports itself as a branch, so the tree draws an
      // expand handle. For example, a table with 0 columns shows a handle until its first
      // expansion and none after it.
      return !getAllowsChildren() || ( _loaded && getChildCount() == 0 );
    }

    boolean _loaded;
  }

  /**
   * A schema shown by its name until it is expanded, so that listing the
   * schemas reads no tables.
   */
  private static class SchemaName
  {
    public SchemaName( Database database, int index )
    {
      _database = database;
      _index = index;
    }

    public Schema getSchema()
    {
      // The Schema is fetched at expand time, using the node's position in the database's schema
      // list when setDatabase ran.
      return _database.getSchema( _index );
    }

    public String toString()
    {
      // This text is the node's label, so listing the schemas needs only their names.
      return _database.getSchemaName( _index );
    }

    private final Database _database;
    private final int _index;
  }
}
