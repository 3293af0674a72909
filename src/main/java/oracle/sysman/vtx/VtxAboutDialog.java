package oracle.sysman.vtx;

import java.awt.Image;

import oracle.ewt.alert.Alert;
import oracle.ewt.alert.AlertBean;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * The About box of a tool: its lines of text (name, version, copyright ...).
 */
public class VtxAboutDialog extends AppAlert
{
  public VtxAboutDialog(BufferedFrame frame, String[] text, Image image)
  {
    // The lines become one message shown as a note with a single button.
    super(frame, join(text), AlertBean.TYPE_NOTE, Alert.BUTTON_YES);
  }

  private static String join(String[] text)
  {
    // For example, {"A", null, "B"} joins to "A\nB", with no trailing newline.
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < text.length; i++)
    {
      if (text[i] == null)
        continue;
      if (b.length() != 0)
        b.append('\n');
      b.append(text[i]);
    }
    return b.toString();
  }

  /** The version of the tools, as the jar they run from names it ("" when it names none). */
  public static String getVersion()
  {
    // getPackage may be null, and the version comes from the jar manifest's
    // Implementation-Version.
    Package p = VtxAboutDialog.class.getPackage();
    String v = (p == null) ? null : p.getImplementationVersion();
    return (v == null) ? "" : v;
  }
}
