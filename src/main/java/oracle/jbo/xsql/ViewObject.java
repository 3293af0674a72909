/*
 * Serves an XSQL action that reads rows from a named view object of an application module and
 * injects them as XML under the action's result node. handleAction reads the action element's
 * attributes, then finds or creates an AppModuleHelper cached on the page request. It applies any
 * <where> criteria through handleWhereIfPresentForRowSet and setQueryParams, then pages through
 * the rowset using skip-rows and max-rows. Rows are written into a temporary document, and the
 * finished element is moved into the page document only after the helper has been released. On
 * failure an error is reported on the result node and no rows are appended.
 */
package oracle.jbo.xsql;

import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.common.StringManager;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.xsql.XSQLActionHandlerImpl;
import oracle.xml.xsql.XSQLPageRequest;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *   Injects a list of rows retrieved from a ViewObject.
 */
public class ViewObject extends XSQLActionHandlerImpl
{
  /**
   * Names of attributes and child elements read from the XSQL action element, all fetched through
   * getAttributeAllowingParam.
   */
  private static final String CONNATTR = "connname";
  private static final String CONFATTR = "configname";
  private static final String AMATTR = "appmodule";
  private static final String RMATTR = "release-mode";
  private static final String VOATTR = "name";
  private static final String MAXLEVSATTR = "max-levels";
  private static final String MAXROWSATTR = "max-rows";
  private static final String SKIPROWSATTR = "skip-rows";
  private static final String INCLUDEDET = "view-attribute-list";
  private static final String ATTRNAMES = "include-only";
  private static final String VIEWDEF = "viewdefname";
  /**
   * View object property whose value, when set, replaces the view object's name as the wrapper
   * element tag.
   */
  private static final String XMLELEMENTNAME = "XML_ELEMENT";

  private static final String LT = "<";
  private static final String GT = ">";
  private static final String LTE = "<=";
  private static final String GTE = ">=";
  private static final String VER = "~";
  private static final String EQ = "=";

  /**
   * Amount of rows to be retrieved (-1 indicates all rows)
   */
  private static final int RETRIEVE_ALL_ROWS = -1;
  /**
   * Default for max-levels; handleAction passes it to writeXML as the depth when no
   * view-attribute-list child is given.
   */
  private static final int RETRIEVE_ALL_LEVELS = -1;

  /**
   * Release modes; handleAction uses stateless when release-mode is missing or empty.
   */
  private static final String STATEFUL = "stateful";
  private static final String STATELESS = "stateless";

