package oracle.help.common;

/**
 * How the file of a topic is named after its ID, as a map file's topicNameConvention gives it:
 * a URL base, a beginning text, the first part, a middle text, a file name separator and an
 * ending text.
 */
public class TopicNameConvention
{
  /**
   * Text parts start empty and the separator starts as "/". The URL base and first part stay null
   * until set.
   */
  public TopicNameConvention()
  {
  }

  public String getURLBase()
  {
    return _urlBase;
  }

  public void setURLBase(String urlBase)
  {
    _urlBase = urlBase;
  }

  public String getBeginningText()
  {
    return _beginningText;
  }

  public void setBeginningText(String beginningText)
  {
    _beginningText = beginningText;
  }

  public String getFirst()
  {
    return _first;
  }

  public void setFirst(String first)
  {
    _first = first;
  }

  public String getMiddleText()
  {
    return _middleText;
  }

  public void setMiddleText(String middleText)
  {
    _middleText = middleText;
  }

  public String getFileSeparator()
  {
    return _fileSeparator;
  }

  public void setFileSeparator(String fileSeparator)
  {
    _fileSeparator = fileSeparator;
  }

  public String getEndingText()
  {
    return _endingText;
  }

  public void setEndingText(String endingText)
  {
    _endingText = endingText;
  }

  /**
   * A convention element that is not in the expected order.
   */
  public static class MalformedConventionException extends RuntimeException
  {
    public MalformedConventionException(String message)
    {
      super(message);
    }
  }

  private String _urlBase;
  /**
   * Empty rather than null, so an unset text part adds nothing when the parts are joined.
   */
  private String _beginningText = "";
  private String _first;
  private String _middleText = "";
  /**
   * Without a setFileSeparator call, file name parts are separated by "/".
   */
  private String _fileSeparator = "/";
  private String _endingText = "";
}
