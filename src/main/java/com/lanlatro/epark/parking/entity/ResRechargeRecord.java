package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * A page of the wallet flow, with the recharge and consumption totals (yuan).
 */
public class ResRechargeRecord extends ResBaseList<WalletHistoryEntity> {
    public String rechargetotal;
    public String consumetotal;
}
