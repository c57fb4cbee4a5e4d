/*
 * Response that holds payment channel configs split into two lists, datalevel1 and datalevel2.
 */
package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

public class PayConfigList extends ResBase {
    
    public List<PayConfigInfo> datalevel1;
    public List<PayConfigInfo> datalevel2;
    
}
