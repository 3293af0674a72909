/*
 * Exercises the blackout editor for a target against an in-memory TargetManager. Periods added to
 * a group and saved show up as inherited items when a member's editor is built afterwards. The
 * member's own periods and its total-blackout flag are stored under that member alone. A helper
 * gives each new period a name, a frequency and a two-hour window so that save accepts it. The
 * second test shows that a repeated name makes save throw with the offending row's index and write
 * nothing.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.common.target.Target;

import org.junit.Test;

public class TargetBlackoutUIObjectTest
{
  /**
   * Completes the item at id so it can be saved: the end date is set to two hours after the start
   * read from the item.
   */
  private static BlackoutUIItem named(TargetBlackoutUIObject periods, int id, String name)
  {
    BlackoutUIItem item = periods.getItem(id);
    item.setName(name);
    item.setFrequency(2);
    Calendar end = item.getStartDateTime();
    end.add(Calendar.HOUR, 2);
    item.setEndDate(end);
    return item;
  }

  @Test
  public void aTargetsOwnPeriodsAreSavedAndItsGroupsAreInherited() throws Exception
  {
    TargetManager manager = new TargetManager();
    Target db = new Target("db1", "oracle_sysman_database");
    Target group = new Target("nightly group", "oracle_sysman_group");
    manager.setMembers(group, new Target[] { db });
    TargetBlackoutUIObject groupPeriods = new TargetBlackoutUIObject(manager, group);
    named(groupPeriods, groupPeriods.addItem(), "backup");
    groupPeriods.saveBlackoutSchedules();

    // Built after the group's save, so the group's backup period appears here as the only item and
    // is marked inherited.
    TargetBlackoutUIObject periods = new TargetBlackoutUIObject(manager, db);
    Vector items = periods.getAllItems();
    assertEquals(1, items.size());
    assertTrue(((BlackoutUIItem)items.elementAt(0)).isInherited());

    named(periods, periods.addItem(), "patch");
    periods.setTotalBlackout(true);
    periods.saveBlackoutSchedules();

    // Only db's own period is stored for it, while the inherited backup stays with the group; the
    // group's editor then reports a member under total blackout.
    Vector saved = manager.getBlackouts(db);
    assertEquals(1, saved.size());
    assertEquals("patch", ((BlackoutUIItem)saved.elementAt(0)).getName());
    assertTrue(manager.isUnderTotalBlackout(db));
    assertTrue(new TargetBlackoutUIObject(manager, group).isAnyTargetUnderTotalBlackout());
  }

  @Test
  public void aRepeatedNameIsRefusedAndNothingIsSaved() throws Exception
  {
    TargetManager manager = new TargetManager();
    Target db = new Target("db1", "oracle_sysman_database");
    TargetBlackoutUIObject periods = new TargetBlackoutUIObject(manager, db);
    int first = periods.addItem();
    named(periods, first, "patch");
    // The copy repeats the first period's name, so the copy's index is the one save must report.
    int copy = periods.addItemLike(Integer.valueOf(first));
    try
    {
      periods.saveBlackoutSchedules();
      fail();
    }
    catch (InvalidBlackoutPeriodException e)
    {
      assertEquals(copy, e.getInvalidIndex());
    }
    // The failed save stored nothing, so even the valid first period is absent.
    assertEquals(0, manager.getBlackouts(db).size());
  }
}
