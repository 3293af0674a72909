package oracle.bali.dbUI.viewBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.TableAlias;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.bali.dbUI.viewBuilder.swing.JInternalFrameTableComponent;
import oracle.bali.dbUI.viewBuilder.swing.JInternalFrameViewBuilderCanvas;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.MenuUtils;

/**
 * Builds the view of a query: the tables of the query as components on a
 * canvas, their columns selected with check boxes, and the joins between
 * them as links.  A table added brings the links of the foreign keys between
 * it and the tables shown, included in the query; dragging from one column
 * to a column of another table makes a further join.  A link's menu
 * includes it in the query or leaves it out, and keeps all rows of either
 * table (an outer join).
 * <p>
 * The VBTableListeners, VBRelationshipListeners and VBOuterJoinListeners
 * follow the tables, joins and outer joins; a table or join being added may
 * be refused by cancelling its adding event.  The PropertyChangeListeners
 * are told when the selected columns ("selectedColumns") and the included
 * joins ("includedRelationships") change.
 */
public class ViewBuilder extends LWComponent
{
  public ViewBuilder()
  {
    // The canvas comes from an overridable factory called inside the constructor, so an override
    // runs before any subclass fields are set.
    setLayout(new BorderLayout());
    _canvas = createViewBuilderCanvas();
    // The canvas is told its builder before it is put in the scroll pane.
    _canvas.setViewBuilder(this);
    add(new JScrollPane(_canvas.getComponent()), BorderLayout.CENTER);
  }

  public ViewBuilderCanvas getCanvas()
  {
    return _canvas;
  }

  public ViewBuilderCustomizer getCustomizer()
  {
    return _customizer;
  }

  /** Customizes the components of the tables added from now on. */
  public void setCustomizer(ViewBuilderCustomizer customizer)
  {
    _customizer = customizer;
  }

  public boolean isLinkCreationAllowed()
  {
    return _linkCreationAllowed;
  }

  /** Whether the user may join columns by dragging; true by default. */
  public void setLinkCreationAllowed(boolean allowed)
  {
    _linkCreationAllowed = allowed;
  }

  //
  // Tables
  //

  /** The tables shown, in the order they were added, or null for none. */
  public Table[] getTables()
  {
    // An empty builder gives null, not an empty array.
    int count = _components.size();
    if (count == 0)
      return null;
    Table[] tables = new Table[count];
    for (int i = 0; i < count; i++)
      tables[i] = _getTable(i);
    return tables;
  }

  /** Shows the tables alone; null shows none. */
  public void setTables(Table[] tables)
  {
    // Goes from the end because each removal shrinks _components. A removal a listener cancels
    // leaves that table shown, and addTable then skips it if it is in the new set.
    for (int i = _components.size() - 1; i >= 0; i--)
      removeTable(_getTable(i));
    for (int i = 0; tables != null && i < tables.length; i++)
      addTable(tables[i]);
  }

  public boolean isTableVisible(Table table)
  {
    return _getComponent(table) != null;
  }

  /** Adds the table in the next place of rows of four tables. */
  public void addTable(Table table)
  {
    int n = _components.size();
    // Places tables four to a row, 220 wide and 270 high per cell. Example: with five tables
    // shown, the sixth goes to x = 10 + 1 * 220 = 230, y = 10 + 1 * 270 = 280.
    addTable(table, 10 + (n % 4) * 220, 10 + (n / 4) * 270);
  }

