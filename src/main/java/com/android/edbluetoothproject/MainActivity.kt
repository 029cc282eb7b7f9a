/*
 * Subclasses FlutterActivity without overrides, so Flutter's embedding supplies all activity
 * behavior.
 */
package com.android.edbluetoothproject

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
