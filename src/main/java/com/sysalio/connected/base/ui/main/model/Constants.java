/*
 * Market identifiers; FAQEntry compares them case-insensitively with each entry's market list.
 */
package com.sysalio.connected.base.ui.main.model;

public class Constants {
    public static String marketAll = "all";
    public static String marketNone = "none";
    public static String marketRow = "row";
    public static String marketAsia = "asia";
    public static String marketChina = "china";
}
