/*
 * Turns a DrivingEcoTip into display ids from CarR: forTip builds an immutable pair of a Text id
 * and a Gfx image id, while iconIdFor returns a separate Gfx icon id. For REDUCE_SPEED and
 * REDUCE_SPEED_SPEEDLIMIT the image depends on whether LocalizationManager.usesMiles reports miles
 * for the given context; every other tip ignores the context. Several tips share a text, an image
 * or an icon, so the mapping cannot be reversed.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.Context;

import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.util.localization.LocalizationManager;

public class EcoTipResource {

    /**
     * Both ids are fixed at construction, which only forTip performs, since the constructor is
     * private.
     */
    private final int textId;
    private final int imageId;

    private EcoTipResource(int textId, int imageId) {
        this.textId = textId;
        this.imageId = imageId;
    }

    /**
     * Switching on a null tip throws NullPointerException. USE_BRAKE_WHILE_STANDING and
     * NEUTRAL_WHILE_IDLE both give GFX_55074, just as forTip gives them the same pair.
     */
    public static int iconIdFor(DrivingEcoTip tip) {
        switch (tip) {
            case REDUCE_ACCELERATION:
                return CarR.Gfx.GFX_55070;
            case ANTICIPATE_BRAKE:
                return CarR.Gfx.GFX_55071;
            case REDUCE_SPEED:
                return CarR.Gfx.GFX_55072;
            case CHANGE_TO_RECOMMENDED_GEAR:
            case SELECT_GEAR_DRIVE:
                return CarR.Gfx.GFX_55073;
            case USE_BRAKE_WHILE_STANDING:
            case NEUTRAL_WHILE_IDLE:
                return CarR.Gfx.GFX_55074;
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return CarR.Gfx.GFX_55075;
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return CarR.Gfx.GFX_55076;
            case REDUCE_SPEED_ROTARY_TRAFFIC:
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return CarR.Gfx.GFX_55077;
            case REDUCE_SPEED_SPEEDLIMIT:
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return CarR.Gfx.GFX_55078;
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return CarR.Gfx.GFX_55079;
        }
        // Reached for any tip not listed above; 0 is not among the CarR.Gfx ids, so it can mark a
        // missing icon.
        return 0;
    }

    public static EcoTipResource forTip(Context context, DrivingEcoTip tip) {
        switch (tip) {
            case REDUCE_ACCELERATION:
                return new EcoTipResource(CarR.Text.TEXT_58, CarR.Gfx.GFX_55056);
            case ANTICIPATE_BRAKE:
                return new EcoTipResource(CarR.Text.TEXT_60, CarR.Gfx.GFX_55056);
            case REDUCE_SPEED:
                // With miles in use this yields TEXT_61 with GFX_55058, otherwise TEXT_61 with
                // GFX_55057; only the image follows the unit.
                return LocalizationManager.usesMiles(context)
                        ? new EcoTipResource(CarR.Text.TEXT_61, CarR.Gfx.GFX_55058)
                        : new EcoTipResource(CarR.Text.TEXT_61, CarR.Gfx.GFX_55057);
            case CHANGE_TO_RECOMMENDED_GEAR:
                return new EcoTipResource(CarR.Text.TEXT_59, CarR.Gfx.GFX_55059);
            case SELECT_GEAR_DRIVE:
                return new EcoTipResource(CarR.Text.TEXT_63, CarR.Gfx.GFX_55060);
            case USE_BRAKE_WHILE_STANDING:
                return new EcoTipResource(CarR.Text.TEXT_62, CarR.Gfx.GFX_55062);
            case NEUTRAL_WHILE_IDLE:
                return new EcoTipResource(CarR.Text.TEXT_62, CarR.Gfx.GFX_55062);
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return new EcoTipResource(CarR.Text.TEXT_70, CarR.Gfx.GFX_55064);
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return new EcoTipResource(CarR.Text.TEXT_69, CarR.Gfx.GFX_55065);
            case REDUCE_SPEED_ROTARY_TRAFFIC:
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return new EcoTipResource(CarR.Text.TEXT_69, CarR.Gfx.GFX_55066);
            case REDUCE_SPEED_SPEEDLIMIT:
                return LocalizationManager.usesMiles(context)
                        ? new EcoTipResource(CarR.Text.TEXT_68, CarR.Gfx.GFX_55058)
                        : new EcoTipResource(CarR.Text.TEXT_68, CarR.Gfx.GFX_55057);
            // The KMH and MPH variants fix their image regardless of the context, unlike the plain
            // speed-limit tip above.
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
                return new EcoTipResource(CarR.Text.TEXT_68, CarR.Gfx.GFX_55067);
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return new EcoTipResource(CarR.Text.TEXT_68, CarR.Gfx.GFX_55068);
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return new EcoTipResource(CarR.Text.TEXT_67, CarR.Gfx.GFX_55069);
        }
        // Null for any tip without a case, so callers must check the result before calling the
        // getters.
        return null;
    }

    public int getTextId() {
        return textId;
    }

    public int getImageId() {
        return imageId;
    }
}
