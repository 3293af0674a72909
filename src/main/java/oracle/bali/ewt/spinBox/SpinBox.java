/*
 * Lays a SpinBuddy in the centre and two stacked buttons on the east. Each button builds a
 * SpinButtonEvent with its direction and hands it to spinButtonSpinning, which sets the model's
 * direction and shows the model's next element as the buddy's text.
 */
package oracle.bali.ewt.spinBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A field (its SpinBuddy) with buttons that step its value forward and backward through a
 * SpinBoxModel.
 */
public class SpinBox extends JPanel
{
  private SpinBuddy _buddy;
  private SpinBoxModel _model;
  private final JButton _up = new JButton("+");
  private final JButton _down = new JButton("-");

  public SpinBox()
  {
    super(new BorderLayout());
    JPanel buttons = new JPanel(new GridLayout(2, 1));
    buttons.add(_up);
    buttons.add(_down);
    add(buttons, BorderLayout.EAST);
    _up.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The id given is 1; spinButtonSpinning reads only the direction.
        spinButtonSpinning(new SpinButtonEvent(SpinBox.this, 1, SpinButtonEvent.SPIN_FORWARD));
      }
    });
    _down.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        spinButtonSpinning(new SpinButtonEvent(SpinBox.this, 1, SpinButtonEvent.SPIN_BACKWARD));
      }
    });
  }

  public void setSpinBuddy(SpinBuddy buddy)
  {
    // A buddy that is not a Component is kept for its text but never shown.
    if (_buddy instanceof Component)
      remove((Component) _buddy);
    _buddy = buddy;
    if (buddy instanceof Component)
      add((Component) buddy, BorderLayout.CENTER);
    revalidate();
  }

  public SpinBuddy getSpinBuddy()
  {
    return _buddy;
  }

  public void setModel(SpinBoxModel model)
  {
    // Setting the model leaves the buddy's text as it is until the next spin.
    _model = model;
  }

  public SpinBoxModel getModel()
  {
    return _model;
  }

  /** Steps the model one value in the direction of the spin and shows the value reached. */
  public void spinButtonSpinning(SpinButtonEvent event)
  {
    if (_model == null)
      return;
    // The direction is set on every spin since the model holds one direction for both buttons.
    _model.setIteratingForward(event.isForward());
    // At the end of the values, or on a null value, the buddy's text stays as it was.
    if (_model.hasMoreElements())
    {
      Object value = _model.nextElement();
      if (_buddy != null && value != null)
        _buddy.setText(value.toString());
    }
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _up.setEnabled(enabled);
    _down.setEnabled(enabled);
    if (_buddy instanceof Component)
      ((Component) _buddy).setEnabled(enabled);
  }
}
