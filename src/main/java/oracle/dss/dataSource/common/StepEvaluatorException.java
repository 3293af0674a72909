package oracle.dss.dataSource.common;

/**
 * This class represents an exception that occurs during the processing of a
 * Step object by a StepEvaluator class. 
 */
public class StepEvaluatorException extends QueryException
{
  /**
   * The fully qualified name of the association StepEvaluator class
   */
  protected String m_className = null;

  /**
   * Constructs a StepEvaluatorException with a specific message, a Throwable that
   * caused the exception, and the fully qualified name of the class that
   * extends StepEvaluator.
   *
   * @param msg the error message
   * @param evaluator the fully qualified name of the class extending StepEvaluator
   * @param exception the Throwable that caused the exception
   */
  public StepEvaluatorException(String msg, String evaluator, Throwable exception)
  {
    super(msg, exception);
    // The evaluator name is kept only as a string and is returned as given, including null.
    m_className = evaluator;
  }
  
  /**
   * @return the fully qualified name of the StepEvaluator subclass that has caused the problem.
   */
  public String getStepEvaluatorClassName()
  {
    return m_className;
  }
}
