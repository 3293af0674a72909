package oracle.jbo;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;

/**
 * Defines a view object, which is similar to a structure plus some additional information about the 
 * query or SQL statement. 
 *
 * @see StructureDef 
 */
public interface ViewObject extends StructureDef, RowSet, ComponentObject
{
  /**
   * Adds a transient attribute to this view definition. 
   */
  public AttributeDef addDynamicAttribute(String attrName);
  
  /**
   * Sets the WHERE clause into the view definition.
   * @param where WHERE clause string.
   */
  public void setWhereClause(String where);
  
  /**
   * Returns the WHERE clause associated with the view. 
   */
  public String getWhereClause();
  
  /**
   * Sets an ORDER BY string as the order by clause of this view.
   * @param orderby order by clause.
   */
  public void setOrderByClause(String orderby);
  
  /**
   * Returns the order by clause of this view.
   */
  public String getOrderByClause();
  
  /**
   * Returns the query  used for this view.
   */
  public String getQuery();
  
  /**
   * Returns true if this view is read-only. 
   */
  public boolean isReadOnly();
  
  /**
   * Creates a new rowset of this view.
   */
  public RowSet createRowSet(String rowSetName);
  

  /**
   * Returns all the open RowSets on this view
   */
  public RowSet[] getRowSets();
  
  /**
   * Returns a rowset reference for a given rowset name.
   */
  public RowSet findRowSet(String rowSetName);
  
  /**
   * Returns the names of the ViewLinks associated with this view.
   */
  public String[] getViewLinkNames();  
  
  /**
   * Returns a ViewCriteria instance which can be included
   * in a where clause of the View Object query.
   */
  public ViewCriteria createViewCriteria();
  
  /**
   * Applies the viewCriteria to change the where clause
   * of the viewObject query.
   */
  public void applyViewCriteria(ViewCriteria viewCriteria);
  
  /**
   * Returns the last applied ViewCriteria on ViewObject.
   */
  public ViewCriteria getViewCriteria();

  /**
   * Returns the attribute def on the viewobject which maps to the
   * given view link.
   */
  public AttributeDef findViewLinkAccessor(ViewLink viewLink);

  
  /**
   * Returns the key attribute definitions of this view object.
   */
  public AttributeDef[] getKeyAttributeDefs();
  
  /**
   * Returns the attribute definitions for a given
   * entity and attribute name combination
   */
  public AttributeDef[] getAttrDefsForEntityAttr(String entityName,String attrName);

  /**
   * Clear caches of all the row sets of this view.
   */
  public void clearCache();

  /**
   * Return the max fetch size for this view object.
   */
  public int getMaxFetchSize();
  
  /**
   * Set the max fetch size for the view object.
   */
  public void setMaxFetchSize(int fetchSize);

  /**
   * Set the query optimizer hint that should be applied when executing the query.
   */
  public void setQueryOptimizerHint(String queryOptHint);
  
  /**
   * Returns the query optimizer hint for this view object. 
   */
  public String getQueryOptimizerHint();
  
  /**
   * Returns true for an internal view object. 
   */
  public boolean isInternal();
  
  /**
   * @see oracle.jbo.XMLInterface#readXML(org.w3c.dom.Element, int)
   */  
  public void readRowXML(Element xmlElem, int op);
  
  /**
   * @see XMLInterface#readXML(Element, int, XSLStylesheet)
   */
  public void readRowXML(Element xmlElem, int op, XSLStylesheet stylesheet);
}
