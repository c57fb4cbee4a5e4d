/*
 * Serializable holder for a complaint type's name and its selected flag.
 */
package com.lanlatro.epark.complaint.entity;

import java.io.Serializable;

public class ComplaintTypeEntity implements Serializable {

    public String name;
    public boolean isSelect;
}
