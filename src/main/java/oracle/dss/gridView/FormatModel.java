package oracle.dss.gridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The stoplight and conditional formats of a grid view, kept as a model: it
 * follows the view's data and locale and saves its state with the view's.
 */
public interface FormatModel
{
  public void setGridView(UIGridView gridView);
  public void setLocale(Locale locale);

  /**
   * The view's data changed: the formats are applied again.
   */
  public void dataChanged();

  /**
   * The view's list of formats changed, or not.
   */
  public void setUIFormats(boolean changed);

  /**
   * Whether the formats changed since the last base or checkpoint state.
   */
  public boolean isDirty();
  public void establishBaseState();
  public void establishCheckpointState();

  /**
   * A new stoplight format for the view, to be filled in and added.
   */
  public UIFormat createStoplightFormat();

  /**
   * Whether the text is a number, or a date, in the view's locale.
   */
  public boolean isValidNumber(String text);
  public boolean isValidDate(String text);

  /**
   * The date that the text stands for in the view's locale (a SQL date, as
   * the format conditions keep their date thresholds).
   */
  public java.sql.Date toDate(String text);

  public ContainerNode getStateAsObjectNode(ArrayList dimensionMembers, boolean base);
  public void setStateAsObjectNode(List dimensionMembers, ObjectNode state, boolean base);
}
