package oracle.dss.thin.laf.browser.pageLayout;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.MessageData;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.pageLayout.PageMessagesBean;

/**
 * renderer for the PageMessagesBean in the browser LAF.
 */
public class PageMessagesRenderer implements Renderer 
{
  /**
   * renders the UI for the bean.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {           
    PageThinBeanUI pageThinBeanUI = null;
     
    Object obj = node.getAttributeValue(context, PageMessagesBean.PAGETHINBEANUI_ATTR);
    if(obj instanceof PageThinBeanUI)
      pageThinBeanUI = (PageThinBeanUI)obj;
    
    if ( pageThinBeanUI != null ) {  
   
      // Create the data object which will be used to render
      // the message
      BIMessageData data = new BIMessageData();      
      pageThinBeanUI.populateMessageData(context, data);

      MessageBoxBean messagesBean = null;

      // A message box is built only when there is at least one message or a main message;
      // otherwise the wrapper below is rendered empty.
      if (data.size()  > 0 || data.getMainMessage() != null)
      {
        // Create a MessageData object and add to context
        MessageData mData = new MessageData(); 
        data.updateMessageData(mData, true);
        // The data is registered on the context before rendering; the message box itself is given
        // no reference to it.
        context.addDataProvider(mData.toDataProvider());

        messagesBean = new MessageBoxBean ();
        
        // Set the message type 
        if (data.getMessageType() != null) 
        {
          // An explicit message type has been set
          messagesBean.setMessageType(data.getMessageType());
          messagesBean.setMessage(data.getMainMessage());
          messagesBean.setAutomatic(false);

        } else {
          // no explicit message type: let the message box work automatically
          messagesBean.setAutomatic (true);
        }
      }
      StyledTextBean contentBean;
      
      contentBean = new StyledTextBean ();
      
      // The wrapper takes the node's ID in an editable facet; otherwise the ID comes from the thin
      // bean name, e.g. name "T1" gives "bi_messageBoxT1".
      if( CaboUtils.isEditableFacet( context ))
      {
        contentBean.setID(node.getID());
      } else {
        contentBean.setID("bi_messageBox" + 
                          BaseThinBeanUI.getThinBeanSource(pageThinBeanUI).getThinBeanName());
      }
 
      if (messagesBean != null)
        contentBean.addIndexedChild (messagesBean);

      // The wrapper is rendered even when no message box was added to it.
      contentBean.render(context);
    }
  }
}
