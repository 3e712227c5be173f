/*
 * Stand-in for androidannotations-api's HasViews, in the form that the committed generated X_ classes call:
 * they use findViewById(int), which the served 4.8.0 api names internalFindViewById. Compiled ahead of the jar.
 */
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
