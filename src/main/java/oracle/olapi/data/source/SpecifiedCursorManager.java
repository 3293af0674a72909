package oracle.olapi.data.source;

import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.CursorInput;

import oracle.olapi.data.cursor.CursorManager;

/**
 * A cursor manager made from a CursorManagerSpecification.
 */
public interface SpecifiedCursorManager extends CursorManager
{
  /**
   * The specification the manager holds: the one it was made from, or the last one given to
   * updateSpecification; isSpecificationUpdateNeeded tells when its Sources have changed since.
   */
  CursorManagerSpecification getSpecification();

  /** A cursor of the data of the specification. */
  Cursor createCursor();

  /** A cursor of the data of the specification, for the values of the inputs. */
  Cursor createCursor(CursorInput[] inputs);

  /** True when the Sources of the specification changed since the manager took it. */
  boolean isSpecificationUpdateNeeded();

  /** Takes the specification, as it is now, in place of the one the manager has. */
  void updateSpecification(CursorManagerSpecification specification);

  /** The Sources whose values the cursors take as inputs. */
  void setInputSources(Source[] inputs);
}
