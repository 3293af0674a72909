package oracle.olapi.metadata.mdm;

import java.util.List;

/**
 * An MDM object that may be queried as rows with named columns, as the view of a cube is.
 */
public interface MdmQuery
{
  String getQueryName();

  List<MdmQueryColumn> getQueryColumns();

  /**
   * May return null when no column has the name; MdmTable always returns null.
   */
  MdmQueryColumn getQueryColumn(String name);
}
