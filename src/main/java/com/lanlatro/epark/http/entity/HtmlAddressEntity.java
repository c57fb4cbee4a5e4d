package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The address and title of one of the app's web pages.
 */
public class HtmlAddressEntity extends ResBase {
    public String url;
    public String title;
}
