/*
 * Android activity that adds nothing, inheriting all behavior from Capacitor's BridgeActivity.
 */
package sk.zensavex.audit;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
