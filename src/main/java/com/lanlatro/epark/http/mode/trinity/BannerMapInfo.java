package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * One banner of the home base info: its image and the page it links to.
 */
public class BannerMapInfo implements Serializable {
    public String imgurl;
    public String url;
}
