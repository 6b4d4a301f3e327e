/*
 * Stand-in for the Animatoo library, which no registry here serves: the one call the app makes,
 * done with the platform's own slide animations.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    /** Runs a slide transition on the activity that is the given context. */
    public static void animateSlideLeft(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
