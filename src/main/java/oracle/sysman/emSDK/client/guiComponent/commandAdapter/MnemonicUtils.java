package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.StringUtils;

/**
 * Turns the '&' markers of translated labels ("&OK", "Save &As") into mnemonics: the marker is
 * taken out of the label and the marked character becomes the item's mnemonic.
 */
public class MnemonicUtils
{
  private MnemonicUtils()
  {
  }

  /** The label without its mnemonic marker ("&&" stays a plain '&'). */
  public static String getUnannotatedLabel(String label)
  {
    return StringUtils.stripMnemonic(label);
  }

  /**
   * Processes the label of item, which may be a label (its text) or any object with
   * getLabel/setLabel (a button, a menu, a tab page ...), and, for a container, of every
   * component inside it.
   */
  public static void processMnemonic(Object item)
  {
    if (item == null)
      return;
    // Labels keep their text in getText/setText; everything else is tried with getLabel/setLabel.
    boolean label = item instanceof LWLabel;
    try
    {
      Method getter = item.getClass().getMethod(label ? "getText" : "getLabel");
      Object text = getter.invoke(item);
      // Only a getter declared to return String is used, matching the setter looked up with a
      // String parameter.
      if (text instanceof String && getter.getReturnType() == String.class)
      {
        int index = StringUtils.getMnemonicIndex((String)text);
        String stripped = StringUtils.stripMnemonic((String)text);
        // Unchanged text means there was no marker. The label is left alone and no mnemonic is
        // set.
        if (!stripped.equals(text))
        {
          item.getClass().getMethod(label ? "setText" : "setLabel", String.class)
              .invoke(item, stripped);
          // A negative index means no character was marked, so only the text is updated.
          if (index >= 0)
          {
            try
            {
              item.getClass().getMethod("setMnemonicIndex", int.class)
                  .invoke(item, Integer.valueOf(index));
            }
            catch (NoSuchMethodException e)
            {
              // the item shows no mnemonic
            }
          }
        }
      }
    }
    catch (NoSuchMethodException e)
    {
      // no label of its own
    }
    catch (Exception e)
    {
      // Any other reflection failure, including one thrown by the getter or setter, ends the walk
      // here. The children are then not processed.
      throw new IllegalStateException("Cannot set the mnemonic of " + item + ": " + e);
    }
    // Children are processed depth first, even when the container has no label of its own.
    if (item instanceof Container)
    {
      Component[] children = ((Container)item).getComponents();
      for (int i = 0; i < children.length; i++)
        processMnemonic(children[i]);
    }
  }
}
