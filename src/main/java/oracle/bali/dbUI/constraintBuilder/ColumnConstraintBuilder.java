package oracle.bali.dbUI.constraintBuilder;

import java.awt.BorderLayout;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeDragSource;
import oracle.bali.ewt.dTree.DTreeDragSupport;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeSimpleChild;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.CompoundTransferable;
import oracle.bali.share.datatransfer.ObjectTransferable;

/**
 * ColumnConstraintBuilder incorporates a ConstraintBuilder being fed by a list
 * of columns which appear in a DTree displayed on the left side of the component.
 */
public class ColumnConstraintBuilder extends LWComponent implements Accessible
{
  // ----------------------------------------------------------------
  // FIELDS
  // ----------------------------------------------------------------


  /**
   * The Column objects being used as constraints.
   */
  Column[] _columns;


  /**
   * The ConstraintBuilder being used.
   */
  ConstraintBuilder _builder;


  /**
   * The ColumnDescriptorProvider being used.
   */
  ColumnDescriptorProvider _provider;

  // The internal root of the column tree
  private DTreeSimpleRoot _root;

  // The scroller around the column tree
  private EWTScrollPane _scrollBox;

  // The column tree
  private DTree _tree;

  // The splitter in the center.
  private JSplitPane _splitter;


  // ----------------------------------------------------------------
  // PUBLIC CONSTRUCTORS
  // ----------------------------------------------------------------

  /**
   * Creates a ColumnConstraintBuilder without any columns.
   */
  public ColumnConstraintBuilder()
  {
    this(null);
  }


  /**
   * Constructs a ColumnConstraintBuilder with a list of columns.
   *
   * @param columns the initial columns to display in the builder.
   * If null is passed provided, then no columns will display.
   */
  public ColumnConstraintBuilder(Column[] columns)
  {
    super();
    setLayout(new BorderLayout());


    // Create a simple tree without decoration that supports dragging.
    _splitter = new JSplitPane();
    _splitter.setContinuousLayout(false);
    _tree = new DTree();
    _root = new DTreeSimpleRoot();
    _tree.setRoot(_root);
    _tree.setDecoration(null);
    new DTreeDragSupport(_tree);

    _builder = new ConstraintBuilder();
    _scrollBox = new EWTScrollPane(_tree);
    _provider = new ColumnDescriptorProvider();
    _builder.setDataDescriptorProvider(_provider);
    _splitter.add("left", _scrollBox);
    _splitter.add("right", _builder);
    add("Center", _splitter);

    setColumns(columns);
  }


  // ----------------------------------------------------------------
  // PUBLIC METHODS
  // ----------------------------------------------------------------

  /**
   * Returns the internal ConstrainBuilder.
   */
  public ConstraintBuilder getConstraintBuilder()
  {
    return _builder;
  }


  /**
   * Sets the columns to acts as source on the tree.
   *
   * @param columns the Column objects to display in the display.
   * If null is passed, no columns will be shown.
   */
  public void setColumns(Column[] columns)
  {
    // The old count must be read before _columns is replaced, because the count-change event
    // carries both values. A null array counts as 0.
    int oldCount = (_columns == null) ? 0 : _columns.length;

    _columns = null;
    if (columns != null)
    {
      // Keep a copy of the columns.
      int nColumns = columns.length;
      // The array is copied so that later changes to the caller's array cannot change the tree or
      // the provider without going through this method. An empty array is kept as a zero-length
      // array rather than null, but both count as 0.
      _columns = new Column[nColumns];
      if (nColumns != 0)
        System.arraycopy(columns, 0, _columns, 0, nColumns);
    }

    int newCount = (_columns == null) ? 0 : _columns.length;

    // Update the DTree
    freezeRepaints();
    // The tree is rebuilt and listeners are notified while repaints are frozen, so both changes
    // show up in one repaint.
    _updateTree();

    // And update the ConstraintBuilder
    _provider.fireDescriptorCountChanged(oldCount, newCount);

    // This must be reached after every freezeRepaints call above, or the component stays frozen.
    unfreezeRepaints();
  }


  /**
   * Gets the columns used by this builder.
   *
   * @return the columns used by this builder.
   */
  public Column[] getColumns()
  {
    // Null is returned as null and an empty array as an empty copy, so callers can tell "never
    // set" from "set to no columns".
    if (_columns == null)
      return null;

    // Return a copy of the columns.
    int nColumns = _columns.length;
    // A copy is returned so that callers cannot change _columns behind setColumns, which is what
    // refreshes the tree and fires the count event.
    Column[] newColumns = new Column[nColumns];
    if (nColumns != 0)
      System.arraycopy(_columns, 0, newColumns, 0, nColumns);

    return newColumns;
  }



