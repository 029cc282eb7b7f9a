package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Stand-in for the Flutter embedding's host activity: Flutter is an engine that no registry here
 * serves. It is a plain Activity and nothing more, so that MainActivity.kt compiles and starts.
 */
public class FlutterActivity extends Activity {
}
