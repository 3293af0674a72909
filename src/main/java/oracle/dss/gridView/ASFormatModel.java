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
    if (changed)
      m_dirty = true;
  }

  public boolean isDirty()
  {
    return m_dirty || !UIFormat.compareList(m_baseFormats, getFormats());
  }

  public void establishBaseState()
  {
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
              Object dim = da.getLayerMetadata(edge, layer, "dimName");
              if (dim == null)
                continue;
              List ids = new ArrayList();
              List labels = new ArrayList();
              for (int slice = 0; slice < da.getEdgeExtent(edge); slice++)
              {
                Object id = da.getMemberMetadata(edge, layer, slice, "value");
                if (id != null && !ids.contains(id.toString()))
                {
                  Object label = da.getMemberMetadata(edge, layer, slice, "shortName");
                  ids.add(id.toString());
                  labels.add(label != null ? label.toString() : id.toString());
                }
              }
              Object label = da.getLayerMetadata(edge, layer, "dimShortName");
              String dimLabel = label != null ? label.toString() : dim.toString();
              list.add(new DimensionMetadata(dim.toString(), dimLabel, dimLabel,
                                             dim.toString().equals(measureDim), ids, labels));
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
    if (m_gridView instanceof UIGridView)
      ((UIGridView)m_gridView).setUIFormats(formats);
    m_dirty = true;
    if (base)
      establishBaseState();
  }

  protected Locale getLocale()
  {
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
    Vector formats = (m_gridView instanceof UIGridView) ? ((UIGridView)m_gridView).getUIFormats() : null;
    return (formats != null) ? formats : new Vector();
  }

  private ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", getLocale());
  }

  // the whole text must be read for it to count
  private static Object parse(java.text.Format format, String text)
  {
    if (text == null || text.trim().length() == 0)
      return null;
    ParsePosition pos = new ParsePosition(0);
    Object value = format.parseObject(text.trim(), pos);
    return (pos.getIndex() == text.trim().length()) ? value : null;
  }

  private static final String STATE_NAME = "AS";

  protected GridViewCommon m_gridView;
  protected Locale m_locale;
  protected List m_dimensionList = null;
  private List m_baseFormats = new Vector();
  private boolean m_dirty = false;
}
