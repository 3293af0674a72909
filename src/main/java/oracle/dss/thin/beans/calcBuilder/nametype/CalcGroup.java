package oracle.dss.thin.beans.calcBuilder.nametype;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.NameTypeCalcPage;

/**
 * A group of calc entries.
 */

public abstract class CalcGroup implements DataObject
{

  public CalcGroup(NameTypeCalcPage nameType)
  {
    setNameTypeCalcPage(nameType);
  }

  /**
   * Get name type calc page.
   */
  public NameTypeCalcPage getNameTypeCalcPage()
  {
    return m_nameType;
  }

  /**
   * Set the name type calc page.
   */

  public void setNameTypeCalcPage( NameTypeCalcPage nameType )
  {
    // Pushes the page down to every entry so the group and its entries share one page. Entries
    // passed later through setCalcEntries keep whatever page they already had.
    m_nameType = nameType;
    // Now recurse to all sub entries
    for (int i=0; i < m_entries.size(); i++ )
    {
      CalcEntry entry = (CalcEntry)m_entries.elementAt(i);
      entry.setNameTypeCalcPage(nameType);
    }
  }

  public boolean isExpanded()
  {
    return m_expanded;
  }

  public void setExpanded(boolean b)
  {
    m_expanded = b;
  }

  /**
   * Returns the live Vector, not a copy, so changes to it show up in later "expandable" and
   * "nodes" lookups.
   */
  public Vector getCalcEntries()
  {
    return m_entries;
  }

  /**
   * Stored as given. It must be non-null and hold only CalcEntry objects, because selectValue and
   * setNameTypeCalcPage size and cast it.
   */
  public void setCalcEntries(Vector entries)
  {
    m_entries = entries;
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    if (key != null)
    {
      // An empty group answers "no" whatever m_expanded holds. Two entries with m_expanded false
      // give "collapsed".
      if( key.equals("expandable") )
      {
        // The group is expandable if it has more than 0 entries. The
        // expansion toggle button will be drawn a certain way depending
        // on whether or not the group is expanded.
        if (m_entries.size() > 0)
          return isExpanded() ? "expanded" : "collapsed";
        else
          return "no";
      }
      else if (key.equals("nodes"))
      {
        // Child nodes for this group is just the CalcEntry nodes. We need to
        // construct a datasource for them.

        DataObject[] array = new DataObject[m_entries.size()];
        // A fresh array is built on each request, so later changes to the Vector do not alter this
        // array.
        for( int i=0; i < m_entries.size(); i++ )
        {
          array[i] = (DataObject)m_entries.elementAt(i);
        }

        return new ArrayDataSet(array);
      }
      else if( key.equals("description") )
        return getDescription();
      else if( key.equals("text") )
        return getName();
        // Otherwise, tell XUI that we want to create a select key
      else if( key.equals("disabledSelectKey") )
      {
        // Return TRUE if the select key should be disabled and FALSE
        // if it should be enabled. Groups are always disabled.
        return Boolean.TRUE;
      }
      else if (key.equals("formulaKey"))
        // Groups never have formulas, so return an empty string to be
        // assigned to the formula styled text.
        return "";
    }
    // Otherwise, return null from the function. This will cause XUI
    // to create a default value for the node it's trying to process.
    return null;
  }

  abstract public String getName();
  abstract public String getDescription();

  /**
   * Sets CalcCustomizerContext instance.
   */
  public void setCalcCustomizerContext(CalcCustomizerContext calcCustomizerContext) throws ThinException
  {
    m_calcCustomizerContext = calcCustomizerContext;
  }
  /**
   * Returns CalcCustomizerContext instance.
   */
  public CalcCustomizerContext getCalcCustomizerContext()
  {
    return m_calcCustomizerContext;
  }

  protected NameTypeCalcPage m_nameType;
  protected boolean m_expanded = false;
  protected Vector m_entries = new Vector();
  protected CalcCustomizerContext m_calcCustomizerContext;
}
