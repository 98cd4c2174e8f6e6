/*
 * Builds the list of ready-to-post texts from stored templates. getFormattedTemplates loads the
 * visible templates and keeps those without a condition or whose condition holds against the
 * current CDS value. It resolves each text from a string resource or the literal text, then fills
 * its bracketed variable tags with current values through CdsVariableHelper.parseTemplate and
 * String.format. Templates with any missing value or a format error are dropped. In debug mode one
 * status line per CdsVariableEnum is appended; the helper keeps no state beyond the DAO, the car
 * context and the shared CdsManager instance.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.SparseArray;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IllegalFormatException;
import java.util.List;

public class PostTemplateHelper {
    private static final Logger log = Logger.getLogger("connected.socialsettings");

    private final PostTemplateDao postTemplateDao;
    private final CdsManager cdsManager;
    private final CarContext carContext;

    public PostTemplateHelper(CarContext carContext, PostTemplateDao postTemplateDao) {
        this.postTemplateDao = postTemplateDao;
        this.carContext = carContext;

        cdsManager = CdsManager.INSTANCE;
    }

    public static String getTemplateText(PostTemplate template, Context context) {
        String result = null;
        // A non-null, non-zero resource id wins over the literal text; with a resource id but a
        // null context the result is null, not the literal text.
        if (template.getTextRid() != null && template.getTextRid() != 0) {
            if (context != null) {
                result = context.getResources().getString(template.getTextRid());
            }
        }
        else {
            result = template.getText();
        }
        return result;
    }

    private boolean evaluateOperator(PostTemplateCondition.PostTemplateConditionOperatorEnum operator,
            int leftValue, int rightValue) {
        boolean result = false;

        // Only the three listed operators are evaluated; any other value logs a warning and counts
        // as not met.
        switch (operator) {
            case LESS_THAN:
                if (leftValue < rightValue)
                    result = true;
                break;
            case GREATER_THAN:
                if (leftValue > rightValue)
                    result = true;
                break;
            case EQUALS:
                if (leftValue == rightValue)
                    result = true;
                break;
            default:
                log.warn("No operand definition found for value %s", operator.name());
                break;
        }
        return result;
    }

    private boolean isConditionMet(PostTemplateCondition condition) {
        boolean result = false;
        CdsVariableEnum cdsVar = condition.getCdsVariable();
        Object cdsValue = cdsManager.getCdsVariablePlainValue(cdsVar);

        // No current value, or a value type other than int or double, leaves the condition unmet.
        if (cdsValue != null) {
            // as we cannot use generics here, it is impossible to
            // execute this method in generic way meaning we have to
            // provide a generic value type rather than a typed one
            Integer value = null;
            if (cdsVar.getValueType().equals(int.class)) {
                value = (Integer) cdsValue;
            }
            else if (cdsVar.getValueType().equals(double.class)) {
                // intValue truncates toward zero, so a reading of 3.7 compared with EQUALS 3 is
                // met.
                value = ((Double) cdsValue).intValue();
            }
            if (value != null) {
                result = evaluateOperator(condition.getOperator(), value,
                        condition.getRightOperand());
            }
        }
        return result;
    }

    private String formatTemplate(PostTemplate template) {
        String result = template.getText();
        // parseTemplate changes and returns the same template: its text becomes a format string
        // with one %s per known tag, and its parameters map positions 0, 1, ... to each tag's enum
        // in text order. result still holds the text from before parsing.
        PostTemplate templateClone = CdsVariableHelper.parseTemplate(template);
        SparseArray<CdsVariableEnum> parameters = templateClone.getParameters();

        // With no known tags the original text is returned without formatting, so a literal % in
        // it survives.
        if (parameters != null && parameters.size() > 0) {
            String[] formatStringArray = new String[parameters.size()];
            for (int i = 0; i < parameters.size(); i++) {
                CdsVariableEnum cdsVar = parameters.get(i);
                String formatString = cdsManager.getVariableStringValue(cdsVar);
                // One missing or blank value makes the whole template unusable, so the result is
                // null and the caller skips it.
                if (formatString == null || formatString.isEmpty() || formatString.trim().isEmpty()) {
                    result = null;
                    break;
                }
                formatStringArray[i] = formatString.trim();
            }

            if (result != null) {
                result = null;
                try {
                    // Example: 'At [A] in [B]' with both tags known becomes 'At %s in %s' and,
                    // with values '5' and 'Rome', formats to 'At 5 in Rome'; values are trimmed
                    // first.
                    result = String.format(templateClone.getText(), formatStringArray);
                } catch (IllegalFormatException e) {
                    // a template that does not fit its parameters yields no text
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * @return A list of status text about all variables. Parameters are added in the predefined enum order,
     *         identical with the {@link CdsVariableEnum#ordinal()} order.
     */
    private Collection<String> buildVariableStatusList() {
        Collection<String> result = new ArrayList<String>();

        for (CdsVariableEnum var : CdsVariableEnum.values()) {
            StringBuilder paramSb = new StringBuilder();
            // Each line reads like 'CdsVar 0 <shortcut>:value; ' or, for a blank value, 'CdsVar 0
            // <shortcut>:value not set or empty; '.
            paramSb.append("CdsVar ").append(var.ordinal()).append(" <");
            paramSb.append(var.getVariableShortcut()).append(">:");

            String value = cdsManager.getVariableStringValue(var);
            if (value == null || value.isEmpty() || value.trim().isEmpty()) {
                paramSb.append("value not set or empty; ");
            }
            else {
                paramSb.append(value).append("; ");
            }

            result.add(paramSb.toString());
        }

        return result;
    }

    public String resolveTemplateText(PostTemplate template) {
        String result = null;
        // Same rule as getTemplateText, but the resources come from the car context's Android
        // context.
        if (template.getTextRid() != null && template.getTextRid() != 0) {
            if (carContext != null) {
                result = carContext.getAndroidContext().getResources()
                        .getString(template.getTextRid());
            }
        }
        else {
            result = template.getText();
        }
        return result;
    }

    public List<String> getFormattedTemplates() {
        List<PostTemplate> templates = postTemplateDao.findVisibleTemplates(carContext
                .getAndroidContext());
        List<PostTemplate> filteredTemplates = new ArrayList<PostTemplate>();
        List<String> result = new ArrayList<String>();

        log.debug("Original Templates List size: " + templates.size());
        for (PostTemplate template : templates) {
            PostTemplateCondition cond = template.getCondition();
            if (cond == null || (cond != null && isConditionMet(cond))) {
                filteredTemplates.add(template);
            }
        }
        log.debug("Filtered Templates List size: " + filteredTemplates.size());

        for (PostTemplate template : filteredTemplates) {
            // The resolved text overwrites the template's own text before formatting, so the
            // objects returned by the DAO are changed in place.
            template.setText(resolveTemplateText(template));
            String templateString = formatTemplate(template);
            if (templateString != null) {
                result.add(templateString);
            }
        }

        // Status lines are appended after the real templates, so callers see them at the end of
        // the list.
        if (Connected.isDebugMode()) {
            result.addAll(buildVariableStatusList());
        }
        return result;
    }
}
