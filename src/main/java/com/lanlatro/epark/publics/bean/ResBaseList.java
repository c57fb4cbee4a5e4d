package com.lanlatro.epark.publics.bean;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of a list response: the items are in {@code data}.
 */
public class ResBaseList<T> extends ResBase implements Serializable {
    public List<T> data;
}
