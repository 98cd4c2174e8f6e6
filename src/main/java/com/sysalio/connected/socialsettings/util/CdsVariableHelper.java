package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.SparseArray;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.CdsVariable;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.CdsVariablePositionPair;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the placeholder form of post templates and measures text where each bracketed variable
 * tag counts as one character.
 */
public class CdsVariableHelper {
    private static final Logger log = Logger.getLogger("connected.socialsettings");

    public static final char OPENING_BRACKET = '[';
    public static final char CLOSING_BRACKET = ']';
    public static final String PARAMETER_PLACEHOLDER = "%s";
    /**
     * Matches an opening bracket, any run of ASCII letters (possibly none) and a closing bracket,
     * for example "[Speed]" or "[]".
     */
    private static final String VARIABLE_REGEX = "\\" + OPENING_BRACKET + "[a-zA-Z]*" + CLOSING_BRACKET;

    private static final Pattern VARIABLE_PATTERN = Pattern.compile(VARIABLE_REGEX);
    /**
     * DOTALL lets the surrounding ".*" span line breaks, so a tag is still found in multi-line
     * text.
     */
    private static final Pattern CONTAINS_VARIABLE_PATTERN = Pattern.compile(".*" + VARIABLE_REGEX + ".*", Pattern.DOTALL);

    private final Context context;

    /**
     * Static and shared by every instance, filled once on first access by getVariables and never
     * cleared.
     */
    private static ArrayList<CdsVariable> variables = new ArrayList<CdsVariable>();

    /**
     * Locates the CDS variables in a given {@link PostTemplate}.
     * <ul>
     * <li>Replaces them with {@link #PARAMETER_PLACEHOLDER} in the {@link PostTemplate#setText(String)}.
     * <li>Adds the CDS objects in the respective order to the {@link PostTemplate#setParameters(android.util.SparseArray)}.
     * </ul>
     * 
     * @param template the template to parse
     * @return the parsed template
     */
    public static PostTemplate parseTemplate(PostTemplate template) {
        int numParameter = 0;
        SparseArray<CdsVariableEnum> parameterArray = new SparseArray<CdsVariableEnum>();
        String text = template.getText();
        String result = text;
        Matcher matcher = VARIABLE_PATTERN.matcher(text);
        while (matcher.find()) {
            // The tag is cut from the original text, because result is rewritten as matching goes
            // on.
            String tag = text.substring(matcher.start(), matcher.end());
            CdsVariableEnum variable = findVariableEnum(tag);
            if (variable != null) {
                // replaceFirst replaces the leftmost remaining copy of this exact tag, so unknown
                // tags are left in place.
                result = result.replaceFirst(Pattern.quote(tag), PARAMETER_PLACEHOLDER);
                // Parameter keys are dense from 0 in order of appearance, which formatTemplate
                // relies on when it reads keys 0..size-1.
                parameterArray.put(numParameter++, variable);
            }
        }
        log.debug("parameters size: %s", parameterArray.size());
        log.debug("text: %s", text);
        template.setParameters(parameterArray);
        template.setText(result);
        return template;
    }

    public static CdsVariableEnum findVariableEnum(String tag) {
        CdsVariableEnum result = null;
        // The format is <OPENING_BRACKET><NAME><CLOSING_BRACKET>
        if (isVariableTag(tag)) {
            // Strips the one-character brackets on each side, so "[Speed]" yields "Speed".
            String shortName = tag.substring(1, tag.length() - 1);
            for (CdsVariableEnum item : CdsVariableEnum.values()) {
                if (item.getVariableShortcut().equals(shortName)) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    private void loadVariables() {
        for (CdsVariableEnum var : CdsVariableEnum.values()) {
            // check car brand

            if (var.getCarBrand() == Connected.carBrand || var.getCarBrand() == CarBrand.ALL) {
                String shortcut = var.getVariableShortcut();
                Integer id = var.getCdsId();
                String name = context.getResources().getString(var.getRIdentifierVarName());
                CdsVariable cdsVariable = new CdsVariable(id, name, new StringBuilder().append(OPENING_BRACKET).append(shortcut).append(CLOSING_BRACKET).toString(),
                        var.getRIdentifierVarDescription(), var.getRIdentifierVarLimitation(), var.getRIdentifierVarHeading());
                variables.add(cdsVariable);

            }
        }

    }

    /**
     * @param text Search for variable shortcuts in this text
     * @return The first CdsVariableEnum that has a matching shortcut in this text. If multiple shortcuts
     *         match, return the first discovered.
     */
    public static CdsVariableEnum findVariableInText(String text) {
        CdsVariableEnum result = null;
        for (CdsVariableEnum var : CdsVariableEnum.values()) {
            String shortCut = var.getVariableShortcut();
            // A plain substring test, so a shortcut that is contained in a longer word or in
            // another shortcut also matches, and the first in enum order wins.
            if (text.contains(shortCut)) {
                result = var;
                break;
            }
        }

        return result;
    }

    /**
     * @param tag
     * @return true if the given tag is in {@link String} format a CDS variable tag.
     */
    public static boolean isVariableTag(String tag) {
        boolean result = CONTAINS_VARIABLE_PATTERN.matcher(tag).matches();
        // Both the bracket pattern and a known shortcut somewhere in the tag are needed.
        result &= findVariableInText(tag) != null;
        return result;
    }

    public int computeAdjustedLength(String text, List<CdsVariablePositionPair> variablePositions) {
        // Compute length, by adding by unit for each cds variable instead of the number of chars
        int length = 0;
        if (text != null && variablePositions != null) {
            int lastEndPosition = 0;
            for (CdsVariablePositionPair position : variablePositions) {
                // Add characters from last cds variable and this partial text until this cds variable
                length += position.getStart() - lastEndPosition + 1;
                lastEndPosition = position.getEnd();
            }
            // Last part of text from last cds variable to the end
            length += (text.length() - lastEndPosition);
        }
        return length;
    }

    public CdsVariable getVariableByEnum(CdsVariableEnum cdsVar) {
        CdsVariable result = null;
        for (CdsVariable variable : getVariables()) {
            // Compares the bracketed shortcut with the enum's shortcut in brackets.
            if (variable.getShortCut().equals(OPENING_BRACKET + cdsVar.getVariableShortcut() + CLOSING_BRACKET)) {
                result = variable;
                break;
            }
        }
        return result;
    }

    public CdsVariable getVariableByShortcut(String shortCut) {
        CdsVariable result = null;
        for (CdsVariable variable : getVariables()) {
            if (variable.getShortCut().equals(shortCut)) {
                result = variable;
                break;
            }

        }
        return result;
    }

    public ArrayList<CdsVariable> getVariables() {
        if (variables.isEmpty()) {
            loadVariables();
        }
        return variables;
    }

    public List<CdsVariablePositionPair> findVariablePositions(String text) {
        List<CdsVariablePositionPair> result = Lists.newArrayList();
        Matcher matcher = VARIABLE_PATTERN.matcher(text);
        while (matcher.find()) {
            result.add(new CdsVariablePositionPair(matcher.start(), matcher.end()));
        }
        return result;

    }

    public CdsVariableHelper(Context context) {
        this.context = context;
    }

    public int getAdjustedLength(String text) {
        return computeAdjustedLength(text, findVariablePositions(text));
    }

}
