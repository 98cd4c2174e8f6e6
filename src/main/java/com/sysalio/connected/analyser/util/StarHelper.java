/*
 * Turns score components into a star rating by averaging them, then passing the mean through
 * ConversionHelper.interpolateShort and floorCapped.
 */
package com.sysalio.connected.analyser.util;

public class StarHelper {
    
    public static double calculateStars(final double character,
            final double ecoPro,
            final double allstars, 
            final boolean gearbox) {
            
        double rawStars;
        // With a gearbox all three scores count, e.g. ecoPro 4, character 3 and allstars 5 give (4
        // + 3 + 5) / 3 = 4. Without one, allstars is ignored, giving (4 + 3) / 2 = 3.5.
        if (gearbox) {            
            rawStars = (ecoPro + allstars + character) / 3;
            rawStars = ConversionHelper.interpolateShort(rawStars);
            return ConversionHelper.floorCapped(rawStars);
        } else {
            rawStars = (ecoPro + character) / 2;
            rawStars = ConversionHelper.interpolateShort(rawStars);
            return ConversionHelper.floorCapped(rawStars);
        }   
    }

}
