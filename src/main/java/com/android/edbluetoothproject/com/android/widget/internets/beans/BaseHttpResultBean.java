/*
 * Empty class that declares no fields or methods of its own.
 */
package com.android.edbluetoothproject.com.android.widget.internets.beans;

public class BaseHttpResultBean {

}
