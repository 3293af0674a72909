/*
 * Looks up the analyzer's numbered messages in one bundle, loaded for the default locale when the
 * class is initialised.
 */
package oracle.sysman.sdo.sdoa;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The numbered messages of the spatial analyzer (bundle oracle.sysman.sdo.sdoa.SdoaMsg).
 */
public class SdoaMessage
{
  private static final MessageBundle s_bundle =
    MessageBundle.getMessageBundle("Sdoa", java.util.Locale.getDefault(), "oracle.sysman.sdo.sdoa");

  /**
   * Only static lookups are offered, so no instances are made.
   */
  private SdoaMessage()
  {
  }

  public static String getMessage(String id)
  {
    return s_bundle.getMessage(id);
  }

  public static String getMessage(String id, Object[] args)
  {
    return s_bundle.getMessage(id, false, args);
  }
}
