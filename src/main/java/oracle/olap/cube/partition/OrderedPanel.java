package oracle.olap.cube.partition;

/*
 * Interface for panels that have a movable row in a component table.
 * Two methods exist to support notification of a user selecting
 * the up or down arrow on the panel.
 */

public interface OrderedPanel
{

  /** Notify the panel that the up arrow has been selected */

  public void upArrowSelected();

  /** Notify the panel that the down arrow has been selected */

  public void downArrowSelected();

  }
