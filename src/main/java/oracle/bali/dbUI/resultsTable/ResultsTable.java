package oracle.bali.dbUI.resultsTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import oracle.bali.dbUI.columnPropertyEditor.ColumnWrapper;
import oracle.bali.dbUI.columnPropertyEditor.VisualColumn;
import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraint.ConstrainableModel;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.impl.ColumnImpl;
import oracle.bali.dbUI.header.CBHeaderInputHandler;
import oracle.bali.dbUI.header.CBHeaderItemPainter;
import oracle.bali.dbUI.header.ConstraintSortHandler;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridDataToolTipManager;
import oracle.bali.ewt.grid.RowGroupingAppearance;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableMoveListener;
import oracle.bali.ewt.table.TableResizeAdapter;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * UI component which displays results from a database query in a tabular data format.
 *
 */
public class ResultsTable extends LWComponent implements Accessible
{
  /**
   * Column width used when no font is available to measure a column's preferred width.
   */
  private static final int _DEFAULT_WIDTH = 100;

  private SpreadTable    _table;
  private JScrollPane    _scrollBox;
  private CBHeaderInputHandler _inputHandler;
  private DataConstraint _filterConstraint;
  private SortableWrapper  _sortable;

  private ColumnWrapper[] _wrappers;

  ///// model data /////
  private DataConstraint _constraint;
  private Relationship[] _relationships;
  private OuterJoin[]    _outerJoins;
  private ModelFactory   _factory;
  private ResultsTableCustomizer _customizer;
  /**
   * Set when the user resizes or moves a column, so getColumnWrappers reads widths and order back
   * from the table. Package-visible because the inner UIListener writes it.
   */
  boolean _wrappersDirty;


  /***************************************************************************
   * Constructs an ResultsTable component.
   */
  public ResultsTable()
  {
    this(null, null, null, null, null);
  }


  /***************************************************************************
   * Constructs an ResultsTable component.
   * @param wrappers       an array of wrappers that encapsulate columns
   * @param factory        a ModelFactory used to create models used to display
   *                       the results
   */
  public ResultsTable(ModelFactory   factory,
                      ColumnWrapper[] wrappers)
  {
    this(factory, wrappers, null, null, null);
  }


  /***************************************************************************
   * Constructs an ResultsTable component.
   * @param wrappers       an array of wrappers that encapsulate columns
   * @param factory        a ModelFactory used to create models used to display
   *                       the results
   * @param constraint     the DataConstraint used by the ModelFactory
   * @param relationships  the Relationship objects used by the ModelFactory
   */
  public ResultsTable(ModelFactory    factory,
                      ColumnWrapper[] wrappers,
                      DataConstraint  constraint,
                      Relationship[]  relationships)
  {
    this(factory, wrappers, constraint, relationships, null);
  }


