/*
 * Describes the engine and gearbox by four enum categories and an integer displacement. All five
 * values are fixed at construction and printed by toString as five newline-terminated lines.
 */
package com.sysalio.connected.car.data;

public class EngineInfo {

    public static enum GearboxType {
        MANUAL, AUTOMATIC, STEPTRONIC, SEQUENTIAL, DOUBLE_CLUTCH_TRANSMISSION
    }

    public static enum FuelType {
        UNSPECIFIED, BENZINE_DIRECT_INJECTION,
        BENZINE_CONVENTIONAL, DIESEL_DIRECT_INJECTION, DIESEL_CONVENTIONAL
    }

    public static enum CylinderQuantity {
        /**
         * Enum names cannot start with a digit, so each count carries a leading underscore;
         * ordinal() does not equal the count, e.g. _4 has ordinal 0.
         */
        _4, _5, _6, _8, _10, _12
    }

    public static enum GearQuantity {
        /**
         * The trailing comma after _8 is legal Java; CONTINUOUS comes first, so _4 has ordinal 1
         * here, not 0 as in CylinderQuantity.
         */
        CONTINUOUS, _4, _5, _6, _7, _8,
    }

    public final GearQuantity gearQuantity;
    public final CylinderQuantity cylinderQuantity;
    public final FuelType fuelType;
    public final GearboxType gearboxType;
    public final int displacement;

    public EngineInfo(GearQuantity gearQuantity,
            CylinderQuantity cylinderQuantity, FuelType fuelType,
            GearboxType gearboxType, int displacement) {
        // Explicit call to Object's constructor, which Java would insert anyway.
        super();
        this.gearQuantity = gearQuantity;
        this.cylinderQuantity = cylinderQuantity;
        this.fuelType = fuelType;
        this.gearboxType = gearboxType;
        this.displacement = displacement;
    }

    /**
     * Labels differ from field names: gearQuantity prints as numberOfGears and cylinderQuantity as
     * numberOfcylinders; enum values print by constant name, e.g. "numberOfGears=_6".
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("numberOfGears=").append(gearQuantity).append("\n");
        buffer.append("numberOfcylinders=").append(cylinderQuantity)
                .append("\n");
        buffer.append("fuelType=").append(fuelType).append("\n");
        buffer.append("gearBoxType=").append(gearboxType).append("\n");
        buffer.append(" displacement=").append(displacement).append("\n");
        return buffer.toString();
    }

}
