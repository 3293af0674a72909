/*
 * Keeps a tree of BaseHGridEntry nodes and a selected node for an HGrid bean, and turns request
 * parameters into expand, collapse and selection changes on that tree. The browser names each node
 * by its visible row index: findEntry turns an index into a node, and findIndex turns the
 * selection back into an index. The inner HGridProxy builds the form-submit scripts whose event
 * and bi_index values handleComponentEvent later parses, so both sides must use the same event
 * names.
 */
package oracle.dss.thin.beans.hgrid;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.BaseHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;

/**
 * Base HGrid that keeps its tree of entries and the selection itself.
 */
public class BaseHGrid extends BaseThinBeanUI
{
  public BaseHGrid(String sBeanName)
  {
    super();

    setThinBeanName(sBeanName);
  }

  /**
   * Passes the locale to the root, whose setLocale recurses through every child; with no root only
   * the bean's own locale changes.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    if (_root != null)
      _root.setLocale(locale);
  }

  public BaseHGridEntry getRoot()
  {
    return _root;
  }

  public void setRoot(BaseHGridEntry root)
  {
    _root = root;
    // The old selection belongs to the replaced tree, so it is dropped.
    _selected = null;
  }

  public BaseHGridEntry getSelected()
  {
    return _selected;
  }

  public void setSelected(BaseHGridEntry selected)
  {
    _selected = selected;
    // Expands every ancestor so the entry is visible and getSelectedIndex gives its row instead of
    // -1.
    selected.exposeEntry();
  }

  /*
  * Handles the collapse and expand events of the grid
  */
  public int handleComponentEvent(QueryParameterProvider p)
    throws ThinException
  {
    String sCommand = p.getQueryParameter("event");

    // Returns 1 when the event names none of the four commands, and 0 from each handler; a
    // non-numeric bi_index makes Integer.parseInt throw NumberFormatException.
    if (sCommand.equals("bi_collapse"))
      return handleDrillEvent(Integer.parseInt(p.getQueryParameter("bi_index")), false);
    else if (sCommand.equals("bi_expand"))
      return handleDrillEvent(Integer.parseInt(p.getQueryParameter("bi_index")), true);
    else if (sCommand.equals("bi_clpsall"))
      return handleDrillAllEvent(false);
    else if (sCommand.equals("bi_expall"))
      return handleDrillAllEvent(true);

    return 1;
  }

  /*
   * Handle a component input: updates the selection
   */
  protected void processComponentInput(QueryParameterProvider p)
    throws ThinException
  {
    // The index passed is the index of the currently displayed node,
    // not a row # of the data.
    int selectedRow = SelectionUtils.getSelectedIndex(new QueryParameterProviderDataSet(p, getEventOrigin()));
    // -1 means this request selected no row, so the current selection is kept.
    if (selectedRow != -1)
    {
      setSelectedIndex(selectedRow);
    }
  }

  /**
  * Selects the entry at the given visible index, modeled on getSelectedIndex.
  */
  protected int setSelectedIndex(int sel)
  {
    if (_root == null)
      return -1;

    // An index past the last visible row gives null, which clears the selection; with an expanded
    // root and collapsed children A and B, index 1 is A, 2 is B and 3 is null.
    _selected = _root.findEntry(sel);
    if (_selected == null)
      return -1;

    return sel;
  }


  public int getSelectedIndex()
  {
    if (_selected == null)
      return -1;

    // Counts the visible rows above the entry; this is -1 when any ancestor is collapsed, so a
    // hidden selection has no index.
    return _selected.findIndex();
  }



  /*
   * Handle a tree drill event. Index uniquely
   * identifies element in hierarchy that was drilled
   * bExpand is true for expand, false for contract
   */
  protected int handleDrillEvent(int index, boolean bExpand)
    throws ThinException
  {
    if (_root != null)
    {
      // The index is a visible row, so the same number names a different node once rows above it
      // expand or collapse.
      BaseHGridEntry che = _root.findEntry(index);
      if (che != null)
      {
        che.setExpanded(bExpand);
      }
    }

    return 0;
  }

  /**
   * Returns the entry at the given visible index, or null.
   */
  protected DataObject getDataObjectByIndex(int iDrillIndex)
  {
    if (_root == null)
      return null;

    return _root.findEntry(iDrillIndex);
  }


  /*
   * Handle a tree drill all event
   * bExpand is true for expand all, false for contract all
   */
  protected int handleDrillAllEvent(boolean bExpand)
  {
    if (_root != null)
      _root.expandAll(bExpand);

    return 0;
  }

  public HGridDataProxy getHGridDataProxy(String formName)
  {
    // The proxy is created once, and the formName passed to later calls is ignored.
    if (_proxy == null)
    {
      _proxy = createHGridDataProxy(formName);
    }

    return _proxy;
  }

  protected HGridDataProxy createHGridDataProxy(String formName)
  {
    return new HGridProxy(this, formName);
  }

  protected class HGridProxy extends BaseHGridDataProxy
  {
    public HGridProxy(BaseHGrid hgrid, String formName)
    {
        _hgrid = hgrid;
        _formName = formName;
    }

    public DataObjectList getBreadCrumbs(RenderingContext rc,
      DataObject context)
    {
      return null;
    }

    public boolean isExpandAllEnabled(RenderingContext rc,
      DataObject context)
    {
      return true;
    }

    public String getCollapseDestination(RenderingContext rc,
      DataObject context, int index)
    {
      // handleComponentEvent reads these back, and bi_collapse with this visible index leads to
      // handleDrillEvent; source and bi_cPath carry the bean's event source and origin.
      String[][] params =
      {{
        "source", _hgrid.getEventSource()}, {
        "bi_cPath", _hgrid.getEventOrigin()}, {
        "event", "bi_collapse"}, {
        "bi_index", Integer.toString(index)}};

      return CaboUtils.getHRefSubmitFormScript(rc, _formName, null, null,
        params);
    }

    public String getExpandDestination(RenderingContext rc,
      DataObject context, int index)
    {
      String[][] params =
      {{
        "source", _hgrid.getEventSource()}, {
        "bi_cPath", _hgrid.getEventOrigin()}, {
        "event", "bi_expand"}, {
        "bi_index", Integer.toString(index)}};

      return CaboUtils.getHRefSubmitFormScript(rc, _formName, null, null,
        params);
    }

    public String getCollapseAllDestination(RenderingContext rc,
      DataObject context)
    {
      // There is no bi_index, because the all-rows events act on the whole tree from the root.
      String[][] params =
      {{
        "source", _hgrid.getEventSource()}, {
        "bi_cPath", _hgrid.getEventOrigin()}, {
        "event", "bi_clpsall"}};

      return CaboUtils.getHRefSubmitFormScript(rc, _formName, null, null,
        params);
    }

    public String getExpandAllDestination(RenderingContext rc,
      DataObject context)
    {
      String[][] params =
      {{
        "source", _hgrid.getEventSource()}, {
        "bi_cPath", _hgrid.getEventOrigin()}, {
        "event", "bi_expall"}};

      return CaboUtils.getHRefSubmitFormScript(rc, _formName, null, null,
        params);
    }

    protected BaseHGrid _hgrid = null;
    protected String _formName = null;
  }

  private HGridDataProxy _proxy;
  private BaseHGridEntry _selected;
  /**
   * When null, drill events change nothing and index lookups give -1 or null.
   */
  private BaseHGridEntry _root;
}
