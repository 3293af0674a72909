package oracle.ewt.lwAWT.lwText;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;

import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.ewt.dnd.DragGestureEvent;
import oracle.ewt.dnd.DragGestureListener;
import oracle.ewt.dnd.DragGestureRecognizer;
import oracle.ewt.dnd.DragSource;
import oracle.ewt.dnd.DragSourceDragEvent;
import oracle.ewt.dnd.DragSourceDropEvent;
import oracle.ewt.dnd.DragSourceEvent;
import oracle.ewt.dnd.DragSourceListener;
import oracle.ewt.dnd.DropTarget;
import oracle.ewt.dnd.DropTargetDragEvent;
import oracle.ewt.dnd.DropTargetDropEvent;
import oracle.ewt.dnd.DropTargetEvent;
import oracle.ewt.dnd.DropTargetListener;

/** 
 * Helper class to implement Drag n' Drop for text components based on
 * LWCommonText. If you want to customize your own DropTarget, or you want
 * to make a custom DragSource, you can use this class for some
 * nice functionality.
 *
 * Subclasses may override createTransferable(), isDragAcceptable() and
 * getStringFromDrop() to customize what is dragged and dropped.
 */
public class LWTextDragger
{

    /** 
     Constructs a LWTextDragger implementation
     */
    public LWTextDragger()
    {
        // A null component is allowed and can be set later with setTextComponent().
        this(null);
    }
    
    /** 
     Constructs a LWTextDragger implementation
     @param textComp_ The text component to use for the recognition.
     */
    public LWTextDragger(LWCommonText textComp_)
    {
        _adapter = new Adapter(textComp_);
        _target = new DropTarget(textComp_, _adapter);
        // Only when there is no component is the drop target switched on here; otherwise its own
        // default active state is kept.
        if (textComp_ == null) {
            _target.setActive(true);
        }
        // Drops are refused until setTargetActions() is called. The recognizer also starts with no
        // source actions, so nothing is dragged or dropped by default.
        setTargetActions(DnDConstants.ACTION_NONE);
    }
    
    /** 
     * @return The text component that this dragger is managing.
     */
    public LWCommonText getTextComponent()
    {
        return _adapter.getTextComponent();
    }
    
    /** 
     * Sets the text component that this dragger is managing.
     * @param textComp_ A new text component.
     */
    public void setTextComponent(LWCommonText textComp_)
    {
        // The recognizer and the drop target are repointed together, so gestures and drops always
        // refer to the same component.
        _adapter.setTextComponent(textComp_);
        _target.setComponent(textComp_);
    }
    
    /**
     * Sets the active flag of the DropTarget that this dragger
     * is managing.
     * @see DropTarget#setActive
     * @param active_ Whether or not the DropTarget is active.
     */
    public void setActive(boolean active_)
    {
        // This also gates dragging, because dragGestureRecognized() starts a drag only while the
        // target is active.
        _target.setActive(active_);
    }
    
    /**
     * @return Whether or not the target is active.
     * @see DropTarget#isActive
     */
    public boolean isActive()
    {
        return _target.isActive();
    }
    
    /** 
     * Sets the default drop actions for the DropTarget.
     * @see DropTarget#setDefaultActions
     * @param actions_ The supported target actions.
     * @see DnDConstants#ACTION_COPY_OR_MOVE
     * @see DnDConstants#ACTION_LINK
     * @see DnDConstants#ACTION_NONE
     */
    public void setTargetActions(int actions_)
    {
        _target.setDefaultActions(actions_);
    }
    
    /** 
     * Returns the default drop actions for the DropTarget that this
     * dragger is managing.
     * @see DropTarget#getDefaultActions
     * @see DnDConstants#ACTION_COPY_OR_MOVE
     * @see DnDConstants#ACTION_LINK
     * @see DnDConstants#ACTION_NONE
     * @return The current drop actions for the DropTarget.
     */
    public int getTargetActions()
    {
        return _target.getDefaultActions();
    }

