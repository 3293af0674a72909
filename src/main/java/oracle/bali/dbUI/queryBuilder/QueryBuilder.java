/*
 * Combines a schema tree on the left with a five-page tabbed pane on the right (view builder,
 * constraint builder, column property editor, read-only SQL text, results table) into one
 * query-building component. One shared UIListener receives events from every child and sets
 * per-page dirty flags. When the selected tab changes, updatePage turns the dirty flag of the page
 * being left into "needs update" flags, then refreshes the page being entered, so rebuilding
 * columns, generating SQL and running the results query happen only when a page is shown.
 * Activating a table or column in the schema viewer feeds whichever page is currently selected.
 */
package oracle.bali.dbUI.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.columnPropertyEditor.ColumnWrapper;
import oracle.bali.dbUI.columnPropertyEditor.VisualColumn;
import oracle.bali.dbUI.columnPropertyEditor.VisualColumnFactory;
import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.DynamicRelationship;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.TableAlias;
import oracle.bali.dbUI.db.impl.ColumnImpl;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.dbUI.resultsTable.ModelFactory;
import oracle.bali.dbUI.resultsTable.ResultsTable;
import oracle.bali.dbUI.schemaViewer.SchemaViewer;
import oracle.bali.dbUI.schemaViewer.SchemaViewerEvent;
import oracle.bali.dbUI.schemaViewer.SchemaViewerListener;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.dbUI.viewBuilder.VBOuterJoinListener;
import oracle.bali.dbUI.viewBuilder.VBRelationshipListener;
import oracle.bali.dbUI.viewBuilder.VBTableListener;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;
import oracle.bali.dbUI.viewBuilder.ViewBuilderEvent;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableMoveListener;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * Supplies its own accessible context so that the child components report this component as their
 * accessible parent.
 */
public class QueryBuilder extends LWComponent implements Accessible
{
  /**
   * Starts with no database and no model factory, so the results tab begins disabled.
   */
  public QueryBuilder()
  {
    this(null);
  }

  public QueryBuilder(Database database)
  {
    this(database, null);
  }

