/*
 * Repeats the button's action while it is held down: a listener on the button model starts a Swing
 * timer once the model is both pressed and armed, and stops it otherwise. The timer first fires
 * after 300 ms, then every 60 ms.
 */
package oracle.bali.dbUI.graph.scrolling;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A tool bar button that keeps firing its action while it is held down, as a
 * scroll bar arrow does.
 */
class ContinuousToolBarButton extends NonFocusableButton
{
  public ContinuousToolBarButton(Image image)
  {
    super(image);
    _timer = new Timer(_REPEAT_DELAY, new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Each tick checks the model again, so the timer stops itself once the button is
          // disabled, released or dragged off.
          if (getModel().isPressed() && getModel().isArmed() && isEnabled())
            fireActionPerformed(new ActionEvent(ContinuousToolBarButton.this,
                                                ActionEvent.ACTION_PERFORMED,
                                                getActionCommand()));
          else
            _timer.stop();
        }
      });
    _timer.setInitialDelay(_INITIAL_DELAY);

    getModel().addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          boolean down = getModel().isPressed() && getModel().isArmed();
          // The model can report other changes while the button stays down; the running timer is
          // left alone then.
          if (down && !_timer.isRunning())
            _timer.start();
          else if (!down)
            _timer.stop();
        }
      });
  }

  private final Timer _timer;

  private static final int _INITIAL_DELAY = 300;
  private static final int _REPEAT_DELAY = 60;
}
