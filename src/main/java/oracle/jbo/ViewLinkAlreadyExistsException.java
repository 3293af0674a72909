package oracle.jbo;

public class ViewLinkAlreadyExistsException extends JboException
{
  static final long serialVersionUID = 5298584086014971009L;
  public ViewLinkAlreadyExistsException(ViewLink viewLink, 
                                        RowSetIterator masterIter, 
                                        RowSet detailRowSet)
   {
    // Message 25022 takes the view link name, the master row set's view object name and the detail
    // view object name, in that order.
    super(CSMessageBundle.class, 
             "25022",
             new Object[] {viewLink.getName(), 
                           masterIter.getRowSet().getViewObject().getName(), 
                           detailRowSet.getViewObject().getName()});
  }
}
