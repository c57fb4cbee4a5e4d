package com.ecar.ecarnetwork.http.exception;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Stand-in for the maker's network library (ecarnetwork): a failed call. It carries the reply
 * whose {@code state} was not 1 (and its {@code msg}), or only a message for network, timeout and
 * parse failures.
 */
public class CommonException extends RuntimeException {

    private final ResBase resObj;

    public CommonException(ResBase resObj) {
        super(resObj != null ? resObj.msg : null);
        this.resObj = resObj;
    }

    public CommonException(String msg) {
        super(msg);
        this.resObj = null;
    }

    public String getMsg() {
        return getMessage();
    }

    public ResBase getResObj() {
        return resObj;
    }
}
