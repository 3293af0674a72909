package oracle.dss.thin.beans.util;

import java.util.Dictionary;
import java.util.Enumeration;

import oracle.cabo.ui.action.LovOpenWindowAction;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.lov.LOVEventTargetImpl;

public class BILovOpenWindowAction extends LovOpenWindowAction
{
  public BILovOpenWindowAction(String defaultDestination,
           String lovSource,
          EventTarget eventTarget,
          String lovChildPath,
          String lovID,
          String form,
          String choiceName,
          String onLovSelect,
          String[] targets,
          String[] extraFormFields)
  {
    // A missing target is replaced by one built from lovSource, so eventTarget is never null
    // below.
    if (eventTarget == null)
    {
      eventTarget = new LOVEventTargetImpl(lovSource, null);
    }

    // An LOVEventTargetImpl carries the extra form fields and the
    // init hooks used when building the init function.
    if (eventTarget instanceof LOVEventTargetImpl)
    {
      _bi_extraFormFields = ((LOVEventTargetImpl)eventTarget).getExtraFormFields();
      _bi_onLovInit = ((LOVEventTargetImpl)eventTarget).getOnLovInit();
      _bi_onLovInitScript = ((LOVEventTargetImpl)eventTarget).getOnLovInitScript();
    } else {
      _bi_extraFormFields = null;
      _bi_onLovInit = null;
      _bi_onLovInitScript = null;
    }
    
    // The target's destination wins; defaultDestination is used only when it is null.
    String destination = eventTarget.getDestination();
    if (destination == null)
    {
      destination = defaultDestination;
    }

    String source = eventTarget.getThinBeanTarget();

    setSource(source);
    setDestination(destination);
    setForm(form);

    setOnLovSelect(onLovSelect);
    // The init function name is the select name plus "init", e.g. "lovSel" gives "lovSelinit";
    // bi_getLovInitFunction emits a function with this name.
    setOnLovInit(onLovSelect + "init");

    setTargets(targets);

    _bi_extraParams = eventTarget.getExtraEventParameters();
    // The child path is the same value as the bean target set as source.
    _bi_childPath = source;
    _bi_lovChildPath = lovChildPath;
    _bi_lovID = lovID;
    _bi_lovSource = lovSource;
    _bi_form = form;
    _bi_choiceName = choiceName;
    _bi_internalextraFormFields = extraFormFields;
  }


  /* This will create a function string for the onLovInit 
     as part of the open window action. The processing will
     get all the values needed from the screen so that 
     when we actually select a child beans value, we just
     do the submit work. The parms will already be 
     configured to handle the work of opening the window.
    */
  public String bi_getLovInitFunction()
  {
    // Builds one JavaScript function that fills params from the form, in this order: fixed values,
    // choice value, extra parameters, extra fields, init script, init call.
    StringBuffer sb = new StringBuffer(150);

    sb.append("function ");
    sb.append( getOnLovInit() );

    sb.append("(params,preEncodedParams){");
    sb.append("var biForm = document.");
    sb.append(_bi_form);
    sb.append(";");
    
    // Values go through createStringLiteral, but form and field names below are inserted raw, so
    // they must be valid JavaScript names.
    appendParam(sb, "bi_lovCP", _bi_lovChildPath);
    appendParam(sb, "bi_cPath", _bi_childPath);
    appendParam(sb, "bi_lovID", _bi_lovID);
    appendParam(sb, "bi_lovSource", _bi_lovSource);
 
    if (_bi_choiceName != null)
    {
      sb.append("params[\"");
      sb.append("bi_lovChoiceCurVal");
      sb.append("\"] = document.");
      sb.append(_bi_form);
      sb.append(".");
      sb.append(_bi_choiceName);
      sb.append(".value;");

    }

    if (_bi_extraParams != null)
    {
      Enumeration en = _bi_extraParams.keys();
      while (en.hasMoreElements())
      {
        // Keys and values of the extra parameters must be Strings, or these casts throw
        // ClassCastException.
        String parm = (String)en.nextElement();
        appendParam(sb, parm, 
           (String)_bi_extraParams.get(parm));
      }
    }

     if ((_bi_extraFormFields != null) && (_bi_extraFormFields.length > 0))

    {
      for (int i = 0;i < _bi_extraFormFields.length; i++)
      {
        // Only read the field if it exists in the form.
        if (_bi_extraFormFields[i] != null)
        {
          // Fields from the event target are read only when present in the form; internal fields
          // below are read without this check.
          sb.append("if( document.");
          sb.append(_bi_form);
          sb.append(".");
          sb.append(_bi_extraFormFields[i]);
          sb.append(" != void (0) )");
          sb.append("params[\"");
          sb.append(_bi_extraFormFields[i]);
          sb.append("\"]=document.");
          sb.append(_bi_form);
          sb.append(".");
          sb.append(_bi_extraFormFields[i]);
          sb.append(".value;");
        }
      }
    }
    if ((_bi_internalextraFormFields != null) && (_bi_internalextraFormFields.length > 0))
    {
      for (int i = 0;i < _bi_internalextraFormFields.length; i++)
      {
        if (_bi_internalextraFormFields[i] != null)
        {
          sb.append("params[\"");
          sb.append(_bi_internalextraFormFields[i]);
          sb.append("\"]=document.");
          sb.append(_bi_form);
          sb.append(".");
          sb.append(_bi_internalextraFormFields[i]);
          sb.append(".value;");
        }
      }
    }
              
    // The script is inserted verbatim and runs before the init hook.
    if( _bi_onLovInitScript != null && _bi_onLovInitScript.length() > 0 )
        sb.append( _bi_onLovInitScript );

    if( _bi_onLovInit != null && _bi_onLovInit.length() > 0 )
    {
        sb.append( _bi_onLovInit );
        sb.append( "(params,preEncodedParams);" );
    }

    // The generated function always returns true.
    sb.append("return true;}");
    return sb.toString();
 
  }

// Be sure we do the escape transform here to handle the
// special cases of string with quotes and matching.
  public void appendParam(StringBuffer sb, String key, String value)
  {
    // Produces params["key"] ="value"; only the value is escaped.
    sb.append("params[\"");
    sb.append(key);
    sb.append("\"] =\"");
    sb.append(CaboUtils.createStringLiteral(value));
    sb.append("\";");
  }


  public String getLovSource()
  {
    return _bi_lovSource;
  }
  Dictionary _bi_extraParams;
  String _bi_childPath;
  String _bi_lovChildPath;
  String _bi_lovID;
  String _bi_lovSource;
  String _bi_form;
  String _bi_choiceName;
  String _bi_onLovInit;
  String _bi_onLovInitScript;
  
  String[] _bi_extraFormFields;
  String[] _bi_internalextraFormFields = null;

}
