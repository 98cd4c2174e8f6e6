/*
 * Five integer energy readings of the electric drive, set once by the constructor and printed by
 * toString as one name=value line each, in field order.
 */
package com.sysalio.connected.car.data;

public class EngineElectricStatus {

    public final int energyREXGenerator;
    public final int energyEMotorTraction;
    public final int energyEMotorRecuperation;
    public final int auxConsumerEnergy;
    public final int auxConsumerEnergyBaseLoad;

    /**
     * The five int parameters share one type, so callers must keep this exact order; swapped
     * arguments still compile.
     */
    public EngineElectricStatus(int energyREXGenerator, int energyEMotorTraction, int energyEMotorRecuperation, int auxConsumerEnergy, int auxConsumerEnergyBaseLoad) {
        this.energyREXGenerator = energyREXGenerator;
        this.energyEMotorTraction = energyEMotorTraction;
        this.energyEMotorRecuperation = energyEMotorRecuperation;
        this.auxConsumerEnergy = auxConsumerEnergy;
        this.auxConsumerEnergyBaseLoad = auxConsumerEnergyBaseLoad;
    }

    /**
     * For example, (0, 120, 30, 15, 5) ends with "auxConsumerEnergyBaseLoad=5\n"; the text always
     * ends with a newline.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("energyREXGenerator=").append(energyREXGenerator).append("\n");
        buffer.append("energyEMotorTraction=").append(energyEMotorTraction).append("\n");
        buffer.append("energyEMotorRecuperation=").append(energyEMotorRecuperation).append("\n");
        buffer.append("auxConsumerEnergy=").append(auxConsumerEnergy).append("\n");
        buffer.append("auxConsumerEnergyBaseLoad=").append(auxConsumerEnergyBaseLoad).append("\n");
        return buffer.toString();
    }
}
