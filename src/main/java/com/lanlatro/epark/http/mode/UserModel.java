package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The signed-in user's account: wallet balance (yuan) and unread feedback replies.
 */
public class UserModel extends ResBase {
    public String balance;
    public int unreadcnt;

    public int getUnreadcnt() {
        return unreadcnt;
    }
}
