/*
 * An event for a help request; the one-argument constructor uses the HELP_REQUESTED id, 2000.
 */
package oracle.ewt.event;

/**
 * The user asked for help.
 */
public class HelpEvent extends EwtEvent
{
  public static final int HELP_REQUESTED = 2000;

  public HelpEvent(Object source)
  {
    this(source, HELP_REQUESTED);
  }

  public HelpEvent(Object source, int id)
  {
    super(source, id);
  }
}
