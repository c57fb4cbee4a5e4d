package com.lanlatro.epark.publics.bean;

/**
 * Filters of a pull-to-refresh list request; null when the list has none.
 */
public class PtrParamInfo {
}
