/*
 * Converts between a member's local value and its unique value. For a level hierarchy the unique
 * value joins hierarchy name, level name and local value with double colons, as CAL::YEAR::2004;
 * for a value hierarchy it joins hierarchy and local value, as FIS::Q1. Setters supply dimension,
 * hierarchy, level and local value before getUniqueValue is called, while the two-argument
 * constructor parses a unique value. The last test checks that the custom object factory registers
 * a numeric attribute under the ID its naming convention generates and returns that object again
 * on a second call.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;

/**
 * Unique and local values of members, as the query's source manager turns one into the other,
 * and the custom attributes it makes for OLAP expressions.
 */
public class MdmDimensionMemberInfoTest
{
  @Test
  public void uniqueValuesNameHierarchyAndLevelAndGiveBackTheLocalValue()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIMEDMI", "TIMEDMI", (short)0, mdp);
    MdmLevelHierarchy calendar = new MdmLevelHierarchy("TIMEDMI.CAL", "CAL", (short)0, time);
    MdmLevel year = new MdmLevel("TIMEDMI.YEAR", "YEAR", (short)0, time);

    MdmDimensionMemberInfo dmi = new MdmDimensionMemberInfo(mdp);
    dmi.setPrimaryDimension(time);
    dmi.setHierarchy(calendar);
    dmi.setLocalValue("2004");
    // With only a hierarchy and a local value set, a level hierarchy cannot form its unique value.
    // getUniqueValue throws MdmInvalidValueException until a level is set.
    try
    {
      dmi.getUniqueValue();
      fail("a member of a level hierarchy needs its level");
    }
    catch (MdmInvalidValueException e)
    {
    }
    dmi.setLevel(year);
    // Hierarchy CAL, level YEAR and local value 2004 join with double colons.
    assertEquals("CAL::YEAR::2004", dmi.getUniqueValue());

    // Parsing the unique value leaves its last part, 2004, as the local value.
    assertEquals("2004", new MdmDimensionMemberInfo(time, "CAL::YEAR::2004").getLocalValue());
    MdmValueHierarchy fiscal = new MdmValueHierarchy("TIMEDMI.FIS", "FIS", (short)0, time);
    // A value hierarchy has no level, so only FIS and Q1 are joined.
    assertEquals("FIS::Q1", new MdmDimensionMemberInfo(fiscal, "Q1").getUniqueValue());
  }

  @Test
  public void aMemberGivenByItsUniqueValueKeepsItsLocalValueInAnotherLevel()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIMEDMU", "TIMEDMU", (short)0, mdp);
    MdmLevelHierarchy calendar = new MdmLevelHierarchy("TIMEDMU.CAL", "CAL", (short)0, time);
    MdmLevel fiscalYear = new MdmLevel("TIMEDMU.FY", "FY", (short)0, time);
    MdmDimensionMemberInfo dmi = new MdmDimensionMemberInfo(time, "CAL::YEAR::2004");
    dmi.setHierarchy(calendar);
    dmi.setLevel(fiscalYear);
    // Setting the hierarchy and level FY after parsing replaces YEAR while the parsed local value
    // 2004 stays, giving CAL::FY::2004.
    assertEquals("CAL::FY::2004", dmi.getUniqueValue());
  }

  @Test
  public void aCustomAttributeTakesTheIDOfItsNamingConventionOnce()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIMECOF", "TIMECOF", (short)0, mdp);
    MdmCustomObjectFactory cof = mdp.getMdmCustomObjectFactory();
    // The ID is generated before the attribute exists, and the lookup below shows the factory
    // registers the attribute under that same ID.
    String id = cof.getMdmNamingConvention().generateAttributeID(time, "GROWTH");
    MdmAttribute attr = cof.createNumericAttribute("GROWTH", time, "growth");
    assertSame(attr, mdp.getMetadataObject(id));
    // A second create with the same arguments returns the existing attribute rather than failing
    // on a duplicate ID.
    assertSame(attr, cof.createNumericAttribute("GROWTH", time, "growth"));
  }
}
