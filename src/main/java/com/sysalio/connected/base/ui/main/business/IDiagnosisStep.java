package com.sysalio.connected.base.ui.main.business;

/**
 * IDiagnosisStep interface to ensure that the implementation classes Fabric method
 * could return selection of classes without requiring them to be of same
 * implementation class.
 * 
 */
public interface IDiagnosisStep {

    /**
     *
     * @return the ID.
     */
    public int getId();

    /**
     * Sets the new label.
     * 
     * @param label
     *            The label.
     */
    public void setLabel(final String label);

    /**
     * Set this step valid or invalid.
     *
     * @param passed
     */
    void setPassed(boolean passed);

    /**
     *
     * @return the Label.
     */
    public String getLabel();

    /**
     * Sets the new detail information.
     * 
     * @param detail
     *            The Detail information.
     */
    public void setDetail(String detail);

    /**
     * 
     * @return The Detail information.
     */
    public String getDetail();

    /**
     *
     * @return the CheckCode object
     */
    CheckCode getCheckCode();

    /**
     * Get the current state of this step.
     *
     * @return true if passed, false otherwise.
     */
    boolean isPassed();
}