  /**
   * The order of steps matters: every child must exist before setDatabase and setModelFactory run,
   * because both touch the schema viewer, builders, results table and tab pane. One UIListener
   * instance is registered on all children, so all dirty flags are kept in one place.
   */
  public QueryBuilder(Database database, ModelFactory factory)
  {
    UIListener listener = new UIListener();

    _schemaViewer = createSchemaViewer();
    _schemaViewer.addSchemaViewerListener(listener);
    _viewBuilder = createViewBuilder();
    _viewBuilder.addPropertyChangeListener(listener);
    _viewBuilder.addOuterJoinListener(listener);
    _viewBuilder.addRelationshipListener(listener);
    _viewBuilder.addTableListener(listener);
    _constraintBuilder = createConstraintBuilder();
    _constraintBuilder.addPropertyChangeListener(listener);
    _dataDescriptorProvider = new DDProvider();
    _columnComponent = createColumnPropertyEditor();
    _columnComponent.setColumnFactory(VisualColumnFactory.getVisualColumnFactory());
    _columnComponent.addPropertyChangeListener(listener);
    _columnComponent.getPropertyTable().addEditListener(listener);
    _columnComponent.getPropertyTable().addMoveListener(listener);
    _results = createResultsTable();
    _results.getSpreadTable().addResizeListener(listener);
    _results.getSpreadTable().addMoveListener(listener);
    _codeEditor = new JTextArea();
    // The text area is read-only, but setText in _updateSQLComponent still fires remove and insert
    // events, which set _sqlDirty.
    _codeEditor.getDocument().addDocumentListener(listener);
    _codeEditor.setEditable(false);
    _codeEditor.setLineWrap(true);
    _codeEditor.setWrapStyleWord(true);
    _sqlScrollBox = new JScrollPane(_codeEditor);
    _tabPanel = new JTabbedPane();
    _tabPanel.addChangeListener(listener);
    // The order in which pages are added fixes their tab indices 0 to 4, which the _INDEX_
    // constants must match.
    _tabPanel.add(_viewBuilder);
    _tabPanel.add(_constraintBuilder);
    _tabPanel.add(_columnComponent);
    _tabPanel.add(_sqlScrollBox);
    _tabPanel.add(_results);
    _splitter = new JSplitPane();
    _splitter.setLeftComponent(_schemaViewer);
    _splitter.setRightComponent(_tabPanel);
    _splitter.setContinuousLayout(false);
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, _splitter);
    setDatabase(database);
    setModelFactory(factory);
  }

  /**
   * Clears the tables and constraint at once, but defers rebuilding the column editor and results
   * by setting their update flags. Those flags are consumed the next time either page is entered
   * or its getter is called.
   */
  public void setDatabase(Database database)
  {
    _schemaViewer.setDatabase(database);
    _viewBuilder.setTables(null);
    _constraintBuilder.setDataConstraint(null);
    _needToUpdateColumnComponent = true;
    _needToUpdateResults = true;
  }

  public Database getDatabase()
  {
    return (_schemaViewer.getDatabase());
  }

  public ViewBuilder getViewBuilder()
  {
    return (_viewBuilder);
  }

  public ConstraintBuilder getConstraintBuilder()
  {
    return (_constraintBuilder);
  }

  /**
   * Flushes a pending column rebuild first, so callers see columns that reflect view-builder
   * changes that have not yet been applied.
   */
  public ColumnPropertyEditor getColumnPropertyEditor()
  {
    _updateColumnComponent();
    return (_columnComponent);
  }


  /**
   * Any pending results update is run before returning, which may re-query. In the constructor,
   * setDatabase has already set _needToUpdateResults, so the first call through setModelFactory
   * performs an update.
   */
  public ResultsTable getResultsTable()
  {
    _updateResultsTable();
    return (_results);
  }

  public SchemaViewer getSchemaViewer()
  {
    return (_schemaViewer);
  }

  /**
   * The results tab is enabled only for a non-null factory. While it is disabled,
   * setSelectedComponent refuses to switch to that page. getResultsTable is called before the
   * factory is installed, so any pending results update runs first.
   */
  public final void setModelFactory(ModelFactory factory)
  {
    getResultsTable().setModelFactory(factory);
    _tabPanel.setEnabledAt(_INDEX_RESULTS, factory != null);
  }

  public Component getSelectedComponent()
  {
    return (_tabPanel.getSelectedComponent());
  }

  /**
   * Components that are not one of the five pages are ignored. Changing the index fires
   * stateChanged, which runs updatePage for the new page.
   */
  public void setSelectedComponent(Component c)
  {
    if (c == _viewBuilder)
    {
      _tabPanel.setSelectedIndex(_INDEX_VIEW_BUILDER);
    }
    else if (c == _constraintBuilder)
    {
      _tabPanel.setSelectedIndex(_INDEX_CONSTRAINT_BUILDER);
    }
    else if (c == _columnComponent)
    {
      _tabPanel.setSelectedIndex(_INDEX_COLUMN_PROPERTY_EDITOR);
    }
    else if (c == _sqlScrollBox)
    {
      _tabPanel.setSelectedIndex(_INDEX_SQL);
    }
    else if (c == _results && _tabPanel.isEnabledAt(_INDEX_RESULTS))
    {
      _tabPanel.setSelectedIndex(_INDEX_RESULTS);
    }
  }

  /**
   * The SQL text is regenerated at once only if the SQL page is showing; otherwise it is
   * regenerated the next time that page is entered. Passing null makes getSQLGenerator fall back
   * to the default generator.
   */
  public void setSQLGenerator(SQLGenerator generator)
  {
    if (generator != _generator)
    {
      _generator = generator;
      if (getSelectedComponent() == _sqlScrollBox)
        _updateSQLComponent();
    }
  }

  /**
   * The default generator is created lazily and then kept, so later calls return the same instance
   * until setSQLGenerator replaces it.
   */
  public SQLGenerator getSQLGenerator()
  {
    if (_generator == null)
      _generator = SQLGenerator.getSQLGenerator();
    return (_generator);
  }

  /**
   * Columns come from the column editor unless the view builder has unflushed changes, in which
   * case the editor's columns would be stale. _getColumns returns null for an empty editor, which
   * also triggers the fallback. The results table is read through _results directly, so building
   * the SQL never triggers a results refresh.
   */
  public String getSQLString()
  {
    // use the column property editor's columns unless the view builder
    // has pending changes
    Column[] columns = null;
    if (_viewBuilderDirty==false)
    {
      columns = _getColumns(getColumnPropertyEditor().getColumnWrappers());
    }
    // fall back to the view builder's selected columns
    if (columns == null)
    {
      columns = getViewBuilder().getSelectedColumns();
    }

    DataConstraint cons = getConstraintBuilder().getDataConstraint();
    Relationship[] includedRelationships = getViewBuilder().getIncludedRelationships();
    OuterJoin[] outerJoins = getViewBuilder().getOuterJoins();

    // The results table's filter is merged with the builder's constraint. If only one of them
    // exists, that one is used alone. If both exist, they are wrapped together in one
    // DCBooleanExpression.
    DataConstraint pageConstraint = _results.getFilterDataConstraint();
    if (cons == null)
    {
      cons = pageConstraint;
    }
    else if (pageConstraint != null)
    {
      cons = new DCBooleanExpression(new DataConstraint[] {cons, pageConstraint}, 1);
    }

    return (getSQLGenerator().getSQLString(columns, cons, 
                                           includedRelationships, outerJoins));
  }

  /**
   * Always throws, with the given text as the message and an error offset of 0. So updatePage
   * returns false whenever the SQL text differs from the last generated text.
   */
  public void setSQLString(String sql) throws ParseException
  {
    // parsing SQL is not supported
    throw new ParseException(sql, 0);
  }

  /**
   * Propagates the enabled state to every child, so that the text area, tabs, splitter and schema
   * tree all follow this component.
   */
  public void setEnabled(boolean val)
  {
    super.setEnabled(val);
    _viewBuilder.setEnabled(val);
    _constraintBuilder.setEnabled(val);
    _columnComponent.setEnabled(val);
    _codeEditor.setEnabled(val);
    _sqlScrollBox.setEnabled(val);
    _results.setEnabled(val);
    _tabPanel.setEnabled(val);
    _splitter.setEnabled(val);
    _schemaViewer.setEnabled(val);
  }

  /**
   * The create methods are called from the constructor, so a subclass override runs before that
   * subclass's own fields are initialized.
   */
  protected ViewBuilder createViewBuilder()
  {
    return (new ViewBuilder());
  }

  protected ConstraintBuilder createConstraintBuilder()
  {
    return (new ConstraintBuilder());
  }

  protected ColumnPropertyEditor createColumnPropertyEditor()
  {
    return (new ColumnPropertyEditor());
  }

  protected ResultsTable createResultsTable()
  {
    return (new ResultsTable());
  }

  public SchemaViewer createSchemaViewer()
  {
    return (new SchemaViewer());
  }

  /**
   * Tab titles are loaded once the component joins a hierarchy, because the locale used may depend
   * on the parent.
   */
  public void addNotify()
  {
    super.addNotify();

    _updateLabels(LocaleUtils.getDefaultableLocale(this));
  }  // addNotify()

  /**
    *  Sets the locale and updates the tab labels.
    *
    *  @see     java.awt.Component#setLocale(java.util.Locale)
    *
    *  @param  locale The new locale.
    */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    _updateLabels(LocaleUtils.getDefaultableLocale(this));
  }  // setLocale(Locale)

  /**
   * The accessible context is created on first request. Its constructor reads the tab titles, so
   * accessible names reflect the titles at that moment.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleQueryBuilder();
    }
    return accessibleContext;
  }

  /**
    *  Flushes the pending changes of the page that was left and updates
    *    the newly selected page.  Returns false if the SQL could not be
    *    parsed.
    *
    */
  boolean updatePage(int index)
  {
    int oldIndex = _lastIndex;
    _lastIndex = index;

    if (oldIndex == _INDEX_VIEW_BUILDER)
    {
      if (_viewBuilderDirty)
      {
        _needToUpdateColumnComponent = true;
        _needToUpdateResults = true;
        _viewBuilderDirty = false;
      }
    }
    else if (oldIndex == _INDEX_CONSTRAINT_BUILDER)
    {
      if (_constraintBuilderDirty)
      {
        _needToUpdateResults = true;
        _constraintBuilderDirty = false;
      }
    }
    else if (oldIndex == _INDEX_COLUMN_PROPERTY_EDITOR)
    {
      if (_columnComponentDirty)
      {
        _needToUpdateResults = true;
        _columnComponentDirty = false;
      }
    }
    else if (oldIndex == _INDEX_SQL)
    {
      if (_sqlDirty)
      {
        String sql = _codeEditor.getText();
        // The SQL is parsed only when the user's text differs from the wrapped text last
        // generated. Unchanged text therefore leaves the page without error, even though _sqlDirty
        // was set by setText.
        if (_lastSQL == null || !_lastSQL.equals(sql))
        {
          try
          {
            setSQLString(sql);
          }
          catch (ParseException e)
          {
            return false;
          }
        }
        _sqlDirty = false;
      }
    }
    else if (oldIndex == _INDEX_RESULTS)
    {
      if (_resultsDirty)
      {
        // Column resizes or moves in the results grid mark the editor's values for refresh, not
        // its column list.
        _needToUpdateColumnComponentValues = true;
        _resultsDirty = false;
      }
    }

    if (index == _INDEX_VIEW_BUILDER)
    {
      _updateViewBuilder();
    }
    else if (index == _INDEX_CONSTRAINT_BUILDER)
    {
      _updateConstraintBuilder();
    }
    else if (index == _INDEX_COLUMN_PROPERTY_EDITOR)
    {
      _updateColumnComponent();
    }
    else if (index == _INDEX_SQL)
    {
      _updateSQLComponent();
    }
    else if (index == _INDEX_RESULTS)
    {
      _updateResultsTable();
    }
    return true;
  }

  /**
   * Acts only while the view builder page is selected. A table that is already visible is wrapped
   * in a TableAlias. Its alias name comes from the alias manager, which is created on the first
   * duplicate. Its display name is formatted from the bundle pattern, with the table's display
   * name as {0} and the alias name as {1}.
   */
  void tableSelected(Table table)
  {
    if (_tabPanel.getSelectedIndex() == _INDEX_VIEW_BUILDER)
    {
      // a table that is already shown gets added again under an alias
      if (getViewBuilder().isTableVisible(table))
      {
        if (_aliasManager == null)
        {
          _aliasManager = new AliasManager();
        }
        String aliasName = _aliasManager.getAliasName(table);
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        String pattern = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale)
                                       .getString(_KEY_TABLE_ALIAS);
        String displayName = new MessageFormat(pattern)
                               .format(new Object[] {table.getDisplayName(locale), aliasName});
        table = new TableAlias(table, aliasName, displayName);
      }
      getViewBuilder().addTable(table);
    }
  }

  /**
   * On the view builder page, the column's table is added and the column is selected. On the
   * constraint builder page, a new constraint component is created for that column using the
   * shared descriptor provider. Any other page ignores the event.
   */
  void columnSelected(Column column)
  {
    int index = _tabPanel.getSelectedIndex();
    if (index == _INDEX_VIEW_BUILDER)
    {
      getViewBuilder().addTable(column.getTable());
      getViewBuilder().setColumnSelected(column, true);
    }
    else if (index == _INDEX_CONSTRAINT_BUILDER)
    {
      getConstraintBuilder().addConstraintComponent(
        getConstraintBuilder().getConstraintCompFactory()
                              .createConstraintComponent(_dataDescriptorProvider, column, null));
    }
  }

  //
  // Inner class AccessibleQueryBuilder
  //
  private class AccessibleQueryBuilder
   extends JComponent.AccessibleJComponent
  {
    /**
     * Every page gets this component as its accessible parent. The schema viewer's name comes from
     * the accessible bundle. The view builder gets only a parent. The other pages are named after
     * their current tab titles.
     */
    public AccessibleQueryBuilder()
    {
      super();

      // sets the parent to this container
      // sets the name
      AccessibleContext ac = _schemaViewer.getAccessibleContext();
      ac.setAccessibleParent(QueryBuilder.this);
      ac.setAccessibleName(ResourceBundle.getBundle("oracle.bali.dbUI.resource.AccessibleBundle",
                                                     LocaleUtils.getDefaultableLocale(QueryBuilder.this))
                                        .getString(_KEY_SCHEMA_VIEWER_NAME));

      // sets the parent to this container
      _viewBuilder.getAccessibleContext().setAccessibleParent(QueryBuilder.this);

      // sets the parent to this container
      // sets the name
      ac = _constraintBuilder.getAccessibleContext();
      ac.setAccessibleParent(QueryBuilder.this);
      ac.setAccessibleName(_tabPanel.getTitleAt(_INDEX_CONSTRAINT_BUILDER));

      // sets the parent to this container
      // sets the name
      ac = _columnComponent.getAccessibleContext();
      ac.setAccessibleParent(QueryBuilder.this);
      ac.setAccessibleName(_tabPanel.getTitleAt(_INDEX_COLUMN_PROPERTY_EDITOR));

      // sets the parent to this container
      // sets the name
      ac = _codeEditor.getAccessibleContext();
      ac.setAccessibleParent(QueryBuilder.this);
      ac.setAccessibleName(_tabPanel.getTitleAt(_INDEX_SQL));

      // sets the parent to this container
      // sets the name
      ac = _results.getAccessibleContext();
      ac.setAccessibleParent(QueryBuilder.this);
      ac.setAccessibleName(_tabPanel.getTitleAt(_INDEX_RESULTS));
    } // AccessibleQueryBuilder()
  }

  /**
    *  Listens to the child components and tracks which pages
    *    need to be updated.
    *
    */
  private class UIListener implements
    ChangeListener, 
    PropertyChangeListener,
    TableEditListener, 
    TableMoveListener, 
    TableResizeListener,
    SchemaViewerListener,
    VBTableListener,
    VBRelationshipListener,
    VBOuterJoinListener,
    DocumentListener
  {
// TabbedPane events
    public void stateChanged(ChangeEvent event)
    {
      // A busy cursor is shown around updatePage, because entering a page can rebuild columns or
      // run the results query.
      DBUILookAndFeel.getLookAndFeel().setCursor(QueryBuilder.this, true);
      int index = _tabPanel.getSelectedIndex();
      if (updatePage(index) == false)
      {
      }
      DBUILookAndFeel.getLookAndFeel().setCursor(QueryBuilder.this, false);
    }

    /**
     * This method receives events from the view builder, constraint builder and column editor, and
     * from each DynamicRelationship registered in relationshipAdded. Dirty flags persist until the
     * page is left. So once any flag is set, every later property change discards the current
     * results again through cleanupResults.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
      String pname = event.getPropertyName();
      if ("dataConstraint".equals(pname))
      {
        _constraintBuilderDirty = true;
      }
      else if ("_VISUAL_ORDER_CHANGED".equals(pname))
      {
        _columnComponentDirty = true;
      }
      else if ("selectedColumns".equals(pname))
      {
        _viewBuilderDirty = true;
      }
      else if ("includedRelationships".equals(pname))
      {
        _viewBuilderDirty = true;
      }
      else if ("relationshipType".equals(pname))
      {
        _viewBuilderDirty = true;
      }
      if (_constraintBuilderDirty || _columnComponentDirty || _viewBuilderDirty)
      {
        _results.cleanupResults();
      }
    }

// Table Listener
    public void cellEditing(TableEvent event)
    {
      // nothing to do
    }

    /**
     * Only the column editor's property table has this edit listener, so any cell edit there marks
     * the editor dirty.
     */
    public void cellEdited(TableEvent event)
    {
      _columnComponentDirty = true;
    }

    public void columnResizing(TableEvent event)
    {
      // nothing to do
    }

    /**
     * The source is checked so that only resizes in the results grid set _resultsDirty.
     */
    public void columnResized(TableEvent event)
    {
      if (event.getSource() == _results.getSpreadTable())
      {
        _resultsDirty = true;
      }
    }

    public void rowResizing(TableEvent event)
    {
      // nothing to do
    }

    public void rowResized(TableEvent event)
    {
      // nothing to do
    }

    public void columnMoving(TableEvent event)
    {
      // nothing to do
    }

    /**
     * Move events come from both the property table and the results grid. Only moves in the
     * results grid mark the results as dirty.
     */
    public void columnMoved(TableEvent event)
    {
      if (event.getSource() == _results.getSpreadTable())
      {
        _resultsDirty = true;
      }
    }

    public void rowMoving(TableEvent event)
    {
      // nothing to do
    }

    /**
     * Reordering rows in the property table changes the column order, so the editor is marked
     * dirty.
     */
    public void rowMoved(TableEvent event)
    {
      if (event.getSource() == _columnComponent.getPropertyTable())
      {
        _columnComponentDirty = true;
      }
    }

// Schema Viewer Listener
    public void tableActivated(SchemaViewerEvent event)
    {
      tableSelected(event.getTable());
    }

    public void columnActivated(SchemaViewerEvent event)
    {
      columnSelected(event.getColumn());
    }

  // ViewBuilder
    // TableListener
    public void tableAdding(ViewBuilderEvent event)
    {
    }
    public void tableAdded(ViewBuilderEvent event)
    {
    }
    public void tableRemoving(ViewBuilderEvent event)
    {
    }
    /**
     * When an aliased table is removed, its alias is handed back to the alias manager, if one
     * exists.
     */
    public void tableRemoved(ViewBuilderEvent event)
    {
      Table t = event.getTable();
      if (t instanceof TableAlias && _aliasManager != null)
      {
        _aliasManager.removeAlias((TableAlias) t);
      }
    }
    // RelationshipListener
    public void relationshipAdding(ViewBuilderEvent event)
    {
    }
    /**
     * Dynamic relationships are observed so that their property changes reach propertyChange and
     * mark the view builder dirty. The matching removal in relationshipRemoved stops listening to
     * relationships that are no longer in the view.
     */
    public void relationshipAdded(ViewBuilderEvent event)
    {
      if (event.getRelationship() instanceof DynamicRelationship)
      {
        ((DynamicRelationship) event.getRelationship()).addPropertyChangeListener(this);
      }
    }
    public void relationshipRemoving(ViewBuilderEvent event)
    {
    }
    public void relationshipRemoved(ViewBuilderEvent event)
    {
      if (event.getRelationship() instanceof DynamicRelationship)
      {
        ((DynamicRelationship) event.getRelationship()).removePropertyChangeListener(this);
      }
    }
    // OuterJoinListener
    public void outerJoinAdded(ViewBuilderEvent event)
    {
      // Unlike propertyChange, outer-join changes mark the view builder dirty without discarding
      // the current results.
      _viewBuilderDirty = true;
    }
    public void outerJoinRemoved(ViewBuilderEvent event)
    {
      _viewBuilderDirty = true;
    }

    // Code Editor Property Change
    public void insertUpdate(DocumentEvent e)
    {
      _sqlDirty = true;
    }
    public void removeUpdate(DocumentEvent e)
    {
      _sqlDirty = true;
    }
    /**
     * For a plain text document this event only reports attribute changes, which do not alter the
     * SQL text.
     */
    public void changedUpdate(DocumentEvent e)
    {
    }
  }

