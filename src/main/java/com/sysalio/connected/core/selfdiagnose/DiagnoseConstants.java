/*
 * Public static constants naming the self diagnosis check steps as German strings.
 */
package com.sysalio.connected.core.selfdiagnose;

public class DiagnoseConstants {
    
    public static final String cableConnection = "Kabelverbindung";
    public static final String audioOutput = "Audioausgabe";
    public static final String authentication = "Authentifizierung";
    public static final String communicationPath = "Kommunikationsweg";
    public static final String softwareCompatibility = "Softwarekompatibilität";
    public static final String accessoryMode = "Zubehörmodus";
    public static final String communicationProtocol = "Kommunikationsprotokoll";
    
    /**
     * Unlike the step names above, this text is English and names a cancellation by the user
     * rather than a check step.
     */
    public static final String userCanceled = "User canceled";

}
