/*
 * Makes the shuttle also emit a client-side list-of-values script. The parent render method checks
 * isLOVScriptRendered and, when it returns true, calls getLOVScript and adds the returned bean to
 * the shuttle row. The script defines a JavaScript function _bi_applyLOV that assigns the selected
 * items' labels and IDs, as quoted comma-delimited strings, to top.myDataLabel and
 * top.myDataValue.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.datautil.DataUtils;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.queryBuilder.SelectItemsShuttle;

public class SelectItemsShuttleLOVRenderer extends SelectItemsShuttleRenderer
{
  /** Overriding method from SelectItemsShuttleRenderer - to render this piece of script. */
  protected boolean isLOVScriptRendered()
  {
    return true;
  }

  /** Overriding method from SelectItemsShuttleRenderer to obtain the LOV script bean. */
  protected ScriptBean getLOVScript(RenderingContext context, SelectItemsShuttle bean) throws NamingException
  {
    String[][] idLabelPairs = bean.getSelectedItems().getIDLabelPairs(context);
    // With no selected pairs no script is returned, so the parent adds nothing and publishes no
    // script ID.
    if (idLabelPairs == null || idLabelPairs.length == 0)
      return null;
    boolean valueSet = false;

    // Facilitates JavaScript functions which create data values and labels,
    // to be sent to the client.
    Vector dataValue;
    Vector dataLabel;

    dataValue = new Vector();
    dataLabel = new Vector();

    for (int i = 0; i < idLabelPairs.length; i++)
    {
      // Pairs whose ID is null are skipped for both lists, so labels and values stay aligned index
      // by index; valueSet records whether any pair was kept.
      if (idLabelPairs[i][0] != null)
      {
        dataValue.add(CaboUtils.createStringLiteral(idLabelPairs[i][0]));
        dataLabel.add(CaboUtils.createStringLiteral(idLabelPairs[i][1]));
        valueSet = true;
      }
    }

    ScriptBean lovScript = new ScriptBean();
    StringBuffer scriptCode = new StringBuffer();

    scriptCode.append("function _bi_applyLOV(){");
    // If every pair had a null ID the function is still emitted, but with an empty body, so
    // calling it leaves the top-window variables untouched.
    if (valueSet)
    {
      scriptCode.append("top.myDataLabel=").append("\"" + DataUtils.getCommaDelimitedString(dataLabel, 3) + "\"").append("; top.myDataValue=").append("\"" + DataUtils.getCommaDelimitedString(dataValue) + "\"").append(";");
    }
    scriptCode.append("}");

    lovScript.setText(scriptCode.toString());

    return lovScript;
  }
}