//
// Description:
//
//   Updates the tab titles for the given locale
//
//
//  @param  locale
//
  private void _updateLabels(Locale locale)
  {
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale);
    String label = bundle.getString(_KEY_VIEWBUILDER);
    _tabPanel.setTitleAt(_INDEX_VIEW_BUILDER, StringUtils.stripMnemonic(label));
    label = bundle.getString(_KEY_CONSTRAINTBUILDER);
    _tabPanel.setTitleAt(_INDEX_CONSTRAINT_BUILDER, StringUtils.stripMnemonic(label));
    label = bundle.getString(_KEY_COLUMNCOMPONENT);
    _tabPanel.setTitleAt(_INDEX_COLUMN_PROPERTY_EDITOR, StringUtils.stripMnemonic(label));
    label = bundle.getString(_KEY_SQL);
    _tabPanel.setTitleAt(_INDEX_SQL, StringUtils.stripMnemonic(label));
    label = bundle.getString(_KEY_RESULTS);
    _tabPanel.setTitleAt(_INDEX_RESULTS, StringUtils.stripMnemonic(label));
  }  // _updateLabels(Locale)

  /**
    *  Callback used to update the ViewBuilder.  Nothing needs to be
    *    updated.
    *
    */
  private void _updateViewBuilder()
  {
  }

  /**
    *  Callback used to update the ContraintBuilder.  Must be called
    *    just before the ConstraintBuilder is displayed.
    *
    */
  private void _updateConstraintBuilder()
  {
    // Runs every time the page is entered, regardless of flags. The view builder's selected
    // columns are passed as data descriptors, so the provider fires its change events on each
    // entry. When at least one column exists and the builder has no leaves, one blank constraint
    // component is added. Example: 3 columns and 0 leaves give one blank component; 0 columns add
    // nothing.
    ConstraintBuilder cb = getConstraintBuilder();
    Column[] columns = getViewBuilder().getSelectedColumns();
    int colCount = (columns == null) ? 0 : columns.length;
    _dataDescriptorProvider.setDescriptors(columns);
    cb.setDataDescriptorProvider(_dataDescriptorProvider);
    // if a constraintComponent is empty, and the user really wants
    //   to work with a ConstraintBuilder, then add a new component.
    if (colCount != 0 && cb.getLeafCount() == 0)
    {
      cb.addConstraintComponent(cb.getConstraintCompFactory()
                                  .createConstraintComponent(_dataDescriptorProvider, null, null));
    }
  }

  /**
    *  Callback used to update the ColumnComponent.
    *
    */
  private void _updateColumnComponent()
  {
    if (_needToUpdateColumnComponent)
    {
      // The flag is cleared before getColumnPropertyEditor is called, because that getter calls
      // back into this method. Clearing it first ends the recursion after one level.
      _needToUpdateColumnComponent = false;
      Column[] columns = getViewBuilder().getSelectedColumns();
      getColumnPropertyEditor().setColumns(columns);
    }
    if (_needToUpdateColumnComponentValues)
    {
      _needToUpdateColumnComponentValues = false;
      getResultsTable().getColumnWrappers();
      System.out.println("todo: updated the contents of the column property editor");
    }
  }

  /**
    *  Callback used to update the CodeEditor.
    *
    */
  private void _updateSQLComponent()
  {
    // Regenerates the SQL every time the page is entered. Before the text area has been laid out
    // (width 0), the view builder canvas is used as the width reference for wrapping. The wrapped
    // text is saved in _lastSQL, so updatePage can compare it exactly with the editor's contents.
    String sql = getSQLString();
    sql = WrappedText.wrapText(sql, (_codeEditor.getSize().width <= 0) ? _viewBuilder.getCanvas().getComponent() : _codeEditor);
    _codeEditor.setText(sql);
    _lastSQL = sql;
  }

  /**
    *  Callback used to update the ResultsTable.
    *
    */
  private void _updateResultsTable()
  {
    if (_needToUpdateResults)
    {
      // The flag is cleared first, because getResultsTable calls back into this method; clearing
      // it stops a second query. The column editor's wrappers are preferred. Only when the editor
      // returns null are the view builder's selected columns wrapped instead. Only the constraint
      // builder's constraint is passed here.
      _needToUpdateResults = false;
      ColumnWrapper[] columns = getColumnPropertyEditor().getColumnWrappers();
      ViewBuilder view = getViewBuilder();
      Relationship[] includedRelationships = view.getIncludedRelationships();
      DataConstraint cons = getConstraintBuilder().getDataConstraint();
      OuterJoin[] outerJoins = view.getOuterJoins();

      if (columns == null)
      {
        columns = ColumnWrapper.getColumnWrappers(view.getSelectedColumns());
      }
      getResultsTable().setColumnWrappers(columns);
      getResultsTable().setRelationships(includedRelationships);
      getResultsTable().setDataConstraint(cons);
      getResultsTable().setOuterJoins(outerJoins);
      getResultsTable().updateResults();
    }
  }

  /**
   * Builds new ColumnImpl copies that keep each wrapper's column name, data type and table. The
   * display name comes from the VisualColumn when the wrapper is one, and otherwise from the
   * column's own localized name. A null or empty array returns null, which makes getSQLString fall
   * back to the view builder.
   */
  private Column[] _getColumns(ColumnWrapper[] columnAttrs)
  {
    if (columnAttrs == null || columnAttrs.length == 0)
    {
      return null;
    }
    Column[] cols = new Column[columnAttrs.length];
    Column col;
    String displayName;
    for (int i = 0; i < cols.length; i++)
    {
      col = columnAttrs[i].getColumn();
      if (columnAttrs[i] instanceof VisualColumn)
      {
        displayName = ((VisualColumn) columnAttrs[i]).getDisplayName();
      }
      else
      {
        displayName = col.getDisplayName(LocaleUtils.getDefaultableLocale(this));
      }
      cols[i] = new ColumnImpl(col.getName(), displayName,
                               col.getDataType(), col.getTable());
    }
    return (cols);
  }