  public void handleAction(Node result) throws SQLException
  {
    String appModuleStr = null;
    int fetchSize = 0;
    Boolean forwardOnly = null;
    XMLDocument doc = (XMLDocument)result.getOwnerDocument();
    String viewObjectId = null;
    String connectionName = null;
    String configName = null;

    int maxRows = RETRIEVE_ALL_ROWS;
    int skipRows = 0;
    int maxLevels = RETRIEVE_ALL_LEVELS;
    String maxRowsStr = null;
    String skipRowsStr = null;
    String maxLevelsStr = null;
    boolean isConfig = false;
    String stateMode = null;
    Element el = getActionElement();

    // get parameters for viewobject rowset.
    appModuleStr = getAttributeAllowingParam(AMATTR, el);
    viewObjectId = getAttributeAllowingParam(VOATTR, el);
    skipRowsStr = getAttributeAllowingParam(SKIPROWSATTR, el);
    maxRowsStr = getAttributeAllowingParam(MAXROWSATTR, el);
    connectionName = getAttributeAllowingParam(CONNATTR, el);
    configName = getAttributeAllowingParam(CONFATTR, el);
    maxLevelsStr = getAttributeAllowingParam(MAXLEVSATTR, el);
    // stateful/stateless...
    stateMode = getAttributeAllowingParam(RMATTR, el);
    if ((stateMode == null) || (stateMode.equals("")))
    {
      stateMode = STATELESS;
    }

    getPageRequest();

    // Ensure we have an Appmodule name and viewobjectname.
    if ((viewObjectId == null) || (viewObjectId.equals("")))
    {
      reportError(result, getString("02377", VOATTR));
      return;
    }
    if ((appModuleStr == null) || (appModuleStr.equals("")))
    {
      reportError(result, getString("02377", AMATTR));
      return;
    }
    // connname takes precedence: isConfig is set only when connname is empty and configname is
    // not, and it decides which of the two names keys the helper and is passed to it.
    if ((connectionName == null) || (connectionName.equals("")))
    {
      if ((configName == null) || (configName.equals("")))
      {
        reportError(result, getString("02378", CONNATTR, CONFATTR));
        return;
      }
      else
        isConfig = true;
    }

    HashMap details = getDetailElements(el);

    Element resultElement;
    try
    {
      XSQLPageRequest pagereq = getPageRequest();
      // The helper is cached on the page request under a key built from the module and the
      // connection or config name, so later actions in the same request with the same pair reuse
      // it instead of creating another.
      String amindex = AppModuleHelper.amPoolName(appModuleStr,
                                                  (isConfig) ? configName : connectionName,
                                                  isConfig);
      AppModuleHelper appModuleHelper = (AppModuleHelper)pagereq.getRequestObject(amindex);
      if (appModuleHelper == null)
      {
        try
        {
          appModuleHelper = new AppModuleHelper(appModuleStr,
                                                (isConfig) ? configName : connectionName,
                                                isConfig,
                                                stateMode, pagereq);
          pagereq.setRequestObject(amindex, appModuleHelper);
        }
        catch (JboException e)
        {
          reportError(result, e.getMessage());
          return;
        }
      }
      RowSet rowset = appModuleHelper.getViewObject(viewObjectId);
      // A missing view object still releases the helper obtained above before the error is
      // reported.
      if (rowset == null)
      {
        appModuleHelper.release();
        reportError(result, getString("02376", viewObjectId));
        return;
      }

      // handle skip-rows, max-rows and max-levels attributes
      //
      if ((maxRowsStr != null) && (!maxRowsStr.equals("")))
      {
        // Values that are not integers fall back silently to the defaults: all rows for max-rows,
        // no skipped rows for skip-rows, and all levels for max-levels.
        try
        {
          maxRows = Integer.parseInt(maxRowsStr);
        }
        catch (NumberFormatException e)
        {
          maxRows = RETRIEVE_ALL_ROWS;
        }
      }

      if ((skipRowsStr != null) && (!skipRowsStr.equals("")))
      {
        try
        {
          skipRows = Integer.parseInt(skipRowsStr);
        }
        catch (NumberFormatException e)
        {
          skipRows = 0;
        }
      }

      if ((maxLevelsStr != null) && (!maxLevelsStr.equals("")))
      {
        try
        {
          maxLevels = Integer.parseInt(maxLevelsStr);
        }
        catch (NumberFormatException e)
        {
          maxLevels = RETRIEVE_ALL_LEVELS;
        }
      }
      rowset.getApplicationModule().getTransaction();
      // if there's a <where> node, apply its attribute values as view criteria
      handleWhereIfPresentForRowSet(rowset);
      if (rowset != null)
      {
        rowset.setForwardOnly((forwardOnly == Boolean.FALSE));
      }

      final oracle.jbo.ViewObject voRowset = rowset.getViewObject();

      // The view object's fetch cap is saved here and restored in the finally block.
      int oldFetchSize = voRowset.getMaxFetchSize();
      try
      {
      // The cap covers the skipped rows plus the emitted ones, so skip-rows 20 with max-rows 10
      // caps the fetch at 30; a negative maxRows sets -1.
      if (maxRows >= 0)
        voRowset.setMaxFetchSize(maxRows + skipRows);
      else
        voRowset.setMaxFetchSize(-1);

      // Creating the XML fragment to inject into the XML document

      XMLDocument tmpdoc = new XMLDocument();


      // The wrapper tag is the XML_ELEMENT property when present, otherwise the view object's
      // name.
      String viewName = (String)voRowset.getProperty(XMLELEMENTNAME);
      if (viewName == null)
        viewName = voRowset.getName();
      resultElement = tmpdoc.createElement(viewName);

      // Append our new node in temp document, then move it to result...

      tmpdoc.appendChild(resultElement);


      // skip rows up to skipRows
      int skipRecords=0;
      Row row=null;
      rowset.executeQuery();
      // Only non-null rows count toward skip-rows here and toward max-rows below; a null row
      // returned by next() is passed over without being counted.
      while (rowset.hasNext() && (skipRecords < skipRows))
      {
        row = rowset.next();
        if (row != null)
        {
             skipRecords++;
        }
      }

      // Getting the rows from the rowset
      int rowLimit=0;
      // A maxRows of -1 emits every remaining row; any other negative value emits none, because
      // rowLimit < maxRows is already false at zero.
      while (rowset.hasNext() && ((maxRows == -1) || (rowLimit < maxRows)))
      {
        oracle.jbo.Row rowResult = rowset.next();
        if (rowResult != null)
        {
          rowLimit++;
          Node re;
          // When view-attribute-list children exist, writeXML gets the map of attribute names per
          // view definition; otherwise it writes rows to depth maxLevels.
          if (details != null)
            re = rowResult.writeXML(0L, details);
          else
            re = rowResult.writeXML(maxLevels, 0L);
          // The row node is adopted into the temporary document so it can be appended under
          // resultElement, which that document owns.
          tmpdoc.adoptNode(re);
          resultElement.appendChild(re);
        }
      }
      }
      finally
      {
        // The original cap is restored and the helper released on every path out of the block
        // above.
        voRowset.setMaxFetchSize(oldFetchSize);
        appModuleHelper.release();
      }

    }
    catch (ConnectionNotFoundException e)
    {
      // Connection lookup failure reports the connname value, which is empty or null when a config
      // name was used.
      reportError(result, getString("02375", connectionName));
      return;
    }
    catch (JboException e)
    {
      reportError(result, e.getMessage());
      return;
    }
    catch (Exception e)
    {
      // Any other failure is reported with its full stack trace as the error text.
      StringWriter w = new StringWriter();
      e.printStackTrace(new PrintWriter(w));
      reportError(result, w.toString());
      return;
    }

    // resultElement is detached from the temporary document and adopted into the page document,
    // since DOM forbids appending a node owned by another document.
    Node parent = resultElement.getParentNode();
    parent.removeChild(resultElement);
    doc.adoptNode(resultElement);

    result.appendChild(resultElement);
  }

