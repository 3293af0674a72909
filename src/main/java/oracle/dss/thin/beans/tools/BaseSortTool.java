package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.UINode;

/**
 * BaseSortTool Bean - used to expose attributes and sort capabilities
 * for creating sorts on a discoverer view model. 
 */

public abstract class BaseSortTool extends BaseViewTool implements SortToolAccess
{
  // Class methods
  public BaseSortTool()
  {
    super();
    // Instance field initializers run before the rest of the constructor body, so m_defaultName
    // already holds "st" here.
    setThinBeanName(m_defaultName);
  }

  /**
   * Sets the containing Tool Bean.
   */
  public abstract void setContainer(BaseSortTool cont);

  /**
   * Returns a pointer to the UINode for the content of this
   * field. It is used to locate child UINode objects that depend upon
   * JavaScript or HTML associated with this field for generating
   * single value field.
   * 
   * @return a pointer to the content UINode of this field.  
   */
  public abstract UINode getContentUINode();

  /**
   * Returns the display name for this view tool
   */
  public String getDisplayName()
  {
    String displayName = super.getDisplayName();
    // The localized "sort" label is used only when no display name was set. An empty string set by
    // the caller is kept as is.
    if(displayName == null)
      displayName = getResourceString("sort");

    return displayName;
  }

  /**
   * Gets the dimension to which the sort is applied.
   */
  public String getSortDimension()
  {
    return m_dimension;
    }
    
  /**
   * Sets the dimension to which the sort is applied.
   */
  public void setSortDimension(String dimension)
  {
      m_dimension = dimension;
  }


  /**
   * Gets the Measure to which the sort is applied.
   */
  public String getSortMeasure()
  {
      return m_measure;
  }
    
  /**
   * Sets the Measure to which the sort is applied.
   */
  public void setSortMeasure(String measure)
    {
      m_measure = measure;
  }

  /**
   * Gets the sort type - A(phabetical), H(ierarchical), C(hronological), M(easure).
   */
  public String getSortType()
  {
      return m_sortType;
  }
  
  /**
   * Sets the sort type.
   */
  public void setSortType(String type)
    {
      m_sortType = type;
  }

  /**
   * Gets the sort order - A(scending) or D(escending).
   */
  public String getSortOrder()
  {
      return m_sortOrder;
  }
    
  /**
   * Sets the sort order.
   */
  public void setSortOrder(String order)
    {
      m_sortOrder = order;
  }

  public int getSortQualifierEdge()
  {
      return m_sortQualifierEdge;
  }

  public void setSortQualifierEdge(int edge)
  {
      m_sortQualifierEdge = edge;
  }

  public int getSortQualifierSlice()
  {
      return m_sortQualifierSlice;
  }

  public void setSortQualifierSlice(int slice)
  {
      m_sortQualifierSlice = slice;
  }

    //***************************************************************************************
    //                                      Data Members
    //***************************************************************************************

  protected String  m_defaultName = "st";

  /**
   * The type and order constants overlap in value: both "a" values are equal. A value can only be
   * read correctly by knowing which field it came from.
   */
  public static final String ALPHABETICAL_SORT  = "a";
  public static final String HIERARCHICAL_SORT  = "h";
  public static final String CHRONOLOGICAL_SORT = "c";
  public static final String MEASURE_SORT       = "m";
  public static final String ASCENDING_SORT     = "a";
  public static final String DESCENDING_SORT    = "d";

  protected String m_dimension = null;
  protected String m_measure = null;
  protected String m_sortType = ALPHABETICAL_SORT;
  /**
   * The qualifier edge and slice stay at -1 until a setter assigns them. The setters store any int
   * unchecked.
   */
  protected int    m_sortQualifierEdge = -1;
  protected int    m_sortQualifierSlice = -1;
  protected int    m_sortDimEdge = 1;
  protected String m_sortOrder = ASCENDING_SORT;

}