  // ----------------------------------------------------------------
  // PUBLIC ACCESSIBILITY METHODS
  // ----------------------------------------------------------------

  /**
   * Gets the AccessibleContext for this.  Used to fulfill
   * the Accessible interface.
   *
   * @return a new AccessibleJComponent.
   */
  public AccessibleContext getAccessibleContext()
  {
    // The context is created once and then reused on every later call.
    if (accessibleContext == null)
    {
      /**
       * Accessibility support - UI plugin uses this object to provide
       * accessibility support.
       *
       * @see javax.accessibility.Accessible
       */
      accessibleContext = new JComponent.AccessibleJComponent()
      {
      };
    }
    return accessibleContext;
  }


  /**
   * Sets the enabled state of the ColumnConstraintBuilder
   */
  public void setEnabled(boolean enabled)
  {
    // super.setEnabled only affects this component, so the state is pushed to each child as well.
    super.setEnabled(enabled);
    _scrollBox.setEnabled(enabled);
    _tree.setEnabled(enabled);
    _builder.setEnabled(enabled);
  }


  /**
   * Gives the focus to the column tree.
   */
  public void requestFocus()
  {
    // Focus goes to the tree rather than to this container.
    _tree.requestFocus();
  }


  // ----------------------------------------------------------------
  // PACKAGE METHODS
  // ----------------------------------------------------------------


  /**
   * Handles an interaction which wants a column to be added.
   */
  void addColumn(Column col)
  {
    ColumnDescriptorProvider provider = _provider;
    ConstraintCompFactory ccf = ConstraintCompFactory.getConstraintCompFactory();
    // A new constraint component is created on every call, so adding the same column twice gives
    // two separate constraints.
    ConstraintComponent cc =
      ccf.createConstraintComponent(provider, col, null);

    _builder.addConstraintComponent(cc);
  }


  // ----------------------------------------------------------------
  // PRIVATE METHODS
  // ----------------------------------------------------------------


  // Removes all items from the DTree, and adds a single item for each
  // Column object in _columns.  If the a column has duplicate name
  // lower in the list, the column and its immediate duplicates will
  // be display using the qualified column name.
  private void _updateTree()
  {
    // All old items are removed first, so a rebuild never leaves stale items behind.
    _root.removeItems(0, _root.getItemCount());
    if (_columns != null)
    {
      Hashtable dupHash = new Hashtable();
      Locale dtreeLocale = LocaleUtils.getDefaultableLocale(this);
      for (int i=0; i < _columns.length; i++)
      {
        Column col = _columns[i];
        // Labels are localized with this component's locale, and duplicates are detected by this
        // display label.
        String label = col.getDisplayName(dtreeLocale);
        ColumnItem original =
          (ColumnItem)dupHash.get(label);
        // If an earlier column has the same display label, both items switch to getName().
        // Example: two columns both displaying "ID" are both shown by their names.
        if (original != null)
        {
          // For a duplicate column, replace the label in the
          // original, and use a qualified label.
          ColumnItem canon = original;
          canon.setLabel(canon.getColumn().getName());
          label = col.getName();
        }
        ColumnItem item = new ColumnItem(label, col);
        _root.addItem(item);
        // Only the first item with a given label is recorded, so a third or later duplicate
        // relabels that first item again rather than the second one.
        if (original  == null)
          dupHash.put(label, item);
      }
    }

    // Get the number of items in the root, and set the size of the
    // tree.
    int nItems = _root.getItemCount();
    if (nItems == 0)
    {
      // Show just the root
      _tree.setPreferredItemsOnScreen(2);
    }
    else
    {
      // Show at least one item, and open the root.
      _root.setExpanded(true);
      // The extra row is for the root. Example: 3 columns give 4 preferred rows.
      _tree.setPreferredItemsOnScreen(nItems + 1);
    }
    _tree.setPreferredLevelsOnScreen(1);

    // Compute the size
    _tree.getParent().getPreferredSize();
    // The returned sizes are discarded. These calls are made only so that the scroller and this
    // component recompute their sizes.
    getPreferredSize();
  }


  // ----------------------------------------------------------------
  // NESTED CLASSES
  // ----------------------------------------------------------------


