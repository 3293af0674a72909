/*
 * Builds one formatted-text bean holding a fixed HTML fragment and hands it to the test page as
 * the session's only UI node.
 */
package oracle.dss.thin.test;

import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.util.FormattedTextBean;

public class FormattedTextTestSession extends TestSession {

    /**
     * The servlet goes to the superclass first, and the bean is then created and filled with its
     * text, so it is ready before getUINodes can be called.
     */
    public FormattedTextTestSession(TestServlet servlet) {
        super(servlet);
        System.out.println("Creating a FormattedTextBean");
        m_formattedTexttBean = new FormattedTextBean();
        
        // The markup mixes styled spans, a hyperlink, centered, left and right paragraphs,
        // underline, strike and a font tag, so one page shows how the bean renders each of these
        // formats.
        m_formattedTexttBean.setText("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" bgcolor=\"yellow\"><tr><td><p align=\"center\"><span style=\"font-family:Dialog; font-weight:bold; font-size:12pt;\">This&nbsp;is&nbsp;a&nbsp;fta&nbsp;</span><a href=\"http://www.vendor.example\"><span style=\"font-family:Dialog; font-weight:bold; font-size:12pt;\">bean</span></a><span style=\"font-family:Dialog; font-weight:bold; font-size:12pt;\">&nbsp;test&nbsp;for&nbsp;</span><span style=\"color:#990000; font-family:Dotum; font-weight:bold; font-size:26pt;\">security&nbsp;</span><span style=\"font-family:Dialog; font-size:12pt;\"></span></p><p align=\"center\"><span style=\"text-decoration:underline; font-size:12pt; font-family:Dialog; font-style:italic; color:#cc0000;\">through</span><span>&nbsp;</span><span style=\"font-family:Dialog; text-decoration:underline; font-style:italic; font-size:12pt;\">our&nbsp;FTB&nbsp;test</span></p><p align=\"left\"><u>This is underlined left aligned text</u></p><p align=\"right\"><strike>This is strike thru right aligned text</strike></p><p align=\"center\"><font size=\"48\" color=\"red\" face=\"Arial\">This is font tag with size 48, color red and face Arial</font></p></td></tr></table>");
    }

    /**
     * Each call builds a new one-element array, but it always holds the same bean instance.
     */
    public UINode[] getUINodes() {
        UINode[] nodes = new UINode[1];
        nodes[0] = m_formattedTexttBean;
        return nodes;
    }

    /**
     * Stays null until the constructor assigns it.
     */
    protected FormattedTextBean m_formattedTexttBean = null;
}
