package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.util.db.IdentifieableEntity;

import java.io.Serializable;

/**
 * A condition comparing a CDS variable with a right operand.
 */
public class PostTemplateCondition extends IdentifieableEntity<Long>
        implements Serializable {

    /**
     * All operators possible.
     */
    public enum PostTemplateConditionOperatorEnum {
        GREATER_THAN,
        LESS_THAN,
        EQUALS
    }

    private static final long serialVersionUID = -1407305809937985455L;

    /**
     * The right operand is an int. A comparison against a double variable such as TempOut must
     * widen it.
     */
    private int mRightOperand;
    private CdsVariableEnum mCdsVariable;
    private PostTemplateConditionOperatorEnum mOperator;

    /**
     * Constructor.
     * @param cdsVariable The variable.
     * @param operator The operator.
     * @param operand The operand.
     */
    public PostTemplateCondition(CdsVariableEnum cdsVariable,
            PostTemplateConditionOperatorEnum operator, int operand) {
        // Conditions are built with the fixed id -1, the same placeholder the other models use.
        super(-1L);
        mCdsVariable = cdsVariable;
        mOperator = operator;
        mRightOperand = operand;
    }

    /**
     * Constructor.
     * @param cdsVariable The variable.
     * @param operator The operator name.
     * @param operand The operand.
     */
    public PostTemplateCondition(CdsVariableEnum cdsVariable, String operator, int operand) {
        super(-1L);
        mCdsVariable = cdsVariable;
        // valueOf requires an exact, case-sensitive constant name. Any other name throws
        // IllegalArgumentException, and null throws NullPointerException.
        mOperator = PostTemplateConditionOperatorEnum.valueOf(operator);
        mRightOperand = operand;
    }

    /**
     * Getter.
     * @return the cdsVariable
     */
    public CdsVariableEnum getCdsVariable() {
        return mCdsVariable;
    }

    /**
     * Getter.
     * @return the operator
     */
    public PostTemplateConditionOperatorEnum getOperator() {
        return mOperator;
    }

    /**
     * Getter.
     * @return the rightOperand
     */
    public int getRightOperand() {
        return mRightOperand;
    }

    /**
     * Setter.
     * @param cdsVariable the cdsVariable to set
     */
    public void setCdsVariable(CdsVariableEnum cdsVariable) {
        mCdsVariable = cdsVariable;
    }

    /**
     * Setter.
     * @param operator the operator to set
     */
    public void setOperator(PostTemplateConditionOperatorEnum operator) {
        mOperator = operator;
    }

    /**
     * Setter.
     * @param rightOperand the rightOperand to set
     */
    public void setRightOperand(int rightOperand) {
        mRightOperand = rightOperand;
    }

}
