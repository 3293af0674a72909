/*
 * Checks the attributes of a dimension and the columns of its embedded view. Attributes are found
 * or made by name with the ID dimension ID, dot, name, and they point back to their dimension.
 * They share the provider's ID space, so a name whose ID another object already holds is refused.
 * A level keeps its own list of visible attributes, separate from the dimension's list. The view's
 * key and level-name columns have default names and a SQL type, the key column's name can be
 * changed, and getQueryColumn finds a view column by name or returns null.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.DuplicateMetadataIDException;

/**
 * The attributes of a dimension, as the workspace manager makes them for its levels.
 */
public class MdmPrimaryDimensionTest
{
  @Test
  public void attributesAreFoundOrMadeByNameAndTheirIDIsNotTaken()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIME", "TIME", (short)0, mdp);
    MdmBaseAttribute endDate = time.findOrCreateBaseAttribute("END_DATE");
    // TIME with END_DATE gives TIME.END_DATE.
    assertEquals("TIME.END_DATE", endDate.getID());
    assertSame(endDate, time.findOrCreateBaseAttribute("END_DATE"));
    assertEquals(1, time.getAttributes().size());
    assertSame(time, endDate.getPrimaryDimension());
    // Removing the attribute empties the dimension's list.
    time.removeAttribute(endDate);
    assertTrue(time.getAttributes().isEmpty());

    // A cube is made with the ID TIME.SPAN, the ID that an attribute SPAN on TIME would get. The
    // next call must therefore fail with DuplicateMetadataIDException even though the holder is a
    // cube.
    new MdmCube("TIME.SPAN", "SPAN", (short)0, mdp);
    try
    {
      time.findOrCreateBaseAttribute("SPAN");
      fail("an attribute may not take the ID of another object");
    }
    catch (DuplicateMetadataIDException e)
    {
      assertEquals("DuplicateMetadataID", e.getMessageID());
    }
  }

  @Test
  public void aLevelListsTheAttributesMadeVisibleForItOnce()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIME2", "TIME2", (short)0, mdp);
    MdmBaseAttribute label = time.findOrCreateBaseAttribute("LABEL");
    MdmDimensionLevel year = new MdmDimensionLevel("TIME2.YEAR", "YEAR", (short)0, time);
    assertTrue(year.getAttributes().isEmpty());
    year.addAttribute(label);
    // Adding the same attribute a second time keeps one entry.
    year.addAttribute(label);
    assertEquals(1, year.getAttributes().size());
    assertSame(label, year.getAttributes().get(0));
    // Removing the attribute from the level leaves the dimension's own attribute list untouched.
    year.removeAttribute(label);
    assertFalse(year.getAttributes().contains(label));
    // The dimension's own attribute list is not the level's visibility list.
    assertEquals(1, time.getAttributes().size());
  }

  /** The view page and the SQL over a view (CalcManagerU) read each column's name and type. */
  @Test
  public void eachColumnOfTheViewHasANameAndAType()
  {
    MdmTimeDimension time = new MdmTimeDimension("TIME3", "TIME3", (short)0, new DataProvider().getMdmMetadataProvider());
    // The key column's default view name is DIM_KEY, and its SQL type text is VARCHAR2(4000).
    assertEquals("DIM_KEY", time.getETKeyColumn().getViewColumnName());
    assertEquals("VARCHAR2(4000)", time.getETKeyColumn().getSQLDataType().getSQLText());
    assertEquals("LEVEL_NAME", time.getETLevelNameColumn().getViewColumnName());
    // Renaming the column changes what getViewColumnName returns afterwards.
    time.getETKeyColumn().setViewColumnName("TIME_KEY");
    assertEquals("TIME_KEY", time.getETKeyColumn().getViewColumnName());
  }

  /** The parser looks up an attribute's name among the columns of a view that has no order columns. */
  @Test
  public void aNameThatIsNoColumnOfTheViewFindsNone()
  {
    MdmTimeDimension time = new MdmTimeDimension("TIME4", "TIME4", (short)0, new DataProvider().getMdmMetadataProvider());
    // END_DATE is no column of this fresh dimension's view, so null comes back rather than an
    // exception.
    assertNull(time.getQueryColumn("END_DATE"));
    // A name that matches a view column returns that same column object.
    assertSame(time.getETLevelNameColumn(), time.getQueryColumn("LEVEL_NAME"));
  }
}
