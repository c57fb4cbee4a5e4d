package com.ecar.ecarnetwork.bean;

import java.io.Serializable;

/**
 * Stand-in for the maker's network library (ecarnetwork): the response envelope every call
 * answers with. {@code state == 1} is success; {@code msg} is the text shown to the user.
 */
public class ResBase<T> implements Serializable {
    public int state;
    public String msg;
}
