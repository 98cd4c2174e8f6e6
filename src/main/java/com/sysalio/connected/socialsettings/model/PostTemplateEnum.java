package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition.PostTemplateConditionOperatorEnum;

/**
 * This enum encapsulates the POSTTemplate IDs and their correspondant R.string.* ids.
 */
public enum PostTemplateEnum {
    /**
     * Arguments in order: template id, text resource id, database version, required brand,
     * optional condition. A null condition means no condition is attached.
     */
    POST_TEMPLATE_1(1, R.string.aW, 1, CarBrand.ALL, null),
    /**
     * Each condition is a single object created when the enum loads and shared by every caller.
     * Its setters would change it for everyone.
     */
    POST_TEMPLATE_2(2, R.string.bb, 1, CarBrand.BMW,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 4)),
    POST_TEMPLATE_3(3, R.string.bi, 1, CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 15)),
    POST_TEMPLATE_4(4, R.string.bk, 1, CarBrand.BMW, null),
    POST_TEMPLATE_5(5, R.string.bl, 1, CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.GREATER_THAN, 20)),
    POST_TEMPLATE_6(6, R.string.bm, 1, CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 15)),
    /**
     * Template ids are not contiguous: 15–18, 20–25 and 36 follow 1–6. Both lookups depend on
     * template ids and resource ids each being unique.
     */
    POST_TEMPLATE_15(15, R.string.aX, 1, CarBrand.MINI,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.GREATER_THAN, 35)),
    POST_TEMPLATE_16(16, R.string.aY, 1, CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),
    POST_TEMPLATE_17(17, R.string.aZ, 1, CarBrand.BMW,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),
    POST_TEMPLATE_18(18, R.string.ba, 1, CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),
    POST_TEMPLATE_20(20, R.string.bc, 1, CarBrand.ALL, null),
    POST_TEMPLATE_21(21, R.string.bd, 1, CarBrand.ALL, null),
    POST_TEMPLATE_22(22, R.string.be, 1, CarBrand.ALL, null),
    POST_TEMPLATE_23(23, R.string.bf, 1, CarBrand.ALL, null),
    POST_TEMPLATE_24(24, R.string.bg, 1, CarBrand.ALL, null),
    POST_TEMPLATE_25(25, R.string.bh, 1, CarBrand.ALL, null),
    POST_TEMPLATE_36(36, R.string.bj, 1, CarBrand.ALL, null),;

    private final CarBrand mCarBrand;
    private final int mDbVersion;
    private final PostTemplateCondition condition;
    private final int mRIdentifier;
    private final int mTemplateId;

    /**
     * Constructs a new POSTTemplate instance.
     * @param templateId The template ID.
     * @param rId The resource id.
     * @param dbVersion The database version.
     * @param carBrand The car brand.
     * @param condition The condition.
     */
    private PostTemplateEnum(int templateId, int rId, int dbVersion, CarBrand carBrand, PostTemplateCondition condition) {
        mTemplateId = templateId;
        mRIdentifier = rId;
        mDbVersion = dbVersion;
        mCarBrand = carBrand;
        this.condition = condition;
    }

    /**
     * Returns the Resource ID for a given template id.
     *
     * @param templateID
     *            the template id
     * @return The Resource ID
     */
    public static Integer getRIdByTemplateID(Integer templateID) {
        Integer postTemplateRID = null;
        // This is a linear scan that returns the first match. An unknown id, or null, yields null
        // rather than throwing.
        for (PostTemplateEnum pte : PostTemplateEnum.values()) {
            // The comparison runs as Integer.equals on the enum side, so a null argument simply
            // fails to match.
            if (pte.getTemplateId().equals(templateID)) {
                postTemplateRID = pte.mRIdentifier;
                break;

            }
        }
        return postTemplateRID;
    }

    /**
     * Returns the template id for a given Resource ID.
     * @param rId The Resource ID.
     * @return The template id.
     */
    public static Integer getTemplateIdByRId(Integer rId) {
        Integer postTemplateID = null;
        for (PostTemplateEnum pte : PostTemplateEnum.values()) {
            if (pte.getRIdentifier().equals(rId)) {
                postTemplateID = pte.mTemplateId;
                break;
            }
        }
        return postTemplateID;
    }

    /**
     * Returns the car brand.
     *
     * @return The car brand
     */
    public CarBrand getCarBrand() {
        return mCarBrand;
    }

    /**
     * @return the condition
     */
    public PostTemplateCondition getCondition() {
        return condition;
    }

    /**
     * Returns the database version.
     *
     * @return The database version
     */
    public int getDbVersion() {
        return mDbVersion;
    }

    /**
     * @return the templateResource
     */
    public Integer getRIdentifier() {
        return mRIdentifier;
    }

    /**
     * Returns the template id.
     *
     * @return The template id
     */
    public Integer getTemplateId() {
        return mTemplateId;
    }
}
