/*
 * List response of CanSellTicket items that also carries two count strings.
 */
package com.lanlatro.epark.merchant.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

public class CansellTicketResBaseList extends ResBaseList<CanSellTicket> {
    public String totalticket; //总商券数量

    public String sendticket; //已派发商券数量
}
