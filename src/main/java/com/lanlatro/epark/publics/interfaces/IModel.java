package com.lanlatro.epark.publics.interfaces;

/**
 * Marker of the MVP models.
 */
public interface IModel {
}
