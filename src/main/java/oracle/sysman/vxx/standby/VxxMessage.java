package oracle.sysman.vxx.standby;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The numbered messages of the standby operations (product "Vxx").
 */
class VxxMessage
{
  /**
   * Loaded once, when the class is first used.
   */
  private static final MessageBundle s_bundle = MessageBundle.getMessageBundle("Vxx");

  private VxxMessage()
  {
  }

  /** The message with its number before it and {0}, {1} ... replaced by params. */
  static String getMessage(String id, Object[] params)
  {
    return s_bundle.getMessage(id, true, params);
  }
}
