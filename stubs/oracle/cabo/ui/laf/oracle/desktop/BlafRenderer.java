// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The base of the desktop look and feel's renderers: plain HTML elements.
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class BlafRenderer extends XhtmlLafRenderer
{
}
