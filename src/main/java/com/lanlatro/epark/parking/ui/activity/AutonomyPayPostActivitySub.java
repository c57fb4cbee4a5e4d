package com.lanlatro.epark.parking.ui.activity;

/**
 * The flavour's self-pay screen (as its base).
 */
public class AutonomyPayPostActivitySub extends AutonomyPayPostActivity {
}
