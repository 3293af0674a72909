package oracle.bali.dbUI.constraintBuilder;

/**
 * The line from a group to one of its members: down from (x1, y1) to y2,
 * then across to an arrow at x2.
 */
class Sprout
{
  public Sprout(int x1, int y1, int x2, int y2)
  {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  /**
   * All four are in the coordinates of the group that owns the sprout.
   */
  public int x1;
  public int y1;
  public int x2;
  public int y2;
}
