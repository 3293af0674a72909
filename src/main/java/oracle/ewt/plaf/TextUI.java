package oracle.ewt.plaf;

/**
 * The look and feel of the text components; the keys of their borders and
 * fill in the UI defaults.
 */
public interface TextUI extends ComponentUI
{
  /**
   * Keys into the UI defaults: a lowered, a plain and a raised border for text fields, and the
   * same three for text areas.
   */
  public static final String TEXT_FIELD_LOWERED_BORDER = "TextField.loweredBorder";
  public static final String TEXT_FIELD_PLAIN_BORDER = "TextField.plainBorder";
  public static final String TEXT_FIELD_RAISED_BORDER = "TextField.raisedBorder";
  public static final String TEXT_AREA_LOWERED_BORDER = "TextArea.loweredBorder";
  public static final String TEXT_AREA_PLAIN_BORDER = "TextArea.plainBorder";
  public static final String TEXT_AREA_RAISED_BORDER = "TextArea.raisedBorder";

  /** The paint data key telling whether the text may be edited. */
  public static final Object TEXT_IS_EDITABLE_KEY = "TextUI.isEditable";
}
