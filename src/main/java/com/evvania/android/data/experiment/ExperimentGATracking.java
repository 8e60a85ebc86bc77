/*
 * Pairs an experiment's tracking dimension number with a value string.
 */
package com.evvania.android.data.experiment;

public class ExperimentGATracking {
    public int dimension;
    public String value;

    public ExperimentGATracking() {
    }

    public ExperimentGATracking(int dimension, String value) {
        this.dimension = dimension;
        this.value = value;
    }

    @Override
    public String toString() {
        return "GATracking{"
                + "dimension=" + dimension
                + ", value='" + value + '\'' +
                '}';
    }

    /**
     * A dimension of zero or below counts as disabled, so both disabledDimension() and the
     * no-argument constructor yield false here.
     */
    public boolean isEnabled() {
        return dimension > 0;
    }

    public static ExperimentGATracking disabledDimension() {
        return new ExperimentGATracking(0, "");
    }
}
