/*
 * Checks that a HyperLabel, once disabled, fires none of its action listeners when a mouse click
 * is dispatched straight to it.
 */
package oracle.olap.app.hyper;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class HyperLabelTest
{
  @Test
  public void disabledLabelIgnoresClicks()
  {
    // A one-element array lets the anonymous listener count its calls.
    final int[] fired = new int[1];
    HyperLabel label = new HyperLabel("Sales");
    label.addActionListener(new HyperLabelActionListener() {
      public void actionPerformed(Object context, String text) { fired[0]++; }
    });
    label.setEnabled(false);
    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0L, 0, 1, 1, 1, false));
    assertEquals(0, fired[0]);
  }
}