  /**
   * Adds the table at the point of the canvas, with the joins of the
   * foreign keys between it and the tables shown; a table shown already is
   * not added again.
   */
  public void addTable(Table table, int x, int y)
  {
    // Tables are matched by identity, so an equal but different Table object is added again.
    if (table == null || isTableVisible(table))
      return;
    ViewBuilderValidateEvent adding =
      new ViewBuilderValidateEvent(this, ViewBuilderEvent.TABLE_ADDING, table);
    // Every listener gets the event, even after one cancels it; the cancel is checked only
    // afterwards.
    _fireTableEvent(adding);
    if (adding.isCancelled())
      return;

    TableViewBuilderComponent component = createTableViewBuilderComponent(table);
    TableComponent tableComponent = component.getTableComponent();
    // Listens to the table component for "columnSelected" and to the frame for its closing.
    tableComponent.addPropertyChangeListener(_listener);
    component.addPropertyChangeListener(_listener);
    new JoinMaker(this, component);
    // Customized before it is sized, so the customizations count in the preferred size.
    if (_customizer != null)
    {
      _customizer.customizeTableComponent(tableComponent, table);
      _customizer.customizeViewBuilderComponent(component, table);
    }
    // Width at least 170; height kept between 80 and 250. Example: a preferred 120 x 400 gives 170
    // x 250.
    Dimension size = ((Component) component).getPreferredSize();
    component.setComponentBounds(new Rectangle(x, y, Math.max(size.width, 170),
                                               Math.min(Math.max(size.height, 80), 250)));
    // It must be in _components before the foreign key links are made, because that loop also
    // joins the table to itself.
    _components.addElement(component);
    _canvas.addComponent(component);
    ((Component) component).setVisible(true);

    // The RELATIONSHIP_ADDED events of these links reach listeners before TABLE_ADDED.
    _addForeignKeyLinks(component);
    _fireTableEvent(new ViewBuilderEvent(this, ViewBuilderEvent.TABLE_ADDED, table));
    _canvas.getComponent().repaint();
  }

  /**
   * Removes the table, with its joins; its selected columns are no longer
   * selected.
   */
  public void removeTable(Table table)
  {
    TableViewBuilderComponent component = _getComponent(table);
    // _removing stops a second removal of the same component while this one runs, for instance one
    // started by events this removal fires.
    if (component == null || _removing.contains(component))
      return;
    ViewBuilderValidateEvent removing =
      new ViewBuilderValidateEvent(this, ViewBuilderEvent.TABLE_REMOVING, table);
    _fireTableEvent(removing);
    if (removing.isCancelled())
      return;

    _removing.addElement(component);
    // The links go first, while the component is still listed, so their outer join events can
    // still name both tables.
    ViewBuilderLink[] links = getLinks(component);
    for (int i = 0; links != null && i < links.length; i++)
      _removeLink((RelationshipLink) links[i]);
    // Read before the component is closed and dropped.
    boolean hadSelection = _hasSelectedColumns(component);
    component.getTableComponent().removePropertyChangeListener(_listener);
    component.removePropertyChangeListener(_listener);
    _components.removeElement(component);
    component.close();
    Component c = (Component) component;
    // Takes the frame off the canvas if it is still in a container.
    if (c.getParent() != null)
      c.getParent().remove(c);
    _removing.removeElement(component);
    _canvas.getComponent().repaint();

    _fireTableEvent(new ViewBuilderEvent(this, ViewBuilderEvent.TABLE_REMOVED, table));
    // The old value is null, so the change is always fired.
    if (hadSelection)
      firePropertyChange("selectedColumns", null, getSelectedColumns());
  }

  //
  // Columns
  //

  public boolean isColumnSelected(Column column)
  {
    TableComponent table = _getTableComponent(column);
    return table != null && table.isColumnSelected(column);
  }

  /** Checks or clears the column in the first table shown that has it. */
  public void setColumnSelected(Column column, boolean selected)
  {
    // A column not in any table shown is ignored.
    TableComponent table = _getTableComponent(column);
    if (table != null)
      table.setColumnSelected(column, selected);
  }

  /**
   * The selected columns, table by table in the order they were added; null
   * for none.
   */
  public Column[] getSelectedColumns()
  {
    Vector columns = new Vector();
    for (int i = 0; i < _components.size(); i++)
    {
      TableComponent table = _getTableComponent(i);
      // Within a table, columns come in the table's own order.
      int count = table.getTable().getColumnCount();
      for (int j = 0; j < count; j++)
      {
        Column column = table.getColumn(j);
        if (table.isColumnSelected(column))
          columns.addElement(column);
      }
    }
    if (columns.isEmpty())
      return null;
    Column[] result = new Column[columns.size()];
    columns.copyInto(result);
    return result;
  }

  //
  // Links
  //

  /** The links shown, or null for none. */
  public ViewBuilderLink[] getLinks()
  {
    if (_links.isEmpty())
      return null;
    ViewBuilderLink[] links = new ViewBuilderLink[_links.size()];
    _links.copyInto(links);
    return links;
  }