  /**
   * Uses only the first <where> element found anywhere under the action; each <attribute> inside
   * it maps its name attribute to its value attribute, and a repeated name keeps the last value.
   * Hashtable rejects null keys and values, so put throws if getAttributeAllowingParam returns
   * null for either.
   */
  public void handleWhereIfPresentForRowSet(RowSet rowSet)
  {
    rowSet.getViewObject();
    NodeList list;
    list= getActionElement().getElementsByTagName("where");
    if (list != null && list.getLength() > 0)
    {
      Element whereEl = (Element)list.item(0);
      int i, len = 0;
      NodeList attrNodes = whereEl.getElementsByTagName("attribute");
      len = attrNodes != null ? attrNodes.getLength():0;
      if (len>0)
      {
        Hashtable ht = new Hashtable(len);
        for (i=0; i < len; i++)
        {
          Element el = (Element)attrNodes.item(i);
          ht.put(getAttributeAllowingParam(VOATTR, el),
          getAttributeAllowingParam("value", el));
        }
        setQueryParams(rowSet.getViewObject(), ht);
      }
    }
  }

  /**
   * Builds a single criteria row holding each non-empty value whose key matches a non-rowset
   * attribute name; keys matching no attribute are ignored. For example, {Deptno=10, Loc=""}
   * yields one row with only Deptno set. applyViewCriteria is called even when nothing matched,
   * with a criteria holding no rows.
   */
  public void setQueryParams(oracle.jbo.ViewObject boViewObject, Dictionary ht)
  {
    AttributeDef[] vodefs = boViewObject.getAttributeDefs();
    ViewCriteria viewCriteria = boViewObject.createViewCriteria();
    ViewCriteriaRow criteriaRow = null;
    String attrName;
    String attrVal;
    int attrCount = boViewObject.getAttributeCount();
    for (int i=0; i < attrCount; i++)
    {
      // rowset-valued attributes are not used as criteria
      if (!isRowSet(vodefs[i]))
      {
        attrName = vodefs[i].getName();
        attrVal = (String)ht.get(attrName);
        if ((attrVal != null) && (!attrVal.equals("")))
        {
          if (criteriaRow == null)
            criteriaRow = viewCriteria.createViewCriteriaRow();
          criteriaRow.setAttribute(attrName, attrVal);
        }
       }
    }
    if (criteriaRow != null)
      viewCriteria.addElement(criteriaRow);
     boViewObject.applyViewCriteria(viewCriteria);
  }

