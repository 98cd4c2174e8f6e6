package com.sysalio.connected.base.ui.main.draggrid;

/**
 * An x and y pair in pixels, used for the drag start and end positions.
 */
public class LocationXY {

    private int x;
    private int y;
    
    public LocationXY(int x, int y) {
        super();
        this.x = x;
        this.y = y;
    }
    /**
     * Takes the first two values, such as the output of getLocationInWindow; with a shorter array,
     * both stay 0.
     */
    public LocationXY(int[] x) {
        super();
        if(x.length>=2){
            this.x = x[0];
            this.y = x[1];
        }
    }
    public int getX() {
        return x;
    }
    public int getY() {
        return y;
    }
}
