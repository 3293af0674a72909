package oracle.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import oracle.ewt.LookAndFeel;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

/**
 * This class is for non-modal wizards.
 * Use show() to make the wizard frame visible.
 * 
 */

public class WizardFrame extends BufferedFrame
{
    /**
     * Create a new WizardFrame.
     * @param wizard Wizard to be contained in the frame.
     */
    public WizardFrame(BaseWizard wizard)
    {
		this(wizard, "");
    }

    /**
     * Create a new WizardFrame.
     * @param wizard Wizard to be contained in the frame.
     * @param title Title of the Frame.
     */
    public WizardFrame(BaseWizard wizard, String title)
	{
		super(title);

		_wizard = wizard;

		_listener = new WizListener();

            // Enabled so processWindowEvent gets WINDOW_CLOSING without a registered listener.
            enableEvents(AWTEvent.WINDOW_EVENT_MASK);

            Color light = getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY);
            setBackground(light);

	}

    /**
     * Retrieve the wizard associated with this frame.
     */
    public BaseWizard getWizard()
    {
        return _wizard;
    }

    /**
     * Specify a fixed preferred size for this frame.
     * If not specified here, the frame preferred
     * size will be based on the wizard's content.
     * @param width Preferred width.
     * @param height Preferred height.
     */
    public void setPreferredSize(int width, int height)
    {
        _preferred = new Dimension(width, height);
    }

    /**
     * Checks whether the frame was cancelled.
     */
    public boolean isCancelled()
    {
        return _cancelled;
    }

    /**
     * Displays the frame.
     */
	public void show()
	{
        // Unlike WizardDialog.runDialog, showing an already visible frame does nothing instead of
        // throwing.
        if (isVisible())
            return;

        BaseWizard wiz = _wizard;

        // The wizard cannot be in another container at the same time.
        if (wiz.getParent() != null)
            throw new IllegalStateException();

		add(wiz, BorderLayout.CENTER);

		wiz.addWizardListener(_listener);
		pack();
		if (_preferred != null)
			setSize(_preferred);
        // Centered without an explicit component to center over.
        WindowUtils.centerWindow(this);
		// Reset so a previous Cancel does not carry into this run.
		_cancelled = false;
		super.show();
	}

    public BorderPainter getBorderPainter()
    {
        return _sBorderPainter;
    }

	protected void dismissFrame(boolean info)
	{
		_cancelled = info;

		setVisible(false);

		// The frame is never modal, so it always detaches the wizard here. The same wizard can
		// then be shown again.
		_wizard.removeWizardListener(_listener);
		remove(_wizard);
	}

    protected void processWindowEvent(WindowEvent ev)
    {
      super.processWindowEvent(ev);
      if (ev.getID() == WindowEvent.WINDOW_CLOSING)
        {
          // Closing the window counts as Cancel only when the Cancel button is enabled.
          PushButton cancelButton = _wizard._cancel;
          if (cancelButton.isEnabled())
            cancelButton.simulatePush();
        }
    }

    private class WizListener extends WizardAdapter
	{
		public void wizardFinished(WizardEvent ev)
		{
			dismissFrame(false);
		}
		public void wizardCanceled(WizardEvent ev)
		{
			dismissFrame(true);
		}
	}

	private BaseWizard  _wizard;
	private boolean _cancelled;
	private Dimension _preferred;
	private WizardListener _listener;

    private static final int _BORDER_INSET = 13;
    private static final BorderPainter _sBorderPainter =
        new FixedBorderPainter(
            _BORDER_INSET, _BORDER_INSET, _BORDER_INSET,
			_BORDER_INSET);
}
