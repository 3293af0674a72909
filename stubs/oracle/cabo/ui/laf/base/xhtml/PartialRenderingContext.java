// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The scripts of a partial page that are written after its content.
package oracle.cabo.ui.laf.base.xhtml;

import java.util.ArrayList;
import java.util.List;

public class PartialRenderingContext
{
  private final List<String> _scripts = new ArrayList<String>();
  private boolean _deferScripts;

  public void addScript(String script)
  {
    _scripts.add(script);
  }

  public List<String> getScripts()
  {
    return _scripts;
  }

  public boolean isScriptDeferred()
  {
    return _deferScripts;
  }

  void setScriptDeferred(boolean defer)
  {
    _deferScripts = defer;
  }
}
