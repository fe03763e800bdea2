/*
 * Android activity that adds nothing of its own, leaving all behaviour to Capacitor's
 * BridgeActivity.
 */
package com.solnolix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
