package com.lanlatro.epark.mine.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Answer of a saved invoice application.
 */
public class ResInvoiceSave extends ResBase {
}