  /**
   * True for two attribute kind codes; setQueryParams uses it to keep those attributes out of the
   * criteria row.
   */
  private boolean isRowSet(AttributeDef avo)
  {
    byte attKind = avo.getAttributeKind();
    return (attKind == 2 || attKind == 6);
  }

  /**
   * Convenience wrapper around the StringManager class.
   *
   * @param key The String manager key to find.
   * @param args Arguments to resolve the key with.
   */
  private String getString(String key, String args)
  {
    return StringManager.getString(
        oracle.jbo.common.CommonMessageBundle.class.getName(),
        key,
        null,
        new Object[] {args});
  }

  /**
   * Convenience wrapper around the StringManager class.
   *
   * @param key The String manager key to find.
   * @param arg1 Arguments to resolve the key with.
   * @param arg2 Arguments to resolve the key with.
   */
  private String getString(String key, String arg1, String arg2)
  {
    return StringManager.getString(
        oracle.jbo.common.CommonMessageBundle.class.getName(),
        key,
        null,
        new Object[] {arg1, arg2});
  }

  /**
   * Constructs a <tt>HashMap</tt> mapping view definition names to the
   * attribute names to include (null meaning all attributes).
   */
  private HashMap getDetailElements(Node xsql_view_obj)
  {
    // Returns null when the action has no view-attribute-list child, which makes handleAction use
    // depth-based writeXML. Only direct children are scanned, entries without viewdefname are
    // skipped, and a repeated viewdefname keeps the last entry.
    HashMap details = null;
    if (xsql_view_obj != null)
    {
      NodeList child_elems = xsql_view_obj.getChildNodes();
      if (child_elems != null)
      {
        int len = child_elems.getLength();
        for (int i = 0; i < len; i++)
        {
          Node n = child_elems.item(i);
          if ((n.getNodeType() == Node.ELEMENT_NODE) &&
              (n.getNodeName().equals(INCLUDEDET)))
          {
            if (details == null)
            {
              details = new HashMap(10);
            }
            String viewdefname =
                getAttributeAllowingParam(VIEWDEF, (Element) n);
            String attrnames =
                getAttributeAllowingParam(ATTRNAMES, (Element) n);
            if (viewdefname != null)
            {
              if (attrnames != null && !attrnames.equals(""))
              {
                details.put(viewdefname, tokenizeIntoArray(attrnames));
              }
              else
              {
                // include all
                details.put(viewdefname, null);
              }
            }
          }
        }
      }
    }
    return details;
  }

  /**
   * Commas and whitespace both separate names, so "Ename, Sal Job" becomes [Ename, Sal, Job]. A
   * string made only of separators yields an empty array, while null or "" yields null.
   */
  private static String[] tokenizeIntoArray(String str)
  {
    if (str != null && !str.equals(""))
    {
      String temp = str.replace(',', ' ');
      StringTokenizer _tok = new StringTokenizer(temp);
      Vector v = new Vector(10);
      while (_tok.hasMoreTokens())
      {
        v.addElement(_tok.nextToken());
      }
      String[] arr = new String[v.size()];
      for (int i = 0; i < arr.length; i++)
      {
        arr[i] = (String) v.elementAt(i);
      }
      return arr;
    }
    return null;
  }

}
