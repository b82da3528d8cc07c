/*
 * Immutable description of one bitmap size to pre-allocate, built through the nested Builder. The
 * builder fixes width and height when it is created. Config and weight can then be set in any
 * order with chained calls, and build copies all four values into a new PreFillSize.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One bitmap size to pre-fill. weight is its share of the free space against the other sizes.
 */
public final class PreFillSize {
    public final int width;
    public final int height;
    public final Bitmap.Config config;
    public final int weight;

    PreFillSize(int width, int height, Bitmap.Config config, int weight) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.weight = weight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getWeight() {
        return weight;
    }

    public static class Builder {
        public final int width;
        public final int height;
        public Bitmap.Config config;
        /**
         * Weight starts at 1, so a size built without setWeight counts as one share.
         */
        public int weight = 1;

        public Builder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Bitmap.Config getConfig() {
            return config;
        }

        public Builder setWeight(int weight) {
            // Zero and negative weights throw here, and the default is 1, so every built size has
            // a positive weight.
            if (weight <= 0) {
                throw new IllegalArgumentException("Weight must be > 0");
            }
            this.weight = weight;
            return this;
        }

        /**
         * build does not check config; it stays null unless setConfig was called.
         */
        public PreFillSize build() {
            return new PreFillSize(width, height, config, weight);
        }
    }
}