    /** 
     * Sets the source drag actions of the DragGestureRecognizer
     * associated with this dragger.
     * @see DragGestureRecognizer#setSourceActions
     * @param actions_ The new source drag actions.
     * @see DnDConstants#ACTION_COPY_OR_MOVE
     * @see DnDConstants#ACTION_LINK
     * @see DnDConstants#ACTION_NONE
     */
    public void setSourceActions(int actions_)
    {
        _adapter.setSourceActions(actions_);
    }
    
    /**
     * Returns the drag actions of the DragGestureRecognizer
     * associated with this dragger.
     * @see DragGestureRecognizer#getSourceActions
     * @return The current supported drag actions.
     * @see DnDConstants#ACTION_COPY_OR_MOVE
     * @see DnDConstants#ACTION_LINK
     * @see DnDConstants#ACTION_NONE
     */
    public int getSourceActions()
    {
        return _adapter.getSourceActions();
    }

    //
    // Methods that developers can override to customize behavior
    //

    /**
     * This method is called to create a Transferable object that
     * can be given out. You may override this method to return
     * a custom Transferable that you want this TextDragger to
     * transfer for its associated text component.
     * @param textComp_ The text component to drag.
     * @return A new Transferable representing the text selection.
     */
    protected Transferable createTransferable(LWCommonText textComp_)
    {
        // Only the selected text is transferred, read at the moment the gesture is recognized.
        return ObjectTransferable.createTransferable(textComp_.getSelectedText());
    }

    /**
     * This method is called to determine whether text can be accepted.
     * The default behavior of this method is to return true if the
     * data flavors for either a String or an Array Of Strings is present.
     * You may override this method to control what types of objects are
     * acceptable in the drop event.
     * @param dragEvent_ The drag event that is occurring.
     * @return True if the drop is acceptable, false if not.
     */
    protected boolean isDragAcceptable(DropTargetDragEvent dragEvent_)
    {
        return dragEvent_.isDataFlavorSupported(_sArrayFlavor) ||
               dragEvent_.isDataFlavorSupported(_sStringFlavor);
    }

    /**
     * This method returns the string that should be dropped. If this
     * method returns null, then the drop is ignored. The default
     * behavior is to turn an array of strings into a concatenated
     * string, or to just return the string if it is the only thing.
     * You may override this to create custom behaviors for handling
     * the data you receive.
     * @param dropEvent_ the drop event occurring.
     * @return The string that should be dropped.
     */
    protected String getStringFromDrop(DropTargetDropEvent dropEvent_)
    {
        Transferable transferable = dropEvent_.getTransferable();
        String dropString = null;
        try {
            // The array flavor is checked first, so a transferable offering both yields the joined
            // array. Elements are joined with no separator: {"ab", "cd"} becomes "abcd".
            if (transferable.isDataFlavorSupported(_sArrayFlavor)) {
                String[] dropArray = (String[])transferable.getTransferData(_sArrayFlavor);
                //turn the array into a string and drop it
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < dropArray.length; i++) {
                    buffer.append(dropArray[i]);
                }
                dropString = buffer.toString();                        
            } else if (transferable.isDataFlavorSupported(_sStringFlavor)) {
                dropString = (String)transferable.getTransferData(_sStringFlavor);

            }
        } 
        catch (Exception e) {
            //No string available. Just leave it null
        }
        // This is null when neither flavor is offered or reading the data throws, and drop() then
        // rejects the drop.
        return dropString;    
    }
            
