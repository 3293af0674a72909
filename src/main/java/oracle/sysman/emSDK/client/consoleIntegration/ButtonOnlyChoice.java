package oracle.sysman.emSDK.client.consoleIntegration;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A choice shown as its button alone, whose list is only looked at: the targets under total
 * blackout.
 */
class ButtonOnlyChoice extends LWChoice
{
  /**
   * Adds no state or behaviour to LWChoice; it is told apart by its type.
   */
  ButtonOnlyChoice()
  {
  }
}
