package com.sysarex.android.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CustomToolbarUtils{

        /**
         * Both strings must be colours Color.parseColor accepts, such as "#RRGGBB"; otherwise it
         * throws IllegalArgumentException. The gradient runs from the first colour on the left to
         * the second on the right.
         */
        public static GradientDrawable gradientToolbarColor(String firstColor, String secondColor){
                int[] colorss = new int[]{
                        Color.parseColor(firstColor),
                        Color.parseColor(secondColor)
                };

                GradientDrawable gradientDrawable_1=new GradientDrawable();
                gradientDrawable_1.setColors(colorss);
                gradientDrawable_1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable_1.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable_1.setGradientRadius(600);
                gradientDrawable_1.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                return gradientDrawable_1;
        }
}
