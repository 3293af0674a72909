/*
 * Renders an error dialog for a node by building a vertical stack of Cabo beans and rendering that
 * stack. It first loads the localized resource bundle, then reads the message, message type and
 * exception attributes. The stack holds a message box, then a header with the messages of the
 * exception chain. When the exception attribute holds a Throwable, a third header shows its stack
 * trace one line at a time. If the bundle cannot be loaded, the error is logged and nothing is
 * written.
 */
package oracle.dss.thin.laf.browser.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.util.BIException;

public class ErrorDialogRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException {
    ResourceBundle bundle = null;
    
    // The bundle is looked up for the context locale when one is set, and otherwise for the
    // default locale.
    try
    {
      Locale locale = context.getLocaleContext().getLocale();
      if (locale != null)
      {
        bundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle", locale);
      }
      else
      {
        bundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle");
      }
    }
    catch (MissingResourceException missingResourceException)
    {
      // Every label below comes from the bundle, so without it the dialog is not built at all.
      context.getErrorLog().logError(missingResourceException);
      return;
    }
    
    String message = (String)node.getAttributeValue(context, BIConstants.ERROR_DIALOG_MESSAGE_ATTR);
    String messageType = (String)node.getAttributeValue(context, BIConstants.ERROR_DIALOG_MESSAGETYPE_ATTR);
    
    Object exception = null;
    Object exceptionValue = node.getAttributeValue(context, BIConstants.ERROR_DIALOG_EXCEPTION_ATTR);
    // A value that is not a Throwable is ignored, which leaves exception null and sends the chain
    // text down the fallback branch.
    if ((exceptionValue instanceof Throwable)) {
      exception = (Throwable)exceptionValue;
    }
    
    StackLayoutBean stackLayout = new StackLayoutBean();
    

    MessageBoxBean messageBox = new MessageBoxBean();
    messageBox.setText(bundle.getString("errorTitleText"));
    if (message != null) {
      messageBox.setMessage(message);
    }
    // An unset message type makes the box render as an "error" message.
    if (messageType == null) messageType = "error";
    messageBox.setMessageType(messageType);
    stackLayout.addIndexedChild(messageBox);
    
    // A 1 by 10 spacer is placed between the stacked children.
    stackLayout.setSeparator(new SpacerBean(1, 10));
    

    HeaderBean header = new HeaderBean();
    header.setText(bundle.getString("exceptionChain"));
    StringWriter stringWriter = new StringWriter();
    new PrintWriter(stringWriter);
    if (exception == null)
    {
      // With no exception, the chain text is the bundle entry keyed "19052". When
      // CaboUtils.isEditableFacet is true, the "ErrorDialogPreview" entry replaces it and nothing
      // is logged. Otherwise it becomes, for example, "BIB-19052 <entry text>" and is also written
      // to the error log.
      String errorCode = "19052";
      String text = bundle.getString(errorCode);
      if (CaboUtils.isEditableFacet(context))
      {
        text = bundle.getString("ErrorDialogPreview");
      }
      else {
        text = MessageFormat.format("BIB-{0} {1}", new String[] { errorCode, text });
        
        context.getErrorLog().logMessage(text);
      }
      stringWriter.write(text);
    } else if (exception instanceof BIException) {
      // The localized messages of all elements in the BIException's enumeration are appended back
      // to back, with no separator.
      for (Enumeration elements = ((BIException)exception).elements(); elements.hasMoreElements();) {
        Throwable chained = (Throwable)elements.nextElement();
        stringWriter.write(chained.getLocalizedMessage());
      }
    } else {
      stringWriter.write(((Throwable)exception).getLocalizedMessage());
    }
    StyledTextBean chainText = new StyledTextBean();
    chainText.setText(stringWriter.toString());
    header.addIndexedChild(chainText);
    stackLayout.addIndexedChild(header);
    
    stackLayout.setSeparator(new SpacerBean(1, 10));
    

    if (exception != null)
    {
      header = new HeaderBean();
      header.setText(bundle.getString("stackTrace"));
      
      // For a BIException, the trace shown is that of getBIRootCause, not of the wrapping
      // exception.
      if ((exception instanceof BIException)) {
        exception = ((BIException)exception).getBIRootCause();
      }
      String stackTrace = DebugUtils.getStackTraceAsString((Throwable)exception);
      int length = stackTrace.length();
      // Each pass takes the text up to the next line feed (character 10) and moves start past it.
      // For example, "a\nb\n" yields "a" and "b", each followed by a br element.
      int start = 0;
      // one text line per stack trace line, separated by <br>
      for (int end = 0; start < length;) {
        end = stackTrace.indexOf(10, start);
        StyledTextBean lineText = new StyledTextBean();
        lineText.setText(stackTrace.substring(start, end));
        start = end + 1;
        header.addIndexedChild(lineText);
        HTMLWebBean lineBreak = new HTMLWebBean("br");
        header.addIndexedChild(lineBreak);
      }
      
      stackLayout.addIndexedChild(header);
    }
    

    // The node's ID is copied onto the stack only when CaboUtils.isEditableFacet is true.
    if (CaboUtils.isEditableFacet(context)) {
      stackLayout.setID(node.getID());
    }
    stackLayout.render(context);
  }
}
