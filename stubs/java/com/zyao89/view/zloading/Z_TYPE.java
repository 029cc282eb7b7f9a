package com.zyao89.view.zloading;

/**
 * Replacement for ZLoadingDialog's loading types (no registry serves the library); the app uses
 * only the rotating circle.
 */
public enum Z_TYPE {
    ROTATE_CIRCLE
}