  /** The links with an end at the component, or null for none. */
  public ViewBuilderLink[] getLinks(ViewBuilderComponent component)
  {
    Vector found = new Vector();
    for (int i = 0; i < _links.size(); i++)
    {
      ViewBuilderLink link = (ViewBuilderLink) _links.elementAt(i);
      // Only the first port of each end is compared; every port of a link is assumed to be on the
      // same component.
      if (link.getSourcePort(0).getViewBuilderComponent() == component ||
          link.getDestinationPort(0).getViewBuilderComponent() == component)
        found.addElement(link);
    }
    if (found.isEmpty())
      return null;
    ViewBuilderLink[] links = new ViewBuilderLink[found.size()];
    found.copyInto(links);
    return links;
  }

  public void setLinkSelected(ViewBuilderLink link, boolean selected)
  {
    link.setSelected(selected);
  }

  public void setAllLinksSelected(boolean selected)
  {
    for (int i = 0; i < _links.size(); i++)
      ((ViewBuilderLink) _links.elementAt(i)).setSelected(selected);
  }

  /** Includes the join of the relationship in the query, or leaves it out. */
  public void setRelationshipIncluded(Relationship relationship, boolean included)
  {
    RelationshipLink link = _getLink(relationship);
    // Nothing happens for a relationship not shown, or one already in the asked state.
    // Relationships are matched by identity.
    if (link == null || link.isIncluded() == included)
      return;
    Relationship[] old = getIncludedRelationships();
    link.setIncluded(included);
    // A join left out keeps no outer joins; the listeners are told of each one removed.
    if (!included)
      _setOuterJoins(link, false, false);
    // Fires only if the link actually took the new state.
    if (link.isIncluded() == included)
      firePropertyChange("includedRelationships", old, getIncludedRelationships());
  }

  public boolean isRelationshipIncluded(Relationship relationship)
  {
    RelationshipLink link = _getLink(relationship);
    return link != null && link.isIncluded();
  }

  /** The relationships of the joins included in the query, or null for none. */
  public Relationship[] getIncludedRelationships()
  {
    Vector included = new Vector();
    for (int i = 0; i < _links.size(); i++)
    {
      RelationshipLink link = (RelationshipLink) _links.elementAt(i);
      if (link.isIncluded())
        included.addElement(link.getRelationship());
    }
    if (included.isEmpty())
      return null;
    Relationship[] result = new Relationship[included.size()];
    included.copyInto(result);
    return result;
  }

  /**
   * The outer joins of the included joins: the table all of whose rows are
   * kept is the source of each; null for none.
   */
  public OuterJoin[] getOuterJoins()
  {
    Vector joins = new Vector();
    for (int i = 0; i < _links.size(); i++)
    {
      RelationshipLink link = (RelationshipLink) _links.elementAt(i);
      if (!link.isIncluded())
        continue;
      Table source = _getTable(link.getSourcePort(0));
      Table destination = _getTable(link.getDestinationPort(0));
      // One link can give two outer joins, one for each table kept whole.
      if (link.isSourceOuterJoin())
        joins.addElement(new OuterJoin(source, destination));
      if (link.isDestinationOuterJoin())
        joins.addElement(new OuterJoin(destination, source));
    }
    if (joins.isEmpty())
      return null;
    OuterJoin[] result = new OuterJoin[joins.size()];
    joins.copyInto(result);
    return result;
  }

  /**
   * Begins a join at the port; the points are in this component's
   * coordinates.
   */
  public void startLinkCreation(ViewBuilderLinkPort port, int x, int y)
  {
    // The drag keeps the start port and both ends of the rubber band line; the points are in this
    // component's coordinates.
    _linkStart = port;
    _linkFrom = new Point(x, y);
    _linkTo = new Point(x, y);
  }

  /** The loose end of the join being made moved to the point. */
  public void continueLinkCreation(int x, int y)
  {
    // Moves are ignored when no drag is in progress.
    if (_linkStart == null)
      return;
    _linkTo = new Point(x, y);
    repaint();
  }

