package oracle.dss.thin.beans.calcBuilder.template;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.SimpleMathModel;

/**
 *
 *  Adds a 2-operand simple math calculation
 *
 */
public class SimpleMathTemplate extends BaseCalcTemplate
{
  /**
   * Handle either operand 1 or 2 being invalid
   */
  public static final Integer OPERAND1_INVALID = new Integer(0);

  /**
   * Constructor
   *
   */
  public SimpleMathTemplate()
  {
    // The model is assigned right after the base constructor, and getSimpleMathModel casts it, so
    // m_calcModel must stay a SimpleMathModel.
    super("sm");
    m_calcModel = new SimpleMathModel();
  }

  /**
   * Get a convenience version of the model cast as a SimpleMathModel.
   *
   * @return  The m_calcModel cast to a SimpleMathModel.
   */
  public SimpleMathModel getSimpleMathModel()
  {
    // Throws ClassCastException if the model was replaced with another type.
    return (SimpleMathModel)getCalcModel();
  }

  /**
   * Set the state of all data needed to start work on a new step. This must
   * be called before adding the content rendering node for generating UIX
   * components.
   *
   * @param calcCustomizerContext  The container data needed for generating
   * HTML representations of calc builder data.
   * @exception ThinException  Any exception leading to an inability to process
   * the request.
   */
  public void setCalcCustomizerContext(CalcCustomizerContext calcCustomizerContext)
    throws ThinException
  {
    super.setCalcCustomizerContext(calcCustomizerContext);
  }

  /**
   * Process form parameters
   *
   * @param formParams Generic accessor used to get the values of UI inputs
   * from their html representations
   * @exception ThinException  Any exception leading to an inability to process
   * the request.
   */
  public void processComponentInput(QueryParameterProvider formParams)
  throws ThinException
  {
    String prefix = getEventOrigin();

    // even though a field may be present, it can be empty
    if (formParams.getQueryParameter("bi_op0"+prefix) == null)
    {
      // With no operand-0 field in the request, the step keeps its current operator, operands and
      // format.
      return;
    }
    // TODO : validate later before rendering error messages, clear out values
    else
    {
      // Passes false, so divide-by-zero and bad numbers are not reported here, but the operands
      // are still written to the step.
      _validate(formParams, false);
    }
  }