  /***************************************************************************
   * Constructs an ResultsTable component.
   * @param wrappers       an array of wrappers that encapsulate columns
   * @param factory        a ModelFactory used to create models used to display
   *                       the results
   * @param constraint     the DataConstraint used by the ModelFactory
   * @param relationships  the Relationship objects used by the ModelFactory
   * @param outerJoins     the OuterJoin objects used by the ModelFactory
   */
  public ResultsTable(ModelFactory    factory,
                      ColumnWrapper[] wrappers,
                      DataConstraint  constraint,
                      Relationship[]  relationships,
                      OuterJoin[]     outerJoins)
  {
    // The table sits in a scroll pane inside a desktop pane whose custom Layout stretches the
    // scroll pane over the whole area.
    setLayout(new BorderLayout());

    _table = new ResultsSpreadTable();

    UIListener listen = new UIListener();
    _table.addResizeListener(listen);
    _table.addMoveListener(listen);

    Grid grid = _table.getGrid();
    RowGroupingAppearance app = new RowGroupingAppearance();
    // Row grouping is only tinted when the look and feel defines this color; otherwise the
    // appearance keeps its own color.
    Color capY = UIManager.getColor("normalIntensity");
    if (capY != null)
    {
      app.setColor(ColorUtils.lighterShadeColor(capY));
    }
    app.setRows(1);
    grid.setAppearanceManager(app);

    GridDataToolTipManager manager = new GridDataToolTipManager();
    grid.setToolTipManager(manager);

    _scrollBox = new JScrollPane(_table);

    Container mainContainer = new JDesktopPane();
    mainContainer.setLayout(new Layout());
    mainContainer.add("content", _scrollBox);

    add(BorderLayout.CENTER, mainContainer);

    // initialize the model properties
    setRelationships(relationships);
    setColumnWrappers(wrappers);
    setDataConstraint(constraint);
    setOuterJoins(outerJoins);
    setModelFactory(factory);

    // create and set the models
    updateResults();
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.resultsTable.ModelFactory}.
   * @param factory  the new model factory
   * @see #getModelFactory
   */
  public void setModelFactory(ModelFactory factory)
  {
    if (_factory != factory)
    {
      _factory = factory;
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.resultsTable.ModelFactory}.
   * @return the current model factory
   * @see #setModelFactory
   */
  public ModelFactory getModelFactory()
  {
    return _factory;
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.columnPropertyEditor.ColumnWrapper}s
   * used by the Models.
   * @param wrappers  an array of ColumnWrapper objects
   * @see #getColumnWrappers
   */
  public void setColumnWrappers(ColumnWrapper[] wrappers)
  {
    // New wrappers replace any user resize or move state, so the dirty flag is cleared with them.
    _wrappersDirty = false;
    _wrappers = null;
    if (wrappers != null)
    {
      // The array is copied, so later changes to the caller's array do not affect the table.
      _wrappers = new ColumnWrapper[wrappers.length];
      System.arraycopy(wrappers, 0, _wrappers, 0, wrappers.length);
    }
  }


  /***************************************************************************
   * Retrieves ColumnWrapper objects used by the Models.
   * @return the array of current ColumnWrapper objects
   * @see #setColumnWrappers
   */
  public ColumnWrapper[] getColumnWrappers()
  {
    ColumnWrapper[] result = null;

    // After a resize or move, the result is built from the table rather than copied. Each
    // VisualColumn has its current width written back into it, and each wrapper is placed at its
    // visible index. For example, if wrapper 0 was dragged to the third visible position, it ends
    // up in result[2]. _wrappers itself keeps model order. An empty wrapper array yields null on
    // this path.
    if (_wrappersDirty)
    {
      int count = (_wrappers == null) ? 0 : _wrappers.length;
      if (count != 0)
      {
        result = new ColumnWrapper[count];
        for (int i = 0; i < count; i++)
        {
          if (_wrappers[i] instanceof VisualColumn)
          {
            ((VisualColumn) _wrappers[i]).setWidth(
              getSpreadTable().getColumnWidth(i));
          }
          result[getSpreadTable().getGrid().getColumnVisibleIndex(i)] =
            _wrappers[i];
        }
      }
    }
    else if (_wrappers != null)
    {
      result = new ColumnWrapper[_wrappers.length];
      System.arraycopy(_wrappers, 0, result, 0, result.length);
    }

    return result;
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.constraint.DataConstraint} for the
   * service model.
   * @param constraint  the new data constraint
   * @see #getDataConstraint
   */
  public void setDataConstraint(DataConstraint constraint)
  {
    if (_constraint != constraint)
    {
      _constraint = constraint;
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.constraint.DataConstraint} for the
   * service model.
   * @return the current data constraint
   * @see #setDataConstraint
   */
  public DataConstraint getDataConstraint()
  {
    return _constraint;
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.db.Relationship}s for the service model.
   * @param relationships  the new relationships
   * @see #getRelationships
   */
  public void setRelationships(Relationship[] relationships)
  {
    _relationships = null;
    if (relationships != null)
    {
      _relationships = new Relationship[relationships.length];
      System.arraycopy(relationships, 0, _relationships, 0,
                       relationships.length);
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.db.Relationship}s for the service
   * model.
   * @return the current relationships
   * @see #setRelationships
   */
  public Relationship[] getRelationships()
  {
    Relationship[] result = null;

    if (_relationships != null)
    {
      result = new Relationship[_relationships.length];
      System.arraycopy(_relationships, 0, result, 0, result.length);
    }

    return result;
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.db.OuterJoin}s for the service model.
   * @param outerJoins  the new outer joins
   * @see #getOuterJoins
   */
  public void setOuterJoins(OuterJoin[] outerJoins)
  {
    _outerJoins = null;
    if (outerJoins != null)
    {
      _outerJoins = new OuterJoin[outerJoins.length];
      System.arraycopy(outerJoins, 0, _outerJoins, 0,
                       outerJoins.length);
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.db.OuterJoin}s for the service
   * model.
   * @return the current outer joins
   * @see #setOuterJoins
   */
  public OuterJoin[] getOuterJoins()
  {
    OuterJoin[] result = null;

    if (_outerJoins != null)
    {
      result = new OuterJoin[_outerJoins.length];
      System.arraycopy(_outerJoins, 0, result, 0, result.length);
    }

    return result;
  }


  /***************************************************************************
   * Updates the models with new results.  If any of the required data has
   * changed, by calling the accessors setModelFactory, setColumnWrappers,
   * setDataConstraint, setRelationships, setOuterJoins, or some combination
   * of them, you MUST call this method to apply the changes.
   */
  public void updateResults()
  {
    // clean up everything we've done in the past
    cleanupResults();
    // Models are rebuilt from _wrappers in their stored order, so any earlier resize or move no
    // longer applies.
    _wrappersDirty = false;

    // without a model factory there is nothing to display
    ModelFactory factory = getModelFactory();
    // With no factory, the table is left with the null models set by cleanupResults.
    if (factory == null)
    {
      return;
    }

    Relationship[] relationships = _relationships;
    DataConstraint constraint = _constraint;
    ColumnWrapper[] wrappers = _wrappers;
    Column[] columns = ColumnWrapper.getColumns(wrappers);
    OuterJoin[] outerJoins = _outerJoins;

    // --- create model and column descriptors -----------------------------

    boolean hasColumns = wrappers != null && wrappers.length > 0;

    TwoDModel model = null;
    OneDModel columnModel = null;
    if (hasColumns)
    {
      // A model is only requested when there is at least one column. _createColumnModel also
      // relies on this, because it reads wrappers[0].
      model = factory.createModel(columns, constraint, relationships, outerJoins);
      columnModel = _createColumnModel(wrappers);
    }

    WrapperProvider provider = null;
    if (hasColumns)
    {
      provider = new WrapperProvider(wrappers);
    }

    // --- set the appropriate models on the components --------------------

    Constrainable constrainable = null;
    Sortable      sortable = null;
    if (model != null)
    {
      // The constraint wrapper is applied first and the sort wrapper on top of it, so sorting
      // reorders the rows that remain after filtering.
      if (model instanceof Constrainable)
      {
        constrainable = (Constrainable) model;
      }
      else
      {
        model = new ConstrainableModel(model, provider);
        constrainable = (Constrainable) model;
      }

      if (model instanceof Sortable)
      {
        // _sortable is kept only when this class supplies the sorting. _updateUI installs
        // per-column comparators only into that wrapper.
        _sortable = null;
        sortable = (Sortable) model;
      }
      else
      {
        _sortable = new SortableWrapper(model);
        model = _sortable;
        sortable = (Sortable) model;
      }
    }
    _table.setModels(model, columnModel, null);

    // This must follow setModels, because _updateUI does nothing unless the grid's column count
    // already equals the wrapper count.
    _updateUI();

    _table.setScrollByColumn(false);

    // set up sort and constraint features
    if (columnModel != null)
    {
      Header columnHeader = _table.getColumnHeader();
      // Painters are set per item after setModels, because the header's item count comes from the
      // new column model.
      for (int i = 0; i < columnHeader.getItemCount(); i++)
      {
        columnHeader.setPainter(i, new CBHeaderItemPainter());
      }

      CBHeaderInputHandler handler = new ConstraintSortHandler(
        columnHeader, constrainable, null, provider, sortable);
      handler.addPropertyChangeListener(new DCListen());
      columnHeader.setItemInputHandler(handler);
      _inputHandler = handler;
      // A filter constraint set before any handler existed is applied once and then dropped, so it
      // is not reapplied on the next update.
      if (_filterConstraint != null)
      {
        _inputHandler.setDataConstraint(_filterConstraint);
        _filterConstraint = null;
      }

      columnHeader.setHeaderSelectionManager(GeneralHeaderSelectionManager.
        getNullHeaderSelectionManager());
    }

    // jump to the first column and row
    Grid grid = _table.getGrid();
    // Passing -1 asks for the first visible column. The result is -1 when every column is hidden.
    int firstColumn = grid.getNextVisibleColumn(-1);
    if (firstColumn != -1)
    {
      _table.setFirstColumnOnScreen(firstColumn);
    }
    if (grid.getRowCount() > 0)
    {
      _table.setFirstRowOnScreen(0);
    }

    invalidate();
    repaint();
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.resultsTable.ResultsTableCustomizer}.
   * @param customizer  the new customizer
   * @see #getCustomizer
   */
  public void setCustomizer(ResultsTableCustomizer customizer)
  {
    if (_customizer != customizer)
    {
      _customizer = customizer;
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.resultsTable.ResultsTableCustomizer}.
   * @return the current customizer
   * @see #setCustomizer
   */
  public ResultsTableCustomizer getCustomizer()
  {
    // The customizer is created lazily, so passing null to setCustomizer falls back to the shared
    // customizer on the next get.
    if (_customizer == null)
    {
      _customizer = ResultsTableCustomizer.getResultsTableCustomizer();
    }
    return _customizer;
  }


  /***************************************************************************
   * Sets the {@link oracle.bali.dbUI.constraint.DataConstraint} in the
   * filter editor.
   * @param constraint  the new data constraint
   * @see #getFilterDataConstraint
   */
  public void setFilterDataConstraint(DataConstraint constraint)
  {
    // Until updateResults creates a header handler, the constraint is held in _filterConstraint.
    if (_inputHandler != null)
    {
      _inputHandler.setDataConstraint(constraint);
    }
    else
    {
      _filterConstraint = constraint;
    }
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.dbUI.constraint.DataConstraint} in the
   * filter editor.
   * @return the current data constraint
   * @see #setFilterDataConstraint
   */
  public DataConstraint getFilterDataConstraint()
  {
    if (_inputHandler != null)
    {
      return _inputHandler.getDataConstraint();
    }
    return _filterConstraint;
  }


  /***************************************************************************
   * Retrieves the {@link oracle.bali.ewt.table.SpreadTable} used in the
   * component.
   * @return the table
   */
  public SpreadTable getSpreadTable()
  {
    return _table;
  }


  /***************************************************************************
   * Cleans up all the results.  Typically this is called when doing a new
   * lookup so that the old results are cleared out.
   */
  public void cleanupResults()
  {
    if (_table.getColumnHeader()  != null)
    {
      // The old handler is detached from the header and the header from the handler, so it no
      // longer receives header input.
      _table.getColumnHeader().setItemInputHandler(null);
    }
    if (_inputHandler != null)
    {
      _inputHandler.setHeader(null);
      _inputHandler = null;
    }

    _table.setModels(null, null, null);
    _table.setColumnHeaderVisible(true);
  }


  /***************************************************************************
   * Return the AccessibleContext for this component.
   * @return the accessible context
   */
  public AccessibleContext getAccessibleContext()
  {
    // Created once on first request and reused afterwards.
    if ( accessibleContext == null )
    {
      accessibleContext = new JComponent.AccessibleJComponent()
      {
      };
    }
    return accessibleContext;
  }


  /***************************************************************************
   * Enables or disables the component.
   * @param enable  true to enable the component
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    _scrollBox.setEnabled(enable);
    _table.setEnabled(enable);
  }


  /***************************************************************************
   * Tries to obtain focus for the component.
   */
  public void requestFocus()
  {
    _table.requestFocus();
  }


  ////////////////////////////////////////////////////////////////////////////////
  // EVENT NOTIFICATION CODE
  ////////////////////////////////////////////////////////////////////////////////


  void firePropertyChange(DataConstraint constraint)
  {
    // The old value is always null, so every constraint change from the header handler is
    // reported, apart from one to null.
    firePropertyChange("dataConstraint", null, constraint);
  }


  ////////////////////////////////////////////////////////////////////////////////
  // PRIVATE HELPER METHODS
  ////////////////////////////////////////////////////////////////////////////////


  private OneDModel _createColumnModel(ColumnWrapper[] wrappers)
  {
    // Precondition: wrappers is non-empty. Whether display names come from the wrapper or from its
    // column is decided by the first element only, so all wrappers are assumed to be of the same
    // kind.
    Locale l = LocaleUtils.getDefaultableLocale(this);
    String[] displayNames;
    displayNames = new String[wrappers.length];
    if (wrappers[0] instanceof VisualColumn)
    {
      for (int i = 0; i < wrappers.length; i++)
      {
        displayNames[i] =
          ((VisualColumn) wrappers[i]).getDisplayName(l);
      }
    }
    else
    {
      for (int i = 0; i < wrappers.length; i++)
      {
        displayNames[i] =
          wrappers[i].getColumn().getDisplayName(l);
      }
    }

    return new ArrayOneDModel(displayNames);
  }


  private void _updateUI()
  {
    ColumnWrapper[] wrappers = _wrappers;
    ResultsTableCustomizer painter = getCustomizer();

    SpreadTable table = getSpreadTable();
    Grid grid = table.getGrid();
    int columnCount = grid.getColumnCount();
    // If the wrapper count does not match the grid, no painters, widths or comparators are applied
    // at all.
    if (wrappers == null || wrappers.length == 0 ||
        wrappers.length != columnCount)
    {
      return;
    }

    // VisualColumn wrappers supply their own visibility and width. Other wrappers let the
    // customizer decide both.
    if (wrappers[0] instanceof VisualColumn)
    {
      for (int i = 0; i < wrappers.length; i++)
      {
        VisualColumn wrap = (VisualColumn) wrappers[i];
        Column column = wrap.getColumn();

        grid.setColumnPainter(i, painter.getPainter(column));
        grid.setColumnCellInputHandler(i,
          painter.getCellInputHandler(column));
        table.setColumnVisible(i, wrap.isVisible());
        table.setColumnWidth(i, wrap.getWidth());
        if (_sortable != null)
        {
          _sortable.setColumnComparator(i, painter.getComparator(column));
        }
      }
    }
    else
    {
      Font font = getFont();
      // Column widths are measured with the component's font. When no font is set, every column
      // gets _DEFAULT_WIDTH.
      FontMetrics fm = (font == null) ? null : getFontMetrics(font);

      for (int i = 0; i < wrappers.length; i++)
      {
        Column column = wrappers[i].getColumn();

        grid.setColumnPainter(i, painter.getPainter(column));
        grid.setColumnCellInputHandler(i,
          painter.getCellInputHandler(column));
        table.setColumnVisible(i, painter.displayColumn(column));

        if (fm != null)
        {
          table.setColumnWidth(i, painter.getColumnWidth(column, fm));
        }
        else
        {
          table.setColumnWidth(i, _DEFAULT_WIDTH);
        }

        if (_sortable != null)
        {
          _sortable.setColumnComparator(i, painter.getComparator(column));
        }
      }
    }
  }


  /**
   * Lays out a single component registered under the name "content" so that it fills the parent.
   * With no content, both preferred and minimum size are 0 x 0.
   */
  private class Layout implements LayoutManager
  {
    public void addLayoutComponent(String s, Component c)
    {
      if ("content".equals(s))
      {
        _content = c;
      }
    }

    public void removeLayoutComponent(Component c)
    {
      if (_content == c)
      {
        _content = null;
      }
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      return (_content == null) ? new Dimension(0,0) : _content.getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return (_content == null) ? new Dimension(0,0) : _content.getMinimumSize();
    }

    public void layoutContainer(Container parent)
    {
      if (_content != null)
      {
        Dimension d = parent.getSize();
        _content.setBounds(0, 0, d.width, d.height);
      }
    }

    private Component _content;
  }



  /**
   * Re-fires the header handler's constraint changes as this component's "dataConstraint"
   * property.
   */
  private class DCListen implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      firePropertyChange((DataConstraint) evt.getNewValue());
    }
  }


  /**
   * Describes the columns to the header's constraint handling. The descriptors are fixed at
   * construction, so listener registration is a no-op.
   */
  private class WrapperProvider implements DataDescriptorProvider
  {
    public WrapperProvider(ColumnWrapper[] wrappers)
    {
      _columns = _getColumns(wrappers);
    }

    public int getDescriptorCount()
    {
      return (_columns == null) ? 0 : _columns.length;
    }

    public DataDescriptor getDescriptor(int descriptor)
    {
      // Throws if there are no wrappers, because _columns is then null even though the count
      // reports 0.
      return _columns[descriptor];
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
    }

    private Column[] _getColumns(ColumnWrapper[] wrappers)
    {
      Column[] result = null;

      if (wrappers != null && wrappers.length != 0)
      {
        // For VisualColumn wrappers, new columns are built that carry the wrapper's display name
        // in place of the column's own.
        if (wrappers[0] instanceof VisualColumn)
        {
          int size = wrappers.length;
          result = new Column[size];
          for (int i = 0; i < size; i++)
          {
            VisualColumn vc = (VisualColumn) wrappers[i];
            Column col = vc.getColumn();
            result[i] = new ColumnImpl(col.getName(), vc.getDisplayName(),
                                       col.getDataType(), col.getTable());
          }
        }
        else
        {
          result = ColumnWrapper.getColumns(wrappers);
        }
      }
      return result;
    }

    private Column[] _columns;
  }


  /**
   * Only column resizes and column moves change what getColumnWrappers must report. Row events and
   * in-progress moves are ignored.
   */
  private class UIListener extends TableResizeAdapter
    implements TableMoveListener
  {

    public void columnResized(TableEvent e)
    {
      _wrappersDirty = true;
    }
    public void columnMoving(TableEvent e)
    {
    }
    public void columnMoved(TableEvent e)
    {
      _wrappersDirty = true;
    }
    public void rowMoving(TableEvent e)
    {
    }
    public void rowMoved(TableEvent e)
    {
    }
  }
}
