package oracle.sysman.sdo.sdox;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * An internal error of the spatial tools, named by its message number (product "Sdox").
 */
public class SdoxInternalException extends SdoxRuntimeException
{
  private final String m_id;

  public SdoxInternalException(String id)
  {
    // The text is looked up once, here; getId keeps the number for callers.
    super(MessageBundle.getMessageBundle("Sdox").getMessage(id, true));
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }
}
