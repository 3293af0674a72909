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
  /**
   * Each of these takes the current formats as the state that isDirty is measured from.
   */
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

  /**
   * This pair saves the formats with the view's state and reads them back. The base flag says
   * whether the state is the base one.
   */
  public ContainerNode getStateAsObjectNode(ArrayList dimensionMembers, boolean base);
  public void setStateAsObjectNode(List dimensionMembers, ObjectNode state, boolean base);

  /**
   * The measure dimension of the view's data, its dimensions (each a DimensionMetadata, in edge
   * and layer order) and the measure dimension's metadata.
   */
  public String getMeasureID();
  public List getDimensionList();
  public DimensionMetadata getMeasureMetadata();

  /**
   * The datatypes of the measures ("Double", "Date", ...), one for all when they share it.
   */
  public String[] getMeasureDatatypes();

  /**
   * New formats of each kind, to be filled in and applied.
   */
  public UIFormat createSelectionFormat();
  public UIFormat createConditionalFormat();
  public UIFormat createHeaderExceptionFormat();
  /**
   * The datatype is given as getMeasureDatatypes gives it ("Double", "Date", ...).
   */
  public UIFormat createSelectionStoplightFormat(String datatype);

  /**
   * The view's formats whose kind is in the filter (1 header, 2 header exception, 4 data
   * selection, 8 conditional, 16 stoplight), in order; and the last of them.
   */
  public List getFormatList(int filter);
  /**
   * The filter adds kinds together: 24 (8 + 16) takes the conditional and stoplight formats.
   * getLastFormat gives the last format of that same list.
   */
  public UIFormat getLastFormat(int filter);

  /**
   * The view's formats are applied to it again.
   */
  public void apply();

  /**
   * Adds the new format to the view's formats (none when null, as when a format of the view
   * was changed in place) and applies them.
   */
  public void applyFormat(UIFormat format);
  public void addFormat(UIFormat format);

  /**
   * Changes of a list from getFormatList, made to the view's formats as well.
   */
  public void setFormat(List list, int index, UIFormat format);
  /**
   * The list comes from getFormatList, and the index is a position in it. The list and the view's
   * formats change together.
   */
  public void removeFormat(List list, int index);
  public void clearAllFormats();
  public boolean hasNext(List list, int index, boolean apply);
  public boolean hasPrevious(List list, int index, boolean apply);
  /**
   * apply says whether the view's formats are applied again after the move.
   */
  public void moveUp(List list, int index, boolean apply);
  public void moveDown(List list, int index, boolean apply);

  /**
   * The value shown in the view's locale.
   */
  public String formatData(Object data);

  /**
   * The text read as a value of the first of the datatypes that it fits: {value, null}, or
   * {null, error message} when it fits none; null for empty text.
   */
  public Object[] validateValue(String[] datatypes, String text);

  /**
   * Each text read as by validateValue into data; the error messages, or null when all fit.
   */
  public String[] validateValues(String[] datatypes, String[] values, Object[] data);
}
