package oracle.dss.calculation.client.calcStepView;

/* package */class TimeCumulativeTotalStepView$1 {
}
