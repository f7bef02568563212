package com.melbevan.vcc.vida.web.action.information;

import org.apache.struts.action.ActionForm;

/**
 * Form of the information qualifiers: the qualifier group ids the search categories are taken from.
 * ALL_BUT_PARTS_GROUPID stands for every group but the parts group.
 */
public class QualifierForm extends ActionForm {

    /**
     * Group ids are matched as these exact strings. ALL_BUT_PARTS_GROUPID selects several groups
     * and is not a group of its own.
     */
    public static final String REPAIR_GROUPID = "repair";
    public static final String PART_GROUPID = "parts";
    public static final String DIAGNOSTIC_GROUPID = "diagnostic";
    public static final String PRODUCTSPEC_GROUPID = "productspec";
    public static final String BULLENTINS_GROUPID = "bulletins";
    public static final String SYMPTOM_GROUPID = "symptom";
    public static final String ALL_BUT_PARTS_GROUPID = "allButParts";
}
