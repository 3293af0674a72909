package oracle.jbo;

import com.sun.java.util.collections.HashMap;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XMLInterface interface defines XML read and write methods.  
 *
 */
public interface XMLInterface
{
  /**
   * option to write all the rows - current and pending.
   */
  public static final long XML_OPT_ALL_ROWS = 0;

  /**
   * option to write the iterator bounding window - and only those rows if
   * the iterator has range paging, otherwise all rows.
   */
  public static final long XML_OPT_LIMIT_RANGE = 1;

  /**
   * When writing more than 1 known associated entity for a row, only write
   * out associated rows from the first one, otherwise write associated
   * rows from all.
   */
  public static final long XML_OPT_ASSOC_CONSISTENT = 2;

  /**
   * update existing DOM doc but only write out changed data. This option is used in
   * conjunction with XML_OPT_ALL_ROWS, XML_OPT_LIMIT_RANGE, and XML_OPT_ASSOC_CONSISTENT options.
   */
  public static final long XML_OPT_CHANGES_ONLY = 1<<28;

  /**
   * Used only when all the rows are to be written to the DOM doc.
   */
  public static final int XML_IGNORE_DEPTH_COUNT = -2;

  /**
    * Write the data to the DOM document node as defined by the depth
    * @param depth - count indicating how many levels deep
    * @param options {@link #XML_OPT_ALL_ROWS}, {@link #XML_OPT_LIMIT_RANGE}, {@link #XML_OPT_ASSOC_CONSISTENT}
    * {@link #XML_OPT_CHANGES_ONLY}
    * @return document object containing the structure data
    */
  public Node writeXML(int depth, long options);
  
  /**
   * Writes the data to the DOM document node as defined by the depth in the context of stylesheet.
   * Writes only those rows which satisfy the conditions set forth by the stylesheet.
   * @param depth - count indicating how many levels deep
   * @param options {@link #XML_OPT_ALL_ROWS}, {@link #XML_OPT_LIMIT_RANGE}, {@link #XML_OPT_ASSOC_CONSISTENT}
   * {@link #XML_OPT_CHANGES_ONLY}
   * @param stylesheet stylesheet used to filter the data to be written
   * @return document object containing the structure data
   */
  public Node writeXML(int depth, long options, XSLStylesheet stylesheet);
  
  /**
   * Read the new data from the Xml document and merge it with structure.
   * @param xmlElem - XML element representing the data 
   * @param op {@link Row#ROW_NONE}, {@link Row#ROW_CREATE}, {@link Row#ROW_UPDATE}, 
   * {@link Row#ROW_DELETE} operation performed
   *
   */
  public void readXML(Element xmlElem, int op);
  
  /**
   * Reads the new data from the Xml document element and merges it with the Structure.
   * Only those rows which satisfy the conditions set forth by the stylesheet will be merged.
   * it includes the row delete operations too.
   * @param xmlElem - Xml docuemnt object containing the data to be coiped to this structure/rowset.
   * @param op {@link Row#ROW_NONE}, {@link Row#ROW_CREATE}, {@link Row#ROW_UPDATE}, 
   * {@link Row#ROW_DELETE} operation performed.
   * @param stylesheet - XSL stylesheet used for filtering the data.
   */
  public void readXML(Element xmlElem, int op, XSLStylesheet stylesheet);
 
  /**
    * Write the data to the DOM document node. 
    * @param options {@link #XML_OPT_ALL_ROWS}, {@link #XML_OPT_LIMIT_RANGE}, {@link #XML_OPT_ASSOC_CONSISTENT}
    * {@link #XML_OPT_CHANGES_ONLY}
    * @return document object containing the structure data
    */
  public Node writeXML(long options, HashMap refs);

  /**
    * Write the data to the DOM document node. 
    * @param options {@link #XML_OPT_ALL_ROWS}, {@link #XML_OPT_LIMIT_RANGE}, {@link #XML_OPT_ASSOC_CONSISTENT}
    * {@link #XML_OPT_CHANGES_ONLY}
    * @param stylesheet - XSL stylesheet used for filtering the data.
    * @return document object containing the structure data
    */
  public Node writeXML(long options, HashMap refs, XSLStylesheet stylesheet);

}