// DataDescriptorProvider
  private class DDProvider implements DataDescriptorProvider
  {
    /**
     * Holds its own copy of the descriptor array and reports changes through two properties,
     * "descriptorCount" and "descriptorChanged".
     */
    public int getDescriptorCount()
    {
      return (_descriptors == null ? 0 : _descriptors.length);
    }

    public void setDescriptors(DataDescriptor[] descriptors)
    {
      int oldSize, newSize;
      oldSize = _descriptors == null ? 0 : _descriptors.length;
      newSize = descriptors == null ? 0 : descriptors.length;
      boolean changed;
      // A null array against an empty one counts as changed, even though both have size 0.
      // Arrays.equals compares the elements with equals.
      if (oldSize != newSize || descriptors == null || _descriptors == null)
      {
        changed = true;
      }
      else
      {
        changed = !Arrays.equals(descriptors, _descriptors);
      }
      // An empty input is stored as null, so getDescriptorCount returns 0 for both null and empty
      // arrays.
      _descriptors = null;
      if (newSize != 0)
      {
        _descriptors = new DataDescriptor[newSize];
        System.arraycopy(descriptors, 0, _descriptors, 0, newSize);
      }
      // PropertyChangeSupport skips an event when the old and new values are equal and non-null.
      // So "descriptorCount" fires only when the size differs, and "descriptorChanged" (old value
      // FALSE) fires only when changed is true. Example: replacing 2 descriptors with 2 equal ones
      // fires nothing.
      _fireEvent(oldSize, newSize);
      _fireEvent(changed);
    }

    public DataDescriptor getDescriptor(int index)
    {
      // There is no bounds check: callers must keep the index below getDescriptorCount. With no
      // descriptors the array is null, so any call fails.
      return (_descriptors[index]);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      // The support object is created with the first listener. Until then, both _fireEvent methods
      // do nothing.
      if (_support == null)
      {
        _support = new PropertyChangeSupport(this);
      }
      _support.addPropertyChangeListener(listener);
    }
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
      if (_support != null)
      {
        _support.removePropertyChangeListener(listener);
      }
    }
    private void _fireEvent(int oldSize, int newSize)
    {
      if (_support != null)
      {
        _support.firePropertyChange("descriptorCount",
                                           IntegerUtils.getInteger(oldSize),
                                           IntegerUtils.getInteger(newSize));
      }
    }
    private void _fireEvent(boolean changed)
    {
      if (_support != null)
      {
        _support.firePropertyChange("descriptorChanged",
                                    Boolean.FALSE,
                                    changed ? Boolean.TRUE : Boolean.FALSE);
      }
    }
    private DataDescriptor[] _descriptors;
    private PropertyChangeSupport _support;
  }

  public static final String PROPERTY_SELECTED_COMPONENT = "selectedComponent";

  // index of pages in the tabbed panel
  private static final int _INDEX_VIEW_BUILDER = 0;
  /**
   * These indices must match the order in which pages are added to _tabPanel in the constructor.
   * updatePage, setSelectedComponent and _updateLabels all rely on them.
   */
  private static final int _INDEX_CONSTRAINT_BUILDER = 1;
  private static final int _INDEX_COLUMN_PROPERTY_EDITOR = 2;
  private static final int _INDEX_SQL = 3;
  private static final int _INDEX_RESULTS = 4;

  // <code>ViewBuilder</code> keys
  private static final String      _KEY_VIEWBUILDER
    = "VIEWBUILDER";

  // <code>ConstraintBuilder</code> keys
  private static final String      _KEY_CONSTRAINTBUILDER
    = "CONSTRAINTBUILDER";
  // <code>ColumnComponent</code> keys
  private static final String      _KEY_COLUMNCOMPONENT
    = "COLUMNCOMPONENT";

  // <code>CodeEditor</code> keys
  private static final String      _KEY_SQL
    = "SQL";

  // <code>ResultsTable</code> keys
  private static final String      _KEY_RESULTS
    = "RESULTS";

  // Accessible names
  private static final String _KEY_SCHEMA_VIEWER_NAME = 
    "SCHEMA_VIEWER_NAME";
  /**
   * A MessageFormat pattern taking the table's display name as {0} and the alias name as {1}.
   */
  private static final String _KEY_TABLE_ALIAS = "QUERYBUILDER.TABLE_ALIAS";

  // components
  private ViewBuilder _viewBuilder;
  /**
   * The _Dirty flags are set by UIListener while a page is being edited, and cleared by updatePage
   * when that page is left.
   */
  private boolean _viewBuilderDirty;
  private ConstraintBuilder _constraintBuilder;
  private boolean _constraintBuilderDirty;
  private DDProvider _dataDescriptorProvider;
  private ColumnPropertyEditor _columnComponent;
  private boolean _columnComponentDirty;
  /**
   * The _needToUpdate flags are consumed and cleared by the matching _update method when its page
   * is entered or its getter is called.
   */
  private boolean _needToUpdateColumnComponent;
  private boolean _needToUpdateColumnComponentValues;
  private JScrollPane _sqlScrollBox;
  private JTextArea _codeEditor;
  private SQLGenerator _generator;
  private boolean _sqlDirty;
  /**
   * The wrapped SQL text last written to the editor, used to tell whether the user changed it.
   */
  private String _lastSQL;
  private ResultsTable _results;
  private boolean _resultsDirty;
  private boolean _needToUpdateResults;

  // helper components
  private int _lastIndex = -1;
  private SchemaViewer _schemaViewer;
  private JTabbedPane _tabPanel;
  private JSplitPane _splitter;

  /**
   * Created on the first duplicate table, and consulted again when aliased tables are removed.
   */
  private AliasManager _aliasManager;
}
