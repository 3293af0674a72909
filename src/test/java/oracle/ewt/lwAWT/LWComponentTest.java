/*
 * JUnit tests of the lightweight component layer, all run on a basic look and feel that a
 * class-level setup installs. The other test classes call that same static method before their own
 * tests. Each test builds a component and drives it through public calls: adding it to a parent,
 * pushing it, sizing it, setting its locale, or passing it synthetic mouse events. It then checks
 * the values the component reports back. The tests share no state beyond the installed look and
 * feel.
 */
package oracle.ewt.lwAWT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import java.util.Locale;

import oracle.ewt.ColorScheme;
import oracle.ewt.HashTableDefaults;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.laf.basic.BasicLookAndFeel;
import oracle.ewt.laf.basic.SingletonUIInstantiator;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;

import org.junit.BeforeClass;
import org.junit.Test;

public class LWComponentTest
{
  /**
   * The Oracle look and feel reads the screen's color model, which a
   * headless run lacks; the tests run on the basic defaults instead.
   */
  @BeforeClass
  public static void installLookAndFeel()
  {
    // The anonymous subclass answers the name, description and group-box queries with fixed
    // strings, false or null, so only getDefaults carries behavior.
    UIManager.setLookAndFeel(new BasicLookAndFeel()
    {
      public String getName() { return "Test"; }
      public String getDisplayName(Locale l) { return "Test"; }
      public String getDescription(Locale l) { return "Test"; }
      public boolean isNativeLookAndFeel() { return false; }
      public BorderPainter createGroupBoxPainter(Painter c, Painter l) { return null; }
      public boolean isGroupBoxPainter(BorderPainter p) { return false; }
      public String getGroupBoxTitle(BorderPainter p) { return null; }
      public ColorScheme getDefaultColorScheme() { return null; }
      public void setDefaultColorScheme(ColorScheme s) { }

      public UIDefaults getDefaults(PaintContext context)
      {
        // The table is built on the first request and then reused, so each later call returns the
        // same instance whatever paint context is passed; the context is not read.
        if (_defaults == null)
        {
          _defaults = new HashTableDefaults();
          // The common fixed defaults are loaded before the test-specific entries below are added.
          initCommonFixedDefaults(_defaults);
          // Keys and values alternate in the array: each UI key maps to a SingletonUIInstantiator,
          // and Label.foreground maps to blue, which the label test reads back.
          _defaults.putDefaults(new Object[] {
            "ComponentUI", new SingletonUIInstantiator(),
            "LabelUI", new SingletonUIInstantiator(),
            "ListUI", new SingletonUIInstantiator(),
            "PasswordFieldUI", new SingletonUIInstantiator(),
            "ScrollBarUI", new SingletonUIInstantiator(),
            "ShuttleUI", new SingletonUIInstantiator(),
            "Label.foreground", Color.blue });
        }
        return _defaults;
      }

      // Held per look-and-feel instance and null until the first getDefaults call.
      private UIDefaults _defaults;
    });
  }

  /**
   * A component takes its UI and colors from the look and feel, and shows
   * its container's background unless it has its own.
   */
  @Test
  public void componentReadsItsLookAndFeel()
  {
    LWContainer panel = new LWContainer();
    LWLabel label = new LWLabel("&Name");
    panel.add(label);

    // The label's UI and its blue foreground come from the defaults installed above; CONTROL only
    // has to resolve to some color.
    assertNotNull(label.getUI());
    assertEquals(Color.blue, label.getForeground());
    assertNotNull(label.getUIDefaults().getColor(LookAndFeel.CONTROL));

    // Until the label sets its own background it reports the panel's red; once it sets green, its
    // own value wins.
    panel.setBackground(Color.red);
    assertEquals(Color.red, label.getBackground());
    label.setBackground(Color.green);
    assertEquals(Color.green, label.getBackground());
  }

  /** A button sends its action with the label as command unless one is set. */
  @Test
  public void buttonSendsActionCommand()
  {
    LWButton button = new LWButton("OK");
    // A one-element array lets the anonymous listener record the last command, since a captured
    // local must be final.
    final String[] command = new String[1];
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        command[0] = e.getActionCommand();
      }
    });

    // With no command set, the event carries the label "OK".
    button.simulatePush();
    assertEquals("OK", command[0]);

    button.setActionCommand("accept");
    button.simulatePush();
    assertEquals("accept", command[0]);
  }

  /** The border insets move the interior. */
  @Test
  public void borderInsetsShapeTheInterior()
  {
    LWContainer panel = new LWContainer();
    // The asserts imply the arguments are read as top, left, bottom, right: width 100 minus left 2
    // and right 4 gives 94, and height 50 minus top 1 and bottom 3 gives 46.
    panel.setBorderPainter(new FixedBorderPainter(1, 2, 3, 4));
    panel.setSize(100, 50);

    assertEquals(94, panel.getInnerWidth());
    assertEquals(46, panel.getInnerHeight());
    assertEquals(2, panel.getInsets().left);
  }

  /** A null locale on a component without a parent falls back to the default. */
  @Test
  public void nullLocaleWithoutParentTakesTheDefault()
  {
    LWContainer panel = new LWContainer();
    // German is set first so that the null afterwards is shown to clear the earlier value rather
    // than be ignored.
    panel.setLocale(Locale.GERMAN);
    panel.setLocale(null);
    assertEquals(Locale.getDefault(), LocaleUtils.getDefaultableLocale(panel));
  }

  /** Mouse buttons two and three do not count as the Alt and Meta keys. */
  @Test
  public void mouseButtonsAreNoModifiers()
  {
    LWContainer source = new LWContainer();
    // In AWT's legacy masks button three shares its bit with Meta and button two with Alt, so a
    // plain right press must still give getMods 0.
    MouseEvent right = new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0L,
                                      InputEvent.BUTTON3_DOWN_MASK, 1, 1, 1,
                                      false, MouseEvent.BUTTON3);
    assertEquals(0, InputEventUtils.getMods(right));

    // Control plus button one must count as Control alone and as the left button.
    MouseEvent ctrlLeft = new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0L,
                                         InputEvent.BUTTON1_DOWN_MASK |
                                         InputEvent.CTRL_DOWN_MASK, 1, 1, 1,
                                         false, MouseEvent.BUTTON1);
    assertTrue(InputEventUtils.isOnlyControlDown(ctrlLeft));
    assertTrue(InputEventUtils.isLeftMouseButton(ctrlLeft));
  }
}
