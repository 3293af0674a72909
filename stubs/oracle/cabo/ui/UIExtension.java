// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Registers a set of beans' renderers with a look and feel.
package oracle.cabo.ui;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.laf.LookAndFeel;

public interface UIExtension
{
  public void registerSelf(ParserManager manager);

  public void registerSelf(LookAndFeel laf);
}
