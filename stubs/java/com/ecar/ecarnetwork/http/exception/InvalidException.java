package com.ecar.ecarnetwork.http.exception;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Stand-in for the maker's network library (ecarnetwork): a reply whose signature check failed.
 * It carries the reply itself, which callers may still read.
 */
public class InvalidException extends RuntimeException {

    private final ResBase resObj;

    public InvalidException(ResBase resObj) {
        super(resObj != null ? resObj.msg : null);
        this.resObj = resObj;
    }

    public InvalidException(String msg) {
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
