package com.ecar.ecarnetwork.http.exception;

/**
 * Stand-in for the maker's network library (ecarnetwork): an unchecked error the app throws when
 * a request cannot be built, e.g. a missing upload file.
 */
public class UserException extends RuntimeException {

    public UserException(String msg) {
        super(msg);
    }
}
