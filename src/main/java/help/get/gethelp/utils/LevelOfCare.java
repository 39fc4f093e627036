/*
 * Holds a named minimum and maximum value range that starts at 0 to 2000, and tracks whether
 * either bound has been set.
 */
package help.get.gethelp.utils;

public class LevelOfCare {

    private static final int MAX = 2000;
    private static final int MIN = 0;
    private static final boolean RATE_MODE = false;

    private int minValue;
    private int maxValue;
    private String name;
    private boolean isUsed;
    private Integer maxRate;
    private Integer minRate;

    /**
     * Both bounds start at the defaults, and maxRate and minRate keep those defaults for the reset
     * methods.
     */
    public LevelOfCare(String name, String medianRate) {
        this.isUsed = false;
        this.name = name;

        maxRate = MAX;
        minRate = MIN;

        maxValue = maxRate;
        minValue = minRate;
    }

    public String getName() {
        return name;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        // Integer.valueOf throws NumberFormatException for non-numeric text, leaving both the
        // value and isUsed unchanged.
        this.maxValue = Integer.valueOf(maxValue);
        isUsed = true;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = Integer.valueOf(minValue);
        isUsed = true;
    }

    public void setMinValue(int minValue){
        this.minValue = minValue;
        isUsed = true;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        isUsed = true;
    }

    /**
     * Resetting restores the default bound but leaves isUsed as is; cancelUsage clears it.
     */
    public void resetMinValue(){
        this.minValue = minRate;
    }

    public void resetMaxValue(){
        this.maxValue = maxRate;
    }

    public void cancelUsage(){
        isUsed = false;
    }

    public boolean isUsed(){
        return isUsed;
    }

    public void checkRangeValues(String medianRate){
    }
}
