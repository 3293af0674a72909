/*
 * Checks JavaXMLBind, which turns XML text into objects from a given package and hands the top
 * object to this test by calling addQueries or addCalcList. A query file becomes a Queries lookup
 * of SQL by name. A calc list becomes Calc objects linked back to their list. PathToObject finds
 * an object from an element path ending in an attribute and value.
 */
package oracle.olap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcList;
import oracle.olap.app.table.Queries;

public class JavaXMLBindTest
{
  private Queries queries;
  private CalcList calcList;

  /**
   * The binder calls this with the bound root, and the assertions then read the stored field.
   */
  public void addQueries(Queries queries)
  {
    this.queries = queries;
  }

  public void addCalcList(CalcList calcList)
  {
    this.calcList = calcList;
  }

  @Test
  public void queryFileBindsNamedSQLTexts() throws Exception
  {
    JavaXMLBind.BindToJavaStr("<Queries>"
        + "<Query name=\"count\">select count(*) from t where a = ?</Query>"
        + "<Query name=\"drop\"><![CDATA[drop table t]]></Query>"
        + "<Unknown name=\"skipped\"/>"
        + "</Queries>", "oracle.olap.app.table", this);
    assertEquals("select count(*) from t where a = ?", queries.getSQL("count"));
    assertEquals("drop table t", queries.getSQL("drop"));
    // The Unknown element is skipped, so no SQL is bound under its name.
    assertNull(queries.getSQL("skipped"));
  }

  @Test
  public void calcListBindsAndPathFindsTheCalc() throws Exception
  {
    JavaXMLBind.BindToJavaStr("<CalcList>"
        + "<Calc name=\"Share\" type=\"SHARE\" selected=\"true\" expression=\"x\"/>"
        + "<Calc name=\"Rank\" type=\"RANK\"><CalcNameFormat name=\"{measure}_RANK\"/></Calc>"
        + "</CalcList>", "oracle.olap.app.calcfactory.calclist", this);
    assertEquals(2, calcList.getCalcs().size());
    Calc share = calcList.getCalcs().get(0);
    assertTrue(share.isSelected());
    assertSame(calcList, share.getCalcList());
    // The path picks the Calc under CalcList whose name attribute is Rank. A name that matches no
    // Calc gives null.
    Calc rank = (Calc) JavaXMLBind.PathToObject(calcList, "/CalcList/Calc/name=Rank");
    assertEquals("{measure}_RANK", rank.getCalcNameFormat().getName());
    assertNull(JavaXMLBind.PathToObject(calcList, "/CalcList/Calc/name=None"));
  }

  @Test(expected = java.io.FileNotFoundException.class)
  public void missingDocumentIsReported() throws Exception
  {
    // A resource name that can't be found beside this class is reported as FileNotFoundException.
    JavaXMLBind.LoadDocument(getClass(), "no-such-file.xml");
  }
}
