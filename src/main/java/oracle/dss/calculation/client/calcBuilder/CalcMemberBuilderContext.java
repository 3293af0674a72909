package oracle.dss.calculation.client.calcBuilder;

import java.util.Vector;

import oracle.dss.datautil.gui.BuilderContext;

/**
 * Builder context for the calculated member builder, adding saved location and editable settings.
 */
public interface CalcMemberBuilderContext extends BuilderContext {

  /**
   * Retrieve the number of items to display in the calc step locations menu.
   * @return integer count of saved locations
   */
  public int getSavedLocationsDisplayCount();

  /**
   * Retrieve the saved locations vector
   * @return Vector containing paths to saved locations
   */
  public Vector getSavedLocationsList();

  /**
   * Set the number of items to display in the Calc Step locations menu.
   * @param nCount number of saved locations
   */
  public void setSavedLocationsDisplayCount(int nCount);

  /**
   * Set the saved locations vector
   * @param listLocs Vector containing paths to saved locations
   */
  public void setSavedLocationsList(Vector listLocs);


  /**
   * Controls whether any Save Location options are available in the dialog.
   * @param bAllow if true, then these options are shown in the property pages.
   */
  public void setAllowSaveLocationOptions(boolean bAllow);

  /**
   * Checks whether Save Location options are allowed to be shown in the dialog.
   * @return boolean true if allowed
   */
  public boolean isSaveLocationOptionsAllowed();

  /**
   * Sets the editable flag of this builder.
   * @param bMode boolean  Indicates if this dialog can be edited.
   */
  public void setEditable(boolean bMode);
  
  /**
   * Returns the editable flag of this builder.
   * @return boolean  Indicates if this dialog can be edited.
   */
  public boolean isEditable();

}