  /**
   * Get the bean to represent this template when displayed
   *
   * @param context Rendering context
   * @return reference to the bean rendered for this template
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // TODO : handle updateList
    return new SimpleMathTemplateBean(this);
  }

  /**
   * Copies the operator, operands and format from the form into the step. Returns false only when
   * bValidateForCreate is set and the numeric operand is zero for a division or cannot be parsed.
   * A step that is not a SimpleMathCalcStep is left unchanged and the result is true.
   */
  protected boolean _validate(QueryParameterProvider formParams, boolean bValidateForCreate)
  throws ThinException
  {
    clearValidationData();
    boolean bStatus = true;

    if (getCalcCustomizerContext().getCalcStep() instanceof SimpleMathCalcStep)
    {
      SimpleMathCalcStep calcStep = (SimpleMathCalcStep)getCalcCustomizerContext()
        .getCalcStep();
      String prefix = getEventOrigin();

      applyOperator(formParams, prefix, calcStep);

      // Runs after applyOperator so it reads the step type as processed from this request.
      calcStep.setOperandOperators(getSimpleMathModel().type2OperatorList(
        calcStep.getType()));

      String measDim = null;

      try
      {
        measDim = getCalcModel().getMeasureDimensionID();
      }
      catch(MetadataManagerException mgrException)
      {
        getErrorHandler().error(mgrException,
          this.getClass().getName(), "_validate()");
        // By this point the operator has already been applied, so the step is left partly updated.
        throw new ThinException(mgrException.getMessage(), mgrException);
      }

      String strValue;
      List calcValues = new ArrayList();
      CalcValue cv;

      // Since operand1 could be nop, we need to clarify as best we can
      // if calcValues is already set
      strValue =
        getMemberParameter(formParams, "bi_op0"+prefix);

      if (strValue != null)
      {
        calcValues.add(CalcUtils.getOperandCalcValue(
          measDim, calcStep.getDimension(), strValue));
        strValue = null;
      }

      // start to process operand nop "bi_op1"
      strValue =
        getMemberParameter(formParams, "bi_op1"+prefix);

      String nopValue = formParams.getQueryParameter("bi_isNop" + prefix);
      // bi_isNop picks the second operand: "bi_0" takes the member bi_op1 and "bi_1" takes the
      // number bi_nop1. When bi_isNop is absent both are added, so the list can hold three values.
      if ((strValue != null) &&
        (nopValue == null ||
         nopValue.equals("bi_0")))
      {
        calcValues.add(CalcUtils.getOperandCalcValue(
          measDim, calcStep.getDimension(), strValue));
        strValue = null;
      }

      // start to process operand "bi_nop1"
      strValue =
        formParams.getQueryParameter("bi_nop1"+prefix);

      if ((strValue != null) &&
        (nopValue == null ||
         nopValue.equals("bi_1")))
      {
        Double dblOperand = DataUtils.parseDouble(strValue,
          getCalcCustomizerContext().getLocale());

        // A null operand is never a division by zero, so an unparseable number falls through to
        // the null check below.
        if (bValidateForCreate && isDivideByZero(calcStep, dblOperand))
        {
          processNumericError(calcStep, "calcDivideByZero",
            prefix, strValue);
          bStatus = false;
        }
        else
        {
          if (dblOperand == null)
          {
            if (bValidateForCreate)
            {
              processNumericError(calcStep, "calcNumberInvalid",
                prefix, strValue);
              bStatus = false;
            }
          }
          // An unparseable number is still stored as a null Double operand; only create validation
          // flags it.
          cv = new CalcValue(dblOperand, Double.class);
          calcValues.add(cv);
        }
      }

      // Process the nop calcValue
      calcStep.setOperands(new CalcValue(calcValues));

      applyFormat(formParams, prefix, calcStep);
    }

    return bStatus;
  }

  protected void processNumericError(CalcStep calcStep, String errorKey,
    String prefix, String strValue)
  {
    String operand = null;
    // With no step, no message is recorded.
    if (calcStep != null)
    {
      // 206: exponent, 208: remainder
      if (calcStep.getType() == 206)
      {
        operand = getResourceString("ExponentPower");
      }
      else
      if (calcStep.getType() == 208)
      {
        operand = getResourceString("RemainderDivisor");
      }
      else
      {
        operand = getResourceString("SimpleMathOperand");
      }

      BIMessage error = new BIMessage();
      // The error is always attached to the numeric field bi_nop1; only the operand label depends
      // on the step type.
      error.setError("bi_nop1" + prefix,
        getResourceString(errorKey),
        null, operand, null);
      getValidationMessageData().addMessage(error);
      getValidationMessageData().setMainMessage(
        getResourceString("calcTemplateValidationErrors"));

      // Set the values so they are rendered back in case of an error
      putValidationFieldValue("bi_nop1" + prefix, strValue);
    }
  }

  /**
   * True only for type 201 with an operand equal to 0.0; -0.0 also matches, NaN does not.
   */
  protected boolean isDivideByZero(SimpleMathCalcStep calcStep, Double dblOperand)
  {
    // gotta here to figure out whether we have to pop up alert for
    // divide by zero
    boolean bIsDivideByZero = false;

    if (calcStep != null)
    {
      // 201: division
      if ((dblOperand != null) &&
        calcStep.getType() == 201)
      {
        if (dblOperand.doubleValue() == 0.0)
        {
          bIsDivideByZero = true;
        }
      }
    }

    return bIsDivideByZero;
  }

  protected void populateComponentMessageData(
    RenderingContext rc, BIMessageData msgData)
  {
    super.populateComponentMessageData(rc, msgData);

    if (getCalcCustomizerContext().getCalcStep() instanceof SimpleMathCalcStep)
    {
      // Operand errors are reported only while the current step is a SimpleMathCalcStep.
      addOperandErrors(getOperandList(
        (SimpleMathCalcStep)getCalcCustomizerContext().getCalcStep()), msgData, "TwoOperand");
    }
  }
}
