package com.sysalio.connected.base.ui.main.business;

import com.sysalio.connected.internal.util.Logger;

/**
 * Diagnosis step model class.
 * 
 */
public class DiagnosisStep implements IDiagnosisStep {

    /** The logger. */
    protected static final Logger LOGGER = Logger.getLogger(DiagnosisStep.class.getSimpleName());

    /** The id. */
    private final int id;

    /** The checkCode. */
    private final CheckCode checkCode;

    /** The label. */
    private String label;

    /** The detail. */
    private String detail;

    /** step passed or not passed switch. **/
    private boolean passed;

    /**
     * Constructor.
     * 
     * @param id
     *            The ID.
     * @param label
     *            The label.
     * 
     * @param detail
     *            The detail.
     */
    public DiagnosisStep(final int id, final String label, final String detail, final CheckCode checkCode) {
        // A new step is never passed until setPassed(true) is called.
        this.id = id;
        this.label = label;
        this.detail = detail;
        // checkCode is final and may be null if the caller passes null.
        this.checkCode = checkCode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getId()
     */
    @Override
    public int getId() {
        return id;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setLabel(java.
     * lang .String)
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setPassed(boolean)
     */
    @Override
    public void setPassed(boolean passed){
        this.passed = passed;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getLabel()
     */
    @Override
    public String getLabel() {
        return label;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setDetail(java.lang
     * .String)
     */
    @Override
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getDetail()
     */
    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public CheckCode getCheckCode() {
        return checkCode;
    }

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#isPassed()
     */
    @Override
    public boolean isPassed() {
        // The adapter uses this to choose the row image.
        return passed;
    }
}
