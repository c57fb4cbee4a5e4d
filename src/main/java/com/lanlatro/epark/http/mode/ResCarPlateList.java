package com.lanlatro.epark.http.mode;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * The user's bound plates, in {@code data}.
 */
public class ResCarPlateList extends ResBaseList<ResCarPlate> {
}
