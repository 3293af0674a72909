package oracle.olapi.data.source;

import oracle.olapi.data.cursor.CursorManager;

/**
 * A cursor manager made from a CursorManagerSpecification.
 */
public interface SpecifiedCursorManager extends CursorManager
{
  CursorManagerSpecification getSpecification();
}
