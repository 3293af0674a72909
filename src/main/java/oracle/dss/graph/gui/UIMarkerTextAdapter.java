package oracle.dss.graph.gui;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIMarkerText;

/**
 * Supports the marker text properties.
 *
 */
public class UIMarkerTextAdapter extends UIGraphFontAttributeAdapter implements UIMarkerText
{
  /**
   * Constructor method for the UIMarkerTextAdapter
   */
  public UIMarkerTextAdapter() {
    super();
    // Place and visibility are assigned directly and stay unflagged. The font defaults go through
    // the UIGraphFontAdapter setters, leaving its typeface, style, color, size and style-bit flags
    // raised. isFontChanged stays false.
    markerPlace = GraphDefaultValues.getMarkerTextPlace();
    visible = GraphDefaultValues.isMarkerVisible();
    this.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getMarkerFontTypeface());
    this.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getMarkerFontStyle());
    this.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getMarkerFontColor());
    this.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getMarkerFontSize());
  }
  
  /**
   * Sets where the marker text should appear.
   * 
   * @see #setMarkerTextPlace
   *      return
   *      0
   *      text should appear directly above the marker line
   *      1
   *      text should appear on top of the marker line
   */
  public void setMarkerTextPlace(int markerPlace) {
    setMarkerTextPlaceChanged(true);
    // Any int is stored as given; only 0 and 1 are documented.
    this.markerPlace = markerPlace;
  }


  /**
   * Return where the marker text appears.
   * 
   * @see #getMarkerTextPlace
   *      return
   *      0
   *      text should appear directly above the marker line
   *      1
   *      text should appear on top of the marker line
   */
  public int getMarkerTextPlace() {
    return markerPlace;
  }

  /**
   * Return true if the marker text place changed.
   */
  public boolean isMarkerTextPlaceChanged() {
    return markerPlaceChanged;
  }

  /**
   * Internal method for setting markerPlaceChanged
   * 
   * @param markerPlaceChanged flag
   */
  public void setMarkerTextPlaceChanged(boolean markerPlaceChanged) {
    this.markerPlaceChanged = markerPlaceChanged;
  }
  
  /**
   * Returns true if the marker text is visible in the MarkerText control, else returns false
   * 
   * @return boolean true or false
   * 
   * @see #setVisible
   *      return
   *      <yes>
   *      The marker text will be visible in the MarkerText control
   *      </yes>
   *      <no>
   *      The marker text will not be visible in the MarkerText control
   *      </no>
   */
  public boolean isVisible()
  {
    return visible;
  }

  /**
   * Sets the marker text as visible in the MarkerText control
   * 
   * @param visible set visible or not
   * 
   * @see #isVisible
   *      return
   *      <yes>
   *      The marker text will be visible in the MarkerText control
   *      </yes>
   *      <no>
   *      The marker text will not be visible in the MarkerText control
   *      </no>
   */
  public void setVisible(boolean visible)
  {
    setVisibleChanged(true);
	// The flag is raised even when visibility is unchanged.
	this.visible = visible;
  }

  /**
   * Method to detect if the user modified the visible API call.
   */
  public boolean isVisibleChanged()
  {
    return visibleChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param visibleChanged boolean to set
   */
  public void setVisibleChanged(boolean visibleChanged)
  {
    this.visibleChanged = visibleChanged;
  }

  private boolean  markerPlaceChanged = false;
  private boolean  visibleChanged = false;
  
  private int markerPlace;
  private boolean visible;
  
}
