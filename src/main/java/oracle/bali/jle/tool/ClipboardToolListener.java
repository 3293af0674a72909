/*
 * Receives a ClipboardTool's steps as six callbacks, one for each ClipboardToolEvent id, so an
 * implementer must supply all six even when it needs few.
 */
package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener for the ClipboardToolEvents of a ClipboardTool.
 */
public interface ClipboardToolListener extends EventListener
{
  public void itemsCopying(ClipboardToolEvent e);

  public void itemsCopied(ClipboardToolEvent e);

  public void itemsCutting(ClipboardToolEvent e);

  public void itemsCut(ClipboardToolEvent e);

  public void itemsPasting(ClipboardToolEvent e);

  public void itemsPasted(ClipboardToolEvent e);
}
