/*
 * Keeps a grid view's list of formats and the operations on it. The list itself lives in the view:
 * getFormats reads it, edits change it in place, and apply hands the view a fresh copy, so a list
 * fetched before an apply is no longer the view's. Dirtiness is judged against a deep copy taken
 * by establishBaseState, and saved state is written to or read from an "AS" container through
 * UIFormat. The dimensions and members that conditions can name are read from the view's data
 * access and cached until dataChanged; numbers and dates are parsed and shown in the model's
 * locale.
 */
package oracle.dss.gridView;

import java.sql.Date;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The format model of a grid view: it keeps the view's list of stoplight and
 * conditional formats, the dimensions that their conditions can name, and the
 * state saved with the view (in the view's state node, under "AS").
 */
public class ASFormatModel implements FormatModel
{
  public ASFormatModel(GridViewCommon gridView)
  {
    // With a null view the locale stays unset here and getLocale looks for it later.
    m_gridView = gridView;
    if (gridView != null)
      m_locale = gridView.getLocale();
  }

  public GridViewCommon getGridView()
  {
    return m_gridView;
  }

  public void setGridView(UIGridView gridView)
  {
    // Drops the cached dimensions, which were read from the old view's data; a locale kept from
    // before is not reset.
    m_gridView = gridView;
    dataChanged();
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * The dimensions and members are read again from the view's data when next asked for.
   */
  public void dataChanged()
  {
    m_dimensionList = null;
  }

  public void setUIFormats(boolean changed)
  {
    // A false argument leaves the flag as it is, so an earlier change is not cleared.
    if (changed)
      m_dirty = true;
  }

  public boolean isDirty()
  {
    // True after a marked change even when the list matches the base again; otherwise true when
    // compareList finds the current list differs from the base copy.
    return m_dirty || !UIFormat.compareList(m_baseFormats, getFormats());
  }

  public void establishBaseState()
  {
    // A deep copy, so later edits to the current formats do not alter the base.
    m_baseFormats = UIFormat.deepCloneFormats(getFormats());
    m_dirty = false;
  }

  public void establishCheckpointState()
  {
    establishBaseState();
  }

  public UIFormat createStoplightFormat()
  {
    return UIFormat.createStoplightFormat();
  }

  /**
   * The measure dimension of the view's data, or null.
   */
  public String getMeasureID()
  {
    try
    {
      // Reads the QDR of the first value cell; any exception, including one when there is no data
      // access, yields null, and an empty name counts as none.
      QDR qdr = getDataAccess().getValueQDR(0, 0, 0);
      String dim = (qdr == null) ? null : qdr.getMeasureDim();
      return (dim == null || dim.equals("")) ? null : dim;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * The dimensions of the view's data, each a DimensionMetadata with its members, in edge and
   * layer order. Built on the first call and kept until the data changes.
   */
  public List getDimensionList()
  {
    // null means not built; the list is cached even when empty or cut short by an exception, until
    // dataChanged or setGridView.
    if (m_dimensionList == null)
    {
      List list = new ArrayList();
      DataAccess da = getDataAccess();
      if (da != null)
      {
        String measureDim = getMeasureID();
        try
        {
          for (int edge = 0; edge < da.getEdgeCount(); edge++)
          {
            for (int layer = 0; layer < da.getLayerCount(edge); layer++)
            {
              // Layers with no dimension name are skipped and take no index.
              Object dim = da.getLayerMetadata(edge, layer, "dimName");
              if (dim == null)
                continue;
              List ids = new ArrayList();
              List labels = new ArrayList();
              List datatypes = new ArrayList();
              for (int slice = 0; slice < da.getEdgeExtent(edge); slice++)
              {
                Object id = da.getMemberMetadata(edge, layer, slice, "value");
                // An id seen earlier in the edge is skipped, so the first slice with that id
                // supplies its label and datatype; the label falls back to the id.
                if (id != null && !ids.contains(id.toString()))
                {
                  Object label = da.getMemberMetadata(edge, layer, slice, "shortName");
                  ids.add(id.toString());
                  labels.add(label != null ? label.toString() : id.toString());
                  datatypes.add(da.getMemberMetadata(edge, layer, slice, "dataType"));
                }
              }
              Object label = da.getLayerMetadata(edge, layer, "dimShortName");
              String dimLabel = label != null ? label.toString() : dim.toString();
              // The dimension is the measure when its name equals getMeasureID's; the short name,
              // or else the name, serves as both labels.
              DimensionMetadata dm = new DimensionMetadata(dim.toString(), dimLabel, dimLabel,
                                             dim.toString().equals(measureDim), ids, labels);
              dm.setMemberDatatypes(datatypes);
              // The index is the position in the list, so skipped layers leave no gaps: with
              // layers (0,0), (0,1) and (1,0), where (0,1) has no name, the indices are 0 and 1.
              dm.setDimIndex(list.size());
              dm.setEdge(edge);
              list.add(dm);
            }
          }
        }
        catch (Exception e)
        {
          // the dimensions read so far are kept
        }
      }
      m_dimensionList = list;
    }
    return m_dimensionList;
  }

  /**
   * The measure dimension among getDimensionList, or null when the data has none.
   */
  public DimensionMetadata getMeasureMetadata()
  {
    List list = getDimensionList();
    for (int i = 0; list != null && i < list.size(); i++)
    {
      // The first dimension marked as measure wins.
      if (list.get(i) instanceof DimensionMetadata && ((DimensionMetadata)list.get(i)).isMeasure())
        return (DimensionMetadata)list.get(i);
    }
    return null;
  }

  public boolean isValidNumber(String text)
  {
    return parse(NumberFormat.getInstance(getLocale()), text) != null;
  }

  public boolean isValidDate(String text)
  {
    return toDate(text) != null;
  }

  public Date toDate(String text)
  {
    // SHORT is tried first, then MEDIUM; the result becomes a java.sql.Date with the same
    // millisecond time.
    Object date = parse(DateFormat.getDateInstance(DateFormat.SHORT, getLocale()), text);
    if (date == null)
      date = parse(DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale()), text);
    return (date instanceof java.util.Date) ? new Date(((java.util.Date)date).getTime()) : null;
  }

  /**
   * The view's formats (all of them when base, else the changes since the base state) in a
   * container named "AS"; null when nothing changed.
   */
  public ContainerNode getStateAsObjectNode(ArrayList dimensionMembers, boolean base)
  {
    ContainerNode node = new ContainerNode(STATE_NAME);
    // the delta is taken against a copy, which getFormatListState edits as it goes
    List current = base ? new Vector() : new Vector(m_baseFormats);
    // With base, the node is returned even when getFormatListState reports no change; otherwise
    // false means nothing changed and null is returned.
    if (!UIFormat.getFormatListState(getBundle(), dimensionMembers, node, current, getFormats()) && !base)
      return null;
    return node;
  }

  /**
   * Applies the formats saved under "AS" in the state node to the view's list of formats.
   */
  public void setStateAsObjectNode(List dimensionMembers, ObjectNode state, boolean base)
  {
    ContainerNode node = (state == null) ? null : state.getContainer(STATE_NAME);
    if (node == null)
      return;
    // the saved changes are applied to a copy of the view's formats, which becomes its list
    Vector formats = base ? new Vector() : new Vector(getFormats());
    UIFormat.setFormatListState(getBundle(), dimensionMembers, node, formats, getFormats());
    if (m_gridView != null)
      m_gridView.setUIFormats(formats);
    // Any load marks the model dirty; a base load then takes the loaded list as the base and
    // clears the flag again, which needs setUIFormats to have run first so that establishBaseState
    // sees the new list.
    m_dirty = true;
    if (base)
      establishBaseState();
  }

  public String[] getMeasureDatatypes()
  {
    DimensionMetadata dm = getMeasureMetadata();
    // With no measure or no members, values are taken as Double.
    if (dm == null || dm.getMemberCount() == 0)
      return new String[] { "Double" };
    String[] datatypes = new String[dm.getMemberCount()];
    boolean same = true;
    for (int i = 0; i < datatypes.length; i++)
    {
      datatypes[i] = dm.getMemberDatatype(i);
      // Member types Double and Double give {"Double"}; Double and Date give both, one entry per
      // member.
      same = same && datatypes[i].equals(datatypes[0]);
    }
    return same ? new String[] { datatypes[0] } : datatypes;
  }

  public UIFormat createSelectionFormat()
  {
    return UIFormat.createDefaultDataSelection();
  }

  public UIFormat createConditionalFormat()
  {
    return UIFormat.createDefaultConditionalFormat();
  }

  public UIFormat createHeaderExceptionFormat()
  {
    return UIFormat.createDefaultHeaderFormat();
  }

  public UIFormat createSelectionStoplightFormat(String datatype)
  {
    UIFormat format = createStoplightFormat();
    // Date formats and Double or untyped formats get different number-or-date categories; other
    // types keep the stoplight default.
    if ("Date".equals(datatype))
      format.setNumberOrDateCategory(240);
    else if (datatype == null || "Double".equals(datatype))
      format.setNumberOrDateCategory(47);
    return format;
  }

  public List getFormatList(int filter)
  {
    List list = new Vector();
    List formats = getFormats();
    for (int i = 0; i < formats.size(); i++)
    {
      // filter is an OR of filterOf bits, so 12 (4 | 8) picks DATABODY and DATABODY_EXCEPTION
      // formats; the result is a new list of the same format objects, in the view's order.
      if ((filterOf(formats.get(i)) & filter) != 0)
        list.add(formats.get(i));
    }
    return list;
  }

  public UIFormat getLastFormat(int filter)
  {
    List list = getFormatList(filter);
    // The last match in list order, or null when there is none.
    return list.isEmpty() ? null : (UIFormat)list.get(list.size() - 1);
  }

  public void apply()
  {
    if (m_gridView != null)
      m_gridView.setUIFormats(new Vector(getFormats()));
  }

  public void applyFormat(UIFormat format)
  {
    if (format != null)
      getFormats().add(format);
    apply();
  }

  public void addFormat(UIFormat format)
  {
    applyFormat(format);
  }

  public void setFormat(List list, int index, UIFormat format)
  {
    // list is a filtered list from getFormatList; the replaced format is found in the full list by
    // identity and its slot reused, else the new format is appended.
    Object old = list.set(index, format);
    List formats = getFormats();
    int i = indexOf(formats, old);
    if (i >= 0)
      formats.set(i, format);
    else
      formats.add(format);
    apply();
  }

  public void removeFormat(List list, int index)
  {
    List formats = getFormats();
    // Removed from the filtered list and, when found by identity, from the full list as well.
    int i = indexOf(formats, list.remove(index));
    if (i >= 0)
      formats.remove(i);
    apply();
  }

  public void clearAllFormats()
  {
    getFormats().clear();
    apply();
  }

  public boolean hasNext(List list, int index, boolean apply)
  {
    // For a list of 3, hasNext is true for indices 0 and 1, and hasPrevious for 1 and 2.
    return list != null && index >= 0 && index < list.size() - 1;
  }

  public boolean hasPrevious(List list, int index, boolean apply)
  {
    return list != null && index > 0 && index < list.size();
  }

  public void moveUp(List list, int index, boolean apply)
  {
    if (hasPrevious(list, index, apply))
      swap(list, index - 1, index, apply);
  }

  public void moveDown(List list, int index, boolean apply)
  {
    if (hasNext(list, index, apply))
      swap(list, index, index + 1, apply);
  }

  public String formatData(Object data)
  {
    // Dates in the short style, numbers in the locale's number format, null as an empty string,
    // anything else by toString.
    if (data instanceof java.util.Date)
      return DateFormat.getDateInstance(DateFormat.SHORT, getLocale()).format(data);
    if (data instanceof Number)
      return NumberFormat.getInstance(getLocale()).format(data);
    return (data == null) ? "" : data.toString();
  }

  public Object[] validateValue(String[] datatypes, String text)
  {
    // Blank text yields null, as there is nothing to check.
    if (text == null || text.trim().length() == 0)
      return null;
    for (int i = 0; datatypes != null && i < datatypes.length; i++)
    {
      // Each datatype is tried in order and the first that parses wins; any type but "Date" is
      // parsed as a number, and the result is {value, null} or else {null, message}.
      Object value = "Date".equals(datatypes[i]) ? (Object)toDate(text)
        : parse(NumberFormat.getInstance(getLocale()), text);
      if (value != null)
        return new Object[] { value, null };
    }
    // The date message is chosen only when Date is the single datatype.
    boolean date = datatypes != null && datatypes.length == 1 && "Date".equals(datatypes[0]);
    return new Object[] { null, date ? getString("invalidDate", "{0} is not a valid date.", text)
                                     : getString("invalidNumber", "{0} is not a valid number.", text) };
  }

  public String[] validateValues(String[] datatypes, String[] values, Object[] data)
  {
    List errors = new ArrayList();
    for (int i = 0; i < values.length; i++)
    {
      Object[] result = validateValue(datatypes, values[i]);
      // Blank values are skipped and leave their data slot as it was; values beyond data's length
      // are checked but not stored.
      if (result == null)
        continue;
      if (result[1] != null)
        errors.add(result[1]);
      else if (i < data.length)
        data[i] = result[0];
    }
    // null when every value passed.
    return errors.isEmpty() ? null : (String[])errors.toArray(new String[errors.size()]);
  }

  // the index of the very format in the list (formats that are alike are equal), or -1
  private static int indexOf(List list, Object format)
  {
    for (int i = 0; i < list.size(); i++)
    {
      if (list.get(i) == format)
        return i;
    }
    return -1;
  }

  // the bit of a format's kind in getFormatList's filter
  private static int filterOf(Object format)
  {
    switch (((UIFormat)format).getGroup())
    {
      case UIFormat.HEADER: return 1;
      case UIFormat.HEADER_EXCEPTION: return 2;
      case UIFormat.DATABODY: return 4;
      case UIFormat.DATABODY_EXCEPTION: return 8;
      case UIFormat.DATABODY_STOPLIGHT: return 16;
      // Other groups give 0, which no filter selects.
      default: return 0;
    }
  }

  private void swap(List list, int first, int second, boolean apply)
  {
    Object a = list.get(first);
    Object b = list.get(second);
    list.set(first, b);
    list.set(second, a);
    List formats = getFormats();
    int i = indexOf(formats, a);
    int j = indexOf(formats, b);
    // With full list [H1, D1, H2, D2] and data-body list [D1, D2], moving D1 down gives [D2, D1]
    // and full [H1, D2, H2, D1], the headers keeping their slots; the full list is left alone
    // unless both formats are found in it.
    if (i >= 0 && j >= 0)
    {
      formats.set(i, b);
      formats.set(j, a);
    }
    if (apply)
      apply();
  }

  // the bundle's message for the key, else the pattern, with the text in it
  private String getString(String key, String pattern, String text)
  {
    try
    {
      pattern = getBundle().getString(key);
    }
    catch (java.util.MissingResourceException e)
    {
      // the pattern given is used
    }
    return java.text.MessageFormat.format(pattern, new Object[] { text });
  }

  protected Locale getLocale()
  {
    // Once taken from the view the locale is kept; only setLocale replaces it.
    if (m_locale == null && m_gridView != null)
      m_locale = m_gridView.getLocale();
    return (m_locale != null) ? m_locale : Locale.getDefault();
  }

  protected DataAccess getDataAccess()
  {
    if (m_gridView == null || m_gridView.getModel() == null)
      return null;
    return m_gridView.getModel().getDataAccess();
  }

  private List getFormats()
  {
    // The view's own Vector is returned, so edits reach it directly; a view with none gets a new
    // empty one installed, while with no view each call returns a new Vector that nothing keeps.
    Vector formats = (m_gridView != null) ? m_gridView.getUIFormats() : null;
    if (formats == null)
    {
      formats = new Vector();
      if (m_gridView != null)
        m_gridView.setUIFormats(formats);
    }
    return formats;
  }

  private ResourceBundle getBundle()
  {
    // Loaded on each call, for the locale at that time.
    return ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", getLocale());
  }

  // the whole text must be read for it to count
  private static Object parse(java.text.Format format, String text)
  {
    if (text == null || text.trim().length() == 0)
      return null;
    ParsePosition pos = new ParsePosition(0);
    Object value = format.parseObject(text.trim(), pos);
    // 12abc parses to 12 but stops at index 2 of 5, so it yields null.
    return (pos.getIndex() == text.trim().length()) ? value : null;
  }

  private static final String STATE_NAME = "AS";

  protected GridViewCommon m_gridView;
  protected Locale m_locale;
  protected List m_dimensionList = null;
  /**
   * Deep copy made by establishBaseState; empty until then.
   */
  private List m_baseFormats = new Vector();
  private boolean m_dirty = false;
}