  /**
   * Ends the join at the column of another table under the point, which
   * joins the two columns; anywhere else nothing is joined.
   */
  public void finishLinkCreation(int x, int y)
  {
    ViewBuilderLinkPort start = _linkStart;
    // The drag state is cleared first, so every early return below leaves no line drawn.
    _linkStart = null;
    _linkFrom = _linkTo = null;
    repaint();
    if (!(start instanceof ColumnLinkPort))
      return;

    Component canvas = _canvas.getComponent();
    // The point is converted to the canvas and then to the target, because ports are found
    // relative to their component.
    Point p = SwingUtilities.convertPoint(this, x, y, canvas);
    ViewBuilderComponent target = _canvas.getViewBuilderComponentAt(p.x, p.y);
    // A join needs two different tables; a drop on the start table or off any table does nothing.
    if (!(target instanceof TableViewBuilderComponent) ||
        target == start.getViewBuilderComponent())
      return;
    Point q = SwingUtilities.convertPoint(canvas, p, (Component) target);
    ViewBuilderLinkPort end = target.getLinkPortAt(q.x, q.y);
    if (!(end instanceof ColumnLinkPort))
      return;

    ColumnLinkPort source = (ColumnLinkPort) start;
    ColumnLinkPort destination = (ColumnLinkPort) end;
    // The relationship is made before the adding event, so listeners can inspect it and cancel.
    Relationship relationship =
      new Join(source.getColumn(), destination.getColumn());
    ViewBuilderValidateEvent adding = new ViewBuilderValidateEvent(
      this, ViewBuilderEvent.RELATIONSHIP_ADDING, relationship);
    _fireRelationshipEvent(adding);
    if (adding.isCancelled())
      return;
    // The included joins are taken before the link is added, to be the old value of the change.
    Relationship[] old = getIncludedRelationships();
    RelationshipLink link = _addLink(new RelationshipLink(source, destination,
                                                          relationship));
    link.setIncluded(true);
    firePropertyChange("includedRelationships", old, getIncludedRelationships());
  }

  //
  // Menus
  //

