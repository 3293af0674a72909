/*
 * Carries the dragged builder components as one transfer object.
 */
package oracle.bali.dbUI.constraintBuilder;

import java.awt.datatransfer.DataFlavor;

/**
 * The components of a constraint builder being dragged.
 */
class CBCompArray
{
  /**
   * Flavor whose representation class is CBCompArray itself, matched by CBCompTransfer.
   */
  public static final DataFlavor CB_COMP_ARRAY_FLAVOR =
    new DataFlavor(CBCompArray.class, "Constraint Builder Components");

  public CBCompArray(ConstraintBuilderComp[] data)
  {
    _data = data;
  }

  public ConstraintBuilderComp[] getData()
  {
    return _data;
  }

  private final ConstraintBuilderComp[] _data;
}
