package org.angmarch.views;

import android.view.View;

/**
 * Replacement for NiceSpinner's selection listener (no registry serves the library).
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
