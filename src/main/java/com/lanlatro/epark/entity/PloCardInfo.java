package com.lanlatro.epark.entity;

/**
 * Parking-lot month card record. It has the fields and status codes of the road month card.
 */
public class PloCardInfo extends CardInfo {
}
