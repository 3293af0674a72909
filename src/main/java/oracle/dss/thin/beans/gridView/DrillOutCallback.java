package oracle.dss.thin.beans.gridView;

/**
 * This interface describes a set of methods that are used to obtain URIs to drill out
 * destinations / targets. An implementor of this interface should return valid URIs
 * that identify the target of a drill out from a header or data body interaction.
 */

public interface DrillOutCallback {
  /**
   * Returns the URI of the target to drill out to from a header interaction.
   *
   * @param dvh the header view associated with the interaction
   * @param edge the edge of the header interaction
   * @param layer the layer of the header interaction
   * @param slice the slice (member) of the header interaction
   *
   * @return the URI to drill out to.
   */
  public String getHeaderDrillOutURI(ThinGridView dvh, int edge, int layer, int slice);

  /**
   * Returns the URI of the target to drill out to from a data body interaction.
   *
   * @param dvd the data view associated with the interaction
   * @param row the data body row index of the interaction
   * @param column the data body column index of the interaction
   * @return the URI to drill out to.
   */
  public String getDataDrillOutURI(ThinGridView dvd, int row, int column);
}
