package oracle.olap.awm.dataobject.aw;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The DML that turns the properties of a workspace object into those edited in its dialog, as
 * update() sends it.
 */
public class AwDataObjectTest
{
  @Test
  public void onlyChangedDeletedAndAddedPropertiesAreSent()
  {
    DimensionDO time = new DimensionDO("TIME");
    time.setProperties(properties("A", "1", "B", "2", "D", "4"));

    // A is unchanged and not sent. B, missing from the new list, is deleted first. D (4 to 5) and
    // the new C follow in the new list's order.
    assertEquals("property delete 'B';property 'D' '5';property 'C' '3';",
                 time.getPropertyUpdateCommands(properties("A", "1", "D", "5", "C", "3")));
  }

  /**
   * The arguments alternate name and value. An odd count throws on the last name.
   */
  private static Vector properties(String... namesAndValues)
  {
    Vector properties = new Vector();
    for (int i = 0; i < namesAndValues.length; i += 2)
      properties.add(new Property(namesAndValues[i], namesAndValues[i + 1]));
    return properties;
  }
}
