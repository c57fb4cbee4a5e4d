/*
 * Adds nothing to FastParkLotModel and inherits all of its behaviour.
 */
package com.lanlatro.epark.trinity.home.model;

public class FastParkLotModelYn extends FastParkLotModel {
}