//
// Inner class
    

    private class Adapter
        implements DragGestureListener, DragSourceListener, DropTargetListener
    {

        public Adapter(LWCommonText textComp_)
        {
            // The recognizer starts with no source actions, so no drag begins until
            // setSourceActions() is called.
            _recognizer = DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
                             textComp_,
                             DnDConstants.ACTION_NONE,
                             this);
            _textComp = textComp_;
        }

        public LWCommonText getTextComponent()
        {
            return _textComp;
        }

        public void setTextComponent(LWCommonText textComp_)
        {
            _textComp = textComp_;
            _recognizer.setComponent(_textComp);
        }

        public void setSourceActions(int actions_)
        {
            _recognizer.setSourceActions(actions_);
        }

        public int getSourceActions()
        {
            return _recognizer.getSourceActions();
        }
        
        //DragGestureListener methods
        
        public void dragGestureRecognized(DragGestureEvent event_)
        {
            //First, we need to determine if the drag request should be
            //allowed. TextComponents that decide not to allow a drag should
            //not allow creation of a Transferable.
            LWCommonText textComp = _textComp;
            
            // Drags start only from editable, enabled components.
            if (!textComp.isEditable() || !textComp.isEnabled()) {
                return;
            }
            
            //Make sure the drag originates inside the selection:
            int selStart = textComp.getSelectionStart();
            int selEnd = textComp.getSelectionEnd();
            Point dragPoint = event_.getDragOrigin();
            TextPosition dragPos = textComp.canvasToPosition(dragPoint.x, dragPoint.y);
            // The comparisons are strict, so a press on the edge of the selection or with an empty
            // selection starts no drag. With selection 2..6, only indexes 3, 4 and 5 start one.
            if (selStart < selEnd && selStart < dragPos.getIndex() && dragPos.getIndex() < selEnd) {
                //the user has selected some text and is starting to drag in the
                //middle of the selection.
                if (isActive()) {
                    // This is set before startDrag() so that a drop back onto this same component
                    // is handled as an internal move in drop().
                    _inDrag = true;
                    event_.startDrag(null, createTransferable(textComp), this);
                }
            }
        }

        //DragSourceListener methods
        
        public void dragEnter(DragSourceDragEvent event_)
        {
        }

        public void dragOver(DragSourceDragEvent event_)
        {
        }

        public void dropActionChanged(DragSourceDragEvent event_)
        {
            // do nothing
        }
        
        public void dragExit(DragSourceEvent event_)
        {
            // do nothing
        }

        public void dragDropEnd(DragSourceDropEvent event_)
        {
            // The source removes text only when it allows MOVE and the target reported MOVE.
            // Internal moves are accepted as COPY, so their text is not removed a second time.
            if (event_.getDropSuccess()) {
                //This Text Component is a good Drag Source...
                //Remove the text from ourselves.
                if ((getSourceActions() & DnDConstants.ACTION_MOVE) != 0 && 
                     event_.getDropAction() == DnDConstants.ACTION_MOVE) {
                    //delete the selection from ourselves
                    LWCommonText textComp = _textComp;
                    textComp.replaceRange("", textComp.getSelectionStart(), textComp.getSelectionEnd());
                    //Done!
                }
            }
            //reset the internal drag flag.
            _inDrag = false;
        }
        
        //DropTargetListener methods

        public void dragEnter(DropTargetDragEvent event_)
        {
            // dragOver() is reused so the drop cursor and drop caret appear on entry.
            _inDrop = true;
            //display the move or copy cursor
            dragOver(event_);
        }

        public void dragOver(DropTargetDragEvent event_)
        {
            // display a drop cursor of either ACTION_COPY or ACTION_MOVE
            int dropAction = _getDropAction(event_.getDropAction());
            TextPosition dropPos = null;
           
            // Both a non-editable or disabled component and an unacceptable flavor lead to a
            // rejected drag.
            if (dropAction != DnDConstants.ACTION_NONE && !isDragAcceptable(event_)) {
                dropAction = DnDConstants.ACTION_NONE;
            }
            
            LWCommonText textComp = _textComp;
            if (dropAction == DnDConstants.ACTION_NONE) {
                dropPos = null;
                event_.rejectDrag();
            } else {
                //we need to figure out where we are
                Point location = event_.getLocation();
                dropPos = textComp.canvasToPosition(location.x, location.y);
                event_.acceptDrag(dropAction);
            }
            // This is always called; null clears the drop caret.
            textComp.setDropPosition(dropPos);
        }
        
        public void dropActionChanged(DropTargetDragEvent event_)
        {
        }

        public void dragExit(DropTargetEvent event_)
        {
            //Remove the drop target cursor
            _textComp.setDropPosition(null);
            _inDrop = false;
        }
        
        public void drop(DropTargetDropEvent event_)
        {
            LWCommonText textComp = _textComp;
            // The drop caret is cleared before any text changes.
            textComp.setDropPosition(null);
            
            boolean dropSuccess = false;
            //transfer the data
            int dropAction = _getDropAction(event_.getDropAction());
            
            if (dropAction != DnDConstants.ACTION_NONE) {
                String dropString = getStringFromDrop(event_);
                
                if (dropString != null && dropString.length() > 0) {
                    //we have text to drop.
                    // 1) find out where we are;
                    Point location = event_.getLocation();
                    TextPosition pos = textComp.canvasToPosition(location.x, location.y);
                    int insertionIndex = pos.getIndex();
                    
                    // A move within this component is done here as a delete followed by an insert.
                    // A COPY drop onto the component the drag started from matches neither branch
                    // and is rejected.
                    if (dropAction == DnDConstants.ACTION_MOVE && _inDrag) {
                        //2) Get the current selection start/end
                        int selStartIndex = textComp.getSelectionStart();
                        int selEndIndex = textComp.getSelectionEnd();
                        //make sure we're not in a no-op 
                        if (insertionIndex <= selStartIndex || insertionIndex >= selEndIndex) {
                            //we can move text to a new location
                            dropSuccess = true;
                            //accepted as a copy, so dragDropEnd() does not
                            //remove the already moved text again
                            event_.acceptDrop(DnDConstants.ACTION_COPY);
                            // Repaints are frozen around both edits. The finally block unfreezes
                            // them even if replaceRange() throws.
                            textComp.freezeRepaints();
                            try {
                                textComp.replaceRange("", selStartIndex, selEndIndex);
                                //3) adjust our insertionIndex to account
                                //      for the removed selection.
                                if (insertionIndex >= selEndIndex) {
                                    // The insertion index is shifted back by the removed length.
                                    // With selection 2..6 and a drop at 9, the text is inserted at
                                    // 5.
                                    insertionIndex -= (selEndIndex - selStartIndex);
                                }
                                //4) insert the drop string
                                textComp.replaceRange(dropString, insertionIndex, insertionIndex);
                            } finally {
                                textComp.unfreezeRepaints();
                            }
                        }
                    } else if (!_inDrag) {
                        //Just an insertion to me
                        dropSuccess = true;
                        // This is a drop from another source, inserted at the pointer with the
                        // requested action.
                        event_.acceptDrop(dropAction);
                        textComp.freezeRepaints();
                        try {
                            textComp.replaceRange(dropString, insertionIndex, insertionIndex);
                        } finally {
                            textComp.unfreezeRepaints();
                        }                                                   
                    }
                }
            }
            // Every path that inserted nothing rejects the drop, and dropComplete() always reports
            // the outcome.
            if (!dropSuccess) {
                event_.rejectDrop();
            }
            event_.dropComplete(dropSuccess);
            _inDrop = false;
        }
        
//
// private implementation methods
        
        private int _getDropAction(int passedAction_)
        {
            LWCommonText textComp = _textComp;
            // Non-editable or disabled components refuse every drop, whatever action was
            // requested.
            if (!textComp.isEditable() || !textComp.isEnabled()) {
                return DnDConstants.ACTION_NONE;
            }
            return passedAction_;
        }
        //members
        
        private LWCommonText _textComp;
        private DragGestureRecognizer _recognizer;
        private transient boolean _canDrag;
        private transient boolean _inDrag;
        private transient boolean _inDrop;
    }
    
    private DropTarget _target;
    private Adapter _adapter;                
    
    private static final DataFlavor _sStringFlavor = TransferUtils.getDataFlavor(String.class);
    private static final DataFlavor _sArrayFlavor = TransferUtils.getDataFlavor((new String[]{}).getClass());
}