  /**
   * Shows the menu of the link at the point: include the join in the
   * query, keep all rows of either table.
   */
  public void showMenu(ViewBuilderLink link, int x, int y)
  {
    if (!(link instanceof RelationshipLink))
      return;
    final RelationshipLink join = (RelationshipLink) link;
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    JPopupMenu menu = new JPopupMenu();

    final JCheckBoxMenuItem include =
      new JCheckBoxMenuItem(_getString("VIEWBUILDER.INCLUDE", locale), join.isIncluded());
    include.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setRelationshipIncluded(join.getRelationship(), include.isSelected());
      }
    });
    menu.add(include);

    final JCheckBoxMenuItem sourceOuter = new JCheckBoxMenuItem(
      _format("VIEWBUILDER.OUTER_JOIN", _getTable(join.getSourcePort(0)), locale),
      join.isSourceOuterJoin());
    final JCheckBoxMenuItem destinationOuter = new JCheckBoxMenuItem(
      _format("VIEWBUILDER.OUTER_JOIN", _getTable(join.getDestinationPort(0)), locale),
      join.isDestinationOuterJoin());
    ActionListener outer = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Both flags are passed on; only the one that changed fires an outer join event.
        _setOuterJoins(join, sourceOuter.isSelected(), destinationOuter.isSelected());
      }
    };
    sourceOuter.addActionListener(outer);
    destinationOuter.addActionListener(outer);
    // Outer joins can be chosen only for an included join.
    sourceOuter.setEnabled(join.isIncluded());
    destinationOuter.setEnabled(join.isIncluded());
    menu.add(sourceOuter);
    menu.add(destinationOuter);
    MenuUtils.showPopupMenu(menu, this, x, y);
  }

  /**
   * Shows the menu of the column at the point: select the column, remove
   * its table.
   */
  public void displayPopupForColumn(final Column column, int x, int y)
  {
    final TableComponent table = _getTableComponent(column);
    if (table == null)
      return;
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    JPopupMenu menu = new JPopupMenu();
    final JCheckBoxMenuItem select = new JCheckBoxMenuItem(
      _getString("VIEWBUILDER.SELECT_COLUMN", locale), isColumnSelected(column));
    select.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setColumnSelected(column, select.isSelected());
      }
    });
    menu.add(select);
    JMenuItem remove = new JMenuItem(
      _format("VIEWBUILDER.REMOVE_TABLE", table.getTable(), locale));
    remove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        removeTable(table.getTable());
      }
    });
    menu.add(remove);
    MenuUtils.showPopupMenu(menu, this, x, y);
  }

  //
  // Listeners
  //

  public void addTableListener(VBTableListener listener)
  {
    // A listener already added is not added twice.
    _add(_tableListeners, listener);
  }

  public void removeTableListener(VBTableListener listener)
  {
    _tableListeners.removeElement(listener);
  }

  public void addRelationshipListener(VBRelationshipListener listener)
  {
    _add(_relationshipListeners, listener);
  }

  public void removeRelationshipListener(VBRelationshipListener listener)
  {
    _relationshipListeners.removeElement(listener);
  }

  public void addOuterJoinListener(VBOuterJoinListener listener)
  {
    _add(_outerJoinListeners, listener);
  }

  public void removeOuterJoinListener(VBOuterJoinListener listener)
  {
    _outerJoinListeners.removeElement(listener);
  }

  /** The canvas and its components are enabled with the builder. */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _canvas.getComponent().setEnabled(enabled);
  }

  public void setBackground(Color color)
  {
    super.setBackground(color);
    // _canvas is null while the constructor has not yet made the canvas.
    if (_canvas != null)
      _canvas.getComponent().setBackground(color);
  }

  /** Draws the join being made over the tables. */
  public void paint(Graphics g)
  {
    // The line is drawn after the children, so it shows over the tables.
    super.paint(g);
    if (_linkFrom != null && _linkTo != null)
    {
      Color old = g.getColor();
      g.setColor(getForeground() != null ? getForeground() : Color.black);
      g.drawLine(_linkFrom.x, _linkFrom.y, _linkTo.x, _linkTo.y);
      g.setColor(old);
    }
  }

  //
  // Factories
  //

  protected ViewBuilderCanvas createViewBuilderCanvas()
  {
    return new JInternalFrameViewBuilderCanvas();
  }

  /** The component of a table: a frame titled with the table's name. */
  protected TableViewBuilderComponent createTableViewBuilderComponent(Table table)
  {
    JInternalFrameTableComponent component = new JInternalFrameTableComponent();
    component.setTitle(table.getDisplayName(LocaleUtils.getDefaultableLocale(this)));
    component.setTableComponent(new TableComponent(table));
    return component;
  }

  //
  // Private
  //

  // The joins of the foreign keys between the new component's table and
  // those shown, both ways.
  private void _addForeignKeyLinks(TableViewBuilderComponent added)
  {
    // Aliases are compared as the tables they stand for, so an alias picks up its table's foreign
    // keys.
    Table addedTable = _base(added.getTableComponent().getTable());
    for (int i = 0; i < _components.size(); i++)
    {
      TableViewBuilderComponent other = (TableViewBuilderComponent) _components.elementAt(i);
      Table otherTable = _base(other.getTableComponent().getTable());
      _addForeignKeyLinks(added, addedTable, other, otherTable);
      // Keys are followed both ways; the table against itself is done only once, for keys
      // referencing its own table.
      if (other != added)
        _addForeignKeyLinks(other, otherTable, added, addedTable);
    }
  }

  // the links of the foreign keys of the from table that reference the to
  // table
  private void _addForeignKeyLinks(TableViewBuilderComponent from, Table fromTable,
                                   TableViewBuilderComponent to, Table toTable)
  {
    int count = fromTable.getForeignKeyCount();
    for (int i = 0; i < count; i++)
    {
      Relationship key = fromTable.getForeignKey(i);
      // A key with no columns is skipped. The referenced table is taken from its first referenced
      // column.
      if (key.getColumnCount() == 0 ||
          _base(key.getReferencedColumn(0).getTable()) != toTable)
        continue;
      int n = key.getColumnCount();
      ColumnLinkPort[] sources = new ColumnLinkPort[n];
      ColumnLinkPort[] destinations = new ColumnLinkPort[n];
      for (int j = 0; j < n; j++)
      {
        sources[j] = from.getColumnLinkPort(key.getColumn(j));
        destinations[j] = to.getColumnLinkPort(key.getReferencedColumn(j));
        if (sources[j] == null || destinations[j] == null)
          return;
      }
      // Each foreign key link starts included, and each one fires its own change.
      Relationship[] old = getIncludedRelationships();
      RelationshipLink link = _addLink(new RelationshipLink(sources, destinations, key));
      link.setIncluded(true);
      firePropertyChange("includedRelationships", old, getIncludedRelationships());
    }
  }

  private RelationshipLink _addLink(RelationshipLink link)
  {
    _links.addElement(link);
    _canvas.addViewBuilderLink(link);
    _fireRelationshipEvent(new ViewBuilderEvent(
      this, ViewBuilderEvent.RELATIONSHIP_ADDED, link.getRelationship()));
    return link;
  }

  private void _removeLink(RelationshipLink link)
  {
    Relationship relationship = link.getRelationship();
    // This event cannot be cancelled; the link is removed in any case.
    _fireRelationshipEvent(new ViewBuilderEvent(
      this, ViewBuilderEvent.RELATIONSHIP_REMOVING, relationship));
    boolean included = link.isIncluded();
    Relationship[] old = getIncludedRelationships();
    // Outer joins are cleared while the link is still listed, so listeners hear of them before
    // RELATIONSHIP_REMOVED.
    _setOuterJoins(link, false, false);
    _links.removeElement(link);
    _canvas.removeViewBuilderLink(link);
    _fireRelationshipEvent(new ViewBuilderEvent(
      this, ViewBuilderEvent.RELATIONSHIP_REMOVED, relationship));
    if (included)
      firePropertyChange("includedRelationships", old, getIncludedRelationships());
  }

  // sets the outer join flags of the link, telling the outer join listeners
  private void _setOuterJoins(RelationshipLink link, boolean source,
                              boolean destination)
  {
    Table s = _getTable(link.getSourcePort(0));
    Table d = _getTable(link.getDestinationPort(0));
    // Each flag fires only when it changes. The source flag keeps all rows of s, giving
    // OuterJoin(s, d).
    if (link.isSourceOuterJoin() != source)
    {
      link.setSourceOuterJoin(source);
      _fireOuterJoinEvent(source, new OuterJoin(s, d));
    }
    if (link.isDestinationOuterJoin() != destination)
    {
      link.setDestinationOuterJoin(destination);
      _fireOuterJoinEvent(destination, new OuterJoin(d, s));
    }
  }

  private boolean _hasSelectedColumns(TableViewBuilderComponent component)
  {
    TableComponent table = component.getTableComponent();
    for (int i = 0; i < table.getTable().getColumnCount(); i++)
      if (table.isColumnSelected(table.getColumn(i)))
        return true;
    return false;
  }

  private RelationshipLink _getLink(Relationship relationship)
  {
    for (int i = 0; i < _links.size(); i++)
    {
      RelationshipLink link = (RelationshipLink) _links.elementAt(i);
      if (link.getRelationship() == relationship)
        return link;
    }
    return null;
  }

  private Table _getTable(int index)
  {
    return _getTableComponent(index).getTable();
  }

  private Table _getTable(ViewBuilderLinkPort port)
  {
    return ((TableViewBuilderComponent) port.getViewBuilderComponent())
      .getTableComponent().getTable();
  }

  private TableComponent _getTableComponent(int index)
  {
    return ((TableViewBuilderComponent) _components.elementAt(index)).getTableComponent();
  }

  // the table component of the first table shown that has the column
  private TableComponent _getTableComponent(Column column)
  {
    for (int i = 0; i < _components.size(); i++)
    {
      TableComponent table = _getTableComponent(i);
      // A negative index means the table does not have the column.
      if (table.getColumnIndex(column) >= 0)
        return table;
    }
    return null;
  }

  private TableViewBuilderComponent _getComponent(Table table)
  {
    for (int i = 0; i < _components.size(); i++)
      if (_getTable(i) == table)
        return (TableViewBuilderComponent) _components.elementAt(i);
    return null;
  }

  // the table an alias stands for
  private static Table _base(Table table)
  {
    // Only one level of alias is followed.
    return (table instanceof TableAlias) ? ((TableAlias) table).getTable() : table;
  }

  private static String _getString(String key, Locale locale)
  {
    // The bundle is looked up on each call. A missing key throws MissingResourceException.
    return ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale)
                         .getString(key);
  }

  private static String _format(String key, Table table, Locale locale)
  {
    // The table's display name fills {0} of the pattern.
    return new MessageFormat(_getString(key, locale))
      .format(new Object[] { table.getDisplayName(locale) });
  }

  private static void _add(Vector listeners, Object listener)
  {
    if (!listeners.contains(listener))
      listeners.addElement(listener);
  }

  private void _fireTableEvent(ViewBuilderEvent e)
  {
    // The listeners are copied first, so a listener may add or remove listeners while the event is
    // sent.
    Object[] listeners = _tableListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      VBTableListener l = (VBTableListener) listeners[i];
      switch (e.getID())
      {
        case ViewBuilderEvent.TABLE_ADDING:
          l.tableAdding(e);
          break;
        case ViewBuilderEvent.TABLE_ADDED:
          l.tableAdded(e);
          break;
        case ViewBuilderEvent.TABLE_REMOVING:
          l.tableRemoving(e);
          break;
        case ViewBuilderEvent.TABLE_REMOVED:
          l.tableRemoved(e);
          break;
      }
    }
  }

  private void _fireRelationshipEvent(ViewBuilderEvent e)
  {
    Object[] listeners = _relationshipListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      VBRelationshipListener l = (VBRelationshipListener) listeners[i];
      switch (e.getID())
      {
        case ViewBuilderEvent.RELATIONSHIP_ADDING:
          l.relationshipAdding(e);
          break;
        case ViewBuilderEvent.RELATIONSHIP_ADDED:
          l.relationshipAdded(e);
          break;
        case ViewBuilderEvent.RELATIONSHIP_REMOVING:
          l.relationshipRemoving(e);
          break;
        case ViewBuilderEvent.RELATIONSHIP_REMOVED:
          l.relationshipRemoved(e);
          break;
      }
    }
  }

  private void _fireOuterJoinEvent(boolean added, OuterJoin join)
  {
    ViewBuilderEvent e = new ViewBuilderEvent(
      this, added ? ViewBuilderEvent.OUTERJOIN_ADDED
                  : ViewBuilderEvent.OUTERJOIN_REMOVED, join);
    Object[] listeners = _outerJoinListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      VBOuterJoinListener l = (VBOuterJoinListener) listeners[i];
      if (added)
        l.outerJoinAdded(e);
      else
        l.outerJoinRemoved(e);
    }
  }

  /**
   * Follows the table components: a checked or cleared column changes the
   * selected columns; a table whose frame the user closed is removed.
   */
  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      if ("columnSelected".equals(name))
      {
        // The old value is null, so every check or clear fires, even when the selection comes out
        // the same.
        firePropertyChange("selectedColumns", null, getSelectedColumns());
      }
      else if (JInternalFrame.IS_CLOSED_PROPERTY.equals(name) &&
               Boolean.TRUE.equals(e.getNewValue()) &&
               e.getSource() instanceof TableViewBuilderComponent)
      {
        removeTable(((TableViewBuilderComponent) e.getSource())
                      .getTableComponent().getTable());
      }
    }
  }

  /** A join the user made between two columns. */
  private static class Join extends Relationship
  {
    Join(Column column, Column referenced)
    {
      _column = column;
      _referenced = referenced;
    }

    /**
     * Always a single pair of columns; any index gives that pair.
     */
    public int getColumnCount()
    {
      return 1;
    }

    public Column getColumn(int index)
    {
      return _column;
    }

    public Column getReferencedColumn(int index)
    {
      return _referenced;
    }

    public String getName()
    {
      return _column.getTable().getName() + "." + _column.getName() + " = " +
             _referenced.getTable().getName() + "." + _referenced.getName();
    }

    private final Column _column;
    private final Column _referenced;
  }

  private final ViewBuilderCanvas _canvas;
  private final Vector _components = new Vector();
  private final Vector _links = new Vector();
  /**
   * Components whose removal is in progress.
   */
  private final Vector _removing = new Vector();
  private final Vector _tableListeners = new Vector();
  private final Vector _relationshipListeners = new Vector();
  private final Vector _outerJoinListeners = new Vector();
  private final Listener _listener = new Listener();
  private ViewBuilderCustomizer _customizer;
  private boolean _linkCreationAllowed = true;
  /**
   * All null when no join is being dragged.
   */
  private ViewBuilderLinkPort _linkStart;
  private Point _linkFrom;
  private Point _linkTo;
}
