/*
 * Builds a left-to-right linear gradient rectangle from two colour strings, for use as a toolbar
 * background. Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
 * example one without a leading '#', so both arguments must be valid colour strings.
 */
package com.sysarex.android.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CustomToolbarUtils{

        public static GradientDrawable gradientToolbarColor(String firstColor, String secondColor){
                // Colours are listed in draw order: firstColor at the left edge, secondColor at
                // the right.
                int[] colors = new int[]{
                        Color.parseColor(firstColor),
                        Color.parseColor(secondColor)
                };

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColors(colors);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setGradientRadius(600);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                return gradientDrawable;
        }
}
