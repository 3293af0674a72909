package oracle.bali.kodiak;

import oracle.ewt.timer.Periodic;

/**
 * Shared Runnable that blinks the caret of one text component, the idlee, each time its Periodic
 * fires.
 */
final class CursorIdler implements Runnable
{
  /**
   * Returns the CursorIdler instance
   */
  static CursorIdler getCursorIdler()
  {
    // Created lazily. release() clears the shared field, so the next call builds a new instance
    // with its own timer.
    if (_sCursorIdler == null)
      _sCursorIdler = new CursorIdler();

    return _sCursorIdler;
  }

  /**
   * Increment the usage count for this singleton
   */
  public int addRef()
  {
    return ++_referenceCount;
  }

  /**
   * Cancel if the LWTextComponent is the idlee
   */
  public void cancel(LWTextComponent component)
  {
    if (getIdlee() == component)
      setIdlee(null);
  }

  /**
   * Returns the LWTextComponent
   */
  public LWTextComponent getIdlee()
  {
    return _idlee;
  }

  /**
   * Decrements the usage count of this object, returns the new
   * count as the return value.
   */
  public int release()
  {
    --_referenceCount;
    // The last release drops the shared instance and kills its timer.
    if (_referenceCount == 0)
    {
      _sCursorIdler = null;

      _periodic.kill();
      _periodic = null;
    }
    return _referenceCount;
  }

  public void run()
  {
    // the run method handles alternate the drawing/erasing the idlee's
    // caret when the timer triggers
    LWTextComponent idlee = getIdlee();

    // Toggled even when nothing is drawn, so the phase keeps alternating.
    _isCursorDrawn = !_isCursorDrawn;

    // Blinks only when the selection is empty, meaning an insertion point rather than a range.
    if ((idlee != null) &&
        _hasInsertionPoint(idlee))
    {
      if (_isCursorDrawn)
        idlee.paintSelection();
      else
        idlee.eraseSelection();
    }
  }
  
  /**
   * Given an LWTextComponent, schedule the timer if there is no
   * idlee yet or the component is the idlee.
   */
  public void schedule(LWTextComponent component)
  {
    LWTextComponent idlee = getIdlee ();
    // A request from another component is ignored while an idlee is set. cancel() must clear it
    // first.
    if ((idlee == null) ||
        (idlee == component))
    {
      if (idlee == null)
        setIdlee (component);

      _schedule();
    }
  }

  public void setIdlee(LWTextComponent newIdlee)
  {
    // The timer runs only while the new idlee has an insertion point; otherwise it is stopped.
    if ((newIdlee != null) && 
        _hasInsertionPoint(newIdlee))
      _schedule();
    else
      _periodic.cancel();

    _idlee = newIdlee;  
  }

  // ---------------------------------------------------- P r i v a t e

  // CursorIdler should not be created directly. Use getCursorIdler();
  private CursorIdler()
  { 
  }

  private static boolean _hasInsertionPoint(LWTextComponent component)
  {
    if (component == null)
      return false;

    // An insertion point is a non-null start equal to the end.
    TextPosition start = component.getSelectionStartPos();
    return ((start != null) &&
            start.equals(component.getSelectionEndPos()));
  }

  private void _schedule()
  {
    _periodic.schedule(_IDLE_TIME);
    // Restarts the blink with the caret drawn, so the next run() erases it.
    _isCursorDrawn = true;
  }

  // ---------------------------------------------------------- M e m b e r

  private boolean _isCursorDrawn;
  private LWTextComponent _idlee;      // current lwcomp this timer is using as a target

  private int _referenceCount;         // CursorIdler is a singleton

  private Periodic    _periodic = new Periodic(this, "CursorIdler");

  private static CursorIdler _sCursorIdler;

  private static final int _IDLE_TIME = 600;  // milliseconds idle before the blink occurs

}