  /**
   * Very basic class which only displays a Column component in the DTree.
   */
  private class ColumnItem extends DTreeSimpleChild
    implements DTreeDragSource
  {

    /**
     * The column.
     */
    private Column _column;


    /**
     * Creates an ColumnItem with an associted column.
     */
    public ColumnItem(String label, Column col)
    {
      super(label, null);
      _column = col;
    }


    /**
     * Returns <code>this</code>.
     */
    public DTreeDragSource getDragSource()
    {
      return this;
    }


    /**
     * Gets the possible drag&drop actions.
     *
     * @param item the DTreeItem asking the request.
     *
     * @return DnDConstants.ACTION_MOVE
     */
    public int getSourceActions(DTreeItem item)
    {
      // Only a move is offered. The tree never removes the item afterwards (see dragDropEnd), so
      // the column stays available.
      return DnDConstants.ACTION_MOVE;
    }


    /**
     * Gets the transferable for the data connection.
     *
     * @param item the DTreeItem asking for the transferable.
     *
     * @return a CompoundTransferable holding the constraint component,
     * the column and the column name.
     */
    public Transferable getTransferable(DTreeItem item)
    {
      ColumnDescriptorProvider provider = ColumnConstraintBuilder.this._provider;
      ConstraintCompFactory ccf = ConstraintCompFactory.getConstraintCompFactory();
      ConstraintComponent cc =
        ccf.createConstraintComponent(provider, _column, null);

      // The transferable uses the column name, not the localized display label shown in the tree.
      String columnLabel = _column.getName();

      // Set the transferable.
      Transferable transferables[] = new Transferable[3];
      // Drop targets can take the ready-made constraint component, the Column itself, or its name
      // as a String. A new component is made for each drag.
      transferables[0] = ObjectTransferable.createTransferable(cc);
      transferables[1] = ObjectTransferable.createTransferable(_column);
      transferables[2] = ObjectTransferable.createTransferable(columnLabel);

      return new CompoundTransferable(transferables);
    }


    /**
     * Nothing needs to happen when a drag ends, because the item stays in the tree.
     */
    public void dragDropEnd(DTreeItem item, int state)
    {}


    /**
     * Adds the column to the builder on a double click
     * with the left button.
     */
    protected void mousePressed(MouseEvent me)
    {
      int nClicks = me.getClickCount();
      int mods = me.getModifiers();
      boolean isLeft =
        ((mods & InputEvent.BUTTON1_MASK) != 0);

      // If the left button was clicked twice, add the
      // column to the builder.
      if (isLeft && nClicks == 2)
        addColumn(_column);
    }


    protected void keyPressed(KeyEvent ke)
    {
      int ch = ke.getKeyCode();
      if (ch == KeyEvent.VK_ENTER)
        addColumn(_column);
    }


    /**
     * Returns the column used by this ColumnItem.
     */
    public Column getColumn()
    {
      return _column;
    }
  }


  /**
   * The DescriptorProvider for ColumnConstraintBuilder.
   */
  private class ColumnDescriptorProvider implements DataDescriptorProvider
  {
    private PropertyChangeSupport _propertySupport =
      new PropertyChangeSupport(this);

    /**
     * Creates a ColumnDescriptorProvider
     */
    public ColumnDescriptorProvider()
    {
    }


    /**
     * Fires the event to inform interested ConstraintBuilders of
     * a change to the number of descrioptors.
     */
    public void fireDescriptorCountChanged(int oldCount, int newCount)
    {
      // PropertyChangeSupport sends no event when old and new are equal, so replacing columns with
      // the same count does not notify listeners.
      _propertySupport.firePropertyChange(
        "descriptorCount",
        new Integer(oldCount), new Integer(newCount));
    }


    // -------------------------------------------------------
    // DataDescriptorProvider METHODS
    // -------------------------------------------------------

    /**
     * Returns the number of Column objects that this provider
     * has.
     *
     * @return same number of Columns as previously set.
     */
    public int getDescriptorCount()
    {
      // This reads the outer field directly, so it always reflects the latest setColumns call.
      return (_columns == null) ? 0 : _columns.length;
    }


    /**
     * Gets the descriptor at the given index.
     *
     * @return the Column at the given index.
     */
    public DataDescriptor getDescriptor(int index)
    {
      // The index must be within 0 to getDescriptorCount() - 1. When no columns are set, there is
      // no valid index.
      return _columns[index];
    }


    /**
     * Adds a PropertieChangeListener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      _propertySupport.addPropertyChangeListener(listener);
    }


    /**
     * Removes a PropertieChangeListener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
      _propertySupport.removePropertyChangeListener(listener);
    }

  }
}
