package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * A parking news item (getParkingConsultation); no screen reads its fields.
 */
public class ParkConsuInfo implements Serializable {
}
