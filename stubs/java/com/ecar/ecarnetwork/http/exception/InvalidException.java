package com.ecar.ecarnetwork.http.exception;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Stand-in for the maker's network library (ecarnetwork): a reply whose signature check failed.
 * It carries the reply itself, which callers may still read.
 */
public class InvalidException extends CommonException {

    public InvalidException(ResBase resObj) {
        super(resObj);
    }
}
