// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes the script that opens a list-of-values window on a destination, after the init function
// has filled in the parameters it sends.
package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class LovOpenWindowAction
{
  private String _source;
  private String _destination;
  private String _form;
  private String _onLovSelect;
  private String _onLovInit;
  private String[] _targets;

  public void setSource(String source)
  {
    _source = source;
  }

  public String getSource()
  {
    return _source;
  }

  public void setDestination(String destination)
  {
    _destination = destination;
  }

  public String getDestination()
  {
    return _destination;
  }

  public void setForm(String form)
  {
    _form = form;
  }

  public void setOnLovSelect(String onLovSelect)
  {
    _onLovSelect = onLovSelect;
  }

  public void setOnLovInit(String onLovInit)
  {
    _onLovInit = onLovInit;
  }

  public String getOnLovInit()
  {
    return _onLovInit;
  }

  public void setTargets(String[] targets)
  {
    _targets = targets;
  }

  // The script of getScript is whole in itself, so there is nothing to write before it.
  public void writeDependencies(RenderingContext context, UINode node) throws java.io.IOException
  {
  }

  // The script; with Boolean.TRUE it ends with "return false;".
  public String getScript(RenderingContext context, UINode node, Boolean returnFalse)
  {
    StringBuffer sb = new StringBuffer(200);
    sb.append("{var params=new Object();");
    if (_onLovInit != null)
      sb.append("if(").append(_onLovInit).append("(params,null)==false)return false;");
    sb.append("var url='").append(_escape(_destination)).append("';");
    sb.append("url+=(url.indexOf('?')<0?'?':'&')+'event=lovOpen&source=")
      .append(_escape(_source)).append("';");
    if (_targets != null)
      for (int i = 0; i < _targets.length; i++)
        sb.append("url+='&targets=").append(_escape(_targets[i])).append("';");
    sb.append("for(var k in params)url+='&'+k+'='+encodeURIComponent(params[k]);");
    sb.append("window.lovSelect='").append(_escape(_onLovSelect)).append("';");
    sb.append("window.lovForm='").append(_escape(_form)).append("';");
    sb.append("window.open(url,'lovWindow');}");
    if (Boolean.TRUE.equals(returnFalse))
      sb.append("return false;");
    return sb.toString();
  }

  private static String _escape(String s)
  {
    return (s == null) ? "" : s.replace("\\", "\\\\").replace("'", "\\'");
  }
}
